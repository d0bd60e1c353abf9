/*
 * Finds, selects, reads and writes database templates kept in a templates folder: files ending
 * .dbt describe a database to create, and files ending .dbc describe a seed database to copy.
 * setCurrentTemplate or setCurrentTemplateFile first makes a template current and clears the
 * loaded flag. readCurrentTemplate then initializes the host's storage and parameter attributes
 * and streams the file through the nested SAX reader. That reader hands each recognised section to
 * a fresh element handler and stores the result in the host. Writing runs the other way:
 * createTemplateDocument asks each handler to add its element from the host's attributes, and
 * write prints the document to a file.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.template.CloneControlfileHandler;
import oracle.sysman.assistants.dbca.backend.template.CloneDatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.CloneInitParamHandler;
import oracle.sysman.assistants.dbca.backend.template.CloneLogfileHandler;
import oracle.sysman.assistants.dbca.backend.template.CloneTempfileHandler;
import oracle.sysman.assistants.dbca.backend.template.CommonHandler;
import oracle.sysman.assistants.dbca.backend.template.ElementHandler;
import oracle.sysman.assistants.dbca.backend.template.InitParamHandler;
import oracle.sysman.assistants.dbca.backend.template.ScriptHandler;
import oracle.sysman.assistants.dbca.backend.template.VariableHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogControlfileHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogDatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogRedoLogGroupHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogRollbackSegmentHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogTablespaceHandler;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The templates of the creation assistant: the files of the templates folder (ORACLE_HOME/
 * assistants/dbca/templates, or the location given) — .dbt templates that describe a database to
 * create, .dbc templates of a seed database to copy. It keeps the current template, loads it into
 * the attributes of the host (each section read by its element handler) and writes templates of
 * the host's attributes.
 */
public class TemplateManager
{
  /**
   * Relative to the home and joined with the platform separator, so on a system using '/' it reads
   * assistants/dbca/templates.
   */
  public static final String TEMPLATES_FOLDER =
    "assistants" + File.separator + "dbca" + File.separator + "templates";

  /**
   * ROOT names the document element that createTemplateDocument writes. STORAGE names the element
   * that groups the storage objects; the reader only notes when it enters and leaves it, and
   * matches its children by their own names.
   */
  public static final String ROOT = "DatabaseTemplate";
  public static final String STORAGE = "StorageAttributes";

  /**
   * Kept apart from the template location so isInstallTemplate can still find the home's own
   * folder after setDefaultTemplateLocation has moved the location elsewhere.
   */
  private String m_oracleHome;
  private CommandLineArguments m_cmdArgs;
  /**
   * Always ends with a separator, because the constructor and the setter both ensure it; file
   * names are appended to it directly.
   */
  private String m_templateLocation;
  private Template m_currentTemplate;
  /**
   * Set true only at the end of a successful readCurrentTemplate, and cleared whenever the current
   * template changes, a load fails, a template is deleted or clearLoadedTemplate is called.
   */
  private boolean m_bLoaded = false;

  public TemplateManager(String oracleHome, CommandLineArguments cmdArgs)
  {
    m_oracleHome = oracleHome;
    m_cmdArgs = cmdArgs;
    // For a home of /h this gives /h/assistants/dbca/templates/ on a system using '/'.
    m_templateLocation = oracleHome + File.separator + TEMPLATES_FOLDER + File.separator;
  }

  public String getDefaultTemplateLocation()
  {
    return m_templateLocation;
  }

  public void setDefaultTemplateLocation(String location)
  {
    // Appends the separator only when it is missing, so /t and /t/ both become /t/.
    m_templateLocation = location.endsWith(File.separator) ? location : location + File.separator;
  }

  /**
   * The templates of the templates folder, by name.
   */
  public Vector getTemplates()
  {
    Vector out = new Vector();
    // listFiles returns null when the location is not a readable directory; the caller then gets
    // an empty vector.
    File[] files = new File(m_templateLocation).listFiles();
    if (files == null)
      return out;
    // Sorting by path fixes the order of the list; getCurrentTemplateId returns an index into this
    // same order, so both must keep sorting the same way.
    java.util.Arrays.sort(files);
    for (int i = 0; i < files.length; i++)
      if (files[i].getName().endsWith(".dbt") || files[i].getName().endsWith(".dbc"))
        out.addElement(new Template(files[i].getName()));
    return out;
  }

