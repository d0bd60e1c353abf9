package oracle.sysman.emSDK.conf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.util.jdk.FileUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.emSDK.xml.XmlUtil;

/**
 * Utility for registering targets and configuration entries with an EM installation.
 */

public class TargetInstaller
{

  /*
   * Constants for the different decryption levels.
   */
  public static final int DECRYPTLEVEL_90x = 0;
  public static final int DECRYPTLEVEL_400 = 1;
  public static final int DECRYPTLEVEL_401 = 2;

  public static final boolean HIDE_ENCRYPTED_DATA = true;
  public static final boolean DONT_HIDE_ENCRYPTED_DATA = false;

  public static final int CUR_DECRYPTLEVEL = DECRYPTLEVEL_401;
  private static final String ORACLE_HOSTNAME = "ORACLE_HOSTNAME";
  // Override location from system property
  // If specified, we will honour this instead of the location specified on the
  // command line
  private static final String EMLOC_PROP = "emLocOverride";

  /**
   * Environment variables and properties
   **/
  // Name of the ORACLE_HOME property.
  private static final String EM_ORACLE_HOME = "ORACLE_HOME";

  // Use to directly set Current EM_HOME value
  private static final String EM_EMHOME = "EMHOME";

  //Prop specifying the console repository URL
  private static final String REPOS_URL_PROP = "REPOSITORY_URL";

  /**
   * file locations.
   */
  // This is the location of consoleConfig.xml (web app configuration file)
  private static final String CONSOLE_CONFIG_WEBAPP_LOC = "sysman/webapps/emd/WEB-INF/config/consoleConfig.xml";
  // This is the location of the console configuration file
   private static final String CONSOLE_CONFIG_LOC = "sysman/config/emomsintg.xml";
  // This is the location of the console configuration file
   private static final String CONSOLE_CONFIG_SN_LOC = "sysman/config/emiasconsoleintg.xml";

  // This is the location of the iasAdmin properties
  private static final String IAS_ADMIN_PROP_LOC = "sysman/config/iasadmin.properties";
  // This is the location of the targets.xml
  private static final String TARGETS_LOC = "sysman/emd/targets.xml";
  // This is the temp directory location
  private static final String TMP_DIR = System.getProperty("java.io.tmpdir");
  // This is the location of the classpath.lst
  private static final String CLASSPATH_LST_LOC = "sysman/config/classpath.lst";


  // This is what separates two paths
  public static final String CPATH_SEPARATOR = File.pathSeparator;

  public static final String EM_CONFIG_INSTALL_JAR = "emConfigInstall.jar";

  /**
   * Location stuff
   */
  // This is the location of the file that
  // records the current EM location
  private static final String EM_MARKER_FILE = "sysman/config/emloc.properties";
  // What the current Oracle Home is suppose to be.
  private static final String EM_LOC_PROP = "DEFAULT";

  /**
   * List of central agent paths
   */
  private static final String CENTRAL_AGENTS_LIST_LOC = "sysman/emd/centralagents.lst";

  /**
   *  Location to emtgtctl and emctl files
   */
  private static final String EMTGTCTL_EXEC_LOC = "bin/emtgtctl"; // for adding targets to central agent homes
  private static final String EMCTL_EXEC_LOC = "bin/emctl";

  /**
   * The emd.properties file location.
   */
  private static final String EMD_PROPERTIES_LOC = "sysman/config/emd.properties";
  private static final String EMD_PROPERTIES_TZBAK = "sysman/config/emd.properties.tzbak";
  private static final String EMD_SUPPORTED_TZS = "sysman/admin/supportedtzs.lst";
  private static final String EMD_TZ_MAPPINGS = "sysman/admin/tzmappings.lst";
  private static Properties m_emdProps = null;


  /**
   * Bundle stuff. Initialized in the static block below.
   */
  private static ResourceBundle      s_resBundle = null;
  private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance("emSDK.config");

  private static String s_batExtension = "";  // "" for Unix, ".bat" for NT

  private File m_myOracleHome = null;

  // Root tag of targets.xml
  private static final String TARGETS_TAGNAME = "Targets";

  /**
   * Command line actions
   */
  private static final String CONSOLE = "console";
  private static final String CONSOLE_SN = "consolesn";
  private static final String CONSOLE_WEBAPP = "consolewebapp";
  private static final String SET_ACTIVE_EM = "setactiveem";
  private static final String GET_REPOS_URL = "getreposurl";
  private static final String ADMIN = "admin";
  private static final String TARGETS = "targets";
  private static final String ADD_TARGET = "addtarget";
  private static final String ADD_TARGETS = "addtargets";
  private static final String LIST_TARGET = "listtargets";
  private static final String LIST_TARGET_FULLY = "listtargetsfully";
  private static final String REMOVE_TARGET = "deletetarget";
  private static final String UPDATE_TZ = "updateTZ";
  private static final String GET_TZ = "getTZ";
  private static final String RELOAD_TARGETS = "reload";
  private static final String CLASSPATH = "classpath";
  private static final String REGISTER_CENTRAL_AGENT = "registercentralagent";
  private static final String REGISTER_CENTRAL_AGENT_WITH_904 = "regcentralagentwith904";
  private static final String UNREGISTER_CENTRAL_AGENT = "unregistercentralagent";
  private static final String ADD_CENTRAL_AGENT = "addcentralagent";
  private static final String SET_CENTRAL_AGENTS = "setcentralagents";
  private static final String REMOVE_CENTRAL_AGENT = "removecentralagent";
  private static final String LIST_CENTRAL_AGENTS = "listcentralagents";
  private static final String MODIFY_TARGET = "modifytarget";
  private static final String GET_LOCAL_HOST = "getlocalhost";
  private static final String ADD_TARGETS_TO_REPOSITORY = "addTargetsToRepository";

  // used to store try catch code on behalf of clients when loading a class is required
  static Class emConfigMsgClass, stringClass, booleanClass;

  static
  {
    // s_batExtension must be set before any path to emctl or emtgtctl is built, and every static
    // method depends on it.
    if(Platform.getCurPlatform() == Platform.WINDOWS) // win32
    {
      s_batExtension = ".bat";
    }
    org.apache.log4j.Category logCopy;
    logCopy = s_log;
    // A basic console appender at WARN is installed only when the root logger has no appenders, so
    // an existing log4j setup is left alone.
    if(!org.apache.log4j.Category.getRoot().getAllAppenders().hasMoreElements())
    {
     org.apache.log4j.BasicConfigurator.configure();
      org.apache.log4j.Category.getRoot().setPriority(org.apache.log4j.Priority.WARN);
    }
    // The bundle class is loaded by name through loadClass. A missing class becomes a
    // NoClassDefFoundError while the class is initialising.
    s_resBundle = ResourceBundle.getBundle((emConfigMsgClass==null?(emConfigMsgClass=loadClass("oracle.sysman.emSDK.conf.EmConfigMsg")):emConfigMsgClass).getName(), Locale.getDefault());
  }

  /**
   * Default constructor. The installing application needs to set the
   * path to the Oracle Home directory where the agent resides.
   */
  public TargetInstaller() throws java.io.IOException, InvalidOraHomeException
  {
    this(null);
  }

  /**
   * Constructor. The installing application can optionally set the path to the
   * Oracle Home directory where the agent resides.
   *
   * @param  myOraHome Oracle Home to use
   */
  TargetInstaller(String myOraHome) throws java.io.IOException, InvalidOraHomeException
  {
    // Resolution happens before the cache is cleared. The home chosen here does not depend on
    // EMHOME.
    m_myOracleHome = getMyOracleHome(myOraHome);

    // If myOraHome is given, reset the cached system property here
    if(myOraHome != null)
    {
      System.getProperties().remove(EM_EMHOME);
    }
  }

  /**
   * Determine and record the EM Agent Oracle Home for this particular EM install.
   * An EM Agent Oracle Home is determined by looking for a marker file, e.g. emloc.properties.
   * When the user moves to a different EM Agent Oracle Home, the marker file gets updated.
   * @return the File object corresponding to <em Oracle Home>/sysman/config/emloc.properties.
   */
  public static File setActiveEMLocation()
    throws IOException, InvalidOraHomeException, EmOuiException
  {
    return setActiveEMLocation(null);
  }

  /**
   * Determine and record the EM Agent Oracle Home for this particular EM install.
   * An EM Agent Oracle Home is determined by looking for a marker file, e.g. emloc.properties.
   * When the user moves to a different EM Agent Oracle Home, the marker file gets updated.
   * @param   curOraHome If specified, use this as the Oracle Home of the product.
   *                     If not specified use global means of determining the Oracle Home
   * @return the File object corresponding to <em Oracle Home>/sysman/config/emloc.properties.
   */
  public static File setActiveEMLocation(String curOraHome)
    throws IOException, InvalidOraHomeException, EmOuiException
  {
    // Every public entry point takes the global file lock around its work and releases it in
    // finally. Nested public calls, such as copyEMLocFiles from setEmLocPriv, take it again, so
    // the lock must allow that.
    TargetInstaller inst = new TargetInstaller(curOraHome);
    File result = null;

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      result = inst.setActiveEMLocationPriv();
    }
    finally
    {
      fileUnlock();
    }

