/*
 * Sends a metric-data response back as a request, tagged with a request id and a child id.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PostMetricDataReq extends Request
{

  public static final String     TAGNAME      = "PostMetricDataReq";

  // XML 
  private static final String    ATTR_REQ_ID  = "REQ_ID";
  private static final String    ATTR_CHILD_ID  = "CHILD_ID";

  private MetricDataResp m_resp = null;
  private int m_reqid;
  private int m_child_id;

  /**
   * Takes the child id first and the request id second, which is the reverse of the order they are
   * written in.
   */
  public PostMetricDataReq(int child_id, int reqid, MetricDataResp resp)
  {
    super(REQ_POST_METRIC_DATA);
    m_child_id = child_id;
    m_reqid = reqid;
    m_resp = resp;
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  public void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    pw.printAttr(ATTR_REQ_ID, m_reqid);
    pw.printAttr(ATTR_CHILD_ID, m_child_id);
    pw.println('>');
    // Nests the response's own XML directly between the tags, so m_resp must be non-null.
    m_resp.writeResponseXml(pw);
    pw.endTag(TAGNAME);
  }
}
