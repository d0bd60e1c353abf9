package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents the response to a TargetMDataReq.
 */
class TargetMDataResp extends Response
{
  // XML tag for this response
  public static final String TAGNAME = "GetTMRes";

  // The metadata returned
  private TargetMetadata m_metadata = null;

  // The error (if any) that was generated
  private NoSuchTargetException m_error = null;

  /**
   * Construct an empty response, for parsing.
   */
  public TargetMDataResp()
  {
    // Same request number as TargetMDataReq.
    super(Request.REQ_TARGET_MDATA);
  }

  /**
   * Constructs a TargetMDataResp and sets the TargetMetadata.
   */
  public TargetMDataResp(TargetMetadata metadata)
  {
    this();
    m_metadata = metadata;
  }

  /**
   * Constructs a TargetMDataResp and sets the error.
   */
  public TargetMDataResp(NoSuchTargetException error)
  {
    this();
    setError(error);
  }

  public void init(Attributes a)
    throws SAXException
  {
    // Note: The init method is unused since no request attribs are
    // associated with the response.
  }

  /**
   * Assigns an error for this response
   */
  public void setError(NoSuchTargetException error)
  {
    m_error = error;
  }

  /**
   * Assigns the metadata for this response
   */
  public void setTargetMetadata(TargetMetadata metadata)
  {
    m_metadata = metadata;
  }

  /**
   * Returns the target metadata held by this response,
   * or throws an error if one was set.
   */
  public TargetMetadata getTargetMetadata()
    throws NoSuchTargetException
  {
    // An error that has been set takes priority, even when metadata was also set.
    if (m_error != null)
      throw m_error;
    
    return m_metadata;
  }

  /**
   * Writes this response in xml form to the supplied printer
   */
  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    // The error is written before the metadata; either one may be null.
    pw.printXml(m_error);
    pw.printXml(m_metadata);
    pw.endTag(TAGNAME);
  }
}
