/*
 * Describes and installs one database option, using the row of the static OPTIONS table picked by
 * the step id's string when the object is built. The descriptor methods for feasibility,
 * dependencies, tablespace, users, detect queries, init parameters and custom panels all read
 * fixed columns of that row, so the column order is a contract every method shares. executeImpl
 * hands the error lists to the context's error handler, sets up the SQL engine, connects as SYSDBA
 * and runs each script from getScripts in order. It reports progress per script and sets the done
 * flag only after every script has finished. Dependencies go both ways: getDependents reads this
 * row's column 8, and getDependees scans every row for this id.
 */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The step that installs a database option: it runs the option's scripts of the Oracle home
 * (? stands for the home) through the SQL session of the steps, as SYS. One class serves every
 * option; the id picks the option's description from the table below.
 */
public class DBOptionStep extends Step implements DatabaseOption
{
  // id, name, scripts (;-separated, ? is the Oracle home, {PASSWORD} a generated password), file the home must have, detect query,
  // tablespace, users needing a password (,), users created (,), dependents (,)
  private static final String[][] OPTIONS =
  {
    {"JSERVER", "Oracle JVM", "?/javavm/install/initjvm.sql;?/xdk/admin/initxml.sql;?/rdbms/admin/catjava.sql",
     "javavm/install/initjvm.sql", "select count(*) from dba_registry where comp_id = 'JAVAVM' and status = 'VALID'",
     null, "", "", ""},
    {"ODM", "Oracle Data Mining", "?/rdbms/admin/dminst.sql SYSAUX TEMP", "rdbms/admin/dminst.sql",
     "select count(*) from dba_registry where comp_id = 'ODM'", "SYSAUX", "", "DMSYS", "JSERVER"},
    {"ORACLE_TEXT", "Oracle Text", "?/ctx/admin/catctx.sql {PASSWORD} SYSAUX TEMP NOLOCK",
     "ctx/admin/catctx.sql", "select count(*) from dba_registry where comp_id = 'CONTEXT'", "SYSAUX", "", "CTXSYS", ""},
    {"XDB_PROTOCOLS", "Oracle XML DB", "?/rdbms/admin/catqm.sql {PASSWORD} SYSAUX TEMP",
     "rdbms/admin/catqm.sql", "select count(*) from dba_registry where comp_id = 'XDB'", "SYSAUX", "", "XDB", ""},
    {"IMEDIA", "Oracle interMedia", "?/ord/admin/ordinst.sql SYSAUX SYSAUX;?/ord/im/admin/iminst.sql",
     "ord/im/admin/iminst.sql", "select count(*) from dba_registry where comp_id = 'ORDIM'", "SYSAUX", "",
     "ORDSYS,ORDPLUGINS,SI_INFORMTN_SCHEMA", "JSERVER,XDB_PROTOCOLS"},
    {"CWMLITE", "Oracle OLAP", "?/olap/admin/olap.sql SYSAUX TEMP", "olap/admin/olap.sql",
     "select count(*) from dba_registry where comp_id = 'APS'", "SYSAUX", "", "OLAPSYS", "JSERVER,XDB_PROTOCOLS"},
    {"SPATIAL", "Oracle Spatial", "?/md/admin/mdinst.sql", "md/admin/mdinst.sql",
     "select count(*) from dba_registry where comp_id = 'SDO'", "SYSAUX", "", "MDSYS", "JSERVER,IMEDIA"},
    {"ISEARCH", "Oracle Ultra Search", "?/ultrasearch/admin/wk0setup.sql", "ultrasearch/admin/wk0setup.sql",
     "select count(*) from dba_users where username = 'WKSYS'", "SYSAUX", "", "WKSYS,WKPROXY,WK_TEST",
     "JSERVER,ORACLE_TEXT,XDB_PROTOCOLS"},
    {"OMS", "Oracle Label Security", "?/rdbms/admin/catols.sql", "rdbms/admin/catols.sql",
     "select count(*) from dba_registry where comp_id = 'OLS'", "SYSTEM", "", "LBACSYS", ""},
    {"SAMPLE_SCHEMA", "Sample Schemas", "?/demo/schema/mkplug.sql", "demo/schema/mkplug.sql",
     "select count(*) from dba_users where username in ('HR', 'OE', 'PM', 'SH', 'IX')", "EXAMPLE", "",
     "HR,OE,PM,SH,IX,BI", "JSERVER,ORACLE_TEXT,XDB_PROTOCOLS,IMEDIA"},
    {"EM_REPOSITORY", "Enterprise Manager Repository", "?/sysman/admin/emdrep/sql/emreposcre ?", "sysman/admin/emdrep",
     "select count(*) from dba_users where username = 'SYSMAN'", "SYSAUX", "SYSMAN,DBSNMP", "SYSMAN,MGMT_VIEW", "JSERVER"},
    {"NET_EXTENSIONS", "Enterprise Manager Net Extensions", "?/rdbms/admin/catnetx.sql", "rdbms/admin/catnetx.sql",
     "select count(*) from dba_users where username = 'EXFSYS'", null, "", "", ""},
    {"HTMLDB", "HTML DB", "?/htmldb/htmldbins.sql", "htmldb/htmldbins.sql",
     "select count(*) from dba_registry where comp_id = 'HTMLDB'", "SYSAUX", "", "FLOWS_020100", "XDB_PROTOCOLS"},
    {"ORD_INST", "Oracle interMedia Image", "?/ord/im/admin/iminst.sql", "ord/im/admin/iminst.sql",
     "select count(*) from dba_registry where comp_id = 'ORDIM'", "SYSAUX", "", "ORDSYS", ""},
  };

