package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;

public class HAPFSCommands
{
  /*============================================================================
   * Data Members
   *===========================================================================*/
  private CompManager    m_compManager = null;
  private MessageHandler m_msgHandler  = null;
  private String         m_oracleHome  = null;
  private HAUserMode     m_haUserMode  = null;

  /*============================================================================
   * Constructor
   *==========================================================================*/
  public HAPFSCommands(StepContext stepContext)
  {
    // The step context must actually be a CompManager; otherwise the cast throws.
    m_compManager = (CompManager) stepContext;
    m_msgHandler = m_compManager.getMessageHandler();
    m_oracleHome = m_compManager.getCommonAttributes().getOracleHome();
    String dbName = m_compManager.getCommonAttributes().getDBName();
  }

  /*============================================================================
   * Object specific methods
   *==========================================================================*/
  /*
   * Set the User mode for executing the commands
   */

  public void setUserMode(String dbName)
  {
    String localSid = m_compManager.getCommonAttributes().getSID();
    // Every command method calls the user mode object, so this must run before any of them.
    m_haUserMode = new HAUserMode(m_oracleHome, localSid, m_msgHandler);
  }

  /*============================================================================
    setIPDetails()
   *==========================================================================*/
  public boolean setIPDetails()
  {
    Trace.out("Inside setIPDetails");
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    ClusterUtils cUtils = ClusterUtils.getInstance();
    String dbName = commAttr.getDBName();
    String gDbName = commAttr.getGDBName();
    String localNode = opsAttr.getLocalNodeName();
    String[] instances = opsAttr.getInstanceNames();
    String[] nodes = opsAttr.getNodeNames();
    String[] hostNames = null;
    String hostName = null;
    String ipName = null;
    String hostIndex = null;
    String nodeName = null;
    boolean status = true;
    HACompManager haCompMgr = null;
    PfsPack pfsPack[] = null;

    String envNames[] = { "PFS_HOST", "PFS_IP_HOST", "PFS_IP_SUBNET_HOST",
      "PFS_NET_IF_" };

    // Get the host Name which has to be used
    hostNames = new String[nodes.length];
    // Every node must resolve to a non-empty host name. The first failure stops the loop and the
    // method returns false before touching any pack.
    for (int i = 0; i < nodes.length; i++)
    {
      hostNames[i] = cUtils.getHostName(nodes[i]);
      if (hostNames[i] == null || (hostNames[i].length() == 0))
      {
        status = false;
        break;
      }
    }
    if (!status)
      return false;
    pfsPack = new PfsPack[instances.length];
    for (int i = 0; i < pfsPack.length; i++)
      pfsPack[i] = new PfsPack();

    // Only two packs, indexed A and B, are filled from the environment definitions.
    for (int i = 0; i < 2; i++)
    {
      if (i == 0)
        hostIndex = "A";
      else
        hostIndex = "B";
      pfsPack[i].setHostIndex(hostIndex);
      nodeName = null;
      hostName = null;
      ipName = null;
      String envName = null;
      String envValue = null;

      for (int j = 0; j < envNames.length; j++)
      {
        // The suffixed name, for example PFS_HOSTA, is the pack's own entry in the definitions file.
        envName = envNames[j] + hostIndex;
        Trace.out("envName  = " + envName);
        envValue = getPFSEnvValue(envName);
        if (envValue == null || (envValue.length() == 0))
        { // Error occurred
          Trace.out("Error getting value of env : " + envName);
          status = false;
          break;
        }
        Trace.out("envValue  = " + envValue);
        // Store the value in the pack field matching the environment variable
        switch (j)
        {
        case 0: // PFS_HOST
          hostName = envValue.trim();
          // The PFS_HOST value must match one of the resolved host names exactly, and that
          // position picks the instance and node. No match sets the status to false.
          int index = getHostIndex(hostName, hostNames);
          if (index == -1)
          {
            status = false;
            break;
          }
          nodeName = nodes[index];
          pfsPack[i].setInstanceName(instances[index]);
          pfsPack[i].setNodeName(nodes[index]);
          pfsPack[i].setHostName(hostName);
          break;
        case 1: // PFS_IP_HOST
          ipName = envValue.trim();
          pfsPack[i].setIPName(envValue);
          break;
        case 2: // PFS_IP_SUBNET_HOST
          pfsPack[i].setIPSubnet(envValue);
          break;
        case 3: // PFS_NET_IF_
          pfsPack[i].setIPInterfaceName(envValue);
          String intfId = null;
          // The interface lookup needs the node name from the PFS_HOST step, so the environment
          // names must be handled in the order they appear in envNames.
          if (nodeName.equals(localNode))
            intfId = getInterfaceIndex(ipName, nodeName, true);
          else
            intfId = getInterfaceIndex(ipName, nodeName, false);
          // parseInt throws if the lookup returned null or text that is not a number.
          pfsPack[i].setIPInterfaceIndex(Integer.parseInt(intfId));
          break;
        default:
          break;
        }
        if (!status)
          break;
      }
      // A failure in any environment value stops further packs from being filled, but the array is
      // still handed to the HA manager below.
      if (!status)
        break;
    }
    haCompMgr = m_compManager.getHACompManager();
    // The packs are stored even when status is false, so readers may see partly filled packs.
    haCompMgr.setPfsPack(pfsPack);
    return status;
  }

