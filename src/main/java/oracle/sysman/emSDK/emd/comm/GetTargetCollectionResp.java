package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * The response (sent by the agent) used by <code>TMS</code> and the plug-in to return a
 * target collection identified by its guid. When the target collection is not found
 * because of problem with the collection, such as missing OC4J target in the target
 * collection, then {@link NoSuchTargetException} is returned to OMS specifying reason
 * about the exception.
 * </p>
 * <p>
 * An example XML representation of this response is:
 * 
 * <pre>
 * &lt;GetTargetCollectionRes&gt;
 *     &lt;TargetCollection TARGET_GUID="AC1C44C9872A45CC90C2C711135A141C" TARGET_TYPE=
 *         "collection_ttype"&gt;
 *         &lt;Property NAME="PROP1" VALUE="Value1"/&gt;
 *         &lt;TargetElement TARGET_TYPE="redundacy_ttype" TARGET_NAME="tg_name"
 *             TARGET_GUID="B4EB84C2D2FB4F17A3857136F4BEFDD3" primary="B12DFCEF467540FCAE35CB229589AED9"
 *             minNoOfNodes="0" maxNoOfNodes="" FLAG="OPTIONAL"&gt;
 *             &lt;TargetElement TARGET_TYPE="w_ttype" TARGET_GUID="AA83D4A2EAC34FB5BDB16F19E419F147"/&gt;
 *             &lt;TargetElement TARGET_TYPE="d_ttype" TARGET_GUID="B12DFCEF467540FCAE35CB229589AED9" parent=
 *                 "AA83D4A2EAC34FB5BDB16F19E419F147"/&gt;
 *         &lt;/TargetElement&gt;
 *     &lt;/TargetCollection&gt;
 * &lt;/GetTargetCollectionRes&gt;
 * </pre>
 * 
 * </p>
 * 
 * @see NoSuchTargetException
 * 
 */

class GetTargetCollectionResp extends Response
{
  /**
   * The tagname for this response XML element.
   * 
   */

  public static final String TAGNAME = "GetTargetCollectionRes";

  /**
   * Stays null until setTargetCollection is called.
   */
  private TargetCollection   m_collection = null;
  private NoSuchTargetException m_error      = null;

  /**
   * Constructor.
   */

  public GetTargetCollectionResp()
  {
      // The number passed to the superclass is its message type code; it is shared with no other
      // type shown here.
      super(Request.REQ_GET_TARGET_COLLECTION);
  }

  public void init(Attributes atts) throws SAXException
  {
  }

  /**
   * Set target collection in the response.
   * 
   * @param collection
   *          the target collection to be set.
   */

  public void setTargetCollection(TargetCollection collection)
  {
    m_collection = collection;
  }

  /**
   * Set error object to this response.
   * <p>
   * Since no exception is actually thrown by AgentAPI, convert any exception into it.so
   * that the client (OMS) receives the proper exception if the agent fails to return the
   * target collection asked by it.
   * </p>
   * 
   * @param error
   *          <code>NoSuchTargetException</code> object specifies better reason of the
   *          problem with the target collection.
   * @see NoSuchTargetException
   */

  public void setError(NoSuchTargetException error)
  {
    m_error = error;
  }

  /**
   * Return target collection error to the client (OMS).
   * 
   * @return <code>NoSuchTargetException</code> object specifies better reason of the
   *         problem with the target collection.
   */

  public NoSuchTargetException getError()
  {
    return m_error;
  }

  /**
   * Return target collection to the client (OMS). If we return errror to the client, it
   * raise the exception which has the object as <code>NoSuchTargetException</code>.
   * 
   * @return target collection asked by the client (OMS).
   */

  public TargetCollection getTargetCollection()
  {
    return m_collection;
  }

  /**
   * Write out any error and the target collection, if any.
   */

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    // The error is written before the collection, and both fields may be set at once; printXml is
    // handed null when a field is unset.
    pw.printXml(m_error);
    // Unlike GetTargetResp, the getter does not throw the stored error, so callers must check
    // getError themselves.
    pw.printXml(m_collection);
    pw.endTag(TAGNAME);
  }
}
