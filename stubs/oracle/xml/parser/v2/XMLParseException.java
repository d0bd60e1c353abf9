// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XMLParseException, written from its callers here.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/** Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XMLParseException: a document that is not well formed or not valid. */
public class XMLParseException extends SAXParseException
{
    XMLParseException(SAXParseException e)
    {
        super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber(), e);
    }
}
