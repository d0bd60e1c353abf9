package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;

/**
 * Host for interactive wizard runs. It only forwards the home path and arguments to UIHost.
 */
public class InteractiveHost extends UIHost
{
   /**
    * The Interactive Host constructor.
    *
    * @param oracleHome - Initial oracle home
    * @param cmdArgs - Object defining the command line arguments
    */
   public InteractiveHost (String         oracleHome,
                           CommandLineArguments cmdArgs)
   {
      super(oracleHome, cmdArgs);
   }

}
