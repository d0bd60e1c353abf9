package oracle.sysman.assistants.util.asm;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A session with the automatic storage management instance, as SYS with the SYSDBA role and the
 * password given to the instance (ASMInstance.setPassword): to check that the password is right
 * before the database is configured to be managed with the instance.
 */
public class ASMAttributes
{
  private StepContext m_context;
  private SQLEngine m_session;

  public ASMAttributes(StepContext context)
  {
    m_context = context;
  }

  /**
   * Connects to the instance on the node (of a cluster).
   */
  public void getConnection(String instance, String node) throws VdbLostConnectionException, VdbSQLException
  {
    // Connects locally by instance name, with no connect string.
    connect(instance, null);
  }

  /**
   * Connects to the instance through the listener on the host and port.
   */
  public void getConnection(String host, String port, String instance) throws VdbLostConnectionException, VdbSQLException
  {
    // For example, host db1, port 1521 and SID +ASM give
    // (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521))(CONNECT_DATA=(SID=+ASM))).
    connect(instance, "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=" + host + ")(PORT=" + port + "))(CONNECT_DATA=(SID="
            + instance + ")))");
  }

  private void connect(String instance, String connectString) throws VdbLostConnectionException, VdbSQLException
  {
    // Any earlier session is ended first, so at most one is open.
    releaseSession();
    ASMInstance asm = ASMInstance.getInstance(m_context);
    m_session = new SQLPlusEngine(instance, new OracleHome(asm.getASMOracleHome()));
    String user = CommonAttributes.SYSDBA_USER_NAME;
    String password = asm.getPassword();
    try
    {
      // With a descriptor the password is sent as password@"descriptor". The quotes keep the
      // parenthesized descriptor as one token.
      m_session.connect(user, (connectString != null) ? password + "@\"" + connectString + "\"" : password, "SYSDBA");
      // The query makes the session actually log in and run, so wrong credentials surface here.
      m_session.executeQuery("select status from v$instance");
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out(e);
      // ORA-01017 (invalid username/password) and ORA-01031 (insufficient privileges) both become
      // a VdbSQLException with code 1017, which callers can treat as a password problem. Every
      // other failure becomes a lost connection with code 3113.
      if (e.getMessage() != null && (e.getMessage().indexOf("ORA-01017") >= 0 || e.getMessage().indexOf("ORA-01031") >= 0))
        throw new VdbSQLException(e.getMessage(), 1017, 1017, "connect");
      throw new VdbLostConnectionException(e.getMessage(), 3113);
    }
    catch (InterruptedException e)
    {
      throw new VdbLostConnectionException("interrupted", 3113);
    }
  }

  public void releaseSession()
  {
    if (m_session != null)
    {
      try
      {
        m_session.done();
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
      // Cleared even when done fails, so the next connect starts from no session.
      m_session = null;
    }
  }
}
