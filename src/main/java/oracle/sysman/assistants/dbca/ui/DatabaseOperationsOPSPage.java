/*
 * Presents the first step of a database assistant wizard in cluster mode: a column of mutually
 * exclusive operation choices that decides which later wizard page sets are enabled and which mode
 * flag is set on the shared Host. onCreatePage builds the controls, and initializePage picks a
 * starting choice from the mode already set on the Host. reinitialize greys out choices that need
 * existing databases or templates. Every choice change goes through setOperation, which toggles
 * page sets, marks all following pages for re-initialization and, outside a custom create, resets
 * Host registration, attributes and the loaded template. onSetActive moves the selection off a
 * choice that has since become disabled.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The page registers itself as item listener on every operation checkbox, so all selection changes
 * arrive in itemStateChanged.
 */
public class DatabaseOperationsOPSPage extends DBCAWizardPageExt implements 
                                                                            ItemListener
{

  // Images
  private final Image        IMAGE                   = ImageUtils.getImageResource(getClass(),
                                                             "images/operations.gif");


  /**
   * Created in onCreatePage; initializePage, reinitialize, setOperation and onSetActive
   * dereference these, so they must run after page creation.
   */
  protected LWCheckbox       m_createRadio;
  protected LWCheckbox       m_configureRadio;
  protected LWCheckbox       m_deleteRadio;
  protected LWCheckbox       m_templateMgmtRadio;
  protected LWCheckbox       m_instanceMgmtRadio;
  protected LWCheckbox       m_serviceMgmtRadio;
  protected LWCheckbox       m_asmDGMgmtRadio;


  /**
   * Every operation checkbox is built with this group, giving radio-button behaviour; onSetActive
   * reads the current choice from it.
   */
  protected LWCheckboxGroup  m_operationsGroup     = new LWCheckboxGroup();

  /**
   * Kept in fields and passed to every Layout.AddComponent call in onCreatePage.
   */
  protected GridBagLayout    gbl;
  protected GridBagConstraints gbc;
  protected EwtComponent     contentPanel;
  

public DatabaseOperationsOPSPage()
  {
    super();

    // A missing key makes ResourceBundle.getString throw MissingResourceException, so the title
    // key must exist in the UI bundle.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DB_OPERATIONS_PAGE_TITLE"));
    setImage(IMAGE);
  }

// --------------
// Page
// --------------

protected void initializePage()
  {
    Host host = getHost();
    // The enabling and disabling of page sets below runs while holding this page's monitor.
    synchronized (this) {

    // Every operation-specific page set is disabled first, so only the branch chosen below turns
    // pages back on; otherwise pages from an earlier choice would stay reachable.
    getWizard().disablePages(DBCAWizard.INSTANCE_OPERATIONS_PAGES);
    // Disable all pages till operation is select
    getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
    getWizard().disablePages(DBCAWizard.NON_OPS_PAGES);
    getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
    getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
    getWizard().disablePages(DBCAWizard.CONFIG_PAGES);

    // instance management mode
    if (host.isModeSet(Host.ADD_INSTANCE_MODE))
    {
        // Preset instance-add mode: the Host mode is kept as it is, and only the instance
        // management pages are turned on directly.
        m_instanceMgmtRadio.setState(true);
        // disable create ops pages
        getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
        // Enable Instance Mgmt pages
        getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);

    }
    // ASM disk group configuration mode
    else if(host.isModeSet(Host.ASM_DG_CONFIG_MODE))
    {
        // Preset ASM disk group mode: unlike the other branches this one goes through
        // setOperation, which enables the ASM pages, marks later pages for re-init and may reset
        // Host state.
        m_asmDGMgmtRadio.setState(true);
        // disable create ops pages
        getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
        getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
        setOperation(m_asmDGMgmtRadio);
    }
    else {
        // Default branch: create is selected and CREATION_MODE is set explicitly, because no
        // preset mode applies.
        m_createRadio.setState(true);
        // create mode
        host.setModes(Host.CREATION_MODE);
        getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
        // enable pages related to Create Operation
        getWizard().enableDisablePages(DBCAWizard.CREATE_OPS_PAGES, DBCAWizard.CLONE_DATAFILE_INFO_PAGES);

    }
  } 
  int numDB = 0; 
  // Databases are counted under the Oracle home taken from the Host attributes, and a
  // ClusterException counts as none. Example: an empty name array gives 0, so configure, delete,
  // instance and service choices are disabled.
  try {
    final String[] dbNames = host.getClusterUtils().getDatabases(
        host.getCommonAttributes().getOracleHome());
    numDB = dbNames.length;
  } catch (ClusterException e) {
    numDB = 0;
  }
  
  // Disable the operations that need an existing database.
  if (numDB == 0) {
    m_configureRadio.setEnabled(false);
    m_deleteRadio.setEnabled(false);
    m_instanceMgmtRadio.setEnabled(false);
    m_serviceMgmtRadio.setEnabled(false);
  }
    
  // Repeats the database count, can also re-enable choices, and checks whether templates exist.
  reinitialize();
 }

