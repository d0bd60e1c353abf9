package oracle.sysman.oii.oiic;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiip.oiipg.OiipgSRVMTracing;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixTeePrintStream;

/** Base class for applications that initialize standard properties
 * from their property file and the command line.
 *
 */
public abstract class OiicBaseApp {
    private String m_sAppName;    /*holds the app name*/
    private Map m_oCommandLineArgs;
    /**
      * Holds all unrecognized arguments
    */
    private List m_oInvalidArgs;
    private List m_oCmdLineOptions;
    private static final String DELIM = ",";
    private Properties m_oDefaultsOverriden;
    private Properties m_oCmdProps;

    /** Retrieves the value of the m_oDefaultsOverriden field, instantiates the field, and returns it is null. */
    public Properties getDefaultsOverriden() {
        if (m_oDefaultsOverriden == null)
        {
          // instantiate field.
          m_oDefaultsOverriden = new Properties();
        }
        return m_oDefaultsOverriden;
    }

    /** Retrieves the value of the m_oCmdProps field */
    public Properties getCmdProps() {
        return m_oCmdProps;
    }

    /**
      * Initializes the app name property.
      *
      * @param sName    The app name.
    */
    public OiicBaseApp(String sName) {
        m_sAppName = sName;
        m_oCmdProps = null;
    }

    /** get App name*/
    public String getAppName() {
          return m_sAppName;
    }
    /**
      * Constructs a property prefix for this application.

      * @return    A string buffer containing the system property prefix like "oracle.{appname}."
    */
    protected String getSystemPropertyPrefix() {
        return new StringBuffer().append("oracle.").
                               append(getAppName()).append(".").toString();
    }
    /** Help method to reset m_oCommandLineArgs Table*/
    public void resetCommandLineArgsTable() {
        m_oCommandLineArgs = null;
    }
    /** Return a copy of m_oCommandLineArgs table */
    public Hashtable getCommandLineArgsTable() {
        // Returns a snapshot, so changes to the returned table do not affect this app's argument
        // table.
        return new Hashtable( getCommandLineArgs() );
    }
    /** Initializes the m_oCommandLineArgs table if not initialized and returns it */
    protected Map getCommandLineArgs() {
        if (m_oCommandLineArgs == null)
        {
          // The load factor of 10 lets the table grow well past its 20 buckets before it rehashes.
          m_oCommandLineArgs = new HashMap(20, 10);
        }
        return m_oCommandLineArgs;
    }
    /** Return list of all invalid command line arguments*/
    public List getInvalidArgsList() {
          return m_oInvalidArgs;
    }
    /** Add an arg to the invalid arg list*/
    private void addToInvalidArgs(String sInvalidArg) {
        if (m_oInvalidArgs == null)
          m_oInvalidArgs = new ArrayList(5);
        m_oInvalidArgs.add(sInvalidArg);
    }
    /**
       * Utility to see if we found any invalid command line args.
    */
    protected boolean anyInvalidArgsFound() {
        List oInvalidArgs = getInvalidArgsList();
        if (oInvalidArgs!=null && oInvalidArgs.size()>0)
           return true;
        return false;
    }
    /**
      * Initializes the given properties with the value.
    */
    private void initializeProps(Properties props, String[] propNames,
                                 String sValue) {
        // Ensure that all the variables are initialized and set some default
        // values.
        for (int i = 0; i < propNames.length; i++) {
            props.put(new StringBuffer().append(getSystemPropertyPrefix()).
                               append(propNames[i]).toString(),
                      sValue);
        }
    }
    /**
      * Sets all the properties specified in the properties set as
      * system properties.
      *
      * @param props    The property set.
    */
    public void setSystemProperties(Properties props) {
        Properties sysProps = System.getProperties();
        Enumeration propNames = props.propertyNames();
        while (propNames.hasMoreElements()) {
            String propName = (String)propNames.nextElement();
            sysProps.put(propName,props.get(propName));
        }
    }
    /**
      * Parses the command line arguments and sets the appropriate system properties.
      * Throws an exception if invalid arguments are encountered.
      *
      * @param args The command line arguments
      * @throws OiicInvalidCmdLineException If an invalid command line argument is
      * encoutered
    */
    public void processCommandLine(String[] args)
                       throws OiicInvalidCmdLineException {
        // System properties are set before the invalid-argument check, so valid options still take
        // effect even when the exception is thrown.
        Properties cmdProps = parseCmdLineEx(args);
        setSystemProperties(cmdProps);
        // Invalid arguments accumulate across calls, because m_oInvalidArgs is never cleared in
        // this class.
        if (anyInvalidArgsFound()) {
            throw new OiicInvalidCmdLineException(formatInvalidArgsMsg());
        }
    }
    /**
      * Parses the command line and sets the system properties accordingly. It does
      * not throw an exception if invalid options are encountered. Performs exactly
      * the same funcions as processCommandLine but just ignores invalid command
      * line options.
      *
      * @param args The command line arguments
    */
    public void processCmdLine(String[] args) {
        // setDefaults swallows a missing property file. m_oCmdLineOptions may then stay null, and
        // parseCmdLine would fail on it.
        setDefaults();
        Properties props = new Properties();
        parseCmdLine(args,props);

        // Set the system properties.
        setSystemProperties(props);
        // Kept so that setAdditionalProperties can mirror derived values into the command-line
        // property set.
        m_oCmdProps = props;
    }

