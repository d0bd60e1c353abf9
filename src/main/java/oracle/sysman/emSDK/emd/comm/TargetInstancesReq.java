package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a request from the OMS to get the list of target names
 * for a type of target.
 */
class TargetInstancesReq extends Request
{
  // Request tag
  public static final String TAGNAME = "GetTIReq";
  
  // Tag for TargetInstancesReq attributes
  private static final String ATTR_TTYPE = "TARGET_TYPE";

  // Target type for the request
  private String m_targetType = null;
  
  /**
   * Construct an empty request, for parsing.
   */
  public TargetInstancesReq()
  {
    // Request number shared with TargetInstancesResp.
    super(REQ_TARGET_INSTANCES);
  }

  /**
   * Construct a new TargetInstancesReq with the given target type
   */
  public TargetInstancesReq(String targetType)
  {
    this();
    m_targetType = targetType;
  }

  /**
   * Gets the request params from the XML.
   */
  public void init(Attributes a)
    throws SAXException
  {
    m_targetType = a.getValue(ATTR_TTYPE);
    // An empty type is rejected the same way as a missing one.
    if(m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TTYPE+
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
   * Writes the XML for this request.
   */
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.println("/>");  
  }
}
