/*
 * Keeps a database's initialization parameters as DBParameter objects and writes or reads them.
 * One vector holds the database-wide catalogue, which initialize seeds from KNOWN_PARAMS, all
 * excluded and empty; a hashtable holds each cluster instance's own vector. Values arrive from a
 * parameter file, from a running database through SQL, or from setters that decide memory, undo,
 * archiving, shared server and listener settings. createInitFile writes the included ones, with
 * variables replaced through CommonAttributes. updateForTemplateGen and restoreForDBCreation work
 * as a pair: the first saves each original value that it rewrites, and the second puts those
 * values back.
 */
package oracle.sysman.assistants.util.attributes;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The initialization parameters of a database: the known parameters (each a DBParameter, included
 * in the parameter file or not, with its category and whether it is basic), the parameters of
 * each instance of a cluster database, the parameter file and server parameter file, and the
 * settings that decide parameters (character sets, shared server, archiving, memory, undo).
 */
public class InitParamAttributes
{
  /**
   * The names of the categories of parameters.
   */
  public static final MessageBundle NLS_CATEGORY_BUNDLE =
    MessageBundle.getMessageBundle("InitParamCategory", Locale.getDefault(), "oracle.sysman.assistants.util.attributes");

  // the parameters each instance of a cluster database has of its own
  private static final String[] INSTANCE_PARAMS =
    {"instance_number", "thread", "undo_tablespace", "rollback_segments", "local_listener", "instance_name"};

  // name, category, basic
  private static final String[][] KNOWN_PARAMS =
  {
    {"audit_file_dest", "SECURITY", "true"}, {"audit_trail", "SECURITY", "false"},
    {"background_dump_dest", "DIAGNOSTICS", "false"}, {"cluster_database", "CLUSTER", "true"},
    {"cluster_database_instances", "CLUSTER", "false"}, {"compatible", "MISC", "true"},
    {"control_files", "FILES", "true"}, {"core_dump_dest", "DIAGNOSTICS", "false"},
    {"db_block_buffers", "CACHE", "false"}, {"db_block_size", "CACHE", "true"},
    {"db_cache_size", "CACHE", "false"}, {"db_create_file_dest", "FILES", "true"},
    {"db_create_online_log_dest_1", "FILES", "true"}, {"db_create_online_log_dest_2", "FILES", "true"},
    {"db_create_online_log_dest_3", "FILES", "false"}, {"db_create_online_log_dest_4", "FILES", "false"},
    {"db_create_online_log_dest_5", "FILES", "false"}, {"db_domain", "IDENTIFICATION", "true"},
    {"db_file_multiblock_read_count", "CURSORS", "false"}, {"db_files", "FILES", "false"},
    {"db_name", "IDENTIFICATION", "true"}, {"db_recovery_file_dest", "RECOVERY", "true"},
    {"db_recovery_file_dest_size", "RECOVERY", "true"}, {"db_unique_name", "IDENTIFICATION", "true"},
    {"dispatchers", "SHARED_SERVER", "false"}, {"global_names", "DISTRIBUTED", "false"},
    {"ifile", "FILES", "false"}, {"instance_name", "CLUSTER", "false"},
    {"instance_number", "CLUSTER", "true"}, {"java_pool_size", "POOLS", "false"},
    {"job_queue_processes", "JOB_QUEUES", "true"}, {"large_pool_size", "POOLS", "false"},
    {"local_listener", "NETWORK", "false"}, {"log_archive_dest_1", "ARCHIVE", "true"},
    {"log_archive_dest_2", "ARCHIVE", "true"}, {"log_archive_dest_3", "ARCHIVE", "false"},
    {"log_archive_dest_4", "ARCHIVE", "false"}, {"log_archive_dest_5", "ARCHIVE", "false"},
    {"log_archive_dest_6", "ARCHIVE", "false"}, {"log_archive_dest_7", "ARCHIVE", "false"},
    {"log_archive_dest_8", "ARCHIVE", "false"}, {"log_archive_dest_9", "ARCHIVE", "false"},
    {"log_archive_dest_10", "ARCHIVE", "false"}, {"log_archive_format", "ARCHIVE", "false"},
    {"log_archive_start", "ARCHIVE", "false"}, {"log_buffer", "CACHE", "false"},
    {"max_shared_servers", "SHARED_SERVER", "false"}, {"nls_language", "NLS", "true"},
    {"nls_territory", "NLS", "true"}, {"open_cursors", "CURSORS", "true"},
    {"optimizer_mode", "OPTIMIZER", "false"}, {"os_authent_prefix", "SECURITY", "false"},
    {"pga_aggregate_target", "SORT", "true"}, {"processes", "PROCESSES", "true"},
    {"remote_listener", "NETWORK", "true"}, {"remote_login_passwordfile", "SECURITY", "true"},
    {"rollback_segments", "UNDO", "false"}, {"sessions", "PROCESSES", "false"},
    {"sga_max_size", "MEMORY", "false"}, {"sga_target", "MEMORY", "true"},
    {"shared_pool_size", "POOLS", "false"}, {"shared_servers", "SHARED_SERVER", "true"},
    {"sort_area_size", "SORT", "false"}, {"spfile", "FILES", "false"},
    {"star_transformation_enabled", "OPTIMIZER", "false"}, {"thread", "CLUSTER", "false"},
    {"undo_management", "UNDO", "true"}, {"undo_retention", "UNDO", "false"},
    {"undo_tablespace", "UNDO", "true"}, {"user_dump_dest", "DIAGNOSTICS", "false"},
  };

