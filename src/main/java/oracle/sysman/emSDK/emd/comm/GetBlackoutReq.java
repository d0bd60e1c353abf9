/*
 * Asks for a single blackout by GUID, sent and parsed as a self-closing element with one GUID
 * attribute.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetBlackoutReq extends Request
{
  public static final String TAGNAME = "GetBlackoutReq";

  private static final String ATTR_GUID = "GUID";

  private String m_GUID = null;
  
  public GetBlackoutReq()
  {
    super(REQ_GET_BLACKOUT);
  }
  
  public GetBlackoutReq(String guid)
  {
    this();
    // No check here; only init rejects a missing GUID.
    m_GUID = guid;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_GUID = atts.getValue(ATTR_GUID);

    // Rejects both an absent and an empty GUID.
    if (m_GUID == null || m_GUID.equals(""))
      throw new SAXException("Invalid value for " + ATTR_GUID
			     + " in " + TAGNAME);
  }

  public String getGUID()
  {
    return m_GUID;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_GUID, m_GUID);
    pw.println("/>");
  }

}
