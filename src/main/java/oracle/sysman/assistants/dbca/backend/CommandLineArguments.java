package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.security.misc.Checksum;
import oracle.sysman.assistants.util.INIFile;
import oracle.sysman.assistants.util.OracleHome;

/**
 * Class to hold the various command line arguments that can be passed to the DBCA
 */

public class CommandLineArguments
{
    // mode of operation of DBCA session - make sure that the order is maintained
    private static final short  SILENT   = 0;
    /**
     * The isXxx methods compare these mode codes by equality, and getMode hands them out raw, so
     * callers may depend on the numbers 0 to 4 themselves. The constructor picks one of them, and
     * in process() only -opsDemo changes the mode afterwards.
     */
    private static final short  PROGRESS_ONLY  = 1;
    private static final short  INTERACTIVE = 2;
    private static final short  CUSTOM_CREATE = 3;
    private static final short  DEINSTALL = 4;

    /**
     * The raw argument array is kept by reference from the constructor, and process() and
     * toString() both read it. It must be non-null, because the constructor's mode scan reads its
     * length without a null check.
     */
    private String[] m_cmdArgs;
    
    // mode of operation of this DBCA session
    private short m_mode = INTERACTIVE;

    // -  database creation related arguments

    // GDBNAME (global database name)
    String m_gdbname;

    // DATAFILE JAR LOCATION
    String m_datafilejarLoc;

    // DATAFILE MAPPING FILE
    // Only relavant for Raw devices based file system
    String m_datafileMappingLoc;

    // SID
    String m_sid;

	// Instance Name
	// This is the instance name of the database
	String m_instanceName;

    // DATAFILE DESTINATION
    public String m_datafileDest;
	
	// RECOVERY AREA DESTINATION
	public String  m_recoveryAreaDest; 
	/**
	 * Starts true and is cleared only when -recoveryAreaDestination is given NO_VALUE. A caller
	 * can then tell an explicitly disabled recovery area (false with a null destination) from one
	 * that was simply not given (true with a null destination).
	 */
	public boolean m_bSetRecoveryArea = true;

	//Directory Service related parameters
	String m_dirServiceUserName;
	String m_dirServicePassword;
	String m_walletPassword;
    /**
     * Holds the canonical path of the response file, set only after -responseFile passes its
     * existence check. When it is non-null after the argument loop, process() calls
     * processResponseFile() to fill fields the command line left unset.
     */
    private String m_sResponseFile;

    //  LISTENER LIST
    String[] m_listeners;

	//  Database Options
	String[] m_dboptions;

    // VARIABLES
    String m_variablesFile;

	// SYS DBA USERNAME
	String m_sysDBAUserName;
	
	// SYS DBA PASSWORD
	String m_sysDBAPassword;
	
    // SYS PASSWORD
    String m_sysPassword;
    
    // SYSTEM PASSWORD
    String m_systemPassword;

    // SYSMAN PASSWORD
    String m_sysmanPassword;

    // DBSNMP PASSWORD
    String m_dbsnmpPassword;

    // HOST USERNAME
    String m_hostUserName;	

    // HOST PASSWORD
    String m_hostUserPassword;	

	// CHARACTER SET
	String m_characterSet;
	/**
	 * Set from -nationalCharacterSet or from the nationalCharacterSet key of the createDatabase
	 * section. NO_VALUE on the command line leaves it null, so the response file may still supply
	 * it.
	 */
	String m_nCharacterSet;

	// SOURCE DB
	String m_sourceDB;

    // SOURCE SEED
    String m_sourceSeedTemplate;

	// TEMPLATE NAME
	String m_templateName;

	// Scripts Destination Location
	String m_scriptsDest;

    // Scripts Execution Location 
    String m_scriptsLocation;

    /**
     * Set from -logDir, and NO_VALUE resets it to null. The response-file pass never sets it, so
     * only the command line can provide it.
     */
    String m_logDir;

	//  Template Location
	String m_templateLocation;
	
	//  Storage related parameters
	public String m_storageType;
	/**
	 * The storage values below stay raw strings: disk lists are not split and redundancy words are
	 * not validated here. Any still null after the argument loop may be filled by
	 * processASMSubSection from the current response-file section.
	 */
	public String m_diskList;
	public String m_diskGroupName;
	public String m_diskString;
	public String m_redundancy;
	public String m_recoveryDiskList;
	public String m_recoveryGroupName;
	public String m_recoveryRedundancy;

    // INVENTORY LOCATION
    public String m_inventoryLoc = null;

	// Service Username
	String m_serviceUserName;

	// Service Password
	String m_serviceUserPassword;

	////////////////////////////////////////////////
	// ---  BOOLEAN FLAGS
	////////////////////////////////////////////////

	// CLONE TEMPLATE (Default not cloning a pre-existing template)
	boolean m_isCloneTemplate = false;

	// CONTINUE ON NON FATAL ERRORS
	boolean m_continueOnNonFatalErrors = false;

	// NO SAMPLE SCHEMA
	boolean m_noSampleSchema = true;

	// NO ORATAB ENTRY
	boolean m_noOratabEntry = false;

	// USE RMAN
	boolean m_useRMAN = true;


	/**
	 * Holds the operation code. Each operation flag assigns its code rather than OR-ing it in, so
	 * although the codes are powers of two, a single operation is held and the last flag wins:
	 * -createDatabase -deleteDatabase leaves 8192. If the value is still 0 after the command line
	 * and the response file, process() fails with NO_OPERATION_SPECIFIED.
	 */
	int m_operationType = 0;

	int m_scriptMode = 0;

//   - Values of the operation type
//   0       no operation specified
//   1       for database creation
//   2       for generating scripts
//   4       for copying seed
//   8       for create clone template
//   16      for create template from existing db
//   256     for configure an existing database
//   2048    for delete instance
//   4096    for add instance
//   8192    for delete database
//   65536   for configure ASM
//   131072  for OPS demo


    //for OPS DB Creation
	String[] m_nodeinfo;
   
    //directory service related arguments
    boolean m_regWithdirService = false;
    /**
     * The directory-service action flags. A "true" value for any of the four related flags sets
     * that flag and clears the other three, so after the argument loop at most one of them is
     * true. The response-file pass for configureDatabase can set several at once.
     */
    boolean m_unregWithdirService = false;
    boolean m_updateDirService=false;
    boolean m_regenDBPassword=false;
    
    // LDAP directory access
    String  m_ldapDirAccess;
   
   	// MAINTAIN FILE LOCATIONS (Default)
   	boolean m_bMaintainFileLocations = false;
	
	/**
	 * Set by -emca_internal and exposed through isEMCAInternal(). process() does not consult it
	 * when validating options.
	 */
	boolean m_bEMCAInternal = false;
	
   //EM related param
  	boolean m_bConfigureEM = false;
  	/**
  	 * setupEMConfigurationParams assigns these four EM flags together, from -emConfiguration or
  	 * from an emConfiguration response-file key. m_bConfigureEM then drives the password checks in
  	 * process() and the decision to read the EM response-file keys.
  	 */
  	boolean m_bCentralConfig = false;
  	boolean m_bAutoBackup = false;
  	boolean m_bEmailSetup = false;
  	/**
  	 * Each of these EM option values starts null and is set by its own flag; NO_VALUE restores
  	 * null. When EM is on and a response file is used, processEMSubSection may fill the ones still
  	 * null.
  	 */
  	String m_emAgentHome = null;
  	String m_backupSchedule = null;
  	String m_emailAddress = null;
  	String m_smtpServer = null;
  	String m_asmPassword = null;
	/**
	 * Set by -deleteASM, which also sets operation code 65536, the same code -configureASM uses.
	 * In the code shown, this flag is what distinguishes a delete request from a configure
	 * request. Unlike -configureASM, -deleteASM leaves the completion dialog setting alone.
	 */
	public boolean m_bDeleteASM = false;

	/**
	 * These name-to-value tables are filled by parseListParams from -initParams and -variables, or
	 * from the response file's initParams and variables keys. A later entry with the same name
	 * overwrites an earlier one, and NO_VALUE on the command line empties the table.
	 */
	Hashtable m_initParams = new Hashtable(5);
	Hashtable m_variables = new Hashtable(5);

    /**
     * Backup control file and seed database name. For these two flags NO_VALUE leaves any earlier
     * value in place instead of resetting it to null, unlike most other value flags. The
     * response-file pass never sets either of them.
     */
    String m_backupCtlFile = null;
    String m_seedDBName = null;
    
    /**
     * Set by -networkConfOnly, a flag that takes no value.
     */
    public boolean m_networkConfOnly = false;
   
    /**
     * Only the exact, case-sensitive strings DATA_WAREHOUSING or OLTP replace this value. Any
     * other value, including "oltp" or MULTIPURPOSE itself, keeps the current value without
     * raising an error.
     */
    public String  m_databaseType = "MULTIPURPOSE";
    /**
     * A value of 0 means no memory percentage was given. -memoryPercentage values above 100 are
     * reset to 0, and the response file is consulted for this key only while the value is still 0.
     */
    public int     m_memPercentage = 0;   
    
    //Response File Parsing
    private String m_sVariable = null;
    /**
     * Together with m_sVariable, this holds the section of the response-file entry read last. When
     * processResponseFile returns false, process() can then report exactly which key in which
     * section failed. m_sTypeExpected supplies the expected type for the same message.
     */
    private String m_sSection = null;
    private String m_sTypeExpected = null;
    /**
     * Type labels used in the response-file error message. processResponseFile sets
     * m_sTypeExpected to STRING at its start and does not change it afterwards.
     */
    private String STRING = "String";
    private String BOOLEAN = "Boolean";
    private String NUMBER = "Number";
    private String STRING_LIST = "StringList";

    /**
     * The cluster flag. It is set by the help path's cluster probe, by -addInstance and
     * -deleteInstance, and by loadNodeinfo when a node list yields at least one name. It selects
     * cluster wording in the usage text and enables the license and storage check for silent
     * creation.
     */
    private boolean m_bOPS = false;
    /**
     * Both dialogs default to on. -silent or -copySeed turn both off in the constructor, and
     * -configureASM turns the completion dialog off. -passwordDialog and -completionDialog set
     * them explicitly, so whichever of these flags comes last on the line decides.
     */
    private boolean m_pwdDialog = true;
    private boolean m_completionDialog = true;
    /**
     * Defaults to true and is changed only by -lockUsers with the value true or false.
     */
    private boolean m_lockUsers = true;
    private boolean m_obfuscated = false;

    /**
     * Set by -logToStdOut and read through getLogToStdOut().
     */
    private boolean m_LogToStdOut = false;

    /**
     * A fixed message not taken from the resource bundle. It is thrown when a silent or
     * progress-only createDatabase or addInstance run uses RAW storage and no datafile mapping
     * location came from either the command line or the response file.
     */
    private static final String DATAFILE_MAPPING_NOT_SPECIFIED = "Datafile mapping must be specified for databases using Raw storage.";
      
   /**
    * Constructor
    * Determines the mode of operation from the input arguments
    *@param cmdArgs The input command line arguments to the program
    */
	public CommandLineArguments(String[] cmdArgs)
	{
        // The bundle is needed in the constructor only for the usage text printed on -h or -help.
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
		m_cmdArgs = cmdArgs;
        int n=0;
        // Help is recognized only when it is the sole argument. A "-h" given next to other
        // arguments reaches process() and is rejected there as an unknown command.
        if (m_cmdArgs != null && m_cmdArgs.length == 1 && (m_cmdArgs[0].equalsIgnoreCase("-help") || m_cmdArgs[0].equalsIgnoreCase("-h"))) {
            try {
                // Checks whether a cluster is installed under the home named by the ORACLE_HOME
                // system property, so that displayUsage shows the cluster variants of the text.
                // Any failure is only traced, and usage still prints with m_bOPS left false.
                m_bOPS = new OracleHome(System.getProperty("ORACLE_HOME")).isClusterInstalled(null);
            }
            catch (Exception e) {
                Trace.out(e);
            }
            displayUsage(msgBundle);
            // Ends the JVM with status 0, so the constructor never returns when help was
            // requested.
            System.exit(0);
        }
        
        // Scans for the first mode flag and stops there, so the earliest one decides the mode. For
        // "-progressOnly -silent" the mode becomes PROGRESS_ONLY, and process() rejects the pair
        // when it reaches -silent. With no mode flag at all the mode stays INTERACTIVE.
        for (int i = 0; i < m_cmdArgs.length; i++)
        {
            // -copySeed also runs silently, and silent runs turn both dialogs off up front. A
            // later -passwordDialog true or -completionDialog true in process() can switch them
            // back on.
            if (m_cmdArgs[i].equalsIgnoreCase("-silent") || m_cmdArgs[i].equalsIgnoreCase("-copySeed")) {
                m_mode = SILENT;
                m_pwdDialog = false;
                m_completionDialog = false;
                break;
            }
            
            if ((m_cmdArgs[i].equalsIgnoreCase("-progressOnly") || m_cmdArgs[i].equalsIgnoreCase("-progress_only"))) {
                m_mode = PROGRESS_ONLY;
                break;
            }
            if ((m_cmdArgs[i].equalsIgnoreCase("-customCreate") || m_cmdArgs[i].equalsIgnoreCase("-custom_create"))) {
                m_mode = CUSTOM_CREATE;
                break;
            }
            if (m_cmdArgs[i].equalsIgnoreCase("-deinstall"))
            {
                 m_mode = DEINSTALL;
				 break;
            }    
        }
     }

	/**
	 * True when the session targets a cluster; see m_bOPS for the flags and node lists that set
	 * it. Before process() runs it is false, because the constructor's probe happens only on the
	 * help path, which exits.
	 */
	public boolean isOPS()
	{
		return m_bOPS;
	}
	 
    /**
     * These mode tests reflect the constructor's scan, except that -opsDemo in process() forces
     * INTERACTIVE afterwards.
     */
    public boolean isSilent()
    {
        return (m_mode == SILENT);
    }
    