  /*
   * Get the host Index from the HostName and array of HostName.
   */
  private int getHostIndex(String host, String[] hosts)
  {
    // Returns the first exact, case-sensitive match, or -1 when there is none.
    int index = -1;
    // Returns the index of the string in the array of strings
    for (int i = 0; i < hosts.length; i++)
    {
      if (hosts[i].equals(host))
      {
        index = i;
        break;
      }
    }
    return index;

  }

  /*
   * Get the value for PFS environment variables from pfs/include file based on
   * the name.
   */
  private String getPFSEnvValue(String envName)
  {
    Trace.out("Getting the PFS value set for environment vars");
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String oracleBase = commAttr.getOracleBase();
    String oracleHome = commAttr.getOracleHome();
    String dbName = commAttr.getDBName();
    String envDBName = haCompMgr.getEnv("DB_NAME");
    String envOrclSvc = haCompMgr.getEnv("ORACLE_SERVICE");

    String fileSep = m_compManager.FILE_SEPARATOR;

    String pfsHome = null;
    String userDefFile = null;
    String envString = null;
    String envValue = null;

    // Set the userDef file
    // If the ORACLE_BASE is null, try configuring from the OHOME
    if (oracleBase != null && !oracleBase.equals(""))
    {
      pfsHome = oracleBase + fileSep + "admin" + fileSep + envDBName + fileSep
          + "pfs";
    }
    else
    {
      pfsHome = oracleHome + fileSep + "pfs" + fileSep + envDBName;
    }
    // The definitions file is include/PFS_<ORACLE_SERVICE>_User.def under the pfs directory.
    userDefFile = pfsHome + fileSep + "include/PFS_" + envOrclSvc + "_User.def";

    String SH = "/usr/bin/sh";
    String CMD = new String("grep " + shellQuote(envName) + " "
        + shellQuote(userDefFile));
    boolean userChanged = false;
    // The grep runs as the oracle user, and privileged mode is restored only if it was the
    // starting mode.
    if (m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomeOracleUser();
      userChanged = true;
    }
    envString = execProgNOutput(CMD);
    if (userChanged)
    {
      m_haUserMode.becomePrivilegedUser();
      userChanged = false;
    }
    Trace.out("envString = <" + envString + ">");
    if (envString != null && !envString.trim().equals(""))
    {
      // Take the value after '='
      envValue = envString.substring(envString.indexOf('=') + 1);
    }
    else
    {
      envValue = null;
    }
    return envValue;
  }

  /*
   * Get the interface Index of the IP address from the node name using the
   * command netstat -nr on the node.
   */

