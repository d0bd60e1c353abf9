package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

//================================================================================
// ProgressOnly
//
// This host class is used to handle all silent modes.
//=================================================================================  

public class ProgressOnlyHost extends UIHost 
{
    //====================================================================
    //  Constructor
    //====================================================================
	public ProgressOnlyHost (String oracleHome, CommandLineArguments cmdArgs)
    {
    	// call parent constructor
        super(oracleHome, cmdArgs);

		// get resource bundle
		ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
		
		// create message handler
		m_messageHandler = new UIMessageHandler(this.getTopLevelFrame(), 
			rbundle.getString("DBCA_MESSAGE_TITLE"));
    }
    
    
	// Over-ride parent (========Host====== methods)

	// performOperation
	protected void performOperation ()
	{
		// If this mode is OPS and DB creation mode,
		if (isOPS() && isDBCreationMode())
		{		
			// create OPS configuration details 
			super.createOPSConfiguration();
			
			// validate VIPs 
			if (!super.validateVIPs (UIResource.getUIResource().getResource().getString("DB_CREATE_OPERATION")))
			{
				// Non-zero exit status; cleanup is skipped on this early return.
				setExitStatus (1);
				return;
			}
				
			// check daemons
			String[] nodeList = m_cmdArgs.getNodeinfo();
			Trace.out("NodeList length = " + nodeList.length);
			if (!super.getVerifier().checkDaemons(nodeList))
			{
				setExitStatus (1);
				return;
			}
		}
		
		// validate
		boolean bValid = getVerifier().processRawConfigFile();
		Trace.out("processRawConfigFile="+bValid);
		if (bValid)
		{				
			// If database is on raw devices, then 
			// set the control files
			if (useRawDevices())
			{
				InitParamAttributes initAttr = super.getInitParamAttributes();	
				DBParameter param = initAttr.getDBParameter ("control_files");
				// Control files are taken from the storage attributes only when the raw config
				// file checked as valid.
				param.setValue(super.getStorageAtributes().getControlFiles(), true);
			}	
		}
		
		bValid = getVerifier().validateTemplate();
		Trace.out("validateTemplate="+bValid);
		// cleanup() exits the JVM, so a failed template check on raw devices ends the run here.
		if (!bValid && useRawDevices())
		{
			setExitStatus(1);
			cleanup();
		}
		
		if (validate())
		{
			// perform operation
			doProgressOnly();
		}
		else
		{
			setExitStatus (1);
		}

		// clean up
		cleanup();
	}

    
	// initialize
	public void initialize()
	{
		// initialize help
		initializeHelp();
	}

    
	// clean up host
	public void cleanup()
	{
		// clean
		super.cleanup();
		 
		// return exit status
		System.exit(getExitStatus ());
	}
	
	
	// show the completion message
	public void showCompletionMessage ()
	{
		//check if we need to show completion dialog or not
		if (!getCommandLineArguments().showCompletionDialog())
		{
		    return;
		}
		
		//modes 128 and 1 show the completion dialog,
		//all other modes show a completion message
		int currentMode = getCurrentMode ();
		// Every mode except 128 and 1 uses the message handler instead of the dialog.
		if ((currentMode != CLONE_DB_CREATION_MODE) && (currentMode != CREATION_MODE))
		{
            // database operation modes
            BackendResource.getBackendResource().getMessageResource();
            
            // show completion message and status
            getMessageHandler().showMessage (getCompletionMessage(), 0, 1, 0);
		}
		else
		{
		    
		    //get the previous frame
			Frame oldFrame = getTopLevelFrame();
			CompletionDialog complDlg = new CompletionDialog (this);
			
			//set the new parent frame 
			this.setTopLevelFrame 	((Frame) complDlg.getParent());
            complDlg.setVisible 	(true);
			complDlg.dispose();
			
			//reset the parent frame back to its previous value
			setTopLevelFrame (oldFrame);
		}
	}

}