public boolean validate()
{
	  // The page can be left only when the Host reports an acceptable cluster software version.
	  if (!getHost().checkCRSActiveVersion()) 
   {
      return false;
   }

    return true;
}


protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    
    // Controls go into the wizard's interactive area, cast to EwtComponent so its layout can be
    // set.
    contentPanel = (EwtComponent)getInteractiveArea();
    setHelpTopic("db_operations");

    // Create a layout to attach the controls
        
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();        
    contentPanel.setLayout(gbl);

    // Wordwrapped, multiline label

    ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), (rbundle
            .getString("DB_OPERATIONS_PAGE_DESC")));
    // REMAINDER width gives the description its own row; weightx 1.0 stretches it across the page
    // so the text wraps to that width.
    Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                         new Insets(0, 0, 0, 0));

    // Add choice
    m_createRadio = new LWCheckbox(rbundle.getString("DB_CREATE_OPERATION"), m_operationsGroup, false);
    // Each choice gets its own row, indented 20 pixels from the left and 10 pixels below the row
    // above.
    Layout.AddComponent(m_createRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, 
                         new Insets(10, 20, 0, 0));
    m_createRadio.addItemListener(this);
    
    m_configureRadio = new LWCheckbox(rbundle.getString("DB_CONFIGURE_OPERATION"), m_operationsGroup, false);
    Layout.AddComponent(m_configureRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, 
                         new Insets(10, 20, 0, 0));
    m_configureRadio.addItemListener(this);

    m_deleteRadio = new LWCheckbox(rbundle.getString("DB_DELETE_OPERATION"), m_operationsGroup, false);
    Layout.AddComponent(m_deleteRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, 
                         new Insets(10, 20, 0, 0));
    m_deleteRadio.addItemListener(this);

    m_templateMgmtRadio = new LWCheckbox(rbundle.getString("DB_TEMPLATE_MGMT_OPERATION"), m_operationsGroup, false);
    Layout.AddComponent(m_templateMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, 
                         new Insets(10, 20, 0, 0));
    m_templateMgmtRadio.addItemListener(this);

    m_instanceMgmtRadio = new LWCheckbox(rbundle.getString("DB_INSTANCE_MGMT_OPERATION"), m_operationsGroup, false);
    Layout.AddComponent(m_instanceMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, 
                         new Insets(10, 20, 0, 0));
    m_instanceMgmtRadio.addItemListener(this);

    m_serviceMgmtRadio = new LWCheckbox(rbundle.getString("SERVICE_MGMT"), m_operationsGroup, false);
    Layout.AddComponent(m_serviceMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, 
                         new Insets(10, 20, 0, 0));
    m_serviceMgmtRadio.addItemListener(this);

    m_asmDGMgmtRadio = new LWCheckbox(rbundle.getString("ASM_DG_CONFIG_OPERATION"), m_operationsGroup, false);
    // Only this last row has weighty 1.0, so spare vertical space falls below it and the list
    // stays at the top.
    Layout.AddComponent(m_asmDGMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, 
                         new Insets(10, 20, 0, 0));
    m_asmDGMgmtRadio.addItemListener(this);
  }

/**
 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
 */
