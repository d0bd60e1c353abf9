/*
 * Asks for the collection levels of a target type. The type is the only parameter, taken from the
 * TARGET_TYPE attribute and written back as a self-closing element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetCollectionLevelsReq extends Request
{
  public static final String TAGNAME = "GetCollectionLevelsReq";

  private static final String ATTR_TTYPE = "TARGET_TYPE";

  private String m_targetType = null;

  public GetCollectionLevelsReq()
  {
    super(REQ_GET_COLLECTION_LEVELS);
  }

  public GetCollectionLevelsReq(String targetType)
  {
    this();
    // The constructor checks nothing; only init rejects a missing or empty type.
    m_targetType = targetType;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);

    // Null and empty are treated alike.
    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TTYPE
			     + " in " + TAGNAME);
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);

    pw.printAttr(ATTR_TTYPE, m_targetType);

    pw.println("/>");
  }
}
