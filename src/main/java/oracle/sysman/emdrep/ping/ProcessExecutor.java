/*
 * Runs an external command and collects its standard output, standard error and exit code into a
 * ProcessExecutionResult. The two shorter execute overloads only derive a polling period and
 * delegate to the full one. That one starts the process and drains both streams on separate daemon
 * ProcessOutputReader threads. With a positive timeout it polls every checkperiod milliseconds
 * until both readers finish and the process exits, all within one shared budget; otherwise it
 * joins the readers and waits for the process without limit. A timeout destroys the process and
 * throws ProcessTimeoutException, and other failures become ProcessExecutionException.
 */
package oracle.sysman.emdrep.ping;

import org.apache.log4j.Category;

/**************************************************************************
 * This class executes a command and returns the output captured
 **************************************************************************/
public final class ProcessExecutor
{
  private static final Category m_log =
    Category.getInstance("emdrep.ping.ProcessExecutor");

  private static final int PROCESS_FAILURE = -1;

  /**
   * Captured stdout bytes, stderr bytes and exit code; a result is returned only after all three
   * have been set.
   */
  public static class ProcessExecutionResult
  {
    public byte[] m_output = null;
    public byte[] m_error  = null;
    public int    m_retCode = 0;
  }

  /**
   * Polls ten times over the timeout, so 5000 ms gives a 500 ms check period. A timeout of 1 to 9
   * ms gives a period of 0, which the full overload rejects.
   */
  public static ProcessExecutionResult execute(String[] cmdarray, String envp[],
                                               long timeout)
                            throws ProcessTimeoutException,
                                   ProcessExecutionException
   {
     // divide the timeout to default check intervals
     return execute(cmdarray, envp, timeout, timeout / 10);
   }

  /**
   * Divides the timeout into at least 10 periods, so a period never exceeds a tenth of it:
   * intervals 4 with a timeout of 8000 is raised to 10 and gives 800 ms, while intervals 20 gives
   * 400 ms.
   */
  public static ProcessExecutionResult execute(String[] cmdarray, String envp[],
                                               long timeout,
                                               int intervals)
                            throws ProcessTimeoutException,
                                   ProcessExecutionException
   {
     if(intervals <= 0)
     {
       throw new IllegalArgumentException("Invalid number of intervals.");
     }

     // check minimum number of intervals
     intervals = Math.max(intervals, 10);

     // divide the timeout to default check intervals
     return execute(cmdarray, envp, timeout, timeout / intervals);
   }

  /**
   * With a positive timeout the period must lie strictly between 0 and the timeout; a timeout of 0
   * or less means waiting without limit, and checkperiod is then ignored.
   */
  public static ProcessExecutionResult execute(String[] cmdarray, String envp[],
                                               long timeout, long checkperiod)
                          throws ProcessTimeoutException,
                                 ProcessExecutionException
  {

    if(timeout > 0 && (checkperiod <= 0 || checkperiod >= timeout))
    {
      throw new IllegalArgumentException("Invalid Checking interval.");
    }

    if(cmdarray == null || cmdarray.length == 0)
    {
      throw new IllegalArgumentException("Empty Command Array.");
    }

    ProcessOutputReader outputReader = null;
    ProcessOutputReader errorReader = null;
    Thread outputThread = null;
    Thread errorThread = null;
    Process proc = null;
    Runtime rt = null;
    ProcessExecutionResult result = new ProcessExecutionResult();
    // Counts only the sleeps, in steps of checkperiod, across both waiting phases; time spent
    // elsewhere is not counted.
    long elapsed = 0;

    try
    {
      rt = Runtime.getRuntime();
      //start process
      if(envp == null)
        proc = rt.exec(cmdarray);
      else
        proc = rt.exec(cmdarray, envp);
      //setup Reader threads for process output and error stream
      outputReader = new ProcessOutputReader(proc.getInputStream());
      // Both streams are read at the same time, so a process that fills one pipe is not blocked
      // while the other pipe is being read.
      errorReader = new ProcessOutputReader(proc.getErrorStream());
      //start Reading threads
      // report any failure to the result
      outputThread = new Thread(outputReader);
      // Daemon threads, so a reader stuck on an unfinished process does not keep the JVM alive.
      outputThread.setDaemon(true);
      outputThread.setName("pingProcessExecutorOutput");
      outputThread.start();

      errorThread = new Thread(errorReader);
      errorThread.setDaemon(true);
      errorThread.setName("pingProcessExecutorError");
      errorThread.start();
      //check every checkperiod ms for process to gather all output
      if(timeout > 0)
      {
        while(elapsed < timeout)
        {
          try
          {
            // An interrupted sleep still counts as a full period.
            Thread.sleep(checkperiod);
          }
          catch(InterruptedException ie)
          {
            //no action
          }

          // Leaves as soon as both streams reach end of input; a timeout of 1000 with a period of
          // 100 allows at most ten sleeps, and readers done at the third check leave elapsed at
          // 200.
          if(outputReader.isFinished() == true && errorReader.isFinished() == true)
            break;

          elapsed = elapsed + checkperiod;
        }
        //out of the loop..check if process has timed-out and not completed
        if(elapsed >= timeout)
        {
          m_log.error("timeout while gathering output");
          // The process is destroyed before the throw so it does not outlive the call.
          proc.destroy();
          throw new ProcessTimeoutException();
        }
      }
      else
      {
        // No timeout: block until both streams close.
        outputThread.join();
        errorThread.join();
      }
      //OutputReader-errors..if any
      Exception threadExcep = null;
      //throw exception
      if((threadExcep = outputReader.getException()) != null)
        throw new ProcessExecutionException(threadExcep.getMessage());
      else if((threadExcep = errorReader.getException()) != null)
        throw new ProcessExecutionException(threadExcep.getMessage());
      //get stdout and stderr output
      result.m_output = outputReader.getOutputBytes();
      // Reached only when neither reader recorded an exception, so both buffers hold the complete
      // output.
      result.m_error = errorReader.getOutputBytes();
      //if gathered output before timeout..now check if process returned
      if(timeout > 0)
      {
        // The exit wait spends what the first phase left of the budget: output gathered at elapsed
        // 300 of 1000 leaves 700 ms for the process to exit.
        while(elapsed < timeout)
        {
          try
          {
             // exitValue throws IllegalThreadStateException while the process is still running,
             // which leads to another sleep.
             result.m_retCode = proc.exitValue();
             break;
          }
          catch (IllegalThreadStateException itsex)
          {
            m_log.error("Process not terminated after: " + elapsed + " ms.");
            try
            {
              Thread.sleep(checkperiod);
            }
            catch(InterruptedException ie)
            {
              //no action
            }
            elapsed = elapsed + checkperiod;
          }
        }
        // process did  not terminate on time..
        if(elapsed >= timeout)
        {
          m_log.error("Timed out waiting for process to finish.");
          proc.destroy();
          throw new ProcessTimeoutException();
        }
      }
      else
      {
        // No timeout: wait for the exit without limit.
        result.m_retCode = proc.waitFor();
      }
    }
    catch (ProcessTimeoutException pte)
    {
      // Rethrown unchanged so the generic handler below does not wrap it.
      throw pte;
    }
    catch (Exception e)
    {
      m_log.error("Exception caught while executing process.." + e.getMessage());
      if (m_log.isInfoEnabled())
      {
        // trace the stack trace
        m_log.debug(e, e);
      }

      // Every other failure, including a command that fails to start and the reader exceptions
      // thrown above, becomes a ProcessExecutionException carrying only the message.
      throw new ProcessExecutionException(e.getMessage());
    }

    return result;
  }


}
