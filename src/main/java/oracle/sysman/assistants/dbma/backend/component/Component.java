/*
 * Runs a top-level migration component and its sub-components as one step, and tracks progress by
 * watching the spool log. executeStepImpl first makes sure the migration init parameters are
 * applied. For a server component it then spools SQL output to the step log and starts a
 * ProgressTracker thread that reads that log while m_continueProgress stays true. It runs its own
 * step and then each sub-component in order, stopping once one is skipped, and always clears the
 * flag and interrupts the tracker on the way out.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

public class Component extends SubComponent
{
	/**
	 * Shared with the ProgressTracker thread, which loops while this is true; executeStepImpl sets
	 * it true before starting the thread and false in its finally block.
	 */
	private boolean m_continueProgress  = true;
    private Thread  m_progressThread;

	/**
	 * Every loop over this array checks it for null first, so setSubComponents may be given null.
	 */
	private SubComponent[] m_subComponents;
	public Component( String name, String opname, int progressUnit )
	{
		super ( new StepID( name , 
						"oracle.sysman.assistants.dbma.backend.component.Component" ),                         
                          name,
                          opname,
                          progressUnit );

		m_subComponents = new SubComponent[ 0 ];
	}

    public void setSubComponents( SubComponent[] subComponents )
	{
		m_subComponents = subComponents;
	}

    private void addUpdateParams( UpdateParameter[] params, Vector list )
	{
		if ( params != null )
		{
			for ( int i = 0 ; i < params.length ; i++ )
            {
				list.addElement( params[i] );
            }
		}
	}

	/**
	 * Collects this component's update parameters followed by each sub-component's, in array
	 * order; null arrays are skipped, so the result can be empty but is never null.
	 */
	public UpdateParameter[] getAllUpdateParams( )
	{
		Vector updateParams = new Vector( );

		addUpdateParams( getUpdateParams( ) , updateParams );

        if ( m_subComponents != null )
        {
			for ( int i = 0 ; i < m_subComponents.length ; i++ )
				addUpdateParams( m_subComponents[i].getUpdateParams( ) , updateParams );
        }

		UpdateParameter[] params = new UpdateParameter[ updateParams.size( ) ];
		updateParams.copyInto( params );
		return params;
	}

    /**
     * Runs this component's CEP first, then each sub-component's in order; an exception from any
     * one stops the rest.
     */
    public void executeCEP(CompManager compManager) throws SQLFatalErrorException, InterruptedException, IOException
    {
      super.executeCEP(compManager);

      if (m_subComponents != null)
      {
        for (int i = 0; i < m_subComponents.length; i++)
          m_subComponents[i].executeCEP(compManager);
      }
    }

    protected void executeStepImpl( StepContext stepContext )
     throws StepExecutionException, InterruptedException
    {
        BackendResource.getBackendResource( ).getMessageResource( );

        try
        {
            Trace.out("execute impl : " + getName()); 
        // we add the mig init parameters at the beginning	   
        CompManager compManager = (CompManager)stepContext;
        // If the database reports the parameters as already applied, the search below is skipped
        // entirely.
        if(!compManager.getDatabase().areMigParamsApplied())
        {   
          Trace.out("Migs not applied");

		  // The loop ends at the first MigrateSidDirective, or past the end of the list (or at once
		  // with no list), where it applies the parameters and runs the migration settings directly.
		  for (int i = 0;; i++)
		   {
			    if (m_directives == null || i >= m_directives.size())
				{
					  Trace.out("Apply the mig params");
                      compManager.getDatabase().applyMigInitParameters(stepContext);
					  
					  Trace.out("As no MigrateSid directive is present and we are applying mig params, we need to run mig settings ourselves");
					  runMigSysResourcesWhenOpen();
					
					  break;
				}
                                   
        		 if (m_directives.elementAt(i) instanceof MigrateSidDirective)
				 {
	                  Trace.out("MigrateSidDirective exists: that would apply mig params");
					  break;
		         }		
			                           
		   }	
         }
       else
       {
                  Trace.out("Migs already applied");
       } 

        Trace.out("execute impl : " + getName()); 
            // Only server components spool to the step log and start a tracker thread.
            if (getType() == SERVER_COMP)
            {               
                String logfile = getStepLogFile();
                stepContext.getStepSQLInterface().setSpool(logfile);

                // With more than four components each progress tick is 1 instead of 2; for
                // example, six components give 1 and four give 2.
                int progressBy = 2;
                if (compManager.getComponentCount() > 4)
                   progressBy = 1;

                // The tracker reads the log in chunks of 1048576 bytes and sleeps 100000 ms after
                // any read that does not fill a chunk.
                ProgressTracker progressTracker = new ProgressTracker(logfile, 1048576, 100000, progressBy);

                m_progressThread = new Thread(progressTracker);
                m_continueProgress = true;
                m_progressThread.start();
            }

			StepErrorHandler errHandler = stepContext.getStepErrorHandler();

            // Registering this component routes non-ignorable errors raised during the step to
            // handleNonIgnorableError below.
            errHandler.setErrorListener(this);

            super.executeStepImpl( stepContext );

			// A skipped step, which handleNonIgnorableError can set, means no sub-component runs.
			if (!isStepSkipped())
			{
				if ( m_subComponents != null )
				{
					for ( int i = 0 ; i < m_subComponents.length ; i++ )
					{
                      try
                      {
                       Trace.out("execute sub comp Common  : " + m_subComponents[i].getName()); 
					   m_subComponents[i].executeSubStepImpl( stepContext ,
                                                 getOperationName( ) );
                      }
                      catch (StepExecutionException sex)
                      {
                        // When the failure left this component skipped, the exception is dropped
                        // and the remaining sub-components are not run.
                        if (!isStepSkipped())
                          throw sex;
                        break;
                      }
					  finally
                      {
						// A skipped sub-component marks the whole component skipped and ends the
						// loop; because this break sits in a finally block, it also discards any
						// exception thrown from the try.
						if (m_subComponents[i].isStepSkipped())
						{
							setStepSkipped();
							break;
						}
                      }
					}
				}	


			}
        }
        catch (IOException fnfe)
        {
           // if for whatever reason we get here the Database Components install
           // should fail
           Trace.out("IOException thrown");
           Trace.out(fnfe);
           throw new StepExecutionException(fnfe.getMessage());         
        }
		finally
        {
            // Clearing the flag lets the tracker leave its loop, and the interrupt wakes it from a
            // sleep that could last 100000 ms.
            m_continueProgress = false;
            if (   m_progressThread != null
                  && m_progressThread.isAlive())
               m_progressThread.interrupt();
        }
        return;
    }

    public int getProgressUnits ()
	{
		return super.getProgressUnits( );
	}

    public String getName ()
	{
		return super.getName( );
	}

    public String getOperationName( )
	{
		return super.getOperationName( );
	}

	/**
	 * Returns true only when the error is to be ignored; error must hold at least one line, since
	 * the last element is appended outside the loop and an empty array fails there.
	 */
	public boolean handleNonIgnorableError(String[] error)
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        StringBuffer msg = new StringBuffer();
        boolean m_bRet = false;
        int i;
        for ( i = 0; i < error.length - 1; i++)
			msg.append(error[i] + "\n");

        msg.append(error[i]);

        String[] msgArgs = new String[1];
        msgArgs[0] = getOperationName();

			int result = -1;
             
            // type 0 defers to the superclass handler; otherwise the user is asked
            if(getType() == SERVER_COMP)
             {
               if(super.handleNonIgnorableError(error))
                 result = 2;
               else
                 result = 3;
             }
             else
			 result = getMessageHandler().showMessage(
                                                       msg.toString() + "\n" +
												    MessageFormat.format(msgBundle.getString("STEP_ERROR"), msgArgs),
												  1, 
												  6, 
                                                       2);
            


		String[] msgs = new String[1];
		msgs[0] = msg.toString();
		String summMsg = null;

        // Result 2 ignores and 3 aborts; 7 also marks the component skipped. Any other value
        // leaves summMsg null and the method returns false.
        switch (result)
        {			
            case 2:			    
				summMsg = MessageFormat.format(msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
				m_bRet = true;
				break;

            case 3:			    
				summMsg = MessageFormat.format(msgBundle.getString("SUMM_MSG_COMP_ABORT"), msgs);
				m_bRet = false;
				break;

        case 7:			    
				setStepSkipped();
				summMsg = MessageFormat.format(msgBundle.getString("SUMM_MSG_COMP_SKIPPED"), msgs);
				m_bRet = false;
				break;
        }

        // If recording the summary fails, the error is treated as not ignorable.
        try
        {
            addDetail(summMsg);
        }
        catch (Exception ignore)
        {
			m_bRet = false;
        }
		return m_bRet;

      }
	public SubComponent getSubComponentAt(int i) { return m_subComponents[ i ]; }

    /**
     * Runs on its own thread and advances progress while the log grows, reading only bytes
     * appended after it skips to near the end of the file.
     */
    class ProgressTracker implements Runnable
    {
       private File  m_file;
       private int           m_bufferSize;
       private int           m_latency;

       // the amount at which progress should be increased on each parse interval
       private int           m_progressBy;

       ProgressTracker( String fileName, int bufferSize, int latency, int percentProgress )
       {
          m_file       = new File(fileName);
          m_bufferSize = bufferSize;
          m_latency    = latency;
          m_progressBy = percentProgress;
       }

       public void run()
       {
          try
          {
             long     fileSize = m_file.length();
             byte[]   byteArray = new byte[m_bufferSize];
             long     lastActivityTime = 0;

             FileInputStream   fis   = new FileInputStream(m_file);
             // Starts at most one buffer from the end; for example, a 3,000,000-byte log with a
             // 1,048,576-byte buffer skips 1,951,424 bytes, and a smaller file is read from its
             // start.
             if (fileSize > m_bufferSize)
                fis.skip(fileSize-m_bufferSize); // move to after last characters in file

             BufferedInputStream bis = new BufferedInputStream(fis);
             int numBytesRead;

             int maxSleepCounter = 0;
             while (m_continueProgress)
             {
                // The read always runs first, so numBytesRead is set for the sleep check below;
                // after six empty reads in a row, the seventh pass advances progress even with
                // nothing read.
                if (   (numBytesRead = bis.read(byteArray, 0, byteArray.length)) > 0
                      || maxSleepCounter > 5 // we are just sitting around waiting to be interrupted
                   )
                {
                  progressByPercentage(m_progressBy);
                  maxSleepCounter = 0;
                }
                else
                   ++maxSleepCounter;

                // if we couldn't read a full buffer, sleep
                if (numBytesRead < byteArray.length)
                   Thread.sleep(m_latency);
             }
             bis.close();
             fis.close();
          }
          catch (IOException ioEx) { Trace.out(ioEx); }
          catch (InterruptedException iEx) { Trace.out(iEx); }
       }
    }
}
