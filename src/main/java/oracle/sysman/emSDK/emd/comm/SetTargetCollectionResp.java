package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A set target collection response, as presented by the EMD.
 */
class SetTargetCollectionResp extends Response
{
  // Tag name
  public static final String TAGNAME = "SetTargetCollectionRes";

  // Any error in mapping the collection
  private NoSuchTargetException m_nst = null;

  // Any errors in performing the operation
  private Vector m_errors = new Vector();

  /**
   * Construct the empty response.
   */
  public SetTargetCollectionResp()
  {
    // Same request number as SetTargetCollectionReq, which pairs the two.
    super(Request.REQ_SET_TARGET_COLLECTION);
  }

  /**
   * Initialize this class from a parser reading the xml
   */
  public void init(Attributes a)
    throws SAXException
  {
    // noop
  }

  /**
   * Adds an operation error to this response
   */
  public void addOperationError(OperationException e)
  {
    // Errors build up in order and are never cleared.
    m_errors.addElement(e);
  }

  /**
   * Caches an error mapping target type or name to a class object
   */
  public void setNoSuchTarget(NoSuchTargetException e)
  {
    m_nst = e;
  }

  /**
   * Returns the NoSuchTargetException provided to setNoSuchTarget()
   */
  public NoSuchTargetException getNoSuchTargetError()
  {
    return m_nst;
  }

  /**
   * Returns a list of OperationExceptions added with addOperationError()
   */
  public Vector getOperationErrors()
  {
    // Returns the live vector, not a copy.
    return m_errors;
  }
  
  /**
   * Writes form of the status response to the supplied printer
   */
  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);

    // Write out errors
    pw.printXml(m_nst);
    // The mapping error is written before the operation errors.
    pw.printXml(m_errors);
        
    pw.endTag(TAGNAME);
  }
}
