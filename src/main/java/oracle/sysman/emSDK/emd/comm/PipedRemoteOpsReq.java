/*
 * Describes a source remote operation run at a given URL, chained with a destination operation,
 * plus a notification id and an optional output limit. The source is held in a
 * SourceRemoteOperation wrapper built from a request or from encoded bytes. Writing emits the
 * attributes, then the wrapper, then the destination nested in a DestinationRemoteOperation
 * element.
 */
package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PipedRemoteOpsReq extends Request
{
  public static final String TAGNAME = "PipedRemoteOpsReq";
  public static final String DEST_TAGNAME = "DestinationRemoteOperation";
  protected static final String ATTR_SOURCE_URL = "SOURCE_URL";
  protected static final String ATTR_NOTIFICATION_ID = "NOTIFICATION_ID";
  protected static final String ATTR_MAX_OUTPUT_LEN = "MAX_OUTPUT_LEN";
  
  private String m_sourceURL = null;
  private SourceRemoteOperation m_sourceOp = null;
  private RemoteOperationReq m_destOp = null;
  private int m_notificationId = 0;
  /**
   * A value of -1 means no limit was given; any negative value keeps the attribute out of the
   * output.
   */
  private int m_maxOutputLen = -1;
  
  public PipedRemoteOpsReq()
  {
    super(REQ_PIPED_REMOTE_OPS);
  }

  public PipedRemoteOpsReq(String sourceURL, RemoteOperationReq sourceOp,
                           RemoteOperationReq destOp, int notificationId, String sourceKey,
                           int maxOutputLen)
  {
    this();
    m_sourceURL = sourceURL;
    // Only this constructor passes a source key; both setSourceOp overloads wrap with a null key.
    m_sourceOp = new SourceRemoteOperation(sourceOp, sourceKey);
    setDestOp(destOp);
    m_notificationId = notificationId;
    m_maxOutputLen = maxOutputLen;
  }
  
  public void init(Attributes atts) throws SAXException
  {
    m_sourceURL = atts.getValue(ATTR_SOURCE_URL);
    if(m_sourceURL == null)
    {
      throw new SAXException("Missing value for " + ATTR_SOURCE_URL + " in " +
                             TAGNAME);
    }
    
    try
    {
      // NOTIFICATION_ID is required, since a missing value reaches parseInt as null and fails as
      // well. MAX_OUTPUT_LEN is optional but shares this catch, so a non-numeric value there
      // raises the same message.
      m_notificationId = Integer.parseInt(atts.getValue(ATTR_NOTIFICATION_ID));
      String maxOutputLen = atts.getValue(ATTR_MAX_OUTPUT_LEN);
      if(maxOutputLen != null)
      {
        m_maxOutputLen = Integer.parseInt(maxOutputLen);
      }
    }
    catch(NumberFormatException nfe)
    {
      throw new SAXException("Invalid value for " + ATTR_NOTIFICATION_ID + " in " +
                             TAGNAME);
    }
  }

  public String getSourceURL()
  {
    return m_sourceURL;
  }
  
  public RemoteOperationReq getSourceOp() throws SAXException, IOException,
                                                           RemoteOperationException
  {
    // Delegates to the wrapper and passes its checked exceptions through. After the default
    // constructor and init no wrapper exists, so setSourceOp must run first.
    return m_sourceOp.getSourceOp();
  }  
  
  public RemoteOperationReq getDestOp()
  {
    return m_destOp;
  }  

  public int getNotificationId()
  {
    return m_notificationId;    
  }
  
  public void setSourceOp(RemoteOperationReq op)
  {
    m_sourceOp = new SourceRemoteOperation(op, null);
  }
  
  // source operation given in opaque (already encoded) form
  public void setSourceOp(byte[] opaque)
  {
    m_sourceOp = new SourceRemoteOperation(opaque, null);
  }
  
  public void setDestOp(RemoteOperationReq op)
  {
    m_destOp = op;
  }  
  
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    pw.printAttr(ATTR_SOURCE_URL, m_sourceURL);
    pw.printAttr(ATTR_NOTIFICATION_ID, m_notificationId);
    // For example, a limit of 0 is written as MAX_OUTPUT_LEN="0", while -1 leaves the attribute
    // out.
    if (m_maxOutputLen >= 0)
    {
      pw.printAttr(ATTR_MAX_OUTPUT_LEN, m_maxOutputLen);
    }
    pw.println('>');
    pw.printXml(m_sourceOp);
    pw.beginTag(DEST_TAGNAME);
    // The destination request writes its own element inside the wrapper tag, so m_destOp must
    // first be set by setDestOp or by the full constructor.
    m_destOp.writeReqXml(pw);
    pw.endTag(DEST_TAGNAME);
    pw.endTag(TAGNAME);
  }
}
