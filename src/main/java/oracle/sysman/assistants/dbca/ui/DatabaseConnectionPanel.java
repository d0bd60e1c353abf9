/*
 * Builds a wizard panel where the user chooses dedicated or shared (MTS) server connections and,
 * for shared, a server count, keeping the host's init-parameter attributes in step with each
 * choice. The constructor lays out two checkboxes, a spinner and a configuration button, and
 * registers the panel as listener on each of them. initialize() then reads whether MTS is already
 * configured and selects the matching checkbox. Selecting a checkbox switches MTS on or off in
 * InitParamAttributes and enables or disables the spinner and button. An MtsAttributes object
 * holds the shared-server settings that the spinner, the lazily built dialog and saveAttributes()
 * all share: spinner edits write the count into it at once, and saveAttributes() commits the whole
 * set only when shared connections are selected.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;

/**
 * DatabaseConnectionPanel is a class for panel to allow for configuring a database for MTS
 *
 */
public class DatabaseConnectionPanel
  extends EwtComponent
  implements ActionListener, ItemListener, SpinButtonListener, TextListener
{

  //~ Instance variables 

  private LWCheckbox              m_dedicatedConnChkBox;
  private LWCheckbox              m_sharedConnChkBox;
  private LWLabel 				  m_SharedServerLabel;
  /**
   * Holds the shared server count, bounded 1 to 65536 by its constructor, and is disabled while
   * dedicated connections are selected.
   */
  private SpinnerEditBox          m_SharedServerSpinEdit;
  private LWButton                m_mtsConfigButton;
  /**
   * Built on the first button press and reset to null whenever a new MtsAttributes is created, so
   * the next press builds a dialog bound to the new object.
   */
  private MtsConfigurationDialog  m_mtsConfigDialog;
  /**
   * Null after initialize() finds MTS unconfigured; created when MTS is found configured or shared
   * connections are chosen.
   */
  private MtsAttributes           m_mtsAttributes; // MTS attributes in case non default mts values are set

  // Constant identifying default MTS servers
  private static final int 		   DEFAULT_SHARED_SERVER = 1;
  
  /**
   * Supplies the init-parameter and database-option attributes and is passed on to MtsAttributes
   * and the configuration dialog.
   */
  private Host m_host;
  
  //~ Constructors

  /**
   * DatabaseConnectionPanel
   *
   */
  public DatabaseConnectionPanel (Host host)
  {
    m_host = host;
    ResourceBundle rbundle = UIResource.getUIResource()
                                       .getResource();

        // Panel settings.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

        // Page description
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), rbundle.getString("DB_CONN_DESC"));
    // Weight 1.0 on x lets the page description stretch across the full width, while the rows
    // below keep their natural size.
    Layout.AddComponent(pageDesc, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                        new Insets(10, 10, 0,
                                   0));

    // The shared LWCheckboxGroup makes the two boxes behave as radio buttons; both start
    // unselected and initialize() decides which one is set.
    LWCheckboxGroup dbConnChkGrBox = new LWCheckboxGroup();
    m_dedicatedConnChkBox = new LWCheckbox(rbundle.getString("DEDICATED_CONN_RADIO"), dbConnChkGrBox, false);
    m_dedicatedConnChkBox.addItemListener(this);
    Layout.AddComponent(m_dedicatedConnChkBox, this, gbl, gbc,
                        GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                        -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));

    ConstrainedMultiLineLabel dedicatedConnDesc = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), 
        rbundle.getString("DEDICATED_CONN_DESC"));
    Layout.AddComponent(dedicatedConnDesc, this, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                        new Insets(0, 20, 0, 0));
    
    m_sharedConnChkBox = new LWCheckbox(rbundle.getString("SHARED_CONN_RADIO"), dbConnChkGrBox, false);
    m_sharedConnChkBox.addItemListener(this);
    Layout.AddComponent(m_sharedConnChkBox, this, gbl, gbc,
                        GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                        -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));
    
    ConstrainedMultiLineLabel sharedConnDesc = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), 
        rbundle.getString("SHARED_CONN_DESC"));
    Layout.AddComponent(sharedConnDesc, this, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                        new Insets(0, 20, 0, 0));
    
    ConstrainedMultiLineLabel sharedServerDesc = new ConstrainedMultiLineLabel(
    	        WordWrapper.getTextWrapper(), 
    	        rbundle.getString("SHARED_SERVER_DESC"));
    Layout.AddComponent(sharedServerDesc, this, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                        new Insets(10, 20, 0, 0));

    m_SharedServerLabel = new LWLabel(rbundle.getString("SHARED_SERVER_LABEL"));
    Layout.AddComponent(m_SharedServerLabel, this, gbl, gbc,
           GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
           1, 1, 0.0, 0.0,
           new Insets(0, 20, 0, 0));    
    
    // The bounds 1 and 65536 given here are the spinner's range.
    m_SharedServerSpinEdit = new SpinnerEditBox (1, 65536);
    m_SharedServerLabel.setLabelFor (m_SharedServerSpinEdit.getEditBox ());
    m_SharedServerSpinEdit.getEditBox().setSigned(false);
    // Both typing and spinning report back to this panel, and each path writes the count into
    // m_mtsAttributes immediately.
    m_SharedServerSpinEdit.addTextListener (this);
    m_SharedServerSpinEdit.getSpinButton().addSpinButtonListener(this);    
    Layout.AddComponent(m_SharedServerSpinEdit, this, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1,
                        -1,
                        GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                        new Insets(5, 10, 0, 60));
    
    m_mtsConfigButton = new LWButton(rbundle.getString("CONF_MTS_PARAMETERS"));
    m_mtsConfigButton.setLeftmost(true);
    m_mtsConfigButton.setRightmost(true);
    m_mtsConfigButton.addActionListener(this);
    // The button is the only component with vertical weight, so it absorbs the spare height and
    // keeps the rows above packed at the top.
    Layout.AddComponent(m_mtsConfigButton, this, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHEAST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                        new Insets(10, 10, 0, 10));   
    
  }  
  
  /**
   * initialize
   *
   */
  public void initialize()
  {
    // Reads the current MTS setting from the host and rebuilds the panel state from it; the
    // earlier status is stored before anything is changed.
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    boolean b_isMTSConfigured = initAttr.isMTSConfigured();
    // Save old MTS status
    initAttr.setOldMTSStatus(b_isMTSConfigured);
    if(b_isMTSConfigured) {
      m_sharedConnChkBox.setState(true);
      m_SharedServerSpinEdit.setEnabled(true);      
      m_mtsConfigButton.setEnabled (true);
      
      // The XDB protocol adjustment is turned off before MTS is turned on, the reverse of what the
      // dedicated branch of itemStateChanged does.
      if ( m_host.getDBOptionAttributes().isOptionSelected(StepID.XDB_PROTOCOLS) ) {
    	  initAttr.configureMTSForXDB(false);
      }
      // configure for mts
      initAttr.configureMTS(true);
      // A fresh MtsAttributes takes its values from the host, and the spinner is then set from its
      // m_servers.
      m_mtsAttributes = new MtsAttributes (m_host);
      // Dropping the old dialog forces actionPerformed to build a new one bound to the attributes
      // object just created.
      m_mtsConfigDialog = null;
      m_SharedServerSpinEdit.setCurrent(m_mtsAttributes.m_servers);
      m_mtsAttributes.m_inclServers = m_sharedConnChkBox.getState();      
    }
    else {
      m_dedicatedConnChkBox.setState(true);
      m_mtsConfigButton.setEnabled(false);
      m_SharedServerSpinEdit.setEnabled(false);
      // Clearing the text leaves the spinner empty, which makes a later choice of shared
      // connections fall back to DEFAULT_SHARED_SERVER.
      if(m_mtsAttributes != null) {
        m_SharedServerSpinEdit.getEditBox().setText("");
        m_mtsAttributes = null;
      }
    }
  }

  /**
   * actionPerformed
   *
   * @param event 
   */
  public void actionPerformed (ActionEvent event)
  {
    if (event.getSource () == m_mtsConfigButton)
    {
      // The dialog is made once per attributes object and then only refreshed, so it keeps the
      // attributes object and spinner passed at its creation.
      if (m_mtsConfigDialog == null)
      {
        m_mtsConfigDialog = new MtsConfigurationDialog (m_host, m_mtsAttributes, m_SharedServerSpinEdit);
      }
      else
      {
        m_mtsConfigDialog.refresh ();
      }
      m_mtsConfigDialog.show ();
    }      
  }

  /**
   * itemStateChanged
   *
   * @param event param ItemEvent
   */
  public void itemStateChanged (ItemEvent event)
  {
    // Each branch acts only when its box is now selected, so the deselection event from the other
    // box in the group changes nothing.
    if (event.getSource () == m_dedicatedConnChkBox)
    {
      if(m_dedicatedConnChkBox.getState()) {
        InitParamAttributes initAttr = m_host.getInitParamAttributes();
        initAttr.configureMTS(false);
        
        m_SharedServerSpinEdit.setEnabled(false);
        // m_servers takes the value read back from the spinner after it is set to 0, not the
        // literal itself.
        m_SharedServerSpinEdit.setCurrent(0);
        m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
        m_mtsAttributes.m_inclServers = m_sharedConnChkBox.getState();        
        m_mtsConfigButton.setEnabled(false);
        // XDB protocols are reconfigured only after MTS has been switched off.
        if ( m_host.getDBOptionAttributes().isOptionSelected(StepID.XDB_PROTOCOLS) ) {
      	  initAttr.configureMTSForXDB(true);
        }
      }
    }
    else if(event.getSource() == m_sharedConnChkBox ) {
      if(m_sharedConnChkBox.getState()) {
        Host host = m_host;
        InitParamAttributes initAttr = m_host.getInitParamAttributes();
        if ( m_host.getDBOptionAttributes().isOptionSelected(StepID.XDB_PROTOCOLS) ) {
        	  initAttr.configureMTSForXDB(false);
        }        
        initAttr.configureMTS(true);
        
        // An existing attributes object and its dialog are kept, so settings held there survive a
        // switch to dedicated and back.
        if(m_mtsAttributes == null) {
          m_mtsAttributes = new MtsAttributes(m_host);
          m_mtsConfigDialog = null;
        }      
        m_mtsConfigButton.setEnabled(true);
        m_SharedServerSpinEdit.setEnabled( true );
        // Example: after initialize() found no MTS the text is empty, so choosing shared shows 1
        // and stores 1 in m_servers; a non-empty text is left as it stands.
        if (    m_SharedServerSpinEdit.getEditBox().getText() == null 
        		|| m_SharedServerSpinEdit.getEditBox().getText().trim().equals("") ) {
          	m_SharedServerSpinEdit.setCurrent( DEFAULT_SHARED_SERVER );
    		m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
            m_mtsAttributes.m_inclServers = m_sharedConnChkBox.getState();        
            
    	}
      }
    }
  }

  /**
   * spinButtonSpinning
   *
   * @param event param 
   */
  public void spinButtonSpinning (SpinButtonEvent event)
  {
    if (event.getSource () == m_SharedServerSpinEdit.getSpinButton ())
    {
      // Each spin step stores the new count and saves the shared-server parameter at once,
      // separately from saveAttributes().
      m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
      m_mtsAttributes.saveSharedServerParam();
    }
  }


  /**
   * textValueChanged
   *
   * @param e param TextEvent
   */
  public void textValueChanged (TextEvent e)
  {
    if (e.getSource () == m_SharedServerSpinEdit.getEditBox ())
    {
      // Typed text follows the same path as spinning: the parsed current value is stored and the
      // shared-server parameter saved immediately.
      m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
      m_mtsAttributes.saveSharedServerParam();
    }    
  }


  /**
   * saveAttributes
   *
   * @return always true
   */
  public boolean saveAttributes ()
  {
    // In dedicated mode nothing is written here, since itemStateChanged already switched MTS off
    // in the init parameters.
    if(m_sharedConnChkBox.getState() && m_mtsAttributes != null) {
      m_mtsAttributes.save();
    }
    // Returns true on every path.
    return true;
  }
}
