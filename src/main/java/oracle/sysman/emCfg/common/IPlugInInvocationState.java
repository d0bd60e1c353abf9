package oracle.sysman.emCfg.common;

/**
 * A plug-in invocation: the command run, its arguments, and what went wrong (exception text, error output).
 */
public interface IPlugInInvocationState
{
   public String getPlugInID();

   public String getCommand();

   /**
    * Already substituted; it is split at blanks outside double quotes before running.
    */
   public String getArg();

   public String getException();

   public String getStderr();
}
