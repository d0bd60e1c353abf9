/*
 * Builds and parses a request to remove the target named by a target type and a target name. init
 * requires both attributes to be present and non-empty. writeReqXml writes them back out as a
 * self-closing element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * RemoveTargetReq represents a REMOVE_TARGET request
 */

class RemoveTargetReq extends Request
{
  public static final String TAGNAME = "RemoveTargetReq";
  private static final String ATTR_TTYPE = "TARGET_TYPE";
  private static final String ATTR_TNAME = "TARGET_NAME";

  private String   m_targetType = null;
  private String   m_targetName = null;

  public RemoveTargetReq()
  {
    super(REQ_REMOVE_TARGET);
  }

  public RemoveTargetReq(String targetType, String targetName)
  {
    // Sets the request type code to REQ_REMOVE_TARGET; this constructor does not validate its
    // arguments the way init does.
    this();
    m_targetType = targetType;
    m_targetName = targetName;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);

    // The type is checked first, so a request missing both values reports TARGET_TYPE.
    if ( (m_targetType == null) || (m_targetType.equals("")) )
    {
      throw new SAXException("Invalid value for TARGET_TYPE in "+TAGNAME);
    }
    if ( (m_targetName == null) || (m_targetName.equals("")) )
    {
      throw new SAXException("Invalid value for TARGET_NAME in "+TAGNAME);
    }

  }

  public String getTargetType()
  {
    return m_targetType;
  }
  public String getTargetName()
  {
    return m_targetName;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    pw.println("/>");
    
  }
}
