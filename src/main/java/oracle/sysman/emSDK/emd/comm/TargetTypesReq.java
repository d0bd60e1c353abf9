package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a request from the OMS to get the list of all target types.
 */
class TargetTypesReq extends Request
{
  // Request tag
  public static final String TAGNAME = "GetTTReq";

  /**
   * Construct an empty request, for parsing.
   */
  public TargetTypesReq()
  {
    // Request number for this request kind; there are no other fields.
    super(REQ_TARGET_TYPES);
  }
  
  /**
   * No params to get.
   */
  public void init(Attributes a)
    throws SAXException { }

  /**
   * Writes the XML for this request.
   */
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    // An element with no attributes, since the request carries no parameters.
    pw.println("/>");  
  }
}
