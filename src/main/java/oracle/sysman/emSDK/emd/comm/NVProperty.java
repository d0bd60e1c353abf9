/*
 * Holds one name-value pair that is read from a Property element's attributes and written back
 * with the value either as an attribute or as element text. The m_isAttrib flag picks the form.
 * setValue lets text that arrives after init supply a value the attributes did not give.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** 
 * Data structure for property name-value pairs.
 */
public class NVProperty implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Property";
  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_VALUE = "VALUE";

  private String m_name = null;
  private String m_value = null;
  private boolean m_isAttrib = false;

  public NVProperty()
  {
    m_name = null;
    m_value = null;
    m_isAttrib = false;
  }

  public NVProperty(String name, String value, boolean isAttrib) 
  {
    this();
    m_name = name;
    m_value = value;
    m_isAttrib = isAttrib;
  }

  public NVProperty(String name, String value)
  {
    this(name, value, false);
  }

  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue(ATTR_NAME);
    // VALUE is read only when the attribute is present, so a missing VALUE leaves the current
    // value untouched.
    if (atts.getIndex(ATTR_VALUE) != -1) {
      m_value = atts.getValue(ATTR_VALUE);
    }
    // The form follows from whether a value exists: NAME="a" VALUE="b" makes it an attribute,
    // while a missing VALUE leaves the flag false so the value prints as text.
    m_isAttrib = ((m_value == null) == false);
    // The name is checked after the fields are assigned; an absent or empty NAME fails the parse.
    if ((m_name == null) || m_name.equals("")) {
      throw new SAXException("Invalid value for " + ATTR_NAME + " in " + 
                             TAGNAME);
    } 
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value){
    // A value already taken from the VALUE attribute wins, and later text is ignored.
    if (m_value == null) { // set only if value is not already set
      m_value = value;
      m_isAttrib = false;   // make nested element
    }
  }
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    if (m_isAttrib == true) {     // Print in value=""    
      pw.printAttr(ATTR_VALUE, m_value);
      pw.println("/>");
    } else {                 // Print in PCDATA
      pw.print('>');
      pw.printPCData(m_value);
      pw.endTag(TAGNAME);
    }
  }

  public boolean equals(Object o) 
  {
    if (this == o) return true;
    if (!(o instanceof NVProperty)) {
      return false;
    }
    NVProperty that = (NVProperty)o; 

    if (m_name == null) {
      if (that.m_name != null) {
        return false;
      }
    } 
    else if (!m_name.equals(that.m_name)) {
      return false;
    }

    if (m_value == null) {
      if (that.m_value != null) {
        return false;
      }
    } 
    else if (!m_value.equals(that.m_value)) {
      return false;
    }
    return true;
  }

  /**
   * Sums the hashes of the two fields that equals compares, counting null as zero, so equal
   * properties hash alike; m_isAttrib takes part in neither.
   */
  public int hashCode()
  {
    return (((m_name == null) ? 0 : m_name.hashCode()) + 
            ((m_value == null) ? 0 : m_value.hashCode() ));
  }
}
