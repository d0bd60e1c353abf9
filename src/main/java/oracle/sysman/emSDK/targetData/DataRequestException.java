package oracle.sysman.emSDK.targetData;

public class DataRequestException extends Exception
{


  /**
   * @param e java.lang.Throwable - source exception
   */
  public DataRequestException( Throwable e )
  {
    // Only the message of the cause is kept, not the cause itself; a null cause throws
    // NullPointerException.
    this(e.getMessage());
  } // DataRequestException

  /**
   * @param str java.lang.String - error message
   */
  public DataRequestException( String str )
  {
    super( str );
  } // DataRequestException
}