  /**
   * Map from option id (column 0) to its row, built on first use inside describe under the class
   * lock and only read after that.
   */
  private static Hashtable s_byId;

  // the folder of the templates in an Oracle home (TemplateManager.TEMPLATES_FOLDER)
  private static final String TEMPLATES_FOLDER = "assistants/dbca/templates";

  /**
   * Codes the step error handler passes over while scripts run; executeImpl installs them, and
   * getIgnorableErrors returns copies.
   */
  private static final String[] IGNORABLE_ERRORS = {"ORA-00942", "ORA-01432", "ORA-01434", "ORA-04043", "ORA-01918"};
  /**
   * Codes the step error handler treats as fatal; a SQLFatalErrorException from the engine is
   * rethrown by executeImpl as a StepExecutionException with the same message.
   */
  private static final String[] FATAL_ERRORS = {"ORA-01034", "ORA-03113", "ORA-03114"};
  /**
   * Total progress units given to the superclass; executeImpl spends them in equal integer shares,
   * one per script.
   */
  private static final int PROGRESS_UNITS = 100;

  /**
   * The OPTIONS row of this step: 0 id, 1 name, 2 scripts, 3 marker file, 4 detect query, 5
   * tablespace or null, 6 users needing a password, 7 created users, 8 dependents.
   */
  private String[] m_desc;
  private boolean m_bStandard = false;
  /**
   * Set only after every script has run without an exception; undo clears it again.
   */
  private boolean m_bDone = false;

  public DBOptionStep(StepID id)
  {
    // describe must run inside the super call so the display name (column 1) can be passed up; an
    // unknown id throws IllegalArgumentException before any field is set.
    super(id, describe(id)[1], PROGRESS_UNITS);
    m_desc = describe(id);
  }

  /**
   * Synchronized so that concurrent first calls build the map only once. The lookup uses the id's
   * toString, which must equal a column-0 value exactly, for example JSERVER.
   */
  private static synchronized String[] describe(StepID id)
  {
    if (s_byId == null)
    {
      s_byId = new Hashtable();
      for (int i = 0; i < OPTIONS.length; i++)
        s_byId.put(OPTIONS[i][0], OPTIONS[i]);
    }
    String[] desc = (String[]) s_byId.get(id.toString());
    if (desc == null)
      throw new IllegalArgumentException("No database option " + id);
    return desc;
  }

