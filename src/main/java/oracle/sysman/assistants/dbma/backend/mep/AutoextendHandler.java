/*
 * Parses one Autoextend element and its Next and Maxsize children from SAX events, collecting an
 * on/off flag and two sizes that MEPTags scales by their unit attribute. The Autoextend object is
 * built only when the closing Autoextend tag arrives, so getAutoextend returns null before that.
 * ChangeDatafileHandler feeds this handler the events of its nested Autoextend element.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

public class AutoextendHandler extends BaseElementHandler {
    // ----------------------------------------------------------
    // DATA MEMBERS
    // ----------------------------------------------------------
    private StringBuffer elemValue = new StringBuffer();

    private Autoextend m_autoextend; // final autoextend object.
    /**
     * NOT_DEFINIED stays in place when no Next or Maxsize element, or no value attribute on one,
     * is seen.
     */
    private long m_next = Autoextend.NOT_DEFINIED;
    private long m_maxsize = Autoextend.NOT_DEFINIED;
    private boolean m_bAutoextend = false;

    // ----------------------------------------------------------
    // METHODS
    // ----------------------------------------------------------
    public AutoextendHandler() {}

    // BaseElementHandler overrides
    /**
     * Called to indicate that a new element is encountered;
     *
     * @param name
     *            the element name
     * @param atts
     *            the attributes
     */
    public void startElement(String name, Attributes atts)
    {
        // Reset on every start event, so a unit given on Next never carries over to Maxsize; 1 is
        // used when the element has no unit attribute.
        short unit = 1; // default unit

        // Autoextend element
        if (name.equalsIgnoreCase("Autoextend"))
        {
            for (int i = 0; i < atts.getLength(); i++)
                if ("value".equalsIgnoreCase(atts.getQName(i)))
                    m_bAutoextend = getAutoextendFlag(atts.getValue(i));
        }
        // Next element
        else if (name.equalsIgnoreCase("Next"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                // Value and unit may come in either order because the unit is applied after the
                // loop; a non-numeric value makes Long.valueOf throw NumberFormatException.
                if ("value".equalsIgnoreCase(atts.getQName(i)))
                    m_next = Long.valueOf(atts.getValue(i)).longValue();
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
            }
            // Runs even without a value attribute, in which case applyUnit receives the
            // NOT_DEFINIED sentinel.
            m_next = MEPTags.applyUnit(m_next, unit);
        }
        // Maxsize element
        else if (name.equalsIgnoreCase("Maxsize"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("value".equalsIgnoreCase(atts.getQName(i)))
                    m_maxsize = Long.valueOf(atts.getValue(i)).longValue();
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
            }
            m_maxsize = MEPTags.applyUnit(m_maxsize, unit);
        }

        elemValue.setLength(0);

    } // startElement()

    public void endElement(String name)
    {
        // Autoextend element
        if (name.equalsIgnoreCase("Autoextend"))
        {
            // Next and Maxsize must close before this tag to be included; their current values are
            // passed into the new object here.
            m_autoextend = new Autoextend(m_bAutoextend, m_next, m_maxsize);
        }
    } // endElement()

    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }

    // wrapup methods
    /**
     * Get Autoextend object.
     *
     */
    public Autoextend getAutoextend()
    {
        return m_autoextend;
    }

    /**
     * Get autoextend flag.
     *
     * @param value
     *            one of:
     *            <li>ON
     *            <li>OFF
     * @return boolean
     */
    private boolean getAutoextendFlag(String value)
    {
        // Any value other than ON, compared ignoring case, yields false.
        boolean autoextend = false;

        if (value.equalsIgnoreCase("OFF"))
            autoextend = false;
        else if (value.equalsIgnoreCase("ON"))
            autoextend = true;

        return autoextend;
    }

} //class
