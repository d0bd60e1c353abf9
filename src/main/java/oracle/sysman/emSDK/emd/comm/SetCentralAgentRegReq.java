package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Request to set the central agent registration flags for a given product.
 * The product home and product Oracle home are required.
 */

class SetCentralAgentRegReq extends Request
{
  // Request tag
  public static final String TAGNAME = "SetCentAgentRegReq";
  public static final String ATTR_PRODUCT_HOME = "PRODUCT_HOME";  
  public static final String ATTR_PRODUCT_ORACLE_HOME = "PRODUCT_ORACLE_HOME";  
  public static final String ATTR_REG904 = "REG904";
  public static final String ATTR_REGISTER_AGENT = "REGISTER_AGENT";
  public static final String ATTR_PRODUCT_ID = "PRODUCT_ID";

  // base Home on the host where the credential is to be set.
  private String m_prodHome = null;

  // Product id and product Oracle home.
  private String m_prodID = null;
  private String m_prodOH = null;

  // Reg904 flag
  private boolean m_reg904 = false;

  // Whether to register the agent.
  private boolean m_doReg = true;

  /**
   * Construct an empty request, for parsing.
   */
  public SetCentralAgentRegReq()
  {
    // The number passed to the base class identifies this request kind; responses to it are built
    // with the same number.
    super(REQ_SET_CENTRAL_AGENT_REGREQ);
  }

  /**
   * Builds a request ready to be written; the arguments are stored as given and are not checked
   * here.
   */
  public SetCentralAgentRegReq(String productHome, String productOH, boolean isreg904, boolean registerAgent, String productID)
  {
    // Runs the parsing constructor first so the request number is set before the fields are filled
    // in.
    this();
    m_prodHome = productHome;
    m_prodOH = productOH;
    m_reg904 = isreg904;
    m_doReg = registerAgent;
    m_prodID = productID;
  }

  /**
   * Gets the request params from the XML.
   */
  public void init(Attributes a)
    throws SAXException
  {
    m_prodHome = a.getValue(ATTR_PRODUCT_HOME);
    m_prodOH = a.getValue(ATTR_PRODUCT_ORACLE_HOME);
    // A missing or non-"true" attribute parses as false, so a parsed request never keeps the
    // default of true.
    m_doReg = (Boolean.valueOf(a.getValue(ATTR_REGISTER_AGENT))).booleanValue();
    m_reg904 = (Boolean.valueOf(a.getValue(ATTR_REG904))).booleanValue();
    m_prodID = a.getValue(ATTR_PRODUCT_ID);
    
    // Only the two home attributes are required; a missing product ID is kept as null.
    if(m_prodHome == null || m_prodHome.equals(""))
      throw new SAXException("Invalid value for "+ATTR_PRODUCT_HOME+
                             " in "+TAGNAME);
    if(m_prodOH == null || m_prodOH.equals(""))
      throw new SAXException("Invalid value for "+ATTR_PRODUCT_ORACLE_HOME+
                             " in "+TAGNAME);
  }

  public boolean  isReg904()
  {
    return m_reg904;
  }

  public boolean  isRegister()
  {
    return m_doReg;
  }

  public String getProductID()
  {
    return m_prodID;
  }

  public String getProductOH()
  {
    return m_prodOH;
  }

  public String getProductHome()
  {
    return m_prodHome;
  }

  /**
   * Writes the XML for this request.
   */
  protected void writeReqXml(XmlPrintWriter pw)
  {
    // Every attribute is written, so init can read back the same five names.
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_PRODUCT_HOME, m_prodHome);
    pw.printAttr(ATTR_PRODUCT_ORACLE_HOME, m_prodOH);
    pw.printAttr(ATTR_REG904 , m_reg904);
    pw.printAttr(ATTR_REGISTER_AGENT, m_doReg);
    pw.printAttr(ATTR_PRODUCT_ID, m_prodID);
    pw.println("/>");  
  }
}
