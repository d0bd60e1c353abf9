package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A request from the OMS to update the list of collections
 * that the EMD should perform.
 */
class SetTargetCollectionReq extends Request
{
  // Request tag
  public static final String TAGNAME = "SetTargetCollectionReq";

  /** Tag for SetTargetCollectionReq 'action' attribute. */
  private static final String ATTR_ACTION = "ACTION";

  // Index for typical "update some" operation
  public static final int ACTION_SET_ITEMS = 0;
  // Index for replace all operation
  public static final int ACTION_REPLACE_ALL = 1;
  // Index for to update threshold for all metrics
  public static final int ACTION_UPDATE_THRESHOLD = 2;

  // The action to be taken on this request
  private int m_action = 0;

  // String equivalents of above actions, indexed by action.
  private static final String[] ACTIONS = {"SET_ITEMS",
   "REPLACE_ALL", "UPDATE_THRESHOLD"};
  
  // The collection to be applied.
  private TargetCollection m_collection;
       
  /**
   * Construct an empty request, for parsing.
   */
  public SetTargetCollectionReq()
  {
    // Request number shared with SetTargetCollectionResp.
    super(REQ_SET_TARGET_COLLECTION);
  }

  /**
   * Construct an action to be performed on the supplied collection, or
   * the entire collection
   * Use ACTION_REPLACE_ALL to replace the previous collection.
   * @see oracle.sysman.emSDK.emd.dtd.TargetCollection
   */
  public SetTargetCollectionReq(TargetCollection collection, int action)
  {
    this();
    m_collection = collection;
    // The action is used as an index into ACTIONS, so it must be 0, 1 or 2, or writing the request
    // fails.
    m_action = action;
  }
  
  /**
   * No attributes are read.
   */
  public void init(Attributes a)
    throws SAXException
  {
    // noop
  }

  /**
   * Writes the XML for this request.
   */
  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_ACTION, ACTIONS[m_action]);
    	
    // The tag is left open here, unlike the single-tag requests, because the collection is written
    // as its body.
    pw.println('>');  
   
    // With a null collection the element is written with no body.
    if (m_collection != null)
    {
      m_collection.printXml(pw,null,m_collection.getColls());
    }
                              
    pw.endTag(TAGNAME);
  }
}
