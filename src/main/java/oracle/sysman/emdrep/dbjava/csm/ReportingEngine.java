/*
 * Runs the owner reports. It fetches the cached owner org paths, then for each path loads report
 * data while the session is read-only and restores the earlier mode. It mails the report when the
 * generator says to. The same report generator and mail generator are reused for every path.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;

public class ReportingEngine 
{
  private Connection  m_sess = null;
  private ReportGenerator m_repGen = null;
  private MailGenerator   m_mailGen = null;

  private static final String GET_ORG_PATHS = 
    "begin mgmt_csmownerreports.get_cached_owners(?); end;";

  public ReportingEngine(Connection sess)
  {
    m_sess = sess;
    m_repGen = new ReportGenerator(sess);
    m_mailGen = new MailGenerator(sess);
  }

  protected void doReports()
  {
    ArrayList org_paths = getOrgPaths();

    for(int i=0;i<org_paths.size();i++)
    {
      String org_path = (String)org_paths.get(i);

      // Set again on every loop pass. The earlier state is restored once the report data is read.
      boolean wasReadOnly = false;
      try
      {
        //report data is only read, so mark the session read-only
        wasReadOnly = m_sess.isReadOnly();
        m_sess.setReadOnly(true); 

      }
      catch(SQLException e){}

      // The finally block restores the mode even when getData throws; if isReadOnly failed,
      // wasReadOnly is still false, so the session ends up writable.
      try
      {
        m_repGen.getData(org_path);
      }
      finally
      {
        try
        {
          m_sess.setReadOnly(wasReadOnly);
        }
        catch(SQLException e){}
      }

      if(m_repGen.doSendEmail())
        m_mailGen.sendEmail(m_repGen);
    }
  }

  /**
   * Returns the first column of every cursor row; on an SQL error it returns the paths read so
   * far, possibly none, and the statement is closed either way.
   */
  protected ArrayList getOrgPaths()
  {
    OracleCallableStatement psGetOrgPaths = null;
    ResultSet               rset          = null;

    ArrayList al = new ArrayList();

    try
    {
      if(psGetOrgPaths == null)
        psGetOrgPaths = (OracleCallableStatement) m_sess.prepareCall(GET_ORG_PATHS);
      else
        psGetOrgPaths.clearParameters();

      psGetOrgPaths.registerOutParameter(1, OracleTypes.CURSOR);
      psGetOrgPaths.executeQuery();

      rset = psGetOrgPaths.getCursor(1);

      while(rset != null && rset.next())
      {
        al.add(rset.getString(1));
      }

      m_sess.commit();
    }
    catch(SQLException se){}
    finally
    {
      try
      {
        if (rset != null)
        {
          rset.close();
          rset = null;
        }

        if (psGetOrgPaths != null)
        {
          psGetOrgPaths.close();
          psGetOrgPaths = null;
        }
      }
      catch(SQLException e){}
    }

    return al;
  }
}
