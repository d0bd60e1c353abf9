// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.SAXParser, written from its callers here.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderAdapter;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.SAXParser: a SAX parser,
 * as a SAX2 XMLReader and as a SAX1 Parser, handing the parse on to the JDK's own SAX parser.
 */
public class SAXParser implements XMLReader, Parser
{
    private final XMLReader m_reader;
    private DocumentHandler m_documentHandler;
    private URL m_base;

    public SAXParser()
    {
        try
        {
            SAXParserFactory f = SAXParserFactory.newDefaultInstance();
            f.setNamespaceAware(true);
            m_reader = f.newSAXParser().getXMLReader();
        }
        catch (ParserConfigurationException | SAXException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void parse(InputStream in) throws SAXException, IOException
    {
        parse(new InputSource(in));
    }

    public void parse(Reader in) throws SAXException, IOException
    {
        parse(new InputSource(in));
    }

    public void parse(String systemId) throws SAXException, IOException
    {
        parse(new InputSource(systemId));
    }

    /** Parses to the SAX2 handlers, or to the SAX1 document handler when one is set. */
    public void parse(InputSource src) throws SAXException, IOException
    {
        if (src.getSystemId() == null && m_base != null)
            src.setSystemId(m_base.toString());
        if (m_documentHandler != null && m_reader.getContentHandler() == null)
        {
            XMLReaderAdapter sax1 = new XMLReaderAdapter(m_reader);
            sax1.setDocumentHandler(m_documentHandler);
            sax1.parse(src);
            m_reader.setContentHandler(null);
        }
        else
            m_reader.parse(src);
    }

    public void setBaseURL(URL base)
    {
        m_base = base;
    }

    /** With 0 the parser does not validate; with another mode it validates against the DTD. */
    public void setValidationMode(int mode)
    {
        // Oracle's parser has schema validation modes as well; this stub turns every mode other
        // than 0 into the SAX DTD validation feature, so no XML Schema is checked here.
        setValidationMode(mode != 0);
    }

    public void setValidationMode(boolean validate)
    {
        try
        {
            m_reader.setFeature("http://xml.org/sax/features/validation", validate);
        }
        catch (SAXException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void setDocumentHandler(DocumentHandler handler)
    {
        m_documentHandler = handler;
    }

    public void setLocale(Locale locale) throws SAXException
    {
        // Oracle's parser takes any locale for its error messages; this stub refuses every locale
        // but the JVM default with a SAXNotSupportedException.
        if (!locale.equals(Locale.getDefault()))
            throw new SAXNotSupportedException("messages in " + locale);
    }

    public boolean getFeature(String name) throws SAXNotRecognizedException, SAXNotSupportedException
    {
        return m_reader.getFeature(name);
    }

    public void setFeature(String name, boolean value) throws SAXNotRecognizedException, SAXNotSupportedException
    {
        m_reader.setFeature(name, value);
    }

    public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException
    {
        return m_reader.getProperty(name);
    }

    public void setProperty(String name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException
    {
        m_reader.setProperty(name, value);
    }

    public void setEntityResolver(EntityResolver resolver)
    {
        m_reader.setEntityResolver(resolver);
    }

    public EntityResolver getEntityResolver()
    {
        return m_reader.getEntityResolver();
    }

    public void setDTDHandler(DTDHandler handler)
    {
        m_reader.setDTDHandler(handler);
    }

    public DTDHandler getDTDHandler()
    {
        return m_reader.getDTDHandler();
    }

    public void setContentHandler(ContentHandler handler)
    {
        m_reader.setContentHandler(handler);
    }

    public ContentHandler getContentHandler()
    {
        return m_reader.getContentHandler();
    }

    public void setErrorHandler(ErrorHandler handler)
    {
        m_reader.setErrorHandler(handler);
    }

    public ErrorHandler getErrorHandler()
    {
        return m_reader.getErrorHandler();
    }
}
