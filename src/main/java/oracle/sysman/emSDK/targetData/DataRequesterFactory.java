/*
 * Creates the DataRequesterImpl that serves DataRequester calls over the given connection.
 */
package oracle.sysman.emSDK.targetData;

import java.sql.Connection;

public class DataRequesterFactory
{

  public static DataRequester createDataRequester( Connection conn )
  {
    return new DataRequesterImpl(conn);
  }
}
