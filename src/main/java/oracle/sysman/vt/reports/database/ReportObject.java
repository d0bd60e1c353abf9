/*
 * Holds the model behind the database configuration report and writes the report file. The
 * constructor reads the properties file in the report directory into the template names, the
 * user-defined scripts and the last file name. Every later change to templates or scripts is
 * written back to that file through store. The fixed ELEMENTS table gives the category tree, label
 * keys and SQL of the built-in items, and getSQL also serves the user-defined scripts. Writing
 * needs openFile first, then any table-of-contents, category and item writes, then closeFile last,
 * because they all share one generator and writer.
 */
package oracle.sysman.vt.reports.database;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.vt.reports.ReportGenerator;

/**
 * The model of the database configuration report (ReportDialog): the element tree (categories of
 * LocalRegistry and their items, each with the SQL it runs), the report templates and the
 * user-defined scripts, kept in LocalRegistry's properties file in the report directory, and the
 * writer of the report file, which runs each chosen item on the database session it is given.
 */
public class ReportObject
{
   /** The two templates that always exist; the others are the user's. */
   public static String m_currentReportName = "Current Report";
   public static String m_activeReportName  = "Active Report";

   /** Message key of the user-defined node's label. */
   public String m_userDefined = "3019";

   /** category, label key, item name, SQL; the categories are the items of the root. */
   private static final String[][] ELEMENTS = {
      {LocalRegistry.TREE_ROOT, "3020", LocalRegistry.INSTANCE_CATEGORY, null},
      {LocalRegistry.TREE_ROOT, "3021", LocalRegistry.SCHEMA_CATEGORY, null},
      {LocalRegistry.TREE_ROOT, "3022", LocalRegistry.SECURITY_CATEGORY, null},
      {LocalRegistry.TREE_ROOT, "3023", LocalRegistry.STORAGE_CATEGORY, null},
      {LocalRegistry.INSTANCE_CATEGORY, "3100", LocalRegistry.DB_AND_INSTANCE_ITEM, "SELECT * FROM V$INSTANCE"},
      {LocalRegistry.INSTANCE_CATEGORY, "3101", LocalRegistry.DB_OPTIONS_ITEM, "SELECT * FROM V$OPTION"},
      {LocalRegistry.INSTANCE_CATEGORY, "3102", LocalRegistry.SGA_ITEM, "SELECT * FROM V$SGA"},
      {LocalRegistry.INSTANCE_CATEGORY, "3103", LocalRegistry.INIT_PARAMS_ITEM, "SELECT NAME, VALUE FROM V$PARAMETER"},
      {LocalRegistry.INSTANCE_CATEGORY, "3104", LocalRegistry.CURRENT_USERS_ITEM, "SELECT SID, USERNAME, STATUS FROM V$SESSION"},
      {LocalRegistry.INSTANCE_CATEGORY, "3107", LocalRegistry.PROCESSES_ITEM, "SELECT * FROM V$PROCESS"},
      {LocalRegistry.INSTANCE_CATEGORY, "3110", LocalRegistry.LOCKS_ITEM, "SELECT * FROM V$LOCK"},
      {LocalRegistry.SCHEMA_CATEGORY, "3130", LocalRegistry.SCHEMA_OBJECTS_ITEM, "SELECT OWNER, OBJECT_TYPE, COUNT(*) FROM DBA_OBJECTS GROUP BY OWNER, OBJECT_TYPE"},
      {LocalRegistry.SCHEMA_CATEGORY, "3132", LocalRegistry.INVALID_OBJECTS_ITEM, "SELECT OWNER, OBJECT_NAME, OBJECT_TYPE FROM DBA_OBJECTS WHERE STATUS = 'INVALID'"},
      {LocalRegistry.SECURITY_CATEGORY, "3150", LocalRegistry.DB_USER_ITEM, "SELECT USERNAME, DEFAULT_TABLESPACE, CREATED FROM DBA_USERS"},
      {LocalRegistry.SECURITY_CATEGORY, "3151", LocalRegistry.DB_ROLES_ITEM, "SELECT * FROM DBA_ROLES"},
      {LocalRegistry.STORAGE_CATEGORY, "3170", LocalRegistry.CONTROLFILES_ITEM, "SELECT * FROM V$CONTROLFILE"},
      {LocalRegistry.STORAGE_CATEGORY, "3171", LocalRegistry.DB_TABLESPACES_ITEM, "SELECT * FROM DBA_TABLESPACES"},
      {LocalRegistry.STORAGE_CATEGORY, "3172", LocalRegistry.DB_DATAFILES_ITEM, "SELECT FILE_NAME, TABLESPACE_NAME, BYTES FROM DBA_DATA_FILES"},
      {LocalRegistry.STORAGE_CATEGORY, "3173", LocalRegistry.DB_ROLLBACK_SEGMENTS_ITEM, "SELECT * FROM DBA_ROLLBACK_SEGS"},
      {LocalRegistry.STORAGE_CATEGORY, "3174", LocalRegistry.DB_REDO_LOGS_ITEM, "SELECT * FROM V$LOGFILE"},
      {LocalRegistry.STORAGE_CATEGORY, "3175", LocalRegistry.DB_ARCHIVE_LOG_ITEM, "SELECT * FROM V$ARCHIVED_LOG"},
   };

