package oracle.sysman.vto;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This abstract class is the skeleton for creating a wizard page to be used by
 * subclasses of <code>VboDBJobObject</code> for letting users select whether
 * to execute a job directly or submit it as a management server job.
 */
public abstract class VtoDBWizardExecuteInfoPage
    extends VtoDBWizardJobInfoPage implements ItemListener
{
  // Language resource
  private static MessageBundle m_msgBundle = new MessageBundle("Vto");
  private GridBagLayout gridbag = new GridBagLayout();


  /**
   * These two boxes share one LWCheckboxGroup, so exactly one of them is selected at any time.
   */
  private LWCheckbox m_executeNowCheckbox = null;
  private LWCheckbox m_submitAsJobCheckbox = null;


  /**
   * Creates an execution info page for the given object.
   *
   * @param title The title of this page.
   * @param obj   Instance of VboDBJobObject.
   */
  public VtoDBWizardExecuteInfoPage( String title, VboDBJobObject obj)
  {
    super(title, obj);
  }


  /**
   * Creates an execution info page for the given object.
   * 
   * @param obj   Instance of VboDBJobObject or its subclass.
   * @param wizObj Instance of VtoDBWizardObject for the wizard that contains this page.
   */
  public VtoDBWizardExecuteInfoPage( VboDBJobObject obj,
                                     VtoDBWizardObject wizObj)
  {
    super(m_msgBundle.getMessage("3902", false), obj);
  }


  /**
   * This method is used to create page. Creates first the job info panel.
   * Then it adds two radiobuttons to decide whether the job should be 
   * submitted as a job or executed directly. The job info panel and the
   * override panel are grouped under the 'Submit as Job' radiobutton and
   * are enabled or disabled depending on state of the radiobuttons.
   */
  protected void onCreatePage()
  {
    String radioButtonItemLabel;

    EwtContainer pageContainer = createTitledPanel();

    createPagePanel( this.getImage(), pageContainer);

    EwtContainer innerContainer = new EwtContainer();
    innerContainer.setLayout(gridbag);

    pageContainer.add( innerContainer, "Center");

    GridBagConstraints constraints;
    constraints = new GridBagConstraints();

    constraints.anchor     = GridBagConstraints.NORTHWEST;
    constraints.fill       = GridBagConstraints.HORIZONTAL;
    constraints.gridheight = 1;
    constraints.gridwidth  = GridBagConstraints.REMAINDER;
    constraints.gridx      = GridBagConstraints.RELATIVE;
    constraints.gridy      = GridBagConstraints.RELATIVE;
    constraints.insets     = new Insets(0, 0, 0, 0);
    constraints.ipadx      = 0;
    constraints.ipady      = 0;
    constraints.weightx    = 1.0;
    constraints.weighty    = 0.0;

    // The job info panel must be created before selectedExecuteNowCheckbox() below, which
    // dereferences it.
    m_jobInfoPanel         = new VtoJobInfoPanel();
    if ( m_jobInfoPanel != null )
      m_jobInfoPanel.onCreatePanel();

    // this will make the checkboxes act as radiobuttons of one group.
    LWCheckboxGroup chboxGroup = new LWCheckboxGroup();
    // Create and add 'Execute Jobs Now' checkbox
    radioButtonItemLabel = m_msgBundle.getMessage("4305", false);
    m_executeNowCheckbox = new LWCheckbox( radioButtonItemLabel,
                                           chboxGroup, false);
    m_executeNowCheckbox.addItemListener( this);
    // Create and add "Submit as Job" checkbox
    radioButtonItemLabel = m_msgBundle.getMessage("4306", false);
    m_submitAsJobCheckbox = new LWCheckbox( radioButtonItemLabel,
                                            chboxGroup, true);
    m_submitAsJobCheckbox.addItemListener( this);

    selectedExecuteNowCheckbox( false);

    gridbag.setConstraints( m_executeNowCheckbox, constraints);
    innerContainer.add( m_executeNowCheckbox);
 
    EwtContainer jobInfoBox = new EwtContainer();
    jobInfoBox.setLayout(gridbag);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.weighty = 0.0;
    // Constraints carry over between components, so each block resets only the fields it changes.
    // The 10-pixel insets frame the job info panel inside the group box.
    constraints.insets     = new Insets( 10, 10, 10, 10);
    constraints.anchor     = GridBagConstraints.CENTER;

    gridbag.setConstraints( m_jobInfoPanel, constraints);
    jobInfoBox.add( m_jobInfoPanel);

    constraints.fill = GridBagConstraints.BOTH;
    // The override panel takes all extra vertical space inside the group box, while the job info
    // panel keeps its natural height.
    constraints.weightx = 0.0;
    constraints.weighty = 1.0;
    constraints.insets     = new Insets( 0, 10, 0, 10);
    constraints.anchor     = GridBagConstraints.CENTER;
    gridbag.setConstraints( getOverridePanel(), constraints);
    jobInfoBox.add( getOverridePanel());
    
    // The "Submit as Job" checkbox serves as the group box caption, so the nested job panels sit
    // visually under that choice.
    GroupBoxContainer jobInfoGroupBoxContainer = 
        new GroupBoxContainer( m_submitAsJobCheckbox, jobInfoBox);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.weighty = 1.0;
    constraints.anchor     = GridBagConstraints.NORTHWEST;
    gridbag.setConstraints( jobInfoGroupBoxContainer, constraints);
    innerContainer.add( jobInfoGroupBoxContainer);

  }


  /**
   * Initializes the job object and sets the radiobuttons according to its
   * direct execute mode.
   */
  protected void initializePage()
  {
    try
    { 
       this._obj.init(1);
       boolean executeMode = this._obj.getDirectExecuteMode();
       // Setting the state of one box in the group fires itemStateChanged, which enables or
       // disables the panels to match.
       m_executeNowCheckbox.setState(executeMode);
       m_submitAsJobCheckbox.setState(!executeMode);
       // On success the parent's initializePage() runs here and then again after the try block, so
       // it runs twice.
       super.initializePage();
    } 
    catch (VboInitFailureException exception) 
    { 
       VxxtTRACE.out( "VtoDBWizardExecuteInfoPage.initializePage: VboInitFailureException: " +
                      exception.reason, 15) ;
       if (exception.reason != null && !exception.reason.equals(""))
       {
          BufferedFrame frame = VtxWindowsUtil.getFrame( this.getContent());
          AppAlert alert = new ExceptionAlert( frame, exception, 
                                               exception.reason,
                                               0, 
                                               1);
          alert.runAlert();
       } 
    } 
    catch ( VboInsufficientInitException exception) 
    { 
       VxxtTRACE.out("VtoDBWizardExecuteInfoPage.initializePage: InsufficientInitException" +
                     exception.necessaryInit, 15) ;

       BufferedFrame frame = VtxWindowsUtil.getFrame( this.getContent());
       if (exception.necessaryInit > 0)
       {
          Object[] args = new Object[1];
          args[0] = new Integer(exception.necessaryInit);
          String errMsg = m_msgBundle.getMessage( "2013", true, args);
          AppAlert alert = new ExceptionAlert( frame, exception, errMsg,
                                               0, 
                                               1);
          alert.runAlert();
       }
    }
    super.initializePage();
  }


  /**
   * Handles the previous page transition only when the job is submitted
   * as a job.
   */
  public void onPreviousPage()
  {
     // In execute-now mode the parent's back-navigation handling is skipped.
     if ( !m_executeNowCheckbox.getState() )
        super.onPreviousPage();
  }

  
 /**
   * This method will be called when this wizard page is about to transit to
   * the next page. 
   * This page checks for user's decision whether to execute the job directly
   * or submit it as a management server job. Then put all information
   * in the job object for future use. The later information can be used
   * in a control/execution job.
   *
   * @param evt Instance of WizardEvent.
   */
  public void wizardValidatePage(WizardEvent evt)
  {
    if (_obj == null) return;

    // Job info is validated and stored only in submit mode; execute-now mode skips the parent's
    // validation entirely.
    if ( m_executeNowCheckbox.getState() == true )
       _obj.setDirectExecuteMode(true);
    else
    {
       _obj.setDirectExecuteMode(false);
       super.wizardValidatePage(evt);
    }
  }


  //
  //  All methods for implementing ItemListener
  //
  public void itemStateChanged(ItemEvent evt)
  {
    // Deselect events are ignored; each change is handled by the select event of the other box in
    // the group.
    if ( evt.getStateChange() == ItemEvent.SELECTED && 
             evt.getSource() == m_executeNowCheckbox)
      selectedExecuteNowCheckbox( true);
    else if ( evt.getStateChange() == ItemEvent.SELECTED && 
         evt.getSource() == m_submitAsJobCheckbox)
      selectedExecuteNowCheckbox( false);
  }



  /**
   * This method is called when the user moves the selection between
   * 'Submit as Job:' and 'Execute Now:' items. This method enables/disables 
   * the job info panel and the panel for overriding default values
   * depending on the choice.
   *
   * @param selected Indicates the state of the 'Execute Now:' radiobutton.
   */
  protected void selectedExecuteNowCheckbox ( boolean selected )
  {
    // Both panels follow the opposite of the "Execute Now" state: selecting execute-now locks the
    // job settings.
    m_jobInfoPanel.setEditable(!selected);
    getOverridePanel().setEnabled(!selected);
  }  

}
