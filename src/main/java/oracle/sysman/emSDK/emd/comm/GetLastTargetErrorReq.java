/*
 * Parameterless request for the last target error; init reads nothing and writeReqXml writes an
 * empty self-closing element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetLastTargetErrorReq extends Request
{
  public static final String TAGNAME = "GetLastTargetErrorReq";

  public GetLastTargetErrorReq()
  {
    super(REQ_GET_TARGET_XML_ERROR);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.println("/>");
  }
}
