package oracle.sysman.util.app;

import java.io.File;
import java.io.FileWriter;

import org.apache.log4j.Category;

/**
 * The <I>AppUtil</I> provides utilities that may be needed by an
 * application.
 */
public class AppUtil
{
  /**
   * The class literal is resolved once through loadClass and cached in CLASS, so the lookup by
   * name runs only on first use.
   */
  private static final Category m_log = Category.getInstance(AppUtil.CLASS==null?AppUtil.CLASS= loadClass("oracle.sysman.util.app.AppUtil"):AppUtil.CLASS);

  /**
   * Exit code that is a indicator to Server Control to bounce the server.
   */
  public static final int RESTART_CODE = 55;

  /**
   * This method sets the exit code to indicate that we need to restart the server.
   * The restart code is written to the emctl status file and the VM exits with it.
   * It is the responsibility of the controlling process to check the exit code
   * and take corrective action.
   * 
   * @return never returns
   */

  public static void restart()
  {
    FileWriter w = null;

    // The status file tells emctl startup what to do.

    final String STATUS_FILE = System.getProperty("EMDROOT") + File.separator + "bin" + File.separator + "emctl.status";
    // A failure to write the status file is logged but does not stop the exit, so the controlling
    // process still sees RESTART_CODE from the exit status.
    try
    {
      w = new FileWriter(STATUS_FILE);
      w.write(Integer.toString(RESTART_CODE));
    }
    catch (Exception e)
    {
      m_log.error("Could not write restart status " + e.getMessage(), e);
    }
    finally
    {
      // The writer is closed before exiting so the code reaches the file; errors on close are
      // ignored because the VM exits next either way.
      try
      {
        if(w != null)
          w.close();
      } catch(Exception e)
      {
      }
    }

    // The VM terminates here, so nothing after a call to restart() in the caller ever runs.
    System.exit(RESTART_CODE); // code for bouncing server
  }

  // ====================================================================================================================
// Support for class forName  BEGIN
// ====================================================================================================================
  
  private static Class CLASS;
  
  /**
   * A class missing at run time surfaces as NoClassDefFoundError, an Error, so callers in static
   * initializers need not catch a checked exception.
   */
  static Class loadClass( String className )
  {
      try
      {
          return Class.forName( className );
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError( e.getMessage() );
      }
  }
  
// ====================================================================================================================
// Support for class forName
// END
// ====================================================================================================================

}
