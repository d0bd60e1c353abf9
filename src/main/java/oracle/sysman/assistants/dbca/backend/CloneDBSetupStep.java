/*
 * Prepares a clone database by writing its init parameter file: the step context must be a Host,
 * whose init and common attributes drive the file. I/O failures surface as step failures, and undo
 * only prints a line.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class CloneDBSetupStep extends Step 
{
    protected final static int  PROGRESS_UNIT   = 50;
    private final static String LOG_FILE_NAME   = "CloneDBSetup.log";

    public CloneDBSetupStep()  
    {
        // Registers the step's id, display name and progress weight with the base Step.
        super( DBCAStepID.CLONE_DB_CREATION_SETUP, DBCAStepID.getString( "CLONE_DB_CREATION_SETUP" ), PROGRESS_UNIT );
    }

     public boolean done() 
    {
       return false;
    }
    
    protected void executeImpl(StepContext stepContext) throws StepExecutionException, 
                                                               InterruptedException 
    {
        try
        {
            // A context that is not a Host raises ClassCastException here, which the catch below
            // does not handle.
            Host host = (Host)stepContext;
            host.getCloneAttributes();
            InitParamAttributes initAtributes = host.getInitParamAttributes();
            host.getCommonAttributes();
            initAtributes.createInitFile(host.getCommonAttributes()); 
        }catch(IOException e)
        {
            System.out.println(e );
            e.printStackTrace();
            // Only the message text is kept in the step exception.
            throw new StepExecutionException( e.getMessage() );
        }
   }

     public void undo() throws StepExecutionException 
     {
         System.out.println("CloneDBSetupStep.undo()...");
     }
    
     /**
      * Get the step's log file name.
      * 
      * @return A String that contains the step's log file name.
      */
     public String getStepLogFileName() 
     {
         return LOG_FILE_NAME;
     }
}
