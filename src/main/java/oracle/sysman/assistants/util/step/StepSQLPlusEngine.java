/*
 * Adds two stored values to the SQL*Plus engine for the steps' use: the name of the running step's
 * log file and the folder scripts are written to. Each getter returns what its setter last stored,
 * or null before it is set.
 */
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;

/**
 * The engine of the SQL command-line tool that the steps run their SQL through.
 */
public class StepSQLPlusEngine extends SQLPlusEngine implements StepSQLInterface
{
  private String m_stepLogFileName;
  private String m_scriptsDir;

  public StepSQLPlusEngine(OracleHome oracleHome, String sid)
  {
    // The superclass takes the SID first and the Oracle home second, the reverse of this
    // constructor's order.
    super(sid, oracleHome);
  }

  public void setSqlStepLogging(String stepLogFileName)
  {
    m_stepLogFileName = stepLogFileName;
  }

  public String getSqlStepLogging()
  {
    return m_stepLogFileName;
  }

  public void setScriptsWorkDirectory(String dir)
  {
    m_scriptsDir = dir;
  }

  public String getScriptsWorkDirectory()
  {
    return m_scriptsDir;
  }
}
