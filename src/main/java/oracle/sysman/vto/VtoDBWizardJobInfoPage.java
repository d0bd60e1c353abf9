package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboDBJobObjectHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The VtoDBWizardJobInfoPage defines a wizard page for
 * job information.  It must be subclassed before it can be used.
 * The 'abstract' methods in this class <B>must</B> be implemented
*/

public abstract class VtoDBWizardJobInfoPage extends VtoDBDynamicWizardPage 
{
    private static MessageBundle m_msgBundle = new MessageBundle("Vto");
    
    protected VboDBJobObject   _obj;
    protected VtoDBWizardObject vtoObj;

    private GridBagLayout gridbag = new GridBagLayout();

    private ImageBundle m_imgBundle = null;

    protected VtoJobInfoPanel	m_jobInfoPanel = null;
    private   VtoOverrideCredPanel m_overrideCredPanel;
    private   boolean m_showOverride = false;
    /**
     * Constructs a VtoDBWizardJobInfoPage instance
     * @param title a short title for the wizard page instance (e.g., inserted into a Wizard pages list)
     * @param object a Job object for the page
     */
    public VtoDBWizardJobInfoPage(String title, VboDBJobObject object)
    {
		super(title, object);
		
		_obj = object;
    }
        
    /**
     * Constructs a VtoDBWizardJobInfoPage instance 
     * @param object a Job object for the page
     * @param vtoObj a DynamicWizardObject instance
     */
    public VtoDBWizardJobInfoPage(VboDBJobObject object, VtoDBWizardObject vtoObj)
    {
		// Key "3902" is also what getTitle returns, so the page list and the page heading show the
		// same text.
		super(m_msgBundle.getMessage("3902", false), object);

		this.vtoObj = vtoObj;
		_obj = object;
    }

    /**
     * This method is used to get the image for the pane.
     */
    public abstract Image getImage();
    
    /**
     * This method is used to get the title for the pane.
     */
    public String getTitle()
    {
		String title = "";
		// m_msgBundle is set in a static initialiser and is never reassigned, so the empty
		// fallback is not reached.
		if ( m_msgBundle != null )
			title = m_msgBundle.getMessage("3902", false);

		return title;
    }

    /**
     * Sets the object for the page.
     * @param object a Job object for the page
     */ 
    public void setObject(VboObject object)
    {
        _obj = VboDBJobObjectHelper.narrow(object);
    }

    /**
     * Gets the object for this page.
     * @return the Job object for this page
     */
    protected VboObject getObject()
    {
        return _obj;
    }

    /**
     *  Set the action to take when this page is selected 
     *  in the Wizard
     */
    public void onSetActive()
    {
        super.onSetActive();

        try 
		{
			// Reloads the description from the job object on each activation unless the user has
			// edited it, so typed text survives moving back and forth.
			if ( _obj != null && !m_jobInfoPanel.isDescriptionModified() )
			{
				m_jobInfoPanel.setJobDescription(_obj.getJobDescription());
			}
		}
		catch (VboInsufficientInitException exc)
		{
			VxxtTRACE.out("VtoDBWizardJobInfoPage.onSetActive: InsufficientInitException" + exc.necessaryInit, 15);
		
			BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());

			// If we need to display the message indicating the necessary init
			// flags, do so, as long as a valid value was provided
			if(exc.necessaryInit > 0)
			{
				Object[] msgArgs = {new Integer(exc.necessaryInit)};
				String sMessage = m_msgBundle.getMessage("2013", true, msgArgs);
				ExceptionAlert exceptionAlert = new ExceptionAlert(
														frame,
														exc,
														sMessage,
														0,
														1);
				exceptionAlert.runAlert();
			}
		}	

