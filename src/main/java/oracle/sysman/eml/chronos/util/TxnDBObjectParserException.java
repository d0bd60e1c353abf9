/*
 * Carries an integer error code beside the usual exception message and turns that code into a
 * fixed string for display. Codes fall into groups: beacon errors in the 100s, transaction errors
 * in the 200s, SQL and SAX failures in the 300s, collection items at 400, targets at 500 and 600,
 * with -1 for unknown. A caller catches the exception and passes it to getTxnDBParserError to get
 * one string per group.
 */
package oracle.sysman.eml.chronos.util;

public class TxnDBObjectParserException extends Exception
{
  public static final int INVALID_BEACON                   = 100;
  public static final int INVALID_BCN_TARGET               = 110;
  public static final int EMPTY_BCN_LIST                   = 120;
  public static final int INVALID_TRANSACTION              = 200;
  public static final int EMPTY_TXN_LIST                   = 210;
  public static final int EMPTY_TXN_STEP_LIST              = 220;
  public static final int INVALID_TXN_STEP                 = 230;
  public static final int INVALID_TXN_THRESH               = 240;
  public static final int SQL_EXCEPTION                    = 300;
  public static final int SAX_EXCEPTION                    = 310;
  public static final int INVALID_COLL_ITEM                = 400;
  public static final int NULL_TARGET                      = 500;
  public static final int INVALID_TARGET_TYPE              = 600;
  public static final int UNKNOWN_ERROR                    = -1;

  /**
   * Starts at -1, the same value as UNKNOWN_ERROR, so the no-argument constructor leaves the code
   * unknown.
   */
  private int errCode           = -1;
  // Constructors
  public TxnDBObjectParserException()
  {
  }

  public TxnDBObjectParserException(int inErrCode,String message)
  {
    super(message);
    errCode = inErrCode;
  }

  public TxnDBObjectParserException(int inErrCode)
  {
    super();
    errCode = inErrCode;
  }

  public int getErrCode()
  {
    return errCode;
  }

  /**
   * Reads the code through getErrCode and picks a shared string per group: for example 110 and 120
   * both give the beacon string. Only SQL_EXCEPTION returns the exception's own message, which is
   * null when the one-argument constructor was used. SAX_EXCEPTION shares the collection-item
   * string, and any unlisted code, including -1, falls to the default.
   */
  public static String getTxnDBParserError(TxnDBObjectParserException e)
  {
    int errCode = e.getErrCode();
    String msg = null;
    switch(errCode)
    {
      case INVALID_BEACON: msg = "INVALID_BEACON_DATA_MSG"; break;
      case INVALID_BCN_TARGET: msg = "INVALID_BEACON_DATA_MSG"; break;
      case EMPTY_BCN_LIST: msg = "INVALID_BEACON_DATA_MSG"; break;
      case INVALID_TRANSACTION: msg = "INVALID_TXN_DATA_MSG"; break;
      case EMPTY_TXN_LIST: msg = "INVALID_TXN_DATA_MSG"; break;
      case EMPTY_TXN_STEP_LIST: msg = "INVALID_TXN_DATA_MSG"; break;
      case INVALID_TXN_STEP: msg = "INVALID_TXN_DATA_MSG"; break;
      case INVALID_TXN_THRESH: msg = "INVALID_TXN_DATA_MSG"; break;
      case SQL_EXCEPTION: msg = e.getMessage(); break;
      case SAX_EXCEPTION: msg =  "INVALID_COLL_ITEM_MSG"; break;
      case INVALID_COLL_ITEM: msg =  "INVALID_COLL_ITEM_MSG"; break;
      case NULL_TARGET: msg = "INVALID_TARGET_MSG"; break;
      case INVALID_TARGET_TYPE: msg = "INVALID_TARGET_TYPE_MSG"; break;
      default:
      msg = "UNKNOWN_ERROR_MSG";
      break;
    }
    return msg;
  }
}
