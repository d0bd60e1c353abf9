/*
 * Wraps an optional remote-operation exception in a PipedRemoteOpsRes element as the reply to a
 * piped-remote-operations request.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PipedRemoteOpsResp extends Response
{
  public static final String TAGNAME = "PipedRemoteOpsRes";
    
  private RemoteOperationException m_exception = null;
  
  public PipedRemoteOpsResp()
  {
    super(Request.REQ_PIPED_REMOTE_OPS);
  }
  
  public PipedRemoteOpsResp(RemoteOperationException roe)
  {
    this();
    setRemoteOperationException(roe);
  }

  public void init(Attributes atts) throws SAXException
  {
  }    
  
  void setRemoteOperationException(RemoteOperationException roe)
  {
    m_exception = roe;
  }
  
  RemoteOperationException getRemoteOperationException()
  {
    return m_exception;
  }
  
  protected void writeResponseXml(XmlPrintWriter pw) 
  {
    pw.beginTag(TAGNAME);
    // The exception is the element's only content; the no-argument constructor leaves it null
    // until setRemoteOperationException is called.
    pw.printXml(m_exception);
    pw.endTag(TAGNAME);
  }
  
}
