package oracle.sysman.oix.oixs;

import java.util.Stack;

import oracle.sysman.oix.oixp.OixpIHandler;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

/**
 * SAX document handler that hands each start tag, text and end tag on to an OixpIHandler, with
 * the element they belong to. A true answer of the handler stops the parse (OixsEndDocumentException).
 */
public class OixsHandler extends HandlerBase
{
    private OixpIHandler m_handler;
    private Stack m_open = new Stack();
    private OixsElement m_root;

    public OixsHandler(OixpIHandler handler)
    {
        m_handler = handler;
    }

    public void startElement(String name, AttributeList attrs) throws SAXException
    {
        OixsElement el = new OixsElement(name, attrs);
        m_open.push(el);
        if (m_root == null)
            m_root = el;
        if (m_handler.doStartTag(el))
            throw new OixsEndDocumentException();
    }

    /** The document's root element: the first start tag read, or null before it. */
    public OixsElement getRoot()
    {
        return m_root;
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
        if (m_open.isEmpty())
            return;
        String text = new String(ch, start, length);
        if (text.trim().length() == 0)
            return;
        if (m_handler.doText((OixsElement) m_open.peek(), text))
            throw new OixsEndDocumentException();
    }

    public void endElement(String name) throws SAXException
    {
        OixsElement el = (OixsElement) m_open.pop();
        if (m_handler.doEndTag(el))
            throw new OixsEndDocumentException();
    }
}
