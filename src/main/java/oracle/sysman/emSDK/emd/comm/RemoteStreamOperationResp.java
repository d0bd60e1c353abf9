package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;
import java.io.OutputStream;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * RemoteStreamOperationResp represents the response from a remote stream
 * operation request.  This response will contain a
 * RemoteStreamOperationResult or a RemoteOperationException depending on
 * whether the remote operation succeeded or there was an error.
 */

public class RemoteStreamOperationResp extends RemoteOperationResp
{
  /**
   * Element name differs from the class name; readers must match this exact string.
   */
  public static final String TAGNAME = "RemoteStreamOperationRes";
  private OutputStream m_output = null;

  private static final Category m_log = Category.getInstance("emSDK.comm");

  
  public RemoteStreamOperationResp() {
    super();
  }
  
  /**
   * Constructs the appropriate RemoteOperationResp from the passed in
   * RemoteOperationException.
   */

  public RemoteStreamOperationResp(RemoteOperationException error)
  {
    super(error);
  }

  /**
   * Synchronized with the setter so the check-then-set below sees a consistent value.
   */
  public synchronized RemoteOperationException
    getRemoteOperationException()
  {
    return super.getRemoteOperationException();
  }

  /**
   * Records the error only if none has been recorded yet.
   */
  public synchronized void
  setRemoteOperationException(RemoteOperationException error)
  {
    // First error wins; later errors are dropped so the original cause is reported.
    if (getRemoteOperationException() == null)
      super.setRemoteOperationException(error);
  }
  public void setResult(RemoteOperationResult result) 
  {
    // Any result that is not a RemoteStreamOperationResult throws ClassCastException here.
    setResult((RemoteStreamOperationResult)result);
  }

  public void setResult(RemoteStreamOperationResult result) 
  {
    super.setResult(result);
  }

  public void setOutput(OutputStream out) {
    m_output = out;
  }
  /**
   * With no error, the streamed data is written first and the XML trailer after it.
   */
  protected void writeResponseXml(XmlPrintWriter pw)
  {
    RemoteOperationException roe = getRemoteOperationException();
    if (roe!=null)
    {

      pw.beginTag("EMDResponse");
      pw.beginTag(TAGNAME);

      pw.printXml(roe);

      pw.endTag(TAGNAME);
      pw.endTag("EMDResponse");
    }
    else
    {
      RemoteStreamOperationResult rsoResult=(RemoteStreamOperationResult)getResult();
      // Flushed so buffered XML is written before raw bytes go straight to the output stream.
      pw.flush();
      try {
        rsoResult.printStream(pw, m_output);
      } catch (IOException ioe) {
        // A pipe failure is only logged; the trailer is still written.
        m_log.debug(ioe, ioe);
      }
      m_log.debug("printStream is done, writing trailer");
      pw.beginTag("EMDResponse");
      pw.beginTag(TAGNAME);
      // Re-read because an error may have been recorded while the stream was being copied.
      roe = getRemoteOperationException();
      if ( roe != null )
      {
        pw.printXml(roe);
      }
      else
      {
        pw.printXml(rsoResult);
      }
      pw.endTag(TAGNAME);
      pw.endTag("EMDResponse");
      pw.flush();
      m_log.debug("writeResponseXML is done");
    }
  }

  public void printXml(XmlPrintWriter pw)
  {
    writeResponseXml(pw);
  }
}
