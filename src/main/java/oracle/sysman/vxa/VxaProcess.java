/*
 * Starts external commands through Runtime.exec and keeps the resulting Process for a later
 * destroy or input. The two launching constructors build or take a command array and run
 * preExecute on a daemon thread through the inner Launcher, so they return before the process has
 * started. When a Hashtable is given, the Process is stored in it under the service name once exec
 * succeeds. The no-argument constructor leaves starting to a direct call of preExecute.
 */
package oracle.sysman.vxa;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vxs.VxsCommand;

public final class VxaProcess
{

    /**
     * Result code held after init, until setResultCode changes it.
     */
    private static final int PROCESS_FAILURE_ = -1;

    /**
     * Null until preExecute succeeds; destroy checks for that.
     */
    private Process proc = null;
    private Thread launchThread = null;

    private int resultCode_ = PROCESS_FAILURE_;


    public VxaProcess()
    {
    }

    public VxaProcess(VxaExtServiceDefinition serviceDefinition,
                            String[] cmdarray,
                            Hashtable processHashTable)
    {
        Launcher launcher = new Launcher(this, serviceDefinition.getName(),
                                         cmdarray, processHashTable);

        launchThread = new Thread(launcher);

        // Daemon, so a pending launch does not keep the JVM alive.
        launchThread.setDaemon(true);

        launchThread.start();

    }

    public VxaProcess(VxsCommand command)
    {
        // Collects pre-entry, entry point and post-entry in that order, skipping empty ones: with
        // '', 'run' and 'x' the array is ['run', 'x'].
        Vector v = new Vector();
        if(command.getPreEntry().length() != 0)
            v.addElement(command.getPreEntry());
        if(command.getEntryPoint().length() != 0)
            v.addElement(command.getEntryPoint());
        if(command.getPostEntry().length() != 0)
            v.addElement(command.getPostEntry());

        String cmdarray[] = new String[v.size()];
        v.copyInto(cmdarray);
        for(int i = 0; i <cmdarray.length; i++)
        {
        System.out.println(cmdarray[i]);
        }

        // No table is passed, so the Process handle is reachable only through getProcessHandle.
        Launcher launcher = new Launcher(this, command.getName(),
                                         cmdarray, null);
        launchThread = new Thread(launcher);
        launchThread.setDaemon(true);
        launchThread.start();
    }

    private class Launcher implements Runnable
    {
        private VxaProcess launchingProcess_ = null;
        private String serviceName_ = null;
        private String[] cmdarray_ = null;
        private Hashtable processHashTable_ = null;
        /**
         * Holds the failure from run so it can be read after the thread ends; null on success.
         */
        private Exception e_ = null;

        public Launcher(VxaProcess p, String serviceName,
                        String[]cmd, Hashtable ht)
        {
            launchingProcess_ = p;
            serviceName_ = serviceName;
            cmdarray_ = cmd;
            processHashTable_ = ht;

        }

        public Exception getException()
        {
            return e_;
        }

        public void run()
        {
            try
            {
               launchingProcess_.preExecute(cmdarray_);
               // Reached only when preExecute did not throw, so the table receives only handles
               // from successful launches.
               if (processHashTable_ != null)
               {
                  Process p= launchingProcess_.getProcessHandle();
                  processHashTable_.put(serviceName_, p);
               }
            }
            catch(Exception e)
            {
               e.printStackTrace();
               e_ = e;
            }
        }
    }

    private final void init()
    {
        resultCode_ = PROCESS_FAILURE_;
    }

    private void setResultCode(int resultCode)
    {
        resultCode_ = resultCode;
    }

    public synchronized void preExecute(String[] argv,String[] envv) throws VxaProcessException
    {
        // Resets the result code before each launch.
        init();
        try
        {
            Runtime rt = Runtime.getRuntime();

            // Either branch runs argv alone, inheriting this JVM's environment; envv does not
            // reach exec.
            if (envv[0] == "preExecute__Dummy__String")
            {
                proc = rt.exec(argv);
            }
            else
            {
              proc = rt.exec(argv);
            }

            return ;
        }
        catch(Exception e)
        {
           e.printStackTrace();
           // Any exec failure is printed and rethrown as VxaProcessException with the same
           // message.
           throw new VxaProcessException(e.getMessage());
        }
    }


    public void preExecute(String[] argv) throws VxaProcessException
    {
        // Delegates to the two-argument form with a one-element envv array.
        String[] envv = new String[1];
        envv[0] = new String("preExecute__Dummy__String");
        preExecute(argv, envv);

    }

    public Process getProcessHandle()
    {
        return proc;
    }

    public void destroy()
    {
      if (proc != null)
      {
        proc.destroy();
      }
    }

    public void sendInputToProcess(Process p, String s) throws VxaProcessException
    {
        try
        {
          // A line separator follows s. The writer is flushed but not closed, so the process's
          // standard input stays open for more writes.
          BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
          bw.write(s);
          bw.newLine();
          bw.flush();
        }
        catch (Exception e)
        {
          e.printStackTrace();
          throw new VxaProcessException(e.getMessage()); 
        }
    }

    public synchronized int getResultCode()
    {
        // Returns -1 unless setResultCode was called after the last init.
        return resultCode_;
    }

    public static void main(String[] args)
    {
        // Runs preExecute on two separate instances with one-element command arrays, printing any
        // failure.
        VxaProcess p = new VxaProcess();
        String[] cmdArray = new String[1];
        cmdArray[0] = "J:\\win32\\bin\\osagent.exe -C";

        try
        {
            p.preExecute(cmdArray);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        VxaProcess p1 = new VxaProcess();
        String[] cmdArray1 = new String[1];
        cmdArray1[0] = "J:\\win32\\bin\\vbj.exe -DJDKrenameBug -DORBservices=CosNaming com.visigenic.vbroker.services.CosNaming.ExtFactory devhost.example_NameService c:\\vbroker\\log\\names.log";

        try
        {
            p1.preExecute(cmdArray1);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
}
