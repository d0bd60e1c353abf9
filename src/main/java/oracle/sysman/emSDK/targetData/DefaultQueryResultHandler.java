package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Default query handler for unspecified Query types.
 */

public class DefaultQueryResultHandler 
  implements QueryResultHandler
{

    /**
     * Returns each row of the result as an Object[] of its column values.
     *
     * @param  rset
     *
     * @return  Object[]  The rows, or null if there are none
     *
     * @throws  SQLException
     */
  public Object[] handleResult(ResultSet rset) 
    throws SQLException {
    ArrayList retList = new ArrayList();
    // The column count is read once, and each row becomes an array of that length, filled from
    // JDBC's 1-based column indexes.
    int colCt = rset.getMetaData().getColumnCount();
    while (rset.next()) {
      Object[] subArray = new Object[colCt];
      for (int i=0; i<colCt; i++) {
	subArray[i] = rset.getObject(i + 1);
      }
      retList.add(subArray);
    }
    // No rows gives null, not an empty array.
    if ((retList != null) && (retList.size() > 0))
      return retList.toArray();
    return null;
  }
}