  /**
   * The list offered to the user; setCharacterSet does not check a name against it, while
   * isKnownCharacterSet does.
   */
  private static final String[] CHARACTER_SETS =
    {"AL32UTF8", "UTF8", "WE8ISO8859P1", "WE8ISO8859P15", "WE8MSWIN1252", "US7ASCII", "EE8ISO8859P2",
     "EE8MSWIN1250", "CL8ISO8859P5", "CL8MSWIN1251", "EL8ISO8859P7", "IW8ISO8859P8", "AR8ISO8859P6",
     "TR8MSWIN1254", "JA16EUC", "JA16SJIS", "ZHS16GBK", "ZHT16BIG5", "KO16MSWIN949", "TH8TISASCII"};
  private static final String[] NATIONAL_CHARACTER_SETS = {"AL16UTF16", "UTF8"};
  /**
   * Row 0 holds the ids and row 1 the display names at the same index; getDefaultNationalLanguage
   * compares against row 0 only.
   */
  private static final String[][] LANGUAGES =
    {{"AMERICAN", "ENGLISH", "FRENCH", "GERMAN", "ITALIAN", "SPANISH", "BRAZILIAN PORTUGUESE", "JAPANESE",
      "KOREAN", "SIMPLIFIED CHINESE", "TRADITIONAL CHINESE"},
     {"American English", "English", "French", "German", "Italian", "Spanish", "Brazilian Portuguese",
      "Japanese", "Korean", "Simplified Chinese", "Traditional Chinese"}};
  /**
   * Same layout as LANGUAGES: ids in row 0, display names in row 1.
   */
  private static final String[][] TERRITORIES =
    {{"AMERICA", "UNITED KINGDOM", "FRANCE", "GERMANY", "ITALY", "SPAIN", "BRAZIL", "JAPAN", "KOREA", "CHINA",
      "TAIWAN"},
     {"United States", "United Kingdom", "France", "Germany", "Italy", "Spain", "Brazil", "Japan", "Korea",
      "China", "Taiwan"}};

  /**
   * Contains markers, so it must be resolved through CommonAttributes.replaceVariables before it
   * names a real file.
   */
  public static final String DEFAULT_INIT_FILE = "{ORACLE_BASE}/admin/{DB_UNIQUE_NAME}/pfile/init.ora";

  public int m_nTotalArchiveDests = 10;
  public int m_nTotalRedoLogDests = 5;
  public boolean m_bCustomSGA = false;
  public int m_maxUserConn = 15;
  public int m_percentageMemToSGA = 40;

  /**
   * Database-wide parameters in display order; sortParams reorders this vector in place.
   */
  private Vector m_params = new Vector();
  // instance name -> Vector of DBParameter
  private Hashtable m_instanceParams = new Hashtable();
  /**
   * Parameters an operation on an existing database changes; kept apart from m_params and not
   * reset by anything but initialize.
   */
  private Vector m_configureParams = new Vector();
  /**
   * Parameter name to its value before template form; filled by updateForTemplateGen and emptied
   * by restoreForDBCreation.
   */
  private Hashtable m_templateValues = new Hashtable();

  private String m_characterSet;
  private String m_nationalCharacterSet = "AL16UTF16";
  private String m_databaseType = "MULTIPURPOSE";
  private String m_initFile = DEFAULT_INIT_FILE;
  private String m_spFile = "{ORACLE_HOME}/dbs/spfile{SID}.ora";
  private boolean m_bUseSPFile = true;
  private boolean m_bArchiveMode = false;
  private boolean m_bAutoArchive = true;
  private boolean m_bOldMTSStatus = false;
  private boolean m_bModified = false;
  private String[] m_dispatcherListeners;
  private InitParameterFile m_initParameterFile;
  /**
   * The column of the last ascending sort, or -1 when the last sort was reversed or there was
   * none.
   */
  private int m_sortColumn = -1;

  public InitParamAttributes()
  {
    initialize();
  }

  /**
   * Back to the known parameters, none of them included.
   */
  public void initialize()
  {
    m_params.removeAllElements();
    m_instanceParams.clear();
    m_configureParams.removeAllElements();
    for (int i = 0; i < KNOWN_PARAMS.length; i++)
    {
      // Each known parameter starts with an empty value and excluded, so nothing is written until
      // a value is set with inclusion.
      DBParameter p = new DBParameter(KNOWN_PARAMS[i][0], "", false);
      p.setCategory(KNOWN_PARAMS[i][1]);
      p.setBasic(Boolean.valueOf(KNOWN_PARAMS[i][2]).booleanValue());
      m_params.addElement(p);
    }
    // Forgets the parameter file, so getInitParameterFile reads it again only if the init file
    // exists.
    m_initParameterFile = null;
    m_bModified = false;
  }

  // --- the parameters

  public int getNumOfParams()
  {
    return m_params.size();
  }

  /** The parameter at that place, or null outside the list (a caller walks down from the count). */
  public DBParameter getDBParameter(int index)
  {
    return (index >= 0 && index < m_params.size()) ? (DBParameter) m_params.elementAt(index) : null;
  }

  public DBParameter getDBParameter(String name)
  {
    for (int i = 0; i < m_params.size(); i++)
    {
      DBParameter p = (DBParameter) m_params.elementAt(i);
      // The match ignores case, so "DB_NAME" finds db_name; the search is linear over the
      // catalogue.
      if (p.getName().equalsIgnoreCase(name))
        return p;
    }
    return null;
  }

  /**
   * The parameter of the instance, or null.
   */
  public DBParameter getDBParameter(String instance, String name)
  {
    Vector v = (Vector) m_instanceParams.get(instance);
    // An unknown instance has no vector, so the loop condition ends the search at once and null is
    // returned.
    for (int i = 0; v != null && i < v.size(); i++)
    {
      DBParameter p = (DBParameter) v.elementAt(i);
      if (p.getName().equalsIgnoreCase(name))
        return p;
    }
    return null;
  }

