package oracle.sysman.emSDK.conf;

/**
 * Exception carrying an error code and message for target control operations.
 */

public class
TgtctlException extends Exception
{
  private int reason = 0;

  public TgtctlException(int reason, String msg)
  {
     super(msg);
     this.reason = reason;
  }

  public int getExceptionReason()
  {
     return reason;
  }

// Builds an exception from a buffer of the form "<code>message".
  public static TgtctlException parseException(String buffer)
  {
      int errCode = 0;
      String message = buffer;
      int sepPos = buffer.indexOf('>');
      if (sepPos != -1) {
         // Skips the first character without checking that it is '<'.
         String numStr = buffer.substring (1, sepPos);
         try {
             errCode = Integer.parseInt (numStr);
             message = buffer.substring (sepPos + 1);
         } catch (NumberFormatException ex) {
         }
      }
      return new TgtctlException (errCode, message);
  }

}
