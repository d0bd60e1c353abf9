package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Request to set the master agent status for a target.
 * The target type and target name are required.
 */

class SetMasterAgentStatusForTgtReq extends Request
{
  // Request tag
  public static final String TAGNAME = "SetMasterAgentStatusForTgtReq";
  private static final String ATTR_TTYPE = "TARGET_TYPE";  
  private static final String ATTR_TNAME = "TARGET_NAME";  
  private static final String ATTR_IS_MASTER = "IS_MASTER";

  // target type and target name for which master/ch flag is to be set.
  private String m_targetType = null;
  private String m_targetName = null;

  // Whether the agent is the master agent for the target.
  private boolean m_isMaster = false;

  /**
   * Construct an empty request, for parsing.
   */
  public SetMasterAgentStatusForTgtReq()
  {
    // Request number passed to the base class for this request kind.
    super(REQ_SET_MASTER_AGENT_STATUS_FOR_TGT);
  }

  /**
   * Construct a new SetMasterAgentStatusForTgtReq with the given parameters
   */
  public SetMasterAgentStatusForTgtReq(String targetType, String targetName, boolean isMaster)
  {
    this();
    
    m_targetType = targetType;
    m_targetName = targetName;
    m_isMaster = isMaster;
  }

  /**
   * Gets the request params from the XML.
   */
  public void init(Attributes a)
    throws SAXException
  {
    m_targetType = a.getValue(ATTR_TTYPE);
    m_targetName = a.getValue(ATTR_TNAME);
    
    // IS_MASTER is optional; when it is absent the field keeps its default of false.
    if(a.getValue(ATTR_IS_MASTER) != null)
    	m_isMaster = (Boolean.valueOf(a.getValue(ATTR_IS_MASTER))).booleanValue();
    
    // Both checks run after all reads, so a missing type is reported before a missing name.
    if(m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TTYPE+
                             " in "+TAGNAME);
    if(m_targetName == null || m_targetName.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TNAME+
                             " in "+TAGNAME);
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
    // The flag is written as "TRUE" or "FALSE"; Boolean.valueOf ignores case, so init reads either
    // one back.
    pw.printAttr(ATTR_IS_MASTER, m_isMaster?"TRUE":"FALSE");
    pw.println("/>");  
  }
}
