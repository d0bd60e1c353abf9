package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.util.crypt.Crypt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SourceRemoteOperation is a wrapper around an Operation that can be
 * submitted at a later time. Its XML form (encrypted if a key is given)
 * is hex-encoded to the XML stream, so that the original XML on the 
 * remote op doesn't have to be escaped.
 */

class SourceRemoteOperation
  implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "SourceRemoteOperation";

  // XML for RemoteOperationReq that will be signed offline.
  private byte[] m_sourceOp = null;

  // The key used to encrypt on output. If null, unencrypted.
  private String m_sourceKey = null;

  /**
   * create a new, empty source remote op.
   */
  public SourceRemoteOperation()
  {
  }

  /**
   * create a new source remote op from a remote operation.
   */
  public SourceRemoteOperation(RemoteOperationReq sourceOp,
                        String sourceKey)
  {
    this();
    // Non-stream operations are converted before their XML is stored.
    setSourceOp(sourceOp);
    m_sourceKey = sourceKey;
  }

  /**
   * create a new source remote op from already encoded XML.
   */
  public SourceRemoteOperation(byte[] opaque,
                        String sourceKey)
  {
    this();
    setSourceOp(opaque);
    m_sourceKey = sourceKey;
  }

  /**
   * Nothing to conclude in init.
   */
  public void init(Attributes atts)
    throws SAXException
  {
  }

  /**
   * Parses the stored XML and returns it as a remote operation.
   */    
  public RemoteOperationReq getSourceOp()
    throws SAXException, IOException, RemoteOperationException
  {
    // Throws if nothing has been stored, because m_sourceOp is still null.
    ByteArrayInputStream bais = new ByteArrayInputStream(m_sourceOp);
    Request parsedReq = RequestDispatcher.readRequestXML(bais);

    if ( parsedReq instanceof RemoteOperationReq )
      return (RemoteOperationReq)parsedReq;
    else
      throw new RemoteOperationException("Source operation not RemoteOperationReq");
  }


  /**
   * Encodes the given remote op as a stream operation and stores its XML.
   */
  public void setSourceOp(RemoteOperationReq op)
  {
    RemoteStreamOperationReq streamOp = null;
    
    if ( op instanceof RemoteStreamOperationReq )
      streamOp = (RemoteStreamOperationReq)op;
    else
    {
      // Move the operands to the new stream operation
      streamOp = new RemoteStreamOperationReq(op.getUsername(), op.getPassword(),
                                              op.getCommand(), op.getArgs(),
                                              (InputStream)null);
      // The output conversion is carried over as well, because the stream constructor does not
      // take it.
      streamOp.setOutputConversion(op.getOutputConversion());
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // Encode the new operation
    XmlPrintWriter pw = new XmlPrintWriter(baos,true);
    // The stored XML is written without encryption; only printXml below encrypts it, using
    // m_sourceKey.
    pw.setDontEncrypt(true);
    pw.printXml(streamOp);
    
    m_sourceOp = baos.toByteArray();
  }

  /**
   * Stores a cache of the XML for later parsing
   */
  public void setSourceOp(byte[] opaque)
  {
    m_sourceOp = opaque;
  }

  /**
   * Writes the source operation out in hex encoding.
   */
  public void printXml(XmlPrintWriter pw)
  {
    // Hide an operation without a key when the writer encrypts its output
    boolean obscureSourceOp = (!pw.shouldNotEncrypt() && 
                               (m_sourceKey == null));
                               
    byte[] opCopy = null;
    if ( m_sourceOp != null )
      if ( m_sourceKey != null)
      {
        Crypt crypt = new Crypt();
        // The key string is turned into bytes with the platform default charset.
        opCopy = crypt.encryptAsByteArray(m_sourceOp, m_sourceKey.getBytes());
      }
      else
        opCopy = m_sourceOp;
    
    pw.startTag(TAGNAME);
    
    if ( obscureSourceOp )
      pw.printPCData("********");
    else
      pw.printPCData(hexEncode(opCopy));

    pw.endTag(TAGNAME);
    
  }
  
  /**
   * Base 16 encode the byte stream
   */
  static String hexEncode(byte[] opaque)
  {
    StringBuffer hex = new StringBuffer();
    
    for ( int i = 0; i < opaque.length; i++ )
    {
      // The mask removes sign extension; for example byte -1 gives "ff", not "ffffffff".
      String hexStr = Integer.toHexString(opaque[i]&0xFF);
      // Values below 16 are padded, so each byte is always two characters; for example 0x0a gives
      // "0a".
      if ( hexStr.length() < 2 )
        hex.append("0");
      hex.append(hexStr);
    }
    return hex.toString();
  }
}