  /**
   * Splits a comma list from a column; null or empty gives an empty array so callers can loop
   * without checks, and "JSERVER,IMEDIA" gives two entries.
   */
  private static String[] split(String list)
  {
    if (list == null || list.length() == 0)
      return new String[0];
    return list.split(",");
  }

  public String getName()
  {
    return m_desc[1];
  }

  // --- what the option is

  public boolean feasible(String oracleHome)
  {
    // Feasible only when the home holds the marker file of column 3, with the table's slashes
    // turned into the platform separator; a null home is never feasible.
    return oracleHome != null && new File(oracleHome, m_desc[3].replace('/', File.separatorChar)).exists();
  }

  public StepID[] getDependents()
  {
    // Column 8 lists the options this one needs, each turned into a StepID; SPATIAL, for example,
    // gives JSERVER and IMEDIA.
    String[] ids = split(m_desc[8]);
    StepID[] out = new StepID[ids.length];
    for (int i = 0; i < ids.length; i++)
      out[i] = StepID.getStepID(ids[i]);
    return out;
  }

  public StepID[] getDependees()
  {
    // Reverse lookup that collects every option whose dependent list names this id; for
    // XDB_PROTOCOLS that is IMEDIA, CWMLITE, ISEARCH, SAMPLE_SCHEMA and HTMLDB.
    Vector v = new Vector();
    for (int i = 0; i < OPTIONS.length; i++)
    {
      String[] deps = split(OPTIONS[i][8]);
      for (int j = 0; j < deps.length; j++)
        if (deps[j].equals(m_desc[0]))
          v.addElement(StepID.getStepID(OPTIONS[i][0]));
    }
    StepID[] out = new StepID[v.size()];
    v.copyInto(out);
    return out;
  }

  public boolean isStandardOption()
  {
    return m_bStandard;
  }

  public void setAsStandardOption(boolean b)
  {
    m_bStandard = b;
  }

  public boolean hasDedicatedUI()
  {
    return false;
  }

  /**
   * The XML database (its ports) and HTML DB (its tablespace) can be customized.
   */
  public boolean isCustomizable(StepContext context)
  {
    return m_desc[0].equals("XDB_PROTOCOLS") || m_desc[0].equals("HTMLDB");
  }

  public LWComponent getCustomContent(StepContext context)
  {
    // Only the two ids accepted by isCustomizable get a panel; the HTML DB panel also receives the
    // row's tablespace name, and every other option gets null.
    if (m_desc[0].equals("XDB_PROTOCOLS"))
      return new oracle.sysman.assistants.util.XDBConfigPanel(context.getCommonAttributes());
    if (m_desc[0].equals("HTMLDB"))
      return new oracle.sysman.assistants.util.HTMLDBConfigPanel(context.getStorageAtributes(), m_desc[5]);
    return null;
  }

  /**
   * The Java virtual machine needs its pool; the XML database its dispatchers.
   */
  public void createInitParams(boolean bSelected, StepContext context)
  {
    // Selecting the VM sets java_pool_size to a fixed byte value, while deselecting keeps the
    // current value and passes false. Nothing happens if the parameter is absent. XML DB
    // configures shared-server dispatchers only when none are configured yet.
    if (m_desc[0].equals("JSERVER"))
    {
      DBParameter pool = context.getInitParamAttributes().getDBParameter("java_pool_size");
      if (pool != null)
        pool.setValue(bSelected ? "50331648" : pool.getStringValue(), bSelected);
    }
    else if (m_desc[0].equals("XDB_PROTOCOLS") && !context.getInitParamAttributes().isMTSConfigured())
      context.getInitParamAttributes().configureMTSForXDB(bSelected);
  }

  public boolean needsTablespace()
  {
    // A null tablespace column, as for JSERVER and NET_EXTENSIONS, means the option needs none.
    return m_desc[5] != null;
  }

