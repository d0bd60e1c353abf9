/*
 * Asks for the blackouts of one target, named by type and name. The constructor fills the fields
 * unchecked. init reads them from attributes and rejects absent or empty values. writeReqXml
 * writes them back as attributes of a self-closing element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetBlackoutsReq extends Request
{
  public static final String TAGNAME = "GetBlackoutsReq";

  private static final String ATTR_TTYPE = "TARGET_TYPE";
  private static final String ATTR_TNAME = "TARGET_NAME";

  private String m_targetType = null;
  private String m_targetName = null;

  public GetBlackoutsReq()
  {
    super(REQ_GET_BLACKOUTS);
  }

  public GetBlackoutsReq(String targetType,
			 String targetName)
  {
    this();
    m_targetType = targetType;
    m_targetName = targetName;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);

    // Type is checked before name, so when both are missing the message names TARGET_TYPE only.
    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TTYPE
			     + " in " + TAGNAME);

    if (m_targetName == null || m_targetName.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TNAME
			     + " in " + TAGNAME);
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    // Type is written before name.
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    pw.println("/>");
  }
}
