// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XSLException, written from its callers here.
package oracle.xml.parser.v2;

/** Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XSLException: an XPath or XSLT error. */
public class XSLException extends Exception
{
    public XSLException(String message)
    {
        super(message);
    }
}
