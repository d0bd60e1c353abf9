package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a request from the OMS to get the metadata associated
 * with a target.
 */
class TargetMDataReq extends Request
{
  // Request tag
  public static final String TAGNAME = "GetTMReq";
  
  // Tag for TargetMDataReq attributes
  private static final String ATTR_TTYPE = "TARGET_TYPE";
  private static final String ATTR_TNAME = "TARGET_NAME";  

  // Target type and name for the request
  private String m_targetType = null;
  private String m_targetName = null;
  
  /**
   * Construct an empty request, for parsing.
   */
  public TargetMDataReq()
  {
    // Request number shared with TargetMDataResp.
    super(REQ_TARGET_MDATA);
  }

  /**
   * Construct a new TargetMDataReq with the given parameters
   */
  public TargetMDataReq(String targetType, String targetName)
  {
    this();
    
    m_targetType = targetType;
    m_targetName = targetName;
  }

  /**
   * Gets the request params from the XML.
   */
  public void init(Attributes a)
    throws SAXException
  {
    m_targetType = a.getValue(ATTR_TTYPE);
    m_targetName = a.getValue(ATTR_TNAME);
    
    // Both the type and the name are required; an empty string counts as missing.
    if(m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TTYPE+
                             " in "+TAGNAME);
    if(m_targetName == null || m_targetName.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TNAME+
                             " in "+TAGNAME);
  }

  /**
   * Returns the target type specified in this request
   */
  public String getTargetType()
  {
    return m_targetType;
  }
  
  /**
   * Returns the target name specified in this request
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Writes the XML for this request.
   */
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    pw.println("/>");  
  }
}
