package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Response from an operation, carrying the operation type and
 * an optional error.
 */
public class OperationResp extends Response
{
  // CLASS FIELDS
  public static final String TAGNAME = "OperationRes";

  // XML
  private static final String ATTR_OPTYPE = "OPTYPE";

  // Keep track of errors if any
  private OperationException m_error = null;

  // -------------------- CONSTRUCTION -----------------------------
  public OperationResp()
  {
  }

  /**
   * The operation type is stored as the request type and printed back as the OPTYPE attribute.
   */
  public OperationResp(int optype)
  {
    super(optype);
  }

  public OperationResp(int optype, OperationException error)
  {
    super(optype);
    m_error = error;
  }

  // -------------------- XML PARSING ------------------------------

  public void init(Attributes atts) throws SAXException
  {
    String optypeStr = atts.getValue(ATTR_OPTYPE);
    try {
      // A missing OPTYPE parses as null and is reported as non-numeric, since parseInt throws
      // NumberFormatException on null.
      int optype = Integer.parseInt(optypeStr);
      setReqType(optype);
    } catch (NumberFormatException nfe) {
      throw new SAXException("Invalid non-numeric value for " + ATTR_OPTYPE + " in " + TAGNAME);
    }
  }

  public void setError(OperationException error)
  {
    m_error = error;
  }

  public OperationException getError()
  {
    return m_error;
  }

  // -------------------- XML PRINTING -----------------------------

  protected void writeResponseXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    // Type
    pw.printAttr(ATTR_OPTYPE, this.getReqType());
    pw.println('>');
    // Error if there
    pw.printXml(m_error); 
    // Final tag
    pw.endTag(TAGNAME);
  }
}
