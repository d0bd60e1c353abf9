package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * An agent request (from TMS) to check if a target is blacked out or not.
 * <p>
 * TMS creates this object to query an agent if a target is blacked out and sends
 * in the format as follows:
 * 
 * <pre>
 * &lt;IsBlackedoutReq TARGET_TYPE='oracle_home' TARGET_NAME='/home/oracle' /&gt;
 * </pre>
 * 
 * </p>
 * 
 */

class IsBlackedoutReq extends Request
{
  /**
   * XML tag name for this request.
   * 
   */
  public static final String TAGNAME  = "IsBlackedoutReq";
  /**
   * XML Attribute name for target type.
   * 
   */
  private static final String ATTR_TTYPE = "TARGET_TYPE";
  /**
   * XML Attribute name for target name.
   * 
   */
  private static final String ATTR_TNAME = "TARGET_NAME";

  private String  m_targetType   = null;
  private String  m_targetName   = null;

  /**
   * Constructor.
   *  
   */

  public IsBlackedoutReq()
  {
      // Type code 34 identifies this request to the superclass.
      super(REQ_IS_BLACKEDOUT);
  }

  /**
   * Constructor.
   * 
   * @param targetType
   *          Target type.
   * @param targetName
   *          Target name.
   */

  public IsBlackedoutReq(String targetType, String targetName)
  {
    this();
    m_targetType = targetType;
    m_targetName = targetName;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);

    // Both attributes are required; an empty string counts as missing.
    if (m_targetType == null || m_targetType.equals(""))
    {
      throw new SAXException("Invalid value for "+ATTR_TTYPE+" in "+TAGNAME);
    }
    if (m_targetName == null || m_targetName.equals(""))
    {
      throw new SAXException("Invalid value for "+ATTR_TNAME+" in "+TAGNAME);
    }
  }

  /**
   * return target type.
   * 
   * @return target type in string
   */

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * return target name.
   * 
   * @return target name in string
   */

  public String getTargetName()
  {
    return m_targetName;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emSDK.emd.comm.Request#writeReqXml(oracle.sysman.emSDK.xml.XmlPrintWriter)
   */

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    // A self-closing element; this request has no children.
    pw.println("/>");

  }

}
