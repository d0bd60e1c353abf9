/*
 * Models one CredentialTypeColumn element with a required NAME, an IS_KEY flag, an optional
 * Display, and an ordered list of allowed values. The handler creates it inside an open
 * CredentialType and adds each CredentialTypeColumnValue as that value's end tag closes. printXml
 * writes the column back out.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <!ELEMENT CredentialTypeColumn (Display?, CredentialTypeColumnValue*)>
 * <!ATTLIST CredentialTypeColumn NAME CDATA #REQUIRED>
 * <!ATTLIST CredentialTypeColumn IS_KEY (true | false) "false">
 */
public class CredentialTypeColumn implements XmlPrintable, XmlParseable
{
  static final String TAGNAME = "CredentialTypeColumn";
  private static final Category m_log = Category.getInstance("emSDK.dtd");

  private static final String ATTR_NAME = "NAME";
  private static final String ATTR_ISKEY = "IS_KEY";

  private String m_name = null;
  private boolean m_isKey = false;
  private Display m_display = null;
  private Vector m_colValues = new Vector();

  public CredentialTypeColumn()
  {
  }

  public CredentialTypeColumn(String name)
  {
    m_name = name;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue(ATTR_NAME);
    // Boolean.valueOf is true only for "true" in any letter case, so a missing IS_KEY, or other
    // text such as "yes", gives false.
    m_isKey = Boolean.valueOf(atts.getValue(ATTR_ISKEY)).booleanValue();

    // The name check runs after IS_KEY is read, so both fields are assigned even when the check
    // fails.
    if((m_name == null)||(m_name.equals("")))
    {
      throw new SAXException("Invalid value for "+ATTR_NAME+" in "+CredentialTypeColumn.TAGNAME);
    }
  }

  public String getName()
  {
    return m_name;
  }

  public boolean isKey()
  {
    return m_isKey;
  }
  
  /**
   * Returns the field's own list; the handler appends to it through addCredentialTypeColumnValue.
   */
  public Vector getCredentialTypeColumnValues()
  {
    return m_colValues;
  }

  public void addCredentialTypeColumnValue(CredentialTypeColumnValue colValue)
  {
    m_colValues.addElement(colValue);
  }

  public void setDisplay(Display display)
  {
    m_display = display;
  }

  public Display getDisplay()
  {
    return m_display;
  }

  /**
   * Writes the Display first, then the values in the order they were added.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_ISKEY, m_isKey, false);
    pw.println('>');
    pw.printXml(m_display);
    pw.printXml(m_colValues);
    pw.endTag(TAGNAME);
  }
}