   /**
    * The session that every item's SQL runs on in writeToFile; the database name goes into the
    * report header.
    */
   private Connection m_connection;
   private String     m_databaseName;
   /**
    * Holds everything that is saved: each template's item list under TEMPLATES.<name>, the script
    * names under USER_DEFINED and their SQL under USER_DEFINED.<name>, and FILE_NAME. store
    * rewrites the whole file from these properties.
    */
   private Properties m_properties = new Properties();

   /** User-defined scripts (name to SQL) in their order, and the copy the scripts dialog edits. */
   private Vector    m_userNames   = new Vector();
   private Hashtable m_userScripts = new Hashtable();
   /**
    * Package-private so that UserDefinedSQLDialog can edit them directly; both are null until
    * cloneUserScripts runs.
    */
   Vector    m_editNames;
   Hashtable m_editScripts;

   /**
    * The two fixed templates sit at indexes 0 and 1, and store skips them by position, so only the
    * user's template names are saved.
    */
   private Vector  m_templateNames = new Vector();
   /**
    * The items the loaded template checks. When m_allSelected is true, this list is ignored and
    * every built-in item counts as checked.
    */
   private Vector  m_selected      = new Vector();
   private boolean m_allSelected   = true;
   private String  m_fileName      = "";

   /**
    * Both are set by openFile and used by every write method; m_writer is null before openFile and
    * again after closeFile.
    */
   private ReportGenerator m_generator;
   private BufferedWriter  m_writer;

   public ReportObject(Connection connection, String databaseName)
   {
      m_connection   = connection;
      m_databaseName = databaseName;
      try
      {
         // If the file is missing or unreadable, the properties stay empty, so only the two fixed
         // templates exist and there are no scripts.
         InputStream in = new FileInputStream(getPropertiesFile());
         try
         {
            m_properties.load(in);
         }
         finally
         {
            in.close();
         }
      }
      catch (IOException e)
      {
         // no templates saved yet
      }
      // The fixed templates go first so that join(m_templateNames, 2) in store can drop them by
      // position.
      m_templateNames.addElement(m_currentReportName);
      m_templateNames.addElement(m_activeReportName);
      split(m_properties.getProperty(LocalRegistry.TEMPLATENAMES, ""), m_templateNames);
      split(m_properties.getProperty(LocalRegistry.USER_DEFINED, ""), m_userNames);
      for (int i = 0; i < m_userNames.size(); i++)
      {
         String name = (String)m_userNames.elementAt(i);
         // A listed script whose SQL key is missing gets the empty string rather than null.
         m_userScripts.put(name, m_properties.getProperty(LocalRegistry.USER_DEFINED + "." + name, ""));
      }
      m_fileName = m_properties.getProperty(LocalRegistry.FILE_NAME, "");
   }

   private static File getPropertiesFile()
   {
      // Both load and store use this one path in the report directory named by ReportGenerator.
      return new File(ReportGenerator.getFullReportDirectory(),
                      LocalRegistry.PROPERTIES_FILE_NAME_PREFIX + LocalRegistry.PROPERTIES_FILE_NAME_SUFFIX);
   }

