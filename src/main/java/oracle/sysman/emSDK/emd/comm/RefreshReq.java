/*
 * Represents a refresh request that carries no data: it ignores any parsed attributes and writes
 * itself as a bare, empty RefreshReq element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class RefreshReq extends Request
{
  public static final String TAGNAME = "RefreshReq";


  // Constructors
  public RefreshReq()
  {
    super(REQ_REFRESH);
  }

  // -------------------- XML PARSING ------------------------------

  public void init(Attributes atts) throws SAXException
  {
  }
  
  // -------------------- XML WRITING ------------------------------

  protected void writeReqXml(XmlPrintWriter pw)
  {
    // No attributes are written, which matches the empty init.
    pw.print('<');pw.print(RefreshReq.TAGNAME);
    pw.println("/>");
  }
}
