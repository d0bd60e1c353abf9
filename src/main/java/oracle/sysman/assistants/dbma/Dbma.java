package oracle.sysman.assistants.dbma;

import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbma.backend.SilentCompManager;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.util.NullSecurityManager;

/**
 * Entry point of the assistant; picks a silent or UI component manager from the command line and
 * runs it through parse, initialize, environment check and operation.
 */
public class Dbma
{
  private String           m_oracleHome;
  private CompManager      m_CompManager;
  private boolean          m_racMigrationEnabled = false;

  public Dbma(String oracleHome)
  {
    m_oracleHome      = oracleHome;
  }

 /**
  * This method execute the DBMA according to the command line parameters.
  * @param args Array of parameters passed to the application via the command line.
  */
  public boolean execute(String[] args)
  {
    CmdLineArgs cmdArgs = new CmdLineArgs(args);
    // The manager is created before the try so the finally block and the catch can always use it;
    // getCompManager(cmdArgs) never returns null.
    m_CompManager = getCompManager(cmdArgs);

    try
    {
      // A false result from argument processing ends the run reporting success without
      // initializing; this is the path where parsing asks for no operation.
      if (cmdArgs.process(m_CompManager.getMessageHandler()) == false)
        return true;

      if (m_CompManager.initialize() == false)
        return false;

      if (m_CompManager.checkEnvironment() == false)
        return false;

      m_CompManager.startOperation();
    }
    catch (InvalidCmdLineArgException ex)
    {
      m_CompManager.getMessageHandler().showMessage(ex.getMessage());
      return false;
    }
    finally
    {
      // Cleanup runs on every exit path, including the early returns and the caught argument
      // error.
      m_CompManager.cleanup();
    }

    return true;
  }

 /**
  * Returns a silent or UI CompManager depending on the command line arguments.
  * @param cmdArgs parsed command line arguments
  */
 private CompManager getCompManager(CmdLineArgs cmdArgs)
 {
  if (cmdArgs.isSilent() == true)
    return new SilentCompManager(m_oracleHome, cmdArgs);
  else
    return new UICompManager(m_oracleHome, cmdArgs);
 }

 /**
  * This method return the CompManager.
  */
 public CompManager getCompManager()
 {
   return m_CompManager;
 }

 /**
  * This method execute the DBMA command line version
  * @param args command line arguments
  */
 public static void main(String[] args)
 {
   System.exit(statusMain(args));
 }

 /**
  * This method execute the DBMA command line version and returns its exit status
  * @param args command line arguments
  */
 public static int  statusMain(String[] args)
 {
   //set the null security manager
   System.setSecurityManager(new NullSecurityManager());

    // ORACLE_HOME is read as a Java system property, not an environment variable, so it must be
    // passed with -D; it may be null here.
    Dbma dbma = new Dbma(System.getProperty("ORACLE_HOME"));
    dbma.execute(args);
    // Exit status comes from the manager, not from the boolean returned by execute; 1 is used only
    // when no manager was created.
    return (dbma.getCompManager() != null) ? dbma.getCompManager().getExitStatus() : 1;
 }
}