  public Template getCurrentTemplate()
  {
    return m_currentTemplate;
  }

  /**
   * The index of the current template among the templates, or -1.
   */
  public int getCurrentTemplateId()
  {
    if (m_currentTemplate == null)
      return -1;
    // Lists the folder again on every call, so the index reflects the files present now; if the
    // current template's file has gone, the result is -1.
    Vector all = getTemplates();
    for (int i = 0; i < all.size(); i++)
      if (((Template) all.elementAt(i)).hasSameFileName(m_currentTemplate.getFileName()))
        return i;
    return -1;
  }

  /**
   * Makes the template of that name the current one.
   *
   * @return false when the templates folder has no such template
   */
  public boolean setCurrentTemplate(String name, boolean bClone)
  {
    // Tries the file of the requested kind first and falls back to the other kind under the same
    // name. Asking for a clone of a name that exists only as a create template therefore still
    // selects it, but as a create template.
    Template t = new Template(name, bClone);
    if (!new File(m_templateLocation + t.getFileName()).exists())
    {
      Template other = new Template(name, !bClone);
      if (!new File(m_templateLocation + other.getFileName()).exists())
        return false;
      t = other;
    }
    m_currentTemplate = t;
    // A new selection means the host's attributes no longer reflect a loaded template.
    m_bLoaded = false;
    return true;
  }

  /**
   * Makes the template file (of the templates folder) the current one.
   */
  public boolean setCurrentTemplateFile(String fileName)
  {
    // The name is taken as a full file name with its extension, and there is no fallback to the
    // other kind.
    if (!new File(m_templateLocation + fileName).exists())
      return false;
    m_currentTemplate = new Template(fileName);
    m_bLoaded = false;
    return true;
  }

  public void clearLoadedTemplate()
  {
    m_bLoaded = false;
  }

  /**
   * Whether the current template is one that came with the Oracle home (its file is in the home's
   * templates folder), so the home's transportable tablespaces match it.
   */
  public boolean isInstallTemplate()
  {
    if (m_currentTemplate == null)
      return false;
    // Counts as an install template only when the file exists in the home's folder and the
    // location's file has the same absolute path. Absolute paths are compared as spelled: links
    // and '..' segments are not resolved, so a location reached that way counts as different.
    File installed = new File(m_oracleHome + File.separator + TEMPLATES_FOLDER, m_currentTemplate.getFileName());
    return installed.exists() && new File(m_templateLocation + m_currentTemplate.getFileName()).getAbsoluteFile()
      .equals(installed.getAbsoluteFile());
  }

  public String getCurrentTemplateFile()
  {
    // Null when no template is selected; callers that open the file check the current template
    // first.
    return (m_currentTemplate != null) ? m_templateLocation + m_currentTemplate.getFileName() : null;
  }

  /**
   * The file of the datafiles of a clone template (TEMPLATE.dfb beside it).
   */
  public String getJarFileName()
  {
    // Needs a current template, because the name is read from it without a null check.
    return CloneAttributes.getJarFileName(m_currentTemplate.getName());
  }

  // --- loading

  /**
   * Reads the current template into the attributes of the host; when it can't be read, tells the
   * user why.
   *
   * @return whether it was read
   */
  public boolean loadCurrentTemplate(Host host)
  {
    // Catches every exception, runtime ones included, so a malformed template yields false and a
    // message instead of an error thrown to the caller.
    try
    {
      readCurrentTemplate(host);
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      // When the exception has no message, string concatenation puts the text null at the end.
      String msg = "The template " + ((m_currentTemplate != null) ? getCurrentTemplateFile() : "")
                   + " cannot be read: " + e.getMessage();
      // Without a message handler the failure is only traced.
      if (host.getMessageHandler() != null)
        host.getMessageHandler().showMessage(msg);
      m_bLoaded = false;
      return false;
    }
  }

