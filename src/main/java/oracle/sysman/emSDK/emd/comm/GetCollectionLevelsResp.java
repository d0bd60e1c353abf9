/*
 * Collects the collection levels for a target type, plus an optional NoSuchTargetException. Unlike
 * the blackouts response, getLevels never throws, so callers must check getError themselves.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CollectionLevel;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GetCollectionLevelsResp extends Response
{
  public static final String TAGNAME = "GetCollectionLevelsRes";

  /**
   * Created eagerly, so getLevels gives an empty vector, not null, when no level was added.
   */
  private Vector m_levels = new Vector();
  private NoSuchTargetException m_error = null;

  public GetCollectionLevelsResp()
  {
    super(Request.REQ_GET_COLLECTION_LEVELS);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  public void setError(NoSuchTargetException err)
  {
    m_error = err;
  }

  public NoSuchTargetException getError()
  {
    return m_error;
  }

  public void addLevel(CollectionLevel level)
  {
    m_levels.addElement(level);
  }

  public Vector getLevels()
  {
    // Returns the stored vector itself, even when an error is set.
    return m_levels;
  }

  /**
   * The error, when set, is written before the levels.
   */
  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.printXml(m_error);
    pw.printXml(m_levels);
    pw.endTag(TAGNAME);
  }
}
