package oracle.sysman.assistants.util.em;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;
import oracle.sysman.emcp.exception.EMConfigException;

/**
 * Configures the management console for the database the assistant works on, through the
 * console's configuration assistant (emcp.EMConfig): the local console or the
 * central agent for a new database, the instance added to or deleted from a cluster database, the
 * automatic storage management instance after its upgrade. As a Runnable it may run beside the
 * steps; getEMConfigError tells how it ended. In the generate-scripts operation it writes no
 * configuration but the emca command line (getEMConfigScript).
 */
public class EMConfiguration implements Runnable
{
  private StepContext m_context;
  private String m_error;
  private String m_script;

  public EMConfiguration(StepContext context)
  {
    m_context = context;
  }

  /**
   * The message of the failure, or null when the configuration went through.
   */
  public String getEMConfigError()
  {
    return m_error;
  }

  /**
   * The emca command line of the configuration.
   */
  public String getEMConfigScript()
  {
    return m_script;
  }

  private void setParams()
  {
    CommonAttributes common = m_context.getCommonAttributes();
    // ParamsManager is reached through static calls, so its parameters are shared by every
    // instance. Clearing them first keeps values from an earlier configuration from carrying over,
    // and two configurations must not run at the same time.
    ParamsManager.clearParams();
    ParamsManager.setParam("ORACLE_HOME", common.getOracleHome());
    ParamsManager.setParam("SID", common.getSID());
    ParamsManager.setParam("DB_UNIQUE_NAME", common.getDBUniqueName());
    ParamsManager.setParam("GLOBAL_DB_UNIQUE_NAME", common.getGlobalDBUniqueName());
    // The service name is the global unique name as well.
    ParamsManager.setParam("SERVICE_NAME", common.getGlobalDBUniqueName());
    ParamsManager.setParam("SYS_PWD", common.getPassword(CommonAttributes.SYSDBA_USER_NAME));
    ParamsManager.setParam("DBSNMP_PWD", common.getPassword(CommonAttributes.DBSNMP_USER_NAME));
    ParamsManager.setParam("SYSMAN_PWD", common.getPassword(CommonAttributes.SYSMAN_USER_NAME));
    String[] listeners = m_context.getListenersToUpdate();
    String port = new NetworkUtils(common.getOracleHome()).getPortNum(listeners);
    // The port comes from the listeners being updated. When none is found,
    // NetworkUtils.DEFAULT_PORT is used.
    ParamsManager.setParam("PORT", (port != null) ? port : NetworkUtils.DEFAULT_PORT);
    // EM_HOME is passed only when an agent home was chosen, which the management options page does
    // in central mode.
    if (common.getEMAgentHome() != null)
      ParamsManager.setParam("EM_HOME", common.getEMAgentHome());
    if (common.isEmailNotificationSelected())
    {
      ParamsManager.setParam("EMAIL_ADDRESS", common.getEmailAddress());
      ParamsManager.setParam("MAIL_SERVER_NAME", common.getSMTPServer());
    }
    ParamsManager.setFlag("db", true);
    ParamsManager.setFlag("-cluster", common.isOPS());
  }

  private EMConfig newConfig()
  {
    CommonAttributes common = m_context.getCommonAttributes();
    EMConfig config = new EMConfig();
    config.setIsClusterConfig(common.isOPS());
    config.setIsCentralMode(common.isEMCentralMode());
    config.setAutomaticBackup(common.isAutomaticBackupSelected());
    config.setUpdateEMDEmail(common.isEmailNotificationSelected());
    // The repository is skipped in central mode or when one exists already. This matches the
    // omission of "-repos create" in emcaScript.
    config.setSkipRepos(common.isEMCentralMode() || common.isEMRepAlreadyPresent());
    config.setUsesASM(m_context.getStorageType() == StepContext.ASM_STORAGE);
    return config;
  }

  /**
   * Configures the management console as the operation of the context asks.
   */
  public void run()
  {
    // The error is reset so that a reused instance reports only this run.
    m_error = null;
    try
    {
      setParams();
      CommonAttributes common = m_context.getCommonAttributes();
      CommonOPSAttributes ops = common.getOPSAttributes();
      int operation = m_context.getContextOperation();
      // The script is built before the generate-scripts return, so getEMConfigScript has it in
      // every operation.
      m_script = emcaScript(operation);
      if (operation == StepContext.GENERATE_SCRIPTS)
        return;
      EMConfig config = newConfig();
      if (operation == StepContext.ADD_INSTANCE)
        config.setAddNode(common.getDBUniqueName(), ops.getModifiedInstanceName(), ops.getModifiedNodeName());
      else if (operation == StepContext.DELETE_INSTANCE)
        config.setDeleteNode(common.getDBUniqueName(), ops.getModifiedInstanceName(), ops.getModifiedNodeName());
      config.perform();
    }
    catch (EMConfigException e)
    {
      Trace.out(e);
      m_error = e.getMessage();
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
      // A runtime exception may carry no message. String.valueOf turns that into "null", so
      // m_error is still non-null and the failure is still reported.
      m_error = String.valueOf(e.getMessage());
    }
  }

  /**
   * Moves the management console configuration of the automatic storage management instance to
   * the home it was upgraded to.
   */
  public void doASMOnlyUpgrade() throws EMConfigException
  {
    // setParams clears the shared parameters and sets the db flag. The flags below must come after
    // it to override that.
    setParams();
    CommonAttributes common = m_context.getCommonAttributes();
    ParamsManager.setFlag("db", false);
    ParamsManager.setFlag("asm", true);
    ParamsManager.setFlag("-upgrade", true);
    ParamsManager.setParam("SRC_OH", common.getSourceOracleHome());
    ParamsManager.setParam("ASM_OH", common.getOracleHome());
    // Unlike run, failures are not caught here; they reach the caller.
    newConfig().perform();
  }

  /**
   * For example "<ORACLE_HOME>/bin/emca -config dbcontrol db -repos create -silent -SID orcl
   * -DB_UNIQUE_NAME orcl". No passwords go into the line.
   */
  private String emcaScript(int operation)
  {
    CommonAttributes common = m_context.getCommonAttributes();
    StringBuffer sb = new StringBuffer(common.getOracleHome()).append(File.separator).append("bin")
      .append(File.separator).append("emca");
    if (operation == StepContext.ADD_INSTANCE)
      sb.append(" -addInst db");
    else if (operation == StepContext.DELETE_INSTANCE)
      sb.append(" -deleteInst db");
    else
      sb.append(common.isEMCentralMode() ? " -config centralAgent db" : " -config dbcontrol db")
        .append(common.isEMRepAlreadyPresent() || common.isEMCentralMode() ? "" : " -repos create");
    if (common.isOPS())
      sb.append(" -cluster");
    sb.append(" -silent -SID ").append(common.getSID()).append(" -DB_UNIQUE_NAME ").append(common.getDBUniqueName());
    return sb.toString();
  }
}