    public boolean isProgressOnly()
    {
        return (m_mode == PROGRESS_ONLY);
    }

    public boolean isInteractive()
    {
        return (m_mode == INTERACTIVE);
    }
    
    public boolean isDeinstall()
    {
        return (m_mode == DEINSTALL);
    }
    
	public boolean isCustomCreate()
	{
		return (m_mode == CUSTOM_CREATE);
	}
    
    /**
     * Returns one of the five mode codes, 0 to 4.
     */
    public short getMode()
    {
        return m_mode;
    }

	/**
	 * Returns one operation code, such as 1 for createDatabase or 8192 for deleteDatabase. The
	 * code comes from the last operation flag or, when there was none, from the response file's
	 * General section. It is 0 before process() runs.
	 */
	public int getOperationType()
	{
		return m_operationType;
	}

	/**
	 * Returns one of three things: a path given on the command line and found to exist and be
	 * readable, a rawMappingFile value from the response file that was not checked, or null.
	 */
	public String getDatafileMapping()
	{
		return m_datafileMappingLoc;
	}

    /**
     * False for -silent or -copySeed runs unless a -passwordDialog true flag brings the dialog
     * back.
     */
    public boolean showPasswordDialog()
    {
        return m_pwdDialog;
    }
    
    /**
     * False for silent runs and after -configureASM, unless a later -completionDialog true
     * restores it.
     */
    public boolean showCompletionDialog()
    {
        return m_completionDialog;
    }
    
    public boolean lockUsers()
    {
        return m_lockUsers;
    }
	/**
	 * Defaults to true; only an explicit -useRMAN false turns it off.
	 */
	public boolean useRMAN()
	{
		return m_useRMAN;
	}

	/**
	 * Reflects whether -emca_internal appeared among the arguments.
	 */
	public boolean isEMCAInternal()
	{
		return m_bEMCAInternal;
	}

