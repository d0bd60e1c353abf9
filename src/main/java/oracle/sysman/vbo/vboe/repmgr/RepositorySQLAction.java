package oracle.sysman.vbo.vboe.repmgr;

import java.io.File;
import java.io.PrintWriter;

import oracle.sysman.emSDK.repository.repmgr.LostConnectionException;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.repository.repmgr.SQLException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbPLSQLException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLScriptExecutor;

/**
 Base class for SQL actions

 */
abstract class RepositorySQLAction extends RepositoryAction
{

  /**
   * The action parameter is the script path, resolved relative to the control file directory when
   * it is not absolute.
   */
  RepositorySQLAction(RepositoryProduct product, String actionParameter)
  {
    super(product, actionParameter);
  }

  void execute(RepositoryManagerImpl repositoryManager)
    throws RepositoryActionException, InterruptedException
  {
    // The manager must be stored before execute(), because executeScript reads its output writers
    // and session.
    setRepositoryManager(repositoryManager);
    execute();
  }

  // Must be implemented by creator / dropper
  abstract void execute()
    throws RepositoryActionException, InterruptedException;

  void executeScript()
    throws RepositoryActionException, InterruptedException

  {
    try
    {
      // Convert script into its full path name
      // relative to the standard control file directory
      String scriptName = this.getFile(getActionParameter()).getCanonicalPath();

      RepositoryManagerImpl repositoryManager = this.getRepositoryManager();
      if (this.isReporting())
      {
        // Print out the status message for this action
        String message =
          repositoryManager.getMessageBundle().getMessage
          ("3006",
           false,
           new Object[] {scriptName});
        this.logPrintln("");
        this.logPrintln(message);
      }


      // Run the script. Errors result in exceptions.
      PrintWriter out = this.getRepositoryManager().getOutput();
      PrintWriter err = this.getRepositoryManager().getErrorOutput();
      VdbSQLScriptExecutor executor =
        new VdbSQLScriptExecutor(scriptName, out, err);
      // The cast fails with ClassCastException unless the repository session is an auto-commit
      // session; that exception is wrapped as unexpected.
      executor.connect((VdbAutoCommitSession) getRepositoryManager().getRepositorySession());
      executor.executeScript(true, false);
    }
    catch (VdbSQLException e)
    {
      // Convert VBO exception into a repmgr specific one
      throw new SQLException(e);
    }
    catch (VdbLostConnectionException e)
    {
      // Convert VBO exception into a repmgr specific one
      throw new LostConnectionException(e);
    }
    catch (VdbPLSQLException e)
    {
      // Pass PL/SQL exception(s) through
      throw e;
    }
    catch (InterruptedException e)
    {
      // Pass interrupted termination through
      throw e;
    }
    catch (Exception e)
    {
      // Wrap all unexpected exceptions
      throw new UnexpectedActionException("During " + this.getActionString() , e);
    }
  }
  /**
   * def overrides the standard control file directory as the base for relative paths; null selects
   * the standard directory.
   */
  private File getFile(String path, String def)
  {
    File file = new File(path);
    if (!file.isAbsolute())
    {
      File dir = null;
      if (def != null)
      {
        dir = new File(def);
      }
      else
      {
        dir = new File(ControlFileParser.getStandardControlFileDirectory());
      }
      file = new File(dir, path);
    }
    return file;
  }

  private File getFile(String path)
  {
    return getFile(path, null);
  }

}
