/*
 * Parses the upgrade assistant's arguments into public fields that later code reads directly. The
 * constructor only stores the array, taking null as empty, and notes -silent. process then walks
 * the arguments once, matches each option in any case, and takes an option's value from the next
 * argument through value, which also advances the index. Comma lists are split by list and yes/no
 * values are read by bool. An unknown option or a missing value throws InvalidCmdLineArgException,
 * and -help prints the usage through showUsage and stops the walk, so options after it are not
 * read.
 */
package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;

/**
 * The command line of the upgrade assistant: -silent, the database (-sid, -oracleHome), the
 * backup, the scripts and parameters of the upgrade, its logging, the storage and Enterprise
 * Manager settings. process reads them; a value missing or not valid fails it with an
 * InvalidCmdLineArgException, -help shows the usage and ends it.
 */
public class CmdLineArgs
{
  private String[] m_args;
  private boolean m_bSilent = false;

  public String m_sid;
  public String m_oracleHome;
  public String m_localRacSid;
  public String m_sysDBAUserName;
  public String m_sysDBAPassword;
  public String m_backupLocation;
  public boolean m_noOratabEntry = false;
  public String[] m_scripts;
  public String[] m_initParams;
  /**
   * Defaults to true and is turned off only by -disableUpgradeScriptLogging.
   */
  public boolean m_detailedSqlScriptLogging = true;
  public boolean m_SQLLogging = false;
  public boolean m_traceLogging = false;
  public String m_mep;
  public boolean m_disableArchiveLogMode = false;
  public String m_recoveryAreaDest;
  public String m_CpuCount;
  /**
   * Defaults to true, so the recompile step runs unless -recompile_invalid_objects gives a value
   * other than true or yes.
   */
  public boolean m_runUtlrp = true;
  public boolean m_bUpgradeASM = false;
  public boolean m_bDummyUpgrade = false;
  public boolean m_bLockNewUsers = false;
  public boolean m_bToRestore = false;
  public boolean m_runRegressions = false;
  public String m_sourceDBVersion;
  public String m_storageType;
  public String m_sysauxDatafile;
  public String m_sysauxDfSize;
  public String m_sysauxDfSizeNext;
  public String m_sysauxDfSizeMax;
  public boolean m_bConfigureEM = false;
  public boolean m_bCentralConfig = false;
  public boolean m_bAutoBackup = false;
  public boolean m_bEmailSetup = false;
  public String m_emAgentHome;
  public String m_dbsnmpPassword;
  public String m_sysmanPassword;
  public String m_asmPassword;
  public String m_hostUserName;
  public String m_hostUserPassword;
  public String m_backupSchedule;
  public String m_smtpServer;
  public String m_emailAddress;

  public CmdLineArgs(String[] args)
  {
    // A null array becomes empty, so getLength and process need no null checks.
    m_args = (args != null) ? args : new String[0];
    // -silent is found here, before process runs, so isSilent answers even when process is never
    // called or stops at -help.
    for (int i = 0; i < m_args.length; i++)
      if (m_args[i].equalsIgnoreCase("-silent"))
        m_bSilent = true;
  }

  public boolean isSilent()
  {
    return m_bSilent;
  }

  /**
   * The number of arguments.
   */
  public int getLength()
  {
    return m_args.length;
  }

  /**
   * Whether the database is restored from its backup when the upgrade fails.
   */
  public boolean getRestoreValue()
  {
    return m_bToRestore;
  }

  private String value(int i) throws InvalidCmdLineArgException
  {
    // A value is missing when the option is the last argument or when the next argument begins
    // with a dash, which is then read as the next option; the message names the option itself.
    if (i + 1 >= m_args.length || m_args[i + 1].startsWith("-"))
      throw new InvalidCmdLineArgException(MessageFormat.format(
        BackendResource.getBackendResource().getMessageResource().getString("VALUE_OF_ARG_NOT_SUPPLIED"),
        new Object[] {m_args[i]}));
    return m_args[i + 1];
  }

