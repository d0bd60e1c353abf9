/*
 * Asks for the default collection of a target type at a given collection level. Both values are
 * required when parsing, though the constructor checks neither. The request is written as a
 * self-closing element with two attributes.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetDefaultCollectionReq extends Request
{
  public static final String TAGNAME = "GetDefaultCollectionReq";

  private static final String ATTR_TTYPE = "TARGET_TYPE";
  private static final String ATTR_CLEVEL = "COLLECTION_LEVEL";

  private String m_targetType = null;
  private String m_collectionLevel = null;

  public GetDefaultCollectionReq()
  {
    // Shares the REQ_GET_TARGET_COLLECTION code with GetActiveCollectionReq.
    super(REQ_GET_TARGET_COLLECTION);
  }

  public GetDefaultCollectionReq(String targetType, String collectionLevel)
  {
    this();
    m_targetType = targetType;
    m_collectionLevel = collectionLevel;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_collectionLevel = atts.getValue(ATTR_CLEVEL);

    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TTYPE
			     + " in " + TAGNAME);

    // Unlike the active-collection request, the second value is mandatory here: a null or empty
    // level is rejected.
    if (m_collectionLevel == null || m_collectionLevel.equals(""))
      throw new SAXException("Invalid value for " + ATTR_CLEVEL
			     + " in " + TAGNAME);
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getCollectionLevel()
  {
    return m_collectionLevel;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_CLEVEL, m_collectionLevel);
    pw.println("/>");
  }

}
