/*
 * Starts the database assistant. main installs a NullSecurityManager, reads the Oracle home from
 * the ORACLE_HOME system property and calls execute. execute parses the arguments, picks a host
 * for the run mode, and either deinstalls services and exits, or validates the arguments and runs
 * the host's operation. Argument errors are reported and end the JVM with status 1.
 */
package oracle.sysman.assistants.dbca;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.ui.InteractiveHost;
import oracle.sysman.assistants.dbca.ui.ProgressOnlyHost;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.NullSecurityManager;

public class Dbca
{
  private String m_oracleHome;
  private Host m_host;
 
  public Dbca(String oracleHome)
  {
    m_oracleHome=oracleHome;    
  }

  public void execute(String[] args)
  {
    CommandLineArguments cmdArgs = new CommandLineArguments(args);
    m_host=getHost(cmdArgs);

    // don't need to do anything else if user chose deinstall
    if (cmdArgs.isDeinstall())
    {
      InstallUtils.deinstallOracleServices(m_host.getOracleHome());
      System.exit(0);
    }    
    try 
    {
      // initialize and startOperation run only when process() returns true; cleanup below still
      // runs when it returns false.
      if(cmdArgs.process())
      {
        m_host.initialize();
        m_host.startOperation();
      }
    }
    catch(InvalidCmdLineArgException ex)
    {
      // In silent mode, or when there is no message handler, the error goes to standard output;
      // when a handler exists it is also shown there, so a silent run with a handler reports it
      // both ways.
      if(m_host.getMessageHandler()==null || cmdArgs.isSilent())
      {
        System.out.println(ex.getMessage());
      }      
      if(m_host.getMessageHandler()!=null)
      {
        m_host.getMessageHandler().showMessage(ex.getMessage());
      }  
      System.exit(1);
    }
    //executes common step for cleanup at the end
    m_host.cleanup();
  }

  private Host getHost(CommandLineArguments cmdArgs)
  {    
    // Deinstall also gets a SilentHost, because execute then reads only its Oracle home before
    // exiting.
    if (cmdArgs.isSilent() || cmdArgs.isDeinstall())
    {
      return new SilentHost(m_oracleHome,cmdArgs);
    }
    if (cmdArgs.isProgressOnly())
    {
      return new ProgressOnlyHost(m_oracleHome,cmdArgs);
    }
    else
    {
      return new InteractiveHost(m_oracleHome,cmdArgs);
    }
  }
  
  public static void main(String[] args)
  {
    System.setSecurityManager(new NullSecurityManager());
    Dbca dbca = new Dbca(System.getProperty("ORACLE_HOME"));
    dbca.execute(args);
  }
}