public void itemStateChanged(final ItemEvent e)
{
   final Object source = e.getSource();
   
   // Selection and deselection events are handled the same way; setOperation tells them apart by
   // reading the checkbox state.
   setOperation(source);
 }

  /**
   * For the source checkbox, a selected state enables its page set, and a cleared state disables
   * it. Create, configure, delete, service and ASM choices also set the Host mode; template and
   * instance management change pages only. An unrecognised source skips straight to the common
   * reset below.
   */
  private void setOperation(final Object source) {
    if (source == m_createRadio)
    {
        if (m_createRadio.getState()) 
        {
          getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
          getWizard().enableDisablePages(DBCAWizard.CREATE_OPS_PAGES, DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
          // create mode
          getHost().setModes(Host.CREATION_MODE); 

        }
        else
        {
          // Deselecting create only disables the create pages; the clone datafile pages and the
          // Host mode are left unchanged.
          Trace.out("Disabling Create OPS Pages in itemStateChanged function");
          getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
        }
      }
      else if (source == m_configureRadio)
      {
        if (m_configureRadio.getState()) 
        {
          // modify mode
          getHost().setModes(Host.CONFIG_DATABASE_MODE); 
          getWizard().enablePages(DBCAWizard.CONFIG_PAGES);
        }
        else
        {
          getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
        }
      }
      else if (source == m_deleteRadio)
      {
        if (m_deleteRadio.getState()) 
        {
          Trace.out("Before enabling DELETE_OPS_PAGES");
          // delete mode
          getHost().setModes(Host.DELETE_DATABASE_MODE);
          getWizard().enablePages(DBCAWizard.DELETE_OPS_PAGES);
        }
        else
        {
          getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
        }
      }
      else if (source == m_templateMgmtRadio)
      {
        if (m_templateMgmtRadio.getState()) 
        {
          getWizard().enablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
        }
        else
        {
          getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
        }
      }
      else if (source == m_instanceMgmtRadio)
      {
        if (m_instanceMgmtRadio.getState()) 
        {
          getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);         

        }
        else
        {
          // disable instance management Pages
          getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
        }
      }
      else if (source == m_serviceMgmtRadio)
      {
       if (m_serviceMgmtRadio.getState()) 
          {
            getWizard().enablePages(DBCAWizard.HA_SERVICES_CONFIG_PAGES);
            // service management mode
            getHost().setModes(Host.SERVICES_CONFIG_MODE);
          }
          else
          { 
            getWizard().disablePages(DBCAWizard.HA_SERVICES_CONFIG_PAGES);
          }
      }
      else if (source == m_asmDGMgmtRadio)
      {
         if (m_asmDGMgmtRadio.getState())
         {
             // ASM disk group configuration mode
             getHost().setModes(Host.ASM_DG_CONFIG_MODE);
             getWizard().enablePages (DBCAWizard.OSM_PAGES_OPS);
         }
         else
         {
             getWizard().disablePages (DBCAWizard.OSM_PAGES_OPS);
         }
      }

      final WizardExt wizard = getWizard();
      
      final int pageCount = wizard.getPageCount();

      // Pages after the current one are marked for re-initialization because their content may
      // depend on the new operation; the current page and earlier ones are untouched. Example:
      // current index 0 with 10 pages marks indices 1 through 9.
      for ( int i = (wizard.getCurrentPageIndex() + 1); i < pageCount; ++i )
      {
         final WizardPageExt page = (WizardPageExt) wizard.getPageAt( i );
         
         page.setInitNeeded();
      }
    
      final Host host = getHost();

      // Skipped when the command line asks for a custom create, so its preset attributes and
      // template survive a change of operation.
      if ( !host.getCommandLineArguments().isCustomCreate() )
      {
         /**
          * Reset the Data Space registration and the loaded template.
          */
         host.setDSRegistered(false);         
         // Both registration flags are cleared; then common attributes are re-initialized and the
         // loaded template is dropped, so later pages start from defaults.
         host.setDSRegistration(false);         
         host.getCommonAttributes().initialize();
         host.getTemplateManager().clearLoadedTemplate();
      }
    }
 
  /**
   * Turns the database-dependent choices on or off to match the current count, whereas the check
   * in initializePage can only turn them off. Template management and ASM choices are never
   * changed here.
   */
  public void reinitialize() 
    {
      int numDB = 0;
      
      Host host = getHost();
      try {
        final String[] dbNames = host.getClusterUtils().getDatabases(
            host.getCommonAttributes().getOracleHome());
        numDB = dbNames.length;
      } catch (ClusterException e) {
        numDB = 0;
      }
      
      // Disable the operations that need an existing database.
      if (numDB == 0) {
        m_configureRadio.setEnabled(false);
        m_deleteRadio.setEnabled(false);
        m_instanceMgmtRadio.setEnabled(false);
        m_serviceMgmtRadio.setEnabled(false);
      } else {
        m_configureRadio.setEnabled(true);
        m_deleteRadio.setEnabled(true);
        m_instanceMgmtRadio.setEnabled(true);
        m_serviceMgmtRadio.setEnabled(true);
      }
      
           
      // With no templates, create is disabled and a warning is shown with the default template
      // location substituted as argument {0} of the NO_TEMPLATES_WARNING pattern.
      if ( host.getTemplateManager().getTemplates().size() == 0 )
       {
          m_createRadio.setEnabled(false);
          ResourceBundle rbundle = UIResource.getUIResource().getResource();
          String[] args = new String[1];
          args[0] = getHost().getTemplateManager().getDefaultTemplateLocation();
          getHost().getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("NO_TEMPLATES_WARNING"), args), 0);
       } else {
               m_createRadio.setEnabled(true);
       }
    }

/**
 * Runs after the base activation. If the selected choice is now disabled, the first enabled one of
 * create, configure and delete is selected, with template management as the fallback.
 */
public void onSetActive()
 {
   super.onSetActive();

   LWCheckbox prevChk = m_operationsGroup.getSelectedCheckbox();
   if ( !prevChk.isEnabled() )
   {
     // If 'Create a Database' chkbox is enabled, then select it by default
     if ( m_createRadio.isEnabled())
     {
       m_createRadio.setState(true);
       // setOperation is called twice: first for the old checkbox, now cleared by the group, so
       // its pages are disabled. It is then called for the new choice so its pages and mode are
       // applied.
       setOperation( prevChk );
       setOperation( m_createRadio );
     }
     // Else if 'Configure Database' chkbox is enabled, then select it by default
     else if ( m_configureRadio.isEnabled())
     {
       m_configureRadio.setState(true);
       setOperation( prevChk );
       setOperation( m_configureRadio );
     }
    // Else if 'Delete Database' chkbox is enabled, then select it by default
    else if ( m_deleteRadio.isEnabled())
     {
       m_deleteRadio.setState(true);
       setOperation( prevChk );
       setOperation( m_deleteRadio );
     }
    // Otherwise select 'Manage Templates' by default
    else
      {
      m_templateMgmtRadio.setState(true);
      setOperation( prevChk );
      setOperation( m_templateMgmtRadio );
     }
   }
}

}
