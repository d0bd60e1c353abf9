package oracle.sysman.emd.ecm.track.hc;

import java.io.UnsupportedEncodingException;

import oracle.sysman.emSDK.util.jdk.OSCommandExecutor;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;

/**
 * This is Common Utility class for running command and getting its output
 */

public class CommonUtility
{

  /**
   * Command executor method
   * @param executable - perl executable
   * @param scriptFile - perl script
   * @param commandParams - list of params to the script
   * @return string array, first with script standard output and second with standard error
   * @throws TaskExecuteException if script execution fails
   */

  public static String[] executeCommand(String executable, String scriptFile, String[] commandParams) throws TaskExecuteException {


    // Index 0 holds decoded standard output and index 1 holds standard error; either may stay
    // null.
    String[] result = new String[2];
    Runtime rt = Runtime.getRuntime();
    String command = executable;
    if ((scriptFile != null) && (scriptFile.length()>0))
    {
      command = command +Constants.SPACE + scriptFile;
    }
    // Null or empty parameters are dropped, so later parameters shift left in the command line.
    for (int i=0; i< commandParams.length; i++)
    if ((commandParams[i] != null)  && (commandParams[i].length()>0))
      {
        // Parts are joined with single spaces and not quoted, so a path containing a space splits
        // into several arguments.
        command = command +Constants.SPACE;
        command =command + commandParams[i];

      }

    OSCommandExecutor.ExecuteResult res =OSCommandExecutor.executeTask(command);

    // Error output alone, with no standard output, is treated as failure; error output alongside
    // some standard output is passed back as a warning.
    if(res.m_output != null && res.m_output.length != 0)
    {
      try
      {
        // Standard output is decoded as UTF-8, but standard error below uses the platform default
        // charset.
        result[0] =  new String (res.m_output, "UTF8");
      }
      catch (UnsupportedEncodingException uee)
      {
        throw new TaskExecuteException (new String (uee.getMessage()));
      }
      if(res.m_error != null && res.m_error.length != 0)

      {
           result[1] = new String (res.m_error);
      }
    }
    else if(res.m_error != null && res.m_error.length != 0)
    {
      // An empty result with no error output returns both entries null, so callers must handle a
      // null output.
      throw new TaskExecuteException (new String (res.m_error));
    }
    return result;

  }

  /**
   * method to check OS on host computer
   * @return boolean true if Sytem is windows, false if other
   */

  public static boolean isWindows()
  {
    String os = System.getProperty("os.name", "");
    // Matching on the name prefix covers every Windows release name reported in os.name.
    return os.startsWith("Windows");
  }


}
