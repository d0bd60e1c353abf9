package oracle.sysman.emCfg.common;

/**
 * The configuration framework could not do what was asked.
 */
public class CfwException extends Exception
{
   public CfwException(String msg)
   {
      super(msg);
   }

   /**
    * Keeps the parser or I/O exception that caused the failure.
    */
   public CfwException(String msg, Throwable cause)
   {
      super(msg, cause);
   }
}
