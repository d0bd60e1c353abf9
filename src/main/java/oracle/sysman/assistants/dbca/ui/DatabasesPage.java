package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/** Existing Databases page of DBCA
 */

public class DatabasesPage extends DBCAWizardPageExt
  implements FocusListener
     , ItemListener
     , WaitDialogProcess
{

  /**
   * Loaded once per page instance through this class, so the path is resolved relative to this
   * class's package.
   */
  private final Image     IMAGE = ImageUtils.getImageResource(getClass(), "images/database_selection.gif");
  private LWTextField          m_userName;
  private LWPasswordField      m_password;
  private LWList           m_databaseChoice;
  private ConstrainedMultiLineLabel    m_pageDesc;
  private String          m_selectedInst;
  private ResourceBundle     m_rbundle;
  private LWLabel            userNameLabel;
  private LWLabel            passwordDescLabel;
  /**
   * Written by doProcessing on the wait dialog's worker and read by doNext after waitForProcessing
   * returns; only meaningful after a detection run.
   */
  private boolean          m_returnCode;

  // Constructor
  public DatabasesPage() 
  {
  
      super();

      // setup image and label for this page
      setImage(IMAGE);
      m_rbundle = UIResource.getUIResource().getResource();
      setLabel( m_rbundle.getString("DATABASES_PAGE_TITLE") );
  }//End of constructor


  protected void onCreatePage()
  {
    EwtComponent  contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout   gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

                     
    // the page description
    Host host = getHost();
    // Mode bit 8192 picks the delete wording; the same test is repeated in onDatabaseChanged and
    // doNext, so all three must stay in step.
    if ( host.isModeSet(Host.DELETE_DATABASE_MODE) ) 
    {
        m_pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), m_rbundle.getString("DELETE_DATABASE_DESC_STRING") );

    } 
    else 
    { 
        m_pageDesc =  new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), m_rbundle.getString("CONFIGURE_DESC_STRING") );
    }


    Layout.AddComponent(m_pageDesc, contentPanel, gbl, gbc, 
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                        0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0) );

    // available database labels
    ConstrainedMultiLineLabel label1 = new ConstrainedMultiLineLabel( m_rbundle.getString("AVAILABLE_INSTANCES") );
    Layout.AddComponent(label1, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
                        1, 1, 0, 0, new Insets(10,0,0,0) );

    // available database choice button
    m_databaseChoice = new LWList();
    m_databaseChoice.addItemListener( this );
    Layout.AddComponent(m_databaseChoice, contentPanel, gbl, gbc, 
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
                        0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0) );

    // user name label and field 
    userNameLabel =  new LWLabel( m_rbundle.getString("SOURCE_DB_USER")  ); 

    Layout.AddComponent(userNameLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                        1, 1, 0, 0, new Insets(10,0,0,0) );

    m_userName = new LWTextField();
    userNameLabel.setLabelFor(m_userName); 
    m_userName.addFocusListener( this );
    Layout.AddComponent(m_userName, contentPanel, gbl, gbc, 
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
                        0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0) );


    // password label and field
    passwordDescLabel = new LWLabel( m_rbundle.getString("SOURCE_DB_PASSWORD") ) ;

    Layout.AddComponent( passwordDescLabel, contentPanel, gbl, gbc, 
                        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                        1, 1, 0, 0, new Insets(10,0,0,0) );
    m_password = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_password); 

    m_password.addFocusListener( this );
    Layout.AddComponent(m_password, contentPanel, gbl, gbc, 
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
                        0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0) );

    // fillup the rest of the page
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 
                        GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 
                        0, 1, 1.0, 1.0, new Insets(0,0,0,0) );
  }//End of onCreatePage method



  // setup content before page is shown
  protected void initializePage() 
  {

    Host host = getHost();
    String[] sids;

    OsUtils  util = OsUtilsBase.getOsUtils();

    if( host.isOPS() )
    {
          Trace.out("DatabasesPage->initializePage: in OPS mode"); 
          try
          {
            // A ClusterException is treated as "no databases", which leaves the list empty and
            // skips the initial selection below.
            sids = host.getClusterUtils().getDatabases(host.getCommonAttributes().getOracleHome());
          }
          catch(ClusterException clue)
          {
            sids = new String[0];
          } 
    }//End if
    else sids = util.enumerateSIDs(getHost().getCommonAttributes().getOracleHome());

    // clear and initialize available database list
    m_databaseChoice.removeAll();
    // Null entries are skipped, so list positions need not match indexes in sids.
    for ( int i=0; i<sids.length ; i++)    
      if( sids[i] != null )     
        m_databaseChoice.addItem( sids[i] );  
 
    // let's make sure something is selected
    if( sids.length > 0 )
    {
      // Selecting by hand matters because the selection routine is also what shows or hides the
      // credential fields; without the call the fields would keep the state left by the previous
      // database.
      m_databaseChoice.select( 0 );
      onDatabaseChanged();    
    }//End if    
     
    // clear all password info - begin clean
    getHost().getCommonAttributes().clearAllPasswords();
    // Emptying the remembered instance makes the next doNext always rerun detection, even if the
    // same database is chosen again.
    m_selectedInst = ""; 
  }//End of initializePage method


  protected void  onSetActive() {
    super.onSetActive();

    // set help topic for this page
    Host host = getHost();
    // Mode bit 256 gets the configure help topic; every other mode, not only delete, falls through
    // to the delete topic.
    if (host.isModeSet(Host.CONFIG_DATABASE_MODE)) {
      setHelpTopic("databases");
    } 
    else {
      setHelpTopic("delete_database");
    }
  }


  // focus listener - focus is gained - do nothing
  public void focusGained(FocusEvent event) 
  {
  }


  // focus listener - focus is lost 
  public void focusLost(FocusEvent event) 
  {
    // Credentials are pushed to the host only when a field loses focus, so text typed without
    // leaving the field is not stored until focus moves.
    if (event.getComponent() == m_userName ) 
      onUserNameChanged( m_userName.getText() );

    if (event.getComponent() == m_password) 
      onPasswordChanged( m_password.getText() );
  }//End of focusLost method


  private void  onPasswordChanged(String password) 
  {
  
      // Any credential change empties m_selectedInst so the next doNext reruns option detection
      // with the new login.
      getHost().setCredPw(password);

      //reset selected database so next time we'll redetect
      m_selectedInst = "";      
  }//End of onPasswordChanged method


  private void  onUserNameChanged(String userName) 
  {

      getHost().setCredUser(userName);

      //reset selected database
      m_selectedInst = "";
  }//End of onUsernameChanged method


  public void itemStateChanged(ItemEvent event) 
  {
    if (event.getSource() == m_databaseChoice) 
    {
      onDatabaseChanged();
    }
  }//End of itemStateChanges method


  private void onDatabaseChanged() 
  {
    Host  host = getHost();

    // The list item is mapped through the host to a SID before the DBA group check, so the shown
    // name may differ from the SID used.
    String databaseSid = host.getDatabaseSid( m_databaseChoice.getSelectedItem() );
    Trace.out("onDatabaseChanged:databaseSid="+databaseSid);
    // Users in the DBA group for this SID need no database login, so the user and password fields
    // are hidden and the text without password wording is shown.
    if ( host.isUserInOraDBAGroup(databaseSid)) 
    {
        // if DBA, DB user and password fields are not needed, hide them
        userNameLabel.setVisible(false);
        m_userName.setVisible(false);
        passwordDescLabel.setVisible(false);     
        m_password.setVisible(false);

        if ( host.isModeSet(Host.DELETE_DATABASE_MODE))       
            m_pageDesc.setText(m_rbundle.getString("DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD"));   
        else   
            m_pageDesc.setText(m_rbundle.getString("CONFIGURE_DESC_STRING_WITHOUT_PSWD"));         
    }
    else 
    {
        // else make DB user and password field visible and require it 
        userNameLabel.setVisible(true);
        m_userName.setVisible(true);          
        passwordDescLabel.setVisible(true);
        m_password.setVisible(true);    

        if ( host.isModeSet(Host.DELETE_DATABASE_MODE))
            m_pageDesc.setText(m_rbundle.getString("DELETE_DATABASE_DESC_STRING"));  
        else {
            // also clear any stored passwords
            m_pageDesc.setText(m_rbundle.getString("CONFIGURE_DESC_STRING"));
            // Only in configure mode are stored passwords cleared when a login is required; delete
            // mode keeps them.
            host.getCommonAttributes().clearAllPasswords();
        }
    }

    // The description is repainted at once and the area revalidated, because hiding or showing
    // fields changes the layout.
    m_pageDesc.paintImmediate();
    getInteractiveArea().validate();
  }


  /** doNext is overrided to detect database options and also to set the pages accordingly based on settings of 
   *  db in configuration page.
   */ 
  public boolean doNext() 
  {
    boolean rc = true;
    Host       host = getHost();

    // Detection runs only when the selection differs from the last one detected. m_selectedInst is
    // emptied by credential changes and failed runs, which forces a rerun.
    if (!m_selectedInst.equals( m_databaseChoice.getSelectedItem() )) 
    {
      //disable following pages if the database is changed
      WizardExt wizard    = getWizard();
      int       pageCount = wizard.getPageCount();
      // Later pages are marked to be set up again because their contents depend on the database
      // that was detected.
      for ( int i=wizard.getCurrentPageIndex()+1;  i<pageCount ; i++)     
        ( (WizardPageExt)wizard.getPageAt(i) ).setInitNeeded();
      
      DBOptionStep[] allOptions = (DBOptionStep[]) host.getStepManager().getAllOptions();
      CommonAttributes comnAtr = host.getCommonAttributes();
      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
      // Option state is reset before detection so results from a previous database do not carry
      // over.
      dbOptionAtr.initOptions((DatabaseOption[]) allOptions);

      //disable EM pages
      comnAtr.setEMConfigSelected(false);  

      WaitDialog wdlg = new WaitDialog(((UIHost) getHost()).getTopLevelFrame(), m_rbundle.getString("DETECT_WAIT_TITLE"), m_rbundle.getString("DETECT_OPTION"), this);
      // Blocks until doProcessing finishes, so m_returnCode is set before it is read.
      wdlg.waitForProcessing();
      if( !m_returnCode )
      {
        // A failed detection clears the remembered instance and keeps the wizard on this page, so
        // the next Next tries again.
        m_selectedInst = "";
        return false;  
      }//End if
      
      m_selectedInst = m_databaseChoice.getSelectedItem() ;
      
      // Sets a static shared by all users of CommonAttributes, not only this host.
      CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
      comnAtr.setPassword( host.getCredUser(), host.getCredPw());            
      
      // set EM & EMAGENT pages
      if( !comnAtr.isOldEMConfigured() &&
          ( !OsUtilsBase.enumerateAgents().isEmpty() ||
            getHost().getStepManager().getOption(StepID.EM_REPOSITORY).feasible(getHost().getOracleHome())
          )  && !host.isModeSet(Host.DELETE_DATABASE_MODE)
        ) { 
        getWizard().enablePages(DBCAWizard.EM_PAGES);
        getWizard().enablePages(DBCAWizard.CFG_CRED_PAGES);
      }//End if
      else
      {
        getWizard().disablePages(DBCAWizard.EM_PAGES);
        getWizard().disablePages(DBCAWizard.CFG_CRED_PAGES);
      } //End else
    }

    // The directory-registration check runs on every Next in delete mode, even when the database
    // did not change.
    if ( host.isModeSet( Host.DELETE_DATABASE_MODE )) 
    {
      // set the network cfg pages enable/disable    
      if( host.isDirServiceInstalled() && 
          host.getNetworkUtil().isDBRegistered(host.getCommonAttributes().getDBName()))
      {
        Trace.out("Database is registered in OID");
        host.setDSRegistered(true); 
        host.setConfigureOLSOID( false);

      }//end if
      else
      {
        Trace.out("Database is not registered in OID or dir service not configured, disabling dir service pages");
        getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);  
        host.setDSRegistered(false);
        host.setConfigureOLSOID( true);
      } //End if

      host.setContextOperation(1);
    }

    // set each step along progress as look forward
    int pageCnt = getWizard().getPageCount();
    // Repeats the loop above without the change check, so later pages are always set up again when
    // leaving this page.
    for (int i=getWizard().getCurrentPageIndex()+1; i < pageCnt; i++) 
      ( (WizardPageExt)getWizard().getPageAt(i) ).setInitNeeded();  

      
    return true;
  }//End of doNext method


  /** This method is called when we do detection of options in a separate thread.
   */ 
  public void  doProcessing() 
  {
    try 
    {
      // Runs off the event thread, so errors are reported through invokeLater rather than shown
      // directly.
      m_returnCode = getHost().detectOption() ;  
    } 
    catch (Exception e)  
    {
      SwingUtilities.invokeLater(
             new WaitDialogAlertHelper( getHost().getMessageHandler(), e.getMessage(), 2));
      m_returnCode = false;
    }//End catch
  }//End of doProcessing method 


}//End of class DatabasesPage
