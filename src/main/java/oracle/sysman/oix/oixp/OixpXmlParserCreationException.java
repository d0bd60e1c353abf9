package oracle.sysman.oix.oixp;

/**
 * No XML parser could be made (its class is missing, not instantiable or not a SAX parser).
 */
public class OixpXmlParserCreationException extends Exception
{
    public OixpXmlParserCreationException(String msg)
    {
        // Holds only text; the factory puts the cause's class name into it.
        super(msg);
    }
}
