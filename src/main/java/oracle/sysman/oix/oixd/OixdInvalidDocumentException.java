package oracle.sysman.oix.oixd;

/**
 * An XML document that parses but does not have the form its reader expects.
 */
public class OixdInvalidDocumentException extends Exception
{
    public OixdInvalidDocumentException(String msg)
    {
        // Only the message is kept; no cause is attached.
        super(msg);
    }
}
