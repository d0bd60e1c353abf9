package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAVirtualIP;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepProgressor;

public abstract class CompManager extends StepContext  {
  protected CmdLineArgs m_cmdArgs;
  private String m_newOracleHome;
  private Database m_database;
  private String[] m_upgradeTime;
  private MigSystemResource m_migSysResource;
  private MigSettings m_migSettings = null;
  public static final String FILE_SEPARATOR = System.getProperty("file.separator");
  private boolean m_disableArchiveLogMode = false;
  private boolean m_bLockNewUsers = false;
  private ResourceBundle m_msgBundle;
  private ResourceBundle m_strBundle;
  private String m_logDir;
  private String m_databaseBaseDir;
  /**
   * Names of init parameters whose values are directories that setUpForOperation creates.
   */
  private Vector m_createDirParams = new Vector(5);
  String TDStyle = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">" + EOF;
  String TDStyleEnd = "</FONT></TD>" + EOF;
  String THStyle = "<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\" ><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
  String THStyleEnd = "</FONT></TH>" + EOF;
  String tableNoBd = "<table BORDER=\"0\" WIDTH=\"100%\" NOSAVE>" + EOF;
  String tableBdEnd = "</table>" + EOF;
   private String getVIPSummary()
   {
      String title2Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#cccc99\" SIZE=\"2\">";
      String title2HdEnd = "</FONT>";
      String title2Data = "<FONT FACE=\"ARIAL\" COLOR=\"#f7f7e7\" SIZE=\"2\">";
      String title2DataEnd = "</FONT>";
      String title3Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"3\">";
      String title3HdEnd = "</FONT>";
      StringBuffer sbuf = new StringBuffer();
      CommonAttributes commonAttr = getCommonAttributes();
      CommonOPSAttributes opsAttr = null;
      HAVirtualIP haVIP = getHAVirtualIP();
      // Without common or OPS attributes there is no VIP section, and an empty string is returned.
      if (commonAttr == null)
      {
         return "";
      }
      // Get the ops attributes 
      opsAttr = commonAttr.getOPSAttributes();
      if (opsAttr == null)
      {
         return "";
      }
      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
      String gdbName = commonAttr.getGDBName();
      // The cluster alias block is written only when the cluster supports aliases; the per-node
      // table is written only when nodes were given for VIP input.
      if (getClusterUtils().isClusterAliasSupported())
        {
           Trace.out("Printing IP/Netmask set for database cluster alias");
           sbuf.append("<p>");
           sbuf.append(title3Hd);
           sbuf.append("<b>");
           sbuf.append(m_strBundle.getString("VIRTUAL_IP_FOR_DBCLUA") + ":" );
           sbuf.append("</b>");
           sbuf.append(title3HdEnd);
           sbuf.append("<br>");
           sbuf.append(title2Hd);
           sbuf.append("<b>");
           sbuf.append(m_strBundle.getString("IP_ADDRESS") + "  : ");
           sbuf.append("</b>");
           sbuf.append (title2HdEnd );
           String ipAddress;
           String ipNetmask;
           try
           {
              ipAddress = cdbUtils.getVipName(gdbName);
              ipNetmask = cdbUtils.getIPNetmask(ipAddress);
           }
           catch(VirtualIPException e)
           {
              Trace.out("Error getting virtual ip address used" );
              Trace.out("Setting IP/Netmask for database cluster alias");
              ipAddress = haVIP.getIPAddress(gdbName);
              ipNetmask = haVIP.getIPNetmask(ipAddress);
              // Building the summary has a side effect: when the VIP for the cluster alias cannot
              // be read, the address and netmask come from the HA VIP data and are stored back
              // through setVipName.
              cdbUtils.setVipName(gdbName, ipAddress, ipNetmask);
           }
           sbuf.append(ipAddress );
           sbuf.append("<br>");
           sbuf.append(title2Hd);
           sbuf.append("<b>" );
           sbuf.append(m_strBundle.getString("IP_NETMASK") + ": ");
           sbuf.append("</b>");
           sbuf.append(title2HdEnd);
           sbuf.append(ipNetmask  );
           sbuf.append( "<br>");
           sbuf.append("</p>");
        }
      String[] haNodeNames = opsAttr.getNodesForVipInput();

      if (haNodeNames != null && haNodeNames.length > 0)
      {
         sbuf.append("<p>");
         sbuf.append(title3Hd);
         sbuf.append( "<b>");
         sbuf.append( m_strBundle.getString("VIRTUAL_IP_FOR_DBCLUA") + ":");
         sbuf.append("</b>" );
         sbuf.append(title3HdEnd);
         sbuf.append("<br><br>");
         sbuf.append(tableNoBd);
         sbuf.append( "<tr>\n" );
         sbuf.append( THStyle );

         sbuf.append(m_strBundle.getString("NODE_NAME"));
         sbuf.append(THStyleEnd);

         sbuf.append(THStyle);
         sbuf.append( m_strBundle.getString("IP_ADDRESS") );
         sbuf.append(THStyleEnd);

         sbuf.append(THStyle) ;
         sbuf.append( m_strBundle.getString("IP_NETMASK"));
         sbuf.append(THStyleEnd );
         sbuf.append("</tr>\n");

         for (int i =0; i< haNodeNames.length;i++)
         {
            sbuf.append( TDStyle) ;
            sbuf.append( haNodeNames[i] );
            sbuf.append( TDStyleEnd );

            sbuf.append( TDStyle);
            String ipAddress;
            String ipNetmask;
            try
            {
               ipAddress = cdbUtils.getVipName(haNodeNames[i]);
               ipNetmask = cdbUtils.getIPNetmask(ipAddress);
            }
            catch(VirtualIPException e)
            {
               Trace.out("Error getting virtual ip address used" );
               Trace.out("Setting IP/Netmask for node:" + haNodeNames[i]);
               ipAddress = haVIP.getIPAddress(haNodeNames[i]);
               ipNetmask = haVIP.getIPNetmask(ipAddress);
               // As with the cluster alias, a node whose VIP cannot be read gets its address and
               // netmask from the HA VIP data, and they are written back for that node.
               cdbUtils.setVipName(haNodeNames[i], ipAddress, ipNetmask);
            }
            sbuf.append(ipAddress);
            sbuf.append(TDStyleEnd ) ;
            sbuf.append(TDStyle );
            sbuf.append(ipNetmask );
            sbuf.append( TDStyleEnd );
            sbuf.append("</tr>");
         }
         sbuf.append(tableBdEnd );
         sbuf.append("</p>");
      }

      return sbuf.toString();
   }

