/*
 * Reads and writes single name/value rows of the MGMT_PARAMETERS repository table over a JDBC
 * connection that the caller supplies. Reads use a plain SELECT by name. Writes run a PL/SQL block
 * that inserts the row and falls back to an update when the name already exists. Neither method
 * calls commit or closes the connection; each closes only its own statement and result set.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.util.jdbc.JDBCUtil;

public class ParametersSql
{
  public static final String PATCH_SEARCH_URL = "Patch_Search_URL";
  public static final String PATCH_CACHE_MAX = "Patch_Cache_Max";
  /**
   * Oracle error -1 is the unique-constraint violation, so an existing name makes the INSERT fail
   * and the handler updates only the value, leaving the stored comment as it was. Any other error
   * is raised again to the caller.
   */
  private static final String setParameter =
    "DECLARE " +
    " vName VARCHAR2(32) := ?; " +
    " vValue VARCHAR(256) := ?; " +
    " vComment VARCHAR(256) := ?; " +
    " unique_constraint EXCEPTION; " +
    " PRAGMA EXCEPTION_INIT(unique_constraint, -1); " +
    "BEGIN " +
    " INSERT INTO MGMT_PARAMETERS ( " +
    "   parameter_name, parameter_value, parameter_comment ) " +
    " VALUES ( " +
    "   vName, vValue, vComment ); " +
    " EXCEPTION " +
    "  WHEN unique_constraint THEN " +
    " UPDATE MGMT_PARAMETERS " +
    "  SET parameter_value = vValue " +
    " WHERE parameter_name = vName; " +
    "  WHEN OTHERS THEN RAISE; " +
    "END;";

  private static final String getParameter =
    "SELECT parameter_name, parameter_value " +
    " FROM MGMT_PARAMETERS WHERE parameter_name = ? ";  

  public static String getParameterValue (Connection conn, String parameterName)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    String sql = getParameter;
    String name = null;
    String value = null;

    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, parameterName );
      rs = stmt.executeQuery();
      // Every matching row is read and the last one wins; with no match the method returns null.
      while (rs.next()) {
        name = rs.getString(1);
        value = rs.getString(2);
      }

    } finally {
      JDBCUtil.close (stmt, rs);
    }
    return value;
  }
  
  public static void setParameterValue (Connection conn, String parameterName, String parameterValue)
    throws SQLException
  {
    PreparedStatement stmt = null;
    
    String sql = setParameter;
    String listeners = null;
    
    // Null or empty values return without writing anything, so this method cannot clear a
    // parameter.
    if (parameterValue == null || parameterValue.length() == 0)
      return;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, parameterName );
      stmt.setString(2, parameterValue );
      // New rows are inserted with an empty comment.
      stmt.setString(3, "");
      stmt.executeUpdate();
    } finally {
      JDBCUtil.close (stmt);
    }
  }

}
