/*
 * Models an AltSkipCondition element that names a metric and one of its columns. init requires
 * both attributes to be non-empty and throws SAXException otherwise. The getters expose the two
 * values, and printXml writes them back as a self-closing tag.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AltSkipCondition implements XmlPrintable, XmlParseable
{
    
    // XML tag name
    
    static final String TAGNAME = "AltSkipCondition";
    
    // XML attribute names
    
    private static final String ATTR_METRIC = "METRIC";
    private static final String ATTR_COLUMN = "COLUMN";
    
    // member vars
    
    private String m_metric = null;
    private String m_column = null;
    
    public void init(Attributes attribs) throws SAXException
    {
        // METRIC is checked first, so when both attributes are missing the message names METRIC.
        // If only COLUMN is bad, m_metric has already been set.
        m_metric = attribs.getValue(ATTR_METRIC);
        if (m_metric == null || m_metric.equals(""))
            throw new SAXException("AltSkipCondition given null attribute value for " + ATTR_METRIC);
        
        m_column = attribs.getValue(ATTR_COLUMN);
        if (m_column == null || m_column.equals(""))
            throw new SAXException("AltSkipCondition given null attribute value for " + ATTR_COLUMN);
    }
    
    /**
     * Returns null until init has succeeded.
     */
    public String getMetric()
    {
        return m_metric;
    }
    
    public String getColumn()
    {
        return m_column;
    }
    
    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_METRIC, m_metric);
        pw.printAttr(ATTR_COLUMN, m_column);
        pw.println("/>");
    }

}
