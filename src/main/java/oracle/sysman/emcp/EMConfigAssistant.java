package oracle.sysman.emcp;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.CentralAgentUtil;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.DBControlUtil;
import oracle.sysman.emcp.util.EMCALogManager;

/**
 * A consultant for EM configuration issues.
 * <p>
 * There are two modes in which this program can run.  One is interactive
 * mode where it queries the user for configuration information before
 * actually performing the requested action.  This is the default mode of
 * execution.  The other mode is silent mode where the configuration
 * information is taken from the command line itself and the program does
 * not query the user.
 *
 * @see EMConfig#perform()
 */
public class EMConfigAssistant
{
   /**
    * Index into array corresponding to parameters list.
    */
   private static final int PARAMS_LIST_INDEX = 0;

   /**
    * Index into array corresponding to warnings list.
    */
   private static final int WARNS_LIST_INDEX = 1;

   /**
    * Indices into a single parameter entry list.
    */
   private static final int PARAMS_QUES = 0;
   private static final int PARAMS_NAME = 1;
   private static final int PARAMS_DEFAULT = 2;
   private static final int PARAMS_REQUIRED = 3;
   private static final int PARAMS_PARAM_TYPE = 4;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean configMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean deconfigMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean addInstMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean delInstMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean reposMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean upgradeMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean restoreMode = false;

   /**
    * Data member for tracking mode in which EMCA is being run.
    */
   private static boolean reconfigMode = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean displayConfigMode = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean dbcontrolConfig = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean centralAgentConfig = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean reconfigPorts = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean configDB = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean configASM = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean clusterConfig = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean silentMode = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean viewMode = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean backup = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean updateEMDEmail = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean createRepos = false;

   /**
    * Data member for tracking operation to be performed.
    */
   private static boolean dropRepos = false;

   /**
    * Data member for logging.
    */
   private static Logger logger = EMCALogManager.getLogger();

   /**
    * Data member for EM Configuration utility.
    */
   private static EMConfig config = new EMConfig();

   private static String paramsFile = null;

   private static String deleteDB = null;

   private static String deleteNode = null;

   private static String addNode = null;

   /**
    * The handle for reading input from the user.
    */
   private static BufferedReader m_br = null;

   /**
    * Prints the usage for the program.
    */
   static void printUsage()
   {
      String emcaExec = null;

      // On platform 912 the usage line shows the launcher named by EMCA_WINDOWS, otherwise the one
      // named by EMCA_UNIX, both under ORACLE_HOME.
      if (Platform.getCurPlatform() == Platform.WINDOWS)
      {
         emcaExec = ParamsManager.getParam("ORACLE_HOME") + File.separator + IEMCAConstants.EMCA_WINDOWS;
      }
      else
      {
         emcaExec = ParamsManager.getParam("ORACLE_HOME") + File.separator + IEMCAConstants.EMCA_UNIX;
      }

      System.out.println(emcaExec + " " + getString("HELP_GENERAL_FORMAT"));
      System.out.println();
      System.out.println("-h | --h | -help | --help: " + getString("HELP_MSG"));
      System.out.println("-version: " + getString("HELP_VERSION_MSG"));
      System.out.println();
      System.out.println("-config dbcontrol db [-repos (create | recreate)]"
         + " [-cluster] [-silent] [-backup] [" + getString("PARAMETERS") + "]"
         + ": " + getString("HELP_DBCONTROL_CONFIG"));
      System.out.println("-config centralAgent (db | asm) [-cluster] [-silent] ["
         + getString("PARAMETERS") + "]: "
         + getString("HELP_CENTRAL_AGENT_CONFIG"));
      System.out.println("-config all db [-repos (create | recreate)]"
         + " [-cluster] [-silent] [-backup] [" + getString("PARAMETERS") + "]"
         + ": " + getString("HELP_DBC_CA_CONFIG"));
      System.out.println();
      System.out.println("-deconfig dbcontrol db [-repos drop]"
         + " [-cluster] [-silent] [" + getString("PARAMETERS") + "]: "
         + getString("HELP_DBCONTROL_DECONFIG"));
      System.out.println("-deconfig centralAgent (db | asm) [-cluster]"
         + " [ -silent] [" + getString("PARAMETERS") + "]: "
         + getString("HELP_CENTRAL_AGENT_DECONFIG"));
      System.out.println("-deconfig all db [-repos drop]"
         + " [-cluster] [-silent] [" + getString("PARAMETERS") + "]: "
         + getString("HELP_DBC_CA_DECONFIG"));
      System.out.println();
      System.out.println("-addInst (db | asm) [-silent] [" + getString("PARAMETERS")
         + "]: " + getString("HELP_ADD_INST"));
      System.out.println("-deleteInst (db | asm) [-silent] [" + getString("PARAMETERS")
         + "]: " + getString("HELP_DEL_INST"));
      System.out.println();
      System.out.println("-reconfig ports [-cluster] [" + getString("PARAMETERS")
         + "]: " + getString("HELP_REASSIGN_DBC_PORTS"));
      System.out.println("-reconfig dbcontrol -cluster [-silent] ["
         + getString("PARAMETERS") + "]: "
         + getString("HELP_DBC_DEPLOY_RAC_DB"));
      System.out.println();
      System.out.println("-displayConfig dbcontrol -cluster [-silent] ["
         + getString("PARAMETERS") + "]: "
         + getString("HELP_DISPLAY_CONFIG_MODE"));
      System.out.println();
      System.out.println("-upgrade (db | asm | db_asm) [-cluster] [-silent] ["
         + getString("PARAMETERS") + "]: " + getString("HELP_UPGRADE_EM"));
      System.out.println();
      System.out.println("-restore (db | asm | db_asm) [-cluster] [-silent] ["
         + getString("PARAMETERS") + "]: " + getString("HELP_RESTORE_EM"));
      System.out.println();
      System.out.println(getString("PARAMS_OPTIONS") + ":");
      System.out.println("[" + getString("PARAMETERS") + "]: [ "
         + "-respFile" + " "
         + getString("FILENAME") + " ] [ " + getString("PARAM_NAME_VALUE") + " ]* ");
      System.out.println("db: " + getString("HELP_DB_OPTION"));
      System.out.println("asm: " + getString("HELP_ASM_OPTION"));
      System.out.println("db_asm: " + getString("HELP_DB_ASM_OPTION"));
      System.out.println("-repos create: " + getString("HELP_REPOS_CREATE"));
      System.out.println("-repos drop: " + getString("HELP_REPOS_DROP"));
      System.out.println("-repos recreate: " + getString("HELP_REPOS_RECREATE"));
      System.out.println("-cluster: " + getString("HELP_CLUSTER_OPTION"));
      System.out.println("-silent: " + getString("HELP_SILENT_OPTION"));
      System.out.println("-backup: " + getString("HELP_BACKUP_OPTION"));
      System.out.println();
      System.out.println(getString("SINGLE_INST_PARAMS"));
      System.out.println("\tHOST: " + getString("DATABASE_HOSTNAME"));
      System.out.println("\tSID: " + getString("DATABASE_SID"));
      System.out.println("\tPORT: " + getString("LISTENER_PORT"));
      System.out.println("\tORACLE_HOME: " + getString("DATABASE_ORACLE_HOME"));
      System.out.println("\tHOST_USER: " + getString("BACKUP_HOST_USER"));
      System.out.println("\tHOST_USER_PWD: " + getString("BACKUP_USER_PASSWORD"));
      System.out.println("\tBACKUP_SCHEDULE: " + getString("BACKUP_SCHEDULE"));
      System.out.println("\tEMAIL_ADDRESS: " + getString("EMAIL_ADD"));
      System.out.println("\tMAIL_SERVER_NAME: " + getString("EMAIL_GATEWAY"));
      System.out.println("\tASM_OH: " + getString("ASM_ORACLE_HOME"));
      System.out.println("\tASM_SID: " + getString("ASM_SID"));
      System.out.println("\tASM_PORT: " + getString("ASM_PORT"));
      System.out.println("\tASM_USER_ROLE: " + getString("ASM_USER_ROLE"));
      System.out.println("\tASM_USER_NAME: " + getString("ASM_USER_NAME"));
      System.out.println("\tASM_USER_PWD: " + getString("ASM_USER_PASSWORD"));
      System.out.println("\tSRC_OH: " + getString("EM_SRC_OH"));
      System.out.println("\tDBSNMP_PWD: " + getString("DBSNMP_PASSWORD"));
      System.out.println("\tSYSMAN_PWD: " + getString("SYSMAN_PASSWORD"));
      System.out.println("\tSYS_PWD: " + getString("SYS_PASSWORD"));
      System.out.println("\tDBCONTROL_HTTP_PORT: "
         + getString("DBCONTROL_HTTP_PORT"));
      System.out.println("\tAGENT_PORT: " + getString("AGENT_PORT"));
      System.out.println("\tRMI_PORT: " + getString("RMI_PORT"));
      System.out.println("\tJMS_PORT: " + getString("JMS_PORT"));
      System.out.println();
      System.out.println(getString("CLUSTER_PARAMS"));
      System.out.println("\tCLUSTER_NAME: " + getString("CLUSTER_NAME"));
      System.out.println("\tDB_UNIQUE_NAME: " + getString("DATABASE_UNIQUE_NAME"));
      System.out.println("\tSERVICE_NAME: " + getString("SERVICE_NAME"));
      System.out.println("\tEM_NODE: " + getString("DBC_NODE"));
      System.out.println("\tEM_SID_LIST: " + getString("AGENT_SID_LIST"));

   }

