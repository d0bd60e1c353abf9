/*
 * Wraps an agent error in a CommException so the response can be written as a self-closing
 * EMDError element, rebuilt from that element's attributes, and rethrown on the receiving side.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class ErrorResponse extends Response
{
  public static final String TAGNAME = "EMDError";
  private CommException m_ex = null;

  public ErrorResponse()
  {
    super(Request.RESP_EMD_ERROR);
    // The default form starts with the agent error code and no message, which init fills in from
    // the parsed attributes.
    m_ex = new CommException(CommException.ERR_AGENT);
  }

  /**
   * The message argument is the exception's message.
   */
  public ErrorResponse(String errMsg)
  {
    super(Request.RESP_EMD_ERROR);
    m_ex = new CommException(CommException.ERR_AGENT, errMsg);
  }

  public void init(Attributes atts) throws SAXException
  {
    // The exception reads its own attributes first, and the message is then set from the
    // error-message attribute.
    m_ex.init(atts);
    m_ex.setErrMsg(atts.getValue(CommException.ATTR_ERRMSG));
  }

  public void throwException() throws CommException
  {
    // Throws the stored instance itself, so repeated calls throw the same object.
    throw m_ex;
  }

  public String getErrMsg()
  {
    return m_ex.getErrMsg();
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    // The error code is written before the exception's own attributes.
    pw.printAttr("ERRCODE", m_ex.getErrorCode());
    m_ex.printAttrs(pw);
    pw.println("/>");
  }
}