  public boolean validate()
  {
     // The disk space checks run only when the DETAILED_SCRIPT_LOG system property is set;
     // otherwise only the system resource check applies.
     if (System.getProperty("DETAILED_SCRIPT_LOG") != null)
     {
        OsUtils osUtil = OsUtilsBase.getOsUtils();
        long freeDiskSpace = 0;
        try {
           freeDiskSpace = osUtil.getFreeDiskSpaceInKB(getLoggingFolder(),true);
           // The reading is in KB, and integer division gives whole MB; for example 72000 KB
           // becomes 70 MB.
           freeDiskSpace = freeDiskSpace / 1024; //convert to MB
           //check if we have space for the detailed script logging folder
          if (getLoggingFolder() != null)
          {
            // A free space reading of 0 is taken as unknown and skips both space checks rather
            // than failing them.
            if (freeDiskSpace < 70 && freeDiskSpace != 0)
            {
               Trace.out( "User does not have 70MB of free disk space for log files");
               getMessageHandler().showMessage(m_msgBundle.getString( "INSUFFICEINT_SPACE_FOR_LOGFILES" ),  2);
               return false;
            }
            // The logging folder needs 70 MB, and this becomes the cumulative figure compared
            // below.
            setCumulativeSpaceRequired(70);
          }
           // now calculate total disk space and check
           if (freeDiskSpace <  getCumulativeSpaceRequired() && freeDiskSpace != 0)
           {
              String[] msgs = new String[2];
              msgs[0] = new Long(freeDiskSpace).toString();
              msgs[1] = new Long(getCumulativeSpaceRequired()).toString();
              String errorMessg = MessageFormat.format(m_msgBundle.getString("INSUFFICEINT_SPACE_FOR_UPGRADE"), msgs);
              Trace.out("freeDiskSpace(MB):=" + freeDiskSpace + " is less than the cumulativeSpaceRequired(MB):="+msgs[1]);
              // Any answer other than 3 continues, and this returns true at once, so the system
              // resource check below is not reached on this path.
              int result = getMessageHandler().showMessage(errorMessg, 2, 2, 3);
              if (result != 3)
              {
                return true;
              }
              return false;
           }
        }
        catch (Exception e)
        {
          Trace.out(e);
          getMessageHandler().showMessage( e.getMessage(),  2);
          return false;
        }
     }
    try {
      String errMessg = null;
      if (m_migSysResource == null ||
        (errMessg = m_migSysResource.validate(this)) == null ||
        getMessageHandler().showMessage( errMessg,  2, 2, 3) != 3)
        return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      getMessageHandler().showMessage( e.getMessage(),  2);
    }
    return false;
  }
 /**
   * Perform any actions needed before performing the upgrade or migration
   */
  protected final boolean setUpForOperation()
  {
    Trace.out("setUpForOperation: ");

    String[] destParams = new String[] {"background_dump_dest",
      "core_dump_dest",
      "user_dump_dest",
      "db_recovery_file_dest"};

    //Set up dirs
    Vector dirList = new Vector();
    // The logging folder is always the first entry.
    String path = getLoggingFolder();
    Trace.out("path:=" + path);
    dirList.addElement(path);

    for(int i=0;i<destParams.length;i++)
      m_createDirParams.addElement(destParams[i]);

    //do not create any dirs from init param values for ASM
    InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
    // Outside mode 1 the list is cleared, so only the logging, Data Pump dump and HA dump folders
    // are candidates.
    if (!isModeSet(1))
    {
      Trace.out("do not create any dirs from init param values for ASM");
      m_createDirParams.removeAllElements();
    }

    for (int i=0;i<m_createDirParams.size();i++)
    {
      String paramName  = (String)m_createDirParams.elementAt(i);
      String paramValue = null;
      Trace.out("param =" + paramName);
      // First check the update parameters
      Enumeration updateParams = m_database.getUpdateParameters();
      while(updateParams.hasMoreElements())
      {
        UpdateParameter updateParam = (UpdateParameter)updateParams.nextElement();
        String updateName = updateParam.getName();
        if (updateName.equalsIgnoreCase(paramName))
        {
          paramValue = updateParam.getValue();
          Trace.out("update param value =" + paramValue);
          break;
        }
      }

      // Don't check list of deleted parameters !

      // Check list of added parameters
      Enumeration addedParams = m_database.getAddedParameters();
      while(addedParams.hasMoreElements())
      {
        UpdateParameter addedParam = (UpdateParameter)addedParams.nextElement();
        String addParamName = addedParam.getName();
        if (addParamName.equalsIgnoreCase(paramName))
        {
          paramValue = addedParam.getValue();
          Trace.out("add param value =" + paramValue);
          break;
        }
      }
      // If not found, check the init param file
      if (paramValue == null && initParamFile != null)
      {
        Trace.out("W::paramValue:=" + paramValue);
        paramValue = initParamFile.getValue(paramName);
        Trace.out("W::paramValue:=" + paramValue);
        // A value containing "archive" is reduced to its destination path before the '?'
        // substitution.
        if (paramValue != null && paramValue.indexOf("archive") != -1)
        {
          paramValue = InitParamAttributes.getArchDestinationFromParam(paramValue);
          Trace.out("W::paramValue:=" + paramValue);
        }
        int index = -1;
        // Only the text after the first '?' is kept and appended to the new Oracle home; for
        // example "?/rdbms/log" with home "/u01/db" gives "/u01/db/rdbms/log".
        if (paramValue != null && (index = paramValue.indexOf("?")) != -1)
        {
          Trace.out("W::index:=" + index);
          String subString = paramValue.substring(index + 1);
          Trace.out("W::subString:=" + subString);
          paramValue = getNewOracleHome() + subString;
        }
        else
        {
           Trace.out("W::*** no ? found in param");
        }
        Trace.out("W:: init value =" + paramValue);
      }

      // If value returned convert to a standard path
      if (paramValue != null)
      {
        File dir = new File(paramValue);
        // Converting to a File path puts equal paths in the same form, so the contains check below
        // does not queue one directory twice.
        path = dir.getPath();
        //if dir list does not already contain the path add it
        if (!dirList.contains(path))
        {
          Trace.out("create dir for param =" + paramName + " dir=" + path);
          dirList.addElement(path);
        }
      }
    }

    //Add the dp dump folder
    path = getCommonAttributes().getDPDumpFolder();
    Trace.out("dpDumpFolder = " + path);
    if (!dirList.contains(path))
    {
      dirList.addElement(path);
    }

    //If RAC database add the hdump dir
    boolean isOPS = getCommonAttributes().isOPS();
    Trace.out("isOPS = " + isOPS);
    if (isOPS)
    {
      Trace.out("To create a dump directory (hdump) for HA");
      path = getCommonAttributes().getHADumpFolder();
      Trace.out("haDumpFolder = " + path);
      //if dir list does not already contain the path add it
      if (!dirList.contains(path ))
      {
        dirList.addElement(path);
      }
    }

    //check for any dirs that are on ASM
    Vector tmpDirs = new Vector();
    for (int i=0;i<dirList.size();i++)
    {
      String dirToCreate  = (String)dirList.elementAt(i);
      if (CompManager.isFileOnASM(dirToCreate))
      {
        Trace.out("do not create any dirs from init param values for ASM:"+dirToCreate);
      }
      else
      {
        tmpDirs.addElement(dirToCreate);
      }
    }

    dirList = tmpDirs;

    //Create the dirs
    for (int i=0;i<dirList.size();i++)
    {
      String dirToCreate  = (String)dirList.elementAt(i);
      File dir = new File(dirToCreate);
      Trace.out("isDierctory dir=" + dir);
      if (!dir.isDirectory())
      {
        Trace.out("Create dir=" + dir);
        // The first failure stops setup, and folders already created are left in place.
        if (!dir.mkdirs())
        {
          String[] values = new String[1];
          values[0] = dir.getPath();
          getMessageHandler().showMessage( MessageFormat.format( m_msgBundle.getString("DIR_CREATE_ERROR"), values));
          return false;
        }
        // set permission
        if (OsUtilsBase.isWindows() && !isOPS)
        {
          OsUtils osUtils = OsUtilsBase.getOsUtils();
          osUtils.setAdminPermissions((String)dirList.elementAt(i));
        }
      }
    }

    if(isOPS)
    {
      Trace.out("Create dir on remote nodes");
      String dirName = null;
      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

      //Node names and remote node names come from the OPS attributes
      CommonAttributes commonAttr = getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      String[] nodeNames = opsAttr.getNodeNames();

      String[] remoteNodeNames = null;
      remoteNodeNames = opsAttr.getRemoteNodeNames();

      // With no remote nodes the array is empty, so the loop below does nothing.
      if ((remoteNodeNames == null) || (remoteNodeNames.length == 0))
      {
        remoteNodeNames = new String[0];
      }
    
      Trace.out("remoteNodeNames.length = " + remoteNodeNames.length);
     
      for (int i=0;i<dirList.size();i++)
      {
        dirName = (String)dirList.elementAt(i);
        //If dir is shared don't bother creating on remote node.
        if (!ClusterUtils.isShared(dirName, nodeNames))
        {
          for (int j=0;j<remoteNodeNames.length;j++)
          {
            Trace.out("Create dir=" + dirName + " on node " + remoteNodeNames[j]);

            try
            {
              osUtilsOPS.createDirectory(remoteNodeNames[j], dirName);
            }
            catch(ClusterException e)
            {
              Trace.out(e.getMessage());
              getMessageHandler().showMessage(e.getMessage());
              return false;
            }
          }
        }
      }
    }

    //Create the summary file
    Trace.out("Creating Summary log file");
    try
    {
     // try  to create summary log file
     try
      {
        LogFileMgr logFileMgr = LogFileMgr.getLogFileMgr();
        logFileMgr.initSummaryFile(getLoggingFolder()
          + FILE_SEPARATOR + "UpgradeResults.html", false);
        // Output the current status to summary.html
        logFileMgr.writeToSummary(getSummaryText(0));
      }
      catch(IOException e)
      {
       // let the user decide whether to cancel the operation
        String[] msgs = new String[1];
        msgs[0] = LogFileMgr.getLogFileMgr().getSummaryFile();
        int  ret = getMessageHandler().showMessage(e.getMessage() + "\n\n" +
          MessageFormat.format(m_msgBundle.getString("CANNOT_CREATE_SUMMARY_LOG"), msgs),
          1, 3, 5);
        // Only answer 5 cancels; any other answer goes on without a summary file.
        if(ret == 5)
          return false;
      }

    }
    catch(Exception e)
    {
      e.printStackTrace();
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage());
      return false;
    }

