package oracle.sysman.assistants.util.deconfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.FatalException;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class CheckConfig implements DBConstantsInterface
{
  private static boolean SILENT = false;

  public static ResourceBundle msgBundle = ResourceBundle
      .getBundle("oracle.sysman.assistants.util.deconfig.DeconfigMessage");

  static public boolean isASMOnHome(String oh)
  {
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    //  check for special ASM instance
    if (OsUtilsBase.isUnix())
    {
      String sids[] = osUtils.enumerateASMSIDs();
      for (int i = 0; i < sids.length; i++)
      {
        String oracleHome = osUtils.getOracleHome(sids[i]);
        // SIDs beginning with "+" are ASM instances. A match requires both that prefix and the
        // same home.
        if (oracleHome != null && oracleHome.equals(oh) && sids[i].startsWith("+"))
        {
          return true;
        }
      }
    }

    //  check for clusterable ASM instance
    try
    {
      String[] asmNodes = ASM.getNodes(new Version());
      if (asmNodes != null && asmNodes.length > 0)
      {
        String localNode = null;
        String localSid = null;
        String asmHome = null;

        try
        {
          localNode = ClusterUtils.getInstance().getLocalNode();
        }
        catch (ClusterException e)
        {
          e.printStackTrace();
        }

        Version ver = new Version();

        for (int i = 0; i < asmNodes.length; i++)
        {
          String[] insts;

          try
          {
            insts = ASM.getInstances(asmNodes[i], ver);

            if (insts != null && insts.length > 0)
            {
              // The local node's first instance becomes the local ASM SID. Without a local node
              // name, no SID is chosen and the cluster check fails.
              if (localNode != null && localNode.equals(asmNodes[i]))
                localSid = insts[0];
            }
          }
          catch (ASMConfigurationException e)
          {
          }
        }

        if (localNode != null && localSid != null)
        {
          try
          {
            asmHome = ASM.getOracleHome(localNode, localSid, ver);
          }
          catch (Exception e)
          {
          }

          // A null asmHome compares unequal, so a failed home lookup yields false.
          if (oh.equals(asmHome))
            return true;
        }

      }
    }
    catch (ASMConfigurationException e)
    {
    }

    return false;
  }

  static public ArrayList discoverDbsOnSystem(String oh)
  {
    ArrayList ret = new ArrayList();

    // discover non cluster dbs
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    //  todo: should we exclude all sids including ASM???
    if (OsUtilsBase.isUnix())
    {
      String sids[] = osUtils.enumerateSIDs();
      for (int i = 0; i < sids.length; i++)
      {
        String oracleHome = osUtils.getOracleHome(sids[i]);

        // ASM SIDs (prefix "+") are excluded from the database list.
        if (oracleHome != null && oracleHome.equals(oh) && (!sids[i].startsWith("+")))
        {
          ret.add(sids[i]);
        }
      }
    }

    // discover rac dbs
    String[] clustDbs = null;
    ClusterUtils cUtils = ClusterUtils.getInstance();

    try
    {
      clustDbs = cUtils.getDatabases();
      if (clustDbs != null)
      {
        for (int i = 0; i < clustDbs.length; i++)
        {
          ClusterDatabaseUtils cdbUtls = CheckConfig.getClusterDatabaseUtils(clustDbs[i]);
          if (cdbUtls != null)
          {
            String dboh = null;
            try
            {
              dboh = cdbUtls.getOracleHome();
            }
            catch (ConfigurationException ce)
            {
              //  ignore, database doesn't have a config of this kind
            }
            if (dboh != null && dboh.equals(oh))
            {
              // A cluster database also found as a local SID is added only once.
              if ((!ret.contains(clustDbs[i])))
              {
                ret.add(clustDbs[i]);
              }
            }
          }
        }
      }
    }
    catch (ClusterException e)
    {
    }

    return ret;
  }

  static public CommonDBInfo discoverCommonDBInfo(String oh, String dbn)
  {
    CommonDBInfo inf = new CommonDBInfo();
    inf.setDbName(dbn);
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    inf.setOracleHome(oh);
    // ORACLE_BASE falls back to the home itself when none is configured.
    inf.setOracleBase(osUtils.getOracleBase(oh));

    if (StringUtil.isEmpty(inf.getOracleBase()))
      inf.setOracleBase(oh);

    ArrayList hostNames = new ArrayList();
    ArrayList instNames = new ArrayList();
    ClusterDatabaseUtils cdbUtils = getClusterDatabaseUtils(dbn);

    if (cdbUtils != null)
    {
      String[] nodes = null;
      String[] insts = null;

      try
      {
        nodes = cdbUtils.getNodes();
        insts = cdbUtils.getInstances();
      }
      catch (ConfigurationException ce)
      {
        //  should never occure as the the database must have configuration
      }

      if (nodes != null && insts != null)
      {
        // Instances are paired with nodes by index, so getInstances is expected to be at least as
        // long as getNodes.
        for (int i = 0; i < nodes.length; i++)
        {
          hostNames.add(nodes[i]);
          instNames.add(insts[i]);
        }
      }

      try
      {
        inf.setLocalHost(cdbUtils.getLocalNodeName());
        // The local SID is the instance registered for the local node name.
        inf.setLocalSid(cdbUtils.getInstance(cdbUtils.getLocalNodeName()));
      }
      catch (ConfigurationException ce)
      {
        //  fall back to the first configured node and instance
          inf.setLocalHost(nodes[0]);
          inf.setLocalSid(insts[0]);
      }
    }

    // set hostnames by trimming the whole hostname
    inf.setHostNames(CheckConfig.trimHostNames(hostNames));
    inf.setInstNames(instNames);

    String logDir = oh + FILE_SEPARATOR + "cfgtoollogs" + FILE_SEPARATOR + "dbua"
        + FILE_SEPARATOR + dbn;
    if (new File(logDir).isDirectory())
    {
    // A per-database log directory under cfgtoollogs/dbua marks the database as upgraded, which is
    // mode "n". Without that directory the database is treated as created here, which is mode "y".
    inf.setMode("n");
    }
    else
    {
      inf.setMode("y");
    }
    

    return inf;
  }

  /**
   * This method discovers and returns the UpgradeDBInfo
   *  
   * @param <code>dbComInf </code> is the instace of the Common Info for this DB
   * @return - An instance of UpgradeDBInfo gathered
   */
  static public UpgradeDBInfo discoverUpgradeDBInfo(CommonDBInfo dbComInf)
  {
    UpgradeDBInfo inf = new UpgradeDBInfo();

    // getting the location of old oracle home
    DeconfigClusterDatabaseUtils dcfgUtil = getDeconfigClusterDatabaseUtils(null, dbComInf
        .getDbName());
    ClusterDatabaseUtils dbUtil = dcfgUtil.getClusterDatabaseUtils();
    if (dbUtil != null)
    {
      // The old home and version are taken from the cluster configuration only for databases not
      // registered in 10.2 format. For 10.2 both are left unset.
      if (!"10.2".equals(dcfgUtil.getVer()))
      {
        try
        {
          inf.oldOracleHome = dbUtil.getOracleHome();
        }
        catch (ConfigurationException ce)
        {
          //  should never occure as the the database must have configuration
        }
        inf.oldDbVersion = dcfgUtil.getVer();
      }
    }

    //searching backup file generated in 10g scenario
    String restoreScript = dbComInf.getOracleBase() + FILE_SEPARATOR + "admin" + FILE_SEPARATOR
        + dbComInf.getDbName() + FILE_SEPARATOR + "backup" + FILE_SEPARATOR + dbComInf.getDbName()
        + "_restore.";
    if (OsUtilsBase.isWindows())
    {
      restoreScript = restoreScript + "bat";
    }
    else
    {
      restoreScript = restoreScript + "sh";
    }
    if (new File(restoreScript).exists())
    {
      inf.backupLoc = restoreScript;
    }
    else
    {
      // "None" marks that no restore script exists. confirmUpgradeDBInfo accepts the same word
      // without a file check.
      inf.backupLoc = "None";
    }

    //discovering SYSAUX Datafile location in 9i scenario
    SQLEngine sqlEngine = getSqlEngine(dbComInf.getOracleHome(), dbComInf.getLocalSid());
    if (sqlEngine != null)
    {
      String[] systemDatafileLocn = null;
      File fileName;
      try
      {
        sqlEngine.connect("", "", "SYSDBA");
        boolean startUpDB = true;
        startUpDB = startUpDBifDown(sqlEngine);
        if (startUpDB)
        {
          systemDatafileLocn = sqlEngine
              .executeQuery("select file_name from dba_data_files where tablespace_name='SYSTEM';");
        }
        if (sqlEngine != null)
          sqlEngine.done();
      }
      catch (Exception e)
      {
        //ignore
      }
      if (systemDatafileLocn != null && systemDatafileLocn.length > 0
          && systemDatafileLocn[0] != null && !systemDatafileLocn[0].equals(""))
      {
        fileName = new File(systemDatafileLocn[0]);
        // The SYSAUX file is assumed to sit next to the first SYSTEM datafile. For example,
        // "/u01/oradata/DB1/system01.dbf" gives "/u01/oradata/DB1/sysaux01.dbf". The path is kept
        // only if that file exists.
        inf.sysauxDbfLoc = fileName.getParent() + FILE_SEPARATOR + "sysaux01.dbf";
        if (!new File(inf.sysauxDbfLoc).exists())
        {
          inf.sysauxDbfLoc = null;
        }
      }
    }

    return inf;
  }

  static public ArrayList discoverAllConfig(Properties params, String oh) throws FatalException,
      IOException
  {
    ArrayList checkSummary = new ArrayList();

    // this array stand for the list of databases to deconfig
    ArrayList dbCommInfoList = new ArrayList();

    // this array contains the creation dbInfo, which is null if the corresponding
    // index in the dbCommInfoList is an upgrade mode database
    ArrayList dbCreateList = new ArrayList();

    // this array contains the upgrade dbInfo, which is null if the corresponding
    // index in dbCommInfoList is a new database to delete
    ArrayList dbUpgradeList = new ArrayList();

    CommonDBInfo commonAsmInf = null;
    CreationASMInfo asmInf = null;
    UpgradeASMInfo uAsmInf = null;

    String propFileName = System.getProperty("PROP_FILE_USED");
    if (CheckConfig.SILENT)
    {
      // in silent mode these should be in the properties

      if (propFileName == null)
        propFileName = params.getProperty("PROP_FILE_USED");

      Trace.out("Param Name PROP_FILE_USED : Param file name " + propFileName);

      if (StringUtil.isEmpty(propFileName))
      {
        // Silent mode needs a property file name, taken from the system property or from params.
        throw new FatalException(msgBundle.getString("MSG_SILENT_NO_PROPERTIES"));
      }
    }

    //  todo: should we check for global ASM????????????
    boolean isASM = CheckConfig.isASMOnHome(oh);
    ArrayList dbsUsingASM = null;

    //  discover dbs
    ArrayList dbs = CheckConfig.discoverDbsOnSystem(oh);

    //  confirm dbs
    if (!CheckConfig.SILENT)
    {
      dbs = CheckConfig.confirmDBs(oh, params, dbs);
    }
    else
    {
      String dbName = params.getProperty("DB_UNIQUE_NAME_LIST");

      if (!StringUtil.isEmpty(dbName))
      {
        dbs = StringUtil.convertToList(params.getProperty("DB_UNIQUE_NAME_LIST"));
        Trace.out("User specified database names. Parameter file should contain all the necessary values");
      }
      else
      {
        if (dbs != null && dbs.size() > 0)
        {
          // In silent mode, discovered databases without an explicit DB_UNIQUE_NAME_LIST are
          // fatal. This avoids acting on databases the file does not name.
          String message = MessageFormat.format(msgBundle.getString("MSG_SILENT_DBNAME_DELTA"),
              new String[]
              { propFileName });
          Trace.out(message);
          throw new FatalException(message);
        }
      }
    }

    String asmNodes = null;
    String userAsmNodes = params.getProperty("ASM_NODE_LIST");
    String asmNodesDef = null;

    commonAsmInf = CheckConfig.discoverCommonASMInfo(oh, params);

    if (StringUtil.isEmpty(userAsmNodes))
    {
      asmNodesDef = StringUtil.listToString(commonAsmInf.getHostNames());
    }
    else
    {
      asmNodesDef = userAsmNodes;
    }

    Trace.out("Is ASM detected in this home " + isASM);
    if (!SILENT)
    {
      String strMsg = MessageFormat.format(msgBundle.getString("MSG_ASM_YES_NO"), new String[]
      { "y|n" });
      String ret = CLIUtils.askFromUser(strMsg, isASM ? "y" : "n");
      isASM = "y".equalsIgnoreCase(ret);

      if (isASM)
      {
        //  ASM existance 
        CheckConfig.emptyLine();
        System.out.println(msgBundle.getString("MSG_ASM_PROMPT"));

        //  ASM nodes
        asmNodes = CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_HOSTS"), asmNodesDef, true,
            null);
      }
    }
    else
    {
      //  SILENT MODE
      if (!StringUtil.isEmpty(userAsmNodes))
      {
        String asmMode;
        asmNodes = userAsmNodes;
        asmMode = params.getProperty("ASM_CREATION_MODE");

        if (StringUtil.isEmpty(asmMode))
        {

          // A silent run that names ASM hosts must also state ASM_CREATION_MODE.
          throw new FatalException(MessageFormat.format(msgBundle
              .getString("MSG_SILENT_ASM_MODE_NOT_SPECIFIED"), new String[]
          { propFileName }));
        }
      }
      else
      {
        //  user didn't specify asm hosts, so use discovered ones, by default
        asmNodes = asmNodesDef;
      }
    }

    // A single "." typed as the node list means no ASM. An empty list also disables ASM, whatever
    // the earlier yes/no answer was.
    isASM = !StringUtil.isEmpty(asmNodes) && !".".equals(asmNodes);
    commonAsmInf.setHostNames(trimHostNames(StringUtil.convertToList(asmNodes)));

    Trace.out("ASM after confirmation " + isASM);

    if (isASM)
    {
      //  we have hosts

      Trace.out("ASM Nodes " + StringUtil.listToString(commonAsmInf.getHostNames()));

      //  bring infos from discovered
      uAsmInf = CheckConfig.discoverUpgradeASMInfo(oh, commonAsmInf);
      asmInf = CheckConfig.discoverCreationASMInfo(oh, commonAsmInf);

      dbsUsingASM = getDBsUsingASM(commonAsmInf);

      // ASM cannot be handled while databases in other homes still use it, so the run stops.
      if (dbsUsingASM != null && dbsUsingASM.size() > 0)
      {
        String message = MessageFormat.format(msgBundle.getString("MSG_DBS_USING_ASM"),
            new String[]
            { StringUtil.listToString(dbsUsingASM) });
        Trace.out(message);
        throw new FatalException(message);
      }
    }
    else
    {
      // ASM_NODE_LIST is cleared so later steps see no ASM.
      params.setProperty("ASM_NODE_LIST", "");
    }

    params.setProperty("ASM_IN_HOME", isASM ? "y" : "n");

    if (isASM)
    {
      //  if asm is present on OH
      CheckConfig.resolveASMDetails(params, commonAsmInf, asmInf, uAsmInf);

      if (!CheckConfig.SILENT)
      {
        commonAsmInf = CheckConfig.confirmCommonASMDetails(params, commonAsmInf);

        if (commonAsmInf != null && commonAsmInf.isUpgradeMode())
        {
          uAsmInf = CheckConfig.confirmUpgradeASMDetails(params, commonAsmInf, uAsmInf);
        }
        else
        {
          asmInf = CheckConfig.confirmCreationASMDetails(params, commonAsmInf, asmInf);
        }
      }

      CheckConfig.setAsmDumpDestination(params, commonAsmInf, asmInf);
    }

    //  for each database config
    if (dbs != null && dbs.size() > 0)
    {
      //  log the discovered and the user specified database names
      CheckConfig.resolveDBs(oh, params, dbs);

      for (int i = 0; i < dbs.size(); i++)
      {
        String dbn;
        String dbMode;
        CommonDBInfo dInf;

        dbn = (String) dbs.get(i);

        if (CheckConfig.SILENT)
        {
          dbMode = params.getProperty("CREATION_MODE." + dbn);

          // Each database in a silent run needs its own CREATION_MODE.<db> entry.
          if (StringUtil.isEmpty(dbMode))
          {
            throw new FatalException(MessageFormat.format(msgBundle
                .getString("MSG_SILENT_DB_MODE_NOT_SPECIFIED"), new String[]
            { propFileName }));
          }
        }

        // discover common part       
        dInf = CheckConfig.discoverCommonDBInfo(oh, dbn);
        // The database is started if down, so later discovery queries can run against it.
        SQLEngine sqlEngine = getSqlEngine(dInf.getOracleHome(), dInf.getLocalSid());
        startUpDBifDown(sqlEngine);
        if (sqlEngine != null)
          sqlEngine.done();

        if (dInf.isUpgradeMode())
        {
          // discover upgrade info
          UpgradeDBInfo uInfo = CheckConfig.discoverUpgradeDBInfo(dInf);

          //resolving the discovered upgrade information
          CheckConfig.resolveDBDetails(params, dInf, null, uInfo);
          dbUpgradeList.add(uInfo);
          // dbCommInfoList, dbCreateList and dbUpgradeList stay index-aligned. Exactly one of the
          // create and upgrade entries at each index is non-null, and later loops read all three
          // lists with the same index.
          dbCreateList.add(null);
        }
        else
        {
          //  discover create db 
          CreationDBInfo cInfo = CheckConfig.discoverCreationDBInfo(dInf);

          //resolving the discovered deletion information
          CheckConfig.resolveDBDetails(params, dInf, cInfo, null);
          dbCreateList.add(cInfo);
          // A null is added here to keep the three lists the same length.
          dbUpgradeList.add(null);
        }
        dbCommInfoList.add(dInf);

      }
    }
    else
    {
      params.setProperty("DB_UNIQUE_NAME_LIST", "");
    }

    if (dbCommInfoList != null && dbCommInfoList.size() > 0)
    {
      for (int i = 0; i < dbCommInfoList.size(); i++)
      {
        CommonDBInfo dInf = (CommonDBInfo) dbCommInfoList.get(i);
        String dbn = dInf.getDbName();

        CheckConfig.emptyLine();
        System.out.println(MessageFormat.format(msgBundle.getString("MSG_DB_PROMPT"),
            new String[]
            { dbn }));
        CheckConfig.emptyLine();

        if (!SILENT)
          CheckConfig.confirmCommonDBInfo(dInf);

        // The mode may have changed during confirmation, so the matching info can be null at this
        // index and is discovered on demand.
        if (dInf.getMode().equals("n"))
        {
          //  upgrade mode
          UpgradeDBInfo uInfo = (UpgradeDBInfo) dbUpgradeList.get(i);

          if (uInfo == null)
          {
            // discover upgrade info
            uInfo = CheckConfig.discoverUpgradeDBInfo(dInf);
          }

          CheckConfig.resolveDBDetails(params, dInf, null, uInfo);

          if (!SILENT)
            confirmUpgradeDBInfo(dInf, uInfo);

          // The entry is written back at the same index so the lists stay aligned for
          // convertToProperties.
          dbUpgradeList.set(i, uInfo);
        }
        else
        {
          //  creation mode
          CreationDBInfo cInfo = (CreationDBInfo) dbCreateList.get(i);

          if (cInfo == null)
          {
            cInfo = CheckConfig.discoverCreationDBInfo(dInf);
          }

          if (!SILENT)
            CheckConfig.confirmCreationDBInfo(dInf, cInfo, commonAsmInf, isASM);
          else
          {
            if (isASM)
            {
              cInfo.asmHome = oh;

              if (commonAsmInf != null)
                cInfo.asmLocalSid = commonAsmInf.getLocalSid();
            }
          }

          // The entry is written back at the same index. The upgrade list may still hold a stale
          // non-null entry if the user switched the mode. The summary loops filter on
          // isUpgradeMode for that reason.
          dbCreateList.set(i, cInfo);
        }

      }
    }

    Properties p;

    p = CheckConfig.convertToProperties(dbCommInfoList, dbCreateList, dbUpgradeList, isASM,
        commonAsmInf, asmInf, uAsmInf);

    // Discovered and confirmed values overwrite any same-named input properties.
    params.putAll(p);

    if (isASM)
    {
      if (commonAsmInf != null && commonAsmInf.isUpgradeMode())
      {
        checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_ASM_UPGRADE"),
            new String[]
            { uAsmInf.oldOracleHome }));
      }
      else
      {
        checkSummary.add(msgBundle.getString("MSG_ASM_CREATE"));
      }
    }

    if (dbCreateList != null)
    {
      if (dbCreateList.size() > 0)
      {
        ArrayList dbList = new ArrayList();

        for (int i = 0; i < dbCreateList.size(); i++)
        {
          CommonDBInfo cinf = (CommonDBInfo) dbCommInfoList.get(i);
          CreationDBInfo crinf = (CreationDBInfo) dbCreateList.get(i);

          // The bitwise AND of two 0/1 values is non-zero only when both cinf and crinf are
          // non-null.
          if (((cinf != null ? 1 : 0) & (crinf != null ? 1 : 0)) != 0)
          {
            if (!cinf.isUpgradeMode())
            {
              dbList.add(cinf.getDbName());
            }
          }
        }

        if (dbList.size() > 0)
        {
          checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_CREATE"),
              new String[]
              { StringUtil.listToString(dbList) }));
        }

        for (int i = 0; i < dbCreateList.size(); i++)
        {
          CommonDBInfo cinf = (CommonDBInfo) dbCommInfoList.get(i);
          CreationDBInfo crinf = (CreationDBInfo) dbCreateList.get(i);

          if (((cinf != null ? 1 : 0) & (crinf != null ? 1 : 0)) != 0)
          {
            if (!cinf.isUpgradeMode())
            {
              checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_CREATE_DETAILS1"),
                  new String[]
                  { cinf.getDbName() }));

              checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_CREATE_DETAILS2"),
                  new String[]
                  { crinf.storageType }));
            }
          }
        }
      }
    }

    if (dbUpgradeList != null)
    {
      if (dbUpgradeList.size() > 0)
      {
        ArrayList dbList = new ArrayList();

        for (int i = 0; i < dbUpgradeList.size(); i++)
        {
          CommonDBInfo cinf = (CommonDBInfo) dbCommInfoList.get(i);
          UpgradeDBInfo uinf = (UpgradeDBInfo) dbUpgradeList.get(i);

          if (cinf != null && uinf != null)
          {
            if (cinf.isUpgradeMode())
            {
              dbList.add(cinf.getDbName());
            }
          }
        }

        if (dbList.size() > 0)
        {
          checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_UPGRADE"),
              new String[]
              { StringUtil.listToString(dbList) }));
        }

        for (int i = 0; i < dbUpgradeList.size(); i++)
        {
          CommonDBInfo cinf = (CommonDBInfo) dbCommInfoList.get(i);
          UpgradeDBInfo uinf = (UpgradeDBInfo) dbUpgradeList.get(i);

          if (cinf != null && uinf != null)
          {
            if (cinf.isUpgradeMode())
            {
              checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_UPGRADE_DETAILS1"),
                  new String[]
                  { cinf.getDbName() }));

              checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_UPGRADE_DETAILS2"),
                  new String[]
                  { uinf.oldOracleHome }));

              checkSummary.add(MessageFormat.format(msgBundle.getString("MSG_DB_UPGRADE_DETAILS3"),
                  new String[]
                  { uinf.oldDbVersion }));
            }
          }
        }
      }
    }

    return checkSummary;
  }

  public static void setAsmDumpDestination(Properties params, CommonDBInfo commonAsmInf,
      CreationASMInfo asmInf)
  {
    ArrayList list = null;

    if (asmInf == null)
    {
      asmInf = new CreationASMInfo();
    }

    if (asmInf.getConfigDirs() != null)
    {
      list = asmInf.getConfigDirs();
    }
    else
    {
      list = new ArrayList();
    }

    // An unnamed ASM instance defaults to "+ASM" for its admin directory.
    if (StringUtil.isEmpty(commonAsmInf.getDbName()))
    {
      commonAsmInf.setDbName("+ASM");
    }

    // For example, "<base>/admin/+ASM" is added to the discovered config dirs.
    list.add(commonAsmInf.getOracleBase() + OsUtils.FILE_SEPARATOR + "admin"
        + OsUtils.FILE_SEPARATOR + commonAsmInf.getDbName());

    String asmConfigDir = params.getProperty("ASM_CONFIG_DIRS");
    // A user-supplied ASM_CONFIG_DIRS replaces the discovered list completely, including the admin
    // directory added above.
    if (!StringUtil.isEmpty(asmConfigDir))
    {
      asmInf.setConfigDirs(StringUtil.convertToList(asmConfigDir));
    }
    else
    {
      asmInf.setConfigDirs(list);
    }

  }

  static public ArrayList getDBsUsingASM(CommonDBInfo commonAsmInf)
  {
    SQLEngine sqlEngine = getSqlEngine(commonAsmInf.getOracleHome(), commonAsmInf.getLocalSid());
    String[] dbs = null;

    if (sqlEngine != null)
    {
      try
      {
        sqlEngine.connect("", "", "SYSDBA");
        boolean startUpDB = true;
        startUpDB = startUpDBifDown(sqlEngine);
        if (startUpDB)
        {
          dbs = sqlEngine.executeQuery("select distinct db_name from v$asm_client");
        }
        if (sqlEngine != null)
          sqlEngine.done();
      }
      catch (Exception e)
      {
        //  ignore
      }
    }

    // Null means no ASM client databases, or that the query could not run.
    if (dbs == null || (dbs != null && dbs.length == 0))
      return null;

    ArrayList dbNameList = new ArrayList();
    StringUtil.addStringArrayToList(dbNameList, dbs);

    ArrayList sidList = new ArrayList();

    // discover dbs
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    //  todo: should we exclude all sids including ASM???
    if (OsUtilsBase.isUnix())
    {
      String sids[] = osUtils.enumerateSIDs();
      for (int i = 0; i < sids.length; i++)
      {
        String oracleHome = osUtils.getOracleHome(sids[i]);

        // Only databases running from other homes are reported. ASM in this home cannot be removed
        // while they use it.
        if (oracleHome != null && (!oracleHome.equals(commonAsmInf.getOracleHome())))
        {
          if (dbNameList.contains(sids[i]))
          {
            if ((!sidList.contains(sids[i])))
            {
              sidList.add(sids[i]);
            }
          }
        }
      }
    }

    String[] clustDbs = null;
    ClusterUtils cUtils = ClusterUtils.getInstance();

    try
    {
      clustDbs = cUtils.getDatabases();
      if (clustDbs != null)
      {
        for (int i = 0; i < clustDbs.length; i++)
        {
          ClusterDatabaseUtils cdbUtls = CheckConfig.getClusterDatabaseUtils(clustDbs[i]);
          if (cdbUtls != null)
          {
            String dboh = null;
            try
            {
              dboh = cdbUtls.getOracleHome();
            }
            catch (ConfigurationException ce)
            {
              //  ignore, database doesn't have a config of this kind
            }
            if (dboh != null && (!dboh.equals(commonAsmInf.getOracleHome())))
            {
              // Cluster databases are added only if they are ASM clients and not already listed.
              if (dbNameList.contains(clustDbs[i]) && !sidList.contains(clustDbs[i]))
              {
                sidList.add(clustDbs[i]);
              }
            }
          }
        }
      }
    }
    catch (ClusterException e)
    {
    }

    return sidList;
  }

  private static void addPropsForUpgradeDB(Properties p, CommonDBInfo cInf, UpgradeDBInfo uInf)
  {
    //  common part
    String dbName = cInf.getDbName();
    p.setProperty("CREATION_MODE." + dbName, cInf.getMode());
    p.setProperty("ORACLE_BASE." + dbName, cInf.getOracleBase());
    p.setProperty("LOCAL_SID." + dbName, cInf.getLocalSid());
    p.setProperty("NODE_LIST." + dbName, StringUtil.listToString(cInf.getHostNames()));
    p.setProperty("SID_LIST." + dbName, StringUtil.listToString(cInf.getInstNames()));

    //  upgrade part
    p.setProperty("DBUA.OLD_OH." + dbName, uInf.oldOracleHome);

    p.setProperty("DBUA.OLD_DB_VERSION." + dbName, uInf.oldDbVersion);

    p.setProperty("DBUA.BACKUP_LOC." + dbName, uInf.backupLoc);

    // These paths are built with "/" rather than FILE_SEPARATOR, for example
    // "<base>/admin/db1/dpdump".
    uInf.dpdumpLoc = cInf.getOracleBase()+"/admin/"+dbName+"/dpdump";

    p.setProperty("DBUA.DPDUMP_LOC." + dbName, uInf.dpdumpLoc);

    uInf.hdumpLoc = cInf.getOracleBase()+"/admin/"+dbName+"/hdump";

    p.setProperty("DBUA.HDUMP_LOC." + dbName, uInf.hdumpLoc);
    // The SYSAUX location property is written only for 9.x upgrades.
    if (uInf.isVersion9() && uInf.sysauxDbfLoc != null)
    {
      p.setProperty("DBUA.SYSAUX_DATAFILE_LOC." + dbName, uInf.sysauxDbfLoc);
    }

  }

  private static void addPropsForUpgradeASM(Properties p, CommonDBInfo cInf, UpgradeASMInfo uInf)
  {
    //  common part
    p.setProperty("ASM_CREATION_MODE", "n");
    p.setProperty("ASM_NODE_LIST", StringUtil.listToString(cInf.getHostNames()));
    p.setProperty("ASM_SID_LIST", StringUtil.listToString(cInf.getInstNames()));
    if (cInf.getLocalSid() != null)
      p.setProperty("ASM_LOCAL_SID", cInf.getLocalSid());

    //  upgrade part
    p.setProperty("DBUA.ASM_OLD_OH", uInf.oldOracleHome);

    if (uInf.spfile != null)
      p.setProperty("ASM_SPFILE_LOC", uInf.spfile);
    if (uInf.localListeners != null)
      p.setProperty("DBUA.OLD_LOCAL_LISTENER_LIST", StringUtil
          .listToString(uInf.localListeners));
    if (uInf.remoteListener != null)
      p.setProperty("DBUA.OLD_REMOTE_LISTENER", uInf.remoteListener);
  }

  public static Properties convertToProperties(ArrayList dbCommInfoList, ArrayList dbCreateInfoList,
      ArrayList dbUpgradeInfoList, boolean isASM, CommonDBInfo commonAsmInfo,
      CreationASMInfo asmInfo, UpgradeASMInfo uAsmInfo)
  {
    Properties p = new Properties();
    String dbNames = null;

    if (dbCommInfoList != null)
    {
      for (int i = 0; i < dbCommInfoList.size(); i++)
      {
        CommonDBInfo di = (CommonDBInfo) dbCommInfoList.get(i);

        if (di.isUpgradeMode())
        {
          UpgradeDBInfo ui = (UpgradeDBInfo) dbUpgradeInfoList.get(i);
          CheckConfig.addPropsForUpgradeDB(p, di, ui);
        }
        else
        {
          CreationDBInfo ci = (CreationDBInfo) dbCreateInfoList.get(i);
          CheckConfig.addPropsForCreatedDB(p, di, ci);
        }

        if (dbNames == null)
        {
          dbNames = di.getDbName();
        }
        else
        {
          // Names are joined with commas in list order, for example "db1,db2".
          dbNames = dbNames + "," + di.getDbName();
        }
      }
    }

    if (isASM)
    {
      if (commonAsmInfo.isUpgradeMode())
      {
        // Upgrade or creation ASM properties are chosen by the final common ASM mode.
        CheckConfig.addPropsForUpgradeASM(p, commonAsmInfo, uAsmInfo);
      }
      else
      {
        CheckConfig.addPropsForCreatedASM(p, commonAsmInfo, asmInfo);
      }
      // ASM_IN_HOME is written again here so that it matches the final isASM.
      p.setProperty("ASM_IN_HOME", "y");
    }
    else
    {
      p.setProperty("ASM_IN_HOME", "n");
    }

    // An empty list is written as "" so the key always exists.
    if (dbNames != null)
      p.setProperty("DB_UNIQUE_NAME_LIST", dbNames);
    else
      p.setProperty("DB_UNIQUE_NAME_LIST", "");

    return p;
  }

  public static boolean isBinaryOK(String oracleHome)
  {
    final String fileName = "sqlplus";
    String sqlPlus = oracleHome + OsUtils.FILE_SEPARATOR + "bin" + OsUtils.FILE_SEPARATOR
        + fileName;

    if (OsUtilsBase.isWindows())
      sqlPlus += ".exe";

    boolean ret = true;

    File f = null;

    try
    {
      f = new File(sqlPlus);
      // The binary counts as present only if it is a regular file with non-zero length.
      ret = f.exists() && f.isFile() && f.length() > 0;
    }
    catch (Exception e)
    {
      ret = false;
    }

    return ret;
  }

  public static ArrayList getDisplayWarnings(Properties op)
  {
    ArrayList warnings = new ArrayList();
    
    warnings.add("Empty Display Warnings Assistants");
    
    return warnings;
  }
  
  public static ArrayList checkConfig(Properties op) throws FatalException
  {
    ArrayList checkSummary = null;

    System.out.println(msgBundle.getString("MSG_DB_CHECK_START"));
    CheckConfig.emptyLine();

    String traceDir;
    // This fixed path is used only when no temporary log file can be created in LOGDIR or the temp
    // directory.
    String traceFile = "/tmp/assistantsdc_check.log";

    traceDir = op.getProperty("LOGDIR", System.getProperty("java.io.tmpdir"));

    try
    {
      File fLog = File.createTempFile("assistantsdc_check", ".log", new File(traceDir));
      traceFile = fLog.getAbsolutePath();
    }
    catch (IOException ioe)
    {
      // ignore it use default log file
    }

    Trace.enableLogging(traceFile);
    Trace.traceEnabled(true);
    Trace.enableDebugTracing();

    System.out.println(MessageFormat.format(msgBundle.getString("MSG_LOG_LOCATION"), new String[]
    { traceFile }));
    CheckConfig.emptyLine();

    try
    {
      String oh;

      oh = op.getProperty("ORACLE_HOME");

      String dcHome;
      dcHome = System.getProperty("DC_HOME");

      Trace.out("DC home value " + dcHome);

      String installLibLoc;
      installLibLoc = System.getProperty("oracle.installer.library_loc");

      if (installLibLoc != null)
        Trace.out("Property value oracle.installer.library_loc " + installLibLoc);

      String local;
      local = op.getProperty("local");

      if ("true".equalsIgnoreCase(local))
      {
        System.out.println(msgBundle.getString("MSG_CHECK_LOCAL_OPTION"));
      }

      // SILENT is static, so it stays set for later calls in the same process until the next
      // checkConfig.
      CheckConfig.SILENT = "true".equalsIgnoreCase(op.getProperty("silent"));

      if (CheckConfig.SILENT)
      {
        Trace.out(msgBundle.getString("MSG_CHECK_SILENT_OPTION"));
      }

      // Without ORACLE_HOME nothing is discovered and the method returns null.
      if (oh != null)
      {
        // check if binaries are OK
        boolean binOK = isBinaryOK(oh);
        // The binary check is recorded, but discovery continues even when it fails.
        op.put("ORACLE_BINARY_OK", Boolean.toString(binOK));

        if ((!binOK) && CheckConfig.SILENT)
        {
          Trace.out(msgBundle.getString("MSG_BINARY_NOT_OK_SILENT"));
          // continue at your own risk
        }

        checkSummary = discoverAllConfig(op, oh);
      }
    }
    catch (IOException ioe)
    {
    }

    System.out.println(msgBundle.getString("MSG_DB_CHECK_END"));

    if ((checkSummary != null) && (checkSummary.size() > 0))
    {
      for (int i = 0; i < checkSummary.size(); i++)
      {
        Trace.out((String) checkSummary.get(i));
      }
    }

    Trace.traceEnabled(false);

    return checkSummary;
  }


  static public void main(String[] argv) throws Exception
  {
    if (argv.length != 1)
    {
      System.out.println("Usage: program <OH>\n");
      return;
    }

    Properties p = new Properties();
    p.setProperty("ORACLE_HOME", argv[0]);

    new CheckConfig();

    CheckConfig.checkConfig(p);

    //  dump config
    Enumeration keys = p.propertyNames();

    while (keys.hasMoreElements())
    {
      String key = (String) keys.nextElement();
      System.out.println(key + "=" + p.getProperty(key));
    }

    // optionally clean up the discovered configuration
    String answer = CLIUtils.askFromUser("Clean up databases? (y/n)", "n");
    // Only an exact lowercase "y" runs the cleanup.
    if ("y".equals(answer))
    {
      CleanConfig.cleanConfig(p);
    }

    System.out.println("The clean-up has finished.");
  }

  /**
   * This method is used to get the clusterDatabaseUtil for database which has
   * either a 10g config or a 9i config
   * 
   * @param dbname is the name of the database for which the clusterUtil is
   *          required
   * @return - returns the clusterdatabaseUtil for the supplied databaseName
   */
  public static ClusterDatabaseUtils getClusterDatabaseUtils(String dbname)
  {
    // This returns null when no configuration version could be loaded.
    return getDeconfigClusterDatabaseUtils(null, dbname).getClusterDatabaseUtils();
  }

  /**
   * This method is used to get the clusterDatabaseUtil for database which has
   * either a 10g config or a 9i config.
   * It also used to get the version of the database.
   * 
   * @param cUtils is the instance of ClusterUtils to use
   * @param dbname is the name of the database for which the clusterUtil is
   *          required
   * @return - returns an instance of DeconfigClusterDatabaseUtils which
   *         contains a clusterDatabaseUtils, and, a string version to represent
   *         if its a 9i-92 config, 9i-101 config or a 10g config
   */
  public static DeconfigClusterDatabaseUtils getDeconfigClusterDatabaseUtils(ClusterUtils cUtils,
      String dbname)
  {
    if (cUtils == null)
    {
      cUtils = ClusterUtils.getInstance();
    }
    ClusterDatabaseUtils cdbUtils;

    Trace.out("Reading config information of database:" + dbname);
    String ver = "";
    // Configurations are tried newest first: 10.2, then 10.1, then 9.2. The first that loads fixes
    // ver. If none load, the utils are null and ver stays "".
    cdbUtils = new ClusterDatabaseUtils(dbname, cUtils);
    cdbUtils.setVersion(new Version());

    try
    {
      Trace.out("Loading configuration of database:" + dbname);
      cdbUtils.load();
      Trace.out("Database has 10.2 configuration");
      ver = "10.2";
    }
    catch (ConfigurationException e102)
    {
      try
      {
        Trace.out(dbname
            + " doesn't have 10.2 configuration, tring to see if is has 10.1 configuration");
        Trace.out("Setting version object to read 10.1 database confguration");
        // A fresh instance is created for each attempt, so no state from the failed load carries
        // over.
        cdbUtils = new ClusterDatabaseUtils(dbname, cUtils);
        cdbUtils.setVersion(Version.get101Version());
        cdbUtils.load();
        Trace.out("Database has 10.1 configuration");
        ver = "10.1";
      }
      catch (ConfigurationException e)
      {
        Trace.out(dbname
            + " doesn't have 10g configuration, tring to see if is has 92 configuration");
        // check if it has a 9.2 configuration
        Trace.out("Setting version object to read 9.2 database confguration");
        cdbUtils = new ClusterDatabaseUtils(dbname, cUtils);
        cdbUtils.setVersion(Version.get92Version());
        try
        {
          Trace.out("Trying to load 9.2 configuration of database:" + dbname);
          cdbUtils.load();
          Trace.out("Database has 9.2 configuration");
          ver = "9.2";
        }
        catch (ConfigurationException ce)
        {
          Trace.out("Error retrieving database configuration for: " + dbname);
          Trace.out(ce.getMessage());
          // A null here makes getClusterDatabaseUtils return null. Callers treat that as "no
          // cluster configuration".
          cdbUtils = null;
        }
      }
    }

    return new DeconfigClusterDatabaseUtils(cdbUtils, ver);

  }

  public static SQLEngine getSqlEngine(String oracleHome, String sid)
  {
    // Check that the binary is linked
    if (!isBinaryOK(oracleHome))
    {
      return null;
    }

    SQLEngine engine;

    try
    {
      // getStepSQLInterface's declared type is converted to SQLEngine through Object.
      engine = (SQLEngine) (Object) Database.getStepSQLInterface(oracleHome, sid);

      if (engine != null)
      {
        try
        {
          // The engine is returned only after a SYSDBA connect succeeds. Any failure yields null,
          // so callers must handle null.
          engine.connect("", "", "SYSDBA");
          return engine;
        }
        catch (SQLFatalErrorException ignoreMe)
        {
        }
        catch (InterruptedException e)
        {
        }
      }
    }
    catch (IOException ioe1)
    {
    }

    return null;
  }

  public static SQLEngine getSqlEngineObject(String oracleHome, String sid)
  {
    // Check that the binary is linked
    if (!isBinaryOK(oracleHome))
    {
      return null;
    }

    SQLEngine engine;

    try
    {
      engine = (SQLEngine) (Object) Database.getStepSQLInterface(oracleHome, sid);

      return engine;
    }
    catch (IOException e1)
    {
    }
    return null;
  }

  /**
   * Starts the database if it is not running.
   * 
   * @param sqlEngine
   * @return false if the startup failed, else true
   */
  public static boolean startUpDBifDown(SQLEngine sqlEngine)
  {
    //check if the DB is up
    if (!isDBStarted(sqlEngine))
    {
      try
      {
        // Startup is attempted only when v$instance cannot be queried. Any startup failure returns
        // false.
        sqlEngine.startup();
      }
      catch (Exception ex)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * This function returns true if the instance can be queried, else returns false.
   *     
   * @param engine
   */
  public static boolean isDBStarted(SQLEngine engine)
  {
    try
    {
      // Any query error, including a not-running instance, counts as not started.
      String statusQuery[] = engine.executeQuery("select count(*) from v$instance;");
      if (statusQuery.length > 0)
        return true;
    }
    catch (Exception e)
    {
      // ignore it SQL error most probably db is not started
    }
    return false;
  }

  /**
   *  This method tries to discover the ASM home associated with the current node
   *  return value is a String array with following format
   *  [0] ASM Home or null
   *  [1] Local instance name or null
   */
  public static String[] discoverASMHome()
  {
    String asmHome = null;
    String localSid = null;

    //  check for special ASM instance
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    //  enumerate asminstances
    String sids[] = osUtils.enumerateASMSIDs();

    for (int i = 0; i < sids.length; i++)
    {
      Trace.out("ASM SID : " + sids[i]);
      // The first SID beginning with "+" is taken as the local ASM instance.
      if (sids[i].startsWith("+"))
      {
        //  is it OK to assocoiate ?
        asmHome = osUtils.getOracleHome(sids[i]);
        localSid = sids[i];
        break;
      }
    }

    if (StringUtil.isEmpty(asmHome) || StringUtil.isEmpty(localSid))
    {
      //  check for cluster ASM instances if any
      try
      {
        String[] asmNodes = ASM.getNodes(new Version());
        ArrayList hostNames = new ArrayList();
        ArrayList instNames = new ArrayList();

        if (asmNodes.length > 0)
        {
          String localNode = null;

          try
          {
            localNode = ClusterUtils.getInstance().getLocalNode();
          }
          catch (ClusterException e)
          {
            //  ignore this
          }

          Version ver = new Version();

          for (int i = 0; i < asmNodes.length; i++)
          {
            String[] insts;

            try
            {
              insts = ASM.getInstances(asmNodes[i], ver);

              // Only the first instance of each node is recorded.
              if (insts.length > 0)
              {
                hostNames.add(asmNodes[i]);
                instNames.add(insts[0]);

                // The local SID is the first instance on the node matching the local node name.
                if (localNode != null && localNode.equals(asmNodes[i]))
                  localSid = insts[0];
              }
            }
            catch (ASMConfigurationException e)
            {
            }
          }

          if (hostNames.size() > 0)
          {
            String instance, node;

            // The home is read using the first node that reported instances.
            instance = (String) instNames.get(0);
            node = (String) hostNames.get(0);

            //   protect the discovery with try
            try
            {
              asmHome = ASM.getOracleHome(node, instance, ver);
            }
            catch (Exception e)
            {
              //   ignore discovery failures
            }

            if (StringUtil.isEmpty(asmHome))
            {
            }
          }
        }
      }
      catch (ASMConfigurationException e)
      {
      }
    }

    return new String[]
    { asmHome, localSid };
  }

  /**
   * This method discovers and returns the CommonInfo
   * 
   * @param oh is the OracleHome
   * @param params is the param containing the value of ASM_CREATION_MODE.
   * @return - An instance of Common Info gathered
   */
  public static CommonDBInfo discoverCommonASMInfo(String oh, Properties params)
  {
    CommonDBInfo asmInf = new CommonDBInfo();
    asmInf.setDbName("+ASM");
    asmInf.setIsASM(true);
    asmInf.setOracleHome(oh);

    OsUtils osUtils = OsUtilsBase.getOsUtils();
    asmInf.setOracleBase(osUtils.getOracleBase(oh));
    String logDir = oh + FILE_SEPARATOR + "cfgtoollogs" + FILE_SEPARATOR + "dbua"
        + FILE_SEPARATOR + "+ASM";

    //Checking the creation mode if set from the commandline or properties.
    String asmUpg = params.getProperty("ASM_CREATION_MODE");

    // An explicit ASM_CREATION_MODE overrides the log-directory check. Later steps in this method
    // can still overwrite the mode once ASM nodes are found.
    if (asmUpg != null)
    {
      asmInf.setMode(asmUpg);
    }
    else if (new File(logDir).isDirectory())
    {
      asmInf.setMode("n");
    }
    else
    {
      asmInf.setMode("y");
    }

    if (StringUtil.isEmpty(asmInf.getOracleBase()))
      asmInf.setOracleBase(oh);

    String[] asmNodes;

    try
    {
      asmNodes = ASM.getNodes(new Version());
      ArrayList hostNames = new ArrayList();
      ArrayList instNames = new ArrayList();

      if (asmNodes.length > 0)
      {
        String localNode = null;

        try
        {
          localNode = ClusterUtils.getInstance().getLocalNode();
        }
        catch (ClusterException e)
        {
          //  ignore this
        }

        Version ver = new Version();

        for (int i = 0; i < asmNodes.length; i++)
        {
          String[] insts;

          try
          {
            insts = ASM.getInstances(asmNodes[i], ver);

            if (insts.length > 0)
            {
              hostNames.add(asmNodes[i]);
              instNames.add(insts[0]);

              if (localNode != null && localNode.equals(asmNodes[i]))
                asmInf.setLocalSid(insts[0]);
            }
          }
          catch (ASMConfigurationException e)
          {
          }
        }

        if (hostNames.size() > 0)
        {
          String instance, node;

          instance = (String) instNames.get(0);
          node = (String) hostNames.get(0);

          String asmHome = null;

          //   protect the discovery with try
          try
          {
            asmHome = ASM.getOracleHome(node, instance, ver);
            // If the cluster reports ASM running from another home, the host list is emptied and
            // the method returns at once. The caller then sees no ASM nodes for this home.
            if (!oh.equals(asmHome))
            {
              //  ASM runs from a different home
              Trace.out("ASM not found in this home " + oh);
              Trace.out("ASM home " + asmHome);
              asmInf.setHostNames(new ArrayList());
              return asmInf;
            }
            asmInf.setOracleHome(asmHome);
          }
          catch (Exception e)
          {
            //   ignore discovery failures
          }

          //  if the home wasn't discovered or it is not the same as this oh
          if (!oh.equals(asmInf.getOracleHome()))
          {
            String oratbOH = null;
            String[] sids = osUtils.enumerateSIDs();

            for (int i = 0; i < sids.length; i++)
            {
              if (sids[i].startsWith("+"))
              {
                oratbOH = osUtils.getOracleHome(sids[i]);

                // The first "+" SID found decides the result. If it belongs to a different home,
                // ASM is reported as absent from this home.
                if (!oh.equals(oratbOH))
                {
                  Trace.out("ASM not found in this home " + oh);
                  Trace.out("ASM home " + oratbOH);
                  asmInf.setHostNames(new ArrayList());
                  return asmInf;
                }

                Trace.out("ASM found in this home " + oh);
                break;
              }
            }

            // The mode becomes null when no "+" SID was found locally. confirmCommonASMDetails
            // later turns a null mode into "y".
            if (oratbOH != null && oratbOH.equals(oh))
            {
              //  upgrade mode
              asmInf.setMode("n");
            }
            else
            {
              //  unknown
              asmInf.setMode(null);
            }
          }
          else
          {
            //  creation mode
            asmInf.setMode("y");
          }
        }

        asmInf.setInstNames(instNames);
      }

      // set hostnames by trimming the whole hostname
      asmInf.setHostNames(CheckConfig.trimHostNames(hostNames));
    }
    catch (ASMConfigurationException e)
    {
    }

    return asmInf;
  }

  /**
   * This method displays the values of various properties and prompts user for
   * the new values if so desired. It gives choice to the user to configure the
   * ASM instance in upgrade mode or creation mode.
   *  
   * @param params This parameter is the property object and contains property name/value
   * @param commonAsmInf is the instace of the Common Info for this DB as discovered
   * @return - An instance of CommonDBInfo gathered from the user.
   */
  public static CommonDBInfo confirmCommonASMDetails(Properties params, CommonDBInfo commonAsmInf)
  {
    ArrayList valSet = new ArrayList();

    try
    {
      if (commonAsmInf == null)
      {
        commonAsmInf = new CommonDBInfo();
      }

      valSet.clear();
      valSet.add("y");
      valSet.add("n");

      if (commonAsmInf.getMode() == null)
      {

        // An unknown mode defaults to creation.
        commonAsmInf.setMode("y");
      }

      //  get the size akin to hostnames
      int defSize = (commonAsmInf.getHostNames() == null) ? 0 : commonAsmInf.getHostNames().size();

      commonAsmInf.setInstNames(CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_INSTS"),
          commonAsmInf.getInstNames(), defSize));

      // local instance

      commonAsmInf.setLocalSid(CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_LOCALINST"),
          commonAsmInf.getLocalSid(), false, commonAsmInf.getInstNames()));
      // asm operating mode

      String strMsg = MessageFormat.format(msgBundle.getString("MSG_ASM_MODE"),
          new String[]
          { "y|n" });

      // The default answer is the inverse of the stored mode. A discovered mode "n" (upgrade)
      // offers "y" as the default.
      String ret = CLIUtils.askFromUser(strMsg, "n".equals(commonAsmInf.getMode()) ? "y" : "n", false,
          valSet);

      // The prompt asks whether to upgrade, so the answer is inverted into the mode: "y" (upgrade)
      // stores mode "n", and anything else stores mode "y" (create). Every later check treats "n"
      // as upgrade mode.
      commonAsmInf.setMode("y".equalsIgnoreCase(ret) ? "n" : "y");

      CheckConfig.emptyLine();
    }
    catch (IOException ioe)
    {
    }

    return commonAsmInf;
  }

  /**
   * This method displays the ASM spfile and disk groups and prompts user for
   * the new values if so desired. Based on the defaults discovered before.
   *  
   * @param params This parameter is the property object and contains property name/value
   * @param commonAsmInf is the instace of the Common Info for this DB as discovered
   * @return - An instance of CreationASMInfo gathered from the user.
   */
  public static CreationASMInfo confirmCreationASMDetails(Properties params,
      CommonDBInfo commonAsmInf, CreationASMInfo asmInf)
  {
    ArrayList valSet = new ArrayList();

    try
    {
      if (asmInf == null)
      {
        asmInf = new CreationASMInfo();
      }

      // spfile name
      asmInf.setSpfile(CheckConfig.askAsmSPFileLocation(asmInf.getSpfile()));

      valSet.clear();
      valSet.add("y");
      valSet.add("n");

      String discoveredDG = StringUtil.diskGroupNameManipulator(StringUtil
          .listToString(asmInf.getDiskGroups()), true);

      String asmDiskGroups = CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_DISKGROUPS"),
          discoveredDG, true, null);

      asmInf.setDiskGroups(StringUtil.convertToList(StringUtil.diskGroupNameManipulator(
          asmDiskGroups, true)));

      CheckConfig.emptyLine();

      if (asmInf.getDiskGroups() != null && asmInf.getDiskGroups().size() > 0)
      {
        String dropDG = CLIUtils.askFromUser(MessageFormat.format(msgBundle
            .getString("MSG_ASM_DISKGROUPS_WARN"), new String[]
        { "y|n" }), "y", false, valSet);

        CheckConfig.emptyLine();

        // Declining to drop the listed disk groups ends the whole process with status 1.
        if ("n".equalsIgnoreCase(dropDG))
        {
          // exit
          System.out.println(msgBundle.getString("MSG_QUIT"));
          System.exit(1);
        }
      }
    }
    catch (IOException ioe)
    {
    }
    return asmInf;
  }

  public static ArrayList getStaticConfigDirAndFiles(String oracleBase, String dbName)
  {
    String cfgDir1 = oracleBase + OsUtils.FILE_SEPARATOR + "dbs" + OsUtils.FILE_SEPARATOR;
    ArrayList cfgList = new ArrayList();

    cfgList.add(cfgDir1 + "dr1" + dbName + ".dat");
    cfgList.add(cfgDir1 + "dr2" + dbName + ".dat");
    cfgList.add(cfgDir1 + "orapw" + dbName);
    cfgList.add(cfgDir1 + "hc_" + dbName + ".dat");
    cfgList.add(cfgDir1 + "ab_" + dbName + ".dat");
    cfgList.add(cfgDir1 + "init" + dbName + ".ora");

    return cfgList;
  }

  /**
   * This method displays the ASM upgrade details (old oracle home, spfile and
   * listeners) and prompts user for the new values if so desired.
   *  
   * @param params This parameter is the property object and contains property name/value
   * @param commonAsmInf is the instace of the Common Info for this DB as discovered
   * @return - An instance of the UpgradeASMInfo gathered from the user
   */
  public static UpgradeASMInfo confirmUpgradeASMDetails(Properties params, CommonDBInfo commonAsmInf,
      UpgradeASMInfo uAsmInf)
  {
    ArrayList valSet = new ArrayList();

    try
    {
      if (uAsmInf == null)
      {
        uAsmInf = new UpgradeASMInfo();
      }

      boolean done = false;

      // The prompt repeats until the old home is an existing directory.
      do
      {
        //old oh
        uAsmInf.oldOracleHome = CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_OLDOH"),
            uAsmInf.oldOracleHome);

        File f = new File(uAsmInf.oldOracleHome);

        if (!f.isDirectory())
        {
          System.out.println(MessageFormat.format(msgBundle.getString("MSG_DIR_NOTEXIST"),
              new String[]
              { uAsmInf.oldOracleHome }));
        }
        else
        {
          done = true;
        }
      }
      while (!done);

      // spfile name
      uAsmInf.spfile = CheckConfig.askAsmSPFileLocation(uAsmInf.spfile);
      uAsmInf.localListeners = StringUtil.convertToList(CLIUtils.askFromUser(msgBundle
          .getString("MSG_ASM_LOCALLSNR"), StringUtil.listToString(uAsmInf.localListeners), true,
          null));
      uAsmInf.remoteListener = CLIUtils.askFromUser(
          msgBundle.getString("MSG_ASM_REMOTELSNR"), uAsmInf.remoteListener, true, null);

    }
    catch (IOException ioe)
    {
    }
    return uAsmInf;
  }

  /**
   * This method ask for the name of SPfile.
   * 
   * @param currentSpFile
   * 
   * @return the name of the spfile
   */
  public static String askAsmSPFileLocation(String currentSpFile)
  {
    boolean done = false;
    String spfile = null;

    // An already-known spfile is returned without prompting, so discovered or resolved values are
    // never re-asked.
    if (!StringUtil.isEmpty(currentSpFile))
    {
      return currentSpFile;
    }

    do
    {
      try
      {
        spfile = CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_SPFILE"), currentSpFile, true,
            null);
      }
      catch (IOException ioe)
      {
        // Ignore it
      }
      done = true;

      if (spfile != null)
      {
        if (spfile.trim().equals(""))
        {
          // fall through
        }
        else if (spfile.equalsIgnoreCase("."))
        {
          // A "." answer stores an empty spfile. A blank answer is returned as typed without a
          // file check.
          spfile = "";
        }
        else
        {
          File f = new File(spfile);

          // A non-empty answer must name an existing file, otherwise the prompt repeats.
          if (!f.isFile())
          {
            done = false;
            System.out.println(MessageFormat.format(msgBundle.getString("MSG_FILE_NOTEXIST"),
                new String[]
                { spfile }));
          }
        }
      }
    }
    while (!done);

    return spfile;
  }

  /**
   * This method resolves any discreplancies between the properties provided and discovered
   * just before the confirmation for a particular database.
   * @param params is the user provided params
   * @param commonDBInf is the discovered common info
   * @param cInf is the discovered creation info
   * @param uInf is the discovered upgrade info
   * 
   */
  public static void resolveDBDetails(Properties params, CommonDBInfo commonDBInf,
      CreationDBInfo cInf, UpgradeDBInfo uInf)
  {
    String dbName = commonDBInf.getDbName();

    //  common part of db discovery
      commonDBInf.setHostNames(CheckConfig.trimHostNames(CheckConfig.resolveArrayParamList(
          "NODE_LIST." + dbName, commonDBInf.getHostNames(), params.getProperty("NODE_LIST."
              + dbName), true)));

    commonDBInf.setInstNames(CheckConfig.resolveArrayParamList("SID_LIST." + dbName, commonDBInf
        .getInstNames(), params.getProperty("SID_LIST." + dbName), true));

    commonDBInf.setLocalSid(CheckConfig.resolveStringParam("LOCAL_SID." + dbName, commonDBInf
        .getLocalSid(), params.getProperty("LOCAL_SID." + dbName)));

    commonDBInf.setMode(CheckConfig.resolveStringParam("CREATION_MODE." + dbName, commonDBInf
        .getMode(), params.getProperty("CREATION_MODE." + dbName)));

    if ("n".equalsIgnoreCase(commonDBInf.getMode()))
    {

      if (uInf == null)
        uInf = new UpgradeDBInfo();
      uInf.oldOracleHome = CheckConfig.resolveStringParam("DBUA.OLD_OH." + dbName, uInf.oldOracleHome,
          params.getProperty("DBUA.OLD_OH." + dbName));

      uInf.oldDbVersion = CheckConfig.resolveStringParam("DBUA.OLD_DB_VERSION." + dbName,
          uInf.oldDbVersion, params.getProperty("DBUA.OLD_DB_VERSION." + dbName));
      uInf.sysauxDbfLoc = CheckConfig.resolveStringParam("DBUA.SYSAUX_DATAFILE_LOC." + dbName,
          uInf.sysauxDbfLoc, params.getProperty("DBUA.SYSAUX_DATAFILE_LOC." + dbName));
      uInf.backupLoc = CheckConfig.resolveStringParam("DBUA.BACKUP_LOC." + dbName, uInf.backupLoc,
          params.getProperty("DBUA.BACKUP_LOC." + dbName));
    }
    else
    {
      if (cInf == null)
        cInf = new CreationDBInfo();
      cInf.storageType = CheckConfig.resolveStringParam("STORAGE_TYPE." + dbName,
          cInf.storageType, params.getProperty("STORAGE_TYPE." + dbName));
      cInf.dumpDestination = CheckConfig.resolveArrayParamList("DUMP_DESTINATION_LOC." + dbName,
          cInf.dumpDestination, params.getProperty("DUMP_DESTINATION_LOC." + dbName), true);
      cInf.flashRecovery = CheckConfig.resolveStringParam("FLASH_RECOVERY_LOC." + dbName,
          cInf.flashRecovery, params.getProperty("FLASH_RECOVERY_LOC." + dbName));
      cInf.archiveDestinationList = CheckConfig.resolveArrayParamList("ARCHIVE_LOG_DESTINATION_LOC."
          + dbName, cInf.archiveDestinationList, params
          .getProperty("ARCHIVE_LOG_DESTINATION_LOC." + dbName), true);
      cInf.dbfFileList = CheckConfig.resolveArrayParamList("DATAFILE_LOC." + dbName,
          cInf.dbfFileList, params.getProperty("DATAFILE_LOC." + dbName), true);

      if (CreationDBInfo.DB_STORAGE_TYPE_ASM.equalsIgnoreCase(cInf.storageType))
      {
        cInf.asmHome = CheckConfig.resolveStringParam("ASM_HOME", cInf.asmHome, params
            .getProperty("ASM_HOME"));
        cInf.asmLocalSid = CheckConfig.resolveStringParam("ASM_LOCAL_SID", cInf.asmLocalSid, params
            .getProperty("ASM_LOCAL_SID"));
        cInf.diskGroups = CheckConfig.resolveStringParam("DISK_GROUPS." + dbName, cInf.diskGroups,
            params.getProperty("DISK_GROUPS." + dbName));
      }
      else if (CreationDBInfo.DB_STORAGE_TYPE_RAW.equalsIgnoreCase(cInf.storageType))
      {
        cInf.rawMappingFile = CheckConfig.resolveStringParam("RAW_MAPPING_FILE." + dbName,
            cInf.rawMappingFile, params.getProperty("RAW_MAPPING_FILE." + dbName));
      }
      else
      {
        cInf.spFile = CheckConfig.resolveStringParam("SPFILE_LOC." + dbName, cInf.spFile, params
            .getProperty("SPFILE_LOC." + dbName));
      }
    }
  }

  /**
   * This method resolves any discreplancies between the properties provided and discovered
   * just before the confirmation for the ASM instance.
   * @param params is the user provided params
   * @param commonAsmInfo is the discovered common asm info
   * @param asmInf is the discovered creation asm info
   * @param uAsmInf is the discovered upgradew asm info
   * 
   */
  public static void resolveASMDetails(Properties params, CommonDBInfo commonAsmInfo,
      CreationASMInfo asmInf, UpgradeASMInfo uAsmInf)
  {

    //  common part of db discovery
    commonAsmInfo.setLocalSid(CheckConfig.resolveStringParam("ASM_LOCAL_SID",
        commonAsmInfo.getLocalSid(), params.getProperty("ASM_LOCAL_SID")));
    commonAsmInfo.setHostNames(CheckConfig.trimHostNames(CheckConfig.resolveArrayParamList("ASM_NODE_LIST",
        commonAsmInfo.getHostNames(), params.getProperty("ASM_NODE_LIST"), true)));
    commonAsmInfo.setInstNames(CheckConfig.resolveArrayParamList("ASM_SID_LIST", commonAsmInfo
        .getInstNames(), params.getProperty("ASM_SID_LIST"), true));
    commonAsmInfo.setLocalSid(CheckConfig.resolveStringParam("ASM_LOCAL_SID", commonAsmInfo
        .getLocalSid(), params.getProperty("ASM_LOCAL_SID")));
    commonAsmInfo.setMode(CheckConfig.resolveStringParam("ASM_CREATION_MODE", commonAsmInfo
        .getMode(), params.getProperty("ASM_CREATION_MODE")));

    if ("n".equalsIgnoreCase(commonAsmInfo.getMode()))
    {
      uAsmInf.oldOracleHome = CheckConfig.resolveStringParam("DBUA.ASM_OLD_OH", uAsmInf.oldOracleHome,
          params.getProperty("DBUA.ASM_OLD_OH"));

      uAsmInf.localListeners = CheckConfig.resolveArrayParamList("DBUA.OLD_LOCAL_LISTENER_LIST",
          uAsmInf.localListeners, params.getProperty("DBUA.OLD_LOCAL_LISTENER_LIST"), true);

      uAsmInf.remoteListener = CheckConfig.resolveStringParam("DBUA.OLD_REMOTE_LISTENER",
          uAsmInf.remoteListener, params.getProperty("DBUA.OLD_REMOTE_LISTENER"));

      uAsmInf.spfile = CheckConfig.resolveStringParam("ASM_SPFILE_LOC", uAsmInf.spfile, params
          .getProperty("ASM_SPFILE_LOC"));
    }
    else
    {
      asmInf.setDiskGroups(CheckConfig.resolveArrayParamList("ASM_DISK_GROUPS", asmInf
          .getDiskGroups(), params.getProperty("ASM_DISK_GROUPS"), true));
    }
  }

  /**
   * It takes in a String parameter name, user provided String value and a discovered 
   * String value, logs which one is picked for the parameter.
   * By default user provided value gets preference, if provided.
   *     
   * @param paramName This parameter is the string parameter name.
   * @param detectedValue This parameter is the discovered String value
   * @param userParam This parameter is the user provided String value. 
   * @return - An user provided String value or the discovered value
   */
  public static String resolveStringParam(String paramName, String detectedValue, String userParam)
  {
    // Precedence: a non-empty user value always wins. Otherwise the detected value is used, and
    // the user value is used only when nothing was detected.
    if (!StringUtil.isEmpty(userParam))
    {
      // take user param
      return userParam;
    }

    // use the user provided value, display a message for the discreplancy
    if (userParam != null && detectedValue != null && !detectedValue.equals(userParam))
    {
      String msg = MessageFormat.format(msgBundle.getString("MSG_PARAM_DISCREPANCY"), new String[]
      { paramName, userParam, detectedValue });
      Trace.out(msg);
      return userParam;
    }

    if (detectedValue == null)
    {
      return userParam;
    }
    return detectedValue;

  }

  /**
   * This method takes in the paramter name, a array of type ArrayList for the discovered value,
   * a string value for user provide value and a boolean value for addValue(if user wants us to add the value).
   * It returns a ArrayList type with the user provided value or discovered value.
   * It logs which one was picked based on user preference.  
   *     
   * @param paramName is the Array list parameter name As in ASM_NODE_LIST
   * @param detectedList is the discovered list
   * @param userValue is string  userProvided value
   * @param addValue is the boolean value used to specify whether the user provided value is to be added
   * @return - An ArrayList type representing the list
   */
  public static ArrayList resolveArrayParamList(String paramName, ArrayList detectedList,
      String userValue, boolean addValue)
  {
    //  if userValue is non-empty take it as is
    if (!StringUtil.isEmpty(userValue))
    {
      // A non-empty user value replaces the discovered list entirely.
      return StringUtil.convertToList(userValue);
    }
    else
    {
      // take the discovered list
      if (detectedList == null || (detectedList != null && detectedList.size() == 0))
      {
        return StringUtil.convertToList(userValue);
      }
      else
      {
        // A user value that differs from the discovered list is logged before it replaces the
        // list.
        if (StringUtil.checkArrayList(detectedList, userValue) == 1)
        {
          //  userValue is not part of discovered
          String msg = MessageFormat.format(msgBundle.getString("MSG_PARAM_DISCREPANCY"),
              new String[]
              { paramName, userValue, StringUtil.listToString(detectedList) });

          Trace.out(msg);

          //  apply change by user
          return StringUtil.convertToList(userValue);
        }
        return detectedList;
      }
    }
  }

  /**
   * This method take in the oracleHome and CommonDBInfo and discover ASM information
   * It returns an object of type CreationASMInfo
   * 
   * @param oh is the Oracle Home
   * @param cInf is refference to the commonDBInfo for this ASM
   * @return - the creation ASM information as discovered
   */
  public static CreationASMInfo discoverCreationASMInfo(String oh, CommonDBInfo cInf)
  {
    CreationASMInfo asmInf = new CreationASMInfo();
    SQLEngine sqlEngine = null;

    sqlEngine = CheckConfig.getSqlEngine(cInf.getOracleHome(), cInf.getLocalSid());

    try
    {
      if (sqlEngine != null)
      {
        if (!isDBStarted(sqlEngine))
        {
          // ASM is started only to NOMOUNT, which is enough to query its parameters and disk
          // groups.
          sqlEngine.startup("NOMOUNT");
        }

        // gv$ views return one row per instance, so the first spfile row is taken.
        String spfileLoc[] = sqlEngine.executeQuery("select value from gv$parameter where name='spfile'");

        if (spfileLoc != null && spfileLoc.length > 0 && (!spfileLoc[0].trim().equals("")))
        {
          asmInf.setSpfile(spfileLoc[0]);
        }

        // try to discover disk-groups
        String diskGroups[] = sqlEngine.executeQuery("select unique(name) from gv$asm_diskgroup");

        if (diskGroups != null && diskGroups.length > 0)
        {
          ArrayList diskGps = new ArrayList();

          for (int i = 0; i < diskGroups.length; i++)
          {
            String strDiskGroupsName = diskGroups[i];
            // Disk group names are normalized to start with "+", so "DATA" and "+DATA" are stored
            // identically.
            if (strDiskGroupsName.startsWith("+"))
              diskGps.add(strDiskGroupsName);
            else
              diskGps.add("+" + strDiskGroupsName);
          }

          asmInf.setDiskGroups(diskGps);
        }

        // discover DBs currently using ASM storage
        String dbNames[] = sqlEngine.executeQuery("select unique(db_name) from gv$asm_client");

        if (dbNames != null && dbNames.length > 0)
        {
          ArrayList dbs = new ArrayList();

          for (int i = 0; i < dbNames.length; i++)
          {
            if (!dbs.contains(dbNames[i]))
              dbs.add(dbNames[i]);
          }

          asmInf.setDbs(dbs);
        }

        if (sqlEngine != null)
          sqlEngine.done();
      }
    }
    catch (Exception e)
    {
      // Ignore it
    }
    return asmInf;
  }

  /**
   * This method take in the oracleHome and CommonDBInfo of an ASM instance and discover ASM information
   * It returns ass an object of type UpgradeASMInfo
   * 
   * @param oh is the Oracle Home
   * @param asmInf is refference to the commonDBInfo for this ASM
   * @return - the upgrada ASM information as discovered
   */
  public static UpgradeASMInfo discoverUpgradeASMInfo(String oh, CommonDBInfo asmInf)
  {
    UpgradeASMInfo uAsmInf = new UpgradeASMInfo();
    SQLEngine sqlEngine = null;

    // A discovered home different from this one is recorded as the old home to upgrade from.
    if (asmInf.getOracleHome() != null)
    {
      if (!oh.equals(asmInf.getOracleHome()))
      {
        // request to upgrade remote instance !!!
        uAsmInf.oldOracleHome = asmInf.getOracleHome();
      }
    }

    // A missing home defaults to this home so that getSqlEngine has a path to check.
    if (asmInf.getOracleHome() == null)
    {
      asmInf.setOracleHome(oh);
    }

    sqlEngine = CheckConfig.getSqlEngine(asmInf.getOracleHome(), asmInf.getLocalSid());
    //checking whether the DB is up or not
    //if not start the DB in NOMOUNT state and proceed
    try
    {
      if (sqlEngine != null)
      {
        sqlEngine.connect("", "", "SYSDBA");

        if (!isDBStarted(sqlEngine))
        {
          // The instance is started in NOMOUNT only when isDBStarted reports it cannot be queried.
          sqlEngine.startup("NOMOUNT");
        }

        String spfileLoc[] = sqlEngine.executeQuery("select value from v$parameter where name='spfile'");

        if (spfileLoc != null && spfileLoc.length > 0 && (!spfileLoc[0].trim().equals("")))
        {
          uAsmInf.spfile = spfileLoc[0];
        }

        if (sqlEngine != null)
          sqlEngine.done();
      }
    }
    catch (Exception e)
    {
      //ignore it
    }
    return uAsmInf;
  }

  /**
   * This method displays the upgrade DBInfo and prompts user for the new values
   * if so desired.
   * 
   * @param dInf is the CommonDBInfo gathered from the user
   * @param upInf is the discovered upgrade db info
   * @throws IOException
   */
  public static void confirmUpgradeDBInfo(CommonDBInfo dInf, UpgradeDBInfo upInf) throws IOException
  {
    boolean done = false;
    do
    {
      // The prompt repeats until the old home is an existing directory.
      upInf.oldOracleHome = CLIUtils.askFromUser(msgBundle.getString("MSG_DB_OLDOH"),
          upInf.oldOracleHome);

      File f = new File(upInf.oldOracleHome);

      if (!f.isDirectory())
      {
        System.out.println(MessageFormat.format(msgBundle.getString("MSG_DIR_NOTEXIST"),
            new String[]
            { upInf.oldOracleHome }));
      }
      else
        done = true;
    }
    while (!done);
    ArrayList valSet = new ArrayList();

    //accept only valid patter value
    valSet.clear();
    valSet.add("9.1");
    valSet.add("9.2");
    valSet.add("10.1");

    // Only 9.1, 9.2 or 10.1 is accepted as the old version.
    upInf.oldDbVersion = CLIUtils.askFromUser(MessageFormat.format(msgBundle
        .getString("MSG_DB_OLDVER"), new String[]
    { "9.1|9.2|10.1" }), upInf.oldDbVersion, false, valSet);

    done = false;
    do
    {
      upInf.backupLoc = CLIUtils.askFromUser(msgBundle.getString("MSG_DB_BACKUPLOC"),
          upInf.backupLoc);
      // "None" skips the existence check. Any other value must be an existing file before the loop
      // ends.
      if (!upInf.backupLoc.equals("None"))
      {
        File f = new File(upInf.backupLoc);

        if (!f.isFile())
        {
          System.out.println(MessageFormat.format(msgBundle.getString("MSG_FILE_NOTEXIST"),
              new String[]
              { upInf.backupLoc }));
        }
        else
          done = true;
      }
      else
        done = true;
    }
    while (!done);
    // The SYSAUX location is asked only for 9.x versions, which matches isVersion9 gating its
    // property.
    if (upInf.oldDbVersion.startsWith("9"))

      upInf.sysauxDbfLoc = CLIUtils.askFromUser(msgBundle.getString("MSG_DB_SYSAUXLOC"),
          upInf.sysauxDbfLoc);
  }

  /**
   * This method tries to discover dbf file location for database and ASM files
   * used by the DB
   * 
   * @param sqlE - is the sql engine initialized to this database
   * @param info - is the CommonDBInfo related to this database
   * @param cinfo - is the CreationDBInfo that needs to be updated
   * @return - true if discovered else false
   */
  public static boolean discoverDBFFileLocations(SQLEngine sqlE, CommonDBInfo info,
      CreationDBInfo cinfo)
  {
    if (sqlE != null)
    {
      // Names starting with "+" are ASM instances, which have no datafiles to collect. The method
      // still reports true.
      if (!info.getDbName().startsWith("+"))
      {
        String[] dbCreateFileDest = null;
        String[] dataFiles = null;    

        try
        {

          dbCreateFileDest = sqlE
              .executeQuery("select value from v$parameter where name='db_create_file_dest'");
          dataFiles = sqlE
              .executeQuery("select file_name from dba_data_files");
        }
        catch (InterruptedException ie)
        {
          //Ignore it
        }
        catch (SQLFatalErrorException sfe)
        {
          //Ignore it
        }

        ArrayList dGroups = new ArrayList();
        ArrayList fileDbf = new ArrayList();
        ArrayList rawDbf = new ArrayList();
        String strF = null;

        //checking whether DB_CREATE_FILE_DEST is set.
        if (dbCreateFileDest != null && dbCreateFileDest.length > 0)
        {
          if (!StringUtil.isEmpty(dbCreateFileDest[0]))
          {
            Trace.out("db_create_file_dest " + dbCreateFileDest[0]);
            if (!dbCreateFileDest[0].startsWith("+"))
            {
              // The OMF directory is the destination plus the upper-cased database name. For
              // example, "/u02/oradata" with db1 gives "/u02/oradata/DB1".
              strF = dbCreateFileDest[0] + OsUtils.FILE_SEPARATOR + info.getDbName().toUpperCase();
              fileDbf.add(strF);
            }
          }
        }

        //Checking for alternate locations for datfiles other than those captured
        // using db_create_file_dest
        if (dataFiles != null && dataFiles.length > 0)
        {
          ClusterUtils util = ClusterUtils.getInstance();
          for (int i = 0; i < dataFiles.length; i++)
          {
            if (dataFiles[i] != null && dataFiles[i].length() > 0)
            {
              if (dataFiles[i].startsWith("+"))
              {
                // For an ASM path the disk group is the part before the first separator. For
                // example, "+DATA/DB1/DATAFILE/system.256.1" gives "+DATA".
                String dgName = dataFiles[i].substring(0, dataFiles[i]
                    .indexOf("/"));
                if (!dGroups.contains(dgName))
                {
                  dGroups.add(dgName);
                }
                // One ASM datafile marks the whole database as ASM storage. Raw or file-system
                // files found alongside do not change this.
                cinfo.storageType = CreationDBInfo.DB_STORAGE_TYPE_ASM;
              }
              else if (util.isRaw(dataFiles[i]))
              {
                if (!rawDbf.contains(dataFiles[i]))
                {
                  rawDbf.add(dataFiles[i]);
                }
              }
              else
              {
                //It is cfs: all non-raw non asm files are treated as cfs.
                String dirName = dataFiles[i].substring(0, dataFiles[i]
                    .lastIndexOf(OsUtils.FILE_SEPARATOR));

                if (!fileDbf.contains(dirName))
                  if (strF == null || (strF != null && !dirName.startsWith(strF)))
                    fileDbf.add(dirName);

              }
            }
          }
          // Previously known disk groups are merged with the discovered ones before the list is
          // flattened back into a string.
          StringUtil.addStringToList(dGroups, cinfo.diskGroups);
          cinfo.diskGroups = StringUtil.listToString(dGroups);
          // Storage type is decided as ASM, then RAW if any raw file exists, otherwise CFS.
          if (!CreationDBInfo.DB_STORAGE_TYPE_ASM.equalsIgnoreCase(cinfo.storageType))
          {
            if (!rawDbf.isEmpty())
              cinfo.storageType = CreationDBInfo.DB_STORAGE_TYPE_RAW;
            else
              cinfo.storageType = CreationDBInfo.DB_STORAGE_TYPE_CFS;
          }
          else
          {
            // For ASM storage, the ASM home and SID must be set before discoverASMFiles, because
            // asmcmd runs with them.
            String asmDet[] = discoverASMHome();
            cinfo.asmHome = asmDet[0];
            cinfo.asmLocalSid = asmDet[1];
            Trace.out("ASM Home " + cinfo.asmHome);
            Trace.out("ASM Local Sid " + cinfo.asmLocalSid);
            Trace.out("Disk Groups " + cinfo.diskGroups);
            CheckConfig.discoverASMFiles(info, cinfo);
          }
        }
        //updating the dbFileList accordingly
        StringUtil.addStringToList(cinfo.dbfFileList, StringUtil.listToString(fileDbf));
        return true;
      }
      return true;
    }
    return false;
  }

  /**
   * This method displays the CreationDBInfo detected and promts the user for
   * new values.
   * 
   * @param info - is CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   */
  public static void askDBFFileLocations(CommonDBInfo info, CreationDBInfo cinfo,
      CommonDBInfo cAsmInfo, boolean isASM)
  {
    ArrayList valSet = new ArrayList();
    try
    {
      String storageTypeMsg = MessageFormat.format(msgBundle.getString("MSG_STORAGE_TYPE"),
          new String[]
          {
              CreationDBInfo.DB_STORAGE_TYPE_ASM + "|"
                  + CreationDBInfo.DB_STORAGE_TYPE_CFS + "|"
                  + CreationDBInfo.DB_STORAGE_TYPE_RAW });
      valSet.add(CreationDBInfo.DB_STORAGE_TYPE_ASM);
      valSet.add(CreationDBInfo.DB_STORAGE_TYPE_CFS);
      valSet.add(CreationDBInfo.DB_STORAGE_TYPE_RAW);
      cinfo.storageType = CLIUtils.askFromUser(storageTypeMsg, cinfo.storageType, true,
          valSet);
      CheckConfig.emptyLine();

      if (CreationDBInfo.DB_STORAGE_TYPE_ASM.equalsIgnoreCase(cinfo.storageType))
      {
        // Without ASM in this home, the ASM home and SID are discovered and confirmed. Otherwise
        // they are taken from this home's ASM info.
        if (!isASM)
        {
          String asmDet[] = discoverASMHome();
          cinfo.asmHome = asmDet[0];
          cinfo.asmLocalSid = asmDet[1];
          cinfo.asmHome = CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_HOME"), cinfo.asmHome);
          CheckConfig.emptyLine();
          cinfo.asmLocalSid = CLIUtils.askFromUser(msgBundle.getString("MSG_ASM_LOCALINST"),
              cinfo.asmLocalSid);

          CheckConfig.emptyLine();

        }
        else
        {
          cinfo.asmHome = cAsmInfo.getOracleHome();
          cinfo.asmLocalSid = cAsmInfo.getLocalSid();
        }

        // Disk group names are normalized both before and after the prompt, so the default and the
        // typed value share one form.
        cinfo.diskGroups = StringUtil.diskGroupNameManipulator(cinfo.diskGroups, true);

        cinfo.diskGroups = CLIUtils.askFromUser(msgBundle.getString("MSG_DB_DISK_GROUPS"),
            cinfo.diskGroups);

        cinfo.diskGroups = StringUtil.diskGroupNameManipulator(cinfo.diskGroups, true);

        CheckConfig.emptyLine();

        //Discover asm files only if not present.
        if (cinfo.asmFilesList == null
            || (cinfo.asmFilesList != null && cinfo.asmFilesList.size() == 0))
        {
          Trace.out("ASM Home " + cinfo.asmHome);
          Trace.out("ASM Local Sid " + cinfo.asmLocalSid);
          Trace.out("Disk Groups " + cinfo.diskGroups);
          discoverASMFiles(info, cinfo);
        }

      }
      else if (CreationDBInfo.DB_STORAGE_TYPE_RAW.equalsIgnoreCase(cinfo.storageType))
      {
        String val = null;
        boolean err = true;
        // The prompt repeats until the file loads as a non-empty, readable properties file.
        while (err)
        {
          val = CLIUtils.askFromUser(msgBundle.getString("MSG_RAW_DEVICE_MAP_FILE"),
              cinfo.rawMappingFile);
          File f = new File(val);
          Properties p = new Properties();
          try
          {
            p.load(new FileInputStream(f));
            if (p != null && !p.isEmpty() && f.canRead())
              err = false;
          }

          catch (IOException ioe)
          {
            //ask again
          }
        }
        cinfo.rawMappingFile = val;
        CheckConfig.emptyLine();
      }

      String dbfDefault = null;

      if ((cinfo.dbfFileList != null) && (cinfo.dbfFileList.size() > 0))
      {
        dbfDefault = StringUtil.listToString(cinfo.dbfFileList);
      }

      String dbfMsg = MessageFormat.format(msgBundle.getString("MSG_DBF_FILE_LOCATION"),
          new String[]
          { info.getDbName() });
      String val = null;
      val = CLIUtils.askFromUser(dbfMsg, dbfDefault, true, null);
      CheckConfig.emptyLine();
      if (val != null && val != "")
      {
        StringUtil.addStringToList(cinfo.dbfFileList, val);
      }

      String flashDefault = null;
      if (cinfo.flashRecovery != null)
      {
        flashDefault = cinfo.flashRecovery;
      }

      String flashMsg = MessageFormat.format(msgBundle.getString("MSG_FLASH_RECOVERY_LOCATION"),
          new String[]
          { info.getDbName() });

      cinfo.flashRecovery = CLIUtils.askFromUser(flashMsg, flashDefault, true, null);
      CheckConfig.emptyLine();

    }
    catch (IOException ioe)
    {
    }
  }

  /**
   * This method returns the result of asmcmd as an ArrayList
   * 
   * @param asmHome is the refferance to the ASM home
   * @param asmLocalSid is the refferance to the ASM local instance
   * @param dir is the directory/group to be listed
   * @return the result returned from the call
   */
  public static ArrayList getASMLsResult(String asmHome, String asmLocalSid, String dir)
  {
    ArrayList lst = new ArrayList();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String cmdPath = asmHome + OsUtils.FILE_SEPARATOR + "bin" + OsUtils.FILE_SEPARATOR + "asmcmd";

    // A backslash separator marks Windows, where the command is asmcmd.bat.
    if ("\\".equals(OsUtils.FILE_SEPARATOR))
    {
      cmdPath += ".bat";
    }

    String subCommand = "ls";

    String[] args = new String[]
    { cmdPath, subCommand, dir };
    String[] envs = new String[]
    { "ORACLE_HOME=" + asmHome, "ORACLE_SID=" + asmLocalSid };

    try
    {
      String out = osUtils.execProgNReturnOutput(args, envs);
      Trace.out("ASM CMD output " + out);
      // The output is split on whitespace, so each token is one entry. A name containing spaces
      // would be split into several entries.
      StringTokenizer tok = new StringTokenizer(out);

      while (tok.hasMoreElements())
      {
        lst.add(tok.nextElement());
      }
    }
    catch (IOException ioe)
    {
      Trace.out("Unable to use asmcmd " + args[0]);
      Trace.out(ioe);
    }

    return lst;
  }

  /**
   * This method tries to discover ASM files for this database, it requires asm 
   * home, local sid properties to be initialized to valid values.
   * 
   * @param info - is CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   * 
   */
  public static boolean discoverASMFiles(CommonDBInfo info, CreationDBInfo cinfo)
  {
    ArrayList dgList = StringUtil.convertToList(cinfo.diskGroups);
    ArrayList fileList = new ArrayList();

    if ((dgList != null) && (dgList.size() > 0))
    {
      for (int i = 0; i < dgList.size(); i++)
      {
        String dg = (String) dgList.get(i);

        if (dg != null)
        {
          if (!dg.startsWith("+"))
          {
            dg = "+" + dg;
          }

          //discover files for each dg and create full name for it
          String dgDir = dg + OsUtils.FILE_SEPARATOR + info.getDbName();

          //till now the given dir structure
          // +DGNAME/DBNAME/PARAMETERFILE/spfile.239.29329
          //  +DGNAME/DBNAME/DATAFILE/SYSTEM.234.123443
          //  +DGNAME/DBNAME/CONTROLFILE/Current.234.7348243

          ArrayList lst = getASMLsResult(cinfo.asmHome, cinfo.asmLocalSid, dgDir);

          if (lst != null && lst.size() > 0)
          {
            for (int j = 0; j < lst.size(); j++)
            {
              String str;

              str = (String) lst.get(j);

              if (str != null)
              {
                // asmcmd ls marks directories with a trailing separator. These are listed one
                // level deeper. dgDir1 already ends with the separator, so names are appended
                // directly.
                if (str.endsWith(OsUtils.FILE_SEPARATOR))
                {
                  //it is a directory call asmcmd again
                  String dgDir1 = dgDir + OsUtils.FILE_SEPARATOR + str;
                  ArrayList lst1 = getASMLsResult(cinfo.asmHome, cinfo.asmLocalSid, dgDir1);

                  for (int k = 0; k < lst1.size(); k++)
                  {
                    fileList.add(dgDir1 + ((String) lst1.get(k)));
                  }
                }
                else
                {
                  // add it
                  fileList.add(dgDir + OsUtils.FILE_SEPARATOR + str);
                }
              }
            }
          }
        }
      }
    }

    if (fileList != null)
    {
      Trace.out("Number of ASM files used by DB " + fileList.size());
    }

    cinfo.asmFilesList = fileList;
    return true;
  }

  /**
   * This method tries to discover config file location for the DB.
   * 
   * @param sqlE - is the sql engine initialized to this database
   * @param info - is the CommonDBInfo related to this database
   * @param cinfo - is the CreationDBInfo that needs to be updated
   * @return - always false
   */
  public static boolean discoverConfigFileLocations(SQLEngine sqlE, CommonDBInfo info,
      CreationDBInfo cinfo)
  {
    String[] str = null;

    if (sqlE != null)
    {
      try
      {
        sqlE.connect("", "", "SYSDBA");

        str = sqlE
            .executeQuery("select value from v$parameter where name in ('control_files', 'dg_broker_config_file1','dg_broker_config_file2')");
      }
      catch (InterruptedException ie)
      {
      }
      catch (SQLFatalErrorException sfe)
      {
      }

      if (str != null && str.length > 0)
      {
        // The queried values are appended to any existing config file entries.
        StringUtil.addStringArrayToList(cinfo.configFileList, str); 
      }
    }
    return false;
  }

  /**
   * Config file locations are not asked from the user.
   * 
   * @param info - is CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   */
  public static void askConfigFileLocations(CommonDBInfo info, CreationDBInfo cinfo)
  {
  }

  /**
   * This method logs the discovered database names and whether the parameter
   * object specifies database names
   * 
   * @param oh is the discovered oracle home
   * @param params is the parameter object
   * @param dbs is reference for the list of databases
   */
  public static void resolveDBs(String oh, Properties params, ArrayList dbs)
  {
    String db = null;

    if (dbs != null && dbs.size() > 0)
    {
      String dbDiscMsg = MessageFormat.format(msgBundle.getString("MSG_DISCOVERED_DATABASE_NAMES"),
          new String[]
          { StringUtil.listToString(dbs) });
      Trace.out(dbDiscMsg);

      // This only logs the list. The names actually used were fixed earlier.
      db = params.getProperty("DB_UNIQUE_NAME_LIST");

      if (db != null && db.trim().length() > 0)
      {
        String dbParamMsg = MessageFormat.format(
            msgBundle.getString("MSG_PARAM_FILE_DATABASE_NAMES"), new String[]
            { db });
        Trace.out(dbParamMsg);
      }
    }
  }

  /**
   * This method prompts the user for the list of databases and returns the
   * confirmed list
   * 
   * @param oh is the discovered oracle home
   * @param params is the parameter object
   * @param dbs is reference for the list of databases
   */
  public static ArrayList confirmDBs(String oh, Properties params, ArrayList dbs)
  {
    String str;

    String dbDefault = StringUtil.listToString(dbs);

    // A non-empty DB_UNIQUE_NAME_LIST replaces the discovered names as the default answer.
    if (!StringUtil.isEmpty(params.getProperty("DB_UNIQUE_NAME_LIST")))
    {
      dbDefault = params.getProperty("DB_UNIQUE_NAME_LIST");
    }

    try
    {
      str = CLIUtils.askFromUser(msgBundle.getString("MSG_DB_NAMES"), dbDefault, true, null);

      // A "." answer clears the database list. Any other answer is split into names.
      if (".".equals(str))
      {
        dbs = new ArrayList();
      }
      else
      {
        dbs = StringUtil.convertToList(str);
      }
    }
    catch (IOException ioe)
    {
    }
    return dbs;
  }

  /**
   * This method tries to discover the flash recovery destination
   * 
   * @param info - is the CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   */
  public static boolean discoverFlashRecoveryDestination(SQLEngine sqlE, CommonDBInfo info,
      CreationDBInfo cinfo)
  {
    String[] str = null;

    if (sqlE != null)
    {
      try
      {
        sqlE.connect("", "", "SYSDBA");

        str = sqlE.executeQuery("select value from v$parameter where name in ('db_recovery_file_dest')");
      }
      catch (InterruptedException ie)
      {
        // ignore it
      }
      catch (SQLFatalErrorException sfe)
      {
        //ignore it
      }

      if (str != null && str.length > 0)
      {
        if (!StringUtil.isEmpty(str[0]))
        {
          cinfo.flashRecovery = str[0];
          return true;
        }
      }
    }

    return false;
  }

  /**
   * This method tries to discover the archive log destination
   * 
   * @param info - is the CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   */
  public static boolean discoverArchiveLogDestination(SQLEngine sqlE, CommonDBInfo info,
      CreationDBInfo cinfo)
  {
    String[] str = null;

    if (sqlE != null)
    {
      try
      {
        sqlE.connect("", "", "SYSDBA");

        str = sqlE.executeQuery("select value from v$parameter where name in ('log_archive_dest')");
      }
      catch (InterruptedException ie)
      {
        // ignore it
      }
      catch (SQLFatalErrorException sfe)
      {
        //ignore it
      }

      if (str != null && str.length > 0)
      {
        StringUtil.addStringArrayToList(cinfo.archiveDestinationList, str);

        return true;
      }
    }

    return false;
  }

  /**
   * This method prompts the user for the archive log destination
   * 
   * @param info - is the CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   */
  public static void askArchiveLogDestination(CommonDBInfo info, CreationDBInfo cinfo)
  {
    try
    {
      String archiveDefault = StringUtil.listToString(cinfo.archiveDestinationList);

      StringUtil.addStringToList(cinfo.archiveDestinationList, CLIUtils.askFromUser(msgBundle
          .getString("MSG_ARCHIVE_LOG_LOCATION"), archiveDefault, true, null));
    }
    catch (IOException ioe)
    {
    }
  }

  /**
   * This method tries to discover the dump destination directory, those
   * include background dump dest, user_dump_dest and core_dump_dest
   * 
   * @param sqlE
   * @param info
   * @param cinfo
   * @return
   */
  public static boolean discoverDumpDestinationDirectory(SQLEngine sqlE, CommonDBInfo info,
      CreationDBInfo cinfo)
  {
    String[] str = null;

    if (sqlE != null)
    {
      try
      {
        sqlE.connect("", "", "SYSDBA");

        str = sqlE
            .executeQuery("select value from v$parameter where name in ('background_dump_dest', 'user_dump_dest','core_dump_dest')");
      }
      catch (InterruptedException ie)
      {
      }
      catch (SQLFatalErrorException sfe)
      {
      }

      if (str != null && str.length > 0)
      {
        StringUtil.addStringArrayToList(cinfo.dumpDestination, str);
        return true;
      }
    }

    return false;
  }

  /**
   * This method would ask user for the dump destination directory, those
   * include background dump dest, user_dump_dest and core_dump_dest
   * 
   * @param info
   * @param cinfo
   */
  public static void askDumpDestinationDirectory(CommonDBInfo info, CreationDBInfo cinfo)
  {
    try
    {
      //crate the default one.......
      String dumpDefault = info.getOracleBase() + OsUtils.FILE_SEPARATOR + "admin"
          + OsUtils.FILE_SEPARATOR + info.getDbName();

      //check to use the auto discovered dump dirs
      if (cinfo.dumpDestination != null)
      {
        // Discovered dump directories, if any, replace the ORACLE_BASE/admin/<db> default.
        dumpDefault = StringUtil.listToString(cinfo.dumpDestination);
      }

      StringUtil.addStringToList(cinfo.dumpDestination, CLIUtils.askFromUser(msgBundle
          .getString("MSG_DUMP_LOCATION"), dumpDefault, true, null));
    }
    catch (IOException ioe)
    {
    }
  }

  /**
   * This method discovers the SPfile location from v$parameter
   * 
   * @param sqlE SQL Engine object used to run sql queries
   * @param info CommonDBInfo
   * @param cinfo CreationDBInfo
   * @return if the discovery was successfull
   */
  public static boolean discoverSPFileLocations(SQLEngine sqlE, CommonDBInfo info,
      CreationDBInfo cinfo)
  {
    if (sqlE != null)
    {
      String[] str = null;

      // An ASM instance has no database spfile to record here.
      if (info.getDbName().startsWith("+"))
      {
        // asm is never shared
        return false;
      }

      try
      {
        sqlE.connect("", "", "SYSDBA");
        str = sqlE.executeQuery("select value from v$parameter where name='spfile'");
      }
      catch (InterruptedException ie)
      {
      }
      catch (SQLFatalErrorException sfe)
      {
      }

      if (str != null && str.length > 0)
      {
        if (str[0] != null && str[0].length() > 0)
        {
          cinfo.spFile = str[0];
          return true;
        }
      }
    }
    return false;
  }

  public static void askSPFileLocations(CommonDBInfo info, CreationDBInfo cinfo)
  {
    if (info.getDbName().startsWith("+"))
    {

      // create default spfile names for the ASM instances
      StringBuffer sp1 = new StringBuffer();

      sp1.append(info.getOracleBase()).append(OsUtils.FILE_SEPARATOR).append("admin").append(
          OsUtils.FILE_SEPARATOR).append("+ASM").append(OsUtils.FILE_SEPARATOR).append("pfile")
          .append(OsUtils.FILE_SEPARATOR).append("init.ora");

      // Default ASM parameter files for two hosts:
      // "<base>/admin/+ASM/pfile/init.ora,<base>/dbs/init+ASM1.ora,<base>/dbs/init+ASM2.ora". The
      // instance numbers start at 1 and follow host order.
      cinfo.spFile = sp1.toString() + ",";

      for (int j = 0; j < info.getHostNames().size(); j++)
      {
        StringBuffer sp2 = new StringBuffer();
        sp2.append(info.getOracleBase()).append(OsUtils.FILE_SEPARATOR).append("dbs").append(
            OsUtils.FILE_SEPARATOR).append("init").append("+ASM").append(j + 1).append(".ora");

        cinfo.spFile += sp2.toString();
        // A comma is added between entries but not after the last one.
        if (j < info.getHostNames().size() - 1)
          cinfo.spFile += ",";
      }
    }
    else
    {
      try
      {
        String pfileDefault;

        pfileDefault = info.getOracleBase();

        // For non-ASM names the spfile is asked only for CFS storage. For other storage types the
        // discovered value is kept.
        if (CreationDBInfo.DB_STORAGE_TYPE_CFS.equalsIgnoreCase(cinfo.storageType))
        {
          pfileDefault = cinfo.spFile;

          String pfileMsg = MessageFormat.format(msgBundle.getString("MSG_DB_SPFILE"),
              new String[]
              { info.getDbName() });

          cinfo.spFile = CLIUtils.askFromUser(pfileMsg, pfileDefault, true, null);
        }
      }
      catch (IOException ex)
      {
      }
    }
  }

  /**
   * This method trim the hostnames if they are fqdn
   * 
   * @param lst is the arraylist
   * @return - trimmed array list of host names
   */
  public static ArrayList trimHostNames(ArrayList lst)
  {
    if (lst != null && lst.size() > 0)
    {
      ArrayList ret = new ArrayList();

      for (int i = 0; i < lst.size(); i++)
      {
        String str = (String) lst.get(i);

        if (str != null && str.length() > 0 && str.indexOf(".") != -1)
        {
          // The name is cut at the first dot, so "node1.domain" becomes "node1". Empty or null
          // entries are kept as they are.
          str = str.substring(0, str.indexOf("."));
        }

        ret.add(str);
      }

      return ret;
    }

    // A null or empty input is returned as the same object.
    return lst;
  }

  /**
   * This method prompts the user to change or delete current values or not reconfigure a database
   * 
   * @param dInf is the CommonDBInfo gathered from the user
   */
  public static void confirmCommonDBInfo(CommonDBInfo dInf)
  {

    try
    {
      ArrayList valSet = new ArrayList();
      valSet.add("y");
      valSet.add("n");

      dInf.setHostNames(CheckConfig.trimHostNames(CLIUtils.askFromUser(msgBundle
          .getString("MSG_DB_HOSTS"), dInf.getHostNames())));

      // instances
      dInf.setInstNames(CLIUtils.askFromUser(msgBundle.getString("MSG_DB_INSTS"), dInf
          .getInstNames(), dInf.getHostNames().size()));

      String msg = MessageFormat.format(msgBundle.getString("MSG_DB_LOCALINST"), new String[]
      { (StringUtil.isEmpty(dInf.getLocalHost()) ? "" : dInf.getLocalHost()) });

      dInf.setLocalSid(CLIUtils.askFromUser(msg, dInf.getLocalSid(), false, dInf.getInstNames()));

      // The default shown is "n" when the current mode is "y" (create), so pressing enter keeps
      // the discovered mode.
      String str = CLIUtils.askFromUser(MessageFormat.format(msgBundle.getString("MSG_DB_MODE"),
          new String[]
          { "y|n" }), "y".equals(dInf.getMode()) ? "n" : "y", false, valSet);

      // As with the ASM prompt, a "y" answer to the upgrade question stores mode "n" and any other
      // answer stores mode "y". Code elsewhere compares getMode() with "n" to choose the upgrade
      // path.
      dInf.setMode("y".equalsIgnoreCase(str) ? "n" : "y");
    }
    catch (IOException ioe)
    {

    }
  }

  /**
   * This method prompts the user for the new DB create information for valid
   * values
   * 
   * @param info - is the CommonDBInfo for this database
   * @param cinfo - is detected Creation database info
   */
  public static void confirmCreationDBInfo(CommonDBInfo info, CreationDBInfo cinfo,
      CommonDBInfo cAsmInfo, boolean isASM)
  {
    //Discover the datafile locations
    CheckConfig.askDBFFileLocations(info, cinfo, cAsmInfo, isASM);

    CheckConfig.askSPFileLocations(info, cinfo);

    CheckConfig.askConfigFileLocations(info, cinfo);

    CheckConfig.askDumpDestinationDirectory(info, cinfo);

    CheckConfig.emptyLine();

    CheckConfig.askArchiveLogDestination(info, cinfo);
  }

  /**
   * Prints an empty line.
   * 
   */
  public static void emptyLine()
  {
    System.out.println();
  }

  /**
   * This method trys to discover the database creation information
   * 
   * @param info - is the CommonDBInfo for this database
   * @return CreationDBInfo - the discovered creation info
   */
  public static CreationDBInfo discoverCreationDBInfo(CommonDBInfo info)
  {
    CreationDBInfo cinfo = new CreationDBInfo();

    if (!info.isUpgradeMode())
    {
      SQLEngine sqlE = CheckConfig.getSqlEngine(info.getOracleHome(), info.getLocalSid());
      boolean ret = false;

      ret = CheckConfig.discoverDBFFileLocations(sqlE, info, cinfo);

      ret = CheckConfig.discoverSPFileLocations(sqlE, info, cinfo);

      ret = CheckConfig.discoverConfigFileLocations(sqlE, info, cinfo);

      ret = CheckConfig.discoverDumpDestinationDirectory(sqlE, info, cinfo);

      ret = CheckConfig.discoverArchiveLogDestination(sqlE, info, cinfo);

      ret = CheckConfig.discoverFlashRecoveryDestination(sqlE, info, cinfo);

      try
      {
        if (sqlE != null)
          sqlE.done();
      }
      catch (Exception e)
      {

      }

    }
    return cinfo;
  }

  public static void addPropsForCreatedDB(Properties p, CommonDBInfo cInf, CreationDBInfo crInf)
  {
    //  common part
    String dbName = cInf.getDbName();

    //Set Creation Mode
    p.setProperty("CREATION_MODE." + dbName, cInf.getMode());

    //Set Oracle base etc.
    p.setProperty("ORACLE_BASE." + dbName, cInf.getOracleBase());
    p.setProperty("LOCAL_SID." + dbName, cInf.getLocalSid());
    p.setProperty("NODE_LIST." + dbName, StringUtil.listToString(cInf.getHostNames()));
    p.setProperty("SID_LIST." + dbName, StringUtil.listToString(cInf.getInstNames()));

    //Set the storage options
    p.setProperty("DISK_GROUPS." + dbName, crInf.diskGroups);
    p.setProperty("RAW_MAPPING_FILE." + dbName, crInf.rawMappingFile);
    p.setProperty("STORAGE_TYPE." + dbName, crInf.storageType);
    // An empty spfile is written as "" because setProperty cannot store null.
    p.setProperty("SPFILE_LOC." + dbName, (StringUtil.isEmpty(crInf.spFile) ? "" : crInf.spFile));

    //Set the DBF and config file locations
    p.setProperty("DATAFILE_LOC." + dbName, StringUtil.listToString(crInf.dbfFileList));
    p.setProperty("CONFIGFILE_LOC." + dbName, StringUtil.listToString(crInf.configFileList));

    //Set the archive log location
    p.setProperty("ARCHIVE_LOG_DESTINATION_LOC." + dbName, StringUtil
        .listToString(crInf.archiveDestinationList));

    //Set the dump destination
    p
        .setProperty("DUMP_DESTINATION_LOC." + dbName, StringUtil.listToString(crInf.dumpDestination));

    //Set the flash recovery destination
    p.setProperty("FLASH_RECOVERY_LOC." + dbName, crInf.flashRecovery);

    //Set the ASM home and local sid
    p.setProperty("ASM_HOME", (StringUtil.isEmpty(crInf.asmHome) ? "" : crInf.asmHome));
    // ASM home and SID are global keys, so the last database written sets them.
    // addPropsForCreatedASM runs later and overwrites ASM_HOME.
    p.setProperty("ASM_LOCAL_SID", (StringUtil.isEmpty(crInf.asmLocalSid) ? "" : crInf.asmLocalSid));

    //Set the files in ASM used by the database
    p.setProperty("ASM_FILES." + dbName, StringUtil.listToString(crInf.asmFilesList));
  }

  public static void addPropsForCreatedASM(Properties p, CommonDBInfo cInf, CreationASMInfo asmInf)
  {
    p.setProperty("ASM_HOME", cInf.getOracleHome());
    p.setProperty("ASM_HOME", cInf.getOracleHome());
    p.setProperty("ASM_CREATION_MODE", cInf.getMode());
    p.setProperty("ASM_ORACLE_BASE", cInf.getOracleBase());
    p.setProperty("ASM_NODE_LIST", StringUtil.listToString(cInf.getHostNames()));
    p.setProperty("ASM_SID_LIST", StringUtil.listToString(cInf.getInstNames()));
    if (cInf.getLocalSid() != null)
      p.setProperty("ASM_LOCAL_SID", cInf.getLocalSid());
    // A missing spfile is written as an empty value.
    p.setProperty("ASM_SPFILE_LOC", (asmInf.getSpfile() == null ? "" : asmInf.getSpfile()));
    p.setProperty("ASM_DISK_GROUPS", StringUtil.listToString(asmInf.getDiskGroups()));
    p.setProperty("ASM_CONFIG_DIRS", StringUtil.listToString(asmInf.getConfigDirs()));
  }
}
