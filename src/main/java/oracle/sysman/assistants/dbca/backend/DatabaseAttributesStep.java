package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * This class will set up for the step to get database attributes
 */
public final class DatabaseAttributesStep extends Step
{
  protected static final int PROGRESS_UNIT = 100; // Step Progress Unit

  /**
   * constructor for this step
   */
  public DatabaseAttributesStep()
  {
    super(DBCAStepID.GEN_TEMPLATE_FROM_DB,                // Step ID
    DBCAStepID.getString("CREATE_TEMPLATE_FROM_DB"),          // Step Name
    PROGRESS_UNIT);                       // Step Units
  }

  /*
    * Always reports the step as not done
    * @return false
    */
  public boolean done()
  {
    return false;
  }

  /*
    * Implementation of the abstract class, this is the main method where
    * all steps to get the database attributes are done.
    * @param StepContext context if the step is passed in
    * @throws StepExecutionException
    * @throws InterruptedException
    */
  protected void executeImpl(StepContext context)
          throws StepExecutionException, InterruptedException
  {

    // cast the context into our Host (Context)
    Host host = (Host)context;

    // get an instance of DatabaseAttributes...

    DatabaseAttributes dbAttr =
            new DatabaseAttributes(host.getObjectServer(), host);

    // The comparison ignores case, and a null user simply skips this. Only the SYS account
    // connects with the SYSDBA role.
    if("SYS".equalsIgnoreCase(host.getCredUser()))
    {
      dbAttr.setRole("SYSDBA");
    }

    // With a connection, progress runs 10 + 8 x 10 = 90 percent. Without one it stops at 10
    // percent and the step ends without error.
    try
    {
      // set initial progress to 10%...
      progressByPercentage(10);

      // A false result gathers no attributes and raises no exception, so the step still counts as
      // finished.
      if( dbAttr.getConnection() )
      {
        progressByPercentage(10);
        dbAttr.getDBOptionAttributes();
        // This runs between every query, so the host can halt the step before the next round trip.
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.updateSPFileInfo();
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.getInitParamAttributes();
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.getControlfileAttributes();
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.getTablespaceAttributes();
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.getDatafileAttributes();
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.getRollbackSegmentAttributes();
        host.checkCurrentThreadStatus();

        progressByPercentage(10);
        dbAttr.getRedoLogGroupAttributes();
        host.checkCurrentThreadStatus();

      }
    }
    catch (VxxClassNotFoundException e)
    {
      // Each library exception is turned into a StepExecutionException that carries only its
      // reason text. The original exception is not attached.
      throw new StepExecutionException(e.reason);
    }
    catch (VxxInstantiationException e)
    {
      throw new StepExecutionException(e.reason);
    }
    catch (VxxIllegalAccessException e)
    {
      throw new StepExecutionException(e.reason);
    }
    catch(VdbSQLException e)
    {
      throw new StepExecutionException(e.reason);
    }
    catch(VdbLostConnectionException e)
    {
      throw new StepExecutionException(e.reason);
    }
    catch(VboInitFailureException e)
    {
      throw new StepExecutionException(e.reason);
    }
    finally
    {
      // This runs on success, on failure, on interruption and when no connection was made, so the
      // session is always released.
      dbAttr.releaseSession();
    }
  }

  /*
    * only prints a trace message
    */
  public void undo() throws StepExecutionException
  {
    System.out.println("GenTemplateFromDBStep.undo()...");
  }

  /**
   * returns the log file name
   *
   * @return String - not supported by this step
   */
  public String getStepLogFileName()
  {
    return null;
  }

}
