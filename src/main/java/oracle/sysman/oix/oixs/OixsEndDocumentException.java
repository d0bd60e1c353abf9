package oracle.sysman.oix.oixs;

import org.xml.sax.SAXException;

/**
 * Thrown by OixsHandler when the caller's handler asks to stop: it ends the parse, and
 * OixsSAXXmlParser takes it as the document's end, not as an error.
 */
public class OixsEndDocumentException extends SAXException
{
    public OixsEndDocumentException()
    {
        // Fixed text; the exception carries no other data.
        super("end of document");
    }
}
