// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XMLDocument, written from its callers here.
package oracle.xml.parser.v2;

import java.io.IOException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;

import org.apache.xerces.dom.CDATASectionImpl;
import org.apache.xerces.dom.CommentImpl;
import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ProcessingInstructionImpl;
import org.apache.xerces.dom.TextImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XMLDocument: a DOM
 * document, on the DOM of Apache Xerces (served as xerces:xercesImpl), whose nodes are all
 * XMLNodes. A node from another document is taken over when it is inserted, and an XMLElement
 * made without a document belongs to a shared one until it is.
 */
public class XMLDocument extends DocumentImpl implements XMLNode
{
    /** The document of the elements made on their own (new XMLElement(name)). */
    static final XMLDocument FREE = new XMLDocument();

    public XMLDocument()
    {
    }

    public Element createElement(String tagName)
    {
        return new XMLElement(this, tagName);
    }

    public Element createElementNS(String namespaceURI, String qualifiedName)
    {
        return new XMLElement(this, namespaceURI, qualifiedName);
    }

    public Element createElementNS(String namespaceURI, String qualifiedName, String localpart)
    {
        return new XMLElement(this, namespaceURI, qualifiedName, localpart);
    }

    public Attr createAttribute(String name)
    {
        return new XMLAttr(this, name);
    }

    public Attr createAttributeNS(String namespaceURI, String qualifiedName)
    {
        return new XMLAttr(this, namespaceURI, qualifiedName);
    }

    public Attr createAttributeNS(String namespaceURI, String qualifiedName, String localpart)
    {
        return new XMLAttr(this, namespaceURI, qualifiedName, localpart);
    }

    public Text createTextNode(String data)
    {
        return new XMLText(this, data);
    }

    public Comment createComment(String data)
    {
        return new XMLComment(this, data);
    }

    public CDATASection createCDATASection(String data)
    {
        return new XMLCDATA(this, data);
    }

    public ProcessingInstruction createProcessingInstruction(String target, String data)
    {
        return new XMLPI(this, target, data);
    }

    public DocumentFragment createDocumentFragment()
    {
        return new XMLDocumentFragment(this);
    }

    public DocumentType createDocumentType(String qualifiedName, String publicID, String systemID)
    {
        return new DTD(this, qualifiedName, publicID, systemID);
    }

    public Node insertBefore(Node newChild, Node refChild)
    {
        return super.insertBefore(own(this, newChild), refChild);
    }

    public Node replaceChild(Node newChild, Node oldChild)
    {
        return super.replaceChild(own(this, newChild), oldChild);
    }

    /** The node, taken over by doc when it belongs to another document. */
    static Node own(CoreDocumentImpl doc, Node child)
    {
        if (child == null || child.getNodeType() == DOCUMENT_NODE || child.getOwnerDocument() == doc)
            return child;
        Node n = doc.adoptNode(child);
        return n != null ? n : doc.importNode(child, true);
    }

    /**
     * Writes the node as XML, a document with its declaration. A tree without whitespace of its
     * own between elements is indented.
     */
    static void print(Node node, Result out, String encoding) throws IOException
    {
        try
        {
            Transformer t = TransformerFactory.newDefaultInstance().newTransformer();
            t.setOutputProperty(OutputKeys.METHOD, "xml");
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, node.getNodeType() == DOCUMENT_NODE ? "no" : "yes");
            if (encoding != null)
                t.setOutputProperty(OutputKeys.ENCODING, encoding);
            if (!hasWhitespace(node))
            {
                t.setOutputProperty(OutputKeys.INDENT, "yes");
                t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            }
            t.transform(new DOMSource(node), out);
        }
        catch (TransformerException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static boolean hasWhitespace(Node n)
    {
        if (n.getNodeType() == TEXT_NODE && n.getNodeValue().trim().isEmpty())
            return true;
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if (hasWhitespace(c))
                return true;
        return false;
    }

    private static final class XMLText extends TextImpl implements XMLNode
    {
        XMLText(CoreDocumentImpl doc, String data)
        {
            super(doc, data);
        }
    }

    private static final class XMLComment extends CommentImpl implements XMLNode
    {
        XMLComment(CoreDocumentImpl doc, String data)
        {
            super(doc, data);
        }
    }

    private static final class XMLCDATA extends CDATASectionImpl implements XMLNode
    {
        XMLCDATA(CoreDocumentImpl doc, String data)
        {
            super(doc, data);
        }
    }

    private static final class XMLPI extends ProcessingInstructionImpl implements XMLNode
    {
        XMLPI(CoreDocumentImpl doc, String target, String data)
        {
            super(doc, target, data);
        }
    }
}
