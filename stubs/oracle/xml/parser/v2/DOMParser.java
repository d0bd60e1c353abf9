// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.DOMParser, written from its callers here.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.DOMParser: parses a
 * document into an XMLDocument, by the parser of Apache Xerces (served as xerces:xercesImpl)
 * building XMLDocument's nodes.
 */
public class DOMParser
{
    private static final String LOAD_EXTERNAL_DTD = "http://apache.org/xml/features/nonvalidating/load-external-dtd";

    private final org.apache.xerces.parsers.DOMParser m_parser = new org.apache.xerces.parsers.DOMParser();
    private URL m_base;
    private boolean m_preserveWhitespace = true;
    private XMLDocument m_doc;

    public DOMParser()
    {
        try
        {
            m_parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
        }
        catch (SAXException e)
        {
            throw new IllegalStateException(e);
        }
        // errors, validation errors among them, end the parse; warnings do not
        m_parser.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException e)
            {
            }

            public void error(SAXParseException e) throws SAXParseException
            {
                throw e;
            }

            public void fatalError(SAXParseException e) throws SAXParseException
            {
                throw e;
            }
        });
    }

    public void parse(InputStream in) throws XMLParseException, SAXException, IOException
    {
        parse(new InputSource(in));
    }

    public void parse(Reader in) throws XMLParseException, SAXException, IOException
    {
        parse(new InputSource(in));
    }

    public void parse(URL url) throws XMLParseException, SAXException, IOException
    {
        parse(new InputSource(url.toString()));
    }

    private void parse(InputSource src) throws XMLParseException, SAXException, IOException
    {
        if (src.getSystemId() == null && m_base != null)
            src.setSystemId(m_base.toString());
        try
        {
            m_parser.parse(src);
        }
        catch (SAXParseException e)
        {
            throw new XMLParseException(e);
        }
        m_doc = (XMLDocument)m_parser.getDocument();
        if (!m_preserveWhitespace)
            dropWhitespace(m_doc);
    }

    /** Removes the text nodes that are only whitespace, as between the elements of an indented file. */
    private static void dropWhitespace(Node n)
    {
        for (Node c = n.getFirstChild(); c != null; )
        {
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().isEmpty())
                n.removeChild(c);
            else
                dropWhitespace(c);
            c = next;
        }
    }

    /** The document of the last parse. */
    public XMLDocument getDocument()
    {
        return m_doc;
    }

    /** With 0 the parser does not validate; with another mode it validates against the DTD. */
    public void setValidationMode(int mode)
    {
        setFeature("http://xml.org/sax/features/validation", mode != 0);
    }

    /** "oracle.xml.parser.XMLParser.Standalone" true: the document's external DTD is not read. */
    public void setAttribute(String name, Object value) throws SAXException
    {
        if (!name.equals("oracle.xml.parser.XMLParser.Standalone"))
            throw new IllegalArgumentException("unknown parser attribute " + name);
        m_parser.setFeature(LOAD_EXTERNAL_DTD, !Boolean.TRUE.equals(value));
    }

    /** Where the relative references of a document read from a stream resolve. */
    public void setBaseURL(URL base)
    {
        m_base = base;
    }

    /** The DTD to use in place of the document's own external one. */
    public void setDoctype(DTD dtd)
    {
        // The dtd is ignored here, so only the external DTD stops being read; the parser's own
        // class uses the given DTD for the document.
        setFeature(LOAD_EXTERNAL_DTD, false);
    }

    private void setFeature(String name, boolean value)
    {
        try
        {
            m_parser.setFeature(name, value);
        }
        catch (SAXException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void setEntityResolver(EntityResolver resolver)
    {
        m_parser.setEntityResolver(resolver);
    }

    public void setPreserveWhitespace(boolean on)
    {
        m_preserveWhitespace = on;
    }
}