   /**
    * Invokes method to execute EMConfiguration utility.
    *
    * @param args String[] command line arguments to the program
    */
   public static void main(String[] args)
   {
      // The exit status is 0 on success, 1 for help, version, a declined confirmation or a failed
      // operation, and -1 for usage or parse errors.
      System.exit(statusMain(args));
   }

   /**
    * Executes command line utility for EMCA.
    * @param args String[] command line arguments to the program
    * @return the status integer
    */
   static int statusMain(String[] args)
   {
      setInputStream(System.in);

      int retVal = parseCmdLineArgs(args);

      if (retVal == 0)
      {
         Date date = new Date();
         DateFormat df = DateFormat.getDateTimeInstance();
         System.out.println();
         System.out.println(getString("EMCA_STARTED") + " " + df.format(date));
         printVersion();

         String oh = ParamsManager.getParam("ORACLE_HOME");

         // An invalid ORACLE_HOME is asked for again only in interactive mode, with the system
         // property cleared first and then set from the new answer. In silent or view mode the run
         // fails with 1.
         if (!ParamsManager.checkValidOracleHome(oh))
         {
            if (!silentMode && !viewMode)
            {
               System.out.println(getString("INVALID_OH"));
               System.setProperty("ORACLE_HOME", "");
               ParamsManager.setParam("ORACLE_HOME", "");
               promptForData(getString("DATABASE_ORACLE_HOME"), "ORACLE_HOME", null, true, 6);
               System.setProperty("ORACLE_HOME", ParamsManager.getParam("ORACLE_HOME"));
            }
            else
            {
               retVal = 1;
            }
         }

         if (retVal == 0)
         {

            // Central agent configuration in a cluster on platform 912 is only reported as
            // unsupported; the code still carries on to performConfiguration.
            if ((Platform.getCurPlatform() == Platform.WINDOWS) &&
                clusterConfig && centralAgentConfig)
            {
               String errmsg = getString("CENTRAL_RAC_WINDOWS_NOT_SUPPORTED");
               logger.log(Level.SEVERE, errmsg);
               System.out.println(errmsg);
            }

            // Console logging is turned on only after argument parsing and the Oracle home check.
            ParamsManager.setConsoleLogging(true);
            retVal = performConfiguration();
         }
      }

      // Lock files are removed on every path, including after parse errors, before the status goes
      // back to main.
      EMCALogManager.removeLockFiles();
      return retVal;
   }

   /**
    * Invokes the <code>EMConfig#perform</code> method.
    * @return the status integer
    */
   static int invokeEMCA()
   {
      try
      {
         config.perform();
         System.out.println(getString("EM_CONFIG_SUCCESS"));
         Date date = new Date();
         DateFormat df = DateFormat.getDateTimeInstance();
         System.out.println(getString("EMCA_FINISHED") + " " + df.format(date));
         // return zero Exit code
         return 0;
      }
      catch (EMConfigException eme)
      {
         // A warning exception prints only its warning message; any other configuration failure
         // points to the log file. Both return 1.
         if (eme.isWarning())
         {
            System.err.println(eme.getWarningMessage());
            return 1;
         }
         else
         {
            String logFile = EMCALogManager.getLogFile();
            System.err.println(getString("EM_CONFIG_FAILURE") + " " +
               ResourceBundleManager.getString("REFER_LOG_FILE",
                  new String[] { logFile }));
            return 1;
         }
      }
      catch (Exception e)
      {
         String logFile = EMCALogManager.getLogFile();
         System.err.println(getString("EM_CONFIG_FAILURE") + " " +
            ResourceBundleManager.getString("REFER_LOG_FILE",
               new String[] { logFile }));
         System.err.println(e.getLocalizedMessage());
         e.printStackTrace();
         return 1;
      }
   }

   /**
    * Sets the input stream to be used for reading user input.
    * @param is InputStream to be used
    */
   static void setInputStream(InputStream is)
   {
      // The reader is created only once. Tests can call setInputStream before statusMain, and
      // statusMain's own call then leaves that stream in place; resetInputStream clears it.
      if (m_br == null)
         m_br = new BufferedReader(new InputStreamReader(is));
   }

   /**
    * Resets the input stream to be used for reading user input.
    */
   static void resetInputStream()
   {
      m_br = null;
   }

   /**
    * Prints the version of the program and copyright information.
    */
   static void printVersion()
   {
      System.out.println(ResourceBundleManager.getString("VERSION",
         new String[] { "10.2.0.1.0" }));
      System.out.println(ResourceBundleManager.getString("COPYRIGHT",
         new String[] { "2003", "2005" }));
   }

   /**
    * Retrieves the string corresponding to the given key from the resource
    * bundle.
    *
    * @param str String the key to the resource bundle
    * @return the corresponding string from the resource bundle
    */
   static String getString(String str)
   {
      return ResourceBundleManager.getString(str);
   }

   /**
    * Prompts the user for some text data. It contains the logic for interview
    * mode.
    *
    * @param prompt String the prompt string for the question
    * @param key    String the key corresponding to this question and
    *               answer in the parameters table
    */
   static void promptForData(String prompt, String key)
   {
      promptForData(prompt, key, null);
   }

   /**
    * Prompts the user for some text data. It contains the logic for interview
    * mode.
    *
    * @param prompt String the prompt string for the question
    * @param key    String the key corresponding to this question and
    *               answer in the parameters table
    * @param deflt  String the default text
    */
   static void promptForData(String prompt, String key, String deflt)
   {
      promptForData(prompt, key, deflt, true);
   }

   /**
    * Prompts the user for some text data. It contains the logic for interview
    * mode.
    *
    * @param prompt 	String the prompt string for the question
    * @param key    	String the key corresponding to this question and
    *               		answer in the parameters table
    * @param deflt      	String the default text
    * @param required 	boolean indicating if this field is required
    */
   static void promptForData(String prompt, String key, String deflt, boolean required)
   {
      promptForData(prompt, key, deflt, required, 0);
   }

