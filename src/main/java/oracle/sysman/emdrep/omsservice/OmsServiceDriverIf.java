/*
 * Lets a service get the shared connection and, through releaseConnection, report it unusable.
 */
package oracle.sysman.emdrep.omsservice;

import java.sql.Connection;
import java.sql.SQLException;

public interface OmsServiceDriverIf
{
  public Connection getConnection()
    throws SQLException;

  public void releaseConnection(OmsServiceIf service);

}