  public boolean hasOwnTablespace()
  {
    // Options that use SYSAUX or SYSTEM have no tablespace of their own; in the table only
    // SAMPLE_SCHEMA's EXAMPLE counts as one.
    return needsTablespace() && !m_desc[5].equals("SYSAUX") && !m_desc[5].equals("SYSTEM");
  }

  /** Size of the datafile of an option's own tablespace (MB), and of each extension (KB). */
  private static final int DEFAULT_TABLESPACE_MB = 20;
  private static final int DEFAULT_INCREMENT_KB = 640;

  /** The class of a tablespace's attributes (made by name: it needs the console's classes). */
  private static final String TABLESPACE_ATTRIBUTES = "oracle.sysman.vbo.vbog.VbogTablespaceAttributes";

  public VboAttributesObject createDefaultTablespace()
  {
    if (!hasOwnTablespace())
      return null;
    VboAttributesObject tbs;
    try
    {
      // The attributes class is loaded and bLocal is set by reflection. If either step fails, the
      // error is traced and null is returned, just as for options without their own tablespace.
      tbs = (VboAttributesObject) Class.forName(TABLESPACE_ATTRIBUTES).getDeclaredConstructor().newInstance();
      tbs.getClass().getField("bLocal").setBoolean(tbs, true);
    }
    catch (Exception e)
    {
      oracle.ops.mgmt.trace.Trace.out(e);
      return null;
    }
    tbs.name = m_desc[5];
    VbogTablespaceDatafileAttributes df = new VbogTablespaceDatafileAttributes();
    // The path keeps the {ORACLE_BASE} and {DB_UNIQUE_NAME} placeholders as text; for EXAMPLE the
    // datafile name becomes {ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/example01.dbf.
    String folder = "{ORACLE_BASE}" + "/oradata/" + "{DB_UNIQUE_NAME}" + "/";
    df.filepath = folder;
    df.name = folder + getDefaultDatafileName();
    df.tablespace = tbs.name;
    df.size = DEFAULT_TABLESPACE_MB;
    // The datafile starts at 20 MB, grows in 640 KB extensions and may reuse a file already
    // present.
    df.bAutoExtend = true;
    df.increment = DEFAULT_INCREMENT_KB;
    df.bReuse = true;
    try
    {
      // If the datafile list cannot be reached by reflection, the error is traced and the
      // tablespace is still returned, with no datafile in it.
      java.util.Vector files = (java.util.Vector) tbs.getClass().getField("datafilesList").get(tbs);
      files.addElement(df);
    }
    catch (Exception e)
    {
      oracle.ops.mgmt.trace.Trace.out(e);
    }
    return tbs;
  }

  public String getDefaultTablespaceName()
  {
    return m_desc[5];
  }

  public String getDefaultDatafileName()
  {
    // The lower-cased tablespace name plus 01.dbf, so SYSAUX gives sysaux01.dbf; null when the
    // option needs no tablespace.
    return (m_desc[5] != null) ? m_desc[5].toLowerCase() + "01.dbf" : null;
  }

  public String getTablespaceNameSQLQuery()
  {
    String[] users = split(m_desc[7]);
    if (users.length == 0)
      return null;
    // Asks only for the default tablespace of the first created user, with single quotes doubled
    // so the name stays one SQL literal; null when the option creates no users.
    return "select default_tablespace from dba_users where username = '" + users[0].replace("'", "''") + "'";
  }

  /**
   * Whether the Oracle home has the option's tablespace ready to be plugged into a database made
   * from a seed: the backup of its datafile (TABLESPACE01.dfb) in the templates folder.
   */
  public boolean isTransportable(String oracleHome)
  {
    if (oracleHome == null || !hasOwnTablespace())
      return false;
    // Uses the same naming as the datafile but with the .dfb extension, looked up in the home's
    // templates folder; false for a null home or a shared tablespace.
    return new File(oracleHome + File.separator + TEMPLATES_FOLDER.replace('/', File.separatorChar),
                    m_desc[5].toLowerCase() + "01.dfb").exists();
  }

