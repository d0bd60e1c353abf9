package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

public class ReportingSetup 
{
  /**
   * Errors from opening the connection or from the engine are passed on to the caller.
   */
  public static void doReports() throws Exception
  {
    ReportingSetup rpts = new ReportingSetup();

    try
    {
      rpts.openConnection();
    }
    catch(Exception e){ throw e; }

    try
    {
      ReportingEngine re = new ReportingEngine(m_sess);
      re.doReports();
    }
    catch(Exception e){ throw e; }
  }

  private void openConnection() throws SQLException    
  {
    // The default connection is the server-side connection of the database session that calls in.
    m_sess = new OracleDriver().defaultConnection();   
  }

  private static Connection m_sess = null;
}
