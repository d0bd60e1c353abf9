package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * Thrown when a CLOB column of an inserted row cannot be written; the exception that caused it is kept as the cause.
 */
public class CLOBUpdateFailureException extends Exception
{
   public CLOBUpdateFailureException(String msg, Throwable cause)
   {
      // Passes the cause on to Exception, so getCause returns the failure that stopped the write.
      super(msg, cause);
   }
}
