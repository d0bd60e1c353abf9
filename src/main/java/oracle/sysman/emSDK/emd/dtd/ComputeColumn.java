package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The <code>ComputeColumn</code> class defines a new dynamic (computed) column in the metric table.
 * The default value of this column is "0" unless modified using Default value
 * <p>
 * Example : 
 * <pre>
 *  &lt;ComputeColumn 
 *     NAME="total_swap"
 *     EXPR="totalswap + freeswap"  -- Expression computing the column
 *   >
 *  &lt;/ComputeColumn>
 * </pre>
 * <p>
 * Elements and Attributes Mandatory/Optional Description:
 * <ul>
 * <li>[NAME]        - MANDATORY : Name of the column
 * <li>[EXPR]        - MANDATORY : Expression computing the column
 * <li>[IS_VALUE]      - OPTIONAL : Whether the result of EXPR expression should be assigned as the value of this
 *                        metric. If true, the computed value of the expression will be assigned to 'value' of the metric 
 *                        rather than the column
 * <li>[DEFAULT_WHEN_EMPTY]   - OPTIONAL : Use the DEFAULT_VALUE when the results of the dynamic expression contains a 
 *                        string empty
 * <li>[DEFAULT_VALUE] 		  - default value of the column is "0"
 * </ul>
 *
 * @see       EMDMetric
 */

public class ComputeColumn implements XmlPrintable, XmlParseable {

  static final String TAGNAME = "ComputeColumn";

  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_EXPR = "EXPR";
  private static final String ATTR_IS_VALUE = "IS_VALUE";
  private static final String ATTR_DEFAULT_WHEN_EMPTY = "DEFAULT_WHEN_EMPTY";
  private static final String ATTR_DEFAULT_VALUE = "DEFAULT_VALUE";

  private String m_name = null;
  private String m_expr = null;
  private boolean m_isValue = false;
  private boolean m_defaultWhenEmpty = false;
  /**
   * "0" is the documented default, kept when DEFAULT_VALUE is absent from the XML.
   */
  private String m_defaultValue = "0";

  public void init(Attributes attribs) throws SAXException {
    m_name = attribs.getValue(ATTR_NAME);
    // NAME and EXPR are both mandatory; empty strings are rejected the same way as missing ones.
    if ((m_name == null) || (m_name.equals("")))
      throw new SAXException("ComputeColumn given null attribute value for "+ATTR_NAME);
    
    m_expr = attribs.getValue(ATTR_EXPR);
    if ((m_expr == null) || (m_expr.equals("")))    
      throw new SAXException("ComputeColumn given null attribute value for "+ATTR_EXPR);
    
    // Boolean.valueOf yields false for absent or non-"true" values, so both flags default to off.
    m_isValue = Boolean.valueOf(attribs.getValue(ATTR_IS_VALUE)).booleanValue();
    m_defaultWhenEmpty  = Boolean.valueOf(attribs.getValue(ATTR_DEFAULT_WHEN_EMPTY)).booleanValue();
    // keep the "0" default unless a value is specified
    String defaultValue = attribs.getValue(ATTR_DEFAULT_VALUE);
    // An explicitly empty DEFAULT_VALUE is kept as "" and does not fall back to "0"; only a
    // missing attribute keeps the default.
    if (defaultValue != null)
      m_defaultValue = defaultValue;
    
  } // init()

  public void printXml(XmlPrintWriter pw) {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_EXPR, m_expr);
    pw.printAttr(ATTR_IS_VALUE, m_isValue, false);
    pw.printAttr(ATTR_DEFAULT_WHEN_EMPTY, m_defaultWhenEmpty, false);
    // DEFAULT_VALUE is always written, including the implicit "0", so a re-parsed element carries
    // an explicit default.
    pw.printAttr(ATTR_DEFAULT_VALUE, m_defaultValue);
    pw.println("/>");
  } // printXML()

} // class ComputeColumn
