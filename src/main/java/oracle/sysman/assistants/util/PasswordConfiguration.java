package oracle.sysman.assistants.util;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The accounts of a new or upgraded database: every account but the administrative ones (and
 * those the user gave a password) is expired and locked, through the SQL session of the steps.
 */
public class PasswordConfiguration
{
  // accounts that stay open
  private static final String[] OPEN_ACCOUNTS = {"SYS", "SYSTEM", "DBSNMP", "SYSMAN", "MGMT_VIEW", "OUTLN"};

  private StepContext m_context;

  public PasswordConfiguration(StepContext context)
  {
    m_context = context;
  }

  /**
   * The names of the accounts of the database.
   */
  public String[] getAllUsers() throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepSQLInterface engine = m_context.getStepSQLInterface();
    String[] rows = engine.executeQuery("select username from dba_users order by username");
    Vector users = new Vector();
    // Null and blank rows are dropped and names are trimmed. The query keeps them sorted by name.
    for (int i = 0; rows != null && i < rows.length; i++)
      if (rows[i] != null && rows[i].trim().length() > 0)
        users.addElement(rows[i].trim());
    String[] out = new String[users.size()];
    users.copyInto(out);
    return out;
  }

  /**
   * Locks every account that stays closed.
   */
  public void lockAccounts() throws SQLFatalErrorException, InterruptedException, IOException
  {
    // Open accounts, and accounts given a password, are left as they are.
    String[] users = getAllUsers();
    Vector toLock = new Vector();
    for (int i = 0; i < users.length; i++)
      if (!isOpenAccount(users[i]))
        toLock.addElement(users[i]);
    String[] out = new String[toLock.size()];
    toLock.copyInto(out);
    lockAccounts(out);
  }

  private boolean isOpenAccount(String user)
  {
    // Names are compared ignoring case.
    for (int i = 0; i < OPEN_ACCOUNTS.length; i++)
      if (OPEN_ACCOUNTS[i].equalsIgnoreCase(user))
        return true;
    // An account the user gave a password stays open.
    return m_context.getCommonAttributes().getPassword(user) != null;
  }

  public void lockAccounts(String[] users) throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepSQLInterface engine = m_context.getStepSQLInterface();
    // A null array locks nothing.
    for (int i = 0; users != null && i < users.length; i++)
    {
      Trace.out("Locking account " + users[i]);
      // Expires the password as well as locking the account.
      engine.executeSql("alter user \"" + users[i].replace("\"", "") + "\" password expire account lock;");
    }
  }
}
