/*
 * Serializes target installation across threads and processes with an exclusive lock on a fixed
 * file in the system temp directory, and runs operating-system commands while capturing their
 * output. fileLock first waits on the class monitor while this JVM still holds a valid lock, then
 * creates the lock file, opens it and takes a FileChannel lock; fileUnlock releases and closes it
 * and wakes waiters, so calls must be paired. The NIO lock classes are reached only through
 * reflection, resolved once in the static block. runOSCommand writes stdin on the caller's thread
 * and drains stdout and stderr on daemon threads through StreamDataProducer instances.
 */
package oracle.sysman.emSDK.conf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class Util 
{
  private final static String   TMP_DIR             = System.getProperty("java.io.tmpdir");
  private final static long     WAIT_TOUT           = 1000; // 1 second
  /**
   * Upper bound for each single wait on the class monitor in fileLock; after it the lock is
   * checked again.
   */
  private final static long     LOCK_TOUT           = 120000; // 2 minutes
  
  private final static String   LOCK_FILE           = "EM_TARGET_INSTALLER.lk";
  
  /**
   * Stream and lock from the last successful fileLock, held as plain objects because the lock type
   * is only reached by reflection; both are null while unlocked.
   */
  private static FileOutputStream s_fileLockStream  = null;
  private static Object         s_fileLock          = null;
  /**
   * Same path for every caller in this JVM; processes that see the same java.io.tmpdir contend for
   * the same file.
   */
  private static File           s_lockFile          = 
                                  new File(TMP_DIR+File.separator+LOCK_FILE);
                                  
  private static Class          s_fileLockClass     = null;
  private static Class          s_fileOSClass       = null;
  private static Class          s_channelClass      = null;
  
  private static final          Category s_log      = Category.getInstance("emSDK.config");
  
  /**
   * If any lookup fails, all three classes are left null, and fileLock and fileUnlock then only
   * log an error and return.
   */
  static
  {
    try
    {
      s_fileLockClass = Class.forName("java.nio.channels.FileLock");
      s_channelClass = Class.forName("java.nio.channels.FileChannel");
      s_fileOSClass = Class.forName("java.io.FileOutputStream");
    }
    catch(ClassNotFoundException cnfe)
    {
      s_fileLockClass = null;
      s_channelClass = null;
      s_fileOSClass = null;
    }
  }

  
  /**
   * Obtains an exclusive lock on the installer lock file.
   */
  static synchronized void fileLock() throws IOException
  {  
    if(s_fileLockClass == null)
    {
      s_log.error("Invalid JDK version for fileLock; required 1.4");
      return;
    }
  
    // Loops while another thread of this JVM holds a still-valid lock; wait releases the
    // Util.class monitor so fileUnlock can run and call notifyAll. A timeout, a notification and
    // an interruption all lead back to this check.
    while(s_fileLock != null && isValidLock(s_fileLock))
    {
      long tstamp = System.currentTimeMillis();
      try
      {
        Util.class.wait(LOCK_TOUT);
      }
      catch (InterruptedException ie)
      {
      }
      // Elapsed milliseconds of this wait, logged on every pass whether the wait timed out or was
      // notified; a wait that runs its full timeout reports about 120000.
      tstamp = System.currentTimeMillis() - tstamp;
      if(s_log.isEnabledFor(Priority.WARN))
      {
        String msg = TargetInstaller.getMessage("LOCK_TIMEOUT",
          s_lockFile.getAbsolutePath(),
          String.valueOf(tstamp));
        s_log.error(msg);
      }
    }
  
    // The file is created first so the stream below opens an existing file; on Unix the shell
    // creation leaves its permission bits unmasked.
    if(Platform.getCurPlatform() == Platform.WINDOWS)
    {
      createWin32LockFile(s_lockFile);
    }
    else
    {
      createUnixLockFile(s_lockFile);
    }
    // Opening for writing truncates the file to zero length; only the lock on the file matters,
    // not its content.
    s_fileLockStream = new FileOutputStream(s_lockFile);
    try
    {
      // FileChannel.lock blocks until no other process holds the lock; a failure closes the stream
      // and is reduced to an IOException carrying only the message.
      s_fileLock = createLock(s_fileLockStream);
    }
    catch(Throwable t)
    {
      s_fileLock = null;
      close();
      s_fileLockStream = null;
      throw new IOException(t.getMessage());
    }
  }
  
  /**
   * Releases the exclusive lock on the installer lock file.
   */
  static synchronized void fileUnlock()
  {
    if(s_fileLockClass == null)
    {
      s_log.error("Invalid JDK version for fileUnlock; required 1.4");
      return;
    }
    // Expects a prior successful fileLock. Release and close failures are logged by the helpers
    // rather than thrown, and the nested finally blocks clear the state and wake waiting fileLock
    // callers even if a RuntimeException escapes.
    try
    {
      try
      {
        release();
      }
      finally
      {
        close();
      }
    }
    finally
    {
      s_fileLock = null;
      s_fileLockStream = null;
      Util.class.notifyAll();
    }
  }
  
  /**
   * An IOException from the release is logged as NO_UNLOCK instead of reaching the caller.
   */
  private final static void release()
  {
    try
    {
      releaseLock(s_fileLock);
    }
    catch(IOException ioe)
    {
      if(s_log.isEnabledFor(Priority.ERROR))
      {
        String msg = TargetInstaller.getMessage("NO_UNLOCK",s_lockFile.getAbsolutePath());
        s_log.error(msg);
      }
    }
  }
  
  private final static void close()
  {
    try
    {
      s_fileLockStream.close();
    } 
    catch(IOException ioe)
    {
      if(s_log.isEnabledFor(Priority.ERROR))
      {
        String msg = TargetInstaller.getMessage("CLOSE_FAILED", s_lockFile.getAbsolutePath());
        s_log.error(msg);
      }
    }
  }
  
  /**
   * Any reflection or invocation failure becomes a RuntimeException that keeps only the message.
   */
  private final static boolean isValidLock(Object fileLock)
  {
    try
    {
      Method mthd = s_fileLockClass.getMethod("isValid",null);
      Boolean res = (Boolean) mthd.invoke(fileLock,null);
      return(res.booleanValue());  
    } 
    catch(Exception e)
    {
      throw new RuntimeException(e.getMessage());
    } 
  }
  
  /**
   * Unwraps the invocation exception so an IOException from release reaches the caller unchanged;
   * every other failure is rethrown as a RuntimeException.
   */
  private final static void releaseLock(Object fileLock) throws IOException
  {
    try
    {
      Method mthd = s_fileLockClass.getMethod("release",null);
      mthd.invoke(fileLock,null);
    } 
    catch(InvocationTargetException ite)
    {
      Throwable reason = ite.getTargetException();
      if (reason instanceof IOException)
        throw ((IOException)reason);
      throw new RuntimeException(reason.getMessage());
    } 
    catch(NoSuchMethodException nste)
    {
      throw new RuntimeException(nste.getMessage());
    } 
    catch(IllegalAccessException iae)
    {
      throw new RuntimeException(iae.getMessage());
    } 
  }

  /**
   * Calls getChannel on the stream and then lock on the channel, which gives an exclusive lock
   * over the whole file; exceptions are unwrapped as in releaseLock.
   */
  private final static Object createLock(FileOutputStream fileLockStream) throws IOException
  {
    try
    {
      Method getChannelMthd = s_fileOSClass.getMethod("getChannel",null);
      Object channel = getChannelMthd.invoke(fileLockStream,null);
      Method lockMthd = s_channelClass.getMethod("lock",null);
      return (lockMthd.invoke(channel,null));
    } 
    catch(InvocationTargetException ite)
    {
      Throwable reason = ite.getTargetException();
      if (reason instanceof IOException)
        throw ((IOException)reason);
      throw new RuntimeException(reason.getMessage());
    } 
    catch(NoSuchMethodException nste)
    {
      throw new RuntimeException(nste.getMessage());
    } 
    catch(IllegalAccessException iae)
    {
      throw new RuntimeException(iae.getMessage());
    } 
  }
  
  private static void createUnixLockFile(File file) throws IOException
  {
    // The canonical path is checked, so a file that already exists is left untouched and no
    // command runs.
    file = file.getCanonicalFile();
    if(file.exists()) return;

    StringBuffer out = new StringBuffer();
    // The path is passed as a positional parameter so the shell never parses it
    String cmdarray[] = new String[5];
    cmdarray[0] = "/bin/sh";
    cmdarray[1] = "-c";
    // umask 000 keeps the new file's permission bits unmasked, and appending the empty /dev/null
    // creates the file without changing existing content.
    cmdarray[2] = "umask 000;/bin/cat /dev/null >>\"$1\"";
    // Fills $0 for the -c script, so the path lands in $1.
    cmdarray[3] = "sh";
    cmdarray[4] = file.toString();
    int retCode = runOSCommand(cmdarray, (DataProducer) null, out);
    // Any output at all, even with exit status 0, counts as failure.
    if(retCode != 0 || out.length() > 0)
    {
      throw new IOException(TargetInstaller.getMessage("CMDEXEC_FAILED",
        getCmdLine(cmdarray), out.toString()));
    }
  }
  
  private static void createWin32LockFile(File file) throws IOException
  {
    // The boolean result is ignored, so an already existing file is not an error.
    file.createNewFile();
  }
  
  public static int runOSCommand(String[] cmdarray, String stdin, StringBuffer outBuf) throws IOException
  {
    DataProducer inProducer = null;
    // Null or empty stdin means no producer, so the child just sees its input closed; text is
    // encoded with the platform default charset.
    if(stdin != null && stdin.length() > 0)
    {
      ByteArrayInputStream in = new ByteArrayInputStream(stdin.getBytes());
      inProducer = new StreamDataProducer(in);
    }
    
    return runOSCommand(cmdarray, inProducer, outBuf);                           
  }
  
  /**
   * Blocks until stdout and stderr reach end of stream and the process exits. Both pipes are
   * drained on daemon threads so the child cannot stall on a full pipe while stdin is still being
   * written on this thread.
   */
  public static int runOSCommand(String[] cmdarray, DataProducer stdinProducer, StringBuffer outBuf) throws IOException
  {
    Process process = Runtime.getRuntime().exec(cmdarray); 
    
    // Read stderr and write to a string buffer
    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    InputStream stderrIS = process.getErrorStream();
    DataProducer stderrProducer = new StreamDataProducer(stderrIS);
    stderrProducer.setOutput(stderr);
    Thread stderrThrd = new Thread(stderrProducer);
    
    // Read stdout and write to a string buffer
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    InputStream stdoutIS = process.getInputStream();
    DataProducer stdoutProducer = new StreamDataProducer(stdoutIS);
    stdoutProducer.setOutput(stdout);
    Thread stdoutThrd = new Thread(stdoutProducer);
    
    stdoutThrd.setDaemon(true);
    stderrThrd.setDaemon(true);
    stdoutThrd.start();
    stderrThrd.start();
    
    int retCode = -1;
    OutputStream stdinOS = process.getOutputStream(); 
    try
    {
      /*
       * Do not check exception on closeStdin. If writes fail, the subprocess will presumably
       * fail outright and closing Stdin in that case is of little help.
       */
      boolean success = false;
      try
      {
        if(stdinProducer != null)
        {
          stdinProducer.setOutput(stdinOS);
          stdinProducer.run();
        }
        success = true;
      }
      finally
      {
        try
        {
          // A close failure is rethrown only when the writes succeeded, so it never hides an
          // exception from the producer.
          stdinOS.close();
        }
        catch(IOException e)
        { if(success) throw e; }
      }
      
      try
      {
        stdoutThrd.join();
      }
      catch(InterruptedException ie)
      {
      }
      
      try
      {
        stderrThrd.join();
      }
      catch(InterruptedException ie)
      {
      }
      
      try
      {
        // If this wait is interrupted, retCode stays -1.
        retCode = process.waitFor();
      }
      catch(InterruptedException ie)
      {
      }
    }
    finally
    {
      // Destroys the process on every path, including when stdin handling threw.
      process.destroy();
    }
    
    Throwable err = null;
    if(stdinProducer != null)
    {
      err = stdinProducer.getError();
    }
    // Producer errors are checked in the order stdin, stdout, stderr; the first one found is
    // raised as an IOException and the captured output is discarded.
    if( err != null || (err = stdoutProducer.getError()) != null || 
                      (err = stderrProducer.getError()) != null )
    {
      throw new IOException(err.toString());
    }

    // stdout is appended in full before stderr, so any interleaving between the two is lost.
    outBuf.append(stdout.toString());
    outBuf.append(stderr.toString());
    return (retCode);                           
  }

  /**
   * Joins the elements with single spaces and no quoting, for messages only; {"/bin/sh","-c","x"}
   * gives "/bin/sh -c x". An empty array throws ArrayIndexOutOfBoundsException.
   */
  static final String getCmdLine(String[] cmdarray)
  {
    String command = cmdarray[0];
    for(int i=1; i<cmdarray.length; i++)
    {
      command = command + " " + cmdarray[i];
    }
    
    return command;
  }
  
  /**
   * Copies one input stream to an output set later, recording failures instead of throwing them so
   * a caller on another thread can read them after join.
   */
  static class StreamDataProducer implements DataProducer
  {
    private Throwable m_error   = null;
    private InputStream m_in    = null;
    private OutputStream m_out  = null;
    
    public StreamDataProducer(InputStream in)
    {
      m_in = in;
    }
    
    public void setOutput(OutputStream out)
    {
      m_out = out;
    }
  
    public Throwable getError()
    {
      return m_error;
    }
  
    /**
     * Copies in 4 KB chunks until end of stream, then closes the output and the input; the first
     * error is kept, and an IOException on closing the input is ignored.
     */
    public void run()
    {
      byte[] buf = new byte[4*1024];
      int n = 0;
      try
      {
        while((n = m_in.read(buf)) != -1)
        {
          m_out.write(buf,0,n);
        }
      }
      catch(Throwable t)
      {
        m_error = t;
      }
      finally
      {
        try { m_out.close(); } catch(Throwable e) { if(m_error == null) m_error = e; }
        try { m_in.close(); } catch(IOException e) { } catch(Throwable e) { if(m_error == null) m_error = e; }
      }
    }
  }

  /**
   * A Runnable that writes to a settable output and reports failure through getError instead of
   * throwing; setOutput must be called before run.
   */
  public interface DataProducer extends Runnable 
  {
    public void setOutput(OutputStream out);
    public Throwable getError();
    public void run();
  }
}
