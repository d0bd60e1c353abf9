/*
 * Asks the user whether to restart the database and, when no server parameter file is in use,
 * which init parameter file to start it with. The constructor reads the SPFILE flag and the
 * current init file name, then builds the layout, and the must-bounce flag decides between Yes/No
 * buttons and a single OK button. actionPerformed handles every button: No marks the dialog
 * cancelled, OK checks that the typed file exists before saving it to the init parameter
 * attributes, and Browse fills the text field from a native file chooser. Callers read isCancelled
 * after the modal dialog closes.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 *  Present a dialog to obtain the name for a file 
*/

public class  FileLocatorDialog
    extends BufferedDialogExt
    implements ActionListener
                ,FocusListener
{
  private UIHost         m_host;
  private PushButton          m_browseButton;
  private PushButton          m_okButton;
  private PushButton          m_cancelButton;
  private LWTextField        m_fileNameField;
  private String         m_fileName;
  private ResourceBundle     m_rbundle;
  private String         m_defaultDir;
  /**
   * Set only by the No button, so it stays false whenever the dialog is dismissed with OK or runs
   * in must-bounce mode, where no cancel button exists.
   */
  private boolean         m_bCancelled;
  /**
   * Chooses between the two layouts: true omits the file name field and Browse button, so every
   * use of m_fileNameField is guarded by this flag.
   */
  private boolean         m_bSpfile;
  private boolean         m_bMustBounce;

  
  /** Constructor
   */ 
  public FileLocatorDialog(UIHost host, boolean mustBounce) 
  {
    // The second argument makes the dialog modal on the host's top-level frame, so the caller
    // blocks until it is disposed.
    super(host.getTopLevelFrame(), true);
    m_bMustBounce = mustBounce;
    m_rbundle = UIResource.getUIResource().getResource();
    m_host = host;
    m_bSpfile = host.getInitParamAttributes().useSPFile();
    if (!m_bSpfile)
    {
      m_fileName = host.getInitParamAttributes().getInitFile();
      // If variable substitution throws, the exception is discarded and the unsubstituted init
      // file name is shown instead.
      try
      {
        m_fileName = host.getCommonAttributes().replaceVariables(m_fileName);
      }
      catch (Exception e)
      {
      }
    }
    setTitle( m_rbundle.getString( "RESTART_TITLE"));
    // The buttons must exist before the escape listener and mnemonic processing below, because
    // both work on the built components.
    createPage();

    pack();

    addEscapeListener(this, m_okButton);

    MnemonicUtils.processMnemonic(this);

  }//End of constructor

  protected void addEscapeListener(BufferedDialog dialog, PushButton okButton)
  {
    if(dialog != null && okButton != null )
    { 
      // Escape presses the OK button rather than cancelling, so it never sets the cancelled flag.
      dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, okButton));
    }
  }//End of addEscapeListener method
  
  public void setVisible(boolean isVisible) 
  {
    // A call with false does nothing here, so the dialog is hidden only when it is disposed.
    if( isVisible )
    {
      if ( m_bSpfile)
      {
        // The SPFILE layout has only text and buttons, so it gets this fixed size; the file layout
        // keeps the size that pack gave it.
        setSize( 300, 200);
      }
      WindowUtils.centerWindow( this);
      super.setVisible( isVisible );
    }//End if
  }//End of setVisible
  
  private void createPage() 
  {
    setLayout(new BorderLayout());

    EwtComponent contentPanel = new EwtComponent();
    GridBagLayout   gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    String desc = null;
    contentPanel.setLayout(gbl);

    if ( m_bSpfile)
      desc = m_rbundle.getString("SPFILE_LOCATOR_DESC");
    else
      desc = m_rbundle.getString("FILE_LOCATOR_DESC");
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), desc);
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
      0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10) );
    // The field, with a gridwidth of -1, is followed by the Browse button on the same row, and the
    // button's width of 0 closes that row.
    if ( !m_bSpfile)
    {
      LWLabel fileNameLabel = new LWLabel(m_rbundle.getString("INIT_FILE_NAME_LABEL"));
      Layout.AddComponent(fileNameLabel, contentPanel, gbl, gbc, 
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
        1, 1, 0.0, 0.0, new Insets(10,10,0,10) );
  
      m_fileNameField = new LWTextField( 40);
      fileNameLabel.setLabelFor(m_fileNameField); 
      OsUtilsBase.getOsUtils();
      m_fileNameField.setText( m_fileName);
  
      m_fileNameField.addFocusListener(this);
  
      Layout.AddComponent(m_fileNameField, contentPanel, gbl, gbc, 
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
        -1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0) );
  
      // browse  button
      m_browseButton = new PushButton(m_rbundle.getString("BROWSE_BTN"));
      m_browseButton.addActionListener(this);
      Layout.AddComponent(m_browseButton, contentPanel, gbl, gbc, 
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
        0, 1, 0.0, 0.0, new Insets(10, 10, 0, 10) );
    }

    // The restart question is shown only when a restart is optional, and this matches the Yes/No
    // buttons created below.
    if ( !m_bMustBounce)  
    {
      desc = m_rbundle.getString("RESTART_QUERY");
      ConstrainedMultiLineLabel restartDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), desc);
      Layout.AddComponent(restartDesc, contentPanel, gbl, gbc, 
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
        0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10) );
 
    }
    add( "North", contentPanel);

    // panel
    EwtComponent buttonPanel = new EwtComponent();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

    // buttons
    ResourceBundle rbundle = UtilResource.getUtilResource().getLocalizedMessageBoxResource();

    // In must-bounce mode m_cancelButton stays null, so the cancel branch in actionPerformed can
    // never match.
    if ( !m_bMustBounce)
  { 
      m_okButton = new LWButton(rbundle.getString("yesLabel")); 
      m_okButton.setLeftmost(true);
      m_okButton.addActionListener(this);
      buttonPanel.add(m_okButton);

      m_cancelButton = new LWButton(rbundle.getString("noLabel")); 
      m_cancelButton.setRightmost(true);
      m_cancelButton.addActionListener(this);
      buttonPanel.add(m_cancelButton);
    }
    else
    {
      m_okButton = new LWButton(rbundle.getString("okLabel"));
      m_okButton.setLeftmost(true); 
      m_okButton.setRightmost(true); 
      m_okButton.addActionListener(this);
      buttonPanel.add(m_okButton);
    }

    add("South", buttonPanel);

  }//End of createPage


  public  void  actionPerformed(ActionEvent event) 
  {
    if (event.getSource() == m_cancelButton) 
    {
      m_bCancelled = true;
      setVisible(false);
      dispose();
    }
    else if (event.getSource() == m_okButton) 
    {
      if ( !m_bSpfile)
      {
        // Surrounding whitespace is trimmed first, so a path typed with stray spaces still passes
        // the existence check.
        m_fileName = m_fileNameField.getText().trim();
        File file = new File(m_fileName);
        // For a missing file, the message names the typed path and the method returns while the
        // dialog is still open, so the user can correct the path and press OK again.
        if (!file.exists())
        {
          String[] values = new String[1];
          values[0] = m_fileName;
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          m_host.getMessageHandler().showMessage(
            MessageFormat.format(msgBundle.getString("FILE_DOES_NOT_EXIST"), values));
          return;
        }
  
        InitParamAttributes initParam = m_host.getInitParamAttributes();
        m_host.getCommonAttributes();
        // Only a file that exists reaches this point, so the init parameter attributes never
        // receive a path that failed the check.
        initParam.setInitFile(m_fileName);
      }
      dispose();
    }//End else if
    else if(event.getSource() == m_browseButton)
    {
      Frame frame = new Frame();
      // LOAD mode opens the chooser for picking an existing file, and the new hidden Frame is its
      // owner, placed at the dialog's location.
      FileDialog saveSQLScriptDlg = new FileDialog(frame, "", FileDialog.LOAD);
      saveSQLScriptDlg.setDirectory( m_defaultDir);
      frame.setLocation( getLocation());
      saveSQLScriptDlg.setVisible(true);
      String filename = saveSQLScriptDlg.getFile();
      // getFile returns null when the chooser is cancelled, and the field is then left unchanged.
      if( filename != null )
      {
        // The directory from FileDialog normally ends with a separator, so plain concatenation
        // yields a full path, for example /u01/dbs/ plus initORCL.ora.
        m_fileName = saveSQLScriptDlg.getDirectory() + filename; 
        m_fileNameField.setText( m_fileName);
      }//End if

   }//End of else if for browse button click
  }//End of actionPerformed

  /** focus listener - focus is gained     */ 
  public void focusGained(FocusEvent event)   { }

  /** focus listener - focus is lost    */       
  public void focusLost(FocusEvent event)     { }

  public boolean isCancelled() 
  {
    // True only after the No button was pressed, and false for both Yes and OK.
    return m_bCancelled;
  }
}//End of class FileLocatorDialog
