/*
 * Builds command lines and environment strings for external tools and runs them. The tools are
 * Perl scripts, emctl, emdctl, an agent migration executable and a database utility. Commands run
 * either locally through executeCommand, which wraps Runtime.exec, or on cluster nodes through
 * ClusterUtil.runCmd. Static fields cache the computed PERL5LIB and LD_LIBRARY_PATH entries, the
 * IN_VIEW flag per home and the captured process environment; nothing shown here clears them, so
 * the first home passed decides the cached library paths. On Windows the code also starts, stops,
 * deletes, creates and rewrites console services and their registry keys, locally or per node, and
 * manages Start menu .url shortcuts. Local environment arrays are overlaid on the captured
 * environment and sorted by key before launch.
 */
package oracle.sysman.emcp.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.ListenerTargetDiscovery;

public class PlatformInterface
{

  /**
   * Shared by every method; nearly all diagnostics, including command lines and captured child
   * output, are logged at CONFIG.
   */
  static Logger  m_logger      = EMCALogManager.getLogger();

  /**
   * Stores the PERL5LIB 
   */
  static String  PERL5LIB      = null;

  /**
   * Stores the library LD_LIBRARY_PATH setting.
   */
  static String  LDLIB         = null;

  /**
   * Maps a home path to the Boolean computed by isInView. Results are stored only after the
   * properties file was read; a missing or unreadable file is checked again on the next call.
   */
  static HashMap s_inViewMap   = new HashMap();

  /**
   * Environment of the running process, filled once by getEnvProps from the output of env or SET.
   * getEnvArray works on a clone, so the entries a caller adds do not reach this cache.
   */
  static Properties s_envProps = null;

  /**
   * Fixed for the life of the class; every platform-specific branch below reads it instead of
   * querying the platform again.
   */
  static boolean onWindows     = false;

  static
  {
    onWindows = Platform.getCurPlatform() == Platform.WINDOWS;
  }

  /**
   * Holds no state; every member is static and is called through the class.
   */
  public PlatformInterface()
  {
  }

  /**
   * Stops the database during the deconfigure operation.
   * 
   * @param oracleHome
   *          Oracle Home of the database to be stopped.
   * @param host
   *          Host on which the db resides.
   * @param sid
   *          ORACLE_SID of the db.
   * @param port
   *          Port passed to the sgastop script.
   */
  public static boolean executeSgastop(String oracleHome, String host,
      String sid, String port)
  {
    // Every argument must be non-null and non-empty; otherwise false is returned before any file
    // check or process launch.
    if ((oracleHome == null) || (oracleHome.length() == 0)
        || (host == null) || (host.length() == 0) || (sid == null)
        || (sid.length() == 0) || (port == null) || (port.length() == 0))
    {
      m_logger.log(Level.CONFIG, "Invalid arguments. OH: " + oracleHome
          + " host: " + host + " sid: " + sid + " port: " + port);
      return false;
    }

    // The script path is always relative to oracleHome; if it is not a regular file, nothing is
    // run and false is returned.
    String sgaStopPl = oracleHome + File.separator
        + IEMCAConstants.SGASTOP_PERL;
    if (!(new File(sgaStopPl)).isFile())
    {
      m_logger.log(Level.CONFIG, "Script: " + sgaStopPl
          + " does not exists");
      return false;
    }

    // Arguments are positional: perl, script, "stop", sid, host, port, then the EMD root. The
    // multi-node overload keeps the same order after the script, which lets it patch sid and host
    // by index.
    ArrayList cmdList = new ArrayList();
    cmdList.add(getPerl(oracleHome));
    cmdList.add(sgaStopPl);
    cmdList.add("stop");
    cmdList.add(sid);
    cmdList.add(host);
    cmdList.add(port);

    // A home marked in view uses its emdw subdirectory as the EMD root for both the argument and
    // EMDROOT; for example home /oh becomes /oh/emdw.
    String emdRoot = oracleHome;
    if (PlatformInterface.isInView(emdRoot))
    {
      emdRoot += (File.separator + "emdw");
    }

    cmdList.add(emdRoot);

    // getPerl5Lib and getLDLib return finished KEY=value strings, while getPath returns only the
    // value, so its prefix is added here.
    ArrayList envList = new ArrayList();
    envList.add("EMDROOT=" + emdRoot);
    envList.add(PlatformInterface.getPerl5Lib(oracleHome));
    envList.add(PlatformInterface.getLDLib(oracleHome));
    envList.add("PATH=" + PlatformInterface.getPath(oracleHome));

    // Seeded environment variables on Windows
    if (onWindows)
    {
      // Windows children get WINDIR and SystemRoot copied from the current environment via
      // getEnvVar.
      envList.add("WINDIR=" + PlatformInterface.getEnvVar("WINDIR"));
      envList.add("SystemRoot="
          + PlatformInterface.getEnvVar("SystemRoot"));
    }


    String[] cmdArray = new String[cmdList.size()];
    cmdList.toArray(cmdArray);

    String[] envArray = new String[envList.size()];
    envList.toArray(envArray);

    // executeCommand overlays these entries on the captured environment, sorts them and returns
    // true only when the child exits with 0.
    return PlatformInterface.executeCommand(cmdArray, envArray);
  }

  /**
   * Stops the database instances on the given cluster nodes during the
   * deconfigure operation.
   * 
   * @param oracleHome
   *          Oracle Home of the database to be stopped.
   * @param nodeList
   *          Nodes on which the instances reside.
   * @param sidList
   *          ORACLE_SID of the instance on each node.
   * @param port
   *          Port passed to the sgastop script.
   */
  public static boolean executeSgastop(String oracleHome,
      String[] nodeList, String[] sidList, String port)
  {
    // Remote execution through this overload is limited to non-Windows platforms; Windows gets
    // false before arguments are checked.
    if (onWindows)
    {
      m_logger.log(Level.CONFIG,
          "Cannot execute sgastop.pl on remote nodes for windows");
      return false;
    }

    // sidList is read at every index of nodeList, so it must be at least as long; only null and
    // emptiness are checked.
    if ((oracleHome == null) || (oracleHome.length() == 0)
        || (nodeList == null) || (nodeList.length == 0)
        || (sidList == null) || (sidList.length == 0)
        || (port == null) || (port.length() == 0))
    {
      m_logger.log(Level.CONFIG, "Invalid arguments. OH: " + oracleHome
          + " nodeList, sidList port: " + port);
      return false;
    }

    String sgaStopPl = oracleHome + File.separator
        + IEMCAConstants.SGASTOP_PERL;
    if (!(new File(sgaStopPl)).isFile())
    {
      m_logger.log(Level.CONFIG, "Script: " + sgaStopPl
          + " does not exists");
      return false;
    }

    // Positions inside cmdList: 0 script, 1 "stop", 2 sid, 3 host, 4 port, 5 EMD root. Perl is not
    // in the list because runCmd receives the executable separately.
    final int SID_INDEX = 2;
    final int HOST_INDEX = 3;

    String perlExec = getPerl(oracleHome);
    ArrayList cmdList = new ArrayList();
    cmdList.add(sgaStopPl);
    cmdList.add("stop");
    // Empty placeholders that the loop overwrites for each node through SID_INDEX and HOST_INDEX.
    cmdList.add(""); // ORACLE_SID
    cmdList.add(""); // host
    cmdList.add(port);

    String emdRoot = oracleHome;
    if (PlatformInterface.isInView(emdRoot))
    {
      emdRoot += (File.separator + "emdw");
    }
    cmdList.add(emdRoot);

    ArrayList envList = new ArrayList();
    envList.add("EMDROOT=" + emdRoot);
    envList.add(PlatformInterface.getPerl5Lib(oracleHome));
    envList.add(PlatformInterface.getLDLib(oracleHome));
    envList.add("PATH=" + PlatformInterface.getPath(oracleHome));

    // Seeded environment variables on Windows
    if (onWindows)
    {
      envList.add("WINDIR=" + PlatformInterface.getEnvVar("WINDIR"));
      envList.add("SystemRoot="
          + PlatformInterface.getEnvVar("SystemRoot"));
    }

    String[] cmdArray = null;

    String[] envArray = new String[envList.size()];
    envList.toArray(envArray);
    // Here the entries are only sorted, not overlaid on the captured environment as executeCommand
    // does, and one array serves every node.
    envArray = PlatformInterface.getSortedEnvArray(envArray);

    // for each node, construct the cmd and exeucte the command
    boolean result = true;

    // Every node is attempted even after an earlier failure; result only ever changes from true to
    // false.
    for (int i = 0; i < nodeList.length; i++)
    {
      // A non-empty VIP name replaces the node's host name; for a node whose VIP is n1-vip,
      // sgastop receives n1-vip as its host argument.
      String hostName = ClusterUtil.getHostName(nodeList[i]);
      String vipName = ClusterUtil.getVIP(nodeList[i]);

      if ((vipName != null) && (vipName.length() != 0))
      {
        hostName = vipName;
      }

      // A null or empty host name marks the whole call as failed but does not skip the node.
      if ((hostName == null) || (hostName.length() == 0))
      {
        m_logger.log(Level.CONFIG,
            "Failed to retreive hostName " + " for node: "
                + nodeList[i]);
        result = false;
      }

      // cmdList is reused between nodes, so set replaces the previous node's sid and host rather
      // than adding to the list.
      cmdList.set(HOST_INDEX, hostName);
      cmdList.set(SID_INDEX, sidList[i]);

      // A fresh array is taken for each node because cmdList has just been changed.
      cmdArray = new String[cmdList.size()];
      cmdList.toArray(cmdArray);

      m_logger.log(Level.CONFIG, "Executing: " + perlExec + " args: "
          + cmdList.toString());

      try
      {
        // Runs perl only on this node; a false return and a ClusterException both mark the overall
        // result false, and the loop goes on.
        if (!ClusterUtil.runCmd(perlExec, cmdArray, envArray,
            new String[] { nodeList[i] }))
        {
          m_logger.log(Level.CONFIG, "Failed to execute the command");
          result = false;
        }
        else
        {
          m_logger
              .log(Level.CONFIG, "Command executed successfully");
        }
      }
      catch (ClusterException ce)
      {
        m_logger.log(Level.CONFIG, "Failed to execute the command.",
            ce);
        result = false;
      }

    } // end for loop

    return result;
  }