  /**
   * Reads the current template into the attributes of the host.
   */
  public void readCurrentTemplate(Host host) throws IOException, SAXException
  {
    if (m_currentTemplate == null)
      throw new IOException("No template is selected");
    // Initialized before parsing because the reader only adds to these attributes (addTablespace,
    // addDatafile, addParameter). If parsing fails part way, the host keeps whatever had been
    // stored up to that point.
    host.getStorageAtributes().initialize();
    host.getInitParamAttributes().initialize();
    // The stream is closed in the finally block even when parse throws, and the loaded flag is set
    // only after a parse that completes.
    InputStream in = new FileInputStream(getCurrentTemplateFile());
    try
    {
      SAXParser parser = new SAXParser();
      // The template's clone flag decides whether the InitParamAttributes section goes to the
      // clone handler or to the plain one.
      parser.setContentHandler(new TemplateReader(host, m_currentTemplate.isClone()));
      parser.parse(in);
    }
    finally
    {
      in.close();
    }
    m_bLoaded = true;
    Trace.out("Loaded template " + getCurrentTemplateFile());
  }

  /**
   * Hands each section of a template to its handler, and the storage objects to the host's
   * storage attributes.
   */
  private static class TemplateReader extends DefaultHandler
  {
    private Host m_host;
    private boolean m_bClone;
    /**
     * The handler of the section now open, or null between sections; m_section holds that
     * section's element name.
     */
    private BaseElementHandler m_current;
    private String m_section;
    /**
     * How many elements deep the parser is below the open section's element; 0 means at the
     * section element itself.
     */
    private int m_depth;
    private boolean m_bInStorage = false;

    TemplateReader(Host host, boolean bClone)
    {
      m_host = host;
      m_bClone = bClone;
    }

    /**
     * Names match case-insensitively. Every match builds a new handler, so each repeated storage
     * element such as a tablespace gets its own. A null result means the element opens no section.
     */
    private BaseElementHandler handlerFor(String name)
    {
      CloneAttributes clone = m_host.getCloneAttributes();
      if (name.equalsIgnoreCase("CommonAttributes"))
        return new CommonHandler(m_host);
      if (name.equalsIgnoreCase("Variables"))
        return new VariableHandler(m_host);
      if (name.equalsIgnoreCase("CustomScripts"))
        return new ScriptHandler(m_host);
      if (name.equalsIgnoreCase("InitParamAttributes"))
        return m_bClone ? (BaseElementHandler) new CloneInitParamHandler(m_host.getInitParamAttributes())
          : new InitParamHandler(m_host);
      if (name.equalsIgnoreCase(VbogControlfileHandler.VBOG_CONTROLFILE_ATTRIBUTES))
        return new VbogControlfileHandler();
      if (name.equalsIgnoreCase(VbogDatafileHandler.VBOG_DATAFILE_ATTRIBUTES))
        return new VbogDatafileHandler();
      if (name.equalsIgnoreCase(VbogTablespaceHandler.VBOG_TABLESPACE_ATTRIBUTES))
        return new VbogTablespaceHandler();
      if (name.equalsIgnoreCase(VbogRedoLogGroupHandler.VBOG_REDOLOGGROUP_ATTRIBUTES))
        return new VbogRedoLogGroupHandler();
      if (name.equalsIgnoreCase(VbogRollbackSegmentHandler.VBOG_ROLLBACKSEGMENT_ATTRIBUTES))
        return new VbogRollbackSegmentHandler();
      if (name.equalsIgnoreCase(CloneDatafileHandler.DATAFILES))
        return new CloneDatafileHandler(clone);
      if (name.equalsIgnoreCase(CloneTempfileHandler.TEMPFILES))
        return new CloneTempfileHandler(clone);
      if (name.equalsIgnoreCase(CloneControlfileHandler.CONTROLFILES))
        return new CloneControlfileHandler(clone);
      if (name.equalsIgnoreCase(CloneLogfileHandler.REDOLOGFILES))
        return new CloneLogfileHandler(clone);
      return null;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
      // Uses the qualified name and falls back to the local name when the parser supplies no
      // qualified name.
      String name = (qName != null && qName.length() > 0) ? qName : localName;
      // Inside a section, every element goes to that section's handler, and the depth counts the
      // nesting: for section > a > b the depth is 2 at b.
      if (m_current != null)
      {
        m_depth++;
        m_current.startElement(name, atts);
        return;
      }
      // The storage wrapper has no handler of its own; its children are then matched by handlerFor
      // like any other element.
      if (name.equalsIgnoreCase(STORAGE))
      {
        m_bInStorage = true;
        return;
      }
      // An element with no handler outside a section is ignored, but its children are still
      // matched, so a known section nested under an unknown wrapper still opens.
      BaseElementHandler handler = handlerFor(name);
      if (handler != null)
      {
        m_current = handler;
        m_section = name;
        m_depth = 0;
        // The handler also receives the start of the section's own element, not only its children.
        handler.startElement(name, atts);
      }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
      String name = (qName != null && qName.length() > 0) ? qName : localName;
      if (m_current == null)
      {
        if (name.equalsIgnoreCase(STORAGE))
          m_bInStorage = false;
        return;
      }
      // The handler sees every end tag inside the section, including the section's own.
      m_current.endElement(name);
      // Tracing section > a > b: the end of b takes the depth from 2 to 1, the end of a from 1 to
      // 0, and the end of the section at depth 0 falls through to close it.
      if (m_depth > 0)
      {
        m_depth--;
        return;
      }
      if (name.equalsIgnoreCase(m_section))
      {
        // The handler's result is stored before the section is closed, so store can still tell the
        // section's kind from m_current.
        store(m_current.getAttributes());
        m_current = null;
      }
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
      // Text outside any section is dropped.
      if (m_current != null)
        m_current.characters(ch, start, length);
    }