    return result;
  }

  private File setActiveEMLocationPriv()
    throws IOException, InvalidOraHomeException, EmOuiException
  {
    EmLocationMarker locMarker = new EmLocationMarker(m_myOracleHome);
    return locMarker.setActiveEmLocation();
  }

  /**
   * Copy all EM information from the old EM Agent Oracle Home to a new one.
   * This method is not usually called. It is only called in situations where
   * a second EM installation is done.
   *
   * The following files are copied:
   * 1) targets.xml
   * 2) emomsintg.xml
   * 3) emiasconsoleintg.xml
   * 4) consoleConfig.xml
   * 5) iasadmin.properties
   * 6) classpath.lst
   *
   * @param newLoc  The path to a new EM Agent Oracle Home
   * @param oldLoc  The path to the old EM Agent Oracle Home
   *
   */
  public static void copyEMLocFiles(String newLoc, String oldLoc)
    throws IOException
  {
    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      _copyEMLocFiles(newLoc, oldLoc);
    }
    finally
    {
      fileUnlock();
    }
  }

  /**
   * Returns the actual agent state home.
   */
  public static String getAgentState(String oraHome)
  {
    return getAgentState(oraHome, true);
  }

  /**
   * Returns the actual agent state home.
   */
  private static String getAgentState(String oraHome, boolean checkForCachedValue)
  {
    String agentState = null;

    // Use cached value if any
    if(checkForCachedValue)
    {
      // EMHOME is cached in the system properties for the rest of the JVM. The constructor clears
      // it when an explicit home is given, so that home is resolved afresh.
      agentState = System.getProperty(EM_EMHOME);
      if(agentState != null && agentState.length() != 0)
      {
        return agentState;
      }
    }

    // Without emctl in this home, the Oracle Home itself is taken as the state home, and that
    // choice is cached too.
    File emctlFile = new File(oraHome, EMCTL_EXEC_LOC + s_batExtension);
    if(!emctlFile.exists())
    {
      // Use oracle home
      System.setProperty(EM_EMHOME, oraHome);
      return oraHome;
    }

    // Get command output
    StringBuffer buff = new StringBuffer();
    // Return code
    int retCode;
    String[] cmdarray = {oraHome + "/" + EMCTL_EXEC_LOC + s_batExtension,
                         "getemhome"};
    try
    {
      retCode = Util.runOSCommand(cmdarray, (Util.DataProducer)null, buff);
    }
    catch(IOException e)
    {
      // Use oracle home
      System.setProperty(EM_EMHOME, oraHome);
      return oraHome;
    }

    if(retCode != 0)
    {
      // Use oracle home
      System.setProperty(EM_EMHOME, oraHome);
      return oraHome;
    }

    // Parse out the home
    try
    {
      BufferedReader bf = new BufferedReader(new StringReader(buff.toString()));
      String line = null;
      while((line = bf.readLine()) != null)
      {
        // A line that is exactly "EMHOME" would make substring throw. The catch below turns that
        // into the Oracle Home fallback.
        if(line.startsWith(EM_EMHOME))
        {
          // The line is expected to look like "EMHOME=/state/dir"; the name plus one separator
          // character is skipped. If several lines match, the last one wins.
          agentState = line.substring(EM_EMHOME.length() + 1, line.length());
        }
      }
    }
    catch(Exception e)
    {
      // Use oracle home
      System.setProperty(EM_EMHOME, oraHome);
      return oraHome;
    }

    if(agentState == null || agentState.length() == 0)
    {
      // Use oracle home
      System.setProperty(EM_EMHOME, oraHome);
      return oraHome;
    }

    // Save in cached value
    System.setProperty(EM_EMHOME, agentState);
    return agentState;
  }

  private static void _copyEMLocFiles(String newLoc, String oldLoc)
    throws IOException
  {
    if(newLoc == null || oldLoc == null)
    {
      return;
    }

    File newHome = new File(newLoc);
    File oldHome = new File(oldLoc);
    // Copying a home onto itself would truncate each file before reading it, so identical
    // canonical homes return early.
    if(newHome.getCanonicalFile().equals(oldHome.getCanonicalFile()))
    {
      return;
    }

    String[] names = {TARGETS_LOC,
                      CONSOLE_CONFIG_LOC,
                      CONSOLE_CONFIG_SN_LOC,
                      CONSOLE_CONFIG_WEBAPP_LOC,
                      IAS_ADMIN_PROP_LOC,
                      CLASSPATH_LST_LOC,
    };

    for(int i=0; i<names.length; i++)
    {
      File oldFile = new File(oldHome, names[i]);
      File newFile = new File(newHome, names[i]);
      System.out.println("copy \n\t" + oldFile + "\nto \n\t" + newFile);

      if(oldFile.exists())
      {
        // The destination is created or truncated, and its parent directory must already exist.
        // Missing source files are skipped.
        FileOutputStream fos = new FileOutputStream(newFile);
        try
        {
          FileUtil.appendFile(fos, oldFile, 1024);
        }
        finally
        {
          if(fos != null)
          {
            try
            {
              fos.close();
            }
            catch(IOException e)
            {
              // No-op
            }
          }
        }
      }
    }
  }

  /**
   * EMCTL will call this method.
   * Users should be discouraged from calling this method
   */
  public static void setEmLoc(String newLoc)
    throws IOException
    {
    TargetInstaller inst = null;
    try
    {
      inst = new TargetInstaller(null);
    }
    catch(InvalidOraHomeException iohe)
    {
      // Convert to IO exception
      throw new IOException(iohe.getMessage());
    }

    inst.setEmLocPriv(newLoc);
  }

  private void setEmLocPriv(String newLoc)
    throws IOException
  {
    // This should be the old loc
    String oldLoc = getEmLocPriv();

    // Copy config files
    copyEMLocFiles(newLoc, oldLoc);

    // Write the file
    switch(Platform.getCurPlatform())
    {
      case Platform.HPUX:
      case Platform.LINUX:
      case Platform.TRU64:
      case Platform.SOLARIS:
      case Platform.AIX:
      case Platform.WINDOWS:
        // The marker is always written under this instance's home. A null newLoc removes the
        // DEFAULT key, so the default location applies.
        setLocInFile(m_myOracleHome, EM_MARKER_FILE, newLoc);
        break;

      default:
        // On any other platform, no marker is written and only a message is printed; the call
        // still returns normally.
        System.out.println(getMessage("BAD_PLATFORM"));
        break;
    }
  }

  /**
   * emctl will call this method.
   * This returns the current EM Oracle Home.
   *
   * @return  null  EM Oracle Home could not be determined
   */
  public static String getEmLoc()
  {
    TargetInstaller inst = null;
    try
    {
      inst = new TargetInstaller(null);
    }
    catch(Exception e)
    {
      // Log and return null
      if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        s_log.error(e.getMessage(), e);
      }
      return null;
    }

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        s_log.error(getMessage("NO_LOCK", ioe.getMessage()));
      }
      return null;
    }

    try
    {
      return inst.getEmLocPriv();
    }
    finally
    {
      fileUnlock();
    }
  }

  private String getEmLocPriv()
  {
    // Returns null if the canonical path cannot be determined
    String emLoc = null;
    try
    {
      // The canonical path resolves links and "..", so two spellings of the same home compare
      // equal.
      emLoc = m_myOracleHome.getCanonicalPath();
    }
    catch(IOException ioe)
    {
      if(s_log.isEnabledFor(org.apache.log4j.Priority.WARN))
      {
        s_log.warn("Exception getting oracle home :" + ioe.getMessage());
      }
      emLoc = null;
    }

    return emLoc;
  }

  /**
   * emctl will call this method.
   * Users should be discouraged from calling this method
   * This is equivalent to setEmLoc(null)
   */
  public static void removeEmLoc()
    throws IOException
  {
    setEmLoc(null);
  }

  /**
   * Get Oracle home.  User can pass one or the default will be used. Returned
   * File will point to the base of the effective Oracle home
   *
   * emLocOverride OVERRIDES ALL OTHER INPUTS!!!!
   *
   * @param  myOraHome Oracle Home from which the jar was called.
   * @return File representing the base of the current Oracle Home
   */
  private static File getMyOracleHome(String myOraHome) throws InvalidOraHomeException
  {
    // Check for any override of the location
    String emLocOverride = System.getProperty(EMLOC_PROP);
    // Help us figure out where the location was obtained
    String gotFrom = "argument";

    // Honour the override
    if(emLocOverride != null && emLocOverride.length() > 0)
    {
      myOraHome = emLocOverride;
      gotFrom = EMLOC_PROP;
    }

    // Derive the oracle home if necessary
    boolean checkParent = false;
    if(myOraHome == null || myOraHome.length() == 0)
    {
      myOraHome = System.getProperty(EM_ORACLE_HOME);
      gotFrom = EM_ORACLE_HOME;
    }

    // Derive from the jar name before giving up
    if(myOraHome == null || myOraHome.length() == 0)
    {
      myOraHome = System.getProperty("java.class.path");
      // The class path must be a single entry naming emConfigInstall.jar. Any separator means
      // several entries, and no home is derived from it.
      if(myOraHome == null || myOraHome.length() == 0
          || myOraHome.indexOf(CPATH_SEPARATOR) != -1
          || myOraHome.indexOf(EM_CONFIG_INSTALL_JAR) == -1
        )
      {
        throw new InvalidOraHomeException(getMessage("NO_ORAHOME_INJAR"));
      }
      checkParent = true;
    }

    File oraHomeFile = new File(myOraHome);
    // Existence is checked on the jar or directory path before the parent walk, so a jar path must
    // exist as given.
    if(!oraHomeFile.exists())
    {
      throw new InvalidOraHomeException(getMessage("BAD_ORAHOME", gotFrom, myOraHome));
    }

    if(checkParent)
    {
      // The Oracle Home is two levels above the jar
      if( (oraHomeFile = oraHomeFile.getParentFile()) == null ||
          (oraHomeFile = oraHomeFile.getParentFile()) == null
        )
      {
        throw new InvalidOraHomeException(getMessage("NO_ORAHOME_INJAR"));
      }
    }

    return oraHomeFile;
  }

  private static String getMyOracleHomePath(String emLocOverride)
  throws IOException, InvalidOraHomeException
  {
    String curOraHome = null;
    File oraHomeFile = null;
    // With an override, the string is returned as given, not resolved to a canonical path and not
    // checked for existence.
    if(emLocOverride == null)
    {
      oraHomeFile = getMyOracleHome(null);
    if(oraHomeFile != null)
    {
      curOraHome = oraHomeFile.getCanonicalPath();
    }
    }
    else
    {
      curOraHome = emLocOverride;
    }

  if(curOraHome == null || curOraHome.length() == 0)
  {
    throw new InvalidOraHomeException(getMessage("NO_ORAHOME", EM_ORACLE_HOME, EM_CONFIG_INSTALL_JAR));
  }

    return curOraHome;
  }

  private static void setLocInFile(File oraHome,
                                   String fileName,
                                   String newLoc)
    throws IOException
  {
    // Load all properties
    File file = new File(oraHome, fileName);
    Properties locProps = loadPropsFromFile(file);

    if(newLoc == null)
    {
      // Remove property so the default is used
      locProps.remove(EM_LOC_PROP);
    }
    else
    {
      // Reset the current location
      locProps.setProperty(EM_LOC_PROP, newLoc);
    }

    // Store the new props
    storePropsToFile(file, locProps);
  }

  private static String parseLocFromFile(File oraHome,
                                         String fileName,
                                         String bakFileName)
  {
    String loc = null;
    try
    {
      File locF = new File(oraHome, fileName);
      if(!locF.exists())
      {
        // Try the backup file
        locF = new File(oraHome, bakFileName);
        if(!locF.exists())
        {
          return loc;
        }

        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(getMessage("USING_BACKUP_FILE", bakFileName, fileName));
        }
      }

      Properties locProps = loadPropsFromFile(locF);
      loc = locProps.getProperty(EM_LOC_PROP);
    }
    catch(IOException ioe)
    {
      if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        s_log.error(ioe.getMessage(), ioe);
      }
      loc = null;
    }

    return loc;
  }

  /**
   * Adds a target to the manually edited stored list of targets.
   * No "force" here
   *
   * @param  target The TargetInstance object to be added.
   */
  public static final void addTarget(TargetInstance target)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    addTarget(target, null, false);
  }

  /**
   * Adds a target to the manually edited stored list of targets.
   * No "force" here
   *
   * @param  target   The TargetInstance object to be added.
   * @param  curOraHome Working location.
   */
  public static final void addTarget(TargetInstance target, String curOraHome)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    addTarget(target, curOraHome, false);
  }

  /**
   * Adds a target to the manually edited stored list of targets.
   *
   * @param  target   The TargetInstance object to be added.
   * @param  curOraHome Working location.
   */
  public static final void addTarget(TargetInstance target, String curOraHome, boolean force)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetAdditionException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.addTargetInt(target, force);
    }
    finally
    {
      fileUnlock();
    }
  }

  /**
   * Add target from an XML file.
   *
   * @param  fileLoc Location of the XML file containing XML representation of target.
   */
  public static final void addTargetFromFile(String fileLoc)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    addTargetFromFile(fileLoc, null, false);
  }

  /**
   * Add target from an XML file.
   *
   * @param  fileLoc Location of the XML file containing XML representation of target.
   * @param  curOraHome Working location.
   */
  public static final void addTargetFromFile(String fileLoc, String curOraHome)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    addTargetFromFile(fileLoc, curOraHome, false);
  }

  /**
   * Add target from an XML file.
   *
   * @param  fileLoc Location of the XML file containing XML representation of target.
   * @param  curOraHome Working location.
   */
  public static final void addTargetFromFile(String fileLoc, String curOraHome, boolean force)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    // The file is parsed before the lock is taken, so a bad file fails without contending for the
    // lock.
    TargetInstance target = inst.parseTargetFromFile(fileLoc);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetAdditionException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.addTargetInt(target, force);
    }
    finally
    {
      fileUnlock();
    }
  }

  private void addTargetInt(TargetInstance target, boolean force) throws TargetAdditionException
  {
    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new TargetAdditionException(1,
                                        getMessage("NO_EMLOC"));
    }

    // get agent state home
    String agentState = getAgentState(emLoc);

    File targetsXmlF = new File(agentState, TARGETS_LOC);
    if(!targetsXmlF.exists())
    {
      throw new TargetAdditionException(2,
                                        getMessage("NO_TGTS_FILE", targetsXmlF.getPath()));
    }

    Vector targetList = null;
    try
    {
      targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
    }
    catch(Exception e)
    {
      throw new TargetAdditionException(3,
                                        getMessage("TGT_PARSE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // A new target is appended. An existing one is replaced only with force; otherwise the add
    // fails with reason 4 and targets.xml is left untouched.
    int targetIndx = searchTarget(targetList, target.getType(), target.getName());
    if(targetIndx < 0)
    {
      // Add the target
      target.setManual(true);
      targetList.addElement(target);
    }
    // If forcing overwrite
    else if(force)
    {
      target.setManual(true);
      // Replace the element
      targetList.setElementAt(target, targetIndx);
    }
    else
    {
      throw new TargetAdditionException(4,
                                        getMessage("DUP_TGT",
                                                   target.getType(),
                                                   target.getName(),
                                                   targetsXmlF.getPath()));
    }

    try
    {
      saveTargetsXml(targetList, targetsXmlF);
    }
    catch(Exception e)
    {
      throw new TargetAdditionException(5,
                                        getMessage("TGT_SAVE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // delete any currently existing targets (in central agent homes) first
    try
    {
      if(targetIndx >= 0)
      {
        deleteTargetFromCentralHomes(agentState, target.getType(), target.getName());
      }
    }
    catch(Exception e)
    {
      throw new TargetAdditionException(8,
                                        e.getMessage());
    }


    // add to central agent homes (if any)
    addTargetToCentralHomes(agentState, target);
  }

  /**
   * Modify a target in the existing target list.
   *
   * @param  target The TargetInstance object to be modified.
   */
  public static final void modifyTarget(TargetInstance target)
    throws TargetModificationException, InvalidOraHomeException, IOException
  {
    modifyTarget(target, null);
  }

  /**
   * Modify a target from a target XML file.
   *
   * @param  fileLoc Location of the XML file containing XML representation of target.
   */
  public static final void modifyTargetFromFile(String fileLoc)
    throws TargetModificationException, InvalidOraHomeException, IOException
  {
    modifyTargetFromFile(fileLoc, null);
  }

  /**
   * Modify a target in the existing target list.
   *
   * @param  target     The TargetInstance object to be modified.
   * @param  curOraHome Working location.
   */
  public static final void modifyTarget(TargetInstance target, String curOraHome)
    throws TargetModificationException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetModificationException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.modifyTargetInt(target);
    }
    finally
    {
      fileUnlock();
    }
  }

  /**
   * Modify target from an XML file.
   *
   * @param  fileLoc Location of the XML file containing XML representation of target.
   * @param  curOraHome Working location.
   */
  public static final void modifyTargetFromFile(String fileLoc, String curOraHome)
    throws TargetModificationException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    TargetInstance target = inst.parseTargetFromFile(fileLoc);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetModificationException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.modifyTargetInt(target);
    }
    finally
    {
      fileUnlock();
    }

  }

  private void modifyTargetInt(TargetInstance target) throws TargetModificationException
  {
    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new TargetModificationException(1,
                                        getMessage("NO_EMLOC"));
    }

    String agentState = getAgentState(emLoc);

    File targetsXmlF = new File(agentState, TARGETS_LOC);
    if(!targetsXmlF.exists())
    {
      throw new TargetModificationException(2,
                                        getMessage("NO_TGTS_FILE", targetsXmlF.getPath()));
    }

    Vector targetList = null;
    try
    {
      targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
    }
    catch(Exception e)
    {
      throw new TargetModificationException(3,
                                        getMessage("TGT_PARSE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // Find index of the target to be modified
    int indx = searchTarget(targetList, target.getType(), target.getName());
    if(indx < 0)
    {
      // Target was not found, modification cannot go on!
      throw new TargetModificationException(14,
                                        getMessage("TGT_ABSENT",
                                                   target.getType(),
                                                   target.getName(),
                                                   targetsXmlF.getPath()));
    }

    target.setManual(true);
    // Replace the element
    targetList.setElementAt(target, indx);

    try
    {
      saveTargetsXml(targetList, targetsXmlF);
    }
    catch(Exception e)
    {
      throw new TargetModificationException(5,
                                        getMessage("TGT_SAVE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    try
    {
      // delete any currently existing targets (in central agent homes) first
      deleteTargetFromCentralHomes(agentState, target.getType(), target.getName());

      // add to central agent homes
      addTargetToCentralHomes(agentState, target);
    }
    catch(Exception e)
    {
      throw new TargetModificationException(8,
                                        e.getMessage());
    }
  }

  ///////////////////////////////////////////////////////
  //////////        Central Agent Changes          //////
  //////////////////////////////////////////////////////

  /**
   * Adds the target to all central agent homes listed for this agent.
   */
  private void addTargetToCentralHomes(String agentState, TargetInstance target)
    throws TargetAdditionException
  {
    File centralAgentsListF = new File(agentState, CENTRAL_AGENTS_LIST_LOC);
    if(!centralAgentsListF.exists())
    {
      return;
    }

    int numCurrCentralHomes = 0;
    try
    {
      Vector currentCentralAgents = parseCentralAgentsListPriv(centralAgentsListF);
      // The push-status vector can be shorter than the path vector. The loop indexes it by the
      // path count, and any resulting error is wrapped as reason 8.
      Vector centralAgentsPushStatus = getCentralAgentsPushStatusAndID(centralAgentsListF);
      if(currentCentralAgents != null)
      {
        numCurrCentralHomes = currentCentralAgents.size();
      }

      TargetInstance pushSafeVersion = null;
      for(int i = 0; i < numCurrCentralHomes; i++)
      {
        StringTokenizer st = null;
        boolean isSafePush = false;
        String uid = null;
        // Both vectors are read from the same file with the same skip rules, so index i in the
        // push-status vector lines up with index i in the paths vector.
        String centEntry = (String)centralAgentsPushStatus.elementAt(i);
        // An entry that did not have exactly three '|' fields is stored as "", and that central
        // home is skipped, so no target is pushed to it.
        if(!centEntry.equals(""))
        {
          //the elements in this vector are on the form 'isSafePush|parentID'
          st = new StringTokenizer(centEntry, "|");
          if(st.countTokens() == 2)
          {
            isSafePush = Boolean.valueOf(st.nextToken()).booleanValue();
            uid = st.nextToken();
            // These parent fields are set on the original target before it is cloned, so the safe
            // copy carries the same parent ID and homes.
            target.setParentAgentHomeID(uid);
            //set the optional parent oracle home value in the target prior to
            //promoting the target
            String emLoc = getEmLocPriv();
            target.setParentOracleHome(emLoc);
            target.setParentAgentHome(agentState);
            if(isSafePush)
            {
              // The stripped copy is made once and reused for every safe-push home. It is a clone,
              // so removing its encrypted properties leaves the caller's target unchanged.
              if(pushSafeVersion == null)
              {
                //we have not yet made a deep copy w/o the encrypted data so make one
                pushSafeVersion = (TargetInstance)target.clone();

                //remove the encrypted properties from the copy before pushing it
                TargetProperties tps = pushSafeVersion.getProperties();
                Enumeration encryptedProps = tps.encryptedElements();
                while(encryptedProps.hasMoreElements())
                {
                  TargetProperty etp = (TargetProperty)encryptedProps.nextElement();
                  tps.removeProperty(etp.getName());
                }
                pushSafeVersion.setProperties(tps);
              }
              addSingleTargetToCentralHome((String)currentCentralAgents.elementAt(i), pushSafeVersion, agentState);
            }
            else
            {
              addSingleTargetToCentralHome((String)currentCentralAgents.elementAt(i), target, agentState);
            }
          }
        }
      }
    }
    catch(Exception e)
    {
      throw new TargetAdditionException(8,
                                        getMessage("CMDEXEC_FAILED",
                                                   centralAgentsListF.getPath(),
                                                   e.getMessage()));
    }

  }


  /**
   * Helper method to delete target from central agent homes
   */
  private void deleteTargetFromCentralHomes(String agentState,
                                            String tType,
                                            String tName)
    throws TargetDeletionException
  {
    File centralAgentsListF = new File(agentState, CENTRAL_AGENTS_LIST_LOC);
    if(centralAgentsListF.exists())
    {
      int numCurrCentralHomes = 0;
      try
      {
        Vector currentCentralAgents = parseCentralAgentsListPriv(centralAgentsListF);
        if(currentCentralAgents != null)
        {
          numCurrCentralHomes = currentCentralAgents.size();
        }
        for(int i = 0; i < numCurrCentralHomes; i++)
        {
          deleteSingleTargetFromCentralHomePriv((String)currentCentralAgents.elementAt(i), agentState, tType, tName);
        }
      }
      catch(IOException e)
      {
        throw new TargetDeletionException(8,
                                          getMessage("CMDEXEC_FAILED",
                                                     centralAgentsListF.getPath(),
                                                     e.getMessage()));
      }
    }
  }


  private void addTargetInt(Vector targetListToAdd, boolean force) throws TargetAdditionException
  {
    if(targetListToAdd == null)
    {
      return;
    }

    TargetInstance target = null;

    String agentState = null;

    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new TargetAdditionException(1,
                                        getMessage("NO_EMLOC"));
    }

    agentState = getAgentState(emLoc);

    File targetsXmlF = new File(agentState, TARGETS_LOC);
    if(!targetsXmlF.exists())
    {
      throw new TargetAdditionException(2,
                                        getMessage("NO_TGTS_FILE", targetsXmlF.getPath()));
    }

    Vector targetList = null;
    try
    {
      targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
    }
    catch(Exception e)
    {
      throw new TargetAdditionException(3,
                                        getMessage("TGT_PARSE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // Check for duplicates
    ArrayList targetsToRemove = new ArrayList(); // List of target instances that we had to remove
    Vector addedTargets = new Vector(); // List of target instances added to targets.xml by this call
    int indx;
    String tName;
    String tType;
    // Duplicates are checked against the whole list before anything is added
    int listLength = targetListToAdd.size();
    for(int tgtIdx = 0; tgtIdx < listLength; tgtIdx++)
    {
      target = (TargetInstance)targetListToAdd.elementAt(tgtIdx);
      tName = target.getName();
      tType = target.getType();
      indx = searchTarget(targetList, tType, tName);
      if(indx >= 0)
      {
        // For duplicates if forcing overwrite
        if(force)
        {
          targetList.removeElementAt(indx);
          targetsToRemove.add(target);
          // Central agent homes are cleaned up after saving
        }
      }
    }

    // Now update the whole list in one shot
    for(int tgtIdx = 0; tgtIdx < listLength; tgtIdx++)
    {
      target = (TargetInstance)targetListToAdd.elementAt(tgtIdx);
      // Add non-duplicates now
      if(!targetExists(targetList, target))
      {
        target.setManual(true);
        targetList.addElement(target);
        addedTargets.addElement(target);
      }
    }

    try
    {
      saveTargetsXml(targetList, targetsXmlF);
    }
    catch(Exception e)
    {
      throw new TargetAdditionException(5,
                                        getMessage("TGT_SAVE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // Delete all targets that had duplicates that we removed
    listLength = targetsToRemove.size();
    for(int tgtIdx = 0; tgtIdx < listLength; tgtIdx++)
    {
      target = (TargetInstance)targetsToRemove.get(tgtIdx);
      // delete any currently existing targets (in central agent homes) first
      try
      {
        deleteTargetFromCentralHomes(agentState, target.getType(), target.getName());
      }
      catch(Exception e)
      {
        throw new TargetAdditionException(8,
                                          e.getMessage());
      }
    }

    // add to central agent homes (if any)
    listLength = addedTargets.size();
    for(int targetIdx = 0; targetIdx < listLength; targetIdx++)
    {
      target = (TargetInstance)addedTargets.elementAt(targetIdx);
      addTargetToCentralHomes(agentState, target);
    }
  }

  /**
   * Reads a target from a file.
   *
   * @param  targetFileLoc path to the file storing the target.
   */
  private TargetInstance parseTargetFromFile(String targetFileLoc) throws IOException
  {
    FileInputStream fis = null;
    TargetInstance target = null;
    try
    {
      fis = new FileInputStream(targetFileLoc);
      TargetsHandler tgtsHdlr = new TargetsHandler();
      org.xml.sax.InputSource is = new org.xml.sax.InputSource(fis);

      org.xml.sax.XMLReader rdr = XmlUtil.createXMLReader(new File(targetFileLoc));
      rdr.setContentHandler(tgtsHdlr);
      rdr.parse(is);

      // This should have just one target
      Hashtable parsedObjs = tgtsHdlr.getParsedObjects();
      // Only the object stored under "Target" is used. A file holding several targets yields the
      // handler's choice for that key.
      target = (TargetInstance)parsedObjs.get("Target");
    }
    catch(Exception e)
    {
      throw new IOException(getMessage("TGT_PARSE_ERR", targetFileLoc, e.getMessage()));
    }
    finally
    {
      if(fis != null)
      {
        try
        {
          fis.close();
        }
        catch(Exception e)
        {
          if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          {
            s_log.error(e.getMessage(), e);
          }
        }
      }
    }

    if(target == null)
    {
      throw new IOException(getMessage("NO_TARGET", targetFileLoc));
    }

    return target;
  }

  /**
   * Add targets from an XML file.
   *
   * @param File xmlFileToAdd  target config xml file
   * @param String emLocOverride Agent Home
   */
  public static void addFileToTargetsXml(File xmlFileToAdd, String emLocOverride)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    addFileToTargetsXml(xmlFileToAdd, emLocOverride, false);
  }

  /**
   * Add targets from an XML file.
   *
   * @param File xmlFileToAdd  target config xml file
   * @param String emLocOverride Agent Home
   */
  public static void addFileToTargetsXml(File xmlFileToAdd, String emLocOverride, boolean force)
    throws TargetAdditionException, InvalidOraHomeException, IOException
  {
    if(!xmlFileToAdd.exists())
    {
      throw new TargetAdditionException(2,
                                        getMessage("NO_TGTS_FILE", xmlFileToAdd.getPath()));
    }

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetAdditionException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {

      Vector targetList = null;
      // The instance is built inside the lock here, unlike the single-target add, which builds it
      // first.
      TargetInstaller tinst = new TargetInstaller(emLocOverride);


      try
      {
        targetList = tinst.parseTargetsXml(xmlFileToAdd, HIDE_ENCRYPTED_DATA);
      }
      catch(Exception e)
      {
        throw new TargetAdditionException(3,
                                          getMessage("TGT_PARSE_ERR", xmlFileToAdd.getPath(), e.getMessage()));
      }

      // No targets in the file then  return
      if(targetList == null || targetList.size() == 0)
      {
        return;
      }

      tinst.addTargetInt(targetList, force);
    }
    finally
    {
      fileUnlock();
    }
  }

  /**
   * Lists targets of given target type from all targets that were manually registered.
   *
   * @param  tType Target type. null to list all targets.
   */
  public static final TargetInstance[] listTargets(String tType, int decryptLevel)
    throws TargetListException, InvalidOraHomeException, IOException
  {
    // Hide encrypted data only for DECRYPTLEVEL_400.
    if(decryptLevel == DECRYPTLEVEL_400)
    {
      return listTargets(tType, (String)null, true);
    }
    else
    {
      //return the targets with the decrypted data
      return listTargets(tType, (String)null, false);
    }
  }

  /**
   * Lists targets of given target type from all targets that were manually registered.
   *
   * @param  tType Target type. null to list all targets.
   */
  public static final TargetInstance[] listTargets(String tType)
    throws TargetListException, InvalidOraHomeException, IOException
  {
    return listTargets(tType, (String)null);
  }

  /**
   * Lists targets of given target type from all targets that were manually registered.
   *
   * @param  tType Target type. null to list all targets.
   * @param   curOraHome Working location.
   */
  public static final TargetInstance[] listTargets(String tType, String curOraHome)
    throws TargetListException, InvalidOraHomeException, IOException
  {
    return listTargets(tType, curOraHome, HIDE_ENCRYPTED_DATA);
  }

  /**
   * Lists targets of given target type from all targets that were manually registered.
   *
   * @param  tType Target type. null to list all targets.
   * @param   curOraHome Working location.
   */
  public static final TargetInstance[] listTargets(String tType, String curOraHome, boolean hideEncryptedData)
    throws TargetListException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);
    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetListException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      return inst.listAllTargets(tType, hideEncryptedData);
    }
    finally
    {
      fileUnlock();
    }
  }

  private TargetInstance[] listAllTargets(String tType, boolean hideEncryptedData) throws TargetListException
  {
    TargetInstance[] targetsArray = null;

    String agentState = null;

    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new TargetListException(1,
                                    getMessage("NO_EMLOC"));
    }

    agentState = getAgentState(emLoc);

    File targetsXmlF = new File(agentState, TARGETS_LOC);
    if(!targetsXmlF.exists())
    {
      throw new TargetListException(2,
                                    getMessage("NO_TGTS_FILE", targetsXmlF.getPath()));
    }

    Vector targetList = null;
    try
    {
      targetList = parseTargetsXml(targetsXmlF, hideEncryptedData);
    }
    catch(Exception e)
    {
      throw new TargetListException(3,
                                    getMessage("TGT_PARSE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // A parse that yields no list gives an empty array, never null.
    if(targetList == null)
    {
      targetsArray = new TargetInstance[0];
      return targetsArray;
    }

    //No target type is specified return all targets
    if(tType == null)
    {
      targetsArray = new TargetInstance[targetList.size()];
      targetList.toArray(targetsArray);
      return targetsArray;
    }

    // Target type provided get specifc targets
    int numTgts = targetList.size();
    Vector targets = new Vector();
    TargetInstance tgtInstance;
    int numTypeTgts = 0;
    for(int iter = 0; iter < numTgts; iter++)
    {
      tgtInstance = (TargetInstance)targetList.elementAt(iter);
      // The type filter ignores case, unlike searchTarget.
      if(tType.equalsIgnoreCase(tgtInstance.getType()))
      {
        targets.addElement(tgtInstance);
      }
    }

    targetsArray = new TargetInstance[targets.size()];
    targets.toArray(targetsArray);

    return targetsArray;
  }

  /**
   * Deletes a target from the list of manually registered targets.
   *
   * @param  tType Target type.
   * @param  tName name of the target.
   */
  public static final void deleteTarget(String tType, String tName)
    throws TargetDeletionException, InvalidOraHomeException, IOException
  {
    deleteTarget(tType, tName, (String)null);
  }

  /**
   * Deletes a target from the list of manually registered targets.
   *
   * @param  tType Target type.
   * @param  tName name of the target.
   * @param   curOraHome Working location.
   */
  public static final void deleteTarget(String tType, String tName, String curOraHome)
    throws TargetDeletionException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);
    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetDeletionException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.deleteTargetInt(tType, tName);
    }
    finally
    {
      fileUnlock();
    }
  }

  private void deleteTargetInt(String tType, String tName) throws TargetDeletionException
  {
    String emLoc = getEmLocPriv();
    String agentState = null;
    if(emLoc == null)
    {
      throw new TargetDeletionException(1,
                                        getMessage("NO_EMLOC"));
    }

    agentState = getAgentState(emLoc);

    File targetsXmlF = new File(agentState, TARGETS_LOC);
    if(!targetsXmlF.exists())
    {
      throw new TargetDeletionException(2,
                                        getMessage("NO_TGTS_FILE", targetsXmlF.getPath()));
    }

    Vector targetList = null;
    try
    {
      targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
    }
    catch(Exception e)
    {
      throw new TargetDeletionException(3,
                                        getMessage("TGT_PARSE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    int indx = searchTarget(targetList, tType, tName);
    if(indx < 0)
    {
      throw new TargetDeletionException(4,
                                        getMessage("TGT_ABSENT", tType, tName, targetsXmlF.getPath()));
    }

    TargetInstance tToRemove = (TargetInstance)targetList.elementAt(indx);

    // Remove the target and any composites left without members
    removeCompositeTarget(targetList, indx);
    collapseTargets(targetList);

    try
    {
      saveTargetsXml(targetList, targetsXmlF);
    }
    catch(Exception e)
    {
      throw new TargetDeletionException(5,
                                        getMessage("TGT_SAVE_ERR", targetsXmlF.getPath(), e.getMessage()));
    }

    // delete target from central agent homes
    deleteTargetFromCentralHomes(agentState, tType, tName);

  } // deleteTargetInt

  private int searchTarget(Vector targetList, String tType, String tName)
  {
    // find our target now
    int numTgts = (targetList != null ? targetList.size() : 0);
    TargetInstance tgtI = null;
    for(int iter = 0; iter < numTgts; iter++)
    {
      tgtI = (TargetInstance)targetList.elementAt(iter);
      // Matching is exact and case-sensitive on both name and type. listAllTargets, by contrast,
      // filters type without regard to case.
      if(tgtI.getName().equals(tName) && tgtI.getType().equals(tType))
      {
        return iter;
      }
    }

    return -1;
  }

  private static void collapseTargets(Vector targetList)
  {
    collapse(targetList);
  }

  // Process the collection and delete all null elements.
  private static void collapse(Collection colltn)
  {
    if(colltn == null)
    {
      return;
    }

    Iterator iter = colltn.iterator();
    while(iter.hasNext())
    {
      if(iter.next() == null)
      {
        iter.remove();
      }
    }
  }

  private void removeCompositeTarget(Vector targetList, int targetIndx)
  {
    TargetInstance target = (TargetInstance)targetList.elementAt(targetIndx);
    if(target == null)
    {
      return;
    }

    String tName = target.getName();
    String tType = target.getType();

    // Blow away the target
    int tListSize = targetList.size();
    // The slot is set to null rather than removed, so every index held by callers and by the
    // recursion stays valid. collapseTargets later removes the nulls.
    targetList.set(targetIndx, null);

    // now see if this target occurs in lists of other targets, as an element of their
    // composite property object
    TargetInstance tgtI;
    for(int t = 0; t < tListSize; t++)
    {
      tgtI = (TargetInstance)targetList.elementAt(t);
      if(tgtI == null)
      {
        // Skip a target that has already been removed
        continue;
      }

      // Get memberships
      Vector compMembs = tgtI.getMemberships();
      if(compMembs == null)
      {
        continue;
      }

      int compMembSize = compMembs.size();
      for(int m = 0; m < compMembSize; m++)
      {
        CompositeTarget compTgt = (CompositeTarget)compMembs.elementAt(m);
        String compName = compTgt.getName();
        String compType = compTgt.getType();
        if(compName.equals(tName) && compType.equals(tType))
        {
          // Remove this membership
          compMembs.remove(m);
          // When a composite loses its last member it is removed recursively, so a chain of
          // composites that each become empty is removed in full.
          if(compMembs.size() == 0)
          {
            // If after removal we have a composite with no members,
            // delete this composite too...
            removeCompositeTarget(targetList, t);
          }
          // Only the first matching membership per target is removed, and the loop stops there, so
          // the shifted indexes after remove(m) are never visited.
          break;
        }
      }
    }
  }


  private Vector parseTargetsXml(File targetsXmlF, boolean hideEncryptedData) throws Exception
  {
    FileInputStream fis = new FileInputStream(targetsXmlF);
    Vector targetsList = null;

    String emLoc = getEmLocPriv();

    try
    {
      TargetsHandler tgtsHdlr = new TargetsHandler();

      // We don't want to encrypt nor decrypt the encrypted properties at this time.
      // By doing so we remove the risk of double encryption during the parsing of
      // the XML file.
      if(hideEncryptedData)
      {
        // Reading with encryption off keeps encrypted values in their stored form. Re-saving them
        // with encryption on then does not encrypt them a second time.
        tgtsHdlr.setAutoEncrypt(false, null);
      }
      else
      {
        // The version value is discarded. The call loads and caches emd.properties before the seed
        // is read.
        getAgentVersion(emLoc);
        String encryptionKey = getAgentSeed(emLoc);

        tgtsHdlr.setAutoEncrypt(true, encryptionKey);
      }

      org.xml.sax.InputSource is = new org.xml.sax.InputSource(fis);
      org.xml.sax.XMLReader rdr = XmlUtil.createXMLReader(targetsXmlF);
      rdr.setContentHandler(tgtsHdlr);
      rdr.parse(is);

      targetsList = tgtsHdlr.getTargets();
    }
    finally
    {
      try
      {
        fis.close();
      }
      catch(Exception e)
      {
        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(e.getMessage(), e);
        }
      }
    }

    return targetsList;
  }

  private boolean targetExists(Vector targets, TargetInstance target)
  {
    if(target == null)
    {
      return false;
    }
    String tgtName = target.getName();
    String tgtType = target.getType();

    return (searchTarget(targets, tgtType, tgtName) >= 0);
  }

  private void saveTargetsXml(Vector targets, File targetsXmlF) throws IOException
  {
    // The list is written to targets.xml.bak and renamed over targets.xml only if writing
    // succeeded. A failed write leaves the original file intact.
    File bakFile = new File(targetsXmlF.getPath() + ".bak");
    XmlPrintWriter pw = new XmlPrintWriter(new FileOutputStream(bakFile), true);
    String curOraHome = getEmLocPriv();
    String agentState = getAgentState(curOraHome);

    try
    {
      writeTargets(targets, pw, false, agentState);
    }
    finally
    {
      pw.close();
    }

    // checkError is read after close, which covers errors raised while flushing on close.
    if(pw.checkError())
    {
      throw new IOException(getMessage("FILE_NOT_WRITEABLE", bakFile.getPath()));
    }

    fileRename(bakFile, targetsXmlF);
  }

  private static void dumpTargetsXml(Vector targets, String destLoc) throws IOException
  {
    XmlPrintWriter pw = new XmlPrintWriter(System.out, true);
    // The cached EMHOME is bypassed, so destLoc's own state home is resolved even after this run
    // cached one for another home.
    String destState = getAgentState(destLoc, false);
    if(writeTargets(targets, pw, false, destState))
    {
      throw new IOException(getMessage("FILE_NOT_WRITEABLE", "stdout"));
    }
  }

  // Will dump out the targets to the XmlPrintWriter
  // Setup the encryption, if any.
  // Returns true if there was an error writing the targets and false otherwise
  private static boolean writeTargets(Vector targets, XmlPrintWriter pw, boolean dontEncrypt, String emLoc)
    throws IOException
  {
    // The encryption key is read fresh from the destination's emd.properties on every write, not
    // from the m_emdProps cache, so a dump to another home uses that home's seed.
    if(emLoc != null)
    {
      // Pushing/Persisting to disk =>Do encryption
      TargetProperty.setEncryptionKey(getAgentSeedNoCache(emLoc));
    }

    // Set encryption only if !dontEncrypt
    pw.setDontEncrypt(dontEncrypt);

    // Push the targets.xml "Targets" tag first
    pw.startTag(TARGETS_TAGNAME);
    pw.println();
    pw.printXml(targets);
    pw.endTag(TARGETS_TAGNAME);
    pw.flush();

    return pw.checkError();
  }

  /**
   * Configure EM Console to register agent's managed targets.
   *
   * @param  configEntryFile file containing all the new XmlPrintable elements
   *                         to be added to consoleConfig.
   */
  public static void addToConsoleConfig(String configEntriesFile)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    addToConsoleConfig(configEntriesFile,
                       CONSOLE_CONFIG_LOC,
                        (short)0,
                       null);
  }

  /**
   * Configure EM Console to register agent's managed targets.
   *
   * @param  configEntryFile file containing all the new XmlPrintable elements
   *                         to be added to consoleConfig.
   * @param   curOraHome Working location.
   */
  public static void addToConsoleConfig(String configEntriesFile, String curOraHome)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    addToConsoleConfig(configEntriesFile,
                       CONSOLE_CONFIG_LOC,
                       (short)0,
                       curOraHome
                      );
  }

 /**
   * Configure EM Console to register agent's managed targets.
   *
   * @param  configEntryFile file containing all the new XmlPrintable elements
   *                         to be added to consoleConfig.
   */
  public static void addToConsoleConfigSN(String configEntriesFile)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    addToConsoleConfig(configEntriesFile,
                       CONSOLE_CONFIG_SN_LOC,
                        (short)1,
                       null);
  }

  /**
   * Configure EM Console to register agent's managed targets.
   *
   * @param  configEntryFile file containing all the new XmlPrintable elements
   *                         to be added to consoleConfig.
   * @param   curOraHome Working location.
   */
  public static void addToConsoleConfigSN(String configEntriesFile, String curOraHome)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    addToConsoleConfig(configEntriesFile,
                       CONSOLE_CONFIG_SN_LOC,
                       (short)1,
                       curOraHome
                      );
  }

  /**
   * Configure EM Console to register agent's managed targets.
   *
   * @param  configEntryFile file containing all the new XmlPrintable elements
   *                         to be added to consoleConfig.
   */
  public static void addToConsoleConfigWebapp(String configEntriesFile)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    addToConsoleConfig(configEntriesFile,
                       CONSOLE_CONFIG_WEBAPP_LOC,
                        (short)2,
                       null);
  }

  /**
   * Configure EM Console to register agent's managed targets.
   *
   * @param  configEntryFile file containing all the new XmlPrintable elements
   *                         to be added to consoleConfig.
   * @param   curOraHome Working location.
   */
  public static void addToConsoleConfigWebapp(String configEntriesFile, String curOraHome)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    addToConsoleConfig(configEntriesFile,
                       CONSOLE_CONFIG_WEBAPP_LOC,
                        (short)2,
                       curOraHome
                      );
  }

  private static void addToConsoleConfig(String configEntriesFile, String ccFile, short fileId, String curOraHome)
    throws ConsoleConfigException, IOException, InvalidOraHomeException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);
    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.addToConsoleConfigPriv(configEntriesFile, ccFile, fileId);
    }
    finally
    {
      fileUnlock();
    }
  }

  private void addToConsoleConfigPriv(String configEntriesFile, String ccFile, short fileId)
    throws ConsoleConfigException, IOException
  {
    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new FileNotFoundException(getMessage("NO_EMLOC"));
    }

    File confFile = new File(emLoc, ccFile);
    if(!confFile.exists())
    {
      throw new FileNotFoundException(getMessage("NO_CONFIG_FILE", confFile.getPath()));
    }

    // get the file to add
    File addFile = new File(configEntriesFile);
    if(!addFile.exists())
    {
      throw new FileNotFoundException(getMessage("FILE_NOT_FOUND", addFile.getPath()));
    }

    ConsoleConfigEditor ccEdit = new ConsoleConfigEditor();
    ccEdit.mergeToConsoleConfig(confFile, addFile, fileId);
  }

  /**
   * Put all entries from a given file into the iasAdmin.properties file.
   *
   * @param  fileLoc Path to the file containing iasAdmin configuration entries.
   */
  public static final void addToAdminFromFile(String fileLoc)
    throws AdminException, IOException, InvalidOraHomeException
  {
    addToAdminFromFile(fileLoc, (String)null);
  }

  /**
   * Put all entries from a given file into the iasAdmin.properties file.
   *
   * @param  fileLoc Path to the file containing iasAdmin configuration entries.
   * @param   curOraHome Working location.
   */
  public static final void addToAdminFromFile(String fileLoc, String curOraHome)
    throws AdminException, IOException, InvalidOraHomeException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.addToAdminFromFilePriv(fileLoc);
    }
    finally
    {
      fileUnlock();
    }
  }

  private final void addToAdminFromFilePriv(String fileLoc)
    throws AdminException, IOException
  {
    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new FileNotFoundException(getMessage("NO_EMLOC"));
    }

    File adminFile = new File(emLoc, IAS_ADMIN_PROP_LOC);
    if(!adminFile.exists())
    {
      throw new FileNotFoundException(getMessage("NO_ADMIN_FILE", adminFile.getPath()));
    }

    Hashtable newAdminEntries = new Hashtable();
    Vector newAdminEntryKeys = parseAdminFile(fileLoc, newAdminEntries);
    insertAdminEntries(adminFile, newAdminEntryKeys, newAdminEntries);
  }


  private static final String ADMIN_FILE_COMMENT = "#";
  private static final String ADMIN_ENTRY_DELIM = "=";
  private Vector parseAdminFile(String adminFile, Hashtable entries)
    throws AdminException, IOException
  {
    BufferedReader br = new BufferedReader(new FileReader(adminFile));
    Vector keys = new Vector();
    String str = null;

    try
    {
      while((str = br.readLine()) != null)
      {
        // First strip off the comments
        int i = str.indexOf(ADMIN_FILE_COMMENT);
        if(i >= 0)
        {
          str = str.substring(0, i);
        }

        // Trim the entry now
        str = str.trim();

        // Skip if it is a whitespace line
        if(str.length() == 0)
        {
          continue;
        }

        i = str.indexOf(ADMIN_ENTRY_DELIM);
        // A line without '=', or one that starts with '=' and so has an empty key, is rejected
        // with the whole update.
        if(i <= 0)
        {
          // It is not allowed to have a line that is not a comment and not the delimiter
          throw new AdminException(getMessage("INVALID_ENTRY", str, adminFile));
        }

        // Trim the entry name and value
        String key = str.substring(0, i).trim();
        String value = str.substring(i + ADMIN_ENTRY_DELIM.length()).trim();

        // Put the entry name and value into the return structs
        if(entries.put(key, value) != null)
        {
          // It is dissallowed to have duplicate entries
          throw new AdminException(getMessage("DUPLICATE_ENTRY", str, adminFile));
        }
        keys.add(key);
      }
    }
    finally
    {
      try
      {
        br.close();
      }
      catch(IOException e)
      {
        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(e.getMessage(), e);
        }
      }
    }

    return keys;
  }

  private void insertAdminEntries(File adminFile, Vector entryKeys, Hashtable newEntries)
    throws AdminException, IOException
  {
    File tempFile = new File(adminFile.getAbsolutePath() + ".bak");
    String str = null;
    String newl = System.getProperty("line.separator");
    BufferedWriter bw = new BufferedWriter(new FileWriter(tempFile));
    BufferedReader br = null;
    IOException ioe = null;

    try
    {
      br = new BufferedReader(new FileReader(adminFile));
      try
      {
        while((str = br.readLine()) != null)
        {
          // Just write the line
          bw.write(str + newl);

          // First strip off the comments
          int i = str.indexOf(ADMIN_FILE_COMMENT);
          if(i >= 0)
          {
            str = str.substring(0, i);
          }

          // Trim the entry now
          str = str.trim();

          // Skip if it is a whitespace line
          if(str.length() == 0)
          {
            continue;
          }

          i = str.indexOf(ADMIN_ENTRY_DELIM);
          // An invalid line in the existing admin file aborts the update. The .bak file is left
          // behind and the original is not replaced.
          if(i <= 0)
          {
            // It is not allowed to have a line that is not a comment and not the delimiter
            throw new AdminException(getMessage("INVALID_ENTRY", str, adminFile.getPath()));
          }

          // Trim the entry name and value
          String key = str.substring(0, i).trim();
          String value = (String)newEntries.get(key);
          // This key will be duplicated if we don't remove is now
          if(value != null)
          {
            newEntries.remove(key);
          }
        }
      }
      finally
      {
        try
        {
          br.close();
        }
        catch(IOException e)
        {
          if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          {
            s_log.error(e.getMessage(), e);
          }
        }
      }

      // At this point, any entries left in the newEntries hashtable should be added in the
      // order of the entryKeys
      for(int i = 0; i < entryKeys.size(); i++)
      {
        String key = (String)entryKeys.get(i);
        String value = (String)newEntries.get(key);
        // Keys already present in the file were removed above
        if(value != null)
        {
          bw.write(key + ADMIN_ENTRY_DELIM + value + newl);
        }
      }
    }
    finally
    {
      try
      {
        bw.close();
      }
      catch(IOException e)
      {
        ioe = e;
        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(e.getMessage(), e);
        }
      }
    }

    // If there was an error, throw that exception
    if(ioe != null)
    {
      throw ioe;
    }

    // The original file is replaced only after the temp file has closed without error.
    fileRename(tempFile, adminFile);
  }

  /**
   * Append given jar name into the classpath.lst file
   *
   * @param  jarName Jar name to add
   */
  public static final void addToClasspathLst(String jarName)
    throws ClasspathLstException, FileNotFoundException, IOException, InvalidOraHomeException
  {
    addToClasspathLst(jarName, (String)null);
  }

  /**
   * Append given jar name into the classpath.lst file
   *
   * @param  jarName Jar name to add
   * @param   curOraHome Working location.
   */
  public static final void addToClasspathLst(String jarName, String curOraHome)
    throws ClasspathLstException, FileNotFoundException, IOException, InvalidOraHomeException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      inst.addToClasspathLstPriv(jarName);
    }
    finally
    {
      fileUnlock();
    }
  }

  private void addToClasspathLstPriv(String jarName)
    throws ClasspathLstException, FileNotFoundException, IOException
  {
    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new FileNotFoundException(getMessage("NO_EMLOC"));
    }

    File classpathFile = new File(emLoc, CLASSPATH_LST_LOC);
    if(!classpathFile.exists())
    {
      throw new FileNotFoundException(getMessage("NO_CLASSPATH_FILE", classpathFile.getPath()));
    }

    insertClasspathEntry(classpathFile, jarName);
  }

  private void insertClasspathEntry(File classpathFile, String jarName)
    throws ClasspathLstException, IOException
  {
    File tempFile = new File(classpathFile.getAbsolutePath() + ".bak");
    String str = null;
    String newl = System.getProperty("line.separator");
    boolean bJarExists = false;
    BufferedWriter bw = new BufferedWriter(new FileWriter(tempFile));
    BufferedReader br = null;
    IOException ioe = null;

    try
    {
      br = new BufferedReader(new FileReader(classpathFile));
      try
      {
        while((str = br.readLine()) != null)
        {
          // Just write the line
          bw.write(str + newl);

          // Compare line to search for pre-existing entry
          if(str.equals(jarName))
          {
            bJarExists = true;
          }
        }

        // At this point, write the new jar file location if it doesn't exist in the file already
        if(!bJarExists)
        {
          bw.write(jarName + newl);
        }

      }
      finally
      {
        try
        {
          br.close();
        }
        catch(IOException e)
        {
          if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          {
            s_log.error(e.getMessage(), e);
          }
        }
      }
    }
    finally
    {
      try
      {
        bw.close();
      }
      catch(IOException e)
      {
        ioe = e;
        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(e.getMessage(), e);
        }
      }
    }

    // If there was an error, throw that exception
    if(ioe != null)
    {
      throw ioe;
    }

    fileRename(tempFile, classpathFile);
  } // insertClasspathEntry


  /**
   * Reload targets.xml from EM Agent. This should always be called after putting a target in
   * target.xml file. This method will exercise the EM Agent commands to force it to reload targets.xml.
   *
   * @param  curOraHome Working location.
   */
  public static final int reloadTargets(String curOraHome)
    throws TargetReloadException, InvalidOraHomeException, IOException
  {
    TargetInstaller inst = new TargetInstaller(curOraHome);

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new TargetReloadException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      int res = inst.reloadTargetsPriv();
      // No point in calling racutil if we fail for whatever reason.
      return inst.reloadTargetsCluster(null);
    }
    finally
    {
      fileUnlock();
    }
  }

  /**
   * private implementation methods
   *
   */

  private final int reloadTargetsCluster(String emLocOverride)
    throws TargetReloadException
  {
    String emLoc = emLocOverride == null ? getEmLocPriv() : emLocOverride;
    if(emLoc == null)
    {
      throw new TargetReloadException(3,
                                      getMessage("NO_EMLOC"));
    }

    // The path is built from emLoc itself, not from the agent state home, so emracutil is always
    // told about the targets.xml under the Oracle Home.
    String modifiedTargets = emLoc + File.separator + "sysman" + File.separator +
      "emd" + File.separator + "targets.xml";
    String emracutilFile = emLoc + File.separator + "bin" + File.separator + "emracutil" + s_batExtension;

    String[] cmdarray = null;
    if(Platform.getCurPlatform() == Platform.WINDOWS) // win32
    {
      cmdarray = new String [] {"cmd", "/c", emracutilFile + " reload " + modifiedTargets};
    }
    else
    {
      cmdarray = new String [] {emracutilFile, "reload", modifiedTargets};
    }

    File racFile = new File(emracutilFile);
    try
    {
      // A missing emracutil counts as success and returns 0, so agents without cluster tooling
      // still reload cleanly.
      if(!racFile.exists())  // In case not clusterware managed agent
      {
        return 0;
      }
    }
    catch(SecurityException e)
    {
      // if we are not allowed to inquire 'exists', just return
      return 0;
    }

    racFile = null;

    // Get command output
    StringBuffer buff = new StringBuffer();
    int retCode = 0;
    try
    {
      retCode = Util.runOSCommand(cmdarray, (Util.DataProducer)null, buff);
    }
    catch(IOException e)
    {
      throw new TargetReloadException(1,
                                      getMessage("CMDEXEC_FAILED",
                                                 Util.getCmdLine(cmdarray),
                                                 e.getMessage()));
    }

    if(retCode != 0)
    {
      throw new TargetReloadException(1,
                                      getMessage("CMDEXEC_FAILED",
                                                 Util.getCmdLine(cmdarray),
                                                 buff.toString()));
    }
    return retCode;
  } // reloadTargetsCluster

  private final int reloadTargetsPriv() throws TargetReloadException
  {
    String emLoc = getEmLocPriv();
    if(emLoc == null)
    {
      throw new TargetReloadException(3,
                                      getMessage("NO_EMLOC"));
    }

    String[] cmdarray = null;
    if(Platform.getCurPlatform() == Platform.WINDOWS) // win32
    {
      // The path uses '/' even on win32, and emctl is called without the .bat extension there.
      cmdarray = new String [] {"cmd", "/c", emLoc + "/" + EMCTL_EXEC_LOC + " reload"};
    }
    else
    {
      cmdarray = new String [] {emLoc + "/" + EMCTL_EXEC_LOC, "reload"};
    }

    StringBuffer buff = new StringBuffer();
    int retCode = 0;
    try
    {
      retCode = Util.runOSCommand(cmdarray, (Util.DataProducer)null, buff);
    }
    catch(IOException e)
    {
      throw new TargetReloadException(1,
                                      getMessage("CMDEXEC_FAILED",
                                                 Util.getCmdLine(cmdarray),
                                                 e.getMessage()));
    }

    if(retCode != 0)
    {
      throw new TargetReloadException(1,
                                      getMessage("CMDEXEC_FAILED",
                                                 Util.getCmdLine(cmdarray),
                                                 buff.toString()));
    }
    return retCode;
  } // reloadTargetsPriv

  /**
   * Method for updating the agent's time zone region in emd.properties.
   * @param   emLocOverride Working location.
   * @throws FileNotFoundException
   * @throws IOException
   * @throws AgentConfigException
   */
  private static void updateAgentTimeZone(String emLocOverride)
      throws FileNotFoundException, IOException,
      AgentConfigException {
    String ErrMsg = null;
    // Compute Products current oracle home dynamically.
    String emdRoot = getMyOracleHomePath(emLocOverride);
    String agentStateDir = getAgentState(emdRoot);
    File emdPropFile = null;
    BufferedReader br = null;
    File newPropFile = null;
    PrintWriter pw = null;

    // Get the Current TZ of Agent Home
    TimeZone thisTZ = TimeZone.getDefault();
    // Get the TZ Region ID
    String TZRegion = thisTZ.getID();
    // Get the Time Zone Raw Offset from GMT
    int TzRawOffset = thisTZ.getRawOffset() / 1000;
    // get calendar object
    java.util.Calendar cal = java.util.Calendar.getInstance();
    // Compute time Zone offset from GMT, including Daylight Savings.
    int TzOffset = thisTZ.getOffset(cal.get(java.util.Calendar.ERA),
                                    cal.get(java.util.Calendar.YEAR),
                                    cal.get(java.util.Calendar.MONTH),
                                    cal.get(java.util.Calendar.DAY_OF_MONTH),
                                    cal.get(java.util.Calendar.DAY_OF_WEEK),
                                    cal.get(java.util.Calendar.MILLISECOND)) / 1000;

    // Some control flags
    boolean repURLPresent = false;
    boolean invalidTZRegion = false;

    // Check if TZ ID exists in supportedTZs file
    if (!isSupportedTZ(emdRoot, TZRegion)) {
      // Check if this is a mapped TimeZone and if it is, set the TZRegion string.
      TZRegion = mapToSupportedTZ(emdRoot, TZRegion);
    }

    // If TZRegion is still not supported, use the offset from GMT instead
    if (!isSupportedTZ(emdRoot, TZRegion)) {
      // construct a "+hh:mm" / "-hh:mm" string from the offset
      boolean isNegative = (TzOffset < 0);
      if (isNegative) {
        TzOffset = -TzOffset;
      }
      int OffsetMin = (TzOffset / 60);
      int OffsetHr = OffsetMin / 60;
      OffsetMin = OffsetMin % 60;

      StringBuffer OffsetFmt = new StringBuffer();
      if (isNegative) {
        OffsetFmt.append("-");
      } else {
        OffsetFmt.append("+");
      }

      if (OffsetHr < 10) {
        OffsetFmt.append("0");
      }
      OffsetFmt.append(OffsetHr).append(":");

      if (OffsetMin < 10) {
        OffsetFmt.append("0");
      }
      OffsetFmt.append(OffsetMin);
      // Use this TZ as the default TZ
      TZRegion = OffsetFmt.toString();
    }


    emdPropFile = new File(agentStateDir, EMD_PROPERTIES_LOC);
    if (!emdPropFile.exists())
      throw new FileNotFoundException(getMessage("NO_ADMIN_FILE",
                                                 emdPropFile.getPath()));
    // Back up Emd Properties file.
    File emdPropBakFile = new File(agentStateDir, EMD_PROPERTIES_TZBAK);
    // emd.properties is moved aside before the new one is written. If the rewrite fails, the state
    // home is left with only the .tzbak copy.
    fileRename(emdPropFile, emdPropBakFile);

    //Process the properties file to look for TZ region and Repository Url
    newPropFile = new File(agentStateDir, EMD_PROPERTIES_LOC);
    br = new BufferedReader(new FileReader(emdPropBakFile));
    pw = new PrintWriter(new BufferedWriter(new FileWriter(newPropFile)));
    String prop = null;

    while ( (prop = br.readLine()) != null) {
      // Skip this property if it is the agentTZRegion property
      if (prop.startsWith("agentTZRegion=")) {
        continue;
      }
      // Write other props and observe if Repository URL exists
      pw.println(prop);
      if (prop.startsWith(REPOS_URL_PROP)) {
        // Set repURLPresent to true
        repURLPresent = true;
      }
    }

    // if repositoryurl exists, set control flag and set correct TZRegion value
    if (repURLPresent && invalidTZRegion) {
      TZRegion = "<YourTZRegion>";
    }
    pw.print("agentTZRegion=");
    pw.println(TZRegion);
    pw.flush();

    // Close file handles
    br.close();
    pw.close();

    // Throw the error, if any, when a repository URL is present
    if (ErrMsg != null && repURLPresent) {
      throw new AgentConfigException(ErrMsg);
    }
  } // updateAgentTimeZone

  /**
   * Method to check if a given TZ region is in the supportedTZ list
   * @param emdRoot Working location.
   * @param TZRegion - String
   * @return boolean
   * @throws FileNotFoundException
   * @throws IOException
   */
  private static boolean isSupportedTZ(String emdRoot, String TZRegion)
      throws FileNotFoundException,
      IOException {
    boolean isSupported = false;
    File emdTZFile = null;
    BufferedReader br = null;
    String tzline = null;

    // Check if TZ ID exists in supportedTZs.lst file
    emdTZFile = new File(emdRoot, EMD_SUPPORTED_TZS);
    if (!emdTZFile.exists()) {
      throw new FileNotFoundException(getMessage("NO_ADMIN_FILE", emdTZFile.getPath()));
    }

    // check if entry matches the tz object
    br = new BufferedReader(new FileReader(emdTZFile));
    while ( (tzline = br.readLine()) != null) {
      // Only exact, case-sensitive matches count. Lines starting with '#' are skipped.
      if (!tzline.startsWith("#")) {
        if (tzline.equals(TZRegion)) {
          isSupported = true;
          break;
        }
      }
    }
    // Close the file handle
    if (br != null) {
      br.close();
    }

    return isSupported;
  } // isSupportedTZ

  /**
   * Method to map a given TZ region using the tzmappings list
   * @param emdRoot Working location.
   * @param TZRegion - String
   * @return the mapped TZ region, or TZRegion if there is no mapping
   * @throws FileNotFoundException
   * @throws IOException
   */
  private static String mapToSupportedTZ(String emdRoot, String TZRegion)
      throws FileNotFoundException,
      IOException {
    File tzmapFile = null;
    String tzmap = null;

    tzmapFile = new File(emdRoot, EMD_TZ_MAPPINGS);
    if (!tzmapFile.exists()) {
      // return the same TZRegion
      return TZRegion;
    } else {
      Properties tzmappings = new Properties();
      tzmappings.load(new FileInputStream(tzmapFile));
      // An ID with no mapping is returned unchanged.
      return tzmappings.getProperty(TZRegion, TZRegion);
    }
  } // mapToSupportedTZ

  /**
   * Method for getting the Current TimeZone
   */
  static void printTimeZone() {
    TimeZone timezone = TimeZone.getDefault();
    String defaultTimeZoneID = timezone.getID();
    System.out.println(defaultTimeZoneID);
  }

  private static final void fileLock() throws IOException
  {
    Util.fileLock();
  }

  private static final void fileUnlock()
  {
    Util.fileUnlock();
  }

  /**
   *
   * @param args String[]
   */
  public static void main(String[] args)
  {
    if(args.length < 1)
    {
      // printUsage exits the JVM, so args[0] is never reached with an empty array.
      printUsage();
    }

    String action = args[0];    // action to perform
    String actionArg = null;    // action argument
    if(args.length > 1)
    {
      actionArg = args[1];      // action argument
    }

    String emLoc = null;        // Current profile home

    try
    {
      if(action.equalsIgnoreCase(CONSOLE))
      {
        // Grab override location
        if(args.length > 2)
        {
          emLoc = args[2];
        }

        // Add configuration file
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          addToConsoleConfig(actionArg, CONSOLE_CONFIG_LOC, (short)0, emLoc);
        }
      }
      else if(action.equalsIgnoreCase(CONSOLE_SN))
      {
        // Grab override location
        if(args.length > 2)
        {
          emLoc = args[2];
        }

        // Add configuration file
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          addToConsoleConfig(actionArg, CONSOLE_CONFIG_SN_LOC, (short)1, emLoc);
        }
      }
      else if (action.equalsIgnoreCase(CONSOLE_WEBAPP)) {
          // Grab override location
          if (args.length > 2) {
            emLoc = args[2];
          }

          // Add configuration file
          if (actionArg == null) {
            printUsage();
          }
          else {
            addToConsoleConfig(actionArg, CONSOLE_CONFIG_WEBAPP_LOC,
                               (short)2, emLoc);
        }
      }
      else if(action.equalsIgnoreCase(ADMIN))
      {
        // Grab override location
        if(args.length > 2)
        {
          emLoc = args[2];
        }

        // Add properties from the file
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          addToAdminFromFile(actionArg, emLoc);
        }
      }
      else if(action.equalsIgnoreCase(ADD_TARGET) ||
              action.equalsIgnoreCase(TARGETS) ||
              action.equalsIgnoreCase(ADD_TARGETS)
                        )
      {
        boolean force = false;
        // Target file
        String file = null;

        // An optional -f or -force must come directly after the action. The file and home
        // arguments shift one place when it is given.
        int indx = 1;
        // First check for the force option
        if(args.length > indx &&
           (args[indx].equalsIgnoreCase("-f") || args[indx].equalsIgnoreCase("-force"))
        )
        {
          force = true;
          indx++;
        }

        // Grab target file location
        if(args.length > indx)
        {
          file = args[indx];
        }
        else
        {
          printUsage();
        }
        indx++;

        // Grab override location
        if(args.length > indx)
        {
          emLoc = args[indx];
        }

        if(action.equalsIgnoreCase(ADD_TARGETS))
        {
          // Add all targets from the file
          addFileToTargetsXml(new File(file), emLoc, force);
        }
        else
        {
          // Add the target from the file
          addTargetFromFile(file, emLoc, force);
        }

        // Reload target since changing targets.xml
        reloadTargets(emLoc);
      }
      else if(action.equalsIgnoreCase(MODIFY_TARGET))
      {
        // Grab override location
        if(args.length > 2)
        {
          emLoc = args[2];
        }

        // Modify the target from the file
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          modifyTargetFromFile(actionArg, emLoc);

          // Reload target since changing targets.xml
          reloadTargets(emLoc);
        }
      }
      else if(action.equalsIgnoreCase(LIST_TARGET))
      {
        // Grab override location
        if(args.length > 1)
        {
          // For listtargets, the home is the first argument, not the third.
          emLoc = args[1];
        }
        TargetInstance[] listOfTargets = listTargets(null, emLoc);
        for(int j = 0; j < listOfTargets.length; j++)
        {
          System.out.println("[" + listOfTargets[j].getName() +
                             ", " + listOfTargets[j].getType() + "]"
                            );
        }
      }
      else if(action.equalsIgnoreCase(LIST_TARGET_FULLY))
      {
        // Grab em home
        String destLoc = null;
        if(args.length < 2)
        {
          printUsage();
        }
        else if(args.length == 3)
        {
          emLoc = args[1];
          destLoc = args[2];
        }
        else
        {
          emLoc = args[1];
          destLoc = emLoc;
        }

        TargetInstance[] listOfTargets = listTargets(null, emLoc, DONT_HIDE_ENCRYPTED_DATA);
        Vector tVec = new Vector(listOfTargets.length);
        for(int j = 0; j < listOfTargets.length; j++)
        {
          tVec.addElement(listOfTargets[j]);
        }
        dumpTargetsXml(tVec, destLoc);
      }
      else if(action.equalsIgnoreCase(REMOVE_TARGET))
      {
        if(args.length < 3)
        {
          printUsage();
        }
        else
        {
          // Grab type and target name
          String tType = args[1];
          String tName = args[2];
          // Grab override
          if(args.length > 3)
          {
            emLoc = args[3];
          }

          // delete target
          deleteTarget(tType, tName, emLoc);

          // Reload target since changing targets.xml
          reloadTargets(emLoc);
        }
      }
      else if(action.equalsIgnoreCase(RELOAD_TARGETS))
      {
        // Grab override
        if(args.length > 1)
        {
          emLoc = args[1];
        }

        reloadTargets(emLoc);

      }
      // Actual Time Zone update occurs here...
      else if(action.equalsIgnoreCase(UPDATE_TZ))
      {
        if(args.length > 1)
        {
          emLoc = args[1];
        }
        updateAgentTimeZone(emLoc);
      }
      else if(action.equalsIgnoreCase(GET_TZ))
      {
        printTimeZone();
      }
      else if(action.equalsIgnoreCase(SET_ACTIVE_EM))
      {
        setActiveEMLocation();
      }
      else if(action.equalsIgnoreCase(GET_REPOS_URL))
      {
        if(args.length > 1)
        {
          emLoc = args[1];
        }
        System.out.println(TargetInstaller.getRepositoryURL(emLoc));
      }

      else if(action.equalsIgnoreCase(CLASSPATH))
      {
        // Grab override location
        if(args.length > 2)
        {
          emLoc = args[2];
        }

        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          addToClasspathLst(actionArg, emLoc);
        }
      }
      else if(action.equalsIgnoreCase(ADD_CENTRAL_AGENT))
      {
        if(args.length > 2)
        {
          emLoc = args[2];
        }
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          addCentralAgentHome(actionArg, emLoc);
        }
      }
          // registration of a 904 production agent with the central agent
          else if(action.equalsIgnoreCase(REGISTER_CENTRAL_AGENT_WITH_904)) {
            // printUsage exits, so the registration below runs only with the exact argument count.
            if (args.length != 3)
              printUsage();
                   //arg1 is path to central agent home, arg2 is path to the production agent home
                   registerWith904ForCentralMonitoring(args[1], args[2]);
          }
          // registration of a production agent with the central agent
          else if(action.equalsIgnoreCase(REGISTER_CENTRAL_AGENT)){
            if(args.length != 4)
                 printUsage();
                     // arg1 is the path to the central agent home, arg2 is the path to the production agent, arg3 is the path to the production agent state home
                     registerForCentralMonitoring(args[1], args[2], args[3]);
          }
          // unregistration of a production agent from the central agent
          else if(action.equalsIgnoreCase(UNREGISTER_CENTRAL_AGENT)){
            if(args.length != 4)
                 printUsage();
                     unregisterForCentralMonitoring(args[1], args[2], args[3], null, true);
          }
      else if(action.equalsIgnoreCase(REMOVE_CENTRAL_AGENT))
      {
        if(args.length > 2)
        {
          emLoc = args[2];
        }
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          removeCentralAgentHome(actionArg, emLoc);
        }
      }
      else if(action.equalsIgnoreCase(SET_CENTRAL_AGENTS))
      {
        if(actionArg == null)
        {
          printUsage();
        }
        else
        {
          Vector centralAgents = new Vector();
          // Every argument after the action is a central home path, and the full list replaces the
          // existing one.
          for(int iter = 1; iter < args.length; iter++)
          {
            centralAgents.addElement(args[iter]);
          }
          setCentralAgentHomes(centralAgents);
        }
      }
      else if(action.equalsIgnoreCase(LIST_CENTRAL_AGENTS))
      {
        listCentralAgentHomes(actionArg);
      }
      else if(action.equalsIgnoreCase(GET_LOCAL_HOST))
      {
        System.out.println(TargetInstaller.getLocalHost(false));
      }
      else if(action.equalsIgnoreCase(ADD_TARGETS_TO_REPOSITORY))
      {
        // Usage requires a file argument and a third argument that is exactly "true" or "false",
        // in any case.
        if ((actionArg == null) || (((args.length < 3) ||
                                     (!(args[2].equalsIgnoreCase("true")) &&
                                     !(args[2].equalsIgnoreCase("false")))))) {
             printUsage();
        }
        else {
          boolean update_on_duplicate =  args[2].equalsIgnoreCase("true")?true:false;
          try {
             // check that we are not running from central agent
             if (getCentralAgentHomes() != null)  {
               throw new RepositoryUploadException(10,
                                                                getMessage("INVALID_CENTRAL_AGENT_HOME"));
             }
             addTargetsToRepository(actionArg, update_on_duplicate);
         }
          catch(RepositoryUploadException e) {
            System.err.println(e.getMessage());
            // The process exit code is the upload exception's reason code.
            System.exit(e.getExceptionReason());
          }
          catch(Throwable e) {
            System.err.println(e.getMessage());
            System.exit(1);
          }
        }
      }
      else
      {
        printUsage();
      }
    }
    catch(Exception e)
    {
      System.err.println(e.getMessage());
      System.exit(1);
    }
    // exit with zero status on success
    System.exit(0);
  }

  /**
   * Prints the usage of main method
   */
  private static void printUsage()
  {
    System.err.println(getMessage("USAGE"));
    System.exit(1);
  }

  /**
   * get message for given msgId from EM message bundle.
   * @param msgId    String message ID
   * @return         String message. If the message is missing, returns the id with the error.
   */
  static String getMessage(String msgId)
  {
    return getMessage(msgId, (Object[]) null);
  }

  static String getMessage(String msgId, String arg)
  {
    Object[] args = {arg};
    return getMessage(msgId, args);
  }

  static String getMessage(String msgId, String arg1, String arg2)
  {
    Object[] args = {arg1, arg2};
    return getMessage(msgId, args);
  }

  static String getMessage(String msgId, String arg1, String arg2, String arg3)
  {
    Object[] args = {arg1, arg2, arg3};
    return getMessage(msgId, args);
  }

  static String getMessage(String msgId, Object[] args)
  {
    String msgStr = null;
    String res = null;

    //use resource bundle if available.
    try
    {
      // A missing message ID yields "ID : reason" instead of throwing, so the error paths that
      // call this always produce text.
      msgStr = s_resBundle.getString(msgId);
    }
    catch(java.util.MissingResourceException mre)
    {
      res = msgId + " : " + mre.getMessage();
      return res;
    }

    if(args != null)
    {
      // MessageFormat treats single quotes in the bundle text as escape characters.
      res = java.text.MessageFormat.format(msgStr, args);
    }
    else
    {
      res = msgStr;
    }
    return res;
  }

  public static Properties loadPropsFromFile(File file) throws IOException
  {
    Properties props = new Properties();
    FileInputStream fis = new FileInputStream(file);
    try
    {
      props.load(fis);
    }
    finally
    {
      try
      {
        fis.close();
      }
      catch(IOException e)
      {
        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(e.getMessage(), e);
        }
      }
    }

    return props;
  }

  public static void storePropsToFile(File file,
                                      Properties props)
    throws IOException
  {
    IOException ioe = null;
    // use a temp file to be safe
    File tempFile = new File(file.getPath() + ".bak");

    FileOutputStream fos = new FileOutputStream(tempFile);
    try
    {
      props.store(fos, null);
    }
    finally
    {
      try
      {
        fos.close();
      }
      catch(IOException e)
      {
        ioe = e;
        if(s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        {
          s_log.error(e.getMessage(), e);
        }
      }

    }

    // If there was an error, throw that exception
    if(ioe != null)
    {
      throw ioe;
    }

    fileRename(tempFile, file);
  }//storePropsToFile

  public static void fileRename(File source, File target)
    throws IOException, SecurityException
  {
    boolean result = source.renameTo(target);

    // windows doesn't rename if the target already exists, try removing it
    // dont catch security exception here...

    if(!result && target.exists() && target.delete())
    {
      result = source.renameTo(target);
    }

    if(!result)
    {
      throw new IOException(getMessage("CANNOT_RENAME_FILE", target.getPath()));
    }
  }

  /**
   * Set the list central agent homes.
   * Delete any targets from old central agent homes.
   * Add targets to newly added central agent homes.
   */
  public static void setCentralAgentHomes(Vector centralAgentPaths) throws CentralHomeAdditionException,
      IOException, InvalidOraHomeException, TargetDeletionException
  {
    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      TargetInstaller inst = new TargetInstaller();
      inst.setCentralAgentHomesPriv(centralAgentPaths, null);
    }
    finally
    {
      fileUnlock();
    }
  }

  /**
   * Set the list central agent homes.
   * Delete any targets from old central agent homes.
   * Add targets to newly added central agent homes.
   */

  public static void setCentralAgentHomes(Vector centralAgentPaths, String emLocOverride)
      throws CentralHomeAdditionException, IOException,
      InvalidOraHomeException, TargetDeletionException {
    try {
      fileLock();
    }
    catch (IOException ioe) {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try {
      TargetInstaller inst = new TargetInstaller(emLocOverride);
      inst.setCentralAgentHomesPriv(centralAgentPaths, emLocOverride);
    }
    finally {
      fileUnlock();
    }
  }

  /**
   * Set the list central agent homes.
   * Delete any targets from old central agent homes.
   * Add targets to newly added central agent homes.
   */
  private void setCentralAgentHomesPriv(Vector centralAgentPaths,
                                        String emLocOverride) throws CentralHomeAdditionException,
      IOException, InvalidOraHomeException, TargetDeletionException
  {
    // A second instance is built from the override, so the state home is derived from
    // emLocOverride rather than from this instance's home.
    TargetInstaller inst = new TargetInstaller(emLocOverride);

    // two vectors representing the old and new lists of central agents
    Vector currentCentralAgents = null;
    Vector centralAgentsPushStatus = null;
    int numCurrCentralHomes = 0;
    int numNewCentralHomes = centralAgentPaths.size();

    // uids for any central agents we add
    Vector uids = new Vector();

    // vectors indicating which central agents need to be removed, added, or left unchanged
    Vector homesToRemove = new Vector();
    Vector homesToAdd = new Vector();
    Vector homesToKeep = new Vector();
    Vector homesToKeepPushStatus = new Vector();

    boolean removeHome = true;
    PrintWriter writer = null;

    String emLoc = inst.getEmLocPriv();
    if (emLoc == null)
    {
      throw new CentralHomeAdditionException(1,
                                             getMessage("NO_EMLOC"));
    }

    // get agent state home
    String agentState = getAgentState(emLoc);

    File centralAgentsListF = new File(agentState, CENTRAL_AGENTS_LIST_LOC);
    if (!centralAgentsListF.exists())
    {
      // file doesn't exist, so add all the new homes (must be creating a new file)
      homesToAdd = centralAgentPaths;
    }
    else
    {
      // compare the central agent list we have with the contents of this
      // file and determine any central agent state homes were added and
      // which were removed, and which are unmodified
      currentCentralAgents = parseCentralAgentsListPriv(centralAgentsListF);
      centralAgentsPushStatus = inst.getCentralAgentsPushStatusAndID(centralAgentsListF);
      if(currentCentralAgents != null)
      {
        numCurrCentralHomes = currentCentralAgents.size();
      }
      int i = 0;
      int j = 0;
      // checks which central agent homes to keep and which to delete
      for(i = 0; i < numCurrCentralHomes;
          i++)
      {
        String currPath = (String)currentCentralAgents.elementAt(i);

        if(centralAgentPaths.contains(currPath))
        {
          homesToKeep.add(currPath);
          // Kept homes keep their existing "push|uid" tail. When the list file was missing this
          // loop never runs, so homesToKeep stays empty.
          homesToKeepPushStatus.add(centralAgentsPushStatus.elementAt(i)); // the push status needs to be kept as well
        }
        else
        {
          homesToRemove.add(currPath);
        }
      }

      // checks which new central agent homes we need to add
      for(j = 0; j < numNewCentralHomes; j++)
      {
        String newPath = (String)centralAgentPaths.elementAt(j);
        // The check is against homesToKeep rather than the old list. A path listed twice in the
        // input is therefore added twice, each time with its own uid.
        if(!homesToKeep.contains(newPath))
        {
          homesToAdd.addElement(newPath);
        }
      }
    }

    // delete targets from central agent homes that were removed from the central agent homes list file
    for(int i = 0; i < homesToRemove.size(); i++)
    {
      inst.deleteTargetsFromCentralHome((String)homesToRemove.elementAt(i));
    }

    // add targets to new central agent homes

    for(int i = 0; i < homesToAdd.size(); i++)
    {
      String uid = getParentHomeUID((String)homesToAdd.elementAt(i));
      uids.add(uid);
      inst.addTargetsToCentralAgentHome((String)homesToAdd.elementAt(i), uid);
    }

    // write all existing & new central agent homes back to txt file
    writer = new PrintWriter(new FileOutputStream(centralAgentsListF), false); // overwrite old list
    for(int i = 0; i < homesToKeep.size(); i++)
    {
      StringBuffer sb = new StringBuffer((String)homesToKeep.elementAt(i));
      sb.append("|");
      sb.append((String)homesToKeepPushStatus.elementAt(i));
      writer.println(sb.toString());
      writer.flush();
    }

    // push status for the entries we add will be false
    // push status format will be 'FALSE|uid'
    for(int i = 0; i < homesToAdd.size(); i++)
    {
      StringBuffer sb = new StringBuffer((String)homesToAdd.elementAt(i));
      sb.append("|FALSE|");
      sb.append((String)uids.elementAt(i));
      writer.println(sb.toString());
      writer.flush();
    }
    writer.close();
  }

  /**
   * Helper method used to create an id from the current time
   */
  private static String getParentHomeUID(String parentHome)
  {
    // The uid is the current time in milliseconds. Two homes added within the same millisecond get
    // the same uid. The argument is not used.
    return Long.toString(System.currentTimeMillis());
  }

  /**
   * Helper method used to delete all targets
   * belonging to the given product
   */
  private String deleteTargetsBelongingToProduct(String productOH, String productState)
    throws TargetDeletionException
  {
    String uidReturn = null;
    String emLoc = getEmLocPriv();
    // get agent state home
    String agentState = getAgentState(emLoc);
    File targetsXmlF = new File(agentState, TARGETS_LOC);
    if (!targetsXmlF.exists())
    {
      throw new TargetDeletionException(2,
                                        getMessage("NO_TGTS_FILE", targetsXmlF.getPath()));
    }
    Vector targetList = null;
    try
    {
      targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
    }
    catch (Exception e)
    {
      throw new TargetDeletionException(3,
                                        getMessage("TGT_PARSE_ERR",
                                                   targetsXmlF.getPath(),
                                                   e.getMessage()));
    }
    int numTgts = (targetList != null ? targetList.size() : 0);
    for(int i = 0; i < numTgts; i++)
    {
      TargetInstance tToRemove = (TargetInstance)targetList.elementAt(i);
      // The uid comes from the first non-null target, whether or not it belongs to productState.
      // The caller then passes it to emtgtctl when deregistering.
      if(uidReturn == null && tToRemove != null)
      {
        uidReturn = tToRemove.getParentAgentHomeID();
      }
      String tParent = null;
      if(tToRemove != null)
      {
        tParent = tToRemove.getParentAgentHome();
        if((tParent != null) && (tParent.equals(productState)))
        {
          // Removing a target nulls its slot. Composites emptied by the removal may also be nulled
          // at indexes already visited, and collapseTargets drops all of them afterwards.
          removeCompositeTarget(targetList, i);
        }
      }
    }
    collapseTargets(targetList);
    try
    {
      saveTargetsXml(targetList, targetsXmlF);
    }
    catch (Exception e)
    {
      throw new TargetDeletionException(5,
                                        getMessage("TGT_SAVE_ERR",
                                                   targetsXmlF.getPath(),
                                                   e.getMessage()));
    }
    return uidReturn;
  } //End delete targets belonging to product

  /**
   * @param  centralHome central agent home to unregister from
   * @param  productOH Product home from where the central home was added.
   */
  public static void unregisterForCentralMonitoring(String centralHome,
                                                    String productOH,
                                                    String stateHome,
                                                    String uid,
                                                    boolean checkForExistingTgts)
    throws TgtctlException, IOException, TargetDeletionException
  {

    try
    {
      fileLock();
    }
    catch(IOException ioe)
    {
      throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
    }

    try
    {
      if (checkForExistingTgts)
    {
                TargetInstaller inst = new TargetInstaller(centralHome);
        uid = inst.deleteTargetsBelongingToProduct(productOH, stateHome);
    }
     // With checkForExistingTgts false, the caller must supply uid; a null uid makes this a no-op.
     if (uid == null)
       return;

    int retCode = 0;
    StringBuffer returnBuffer = new StringBuffer();
    retCode = executeEmtgtctl(productOH,
                              new String[] {"-EMDROOT", productOH, "-EMHOME", stateHome,
                              "-deletecentralagent", centralHome,
                              uid}, null,returnBuffer);
      if (retCode != 0) {
      throw new TgtctlException(retCode, returnBuffer.toString());
      }
      }
    finally
    {
      fileUnlock();
    }

  } // End unregister central agent method

  /*
   **Registers a central agent in the product's central agent list.
   **centralHome refers to the instance that we want to promote targets to.
   **productHome refers to the Product home from where we want to promote targets
   */
  public static void registerWith904ForCentralMonitoring(
                String centralHome ,
                String productHome)
            throws TgtctlException, IOException {
          Vector currentAgents = new Vector();

          try {
               fileLock();
          }
          catch(IOException ioe) {
                   throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
          }

          File centralAgentsListF = new File(productHome, CENTRAL_AGENTS_LIST_LOC);
          try {
              if ( centralAgentsListF.exists()) {
                  BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                                      centralAgentsListF)));
                  String line = null;

                  // Same rule as the parser below: a blank line ends the list and later lines are
                  // lost on rewrite.
                  while((line = reader.readLine()) != null && !line.trim().equals(""))
                  {
                      if(line.trim().charAt(0) == '#' || line.trim().equals(""))
                      {
                        continue;
                      }
                      currentAgents.add(line.trim()); //we append the new central agent below doing a rewrite to the agent list file with
                  }

                  reader.close();
           }//end if

           // centralHome is appended without checking for a duplicate, and the file is then
           // rewritten in full.
           currentAgents.add(centralHome);

           //now we write all central agent homes including the newly added central agent to the file
           PrintWriter writer = new PrintWriter(new FileOutputStream(centralAgentsListF),
                                  false); //overwrite old list
           for (int i = 0; i < currentAgents.size(); i++) {
                  writer.println((String) currentAgents.elementAt(i));
              writer.flush();
        }
        writer.close();
       } finally { fileUnlock();}
      }


    /*
     *@param centralHome Instance on which promote does command emtgtctl addcentralagent
     * p2/p3: Products Oracle_home and state home
     */
   public static void registerForCentralMonitoring(
                                String centralHome,
                                String productHome,
                                String stateHome)
            throws TgtctlException, IOException
           {
              int retCode = 0;
              StringBuffer returnBuffer = new StringBuffer();
              try
              {
                     fileLock();
              }
              catch(IOException ioe)
              {
                     throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
              }

              try {
                   retCode = executeEmtgtctl(productHome,new
                               String[] {"-EMDROOT", productHome, "-EMHOME", stateHome, "-addcentralagent", centralHome},
                               null,returnBuffer);
                   if (retCode != 0)
                   throw new TgtctlException(retCode, returnBuffer.toString());
             }

             finally {fileUnlock();}
          } //End addCentralAgent method

    /**
     ** Methods for adding/removing and listing central agent homes
     */


    /**
     * Adds cagentPath to the list of central agent homes
     *
     * @param cagentPath path of new central agent home to add
     *
     * @throws CentralHomeAdditionException
     * @throws InvalidOraHomeException
     * @throws IOException
     */
    public static void addCentralAgentHome(String cagentPath)
            throws CentralHomeAdditionException, IOException,
            InvalidOraHomeException, TargetDeletionException {
           addCentralAgentHome(cagentPath, null);
    }

    /**
     * Adds cagentPath to the list of central agent homes
     *
     * @param cagentPath path of new central agent home to add
     * @param emLocOverride Agent Home
     *
     * @throws CentralHomeAdditionException
     * @throws InvalidOraHomeException
     * @throws IOException
     */
    public static void addCentralAgentHome(String cagentPath,
                                           String emLocOverride) throws CentralHomeAdditionException,
            IOException, InvalidOraHomeException, TargetDeletionException {
           try {
                  fileLock();
           }
           catch(IOException ioe) {
                  throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
           }

           try {
               // get current list
               TargetInstaller inst = new TargetInstaller(emLocOverride);
               String[] curList = inst.getCentralAgentHomesPriv(emLocOverride);

               // append to current list
               Vector centralAgentHomes = stringArrToVect(curList);
               if(!centralAgentHomes.contains(cagentPath)) {
                    centralAgentHomes.addElement(cagentPath);
                    // save list
                    inst.setCentralAgentHomesPriv(centralAgentHomes, emLocOverride);
                  }
              } finally { fileUnlock();}
    }

    /**
     * Removes cagentPath from the list of central agent homes
     *
     * @param cagentPath path of central agent home to remove
     *
     * @throws CentralHomeAdditionException
     * @throws InvalidOraHomeException
     * @throws IOException
     */
    public static void removeCentralAgentHome(String cagentPath)
            throws CentralHomeAdditionException, IOException,
            InvalidOraHomeException, TargetDeletionException {
           removeCentralAgentHome(cagentPath, null);
    }

    /**
     * Removes cagentPath from the list of central agent homes
     *
     * @param cagentPath path of central agent home to remove
     * @param emLocOverride Agent Home
     *
     * @throws CentralHomeAdditionException
     * @throws InvalidOraHomeException
     * @throws IOException
     */
    public static void removeCentralAgentHome(String cagentPath,
                                              String emLocOverride) throws CentralHomeAdditionException,
            IOException, InvalidOraHomeException, TargetDeletionException {

           try {
                  fileLock();
           }
           catch(IOException ioe) {
                  throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
           }

           try {

               // get current list
               TargetInstaller inst = new TargetInstaller(emLocOverride);
               String[] curList = inst.getCentralAgentHomesPriv(emLocOverride);

               // remove from current list
               Vector centralAgentHomes = stringArrToVect(curList);
               if(centralAgentHomes.contains(cagentPath)) {
                    centralAgentHomes.remove(cagentPath);

                    // save
                    inst.setCentralAgentHomesPriv(centralAgentHomes, emLocOverride);
                }
              } finally { fileUnlock();}
    }

    /**
     * Lists all central agent homes configured for this agent
     *
     * @throws IOException
     * @throws InvalidOraHomeException
     */
    public static void listCentralAgentHomes() throws IOException,
            InvalidOraHomeException {
           listCentralAgentHomes(null);
    }

    /**
     * Lists all central agent homes configured for this agent
     *
     * @param emLocOverride Agent Home
     *
     * @throws IOException
     * @throws InvalidOraHomeException
     */
    public static void listCentralAgentHomes(String emLocOverride) throws
            IOException,
            InvalidOraHomeException {
           try {
                  fileLock();
           }
           catch(IOException ioe) {
                  throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
           }
           try {
                TargetInstaller inst = new TargetInstaller(emLocOverride);
                String[] curList = inst.getCentralAgentHomesPriv(emLocOverride);
                // print list
                int numEls = (curList != null ? curList.length : 0);
                for (int iter = 0; iter < numEls; iter++) {
                    System.out.println(curList[iter]);
                }
           } finally { fileUnlock();}
    }

    private static Vector stringArrToVect(String[] strArr) {
          Vector retVect = new Vector();

          int numEls = (strArr != null ? strArr.length : 0);
          for (int iter = 0; iter < numEls; iter++) {
               retVect.addElement(strArr[iter]);
          }
          return retVect;
    }

    /**
     * Exercises emtgtctl to add all targets in targets.xml to the Central Agent Home
     *
     * @param cagentPath fully qualified path of central agent home to which targets must be added
     * @param uid unique id (millis since epoch) to distinguish the targets one may add to the central agent home at a given moment in time
     *
     * @throws TargetDeletionException
     */
    private int addTargetsToCentralAgentHome(String cagentPath, String uid)
            throws TargetDeletionException {
          int retCode = 0;

          // ORACLE_HOME of repository agent.
          String curOraHome = getEmLocPriv();

          // get agent state home
          String agentState = getAgentState(curOraHome);

          File targetsXmlF = new File(agentState, TARGETS_LOC);
          if (!targetsXmlF.exists()) {
              throw new TargetDeletionException(2,
                                                getMessage("NO_TGTS_FILE",
                targetsXmlF.getPath()));
          }

          File tgtctlFile = new File(curOraHome, EMTGTCTL_EXEC_LOC + s_batExtension);
          File tgtctlFileCentral = new File(cagentPath, EMTGTCTL_EXEC_LOC + s_batExtension);

          // If emtgtctl is missing in either home, nothing is pushed, a warning is logged, and -1
          // is returned. setCentralAgentHomesPriv ignores that code and still records the home.
          if (tgtctlFile.exists() && tgtctlFileCentral.exists()) {
              // parse the targets.xml file for target names and types
              Vector targetList = null;
              try {
                  targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
              } catch (Exception e) {
                  throw new TargetDeletionException(3,
                                                    getMessage("TGT_PARSE_ERR",
                                                               targetsXmlF.getPath(),
                                                               e.getMessage()));
              }

              TargetInstance target;
              for (int j = 0; j < targetList.size(); j++) {
                  target = (TargetInstance) targetList.elementAt(j);
                  String targetName = target.getName();
                  String targetType = target.getType();
                  String command = curOraHome + "/" + EMTGTCTL_EXEC_LOC + s_batExtension +
                      " -EMDROOT " + curOraHome + " -getput " + targetName + " " +
                    targetType + " " + agentState + " " + cagentPath + " " + uid;

                  StringBuffer returnBuffer = new StringBuffer();
                  try {
                      retCode = executeEmtgtctl(curOraHome, new String[] {
                                                "-EMDROOT", curOraHome, "-EMHOME", agentState,
                                                "-getput", targetName, targetType, agentState, cagentPath, uid},
                                                null, returnBuffer);
                  } catch (IOException e) {
                      throw new TargetDeletionException(6,
                                                        getMessage("CMDEXEC_FAILED",
                                                                   command,
                                                                   e.getMessage()));
                  }
                  if (retCode != 0) {
                      throw new TargetDeletionException(6,
                                                        getMessage("CMDEXEC_FAILED",
                                                                   command,
                                                                   returnBuffer.toString()));
                  }
              } // end for j
          } // end if (tgtctlFile.exists() && tgtctlFileCentral.exists())
          else {
              // do not throw an exception if the file does not exist,
              // just log a warning
              if (s_log.isEnabledFor(org.apache.log4j.Priority.WARN))
                  s_log.warn("Warning: one of following could not be found:" +
                                          tgtctlFile.getName() + "," +
                                          tgtctlFileCentral.getName());

              return -1;
          } // retCode

          return retCode;
    } // addTargetsToCentralAgentHome

    /**
     * Exercises emtgtctl to remove all targets in targets.xml from the central agent home
     *
     * @param homeToRemove fully qualified path of central agent home for which targets must be deleted
     *
     * @throws TargetDeletionException
     */
    private void deleteTargetsFromCentralHome(String homeToRemove)
            throws TargetDeletionException {
          // ORACLE_HOME of repository agent.
          String curOraHome = getEmLocPriv();

          // get agent state home
          String agentState = getAgentState(curOraHome);

          File targetsXmlF = new File(agentState, TARGETS_LOC);
          if (!targetsXmlF.exists()) {
              throw new TargetDeletionException(2,
                                                getMessage("NO_TGTS_FILE",
                targetsXmlF.getPath()));
          }

          // parse the targets.xml file for target names and types
          Vector targetList = null;
          try {
              targetList = parseTargetsXml(targetsXmlF, HIDE_ENCRYPTED_DATA);
          } catch (Exception e) {
              throw new TargetDeletionException(3,
                                                getMessage("TGT_PARSE_ERR",
                                                           targetsXmlF.getPath(),
                                                           e.getMessage()));
          }

          TargetInstance target;
          for (int j = 0; j < targetList.size(); j++) {
              target = (TargetInstance) targetList.elementAt(j);
              String targetName = target.getName();
              String targetType = target.getType();
              deleteSingleTargetFromCentralHomePriv(homeToRemove, agentState, targetType, targetName);
          }
    } // deleteTargetsFromCentralHome

    public static void deleteSingleTargetFromCentralHome(String homeToRemove,
                                                         String parentHome,
                                                         String targetType,
                                                         String targetName)
                                                     throws
            TargetDeletionException {
          try {
                 fileLock();
          }
          catch(IOException ioe) {
                 throw new TargetDeletionException(getMessage("NO_LOCK",
                                                              ioe.getMessage()));
          }

          try {
          TargetInstaller inst = null;
          try {
              // If the parent home cannot be resolved, the delete is skipped without an error.
              inst = new TargetInstaller(parentHome);
          }
          catch (Exception e) {
              // Ignore the exception quietly
          }
          if(inst != null)
              inst.deleteSingleTargetFromCentralHomePriv(homeToRemove,
                                                     parentHome, targetType,
                                                     targetName);
        }
        finally {
                 fileUnlock();
        }

    }

    private void deleteSingleTargetFromCentralHomePriv (
                                                             String homeToRemove,
                                                         String parentHome,
                                                         String targetType,
                                                         String targetName)
                                                         throws
                                                     TargetDeletionException {
            // remove the target from homeToRemove
            int retCode = 0;
            String command = homeToRemove + "/" + EMTGTCTL_EXEC_LOC +
                             s_batExtension +
                             " -EMDROOT " + homeToRemove + " -delete " +
                             targetName + " " + targetType + " " + parentHome;

            StringBuffer returnBuffer = new StringBuffer();
            try {
                retCode = executeEmtgtctl(homeToRemove,
                                          new String[]
                                          {"-delete", targetName, targetType,
                                          parentHome}, null, returnBuffer);
            }
            catch (IOException e) {
                throw new TargetDeletionException(6,
                                                  getMessage("CMDEXEC_FAILED",
                    command,
                    e.getMessage()));
            }
            if (retCode != 0) {
                throw new TargetDeletionException(6,
                                                  getMessage("CMDEXEC_FAILED",
                    command,
                    returnBuffer.toString()));
            }
    }

    /**
     * Exercises emtgtctl to add a target to centralHome
     *
     * @param centralHome fully qualified path of the central agent home to add the target to
     * @param target target instance to be added to centralHome
     * @param agentState state home of the agent owning the target
     *
     * @throws TargetAdditionException
     */
    private void addSingleTargetToCentralHome(String centralHome,
                                              TargetInstance target,
                                              String agentState) throws
            TargetAdditionException {

           if (centralHome == null)
              throw new TargetAdditionException("CentralHome is null");
           if (target == null)
              throw new TargetAdditionException("Target Instance is null");
           if (agentState == null)
              throw new TargetAdditionException("Agent state Home is null");
          // ORACLE_HOME of repository agent.
          String oraHome = getEmLocPriv();

          if (oraHome == null) {
              throw new TargetAdditionException(1,
                                                getMessage("NO_EMLOC"));
          }

          String command = centralHome + "/" + EMTGTCTL_EXEC_LOC +
                           s_batExtension +
                           " -add " + agentState + " " + oraHome +
                           " -EMDROOT " + centralHome;
          int retCode = 0;
          IOException ioe = null;
          // The parent state home is set on the caller's object before it is serialised to
          // emtgtctl, so the change stays on the target after the call.
          target.setParentAgentHome(agentState);

          StringBuffer returnBuffer = new StringBuffer();
          try {
              retCode = executeEmtgtctl(centralHome,
                                        new String[] {"-add", agentState, oraHome},
                                        target, returnBuffer);
          }
          catch (IOException e) {
              throw new TargetAdditionException(7,
                                                getMessage("CMDEXEC_FAILED",
                      command,
                      e.getMessage()));
          }
          if (retCode != 0) {
              throw new TargetAdditionException(7,
                                                getMessage("CMDEXEC_FAILED",
                      command,
                      returnBuffer.toString()));
          }
    } // addSingleTargetToCentralHome

    /**
     * returns the repo url from the given centralHome
     * @throws IOException
     **/
    public static String getRepositoryURL(String centralHome) throws IOException {
          int retcode = 0;
          String reposUrl = null;

          // Output of the process is sent into this buffer
          StringBuffer returnBuffer = new StringBuffer();

          retcode = executeEmtgtctl(centralHome, 
                                    new String[] {"-EMDROOT", centralHome, "-getreposurl"}, 
                                    null, returnBuffer);

          if (retcode != 0) {
              throw new IOException(returnBuffer.toString());
          }
          return returnBuffer.toString();
    }

    /**
     * returns local host name, or null if there is a problem
    **/
    public static String getLocalHost()
    {
        return getLocalHost(true);
    }

    /**
     * returns local host name, or null if there is a problem
    **/
    public static String getLocalHost(boolean useLog)
    {
      String hostname = null;
      String envHostname = GetEnv.getEnvironmentVariable(ORACLE_HOSTNAME);
      try
      {
        InetAddress local;
        if (envHostname == null || envHostname.length() == 0)
        {
          envHostname = null;
          InetAddress localHost = InetAddress.getLocalHost();

          if (localHost != null) {
            hostname = localHost.getHostAddress();
          }
        }
        else
        {
          local = InetAddress.getByName(envHostname);
          hostname = local.getHostAddress();
        }

        if (hostname != null) {
          // The address is looked up again by IP so that getHostName does a reverse lookup and
          // yields a name rather than the literal address.
          local = InetAddress.getByName(hostname);
          hostname = local.getHostName();
        }
      } catch (Exception e) {
        if (useLog) {
          s_log.warn("Exception in getting local host", e);
        } else {
          System.err.println("Exception in getting local host");
          e.printStackTrace(System.err);
        }
      }

      // When ORACLE_HOSTNAME is set, it is returned as given, even if the lookups above failed;
      // the resolved name is only used when the variable is unset.
      if (envHostname != null)
        hostname = envHostname;

      return hostname;
    } // getLocalHost


    private static int executeEmtgtctl(String emtgtctlHome,
                                       String[] args,
                                       XmlPrintable inpObj,
                                       StringBuffer returnBuffer)
                                   throws IOException {
          int retCode = 0;
          // Arrangement of the command for Runtime.
          String[] cmdArgs = new String[args.length + 1];


          File tgtctlFile = new File(emtgtctlHome, EMTGTCTL_EXEC_LOC + s_batExtension);
          if (!tgtctlFile.exists()) {
            if(s_log.isEnabledFor(org.apache.log4j.Priority.WARN))
                s_log.warn("Warning: could not find:" + tgtctlFile.getName());
              // A missing emtgtctl returns -1 instead of throwing. Callers that test for a
              // non-zero code then report it as a failed command, with an empty output buffer.
              return -1;
          }

          cmdArgs[0] = emtgtctlHome + "/" + EMTGTCTL_EXEC_LOC + s_batExtension;
          for (int argIter = 0; argIter < args.length; argIter++) {
               // Each argument is URL-encoded before it reaches emtgtctl, so a path or name with
               // spaces or '|' stays one token. The tool must decode its arguments in the same
               // way.
               cmdArgs[argIter + 1] = URLEncoder.encode(args[argIter]);
        }

        Util.DataProducer producer = null;
        if(inpObj != null)
        {
          // The target is streamed to the child process as XML on its standard input. The producer
          // disables encryption, so properties reach emtgtctl in their plain form.
          producer = new XmlDataProducer(inpObj);
        }

        StringBuffer buff = new StringBuffer();
        retCode = Util.runOSCommand(cmdArgs, producer, buff);
        if (buff != null)
        returnBuffer.append(TgtctlException.parseException(buff.toString()).getMessage());

        return retCode;
    } // executeEmtgtctl

    public Vector parseCentralAgentsList() throws IOException {
           // ORACLE_HOME of central agent instance.
           String curOraHome = getEmLocPriv();

           // get agent state home
           String agentState = getAgentState(curOraHome);

           File centralAgentsListF = new File(agentState, CENTRAL_AGENTS_LIST_LOC);
           if (!centralAgentsListF.exists()) {
              return new Vector();
           }

           // The existence check above runs before the lock is taken.
           try {
               fileLock();
           }
           catch (IOException ioe) {
               throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
        }

          try {
               return parseCentralAgentsListPriv(centralAgentsListF);
              }
              finally {
               fileUnlock();
              }

    } // parseCentralAgentsList

    /**
     * returns the list of central agent homes associated with this repo
     * What gets returned is list of central agent "roots".
     *
     * @throws IOException
     */
    public static String[] getCentralAgentHomes() throws IOException {
           // null means that no central agent list file exists. main relies on that to allow
           // repository upload.
           String[] agents = null;

           try {
                fileLock();
           }
           catch (IOException ioe) {
                throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
           }

           try {
              TargetInstaller inst = new TargetInstaller();
              agents = inst.getCentralAgentHomesPriv(null);
          }
          // No Oracle Home could be determined; bail out
          catch (InvalidOraHomeException e) {
            throw new IOException(e.getMessage());
          }
          finally {
              fileUnlock();
          }
          return agents;
    } // getCentralAgentHomes

    /**
     * returns the list of central agent homes associated with this repo
     * What gets returned is list of central agent "roots".
     *
     * @param emLocOverride ORACLE_HOME location for the agent
     * @throws IOException
     */

    public static String[] getCentralAgentHomes(String emLocOverride) throws IOException {
        return getCentralAgentHomes(emLocOverride, true);
    } // getCentralAgentHomes

    /**
     * returns the list of central agent homes associated with this repo
     * What gets returned is list of central agent "roots".
     *
     * @param emLocOverride ORACLE_HOME location for the agent
     * @throws IOException
     */

    public static String[] getCentralAgentHomes(String emLocOverride, boolean checkForCachedValue) throws IOException {
           try {
               fileLock();
           }
           catch (IOException ioe)
           {
               throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
           }

          try {
               TargetInstaller inst = new TargetInstaller(emLocOverride);
               return inst.getCentralAgentHomesPriv(emLocOverride, checkForCachedValue);
           }
           // No Oracle Home could be determined; bail out
           catch (InvalidOraHomeException e) {
            throw new IOException(e.getMessage());
           }
          finally
          {
               fileUnlock();
          }
    } // getCentralAgentHomes

    private String[] getCentralAgentHomesPriv(String emLocOverride) throws IOException
    {
      return getCentralAgentHomesPriv(emLocOverride, true);
    }

    private String[] getCentralAgentHomesPriv(String emLocOverride, boolean checkForCachedValue) throws IOException {
          String[] agents = null;
          // getMyOracleHomePath throws when no home can be found, so curOraHome is non-null below.
          String curOraHome = getMyOracleHomePath(emLocOverride);
          // We are guaranteed a ORACLE_HOME here through getMyOracleHomePath

          // get agent state home
          String agentState = getAgentState(curOraHome, checkForCachedValue);

          File centralAgentsListF = new File(agentState,
                                             CENTRAL_AGENTS_LIST_LOC);
          if (centralAgentsListF.exists()) {
              Vector vect = parseCentralAgentsListPriv(centralAgentsListF);
              if(vect != null) {
                 agents = new String[vect.size()];
                vect.copyInto(agents);
              }
          }
          return agents;
    } // getCentralAgentHomesPriv

    private Vector getCentralAgentsPushStatusAndID(File centralAgentsList) throws IOException {
           Vector returnVector = null;
           if (!centralAgentsList.exists())
              return new Vector();

           try {
               BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                       centralAgentsList)));
               String line = null;

               while ((line = reader.readLine()) != null &&
                      !line.trim().equals("")) {
                   if (line.trim().charAt(0) == '#' ||
                           line.trim().equals("")) {
                       continue;
            }
                   if (returnVector == null)
                     returnVector = new Vector();
                   // sample entry '<centralagentpath>|true|uid'; keep the push status and the uid
                   StringTokenizer st = new StringTokenizer(line,"|");
                   // Only a line with exactly three fields, such as "/central/home|TRUE|1234",
                   // keeps its tail, here "TRUE|1234". Any other line still adds an entry ("") so
                   // positions stay aligned with the path list.
                   if (st.countTokens() == 3) {
                       int firstDel = line.indexOf("|");
                       String tok = line.substring(firstDel + 1);
                       returnVector.add(tok);
                   }
                   else returnVector.add("");
                   }
               //close the reader and the streams on the end of this run
               reader.close();
               return returnVector;
           }
           catch (Exception e) {
               throw new IOException(e.getMessage());
           }
    }

    /**
     * Parses the central agents list file and returns a vector of Strings
     *
     * @param centralAgentsList file to parse
     *
     * @throws IOException
     */
    public static Vector parseCentralAgentsList(File centralAgentsList)
            throws IOException {
           try {
               fileLock();
           }
           catch (IOException ioe) {
               throw new IOException(getMessage("NO_LOCK", ioe.getMessage()));
           }

          try {
               TargetInstaller inst = null;
              try {
                inst = new TargetInstaller();
            }
            // Ignore error now and just return an empty Vector reference
            catch (Exception e) {
              }

            // If no Oracle Home can be determined, the exception is ignored and an empty Vector is
            // returned.
            if (inst != null)
              return inst.parseCentralAgentsListPriv(centralAgentsList);
        }
        finally {
              fileUnlock();
        }

    return new Vector();
    } // parseCentralAgentsList

    /**
     * Parses the centralAgentsList.lst file and returns a vector of Strings
     * representing registered central agent homes for this repository home
     * What really gets returned is list of central agent "roots".
     *
     * @param centralAgentsList file to parse
     *
     * @throws IOException
     */
    private Vector parseCentralAgentsListPriv(File centralAgentsList) throws
            IOException {
           // This stays null when the file has no usable lines, and a null return is treated as
           // zero homes by every caller shown.
           Vector returnVector = null;
           if (!centralAgentsList.exists())
              return new Vector();

           try {
               BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                       centralAgentsList)));
               String line = null;

               // Reading stops at the first blank line, so entries after a blank line are ignored.
               // A '#' line only skips itself.
               while ((line = reader.readLine()) != null &&
                      !line.trim().equals("")) {
                   if (line.trim().charAt(0) == '#' ||
                           line.trim().equals("")) {
                       continue;
            }

                   if (returnVector == null)
                     returnVector = new Vector();

                   // '|' is the delimiter, so ignore all following '|'
                   // delimited items
                   int firstToken = line.indexOf('|');
                   // Everything from the first '|' onward is dropped, so
                   // "/central/home|FALSE|1234" yields "/central/home". When firstToken is 0, the
                   // whole line is kept.
                   if (firstToken > 0) {
                     line = line.substring(0, firstToken);
                   }

                   // Strip surrounding whitespace from the central agent home path
                   returnVector.add(line.trim());
               }
               //close the reader and the streams on the end of this run
               reader.close();

               return returnVector;
           }
           catch (Exception e) {
               throw new IOException(e.getMessage());
           }
    } // parseCentralAgentsListPriv

    ///////////////////////////////////////////////////////
    //////////    End Central Agent Changes          //////
    //////////////////////////////////////////////////////



    public static String getAgentVersion(String curOraHome) throws FileNotFoundException, IOException {
      // m_emdProps is static and filled once per JVM. Later calls with a different home still
      // return the first home's properties.
      if (m_emdProps == null) {
        m_emdProps = readEMDPRoperties(curOraHome);
      }

      return m_emdProps.getProperty("agentVersion");
    }

    private static String getAgentSeedNoCache(String productHome) throws FileNotFoundException, IOException {
      File emdProperties = new File(productHome, EMD_PROPERTIES_LOC);

      if (!emdProperties.exists()) {
        throw new FileNotFoundException(getMessage("FILE_NOT_FOUND",
            emdProperties.getPath()));
      }

      Properties allProps = loadPropsFromFile(emdProperties);
      return allProps.getProperty("agentSeed");
    }

    public static String getAgentSeed(String curOraHome) throws FileNotFoundException,
        IOException {
      if (m_emdProps == null) {
        m_emdProps = readEMDPRoperties(curOraHome);
      }

      return m_emdProps.getProperty("agentSeed");
    }

    public static Properties readEMDPRoperties(String curOraHome) throws FileNotFoundException,
        IOException {
      // get agent state home
      String agentState = getAgentState(curOraHome);

      File emdProperties = new File(agentState, EMD_PROPERTIES_LOC);

      if (!emdProperties.exists()) {
        throw new FileNotFoundException(getMessage("FILE_NOT_FOUND",
            emdProperties.getPath()));
      }

      // This also replaces the static cache, so readEMDPRoperties overrides whatever
      // getAgentVersion or getAgentSeed cached earlier.
      m_emdProps = loadPropsFromFile(emdProperties);

      return m_emdProps;
    }

    public
        static final void
        addTargetsToRepository(String uploadFile, boolean update_on_duplicate)
        throws
        RepositoryUploadException
        {
                         String agentState;
           // check that we can get the current agent installation
           try {

                TargetInstaller inst = new TargetInstaller(null);
            String emLoc = inst.getEmLocPriv();
            // Resolving here also caches EMHOME for the loader call that follows.
            agentState = getAgentState(emLoc); // this will cache the value
           }
           catch (Exception e) {// we want to recover ALL exceptions
              s_log.error(e.getMessage());
              throw new RepositoryUploadException(10,
                                                  getMessage(
                    "INVALID_CENTRAL_AGENT_HOME"));
           }


           try {
               Class targetLoaderClass =
                           Class.forName("oracle.sysman.emSDK.conf.TargetDirectLoader");
               Method loadMethod =
                           targetLoaderClass.
                           getMethod("uploadFile",
                                     new Class[]
                                     {
                                     stringClass==null?stringClass=loadClass("java.lang.String"):stringClass,
                                     stringClass==null?stringClass=loadClass("java.lang.String"):stringClass,
                                     booleanClass==null?booleanClass=loadClass("java.lang.Boolean"):booleanClass});
                           // TargetDirectLoader is looked up by reflection, so this class still
                           // loads when that class is absent. Its absence then surfaces as reason
                           // 1.
                           loadMethod.invoke(null, new Object[] {agentState, uploadFile, new Boolean(update_on_duplicate)});

          } // end try
          catch (InvocationTargetException e) {
               Throwable exp = e.getTargetException();
               // Failures thrown by the loader are unwrapped, so a RepositoryUploadException
               // reaches main with its own reason code.
               if (exp instanceof RepositoryUploadException)
                 throw (RepositoryUploadException)exp;
               else
                 throw new RepositoryUploadException(1,
                                                     exp.getMessage());
          } // end catch
          catch (Throwable e) {
              throw new RepositoryUploadException(1, e.getMessage());
          }
    } // end addTargetsToRepository

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
       }
       catch (ClassNotFoundException e) {
         // Turns a missing class into an Error, so it bypasses the catch(Exception) blocks of
         // callers.
         throw new NoClassDefFoundError(e.getMessage());
       }
    }

    /**
     * Class used to write any objects that implement XmlPrintable as input to emtgtctl commands.
     * The object is written as XML to the output stream given by setOutput.
     */
    private static class XmlDataProducer implements Util.DataProducer {
        private Throwable m_error = null;
        private XmlPrintable inpObj = null;
        private OutputStream m_out = null;

        public XmlDataProducer(XmlPrintable in) {
              inpObj = in;
        }

        public void setOutput(OutputStream out) {
              m_out = out;
        }

        public Throwable getError() {
              return m_error;
        }

        public void run() {
              XmlPrintWriter pw = null;
              try {
                  pw = new XmlPrintWriter(m_out, true);

                  // Always dont encrypt
                  pw.setDontEncrypt(true);

                  pw.printXml(inpObj);
                  pw.flush();
              }
              catch (Throwable t) {
                  m_error = t;
              }
              finally {
                  if (pw != null) pw.close();
              }

              // Check error if we have not thrown any errors
              if (m_error == null && pw.checkError()) {
                  m_error = new IOException("Error in writing input");
              }
        }
    } // XMLDataProducer class

}  // end: TargetInstaller
