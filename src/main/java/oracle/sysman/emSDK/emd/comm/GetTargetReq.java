package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Get target information Request (by TMS and plug-ins).
 *
 */

class GetTargetReq extends Request
{
  /**
   * XML tag name for this request.
   *
   */
  public static final String TAGNAME  = "GetTgReq";
  /**
   * XML attribute for target type.
   *
   */
  private static final String ATTR_TTYPE = "TARGET_TYPE";
  /**
   * XML attribute for target name.
   *
   */
  private static final String ATTR_TNAME = "TARGET_NAME";

  /**
   * XML attribute for allowing broken target(s).
   */
  private static final String ATTR_ALLOW_BROKEN = "ALLOW_BROKEN";

  private String  m_targetType   = null;
  private String  m_targetName   = null;
  private boolean m_allowBroken  = false;

  /**
   * Constructor.
   *
   */

  public GetTargetReq()
  {
    // Type code 10 is also used by GetTargetResp, which pairs the request with its response.
    super(REQ_GET_TARGET);
  }

  /**
   * Constructor.
   *
   * @param targetType <code>String</code> Target type.
   * @param targetName <code>String</code> Target name.
   */

  public GetTargetReq(String targetType, String targetName)
  {
    this();
    m_targetType = targetType;
    m_targetName = targetName;
  }

  /**
   * Constructor.
   *
   * @param targetType <code>String</code> Target type.
   * @param targetName <code>String</code> Target name.
   * @param allowBroken Allow broken targets in collection target.
   */

  public GetTargetReq(String targetType, String targetName, boolean allowBroken)
  {
    this(targetType, targetName);
    m_allowBroken = allowBroken;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);
    // Only a present attribute changes the flag; Boolean.valueOf yields true only for "true" in
    // any case, so "TRUE" written below reads back as true and "yes" reads back as false.
    if(atts.getValue(ATTR_ALLOW_BROKEN)!=null)
      m_allowBroken = Boolean.valueOf(atts.getValue(ATTR_ALLOW_BROKEN)).booleanValue();


    // Both checks run after all attributes are read, so a missing name is reported only when the
    // type is valid.
    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TTYPE+" in "+TAGNAME);
    if (m_targetName == null || m_targetName.equals(""))
      throw new SAXException("Invalid value for "+ATTR_TNAME+" in "+TAGNAME);
  }

  /**
   * Returns target type.
   *
   * @return <code>String</code> Target type.
   */

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Returns target name.
   *
   * @return <code>String</code> Target name.
   */

  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Return whether the target is allowed to be broken or not.
   *
   * @return <code>boolean</code> If true, allow broken target.
   */
  public boolean allowBroken()
  {
    return m_allowBroken;
  }
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    // The flag is always written, even when false, so the receiver never falls back to its
    // default.
    pw.printAttr(ATTR_ALLOW_BROKEN, (m_allowBroken?"TRUE":"FALSE"));
    pw.println("/>");
  }
}
