// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XMLDocumentFragment, written from its callers here.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentFragmentImpl;
import org.w3c.dom.Node;

/** Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XMLDocumentFragment: a fragment of an XMLDocument (see there). */
public class XMLDocumentFragment extends DocumentFragmentImpl implements XMLNode
{
    XMLDocumentFragment(CoreDocumentImpl doc)
    {
        super(doc);
    }

    public Node insertBefore(Node newChild, Node refChild)
    {
        return super.insertBefore(XMLDocument.own((CoreDocumentImpl)getOwnerDocument(), newChild), refChild);
    }

    public Node replaceChild(Node newChild, Node oldChild)
    {
        return super.replaceChild(XMLDocument.own((CoreDocumentImpl)getOwnerDocument(), newChild), oldChild);
    }
}