    /**
     * To set additional properties needed for the start of the installation.
     */

    public void setAdditionalProperties() {
    Properties sysProps = System.getProperties();
    Properties props = getCmdProps();

    if (Boolean.getBoolean("oracle.installer.debug")) {
        OiipgSRVMTracing.setTraceEnabled(true);
        OiipgSRVMTracing.setTraceLevel(2);
    }

    /* See if we are in silent mode. */
    String sSilentStatus = sysProps.getProperty("oracle.installer.silent");
    // A missing silent property parses as false.
    boolean bSilent = (new Boolean(sSilentStatus)).booleanValue();
    // A local install forces clustering off. Otherwise, if clustering is not explicitly enabled,
    // the install is marked local. After this step, exactly one of the two reads as true.
    if (Boolean.getBoolean("oracle.installer.local")) {
            System.setProperty("oracle.installer.clusterEnabled" , "false");
    }
    else {
            if (!Boolean.getBoolean("oracle.installer.clusterEnabled")) {
               System.setProperty("oracle.installer.local" , "true");
            }
    }

    // Help and attachHome each imply silent mode. They are checked only while not already silent,
    // and both the system properties and the saved command-line set are updated.
    if (!bSilent) {
        /* The help option implies silent mode. */
        String sHelpOptionSpecified = sysProps.getProperty("oracle.installer.help");
        if ((sHelpOptionSpecified != null) && sHelpOptionSpecified.equalsIgnoreCase("true")) {
            sysProps.put("oracle.installer.silent", "true");
            if (props != null)
            {
               props.put("oracle.installer.silent", "true");
            }
            bSilent = true;
        }
    }

    if (!bSilent) {
        String sAttachHomeOptionSpecified = sysProps.getProperty("oracle.installer.attachHome");
        if ((sAttachHomeOptionSpecified != null) && sAttachHomeOptionSpecified.equalsIgnoreCase("true")) {
            sysProps.put("oracle.installer.silent", "true");
            if (props != null)
            {
               props.put("oracle.installer.silent", "true");
            }
            bSilent = true;
        }
    }

    // Surrounding double quotes, which may come from shell quoting, are removed before comparing.
    // For example, "\"false\"" becomes "false" and selects English.
    String sNls = sysProps.getProperty("oracle.installer.nlsEnabled","");
    sNls = sNls.replace('"',' ');
    sNls = sNls.trim();

    if (sNls.equalsIgnoreCase("FALSE"))
    {
        Locale.setDefault(OiixLanguage.ENGLISH);
    }
    else
    {
        Locale.setDefault(OiixLanguage.getDefaultLocale());
    }
    /* Compute and set the native library location. */

    String sOUILoc = sysProps.getProperty("oracle.installer.oui_loc");
    // The library location is only derived when the installer location is known, as
    // oui_loc/lib/<platform dir> in native path form.
    if (sOUILoc != null) {
        String sLibraryLoc = OiixPathOps.concatPath(sOUILoc,"lib");
        sLibraryLoc = OiixPathOps.concatPath(sLibraryLoc,OiixPlatform.getCurrentPlatformDirectoryName());
        sLibraryLoc = OiixPathOps.getNativeForm(sLibraryLoc);

        sysProps.put("oracle.installer.library_loc", sLibraryLoc);
        if (props != null)
        {
          props.put("oracle.installer.library_loc", sLibraryLoc);
        }
    }

    }