  private String getInterfaceIndex(String ipAddr, String node, boolean bLocal)
  {
    Trace.out("Get the interface Index used for IP address: " + ipAddr);
    String CMD = null;
    String interfaceName = null;
    String interfaceIndex = null;
    boolean userChanged = false;

    // Read-only lookups run as the oracle user. The privileged mode is restored afterwards
    // whatever the command printed.
    if (m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomeOracleUser();
      userChanged = true;
    }

    if (bLocal)
    {
      // The last column of netstat -rn is the interface name, taken from the route line that
      // mentions the IP address.
      CMD = new String("netstat -rn | grep " + shellQuote(ipAddr)
          + " | awk '{print $NF}'");
      interfaceName = execProgNOutput(CMD);
    }
    else
    {
      // Only the netstat part runs on the remote node. The grep and awk stages run locally on the
      // output that rsh returns.
      CMD = new String("rsh " + shellQuote(node) + " netstat -rn | grep "
          + shellQuote(ipAddr) + " | awk '{print $NF}'");
      String[] scriptLines = new String[1];
      scriptLines[0] = CMD;
      interfaceName = execScriptsWithOutput(scriptLines);
    }
    if (userChanged)
    {
      m_haUserMode.becomePrivilegedUser();
    }
    Trace.out("Output Value = " + interfaceName);
    if (interfaceName != null && !interfaceName.trim().equals(""))
    {
      // Get the interface index
      interfaceIndex = interfaceName.substring(interfaceName.indexOf(':') + 1);
    }
    else
    {
      interfaceIndex = null;
    }
    Trace.out("Interface Index = " + interfaceIndex);
    return interfaceIndex;
  }

  /*
   * Execute the pfsctl command to perform PFS functions like status, start,
   * stop
   */
  public void execPFSCommand(String cmd, String pfsOutFile)
  {
    Trace.out("Getting the status of PFS Packs");
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String oracleHome = commAttr.getOracleHome();
    String dbName = commAttr.getDBName();
    String oracleBase = haCompMgr.getEnv("ORACLE_BASE");
    String fileSep = m_compManager.FILE_SEPARATOR;
    String pfsCommand = oracleHome + fileSep + "pfs" + fileSep + "bin"
        + fileSep + "pfsctl";
    Trace.out("PFS Control command = " + pfsCommand);
    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);
    int i = 0;
    // The array holds exactly the ten lines written below. The empty strings keep the count fixed
    // when ORACLE_BASE is not set.
    String[] scriptLines = new String[10];
    if (oracleBase != null && !oracleBase.equals(""))
      scriptLines[i++] = "ORACLE_BASE=" + oracleBase;
    else
      scriptLines[i++] = "";
    scriptLines[i++] = "ORACLE_HOME=" + oracleHome;
    scriptLines[i++] = "ORACLE_SERVICE=" + haCompMgr.getEnv("ORACLE_SERVICE");
    scriptLines[i++] = "DB_NAME=" + haCompMgr.getEnv("DB_NAME");
    scriptLines[i++] = "";
    scriptLines[i++] = "";
    // The here-document feeds cmd and then exit to pfsctl on standard input. Only standard output
    // goes to the output file.
    scriptLines[i++] = pfsCommand + " > " + pfsOutFile + " << !";
    scriptLines[i++] = cmd;
    scriptLines[i++] = "exit";
    scriptLines[i++] = "!";

    boolean bUserChanged = false;

