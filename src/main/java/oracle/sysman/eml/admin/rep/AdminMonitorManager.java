/*
 * Ends the running process after a fatal error. It records a timestamped message to the log,
 * appends it to emctl.msg under the EMDROOT bin directory, and then calls System.exit. The default
 * exit code is 55, and callers may pass another code, such as OUT_OF_MEMORY_CODE.
 */
package oracle.sysman.eml.admin.rep;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class AdminMonitorManager 
{
  public static final int RESTART_CODE = 55;
  public static final int OUT_OF_MEMORY_CODE = 56; 		 
  public static final Category m_log  = Category.getInstance(AdminMonitorManager.class);
  /**
   * Static and appended to on each call, so the text written includes any earlier messages kept in
   * this JVM.
   */
  public static String m_errMsg = "AdminMonitorManager: ";

  public static synchronized void restart(String module, String errMsg)    
  {
    restart(module, errMsg, RESTART_CODE);
  }


  /**
   * Being synchronized, concurrent callers run one at a time, and the first caller's System.exit
   * means later callers never write.
   */
  public static synchronized void restart(String module, String errMsg, int retCode)    
  {
    String now = NLSUtil.getFormattedDate(Locale.getDefault(), new Date());
    m_errMsg += now + " " + module + " error: " + errMsg + "\n";
    m_log.error(m_errMsg);
    writeMsg();
    System.exit(retCode);
  }

  private static void writeMsg()
  {
    String errMsgFile = System.getProperty("EMDROOT") + File.separator + "bin" + 
                        File.separator +  "emctl.msg";
    FileWriter fw = null;
    try
      {
        // The file is opened in append mode, and a failed write is only logged, so the exit still
        // follows.
        fw = new FileWriter(errMsgFile, true);
        fw.write(m_errMsg);
      }
      catch(Exception e)
      {
        m_log.error("Error " + e.getMessage() + "\n    writing: " + m_errMsg + "\n   to "+errMsgFile);
      }
      finally
      {
        try
          {
            if (fw!=null)
              fw.close();
          }
          catch(Exception closeException)
          {
            m_log.error("Could not close "+errMsgFile + ". Error="+closeException.getMessage(), closeException);
          }
      }
  }

}
