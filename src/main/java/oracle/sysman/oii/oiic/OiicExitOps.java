package oracle.sysman.oii.oiic;

/**
 * Ends the installer process with its exit code (OiicExitCode). With the oracle.installer.noExit
 * setting the process is left running (a caller that runs the installer in its own process).
 */
public class OiicExitOps
{
   private static OiicExitOps s_instance = new OiicExitOps();

   public static OiicExitOps getExitOps()
   {
      return s_instance;
   }

   public void exit()
   {
      // Output still buffered is flushed first so it reaches the console before the process stops.
      System.out.flush();
      System.err.flush();
      // Boolean.getBoolean is true only for the text "true" (any case). Any other value exits.
      if (!Boolean.getBoolean("oracle.installer.noExit"))
         System.exit(OiicExitCode.getExitCode());
   }
}