   /** Adds the newline-separated names of list to v. */
   private static void split(String list, Vector v)
   {
      // Empty segments are skipped: "a\n\nb" yields a then b, and an empty string adds nothing.
      int start = 0;
      while (start < list.length())
      {
         int end = list.indexOf('\n', start);
         if (end < 0)
            end = list.length();
         if (end > start)
            v.addElement(list.substring(start, end));
         start = end + 1;
      }
   }

   private static String join(Vector v, int from)
   {
      // Names are separated by newlines to match split. With from set to 2 and the list Current,
      // Active, X, Y, the result is "X\nY"; when no element lies past from, the result is the
      // empty string.
      StringBuffer b = new StringBuffer();
      for (int i = from; i < v.size(); i++)
      {
         if (b.length() > 0)
            b.append('\n');
         b.append(v.elementAt(i));
      }
      return b.toString();
   }

   void store()
   {
      // The in-memory lists are copied into the properties before writing, so any change to
      // m_templateNames, m_userNames or m_fileName is saved only once store is called.
      m_properties.put(LocalRegistry.TEMPLATENAMES, join(m_templateNames, 2));
      m_properties.put(LocalRegistry.USER_DEFINED, join(m_userNames, 0));
      m_properties.put(LocalRegistry.FILE_NAME, m_fileName);
      try
      {
         OutputStream out = new FileOutputStream(getPropertiesFile());
         try
         {
            m_properties.store(out, LocalRegistry.PRODUCT_NAME);
         }
         finally
         {
            out.close();
         }
      }
      catch (IOException e)
      {
         // A write failure is only traced: callers are not told, and the in-memory state stays
         // changed.
         oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
      }
   }

   private static String templateKey(String name)
   {
      return LocalRegistry.TEMPLATES + "." + name;
   }

   /* ---- element tree ---- */

   /** The names of the elements under labelId (the root's are the categories); null for an item. */
   public Vector getChildList(boolean userDefined, String labelId)
   {
      // The userDefined flag is not consulted; children come from ELEMENTS only. For TREE_ROOT the
      // four categories come back in table order, while an item name matches no first column and
      // gives null.
      Vector v = new Vector();
      for (int i = 0; i < ELEMENTS.length; i++)
         if (ELEMENTS[i][0].equals(labelId))
            v.addElement(ELEMENTS[i][2]);
      return v.size() == 0 ? null : v;
   }

   public String getLabelID(String name)
   {
      // Falls back to the name itself, which is how a user-defined script's name resolves.
      for (int i = 0; i < ELEMENTS.length; i++)
         if (ELEMENTS[i][2].equals(name))
            return ELEMENTS[i][1];
      return name;
   }

   public String getSQL(String id)
   {
      // User-defined scripts are checked first, so a script with a built-in item's name takes over
      // that item's SQL. Categories carry null SQL and are passed over, and an unknown id gives
      // the empty string.
      if (isUserDefined(id))
         return (String)m_userScripts.get(id);
      for (int i = 0; i < ELEMENTS.length; i++)
         if (ELEMENTS[i][2].equals(id) && ELEMENTS[i][3] != null)
            return ELEMENTS[i][3];
      return "";
   }

   public String getDatabaseName()
   {
      return m_databaseName;
   }

   /* ---- templates ---- */

   public int getNumTemplateItems()
   {
      return m_templateNames.size();
   }

   public String getTemplateNameAt(int i)
   {
      return (String)m_templateNames.elementAt(i);
   }

   public void selectedCurrent()
   {
      // Resets the file name to the last saved one, discarding any name given to setFileName
      // since; selectedActive does the same.
      m_fileName = m_properties.getProperty(LocalRegistry.FILE_NAME, "");
   }

   public void selectedActive()
   {
      m_fileName = m_properties.getProperty(LocalRegistry.FILE_NAME, "");
   }

   /** Loads the items the template selects; a template never saved selects every item. */
   public void initForTemplate(String name)
   {
      m_selected.removeAllElements();
      // A never-saved template has no key at all and selects everything. A template saved with no
      // items stores the empty string, so it selects nothing.
      String list = m_properties.getProperty(templateKey(name));
      m_allSelected = (list == null);
      if (list != null)
         split(list, m_selected);
   }

   public boolean isSelectedForCurrentTemplate(String item)
   {
      // For a never-saved template, every built-in item is checked and every user-defined script
      // is unchecked.
      return m_allSelected ? !isUserDefined(item) : m_selected.contains(item);
   }

