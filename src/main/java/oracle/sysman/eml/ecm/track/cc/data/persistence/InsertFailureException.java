package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * Thrown when a component's rows cannot be inserted into the repository; the exception that caused it is kept as the cause.
 */
public class InsertFailureException extends Exception
{
   public InsertFailureException(String msg, Throwable cause)
   {
      // Passes the cause on, so getCause returns the failure behind the insert.
      super(msg, cause);
   }
}
