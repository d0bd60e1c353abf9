package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * Thrown when a repository query (e.g. for a sequence value) fails; the exception that caused it is kept as the cause.
 */
public class QueryFailureException extends Exception
{
   public QueryFailureException(String msg, Throwable cause)
   {
      // Passes the cause on, so getCause returns the exception of the failed query.
      super(msg, cause);
   }
}
