// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XMLElement, written from its callers here.
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XMLElement: an element of
 * an XMLDocument (see there). One made on its own, new XMLElement(name), belongs to no document of
 * the caller's until it is inserted into one.
 */
public class XMLElement extends ElementNSImpl implements XMLNode
{
    public XMLElement(String tag)
    {
        super(XMLDocument.FREE, tag);
    }

    XMLElement(CoreDocumentImpl doc, String tag)
    {
        super(doc, tag);
    }

    XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName)
    {
        super(doc, namespaceURI, qualifiedName);
    }

    XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName, String localName)
    {
        super(doc, namespaceURI, qualifiedName, localName);
    }

    /** The child elements (not all descendants) of that tag name; "*" for all. */
    public NodeList getChildrenByTagName(String name)
    {
        final List<Node> found = new ArrayList<Node>();
        for (Node c = getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == ELEMENT_NODE && (name.equals("*") || name.equals(c.getNodeName())))
                found.add(c);
        return new NodeList() {
            public Node item(int index)
            {
                return index >= 0 && index < found.size() ? found.get(index) : null;
            }

            public int getLength()
            {
                return found.size();
            }
        };
    }

    /** Appends the text as a text node. */
    public void addText(String text)
    {
        appendChild(getOwnerDocument().createTextNode(text));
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