    Trace.out("Everything OK in setUpForOperation");
    return true;
  }


  public final boolean executeSteps(StepProgressor progressor)
  {
    String[] msgs = new String[5];
    String operationMessg = null;
    String operationName = null;
    // Mode 1 describes a database migration and other modes an ASM migration; both fill the same
    // five slots: name, source version, source home, current version, new home.
    if (isModeSet(1))
    {
      msgs[0] = getCommonAttributes().getDBName();
      msgs[1] = getDatabase().getDBVersion();
      msgs[2] = getCommonAttributes().getOracleHome();
      msgs[3] = getCurrentOracleVersion();
      msgs[4] = getNewOracleHome();
      operationName = m_msgBundle.getString("MIGRATION_OPERATION_NAME");
      operationMessg = MessageFormat.format(m_msgBundle.getString("MIGRATION_OPERATION_MESSAGE"), msgs);
    }
    else
    {
      ASMInstance asmInstance = ASMInstance.getInstance(this);
      msgs[0] = asmInstance.getDBUniqueName();
      msgs[1] = asmInstance.getASMVersion();
      msgs[2] = asmInstance.getASMSourceOracleHome();
      msgs[3] = getCurrentOracleVersion();
      msgs[4] = getNewOracleHome();
      operationName = m_msgBundle.getString("ASM_MIGRATION_OPERATION_NAME");
      operationMessg = MessageFormat.format(m_msgBundle.getString("ASM_MIGRATION_OPERATION_MESSAGE"), msgs);
    }
    progressor.setOperationMessage(operationMessg);
    progressor.setOperationName(operationName);
    return runMode(progressor, true);
  }

  public void cleanup()
  {
    if (m_database != null)
      m_database.cleanUp();
  }

  public String getNewOracleHome()
  {
    return m_newOracleHome;
  }

  public MigSystemResource getMigSystemResource()
  {
    return m_migSysResource;
  }

  public String[] getUpgradeTime()
  {
    return m_upgradeTime;
  }

  public MigSettings getMigSettings()
  {
    // Built on the first call from the two flags as they are at that time; later calls return the
    // same object.
    if (m_migSettings == null)
      m_migSettings = new MigSettings(m_disableArchiveLogMode, m_bLockNewUsers);
    return m_migSettings;
  }

  public String getScriptName()
  {
    return null;
  }

  public String[] getCustomScripts()
  {
    return m_cmdArgs.m_scripts;
  }

  public String getLoggingFolder()
  {
    return m_logDir;
  }

  public String getDatabaseBaseDir()
  {
    return m_databaseBaseDir;
  }

  public String getDefaultBackupDir()
  {
    String bkupLocation = null;
    // if user provided backup location use that....else get the default
    if ( m_cmdArgs.m_backupLocation != null && !m_cmdArgs.m_backupLocation.trim().equals(""))
    {
      bkupLocation = m_cmdArgs.m_backupLocation;
    }
    else
    {
      // Generate default backuplocation based on ORACLE_BASE
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      // The default is <Oracle base of the new home>/admin/<database name>/backup.
      String baseDir = osUtils.getOracleBase( getNewOracleHome() ) + FILE_SEPARATOR + "admin" +
                        FILE_SEPARATOR + getDatabase().getDBName() ;
      bkupLocation = baseDir + FILE_SEPARATOR + "backup";
    }
    return bkupLocation;
  }

  private static String createUniqueDirs(String dir)
  {
    Trace.out("create createUniqueDirs logging folder=" + dir);
    if (dir == null)
      return dir;
    File logDirFile = new File(dir);
    //if the folder exists then switch to a unique folder name
    if (logDirFile.isDirectory())
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      dir = osUtils.getUniqueFileName(dir);
      Trace.out("create createUniqueDirs logging folder=" + dir);
      logDirFile = new File(dir);
    }
    // create the folder
    if (!logDirFile.isDirectory())
    {
      // Returns null on failure, as it does for a null input, so callers must handle null.
      if (!logDirFile.mkdirs())
      {
        Trace.out("create FAILED for folder=" + dir);
        return null;
      }
    }
    Trace.out("create SUCCESS for folder=" + dir);
    return dir;
  }

}
