package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * Thrown when an XML node cannot be written out as a string; the exception that caused it is kept as the cause.
 */
public class XMLNodeToStringConversionException extends Exception
{
   public XMLNodeToStringConversionException(String msg, Throwable cause)
   {
      // The cause goes to Exception, so getCause shows why the node could not be written.
      super(msg, cause);
   }
}
