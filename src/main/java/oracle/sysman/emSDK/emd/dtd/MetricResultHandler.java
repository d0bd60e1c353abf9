package oracle.sysman.emSDK.emd.dtd;

import java.util.Hashtable;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SAX XML parser handler for MetricResult XML tag. Call getResult() after the
 * document has been parsed. Not thread safe; uses data members to maintain
 * state during parse, one parse per class at a time.
 */
public class MetricResultHandler extends HandlerImpl
{
    /**
     * The handler keeps at most two levels of MetricValue and ValueRow at a time: an outer slot
     * and a nested slot. Deeper nesting raises a parse error.
     */
    private MetricResult m_result = null;
    private MetricValue m_value = null;
    private MetricValue m_nstValue = null;
    private TypeHeader m_typeHdr = null;
    private ColType m_colType = null;
    private ValueRow m_valueRow = null;
    private ValueRow m_nstValueRow = null;
    /**
     * Character data gathered since the last MetricValue start or end. It is null when no text has
     * arrived yet.
     */
    private StringBuffer m_text = null;

    public MetricResultHandler()
    {
        addTag("MetricResult");
    }

    /**
     * Reset this object for a new parse session
     */
    public void init()
    {
        m_result = null;
        m_value = null;
        m_nstValue = null;
        m_typeHdr = null;
        m_colType = null;
        m_valueRow = null;
        m_nstValueRow = null;
        m_text = null;
    }

    public void startElement(String uri, String localName, String qName,
            Attributes attribs) throws SAXException
    {
        // Tag names are compared case-insensitively, so "metricresult" also opens a new result and
        // drops any earlier one.
        if (qName.equalsIgnoreCase("MetricResult"))
        {
            m_result = new MetricResult();
            m_result.init(attribs);
        }
        else if (qName.equalsIgnoreCase(MetricValue.TAGNAME))
        {
            MetricValue value = new MetricValue();
            // The first open value goes into the outer slot, the second into the nested slot, and
            // a third throws. The nested slot is filled only while an outer value is still open.
            if (m_value == null)
            {
                m_value = value;
            }
            else if (m_nstValue != null)
            {
                // more than 2 levels of nesting not allowed
                throw new SAXParseException("Further nesting of values not allowed",
                        m_locator);
            }
            else
            {
                // 1st nesting level
                m_nstValue = value;
            }
            value.init(attribs);
            // Discards text seen before this value starts, such as whitespace, so only the value's
            // own character data is kept.
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("TypeHeader"))
        {
            m_typeHdr = new TypeHeader();
            m_typeHdr.init(attribs);
        }
        else if (qName.equalsIgnoreCase("ColType"))
        {
            m_colType = new ColType();
            m_colType.init(attribs);
        }
        else if (qName.equalsIgnoreCase("ValueRow"))
        {
            ValueRow valueRow = new ValueRow();
            // Same two-slot rule as for MetricValue: outer row first, then one nested row, and a
            // third open row throws.
            if (m_valueRow == null && m_value == null)
            {
                m_valueRow = valueRow;
            }
            else if (m_nstValueRow != null)
            {
                // more than 2 levels of nesting not allowed
                throw new SAXParseException("Further nesting of value rows not allowed",
                        m_locator);
            }
            else
            {
                // 1st nesting level
                m_nstValueRow = valueRow;
            }
            valueRow.init(attribs);
        }
    }

    /**
     * SAX may deliver one text node in several chunks, so the chunks are appended rather than
     * replaced.
     */
    public void characters(char[] ch, int start, int length)
            throws SAXException
    {
        if (m_text == null)
        {
            m_text = new StringBuffer();
        }
        m_text.append(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException
    {
        if (qName.equalsIgnoreCase(MetricValue.TAGNAME))
        {
            // The innermost open value is the one being closed. The nested slot is cleared first
            // on end, so it always holds the deeper value.
            MetricValue value = (m_nstValue != null ? m_nstValue : m_value);
            // only care the text if no nested value
            if (m_text != null && !value.hasNestedContents())
                value.setContents(m_text.toString());
            m_text = null;

            // 1st try to add value to nested rows
            if (m_nstValueRow != null && m_nstValue != null)
            {
                m_nstValueRow.addValue(m_nstValue);
            }
            // 2nd try to add value to 1st level row
            else if (m_valueRow != null && m_value != null)
            {
                m_valueRow.addValue(m_value);
            }
            // else attach to result object itself
            else if (m_result != null && m_value != null)
            {
                m_result.setValue(m_value);
            }
            else
                throw new SAXParseException("No container for MetricValue",
                        m_locator);

            // Clears the inner slot before the outer one, matching the order in which the slots
            // were filled.
            if (m_nstValue != null)
                m_nstValue = null;
            else if (m_value != null)
                m_value = null;
        }
        else if (qName.equalsIgnoreCase("ValueRow"))
        {
            // 1st try to add nested value row to MetricValue obj
            if (m_value != null && m_nstValueRow != null)
            {
                m_value.addNestedValueRow(m_nstValueRow);
            }
            // else attach to result object itself
            else if (m_result != null && m_valueRow != null)
            {
                m_result.addValueRow(m_valueRow);
            }
            else
                throw new SAXParseException("No container for ValueRow",
                        m_locator);

            // Clears the nested row first, so the outer row stays open until its own end tag.
            if (m_nstValueRow != null)
                m_nstValueRow = null;
            else if (m_valueRow != null)
                m_valueRow = null;
        }
        else if (qName.equalsIgnoreCase("ColType"))
        {
            if (m_typeHdr == null)
            {
                throw new SAXParseException("No container for ColType",
                        m_locator);
            }
            else
            {
                // A ColType with no enclosing TypeHeader throws. Once attached, m_colType is
                // released for the next column.
                m_typeHdr.addColType(m_colType);
            }
            m_colType = null;
        }
        else if (qName.equalsIgnoreCase("TypeHeader"))
        {
            if (m_result == null)
            {
                throw new SAXParseException("No container for TypeHeader",
                        m_locator);
            }
            else
            {
                m_result.setTypeHdr(m_typeHdr);
            }
            m_typeHdr = null;
        }
    }

    /**
     * Retrieve the object populated by this handler
     * 
     * @return Unmarshalled XML
     */
    public MetricResult getResult()
    {
        return m_result;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.xml.HandlerImpl#getParsedObjects()
     */
    public Hashtable getParsedObjects()
    {
        // The only entry is under the key "MetricResult". Hashtable rejects null values, so this
        // throws if no MetricResult tag has been parsed.
        Hashtable retHash = new Hashtable();
        retHash.put("MetricResult", m_result);
        return retHash;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.xml.HandlerImpl#addParsedObject(java.lang.String, oracle.sysman.emSDK.xml.XmlParseable)
     */
    public void addParsedObject(String tagName, XmlParseable parsedObj)
    {
        // does nothing
    }

    /**
     * Set by the SAX parser before parsing, so errors can report a document position. It may be
     * null if no locator is supplied.
     */
    private Locator m_locator = null;

    public void setDocumentLocator(Locator locator)
    {
        m_locator = locator;
    }
}