   /**
    * Prompts the user for some text data. It contains the logic for interview
    * mode.
    *
    * @param prompt   String the prompt string for the question
    * @param key      String the key corresponding to this question and
    *               		 answer in the parameters table
    * @param deflt    String the default text
    * @param required boolean indicating if this field is required
    * @param paramType parameter type
    */
   static void promptForData(String prompt, String key, String deflt, boolean required, int paramType)
   {
      // Parameter types: 1 password, 2 number, 3 e-mail, 4 mail gateway, 5 yes/no, 6 Oracle home,
      // 7 port, 8 time format, and 0 or any other value is free text.
      String input = null;

      input = ParamsManager.getParam(key, false);

      // A key that already has a non-empty value is never prompted again. Callers that want a
      // fresh answer, as for "CONFIRMATION ANSWER", clear it to "" first.
      if (input != null && input.length() > 0)
      {
         // The key has already been set so no need to ask
         return;
      }

      // In silent or view mode no value is read and the parameter is left unchanged.
      if (!silentMode && !viewMode)
      {
         if (paramType == 1)
         {
            do
            {
               try
               {
                  input = getPassword(prompt);
                  // Validate the password, taking the cluster configuration into account
                  if (!(ParamsManager.validatePassword(key, input, ParamsManager.getFlag("-cluster"))))
                  {
                     System.out.println(getString("INVALID_PASSWORD"));
                     input = null;
                  }
               }
               catch (Exception e)
               {
                  System.err.println(getString("ERROR_READING_PASSWORD"));
                  e.printStackTrace();
                  System.exit(1);
               }
            }
            while (input == null || input.length() == 0);
         }
         else
         {
            if (paramType == 5)
            {
               prompt = prompt + " [" + getString("yes") + "(" +
                  "Y" + ")/" + getString("no") + "(" +
                  "N" + ")]";
            }

            boolean done = false;

            do
            {
               input = getInput(prompt, deflt, required);

               if (input != null && input.length() != 0)
               {
                  // An answer equal to the default is accepted without the type check.
                  if (input.equals(deflt))
                  {
                     done = true;
                  }
                  else
                  {
                     switch (paramType)
                     {
                        default:
                           done = true;
                           break;

                        case 2:
                           boolean isNum = ParamsManager.checkNumber(input);
                           if (isNum)
                              done = true;
                           else
                              System.out.println(getString("INVALID_NUMBER"));
                           break;

                        case 7:
                           boolean isPort = ParamsManager.checkPort(input);
                           if (isPort)
                              done = true;
                           else
                              System.out.println(getString("INVALID_PORT"));
                           break;

                        case 3:
                           boolean isEmail = ParamsManager.checkValidEmail(input);
                           if (isEmail)
                              done = true;
                           else
                              System.out.println(getString("INVALID_EMAIL"));
                           break;

                        case 4:
                           boolean isMailGw = ParamsManager.checkValidMailGateway(input);
                           if (isMailGw)
                              done = true;
                           else
                              System.out.println(getString("INVALID_MAIL_GATEWAY"));

                           break;

                        case 5:

                           // Yes/no accepts the localized words and, in any case, Y, YES, N and
                           // NO. The English forms are stored as the localized word, so callers
                           // compare only against getString("yes") or getString("no").
                           if (input.equalsIgnoreCase(getString("yes")) ||
                              input.equalsIgnoreCase(getString("no")))        // NLS
                           {
                              done = true;
                           }
                           else if (input.equalsIgnoreCase("Y") ||
                              input.equalsIgnoreCase("YES"))
                           {
                              done = true;
                              // Set answer to yes, as the answer is accepted in various ways
                              input = getString("yes");
                           }
                           else if (input.equalsIgnoreCase("N") ||
                              input.equalsIgnoreCase("NO"))
                           {
                              done = true;
                              // Set answer to no, as the answer is accepted in various ways
                              input = getString("no");
                           }
                           else
                           {
                              System.out.println(getString("INVALID_INPUT"));
                           }

                           break;

                        case 6:

                           boolean isValidOH = ParamsManager.checkValidOracleHome(input);
                           if (isValidOH)
                              done = true;
                           else
                              System.out.println(getString("INVALID_OH"));

                           break;

                        case 8 :
                        
                           boolean isValidFormat = ParamsManager.checkTimeFormat(input);
                           if(isValidFormat)
                              done = true;
                           else
                              System.out.println(getString("INVALID_INPUT"));
                        break;
                     }
                  }
               }
               else if (!required)
               {
                  done = true;
               }
            }
            while (!done);
         }

         // This is reached only in interactive mode, after the loop has accepted a value.
         ParamsManager.setParam(key, input);
      }
   }

   /**
    * Gets user input text with the specified prompt text.
    *
    * @param prompt 	String the prompt string for the question
    * @param deflt  	String the default text
    * @param required  	boolean indicating if this field is required
    *
    */
   static String getInput(String prompt, String deflt, boolean required)
   {
      String line = null;

      while (line == null || line.length() == 0)
      {
         // A default is shown in brackets and is used when the user just presses return.
         if (deflt != null)
         {
            prompt += " [ " + deflt + " ]";
         }

         if (!required)
            prompt += " (" + getString("OPTIONAL") + ")";

         System.out.print(prompt + ": ");
         try
         {
            line = m_br.readLine();
         }
         catch (Exception e)
         {
            System.err.println(getString("ERROR_READING_INPUT"));
            e.printStackTrace();
            System.exit(1);
         }

         // End of input with no default for a required field can never be answered.
         if (line == null && required && deflt == null)
         {
            System.err.println(getString("ERROR_READING_INPUT"));
            System.exit(1);
         }

         if (deflt != null)
         {
            if (line == null || line.length() == 0)
            {
               line = deflt;
            }
         }

         // An optional field takes whatever was read, even an empty line, after one attempt. A
         // required field with no default repeats until something non-empty is typed.
         if (!required)
            break;
      }

      // The trim happens after the emptiness check, so an input of only spaces passes as non-empty
      // and then comes back as "".
      if (line != null)
         line = line.trim();

      return line;
   }

   /** This class attempts to erase characters
    * entered by the user so that passwords are not displayed
    * on screen when the user presses "return".
    */
   static class MaskingThread extends Thread
   {
      private boolean stop = false;
      private int index;
      private String prompt;

      /**
       *
       * @param prompt The prompt displayed to the user
       */
      public MaskingThread(String prompt)
      {
         this.prompt = prompt;
      }

      /**
       * Begin masking until asked to stop.
       */
      public void run()
      {

         while (!stop)
         {
            try
            {
               // attempt masking at this rate
               sleep(1);
            }
            catch (InterruptedException iex)
            {
               iex.printStackTrace();
            }
            // stop is checked again after sleeping, so no prompt is printed once masking has been
            // told to stop.
            if (!stop)
            {
               System.out.print("\r" + prompt + " \r" + prompt);
            }
            System.out.flush();
         }
      }

      /**
       * Instruct the thread to stop masking.
       */
      public void stopMasking()
      {
         this.stop = true;
      }
   }

   /**
    * Retrieves password from the user with prompt text.
    *
    * @param question String the prompt string
    *
    * @return the password
    *
    * @throws Exception if an exception is thrown while reading password
    */
   static String getPassword(String question) throws Exception
   {
      String password = "";

      MaskingThread maskingthread = new MaskingThread(question + ": ");
      Thread thread = new Thread(maskingthread);
      thread.start();

      while (true)
      {
         int r = m_br.read();
         // Masking stops after the first character read, so it does not go on over the remaining
         // input.
         maskingthread.stopMasking();
         if (r == -1)
         {
            if (password.length() > 0)
               break;
            throw new EOFException();
         }
         char c = (char) r;

         // Return symbol for windows is 13. So if we see a 13 the next token will
         // be 10 so we need to read one more token.
         if (c == 13)
         {
            c = (char) m_br.read();
            if (c == '\n')
               break;
            else
               continue;
         }
         else if (c == '\n')
            break;

         password += c;
      }

      return password;
   }

   /**
    * Prints usage information and returns invalid usage return code.
    *
    * @return int the invalid usage status int
    */
   static int incorrectUsage()
   {
      printUsage();
      // -1 is the status that every parser checks to stop parsing.
      return -1;
   }

   /**
    * Performs the required configuration operation.
    *
    * @return int the status int
    */
   static int performConfiguration()
   {
      String introMsg = null;
      String confirmMsg = null;
      int retVal = 0;

      if (configMode)
      {
         // Interactive config asks for the SID (or the ASM SID, or the DB unique name in a
         // cluster) first, because getParamsWarnsList uses them to find existing configurations.
         if (!silentMode && !viewMode)
         {

            ParamsManager.getLocalHost();
            ParamsManager.setParam("EM_HOME", ParamsManager.getParam("ORACLE_HOME"));

            if (clusterConfig)
            {
               System.out.println(getString("INTERVIEW_INTRO"));

               if (configDB)
               {
                  promptForData(getString("DATABASE_UNIQUE_NAME"), "DB_UNIQUE_NAME");
               }

            }
            else
            {
               System.out.println(getString("INTERVIEW_INTRO"));
               if (configDB)
               {
                  promptForData(getString("DATABASE_SID"), "SID");
               }
               else
               {
                  promptForData(getString("ASM_SID"), "ASM_SID", "+ASM");
               }
            }

            if (centralAgentConfig)
            {
               promptForData(getString("CENTRAL_AGENT_HOME"), "CENTRAL_AGT_HOME",
                  null, true, 6);
            }

            if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, false)) != 0)
            {
               return retVal;
            }

