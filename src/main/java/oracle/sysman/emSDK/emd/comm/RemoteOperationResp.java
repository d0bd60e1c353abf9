/*
 * Response to a remote operation request, holding either a result or a RemoteOperationException;
 * it writes a RemoteOperationRes element containing whichever one is set.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RemoteOperationResp extends Response
{
  public static final String    TAGNAME = "RemoteOperationRes";

  private RemoteOperationResult m_result = null;
  private RemoteOperationException m_error = null;

  public RemoteOperationResp()
  {
    super(Request.REQ_REMOTE_OP);
  }

  public RemoteOperationResp( RemoteOperationResult result )
  {
    this();

    m_result = result;
  }

  /**
   * Each constructor sets exactly one of the two fields, leaving the other null.
   */
  public RemoteOperationResp( RemoteOperationException remope )
  {
    this();

    m_error = remope;
  }

  public void init(Attributes atts) throws SAXException
  {
    // Nothing to do here -- the element has no attributes.
  }

  public RemoteOperationResult getResult() { return m_result; }

  public void setResult( RemoteOperationResult result ) { m_result = result; }

  public RemoteOperationException getRemoteOperationException() { return m_error; }

  public void setRemoteOperationException( RemoteOperationException error ) { m_error = error; }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);

    // The error takes precedence: if both are set only the error is written and the result is left
    // out.
    if ( m_error != null)
      pw.printXml( m_error );
    else
      pw.printXml( m_result );

    pw.endTag(TAGNAME);
  }
}