    /**
     * Works in two passes: first by handler type for the clone data and clone parameters, then by
     * the type of the result for the storage objects.
     */
    private void store(Object attr)
    {
      StorageAttributes storage = m_host.getStorageAtributes();
      // the files of a clone template: where its datafiles jar is, and the files to make
      CloneAttributes clone = m_host.getCloneAttributes();
      if (m_current instanceof CloneDatafileHandler)
      {
        String jar = ((CloneDatafileHandler) m_current).getDatafilesJarFile();
        // Cuts after the last '/' or '\', so a path written on either kind of system splits. For
        // example, /seed/x.dfb gives the location /seed/ and the name x.dfb; a name with no
        // separator gives an empty location and the whole name.
        int cut = Math.max(jar.lastIndexOf('/'), jar.lastIndexOf('\\')) + 1;
        clone.m_jarFileLocation = jar.substring(0, cut);
        clone.m_jarFileName = jar.substring(cut);
        clone.m_sourceDBName = ((CloneDatafileHandler) m_current).getSourceDBName();
        clone.m_datafiles = (Vector) attr;
      }
      else if (m_current instanceof CloneTempfileHandler)
        clone.m_tempfiles = (Vector) attr;
      else if (m_current instanceof CloneControlfileHandler)
        clone.m_controlfiles = (Vector) attr;
      else if (m_current instanceof CloneLogfileHandler)
        clone.m_redoLogGrps = (Vector) attr;
      else if (m_current instanceof CloneInitParamHandler)
        for (int i = 0; i < ((Vector) attr).size(); i++)
        {
          DBParameter p = (DBParameter) ((Vector) attr).elementAt(i);
          // addParameter returns the host's entry for the name, and the parsed parameter's
          // attributes are copied onto that entry.
          m_host.getInitParamAttributes().addParameter(p.getName(), "").copyAttributesFrom(p);
        }
      // The control file is keyed by the fixed CONTROL_FILE_NAME, while redo log groups and
      // rollback segments are keyed by their object names.
      if (attr instanceof VbogControlfileAttributes)
        storage.setAttribute(StorageAttributes.CONTROLFILE, StorageAttributes.CONTROL_FILE_NAME, (VbogControlfileAttributes) attr);
      else if (attr instanceof VbogTablespaceAttributes)
        storage.addTablespace((VboAttributesObject) attr, false);
      else if (attr instanceof VbogDatafileAttributes)
        storage.addDatafile((VbogDatafileAttributes) attr);
      else if (attr instanceof VbogRedoLogGroupAttributes)
        storage.setAttribute(StorageAttributes.REDO_LOG_GROUP, ((VboAttributesObject) attr).name, (VbogRedoLogGroupAttributes) attr);
      else if (attr instanceof VbogRollbackSegmentAttributes)
        storage.setAttribute(StorageAttributes.ROLLBACK_SEGMENT, ((VboAttributesObject) attr).name,
                             (VbogRollbackSegmentAttributes) attr);
    }
  }

