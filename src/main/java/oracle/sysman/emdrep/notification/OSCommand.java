/*
 * Runs an external program and waits up to a given number of seconds for it to exit, returning a
 * status code. On failure, a localized message that includes the OMS name is stored in m_error,
 * and getError returns it after system. The child's stdout and stderr are read off by daemon
 * threads so that the child cannot stall on a full pipe. The message bundle is looked up once,
 * when the class is initialized.
 */
package oracle.sysman.emdrep.notification;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.app.Console;

import org.apache.log4j.Category;

public class OSCommand {
     private ServletContext m_ctxt;  
  /**
   * Set only on failure paths of system; a successful call does not reset it.
   */
  private String m_error = null;
  /**
   * If the bundle class cannot be found, loadClass throws NoClassDefFoundError and class
   * initialization fails.
   */
  private static ResourceBundle m_nrb = NLSUtil.getBundle((OSCommand.notifMsgClass == null ? (OSCommand.notifMsgClass = loadClass("oracle.sysman.resources.NotifMsg")) : OSCommand.notifMsgClass).getName(), null);

  static final Category s_log = Category.getInstance("em.notification");


  // errors class codes
  public static final int NO_ERROR              = 0;
  public static final int NO_OSCMD_SPECIFIED    = 1;
  public static final int ERROR_RUNNING_OSCMD   = 2;
  public static final int OSCMD_NOT_FOUND       = 3;
  public static final int ERROR_WAITING         = 4;
  public static final int TIMEOUT_OCCURRED      = 5;
  /**
   * Returned only when the child exits with 100. Every other exit value, nonzero ones included,
   * maps to NO_ERROR.
   */
  public static final int RETRY_NOTIFICATION    = 100;

  public OSCommand(ServletContext ctxt) {   
    m_ctxt = ctxt;
  } 
 
  public int system(String program, String[] args, String[] env_vars, int timeout)
  {
    int ret = 0;
    int nsecs;
    Runtime runtime;
    java.lang.Process process = null;
    String[] command = null;

    runtime = Runtime.getRuntime();

    // A null or empty program returns 1 at once and starts nothing.
    if (program == null || program.length() == 0)
    {
      m_error = m_nrb.getString("NO_PROGRAM_SPECIFIED");
      return NO_OSCMD_SPECIFIED;
    }
    if (args != null)
    {
      // The program goes in slot 0 and each argument follows it in order. Null arguments become ""
      // so positions are kept: args {"a", null} gives {program, "a", ""}.
      command = new String[args.length+1];
      command[0] = program;
      for (int i = 0; i < args.length; i++)
      {
        if (args[i] == null)
        {
          command[i+1] = "";
        }
        else
        {
          command[i+1] = args[i];
        }
      }
    }
    else
    {
      command = new String[1];
      command[0] = program;
    }
    boolean bCanRead = false;
    try
    {
      // If the program path is not readable as a file, system returns 3 without trying exec.
      File f = new File(program);
      bCanRead = f.canRead();
      if (!bCanRead)
      {
        m_error = new StringBuffer().append(m_nrb.getString("OSCMD_NOT_FOUND")).append(program).append(" (").
                                     append(Console.getOmsName(m_ctxt)).append(")").toString();
        return OSCMD_NOT_FOUND;
      }
      // With a null env array, Runtime.exec gives the child this process's environment.
      if (env_vars == null)
      {
        process = runtime.exec(command);
      }
      else
      {
        process = runtime.exec(command, env_vars);
      }
    }
    catch (Exception e)
    {
      // Some exceptions carry no message, so toString supplies text for m_error.
      String msg = e.getMessage();
      if (msg == null || msg.length() == 0)
      { 
        msg = e.toString();
      }
      m_error = new StringBuffer().append(m_nrb.getString("OSCMD_NOT_RUN")).append(program).append(": ").
                                   append(msg).append(" (").append(Console.getOmsName(m_ctxt)).append(")").toString();

      return ERROR_RUNNING_OSCMD;
    }

    // check to see if process has completed
    // (wait a maximum of timeout seconds)
    // read the child's output so that a full pipe cannot block it
    drain(process.getInputStream());
    // Both streams are drained before the polling loop starts.
    drain(process.getErrorStream());
    nsecs = 0;
    // Polls once a second, so the wait is about timeout seconds. With timeout 0 or below the loop
    // never runs, and the child is destroyed at once as a timeout.
    while (nsecs < timeout)
    {
      try 
      {
        // this will throw a IllegalThreadStateException if the process
        // is still running
        ret = process.exitValue();
        // close all streams associated with the process
        try
        {
          process.getInputStream().close();
          process.getOutputStream().close();
          process.getErrorStream().close();
        }
        catch(IOException ex)
        {
        }
        if(ret == RETRY_NOTIFICATION)
          return RETRY_NOTIFICATION;
        else
          // otherwise we are done
          return NO_ERROR;
      }
      catch(IllegalThreadStateException e)
      {
        try
        {
          // An interrupted sleep still counts as one second, because nsecs is incremented after
          // the catch.
          Thread.sleep(1000L);
        }
        catch(InterruptedException ie)
        {
          // go on and see if os command has finished
        }
        // try again
        nsecs++;
      }
    }

    // if we get here we have timed out waiting for the command to
    // complete, so let's clean up and go on w/o it
    m_error = new StringBuffer().append(m_nrb.getString("OSCMD_TIMEOUT")).append(program).append(" (").
                                 append(Console.getOmsName(m_ctxt)).append(")").toString();

    // Only a timeout destroys the child; a child that exits in time is just polled and its streams
    // closed.
    process.destroy();
    // close all streams associated with the process
    try
    {
      process.getInputStream().close();
      process.getOutputStream().close();
      process.getErrorStream().close();
    }
    catch(IOException ex)
    {
    }    
    return TIMEOUT_OCCURRED;
  }

  /**
   * Reads and discards the stream in 4096-byte chunks until end of stream or an IOException. The
   * thread is a daemon so it never keeps the JVM running.
   */
  private static void drain(final java.io.InputStream in)
  {
    Thread t = new Thread()
    {
      public void run()
      {
        byte[] buf = new byte[4096];
        try
        {
          while (in.read(buf) != -1)
          {
          }
        }
        catch(IOException ex)
        {
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  public String getError()
  {
    return m_error;
  }   
    
  static Class notifMsgClass;
  /**
   * Turns a missing class into NoClassDefFoundError; the callers cache the result in a static
   * field.
   */
  static Class loadClass(String className) {
    try{
      return Class.forName(className);
    }catch (ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
