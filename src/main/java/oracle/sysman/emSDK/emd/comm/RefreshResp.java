/*
 * Collects refresh errors for a reply and writes them inside a RefreshRes element. The error list
 * is created lazily by addRefreshException, so after the default constructor it stays null until
 * an error is added.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class RefreshResp extends Response
{

  public static final String TAGNAME = "RefreshRes";

  private Vector m_errors = null;

  public RefreshResp()
  {
    super(Request.REQ_REFRESH);
  }


  public RefreshResp(Vector refreshExceptions)
  {
    super(Request.REQ_REFRESH);
    // Stores the caller's Vector itself, so later addRefreshException calls append to that same
    // list.
    m_errors = refreshExceptions;
  }

  public RefreshResp(RefreshException refreshException)
  {
    super(Request.REQ_REFRESH);
    addRefreshException(refreshException);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  public void addRefreshException(RefreshException refreshEx)
  {
    if(m_errors == null)
    {
      m_errors = new Vector();
    }
    m_errors.addElement(refreshEx);
  }

  /**
   * Returns null when the default constructor was used and nothing was added.
   */
  public Vector getRefreshExceptions()
  {
    return m_errors;
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(RefreshResp.TAGNAME);
    pw.printXml(m_errors);
    pw.endTag(RefreshResp.TAGNAME);
  }
}
