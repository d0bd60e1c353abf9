package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Returns all targets of all types for all plug-ins.
 *
 */

class GetTargetsReq extends Request
{
  /**
   * XML tag name for this request.
   *
   */
  public static final String TAGNAME = "GetTargetsReq";
  /**
   * XML attribute for allowing broken target(s).
   */
  private static final String ATTR_ALLOW_BROKEN = "ALLOW_BROKEN";

  private boolean m_allowBroken = false;

  /**
   * Constructor.
   *
   */
  public GetTargetsReq()
  {
    super(REQ_GET_TARGETS);
  }

  /**
   * Constructor.
   * @param allowBroken Allow broken targets to be part of collection.
   */

  public GetTargetsReq(boolean allowBroken)
  {
    this();
    m_allowBroken = allowBroken;
  }

  public void init(Attributes atts) throws SAXException
  {
    String allowBroken = atts.getValue(ATTR_ALLOW_BROKEN);
    // A missing attribute keeps the default of false.
    if(allowBroken!=null)
      m_allowBroken = Boolean.valueOf(allowBroken).booleanValue();
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_ALLOW_BROKEN, m_allowBroken);
    // Unlike GetTargetReq this ends without a newline.
    pw.print("/>");
  }
}