  /**
   * Deploys the dbconsole through "emctl deploy dbconsole".
   * 
   * @param hostname
   *          Host name used together with the agent port.
   * @param sid
   *          ORACLE_SID of the db.
   * @param copyDirName
   *          Directory to deploy.
   * @param localhost
   *          Local host name passed to emctl.
   * @param agentPort
   *          Agent port; an empty value is used if none is given.
   * @param oracleHome
   *          Oracle Home containing emctl.
   * @param createService
   *          On Windows, whether the service is to be created.
   */
  public static boolean executeAgentDeploy(String hostname, String sid,
      String copyDirName, String localhost, String agentPort,
      String oracleHome, boolean createService)
  {

    // A missing port becomes empty, so hostname "db1" yields the argument "db1:".
    if ((agentPort == null) || (agentPort.length() == 0))
    {
      agentPort = "";
    }

    String[] emCmdArray = null;

    // Only Windows without service creation gets "-b" after "dbconsole"; every other case passes
    // the copy directory right after "dbconsole".
    if (onWindows && !createService)
      emCmdArray = new String[] { "deploy", "dbconsole", "-b",
          copyDirName, hostname + ":" + agentPort, localhost, sid };
    else
      emCmdArray = new String[] { "deploy", "dbconsole", copyDirName,
          hostname + ":" + agentPort, localhost, sid };

    // Goes through the local emctl path; a non-empty sid becomes the ORACLE_SID entry of the emctl
    // environment.
    if (!PlatformInterface.executeEMCTL(emCmdArray, true, sid,
        oracleHome))
    {

      return false;
    }

    return true;
  }

