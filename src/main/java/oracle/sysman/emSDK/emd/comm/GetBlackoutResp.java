/*
 * Carries at most one Blackout, written as the child of a GetBlackoutRes element. init reads no
 * attributes, so the blackout comes only from setBlackout.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetBlackoutResp extends Response
{
  public static final String TAGNAME = "GetBlackoutRes";

  /**
   * Null until setBlackout is called.
   */
  private Blackout m_blackout = null;

  public GetBlackoutResp()
  {
    super(Request.REQ_GET_BLACKOUT);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  public void setBlackout(Blackout blackout)
  {
    m_blackout = blackout;
  }

  public Blackout getBlackout()
  {
    return m_blackout;
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.printXml(m_blackout);
    pw.endTag(TAGNAME);
  }
}
