/*
 * Models one CredentialType element: a required NAME, an optional Display, and two ordered child
 * lists, the type columns and the type references. The handler builds it from attributes through
 * init and appends each child as its end tag closes. printXml writes it back with the columns
 * before the references.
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
 *
 * <!ELEMENT CredentialType (Display?, CredentialTypeColumn*, CredentialTypeRef*)>
 * <!ATTLIST CredentialType NAME CDATA #REQUIRED>

 */
public class CredentialType implements XmlPrintable, XmlParseable
{

  static final String TAGNAME="CredentialType";
  private static final Category m_log = Category.getInstance("emSDK.dtd");

  private static final String ATTR_NAME = "NAME";

  private String m_name = null;
  private Display m_display = null;
  private Vector m_cols = new Vector();
  private Vector m_refTypes = new Vector();

  public CredentialType()
  {
  }

  public CredentialType(String name)
  {
    m_name = name;
  }

  /**
   * Rejects a missing or empty NAME with SAXException.
   */
  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue(ATTR_NAME);

    if((m_name == null) || (m_name.equals("")))
    {
      throw new SAXException("Invalid value for "+ATTR_NAME+" in "+CredentialType.TAGNAME);
    }
  }

  public String getName()
  {
    return m_name;
  }
  
  /**
   * Returns the field's own list, as does getCredentialTypeRef, so callers see and change the
   * stored children directly.
   */
  public Vector getCredentialTypeColumns()
  {
    return m_cols;
  }
  
  public Vector getCredentialTypeRef()
  {
	return m_refTypes;
  }

  public void addCredentialTypeColumn(CredentialTypeColumn col)
  {
    m_cols.addElement(col);
  }

  public void addCredentialTypeRef(CredentialTypeRef ref)
  {
    m_refTypes.addElement(ref);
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
   * Output order is fixed: the Display, every column, then every reference, which matches the
   * element's content model.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.println('>');
    pw.printXml(m_display);
    pw.printXml(m_cols);
    pw.printXml(m_refTypes);
    pw.endTag(TAGNAME);
  }
}
