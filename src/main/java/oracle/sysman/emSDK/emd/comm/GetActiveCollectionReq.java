/*
 * Asks for the active collection of a target, named by target type and name, with an optional
 * collection name. The constructor fills the fields on the sending side, and init fills them from
 * parsed attributes on the receiving side. writeReqXml writes all three as attributes of one
 * self-closing element. It uses the same request code as GetDefaultCollectionReq.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetActiveCollectionReq extends Request
{
  public static final String TAGNAME = "GetActiveCollectionReq";

  private static final String ATTR_TTYPE = "TARGET_TYPE";
  private static final String ATTR_TNAME = "TARGET_NAME";
  private static final String ATTR_CNAME = "COLLECTION_NAME";

  private String m_targetType = null;
  private String m_targetName = null;
  private String m_collectionName = null;

  public GetActiveCollectionReq()
  {
    super(REQ_GET_TARGET_COLLECTION);
  }

  public GetActiveCollectionReq(String targetType,
				String targetName,
				String collectionName)
  {
    // The constructor checks nothing, so null or empty values pass here.
    this();
    m_targetType = targetType;
    m_targetName = targetName;
    m_collectionName = collectionName;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);
    m_collectionName = atts.getValue(ATTR_CNAME);

    // Null and empty are both rejected for type and name, type first. The collection name is never
    // checked and may stay null.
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

  public String getCollectionName()
  {
    return m_collectionName;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    // Attributes go out in the order type, name, collection name.
    pw.printAttr(ATTR_CNAME, m_collectionName);
    pw.println("/>");
  }
}