  /**
   * The parameter of the database and its values for each instance.
   */
  public DBParameter[] getDBParameterArray(String name)
  {
    Vector out = new Vector();
    DBParameter p = getDBParameter(name);
    if (p != null)
      out.addElement(p);
    // Instance values follow the database-wide one in the hashtable's key order, which is not the
    // order in which instances were added.
    for (Enumeration e = m_instanceParams.keys(); e.hasMoreElements(); )
    {
      DBParameter ip = getDBParameter((String) e.nextElement(), name);
      if (ip != null)
        out.addElement(ip);
    }
    DBParameter[] a = new DBParameter[out.size()];
    out.copyInto(a);
    return a;
  }

  /**
   * Adds a parameter (known to the database but not in the catalogue), or sets the value of the
   * one of that name; it is included.
   */
  public DBParameter addParameter(String name, String value)
  {
    DBParameter p = getDBParameter(name);
    if (p == null)
    {
      // A new parameter goes into the MISC category and is included; an existing one keeps its
      // category and becomes included with the new value.
      p = new DBParameter(name, value, true);
      p.setCategory("MISC");
      m_params.addElement(p);
    }
    else
      p.setValue(value, true);
    return p;
  }

  /**
   * Adds (or sets) a parameter of the instance.
   */
  public void addOPSParameter(String instance, String name, String value)
  {
    DBParameter p = getDBParameter(instance, name);
    if (p == null)
    {
      Vector v = (Vector) m_instanceParams.get(instance);
      // The instance's vector is created on first use, so instances need no separate registration.
      if (v == null)
        m_instanceParams.put(instance, v = new Vector());
      p = new DBParameter(name, value, true);
      p.setInstance(instance);
      v.addElement(p);
    }
    else
      p.setValue(value, true);
  }

  /**
   * The names of the parameters each instance has of its own.
   */
  public String[] getInstanceSpecificParams()
  {
    // A copy, so callers cannot change the shared table.
    return INSTANCE_PARAMS.clone();
  }

  public DBParameter[] getInstanceSpecificParams(String instance)
  {
    Vector v = (Vector) m_instanceParams.get(instance);
    DBParameter[] a = new DBParameter[(v != null) ? v.size() : 0];
    if (v != null)
      v.copyInto(a);
    return a;
  }

  /**
   * Gives each instance of a cluster database its number, thread, name and undo tablespace.
   */
  public void setOPSParams(String[] instances, String[] numbers)
  {
    // Drops every instance's earlier parameters first; numbers must be at least as long as
    // instances.
    m_instanceParams.clear();
    for (int i = 0; i < instances.length; i++)
    {
      addOPSParameter(instances[i], "instance_number", numbers[i]);
      addOPSParameter(instances[i], "thread", numbers[i]);
      addOPSParameter(instances[i], "instance_name", instances[i]);
      // Instances {"orcl1", "orcl2"} with numbers {"1", "2"} give orcl2 instance_number 2, thread
      // 2, instance_name orcl2 and undo_tablespace UNDOTBS2.
      addOPSParameter(instances[i], "undo_tablespace", "UNDOTBS" + numbers[i]);
    }
    DBParameter cluster = getDBParameter("cluster_database");
    if (cluster != null)
      cluster.setValue("true", true);
    DBParameter count = getDBParameter("cluster_database_instances");
    if (count != null)
      count.setValue(instances.length, true);
  }

  public Vector getBasicParameters()
  {
    Vector out = new Vector();
    for (int i = 0; i < m_params.size(); i++)
      if (((DBParameter) m_params.elementAt(i)).isBasic())
        out.addElement(m_params.elementAt(i));
    return out;
  }

  public boolean isBasicParameter(String name)
  {
    DBParameter p = getDBParameter(name);
    return p != null && p.isBasic();
  }

