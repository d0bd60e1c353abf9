package oracle.sysman.emSDK.database;

/**
 * The database refused an operation on an object: the server's error code and its reason.
 */
public class DatabaseSQLException extends Exception
{
  /**
   * The server's error number when it gave one, else the client-side error code.
   */
  private int errorCode;

  public DatabaseSQLException(int errorCode, String reason)
  {
    super(reason);
    this.errorCode = errorCode;
  }

  public int getErrorCode()
  {
    return errorCode;
  }
}
