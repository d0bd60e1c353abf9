/*
 * Builds and parses a request to remove the blackout identified by a GUID, optionally with a
 * request time. init reads both values from XML attributes and rejects a missing or empty GUID.
 * writeReqXml writes them back out as one self-closing element.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Date;

import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * RemoveBlackoutReq extends Request and represents a REMOVE_BLACKOUT request
 */
class RemoveBlackoutReq extends Request
{
  public static final String TAGNAME = "RemoveBlackoutReq";
  private static final String ATTR_GUID = "GUID";
  private String m_GUID = null;

  private String m_reqTime = null;
  private static final String ATTR_REQTIME = "REQUEST_TIME";

  public RemoveBlackoutReq()
  {
    super(REQ_REMOVE_BLACKOUT);
  }

  public RemoveBlackoutReq( String GUID )
  {
    this();
    m_GUID = GUID;
    m_reqTime = null;
  }

  public RemoveBlackoutReq( String GUID, Date reqTime )
  {
    this();
    m_GUID = GUID;
    m_reqTime = formatReqTime( reqTime );
  }

  private String formatReqTime( Date reqTime )
  {
    String reqTimeStr = null;

    // A null date gives a null time string, so REQUEST_TIME stays unset.
    if ( reqTime == null )
      return null;

    reqTimeStr = DateTimeParser.formatTime( reqTime );

    return reqTimeStr;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_GUID = atts.getValue(ATTR_GUID);

    // REQUEST_TIME is kept as the received text and is not parsed, so it may be null.
    m_reqTime = atts.getValue(ATTR_REQTIME);

    if ( ( m_GUID == null ) || (m_GUID.equals("")) )
      throw new SAXException("Invalid value for GUID in "+ TAGNAME);
  }

  public String getGUID() {
    return m_GUID;
  }

  public String getReqTimeStr() {
      return m_reqTime;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr( ATTR_GUID, m_GUID );
    pw.printAttr( ATTR_REQTIME, m_reqTime );
    pw.println("/>");
  }
}
