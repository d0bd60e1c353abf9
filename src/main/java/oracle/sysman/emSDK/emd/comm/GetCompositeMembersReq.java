/*
 * Asks for the members of a composite target, named by type and name, with an optional
 * association. The constructor fills the fields unchecked. init requires a non-empty type and name
 * and leaves the association unchecked. writeReqXml writes all three as attributes of a
 * self-closing element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetCompositeMembersReq extends Request
{
  public static final String TAGNAME = "GetCompositeMembersReq";

  private static final String ATTR_TTYPE = "TARGET_TYPE";
  private static final String ATTR_TNAME = "TARGET_NAME";
  private static final String ATTR_ASSOC = "ASSOCIATION";

  private String m_targetType = null;
  private String m_targetName = null;
  /**
   * May be null; neither the constructor nor init requires it.
   */
  private String m_association = null;

  public GetCompositeMembersReq()
  {
    super(REQ_GET_COMPMEMBERS);
  }

  public GetCompositeMembersReq(String targetType, 
				String targetName,
                                String association)
  {
    this();
    m_targetType = targetType;
    m_targetName = targetName;
    m_association = association;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);
    m_association = atts.getValue(ATTR_ASSOC);

    // Type is checked before name, so when both are missing the message names TARGET_TYPE only.
    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TTYPE
			     + " in " + TAGNAME);

    if (m_targetName == null || m_targetName.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TNAME
			     + " in " + TAGNAME);
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getAssociation()
  {
    return m_association;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    // Attributes go out in the order type, name, association.
    pw.printAttr(ATTR_ASSOC, m_association);
    pw.println("/>");
  }
}