    /**
      * Returns a formatted string listing all the invalid command line arguments.
      *
      * @return   A string containg all the invalid command line arguments separated
      * by commas.
    */
    protected String getInvalidCommandLineArgsList() {
        StringBuffer sbRet = new StringBuffer();
        List s_vInvalidCommandLineArgs = getInvalidArgsList();
        // Callers must first check anyInvalidArgsFound, because the list is null until an invalid
        // argument has been added. For example, a and b give "'a', 'b'".
        int iSize = s_vInvalidCommandLineArgs.size();
        String comma = ", ";
        String quote = "'";
        for (int i=0;i<iSize;++i) {
            sbRet.append(new StringBuffer().append(quote).append((String)s_vInvalidCommandLineArgs.get(i)).append(quote).toString());
            if ((i+1) < iSize) {
                sbRet.append(comma);
            }
        }
        return sbRet.toString();
    }
    /**
      * Returns a formatted error message that contains the invalid options found on
      * the command line.
      *
      * @return   A formatted error message.
    */
    private String formatInvalidArgsMsg() {
        String sbMsg = getInvalidCommandLineArgsList();
        String []msgparams = { sbMsg, getAppName() };
        return OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-25001", msgparams);
    }
    /**
      * Sets the system level default properties for the current platform.
    */
    protected void setDefaults() {
        Properties props = new Properties();
        try {
        m_oCmdLineOptions = setupAppProperties();
        } catch (OiicInvalidCmdLineException error) {
        // let this get handled in processCommandLine
            System.out.println("exception in set dafaults -- setup app properties ");
        }
        // Ensure that the boolean properties are initialized.
        initBooleanDefaults(props);
        // Set the above initialized properties as system properties.
        setSystemProperties(props);
    }
    /**
      * Sets the default boolean variables.
    */
    protected void initBooleanDefaults(Properties props) {
        Properties defProps = this.getDefaultsOverriden();
        // Only boolean-typed options get defaults here. A default is applied only when no system
        // property already exists, so values set earlier, for example with -D, win.
        for (int i=0;i<m_oCmdLineOptions.size();++i) {
            OiicCmdLineProperty oCmdOption = (OiicCmdLineProperty)m_oCmdLineOptions.get(i);
            if (oCmdOption.isBooleanType()) {
                String sName = oCmdOption.getName();
                String sPrefix = oCmdOption.getSysPropertyPrefix();
                String propName = new StringBuffer().append(sPrefix).append(sName).toString();
                if (System.getProperty(propName) == null)
                {
                   // Type codes: 1 and 3 default to "false", 2 defaults to "true", 0 and 4 default
                   // to "". Types 0 and 4 are not boolean, so they never reach this point.
                   String propVal = getDefValForType(oCmdOption.getType());
                   props.put(propName, propVal);
                   // Recording the default in getDefaultsOverriden lets callers tell defaulted
                   // values apart from values set explicitly.
                   defProps.put(propName, propVal);
                }
            }
        }
    }
    /**
      * Parses the command line arguments and inserts the properties into the given
      * property set.

      * @param args The command line arguments
      * @param props    The property set into which the command line properties are
      * inserted.
    */
    protected void parseCmdLine(String[] args,Properties props) {
        int nArgsIndex = 0;
        // Each pass handles one argument: a recognized option, a name=value pair, a blank argument
        // or an invalid one. An option that expects values also consumes the values that follow
        // it, so advanceBy can be greater than one.
        while (nArgsIndex < args.length) {
            int advanceBy = 1;
            boolean found = false;
            String sCurArg = args[nArgsIndex].trim();
            int i = 0;
            while (i < m_oCmdLineOptions.size()) {
                OiicCmdLineProperty oCmdOption = (OiicCmdLineProperty)m_oCmdLineOptions.get(i);
                String sName = oCmdOption.getNameFromType();
                String sNameOrig = oCmdOption.getName();
                String sPrefix = oCmdOption.getSysPropertyPrefix();
                int nArgType = oCmdOption.getType();
                // Options match case-insensitively against "-" plus getNameFromType(), but the
                // property key is built from getName(). The name typed on the command line and the
                // stored property name can therefore differ.
                if (sCurArg.equalsIgnoreCase(new StringBuffer().append("-").append(sName).toString())) {
                    int nNumValuesExpected = oCmdOption.getNumValuesExpected();
                    if (nNumValuesExpected > 0) {
                        // If a value-taking option is the last argument, nothing is stored, yet
                        // advanceBy still moves past the end, so the outer loop simply stops. The
                        // option is not reported as invalid.
                        if (nArgsIndex + 1 < args.length) {
                            // The value is taken as given, without trim, while the option name
                            // itself was trimmed.
                            String sVal = args[nArgsIndex + 1];
                            props.put(new StringBuffer().append(sPrefix).append(sNameOrig).toString(),sVal);
                        }
                    }
                    else {
                        props.put(new StringBuffer().append(sPrefix).append(sNameOrig).toString(), getValForType(nArgType));
                    }
                    // For example, an option expecting one value at index 2 moves the index to 4,
                    // skipping its value.
                    advanceBy += nNumValuesExpected;
                    found = true;
                    break;
                }
                i++;
            }
            // Only arguments that match no option are tried as name=value pairs. This means "-x=1"
            // still counts as a pair and not as an invalid option.
            if (!found) {
                /* check if its a variable value pair */
                int iIndex = sCurArg.indexOf("=");
                if (iIndex != -1) {
                    String varName = sCurArg.substring(0,iIndex);
                    String varValue = sCurArg.substring(iIndex + 1,sCurArg.length());
                    found = true;
                    addToCommandLineTable(varName,varValue);
                }
            }
            // Blank arguments are skipped silently. Any other unmatched argument is collected and
            // parsing goes on; the caller decides whether to fail.
            if (!found) {
                if (sCurArg.trim().length()==0) {
                    ++nArgsIndex;
                    continue;
                }
                else
                    addToInvalidArgs(sCurArg);
            }
            nArgsIndex += advanceBy;
        }
    }
    /** package protected method that adds the vars and values from command line */
    void addToCommandLineTable(String sVar, String sValue) {
    Map commandLineArgsTable = getCommandLineArgs();
        // Keys are lowercased so that lookups are case-insensitive. A later duplicate variable, in
        // any case, replaces the earlier value.
        commandLineArgsTable.put(sVar.toLowerCase(),sValue);
    }
    /** Return the value for a particular command line variable string from the command
     *line table
     */
    public String getFromCommandLineTable(String sVar) {
    Map commandLineArgsTable = getCommandLineArgs();
        // Lookups lowercase the key too, matching how addToCommandLineTable stores it.
        return (String)commandLineArgsTable.get(sVar.toLowerCase());
    }
    /** return true if string is found in command line table */
    public boolean isVarInCommandLineTable(String sVar) {
        Map commandLineArgsTable = getCommandLineArgs();
        return commandLineArgsTable.containsKey(sVar.toLowerCase());
    }

