package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;

/**
 * Object representation of &lt;MetricValue&gt; XML tag. Can hold a String with
 * character data contents, <I>or</I> nested ValueRows
 */
public class MetricValue implements XmlPrintable, XmlParseable
{
    static final String TAGNAME = "MetricValue";

    /**
     * True once nested rows are set or added. The parse handler then drops character data for this
     * value.
     */
    private boolean m_nstConts = false;
    private String m_contents = null;
    private Float m_floatcontent = null;
    private Vector m_valueRows = null;

    /**
     * Default CTOR
     */
    public MetricValue()
    {}

    /**
     * Creates a MetricValue with the text data specified
     */
    public MetricValue(String value)
    {
        m_contents = value;
    }

    /**
     * Creates a MetricValue with the float specified
     */
    public MetricValue(float fltValue)
    {
        m_floatcontent = new Float(fltValue);
    }

    /**
     * Creates a MetricValue with the nested Value rows specified
     */
    public MetricValue(Vector valueRows)
    {
        m_nstConts = true;
        m_valueRows = valueRows;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.xml.XmlParseable#init(org.xml.sax.Attributes)
     */
    public void init(Attributes atts)
    {
        // no attributes
    }

    /**
     * Sets the character data contents held by this object
     */
    public void setContents(String contents)
    {
        // Text replaces any float. The float is derived again from this text on the next
        // getFloatContent call.
        m_contents   = contents;
        m_floatcontent = null;
    }

    /**
     * Retrieves the character data contents held by this object
     */
    public String getContents()
    {
        // When built from a float, the text form is computed once and cached. For example, 3.5f
        // becomes "3.5".
        if ( (m_contents == null) && (m_floatcontent != null) )
        {
            m_contents = String.valueOf(m_floatcontent.floatValue());
        }

        return m_contents;
    }

    /**
     * Retrieves float value immediately if available o/w try converting
     * the stored contents to a float
     *
     * @throws NumberFormatException If the string cannot be parsed as a float
     */
    public float getFloatContent() throws NumberFormatException
    {
        if (m_floatcontent == null)
        {
            // Parses the text and caches the result. Text such as "abc" throws
            // NumberFormatException, and null contents also fail here.
            m_floatcontent = new Float(getContents());
        }

        return m_floatcontent;
    }

    /**
     * Set an ordered list of nested Value Rows
     */
    public void setNestedRows(Vector valueRows)
    {
        m_nstConts = true;
        m_valueRows = valueRows;
    }

    /**
     * Retrieves the ordered list of nested Value Rows held by this object
     */
    public Vector getNestedRows()
    {
        return m_valueRows;
    }

    /**
     * Add a nested Value Row to collection
     */
    public void addNestedValueRow(ValueRow valueRow)
    {
        // initialize if necessary
        if (m_valueRows == null)
            m_valueRows = new Vector();

        m_nstConts = true;
        m_valueRows.addElement(valueRow);
    }

    /**
     *  Returns true if there are nested contents
     */
    public boolean hasNestedContents()
    {
        return m_nstConts;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.xml.XmlPrintable#printXml(oracle.sysman.emSDK.xml.XmlPrintWriter)
     */
    public void printXml(XmlPrintWriter pw)
    {
        // Prints the text and then any nested rows inside one tag. For a text-only value both may
        // appear, since only the text is set.
        pw.print('<');
        pw.print(TAGNAME);
        pw.print('>');
        pw.printPCData(getContents());
        pw.printXml(m_valueRows);
        pw.endTag(TAGNAME);
    }

    /**
     * Overriding equals()
     *
     * @param o object to be compared
     *
     * @return true if equal
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof MetricValue))
        {
          return false;
        }

        MetricValue mv = (MetricValue) o;

        // Equality compares text only. Nested rows are compared only when both values have no
        // text.
        String contents = getContents();

        // first check for null contents --- contents can be null
        // in case of numerical value or nested value rows
        if (contents == null)
        {
          if (mv.getContents() != null)
          {
            return false;
          }

          // contents for both are null, now need to check for
          // nested value rows
          return (checkNestedValueEquality(mv));
        }

        if (!contents.equals(mv.getContents()))
        {
          return false;
        }

        return true;
    }

    /**
     * Check for nested value rows for equality
     * This method doesnot need to check for rows, thats beyond top level
     * as they will be taken care of by ValueRow::equals()
     *
     * @param mv object to be compared
     *
     * @return true if equal
     */
    private boolean checkNestedValueEquality(MetricValue mv)
    {
        Vector rows = m_valueRows;

        // just return if no nested rows
        if (rows == null)
        {
          // Absent rows on both sides count as equal, but an empty Vector does not equal null.
          return ( (mv.getNestedRows() == null ) ? true : false );
        }

        Vector rows2 = mv.getNestedRows();

        if (rows2 == null)
        {
          return false;
        }

        int nrows = rows.size();

        // if number rows are different, they cannot be equal
        if (nrows != rows2.size())
        {
          return false;
        }

        for (int i = 0; i < nrows; i++)
        {
          // compare row by row
          Object v = rows.elementAt(i);
          if (v == null)
          {
            if (rows2.elementAt(i) != null)
              return false;
          }
          else if (!v.equals(rows2.elementAt(i)))
          {
            return false;
          }
        } // for nrows

        // all rows are same
        return true;
    }
}