	// Runs whether or not loading the description failed.
	setInitialFocus();
    }
    
    /**
     * This method is used to set the initial focus of the wizard page.
     */

    public void setInitialFocus()
    {
    }

    /**
     * This method is called to create the page.
	 */
    protected void onCreatePage()
    {	
        EwtContainer container = createTitledPanel();
    	createPagePanel(getImage(), container);

    	EwtContainer container2 = new EwtContainer();
	container2.setLayout(gridbag);
	container.add(container2, BorderLayout.CENTER);

	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.NORTHWEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridheight = 1;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.gridx = GridBagConstraints.RELATIVE;
	c.gridy = GridBagConstraints.RELATIVE;
	c.insets = new Insets(0, 0, 0, 0);
	c.ipadx = 0;
	c.ipady = 0;
	c.weightx = 1.0;	// The only column should stretch horizontally
	c.weighty = 0.0;	// There should be no vertical stretch		

	// A newly constructed object is never null here, so onCreatePanel always runs.
	m_jobInfoPanel = new VtoJobInfoPanel();
	if ( m_jobInfoPanel != null )
	{
		m_jobInfoPanel.onCreatePanel();
	}
	// m_showOverride has to be set through setShowOverride before the page is created; changing it
	// later does not rebuild the layout.
	if (m_showOverride)
	{		
		c.fill = GridBagConstraints.BOTH; 
		c.weighty = 0.0;
		c.insets = new Insets(10, 0, 0, 0);
		gridbag.setConstraints(m_jobInfoPanel, c);
		container2.add(m_jobInfoPanel);
		m_overrideCredPanel = new VtoOverrideCredPanel();
		m_overrideCredPanel.onCreatePanel();
		c.fill = GridBagConstraints.BOTH;
		// Only the credentials panel takes the vertical slack (weighty 1), and the job panel keeps
		// its natural height above it.
		c.weightx = 0.0;
		c.weighty = 1.0;
		gridbag.setConstraints(m_overrideCredPanel,c);
		container2.add(m_overrideCredPanel);
	}	
	else
	{
		c.fill = GridBagConstraints.BOTH; 
		// Without the override panel, the job panel takes all the vertical slack itself.
		c.weighty = 1.0;
		c.insets = new Insets(10, 0, 0, 0);
		gridbag.setConstraints(m_jobInfoPanel, c);
		container2.add(m_jobInfoPanel);
	}		
    }
    
    /**
     * This method is used to initialize the wizard page.
     */
    protected void initializePage() 
    {
		// With no job object (setObject given none) there is nothing to load into the panel.
		if ( _obj == null )
			return;
		try 
		{
			// Init level 1 has to succeed before name and description are read; on failure the
			// panel keeps its initialised defaults.
			_obj.init(1);
			if ( m_jobInfoPanel != null )
			{
				m_jobInfoPanel.initializePanel();
				m_jobInfoPanel.setJobName(_obj.getJobName());
				m_jobInfoPanel.setJobDescription(_obj.getJobDescription());
			}
		}
		catch(VboInitFailureException exc)
		{
			VxxtTRACE.out("VtoDBWizardJobInfoPage.initializePage: VboInitFailureException: " + exc.reason, 15);
		
			// An alert is raised only when the failure carries a non-empty reason; otherwise it is
			// just traced.
			if((exc.reason != null) && !exc.reason.equals(""))
			{
				BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());
				ExceptionAlert exceptionAlert = new ExceptionAlert(
														frame,
														exc,
														exc.reason,
														0,
														1);
				exceptionAlert.runAlert();
			}
		}
		catch (VboInsufficientInitException exc)
		{
			VxxtTRACE.out("VtoDBWizardJobInfoPage.initializePage: InsufficientInitException" + exc.necessaryInit, 15);
		
			BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());

			// If we need to display the message indicating the necessary init
			// flags, do so, as long as a valid value was provided
			if(exc.necessaryInit > 0)
			{
				Object[] msgArgs = {new Integer(exc.necessaryInit)};
				String sMessage = m_msgBundle.getMessage("2013", true, msgArgs);
				ExceptionAlert exceptionAlert = new ExceptionAlert(
														frame,
														exc,
														sMessage,
														0,
														1);
				exceptionAlert.runAlert();
			}
		}	
	
	setInitialFocus();
    }

    public void setEditable(boolean isEditable)
    {
		if ( m_jobInfoPanel != null )
		{
			m_jobInfoPanel.setEditable(isEditable);
		}
    }
	
    public String getJobName()
    {
		String sJobName = "";
		if ( m_jobInfoPanel != null )
		{
			sJobName = m_jobInfoPanel.getJobName();
		}
		return sJobName;
    }
	
    public String getJobDescription()
    {
		String sJobDescription = "";
		if ( m_jobInfoPanel != null )
		{
			sJobDescription = m_jobInfoPanel.getJobDescription();
		}
		return sJobDescription;
    }
	
    public int getJobCommitMode()
    {
		// -1 means no panel exists, so no commit mode is available.
		int iCommitMode = -1;
		if ( m_jobInfoPanel != null )
		{
			iCommitMode = m_jobInfoPanel.getJobCommitMode();
		}
		return iCommitMode;
    }

    /**
     * This method is used to set or clear the MustFinish flag, as well
     * as the MustFinish wizard page index, depending on whether or not
     * the user entered job name is empty or not.
     */

    public void onPreviousPage()
    {
		// Read before the null checks so the panel values are taken even when the method returns
		// early; nothing is written in that case.
		String sJobName = getJobName();
		String sJobDescription = getJobDescription();
		int    iCommitMode = getJobCommitMode();

		if ( _obj == null )
			return;

		VtoWizard wiz = getWizard();
		if ( wiz == null )
			return;

		try
		{
			// An empty name forces the wizard to finish on this page and leaves the stored job
			// name unchanged; a non-empty name is stored and clears the page index with -1.
			if ( sJobName == null || sJobName.equals("") )
			{
			   wiz.setMustFinish(true);
			   if ( wiz instanceof VtoDynamicWizard )
			   	   ((VtoDynamicWizard)wiz).setMustFinishPageIndex(getIndex());
			}
			else
			{
				wiz.setMustFinish(false);
			    _obj.setJobName(sJobName);
			    if ( wiz instanceof VtoDynamicWizard )
			        ((VtoDynamicWizard)wiz).setMustFinishPageIndex(-1);
		    }
			
			_obj.setJobDescription(sJobDescription);
			_obj.setCommitMode(iCommitMode);
			// Records whether the user edited the description so later steps can tell typed text
			// from the loaded default.
			_obj.setDescriptionFieldChanged(m_jobInfoPanel.isDescriptionModified());
        }
		catch (VboInsufficientInitException exc)
		{
			VxxtTRACE.out("VtoDBWizardJobInfoPage.onPreviousPage: InsufficientInitException" + exc.necessaryInit, 15);
		
		}	
    }

    /**
     * This method is used to validate the wizard page.
     */
    public void wizardValidatePage(WizardEvent e)
    {
		if ( _obj == null )
		return;

		try
		{
			String sJobName = getJobName();
			String sJobDescription = getJobDescription();
			int    iCommitMode = getJobCommitMode();

			// make sure Job name is non-empty string
			if ( sJobName == null || sJobName.equals("") )
			{
				BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());
				AppAlert jobNameAlert = new AppAlert(frame, 0,
						4);
				String msg = m_msgBundle.getMessage("3904", false);
				jobNameAlert.setMessage(msg);
				WindowUtils.centerWindow(jobNameAlert, frame);
				jobNameAlert.runAlert();

				// reset cursor to normal selection
                VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);

				// prevent page from being validated
				((Cancelable) e).cancel();
				return;
			}

			_obj.setJobName(sJobName);
			_obj.setJobDescription(sJobDescription);
			_obj.setCommitMode(iCommitMode);
			_obj.setDescriptionFieldChanged(m_jobInfoPanel.isDescriptionModified());
		}
		catch (VboInsufficientInitException exc)
		{
			VxxtTRACE.out("VtoDBWizardJobInfoPage.wizardValidatePage: InsufficientInitException" + exc.necessaryInit, 15);
		
			BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());

			// If we need to display the message indicating the necessary init
			// flags, do so, as long as a valid value was provided
			if(exc.necessaryInit > 0)
			{
				Object[] msgArgs = {new Integer(exc.necessaryInit)};
				String sMessage = m_msgBundle.getMessage("2013", true, msgArgs);
				ExceptionAlert exceptionAlert = new ExceptionAlert(
														frame,
														exc,
														sMessage,
														0,
														1);
				exceptionAlert.runAlert();
			}
		}	
    }
    /**
     * Method to return the OverridePanel, creating it if needed
     */
    public VtoOverrideCredPanel getOverridePanel()
    {
	    // Created lazily so callers get a panel even when onCreatePage did not add one; it is not
	    // added to the layout here.
	    if (m_overrideCredPanel == null)
	    {
		    m_overrideCredPanel = new VtoOverrideCredPanel();
		    m_overrideCredPanel.onCreatePanel();
	    }
	    return m_overrideCredPanel;
    }
    /**
     * Method to get whether override option has been selected 
     */
    public String getOverrideEntry()
    {
    	    // The get and set accessors below use m_overrideCredPanel directly and throw if it has
    	    // not been created, either in onCreatePage with override shown or through
    	    // getOverridePanel.
    	    return new Boolean(m_overrideCredPanel.getOverride()).toString();
    }
    /**
     * Method to set override option 
     */
    public void setOverrideEntry(String override)
    {
	    // Boolean parsing is case-insensitive "true"; null or any other text gives false, which
	    // also disables the credential fields.
	    Boolean bOver = new Boolean(override);
	    m_overrideCredPanel.setOverride(bOver.booleanValue());

	    // enable/disable fields as needed
	    m_overrideCredPanel.setEnabledCred(bOver.booleanValue());

    }
    /**
     * Method to return the username entered by user in the override panel
     */
    public String getUsernameEntry()
    {
	    return m_overrideCredPanel.getUsername();
    }
    /**
     * Method to set username 
     */
    public void setUsernameEntry(String user)
    {
	    m_overrideCredPanel.setUsername(user);

    }
    /**
     * Method to return the password in the override panel
     */
    public String getPasswordEntry()
    {
	    return m_overrideCredPanel.getPassword();
    }
    /**
     * Method to set password
     */
    public void setPasswordEntry(String pass)
    {
	    m_overrideCredPanel.setPassword(pass);
    }
    /**
     * Method to return the role entered by user in the override panel
     */
    public String getRoleEntry()
    {
	    return m_overrideCredPanel.getRole();
    }
    /**
     * Method to set role 
     */
    public void setRoleEntry(String role)
    {
	    m_overrideCredPanel.setRole(role);
    }
    /** 
     * Method is used to change the default to display this panel or not
     */
    public void setShowOverride(boolean show)
    {
	 m_showOverride = show;  
    }

}