  // --- writing

  /**
   * The template of the host's attributes, as a document.
   */
  public XMLDocument createTemplateDocument(Host host)
  {
    // With no current template, the create form is written and the root's name attribute is empty.
    boolean bClone = (m_currentTemplate != null) && m_currentTemplate.isClone();
    XMLDocument doc = new XMLDocument();
    XMLElement root = (XMLElement) doc.createElement(ROOT);
    root.setAttribute("name", (m_currentTemplate != null) ? m_currentTemplate.getName() : "");
    root.setAttribute("version", "1");
    doc.appendChild(root);
    // Sections are written in the order of these calls; the reader matches sections by name, so
    // that order is not needed to read the document back.
    new CommonHandler(host).createElement(doc, root);
    new VariableHandler(host).createElement(doc, root);
    new ScriptHandler(host).createElement(doc, root);
    if (bClone)
    {
      // A clone template carries its parameters and the lists of datafiles, tempfiles, control
      // files and redo log files in place of the plain parameter section.
      new CloneInitParamHandler(host.getInitParamAttributes()).createElement(doc, root);
      CloneAttributes clone = host.getCloneAttributes();
      new CloneDatafileHandler(clone).createElement(doc, root);
      new CloneTempfileHandler(clone).createElement(doc, root);
      new CloneControlfileHandler(clone).createElement(doc, root);
      new CloneLogfileHandler(clone).createElement(doc, root);
    }
    else
      new InitParamHandler(host).createElement(doc, root);
    // Each storage object becomes its own child of this element, which is why the reader builds a
    // new handler for each one.
    XMLElement storageElm = (XMLElement) doc.createElement(STORAGE);
    root.appendChild(storageElm);
    StorageAttributes storage = host.getStorageAtributes();
    new VbogControlfileHandler(storage.getControlfileAttributes(), StorageAttributes.CONTROL_FILE_NAME)
      .createElement(doc, storageElm);
    VboAttributesObject[] objs = storage.getAttributeList(StorageAttributes.DATAFILE);
    for (int i = 0; i < objs.length; i++)
      new VbogDatafileHandler((VbogDatafileAttributes) objs[i], objs[i].name).createElement(doc, storageElm);
    objs = storage.getAttributeList(StorageAttributes.TABLESPACE);
    for (int i = 0; i < objs.length; i++)
      new VbogTablespaceHandler((VbogTablespaceAttributes) objs[i], objs[i].name).createElement(doc, storageElm);
    objs = storage.getAttributeList(StorageAttributes.REDO_LOG_GROUP);
    for (int i = 0; i < objs.length; i++)
      new VbogRedoLogGroupHandler((VbogRedoLogGroupAttributes) objs[i], objs[i].name).createElement(doc, storageElm);
    objs = storage.getAttributeList(StorageAttributes.ROLLBACK_SEGMENT);
    for (int i = 0; i < objs.length; i++)
      new VbogRollbackSegmentHandler((VbogRollbackSegmentAttributes) objs[i], objs[i].name, host).createElement(doc, storageElm);
    return doc;
  }