            // The summary and the final confirmation appear only when no response file was given.
            if (paramsFile == null)
            {
               System.out.println("-----------------------------------------------------------------");
               System.out.println();
               System.out.println(getString("CONFIRMATION_INTRO"));
               System.out.println();

               System.out.print(getString("DATABASE_ORACLE_HOME") +
                  " ................ ");

               System.out.println(ParamsManager.getParam("ORACLE_HOME", false));
               System.out.println();

               if (clusterConfig)
               {
                  System.out.print(getString("DATABASE_INSTANCE_HOSTNAME") +
                     " ................ ");
                  System.out.println(ParamsManager.getParam("HOST", false));
               }
               else
               {
                  System.out.print(getString("DATABASE_HOSTNAME") +
                     " ................ ");
                  System.out.println(ParamsManager.getParam("HOST", false));
               }

               if (configDB)
               {
                  System.out.print(getString("LISTENER_PORT") +
                     " ................ ");
                  System.out.println(ParamsManager.getParam("PORT", false));

                  if (clusterConfig)
                  {
                     System.out.print(getString("CLUSTER_NAME") +
                        " ................ ");
                     System.out.println(ParamsManager.getParam("CLUSTER_NAME", false));

                     System.out.print(getString("DATABASE_UNIQUE_NAME") +
                        " ................ ");
                     System.out.println(ParamsManager.getParam("DB_UNIQUE_NAME", false));
                  }
                  else
                  {
                     System.out.print(getString("DATABASE_SID") +
                        " ................ ");
                     System.out.println(ParamsManager.getParam("SID", false));
                  }
               }

               if (centralAgentConfig)
               {
                  System.out.print(getString("CENTRAL_AGENT_HOME") +
                     " ................ ");
                  System.out.println(ParamsManager.getParam("CENTRAL_AGT_HOME", false));
               }

               if (dbcontrolConfig)
               {
                  System.out.print(getString("EMAIL_ADD") +
                     " ............... ");

                  System.out.println(ParamsManager.getParam("EMAIL_ADDRESS", false));

                  System.out.print(getString("EMAIL_GATEWAY") +
                     " ............... ");

                  System.out.println(ParamsManager.getParam("MAIL_SERVER_NAME", false));
               }

               if (backup)
               {
                  System.out.print(getString("BACKUP_SCHEDULE") +
                     " ................ ");
                  System.out.println(ParamsManager.getParam("BACKUP_SCHEDULE", false));

                  System.out.print(getString("BACKUP_HOST_USER") +
                     " ................ ");
                  System.out.println(ParamsManager.getParam("HOST_USER", false));
               }

               if (configASM && ParamsManager.getParam("ASM_OH") != null )
               {
                  System.out.print(getString("ASM_ORACLE_HOME") +
                     " ................ ");

                  System.out.println(ParamsManager.getParam("ASM_OH", false));

                  if (!clusterConfig)
                  {
                     System.out.print(getString("ASM_SID") +
                        " ................ ");

                     System.out.println(ParamsManager.getParam("ASM_SID", false));
                  }

                  System.out.print(getString("ASM_PORT") +
                     " ................ ");

                  System.out.println(ParamsManager.getParam("ASM_PORT", false));

                  System.out.print(getString("ASM_USER_ROLE") +
                     " ................ ");

                  System.out.println(ParamsManager.getParam("ASM_USER_ROLE", false));

                  System.out.print(getString("ASM_USER_NAME") +
                     " ................ ");

                  System.out.println(ParamsManager.getParam("ASM_USER_NAME", false));

               }

               System.out.println();
               System.out.println("-----------------------------------------------------------------");
               // The answer is cleared first, or promptForData would see the earlier confirmation
               // and skip asking.
               ParamsManager.setParam("CONFIRMATION ANSWER", "");
               promptForData(getString("CONFIRMATION_QUESTION"),
                     "CONFIRMATION ANSWER", null, true, 5);
               String line = ParamsManager.getParam("CONFIRMATION ANSWER", false);
               if (line.equalsIgnoreCase(getString("no")))
                  return 1;
            }
         }
      }
      else if (deconfigMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;

         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (addInstMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (delInstMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (upgradeMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (restoreMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (reposMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (reconfigMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      else if (displayConfigMode)
      {
         introMsg = getString("INTERVIEW_INTRO");
         confirmMsg = null;
         if ((retVal = getDisplayAndPromptWarnsParms(introMsg, confirmMsg, true)) != 0)
         {
            return retVal;
         }
      }
      return invokeEMCA();
   }

   /**
    * Parses the command line argument for the operation to be
    * performed.
    *
    * @param oper String the operation to be performed
    *
    * @return int the status int
    */
   static int setOperation(String oper)
   {
      // Each set* parser returns 0 on success, or the -1 from incorrectUsage, which has already
      // printed usage by the time it returns.
      if (oper == null || oper.length() == 0)
         return incorrectUsage();

      if (oper.equalsIgnoreCase("-config"))
      {
         configMode = true;
         // Each mode is stored both in a static field and as a ParamsManager flag.
         // getParamsWarnsList reloads the static fields from these flags, so the two must be kept
         // in step.
         ParamsManager.setFlag("-config", configMode);
      }
      else if (oper.equalsIgnoreCase("-deconfig"))
      {
         deconfigMode = true;
         ParamsManager.setFlag("-deconfig", deconfigMode);
      }
      else if (oper.equalsIgnoreCase("-upgrade"))
      {
         upgradeMode = true;
         ParamsManager.setFlag("-upgrade", upgradeMode);
      }
      else if (oper.equalsIgnoreCase("-restore"))
      {
         restoreMode = true;
         ParamsManager.setFlag("-restore", restoreMode);
      }
      else if (oper.equalsIgnoreCase("-repos"))
      {
         reposMode = true;
         ParamsManager.setFlag("-repos", reposMode);
      }
      else if (oper.equalsIgnoreCase("-addInst"))
      {
         addInstMode = true;
         ParamsManager.setFlag("-addInst", addInstMode);
      }
      else if (oper.equalsIgnoreCase("-deleteInst"))
      {
         delInstMode = true;
         ParamsManager.setFlag("-deleteInst", delInstMode);
      }
      else if (oper.equalsIgnoreCase("-reconfig"))
      {
         reconfigMode = true;
         ParamsManager.setFlag("-reconfig", reconfigMode);
      }
      else if (oper.equalsIgnoreCase("-displayConfig"))
      {
         displayConfigMode = true;
         ParamsManager.setFlag("-displayConfig", displayConfigMode);
      }
      else
         return incorrectUsage();

      return 0;
   }

   /**
    * Parses the command line argument for the mode to be
    * performed.
    *
    * @param mode String the mode to be performed
    *
    * @return int the status int
    */
   static int setMode(String mode)
   {
      if (mode == null || mode.length() == 0)
         return incorrectUsage();

      // For dbcontrol, and for "all" below, e-mail updating is flagged only when the operation is
      // "-config". This depends on setOperation having already set the "-config" flag, which is
      // why the operation must be parsed before the mode.
      if (mode.equalsIgnoreCase("dbcontrol"))
      {
         // Set this for validation
         if (ParamsManager.getFlag("-config"))
         {
            updateEMDEmail = true;
            ParamsManager.setFlag("UPDATE_EMAIL", updateEMDEmail);
         }
         dbcontrolConfig = true;
         ParamsManager.setFlag("dbcontrol", dbcontrolConfig);
      }
      else if (mode.equalsIgnoreCase("centralAgent"))
      {
         centralAgentConfig = true;
         ParamsManager.setFlag("centralAgent", centralAgentConfig);
      }
      else if (mode.equalsIgnoreCase("all"))
      {
         // Set this for validation
         if (ParamsManager.getFlag("-config"))
         {
            updateEMDEmail = true;
            ParamsManager.setFlag("UPDATE_EMAIL", updateEMDEmail);
         }
         // "all" means both Database Control and the central agent, and it sets both the static
         // fields and the shared flags.
         dbcontrolConfig = true;
         centralAgentConfig = true;
         ParamsManager.setFlag("dbcontrol", dbcontrolConfig);
         ParamsManager.setFlag("centralAgent", centralAgentConfig);
      }
      else if (mode.equalsIgnoreCase("ports"))
      {
         reconfigPorts = true;
         ParamsManager.setFlag("ports", reconfigPorts);
      }
      else
         return incorrectUsage();

      return 0;
   }

   /**
    * Parses command line argument for the database type to be configured.
    *
    * @param dbType String the database type to be configured
    *
    * @return int the status integer
    */
   static int setDbType(String dbType)
   {
      if (dbType == null || dbType.length() == 0)
         return incorrectUsage();

      if (dbType.equalsIgnoreCase("db"))
      {
         configDB = true;
         ParamsManager.setFlag("db", configDB);
      }
      else if (dbType.equalsIgnoreCase("asm"))
      {
         configASM = true;
         ParamsManager.setFlag("asm", configASM);
      }
      else if ((upgradeMode || restoreMode) && dbType.equalsIgnoreCase("db_asm"))
      {
         configDB = true;
         configASM = true;
         ParamsManager.setFlag("db", configDB);
         ParamsManager.setFlag("asm", configASM);
      }
      else
      {
         return incorrectUsage();
      }

      return 0;
   }

   /**
    * Parses command line argument to determine the required repository
    * operation.
    *
    * @param mode String mode to be used
    *
    * @return int the status integer
    */
   static int setReposMode(String mode)
   {
      if (mode == null || mode.length() == 0)
         return incorrectUsage();

      if (mode.equalsIgnoreCase("create"))
      {
         createRepos = true;
         ParamsManager.setFlag("create", createRepos);
      }
      else if (mode.equalsIgnoreCase("recreate"))
      {
         // "recreate" sets both the drop and the create flags.
         dropRepos = true;
         createRepos = true;
         ParamsManager.setFlag("create", createRepos);
         ParamsManager.setFlag("drop", dropRepos);
      }
      else if (mode.equalsIgnoreCase("drop"))
      {
         dropRepos = true;
         ParamsManager.setFlag("drop", dropRepos);
      }
      else
         return incorrectUsage();

      return 0;
   }

   /**
    * Parses the command line arguments for operation parameters.
    *
    * @param args String array of input args
    *
    * @return int the status int
    */
   static int setParameters(String[] args)
   {
      if (args == null || args.length == 0)
         return 0;

      // Parameters come in pairs, so an odd count is a usage error. For example, "-respFile f -SID
      // orcl" is 4 words: one pair for the file and one pair for a name and its value.
      if (args.length % 2 != 0)
         return incorrectUsage();

      int pos = 0;

      // A response file is accepted only as the first pair. It is loaded before the command line
      // pairs are applied, so a value given on the command line overrides the same key from the
      // file.
      if (args[pos].equalsIgnoreCase("-respFile"))
      {
         pos = pos + 1;
         paramsFile = args[pos];
         try
         {
            if (paramsFile != null && paramsFile.length() != 0)
            {
               ParamsManager.load(paramsFile);
            }
         }
         catch (Exception ex)
         {
            System.err.println(getString("ERROR_LOADING_PARAM_FILE"));
            ex.printStackTrace();
            // A response file that fails to load is reported and returns -1, so parseCmdLineArgs
            // fails without printing usage.
            return -1;
         }
         pos++;
      }

      while (pos < args.length)
      {
         // Every parameter name must start with "-". A bare word in that position shows usage.
         if (!args[pos].startsWith("-"))
            return incorrectUsage();

         // All command line args start with a '-', so chop off the
         // first char of the arg
         String paramName = args[pos].substring(1);
         String paramValue = args[pos + 1];

         ParamsManager.setParam(paramName, paramValue);

         pos = pos + 2;
      }

      return 0;
   }

   /**
    * Parses the remaining command line arguments for operation options.
    *
    * @param args String array of remaining command line arguments
    *
    * @return String [] the unused command line arguments
    */
   static String[] setOptions(String[] args)
   {
      // The counter is declared outside the loop because, after the loop, it marks where the
      // non-option arguments begin.
      int cntr;

      if (args == null || args.length == 0)
         return args;

      for (cntr = 0; cntr < args.length; cntr++)
      {
         String option = args[cntr];

         if (option.equalsIgnoreCase("-cluster"))
         {
            clusterConfig = true;
            ParamsManager.setFlag("-cluster", clusterConfig);
            continue;
         }
         else if (option.equalsIgnoreCase("-silent"))
         {
            silentMode = true;
            ParamsManager.setFlag("-silent", silentMode);
            continue;
         }

         else if (option.equalsIgnoreCase("-view"))
         {
            viewMode = true;
            ParamsManager.setFlag("-view", viewMode);
            continue;
         }

         else if (option.equalsIgnoreCase("-backup"))
         {
            backup = true;
            ParamsManager.setFlag("-backup", backup);
            continue;
         }

         // The first word that is not a known option ends option scanning. That word and
         // everything after it are returned for setParameters.
         break;
      }

      // If every word was an option, this returns an empty array, and parseCmdLineArgs then treats
      // the command as having no parameters.
      String[] newArgs = new String[args.length - cntr];
      System.arraycopy(args, cntr, newArgs, 0, args.length - cntr);
      return newArgs;
   }

   /**
    * Method to selectively add the configuration parameter information to the list that will be used for prompting the DBA
    *
    */
   static void selectivelyAddToList(List list, String ques, String name, String deflt, boolean reqd, int paramType)
   {
      // A parameter already known, from the command line or the response file, is never queued, so
      // it is never asked again. The entry's fields are stored at the PARAMS_* indices, and
      // promptForParams reads them back by the same indices.
      String value = ParamsManager.getParam(name, false);
      if (value == null || value.length() == 0)
      {
         List param = new ArrayList();
         param.add(PARAMS_QUES, ques);
         param.add(PARAMS_NAME, name);
         param.add(PARAMS_DEFAULT, deflt);
         param.add(PARAMS_REQUIRED, new Boolean(reqd));
         param.add(PARAMS_PARAM_TYPE, new Integer(paramType));
         list.add(param);
      }
   }

   /**
    * Parses the command line arguments for the particular operation
    * and its options.
    *
    * @param args String [] the command line arguments
    *
    * @return int the status int
    */
   static int parseCmdLineArgs(String[] args)
   {
      int pos = 0;
      // The static field is reset so that an earlier call in the same JVM does not leave
      // repository mode switched on.
      reposMode = false;
      String oper;

      if (args == null || args.length == 0)
         return incorrectUsage();

      // Accepts "-h", "--h", "-help" and "--help" in any case, because the argument is lowercased
      // before the pattern is matched. Help and version both return 1, so statusMain skips
      // configuration as it does for a parse error, yet the process still exits with status 1.
      if (args[pos].toLowerCase().matches("-(-)?h(elp)?"))
      {
         printUsage();
         return 1;
      }
      else if (args[pos].equalsIgnoreCase("-version"))
      {
         printVersion();
         return 1;
      }

      // The operation word must come first; setOperation returns -1 for anything it does not know,
      // and that -1 ends parsing at once.
      oper = args[pos++];

      if (setOperation(oper) == -1)
         return -1;

      // Arguments are taken in a fixed order: operation, then mode (only for config, deconfig,
      // reconfig and displayConfig), then database type, then an optional "-repos" choice, then
      // options, then parameters. Reordering these blocks changes which word is read as which.
      if (configMode || deconfigMode || reconfigMode || displayConfigMode)
      {
         if (pos == args.length)
            return incorrectUsage();
         String mode = args[pos++];
         if (setMode(mode) == -1)
            return -1;
      }

      // For these operations a database type is required. Running out of arguments here is a usage
      // error, not a default.
      if (configMode || deconfigMode || upgradeMode || restoreMode || addInstMode || delInstMode)
      {
         if (pos == args.length)
            return incorrectUsage();
         String dbType = args[pos++];
         if (setDbType(dbType) == -1)
            return -1;
      }

      if (configMode || deconfigMode)
      {
         // "-repos" is optional after config or deconfig. When it is present, a create, recreate
         // or drop word must follow it.
         if (pos != args.length)
         {
            if (args[pos].equalsIgnoreCase("-repos"))
            {
               pos = pos + 1;
               if (pos == args.length)
                  return incorrectUsage();
               String reposMode = args[pos++];
               if (setReposMode(reposMode) == -1)
                  return -1;
            }
         }
      }

      // This branch runs only for the standalone "-repos" operation. It forces the "db" flag
      // because a repository operation always works on a database.
      if (reposMode)
      {
         ParamsManager.setFlag("db", true);
         if (pos == args.length)
            return incorrectUsage();
         String reposMode = args[pos++];
         if (setReposMode(reposMode) == -1)
            return -1;
      }

      String[] newArgs = null;

      // Whatever follows the positional words is copied into its own array. setOptions consumes
      // the leading flag options from that array, and setParameters reads the rest as name and
      // value pairs.
      if (pos != args.length)
      {
         newArgs = new String[args.length - pos];
         System.arraycopy(args, pos, newArgs, 0, args.length - pos);
      }

      if (newArgs != null && newArgs.length != 0)
      {
         newArgs = setOptions(newArgs);
      }

      if (newArgs != null && newArgs.length != 0)
      {
         return setParameters(newArgs);
      }

      return 0;
   }

   /**
    * Methods to generate the parameter list and to send to prompting methods
    * @return List that has the parameters and the warnings messages
    */
   static List getParamsWarnsList() throws EMConfigException
   {
      // The static fields are reloaded from the ParamsManager flags, so this method follows the
      // flags even when they were set through ParamsManager and not by parseCmdLineArgs.
      configMode = ParamsManager.getFlag("-config");
      deconfigMode = ParamsManager.getFlag("-deconfig");
      upgradeMode = ParamsManager.getFlag("-upgrade");
      restoreMode = ParamsManager.getFlag("-restore");
      reconfigMode = ParamsManager.getFlag("-reconfig");
      reconfigPorts = ParamsManager.getFlag("ports");
      addInstMode = ParamsManager.getFlag("-addInst");
      delInstMode = ParamsManager.getFlag("-deleteInst");
      reposMode = ParamsManager.getFlag("-repos");
      displayConfigMode = ParamsManager.getFlag("-displayConfig");
      dbcontrolConfig = ParamsManager.getFlag("dbcontrol");
      centralAgentConfig = ParamsManager.getFlag("centralAgent");
      configDB = ParamsManager.getFlag("db");
      configASM = ParamsManager.getFlag("asm");
      createRepos = ParamsManager.getFlag("create");
      dropRepos = ParamsManager.getFlag("drop");
      clusterConfig = ParamsManager.getFlag("-cluster");
      backup = ParamsManager.getFlag("-backup");
      silentMode = ParamsManager.getFlag("-silent");
      viewMode = ParamsManager.getFlag("-view");
      updateEMDEmail = ParamsManager.getFlag("UPDATE_EMAIL");

      String localHost;
      String localNode;
      String oracleHome;
      String sid = null;
      String[] sids = null;
      String agentHome = null;
      String db;
      String oh;
      String centralWarning;
      String dbcWarning;
      String removeExistingEMConfigWarns;
      String dbcMonitorExistingTargets;
      String caMonitorExistingTargets;

      String ques = null;
      String name = null;
      String warning = null;

      boolean isCentral, isDBC, isCentralReconfig;
      List paramsList = new ArrayList();
      List warnsList = new ArrayList();
      List paramsWarnsList = new ArrayList();

      // The returned list always has exactly two entries: the parameter list at PARAMS_LIST_INDEX
      // and the warning list at WARNS_LIST_INDEX. displayWarnsAndPromptParams reads both by these
      // indices.
      paramsWarnsList.add(PARAMS_LIST_INDEX, paramsList);
      paramsWarnsList.add(WARNS_LIST_INDEX, warnsList);

      if (configMode)
      {
         localHost = ParamsManager.getLocalHost();
         localNode = ClusterUtil.getLocalNode(clusterConfig);
         oracleHome = ParamsManager.getParam("ORACLE_HOME");

         if (clusterConfig)
         {

            String[] nodeList = ParamsManager.getNodeList();
            // A cluster configuration with no node list cannot go on. Throwing here turns into a
            // -1 return in getDisplayAndPromptWarnsParms.
            if (nodeList == null || nodeList.length == 0)
            {

               String errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");
               throw new EMConfigException(errmsg);
            }
            sid = ParamsManager.getLocalSID(true);
         }
         else
         {
            sid = ParamsManager.getParam("SID");
         }

         sids = ParamsManager.getLocalSids();

         if (centralAgentConfig)
         {
            agentHome = ParamsManager.getParam("CENTRAL_AGT_HOME");
         }

         // Get the new DB Host
         if (clusterConfig)
         {
            ques = getString("DATABASE_INSTANCE_HOSTNAME");
         }
         else
         {
            ques = getString("DATABASE_HOSTNAME");
         }
         name = "HOST";
         selectivelyAddToList(paramsList, ques, name, null, true, 0);


         isDBC = DBControlUtil.isAnyDBConsoleConfigured(sids, localHost,
            localNode, oracleHome);

         // Check the conditions. (dbControl and central agent)

         isCentral = CentralAgentUtil.isAnyCentralAgentConfigured(sids,
            localHost, localNode, oracleHome);

         // This overload takes the agent home, unlike the call above. Its result,
         // isCentralReconfig, chooses between reconfiguring an agent and only warning about one
         // that already exists.
         isCentralReconfig = CentralAgentUtil.isAnyCentralAgentConfigured(
            sids, localHost, localNode, oracleHome, agentHome);

         // If configuring only ASM, retrieve the ASM params and perform configuration:
         // ASM_SID, ASM_PORT, ASM_USER_ROLE, ASM_USER_NAME, ASM_USER_PWD


         if (!configDB)
         {
            //--------------------------------------------------------------------
            //  	ASM-only configuration
            //--------------------------------------------------------------------

            if (!clusterConfig)
            {
               ques = getString("ASM_SID");
               name = "ASM_SID";
               selectivelyAddToList(paramsList, ques, name, "+ASM", true, 0);
            }

            ques = getString("ASM_PORT");
            name = "ASM_PORT";
            selectivelyAddToList(paramsList, ques, name, null, true, 7);

            ques = getString("ASM_USER_ROLE");
            name = "ASM_USER_ROLE";
            selectivelyAddToList(paramsList, ques, name, "SYSDBA", true, 0);

            ques = getString("ASM_USER_NAME");
            name = "ASM_USER_NAME";
            selectivelyAddToList(paramsList, ques, name, "SYS", true, 0);

            ques = getString("ASM_USER_PASSWORD");
            name = "ASM_USER_PWD";
            selectivelyAddToList(paramsList, ques, name, null, true, 1);

            ParamsManager.setParam("ASM_OH", ParamsManager.getParam("ORACLE_HOME"));

            if (isCentralReconfig)
            {
               warning = ResourceBundleManager.getString("EM_CENTRAL_ALREADY_CONFIGURED", new String[] { "ASM" });
               warnsList.add(warning);
               warning = ResourceBundleManager.getString("EM_CENTRAL_CONFIG_CHOSEN", new String[] { agentHome, "ASM" });
               warnsList.add(warning);
            }
            return paramsWarnsList;
         }

         //---------------------------------------------------------------------------------------
         // DB Configuration
         //---------------------------------------------------------------------------------------

         ques = getString("LISTENER_PORT");
         name = "PORT";
         selectivelyAddToList(paramsList, ques, name, null, true, 7);

         if (clusterConfig)
         {
            ques = getString("CLUSTER_NAME");
            name = "CLUSTER_NAME";
            selectivelyAddToList(paramsList, ques, name, null, true, 0);
         }

         ques = getString("SYS_PASSWORD");
         name = "SYS_PWD";
         selectivelyAddToList(paramsList, ques, name, null, true, 1);

         ques = getString("DBSNMP_PASSWORD");
         name = "DBSNMP_PWD";
         selectivelyAddToList(paramsList, ques, name, null, true, 1);

         if (dbcontrolConfig)
         {
            ques = getString("SYSMAN_PASSWORD");
            name = "SYSMAN_PWD";
            selectivelyAddToList(paramsList, ques, name, null, true, 1);
         }

         if (updateEMDEmail)
         {
            ques = getString("EMAIL_ADD");
            name = "EMAIL_ADDRESS";
            selectivelyAddToList(paramsList, ques, name, null, false, 3);
            ques = getString("EMAIL_GATEWAY");
            name = "MAIL_SERVER_NAME";
            selectivelyAddToList(paramsList, ques, name, null, false, 4);

         }

         if (backup)
         {
            ques = getString("BACKUP_SCHEDULE");
            name = "BACKUP_SCHEDULE";
            selectivelyAddToList(paramsList, ques, name, null, true, 8);
            ques = getString("BACKUP_HOST_USER");
            name = "HOST_USER";
            selectivelyAddToList(paramsList, ques, name, null, true, 0);
            ques = getString("BACKUP_USER_PASSWORD");
            name = "HOST_USER_PWD";
            selectivelyAddToList(paramsList, ques, name, null, true, 1);
         }

         // In restore mode, use the source Oracle home if one is given
         oh = oracleHome;
         if (ParamsManager.getFlag("-restore"))
         {
            String srcHome = ParamsManager.getParam("SRC_OH");
            if (srcHome != null && srcHome.length() > 0)
               oh = srcHome;
         }

         // The database is checked with the SYS password, so SYS_PWD must be known by this point.
         // If it was only queued for a prompt above, the value read here may still be unset.
         DatabaseChecks dbc = new DatabaseChecks(oh, sid,
            ParamsManager.getParam("SYS_PWD"));

         // configASM is replaced by what the database reports, so the ASM prompts at the end of
         // this branch depend on the database itself and not on the command line type.
         configASM = dbc.isASMDb();
         ParamsManager.setFlag("asm_db", configASM);

         db = null;

         // In a cluster, messages name the database by DB_UNIQUE_NAME; on a single instance they
         // use the SID.
         if (clusterConfig)
         {
            db = ParamsManager.getParam("DB_UNIQUE_NAME");
         }
         else
         {
            db = sid;
         }

         if (isCentral)
         {
            warning = ResourceBundleManager.getString(
               "EM_CENTRAL_ALREADY_CONFIGURED", new String[] { db });
            warnsList.add(warning);
         }
         if (isDBC)
         {
            warning = ResourceBundleManager.getString(
               "EM_DB_CONTROL_ALREADY_CONFIGURED", new String[] { db });
            warnsList.add(warning);
         }

         dbcWarning = ResourceBundleManager.getString(
            "EM_DB_CONTROL_CONFIG_CHOSEN", new String[] { db });
         centralWarning = ResourceBundleManager.getString(
            "EM_CENTRAL_CONFIG_CHOSEN", new String[] { agentHome, db });
         removeExistingEMConfigWarns = ResourceBundleManager.getString("REMOVE_EXISTING_CONFIG");
         dbcMonitorExistingTargets = ResourceBundleManager.getString("DB_CONTROL_MONITOR_EXISTING_TARGETS");
         caMonitorExistingTargets = ResourceBundleManager.getString("CENTRAL_MONITOR_EXISTING_TARGETS", new String[] { agentHome });

         // If there is no central agent installed but dbControl is already installed
         if (!isCentral && isDBC)
         {
            // User has requested for a DBControl configuration
            if (dbcontrolConfig)
            {
               warnsList.add(dbcWarning);

               if (centralAgentConfig)
               {
                  warnsList.add(centralWarning);
               }

               warnsList.add(removeExistingEMConfigWarns);
            }
               // User has requested for a central agent configuration
            else if (centralAgentConfig)
            {
               warnsList.add(caMonitorExistingTargets);
               // We are just displaying the warning message and
               // returning here and showing up the warnings to user
               // for correcting the commandline options
               return paramsWarnsList;
            }
         }

         // With only a central agent present and no central agent requested, the user is only
         // warned that the agent is already monitoring the targets, and the method returns.
         if (isDBC == false && isCentral)
         {
            if (centralAgentConfig == false)
            {
               warnsList.add(dbcMonitorExistingTargets);
               return paramsWarnsList;
            }
            else
            {
               // User has issued a central agent config on this host, but the central agent is already there on this host
               // Just return the warning message as defined by user

               if (isCentralReconfig == false)
               {
                  if (dbcontrolConfig)
                  {
                     warnsList.add(caMonitorExistingTargets);
                     warnsList.add(dbcMonitorExistingTargets);
                  }
                  else
                  {
                     warnsList.add(caMonitorExistingTargets);
                  }

                  return paramsWarnsList;
               }

               //central agent is configured and user has requested for central agent reconfiguration
               warnsList.add(centralWarning);
               if (dbcontrolConfig)
               {
                  warnsList.add(dbcWarning);
               }
               warnsList.add(removeExistingEMConfigWarns);
            }
         }

         // When both Database Control and a central agent are present, reconfiguring only the
         // central agent in the same home also needs the SYSMAN password.
         if (isDBC && isCentral)
         {
            if (centralAgentConfig == false)
            {
               warnsList.add(dbcWarning);
               warnsList.add(removeExistingEMConfigWarns);
            }
            else if (dbcontrolConfig)
            {
               warnsList.add(centralWarning);
               warnsList.add(dbcWarning);
               warnsList.add(removeExistingEMConfigWarns);
            }
            else
            {
               if (isCentralReconfig == false)
               {
                  warnsList.add(caMonitorExistingTargets);
                  return paramsWarnsList;
               }
               else
               {
                  // User has requested for central agent reconfiguration and the ems is already configured
                  ques = getString("SYSMAN_PASSWORD");
                  name = "SYSMAN_PWD";
                  selectivelyAddToList(paramsList, ques, name, null, true, 1);

                  warnsList.add(centralWarning);
                  warnsList.add(removeExistingEMConfigWarns);
               }

            }
         }


         // For Configuring ASM
         if (configASM)
         {
            ques = getString("ASM_ORACLE_HOME");
            name = "ASM_OH";
            // ASM_OH defaults to this Oracle home, and ASM_PORT defaults to the listener port.
            // promptForParams replaces the ASM_PORT default with PORT again when it prompts.
            selectivelyAddToList(paramsList, ques, name, ParamsManager.getParam("ORACLE_HOME"), true, 6);

            if (!clusterConfig)
            {
               ques = getString("ASM_SID");
               name = "ASM_SID";
               selectivelyAddToList(paramsList, ques, name, "+ASM", true, 0);
            }

            ques = getString("ASM_PORT");
            name = "ASM_PORT";
            selectivelyAddToList(paramsList, ques, name, ParamsManager.getParam("PORT"), true, 7);

            ques = getString("ASM_USER_ROLE");
            name = "ASM_USER_ROLE";
            selectivelyAddToList(paramsList, ques, name, "SYSDBA", true, 0);

            ques = getString("ASM_USER_NAME");
            name = "ASM_USER_NAME";
            selectivelyAddToList(paramsList, ques, name, "SYS", true, 0);

            ques = getString("ASM_USER_PASSWORD");
            name = "ASM_USER_PWD";
            selectivelyAddToList(paramsList, ques, name, null, true, 1);
         }
      }

      else if (deconfigMode)
      {

         if (clusterConfig)
         {
            // Get the DB name
            if (configDB)
            {
               ques = getString("DATABASE_UNIQUE_NAME");
               name = "DB_UNIQUE_NAME";
               selectivelyAddToList(paramsList, ques, name, null, true, 0);
            }

         }
         else
         {
            // Get the SID
            if (configDB)
            {
               ques = getString("DATABASE_SID");
               name = "SID";
               selectivelyAddToList(paramsList, ques, name, null, true, 0);
            }
            else
            {
               ques = getString("ASM_SID");
               name = "ASM_SID";
               selectivelyAddToList(paramsList, ques, name, "+ASM", true, 0);
            }
         }


         if (dropRepos)
         {
            ques = getString("LISTENER_PORT");
            name = "PORT";
            selectivelyAddToList(paramsList, ques, name, null, true, 7);

            ques = getString("SYS_PASSWORD");
            name = "SYS_PWD";
            selectivelyAddToList(paramsList, ques, name, null, true, 1);

            ques = getString("SYSMAN_PASSWORD");
            name = "SYSMAN_PWD";
            selectivelyAddToList(paramsList, ques, name, null, true, 1);

         }

      }
      else if (addInstMode || delInstMode)
      {
         // Adding or deleting an instance always runs as a cluster operation, whatever options
         // were given.
         ParamsManager.setFlag("-cluster", true);

         ques = getString("NODE_NAME");
         name = "MODIFY_NODE";
         selectivelyAddToList(paramsList, ques, name, null, true, 0);

         if (configDB)
         {
            ques = getString("DATABASE_UNIQUE_NAME");
            name = "DB_UNIQUE_NAME";
            selectivelyAddToList(paramsList, ques, name, null, true, 0);
         }

         ques = getString("DATABASE_SID");
         name = "MODIFY_SID";
         // The key is MODIFY_SID for both types; only the question text changes for ASM.
         if (configASM)
            ques = getString("ASM_SID");
         selectivelyAddToList(paramsList, ques, name, null, true, 0);
      }
      else if (reposMode)
      {
         if (clusterConfig)
         {
            // Get the DB name
            ques = getString("DATABASE_UNIQUE_NAME");
            name = "DB_UNIQUE_NAME";
         }
         else
         {
            // Get the SID
            ques = getString("DATABASE_SID");
            name = "SID";
         }

         selectivelyAddToList(paramsList, ques, name, null, true, 0);
         ques = getString("LISTENER_PORT");
         name = "PORT";
         selectivelyAddToList(paramsList, ques, name, null, true, 7);

         ques = getString("SYS_PASSWORD");
         name = "SYS_PWD";
         selectivelyAddToList(paramsList, ques, name, null, true, 1);

         ques = getString("SYSMAN_PASSWORD");
         name = "SYSMAN_PWD";
         selectivelyAddToList(paramsList, ques, name, null, true, 1);

      }
      else if (reconfigMode)
      {
         // Self contained mode
         if (reconfigPorts)
         {
            if (clusterConfig)
            {
               // Get the DB name
               ques = getString("DATABASE_UNIQUE_NAME");
               name = "DB_UNIQUE_NAME";
            }
            else
            {
               // Get the SID
               ques = getString("DATABASE_SID");
               name = "SID";
            }

            selectivelyAddToList(paramsList, ques, name, null, true, 0);
         }
         else
         {
            // Params that are already known are not read again
            if (dbcontrolConfig)
            {
               ques = getString("DATABASE_UNIQUE_NAME");
               name = "DB_UNIQUE_NAME";

               selectivelyAddToList(paramsList, ques, name, null, true, 0);

               ques = getString("DBC_NODE");
               name = "EM_NODE";
               // The node and the SID list are optional, so leaving them empty ends the prompt.
               selectivelyAddToList(paramsList, ques, name, null, false, 0);

               ques = getString("AGENT_SID_LIST");
               name = "EM_SID_LIST";
               selectivelyAddToList(paramsList, ques, name, null, false, 0);

            }
         }

      }
      else if (upgradeMode)
      {
         ques = getString("EM_SRC_OH");
         name = "SRC_OH";
         selectivelyAddToList(paramsList, ques, name, null, true, 6);

         // If the flag is for DB, always read the required parameters
         if (configDB)
         {
            if (clusterConfig)
            {
               ques = getString("DATABASE_UNIQUE_NAME");
               name = "DB_UNIQUE_NAME";
            }
            else
            {
               ques = getString("DATABASE_SID");
               name = "SID";
            }

            selectivelyAddToList(paramsList, ques, name, null, true, 0);
            ques = getString("LISTENER_PORT");
            name = "PORT";
            selectivelyAddToList(paramsList, ques, name, null, true, 7);
         }

         // If the flag is for ASM, always read the required parameters
         if (configASM)
         {
            ques = getString("ASM_PORT");
            name = "ASM_PORT";

            selectivelyAddToList(paramsList, ques, name, null, true, 7);

            if (clusterConfig == false)
            {
               ques = getString("ASM_SID");
               name = "ASM_SID";
               selectivelyAddToList(paramsList, ques, name, "+ASM", true, 0);
            }

         }

      }
      else if (restoreMode)
      {
         ques = getString("EM_RESTORE_OH");
         name = "SRC_OH";
         selectivelyAddToList(paramsList, ques, name, null, true, 6);

         // If the flag is for DB, always read the required parameters
         if (configDB)
         {
            if (clusterConfig)
            {
               ques = getString("DATABASE_UNIQUE_NAME");
               name = "DB_UNIQUE_NAME";
            }
            else
            {
               ques = getString("DATABASE_SID");
               name = "SID";
            }
            selectivelyAddToList(paramsList, ques, name, null, true, 0);
            ques = getString("LISTENER_PORT");
            name = "PORT";
            selectivelyAddToList(paramsList, ques, name, null, true, 7);
         }

         // If the flag is for ASM, always read the required parameters
         if (configASM)
         {
            ques = getString("ASM_PORT");
            name = "ASM_PORT";

            selectivelyAddToList(paramsList, ques, name, null, true, 7);

            // The ASM Oracle home is asked for only when restoring both the database and ASM.
            // promptForParams then gives it SRC_OH as the default.
            if (configDB)
            {
               ques = getString("ASM_ORACLE_HOME");
               name = "ASM_OH";
               selectivelyAddToList(paramsList, ques, name, null, true, 6);
            }

            if (clusterConfig == false)
            {
               ques = getString("ASM_SID");
               name = "ASM_SID";
               selectivelyAddToList(paramsList, ques, name, "+ASM", true, 0);
            }

         }

      }
      else if (displayConfigMode)
      {
         if (clusterConfig)
         {
            ques = getString("DATABASE_UNIQUE_NAME");
            name = "DB_UNIQUE_NAME";
            selectivelyAddToList(paramsList, ques, name, null, true, 0);
         }
      }
      return paramsWarnsList;
   }

   /**
    * Displays list of warnings.
    * @see #selectivelyAddToList
    */
   static void displayWarnings(List warnsList)
   {
      Iterator it = warnsList.iterator();
      while (it.hasNext())
      {
         String str = (String) it.next();
         System.out.println(str);
      }
   }

   /**
    * Prompts user for information for given list of parameters.
    * @see #selectivelyAddToList
    */
   static void promptForParams(List paramsList)
   {
      Iterator it = paramsList.iterator();
      while (it.hasNext())
      {
         List params = (List) it.next();
         String ques = (String) params.get(PARAMS_QUES);
         String name = (String) params.get(PARAMS_NAME);
         String deflt = (String) params.get(PARAMS_DEFAULT);
         Boolean bool = (Boolean) params.get(PARAMS_REQUIRED);
         boolean reqd = bool.booleanValue();
         Integer intgr = (Integer) params.get(PARAMS_PARAM_TYPE);
         int paramType = intgr.intValue();

         // The ASM port default is worked out at prompt time, so it picks up a listener port
         // entered earlier in the same list.
         if (name.equals("ASM_PORT"))
         {
            deflt = ParamsManager.getParam("PORT");
         }

         if (name.equals("ASM_OH"))
         {
            if (ParamsManager.getFlag("db") && ParamsManager.getFlag("asm") && ParamsManager.getFlag("-restore"))
            {
               deflt = ParamsManager.getParam("SRC_OH");
            }
         }

         promptForData(ques, name, deflt, reqd, paramType);
      }
   }

   /**
    * Handles the display and prompting of warnings and parameters
    * @param paramsWarnsList List that has the parameters and the warnings messages
    * @return int status
    * @see #displayWarnings
    * @see #promptForParams
    */
   static int displayWarnsAndPromptParams(List paramsWarnsList)
   {
      String line;

      List paramsList = (List) paramsWarnsList.get(PARAMS_LIST_INDEX);
      List warnsList = (List) paramsWarnsList.get(WARNS_LIST_INDEX);

      // Warnings come before any parameter prompt. Answering no ends the run with 1 before
      // anything else is asked.
      if (warnsList != null && warnsList.size() != 0)
      {
         displayWarnings(warnsList);

         promptForData(getString("CONFIRMATION_QUESTION"), "CONFIRMATION ANSWER", null,
            true, 5);
         line = ParamsManager.getParam("CONFIRMATION ANSWER", false);
         if (line.equalsIgnoreCase(getString("no")))
            return 1;
      }
      if (paramsList != null && paramsList.size() != 0)
      {
         promptForParams(paramsList);
      }

      return 0;
   }

   /**
    * Prepares for prompting by retrieving the required information
    * from the user. Also displays warning messages if any.
    * @see #displayWarnings
    * @see #promptForParams
    */
   static int getDisplayAndPromptWarnsParms(String introMsg, String confirmMsg, boolean promptConfirm)
   {
      String line = null;
      // In silent mode nothing is validated, displayed or prompted here. All values must already
      // be set.
      if (!silentMode)
      {
         List paramsWarnsList = null;

         try
         {
            // The flags are validated before the intro and the lists. A validation failure returns
            // -1 and prints only the exception message.
            ParamsManager.validateFlags();

            if (introMsg != null && introMsg.length() != 0)
               System.out.println(introMsg);

            paramsWarnsList = getParamsWarnsList();
         }
         catch (EMConfigException ex)
         {
            System.err.println(ex.getLocalizedMessage());
            return -1;
         }

         if (displayWarnsAndPromptParams(paramsWarnsList) == 1)
         {
            return 1;
         }


         if (promptConfirm)
         {
            System.out.println();
            ParamsManager.setParam("CONFIRMATION ANSWER", "");

            if (confirmMsg != null && confirmMsg.length() != 0)
               System.out.println(confirmMsg);

            promptForData(getString("CONFIRMATION_QUESTION"), "CONFIRMATION ANSWER", null,
               true, 5);
            line = ParamsManager.getParam("CONFIRMATION ANSWER", false);
            if (line.equalsIgnoreCase(getString("no")))
               return 1;
         }
      }

      return 0;
   }

   /**
    * Clears the mode and operation fields so that statusMain can run again in the same JVM.
    * Parameter keys and ParamsManager flags are left as they are.
    */
   static void reset()
   {
      configMode = false;
      deconfigMode = false;
      addInstMode = false;
      delInstMode = false;
      reposMode = false;
      upgradeMode = false;
      restoreMode = false;
      reconfigMode = false;
      displayConfigMode = false;
      dbcontrolConfig = false;
      centralAgentConfig = false;
      reconfigPorts = false;
      configDB = false;
      configASM = false;
      clusterConfig = false;
      silentMode = false;
      viewMode = false;
      backup = false;
      updateEMDEmail = false;
   }
}
