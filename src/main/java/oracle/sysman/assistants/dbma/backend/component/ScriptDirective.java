package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** A Directive subclass for executing scripts.
 */

class ScriptDirective implements Directive
{
  private String m_script;
  private String[] m_args;

  /**
   * Constructor.
   * @param script the script to be executed.
   */
  public ScriptDirective(String script)
  {
    m_script = script;
  }

  /**
   * Constructor.
   * @param script the script to be executed.
   * @param args   as arguments to be passed to the script
   */
  public ScriptDirective(String script, String args[])
  {
    m_script = script;
    m_args = args;
  }

  /**
   * Process the directive to execute the sql script that has been
   * identified for the instance.
   *
   * @param  stepContext the context within which the directive is carried out
   */
  public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException,
  NetAPIException
  {
    StepSQLInterface stepSQLInterface = stepContext.getStepSQLInterface();
    StringBuffer arguments = new StringBuffer();
    // A directive built with the one-argument constructor has no args, so the loop is skipped and
    // the script runs with no arguments.
    int argLen = (m_args != null) ? m_args.length : 0;
    // go through the array of arguments
    for (int i = 0; i < argLen; i++)
    {
      // replace DBUA_HOST with the corresponding value
      if (m_args[i].equalsIgnoreCase("DBUA_HOST"))
      {
        String hostName = stepContext.getNetworkUtil().getHostName(stepContext.getListenersToUpdate());
        // Each recognised placeholder appends a leading space so the values follow the script path
        // separated by blanks; any other argument text is dropped and not passed on.
        arguments.append("  " + hostName);
      }
      // replace PORT with the corresponding value
      if (m_args[i].equalsIgnoreCase("DBUA_PORT"))
      {
        String portNum = stepContext.getNetworkUtil().getPortNum(stepContext.getListenersToUpdate());
        if (null == portNum)
        {
          // With no port found for the listeners being updated, the script gets 1521.
          portNum = "1521";
        }
        arguments.append(" " + portNum);
      }
      if (m_args[i].equalsIgnoreCase("DBUA_SID"))
      {
        // This cast assumes the step context is a CompManager; any other context throws
        // ClassCastException here.
        CompManager compManager = (CompManager) stepContext;
        Database database = compManager.getDatabase();
        String sid = database.getSID();
        arguments.append(" "+sid);
      }
    }
    // Echo is turned on only around the script run; if executeScript throws, setEchoOff is not
    // reached and echo stays on.
    stepSQLInterface.setEchoOn();
    if (arguments.length() > 0)
    {
      Trace.out("Executing Script:="+m_script+" " + arguments.toString());
      // The script path is resolved under the Oracle home, e.g. home + separator + m_script + "
      // host 1521".
      stepSQLInterface.executeScript(
          stepContext.getCommonAttributes().getOracleHome() + CommonAttributes.FILE_SEPARATOR + m_script + arguments.toString());
    }
    else
    {
      Trace.out("Executing Script:="+m_script);
      stepSQLInterface.executeScript(
          stepContext.getCommonAttributes().getOracleHome() + CommonAttributes.FILE_SEPARATOR + m_script);
    }
    stepSQLInterface.setEchoOff();
    return(Directive.SUCCESSFUL);
  } // end processDirective(StepContext stepContext)
} // end class ScriptDirective