     /**
     * process the input arguments loaded in the constructor
     * Sets the values of the fields and returns true if every thing ok
     *@return True if everything went ok, else exception(s) thrown
     */
    public boolean process() throws InvalidCmdLineArgException
    {
        // All user-facing error texts come from this bundle and are filled in with MessageFormat,
        // so the arrays below supply values for the {0} and {1} placeholders.
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        
		// A two-slot argument array for INVALID_VALUE_FOR_COMMAND. Slot 0 holds the rejected value
		// and slot 1 the flag, e.g. {"yes", "-useRMAN"} for "-useRMAN yes". The same array is
		// refilled before each such throw.
		String[] _clineParams = new String[2];
		
         // Index of the current token. Each branch of the loop below moves it past the flag and
         // any value that flag consumes.
         int loop = 0;
		 int _numArgs = m_cmdArgs.length;
		int scriptMode = 0;

		 Trace.out("CommandLineArguments->process: number of arguments = "+_numArgs);

		 // With no arguments there is nothing to check. process() succeeds without requiring an
		 // operation, leaving every field at its default and the mode INTERACTIVE.
		 if (_numArgs == 0)
		 {
			 return true;
		 }

         // A one-slot argument array reused for most messages. Each throw first refills slot 0
         // with the flag or value it reports.
         String[] _clineArg = new String[1];

		// if dbca is invoked with -datafileNames only
		//   <DBA> dbca -datafileNames loc 
		//   <DBA> dbca -datafileMappingLoc loc 

		if ( (_numArgs == 2) &&
			 (   m_cmdArgs[0].equalsIgnoreCase("-datafileNames")
			  || m_cmdArgs[0].equalsIgnoreCase("-datafileMappingLoc")
			  || m_cmdArgs[0].equalsIgnoreCase("-datafileDestination")
		 ) )
		{
			// Exactly two arguments starting with one of these three flags form a standalone
			// request handled here and returned from early, skipping every operation check. For
			// example, "-datafileDestination /u01/data" just stores the destination and succeeds
			// without any operation flag or response file.
			Trace.out("CommandLineArguments->process: datafileNames condition");
			// NO_VALUE is a sentinel compared case-sensitively, so "no_value" would be taken as a
			// literal path.
			if (m_cmdArgs[1].compareTo("NO_VALUE") == 0)
			{
				Trace.out("CommandLineArguments->process: datafileNames, No value has been provided");
				m_datafileMappingLoc = null;
			}
			else
			if (! m_cmdArgs[0].equalsIgnoreCase("-datafileNames")
				&& ! m_cmdArgs[0].equalsIgnoreCase("-datafileMappingLoc"))
			{
				// set the out going value
				_clineArg[0] =  m_cmdArgs[1];
				// A datafile destination is stored without any file-system check, unlike a mapping
				// location in the branch below.
				m_datafileDest = _clineArg[0];
				Trace.out("CommandLineArguments: m_datafileDestination = "+m_datafileDest);
			}
			else
			{
				// set the out going value
				_clineArg[0] =  m_cmdArgs[1];
				
				// check if the value provided is an existing file
				File mapLoc = new File(_clineArg[0]);
				
				// check if the file does not exist
				if (! mapLoc.exists())
				{
					// throw a new exception here
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("DATAFILE_MAPPING_LOC_DOESNOT_EXIST"), _clineArg));
				}
				
				// if the file cannot be read
				if (! mapLoc.canRead())
				{
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("CANNOT_READ_DATAFILE_MAPPING_LOC"), _clineArg));
				}				
				// The mapping location is stored only after it was found to exist and be readable.
				// Otherwise one of the two messages above is thrown, with the path as {0}.
				m_datafileMappingLoc = _clineArg[0];
				Trace.out("CommandLineArguments: m_datafileMappingLoc = "+m_datafileMappingLoc);
			}
			
            return true;
		}
         
        // Each branch must advance loop by one for a bare flag or by two for a flag with a value,
        // or else throw. A branch that left loop unchanged would spin forever. Flag names match
        // case-insensitively, while sentinel values such as NO_VALUE match case-sensitively.
        while (loop < _numArgs)
        {
            // check if an "-" preceeded the current command
            if (! m_cmdArgs[loop].startsWith("-"))
            {
                // arg does not start with a '-'
                Trace.out("CommandLineArguments->process: Error at invalid command");
            
                // set the out going value
                _clineArg[0] =  m_cmdArgs[loop];
                // Values are consumed together with their flag, so a bare token that reaches this
                // point is a stray value, such as the third token of "-sid orcl extra". It is
                // reported as an invalid command.
                throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("INVALID_COMMAND"), _clineArg));             
            }

            //
            //  SILENT
            //
            if (m_cmdArgs[loop].equalsIgnoreCase("-silent"))
            {
                // -silent or -progressOnly, only one allowed, -silent +  -progressOnly is prohibited
                if (this.isProgressOnly())
                {
                    // -silent and -progressOnly exclude each other in either order. The
                    // constructor set the mode from whichever came first, and the second one
                    // reached here sees that mode and throws.
                    Trace.out("CommandLineArguments->process: Error at is progress only condition");
            
                    // throw appropriate exception
                    throw new InvalidCmdLineArgException(msgBundle.getString("SILENT_PROGRESS_ARE_EXCLUSIVE"));             
                }
                
                // The constructor already set the silent mode, so -silent only needs to be
                // consumed here.
                loop++;
            }
			// log to stdout so that we can run dbca in BG easily
			else if (m_cmdArgs[loop].equalsIgnoreCase("-logToStdOut"))
			{
				// Takes no value; its setting is read through getLogToStdOut().
				m_LogToStdOut = true;
				loop++;
			}

            //
            //  progressOnly
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-progressOnly") ||
					 m_cmdArgs[loop].equalsIgnoreCase("-progress_only"))
            {
                // -silent or -progressOnly, only one allowed, -silent +  -progressOnly is prohibited
                if (this.isSilent())
                {
                    Trace.out("CommandLineArguments->process: Error at is silent condition");
            
                    // throw appropriate exception
                    throw new InvalidCmdLineArgException(msgBundle.getString("SILENT_PROGRESS_ARE_EXCLUSIVE"));             
                }
                
                loop++;
            }
			else if (   m_cmdArgs[loop].equalsIgnoreCase("-customCreate")
					 || m_cmdArgs[loop].equalsIgnoreCase("-custom_create"))
			{
				// The constructor already handled this mode. It is consumed here only so that it
				// is not rejected as unknown.
				loop++;
			}
	
            //
            //  createDatabase
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-createDatabase"))
            {
				Trace.out("CommandLineArguments->process: Create Database argument is specified");
				// Assigning the code replaces any operation set by an earlier flag rather than
				// combining with it.
				m_operationType = 1;

                loop++;
            }
            //
            //  configureDatabase
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-configureDatabase"))
            {
                Trace.out("CommandLineArguments->process: Configure Database argument is specified");
                m_operationType = 256;
                loop++;
		    }
            //
            //  deleteDatabase
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-deleteDatabase"))
            {
                Trace.out("CommandLineArguments->process: Delete Database argument is specified");
                m_operationType = 8192;
                loop++;
            }
			//
            //  generateScript
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-generateScripts"))
            {
                Trace.out("CommandLineArguments->process: Generate Script argument is specified");
                m_operationType = 2;

                loop++;
            }
			//
            //  createTemplatefromDB
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-createTemplateFromDB"))
            {
                Trace.out("CommandLineArguments->process: Create Template From DB argument is specified");
                m_operationType = 16;

                loop++;
            }
			//
            //  createCloneTemplate
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-createCloneTemplate"))
            {
                Trace.out("CommandLineArguments->process: Create Clone Template argument is specified");
                m_operationType = 8;

                loop++;
            }
			
			else if (m_cmdArgs[loop].equalsIgnoreCase("-configureASM"))
			{
			Trace.out("CommandLineArguments->process: configureASM argument is specified");
			// Shares code 65536 with -deleteASM but leaves m_bDeleteASM false. It also turns the
			// completion dialog off, which a later -completionDialog true can undo.
			m_operationType = 65536;
			
			// no completion dialog for ASM configuration
			m_completionDialog = false;

			loop++;
			}
			
			else if (m_cmdArgs[loop].equalsIgnoreCase("-addInstance"))
			{
                Trace.out("CommandLineArguments->process: Add instance argumentis specified");
				m_operationType = 4096;
				// Adding an instance marks the session as a cluster session regardless of whether
				// a node list is given.
				m_bOPS = true;  
				
				loop++;
			}
			
			else if (m_cmdArgs[loop].equalsIgnoreCase("-deleteInstance"))
			{
                Trace.out("CommandLineArguments->process: Add instance argument is specified");
				m_operationType = 2048;
				// Deleting an instance is marked as a cluster session the same way as adding one.
				m_bOPS = true; 
						
				loop++;
			}
			
			else if (m_cmdArgs[loop].equalsIgnoreCase("-copySeed"))
			{
                Trace.out("CommandLineArguments->process: copy seed argument is specified");
				// The constructor already chose the silent mode for -copySeed, so only the
				// operation code is set here.
				m_operationType = 4;
				
                loop++;
			}
            else if (m_cmdArgs[loop].equalsIgnoreCase("-nodelist") 
                    || m_cmdArgs[loop].equalsIgnoreCase("-nodeInfo"))
            {
                Trace.out("CommandLineArguments->process: Node list argument is specified");
                // A flag that is the last token has no value. This check recurs in every flag that
                // takes a value and reports VALUE_OF_ARG_NOT_SUPPLIED with the flag as {0}.
                // Otherwise the value is taken verbatim, so "-nodelist -sid" would consume "-sid"
                // as the node list.
                if (m_cmdArgs.length == loop+1) {
                   _clineArg[0] =  m_cmdArgs[loop];
                   throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") ==0) {
                    Trace.out("CommandLineArguments:process: No Value is set for nodelist");
                    m_nodeinfo = null;
                } 
                else {
                    Trace.out("The arg is " + m_cmdArgs[loop+1]);
                    // If addInstance is already the operation, the whole value is kept as a single
                    // node name without comma splitting; otherwise loadNodeinfo splits it on
                    // commas. Order therefore matters: "-nodelist a,b -addInstance" gives two
                    // nodes, while "-addInstance -nodelist a,b" gives one entry "a,b".
                    if (m_operationType == 4096) {
                       m_nodeinfo = new String[1];
                       m_nodeinfo[0] = m_cmdArgs[loop+1];
                    }
                    else
                        loadNodeinfo(m_cmdArgs[loop+1]);
                }
                loop +=2;
            }
            
			else if (m_cmdArgs[loop].equalsIgnoreCase("-opsDemo")) 
			{
				// -opsDemo is the one flag that changes the mode after the constructor. It forces
				// INTERACTIVE even when -silent was given, so the later silent-only checks, and
				// the dialog settings the constructor chose, no longer line up with the mode.
				m_operationType = 131072;
                m_mode=INTERACTIVE;
                loop++;
			}

			 //  TEMPLATE NAME
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-templateName") )
            {
                Trace.out("CommandLineArguments->process: template Name argument is specified");

                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));             
                }
                // The template name is used by createDatabase and generateScripts and is required
                // by both template operations. NO_VALUE is not special here and would be stored as
                // a name.
                m_templateName = m_cmdArgs[loop+1];
                
                loop += 2;
            }
            
			else if (m_cmdArgs[loop].equalsIgnoreCase("-sourceSeed"))
			{
				Trace.out ("CommandLineArguments->process: sourceSeed argument is specified");

                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));             
                }

				// Stored exactly as given; the response-file pass never sets it.
				m_sourceSeedTemplate = m_cmdArgs[loop+1];
				loop += 2;
			}
			else if (m_cmdArgs[loop].equalsIgnoreCase("-cloneTemplate"))
			{
				// Takes no value.
				m_isCloneTemplate = true;
				loop++;
			}

			
			//
            //  gdbname
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-gdbName"))
            {
                Trace.out("CommandLineArguments->process: db name argument is specified");

                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));             
                }
                // The global name is required for createDatabase, generateScripts, addInstance and
                // deleteInstance. There is no NO_VALUE handling for it, so that word would be
                // stored literally.
                m_gdbname = m_cmdArgs[loop+1];
                
                loop += 2;
            }

			//
            //  script Destination
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-scriptDest"))
            {
                Trace.out("CommandLineArguments->process: script destination argument is specified");

                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    // NO_VALUE resets the script destination to null; any other value is stored
                    // without a check.
                    m_scriptsDest = null;
                }
                else
                {
				    m_scriptsDest = m_cmdArgs[loop+1];
                }
                loop += 2;
            }

            //above: for specifying where the scripts should be written to
            //below: for specifying where the scripts should be executed from

            else if (   m_cmdArgs[loop].equalsIgnoreCase("-scriptsWorkDir")
                     )
            {
                Trace.out("CommandLineArguments->process: script work dir argument is specified");

                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_scriptsLocation = null;
                }
                else
                {
                    // The directory the generated scripts run from, which is distinct from
                    // -scriptDest, the directory they are written to.
                    m_scriptsLocation = m_cmdArgs[loop+1];
                }
                Trace.out("Scripts to be executed from location :=" + m_scriptsLocation);
                loop += 2;
            }
            else if ( m_cmdArgs[loop].equalsIgnoreCase("-logDir") )
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_logDir = null;
                }
                else
                {
                    // NO_VALUE resets the log directory to null; any other value is stored as
                    // given.
                    m_logDir = m_cmdArgs[loop+1];
                }
                Trace.out("Default LOG directory :=" + m_logDir);
                loop += 2;
            }

			//
            //  Database Options
            //
			
            else if (m_cmdArgs[loop].equalsIgnoreCase("-addDBOption"))
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }

				// Splits the value on commas, and StringTokenizer skips empty pieces, so "a,,b"
				// gives {"a","b"}. A later -addDBOption replaces the whole array, and NO_VALUE has
				// no special meaning here.
				StringTokenizer st = new StringTokenizer(m_cmdArgs[loop+1], ",");
				m_dboptions =  new String[st.countTokens()];
			
				for (int i=0; i<m_dboptions.length;i++)
				{
					m_dboptions[i]= st.nextToken();

				}

				loop += 2;

            }

			//
            //  Ports File Location
            //
			else if (   m_cmdArgs[loop].equalsIgnoreCase("-portsFile")
					 || m_cmdArgs[loop].equalsIgnoreCase("-PORTS_FILE"))
            {

				Trace.out("CommandLineArguments->process: portsFile argument is specified");

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") != 0)
                {
                    Trace.out("PORTS_FILE:" + m_cmdArgs[loop+1]);                                       
                    // The value is published as a JVM-wide system property rather than a field, so
                    // any code that reads PORTS_FILE sees it. NO_VALUE leaves an existing property
                    // untouched.
                    System.setProperty("PORTS_FILE", m_cmdArgs[loop+1]);
                }
                loop = loop + 2;
           }
           //    Oracle Host Name
           else if (   m_cmdArgs[loop].equalsIgnoreCase("-oracleHostName")
                    || m_cmdArgs[loop].equalsIgnoreCase("-ORACLE_HOSTNAME") )
           {
               Trace.out("CommandLineArguments->process: oracleHostName argument is specified");
                if (m_cmdArgs.length == loop+1) {
                  // set the outgoing value
                  _clineArg[0] =  m_cmdArgs[loop]; 
                  throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                             _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") != 0) {
                    Trace.out("ORACLE_HOSTNAME:" + m_cmdArgs[loop+1]);
                    // Uses the same system-property pattern as -portsFile, under the
                    // ORACLE_HOSTNAME key.
                    System.setProperty("ORACLE_HOSTNAME", m_cmdArgs[loop+1]);
                }
                loop = loop + 2;
            }
			
			//
            //  Oratab File Location
            //
			else if (m_cmdArgs[loop].equalsIgnoreCase("-oratabLocation"))
            {

				Trace.out("CommandLineArguments->process: oratabLocation argument is specified");

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") != 0)
                {
                    Trace.out("ORATAB_FILE:" + m_cmdArgs[loop+1]);
                    // Uses the same pattern again, publishing the oratab location as the
                    // ORATAB_FILE property.
                    System.setProperty("ORATAB_FILE", m_cmdArgs[loop+1]);
                }
                loop = loop + 2;
            }
			else if (m_cmdArgs[loop].equalsIgnoreCase("-noOratabEntry"))
			{
				// Takes no value.
				m_noOratabEntry = true;
				loop++;
			}
            else if (m_cmdArgs[loop].equalsIgnoreCase("-networkConfOnly"))
            {
                Trace.out("networkConfOnly = true");
                m_networkConfOnly = true;
                loop++;
            }
            else if (m_cmdArgs[loop].equalsIgnoreCase("-backupControlFile")) 
            {
                Trace.out("CommandLineArguments->process: backupControlFile argument is specified");

                if (m_cmdArgs.length == loop+1) {
                                // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // NO_VALUE keeps whatever an earlier -backupControlFile stored rather than
                // clearing it; -seedDBName below behaves the same way.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") != 0) 
                    m_backupCtlFile = m_cmdArgs[loop+1];
                loop += 2;
            }
            else if (m_cmdArgs[loop].equalsIgnoreCase("-seedDBName"))
            {
                Trace.out("CommandLineArguments->process: seedDBName argument is specified");

                if (m_cmdArgs.length == loop+1) {
                                // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") != 0) 
                    m_seedDBName = m_cmdArgs[loop+1];
                loop += 2;
            }
            else if (m_cmdArgs[loop].equalsIgnoreCase("-inventoryLoc")) {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1) {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // A custom inventory location; NO_VALUE resets it to null.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0) {
                    m_inventoryLoc = null;
                }
                else {
                    m_inventoryLoc = m_cmdArgs[loop+1];
                }
                Trace.out("CommandLineArguments->process: custom inventory location has been specified: " + m_inventoryLoc); 
                loop += 2;
            }
			//
            //  Template Location
            //
			else if (m_cmdArgs[loop].equalsIgnoreCase("-templateLocation"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // NO_VALUE resets the template location to null; any other value is stored
                // unchecked.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_templateLocation = null;
                }
                else
                {
                    m_templateLocation = m_cmdArgs[loop+1];
                    
                }
                loop += 2;
            } 
			  
			//
            //  use RMAN for DB Backup
            //
			else if (m_cmdArgs[loop].equalsIgnoreCase("-useRMAN"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Only true or false, in any letter case, are accepted. For example, "-useRMAN
                // yes" throws INVALID_VALUE_FOR_COMMAND with {0}=yes and {1}=-useRMAN, followed by
                // the REFER_MANUAL text. The other true/false flags below use the same check.
                String value = m_cmdArgs[loop+1];

                if (value.equalsIgnoreCase("true"))
					m_useRMAN = true;
				else
				if (value.equalsIgnoreCase("false"))
					m_useRMAN = false;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

                loop += 2;
            }
			//
            //  datafile jar location
            //
			else if (m_cmdArgs[loop].equalsIgnoreCase("-datafileJarLocation"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // The jar location used by createDatabase or createCloneTemplate. The
                // createDatabase and createCloneTemplate response-file sections can both supply it
                // when it is null.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_datafilejarLoc = null;
                }
                else
                {
                    m_datafilejarLoc = m_cmdArgs[loop+1];
                }
                loop += 2;
            }
            //
            //  datafile mapping location
            //
			else
            if (   m_cmdArgs[loop].equalsIgnoreCase("-datafileNames")
				   || m_cmdArgs[loop].equalsIgnoreCase("-datafileMappingLoc"))
            {
                // Applies the same validation as the two-argument shortcut, but here the flag may
                // appear among others. Existence and readability are checked at parse time against
                // the local file system.
                Trace.out("CommandLineArguments->process: datafileNames condition");
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    Trace.out("CommandLineArguments->process: datafileNames, No value has been provided");
                    m_datafileMappingLoc = null;
                }
                else
                {
	                // set the out going value
	                _clineArg[0] =  m_cmdArgs[loop+1];

                    // check if the value provided is an existing file
                    File mapLoc = new File(_clineArg[0]);

                    // check if the file does not exist
                    if (! mapLoc.exists())
                    {
                        // throw a new exception here
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("DATAFILE_MAPPING_LOC_DOESNOT_EXIST"), _clineArg));
                    }

                    // if the file cannot be read
                    if (! mapLoc.canRead())
                    {
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("CANNOT_READ_DATAFILE_MAPPING_LOC"), _clineArg));
                    }
                    m_datafileMappingLoc = _clineArg[0];
                    Trace.out("CommandLineArguments: m_datafileMappingLoc = "+m_datafileMappingLoc);
                }
                loop += 2;
            }
            //
            //  SID
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-sid"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // NO_VALUE leaves the SID null, so a sid key in the createDatabase section may
                // still fill it.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_sid = null;
                }
                else
                {
	                m_sid = m_cmdArgs[loop+1];
                }

                loop += 2;
            }
			//
            //  Instance Name
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-instanceName"))
            {

                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Required for deleteInstance. The addInstance and deleteInstance response-file
                // sections can also supply it.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_instanceName= null;
                }
                else
                {
	                m_instanceName= m_cmdArgs[loop+1];
                }

                loop += 2;
            }

            //
            //  Sys Password
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-sysPassword"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_sysPassword = null;
                }
                else
                {
	                m_sysPassword = m_cmdArgs[loop+1];
                }
				loop += 2;

            }
			//
            //  System Password
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-systemPassword"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_systemPassword = null;
                }
                else
                {
	                m_systemPassword = m_cmdArgs[loop+1];
                }
			   
			   loop += 2;

            }
            //
            //  EM configuration options
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-emConfiguration"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // setupEMConfigurationParams turns this value into EM flags. An unrecognized value
                // switches EM off instead of raising an error, and a later -emConfiguration
                // replaces all four flags.
                String value = m_cmdArgs[loop+1];

                setupEMConfigurationParams(value);

				loop +=2;
            }
            //
            //  Sysman Password
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-sysmanPassword"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // The sysman password is needed when EM is configured locally, meaning anything
                // but CENTRAL, for createDatabase, generateScripts or configureDatabase.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_sysmanPassword = null;
                }
                else
                {
                    m_sysmanPassword = m_cmdArgs[loop+1];
                }

                loop += 2;
            }
            //
            //  Dbsnmp Password
            //
            else if (m_cmdArgs[loop].equalsIgnoreCase("-dbsnmpPassword"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // The dbsnmp password is needed whenever EM is configured for those same
                // operations.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_dbsnmpPassword = null;
                }
                else
                {
                    m_dbsnmpPassword = m_cmdArgs[loop+1];
                }

                loop += 2;

            }

            else 
            if( m_cmdArgs[loop].equalsIgnoreCase("-hostUserName"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // With automatic backup on (ALL or NOEMAIL), the required-option check fails only
                // when both the host user name and the host password are missing.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_hostUserName = null;
                }
                else
                {
                    m_hostUserName = m_cmdArgs[loop+1];
                }

                loop += 2;

            }
            else
            if( m_cmdArgs[loop].equalsIgnoreCase("-hostUserPassword"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_hostUserPassword = null;
                }
                else
                {
                    m_hostUserPassword = m_cmdArgs[loop+1];
                }

                loop += 2;

            }
            else if( m_cmdArgs[loop].equalsIgnoreCase("-backupSchedule"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // The backup schedule is stored unchecked; NO_VALUE resets it to null.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_backupSchedule = null;
                }
                else
                {
                    m_backupSchedule = m_cmdArgs[loop+1];
                }

                loop += 2;

            }
			else if( m_cmdArgs[loop].equalsIgnoreCase("-centralAgent"))
			{
				// check if the next command is included in this
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}

				// Stored in m_emAgentHome. The matching response-file key is centralAgent.
				if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
				{
					m_emAgentHome = null;
				}
				else
				{
	                m_emAgentHome = m_cmdArgs[loop+1];
				}

				loop += 2;

			}
            else if( m_cmdArgs[loop].equalsIgnoreCase("-smtpServer"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_smtpServer = null;
                }
                else
                {
                    m_smtpServer = m_cmdArgs[loop+1];
                }

                loop += 2;

            }
            else if( m_cmdArgs[loop].equalsIgnoreCase("-emailAddress"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_emailAddress = null;
                }
                else
                {
                    m_emailAddress = m_cmdArgs[loop+1];
                }

                loop += 2;

            }

			else if( m_cmdArgs[loop].equalsIgnoreCase("-serviceUserName"))
			{
				// check if the next command is included in this
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}
				// The service account name and password may also come from the createDatabase
				// section when they are left null here.
				if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
				{
					m_serviceUserName = null;
				}
				else
				{
					m_serviceUserName = m_cmdArgs[loop+1];
				}

				loop += 2;

			}
			else if( m_cmdArgs[loop].equalsIgnoreCase("-serviceUserPassword"))
			{
				// check if the next command is included in this
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}
				if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
				{
					m_serviceUserPassword = null;
				}
				else
				{
					m_serviceUserPassword = m_cmdArgs[loop+1];
				}

				loop += 2;

			}
            else if( m_cmdArgs[loop].equalsIgnoreCase("-datafileDestination"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Sets the same destination as the two-argument shortcut, again without any file
                // check.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
					m_datafileDest = null;
                }
                else
                {
                    m_datafileDest = m_cmdArgs[loop+1];
                }
 				loop += 2;

            }
            else if( m_cmdArgs[loop].equalsIgnoreCase("-recoveryAreaDestination"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // NO_VALUE both clears the destination and records that no recovery area is
                // wanted.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
					m_recoveryAreaDest = null;
					m_bSetRecoveryArea = false;
                }
                else
                {
                    m_recoveryAreaDest = m_cmdArgs[loop+1];
                }
                loop += 2;
            }

            //
            //  Listener List
            //
            else
            if (m_cmdArgs[loop].equalsIgnoreCase("-listeners"))
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Listener names are split on whitespace, not commas, so several names must be
                // passed as one quoted value such as "L1 L2". A value like "L1,L2" stays a single
                // name.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_listeners = null;
                }
                else
                {
                    this.loadListeners(m_cmdArgs[loop+1]);
                }

				loop += 2;

            }

            //
            //  Variables File
            //
            else 
            if ( (m_cmdArgs[loop].equalsIgnoreCase("-variablesFile")) )
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_variablesFile = null;
                }
                else
                {
                    m_variablesFile = m_cmdArgs[loop+1];
                }

                loop += 2;
            }
            //
            //  -variables
            //
            else
            if (m_cmdArgs[loop].equalsIgnoreCase("-variables"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // NO_VALUE empties the table. That also lets the response file's variables key
                // fill it later, since that key is read only while the table is empty.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_variables.clear();
                }
                else
                {
                    // Entries merge into the existing table, so repeated -variables flags
                    // accumulate. A false return from parseListParams is reported as a missing
                    // value.
                    if ( this.parseListParams(m_cmdArgs[loop+1], m_variables) == false)
                    {
                        _clineArg[0] =  m_cmdArgs[loop];
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"), _clineArg));
                    }
                }
                loop += 2;
            }
            else
            //
            //  -initParams values
            //
            if (m_cmdArgs[loop].equalsIgnoreCase("-initParams"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    // The init-parameter table follows the same rules as -variables: NO_VALUE
                    // empties it, and entries otherwise merge.
                    m_initParams.clear();
                }
                else
                {
                    if ( this.parseListParams(m_cmdArgs[loop+1], m_initParams) == false)
                    {
                        _clineArg[0] =  m_cmdArgs[loop];
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"), _clineArg));
                    }    
                }
                loop += 2;
            }
            else
            // Memory Percentage
            if (m_cmdArgs[loop].equalsIgnoreCase("-memoryPercentage")) 
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                
                try {
                    // A value that is not a plain integer, such as "40%", makes parseInt throw and
                    // ends parsing with an error.
                    m_memPercentage = Integer.parseInt(m_cmdArgs[loop+1]);
                }
                catch (Exception e) {
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                             _clineArg));
                }
                
                // Values over 100 are treated as not given: 150 becomes 0, which also lets the
                // response file supply a percentage.
                if (m_memPercentage > 100)
                {
                    m_memPercentage = 0;
                }
                loop += 2;
            
            }
            else
            if ( (m_cmdArgs[loop].equalsIgnoreCase("-databaseType")) )
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                
                // The value must match exactly, including case. An unknown value is consumed and
                // ignored, leaving MULTIPURPOSE or an earlier choice in place.
                if (m_cmdArgs[loop+1].compareTo("DATA_WAREHOUSING") == 0)
                {
                    m_databaseType = "DATA_WAREHOUSING";
                }
                else
                if (m_cmdArgs[loop+1].compareTo("OLTP") == 0)
                {
                    m_databaseType = "OLTP";
                }
                loop += 2;
            }

            // Character Set
            else
            if (m_cmdArgs[loop].equalsIgnoreCase("-characterSet")) 
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_characterSet = null;
                }
                else
                {
	                m_characterSet = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
			else
			// N Character Set
            if (m_cmdArgs[loop].equalsIgnoreCase("-nationalCharacterSet")) 
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_nCharacterSet = null;
                }
                else
                {
	                m_nCharacterSet = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
			else
			// source DB
            if (   m_cmdArgs[loop].equalsIgnoreCase("-sourceDB")
				|| m_cmdArgs[loop].equalsIgnoreCase("-sourceSID"))
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // -sourceSID is an alias of -sourceDB. Both fill the field that the clone,
                // template, delete and configure operations require.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_sourceDB = null;
                }
                else
                {
	                m_sourceDB = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
			else
			// sysDBA user name
            if (m_cmdArgs[loop].equalsIgnoreCase("-sysDBAUserName"))
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // For createCloneTemplate, deleteDatabase and configureDatabase, if either this or
                // -sysDBAPassword is missing, process() later sets both to empty strings.
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_sysDBAUserName = null;
                }
                else
                {
	                m_sysDBAUserName = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
			else
			// sysDBA Password
            if (m_cmdArgs[loop].equalsIgnoreCase("-sysDBAPassword"))
            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_sysDBAPassword = null;
                }
                else
                {
	                m_sysDBAPassword = m_cmdArgs[loop+1];
                }
				
				loop += 2;
            }
			else
            // Maintain File Locations
            if (m_cmdArgs[loop].equalsIgnoreCase("-maintainFileLocations"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Accepts only true or false, in any letter case, with the same error as -useRMAN
                // otherwise.
                String value = m_cmdArgs[loop+1];

                if (value.equalsIgnoreCase("true"))
					m_bMaintainFileLocations = true;
				else
				if (value.equalsIgnoreCase("false"))
					m_bMaintainFileLocations = false;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

                loop += 2;
            }
            else
            // -obfuscatedPasswords
            if (m_cmdArgs[loop].equalsIgnoreCase("-obfuscatedPasswords"))
            {
 
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Only records the flag; the decoding itself runs at the end of process().
                String value = m_cmdArgs[loop+1];
                if (value.equalsIgnoreCase("true"))
                    m_obfuscated = true;
                else
                    if (value.equalsIgnoreCase("false"))
                        m_obfuscated = false;
                    else
                    {
                        _clineParams[0] = m_cmdArgs[loop+1];
                        _clineParams[1] = m_cmdArgs[loop];
                        throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
                    }
                loop += 2;
            }

         else
            if (   m_cmdArgs[loop].equalsIgnoreCase("-registerWithDirService")
				|| m_cmdArgs[loop].equalsIgnoreCase("-unregisterWithDirService")
				||m_cmdArgs[loop].equalsIgnoreCase("-updateDirService")
				||m_cmdArgs[loop].equalsIgnoreCase("-regenerateDBPassword"))
         
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // One branch serves four flags. With true, each comparison assigns every flag
                // whether it matches the given flag, so only the named flag ends up set. For
                // example, -updateDirService true followed by -registerWithDirService true leaves
                // only registration on. With false, the register, unregister and regenerate flags
                // are cleared.
                String value = m_cmdArgs[loop+1];
                if (value.equalsIgnoreCase("true"))
				{
					m_regWithdirService = m_cmdArgs[loop].equalsIgnoreCase("-registerWithDirService");
					m_unregWithdirService = m_cmdArgs[loop].equalsIgnoreCase("-unregisterWithDirService");
					m_updateDirService = m_cmdArgs[loop].equalsIgnoreCase("-updateDirService");
					m_regenDBPassword = m_cmdArgs[loop].equalsIgnoreCase("-regenerateDBPassword");
				}
				else if (value.equalsIgnoreCase("false"))
                {
					 m_regWithdirService = false;
					 m_unregWithdirService = false;
					 m_regenDBPassword = false;
				}
				else
                {
                    _clineParams[0] = m_cmdArgs[loop+1];
                    _clineParams[1] = m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException((MessageFormat.format(
                        msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) +
                        msgBundle.getString("REFER_MANUAL"));
                }
                loop += 2;
            }
            else
            if (m_cmdArgs[loop].equalsIgnoreCase("-dirServiceUserName"))

            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_dirServiceUserName = null;
                }
                else
                {
                    m_dirServiceUserName = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
			else
            if (m_cmdArgs[loop].equalsIgnoreCase("-dirServicePassword"))
                 

            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_dirServicePassword = null;
                }
                else
                {
                    m_dirServicePassword = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }

			else
            if (m_cmdArgs[loop].equalsIgnoreCase("-walletPassword") )


            {

                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_walletPassword = null;
                }
                else
                {
                    // The wallet password is needed for configureDatabase when registering with
                    // the directory service or regenerating the database password.
                    m_walletPassword = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }

			else
            // StorageType
            if (m_cmdArgs[loop].equalsIgnoreCase("-storageType")) 
            {
            
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
				// The storage type is normalized to one of three stored words, matched
				// case-insensitively: FS or CFS give FS, OSM or ASM give OSM, and RAW gives RAW.
				// For example, "-storageType asm" stores OSM. Any other word throws
				// INVALID_VALUE_FOR_COMMAND.
				String value = m_cmdArgs[loop+1];		  
                if (value.equalsIgnoreCase("FS") ||
					value.equalsIgnoreCase("CFS"))
                {

					m_storageType = "FS";
				}
                else if (value.equalsIgnoreCase("OSM") ||
						 value.equalsIgnoreCase("ASM")
				         )
				{
                    m_storageType = "OSM";
                }
				else
				if (value.equalsIgnoreCase("RAW"))
				{
					m_storageType = "RAW";
				}
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

                loop += 2;
            }
            else
            // Disk list 
            if (m_cmdArgs[loop].equalsIgnoreCase("-diskList")) 
            {				
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_diskList = null;
                }
                else
                {
				// The disk list is kept as one string and is not split here.
				m_diskList = m_cmdArgs[loop+1];
                }
                loop += 2;

            }
            else 
            // Disk GroupName
            if (m_cmdArgs[loop].equalsIgnoreCase("-diskGroupName"))  {              	
                if (m_cmdArgs.length == loop+1)  {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_diskGroupName = null;
                }
                else
                {
					m_diskGroupName = m_cmdArgs[loop+1];
                }
                loop += 2;

            }
            
            else 
                // Recovery Disk list 
                if (m_cmdArgs[loop].equalsIgnoreCase("-recoveryDiskList")) 
                {				
                    if (m_cmdArgs.length == loop+1)
                    {
                        // set the outgoing value
                        _clineArg[0] =  m_cmdArgs[loop];
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                _clineArg));
                    }
                    if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                    {
                       m_recoveryDiskList = null;
                    }
                    else
                    {
                    m_recoveryDiskList = m_cmdArgs[loop+1];
                    }
                    loop += 2;

                }

            else 
                // Recovery Disk Group Redundancy
                if (m_cmdArgs[loop].equalsIgnoreCase("-recoveryGroupRedundancy"))  {
                    if (m_cmdArgs.length == loop+1)  {
                        // set the outgoing value
                        _clineArg[0] =  m_cmdArgs[loop];
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                _clineArg));
                    }
                    if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                    {
                       m_recoveryRedundancy = null;
                    }
                    else
                    {
                        m_recoveryRedundancy = m_cmdArgs[loop+1];
                    }
                    loop += 2;

                }
                
            else 
                // Recovery Disk GroupName
                if (m_cmdArgs[loop].equalsIgnoreCase("-recoveryGroupName"))  {              	
                    if (m_cmdArgs.length == loop+1)  {
                        // set the outgoing value
                        _clineArg[0] =  m_cmdArgs[loop];
                        throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                _clineArg));
                    }
                    if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                    {
                       m_recoveryGroupName = null;
                    }
                    else
                    {
                        m_recoveryGroupName = m_cmdArgs[loop+1];
                    }
                    loop += 2;

                }

            else         	
            // Delete ASM
            if (m_cmdArgs[loop].equalsIgnoreCase("-deleteASM"))
            {
            	
            	Trace.out("CommandLineArguments->process: Delete ASM argument is specified");
            	// Uses the ASM operation code plus m_bDeleteASM, so the configureASM response-file
            	// section is still read for it.
            	m_operationType = 65536;
            	m_bDeleteASM = true;

				loop++;
            }
            else
            // Disk String
            if (m_cmdArgs[loop].equalsIgnoreCase("-diskString") ) 
            {				
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_diskString = null;
                }
                else
                {
				m_diskString = m_cmdArgs[loop+1];
                }

                loop += 2;

            }
            else
            // Redundancy
            if (m_cmdArgs[loop].equalsIgnoreCase("-redundancy"))
            {
            	
            	             	
               if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                   m_redundancy = null;
                }
                else
                {
		        // The redundancy value is stored without being checked against HIGH, NORMAL or
		        // EXTERNAL.
		        m_redundancy = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
                            
           
			else
			// ASM Password
            if (m_cmdArgs[loop].equalsIgnoreCase("-asmPassword") ||
                m_cmdArgs[loop].equalsIgnoreCase("-asmSysPassword"))

            {

				if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
				}
				 
				 // Two spellings accepted for the same ASM password.
				 if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                 {
                    m_asmPassword = null;
                 }
                 else
                 {
                   m_asmPassword = m_cmdArgs[loop+1];
                 }
				 
				 loop += 2;

            }
            else
            // LDAP directory access
            if (m_cmdArgs[loop].equalsIgnoreCase("-ldap_directory_access"))
            {
                // check if the next command is included in this
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                if (m_cmdArgs[loop+1].compareTo("NO_VALUE") == 0)
                {
                    m_ldapDirAccess = null;
                }
                else
                {
	                m_ldapDirAccess = m_cmdArgs[loop+1];
                }
               
				loop += 2;

            }
            else
            // Continue on non fatal errors
            if (m_cmdArgs[loop].equalsIgnoreCase("-continueOnNonFatalErrors"))
            {
 
				if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // Accepts only true or false, in any letter case, with the same error as -useRMAN
                // otherwise.
                String value = m_cmdArgs[loop+1];

                if (value.equalsIgnoreCase("true"))
					m_continueOnNonFatalErrors = true;
				else
				if (value.equalsIgnoreCase("false"))
					m_continueOnNonFatalErrors = false;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

                loop += 2;
            }			 
			else
            if (m_cmdArgs[loop].equalsIgnoreCase("-responseFile"))
            {
                if (m_cmdArgs.length == loop+1)
                {
                    // set the outgoing value
                    _clineArg[0] =  m_cmdArgs[loop];
                    throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                                                               _clineArg));
                }
                // The path is made canonical before the existence check. An IOException while
                // resolving it is reported the same way as a missing file. Both messages show the
                // path as typed, because slot 0 was filled before canonicalization.
                String value = m_cmdArgs[loop+1];
                if (value.compareTo("NO_VALUE") == 0)
                {
                   m_sResponseFile = null;
                }
                else 
                {
                    _clineArg[0] = value;
                    try {
                      File resFile = new File(value);
                      value = resFile.getCanonicalPath();
                    } catch(IOException e) {
                         throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"), _clineArg));
                     }
                     File resFile = new File(value);
                     if (!resFile.exists())
                            throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"), _clineArg));
                     m_sResponseFile = value; 
                }
                loop += 2;
            }
            else
            if(m_cmdArgs[loop].equalsIgnoreCase("-emca_internal"))
            {
                // Takes no value.
                m_bEMCAInternal = true;
                loop++;
            }
	        //
			//pwd dialog
			//
			else
			if (m_cmdArgs[loop].equalsIgnoreCase("-passwordDialog")) 
			{
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}
				// Lets a silent run bring the password dialog back, e.g. "-silent -passwordDialog
				// true".
				String value = m_cmdArgs[loop+1];

				if (value.equalsIgnoreCase("true"))
					m_pwdDialog = true;
				else
				if (value.equalsIgnoreCase("false")) 
					m_pwdDialog = false;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
					throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

				loop += 2;
			}//pwd dialog

			//
			//completion dialog
			//
			else
			if (m_cmdArgs[loop].equalsIgnoreCase("-completionDialog")) 
			{
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}
				String value = m_cmdArgs[loop+1];

				if (value.equalsIgnoreCase("true"))
					m_completionDialog = true;
				else
				if (value.equalsIgnoreCase("false")) 
					m_completionDialog = false;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
					throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

				loop += 2;
			}
			else
			//
			//LockUsers
			//
			if (m_cmdArgs[loop].equalsIgnoreCase("-lockUsers")) 
			{
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}
				String value = m_cmdArgs[loop+1];

				if (value.equalsIgnoreCase("true"))
					m_lockUsers = true;
				else
				if (value.equalsIgnoreCase("false")) 
					m_lockUsers = false;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
					throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

				loop += 2;
			}//lock users
			else
			//
			//sample schema
			//
			if (m_cmdArgs[loop].equalsIgnoreCase("-sampleSchema")) 
			{
				if (m_cmdArgs.length == loop+1)
				{
					// set the outgoing value
					_clineArg[0] =  m_cmdArgs[loop];
					throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
													_clineArg));
				}
				// The stored flag is inverted, so "true" means sample schemas are wanted and sets
				// m_noSampleSchema to false.
				String value = m_cmdArgs[loop+1];

				if (value.equalsIgnoreCase("true"))
					m_noSampleSchema = false;
				else
				if (value.equalsIgnoreCase("false")) 
					m_noSampleSchema = true;
				else
				{
					_clineParams[0] = m_cmdArgs[loop+1];
					_clineParams[1] = m_cmdArgs[loop];
					throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), _clineParams)) + msgBundle.getString("REFER_MANUAL"));
				}

				loop += 2;
			}//sample schema
			else
          	if (m_cmdArgs[loop].equalsIgnoreCase("-noSampleSchema")) 
          	{
                 // Takes no value and has the same effect as -sampleSchema false.
                 m_noSampleSchema = true;
                 loop++;
          	}
			else 
			{
                // set the return value
                _clineArg[0] =  m_cmdArgs[loop];
                // Any flag not matched above ends up here, including -help or -h when they are
                // given with other arguments.
                throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("INVALID_COMMAND"), _clineArg));             
			}
        }
        // The response file is read only after every flag, so it mostly fills fields the command
        // line left unset. On failure, the message gets {0} the key, {1} the section, {2} the file
        // and {3} the expected type, all taken from the entry read last.
        if (m_sResponseFile != null)
		{
            if(!processResponseFile()) {
                String _errorData[] = new String[4];
                _errorData[0]=m_sVariable;
                _errorData[1]=m_sSection;
                _errorData[2]=m_sResponseFile;
                _errorData[3]=m_sTypeExpected;
                throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("RESPONSE_FILE_ARGUMENT_ERROR"), _errorData));
            }
        }
        // test if an operation type is specified
        if (m_operationType == 0)
        {
            // throw a new exception
            throw new InvalidCmdLineArgException((msgBundle.getString("NO_OPERATION_SPECIFIED"))+"createDatabase, createTemplateFromDB or createCloneTemplate");  
        }
        
		// createDatabase and generateScripts need a template name and a global name. With EM on, a
		// dbsnmp password is needed, and local EM (anything but CENTRAL) also needs a sysman
		// password. Automatic backup needs a host user name or a host password. For example,
		// -emConfiguration LOCAL without -sysmanPassword fails here.
		if ((m_operationType == 1) ||
			(m_operationType == 2))
		{
			Trace.out ("CommandLineArguments->process: in Operation Type is Creation/GenerateScripts Mode condition");
			// the script destination location is optional

			if (                   // throw new exception
							   m_templateName    == null
								|| m_gdbname         == null
                          || (m_bAutoBackup && m_hostUserName == null && m_hostUserPassword == null)
                           || (m_bConfigureEM && m_dbsnmpPassword == null)
                           || (m_bConfigureEM && (!m_bCentralConfig) && m_sysmanPassword == null)
							)
			{
				// The error message names the operation that lacked required options.
				if (m_operationType == 1)
					_clineArg[0] = "createDatabase";
				else  _clineArg[0] = "generateScripts";

				throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), _clineArg)) + msgBundle.getString("REFER_MANUAL"));
			}
		}
        //Without an Enterprise Edition license, silent OPS database creation
        //requires ASM storage
        if (m_bOPS && (this.isSilent()||this.isProgressOnly()) 
            && (m_operationType == 1)) {
            // Silent or progress-only cluster creation checks the home's license. Without that
            // license, the storage type must be ASM or OSM; because -storageType ASM is stored as
            // OSM, that command-line value passes.
            OracleHome oh = new OracleHome(System.getProperty("ORACLE_HOME"));
            boolean hasEELicense = oh.hasEELicense();
            if(!hasEELicense && (!m_storageType.equalsIgnoreCase("ASM")) 
                    && (!m_storageType.equalsIgnoreCase("OSM"))) {
                throw new InvalidCmdLineArgException(msgBundle.getString("STANDARD_EDITION_ASMONLY"));
            }
        }
        //
		// check to see if a datafile Mapping has been provided when the raw devices file system
		// is being used
		//
		if (   (  this.isSilent()
				  || this.isProgressOnly())
			  && (  m_operationType == 1
				  || m_operationType == 4096)
			  && ( m_datafileMappingLoc == null)
			  && ( "RAW".equalsIgnoreCase(m_storageType)))
		{
			// a datafile mapping must be specified for databases using RAW based file system
			throw new InvalidCmdLineArgException(DATAFILE_MAPPING_NOT_SPECIFIED);
		}


		// For createCloneTemplate, deleteDatabase and configureDatabase, a missing SYSDBA user
		// name or password replaces both with empty strings, so the non-null checks below pass.
		// For example, giving only "-sysDBAUserName sys" leaves both fields empty.
		if ((m_operationType == 8) ||
			(m_operationType == 8192) ||
			(m_operationType == 256)
            
            )
		{
			if (m_sysDBAUserName == null || m_sysDBAPassword == null)
			{
				m_sysDBAUserName = "";
				m_sysDBAPassword = "";
			}
		}

	    // Template operations need a source database and a template name. For
	    // createTemplateFromDB, which the block above does not blank, both SYSDBA credentials must
	    // also be present.
	    if (
			((m_operationType == 16) ||
			 (m_operationType == 8))		&& 
				(// throw new exception
				(m_sourceDB == null) || (m_sysDBAUserName == null) || 
				(m_sysDBAPassword == null ) || (m_templateName == null))
				)
        {
            if (m_operationType == 8)
				_clineArg[0] = "createCloneTemplate";
			else _clineArg[0] = "createTemplateFromDB";

            throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), _clineArg)) + msgBundle.getString("REFER_MANUAL"));
        }

		
		// deleteDatabase needs a source database; its SYSDBA credentials were already blanked
		// above if either was missing.
		if ((m_operationType == 8192) &&
			// throw new exception here
			(m_sourceDB==null || m_sysDBAUserName == null
			|| m_sysDBAPassword==null))
		{
			_clineArg[0] = "deleteDatabase";

			throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), _clineArg)) + msgBundle.getString("REFER_MANUAL"));
		}

		if (m_operationType == 256) {
            // configureDatabase needs a source database and, with EM on, the same EM options as
            // creation. Registering with the directory service or regenerating the database
            // password also needs a wallet password.
            boolean invalidCmd = 
                (// throw new exception here
                 m_sourceDB==null || m_sysDBAUserName == null
                 || m_sysDBAPassword==null
                 || (m_bConfigureEM && m_bAutoBackup && m_hostUserName == null && m_hostUserPassword == null)
                 || (m_bConfigureEM && m_dbsnmpPassword == null)
                 || (m_bConfigureEM && (m_bConfigureEM && (!m_bCentralConfig) && m_sysmanPassword == null))
                 || ((m_regWithdirService || m_regWithdirService || m_regenDBPassword) && m_walletPassword == null));
        
            if (invalidCmd) {
                _clineArg[0] = "configureDatabase";
                
                throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), _clineArg)) + msgBundle.getString("REFER_MANUAL"));
            }
        }
	
		// addInstance needs a global name, and the SYSDBA user defaults to sys when none was
		// given.
		if (m_operationType == 4096)
		{
			if (m_gdbname == null)
			{	
				_clineArg[0] = "addInstance";

				throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), _clineArg)) + msgBundle.getString("REFER_MANUAL"));
			}
			if (m_sysDBAUserName == null) {
			    m_sysDBAUserName = "sys";
			}
		}
		
		// deleteInstance also needs the instance name, and the SYSDBA user gets the same sys
		// default.
		if (m_operationType == 2048)
		{
			if ((m_gdbname == null) || (m_instanceName == null))
			{	
				_clineArg[0] = "deleteInstance";

				throw new InvalidCmdLineArgException((MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), _clineArg)) + msgBundle.getString("REFER_MANUAL"));
			}		
			if (m_sysDBAUserName == null) {
				m_sysDBAUserName = "sys";
			}
		}
		
		if (m_obfuscated) {
		    Misc misc = new Misc();
		    try {
    		    if (m_dirServicePassword != null)
    		        m_dirServicePassword = misc.decrypt(m_dirServicePassword);
    		    if (m_walletPassword != null)
                    m_walletPassword = misc.decrypt(m_walletPassword);
                if (m_sysDBAPassword != null)
                    m_sysDBAPassword = misc.decrypt(m_sysDBAPassword);
                if (m_sysPassword != null)
                    m_sysPassword = misc.decrypt(m_sysPassword);
                if (m_systemPassword != null)
                    m_systemPassword = misc.decrypt(m_systemPassword);
                if (m_sysmanPassword != null)
                    m_sysmanPassword = misc.decrypt(m_sysmanPassword);
                if (m_dbsnmpPassword != null)
                    m_dbsnmpPassword = misc.decrypt(m_dbsnmpPassword);
                if (m_hostUserPassword != null)
                    m_hostUserPassword = misc.decrypt(m_hostUserPassword);
                if (m_serviceUserPassword != null)
                    m_serviceUserPassword = misc.decrypt(m_serviceUserPassword);
                if (m_asmPassword != null)
                    m_asmPassword = misc.decrypt(m_asmPassword);
		    }
			catch (Exception e) {
			    Trace.out(e);
			    throw new InvalidCmdLineArgException(msgBundle.getString("INVALID_OBFUSCATED_PASSWORDS"));
			}
		}
            
		Trace.out ("CommandLineArguments->process: Successfully process command line arguments");
		// return true, all things went well !!!
		return true;
    }
   
    
    // loads up the node list into the string array
    private void  loadNodeinfo(String list)
    {

		// Splits the list on commas and skips empty pieces: "n1,,n2" gives two nodes, and an empty
		// string gives a zero-length array. Each call replaces the previous list, and at least one
		// name marks the session as a cluster.
		StringTokenizer st = new StringTokenizer(list, ",");
		m_nodeinfo =  new String[st.countTokens()];
		
		Trace.out("CommandLineArguments:loadNodeinfo: length of m_nodeinfo = " + m_nodeinfo.length);

		int i=0;
		while  (st.hasMoreTokens())
		{
			m_nodeinfo[i] = new String(st.nextToken());
			Trace.out("CommandLineArguments->loadNodeinfo: Node is " + m_nodeinfo[i]);
			i++;
		}
		if (m_nodeinfo != null && m_nodeinfo.length != 0) {
			m_bOPS = true;
		}
    }
    /**
     * Returns the field itself, so changes made to the returned array change this object's node
     * list.
     */
    public String[] getNodeinfo() {
    return m_nodeinfo;
    }
    // fills in the listener information in the array of strings
    private void loadListeners(String list)
    {
        // Uses StringTokenizer's default delimiters, so spaces, tabs and line breaks separate
        // listener names while commas do not.
        StringTokenizer tokenizer = new StringTokenizer(list);
        m_listeners = new String[tokenizer.countTokens()];
        for (int i = 0; i < m_listeners.length; i++)
            {
                m_listeners[i] = tokenizer.nextToken();
            }
    }
    
    //
    // returns true if opType matches a possible operation, false otherwise
    //
    private boolean setOperationType(String opType) 
    {
        // Maps an operation name, in any letter case, to its code. Names such as copySeed or
        // opsDemo are not accepted and return false, which processResponseFile turns into an error
        // naming the key being read.
        if (opType.equalsIgnoreCase("createDatabase"))
        {
			m_operationType = 1;
        }
		else
        if (opType.equalsIgnoreCase("createTemplateFromDB"))
        {
			m_operationType = 16;
        }
		else
        if (opType.equalsIgnoreCase("createCloneTemplate"))
        {
			m_operationType = 8;
        }
		else
        if (opType.equalsIgnoreCase("generateScripts"))
        {
			m_operationType = 2;
		}
        else
        if (opType.equalsIgnoreCase("deleteDatabase"))
		{
			m_operationType = 8192;
		}
        else 
        if (opType.equalsIgnoreCase("configureDatabase"))
        {
            m_operationType = 256;
        }
		else
        if (opType.equalsIgnoreCase("addInstance"))
        {
            m_operationType = 4096;
        }
		else
        if (opType.equalsIgnoreCase("deleteInstance"))
        {
            m_operationType = 2048;
        }
		else
		if (opType.equalsIgnoreCase("configureASM"))
        {
            m_operationType = 65536;
            
        }
		else 
		{
			return false;
		}
		
		return true;
    }
    
    //
    // Utility method to parse the response files.
    //
    private boolean processResponseFile()
    {
        // Reads the INI response file section by section, choosing the sections by
        // m_operationType. Most keys are read only when their field is still null, empty or at its
        // default, so they fill gaps left by the command line. An IOException from any read ends
        // the pass with false.
        if(m_sResponseFile != null) {
           INIFile ifile = new INIFile(m_sResponseFile);
           try {
               String sAttributeValue = null;
               // The operation is read from the General section only when no operation flag was
               // given, trying OPERATION_TYPE first and CREATE_TYPE second. If neither key is
               // present, the type stays 0 and process() then reports that no operation was
               // specified.
               m_sSection = "General";
               m_sTypeExpected = STRING;
               if (m_operationType == 0) {
                      m_sVariable = "OPERATION_TYPE";
                      sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                      if(sAttributeValue != null) {
                            // An unknown name, such as OPERATION_TYPE=copySeed, returns false with
                            // m_sVariable still naming the key for the error message.
                            if (!setOperationType(sAttributeValue)) {
                                return false;
                            }
                       }
                       else
                       { 
                            //fall back to CREATE_TYPE in the General section
                              m_sVariable = "CREATE_TYPE";
                              sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                              if (sAttributeValue != null && !setOperationType(sAttributeValue)) {
                                  return false;
                              }
                       }
               }
               // createDatabase and generateScripts both read the createDatabase section.
               if((m_operationType == 1)||(m_operationType == 2)) {
                      m_sSection = "createDatabase";

					  if (m_gdbname == null)	{
                      	m_sVariable = "gdbName";
						sAttributeValue = null;
                      	sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                      	if(sAttributeValue != null) {
                        	m_gdbname = sAttributeValue;
					  	}

					  }
                      if (m_sid == null) {
                            m_sVariable = "sid";
						  sAttributeValue = null;
                          sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                          if(sAttributeValue != null) {
                            m_sid = sAttributeValue;
                          }
                      }
                      if(m_nodeinfo == null) {
                           m_sVariable = "nodeList";
						   sAttributeValue = null;
                          sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                          if(sAttributeValue != null) {
                           // A nodeList key is split on commas and, when it yields at least one
                           // name, marks the session as a cluster, just as -nodelist does.
                           loadNodeinfo(sAttributeValue);
                          }
                      }
                      if (!m_obfuscated) {
                          m_sVariable = "obfuscatedPasswords";
                          sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
                          m_obfuscated = new Boolean(sAttributeValue).booleanValue();
                      }
                      if(m_sysPassword == null) {
                           m_sVariable = "sysPassword";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                             m_sysPassword = sAttributeValue;
                           }
                      }

                      if(m_systemPassword == null) {
                           m_sVariable = "systemPassword";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                             m_systemPassword = sAttributeValue;
                           }
                      }

					  if(m_serviceUserName == null) {
                           m_sVariable = "serviceUserName";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                             m_serviceUserName = sAttributeValue;
                           }
                      }

                      if(m_serviceUserPassword == null) {
                           m_sVariable = "serviceUserPassword";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                             m_serviceUserPassword = sAttributeValue;
                           }
                      }

                      if(m_templateName == null) {
                             m_sVariable = "templateName";
						   	 sAttributeValue = null;
                             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                             if(sAttributeValue != null) {
                                m_templateName  = sAttributeValue;
                             }
                      }

                      if(m_datafilejarLoc == null) {
                           m_sVariable = "datafileJarLocation";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                              m_datafilejarLoc = sAttributeValue;
                           }
                      }

                      if(m_datafileDest == null) {
                           m_sVariable = "dataFileDestination";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                              m_datafileDest = sAttributeValue;
                           }
                      }
                      if(m_characterSet == null) {
                           m_sVariable = "characterSet";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                              m_characterSet = sAttributeValue;
                           }
                      }

                      if(m_nCharacterSet == null) {
                           m_sVariable = "nationalCharacterSet";
						   sAttributeValue = null;
                           sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                           if(sAttributeValue != null) {
                              m_nCharacterSet = sAttributeValue;
                           }
                      }
                      
					  if(!m_regWithdirService) {
                          m_sVariable = "registerWithDirService";
                          sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
                          m_regWithdirService = new Boolean(sAttributeValue).booleanValue();
                          if(m_regWithdirService) {
                                // When registration is requested in this section, the
                                // directory-service credentials are read from the same
                                // createDatabase section.
                                processOIDSubSection(ifile);
                          }
                      }

                      if(m_storageType == null) {
                        m_sVariable = "storageType";
                        sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                        if (sAttributeValue != null)
                        {
                            // The value is stored exactly as written in the file, without the FS,
                            // OSM or RAW normalization that the command line applies.
                            m_storageType = sAttributeValue;
                        }
                      } 

                      if ("RAW".equalsIgnoreCase(m_storageType) && (m_datafileMappingLoc == null)) {
                          m_sVariable = "rawMappingFile";
                          sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                          if (sAttributeValue != null) {
                              // Unlike the command-line mapping location, this path is not checked
                              // for existence or readability.
                              m_datafileMappingLoc = sAttributeValue;
                          }
                      }
                      if ("ASM".equalsIgnoreCase(m_storageType)) {
                          // When the storage type equals ASM, in any letter case, the ASM keys are
                          // read from the createDatabase section itself.
                          processASMSubSection(ifile);
                      }

                      if(m_listeners == null) {
                        m_sVariable = "listeners";
                        sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                        if (sAttributeValue != null) {
                              loadListeners(sAttributeValue);
                        }
                      }

                      if(m_variablesFile == null) {
                        m_sVariable = "variablesFile";
                        sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                        if (sAttributeValue != null) {
							m_variablesFile = sAttributeValue;
                        }
                      }
					  if (m_variables.isEmpty()) {
							m_sVariable = "variables";
							sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
							if (sAttributeValue != null) {
								// Read only while the table is empty. A parse failure here is not
								// reported.
								parseListParams(sAttributeValue, m_variables);
							}
					  }
					  if (m_initParams.isEmpty()) {
                        m_sVariable = "initParams";
                        sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                        if (sAttributeValue != null) {
                              parseListParams(sAttributeValue, m_initParams);
                        }
					  }

                      if (m_memPercentage == 0) {
                          m_sVariable = "memoryPercentage";
                          sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                          if (sAttributeValue != null) {
                          
                              m_memPercentage = Integer.parseInt(sAttributeValue);
                          }
                          // This databaseType lookup is nested in the percentage block, so it runs
                          // only when the percentage was 0 on entry.
                          if (m_databaseType == "MULTIPURPOSE") {
                              m_sVariable = "databaseType";
                              sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
                              if (sAttributeValue != null) {
                                  if (sAttributeValue.compareTo("DATA_WAREHOUSING") == 0)   {
                                      m_databaseType = "DATA_WAREHOUSING";
                                  }
                                  else
                                  if (sAttributeValue.compareTo("OLTP") == 0)   {
                                      m_databaseType = "OLTP";
                                  }
                              }
                          }
                       }
                     
                        if(!m_bConfigureEM) { 
                            m_sVariable = "emConfiguration";
						    sAttributeValue = null;
		                    sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
        						if (sAttributeValue != null) {
		        					// EM settings come from the file only when the command line
		        					// did not switch EM on. Once EM is on, the remaining EM keys
		        					// are read from this same section.
		        					setupEMConfigurationParams(sAttributeValue);
				        		}
                                if(m_bConfigureEM) { //Now get the other required params  
                                    processEMSubSection(ifile);
                                }
                        }
                        if(m_noSampleSchema) {
                          m_sVariable = "sampleSchema";
                          sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, "true");
                          m_noSampleSchema = new Boolean(sAttributeValue).booleanValue();
                      }
               } // Creation mode ends here.

               if (m_operationType == 16) 
               {
                   // Reads the template-from-database keys. The clone and delete sections below
                   // follow the same fill-if-null pattern under their own section names.
                   m_sSection = "createTemplateFromDB";
                   if(m_sourceDB == null) {
                        m_sVariable = "sourceDB";
                        sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                        if (sAttributeValue != null) {
					        m_sourceDB = sAttributeValue;
						}
                   }
                   if(m_sysDBAUserName == null) {
                       m_sVariable = "sysDBAUserName";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
						   m_sysDBAUserName = sAttributeValue;
                       }
                   }
                   if(m_sysDBAPassword == null) {
                       m_sVariable = "sysDBAPassword";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
                          m_sysDBAPassword = sAttributeValue;
                       }
                   }
                   if (m_templateName == null) {
                       m_sVariable = "templateName";
					   sAttributeValue = null;
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if(sAttributeValue != null) {
                              m_templateName  = sAttributeValue;
                          }
                   }
               }
               if (m_operationType == 8) {
                   m_sSection = "createCloneTemplate";
                   if(m_sourceDB == null) {
                        m_sVariable = "sourceDB";
                        sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                        if (sAttributeValue != null) 		{
             	             m_sourceDB = sAttributeValue;
                        }
                   }
                   if(m_sysDBAUserName == null) {
                       m_sVariable = "sysDBAUserName";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
					         m_sysDBAUserName = sAttributeValue;
                       }
                   }
                   if(m_sysDBAPassword == null) {
                       m_sVariable = "sysDBAPassword";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
             	            m_sysDBAPassword = sAttributeValue;
                       }
                   }
                   if (m_templateName == null) {
                       m_sVariable = "templateName";
                       sAttributeValue = null;
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if(sAttributeValue != null) {
                              m_templateName  = sAttributeValue;
                          }
                   }
                   if(m_datafilejarLoc == null) {
                       m_sVariable = "datafileJarLocation";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null) {
					      m_datafilejarLoc = sAttributeValue;
                       }
                   }
               }
               if (m_operationType == 8192) {
                   m_sSection = "deleteDatabase";
                   if(m_sourceDB == null) {
                        m_sVariable = "sourceDB";
                        sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                        if (sAttributeValue != null) 		{
                             m_sourceDB = sAttributeValue;
                        }
                   }
                   if(m_sysDBAUserName == null) {
                       m_sVariable = "sysDBAUserName";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
				             m_sysDBAUserName = sAttributeValue;
                       }
                   }
                   if(m_sysDBAPassword == null) {
                       m_sVariable = "sysDBAPassword";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
                            m_sysDBAPassword = sAttributeValue;
                       }
                   }
               }
               
               if (m_operationType == 256)  {
                   m_sSection = "configureDatabase";
                   if(m_sourceDB == null) {
                        m_sVariable = "sourceDB";
                        sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                        if (sAttributeValue != null) 		{
                             m_sourceDB = sAttributeValue;
                        }
                   }
                   if(m_sysDBAUserName == null) {
                       m_sVariable = "sysDBAUserName";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
				             m_sysDBAUserName = sAttributeValue;
                       }
                   }
                   if(m_sysDBAPassword == null) {
                       m_sVariable = "sysDBAPassword";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
                       if (sAttributeValue != null)  {
                            m_sysDBAPassword = sAttributeValue;
                       }
                   }
                   // configureDatabase reads EM settings from its own section in the same way
                   // creation does.
                   if(!m_bConfigureEM) { 
                            m_sVariable = "emConfiguration";
						    sAttributeValue = null;
		                    sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
        						if (sAttributeValue != null) {
		        					setupEMConfigurationParams(sAttributeValue);
				        		}
                                if(m_bConfigureEM) { //Now get the other required params  
                                    processEMSubSection(ifile);
                                }
                   }
               if(!m_regWithdirService || !m_unregWithdirService || !m_regenDBPassword) {             
                   m_sVariable = "registerWithDirService";
                   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
                   m_regWithdirService = new Boolean(sAttributeValue).booleanValue();
                   
                   m_sVariable = "unregisterWithDirService";
                   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
                   m_unregWithdirService = new Boolean(sAttributeValue).booleanValue();

                   m_sVariable= "regenerateDBPassword";
				   sAttributeValue = null;
                   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
                   m_regenDBPassword = new Boolean(sAttributeValue).booleanValue();

                    if(m_regWithdirService || m_unregWithdirService || m_regenDBPassword) {
                          processOIDSubSection(ifile);
                    }
                }
               }//CONFIGURE_DATABASE Arg processing
               
               if(m_operationType == 65536)
               {
               	m_sSection = "configureASM";
               	// configureASM and deleteASM both read the ASM keys from the configureASM section.
               	processASMSubSection(ifile);
               
               }
			   
			   if (m_operationType == 4096) 
               {
				   m_sSection = "addInstance";
				   if (m_gdbname == null)
				   {
					   // For instance operations, the global name comes from a key called
					   // db_unique_name.
					   m_sVariable = "db_unique_name";
					   sAttributeValue = null;
					   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					   if (sAttributeValue != null) 		{
						   m_gdbname = sAttributeValue;
				   		}
				   }
				   if (m_instanceName == null)
				   {
					   m_sVariable = "instanceName";
					   sAttributeValue = null;
					   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					   if (sAttributeValue != null) 		{
						   m_instanceName = sAttributeValue;
				   		}
				   }
				   if(m_nodeinfo == null) {
						m_sVariable = "nodeList";
						sAttributeValue = null;
						sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
						if(sAttributeValue != null) {
							loadNodeinfo(sAttributeValue);
						}
				   }
				   if (!m_obfuscated) {
                       m_sVariable = "obfuscatedPasswords";
                       sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
                       m_obfuscated = new Boolean(sAttributeValue).booleanValue();
                   }
				   if (m_sysDBAUserName == null)
				   {
				       m_sVariable = "sysDBAUserName";
					   sAttributeValue = null;
					   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					   if (sAttributeValue != null) 		{
						   m_sysDBAUserName = sAttributeValue;
				   		}
				   }
				   if (m_sysDBAPassword == null) 
				   {
				   		m_sVariable = "sysDBAPassword";
					    sAttributeValue = null;
					    sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					    if (sAttributeValue != null) 		{
						    m_sysDBAPassword = sAttributeValue;
				   		}
				   }
			   }
			   
			   if (m_operationType == 2048) {
				   Trace.out("processing delete instance in responsefile");
				   m_sSection = "deleteInstance";
				   if (m_gdbname == null) {
					   m_sVariable = "db_unique_name";
					   sAttributeValue = null;
					   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					   Trace.out("getting dbuniquename...");
					   if (sAttributeValue != null) 		{
						   m_gdbname = sAttributeValue;
				   		   Trace.out("dbuniquename = " + m_gdbname);
					 
				   }
				   }
				   if (m_instanceName == null) {
					   m_sVariable = "instanceName";
					   sAttributeValue = null;
					   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					   if (sAttributeValue != null) 		{
						   m_instanceName = sAttributeValue;
				   		}
					}
					if(m_nodeinfo == null) {
						m_sVariable = "nodeList";
						sAttributeValue = null;
						sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
						if(sAttributeValue != null) {
							loadNodeinfo(sAttributeValue);
					}
					}
					if (!m_obfuscated) {
						m_sVariable = "obfuscatedPasswords";
						sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,"false");
						m_obfuscated = new Boolean(sAttributeValue).booleanValue();
					}
					if (m_sysDBAUserName == null)
				   {
				       m_sVariable = "sysDBAUserName";
					   sAttributeValue = null;
					   sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					   if (sAttributeValue != null) 		{
						   m_sysDBAUserName = sAttributeValue;
				   		}
				   }
				   if (m_sysDBAPassword == null) 
				   {
				   		m_sVariable = "sysDBAPassword";
					    sAttributeValue = null;
					    sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
					    if (sAttributeValue != null) 		{
						    m_sysDBAPassword = sAttributeValue;
				   		}
						}

			   }
		   }
           catch (IOException ioe) 
           {
               // The section and key fields still name the entry being read, so the caller's error
               // message points at that entry.
               return false;
           }
        }
		// Also returns true when no response file was set.
		return true;
    }

    /**
     * Reads the EM keys from whatever section m_sSection names at the time, so the caller must set
     * it first. Each key fills its field only when the field is still null. m_sVariable is updated
     * before each read for error reporting, and IOExceptions propagate to processResponseFile.
     */
    private void processEMSubSection(INIFile ifile) throws IOException
    {
        String sAttributeValue = null;
        if(m_sysmanPassword == null) {
             m_sVariable = "sysmanPassword";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_sysmanPassword = sAttributeValue;
             }
        }
        if(m_dbsnmpPassword == null) {
             m_sVariable = "dbsnmpPassword";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_dbsnmpPassword = sAttributeValue;
             }
        }
        if(m_emAgentHome == null) {
             m_sVariable = "centralAgent";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_emAgentHome = sAttributeValue;
             }
        }
        if(m_hostUserName == null) {
             m_sVariable = "hostUserName";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_hostUserName = sAttributeValue;
             }
        }
        if(m_hostUserPassword == null) {
             m_sVariable = "hostUserPassword";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_hostUserPassword = sAttributeValue;
             }
        }
        if(m_backupSchedule == null) {
             m_sVariable = "backupSchedule";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_backupSchedule = sAttributeValue;
             }
        }
        if(m_emailAddress == null) {
             m_sVariable = "emailAddress";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_emailAddress = sAttributeValue;
             }
        }
        if(m_smtpServer == null) {
             m_sVariable = "smtpServer";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_smtpServer = sAttributeValue;
             }
        }
    }

    /**
     * Reads the directory-service credentials from the current section, filling each field only
     * when it is still null, like the EM keys.
     */
    private void processOIDSubSection(INIFile ifile) throws IOException
    {
        String sAttributeValue = null;
        if(m_dirServiceUserName == null) {
             m_sVariable = "dirServiceUserName";
			 sAttributeValue = null;
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_dirServiceUserName = sAttributeValue;
             }
        }
        if(m_dirServicePassword == null) {
             m_sVariable = "dirServicePassword";
			 sAttributeValue = null;
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_dirServicePassword = sAttributeValue;
             }
        }
        if(m_walletPassword == null) {
             m_sVariable = "walletPassword";
             sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
             if(sAttributeValue != null) {
               m_walletPassword = sAttributeValue;
             }
        }
    }

	/**
	 * Reads the ASM keys from the current section. Here the password key is asm_sys_password, and
	 * nodeList is split on commas as with -nodelist.
	 */
	private void processASMSubSection(INIFile ifile) throws IOException
	{
		String sAttributeValue = null;
		if(m_diskList == null) {
			m_sVariable = "diskList";
			sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
			if (sAttributeValue != null) {
				m_diskList = sAttributeValue;
			}
		}
		if(m_nodeinfo == null) {
			m_sVariable = "nodeList";
			sAttributeValue = null;
			sAttributeValue = ifile.getProfileString(m_sSection,m_sVariable,null);
			if(sAttributeValue != null) {
		    	loadNodeinfo(sAttributeValue);
			}
		}

		if(m_redundancy == null) {
			m_sVariable = "redundancy";
			sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
			if (sAttributeValue != null) {
				m_redundancy = sAttributeValue;
			}
		}
		
		if(m_diskGroupName == null) {
			m_sVariable = "diskGroupName";
			sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
			if (sAttributeValue != null) {
				m_diskGroupName = sAttributeValue;
			}
		}


        if(m_recoveryDiskList == null) {
            m_sVariable = "recoveryDiskList";
            sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
            if (sAttributeValue != null) {
                m_recoveryDiskList = sAttributeValue;
            }
        }
        if(m_recoveryRedundancy == null) {
            m_sVariable = "recoveryGroupRedundancy";
            sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
            if (sAttributeValue != null) {
                m_recoveryRedundancy = sAttributeValue;
            }
        }

        if(m_recoveryGroupName == null) {
            m_sVariable = "recoveryGroupName";
            sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
            if (sAttributeValue != null) {
                m_recoveryGroupName = sAttributeValue;
            }
        }

		if(m_diskString == null) {
			m_sVariable = "diskString";
			sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
			if (sAttributeValue != null) {
				m_diskString = sAttributeValue;
			}
		}

		if (m_asmPassword == null) {
		    m_sVariable = "asm_sys_password";
			sAttributeValue = ifile.getProfileString(m_sSection, m_sVariable, null);
			if (sAttributeValue != null) {
				m_asmPassword = sAttributeValue;
			}
		}
	}
	
	/**
	 * Prints the usage text to standard output, with labels taken from the bundle. m_bOPS decides
	 * whether cluster wording, the -nodelist option and the addInstance and deleteInstance
	 * sections are shown. In this class it is called only from the constructor, right before
	 * System.exit.
	 */
	private void displayUsage(ResourceBundle msgBundle) {
        String text = msgBundle.getString("USAGE_TEXT");
        System.out.println("dbca "+" [-silent | -progressOnly | -customCreate] {<command> <options> } " + " | { [<command> [options] ] -responseFile  <response file > }" + " [-continueOnNonFatalErrors <true | false>]\n" + text);
        
        text = msgBundle.getString("CREATE_DB_COMMAND");
        System.out.println("\n" + text + "\n\t-createDatabase");
        
        System.out.println("\t\t-templateName <" + msgBundle.getString("EXISTING_TEMPLATE_USAGE") + ">");
        System.out.println("\t\t"+"[-cloneTemplate]");
        text = msgBundle.getString("GDBNAME_USAGE");
        System.out.println("\t\t-gdbName <" + text + ">");
        text = m_bOPS ? msgBundle.getString("SID_USAGE_RAC") : msgBundle.getString("SID_USAGE");
        System.out.println("\t\t"+"[-sid <" + text + ">]");
        text = msgBundle.getString("SYS_PASSWORD_USAGE");
        System.out.println("\t\t"+"[-sysPassword <" + text + ">]");
        text = msgBundle.getString("SYSTEM_PASSWORD_USAGE");
        System.out.println("\t\t"+"[-systemPassword <" + text + ">]");
        System.out.println("\t\t"+"[-emConfiguration <CENTRAL|LOCAL|ALL|NOBACKUP|NOEMAIL|NONE>");
        
        text = msgBundle.getString("DBSNMP_PASSWORD_USAGE");
        System.out.println("\t\t\t-dbsnmpPassword <" + text +">");
        text = msgBundle.getString("SYSMAN_PASSWORD_USAGE");
        System.out.println("\t\t\t-sysmanPassword <" + text +">");
        text = msgBundle.getString("HOST_USERNAME_USAGE");
        System.out.println("\t\t\t"+"[-hostUserName <" + text + ">");
        text = msgBundle.getString("HOST_PASSWORD_USAGE");
        System.out.println("\t\t\t -hostUserPassword <" + text + ">");
        text = msgBundle.getString("BACKUP_SCHEDULE_USAGE");
        System.out.println("\t\t\t -backupSchedule <" + text + ">]");
        text = msgBundle.getString("SMTP_SERVER_USAGE");
        System.out.println("\t\t\t"+"[-smtpServer <" + text + ">");
        text = msgBundle.getString("EMAIL_ADDRESS_USAGE");
        System.out.println("\t\t\t -emailAddress <" + text + ">]");
        text = msgBundle.getString("AGENT_HOME_USAGE");
        System.out.println("\t\t\t" + "[-centralAgent <" + text + ">]]");
        
        text = msgBundle.getString("DATAFILE_DEST_USAGE");
        System.out.print("\t\t" + "[-datafileDestination <" + text + "> | ");
        text = msgBundle.getString("DATAFILE_MAPPING_USAGE");
        System.out.println(" -datafileNames <" + text + ">]");

        text = msgBundle.getString("RECOVERY_DEST_USAGE");
        System.out.println("\t\t" + "[-recoveryAreaDestination <"+text + ">]");
        
        text = msgBundle.getString("DB_CREATE_DATAFILE_JAR_USAGE");
        System.out.println("\t\t" + "[-datafileJarLocation  <" + text + ">]");
        System.out.println("\t\t"+"[-storageType <" + (m_bOPS ? " CFS" : " FS") + " | ASM | RAW> ");
        text = msgBundle.getString("ASM_PASSWORD_USAGE");
        System.out.println("\t\t\t" + "[-asmSysPassword     <"+ text+  ">]");
        text = msgBundle.getString("DISK_STRING_USAGE");
        System.out.println("\t\t\t"+"[-diskString      <" + text + ">]");
        text = msgBundle.getString("DISK_LIST_USAGE");
        System.out.println("\t\t\t"+"[-diskList        <" + text + ">");
        text = msgBundle.getString("DISK_GROUP_NAME_USAGE");
        System.out.println("\t\t\t -diskGroupName   <" + text + ">");
        System.out.println("\t\t\t -redundancy      <HIGH|NORMAL|EXTERNAL>]");

        text = msgBundle.getString("RECOVERY_DISK_LIST_USAGE");
        System.out.println("\t\t\t" + "[-recoveryDiskList        <" + text + ">");
        text = msgBundle.getString("RECOVERY_DISK_GROUP_NAME_USAGE");
        System.out.println("\t\t\t -recoveryGroupName       <" + text + ">");
        System.out.println("\t\t\t -recoveryGroupRedundancy <HIGH|NORMAL|EXTERNAL>]]");
        
        if (m_bOPS) {
        text = msgBundle.getString("NODE_LIST_USAGE");
        System.out.println("\t\t"+"[-nodelist <" +text +">]");
        }
        text = msgBundle.getString("CHAR_SET_USAGE");
        System.out.println("\t\t"+"[-characterSet <" + text +">]");
        text = msgBundle.getString("N_CHAR_SET_USAGE");
        System.out.println("\t\t" + "[-nationalCharacterSet  <" + text + ">]");
        System.out.println("\t\t"+"[-registerWithDirService <true | false> ");
        text = msgBundle.getString("DIR_USER_USAGE");
        System.out.println("\t\t\t-dirServiceUserName    <" + text +">");
        text = msgBundle.getString("DIR_PSWD_USAGE");
        System.out.println("\t\t\t-dirServicePassword    <" + text +">");
        text = msgBundle.getString("WALLET_PSWD_USAGE");
        System.out.println("\t\t\t-walletPassword    <" + text +">]");
        text = msgBundle.getString("LISTENERS_USAGE");
        System.out.println("\t\t"+"[-listeners  <" + text +">]");
        text = msgBundle.getString("VARS_FILE_USAGE");
        System.out.println("\t\t"+"[-variablesFile   <" + text  +">]]");
        text = msgBundle.getString("COMMA_NV_PAIR_USAGE");
        System.out.println("\t\t"+"[-variables  <" + text +">]");
        System.out.println("\t\t"+"[-initParams <" + text + ">]"); 
        text = msgBundle.getString("MEM_PERCENT_USAGE");
        System.out.println("\t\t"+"[-memoryPercentage <" + text + ">]");
        System.out.println("\t\t\t"+"[-databaseType <MULTIPURPOSE|DATA_WAREHOUSING|OLTP>]]");     
        
        text = msgBundle.getString("CONFIGURE_DB_COMMAND");
        System.out.println( "\n" + text + "\n\t-configureDatabase");
        text = m_bOPS ? msgBundle.getString("CLONE_SOURCE_DB_USAGE_RAC") : msgBundle.getString("CLONE_SOURCE_DB_USAGE");
        System.out.println("\t\t-sourceDB    <" + text + ">");
        text = msgBundle.getString("SYS_DBA_USER_USAGE");
        System.out.println("\t\t"+"[-sysDBAUserName     <" + text + ">");
        text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
        System.out.println("\t\t -sysDBAPassword     <" + text + ">]");
        System.out.println("\t\t"+"[-registerWithDirService|-unregisterWithDirService|-regenerateDBPassword <true | false> ");
        text = msgBundle.getString("DIR_USER_USAGE");
        System.out.println("\t\t\t-dirServiceUserName    <" + text +">");
        text = msgBundle.getString("DIR_PSWD_USAGE");
        System.out.println("\t\t\t-dirServicePassword    <" + text +">");
        text = msgBundle.getString("WALLET_PSWD_USAGE");
        System.out.println("\t\t\t-walletPassword    <" + text +">]");
        
        System.out.println("\t\t"+"[-emConfiguration <CENTRAL|LOCAL|ALL|NOBACKUP|NOEMAIL|NONE>");
        text = msgBundle.getString("DBSNMP_PASSWORD_USAGE");
        System.out.println("\t\t\t-dbsnmpPassword <" + text +">");
        text = msgBundle.getString("SYSMAN_PASSWORD_USAGE");
        System.out.println("\t\t\t-symanPassword <" + text + ">");
        text = msgBundle.getString("HOST_USERNAME_USAGE");
        System.out.println("\t\t\t"+"[-hostUserName <" + text +">");
        text = msgBundle.getString("HOST_PASSWORD_USAGE");
        System.out.println("\t\t\t -hostUserPassword <" + text + ">");
        text = msgBundle.getString("BACKUP_SCHEDULE_USAGE");
        System.out.println("\t\t\t -backupSchedule <" + text + ">]");
        text = msgBundle.getString("SMTP_SERVER_USAGE");
        System.out.println("\t\t\t"+"[-smtpServer <" + text + ">");
        text = msgBundle.getString("EMAIL_ADDRESS_USAGE");
        System.out.println("\t\t\t -emailAddress <" + text +">]");
        text = msgBundle.getString("AGENT_HOME_USAGE");
        System.out.println("\t\t\t"+"[-centralAgent <" +text + ">]]");
        
        
        text = msgBundle.getString("CREATE_TMPLT_FROM_DB_COMMAND");
        System.out.println("\n\n" + text + "\n\t-createTemplateFromDB");
        text = msgBundle.getString("SOURCE_DB_USAGE");
		System.out.println("\t\t-sourceDB    <" +text + ">");
        text = msgBundle.getString("NEW_TEMPLATE_USAGE");
        System.out.println("\t\t-templateName      <" + text + ">");
        text = msgBundle.getString("SYS_DBA_USER_USAGE");
        System.out.println("\t\t-sysDBAUserName     <" + text + ">");
        text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
        System.out.println("\t\t-sysDBAPassword     <" + text + ">");
        System.out.println("\t\t"+"[-maintainFileLocations <true | false>]");
        
        text = msgBundle.getString("CREATE_CLONE_TMPLT_COMMAND");
        System.out.println("\n\n" + text + "\n\t-createCloneTemplate");
        text = m_bOPS ? msgBundle.getString("CLONE_SOURCE_DB_USAGE_RAC") : msgBundle.getString("CLONE_SOURCE_DB_USAGE");
        System.out.println("\t\t-sourceSID    <" + text + ">");
        text = msgBundle.getString("NEW_TEMPLATE_USAGE");
        System.out.println("\t\t-templateName      <" + text + ">");
        text = msgBundle.getString("SYS_DBA_USER_USAGE");
        System.out.println("\t\t"+"[-sysDBAUserName     <" + text + ">");
        text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
        System.out.println("\t\t -sysDBAPassword     <" + text + ">]");
        System.out.println("\t\t"+"[-maintainFileLocations <true | false>]");
        text = msgBundle.getString("CLONE_TMPLT_DATAFILE_JAR_USAGE");
        System.out.println("\t\t"+"[-datafileJarLocation       <" + text + ">]");
        
        text = msgBundle.getString("GENERATE_SCRIPTS_COMMAND");
        System.out.println("\n" + text + "\n\t-generateScripts");
        System.out.println("\t\t-templateName <" + msgBundle.getString("EXISTING_TEMPLATE_USAGE") + ">");
        text = msgBundle.getString("GDBNAME_USAGE");
        System.out.println("\t\t-gdbName <" + text + ">");
        text = msgBundle.getString("SCRIPTFILE_DEST");
        System.out.println("\t\t"+"[-scriptDest       <" + text + ">]");

        text = msgBundle.getString("DELETE_DB_COMMAND");
        System.out.println("\n" + text + "\n\t-deleteDatabase");
        text = m_bOPS ? msgBundle.getString("DELETE_SOURCE_DB_USAGE_RAC") : msgBundle.getString("DELETE_SOURCE_DB_USAGE");
        System.out.println("\t\t-sourceDB    <" + text + ">");
        if(m_bOPS) {
        text = msgBundle.getString("DELETE_SID_USAGE_RAC");
        System.out.println("\t\t-sid    <" + text + ">");
        }
        text = msgBundle.getString("SYS_DBA_USER_USAGE");
        System.out.println("\t\t"+"[-sysDBAUserName     <" + text + ">");
        text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
        System.out.println("\t\t -sysDBAPassword     <" + text + ">]");
        
        text = msgBundle.getString ("CONFIGURE_DG_COMMAND");
        System.out.println("\n" + text + "\n\t-configureASM");
        text = msgBundle.getString("ASM_PASSWORD_USAGE");
		System.out.println("\t\t[-asmSysPassword   <" +text +">]");
		text = msgBundle.getString("DISK_STRING_USAGE");
		System.out.println("\t\t[-diskString    <" + text + ">]");
		text = msgBundle.getString("DISK_LIST_USAGE");
        System.out.println("\t\t[-diskList      <" + text + ">");
        text = msgBundle.getString("DISK_GROUP_NAME_USAGE");
        System.out.println("\t\t -diskGroupName <" + text + ">");
		System.out.println("\t\t -redundancy    <HIGH|NORMAL|EXTERNAL>]]");
        text = msgBundle.getString("DISK_LIST_USAGE");
        System.out.println("\t\t"+"[-recoveryDiskList        <" + text + ">");
        text = msgBundle.getString("DISK_GROUP_NAME_USAGE");
        System.out.println("\t\t -recoveryGroupName       <" + text + ">");
        System.out.println("\t\t -recoveryGroupRedundancy <HIGH|NORMAL|EXTERNAL>]");
		System.out.println("\t\t"+"[-emConfiguration <CENTRAL|NONE>");
        text = msgBundle.getString("AGENT_HOME_USAGE");
		System.out.println("\t\t -centralAgent <" + text + ">]]");
        
        if (m_bOPS) {
        text = msgBundle.getString("ADD_INSTANCE_COMMAND");
        System.out.println("\n" + text + "\n\t-addInstance ");
        text = msgBundle.getString("GDBNAME_USAGE");
        System.out.println("\t\t-gdbName <" + text + ">");
        text = msgBundle.getString("NEW_NODE_USAGE");
        System.out.println("\t\t-nodelist <" + text + ">");
        text = msgBundle.getString("NEW_INSTANCE_USAGE");
        System.out.println("\t\t[-instanceName <" + text + ">]");
        text = msgBundle.getString("SYS_DBA_USER_USAGE");
        System.out.println("\t\t"+"[-sysDBAUserName     <" + text + ">]");
        text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
        System.out.println("\t\t -sysDBAPassword     <" + text + ">");
        System.out.println("\t\t"+"[-updateDirService <true | false> ");
        text = msgBundle.getString("DIR_USER_USAGE");
        System.out.println("\t\t\t-dirServiceUserName    <" + text +">");
        text = msgBundle.getString("DIR_PSWD_USAGE");
        System.out.println("\t\t\t-dirServicePassword    <" + text +">]");


        text = msgBundle.getString("DELETE_INSTANCE_COMMAND");
        System.out.println("\n" + text + "\n\t-deleteInstance ");
        text = msgBundle.getString("GDBNAME_USAGE");
        System.out.println("\t\t-gdbName <" + text + ">");
        text = msgBundle.getString("DELETE_INSTANCE_USAGE");
        System.out.println("\t\t-instanceName <" + text + ">");
        text =  msgBundle.getString("DELETE_NODE_USAGE");
        System.out.println("\t\t"+"[-nodelist <" + text +">]");
        text = msgBundle.getString("SYS_DBA_USER_USAGE");
        System.out.println("\t\t"+"[-sysDBAUserName     <" + text + ">]");
        text = msgBundle.getString("SYS_DBA_PSWD_USAGE");
        System.out.println("\t\t -sysDBAPassword     <" + text + ">");
        System.out.println("\t\t"+"[-updateDirService <true | false> ");
        text = msgBundle.getString("DIR_USER_USAGE");
        System.out.println("\t\t\t-dirServiceUserName    <" + text +">");
        text = msgBundle.getString("DIR_PSWD_USAGE");
        System.out.println("\t\t\t-dirServicePassword    <" + text +">]");
        }

        text = msgBundle.getString("HELP_USAGE");
        System.out.println(text+" -h | -help");
    }
    
    /**
     * Splits the list on commas, then splits each piece at its first "=". Pieces without "=" or
     * starting with it are skipped silently. For example, "a=1,b=x=y,=z,c" stores a→1 and b→x=y.
     * Values cannot contain commas. Returns false only when something throws, after tracing it.
     */
    private boolean parseListParams(String list, Hashtable table)
    {
        boolean retVal = true;
        try {
        StringTokenizer tokenizer = new StringTokenizer(list, ",");
        String[] params = new String[tokenizer.countTokens()];
        for (int i = 0; i < params.length; i++)
        {
            params[i] = tokenizer.nextToken();
            int index = params[i].indexOf("=");
            if (index > 0)
				table.put(params[i].substring(0,index), params[i].substring(index + 1));
        }
        } catch (Throwable e)
        {
            Trace.out(e);
            retVal = false;
        }
        return retVal;
    }    

    // sets the EM related flags from the -emConfiguration value
    private void setupEMConfigurationParams(String value)
    {
        // Maps an EM mode word, case-insensitively, to four flags. CENTRAL sets configure and
        // central, NOBACKUP sets configure and email, NOEMAIL sets configure and auto backup,
        // LOCAL sets configure only, and ALL sets configure, backup and email. Anything else,
        // including NONE or null, clears all four.
        if ("CENTRAL".equalsIgnoreCase(value)) {
            m_bCentralConfig = true;
            m_bConfigureEM = true;
            m_bAutoBackup = false;
            m_bEmailSetup = false;
        }
        else if ("NOBACKUP".equalsIgnoreCase(value)) {
            m_bCentralConfig = false;
            m_bConfigureEM = true;
            m_bAutoBackup = false;
            m_bEmailSetup = true;
        }
        else if ("NOEMAIL".equalsIgnoreCase(value)) {
            m_bCentralConfig = false;
            m_bConfigureEM = true;
            m_bAutoBackup = true;
            m_bEmailSetup = false;
        }
        else if ("LOCAL".equalsIgnoreCase(value)) {
            m_bCentralConfig = false;
            m_bConfigureEM = true;
            m_bAutoBackup = false;
            m_bEmailSetup = false;
        }
        else if ("ALL".equalsIgnoreCase(value)) {
            m_bCentralConfig = false;
            m_bConfigureEM = true;
            m_bAutoBackup = true;
            m_bEmailSetup = true;
        }
        else {
            m_bCentralConfig = false;
            m_bConfigureEM = false;
            m_bAutoBackup = false;
            m_bEmailSetup = false;
        }
    }

    //
    //------------------------------- INNER CLASS
    //
    private class Misc {
        /**
         * The key bytes come from a fixed string, converted with the platform default charset. The
         * empty catch would leave the key null if that conversion threw.
         */
        private byte[] key = null;
        public Misc() {
            try {
                key = "OBFUSCATION_KEY_PLACEHOLDER".getBytes();
            } catch(Exception e) {
                
            }
        }
        
        public String decrypt(String hexIn) throws Exception {
            byte[] b_in = hexToByte(hexIn);
            byte[] b_out = Checksum.SHA(b_in, key);
            String s_out = new String(b_out);
            
            return s_out;
        }
        
        private char[] HEX_DIGIT = new char[] { 
            '0', '1', '2', '3', 
            '4', '5', '6', '7', 
            '8', '9', 'a', 'b', 
            'c', 'd', 'e', 'f',
        };
        
        /**
         * Null gives an empty array. Each pair of characters becomes one byte, high digit first,
         * and an odd trailing character is dropped. For example, "4a" gives 0x4A (74). A non-hex
         * character counts as all ones in its half-byte, so "zz" gives 0xFF.
         */
        public byte[] hexToByte(String str) {
            if (str == null) {
                return new byte[0];
            }
            
            int len = str.length();
            char[] hex = str.toCharArray();
            byte[] buf = new byte[len / 2];
            for(int pos=0; pos < len/2; pos++) {
                buf[pos] = (byte)((toData(hex[2 * pos])<<4) & 0xf0 | (byte)(toData(hex[2 * pos + 1]) & 0xf));
            }

            return buf;
        }
        
        /**
         * Returns the hex digit value 0 to 15 for 0-9, a-f or A-F, and -1 for any other character.
         */
        private byte toData(char c) {
            if (('0' <= c) && (c <= '9')) return (byte)((byte)c - (byte)'0');
            if (('a' <= c) && (c <= 'f')) return (byte)((byte)c - (byte)'a' + 10);
            if (('A' <= c) && (c <= 'F')) return (byte)((byte)c - (byte)'A' + 10);
            
            return (byte)-1;
        }
    }
    
	/**
	 * Reports whether -logToStdOut was given.
	 */
	public boolean getLogToStdOut()
	{
		return m_LogToStdOut;
	}

	/**
	 * Rebuilds the command line from the raw array, with each argument followed by one space. For
	 * example, {"-silent","-sid","x"} gives "-silent -sid x " with a trailing space, and a null
	 * array gives an empty string.
	 */
	public String toString()
	{
		StringBuffer str =  new StringBuffer();
		
		if (m_cmdArgs == null)
			return str.toString();

		for (int i=0;i<m_cmdArgs.length;i++)
		{
			str.append(m_cmdArgs[i]+" ");
		}
		return str.toString();
	}
}
