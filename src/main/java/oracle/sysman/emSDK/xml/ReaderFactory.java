package oracle.sysman.emSDK.xml;

import java.util.Stack;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A pool of SAX readers: getReader hands out a free reader (a new one when none is free), and
 * returnReader takes it back once its parse is over.
 */
public class ReaderFactory
{
    private static final ReaderFactory s_instance = new ReaderFactory();
    private static final DefaultHandler s_noHandler = new DefaultHandler();

    /**
     * The most recently returned reader is reused first. The pool has no upper bound.
     */
    private final Stack m_free = new Stack();

    private ReaderFactory()
    {
    }

    public static ReaderFactory instance()
    {
        return s_instance;
    }

    public synchronized XMLReader getReader()
    {
        if (!m_free.isEmpty())
            return (XMLReader)m_free.pop();
        // A reader is handed to only one caller at a time, until that caller returns it.
        return XmlUtil.createrXMLReader();
    }

    /**
     * Takes the reader back; it drops its handlers so that they can be collected.
     */
    public synchronized void returnReader(XMLReader reader)
    {
        // Only the content and error handlers are reset. Features, properties and any other
        // handlers of the reader carry over to its next user.
        reader.setContentHandler(s_noHandler);
        reader.setErrorHandler(s_noHandler);
        m_free.push(reader);
    }
}