   public void setUserDefinedSelectList(String[] names)
   {
      // First drops every user-defined name from the selection, then adds the given names, so the
      // built-in choices stay as they were.
      for (int i = 0; i < m_userNames.size(); i++)
         m_selected.removeElement(m_userNames.elementAt(i));
      for (int i = 0; i < names.length; i++)
         m_selected.addElement(names[i]);
   }

   public void setFileName(String fileName)
   {
      m_fileName = fileName;
   }

   /**
    * Saves the template: hashList maps each category path to the comma-separated names of its
    * checked items (ReportDialog.getCheckCategory).
    */
   public void onSave(String name, Hashtable hashList)
   {
      Vector items = new Vector();
      // The comma-separated names of all categories go into one list, in the hashtable's
      // enumeration order. For "a,b" the loop takes a (from 0 to 1), then b (from 2 to 3), and
      // stops at start 4. Because the test is <=, an empty value yields one empty name.
      for (Enumeration e = hashList.elements(); e.hasMoreElements(); )
      {
         String list = e.nextElement().toString();
         int start = 0;
         while (start <= list.length())
         {
            int end = list.indexOf(',', start);
            if (end < 0)
               end = list.length();
            items.addElement(list.substring(start, end));
            start = end + 1;
         }
      }
      m_properties.put(templateKey(name), join(items, 0));
      // The saved list becomes the current selection directly, so no initForTemplate call is
      // needed after saving.
      m_selected = items;
      m_allSelected = false;
      store();
   }

   /** The name a new or renamed template may take, or null when it is taken. */
   boolean isTemplateNameFree(String name)
   {
      // The comparison ignores case, so "current report" clashes with the fixed Current Report.
      for (int i = 0; i < m_templateNames.size(); i++)
         if (name.equalsIgnoreCase((String)m_templateNames.elementAt(i)))
            return false;
      return true;
   }

   void addTemplate(String name)
   {
      // The new template has no saved item list yet, so initForTemplate treats it as selecting
      // every built-in item until onSave runs.
      m_templateNames.addElement(name);
      store();
   }

   void renameTemplate(String oldName, String newName)
   {
      // oldName must be in the list, because indexOf returns -1 otherwise and setElementAt then
      // throws. The template keeps its position, and any saved item list moves to the new key.
      m_templateNames.setElementAt(newName, m_templateNames.indexOf(oldName));
      String list = (String)m_properties.remove(templateKey(oldName));
      if (list != null)
         m_properties.put(templateKey(newName), list);
      store();
   }

   void removeTemplate(String name)
   {
      // Removing a name that is not in the list changes nothing but still rewrites the file.
      m_templateNames.removeElement(name);
      m_properties.remove(templateKey(name));
      store();
   }

   /* ---- user-defined scripts ---- */

   public boolean isUserDefined(String id)
   {
      // Membership is decided by the script map, so names must match exactly, case included.
      return m_userScripts.containsKey(id);
   }

   public int getNumUserDefinedItems()
   {
      return m_userNames.size();
   }

   public String getUserDefinedItemNameAt(int i)
   {
      return (String)m_userNames.elementAt(i);
   }

   /** Makes the copy of the scripts that UserDefinedSQLDialog edits. */
   public void cloneUserScripts()
   {
      // The Vector and Hashtable clones are shallow, but the names and SQL are strings, so edits
      // to the copies leave the live scripts alone until updateUserScripts.
      m_editNames   = (Vector)m_userNames.clone();
      m_editScripts = (Hashtable)m_userScripts.clone();
   }

   /** Takes over the edited copy and saves the scripts. */
   public void updateUserScripts()
   {
      // Old script keys are removed first, so a script deleted in the dialog leaves no
      // USER_DEFINED.<name> entry behind. cloneUserScripts must have run before this, or
      // m_editNames is null.
      for (int i = 0; i < m_userNames.size(); i++)
         m_properties.remove(LocalRegistry.USER_DEFINED + "." + m_userNames.elementAt(i));
      // The edited copies themselves become the live lists; a later cloneUserScripts call makes
      // fresh copies.
      m_userNames   = m_editNames;
      m_userScripts = m_editScripts;
      for (int i = 0; i < m_userNames.size(); i++)
      {
         String name = (String)m_userNames.elementAt(i);
         m_properties.put(LocalRegistry.USER_DEFINED + "." + name, m_userScripts.get(name));
      }
      store();
   }

