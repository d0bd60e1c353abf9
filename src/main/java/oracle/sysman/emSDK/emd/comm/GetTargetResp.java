package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The response object <code>GetTargetResp</code>, which is generated as a result of
 * processing the request object <code>GetTargetReq</code>. It sets target tree to this
 * object and, holds targets for later XML encoding.
 *
 */

class GetTargetResp extends Response
{
  /**
   * XML tag name for this response.
   *
   */
  public static final String TAGNAME  = "GetTgRes";

  private TargetInstance    m_target = null;
  private NoSuchTargetException   m_error = null;

  /**
   * Constructor.
   *
   */

  public GetTargetResp()
  {
    // Same type code as GetTargetReq.
    super(Request.REQ_GET_TARGET);
  }

  /**
   * Constructor.
   *
   * @param target Target tree for XML development.
   */

  public GetTargetResp(TargetInstance target)
  {
    this();
    m_target = target;
  }

  /**
   * Constructor.
   *
   * Since no exception is actually thrown by AgentAPI, convert any
   * exception into it.
   *
   * @param error <code>NoSuchTargetException</code> Exception object.
   */

  public GetTargetResp(NoSuchTargetException error)
  {
    this();
    setError(error);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  /**
   * Sets error object to this response.<p>
   * Since no exception is actually thrown by AgentAPI, convert any
   * exception into it so that the client receives the exception.
   *
   * @param error <code>NoSuchTargetException</code> Exception to be added to response.
   */
  public void setError(NoSuchTargetException error)
  {
    m_error = error;
  }

  /**
   * Sets response target tree.
   *
   * @param target <code>TargetInstance</code> object.
   */

  public void setTarget(TargetInstance target)
  {
    m_target = target;
  }

  /**
   * Returns local target tree.<p>
   * If we return errror to the client, it raise the exception which
   * has the object as <code>NoSuchTargetException</code>.
   *
   * @return <code>TargetInstance</code> object which has the target tree.
   * @exception NoSuchTargetException
   */

  public TargetInstance getTarget() throws NoSuchTargetException
  {
    // A stored error takes precedence over any target also set, so setting an error hides the
    // target from callers.
    if (m_error != null)
      throw m_error;
    else
      return m_target;
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    // The error element precedes the target element, matching the order getTarget checks them.
    pw.printXml(m_error);
    pw.printXml(m_target);
    pw.endTag(TAGNAME);
  }
}