  /**
   * This method executes the perl script IEMCAConstants.TARGET_DEPLOY with
   * the copy directory, host name and sid as arguments. For a cluster
   * configuration the VIP, and optionally the listener and ASM details, are
   * passed as well.
   * 
   * @return Returns true if the execution was successful, else it returns false
   */
  public static boolean executeTargetDeploy(String hostname, String node,
      String sid, String copyDirName, String oracleHome,
      ListenerTargetDiscovery.ListenerTarget listener, boolean clusterConfig,
      boolean usesASM, boolean configDB)
  {

    String asm_sid = null;
    String asm_oracle_home = null;
    // Only the PERL5LIB and LD_LIBRARY_PATH entries are given; executeCommand adds them to the
    // captured environment.
    String[] envp = { PlatformInterface.getPerl5Lib(oracleHome),
        PlatformInterface.getLDLib(oracleHome) };
    String vipName = null;
    Vector targetCmd = new Vector();
    targetCmd.add(getPerl(oracleHome));
    targetCmd.add(oracleHome + File.separator
        + IEMCAConstants.TARGET_DEPLOY);

    // Option order is fixed: -v VIP, then -l and -t for the listener, then -s and -o for ASM, and
    // last the copy directory, host and sid.
    if (clusterConfig)
    {
      // Without a VIP for the node, nothing is run and false is returned.
      vipName = ClusterUtil.getVIP(node);
      if (vipName == null)
        return false;
      targetCmd.add("-v");
      targetCmd.add(vipName);

      // listener is dereferenced only here, so it must be non-null whenever clusterConfig and
      // configDB are both set.
      if (configDB)
      {
        targetCmd.add("-l");
        targetCmd.add(listener.getListenerName());
        targetCmd.add("-t");
        targetCmd.add(listener.getTargetName());
      }
      if (usesASM)
      {

        // GET ASM SID
        String[] instances = null;
        try
        {
          // Any exception from the ASM lookup is logged and ends the call with false.
          instances = ASM.getInstances(node, new Version());
        }
        catch (Exception e)
        {
          m_logger.log(Level.CONFIG, "Stack Trace: ", e);
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
              "ERROR_GETTING_ON_NODE", new String[] {
                  ResourceBundleManager.getString("ASM_SID"), node }));
          return false;
        }
        // An empty or null instance list is treated the same as a failed lookup.
        if (instances == null || instances.length <= 0)
        {
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
              "ERROR_GETTING_ON_NODE", new String[] {
                  ResourceBundleManager.getString("ASM_SID"), node }));
          return false;
        }
        asm_sid = instances[0];

        // GET ORACLE HOME FOR ASM INSTANCE
        try
        {
          // The first instance found is used; for instances {"+ASM1", "+ASM2"} the home of +ASM1
          // is looked up and passed with -o.
          asm_oracle_home = oracle.ops.mgmt.asm.ASM.getOracleHome(node,
              asm_sid, new Version());
        }
        catch (Exception e)
        {
          m_logger.log(Level.CONFIG, "Stack Trace: ", e);
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
              "ERROR_GETTING_ON_NODE", new String[] {
                  ResourceBundleManager.getString("ASM_ORACLE_HOME"),
                  node }));
          return false;
        }

        targetCmd.add("-s");
        targetCmd.add(asm_sid);
        targetCmd.add("-o");
        targetCmd.add(asm_oracle_home);

      }

    }

    // These three positional arguments are added in every mode, after all options.
    targetCmd.add(copyDirName);
    targetCmd.add(hostname);
    targetCmd.add(sid);

    String[] targetCmdArray = new String[targetCmd.size()];
    targetCmd.toArray(targetCmdArray);
    return executeCommand(targetCmdArray, envp);
  }

  /**
   * This method executes the executable emagtm.[exe] with the following option:
   * <ul>
   * <li>from_home</li>
   * <li>from_state</li>
   * <li>dest_home</li>
   * <li>dest_state</li>
   * </ul>
   * 
   * @return Returns true if the execution was successful, else it returns false
   */
  public static boolean migrateAgent(String oracleHome, String fromHome,
      String fromState, String destHome, String destState)
  {
    Vector cmd = new Vector();
    Vector env = new Vector();
    // The non-Windows path is the default; Windows replaces it and runs the executable through CMD
    // /C, so the tool path becomes the third element.
    String emagtm = oracleHome + File.separator
        + IEMCAConstants.EMAGTM_UNIX;

    if (onWindows)
    {
      emagtm = oracleHome + File.separator
          + IEMCAConstants.EMAGTM_WINDOWS;
      cmd.add("CMD");
      cmd.add("/C");
    }

    cmd.add(emagtm);
    cmd.add("-from_home");
    cmd.add(fromHome);
    cmd.add("-from_state");
    cmd.add(fromState);
    cmd.add("-dest_home");
    cmd.add(destHome);
    cmd.add("-dest_state");
    cmd.add(destState);

    // WINDIR and SystemRoot come before PATH only on Windows; order has no effect since
    // executeCommand sorts the entries.
    if (onWindows)
    {
      env.add("WINDIR=" + PlatformInterface.getEnvVar("WINDIR"));
      env.add("SystemRoot="
          + PlatformInterface.getEnvVar("SystemRoot"));
    }
    env.add("PATH=" + PlatformInterface.getPath(oracleHome));

    // ORACLE_HOME is the destination home and EMDROOT the destination state directory, not the
    // home the tool itself lives in.
    env.add("ORACLE_HOME=" + destHome);
    env.add("EMDROOT=" + destState);

    String[] cmdArray = new String[cmd.size()];
    String[] envArray = new String[env.size()];

    cmd.toArray(cmdArray);
    env.toArray(envArray);

    return PlatformInterface.executeCommand(cmdArray, envArray);
  }

  /**
   * Returns the perl executable path. It comes from the PERLBIN property of the properties file in
   * the home when that file loads, and otherwise from home/perl/bin. An empty home falls back to
   * the ORACLE_HOME system property. For example, PERLBIN=/opt/p/bin gives /opt/p/bin/perl on Unix
   * and ...\perl.exe on Windows.
   */
  static String getPerl(String oracleHome)
  {
    if ((oracleHome == null) || (oracleHome.length() == 0))
    {
      oracleHome = System.getProperty("ORACLE_HOME");
    }
    String emcaPropsLoc = oracleHome + File.separator
        + IEMCAConstants.EMCA_PROPS;
    Properties emcaProps = FileUtil.getProperties(emcaPropsLoc);

    String perlExe = "perl";

    if (onWindows)
    {
      perlExe = "perl.exe";
    }

    if (emcaProps == null)
    {
      return oracleHome + File.separator + "perl" + File.separator
          + "bin" + File.separator + perlExe;
    }

    String perlBin = emcaProps.getProperty("PERLBIN");

    return perlBin + File.separator + perlExe;
  }

  /**
   * Builds the full "PERL5LIB=..." entry. On non-Windows it starts with perl/lib and
   * perl/lib/site_perl, then sysman/admin/scripts and bin; each path is followed by the path
   * separator, and any PERL5LIB system property comes last. For home /oh on Unix without that
   * property: PERL5LIB=/oh/perl/lib:/oh/perl/lib/site_perl:/oh/sysman/admin/scripts:/oh/bin:
   */
  static String getPerl5Lib(String oracleHome)
  {

    // Once built, the cached entry is returned for every later call, whatever home is passed.
    if (PERL5LIB != null)
    {
      return PERL5LIB;
    }

    // Read from the Java system properties, not from the process environment.
    String perl5LibEnv = System.getProperty("PERL5LIB");

    StringBuffer buffer = new StringBuffer("PERL5LIB=");

    if (!onWindows)
    {
      buffer.append(oracleHome + File.separator + "perl"
          + File.separator + "lib" + File.pathSeparator);
      buffer.append(oracleHome + File.separator + "perl"
          + File.separator + "lib" + File.separator + "site_perl"
          + File.pathSeparator);
    }

    buffer.append(oracleHome + File.separator + "sysman"
        + File.separator + "admin" + File.separator + "scripts"
        + File.pathSeparator);
    buffer.append(oracleHome + File.separator + "bin"
        + File.pathSeparator);

    if (perl5LibEnv != null)
    {
      buffer.append(perl5LibEnv);
    }

    PERL5LIB = buffer.toString();

    return PERL5LIB;
  }

  /** Determines the LD_LIBRARY_PATH for the perl script execution */
  static String getLDLib(String oracleHome)
  {
    // The cached entry is returned for any home once it exists.
    if (LDLIB != null)
    {
      return LDLIB;
    }

    // For home /oh on Unix this yields LD_LIBRARY_PATH=/oh/lib32:/oh/lib:/oh/perl/lib: followed by
    // the LD_LIBRARY_PATH system property, joined by string concatenation.
    StringBuffer buffer = new StringBuffer("LD_LIBRARY_PATH=");

    buffer.append(oracleHome + File.separator + "lib32"
        + File.pathSeparator);
    buffer
        .append(oracleHome + File.separator + "lib" + File.pathSeparator);
    buffer.append(oracleHome + File.separator + "perl" + File.separator
        + "lib" + File.pathSeparator);
    buffer.append(System.getProperty("LD_LIBRARY_PATH"));

    LDLIB = buffer.toString();

    return LDLIB;
  }

  /**
   * cmdType codes are 0 start, 1 stop, 2 delete and 4 modify; any other value returns false once
   * the service is found. The utilities object is cast to the Windows type, so this path expects
   * Windows.
   */
  public static boolean serviceCommand(int cmdType, String localHost,
      String localSid, String oracleHome)
  {

    m_logger.log(Level.CONFIG, "cmdType: " + cmdType,
        "  host: " + localHost + " sid: " + localSid + " oh: "
            + oracleHome);

    // Change to local windows
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();

    // The service name is a fixed prefix followed by the sid, so each sid has its own console
    // service.
    String service = "OracleDBConsole" + localSid;

    // No service exists, no need to attempt to complete
    if (!osw.isServiceExists(service))
    {
      m_logger.log(Level.CONFIG, "Service does not exist");
      return false;
    }

    // start service
    if (cmdType == 0)
    {
      // Start returns false at once if the request fails; otherwise the service state is polled.
      m_logger.log(Level.CONFIG, "Starting Windows service..."
          + service);

      if (!osw.startService(service))
      {
        m_logger.log(Level.CONFIG, "Failed to start service");
        return false;
      }
      else
      {
        // Wait for service to START
        for (int i = 0; i < 30; i++)
        {
          // Up to 30 checks 10 seconds apart, so about 300 seconds at most. If the service never
          // reports started, the loop ends and control reaches the final return false.
          m_logger.log(Level.CONFIG,
              "Waiting for service '" + service
                  + "' to fully start");
          if (osw.isServiceStarted(service))
          {
            return true;
          }

          // An interrupted or failed sleep is logged and polling continues with the next check.
          try
          {
            // Wait 10 seconds before checking again
            Thread.sleep(10000);
          }
          catch (Exception e)
          {
            m_logger.log(Level.CONFIG,
                "Error while waiting for service to start");
            m_logger.log(Level.CONFIG, e.getMessage(), e);
          }
        }
      }
    }

    // stop service
    else if (cmdType == 1)
    {
      m_logger.log(Level.CONFIG, "Stopping Windows service..."
          + service);

      // Stop is only requested when the service is not already stopped. An already stopped service
      // goes straight to the loop and returns true on its first check.
      if (!osw.isServiceStopped(service) && !osw.stopService(service))
      {
        m_logger.log(Level.CONFIG, "Failed to stop service");
        return false;
      }
      else
      {
        // Wait for service to STOP
        for (int i = 0; i < 30; i++)
        {
          // Same 30 checks at 10-second steps as for start; a service still running afterwards
          // leads to false.
          m_logger.log(Level.CONFIG,
              "Waiting for service '" + service
                  + "' to fully stop");
          if (osw.isServiceStopped(service))
          {
            return true;
          }

          try
          {
            // Wait 10 seconds before checking again
            Thread.sleep(10000);
          }
          catch (Exception e)
          {
            m_logger
                .log(Level.CONFIG,
                    "Error while waiting for service to stop");
            m_logger.log(Level.CONFIG, e.getMessage(), e);
          }
        }
      }
    }

    // delete service
    else if (cmdType == 2)
    {
      m_logger.log(Level.CONFIG, "Deleting Windows service..."
          + service);
      // Deletion also removes the service's registry keys; see deleteLocalWindowsService.
      return deleteLocalWindowsService(service, localHost, oracleHome);

    }

    // modify service
    else if (cmdType == 4)
    {
      m_logger.log(Level.CONFIG,
          "Modifying Windows service..." + service);
      // Rewrites registry values for this service from oracleHome and the local state directory.
      return modifyLocalWindowsService(localHost, localSid, oracleHome,
          service);
    }

    // Reached for unknown codes and for start or stop polling that ran out of attempts.
    return false;

  }

  /**
   * Applies the same cmdType codes on every node in nodeList, each with the service built from
   * that node's own sid. The call returns false if any node reports a failure.
   */
  public static boolean serviceCommand(int cmdType, String[] nodeList,
      String[] sidList, String oracleHome)
  {

    m_logger.log(Level.CONFIG, "cmdType: " + cmdType + " oh: "
        + oracleHome + " nodeList: "
        + GeneralUtil.convertArrayToString(nodeList) + " sidList: "
        + GeneralUtil.convertArrayToString(sidList));

    // Empty or null lists return false before any node is contacted.
    if ((nodeList == null) || (nodeList.length == 0)
        || (sidList == null) || (sidList.length == 0))
    {
      return false;
    }

    // Change to local windows
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();

    String localSid = ClusterUtil.getClusterSID(ClusterUtil.getLocalNode(),
        nodeList, sidList);
    String service = "OracleDBConsole" + localSid;

    String stopError = "Failed to stop service on node";
    String startError = "Failed to start service on node";
    String deleteError = "Failed to remove all associated service and registry entries from node";
    String modifyError = "Failed to modify all associated service and registry entries from node";
    // errorMessage is never reset inside the loop, so one failure on any node makes the final
    // result false even if later nodes succeed.
    String errorMessage = "";

    // nodeList[i] and sidList[i] are used as a pair; sidList must be at least as long as nodeList.
    for (int i = 0; i < nodeList.length; i++)
    {

      String serviceName = "OracleDBConsole" + sidList[i];
      try
      {
        if (cmdType == 0)
        {
          m_logger.log(Level.CONFIG, "Starting Windows service.... "
              + serviceName + " node: " + nodeList[i]);
          if (!ClusterUtil.startServiceOnNode(serviceName, nodeList[i]))
          {
            errorMessage = startError + " " + nodeList[i];
          }
        }
        else if (cmdType == 1)
        {
          m_logger.log(Level.CONFIG, "Stopping Windows service.... "
              + serviceName + " node: " + nodeList[i]);
          if (!ClusterUtil.stopServiceOnNode(serviceName, nodeList[i]))
          {
            errorMessage = stopError + " " + nodeList[i];
          }
        }
        else if (cmdType == 2)
        {
          m_logger.log(Level.CONFIG,
              "Deleting Windows service.... " + serviceName
                  + " node: " + nodeList[i]);
          // Registry cleanup runs even when removing the service failed; an exception from the
          // registry calls goes to the catch block for this node.
          if (!ClusterUtil.deleteServiceOnNode(serviceName, nodeList[i]))
          {
            errorMessage = deleteError + " " + nodeList[i];
          }
          // Delete the associated registry entries on this node
          ClusterUtil.deleteRegKeyOnNode("HKEY_LOCAL_MACHINE",
              "SOFTWARE\\Oracle\\SYSMAN\\" + serviceName, nodeList[i]);
          ClusterUtil.deleteRegKeyOnNode("HKEY_LOCAL_MACHINE",
              "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\"
                  + serviceName, nodeList[i]);
          // The shared parent key is handled only after this service's own subkeys.
          ClusterUtil.deleteEmptyRegKeyOnNode("HKEY_LOCAL_MACHINE",
              "SOFTWARE\\Oracle\\SYSMAN", nodeList[i]);

        }
        else if (cmdType == 4)
        {
          m_logger.log(Level.CONFIG, "Modifying Windows service.... "
              + serviceName + " node: " + nodeList[i]);
          if (!modifyWindowsService(nodeList[i], sidList[i], oracleHome,
              serviceName))
          {
            errorMessage = modifyError + " " + nodeList[i];
          }
        }

        // The message logged here may come from an earlier node, since it is not cleared between
        // iterations.
        if (errorMessage.length() > 0)
        {
          m_logger.log(Level.CONFIG, errorMessage);
        }

      }
      catch (ClusterException ce)
      {
        // Maps the operation to its message so a cluster exception is reported the same way as a
        // false return.
        if (cmdType == 0)
          errorMessage = startError + " " + nodeList[i];
        else if (cmdType == 1)
          errorMessage = stopError + " " + nodeList[i];
        else if (cmdType == 2)
          errorMessage = deleteError + " " + nodeList[i];
        else if (cmdType == 4)
          errorMessage = modifyError + " " + nodeList[i];

        m_logger.log(Level.CONFIG, ce.getLocalizedMessage());
        m_logger.log(Level.CONFIG, errorMessage);
        m_logger.log(Level.CONFIG, "Cluster Error Message: "
            + ce.getMessage(), ce);
      }

    }

    // A non-empty message from any node decides the result.
    if ((errorMessage != null) && (errorMessage.length() > 0))
    {
      return false;
    }

    return true;

  }

  /*
   * Deletes a local service and the registry entries made for this service.
   * 
   * Note: a failure to delete the service itself is only logged; false is
   * returned only when the registry entries could not be removed.
   */
  public static boolean deleteLocalWindowsService(String serviceName,
      String localHost, String oracleHome)
  {

    // The canonical name of the local machine, when it resolves, replaces the caller's localHost
    // for the registry calls below.
    String hostName = null;

    try
    {
      hostName = InetAddress.getLocalHost().getCanonicalHostName();
    }
    catch (UnknownHostException ex)
    {
      m_logger
          .log(Level.CONFIG, "Unable to find localHost by java api");

    }

    // If the lookup fails or is empty, the localHost given by the caller is kept.
    if ((hostName != null) && (hostName.length() != 0))
    {
      localHost = hostName;
    }
    // The service tool is run through CMD /C with "delete" and the service name; no environment is
    // passed, so the child inherits the current one.
    String[] deleteSrvCmd = new String[] {
        "CMD",
        "/C",
        oracleHome + File.separator + IEMCAConstants.SERVICE_OPS,
        "delete", serviceName };

    // A failed deletion is only logged, and the registry cleanup still runs.
    if (!PlatformInterface.executeCommand(deleteSrvCmd))
    {
      m_logger.log(Level.CONFIG, "Failed to delete service "
          + serviceName);
    }

    // Now delete the local registry entries
    try
    {
      // The per-service key and its event-log entry are removed before the parent key.
      ClusterUtil.deleteRegKeyOnNode("HKEY_LOCAL_MACHINE",
          "SOFTWARE\\Oracle\\SYSMAN\\" + serviceName, localHost);
      ClusterUtil
          .deleteRegKeyOnNode("HKEY_LOCAL_MACHINE",
              "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\"
                  + serviceName, localHost);
      ClusterUtil.deleteEmptyRegKeyOnNode("HKEY_LOCAL_MACHINE",
          "SOFTWARE\\Oracle\\SYSMAN", localHost);
    }
    catch (ClusterException ce)
    {
      m_logger
          .log(Level.CONFIG, "Failed to remove the registry entries.");
      m_logger.log(Level.CONFIG, "Error Message: " + ce.getMessage(),
          ce);
      // Only a registry failure makes this method return false.
      return false;
    }

    return true;
  }

  /*
   * Attempts to modify a node's service and registry entries for
   * that service
   * 
   * Returns false if any of the registry entries could not be changed.
   */
  public static boolean modifyWindowsService(String node, String sid,
      String oracleHome, String serviceName)
  {

    // entries for each instance ID
    String key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Oracle\\SYSMAN\\"
        + serviceName;
    // The state directory is derived from home, host, node and sid, so each node's service points
    // at its own state.
    String host = ClusterUtil.getHostName(node);
    String stateDir = FileUtil.getStateDir(oracleHome, host, node, sid);
    String serviceKey = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\"
        + serviceName;
    String execPath = oracleHome + File.separator
        + IEMCAConstants.SERVICE_EXECUTABLE;

    // Writes run in order and stop at the first ClusterException, leaving the remaining values as
    // they were.
    try
    {
      // EMDROOT and ORACLE_HOME are both set to the same home.
      ClusterUtil.setRegValueOnNode(key, "EMDROOT", oracleHome, node);
      ClusterUtil.setRegValueOnNode(key, "ORACLE_HOME", oracleHome, node);
      ClusterUtil.setRegValueOnNode(key, "EMSTATE", stateDir, node);

      // entries for "Application" under eventlog
      key = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\"
          + serviceName;
      ClusterUtil.setRegValueOnNode(
          key,
          "EventMessageFile",
          oracleHome + File.separator
              + IEMCAConstants.REG_DATA_EVENT_MSG_FILE, node);

      // ImagePath under the service key is pointed at the service executable inside this home.
      ClusterUtil.setRegValueOnNode(serviceKey, "ImagePath", execPath,
          node);
    }
    catch (ClusterException ce)
    {
      m_logger.log(Level.CONFIG,
          "Failed to change the registry entries.");
      m_logger.log(Level.CONFIG, "Error Message: " + ce.getMessage(),
          ce);

      return false;
    }

    return true;

  }

  /*
   * Attempts to modify a local service and registry entries for
   * that service
   * 
   * All entries are attempted; false is returned if any of them could not
   * be written.
   */
  public static boolean modifyLocalWindowsService(String localHost,
      String localSid, String oracleHome, String serviceName)
  {

    // Local registry writes go through the Windows utilities, with keys given relative to the
    // machine hive, unlike the full HKEY_LOCAL_MACHINE paths used for remote nodes.
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();

    // entries for each instance ID
    String key = "SOFTWARE\\Oracle\\SYSMAN\\" + serviceName;

    // The local node name and localHost together select the state directory written to EMSTATE.
    String localNode = ClusterUtil.getLocalNode(false);
    String stateDir = FileUtil.getStateDir(oracleHome, localHost,
        localNode, localSid);

    String serviceKey = "SYSTEM\\CurrentControlSet\\Services\\"
        + serviceName;
    String execPath = oracleHome + File.separator
        + IEMCAConstants.SERVICE_EXECUTABLE;

    // Unlike the per-node version, every write is attempted; success turns false if any single
    // write fails.
    boolean success = true;

    if (!osw.addRegistryEntry(key, "EMDROOT", oracleHome))
    {
      success = false;
    }

    if (!osw.addRegistryEntry(key, "ORACLE_HOME", oracleHome))
    {
      success = false;
    }

    if (!osw.addRegistryEntry(key, "EMSTATE", stateDir))
    {
      success = false;
    }

    // entries for "Application" under eventlog
    key = "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\"
        + serviceName;

    if (!osw.addRegistryEntry(key, "EventMessageFile", oracleHome
        + File.separator + IEMCAConstants.REG_DATA_EVENT_MSG_FILE))
    {
      success = false;
    }

    if (!osw.addRegistryEntry(serviceKey, "ImagePath", execPath))
    {
      success = false;
    }

    return success;

  }

  /**
   * For each node and sid pair, creates the console service with the home's service executable,
   * its registry key and values, and an event-log source. nodeList and sidList are read index by
   * index without a null check.
   */
  public static boolean createWindowsService(String[] nodeList,
      String[] sidList, String oracleHome)
  {

    String serviceName = null;
    String errorMessage = null;

    for (int i = 0; i < nodeList.length; i++)
    {

      serviceName = "OracleDBConsole" + sidList[i];

      try
      {
        if (!ClusterUtil.createServiceOnNode(
            serviceName,
            oracleHome + File.separator
                + IEMCAConstants.SERVICE_EXECUTABLE,
            2,
            nodeList[i]))
        {
          // A failed service creation is recorded, but the registry setup for that node still
          // runs.
          errorMessage = "Error in creating service on node '"
              + nodeList[i] + "' with SID '" + sidList[i] + "'";
          m_logger.log(Level.CONFIG, errorMessage);
        }

        // The key is created before its values are written on the node.
        ClusterUtil.createRegKeyOnNode("HKEY_LOCAL_MACHINE",
            "SOFTWARE\\Oracle\\SYSMAN\\" + serviceName, nodeList[i]);

        // entries for each instance ID

        String key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Oracle\\SYSMAN\\"
            + serviceName;
        String stateDir = FileUtil.getStateDir(oracleHome,
            ClusterUtil.getHostName(nodeList[i]), nodeList[i],
            sidList[i]);

        ClusterUtil.setRegValueOnNode(key, "EMDROOT", oracleHome,
            nodeList[i]);
        ClusterUtil.setRegValueOnNode(key, "ORACLE_HOME", oracleHome,
            nodeList[i]);
        ClusterUtil.setRegValueOnNode(key, "EMSTATE", stateDir,
            nodeList[i]);
        // Fixed values CONSOLE_CFG, TIMEOUT and TRACE_LEVEL are stored as strings.
        ClusterUtil.setRegValueOnNode(key, "CONSOLE_CFG", "dbconsole",
            nodeList[i]);
        ClusterUtil.setRegValueOnNode(key, "ORACLE_SID", sidList[i],
            nodeList[i]);
        ClusterUtil.setRegValueOnNode(key, "TIMEOUT", "15",
            nodeList[i]);
        ClusterUtil.setRegValueOnNode(key, "TRACE_LEVEL", "16",
            nodeList[i]);

        ClusterUtil.createRegKeyOnNode("HKEY_LOCAL_MACHINE",
            "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\"
                + serviceName, nodeList[i]);

        // entries for "Application" under eventlog
        key = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\"
            + serviceName;
        ClusterUtil.setRegValueOnNode(
            key,
            "EventMessageFile",
            oracleHome + File.separator
                + IEMCAConstants.REG_DATA_EVENT_MSG_FILE,
            nodeList[i]);

        // TypesSupported is passed as an Integer, unlike the string values written above.
        ClusterUtil.setRegValueOnNode(key, "TypesSupported",
            new Integer(7), nodeList[i]);
      }
      catch (ClusterException ce)
      {
        // A ClusterException skips this node's remaining registry writes; the loop moves on to the
        // next node.
        errorMessage = ce.getLocalizedMessage();
        m_logger.log(Level.WARNING, errorMessage);
        m_logger
            .log(Level.CONFIG,
                "Failed to create all necessary service and registry entries");
        m_logger.log(Level.CONFIG, "Cluster Error Message: "
            + ce.getMessage(), ce);
      }
    }

    // Any recorded error, from a false return or an exception on any node, makes the result false.
    if ((errorMessage != null) && (errorMessage.length() > 0))
    {
      return false;
    }

    return true;

  }

  /**
   * Executes emctl on each node in the RAC environment.
   * 
   * @param command
   *          - command and arguments to emctl in a String array
   * @param nodeList
   *          - list of nodes on which the command will be executed
   * @param sidList
   *          - list of SIDs on which the given command will be run
   * 
   * @return status - true if command executed correctly on all nodes
   * 
   */
  public static boolean executeEMCTL(String[] command, String[] nodeList,
      String[] sidList, String oracleHome)
  {
    // Delegates with no emHome, so only nodes with a sid get a usable last environment entry.
    return executeEMCTL(command, nodeList, sidList, null, oracleHome);
  }

  /**
   * Executes emctl on each node in the RAC environment.
   * 
   * @param command
   *          - command and arguments to emctl in a String array
   * @param nodeList
   *          - list of nodes on which the command will be executed
   * @param sidList
   *          - list of SIDs on which the given command will be run
   * 
   * @return status - true if command executed correctly on all nodes
   * 
   */
  public static boolean executeEMCTL(String[] command, String[] nodeList,
      String[] sidList, String emHome, String oracleHome)
  {

    // Empty or null lists return false before anything runs.
    if ((nodeList == null) || (nodeList.length == 0)
        || (sidList == null) || (sidList.length == 0))
    {
      return false;
    }

    String sid = "ORACLE_SID=";
    String emState = "EMSTATE=";
    String executable = null;
    String EMCTL = IEMCAConstants.EMCTL_UNIX;

    // Base entries come from getEMCTLEnvList; the array is one slot longer for the per-node
    // ORACLE_SID or EMSTATE entry.
    List envList = getEMCTLEnvList(oracleHome);

    // The last slot is filled per node with ORACLE_SID or EMSTATE
    String[] envp = new String[envList.size() + 1];
    // toArray copies into the larger array and leaves the extra slot to be filled in the loop.
    envList.toArray(envp);

    // On Windows the executable is CMD and the arguments become /C, the emctl path and the
    // caller's arguments. Elsewhere the emctl path is the executable and the arguments are passed
    // unchanged.
    if (onWindows)
    {
      EMCTL = IEMCAConstants.EMCTL_WINDOWS;
      executable = "CMD";
      String[] cmdArray = new String[command.length + 2];
      cmdArray[0] = "/C";
      cmdArray[1] = oracleHome + File.separator + EMCTL;
      for (int i = 0; i < command.length; i++)
      {
        cmdArray[i + 2] = command[i];
      }
      command = cmdArray;
    }
    else
    {
      executable = oracleHome + File.separator + EMCTL;
    }

    // One reused array so runCmd targets exactly one node per call.
    String[] singleNode = new String[1];
    String errorMessage = null;

    for (int i = 0; i < nodeList.length; i++)
    {

      singleNode[0] = nodeList[i];

      // for debugging purposes
      StringBuffer cmd = new StringBuffer();
      for (int j = 0; j < command.length; j++)
      {
        cmd = cmd.append(command[j] + " ");
      }
      m_logger.log(Level.CONFIG, "Executing 'emctl " + cmd.toString()
          + "' on node " + nodeList[i] + " with sid " + sidList[i]);

      try
      {

        // If multiple SIDs else only one common EMAGENT
        if ((sidList[i] != null) && (sidList[i].length() != 0))
        {
          // The same envp array is changed per node; a non-empty sid means one agent per instance,
          // and an empty one falls back to the shared EMSTATE.
          envp[envp.length - 1] = sid + sidList[i];
        }
        else
        {
          envp[envp.length - 1] = emState + emHome;
        }

        // A false result from runCmd, or a ClusterException, marks a node as failed.
        if (!ClusterUtil.runCmd(executable, command, envp, singleNode))
        {
          errorMessage = "Failed to execute emctl on node " + nodeList[i];
          m_logger.log(Level.CONFIG, errorMessage);
        }
      }
      catch (ClusterException ce)
      {
        errorMessage = ce.getLocalizedMessage();
        m_logger.log(Level.CONFIG, errorMessage);
        m_logger.log(Level.CONFIG, "Cluster Error Message: "
            + ce.getMessage(), ce);
      }

    }

    // errorMessage keeps the last failure; any node failing makes the whole call false.
    if ((errorMessage != null) && (errorMessage.length() > 0))
    {
      return false;
    }

    return true;
  }

  public static boolean executeEMCTL(String[] command, String localSid,
      String oracleHome)
  {

    // Always passes true for useEnv, so the emctl environment is built.
    return executeEMCTL(command, true, localSid, oracleHome);

  }

  public static boolean executeEMCTL(String[] command, String localSid,
      String emHome, String oracleHome)
  {

    // Also forces useEnv to true and forwards emHome for the EMSTATE case.
    return executeEMCTL(command, true, localSid, emHome, oracleHome);

  }

  public static boolean executeEMCTL(String[] command, boolean useEnv,
      String localSid, String oracleHome)
  {

    // Forwards true and a null emHome to the five-argument version.
    return executeEMCTL(command, true, localSid, null, oracleHome);

  }

  /**
   * Runs emdctl from the home with the given arguments. With useEnv the emctl environment list
   * plus EMDROOT=home is passed; without it envp stays null and the child inherits the JVM's
   * environment.
   */
  public static boolean executeEMDCTL(String[] command, boolean useEnv,
      String oracleHome)
  {

    String emdRoot = "EMDROOT=";
    List envList = null;
    String[] envp = null;
    String[] cmdArray = null;
    String EMDCTL = IEMCAConstants.EMDCTL_UNIX;

    // One extra slot is reserved for the EMDROOT entry filled after the command is built.
    if (useEnv)
    {
      envList = getEMCTLEnvList(oracleHome);
      envp = new String[envList.size() + 1];
      envList.toArray(envp);
    }

    // On Windows the command is CMD /C emdctl followed by the arguments; elsewhere the emdctl path
    // comes first.
    if (onWindows)
    {
      EMDCTL = IEMCAConstants.EMDCTL_WINDOWS;
      cmdArray = new String[command.length + 3];
      cmdArray[0] = "CMD";
      cmdArray[1] = "/C";
      cmdArray[2] = oracleHome + File.separator + EMDCTL;
      for (int i = 0; i < command.length; i++)
      {
        cmdArray[i + 3] = command[i];
      }
    }
    else
    {
      cmdArray = new String[command.length + 1];
      cmdArray[0] = oracleHome + File.separator + EMDCTL;
      for (int i = 0; i < command.length; i++)
      {
        cmdArray[i + 1] = command[i];
      }
    }

    // EMDROOT is always the home itself, not the emdw subdirectory used by sgastop.
    if (useEnv)
    {
      envp[envp.length - 1] = emdRoot + oracleHome;
    }

    // logCmd is true and logResult false, so the full command is logged and a failure is reported
    // at CONFIG instead of WARNING.
    return executeCommand(cmdArray, envp, null, true, false);
  }

  /**
   * Builds the emctl command like executeEMDCTL. With useEnv, the last environment slot is
   * ORACLE_SID=localSid when a sid is given, or EMSTATE=emHome otherwise.
   */
  public static boolean executeEMCTL(String[] command, boolean useEnv,
      String localSid, String emHome, String oracleHome)
  {

    String sid = "ORACLE_SID=";
    String emState = "EMSTATE=";
    List envList = null;
    String[] envp = null;
    String[] cmdArray = null;
    String EMCTL = IEMCAConstants.EMCTL_UNIX;

    if (useEnv)
    {
      envList = getEMCTLEnvList(oracleHome);
      envp = new String[envList.size() + 1];
      envList.toArray(envp);
    }

    // The three-element CMD /C prefix on Windows, or a one-element path elsewhere, shifts the
    // caller's arguments by 3 or 1.
    if (onWindows)
    {
      EMCTL = IEMCAConstants.EMCTL_WINDOWS;
      cmdArray = new String[command.length + 3];
      cmdArray[0] = "CMD";
      cmdArray[1] = "/C";
      cmdArray[2] = oracleHome + File.separator + EMCTL;
      for (int i = 0; i < command.length; i++)
      {
        cmdArray[i + 3] = command[i];
      }
    }
    else
    {
      cmdArray = new String[command.length + 1];
      cmdArray[0] = oracleHome + File.separator + EMCTL;
      for (int i = 0; i < command.length; i++)
      {
        cmdArray[i + 1] = command[i];
      }
    }

    // The last slot is filled only when the array exists; without useEnv, envp stays null and the
    // environment is inherited.
    if (useEnv)
    {
      // If localSID is given, then 1 emagent else also pass in EMSTATE
      if ((localSid != null) && (localSid.length() != 0))
      {
        envp[envp.length - 1] = sid + localSid;
      }
      else
      {
        envp[envp.length - 1] = emState + emHome;
      }
    }
    // Uses the default executeCommand logging, so a failure is reported at WARNING.
    return executeCommand(cmdArray, envp);
  }

  /**This method should take the followings:
   * oracleHome          -> The Oracle Home of the database
   * sid                 -> The SID of the database
   * dbUser              -> DB User to be used to execute the SQL
   * dbRole              -> DB Role can be sysdba or normal
   * dbPwd               -> Password of the DBUser to be used to execute the SQL
   * sql                 -> SQL string that will be executed on the specified DB
   *                        The bind variables that be referenced in the SQL will
   *                        be supplied in the paramsToBindName & paramsToBind
   *                        Eg. This can be "SELECT b FROM a WHERE c = :1"
   * paramsToBindName    -> This is the list of bind variable names that will
   *                        be supplied in the SQL string required to be executed.
   *                        Eg.In the sql string specified above, paramsToBindName
   *                        can be "1"
   * paramsToBind        -> This is the list of bind variable values that will be
   *                        supplied in the SQL string required to be executed.
   *                        Eg.In the sql string specified above, paramsToBind can
   *                        be "SID"
   */
  public static boolean executeEmcaDbUtil(String oracleHome, String sid,
      String dbUser, String dbRole, String dbPwd, String sql,
      String[] paramsToBindName, String[] paramsToBind)
  {

    // Runs a database utility wrapper that receives the Perl library path, perl, the Perl script
    // and the query details as arguments. The password and bind values go through standard input.
    ArrayList argsList = new ArrayList();
    String noOfParamsToBind = "0";
    int noOfParamsToBindInt = 0;

    // The bind count sent to the script is taken from paramsToBind, while the names come from
    // paramsToBindName, so both arrays are expected to have the same length.
    if (paramsToBind != null)
    {
      noOfParamsToBindInt = paramsToBind.length;
      noOfParamsToBind = "" + noOfParamsToBindInt;
    }

    // On Windows the wrapper runs through CMD /C; elsewhere the Unix wrapper is executed directly.
    if (onWindows)
    {
      argsList.add("CMD");
      argsList.add("/C");
      argsList.add(oracleHome + File.separator
          + IEMCAConstants.EMCA_DB_UTIL_WINDOWS);
    }
    else
    {
      argsList.add(oracleHome + File.separator
          + IEMCAConstants.EMCA_DB_UTIL_UNIX);
    }
    // Drops the "PERL5LIB=" prefix and keeps only the value; for example "PERL5LIB=/a:/b:" becomes
    // "/a:/b:".
    String perl5Lib = getPerl5Lib(oracleHome);
    perl5Lib = perl5Lib.substring(perl5Lib.indexOf("=") + 1,
        perl5Lib.length());
    if (onWindows)
    {
      // On Windows the value is wrapped in double quotes because it passes through CMD /C as one
      // argument.
      perl5Lib = "\"" + perl5Lib + "\"";
    }

    // Argument order after the wrapper: library path, perl, script, home, sid, user, role, sql,
    // bind count, then each bind name.
    argsList.add(perl5Lib);
    argsList.add(getPerl(oracleHome));
    argsList.add(oracleHome + File.separator
        + IEMCAConstants.EMCA_DB_UTIL_PERL);
    argsList.add(oracleHome);
    argsList.add(sid);
    argsList.add(dbUser);
    argsList.add(dbRole);
    argsList.add(sql);
    argsList.add(noOfParamsToBind);
    // Names are appended after the count; for sql "SELECT b FROM a WHERE c = :1" with names {"1"}
    // the tail is "1", "1".
    if (paramsToBindName != null)
    {
      for (int i = 0; i < paramsToBindName.length; i++)
      {
        argsList.add(paramsToBindName[i]);
      }
    }

    // Password and bind values are sent through standard input
    ArrayList inputList = new ArrayList();
    // A null password becomes empty, so the first input line always has the form DB_PWD=...; bind
    // values follow, one per line.
    if (dbPwd == null)
    {
      dbPwd = "";
    }
    inputList.add("DB_PWD=" + dbPwd);
    // Values are read by index up to the count from paramsToBind; null entries are skipped later
    // by executeCommand.
    for (int i = 0; i < noOfParamsToBindInt; i++)
    {
      inputList.add(paramsToBind[i]);
    }

    String[] cmdArray = new String[argsList.size()];
    argsList.toArray(cmdArray);

    String[] inputArray = new String[inputList.size()];
    inputList.toArray(inputArray);

    // No environment is given, so the child inherits the JVM's environment. The argument list is
    // logged, but the password and bind values are not, because they go through standard input.
    return executeCommand(cmdArray, null, inputArray, true, false);
  }

  /**
   * Returns a new list of KEY=value entries for emctl and emdctl: WINDIR, SystemRoot and
   * COMPUTERNAME on Windows, DISPLAY elsewhere, then PATH, NEED_EXIT_CODE, TZ and, when available,
   * ORACLE_HOSTNAME. Callers size their arrays one larger and fill the last slot.
   */
  static List getEMCTLEnvList(String oracleHome)
  {
    ArrayList envList = new ArrayList();

    // Seeded environment variables on Windows
    if (onWindows)
    {
      // Values come from the current environment through getEnvVar; string concatenation turns a
      // missing value into the text null.
      envList.add("WINDIR=" + PlatformInterface.getEnvVar("WINDIR"));
      envList.add("SystemRoot="
          + PlatformInterface.getEnvVar("SystemRoot"));
      envList.add("COMPUTERNAME="
          + PlatformInterface.getEnvVar("COMPUTERNAME"));
    }
    else
    {
      envList.add("DISPLAY=" + PlatformInterface.getEnvVar("DISPLAY"));
    }
    // getPath puts the home's JRE server directory in front on Windows.
    envList.add("PATH=" + PlatformInterface.getPath(oracleHome));

    // workaround to get exit code for emctl
    envList.add("NEED_EXIT_CODE=1");

    String value = null;
    value = PlatformInterface.getEnvVar("TZ");
    envList.add("TZ=" + value);

    // Set up ORACLE_HOSTNAME.
    // If set as System property, use that to override.
    value = System.getProperty("ORACLE_HOSTNAME");
    // A non-empty ORACLE_HOSTNAME system property takes precedence over the environment variable;
    // if neither is set, no entry is added.
    if (value != null && value.length() > 0)
    {
      envList.add("ORACLE_HOSTNAME=" + value);
    }
    else
    {
      value = PlatformInterface.getEnvVar("ORACLE_HOSTNAME");
      if (value != null && value.length() > 0)
      {
        envList.add("ORACLE_HOSTNAME=" + value);
      }
    }

    return envList;
  }

  /**
   * Returns null without any lookup for a null or empty name; otherwise the value comes from the
   * platform's utilities object.
   */
  public static String getEnvVar(String name)
  {
    String value = null;

    if ((name != null) && (name.length() != 0))
    {
      value = OsUtilsBase.getOsUtils().getEnvironmentValue(name);
    }

    return value;
  }

  /**
   * The short overloads fill in defaults: no environment, no input, logging of the command and
   * logging of a failure at WARNING.
   */
  public static boolean executeCommand(String[] cmdArray)
  {
    return executeCommand(cmdArray, null);
  }

  public static boolean executeCommand(String[] cmdArray, String[] envp)
  {
    return executeCommand(cmdArray, envp, true);
  }

  public static boolean executeCommand(String[] cmdArray, String[] envp,
      boolean logCmd)
  {
    return executeCommand(cmdArray, envp, null, logCmd);
  }

  public static boolean executeCommand(String[] cmdArray, String[] envp,
      String[] input, boolean logCmd)
  {
    return executeCommand(cmdArray, envp, input, logCmd, true);
  }

  /**
   * Runs cmdArray locally, writes input lines to the child's standard input, captures its output
   * and waits for it to finish. It returns true only when the exit value is 0; any other exit
   * value or an exception is logged and returns false.
   */
  public static boolean executeCommand(String[] cmdArray, String[] envp,
      String[] input, boolean logCmd, boolean logResult)
  {

    String command = cmdArray[0];
    Runtime rt = null;
    Process proc = null;
    StreamPipeThread sptOut = null;
    StreamPipeThread sptErr = null;
    StringWriter subOutWriter = new StringWriter();
    StringWriter subErrWriter = new StringWriter();
    String[] envpArray = null;

    // A null envp skips all processing, so exec then inherits the JVM's environment.
    if (envp != null)
    {
      // On Windows in a view the given variables are not merged into the
      // process environment.
      if (!onWindows || (onWindows && !isInView(null)))
      {
        // isInView(null) checks the home named by the ORACLE_HOME system property. Outside that
        // case, the entries are overlaid on a copy of the captured environment.
        envpArray = getEnvArray(envp);
      }

      // A null array stays null here, which makes exec fall back to the inherited environment.
      envpArray = getSortedEnvArray(envpArray);
    }

    // For debugging purposes only
    StringBuffer cmd = new StringBuffer();
    // With logCmd false only a generic resource label is logged, never the arguments.
    if (logCmd)
    {
      for (int j = 0; j < cmdArray.length; j++)
      {
        cmd = cmd.append(cmdArray[j] + " ");
      }
    }
    else
    {
      cmd.append(ResourceBundleManager.getString("COMMAND"));
    }

    m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
        "START_COMMAND", new String[] { cmd.toString() }));

    // exec without an environment array inherits the current environment; with one, the child sees
    // only those entries.
    rt = Runtime.getRuntime();

    try
    {
      if (envpArray == null)
      {
        proc = rt.exec(cmdArray);
      }
      else
      {
        proc = rt.exec(cmdArray, envpArray);
      }

      if (proc != null)
      {
        // Send any input to the script.
        BufferedWriter bw = new BufferedWriter(
            new OutputStreamWriter(proc.getOutputStream()));
        // Each non-null input entry is written as one line.
        if (input != null)
        {
          for (int i = 0; i < input.length; i++)
          {
            if (input[i] == null)
              continue;
            bw.write(input[i]);
            bw.newLine();
          }
        }
        // Standard input is closed even when there is no input, so a child that reads standard
        // input sees end of input instead of waiting.
        bw.close();

        // Output and error are drained on separate threads while waitFor blocks, so a child
        // writing a lot of output is not stalled on a full pipe.
        sptOut = new StreamPipeThread(new InputStreamReader(
            proc.getInputStream()), subOutWriter);
        sptOut.start();

        sptErr = new StreamPipeThread(new InputStreamReader(
            proc.getErrorStream()), subErrWriter);
        sptErr.start();

        // Blocks until the child ends; an InterruptedException here goes to the general catch and
        // yields false.
        int exitValue = proc.waitFor();

        try
        {
          // Joining the pipe threads ensures the captured text is complete before it is logged in
          // finally; an interrupt during the join is ignored.
          sptOut.join();
          sptErr.join();
        }
        catch (InterruptedException ie)
        {

        }

        try
        {
          subOutWriter.close();
          subErrWriter.close();
        }
        catch (Exception ie)
        {

        }

        m_logger.log(Level.CONFIG, "Exit value of " + exitValue);

        // Only exit value 0 counts as success; for example an exit value of 1 logs "Exit value of
        // 1" and then the error message.
        if (exitValue == 0)
        {
          m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
              "COMMAND_COMPLETE", new String[] { cmd.toString() }));

          return true;
        }
      }
    }
    catch (Exception ex)
    {
      // Any exception from exec, writing input or waiting is logged, and the method continues to
      // the error message and false.
      m_logger.log(Level.WARNING, ex.getMessage());
      m_logger.log(Level.CONFIG, "Stack trace: ", ex);

    }
    finally
    {
      // Runs for the success return too, so captured output and error text are always logged when
      // a process was started.
      if (proc != null)
      {
        String subOutStr = subOutWriter.toString();
        String subErrStr = subErrWriter.toString();
        if ((subOutStr != null) && (!(subOutStr.equals(""))))
        {
          m_logger.log(Level.CONFIG, subOutStr);
        }

        if ((subErrStr != null) && (!(subErrStr.equals(""))))
        {
          m_logger.log(Level.CONFIG, subErrStr);
        }

        // The process is destroyed once it has already exited or failed, in every path that
        // started one.
        proc.destroy();
      }
    }

    // logResult picks only the log level of the failure message; the return value is false either
    // way.
    if (logResult)
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString(
          "ERROR_RUNNING", new String[] { cmd.toString() }));
    }
    else
    {
      m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
          "ERROR_RUNNING", new String[] { cmd.toString() }));
    }

    return false;
  }

  /**
   * Only Windows creates anything; other platforms return true without touching the file system.
   */
  public static boolean createStartMenuShortcut(String shortcutName,
      String url, String oracleHome)
  {
    // Without a resolvable program group folder, false is returned and no file is written.
    if (onWindows)
    {

      // Get oracle home shortcut
      String oracleHomeShortcutLocation = getOracleHomeShortcutLocation(oracleHome);
      if ((oracleHomeShortcutLocation == null)
          || (oracleHomeShortcutLocation.length() == 0))
      {
        return false;
      }

      return createShortcutFile(oracleHomeShortcutLocation
          + File.separator + shortcutName, url, oracleHome);
    }

    // Non-Windows platforms treat the shortcut as not applicable and return true.
    return true;
  }

  public static boolean removeStartMenuShortcut(String shortcutName,
      String oracleHome)
  {
    // Mirrors createStartMenuShortcut; the .url suffix added here matches the one
    // createShortcutFile appends.
    if (onWindows)
    {
      // Get oracle home shortcut
      String oracleHomeShortcutLocation = getOracleHomeShortcutLocation(oracleHome);

      if ((oracleHomeShortcutLocation == null)
          || (oracleHomeShortcutLocation.length() == 0))
      {
        return false;
      }

      // Get the oracle shortcut file
      File shortcutFile = new File(getOracleHomeShortcutLocation(oracleHome)
          + File.separator + shortcutName + ".url");
      // The delete result is not checked, so a missing file still gives true.
      shortcutFile.delete();

    }

    return true;
  }

  /**
   * Writes an internet shortcut file at shortcutName plus ".url" with an [InternetShortcut]
   * section and a URL line. IconIndex and IconFile lines are added only when the home's icon file
   * exists. Returns false if any write fails.
   */
  public static boolean createShortcutFile(String shortcutName,
      String url, String oracleHome)
  {

    boolean success = true;

    // Create the shortcut file
    String fileName = shortcutName + ".url";
    String iconFileLoc = oracleHome + File.separator
        + IEMCAConstants.DBCONTROL_ICON_FILE;

    BufferedWriter bw = null;
    try
    {
      // FileWriter creates the file or replaces an existing one.
      bw = new BufferedWriter(new FileWriter(fileName));
      String line = "[InternetShortcut]";
      bw.write(line, 0, line.length());
      bw.newLine();

      line = "URL=" + url;
      bw.write(line, 0, line.length());
      bw.newLine();

      // The icon lines are written only when the icon file is a regular file, so the shortcut
      // still works without it.
      if ((new File(iconFileLoc)).isFile())
      {
        line = "IconIndex=0";
        bw.write(line, 0, line.length());
        bw.newLine();

        line = "IconFile=" + iconFileLoc;
        bw.write(line, 0, line.length());
        bw.newLine();
      }
    }
    catch (Exception ex)
    {
      m_logger
          .log(Level.CONFIG, "Failed to create shortcut file.");
      m_logger.log(Level.CONFIG, "Stack Trace: ", ex);
      success = false;
    }
    finally
    {
      try
      {
        // Any exception from closing, including when the writer was never opened, is ignored;
        // success keeps whatever the write step set.
        bw.close();
      }
      catch (Exception ex1)
      {
        // Do nothing
      }
    }

    return success;
  }

  /*
   * Reads a registry value on Windows; returns null on other platforms.
   */
  public static String getRegKeyValue(String key, String value)
  {
    // Only Windows reads the registry; every other platform gets null.
    if (onWindows)
    {
      OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();
      return osw.getRegistryEntry(key, value);
    }

    return null;
  }

  /**
   * Returns the home's Start menu folder as the Common Programs path from the Explorer Shell
   * Folders key, joined with the home's ORACLE_GROUP_NAME registry value. Programs folder P and
   * group G give P\G. Returns null if any lookup is missing and on every non-Windows platform.
   */
  public static String getOracleHomeShortcutLocation(String oracleHome)
  {

    if (onWindows)
    {
      OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();
      String oracleKey = osw.getOracleHomeKey(oracleHome);

      if ((oracleKey == null) || (oracleKey.length() == 0))
      {
        m_logger.log(Level.CONFIG, "Unable to get the oracle key");
        return null;
      }

      m_logger.log(Level.CONFIG, "oracleKey: " + oracleKey);

      // Now we need to get the Programs menu location
      String programMenuLocation = getRegKeyValue(
          "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders",
          "Common Programs");
      // Without the programs folder no path can be formed, so null is returned.
      if ((programMenuLocation == null)
          || (programMenuLocation.length() == 0))
      {
        m_logger
            .log(Level.CONFIG,
                "Unable to get the Program Menu location.");
        return null;
      }

      m_logger.log(Level.CONFIG, "programMenuLoc: "
          + programMenuLocation);

      // We need to get the ORACLE_GROUP_NAME
      String oracleGroupName = getRegKeyValue(oracleKey,
          "ORACLE_GROUP_NAME");
      // The group name is read from the home's own registry key found above.
      if ((oracleGroupName == null) || (oracleGroupName.length() == 0))
      {
        m_logger.log(Level.CONFIG,
            "Unable to get the oracle group name");
        return null;
      }

      m_logger.log(Level.CONFIG, "oracleGroupName: " + oracleGroupName);

      // Joined with the platform separator, which is a backslash on Windows.
      return programMenuLocation + File.separator + oracleGroupName;
    }

    return null;
  }

  /**
   * This method takes an array of commands, generates single string out of them
   * and then inserts the env variables into the command at the appropriate
   * location. The result is run through "CMD /C" on Windows and "/bin/sh -c"
   * elsewhere.
   * 
   * @param cmdArray
   *          An array of strings corresponding to each word of the command line
   * @param envp
   *          An array of strings corresponding to each env variable in the
   *          command line
   * @return Returns a string array of command that contains the env variables
   *         and the final command at the end.
   */
  public static String[] getCommandArray(String[] cmdArray, String[] envp)
  {

    // A null or empty command returns null instead of an array.
    if ((cmdArray == null) || (cmdArray.length == 0))
    {
      return null;
    }

    // The result always has three elements: the shell, its flag and one string holding the whole
    // command line.
    ArrayList cmdList = new ArrayList();

    // Add the start of command
    if (onWindows)
    {
      cmdList.add("CMD");
      cmdList.add("/C");
    }
    else
    {
      cmdList.add("/bin/sh");
      cmdList.add("-c");
    }

    // The environment settings and all words are concatenated into this one string with single
    // spaces.
    String args = "";

    // Generate the command
    if (onWindows)
    {
      // On Windows the whole line is wrapped in double quotes for CMD /C.
      args = args + '"';
    }

    // Add the environment variables to be set

    if ((envp != null) && (envp.length > 0))
    {
      for (int i = 0; i < envp.length; i++)
      {
        args = args + " ";
        if (onWindows)
        {
          // Each Windows entry becomes SET "K=V" &&. envp {"A=1"} with command {"x","y"} gives
          // CMD, /C, "\" SET \"A=1\" && x y\"".
          args = args + "SET \"" + envp[i] + "\" &&";
        }
        else
        {
          // On other platforms entries are plain shell assignments in front of the command:
          // {"A=1"} with {"x","y"} yields /bin/sh, -c, " A=1 x y".
          args = args + envp[i];
        }
      }
    }

    // Now add the command
    for (int i = 0; i < cmdArray.length; i++)
    {
      // Words are joined without quoting, so arguments containing spaces are split again by the
      // shell.
      args = args + " " + cmdArray[i];
    }

    if (onWindows)
    {
      args = args + '"';
    }

    // The single string becomes the last element after the shell flag.
    cmdList.add(args);

    m_logger.log(Level.CONFIG,
        "New Command line: " + cmdList.toString());

    String[] retArray = new String[cmdList.size()];
    cmdList.toArray(retArray);

    return retArray;
  }

  /*
   * Sorts an array of strings by the value before the equals sign and reconstructs
   * the key and value into a string and returns it.
   * 
   * @param envp an array of strings in key/value pairs in the format "key=value"
   * @returns an array of sorted keys paired with their values in the format "key=value"
   */
  static String[] getSortedEnvArray(String[] envp)
  {

    // A null array gives null, which executeCommand passes on so the child inherits the
    // environment.
    if (envp == null)
    {
      m_logger.log(Level.CONFIG, "Env array is null");
      return null;
    }

    ArrayList envList = new ArrayList();
    Properties envProp = new Properties();
    ArrayList keyList = new ArrayList();

    for (int i = 0; i < envp.length; i++)
    {
      // Null entries and entries without '=' are logged and dropped.
      if (envp[i] == null)
      {
        m_logger.log(Level.CONFIG, "Invalid env variable: "
            + envp[i]);
        continue;
      }

      int idx = envp[i].indexOf("=");

      if (idx == -1)
      {
        m_logger.log(Level.CONFIG, "Invalid env variable: "
            + envp[i]);
        continue;
      }

      // The split is at the first '='; "A=b=c" gives key A and value b=c, and "A=" gives an empty
      // value.
      String key = envp[i].substring(0, idx);
      String value = envp[i].substring(idx + 1, envp[i].length());

      value = (value == null) ? "" : value;

      // Properties keeps one value per key, but keyList records every occurrence. Duplicates
      // therefore repeat with the last value: {"A=1","A=2"} becomes {"A=2","A=2"}.
      envProp.setProperty(key, value);
      keyList.add(key);
    } // end for

    String[] keyArray = new String[keyList.size()];
    keyList.toArray(keyArray);

    // Windows sorts case-insensitively, others by plain String order where uppercase letters come
    // first; keys {"TZ","PATH","a"} sort to PATH, TZ, a elsewhere and to a, PATH, TZ on Windows.
    if (onWindows)
    {
      Arrays.sort(keyArray, String.CASE_INSENSITIVE_ORDER);
    }
    else
    {
      Arrays.sort(keyArray);
    }

    // Reconstruct the environment
    for (int i = 0; i < keyArray.length; i++)
    {
      envList.add(keyArray[i] + "="
          + envProp.getProperty(keyArray[i]));
    }

    m_logger.log(Level.CONFIG,
        "New Env List: " + envList.toString());

    String[] envArray = new String[envList.size()];
    envList.toArray(envArray);

    return envArray;

  }

  /**
   * Checks whether the IN_VIEW marker is set in the emca properties file of
   * the given Oracle home (ORACLE_HOME system property if none is given).
   * The result is cached per Oracle home.
   * 
   * @return true if the IN_VIEW marker is set.
   */
  public static boolean isInView(String oracleHome)
  {
    // Without a home argument or ORACLE_HOME property, false is returned and nothing is cached.
    if ((oracleHome == null) || (oracleHome.length() == 0))
    {
      oracleHome = System.getProperty("ORACLE_HOME");
      if ((oracleHome == null) || (oracleHome.length() == 0))
      {
        m_logger.log(Level.CONFIG, "OracleHome not set");
        return false;
      }
    }

    // A cached Boolean for this home is returned without reading the file again.
    if (s_inViewMap.containsKey(oracleHome))
    {
      Object cachedValue = s_inViewMap.get(oracleHome);
      if (cachedValue instanceof Boolean)
      {
        return ((Boolean) cachedValue).booleanValue();
      }
    }

    String emcaProps = oracleHome + File.separator
        + IEMCAConstants.EMCA_PROPS;
    // A missing file returns false without caching, so it is checked again on the next call.
    if (!((new File(emcaProps)).isFile()))
    {
      m_logger.log(Level.CONFIG,
          emcaProps + " file not present");
      return false;
    }

    Properties props = new Properties();
    try
    {
      props.load(new FileInputStream(emcaProps));
    }
    catch (IOException ioe)
    {
      m_logger.log(Level.CONFIG, "Unable to read file: " + emcaProps);
      return false;
    }

    String inView = props.getProperty("IN_VIEW");

    // Any non-empty IN_VIEW value counts as in view, including a value such as false; only an
    // absent or empty value gives false.
    boolean retVal = true;
    if ((inView != null) && (inView.length() != 0))
    {
      m_logger.log(Level.CONFIG, "Value of IN_VIEW in "
          + emcaProps + " is " + inView);
      retVal = true;
    }
    else
    {
      m_logger.log(Level.CONFIG,
          "IN_VIEW marker not instantiated in " + emcaProps);
      retVal = false;
    }

    // The result is cached under the resolved home string, so the same home given with a different
    // spelling is read again.
    s_inViewMap.put(oracleHome, new Boolean(retVal));
    return retVal;
  }

  /**
   * Returns PATH from the current environment. On Windows with a non-empty home, the home's JRE
   * server directory is put in front; home H and PATH P give H\<server dir>;P.
   */
  public static String getPath(String oracleHome)
  {
    String path = getEnvVar("PATH");
    // Other platforms, or an empty home, return the environment value unchanged.
    if (onWindows && (oracleHome != null) && (oracleHome.length() != 0))
    {
      path = oracleHome + File.separator
          + IEMCAConstants.JRE_SERVER_PATH + File.pathSeparator
          + path;
    }
    return path;
  }

  /**
   * Overlays KEY=value entries on a copy of the captured environment and returns the merged set as
   * KEY=value strings. Later entries win over earlier ones and over captured values; entries that
   * are null or have no '=' are skipped.
   */
  public static String[] getEnvArray(String[] newEnvVars)
  {

    String[] envArray = null;

    // Cloning keeps the cached environment unchanged when caller entries are added.
    Properties envProps = (Properties) (getEnvProps().clone());

    if (newEnvVars != null)
    {
      for (int cntr = 0; cntr < newEnvVars.length; cntr++)
      {
        if (newEnvVars[cntr] != null)
        {
          int idx = newEnvVars[cntr].indexOf("=");
          if (idx != -1)
          {
            String key = newEnvVars[cntr].substring(0, idx);
            String value = newEnvVars[cntr].substring(idx + 1,
                newEnvVars[cntr].length());

            // Windows keys are upper-cased, matching how getEnvProps stores them, so Path and PATH
            // replace each other rather than both being kept.
            if (onWindows)
            {
              key = key.toUpperCase();
            }

            envProps.setProperty(key, value);
          }
        }
      }
    }

    // Order follows the Properties enumeration, which is unspecified; executeCommand sorts the
    // result afterwards.
    envArray = new String[envProps.size()];

    Enumeration enumeration = envProps.propertyNames();

    int cntr = 0;
    while (enumeration.hasMoreElements())
    {
      String key = (String) enumeration.nextElement();
      String value = envProps.getProperty(key);
      String env = key + "=" + value;
      envArray[cntr++] = env;
    }

    return envArray;
  }

  public static Properties getEnvProps()
  {
    // Once assigned, the cache is returned on every later call, even if the earlier capture
    // produced no entries.
    if (s_envProps != null)
    {
      m_logger.log(Level.CONFIG, "Returning env array from cache");
      return s_envProps;
    }

    // The cache is assigned before the command runs, so a failed capture leaves an empty
    // Properties that is then reused.
    s_envProps = new Properties();
    String[] cmdArray = null;

    if (onWindows)
    {
      // The environment is captured by running SET through CMD on Windows and env elsewhere, then
      // parsing the output line by line.
      cmdArray = new String[] { "CMD", "/C", "SET" };
    }
    else
    {
      cmdArray = new String[] { "env" };
    }

    Runtime rt = null;
    Process proc = null;
    StreamPipeThread sptOut = null;
    StreamPipeThread sptErr = null;
    StringWriter subOutWriter = new StringWriter();
    StringWriter subErrWriter = new StringWriter();

    rt = Runtime.getRuntime();

    try
    {
      proc = rt.exec(cmdArray);
      if (proc != null)
      {
        // No input is sent to the command.
        proc.getOutputStream().close();

        // Output and error are drained on their own threads while waitFor blocks, as in
        // executeCommand.
        sptOut = new StreamPipeThread(new InputStreamReader(
            proc.getInputStream()), subOutWriter);
        sptOut.start();

        sptErr = new StreamPipeThread(new InputStreamReader(
            proc.getErrorStream()), subErrWriter);
        sptErr.start();

        // The exit value is ignored; whatever text was captured is parsed.
        proc.waitFor();

        try
        {
          sptOut.join();
          sptErr.join();
        }
        catch (InterruptedException ie)
        {

        }

        try
        {
          subOutWriter.close();
          subErrWriter.close();
        }
        catch (Exception ie)
        {

        }
      }
    }
    catch (IOException ioe)
    {
      // On an exec or wait failure the empty cached Properties is returned and stays cached.
      return s_envProps;
    }
    catch (InterruptedException ie)
    {
      return s_envProps;
    }
    finally
    {
      // The finally block destroys the process on every path, including the early returns from the
      // catch blocks.
      if (proc != null)
      {
        proc.destroy();
      }
    }

    // Each output line is split at its first '='; "FOO=a=b" gives key FOO and value a=b. Lines
    // without '=', such as continuation lines of multi-line values, are skipped.
    try
    {
      if (subOutWriter != null)
      {
        BufferedReader br = new BufferedReader(new StringReader(
            subOutWriter.toString()));
        String line = null;
        while ((line = br.readLine()) != null)
        {
          int idx = line.indexOf("=");
          if (idx != -1)
          {
            String key = line.substring(0, idx);
            String value = line.substring(idx + 1, line.length());

            // Windows keys are upper-cased so later lookups and overrides match regardless of
            // case.
            if (onWindows)
            {
              key = key.toUpperCase();
            }

            s_envProps.setProperty(key, value);
          }
        } // end while
      }
    }
    catch (IOException ioe)
    {
      m_logger.log(Level.CONFIG,
          "Error parsing o/p for env retreival.", ioe);
    }

    return s_envProps;
  }
}