   /* ---- the report file ---- */

   public int getFormatOption()
   {
      // Before the first openFile there is no generator, so HTML is reported.
      return m_generator == null ? ReportGenerator.FORMAT_HTML : m_generator.getFormatOption();
   }

   public void openFile(String fileName, String templateName, int format) throws IOException
   {
      // Each file gets a new generator using the platform line separator and the chosen format,
      // and the header is written at once.
      m_generator = new ReportGenerator(System.getProperty("line.separator"), format);
      m_writer = new BufferedWriter(new FileWriter(fileName));
      m_writer.write(m_generator.createReportHeader(fileName, templateName, m_databaseName));
   }

   public void closeFile() throws IOException
   {
      // Calling this with no open file, or a second time, does nothing.
      if (m_writer == null)
         return;
      try
      {
         m_writer.write(m_generator.createReportFooter());
      }
      finally
      {
         // The writer is closed and cleared even if the footer write fails; that exception still
         // propagates.
         m_writer.close();
         m_writer = null;
      }
   }

   /** Writes the head of the table of contents (HTML only). */
   public void writeTableOfContents(boolean bForHTML) throws IOException
   {
      m_writer.write(m_generator.generateTableOfContentsHeader());
   }

   /** Writes one entry of the table of contents, linked to heading number index, and returns it. */
   public String writeTableOfContents(String label, int depth, int index, boolean bForHTML)
      throws IOException
   {
      // A depth above zero marks a nested entry; index ties the entry to the heading written with
      // the same index.
      String entry = m_generator.generateTableOfContents(label, depth > 0, index);
      m_writer.write(entry);
      return entry;
   }

   public void writeItemCategory(String label, int level, int index) throws IOException
   {
      // Level 0 gets a top-level heading (Header2), and any other level gets a sub-heading
      // (Header3).
      m_writer.write(level == 0 ? m_generator.generateHeader2ForLink(label, index)
                                : m_generator.generateHeader3ForLink(label, index));
   }

   /** Runs the item's SQL on the session and writes its heading and the rows as a table. */
   public void writeToFile(boolean userDefined, String id, int level, int index, boolean bForHTML)
      throws IOException
   {
      // A user-defined script's label is its name; a built-in item's label is the VtReports
      // message for its label key.
      String label = userDefined ? id : oracle.sysman.emSDK.common.nls.MessageBundle
                                        .getMessageBundle("VtReports").getMessage(getLabelID(id), false);
      m_writer.write(level == 0 ? m_generator.generateHeader2ForLink(label, index)
                                : m_generator.generateHeader3ForLink(label, index));
      Statement stmt = null;
      try
      {
         // Each item gets its own statement, closed in the finally block; under JDBC, closing the
         // statement also closes its result set.
         stmt = m_connection.createStatement();
         ResultSet rs = stmt.executeQuery(getSQL(id));
         ResultSetMetaData md = rs.getMetaData();
         int columns = md.getColumnCount();
         m_writer.write(m_generator.startTable());
         m_writer.write(m_generator.startTableRow());
         // JDBC columns count from 1, and the first row of the table holds the column names.
         for (int c = 1; c <= columns; c++)
            m_writer.write(m_generator.writeTableHeader(md.getColumnName(c)));
         m_writer.write(m_generator.endTableRow());
         while (rs.next())
         {
            m_writer.write(m_generator.startTableRow());
            for (int c = 1; c <= columns; c++)
            {
               String value = rs.getString(c);
               // SQL NULL values appear as empty cells.
               m_writer.write(m_generator.writeTableContent(value == null ? "" : value));
            }
            m_writer.write(m_generator.endTableRow());
         }
         m_writer.write(m_generator.endTable());
      }
      catch (SQLException e)
      {
         // A failing query writes its message as a paragraph under the heading, and the report
         // goes on with the caller's next item.
         m_writer.write(m_generator.generateParagraph(e.getMessage()));
      }
      finally
      {
         if (stmt != null)
         {
            try
            {
               // A failure to close is ignored, so it cannot replace the item's output or an
               // earlier exception.
               stmt.close();
            }
            catch (SQLException e)
            {
            }
         }
      }
   }
}
