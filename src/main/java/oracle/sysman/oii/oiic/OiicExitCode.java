package oracle.sysman.oii.oiic;

/**
 * The exit code the installer process ends with: 0 for success, -1 for failure.
 */
public class OiicExitCode
{
   /**
    * Stays 0 unless set; main sets -1 when the wizard is cancelled.
    */
   private static int s_exitCode = 0;

   public static synchronized int getExitCode()
   {
      return s_exitCode;
   }

   public static synchronized void setExitCode(int code)
   {
      s_exitCode = code;
   }
}
