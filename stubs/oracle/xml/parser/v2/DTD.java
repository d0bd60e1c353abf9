// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.DTD, written from its callers here.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.DTD: a document type.
 * new DTD() is one with no declarations; a DOMParser given it (setDoctype) reads no external DTD.
 */
public class DTD extends DocumentTypeImpl implements XMLNode
{
    public DTD()
    {
        super(XMLDocument.FREE, "");
    }

    DTD(CoreDocumentImpl doc, String name, String publicId, String systemId)
    {
        super(doc, name, publicId, systemId);
    }
}
