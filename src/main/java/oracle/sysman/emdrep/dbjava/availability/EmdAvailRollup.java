package oracle.sysman.emdrep.dbjava.availability;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

/**
 * Class contains methods to rollup Target up/down time availability data.
 *
 */
public class EmdAvailRollup
{
  /**
   * Top level method to rollup availability data
   */
  public static void rollupAvailabilityData() {
     // Each step catches and logs its own exception, so a failure to open the connection does not
     // stop the rollup from being attempted.
     EmdAvailRollup rollupObj = new EmdAvailRollup();
     Exception openError = null;
     try { rollupObj.openConnection(); } 
     catch(Exception e) {openError = e; }
     EmdAvailRollupEngine rollup = new EmdAvailRollupEngine(m_sess);
     if (openError != null) rollup.logJobError(openError);
     try { rollup.doRollup(); }
     catch(Exception e) {rollup.logJobError(e); }
  }

  /**
   * Open the connection
   *
   * @throws          SQLException
   */
  private void openConnection() throws SQLException {
    // Autocommit is turned off, so changes made on this connection stay uncommitted until an
    // explicit commit.
    m_sess = new OracleDriver().defaultConnection();
    m_sess.setAutoCommit(false);
  }

  private void closeConnection() throws SQLException {
  }

  private static Connection m_sess = null;

}
