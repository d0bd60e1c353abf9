/*
 * Builds a Datafile change from a ChangeDatafile element, taking its tablespace and revert
 * attributes and an optional nested Autoextend element. While that nested element is open, its
 * events are forwarded to a child AutoextendHandler whose result is collected when Autoextend
 * closes. The Datafile itself is created on the closing ChangeDatafile tag.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.dbma.backend.storage.Datafile;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChangeDatafileHandler extends BaseElementHandler {
    // ----------------------------------------------------------
    // DATA MEMBERS
    // ----------------------------------------------------------
    private StringBuffer elemValue = new StringBuffer();
    private Datafile m_changeDatafile; // final Datafile object.
    private Autoextend m_autoextend;
    /**
     * Non-null only between the start and end of a nested Autoextend; while set, start events are
     * handled by it alone.
     */
    private AutoextendHandler m_handler;

    private boolean m_bRevert;
    private String m_tablespace;

    // ----------------------------------------------------------
    // METHODS
    // ----------------------------------------------------------
    public ChangeDatafileHandler()
    {
    }

    // BaseElementHandler overrides
    /**
     * Called to indicate that a new element is encountered;
     *
     * @param name
     *            the element name
     * @param atts
     *            the attributes
     */
    public void startElement(String name, Attributes atts) throws SAXException
    {
        // run element handler if it exists
        if (m_handler != null)
            m_handler.startElement(name, atts);
        // Autoextend element
        else if (name.equalsIgnoreCase("Autoextend"))
        {
            // The child is created on the Autoextend start and handed that same event so it reads
            // the value attribute.
            m_handler = new AutoextendHandler();
            m_handler.startElement(name, atts);
        }
        // ChangeDatafile element
        else if (name.equalsIgnoreCase("ChangeDatafile"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                // Boolean.valueOf gives true only for "true" ignoring case; without the attribute
                // m_bRevert keeps its false default.
                if ("tablespace".equalsIgnoreCase(atts.getQName(i)))
                    m_tablespace = atts.getValue(i);
                else if ("revert".equalsIgnoreCase(atts.getQName(i)))
                    m_bRevert = Boolean.valueOf(atts.getValue(i)).booleanValue();
            }
        }
        elemValue.setLength(0);
    } // startElement()

    /**
     * The child gets the event first so it has built its Autoextend before that is read below;
     * clearing it afterwards returns later elements to this handler.
     */
    public void endElement(String name) throws SAXException
    {
        // run element handler if it exists
        if (m_handler != null)
            m_handler.endElement(name);

        // Autoextend element
        if (name.equalsIgnoreCase("Autoextend"))
        {
            m_autoextend = m_handler.getAutoextend();
            m_handler = null;
        }
        // final ChangeDatafile element
        else if (name.equalsIgnoreCase("ChangeDatafile"))
        {
            // m_autoextend is null when the element had no Autoextend child.
            m_changeDatafile = new Datafile(m_tablespace, m_autoextend, m_bRevert);
        }
    } // endElement()

    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }

    // wrapup methods
    public Datafile getDatafile()
    {
        // Null until the closing ChangeDatafile tag has been handled.
        return m_changeDatafile;
    }
}