  public String[] getReqdUsernames()
  {
    return split(m_desc[6]);
  }

  public String[] getCreatedUsernames()
  {
    return split(m_desc[7]);
  }

  public boolean bounceDBAfterInstall()
  {
    // Only the VM and XML DB ask for a database restart after installation.
    return m_desc[0].equals("JSERVER") || m_desc[0].equals("XDB_PROTOCOLS");
  }

  public String generateDetectOption()
  {
    // Returns column 4 verbatim; every query in the table returns a single count.
    return m_desc[4];
  }

  public String generateDetectOption0()
  {
    // Detects the option by the existence of its first created user; null when none is listed, as
    // for JSERVER.
    String[] users = split(m_desc[7]);
    return (users.length > 0) ? "select count(*) from dba_users where username = '" + users[0].replace("'", "''") + "'" : null;
  }

  /**
   * The query that counts the option in a database.
   */
  public String getDetectSql()
  {
    return generateDetectOption();
  }

  public String[] getIgnorableErrors()
  {
    // Returns copies so callers cannot change the arrays that executeImpl hands to the error
    // handler.
    return IGNORABLE_ERRORS.clone();
  }

  public String[] getFatalErrors()
  {
    return FATAL_ERRORS.clone();
  }

  // --- running

  private static String generatePassword()
  {
    // Sixteen characters: a leading P and then 15 drawn from uppercase letters and digits, so the
    // password always starts with a letter.
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    SecureRandom rnd = new SecureRandom();
    StringBuffer sb = new StringBuffer("P");
    for (int i = 0; i < 15; i++)
      sb.append(chars.charAt(rnd.nextInt(chars.length())));
    return sb.toString();
  }

  /**
   * The option's scripts, ? replaced by the Oracle home and {PASSWORD} by a generated password.
   */
  public String[] getScripts(String oracleHome)
  {
    // Scripts are split on semicolons, and arguments after a space stay with their script. Every ?
    // becomes the home, every slash becomes the platform separator (in the home and arguments
    // too), and each {PASSWORD} becomes a newly generated password.
    String[] scripts = m_desc[2].split(";");
    for (int i = 0; i < scripts.length; i++)
      scripts[i] = scripts[i].replace("?", oracleHome).replace('/', File.separatorChar)
                             .replace("{PASSWORD}", generatePassword());
    return scripts;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes common = context.getCommonAttributes();
    StepErrorHandler errHandler = context.getStepErrorHandler();
    // The handler gets its error lists before it is given to the engine, so they apply from the
    // first statement on.
    errHandler.setIgnorableErrors(IGNORABLE_ERRORS);
    errHandler.setFatalErrors(FATAL_ERRORS);
    try
    {
      StepSQLInterface engine = context.getStepSQLInterface();
      // The log name, error handler and spool are all set before the connection is made.
      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSQLErrorHandler(errHandler);
      engine.setSpool(getStepLogFile());
      // Connects as the SYSDBA user in SYSDBA mode, using the password stored for that user in the
      // common attributes.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, common.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      String[] scripts = getScripts(common.getOracleHome());
      for (int i = 0; i < scripts.length; i++)
      {
        Trace.out("Installing " + getName() + ": " + scripts[i]);
        engine.executeScript(scripts[i]);
        // Each script advances progress by an equal integer share; three scripts give 33 each.
        progressByPercentage(100 / scripts.length);
      }
      // Reached only when no script threw: spooling is turned off, and only then is the step
      // marked done.
      engine.spoolOff();
      m_bDone = true;
    }
    catch (SQLFatalErrorException e)
    {
      // Both failure kinds become a StepExecutionException that carries only the original message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    // The log name comes from the lower-cased id, so JSERVER gives jserver.log.
    return m_desc[0].toLowerCase() + ".log";
  }
}
