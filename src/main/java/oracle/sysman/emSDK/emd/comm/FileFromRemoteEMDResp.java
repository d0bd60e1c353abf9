/*
 * Answers the file-from-remote request, holding an optional RemoteOperationException that reports
 * a failed remote operation. The exception is written as the only child of a FileFromRemoteEMDRes
 * element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class FileFromRemoteEMDResp extends Response
{
  public static final String TAGNAME = "FileFromRemoteEMDRes";
  private RemoteOperationException m_exception = null;

  public FileFromRemoteEMDResp()
  {
    super(Request.REQ_FILE_FROM_REMOTE_EMD);
  }

  public FileFromRemoteEMDResp(RemoteOperationException roe)
  {
    this();

    setRemoteOperationException(roe);
  }

  /**
   * No attributes are read; the exception is set only through the constructor or the
   * package-private setter.
   */
  public void init(Attributes atts) throws SAXException
  {
  }

  void setRemoteOperationException(RemoteOperationException roe)
  {
    // Null means no failure is recorded.
    m_exception = roe;
  }

  RemoteOperationException getRemoteOperationException()
  {
    return m_exception;
  }

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.printXml(m_exception);
    pw.endTag(TAGNAME);
  }
}