  /**
   * The current template as a document (its file read as it is).
   */
  public XMLDocument createTemplateDocument() throws IOException, SAXException
  {
    // Parses the file as it stands, without the host's attributes; a template must be selected, or
    // there is no file path to parse.
    oracle.xml.parser.v2.DOMParser parser = new oracle.xml.parser.v2.DOMParser();
    parser.parse(new File(getCurrentTemplateFile()).toURI().toURL());
    return parser.getDocument();
  }

  private void write(XMLDocument doc, String fileName) throws IOException
  {
    // A name containing a separator is used as a path as given, so a relative one is taken from
    // the working directory. A bare name such as my.dbt goes into the template location.
    File file = new File(fileName.indexOf(File.separatorChar) >= 0 ? fileName : m_templateLocation + fileName);
    // Missing parent folders are created; the result of mkdirs is not checked, so failing to
    // create them only shows when FileOutputStream cannot open the file.
    if (file.getAbsoluteFile().getParentFile() != null)
      file.getAbsoluteFile().getParentFile().mkdirs();
    // An existing file of that name is overwritten.
    OutputStream out = new FileOutputStream(file);
    try
    {
      doc.print(out);
    }
    finally
    {
      out.close();
    }
    Trace.out("Wrote template " + file);
  }

  /**
   * Writes the host's attributes as a template (.dbt).
   */
  public void createTemplate(String fileName, Host host) throws IOException
  {
    // The sections written follow the current template's kind: if the current template is a clone,
    // the clone sections are written.
    write(createTemplateDocument(host), fileName);
  }

  /**
   * Writes the template of an existing database (the attributes read from it).
   */
  public void createDBTemplate(String fileName, Host host) throws IOException
  {
    // Produces exactly the same document as createTemplate.
    createTemplate(fileName, host);
  }

  /**
   * Writes the template of a seed (.dbc): the attributes and the files of the clone.
   */
  public void createCloneTemplate(String fileName, Host host) throws IOException
  {
    // Makes a clone template of the target name current for the duration of the write, so the
    // document gets the clone sections and the new name. The finally block restores the previous
    // template even when writing fails, and the loaded flag is left alone.
    Template saved = m_currentTemplate;
    m_currentTemplate = new Template(fileName);
    m_currentTemplate.setClone(true);
    try
    {
      write(createTemplateDocument(host), fileName);
    }
    finally
    {
      m_currentTemplate = saved;
    }
  }

  /**
   * Deletes the current template's file (and the datafiles of a clone template).
   */
  public void deleteTemplate(Host host) throws IOException
  {
    if (m_currentTemplate == null)
      return;
    File file = new File(getCurrentTemplateFile());
    // The template file is removed first; only when that succeeds is the clone's datafiles file
    // deleted from the template location.
    if (!file.delete())
      throw new IOException("Cannot delete " + file);
    if (m_currentTemplate.isClone())
      OsUtilsBase.getOsUtils().deleteFile(m_templateLocation + getJarFileName());
    // the template stays current: the completion message names it
    m_bLoaded = false;
  }

  // --- file locations of a loaded template

  /**
   * Puts the datafiles, control files and redo log members of the template into the folder.
   */
  public void updateDatafileDestination(Host host, String folder)
  {
    // Uses one destination folder for all the files, and passes the OMF mode from the parameters
    // so the storage attributes can decide how to name them.
    String[] files = {folder};
    host.getStorageAtributes().updateStorageAttributes(host.getStorageType(),
                                                       host.getInitParamAttributes().isOMFMode(), files);
    // Also records the folder as the cluster data destination, so later steps use the same place.
    host.getCommonAttributes().getOPSAttributes().setOradataDest(folder);
  }

  /**
   * Puts the password file and the server parameter file of a cluster database into the folder.
   */
  public void updatePasswordAndSPFiles(String folder, Host host)
  {
    CommonAttributes common = host.getCommonAttributes();
    // The folder is joined without a separator, so it must end with one: /d/ with unique name db1
    // gives /d/spfiledb1.ora and /d/orapwdb1.
    host.getInitParamAttributes().setSPFile(folder + "spfile" + common.getDBUniqueName() + ".ora");
    common.setPasswordFile(folder + "orapw" + common.getDBUniqueName());
  }
}