  /**
   * Splits a comma list, trimming each entry and dropping empty ones: "a.sql, ,b.sql" gives
   * {"a.sql", "b.sql"}, and "," gives an empty array.
   */
  private static String[] list(String value)
  {
    Vector v = new Vector();
    StringTokenizer st = new StringTokenizer(value, ",");
    while (st.hasMoreTokens())
    {
      String t = st.nextToken().trim();
      if (t.length() > 0)
        v.addElement(t);
    }
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  private static boolean bool(String value)
  {
    // Only true or yes, in any case, counts as true; every other value, such as 1 or on, is false.
    return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes");
  }

  /**
   * Reads the arguments.
   *
   * @return false when only the usage was asked for (-help)
   */
  public boolean process(MessageHandler handler) throws InvalidCmdLineArgException
  {
    ResourceBundle msgs = BackendResource.getBackendResource().getMessageResource();
    // Any argument that no branch below matches, including a stray value after a flag that takes
    // none, throws INVALID_COMMAND and ends the read.
    for (int i = 0; i < m_args.length; i++)
    {
      String arg = m_args[i];
      // Options are matched in lower case, so -SID and -Sid both count as -sid, while arg keeps
      // the typed form for messages.
      String a = arg.toLowerCase();
      if (a.equals("-silent"))
        continue;
      if (a.equals("-help") || a.equals("-h"))
      {
        showUsage(handler);
        // Returning false tells the caller that only the usage was wanted; fields set by earlier
        // options keep their values.
        return false;
      }
      // value(i++) reads the argument after i and leaves i on that value, so the loop's own
      // increment moves past it: for -sid orcl -silent, i goes from 0 to 2.
      if (a.equals("-sid") || a.equals("-dbname"))
        m_sid = value(i++);
      else if (a.equals("-oraclehome"))
        m_oracleHome = value(i++);
      else if (a.equals("-localracsid"))
        m_localRacSid = value(i++);
      else if (a.equals("-sysdbausername"))
        m_sysDBAUserName = value(i++);
      else if (a.equals("-sysdbapassword"))
        m_sysDBAPassword = value(i++);
      else if (a.equals("-backuplocation"))
        m_backupLocation = value(i++);
      else if (a.equals("-nooratabentry"))
        m_noOratabEntry = true;
      else if (a.equals("-postupgradescripts"))
        m_scripts = list(value(i++));
      else if (a.equals("-initparam"))
        m_initParams = list(value(i++));
      else if (a.equals("-disableupgradescriptlogging"))
        m_detailedSqlScriptLogging = false;
      else if (a.equals("-sqllogging"))
        m_SQLLogging = true;
      else if (a.equals("-tracelogging"))
        m_traceLogging = true;
      else if (a.equals("-mep"))
        m_mep = value(i++);
      else if (a.equals("-disablearchivelogmode"))
        m_disableArchiveLogMode = true;
      else if (a.equals("-recoveryareadestination"))
        m_recoveryAreaDest = value(i++);
      else if (a.equals("-degree_of_parallelism"))
      {
        m_CpuCount = value(i++);
        try
        {
          // The count is kept as typed. Parsing it only checks that it is an integer, so 4 passes,
          // while four or 4.5 fails with INVALID_VALUE_FOR_COMMAND naming the value and the
          // option.
          Integer.parseInt(m_CpuCount);
        }
        catch (NumberFormatException e)
        {
          throw new InvalidCmdLineArgException(MessageFormat.format(msgs.getString("INVALID_VALUE_FOR_COMMAND"),
                                                                    new Object[] {m_CpuCount, arg}));
        }
      }
      else if (a.equals("-recompile_invalid_objects"))
        m_runUtlrp = bool(value(i++));
      else if (a.equals("-upgradeasm"))
        m_bUpgradeASM = true;
      else if (a.equals("-dummyupgrade"))
        m_bDummyUpgrade = true;
      else if (a.equals("-locknewusers"))
        m_bLockNewUsers = true;
      else if (a.equals("-restore"))
        m_bToRestore = true;
      else if (a.equals("-runregressions"))
        m_runRegressions = true;
      else if (a.equals("-sourcedbversion"))
        m_sourceDBVersion = value(i++);
      else if (a.equals("-storagetype"))
        m_storageType = value(i++);
      else if (a.equals("-sysauxdatafile"))
        m_sysauxDatafile = value(i++);
      else if (a.equals("-sysauxdfsize"))
        m_sysauxDfSize = value(i++);
      else if (a.equals("-sysauxdfsizenext"))
        m_sysauxDfSizeNext = value(i++);
      else if (a.equals("-sysauxdfsizemax"))
        m_sysauxDfSizeMax = value(i++);
      else if (a.equals("-emconfiguration"))
      {
        // The flags are derived from the upper-cased text. NONE turns everything off. CENTRAL sets
        // central configuration and leaves backup and email off. LOCAL_BACKUP_EMAIL configures
        // with backup and email on. A mode containing NOBACKUP or NOEMAIL keeps that part off,
        // even though it also contains BACKUP or EMAIL.
        String mode = value(i++).toUpperCase();
        m_bConfigureEM = !mode.equals("NONE");
        m_bCentralConfig = mode.equals("CENTRAL");
        m_bAutoBackup = mode.indexOf("BACKUP") >= 0 && mode.indexOf("NOBACKUP") < 0;
        m_bEmailSetup = mode.indexOf("EMAIL") >= 0 && mode.indexOf("NOEMAIL") < 0;
      }
      else if (a.equals("-centralagent"))
        m_emAgentHome = value(i++);
      else if (a.equals("-dbsnmppassword"))
        m_dbsnmpPassword = value(i++);
      else if (a.equals("-sysmanpassword"))
        m_sysmanPassword = value(i++);
      else if (a.equals("-asmsyspassword"))
        m_asmPassword = value(i++);
      else if (a.equals("-hostusername"))
        m_hostUserName = value(i++);
      else if (a.equals("-hostuserpassword"))
        m_hostUserPassword = value(i++);
      else if (a.equals("-backupschedule"))
        m_backupSchedule = value(i++);
      else if (a.equals("-smtpserver"))
        m_smtpServer = value(i++);
      else if (a.equals("-emailaddress"))
        m_emailAddress = value(i++);
      else
        throw new InvalidCmdLineArgException(MessageFormat.format(msgs.getString("INVALID_COMMAND"), new Object[] {arg}));
    }
    Trace.out("Command line read: silent=" + m_bSilent + ", sid=" + m_sid + ", oracleHome=" + m_oracleHome);
    return true;
  }

  private void showUsage(MessageHandler handler)
  {
    ResourceBundle msgs = BackendResource.getBackendResource().getMessageResource();
    // The whole usage text is built before it is shown: a header, then each option on its own line
    // indented by two spaces, with its description from the message bundle indented by six on the
    // next line.
    StringBuffer sb = new StringBuffer(msgs.getString("USAGE_TEXT")).append('\n');
    // Each row pairs the option as shown with the message key of its description; a null key, as
    // for -silent, prints the option alone.
    String[][] options =
      {{"-silent", null}, {"-sid <SID>", "SID_CMD_DESC"}, {"-oracleHome <path>", "ORACLE_HOME_CMD_DESC"},
       {"-sysDBAUserName <user>", "SYS_DBA_USER_USAGE"}, {"-sysDBAPassword <password>", "SYS_DBA_PSWD_USAGE"},
       {"-backupLocation <directory>", "BACKUP_LOCATION_DESC"}, {"-postUpgradeScripts <script,...>", "CUSTOM_SCRIPTS_DESC"},
       {"-initParam <name=value,...>", "INITPARAM_VALUE_DESC"},
       {"-disableUpgradeScriptLogging", "DETAILED_SQLSCRIPT_LOG_CMD_DESC"},
       {"-disableArchiveLogMode", "ARCHIVE_LOG_MODE_DESC"}, {"-recoveryAreaDestination <directory>", "RECOVERY_DEST_USAGE"},
       {"-degree_of_parallelism <n>", "DEGREE_OF_PARALLELISM_DESC"}, {"-upgradeASM", "UPGRADE_ASM_DESC"},
       {"-sysauxDatafile <file>", "SYSAUX_DATAFILE_DESC"}, {"-sysauxDfSize <size>", "SYSAUX_DF_SIZE_DESC"},
       {"-sysauxDfSizeNext <size>", "SYSAUX_DF_SIZE_NEXT_DESC"}, {"-sysauxDfSizeMax <size>", "SYSAUX_DF_SIZE_MAX_DESC"},
       {"-localRacSid <SID>", "LOCAL_RAC_SID_USAGE"}, {"-help", "HELP_USAGE"}};
    for (int i = 0; i < options.length; i++)
      sb.append("  ").append(options[i][0]).append(options[i][1] != null ? "\n      " + msgs.getString(options[i][1]) : "")
        .append('\n');
    // The closing example fills the message's two placeholders with a sample SID and a sample
    // silent command line.
    sb.append(MessageFormat.format(msgs.getString("SILENT_EXMAPLE_USAGE"),
                                   new Object[] {"orcl", "dbua -silent -sid orcl"}));
    // With no handler, the text is printed to standard output instead.
    if (handler != null)
      handler.showMessage(sb.toString());
    else
      System.out.println(sb);
  }
}
