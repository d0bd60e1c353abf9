/*
 * Holds either a list of blackouts or a NoSuchTargetException. Both are written inside
 * GetBlackoutsRes, the error first. getBlackouts returns the list only when no error was set.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetBlackoutsResp extends Response
{
  public static final String TAGNAME = "GetBlackoutsRes";

  /**
   * Created eagerly, so getBlackouts gives an empty vector, not null, when nothing was added.
   */
  private Vector m_blackouts = new Vector();
  private NoSuchTargetException m_error = null;

  public GetBlackoutsResp()
  {
    super(Request.REQ_GET_BLACKOUTS);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  public void setError(NoSuchTargetException error)
  {
    m_error = error;
  }

  public void addBlackout(Blackout blackout)
  {
    m_blackouts.addElement(blackout);
  }

  public Vector getBlackouts() throws NoSuchTargetException
  {
    // A set error wins: the list is not returned once an error is stored, even if blackouts were
    // added.
    if (m_error != null)
      throw m_error;
    // Returns the stored vector itself, so changes by the caller alter this response.
    return m_blackouts;
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.printXml(m_error);
    pw.printXml(m_blackouts);
    pw.endTag(TAGNAME);
  }
}
