package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * Request represents a request.  There are two main areas to
 * this class.
 * <ul>
 * <li> On the client side, where Request is built and printed
 *      as XML. </li>
 * <li> On the server side, where this class is used
 *      on the receiving end to dispatch a particular request. </li>
 * </ul>
 * All request must extend this class and define an init method.
 * The init is defined in the subclass, and not here, in order
 * to initialize the wide variety of data that each request
 * potentially carries. The init method is used to extract data from
 * the XML and store the extracted data within the particular request.
 */

public abstract class Request implements XmlPrintable, XmlParseable
{
  /**
   * Error code; negative, so it never collides with a request type.
   */
  public static final int RESP_EMD_ERROR = -1;

  public static final int REQ_TARGET_TYPES = 1;
  public static final int REQ_TARGET_INSTANCES = 2;
  public static final int REQ_TARGET_MDATA = 3;
  public static final int REQ_METRIC_DATA = 4;
  public static final int REQ_REFRESH = 5;
  public static final int REQ_REMOTE_OP = 6;
  public static final int REQ_BATCH_METRIC_DATA = 7;
  public static final int REQ_UPLOAD = 8;
  public static final int REQ_SAVE_TARGET = 9;
  public static final int REQ_GET_TARGET = 10;
  public static final int REQ_FILE_FROM_REMOTE_EMD = 11;
  public static final int REQ_PIPED_REMOTE_OPS = 12;

  /**
   * Deliberately duplicates REQ_TARGET_INSTANCES, so a dispatch on the value cannot tell the two
   * apart.
   */
  public static final int REQ_GET_TARGETS = 2;  // Same as targetinstances.
  /**
   * Codes 13 and 23 to 27 are not used here.
   */
  public static final int REQ_GET_TARGET_XML_ERROR = 14;
  public static final int REQ_GET_DISCOVERED_TARGETS = 15;
  public static final int REQ_REMOVE_TARGET = 16;
  public static final int REQ_MONITOR_TEST = 17;
  public static final int REQ_GET_EMD_STATISTICS = 18;
  public static final int REQ_SAVE_TARGETS = 19;
  public static final int REQ_GET_COLLECTION_LEVELS = 20;
  public static final int REQ_GET_TARGET_COLLECTION = 21;
  public static final int REQ_SET_TARGET_COLLECTION = 22;
  // Manually Kick Off Auto Discovery
  public static final int REQ_DISCOVER_TARGETS_NOW = 28;
  public static final int REQ_POST_METRIC_DATA = 29;

  public static final int REQ_GET_BLACKOUT  = 30;
  public static final int REQ_GET_BLACKOUTS = 31;
  /**
   * Constant name is used as spelled; callers must match it.
   */
  public static final int REQ_SET_BLAKCOUT  = 32;
  public static final int REQ_REMOVE_BLACKOUT = 33;
  public static final int REQ_IS_BLACKEDOUT = 34;

  public static final int REQ_GET_COMPMEMBERS = 35;

  public static final int REQ_DISCARD_STATE = 36;
  public static final int REQ_UPLOAD_MANAGER_STATUS = 37;
  public static final int REQ_RECOMPUTE_DYN_PROPS = 38;
  public static final int REQ_SET_MASTER_AGENT_STATUS_FOR_TGT = 39;
  public static final int REQ_SET_CENTRAL_AGENT_REGREQ = 40;

  public static final String TAGNAME = "EMDRequest";

  /**
   * Fixed at construction; each subclass passes its own REQ_ constant.
   */
  private int m_reqType = 0;

  protected Request(int reqType)
  {
    m_reqType = reqType;
  }

  public int getReqType()
  {
    return m_reqType;
  }
  private static final String DEF_VERSION = "4.0.0";
  /**
   * Every request carries 4.0.0 unless setVersion changes it.
   */
  private String m_version = DEF_VERSION;

  public String getVersion() {
    return m_version;
  }
  public void setVersion(String version) {
    m_version = version;
  }

  abstract protected void writeReqXml(XmlPrintWriter pw);

  /**
   * Wraps each subclass body in an EMDRequest element, so writeReqXml must emit one complete
   * element.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);

    writeReqXml(pw);

    pw.endTag(TAGNAME);
  }
}
