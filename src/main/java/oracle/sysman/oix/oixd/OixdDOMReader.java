package oracle.sysman.oix.oixd;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import oracle.xml.parser.v2.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reads a whole XML stream into a DOM document (of XMLElement nodes), without DTD validation.
 */
public class OixdDOMReader
{
    public static Document getDocument(InputStream in)
        throws SAXException, IOException, ParserConfigurationException
    {
        DOMParser parser = new DOMParser();
        parser.setValidationMode(0);
        // Whitespace-only text between elements is not kept as nodes.
        parser.setPreserveWhitespace(false);
        // A new parser per call, so calls share no state; malformed XML surfaces as SAXException.
        parser.parse(in);
        return parser.getDocument();
    }
}