    /**
      * Parses the command line arguments and returns a property set with the
      * appropriate values set. It will throw an exception if it encounters invalid
      * command line arguments.
      *
      * @param args The command line arguments
      * @return     A property set with the command line arguments set.
      * @throws OiicInvalidCmdLineException If an invalid command line argument is
      * encountered.
    */
    protected Properties parseCmdLineEx(String[] args)
                             throws OiicInvalidCmdLineException {
        // Order matters: setupAppProperties must fill m_oCmdLineOptions before initBooleanDefaults
        // and parseCmdLine read it. Boolean defaults go in first so that parsed options overwrite
        // them in the same set.
        Properties props = new Properties();
        m_oCmdLineOptions = setupAppProperties();
        // Set the defaults for the boolean command line arguments.
        initBooleanDefaults(props);
        // Parse the command line arguments.
        parseCmdLine(args,props);
        return props;
    }

    /**
      * Checks to see if the help option -help has been specified.
      *
      * @return    true if help option has been specified.
      * false if the help option has not been specified.
    */
    protected boolean isHelpOptionSpecified() {
        return Boolean.getBoolean(new StringBuffer().append(getSystemPropertyPrefix()).append("help").toString());
    }
    /**
      * Sets the scratch directories to be used by the JRE on the current platform.
    */
    public void setJREScratchDirectories() {
        // Only on Unix.
        if (OiixPlatform.isPlatInGroup(-1,
                                    OiixPlatform.getCurrentPlatform())) {
            Properties props = System.getProperties();
            String _SYSTEMPREFS = ".systemPrefs";     // system prefs dir
            String _JAVA = ".java";         // top level user prefs dirs
            String _USERPREFS = ".userPrefs";        // directory name for user prefs dir
            String _SYSTEMROOT = "java.util.prefs.systemRoot"; // system root system property name
            String _USERROOT = "java.util.prefs.userRoot";     // user root system property name
            String _SCRATCHPATH = new StringBuffer().append(getSystemPropertyPrefix()).append("scratchPath").toString();
            String sTempLoc = System.getProperty(_SCRATCHPATH);
            String sSystemPrefs = OiixPathOps.concatPath(sTempLoc,_SYSTEMPREFS);
            String sUserDir = OiixPathOps.concatPath(sTempLoc,_JAVA);
            sUserDir = OiixPathOps.concatPath(sUserDir,_USERPREFS);
            // Create the directories.
            OiixFileOps.mkdirs(new File(sSystemPrefs));
            OiixFileOps.mkdirs(new File(sUserDir));
            // Now set the system properties for the above to take effect.
            props.setProperty(_SYSTEMROOT,sTempLoc);
            props.setProperty(_USERROOT,sTempLoc);
            // props is the live system property set, so this writes each entry back onto itself.
            setSystemProperties(props);
        }
    }
    /**
      * Gets the app executable name.
      *
      * @return    A string containing the executable name for the current
      * platform group.
    */
    protected String getAppExecutableName()
    {
      String sExecutable = null;

      if (OiixPlatform.isPlatInGroup(-1,
                                    OiixPlatform.getCurrentPlatform()))
      {
        sExecutable = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                  "S_HELP_UNIX_EXECUTABLE");
      }
      else
      {
        sExecutable = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                  "S_HELP_WINDOWS_EXECUTABLE");
      }

      return sExecutable;
    }

    /**
     * Displays the OUI Banner information.  Note, it just handles the banner, nothing else.
     */
    public void displayBanner() {
        String sProductName = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_OUI_NAME");
        String[] sArgs = {OiicInstVersion.getCopyrightCurrentYear()};
        OiiolTextLogger.writeMessageToConsole(new StringBuffer().append(sProductName).append(", ").append(OiicInstVersion.getVersionString()).toString());
        OiiolTextLogger.writeMessageToConsole("S_BANNER_COPYRIGHT", sArgs);
        OiiolTextLogger.writeMessageToConsole("");
    }
    /**
      * Displays the help text to the console.
    */
    protected void displayHelp() {
        OiiolTextLogger.writeMessageToConsole("S_HELP_TITLE", null);
        OiiolTextLogger.writeMessageToConsole(new StringBuffer().append(getAppExecutableName()).append(" ").
                                             append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                                 "S_HELP_COMPLETE_OPTIONS")).toString());
        OiiolTextLogger.writeMessageToConsole("");
        OiiolTextLogger.writeMessageToConsole("S_HELP_OPTIONS_TITLE", null);
        // display command line help
        for (int i = 0; i < m_oCmdLineOptions.size(); i++) {
            OiicCmdLineProperty oCmdOption = (OiicCmdLineProperty)m_oCmdLineOptions.get(i);
            oCmdOption.getNameFromType();
            String sHelpId = oCmdOption.getHelpId();
            boolean bPublish = oCmdOption.isPublished();
            boolean bDebug = Boolean.getBoolean(new StringBuffer().append(getSystemPropertyPrefix()).append("debug").toString());
            // Unpublished options are listed only when the app's debug property is true.
            if (bPublish || (!bPublish && bDebug)) {
            if ((sHelpId != null))
            {
                String sHelpMessage = OiixResourceBundle.getStringFromFullyQualifiedID(sHelpId);
                OiiolTextLogger.writeMessageToConsole(new StringBuffer().append(sHelpMessage).append("\n").toString());
            }
        }
    }
        // check if one or more additional example_ids are in properties file
        // if they are, process them, to display the comments in property file to user
        String sList = System.getProperty("example_ids");
        if (sList != null)
        {
            StringTokenizer tokenizer = new StringTokenizer(sList, DELIM);
            while (tokenizer.hasMoreTokens())
            {
                String sToken = tokenizer.nextToken();
                OiiolTextLogger.writeMessageToConsole(sToken, null);
            }
        }
    }
    /**
      * Sets up the app properties. It reads the property file that provides
      * information about all the properties for the application. These
      * properties can be
      * string properties
      * boolean properties
      * negative boolean properties
      *
      * @return    A list of all the properties for the application.
    */
    protected List setupAppProperties() throws OiicInvalidCmdLineException {
        Properties props = new Properties();
        // We are going to read the properties file for the app to find out ..
        ResourceBundle res = null;
        // A missing bundle sets exit code -1 and is reported as an invalid command line. The
        // OUI-25009 text is wrapped as the parameter of OUI-25008.
        try {
            res = ResourceBundle.getBundle(getPropFileName());    // eg oui_app
        }
        catch (MissingResourceException e) {
            res = null;
        }
        if (res == null) {
            OiicExitCode.setExitCode(-1);
            String[] args = {getPropFileName()};
            // prepare internal error message
            String sErrMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                           "OUI-25009", args);
            args[0] = sErrMsg;
            // now set this as final error message
            sErrMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-25008", args);
            throw new OiicInvalidCmdLineException(sErrMsg);
        }
        // Every bundle key is copied into props so that parseProps can read the list keys and the
        // per-option _publish and _helpid entries.
        try {
            // load all properties
            Enumeration en = res.getKeys();
            while (en.hasMoreElements()) {
                String propName = (String)en.nextElement();
                props.setProperty(propName,res.getString(propName));
            }
        }
        catch (MissingResourceException me) {
            me.printStackTrace();
        }
        List oList = new ArrayList(20);   /* start the array out with large enough capacity */
        // Parse and set string properties.
        parseProps(props,"StringProps", 0, getSystemPropertyPrefix(),oList);
        // Parse and set boolean properties.
        parseProps(props,"BoolProps", 1, getSystemPropertyPrefix(),oList);
        // Parse and set negative boolean properties.
        parseProps(props,"NegBoolProps", 2, getSystemPropertyPrefix(),oList);
        // Parse and set the srvm boolean properties.
        parseProps(props,"SRVMBoolProps", 3,"oracle.srvm.",oList);
        // Parse and set the srvm string properties.
        parseProps(props,"SRVMStringProps", 4,"oracle.srvm.",oList);
        // record the properties not yet set as overridden defaults
        Properties defProps = this.getDefaultsOverriden();
        // Set the system properties.
        Properties sysProps = System.getProperties();
        Enumeration propNames = props.propertyNames();
        while (propNames.hasMoreElements()) {
            String propName = (String)propNames.nextElement();
            // Bundle values only fill gaps; existing system properties are never overwritten. List
            // keys and the _publish and _helpid keys were removed by parseProps, so they are not
            // published. Other bundle keys are published.
            if (sysProps.getProperty(propName) == null) {
               String propVal = (String)props.get(propName);
               sysProps.put(propName,propVal);
               defProps.put(propName, propVal);
            }
        }
        return oList;
    }
    /**
      * Looks for and identifies the options of the given type listed in the
      * properties of the application.
      *
      * @param props    The properties of the application. These properties
      * include the lists of string, boolean and negative
      * boolean properties.
      * @param sListName    The name of the key for the property that lists the
      * properties, e.g. "StringProps".
      * @param type        The type of the options in the list.
    */
    private String[] parseProps(Properties props,String sListName,int type,String prefix,List oList) {
        // Look up all properties of the list.
        String sList = props.getProperty(sListName);
        if (sList != null) {
            // The list is split on commas only, so spaces around names are kept as part of the
            // option name.
            StringTokenizer tokenizer = new StringTokenizer(sList,DELIM);
            int count = tokenizer.countTokens();
            String[] propNames = new String[count];
            int i = 0;
            while (tokenizer.hasMoreTokens()) {
                String sOption = tokenizer.nextToken();
                propNames[i++] = sOption;
                try {
                    OiicCmdLineProperty cmdProp = new OiicCmdLineProperty(sOption,type);
                    // An option without a _publish entry keeps the default published state of
                    // OiicCmdLineProperty.
                    if (props.getProperty(new StringBuffer().append(sOption).append("_publish").toString()) != null) {
                        boolean bPublish = Boolean.valueOf(props.getProperty(new StringBuffer().append(sOption).
                                                                        append("_publish").toString())).booleanValue();
                        cmdProp.setPublished(bPublish);
                    }
                    cmdProp.setSysPropertyPrefix(prefix);
                    cmdProp.setHelpId(props.getProperty(new StringBuffer().append(sOption).append("_helpid").toString()));
                    oList.add(cmdProp);
                    // The list key is removed once per option. This is harmless because the
                    // StringTokenizer already holds the list.
                    props.remove(sListName);
                    // plus remove the helpids etc
                    props.remove(new StringBuffer().append(sOption).append("_publish").toString());
                    props.remove(new StringBuffer().append(sOption).append("_helpid").toString());
                }
                catch (MissingResourceException me) {
                    me.printStackTrace();
                }
            }
            return propNames;
        }
        return null;
    }
    /**
      * Gets the property file name. If app name is oui then the property file name
      * is oui_app.
    */
    protected String getPropFileName() {
        return new StringBuffer().append(getAppName()).append("_app").toString();
    }
    /**
     * This is the value an option gets when it is given without a value. A negative boolean (2)
     * sets "false", which is the reverse of its default. String types give "".
     */
    static String getValForType(int type) {
        String sVal = "";
        switch (type) {
        case 1:
        case 3:
            sVal = "true";
            break;
        case 2:
            sVal = "false";
            break;
        default:
            break;
        }
        return sVal;
    }
    /**
     * Unknown types return null. Properties.put would reject null, so only known boolean types
     * should reach initBooleanDefaults.
     */
    static String getDefValForType(int type) {
        String sVal = null;
        switch (type) {
        case 1:
        case 3:
            sVal = "false";
            break;
        case 2:
            sVal = "true";
            break;
        case 0:
        case 4:
            sVal = "";
            break;
        default:
            break;
        }
        return sVal;
    }
    /**
      * Logs the specified property set.
      *
      * @param props    The property set whose values need to be logged.
    */
    public void logProperties(Properties props) {
        if (OiiolTextLogger.getLogLevel()>OiiolTextLogger.LOG_GENERAL) {
            Enumeration propNames = props.propertyNames();
            while (propNames.hasMoreElements()) {
                String propName = (String)propNames.nextElement();
                OiiolTextLogger.appendText(new StringBuffer().append("Set ").append(propName).append(" to ").append(props.get(propName)).toString());
            }
        }
    }
    /**
      * Checks if the response file command line parameter is specified.
      *
      * @return true if response file command line parameter is specified. false if
      * not specified.
    */
    protected boolean isResponseFileSpecified() {
        String sRespFileArg = System.getProperty("oracle.installer.responseFile");
        // A value made only of whitespace counts as not specified.
        if (sRespFileArg==null || sRespFileArg.trim().length()==0)
           return false;
        return true;
    }

    private boolean isSilent() {
        Boolean bSilent = Boolean.valueOf(System.getProperty("oracle.installer.silent"));
        return bSilent.booleanValue();
    }

    private boolean areCommandLineArgsSpecified() {
        Map m = getCommandLineArgs();
        return (m != null && m.size() > 0);
    }

    /**
     * Checks if the response file command line parameter is required or not.
     * It is required when the silent option is set and no variable=value
     * command line arguments were given.
     * @return a boolean indication as to whether a response file is required
     */
    protected boolean isResponseFileRequired() {
        // Silent mode needs a response file unless name=value arguments supply the variables.
        return (isSilent() && !areCommandLineArgsSpecified());
    }

    /**
      * Copies the log files of the specified remote node to the local node calling
      * App. This method only makes sense in the case of remote invocation.
      *
      * @param calledNodeName    The remote node from which the log files need to
      * be copied.
    */
    protected void copyLogsToCallingNode(String calledNodeName) {
        // Only makes sense in the case of remote invocation.
        if (!Boolean.getBoolean("oracle.installer.remoteInvocation") || (calledNodeName==null))
            return;
        String logFileAbsolutePath = null;
        /* Copy the error log. */
        try {
            logFileAbsolutePath = OiixTeePrintStream.getErrFileLoc();
            OiipgClusterOps.copyLogsToCallingNode(calledNodeName,logFileAbsolutePath);
        }
        catch (OiipgRemoteOpsException e) {
            OiiolTextLogger.appendException(e);
        }
        /* Copy the out log. */
        try {
            logFileAbsolutePath = OiixTeePrintStream.getOutFileLoc();
            OiipgClusterOps.copyLogsToCallingNode(calledNodeName,logFileAbsolutePath);
        }
        catch (OiipgRemoteOpsException e) {
            OiiolTextLogger.appendException(e);
        }
        /* Copy the Debug log. */
        try {
            logFileAbsolutePath = OiiolTextLogger.getCurLogFileName();
            OiipgClusterOps.copyLogsToCallingNode(calledNodeName,logFileAbsolutePath);
        }
        catch (OiipgRemoteOpsException e) {
            OiiolTextLogger.appendException(e);
        }
    }
}