  /**
   * Sorts the parameters by a column (0 name, 1 value, 2 included, 3 basic, 4 category); sorting
   * by the same column again reverses the order.
   *
   * @return whether the column can be sorted by
   */
  public boolean sortParams(final int column)
  {
    if (column < 0 || column > 4)
      return false;
    final boolean reverse = (column == m_sortColumn);
    DBParameter[] a = new DBParameter[m_params.size()];
    m_params.copyInto(a);
    // Arrays.sort on objects is stable, so parameters with equal keys keep the order of the
    // previous sort.
    java.util.Arrays.sort(a, new java.util.Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        String k1 = key((DBParameter) o1, column);
        String k2 = key((DBParameter) o2, column);
        int c = k1.compareToIgnoreCase(k2);
        return reverse ? -c : c;
      }
    });
    // Sorting twice by the same column reverses the order and resets the column, so a third sort
    // is ascending again.
    m_sortColumn = reverse ? -1 : column;
    m_params.removeAllElements();
    for (int i = 0; i < a.length; i++)
      m_params.addElement(a[i]);
    return true;
  }

  private static String key(DBParameter p, int column)
  {
    switch (column)
    {
      case 1:
        // String.valueOf turns a null value into "null", so the comparison never sees a null key.
        return String.valueOf(p.getStringValue());
      case 2:
        // The flags are negated so that, ascending, "false" (included or basic) sorts before
        // "true".
        return String.valueOf(!p.isInclude());
      case 3:
        return String.valueOf(!p.isBasic());
      case 4:
        return String.valueOf(p.getCategory());
      default:
        return p.getName();
    }
  }

  // --- parameters an operation on an existing database changes

  public void addConfigureDBParameter(DBParameter param)
  {
    m_configureParams.addElement(param);
  }

  public int getNumOfConfigureDBParams()
  {
    return m_configureParams.size();
  }

  public DBParameter getConfigureDBParameterAt(int index)
  {
    return (DBParameter) m_configureParams.elementAt(index);
  }

  public boolean isModified()
  {
    return m_bModified;
  }

  public void setModified(boolean b)
  {
    m_bModified = b;
  }

  // --- names

  private String value(String name)
  {
    DBParameter p = getDBParameter(name);
    // Excluded parameters read as null even when they hold a value, so the name getters below see
    // only what would be written.
    return (p != null && p.isInclude()) ? p.getStringValue() : null;
  }

  private void set(String name, String value)
  {
    DBParameter p = getDBParameter(name);
    // A parameter missing from the catalogue is added and included; an existing one is included
    // only when the value is non-empty.
    if (p == null)
      addParameter(name, value);
    else
      p.setValue(value, value != null && value.length() > 0);
  }

  public String getDBName()
  {
    return value("db_name");
  }

  public void setDBName(String name)
  {
    set("db_name", name);
  }

  public String getDBUniqueName()
  {
    String unique = value("db_unique_name");
    // An empty or excluded db_unique_name falls back to db_name.
    return (unique != null && unique.length() > 0) ? unique : getDBName();
  }

  public void setDBUniqueName(String name)
  {
    set("db_unique_name", name);
  }

  public String getGlobalDBName()
  {
    String domain = value("db_domain");
    // db_name "orcl" with domain "hq.local" gives "orcl.hq.local".
    return (domain == null || domain.length() == 0) ? getDBName() : getDBName() + "." + domain;
  }

  public int getDefaultBlockSize()
  {
    DBParameter p = getDBParameter("db_block_size");
    // 8192 bytes is assumed when db_block_size is missing or excluded; getBufferCacheInMB and
    // setBufferCache depend on it.
    return (p != null && p.isInclude()) ? p.getIntValue() : 8192;
  }

  // --- files

  public String getInitFile()
  {
    return m_initFile;
  }

  public void setInitFile(String file)
  {
    m_initFile = file;
  }

  public String getSPFile()
  {
    return m_spFile;
  }

  public void setSPFile(String file)
  {
    m_spFile = file;
  }

  public boolean useSPFile()
  {
    return m_bUseSPFile;
  }

  public void setUseSPFile(boolean b)
  {
    m_bUseSPFile = b;
  }

  public void setUseSPFile(Boolean b)
  {
    // A null Boolean counts as false.
    m_bUseSPFile = (b != null) && b.booleanValue();
  }

  /**
   * The parameter file written last (or read), or null before there is one.
   */
  public InitParameterFile getInitParameterFile()
  {
    // The file is read lazily, and only when the init file name has no markers left and the file
    // exists.
    if (m_initParameterFile == null && m_initFile != null && m_initFile.indexOf('{') < 0
        && new java.io.File(m_initFile).exists())
      m_initParameterFile = new InitParameterFile(m_initFile);
    return m_initParameterFile;
  }

  /**
   * Writes the parameter file (the init file, its variables replaced).
   */
  /**
   * Writes the parameter file at its place (getInitFile, variables replaced).
   *
   * @throws IOException when it can't be written, or its name or a value names a variable that
   *         has no value
   */
  public void createInitFile(CommonAttributes commonAttr) throws IOException
  {
    try
    {
      createInitFile(commonAttr.replaceVariables(m_initFile), commonAttr);
    }
    catch (VariableFormatException e)
    {
      // Both variable failures become IOException, so callers handle a single exception type.
      throw new IOException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Writes the included parameters, values with their variables replaced, and the parameters of
   * each instance (INSTANCE.NAME=VALUE), into the file.
   */
  public void createInitFile(String file, CommonAttributes commonAttr) throws IOException, VariableFormatException,
                                                                                VariableNotFoundException
  {
    // The file is built in memory and written only by save at the end, so a variable failure
    // partway leaves no file behind.
    InitParameterFile pfile = new InitParameterFile(null);
    pfile.setName(file);
    for (int i = 0; i < m_params.size(); i++)
    {
      DBParameter p = (DBParameter) m_params.elementAt(i);
      // Commented parameters are skipped even when included.
      if (p.isInclude() && !p.isCommented())
        pfile.addParameter(p.getName(), commonAttr.replaceVariables(p.getFullQuotedValue()));
    }
    for (Enumeration e = m_instanceParams.keys(); e.hasMoreElements(); )
    {
      String instance = (String) e.nextElement();
      DBParameter[] ps = getInstanceSpecificParams(instance);
      for (int i = 0; i < ps.length; i++)
        if (ps[i].isInclude())
          pfile.addParameter(instance, ps[i].getName(), commonAttr.replaceVariables(ps[i].getFullQuotedValue()));
    }
    pfile.save();
    // Only after a successful save does this become the file that updateInitFile rewrites.
    m_initParameterFile = pfile;
    Trace.out("Wrote the parameter file " + file);
  }

  /**
   * Takes the parameters of a parameter file.
   */
  public void loadInitFile(String file)
  {
    m_initParameterFile = new InitParameterFile(file);
    for (Enumeration e = m_initParameterFile.getParameters(); e.hasMoreElements(); )
    {
      oracle.sysman.assistants.util.initParam.Parameter p = (oracle.sysman.assistants.util.initParam.Parameter) e.nextElement();
      // A null instance or "*" means the value applies to the whole database.
      if (p.getInstance() != null && !p.getInstance().equals("*"))
        addOPSParameter(p.getInstance(), p.getName(), p.getValue());
      else
        addParameter(p.getName(), "").parseNsetValue(p.getValue());
    }
    m_initFile = file;
  }

  /**
   * Writes the parameters into the parameter file read last.
   */
  public void updateInitFile() throws IOException
  {
    // Without a file read or written earlier, and with none on disk, nothing is updated.
    InitParameterFile pfile = getInitParameterFile();
    if (pfile == null)
      return;
    for (int i = 0; i < m_params.size(); i++)
    {
      DBParameter p = (DBParameter) m_params.elementAt(i);
      if (p.isInclude())
        pfile.setParameter(p.getName(), p.getFullQuotedValue());
    }
    for (Enumeration e = m_instanceParams.keys(); e.hasMoreElements(); )
    {
      String instance = (String) e.nextElement();
      DBParameter[] ps = getInstanceSpecificParams(instance);
      for (int i = 0; i < ps.length; i++)
        if (ps[i].isInclude())
          pfile.setParameter(instance, ps[i].getName(), ps[i].getFullQuotedValue());
    }
    pfile.save();
  }

  /**
   * Sets the parameters in the server parameter file, for the instance.
   */
  public void updateSpFile(StepSQLInterface engine, String sid, DBParameter[] params)
    throws SQLFatalErrorException, InterruptedException
  {
    for (int i = 0; params != null && i < params.length; i++)
    {
      // A name starting with "_" is double-quoted in the statement; others go in as they are.
      String name = params[i].getName().startsWith("_") ? "\"" + params[i].getName() + "\"" : params[i].getName();
      // One ALTER SYSTEM statement per parameter, limited to the server parameter file and to the
      // given SID.
      engine.executeSql("ALTER SYSTEM SET " + name + " = " + params[i].getFullQuotedValue() + " SCOPE=SPFILE SID='"
                        + sid + "'");
    }
  }

  // --- reading the parameters of a running database

  /**
   * Takes the parameters the database doesn't leave at their defaults; with bOPS also those the
   * instances set for themselves.
   */
  public void loadDBParams(SQLEngine engine, boolean bOPS) throws SQLFatalErrorException, InterruptedException
  {
    // Each row comes back as "name=value".
    String[] rows = engine.executeQuery("select name || '=' || value from v$parameter where isdefault = 'FALSE'");
    for (int i = 0; rows != null && i < rows.length; i++)
    {
      int eq = rows[i].indexOf('=');
      // The split is at the first '=', so a value may itself contain '='; rows without '=', or
      // starting with it, are skipped.
      if (eq > 0)
        addParameter(rows[i].substring(0, eq).trim(), "").parseNsetValue(rows[i].substring(eq + 1).trim());
    }
    if (!bOPS)
      return;
    // Rows come back as "instance.name=value" for the six instance-specific names.
    rows = engine.executeQuery("select i.instance_name || '.' || p.name || '=' || p.value from gv$parameter p, "
      + "gv$instance i where p.inst_id = i.inst_id and p.isdefault = 'FALSE' and p.name in "
      + "('instance_number', 'thread', 'undo_tablespace', 'rollback_segments', 'local_listener', 'instance_name')");
    for (int i = 0; rows != null && i < rows.length; i++)
    {
      int dot = rows[i].indexOf('.');
      int eq = rows[i].indexOf('=');
      // The split is at the first dot and the first '=', which must come after the dot;
      // "orcl1.thread=1" gives instance orcl1, name thread and value 1.
      if (dot > 0 && eq > dot)
        addOPSParameter(rows[i].substring(0, dot), rows[i].substring(dot + 1, eq), rows[i].substring(eq + 1));
    }
  }

  public void loadDBParam(SQLEngine engine, String name) throws SQLFatalErrorException, InterruptedException
  {
    // Both public overloads cast to the common SQLInterface and share one implementation.
    loadDBParam((oracle.sysman.assistants.util.sqlEngine.SQLInterface) engine, name);
  }

  public void loadDBParam(StepSQLInterface engine, String name) throws SQLFatalErrorException, InterruptedException
  {
    loadDBParam((oracle.sysman.assistants.util.sqlEngine.SQLInterface) engine, name);
  }

  private void loadDBParam(oracle.sysman.assistants.util.sqlEngine.SQLInterface engine, String name)
    throws SQLFatalErrorException, InterruptedException
  {
    // Single quotes in the name are doubled inside the SQL literal; only the first row is used.
    String[] rows = engine.executeQuery("select value from v$parameter where name = '" + name.replace("'", "''") + "'");
    if (rows != null && rows.length > 0)
      addParameter(name, "").parseNsetValue(rows[0].trim());
  }

  // --- character sets and languages

  public String getCharacterSet()
  {
    // The default is worked out again on every call and is never stored.
    return (m_characterSet != null) ? m_characterSet : getDefaultCharset();
  }

  /**
   * Sets the database character set.
   *
   * @return false (and nothing set) when the name is empty
   */
  public boolean setCharacterSet(String charset)
  {
    if (charset == null || charset.trim().length() == 0)
      return false;
    // Stored trimmed and upper-cased, without a check against CHARACTER_SETS.
    m_characterSet = charset.trim().toUpperCase();
    return true;
  }

  /**
   * Whether the name is one of the character sets the assistant offers.
   */
  public static boolean isKnownCharacterSet(String charset)
  {
    for (int i = 0; charset != null && i < CHARACTER_SETS.length; i++)
      if (CHARACTER_SETS[i].equalsIgnoreCase(charset))
        return true;
    return false;
  }

  public String getNationalCharacterSet()
  {
    return m_nationalCharacterSet;
  }

  /**
   * Sets the national character set.
   *
   * @return false (and nothing set) when it is not one a database can have (AL16UTF16, UTF8)
   */
  public boolean setNationalCharacterSet(String charset)
  {
    if (charset == null)
      return false;
    for (int i = 0; i < NATIONAL_CHARACTER_SETS.length; i++)
    {
      if (NATIONAL_CHARACTER_SETS[i].equalsIgnoreCase(charset.trim()))
      {
        // Stores the list's spelling, so "al16utf16" is kept as "AL16UTF16".
        m_nationalCharacterSet = NATIONAL_CHARACTER_SETS[i];
        return true;
      }
    }
    return false;
  }

  public String[] getCharacterSetList()
  {
    return CHARACTER_SETS.clone();
  }

  public String[] getNationalCharacterSetList()
  {
    return NATIONAL_CHARACTER_SETS.clone();
  }

  /**
   * {ids, display names} of the languages.
   */
  public String[][] getAllLanguage()
  {
    return LANGUAGES;
  }

  public String[][] getAllTerritory()
  {
    return TERRITORIES;
  }

  /**
   * The database character set that matches this machine's encoding.
   */
  public String getDefaultCharset()
  {
    String enc = System.getProperty("file.encoding", "").toUpperCase();
    // Matches on the upper-cased JVM file encoding: "UTF-8" gives AL32UTF8, "Cp1252" gives
    // WE8MSWIN1252, "ISO-8859-15" gives WE8ISO8859P15, and any other, "ISO-8859-1" included, gives
    // WE8ISO8859P1.
    if (enc.indexOf("UTF-8") >= 0 || enc.indexOf("UTF8") >= 0)
      return "AL32UTF8";
    if (enc.indexOf("1252") >= 0)
      return "WE8MSWIN1252";
    if (enc.indexOf("8859-15") >= 0)
      return "WE8ISO8859P15";
    if (enc.indexOf("ASCII") >= 0)
      return "US7ASCII";
    return "WE8ISO8859P1";
  }

  public String getDefaultNationalLanguage()
  {
    // The English display name, upper-cased, must equal an id exactly: a French locale gives
    // "FRENCH", while an unlisted language gives AMERICAN.
    String lang = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).toUpperCase();
    for (int i = 0; i < LANGUAGES[0].length; i++)
      if (LANGUAGES[0][i].equals(lang))
        return lang;
    return "AMERICAN";
  }

  public String getDefaultNationalTerritory()
  {
    // "United States" becomes "UNITED STATES", which is not an id, so a United States locale falls
    // back to AMERICA.
    String country = Locale.getDefault().getDisplayCountry(Locale.ENGLISH).toUpperCase();
    for (int i = 0; i < TERRITORIES[0].length; i++)
      if (TERRITORIES[0][i].equals(country))
        return country;
    return "AMERICA";
  }

  // --- memory

  public String getDatabaseType()
  {
    return m_databaseType;
  }

  /**
   * @param bModified whether the user changed it (the parameters are then modified)
   */
  public void setDatabaseType(String type, boolean bModified)
  {
    m_databaseType = type;
    // Only a change made by the user marks the parameters as modified; false leaves the flag as it
    // was.
    if (bModified)
      m_bModified = true;
  }

  /**
   * The buffer cache in MB: db_cache_size, else db_block_buffers blocks.
   */
  public int getBufferCacheInMB()
  {
    DBParameter cache = getDBParameter("db_cache_size");
    if (cache != null && cache.isInclude())
      return (int) cache.getValueInMB();
    DBParameter buffers = getDBParameter("db_block_buffers");
    if (buffers != null && buffers.isInclude())
      return (int) ((buffers.getLongValue() * getDefaultBlockSize()) / (1024 * 1024));
    return 0;
  }

  // --- undo and rollback segments

  /**
   * Whether undo is managed automatically (undo tablespaces rather than rollback segments).
   */
  public boolean getUndoManagement()
  {
    String value = value("undo_management");
    return value != null && value.equalsIgnoreCase("AUTO");
  }

  public void setUndoManagement(boolean bAuto)
  {
    set("undo_management", bAuto ? "AUTO" : "MANUAL");
  }

  public String getUndoTablespace()
  {
    return value("undo_tablespace");
  }

  public void setUndoTablespaceParams(String tablespace)
  {
    set("undo_tablespace", tablespace);
  }

  /**
   * Gives each instance its undo tablespace.
   */
  public void setUndoTablespaceParams(String[] instances, String[] tablespaces)
  {
    for (int i = 0; i < instances.length; i++)
      addOPSParameter(instances[i], "undo_tablespace", tablespaces[i]);
  }

  /**
   * Includes (or leaves out) the undo tablespace of each instance.
   */
  public void setUndoTablespaceParams(String[] instances, String[] tablespaces, boolean bInclude)
  {
    for (int i = 0; i < instances.length; i++)
    {
      if (tablespaces != null)
        addOPSParameter(instances[i], "undo_tablespace", tablespaces[i]);
      DBParameter p = getDBParameter(instances[i], "undo_tablespace");
      if (p != null)
        p.setInclude(bInclude);
    }
  }

  public void setRollbackSegments(String instance, String[] segments)
  {
    addOPSParameter(instance, "rollback_segments", "(" + String.join(", ", segments) + ")");
  }

  public void setRollbackSegments(String instance, String[] segments, boolean bInclude)
  {
    if (segments != null)
      setRollbackSegments(instance, segments);
    DBParameter p = getDBParameter(instance, "rollback_segments");
    if (p != null)
      p.setInclude(bInclude);
  }

  // --- files of the optimal flexible architecture, archiving

  /**
   * Whether the database's files are managed by the database (db_create_file_dest is set).
   */
  public boolean isOMFMode()
  {
    String dest = value("db_create_file_dest");
    return dest != null && dest.trim().length() > 0;
  }

  public static String getArchiveDestName(int index)
  {
    return "log_archive_dest_" + (index + 1);
  }

  public static String getRedoLogDestName(int index)
  {
    return "db_create_online_log_dest_" + (index + 1);
  }

  /**
   * The folder of an archive destination's value: LOCATION=folder (quoted or not), else the value.
   */
  public static String getArchDestinationFromParam(String value)
  {
    if (value == null)
      return null;
    String v = value.trim();
    if (v.startsWith("'") || v.startsWith("\""))
      v = v.substring(1);
    if (v.endsWith("'") || v.endsWith("\""))
      v = v.substring(0, v.length() - 1);
    int at = v.toUpperCase().indexOf("LOCATION=");
    if (at < 0)
      return v.trim();
    v = v.substring(at + "LOCATION=".length()).trim();
    int space = v.indexOf(' ');
    return (space > 0) ? v.substring(0, space) : v;
  }

  /**
   * Sets the buffer cache (db_cache_size, and db_block_buffers when the template has it, in
   * blocks) to the size in the unit (1 bytes, 2 KB, 4 MB).
   */
  public void setBufferCache(int size, short unit)
  {
    DBParameter cache = getDBParameter("db_cache_size");
    if (cache == null)
      cache = addParameter("db_cache_size", "0");
    // The size is stored in the given unit; the unit code is set after the value.
    cache.setValue((long) size, true);
    cache.setUnit(unit);
    DBParameter buffers = getDBParameter("db_block_buffers");
    // db_block_buffers is kept in step only when the template includes it.
    if (buffers != null && buffers.isInclude())
    {
      // The byte count starts from the MB value and is replaced directly for bytes and KB; 64 MB
      // with 8192-byte blocks gives 67108864 / 8192 = 8192 buffers.
      long bytes = cache.getValueInMB() * 1024L * 1024L;
      if (unit == DBParameter.UNIT_BYTES)
        bytes = size;
      else if (unit == DBParameter.UNIT_KB)
        bytes = size * 1024L;
      int block = getDefaultBlockSize();
      if (block > 0)
        buffers.setValue(bytes / block, true);
    }
  }

  public boolean hasArchiveMode()
  {
    return m_bArchiveMode;
  }

  public void setArchiveMode(boolean b)
  {
    m_bArchiveMode = b;
  }

  /**
   * Sets the mode of a cluster database: each instance archives its own thread (log_archive_start
   * for each instance).
   */
  public void setArchiveMode(boolean b, String[] instances)
  {
    m_bArchiveMode = b;
    for (int i = 0; instances != null && i < instances.length; i++)
    {
      addOPSParameter(instances[i], "log_archive_start", b ? "true" : "false");
      // A per-instance log_archive_start is written only when archiving and automatic archiving
      // are both on; its value still records the choice.
      getDBParameter(instances[i], "log_archive_start").setInclude(b && m_bAutoArchive);
    }
  }

  public boolean isAutoArchive()
  {
    return m_bAutoArchive;
  }

  public void setAutoArchive(boolean b)
  {
    m_bAutoArchive = b;
    DBParameter p = getDBParameter("log_archive_start");
    // The value follows the choice, but it is included only when archive mode is also on.
    if (p != null)
      p.setValue(b ? "true" : "false", b && m_bArchiveMode);
  }

  // --- shared server

  private String dispatchers()
  {
    String value = value("dispatchers");
    return (value != null) ? value : "";
  }

  /**
   * Whether the database runs shared servers (dispatchers and shared_servers are set).
   */
  public boolean isMTSConfigured()
  {
    DBParameter servers = getDBParameter("shared_servers");
    // Shared server counts as configured only when dispatchers is included and non-empty and
    // shared_servers is included and above 0.
    return dispatchers().length() > 0 && servers != null && servers.isInclude() && servers.getIntValue() > 0;
  }

  /**
   * Whether the dispatchers serve only the XML database.
   */
  public boolean isMTSForXDBConfigured()
  {
    // An XDB dispatcher with no full shared-server setup means the dispatchers exist only for the
    // XML database.
    return dispatchers().toUpperCase().indexOf("XDB") >= 0 && !isMTSConfigured();
  }

  public void configureMTS(boolean b)
  {
    if (b)
    {
      // Existing dispatchers are kept; only an empty value gets the default TCP entry.
      if (dispatchers().length() == 0)
        set("dispatchers", "(PROTOCOL=TCP)");
      DBParameter servers = getDBParameter("shared_servers");
      // Uses getDBParameter without a null check, relying on shared_servers being in the catalogue
      // as initialize puts it; the count is raised to at least 1.
      servers.setValue(Math.max(1, servers.getIntValue()), true);
    }
    else
    {
      // Turning shared server off excludes both parameters but keeps their values for a later
      // re-enable.
      getDBParameter("shared_servers").setInclude(false);
      getDBParameter("dispatchers").setInclude(false);
    }
    m_bModified = true;
  }

  public void configureMTSForXDB(boolean b)
  {
    DBParameter disp = getDBParameter("dispatchers");
    if (b)
      disp.setValue("(PROTOCOL=TCP) (SERVICE={SID}XDB)", true);
    else if (dispatchers().toUpperCase().indexOf("XDB") >= 0)
      disp.setInclude(false);
  }

  public boolean getOldMTSStatus()
  {
    return m_bOldMTSStatus;
  }

  public void setOldMTSStatus(boolean b)
  {
    m_bOldMTSStatus = b;
  }

  /**
   * A part of the dispatchers value: 0 the part before the first comma, 1 the rest.
   */
  public String getMtsDispatcherEntry(short index)
  {
    String value = dispatchers();
    int comma = value.indexOf(',');
    if (index == 0)
      return (comma >= 0) ? value.substring(0, comma).trim() : value;
    return (comma >= 0) ? value.substring(comma + 1).trim() : "";
  }

  /**
   * The net service name the dispatchers register with ((LISTENER=alias)), or null.
   */
  public String getMtsServerAlias()
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(\\s*LISTENER\\s*=\\s*([^)\\s]+)\\s*\\)",
      java.util.regex.Pattern.CASE_INSENSITIVE).matcher(dispatchers());
    // "(PROTOCOL=TCP)(LISTENER = LSNR_A)" gives "LSNR_A"; the match ignores case and spaces around
    // '=', and only the first occurrence counts.
    return m.find() ? m.group(1) : null;
  }

  public String[] getDispatcherListeners()
  {
    return m_dispatcherListeners;
  }

  public void setDispatcherListeners(String[] listeners)
  {
    m_dispatcherListeners = listeners;
  }

  // --- listeners

  /**
   * Sets local_listener to the net service name of the SID's listener (LISTENER_{SID}).
   */
  public void setLocalListenerEntry(boolean bInclude)
  {
    DBParameter p = getDBParameter("local_listener");
    // {SID} is resolved when the file is written, so SID orcl yields LISTENER_orcl.
    p.setValue("LISTENER_{SID}", bInclude);
  }

  /**
   * Sets each instance's local_listener to its listener's net service name.
   */
  public void setLocalListenerEntry(boolean bInclude, String[] instances)
  {
    for (int i = 0; instances != null && i < instances.length; i++)
    {
      // The name is upper-cased here: orcl1 gets LISTENER_ORCL1.
      addOPSParameter(instances[i], "local_listener", "LISTENER_" + instances[i].toUpperCase());
      getDBParameter(instances[i], "local_listener").setInclude(bInclude);
    }
  }

  /**
   * The net service names the instances' local_listener name.
   */
  public String[] getListenerAliases(String[] instances)
  {
    Vector out = new Vector();
    for (int i = 0; instances != null && i < instances.length; i++)
    {
      DBParameter p = getDBParameter(instances[i], "local_listener");
      // Only included values count, duplicates are dropped, and the first-seen order is kept.
      if (p != null && p.isInclude() && !out.contains(p.getStringValue()))
        out.addElement(p.getStringValue());
    }
    String[] a = new String[out.size()];
    out.copyInto(a);
    return a;
  }

  /**
   * Sets remote_listener to the net service name of all the listeners of the cluster database.
   */
  public void configureRemoteListener(String dbUniqueName)
  {
    // Set only when cluster_database is included with the value "true"; unique name orcl gives
    // LISTENERS_ORCL.
    if (dbUniqueName != null && getDBParameter("cluster_database") != null && "true".equalsIgnoreCase(value("cluster_database")))
      set("remote_listener", "LISTENERS_" + dbUniqueName.toUpperCase());
  }

  /**
   * Keeps only the parameters of the instances given: those of former instances (another SID
   * prefix, or a database renamed) are dropped.
   */
  public void removeDuplicateOPSParams(String[] instances, String sid, String dbUniqueName)
  {
    java.util.HashSet keep = new java.util.HashSet();
    for (int i = 0; instances != null && i < instances.length; i++)
      keep.add(instances[i]);
    for (Enumeration e = m_instanceParams.keys(); e.hasMoreElements(); )
    {
      String instance = (String) e.nextElement();
      // Instances not in the given list lose all their own parameters.
      if (!keep.contains(instance))
        m_instanceParams.remove(instance);
    }
  }

  /**
   * Moves the parameters of an instance to its new name.
   */
  public void updateInstanceName(String oldName, String newName)
  {
    // Removing the old key first means that a missing old name changes nothing.
    Vector v = (Vector) m_instanceParams.remove(oldName);
    if (v == null)
      return;
    for (int i = 0; i < v.size(); i++)
    {
      DBParameter p = (DBParameter) v.elementAt(i);
      p.setInstance(newName);
      if (p.getName().equalsIgnoreCase("instance_name"))
        p.setValue(newName);
    }
    m_instanceParams.put(newName, v);
  }

  // --- templates

  /**
   * Turns the values into their template form: the Oracle home, base, database unique name and
   * SID in values become variables. restoreForDBCreation puts the values back.
   */
  public void updateForTemplateGen(StepContext context)
  {
    CommonAttributes common = context.getCommonAttributes();
    // The order matters: the home is replaced before the base, so with base /u01/app and home
    // /u01/app/product/db_1, "/u01/app/product/db_1/dbs/x" becomes "{ORACLE_HOME}/dbs/x" rather
    // than "{ORACLE_BASE}/product/db_1/dbs/x".
    String[][] vars = {{common.getOracleHome(), "{ORACLE_HOME}"}, {common.getOracleBase(), "{ORACLE_BASE}"},
                       {common.getDBUniqueName(), "{DB_UNIQUE_NAME}"}, {common.getSID(), "{SID}"}};
    m_templateValues.clear();
    for (int i = 0; i < m_params.size(); i++)
    {
      DBParameter p = (DBParameter) m_params.elementAt(i);
      String value = p.getStringValue();
      // Excluded parameters and null values stay as they are.
      if (!p.isInclude() || value == null)
        continue;
      String templ = value;
      for (int v = 0; v < vars.length; v++)
        if (vars[v][0] != null && vars[v][0].length() > 0)
          templ = templ.replace(vars[v][0], vars[v][1]);
      // Only parameters that actually changed are remembered, keyed by name, with their original
      // value.
      if (!templ.equals(value))
      {
        m_templateValues.put(p.getName(), value);
        p.setValue(templ);
      }
    }
  }

  public void restoreForDBCreation(CommonAttributes commonAttr)
  {
    for (Enumeration e = m_templateValues.keys(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      // Each saved value goes back onto the catalogue entry of that name; clearing the table
      // afterwards keeps a second call from restoring again.
      getDBParameter(name).setValue((String) m_templateValues.get(name));
    }
    m_templateValues.clear();
  }
}
