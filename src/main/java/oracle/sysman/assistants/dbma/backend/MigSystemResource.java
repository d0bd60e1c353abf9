package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.storage.DBFreeSpacer;
import oracle.sysman.assistants.dbma.backend.storage.Datafile;
import oracle.sysman.assistants.dbma.backend.storage.RollbackSegment;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Applies the datafile and rollback segment settings for the migration, validates them and reverts them during postExecute.
 */
public class MigSystemResource
{
  private Datafile          m_datafileSettings;

  private RollbackSegment   m_rollbackSegment;

  private DBFreeSpacer      m_freeSpacer;

  /**
   * Creates MigSystemResource instance and stores the values into appropriate variables
   * 
   * @param datafileSettings
   *                The datafile settings, may be <code>null</code>
   * @param rollbackSegment
   *                The rollback segment settings, may be <code>null</code>
   * @param freeSpacer
   *                The free space validator, may be <code>null</code>
   */
  public MigSystemResource(Datafile datafileSettings, RollbackSegment rollbackSegment, DBFreeSpacer freeSpacer)
  {
    m_datafileSettings = datafileSettings;
    m_rollbackSegment = rollbackSegment;
    m_freeSpacer = freeSpacer;
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Public Methods
  //
  // /////////////////////////////////////////////////////////////////////////////

  /**
   * Applies the datafile settings and then the rollback segment settings.
   * 
   * @param stepContext
   *                AbstractCompManager context between this class and other classes involved in execution of the migration
   */
  public void execute(StepContext stepContext) throws StepExecutionException, InterruptedException, IOException,
      SQLFatalErrorException
  {
    // Each setting may be null and is then skipped. Datafiles are applied before rollback
    // segments.
    if (m_datafileSettings != null)
      m_datafileSettings.execute(stepContext);
    if (m_rollbackSegment != null)
      m_rollbackSegment.execute(stepContext);
  }

  /**
   * Validate DBSpaceResource. Check the free space before starting the migration.
   * 
   * @param compManager
   *                MigrationComponentManager context between this class and other classes involved in execution of the migration
   */
  public boolean validateDBSpace(CompManager compManager)
  {
    if (m_freeSpacer != null)
      return m_freeSpacer.validate(compManager);
    else
      return true;
  }

  /**
   * Method to validate the the migrated system resource settings.
   * 
   * @return If the validation is successful, it will return <code>null</code>, other wise, the string representing the message that
   *         should be displayed.
   * @param stepContext
   *                The step execution context
   * @throws InterruptedException
   */
  public String validate(StepContext stepContext) throws InterruptedException, SQLFatalErrorException, IOException
  {

    // Datafile settings validation
    String errMessg = null;
    // Validation stops at the first failure, so datafile errors hide rollback errors. It returns
    // null when everything passes or there is nothing to check.
    if (m_datafileSettings != null)
      if ((errMessg = m_datafileSettings.validate()) != null)
        return errMessg;

    // Rollback segment
    if (m_rollbackSegment != null)
      if ((errMessg = m_rollbackSegment.validate(stepContext)) != null)
        return errMessg;

    return errMessg;
  }

  public void postExecute(StepContext stepContext) throws InterruptedException, SQLFatalErrorException, IOException
  {
    // rollback segment
    if (m_rollbackSegment != null)
      m_rollbackSegment.postExecute(stepContext);

    // Datafile alteration
    if (m_datafileSettings != null)
      m_datafileSettings.postExecute(stepContext);

  }

  public String postExecute()
  {
    // Only rollback segment SQL is produced here. The result is null when no rollback settings
    // exist.
    String sqlSet = null;

    // rollback segment
    if (m_rollbackSegment != null)
      sqlSet = m_rollbackSegment.postExecute();

    return sqlSet;
  }
  
  

  /* Test driver */
  public static void main(String[] args)
  {
    String oracleHome = "D:\\oracle\\orant901";
    String oracleSid = "orant901";
    CmdLineArgs cmdArgs = new CmdLineArgs(args);
    
    CompManager context = new SilentCompManager("D:\\oracle\\orant901", cmdArgs);
    context.initialize();
    context.setSelectedDatabase(oracleHome, oracleSid);
    
    try
    {
      Trace.out("CAUTION: ALTERING THE DATABASE");
      context.getMigSystemResource().execute(context);
      Trace.out("***********************************");
      Trace.out("CAUTION: REVERTING BACK THE DATABASE");
      context.getMigSystemResource().postExecute(context);
    }
    catch (Exception e)
    {
      Trace.out("Exception in MigSystemResource");
      e.printStackTrace();
    }
  }

}
