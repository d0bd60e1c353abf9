package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.deconfig.CleanConfig;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepErrorHandler;

/**
 * Restores the listener settings of the ASM instances by connecting to the local ASM instance.
 */
public class RestoreASMSPFile implements CleanAction {
  public RestoreASMSPFile() {
  }

  /**
   *
   * @param dbProperties Database and cluster configuration properties
   * @param dbName name of db
   * @return true if listener configuration restored successfully
   */
  public boolean clean(Properties dbProperties, String dbName) {
    String oldSP =
        dbProperties.getProperty("ASM_SPFILE_LOC");
    String oldOH =
        dbProperties.getProperty("ORACLE_HOME");

    //
    // Restore the local and remote listener settings of the asm instances
    // by connecting to the local asm instance.
    //

    if(oldOH == null) return true;

    String localSid =
        dbProperties.getProperty("ASM_LOCAL_SID");
    if (localSid == null)
        localSid = "+ASM1";

    // Connect as sysdba
    SQLEngine sqlEngine =
        CheckConfig.getSqlEngine(oldOH, localSid);
    boolean toShutdown = false;

    try {
      if (sqlEngine == null)
        return false;

      sqlEngine.connect("", "", "SYSDBA");

      if (!CheckConfig.isDBStarted(sqlEngine)) {
        // Starting in NOMOUNT is enough to set parameters; the instance is shut down again
        // afterwards.
        sqlEngine.startup("NOMOUNT");
        toShutdown = true;
      }

      // Restore local listener & remote listener parameters

      // get local & remote listener settings process them and rebuild the
      // list.

      String asmI =
          dbProperties.getProperty("ASM_SID_LIST");
      if (asmI != null)
      {
        String asmInsts[] = CleanConfig.toStringArray(asmI);
        String localL =
            dbProperties.getProperty("DBUA.OLD_LOCAL_LISTENER_LIST");
        String localLsnrs[] = null;

        // An empty value counts as not recorded and resets every instance.
        if (localL != null && !localL.equals(""))
           localLsnrs = CleanConfig.toStringArray(localL);
        else
        {
          // no old local listeners recorded, so reset each one, e.g.
          // ALTER SYSTEM SET
          // LOCAL_LISTENER='(ADDRESS = (PROTOCOL = TCP)\
          //     (HOST = dbhost.example)(PORT = 1533))'
          // SID='+ASM1';
          // becomes an empty setting
          localLsnrs = new String[asmInsts.length];
          for (int i = 0; i < asmInsts.length; i++) {
            localLsnrs[i] = "";
          }
        }
        String remoteL =
            dbProperties.getProperty("DBUA.OLD_REMOTE_LISTENER");
        if (remoteL == null)
          remoteL = "";
        // One local listener statement per instance plus one final remote listener statement.
        String[] sqls = new String[asmInsts.length+1];

        // Old local listeners are paired with instances by index, so the list needs at least as
        // many entries as asmInsts.
        for (int i = 0; i < asmInsts.length; i++) {
          // alter system set local_listener='localL' sid='asmInsts[i]'
          sqls[i] =
              "alter system set local_listener='" + localLsnrs[i] + "'" + " sid='" +
              asmInsts[i] +  "'";
        }
        sqls[asmInsts.length] = "alter system set remote_listener='" + remoteL + "'";
        sqlEngine.executeSql(sqls);
      }

      if (toShutdown) {
        StepErrorHandler stepErrorHandler = new StepErrorHandler();
        // These ORA errors are ignored during the shutdown of the instance started here.
        stepErrorHandler.addIgnorableError("ORA-15000");
        stepErrorHandler.addIgnorableError("ORA-15100");
        stepErrorHandler.addIgnorableError("ORA-15110");
        sqlEngine.setSQLErrorHandler(stepErrorHandler);
        sqlEngine.shutdown();

      }
      sqlEngine.done();
    } catch (Exception ie) {
      Trace.out("Error registering listeners ");
      Trace.out(ie);
      return false;
    }
    return true;
  }
}