    // pfsctl runs as the privileged user. The oracle user is restored only if it was the mode on
    // entry.
    if (!m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = true;
    }
    execScripts(scriptLines);
    if (bUserChanged)
    {
      m_haUserMode.becomeOracleUser();
      bUserChanged = false;
    }
  }

  /*
   * Get the status of the PFS packs by passing the required environment
   * variables from cmanager
   */
  public boolean getPFSStatus()
  {
    Trace.out("Getting the status of PFS Packs");
    CommonAttributes commonAttr = m_compManager.getCommonAttributes();
    String oHome = commonAttr.getOracleHome();
    String dbName = commonAttr.getDBName();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String cmd = "status";
    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsStatus.out");
    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);
    // Run pfsctl status and check the state of every pack in its output;
    // the PFS status is stopped if any pack is not started
    execPFSCommand(cmd, pfsOutFile);
    // The status file is deleted right after it is checked, whatever the result.
    boolean status = checkPFSStatus(pfsOutFile);
    osUtils.deleteFile(pfsOutFile);
    return status;
  }

  /*
   * Check the status of the PFS commands by passing the required environment
   * variables from cmanager
   */
  private boolean checkPFSStatus(String file)
  {
    Trace.out("Checking the status of PFS Packs");
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String oracleHome = commAttr.getOracleHome();
    String dbName = commAttr.getDBName();
    String[] instances = opsAttr.getInstanceNames();
    String[] nodes = opsAttr.getNodeNames();
    ClusterUtils clustUtils = ClusterUtils.getInstance();
    String host = null;
    String service = null;
    String pfsPackName = null;
    boolean pfsPackStatus = false;
    PfsPack pfsPack = null;
    boolean status = true;

    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomeOracleUser();
      bUserChanged = true;
    }

    // Instances and nodes are read by the same index, so the two arrays must be parallel. A node
    // whose host name cannot be resolved is skipped and does not affect the result.
    for (int i = 0; i < instances.length; i++)
    {
      host = clustUtils.getHostName(nodes[i]);
      if (host != null)
      {
        service = haCompMgr.getEnv("ORACLE_SERVICE");
        // The pack name is PFS_<ORACLE_SERVICE>_<host>. A pack counts as started when a line
        // naming it also contains "started", compared without regard to case.
        pfsPackName = "PFS_" + service + "_" + host;
        pfsPack = haCompMgr.getPfsPack(instances[i]);
        Trace.out("PACK Name for host: " + host + " = " + pfsPackName);
        String CMD = new String("grep " + shellQuote(pfsPackName)
            + " " + shellQuote(file) + " | grep -i started");
        pfsPackStatus = execProgNStatus(CMD);
        if (pfsPackStatus)
        {
          pfsPack.setPackStatus(PfsPack.STARTED);
          status &= true;
        }
        else
        {
          pfsPack.setPackStatus(PfsPack.STOPPED);
          // Once any pack is stopped the result stays false, even if later packs are started.
          status &= false;
        }
      }
    }
    if (bUserChanged)
    {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = false;
    }
    return status;
  }

  /*
   * Start the PFS packs by passing environment variables from cmanager for all
   * the ops_targets
   */
  public boolean startPFSPacks()
  {
    Trace.out("Starting PFS Packs for the database");
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String pfsOutFile = null;
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String cmd = "pfsboot";
    pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsStart.out");
    // Execute the pfsboot command
    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);
    execPFSCommand(cmd, pfsOutFile);
    // parse the command line and check the status and set the pfshaltStatus to
    // false.
    boolean status = checkCmdStatus(pfsOutFile);
    if (status)
      haCompMgr.setPfsHaltStatus(false);
    osUtils.deleteFile(pfsOutFile);
    return status;
  }

  /*
   * Stop the PFS packs by passing environment variables from cmanager for all
   * the ops_targets
   */
  public boolean stopPFSPacks()
  {
    Trace.out("Stopping the PFS Packs for database");
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String pfsOutFile = null;
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String command = "pfshalt";
    pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsStop.out");

    // Execute the pfshalt command
    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);
    execPFSCommand(command, pfsOutFile);
    // parse the command line and check the status and set the pfshaltStatus to
    // true.
    boolean status = checkCmdStatus(pfsOutFile);
    if (status)
      haCompMgr.setPfsHaltStatus(true);
    osUtils.deleteFile(pfsOutFile);
    return status;
  }

  /*
   * Check the status of the PFS packs start/stop command
   */
  public boolean checkCmdStatus(String file)
  {
    Trace.out("Checking the status of PFS command execution");
    boolean pfsPackStatus = false;
    String cmdCheck = "command succeeded";
    // Parse through the Output file to determine the status of the command
    // execution.
    Trace.out("Checking the status of the command");
    // Success is decided only by the text "command succeeded" appearing somewhere in the pfsctl
    // output.
    String CMD = new String("grep \"" + cmdCheck + "\" " + file);
    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomeOracleUser();
      bUserChanged = true;
    }
    pfsPackStatus = execProgNStatus(CMD);
    if (bUserChanged)
    {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = false;
    }
    return pfsPackStatus;
  }

  /*
   * Create the PFS packs for all the ops targets of the database
   */
  public boolean createPFSPacks()
  {
    Trace.out("Creating PFS Packs for the database");
    HACompManager haCompMgr = m_compManager.getHACompManager();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String cmd = "createpacks";
    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsCreate.out");
    boolean status = false;

    // Execute the createpacks command
    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);
    status = execPackCommand(cmd, pfsOutFile);
    // The output file is deleted only on success, so a failed run leaves it behind.
    if (status)
    {
      haCompMgr.setPfsDeleteStatus(false);
      osUtils.deleteFile(pfsOutFile);
    }
    return status;
  }

  /*
   * Delete the PFS packs for all the ops targets of the database
   */
  public boolean deletePFSPacks()
  {
    Trace.out("Deleting the PFS Packs");
    boolean status = false;
    HACompManager haCompMgr = m_compManager.getHACompManager();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String cmd = "deletepacks";
    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsdelete.out");
    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);

    status = execPackCommand(cmd, pfsOutFile);
    // As with creation, a failed run keeps its output file.
    if (status)
    {
      haCompMgr.setPfsDeleteStatus(true);
      osUtils.deleteFile(pfsOutFile);
    }
    return status;
  }

  /*
   * Executing the Create/Delete pack commands
   */

  public boolean execPackCommand(String cmd, String pfsOutFile)
  {
    Trace.out("Executing the Create/Delete pack commands");
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String oracleHome = commAttr.getOracleHome();
    String dbName = commAttr.getDBName();
    String oracleBase;
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    oracleBase = haCompMgr.getEnv("ORACLE_BASE");
    String fileSep = m_compManager.FILE_SEPARATOR;
    String pfsPackCommand = oracleHome + fileSep + "pfs" + fileSep + "setup"
        + fileSep + cmd;
    Trace.out("PFS Control command = " + pfsPackCommand);

    Trace.out("PFS Packs Status Output file Name = " + pfsOutFile);
    int i = 0;
    // Sized for exactly the nine lines written below.
    String[] scriptLines = new String[9];
    if (oracleBase != null && !oracleBase.equals(""))
      scriptLines[i++] = "ORACLE_BASE=" + oracleBase;
    else
      scriptLines[i++] = "";
    scriptLines[i++] = "ORACLE_HOME=" + oracleHome;
    scriptLines[i++] = "ORACLE_SERVICE=" + haCompMgr.getEnv("ORACLE_SERVICE");
    scriptLines[i++] = "DB_NAME=" + haCompMgr.getEnv("DB_NAME");
    scriptLines[i++] = "";
    scriptLines[i++] = "";
    // 2>&1 sends error text into the same output file. The single "y" line answers the setup
    // script's prompt.
    scriptLines[i++] = pfsPackCommand + " > " + pfsOutFile + " 2>&1 << !";
    scriptLines[i++] = "y";
    scriptLines[i++] = "!";

    boolean bUserChanged = false;
    boolean bExecStatus = false;
    if (!m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = true;
    }

    // Success here is the exit status of the generated script, not a search of the output file.
    bExecStatus = execScriptsWithStatus(scriptLines);
    if (bUserChanged)
    {
      m_haUserMode.becomeOracleUser();
      bUserChanged = false;
    }
    return bExecStatus;

  }

  /*
   * Enable the IP name for the required instance to which it is attached.
   */
  public boolean enableIPAddr(String instance, String node, boolean bLocal)
  {
    String CMD = "";
    boolean isEnabled = false;
    Trace.out("Enabling IP Relocatable IP Addresses");
    CMD = getIPCommand(instance, true);
    isEnabled = execIPCommand(node, CMD, bLocal);
    return isEnabled;
  }

  /*
   * Disable the IP names for the instances
   */
  public boolean disableIPAddr(String instance, String node, boolean bLocal)
  {
    String CMD = "";
    boolean isDisabled = false;
    Trace.out("Disabling IP Relocatable IP Addresses");
    CMD = getIPCommand(instance, false);
    isDisabled = execIPCommand(node, CMD, bLocal);
    return isDisabled;
  }

  /*
   * Construct the enable IP Commands that have to be executed based on the
   * Operating system
   */
  public String getIPCommand(String instance, boolean enable)
  {
    Trace.out("Getting the command for enable/disable IP Addresses");
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String osName = System.getProperty("os.name");

    String ipInterface = null; // eg "hme0"
    String ipmask = null; // Only for HP-UX
    String CMD = null;
    int ipInterfaceIndex;

    PfsPack pfsPack = haCompMgr.getPfsPack(instance);
    String relocIPAddr = pfsPack.getIPName();
    ipInterface = pfsPack.getIPInterfaceName();
    ipInterfaceIndex = pfsPack.getIPInterfaceIndex();
    ipmask = relocIPAddr.substring(0, relocIPAddr.lastIndexOf(".")) + ".0";
    Trace.out("Relocatbale IP Address = " + relocIPAddr);
    Trace.out("Relocatbale IP Interface=" + ipInterface + ":"
        + ipInterfaceIndex);
    Trace.out("IP Interface Index = " + ipInterfaceIndex);
    Trace.out("IP subnet mask = " + ipmask);
    // Quoting happens after the trace output, so the traces show the raw values while the commands
    // get the quoted ones.
    ipInterface = shellQuote(ipInterface);
    relocIPAddr = shellQuote(relocIPAddr);
    ipmask = shellQuote(ipmask);

    if (osName.equals("Solaris") || osName.equals("SunOS"))
    {
      if (enable)
      {
        // The IP address will be brought online to the node
        CMD = "ifconfig " + ipInterface + " addif " + relocIPAddr + " up";
      }
      else
      {
        // The IP address will be brought offline from the node
        CMD = "ifconfig " + ipInterface + " removeif " + relocIPAddr;
      }
    }
    else if (osName.equals("HP-UX"))
    {
      if (enable)
      {
        // The IP address will be brought online to the node
        CMD = "cmmodnet -a " + "-i " + relocIPAddr + " " + ipmask;
      }
      else
      {
        // The IP address will be brought offline from the node
        CMD = "cmmodnet -r " + "-i " + relocIPAddr + " " + ipmask;
      }
    }
    else if (osName.equals("AIX"))
    {
      if (enable)
      {
        // The IP address will be brought online to the node
        CMD = "ifconfig " + ipInterface + " addif " + relocIPAddr + " up";
      }
      else
      {
        // The IP address will be brought offline from the node
        CMD = "ifconfig " + ipInterface + " removeif " + relocIPAddr;
      }
    }
    else
    {
      if (enable)
      {
        // The IP address will be brought online to the node
        CMD = "ifconfig " + ipInterface + " addif " + relocIPAddr + " up";
      }
      else
      {
        // The IP address will be brought offline from the node
        CMD = "ifconfig " + ipInterface + " removeif " + relocIPAddr;
      }
    }
    Trace.out("Command = " + CMD);
    return CMD;
  }

  /*
   * Check if the ipaddress is already plumbed with the IP name
   */
  public boolean isIPEnabled(String ipAddr, String nodeName, boolean bLocal)
  {
    Trace.out("Checking if IP Address is enabled");
    String RSH = "";
    // netstat -rn | grep IPAddr
    String CMD = new String("netstat -rn | grep " + shellQuote(ipAddr));

    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomeOracleUser();
      bUserChanged = true;
    }
    boolean bIPStatus = false;
    // A remote check runs through a generated script. Either way the result is the pipeline's exit
    // status, which is true only when grep matches a route line.
    if (!bLocal)
    {
      String[] scriptLines = new String[1];
      scriptLines[0] = "rsh " + shellQuote(nodeName) + " netstat -rn | grep "
          + shellQuote(ipAddr);
      bIPStatus = execScriptsWithStatus(scriptLines);
    }
    else
      bIPStatus = execProgNStatus(CMD);
    if (bUserChanged)
    {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = false;
    }
    return bIPStatus;
  }

  /*
   * Execute the command for IP address enable/disable command
   */
  public boolean execIPCommand(String node, String CMD, boolean bLocal)
  {
    Trace.out("Executing command for checking IP Addr status");
    String RSH = "";
    if (!bLocal)
      RSH = "rsh " + shellQuote(node) + " ";
    // For a remote node the whole command is quoted as one word so that rsh hands it intact to the
    // remote shell. A local command stays unquoted because execProgNStatus already runs it through
    // sh -c.
    String command = bLocal ? CMD : RSH + shellQuote(CMD);
    boolean bUserChanged = false;
    // Changing the interface address needs the privileged user. The caller's mode is put back
    // afterwards, so this call leaves the user mode as it found it.
    if (!m_haUserMode.isPrivilegedUser())
    {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = true;
    }
    boolean bIPExecStatus = execProgNStatus(command);

    if (bUserChanged)
    {
      m_haUserMode.becomeOracleUser();
      bUserChanged = false;
    }
    return bIPExecStatus;
  }

  /*
   * Wrapper method for executing the commands and getting the status of the
   * execution
   */
  public boolean execProgNStatus(String command)
  {
    Trace.out("Executing Command returning status of its execution");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String[] args = new String[3];
    boolean status = true;

    try
    {
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = command;
      Trace.out("Executing the cmmand:" + args[0] + " " + args[1] + " "
          + args[2]);
      // The command runs through /usr/bin/sh -c so that pipes and quoting in it work. Only an
      // IOException gives false without running the command.
      status = osUtils.execProgNReturnStatus(args, null);
      Trace.out("Exit Status = " + status);
    }
    catch (IOException e)
    {
      Trace.out("Failed to execute command : " + command);
      Trace.out(e);
      status = false;
    }
    return status;
  }

  /*
   * Wrapper method for executing the commands and getting the output of the
   * command execution
   */
  public String execProgNOutput(String command)
  {
    Trace.out("Executing Command returning output of its execution");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String[] args = new String[3];
    String execOutput = null;
    try
    {
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = command;
      Trace.out("Executing the cmmand:" + args[0] + " " + args[1] + " "
          + args[2]);
      // Returns null on an IOException, which callers treat the same as empty output.
      execOutput = osUtils.execProgNReturnOutput(args, null);
    }
    catch (IOException e)
    {
      Trace.out("Failed to execute command : " + command);
      Trace.out(e);
      execOutput = null;
    }
    return execOutput;
  }

  /*
   * Wrapper method for executing the script lines in a script file
   */
  public void execScripts(String[] scriptLines)
  {
    Trace.out("Executing a script file given as command");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    // Each call writes its lines to a new unique file under /tmp and deletes it after running. If
    // an IOException is thrown the file may remain.
    String scriptFile = osUtils.getUniqueFileName("/tmp/racgcaScript.sh");
    String[] args = new String[3];
    try
    {
      Trace.out("Writing the script lines to file:" + scriptFile);
      osUtils.writeCommandIntoFile(scriptFile, scriptLines);
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = scriptFile;
      Trace.out("Executing the commaond:" + args[0] + " " + args[1] + " "
          + args[2]);
      // Any exit status is ignored. Callers check the results through the output files instead.
      osUtils.execProg(args);
      Trace.out("Deleting the script file : " + scriptFile);
      osUtils.deleteFile(scriptFile);
    }
    catch (IOException e)
    {
      Trace.out("Faled to execute scriptFile: " + scriptFile);
      Trace.out(e);
    }
  }

  /*
   * Wrapper method for executing the script lines in a script file with the
   * status
   */
  public boolean execScriptsWithStatus(String[] scriptLines)
  {
    Trace.out("Executing a script file given as command");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String scriptFile = osUtils.getUniqueFileName("/tmp/racgcaScript.sh");
    String[] args = new String[3];
    boolean status;
    try
    {
      Trace.out("Writing the script lines to file:" + scriptFile);
      osUtils.writeCommandIntoFile(scriptFile, scriptLines);
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = scriptFile;
      Trace.out("Executing the commaond:" + args[0] + " " + args[1] + " "
          + args[2]);
      // The result is the script's exit status, so it reflects the last command in the script.
      status = osUtils.execProgNReturnStatus(args, null);
      Trace.out("Deleting the script file : " + scriptFile);
      osUtils.deleteFile(scriptFile);
    }
    catch (IOException e)
    {
      Trace.out("Faled to execute scriptFile: " + scriptFile);
      Trace.out(e);
      status = false;
    }
    return status;
  }

  /*
   * Wrapper method for executing the script lines in a script file with output
   * of the script file execution
   */
  public String execScriptsWithOutput(String[] scriptLines)
  {
    Trace.out("Executing a script file given as command");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String scriptFile = osUtils.getUniqueFileName("/tmp/racgcaScript.sh");
    String[] args = new String[3];
    String execOutput = null;
    try
    {
      Trace.out("Writing the script lines to file:" + scriptFile);
      osUtils.writeCommandIntoFile(scriptFile, scriptLines);
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = scriptFile;
      Trace.out("Executing the commaond:" + args[0] + " " + args[1] + " "
          + args[2]);
      execOutput = osUtils.execProgNReturnOutput(args, null);
      Trace.out("Deleting the script file : " + scriptFile);
      osUtils.deleteFile(scriptFile);
    }
    catch (IOException e)
    {
      Trace.out("Faled to execute scriptFile: " + scriptFile);
      Trace.out(e);
      execOutput = null;
    }
    return execOutput;
  }

  /*
   * Quote a value as a single word for the shell
   */
  private static String shellQuote(String value)
  {
    // Wraps the value in single quotes and turns each embedded quote into '\'' so the shell sees
    // one word, for example it's becomes 'it'\''s'. A null value becomes the quoted word null.
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

}
