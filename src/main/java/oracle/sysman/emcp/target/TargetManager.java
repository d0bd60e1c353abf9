/*
 * Lists, deletes and updates monitored targets kept in an agent home's targets.xml through
 * TargetInstaller, and removes agent or target records from a repository database by running SQL
 * as SYS. Every TargetInstaller call is made while the EMHOME system property points at the home
 * being read, so each such method calls setEMHomeProp first and restoreEMHomeProp in a finally
 * block. The saved earlier value lives in one static field, so these calls must come in pairs and
 * never nest. getDBASMValues scans agent homes to collect database and ASM ports, a service name
 * and an ASM home. The command-line path goes from main to statusMain, then parseCmdLineArgs
 * (using setOptions and setParameters), then updateTargetInHome, which rewrites database, ASM and
 * listener targets whose stored values differ from the arguments.
 */
package oracle.sysman.emcp.target;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;

/**
 *
 * This class manages the targets in targets.xml and the EMHOME system property used to locate them.
 */
public class TargetManager
{
  /**
   * Earlier EMHOME value returned by System.setProperty in the latest setEMHomeProp call, or null
   * when EMHOME was unset; restoreEMHomeProp writes it back. A second setEMHomeProp before a
   * restore would overwrite it with the value set by the first call.
   */
  private static String m_emHome = null;
  private static Logger m_logger = EMCALogManager.getLogger();

  /**
   * Creates a new TargetInstance object to be used in building a TargetInstaller command
   * @param type the type of target to be created
   * @param name The name of the target to be created
   * @return TargetInstance - new TargetInstance object
   * @throws java.lang.Exception
   */
  public static TargetInstance createTarget(String type, String name) throws Exception
  {
    TargetInstance tInst = new TargetInstance(type, name);

    return tInst;
  }

  /**
   * Creates a new CompositeTarget object to be used in building a TargetInstaller command
   *
   * @param type - The type of target to create
   * @param name - The name of the target to create
   * @param association - The association to be set for the target
   * @return CompositeTarget - The new CompositeTarget object
   * @throws java.lang.Exception - Any problems instantiating the new CompositeTarget object
   */
  public static CompositeTarget createCompositeTarget(String type, String name, String association) throws Exception
  {
    return new CompositeTarget(type, name, association);
  }

