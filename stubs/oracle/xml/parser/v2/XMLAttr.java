// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XMLAttr, written from its callers here.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.CoreDocumentImpl;

/** Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XMLAttr: an attribute of an XMLDocument (see there). */
public class XMLAttr extends AttrNSImpl implements XMLNode
{
    XMLAttr(CoreDocumentImpl doc, String name)
    {
        super(doc, name);
    }

    XMLAttr(CoreDocumentImpl doc, String namespaceURI, String qualifiedName)
    {
        super(doc, namespaceURI, qualifiedName);
    }

    XMLAttr(CoreDocumentImpl doc, String namespaceURI, String qualifiedName, String localName)
    {
        super(doc, namespaceURI, qualifiedName, localName);
    }
}
