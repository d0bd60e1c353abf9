/*
 * Carries a numeric error code alongside the message of an operation error, read from and written
 * to an OperationError element. Parsing lets the base class read its attributes first and then
 * requires ERRCODE. Printing writes ERRCODE before the base attributes in one empty element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Error raised by an operation, carrying an error code and message.
 */
public class OperationException extends AgentException implements XmlPrintable
{
  // CLASS FIELDS
  public static final String TAGNAME = "OperationError";
  private static final String ATTR_ERRCODE = "ERRCODE";

  // error codes for each error type
  public static final int ERR_INTERNAL_ERR = 1;
  /**
   * The codes 1 through 18 are distinct; init and printXml carry each one as the plain ERRCODE
   * number.
   */
  public static final int ERR_SAVE_DUP_ERR = 2;
  public static final int ERR_SAVE_XML_ERR = 3;
  public static final int ERR_SAVE_REF_ERR = 4;
  public static final int ERR_SAVE_COLL_ERR = 5;
  public static final int ERR_UPLOAD = 6;
  public static final int ERR_NO_SUCH_TGT = 7;
  public static final int ERR_CLOCK_SKEW = 8;
  public static final int ERR_TGT_BROKEN = 9;
  public static final int ERR_TGT_BLACKEDOUT = 10;
  public static final int ERR_DYNPROP_TIMEOUT = 11;
  public static final int ERR_BLKOUT_XML = 12;
  public static final int ERR_BLKOUT_DEL = 13;
  public static final int ERR_NO_SUCH_BLKT = 14;
  public static final int ERR_NODE_TGT = 15;
  public static final int ERR_BLKOUT_ADD = 16;
  public static final int ERR_UPLOAD_COLLDISABLEDWARN = 17;
  public static final int ERR_UPLOAD_COLLDISABLEDERR  = 18;

  // Error code specific to this error message
  private int m_errCode = 0;  

  /**
   * Leaves the code at 0, which matches none of the constants, until init sets it.
   */
  public OperationException()
  {
  }

  public OperationException(int errCode, String errMsg)
  {
    super(errMsg);
    m_errCode = errCode;
  }

  public void init(Attributes atts) throws SAXException 
  {
    super.init(atts);
    try {
      // A missing ERRCODE reaches parseInt as null, which also throws NumberFormatException, so an
      // absent code and a non-numeric code fail with the same SAXException.
      m_errCode = Integer.parseInt(atts.getValue(OperationException.ATTR_ERRCODE));
    } catch (NumberFormatException nfe) {
      throw new SAXException("Invalid non-numeric value for " + ATTR_ERRCODE +
                             " in " +
                             OperationException.TAGNAME);
    }
  }

  protected String getTagName()
  {
    return TAGNAME;
  }

  public int getErrCode()
  {
    return m_errCode;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');pw.print(TAGNAME);
    // Example: code 8 prints ERRCODE="8" ahead of whatever printAttrs adds.
    pw.printAttr(ATTR_ERRCODE, m_errCode);
    printAttrs(pw);
    pw.println("/>");
  }

}
