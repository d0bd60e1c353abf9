/*
 * Represents the empty CredentialTypeRefColumn element, which maps a NAME to a REF_TYPECOLUMN. It
 * is built from attributes by init and written back as a self-closing tag.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 * <!ELEMENT CredentialTypeRefColumn EMPTY>
 * <!ATTLIST CredentialTypeRefColumn NAME CDATA #REQUIRED> 
 * <!ATTLIST CredentialTypeRefColumn REF_TYPECOLUMN CDATA #REQUIRED>
 */
public class CredentialTypeRefColumn implements XmlPrintable
{
  public static final String TAGNAME = "CredentialTypeRefColumn";
  static final String ATTR_NAME = "NAME";
  static final String ATTR_REFTYPECOLUMN = "REF_TYPECOLUMN";

  private String m_name = null;
  private String m_refTypeCol = null;

  /**
   * Both attributes are required; a null or empty NAME is reported before REF_TYPECOLUMN is
   * checked.
   */
  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue(ATTR_NAME);
    m_refTypeCol = atts.getValue(ATTR_REFTYPECOLUMN);

    if((m_name == null) || (m_name.equals("")))
    {
      throw new SAXException("Invalid value for "+ATTR_NAME+" in "+CredentialTypeRefColumn.TAGNAME);
    }
    if((m_refTypeCol == null) || (m_refTypeCol.equals("")))
    {
      throw new SAXException("Invalid value for "+ATTR_REFTYPECOLUMN+" in "+CredentialTypeRefColumn.TAGNAME);
    }
  }



  public String getName()
  {
    return m_name;
  }


  public String getRefTypeColumn()
  {
    return m_refTypeCol;
  }


  /**
   * Ends with "/>" rather than a separate end tag, since the element has no content.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_REFTYPECOLUMN, m_refTypeCol);
    pw.print("/>");
  }
}
