package oracle.sysman.vbo.vboe.repmgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import oracle.net.common.NetGetEnv;

/**
 * Creates the local database a repository is put in, with the database creation assistant of the
 * Oracle home (bin/dbca, silent mode) from a template.
 */
class DBConfigBase
{
  private final String m_oracleHome;

  private DBConfigBase(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  /** The configuration of the current Oracle home. */
  static DBConfigBase getDBConfig()
  {
    return new DBConfigBase(NetGetEnv.getOracleHome());
  }

  /**
   * Creates a database with the template, global database name and SID, and the SYS and SYSTEM
   * passwords; the assistant's output goes to out. Returns the SYS password of the new database.
   */
  String createDatabase(PrintWriter out, String templateName, String globalName, String sid,
                        String sysPassword, String systemPassword)
    throws CreateDatabaseFailedException
  {
    String dbca = m_oracleHome + File.separator + "bin" + File.separator + "dbca";
    // The command is given as an array and not as one command line, so the arguments reach dbca
    // without a shell splitting or interpreting them.
    String[] command = { dbca, "-silent", "-createDatabase", "-templateName", templateName, "-gdbName", globalName,
                         "-sid", sid, "-sysPassword", sysPassword, "-systemPassword", systemPassword };
    try
    {
      // Standard error is merged into the output so one reader drains both; reading only one
      // stream could leave dbca blocked writing to the other.
      Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
      BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line;
      while ((line = in.readLine()) != null)
        out.println(line);
      out.flush();
      // The wait comes after the output has ended, so dbca can't stall on a full pipe.
      int status = process.waitFor();
      if (status != 0)
        throw new CreateDatabaseFailedException(dbca + " ended with status " + status);
      return sysPassword;
    }
    catch (IOException e)
    {
      throw new CreateDatabaseFailedException(e.getMessage());
    }
    catch (InterruptedException e)
    {
      throw new CreateDatabaseFailedException(e.getMessage());
    }
  }
}
