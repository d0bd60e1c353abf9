/*
 * Shows a tab with one checkbox that selects the sample schema option. Ticking or clearing it
 * records the choice on the host and in the database option attributes. When the page is creating
 * a database from a clone with an installed template and the option is transportable, the change
 * also adds or clears transportable datafile entries in the clone attributes. Those entries are
 * placed in the folder of the SYSAUX datafile. initializePage sets the checkbox from the host's
 * sample-schema flag.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

//==================================================================================================
// PluggableTablespacesTabPage
//
// TabPage for selecting the sample schema pluggable tablespace
//==================================================================================================
public class PluggableTablespacesTabPage extends TabPanelPageExt implements ItemListener 
{
	// private variables
	private Host			m_host;
	
	// a check box for the option
	private LWCheckbox	m_optionCheckBox;
	
	/**
	 * Sets the tab label and keeps the host used later by onCreatePage and the listeners.
	 */
	public PluggableTablespacesTabPage (Host host) 
	{
	    // get resource bundles
	    ResourceBundle rbundle = UIResource.getUIResource().getResource();
		
		// set page title
		this.setLabel(rbundle.getString("PLUGIN_TBS_TAB_TITLE"));
		
		m_host = host;
	}
	
	public PluggableTablespacesTabPage()
	{
		onCreatePage();
	}
	
		
	
	// implements TabPage.onCreatePage()
	protected void onCreatePage() 
	{
	    // get resource bundle
	    ResourceBundle rbundle = UIResource.getUIResource().getResource();
		
		// get content panel
		EwtComponent contentPanel = (EwtComponent)this.getContent();
        // setup help topic
        setHelpTopic("dbcasample_schemas");
        
		// step manager
		StepManager stepMgr = m_host.getStepManager();
		// options
		DatabaseOption[] allOptions = stepMgr.getAllOptions ();
		m_host.getCommonAttributes();
		
		//================================================
		// add page to tab panel
		//================================================
		
		GridBagLayout			gbl			= new GridBagLayout();
		GridBagConstraints		gbc			= new GridBagConstraints();
		contentPanel.setLayout (gbl);
		
		//get option to get the default tablespace and datafile sizes
		DatabaseOption option = m_host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
		
		//label
		String[] msgs = {
					option.getDefaultTablespaceName(),
					"130"};
		// Fills the description with the default tablespace name and "130", the same figure
		// addTransportableDatafiles stores as the datafile size.
		String pageDesc = MessageFormat.format(rbundle.getString("DB_OPTION_TAB_CLONE_DB_DESC"), msgs);
		ConstrainedMultiLineLabel oracleOptionsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), pageDesc);
		Layout.AddComponent(oracleOptionsLabel, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,10));
		
		Insets parent = new Insets(10,20,0,0);
		
		String  optionName = option.getName();
		
		// Starts ticked; initializePage then sets the state from the host.
		m_optionCheckBox = new LWCheckbox(optionName, true);
		m_optionCheckBox.addItemListener(this);
		Layout.AddComponent(m_optionCheckBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, parent);
		
		// Empty label with vertical weight that pushes the checkbox row to the top.
		Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 1.0, new Insets(10,20,0,0));
	}
	
    /* 
    * initialize page
    */

	protected void initializePage() 
	{
		// Sets the checkbox from the host's sample-schema flag when the page is initialized.
		m_optionCheckBox.setState(m_host.needSampleSchema());		
	}

    /*
    * onSetActive : override the parent class method
    */

    protected void onSetActive()
    {
        // Call the super class first
        super.onSetActive();
    }
	
	// implements ItemListener.itemStateChanged()
	public void itemStateChanged(ItemEvent event) 
	{
		// sample schema option
		if (event.getSource() == m_optionCheckBox) 
		{
			// Passes the new checkbox state on for datafile bookkeeping and option configuration.
			onSampleSchemaStateChange(m_optionCheckBox.getState());
		}
	}
	
	/**
	*   addTransportableDatafiles
	*   adds the transportable datafile of the given tablespace to the clone attributes
	*/
	private void addTransportableDatafiles(String tablespaceName, String datafileName) 
	{
		Trace.out("PluggableTablespaceTabPage::->addTransportableDatafiles()" );
		String  defaultId       = "-1";
		String  defaultSize     = "130";
		String  tblSpaceContents= "PERMANENT";
		// The path is the SYSAUX folder string followed directly by the datafile name; if no
		// SYSAUX datafile exists, the folder is "" and the bare name is used.
		String fileName = getDefaultFolder() + datafileName;
		// Each ticking event appends one entry; clearing the box empties the whole vector.
		m_host.getCloneAttributes().m_transportableDatafiles.addElement(new CloneDatafileAttributes(fileName,tablespaceName,defaultId,
			defaultSize, tblSpaceContents));
	}
	
	//==============================================================================================
	// Method to remove the pluggable tablespace datafiles
	//==========================================================================================
	private void removeTransportableDatafiles(String datafileName)
	{
		// Removes every transportable datafile entry, whatever name is passed.
		m_host.getCloneAttributes().m_transportableDatafiles.removeAllElements();
	}

	/**
	*   configureSampleSchema
	*/
	private void configureSampleSchema() 
	{
		Trace.out("PluggableTablespaceTabPage::->configureSampleSchema()" );
		//set need sample schema
		m_host.setNeedSampleSchema(m_optionCheckBox.getState());
		
		DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
		
		// Marks the sample schema option selected or deselected to match the checkbox.
		dbOptionAtr.setOptionSelected(m_optionCheckBox.getState(),StepID.SAMPLE_SCHEMA);
	}
	
	/**
	* onSampleSchemaStateChange is called whenever the option checkbox state changes
	*/
	private void onSampleSchemaStateChange (boolean installState) 
	{
		DatabaseOption option = m_host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
		
		//if we need the transportable datafile, add them
		if (installState)
		{  
			// Datafiles change only in clone creation mode, for a transportable option, when the
			// template is an install template.
			if(m_host.isModeSet(Host.CLONE_DB_CREATION_MODE) && 
			   option.isTransportable(m_host.getCommonAttributes().getOracleHome())
			   && m_host.getTemplateManager().isInstallTemplate()
			  )
			{
				Trace.out("Tbs Name: "+option.getDefaultTablespaceName());
				Trace.out("Datafile Name: "+option.getDefaultDatafileName());
			
				addTransportableDatafiles(option.getDefaultTablespaceName(), option.getDefaultDatafileName());
			}		
		}
		else 
		{

		// The same three conditions guard removal, so entries added on ticking are cleared on
		// unticking.
		if(m_host.isModeSet(Host.CLONE_DB_CREATION_MODE) && 
			   option.isTransportable(m_host.getCommonAttributes().getOracleHome())
			   && m_host.getTemplateManager().isInstallTemplate()
			  )
			{
				removeTransportableDatafiles(option.getDefaultDatafileName());
			}		
		}
		// Runs for both states after the datafile bookkeeping.
		configureSampleSchema();
	}

    /**
     * Method provides the Default Folder for the datafiles,
     * taken from the SYSAUX datafile
     */
    private String getDefaultFolder()
    {
        // Stays empty if no SYSAUX datafile is found.
        String fileDestination = "";
        for (int i=0;i<m_host.getCloneAttributes().m_datafiles.size();i++)
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)m_host.getCloneAttributes().m_datafiles.elementAt(i);

			// The first datafile whose tablespace matches SYSAUX, ignoring case, supplies the
			// folder.
			if (datafile.m_tblSpace.equalsIgnoreCase("SYSAUX"))
			{
				fileDestination = datafile.m_filepath;
				break;
			}
        }

        return (fileDestination);
    }
}
