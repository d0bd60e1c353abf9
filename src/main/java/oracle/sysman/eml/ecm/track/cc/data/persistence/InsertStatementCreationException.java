package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * Thrown when an insert statement cannot be built from a component's XML; the exception that caused it is kept as the cause.
 */
public class InsertStatementCreationException extends Exception
{
   public InsertStatementCreationException(String msg, Throwable cause)
   {
      // The cause is handed to Exception, so getCause shows why the statement could not be built.
      super(msg, cause);
   }
}