  /**
   * Removes all the targets from the targets.xml of a burnt AgentHome
   *
   * @param agentHome - The EM_HOME for the agent whose targets.xml we are setting to
   */
  public static void removeAllTargets(String agentHome)
  {
    // EMHOME must point at the agent home before TargetInstaller is called; the finally block
    // undoes this even when listing or deleting throws.
    setEMHomeProp(agentHome);

    try
    {
      // A null type asks for targets of every type, the same convention listTargets(emHome) below
      // relies on.
      TargetInstance[] targets = TargetInstaller.listTargets(null);
      if (targets != null)
      {
        for (int i = 0; i < targets.length; i++)
        {
          // Each target is deleted by type and name; an exception on any one ends the loop, so
          // later targets stay in the file, and the failure is only logged.
          TargetInstaller.deleteTarget(targets[i].getType(), targets[i].getName());
        }
      }
    }
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG, "Failed to remove all the necessary targets from targets.xml");
    }
    finally
    {
      restoreEMHomeProp();
    }

    return;
  }

  /**
   * Sets the system property "EMHOME" to the passed Parameters
   *
   * @param oracleHome - The ORACLE_HOME of the database
   * @param host - The host
   * @param node - The Node
   * @param sid  - The SID
   */
  public static void setEMHomeProp(String oracleHome, String host, String node, String sid)
  {
    // The state directory that FileUtil builds from these four values becomes EMHOME.
    setEMHomeProp(FileUtil.getStateDir(oracleHome, host, node, sid));
  }

  /**
   * Sets the system Property EMHOME to the specified value
   *
   * @param emHome - The EMHOME to be set
   */
  public static void setEMHomeProp(String emHome)
  {
    // System.setProperty rejects a null value with NullPointerException, so null is stored as an
    // empty string.
    if (emHome == null)
    {
      emHome = "";
    }

    // setProperty returns the value it replaced, which is kept for restoreEMHomeProp.
    m_emHome = System.setProperty("EMHOME", emHome);
  }

  /**
   * resets the system property EMHOME to its original value
   */
  public static void restoreEMHomeProp()
  {
    // When EMHOME had no earlier value it is set to an empty string rather than removed, so after
    // a restore getProperty returns "" instead of null.
    if (m_emHome == null)
    {
      System.setProperty("EMHOME", "");
    }
    else
    {
      System.setProperty("EMHOME", m_emHome);
    }
  }

  /**
   * Doubles single quotes so the value can be placed inside a SQL string literal.
   */
  private static String escapeSql(String value)
  {
    if (value == null)
    {
      return null;
    }

    // Example: a'b becomes a''b, which SQL reads back as the literal a'b when it is placed inside
    // single quotes.
    return value.replace("'", "''");
  }

  /**
   * Removes the records from management tables related to agent specified.
   *
   * @param targetName Name of the agent target
   * @param oracleHome oracle home of the repository
   * @param sid sid of the repository
   * @param sysPassword password of SYS user
   * @return boolean
   */
  public static boolean cleanupAgent(String targetName, String oracleHome, String sid,
                                     String sysPassword)
  {
    // Used only in log messages; the count query below matches on the name alone.
    String agentTargetType = "oracle_emd";
    // Connects as SYS with the SYSDBA role; a null engine means the connection could not be set
    // up, and this is reported as failure.
    SQLEngine sqlEngine = GeneralUtil.initSQLEngine(oracleHome, sid, "SYS", sysPassword, "SYSDBA");

    if (sqlEngine == null)
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
      return false;
    }

    // Counts repository targets whose name equals targetName with case ignored on both sides.
    String checkAgtTgtSql =
      new StringBuffer().append("select count(*) from sysman.mgmt_targets where lower(target_name) " + " = lower('")
                        .append(escapeSql(targetName)).append("')").toString();
    // PL/SQL call that removes the agent's data, built with the same escaped name.
    String cleanupAgtSql =
      new StringBuffer().append("execute sysman.mgmt_admin.cleanup_agent ( '").append(escapeSql(targetName)).append(
         "')").toString();

    try
    {
      m_logger.log(Level.CONFIG, new StringBuffer().append("Check agt tgt sql: ").append(checkAgtTgtSql).toString());

      String[] result = sqlEngine.executeQuery(checkAgtTgtSql);

      // A null or empty result is taken to mean the target is absent, and true is returned without
      // any cleanup.
      if ((result != null) && (result.length != 0))
      {
        try
        {
          // Only the first returned value is read as the count; if it cannot be parsed, the
          // exception is logged and the cleanup still runs.
          int cnt = Integer.parseInt(result[0]);
          if (cnt == 0)
          {
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Target Name: ").append(targetName).append(" Type: ")
                                           .append(agentTargetType).append(" not found.").toString());
            return true;
          }
        }
        catch (Exception ex)
        {
          m_logger.log(Level.CONFIG, ex.getLocalizedMessage(), ex);
        }

        m_logger.log(Level.CONFIG, new StringBuffer().append("Cleanup agt sql: ").append(cleanupAgtSql).toString());

        // Any exception from the query or from this call is caught below and turns into false.
        sqlEngine.executeSql(cleanupAgtSql);
      }
      else
      {
        m_logger.log(Level.CONFIG,
                     new StringBuffer().append("Target Name: ").append(targetName).append(" Type: ")
                                       .append(agentTargetType).append(" not found.").toString());

        return true;
      }
    }
    catch (Exception ex)
    {
      m_logger.log(Level.CONFIG, ex.getMessage(), ex);
      return false;
    }

    // True means the agent was either absent or the cleanup ran without an exception.
    return true;
  }

  /**
   * Removes the specified target from the repository
   *
   * @param targetName Name of the target
   * @param targetType type of the target.
   * @param oracleHome oracle home of the repository
   * @param sid sid of the repository
   * @param sysPassword password of SYS user
   * @return boolean
   */
  public static boolean deleteTargetFromRepos(String targetName, String targetType,
                                              String oracleHome, String sid, String sysPassword)
  {
    // Same SYS connection rule as cleanupAgent: a null engine gives false.
    SQLEngine sqlEngine = GeneralUtil.initSQLEngine(oracleHome, sid, "SYS", sysPassword, "SYSDBA");

    if (sqlEngine == null)
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
      return false;
    }

    // Counts repository rows whose name matches with case ignored, together with the given target
    // type.
    String checkTgtSql =
      new StringBuffer().append("select count(*) from sysman.mgmt_targets where lower(target_name) " + " = lower('")
                        .append(escapeSql(targetName)).append("') and lower(target_type) = ('")
                        .append(escapeSql(targetType)).append("')").toString();
    // Deletes the target through delete_target_sync, passing 0 for the two trailing numeric
    // arguments.
    String deleteTgtSql =
      new StringBuffer().append("execute sysman.mgmt_admin.delete_target_sync ( '").append(escapeSql(targetName))
                        .append("', '").append(escapeSql(targetType)).append("', 0, 0 )").toString();

    m_logger.log(Level.CONFIG, new StringBuffer().append("Check tgt sql: ").append(checkTgtSql).toString());

    try
    {
      String[] result = sqlEngine.executeQuery(checkTgtSql);
      // Same decision rules as cleanupAgent: a null or empty result or a zero count returns true
      // with no delete, an unparsable count still deletes, and an exception returns false.
      if ((result != null) && (result.length != 0))
      {
        try
        {
          int cnt = Integer.parseInt(result[0]);
          if (cnt == 0)
          {
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Target Name: ").append(targetName).append(" Type: ")
                                           .append(targetType).append(" not found.").toString());
            return true;
          }
        }
        catch (Exception ex)
        {
          m_logger.log(Level.CONFIG, ex.getLocalizedMessage(), ex);
        }

        m_logger.log(Level.CONFIG, new StringBuffer().append("Delete tgt sql: ").append(deleteTgtSql).toString());

        sqlEngine.executeSql(deleteTgtSql);
      }
      else
      {
        m_logger.log(Level.CONFIG,
                     new StringBuffer().append("Target Name: ").append(targetName).append(" Type: ").append(
                        targetType).append(" not found.").toString());

        return true;
      }
    }
    catch (Exception ex)
    {
      m_logger.log(Level.CONFIG, ex.getMessage(), ex);
      return false;
    }

    return true;
  }

  /**
   * Gets the agent target name from the passed Home.
   * @param emCfgDir Agent Home dir
   * @return Name of the agent target.
   */
  public static String getAgentTargetName(String emCfgDir)
  {
    // Not an existing directory
    if (false == new File(emCfgDir).isDirectory())
    {
      // new File throws NullPointerException on null, so emCfgDir must not be null.
      return null;
    }

    setEMHomeProp(emCfgDir);

    try
    {
      // Only targets of type oracle_emd are requested; when several exist, the first in the
      // returned order is used.
      TargetInstance[] ti = TargetInstaller.listTargets("oracle_emd");

      if ((ti == null) || (ti.length == 0))
      {
        return null;
      }

      return ti[0].getName();
    }
    catch (Exception ex)
    {
      m_logger.log(Level.CONFIG, ex.getLocalizedMessage(), ex);
    }
    finally
    {
      restoreEMHomeProp();
    }

    // Reached only when listing threw; the finally block has already restored EMHOME.
    return null;
  }

  /**
   * Scans targets under each agent home for database targets whose SID is in dbSids and an ASM
   * target whose SID is asmSid. It returns a map that may hold PORT, SERVICE_NAME, ASM_PORT and
   * ASM_OH, with keys for values not found left absent. Null is returned when no agent homes are
   * given.
   */
  public static HashMap getDBASMValues(Vector agentHomes, String localNode,
                                       String localHost, boolean isDB,
                                       String[] dbSids, boolean isASM, String asmSid,
                                       boolean isCluster)
  {
    if ((agentHomes == null) || (agentHomes.size() == 0))
    {
      return null;
    }

    // Each Done flag starts true when that value is not wanted, so the loops stop once every
    // wanted value is found; the service name is wanted only for a clustered database. Example:
    // isDB true, isCluster false, isASM false leaves only dbPortDone false.
    boolean dbPortDone = !isDB;
    boolean asmPortDone = !isASM;
    boolean dbServiceDone = !isDB || !isCluster;
    boolean asmHomeDone = !isASM;

    // Without an ASM SID there is nothing to match, so no ASM values are sought.
    if ((asmSid == null) || (asmSid.length() == 0))
    {
      asmPortDone = true;
      asmHomeDone = true;
    }

    if ((dbSids == null) || (dbSids.length == 0))
    {
      dbPortDone = true;
      dbServiceDone = true;
    }

    HashMap map = new HashMap();

    Iterator homeIter = agentHomes.iterator();
    // The outer loop tests only the two port flags, so once both ports are found no further agent
    // home is opened even if the service name or ASM home is still missing; the inner loop tests
    // all four flags.
    while (homeIter.hasNext() && (!dbPortDone || !asmPortDone))
    {
      // Candidates are the matching host or node subdirectories and then the home itself;
      // getAgentHomeLocs tests both names the same way, so their order in this call does not
      // change the list.
      Vector homeVec = getAgentHomeLocs(((String)homeIter.next()), localHost, localNode);

      Iterator agtIter = homeVec.iterator();
      while (agtIter.hasNext() && (!dbPortDone || !asmPortDone || !dbServiceDone ||
                                   !asmHomeDone))
      {
        String home = (String)agtIter.next();
        // Each candidate is set as EMHOME and restored in the finally block, keeping set and
        // restore paired on every iteration.
        TargetManager.setEMHomeProp(home);

        try
        {
          m_logger.log(Level.CONFIG, new StringBuffer().append("Scanning targets in home: ").append(home).toString());

          TargetInstance[] targets = TargetInstaller.listTargets(null);
          if (targets != null)
          {
            for (int i = 0; i < targets.length; i++)
            {
              String name = targets[i].getName();
              String type = targets[i].getType();
              TargetProperties props = targets[i].getProperties();

              if (type.equals("oracle_database") || type.equals("rac_database"))
              {
                // Once both database values are known, the remaining database targets are skipped.
                if (dbPortDone && dbServiceDone)
                {
                  continue;
                }

                String dbName = props.getValue("SID");

                // Single-instance and RAC database targets both qualify when their SID property is
                // one of dbSids.
                if (GeneralUtil.isElemInList(dbName, dbSids))
                {
                  if (!dbPortDone)
                  {
                    String port = props.getValue("Port");
                    // The first non-empty value found wins, and later matching targets cannot
                    // replace it; the same holds for the other three values.
                    if ((port != null) && (port.length() > 0))
                    {
                      dbPortDone = true;
                      map.put("PORT", port);
                      m_logger.log(Level.CONFIG, new StringBuffer().append("Returning dbPort ").append(port).append(
                                                          " from tgt: ").append(name).append(" in home: ").append(
                                                          home).append(" with sid: ").append(dbName).toString());
                    }
                  }

                  if (!dbServiceDone)
                  {
                    String serviceName = props.getValue("ServiceName");

                    if ((serviceName != null) && (serviceName.length() > 0))
                    {
                      dbServiceDone = true;
                      map.put("SERVICE_NAME", serviceName);
                      m_logger.log(Level.CONFIG,
                                   new StringBuffer().append("Returning dbService ").append(serviceName).append(
                                      " from tgt: ").append(name).append(" in home: ").append(home)
                                                     .append(" with sid: ").append(dbName).toString());
                    }
                  }
                }
              }
              else if (type.equals("osm_instance"))
              {
                if (asmPortDone && asmHomeDone)
                {
                  continue;
                }

                // asmSid is non-empty here, since otherwise both ASM flags were already true and
                // the target was skipped.
                String sidRead = props.getValue("SID");

                if (sidRead.equals(asmSid))
                {
                  if (!asmPortDone)
                  {
                    String port = props.getValue("Port");
                    if ((port != null) && (port.length() > 0))
                    {
                      asmPortDone = true;
                      map.put("ASM_PORT", port);
                      m_logger.log(Level.CONFIG, new StringBuffer().append("Returning asmPort ").append(port).append(
                                                          " from tgt: ").append(name).append(" in home: ").append(
                                                          home).append(" with sid: ").append(sidRead).toString());
                    }
                  }

                  if (!asmHomeDone)
                  {
                    String asmHome = props.getValue("OracleHome");

                    if ((asmHome != null) && (asmHome.length() > 0))
                    {
                      asmHomeDone = true;
                      map.put("ASM_OH", asmHome);
                      m_logger.log(Level.CONFIG,
                                   new StringBuffer().append("Returning asmHome ").append(asmHome).append(
                                      " from tgt: ").append(name).append(" in home: ").append(home).append(
                                      " with sid: ").append(sidRead).toString());
                    }
                  }
                }
              }
            }
          }
        }
        catch (Exception e)
        {
          // A failure in one home is logged, and the scan goes on with the next candidate.
          m_logger.log(Level.CONFIG,
                       new StringBuffer().append("Failed to get targets in home: ").append(home).toString(), e);
        }
        finally
        {
          TargetManager.restoreEMHomeProp();
        }
      }
    }

    return map;
  }

  /**
   * Returns full paths of the entries in homeLoc whose names start with localHost or localNode,
   * followed by homeLoc itself as the last element. Example: homeLoc /oh with entries node1_orcl
   * and sysman and localNode node1 gives [/oh/node1_orcl, /oh]. If homeLoc cannot be listed, list
   * returns null and only homeLoc is returned; null or empty names are never used for matching.
   */
  static Vector getAgentHomeLocs(String homeLoc, String localNode, String localHost)
  {
    Vector helperVec = new Vector();
    File tempFile = new File(homeLoc);
    String[] fileList = tempFile.list();

    if ((fileList != null) && (fileList.length != 0))
    {
      for (int cnt = 0; cnt < fileList.length; cnt++)
      {
        if (((localHost != null) && (localHost.length() != 0) &&
             fileList[cnt].startsWith(localHost)) ||
            ((localNode != null) && (localNode.length() != 0) &&
             fileList[cnt].startsWith(localNode)))
        {
          String fileSep = File.separator;
          String emAgentHome = null;
          // Avoids a doubled separator when homeLoc already ends with one.
          if (homeLoc.endsWith(fileSep))
          {
            emAgentHome = new StringBuffer().append(homeLoc).append(fileList[cnt]).toString();
          }
          else
          {
            emAgentHome = new StringBuffer().append(homeLoc).append(File.separator).append(
               fileList[cnt]).toString();
          }

          helperVec.add(emAgentHome);
        }
      }
    }

    helperVec.add(homeLoc);

    return helperVec;
  }

  /**
   * Exit status is 0 when statusMain reports success and 1 otherwise.
   */
  public static void main(String[] args)
  {
    boolean success = statusMain(args);
    int cnt;

    if (success)
    {
      cnt = 0;
    }
    else
    {
      cnt = 1;
    }

    System.exit(cnt);
  }

  /**
   * Parses the arguments and runs updateTargetInHome; false comes from bad arguments, an
   * exception, or a run that modified no target.
   */
  public static boolean statusMain(String[] args)
  {
    Properties params = new Properties();
    HashMap opts = new HashMap();

    if (!parseCmdLineArgs(args, params, opts))
    {
      return false;
    }

    try
    {
      return updateTargetInHome(params, opts);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * Expects the operation as the first argument, then optional db, asm and lsnr keywords, then
   * -NAME value pairs. Example: -updateTargets db -EM_HOME /h -SID_LIST orcl sets the flags
   * -updateTargets and db and the properties EM_HOME=/h and SID_LIST=orcl. Fewer than two
   * arguments return false.
   */
  static boolean parseCmdLineArgs(String[] args, Properties params, HashMap opts)
  {
    if ((args == null) || (args.length < 2))
    {
      return false;
    }

    int cnt = 0;

    String oper = args[cnt++];

    // Any other first word is still consumed as the operation, without setting a flag.
    if (oper.equalsIgnoreCase("-updateTargets"))
    {
      setFlag(opts, "-updateTargets", true);
    }

    String[] newArgs = null;

    if (cnt == args.length)
    {
      return false;
    }

    newArgs = new String[args.length - cnt];
    System.arraycopy(args, cnt, newArgs, 0, (args.length - cnt));

    if ((newArgs != null) && (newArgs.length != 0))
    {
      // Leading keywords become flags and are removed, leaving only the name/value pairs.
      newArgs = TargetManager.setOptions(newArgs, opts);
    }

    if ((newArgs != null) && (newArgs.length != 0))
    {
      return setParameters(newArgs, params);
    }
    else
    {
      // Keywords alone with no pairs are accepted here; updateTargetInHome later returns false
      // because EM_HOME is missing.
      return true;
    }
  }

  /**
   * Rewrites targets in EM_HOME's targets.xml whose stored homes, ports, service name or listener
   * directory differ from the parameters, for the kinds enabled by the db, asm and lsnr flags.
   * Returns true only when at least one target was modified, and false when none needed a change,
   * input was missing, or an exception was thrown.
   */
  static boolean updateTargetInHome(Properties params, HashMap opts)
  {
    String em_home = params.getProperty("EM_HOME");
    String updateHome = params.getProperty("UPDATE_HOME");
    boolean updatedTarget = false;

    // UPDATE_HOME defaults to EM_HOME and is installed as ORACLE_HOME while targets are read and
    // modified.
    if ((updateHome == null) || (updateHome.length() == 0))
    {
      updateHome = em_home;
    }

    boolean updateDB = getFlag(opts, "db");
    boolean updateASM = getFlag(opts, "asm");
    boolean updateLSNR = getFlag(opts, "lsnr");

    if ((em_home == null) || (em_home.length() == 0) ||
        !(updateDB || updateASM || updateLSNR))
    {
      return false;
    }

    String targetFile =
      new StringBuffer().append(em_home).append(File.separator).append(IEMCAConstants.TARGETS_XML).toString();

    // EM_HOME must already hold a targets.xml file; otherwise nothing is changed.
    if (!new File(targetFile).isFile())
    {
      return false;
    }

    String sid = params.getProperty("ASM_SID");
    String sid_list = params.getProperty("SID_LIST");
    String lsnrName = params.getProperty("LISTENER");
    String srcHome = params.getProperty("SRC_OH");
    // db_sids holds the database SIDs whose targets may be updated.
    String[] db_sids = GeneralUtil.convertStringToArray(sid_list);

    System.out.println(new StringBuffer().append("Scanning targets in emHome: ").append(em_home).toString());

    TargetManager.setEMHomeProp(em_home);
    // The earlier ORACLE_HOME is kept so the finally block can put it back.
    String oldOH = System.setProperty("ORACLE_HOME", updateHome);
    TargetInstance[] targets = null;
    TargetProperties props = null;

    try
    {
      targets = TargetInstaller.listTargets(null, null, false);

      if ((targets == null) || (targets.length == 0))
      {
        System.out.println(new StringBuffer().append("No targets found in emHome: ").append(em_home).toString());
        return updatedTarget;
      }

      for (int i = 0; i < targets.length; i++)
      {
        String type = targets[i].getType();
        String name = targets[i].getName();
        props = targets[i].getProperties();

        if (type.equals("osm_instance") && updateASM)
        {
          String sid_set = props.getValue("SID");

          // ASM targets are touched only when ASM_SID is given and equals the target's SID.
          if ((sid != null) && (sid.length() != 0) && sid_set.equals(sid))
          {
            String asm_oh = params.getProperty("ASM_OH");
            String asm_oh_set = props.getValue("OracleHome");
            String asm_port = params.getProperty("ASM_PORT");
            String asm_port_set = props.getValue("Port");

            // Without an ASM_OH argument there is no home to compare, so the target is left alone.
            if ((asm_oh == null) || (asm_oh.length() == 0))
            {
              continue;
            }

            boolean isAsmOhSame = FileUtil.arePathSame(asm_oh, asm_oh_set);
            boolean updateASMPort = false;

            // A port is written only when ASM_PORT is numeric and differs from the stored one.
            if (GeneralUtil.isANumber(asm_port))
            {
              if (!asm_port.equals(asm_port_set))
              {
                updateASMPort = true;
              }
            }

            // The home alone decides the update: a differing port with the same home leaves the
            // target unchanged, as the message in the else branch reports.
            if (!isAsmOhSame)
            {
              System.out.println(new StringBuffer().append("Updating asm target: ").append(name).append(" in home: ")
                                                   .append(em_home).toString());
              props.setValue("OracleHome", asm_oh);

              if (updateASMPort)
              {
                props.setValue("Port", asm_port);
              }

              // The properties are set back on the instance before modifyTarget writes it through
              // TargetInstaller.
              targets[i].setProperties(props);

              TargetInstaller.modifyTarget(targets[i], null);
              updatedTarget = true;
            }
            else
            {
              System.out.println(new StringBuffer().append("Not updating asm target: ").append(name).append(
                                    " in home: ").append(em_home).append(" as home: ").append(asm_oh).append(
                                    " and set home: ").append(asm_oh_set).append(", port: ").append(asm_port)
                                                   .append(" and set port: ").append(asm_port_set).append(
                                    " are same.").toString());
            }
          }
        }
        else if ((type.equals("oracle_database") || type.equals("rac_database")) && updateDB)
        {
          String sid_set = props.getValue("SID");
          boolean isRacTgt = type.equals("rac_database");

          // Database targets are updated only when their SID is listed in SID_LIST.
          if ((db_sids == null) || (db_sids.length == 0) || !GeneralUtil.isElemInList(sid_set, db_sids))
          {
            continue;
          }

          String oh = params.getProperty("DB_OH");
          String oh_set = props.getValue("OracleHome");
          String port = params.getProperty("PORT");
          String port_set = props.getValue("Port");

          String serviceName = null;
          String serviceName_set = null;
          // Any change of home path or port marks the target for update, and RAC targets also
          // compare the service name. Example: stored Port 1521 and PORT 1522 with the same home
          // give updateTgt true, so DB_OH, PORT and, for RAC, SERVICE_NAME are all written.
          boolean updateTgt = !FileUtil.arePathSame(oh, oh_set) || !port.equals(port_set);

          if (isRacTgt)
          {
            serviceName = params.getProperty("SERVICE_NAME");
            serviceName_set = props.getValue("ServiceName");
            updateTgt = updateTgt || !serviceName.equals(serviceName_set);
          }

          if (updateTgt)
          {
            System.out.println(new StringBuffer().append("Updating db target: ").append(name).append(" in home: ")
                                                 .append(em_home).toString());
            props.setValue("OracleHome", oh);
            props.setValue("Port", port);

            if (isRacTgt)
            {
              props.setValue("ServiceName", serviceName);
            }

            targets[i].setProperties(props);

            TargetInstaller.modifyTarget(targets[i], null);
            updatedTarget = true;
          }
          else
          {
            String msg =
              new StringBuffer().append("Not updating db target: ").append(name).append(" in home: ").append(
                 em_home).append(" as home: ").append(oh).append(" and set home: ").append(oh_set)
                                .append(", port: ").append(port).append(" and set port: ").append(port_set)
                                .toString();

            if (isRacTgt)
            {
              msg = msg + new StringBuffer().append(", serviceName: ").append(serviceName).append(
                    " and set serviceName: ").append(serviceName_set).toString();
            }

            msg = msg + " are same";
            System.out.println(msg);
          }
        }
        else if (type.equals(ListenerTargetDiscovery.ORACLE_LSNR) && updateLSNR)
        {
          String lsnrName_set = props.getValue(ListenerTargetDiscovery.LSNR_NAME);
          String srcHome_set = props.getValue(ListenerTargetDiscovery.ORACLE_HOME);

          // When both LISTENER and SRC_OH are given, only the listener with that name (case
          // ignored) and that home is considered; if either is missing, every listener target is
          // compared.
          if ((lsnrName != null) && (lsnrName.length() > 0) && (srcHome != null) &&
              (srcHome.length() > 0) &&
              ((!lsnrName.equalsIgnoreCase(lsnrName_set)) ||
               !FileUtil.arePathSame(srcHome, srcHome_set)))
          {
            System.out.println(new StringBuffer().append("Skipping target: ").append(name).append(
                                  " as Lsnr Name: ").append(lsnrName_set).append(" and home: ").append(
                                  srcHome_set).append(" are not the ").append(" same as values passed: lsnrName: ")
                                                   .append(lsnrName).append(" and home: ").append(srcHome).toString());
            continue;
          }

          String tns_oh = params.getProperty("ORACLE_HOME");
          String tns_oh_set = props.getValue("OracleHome");
          String tns_admin = params.getProperty("TNS_ADMIN");
          String tns_admin_set = props.getValue(ListenerTargetDiscovery.LSNR_ORA_DIR);
          // The ORACLE_HOME and TNS_ADMIN arguments are compared by path with the stored home and
          // listener.ora directory, and both are written when either differs.
          boolean updateTgt =
            !FileUtil.arePathSame(tns_oh, tns_oh_set) || !FileUtil.arePathSame(tns_admin, tns_admin_set);

          if (updateTgt)
          {
            System.out.println(new StringBuffer().append("Updating lsnr target: ").append(name).append(
                                  " in home: ").append(em_home).toString());
            props.setValue("OracleHome", tns_oh);
            props.setValue(ListenerTargetDiscovery.LSNR_ORA_DIR, tns_admin);

            targets[i].setProperties(props);

            TargetInstaller.modifyTarget(targets[i], null);
            updatedTarget = true;
          }
          else
          {
            System.out.println(new StringBuffer().append("Not updating lsnr target: ").append(name).append(
                                  " in home: ").append(em_home).append(" as home: ").append(tns_oh)
                                                   .append(" and set home: ").append(tns_oh_set).append(
                                  ", lsnrOraDir: ").append(tns_admin).append(" and set lsnrOraDir: ")
                                                   .append(tns_admin_set).append(" are same.").toString());
          }
        }
      }
    }
    catch (Exception e)
    {
      // An exception stops the scan at that target; modifications already written remain, and
      // false is returned.
      System.out.println(e.getLocalizedMessage());
      e.printStackTrace();
      return false;
    }
    finally
    {
      TargetManager.restoreEMHomeProp();

      // ORACLE_HOME is put back only when it had a non-empty earlier value; otherwise it keeps
      // UPDATE_HOME.
      if ((oldOH != null) && (oldOH.length() != 0))
      {
        System.setProperty("ORACLE_HOME", oldOH);
      }
    }

    return updatedTarget;
  }

  /**
   * Absent flags read as false; a present value must be a Boolean, as setFlag stores.
   */
  static boolean getFlag(HashMap opts, String name)
  {
    Object flagObj = opts.get(name);

    if (flagObj == null)
    {
      return false;
    }
    else
    {
      return ((Boolean)flagObj).booleanValue();
    }
  }

  static void setFlag(HashMap opts, String name, boolean value)
  {
    opts.put(name, new Boolean(value));
  }

  /**
   * Consumes leading db, asm and lsnr words (case ignored) as flags and returns the rest, starting
   * at the first other word. Example: [DB, lsnr, -EM_HOME, /h] sets db and lsnr and returns
   * [-EM_HOME, /h]; if every word is a keyword, an empty array is returned.
   */
  static String[] setOptions(String[] args, HashMap opts)
  {
    if ((args == null) || (args.length == 0))
    {
      return args;
    }

    int cnt = 0;

    for (cnt = 0; cnt < args.length; cnt++)
    {
      String name = args[cnt];

      if (name.equalsIgnoreCase("db"))
      {
        setFlag(opts, "db", true);
      }
      else if (name.equalsIgnoreCase("asm"))
      {
        setFlag(opts, "asm", true);
      }
      else if (name.equalsIgnoreCase("lsnr"))
      {
        setFlag(opts, "lsnr", true);
      }
      else
      {
        break;
      }
    }

    String[] newArgs = new String[args.length - cnt];

    System.arraycopy(args, cnt, newArgs, 0, (args.length - cnt));

    return newArgs;
  }

  /**
   * Stores each -NAME value pair as property NAME. An odd count, or a name without a leading dash,
   * returns false, possibly after earlier pairs were already stored. A repeated name keeps its
   * last value. Example: -PORT 1521 stores PORT=1521.
   */
  static boolean setParameters(String[] args, Properties params)
  {
    if ((args == null) || (args.length == 0))
    {
      return true;
    }

    if ((args.length % 2) != 0)
    {
      return false;
    }

    for (int i = 0; i < args.length; i += 2)
    {
      if (!args[i].startsWith("-"))
      {
        return false;
      }

      String name = args[i].substring(1);
      String value = args[i + 1];

      params.setProperty(name, value);
    }

    return true;
  }

  /**
   * This method will return all targets in a Home as Target Instances.  Calls method to
   * get targets of all types in the specified emHome.
   *
   * @param emHome Agent Home location
   * @return Array of TargetInstances from the given emHome
   */
  public static TargetInstance[] listTargets(String emHome)
  {
    // A null type requests targets of every type.
    return listTargets(emHome, null);
  }

  /**
   * This method will return all targets in a Home as Target Instances.
   * @param emHome Agent Home location
   * @param type Type of target to get from TargetInstaller
   * @return Array of TargetInstances of the given type, or null if they could not be read
   */
  public static TargetInstance[] listTargets(String emHome, String type)
  {
    // A null emHome becomes an empty EMHOME through setEMHomeProp.
    TargetManager.setEMHomeProp(emHome);

    try
    {
      return TargetInstaller.listTargets(type);
    }
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG,
                   new StringBuffer().append("Failed to get targets from home: ").append(emHome).append(
                      " of type: ").append(type).toString(), e);
    }
    finally
    {
      TargetManager.restoreEMHomeProp();
    }

    // Null here means listing failed; a successful call returns whatever TargetInstaller gave,
    // which may itself be null.
    return null;
  }
}
