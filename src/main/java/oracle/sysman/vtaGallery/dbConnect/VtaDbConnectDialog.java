/*
 * Presents a login dialog that collects a username, password, database service and connect-as
 * role, pre-filled either from one credential or from a list of available credentials whose
 * services fill a combo box. Button presses are not handled on the event thread: actionPerformed
 * hands each event and this dialog to a VtaDbConnectDialogExecutor on VTADbComponent's worker, and
 * _actionPerformed holds the OK/Cancel handling. On OK, the field text is copied into the m_
 * fields and parsed for combined "user/password@service" input, then the callback decides whether
 * the dialog closes. okButton_Clicked opens a session through the session factory, registers it
 * with the session manager and may store a preferred credential. Whether the service is a text
 * field or a combo box is fixed by m_availableCredentials at layout time, so it must be set before
 * _layoutDialog runs.
 */
package oracle.sysman.vtaGallery.dbConnect;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * Acts as its own listener for the OK/Cancel buttons, the service combo box and its first
 * window-open event.
 */
public class VtaDbConnectDialog
  extends BufferedDialog
  implements ActionListener, WindowListener, ItemListener
{
  /**
   * Decides on OK whether the dialog closes and is told on Cancel; the constructors taking no
   * callback install a DefaultCallback.
   */
  private VtaDbConnectDialogCallback m_callback = null;

  private BufferedFrame         m_frame;

  /**
   * Holds the session from the last successful connection; it is reset to null when privileges are
   * missing or the connection fails outright.
   */
  private VdbIDLSession         m_session;

  private VdbIDLSessionFactory  m_sqlEngine;

  /**
   * Null in the callback-based constructors, which is why _actionPerformed checks it before each
   * use.
   */
  private VtaDbSessionManager   m_dbSessManager;

  /**
   * Only the constructor taking a VdvUser sets this, and okButton_Clicked stores a preferred
   * credential only when it is non-null.
   */
  private VdvUser               m_user            = null;

  /**
   * These four values are snapshots taken by _updateDataFromUI and rewritten by ParseUserString;
   * they are empty until OK or Cancel is pressed.
   */
  private String                m_username        = "";

  private String                m_password        = "";

  private String                m_service         = "";

  private String                m_role            = "";

  /**
   * When non-null before _layoutDialog, the service row becomes a combo box of these services
   * instead of a text field, and selecting one fills the other fields.
   */
  private VxxTargetCredentials  m_availableCredentials[] = null;

  /**
   * Null means a new session is added on OK; a name means the session for that target is replaced.
   */
  private String                m_oldTargetName = null;

  private VtxGBPanel            basePanel;

  private VtxGBPanel            displayPanel;

  private LWTextField           m_usernameTF;

  private LWPasswordField       m_passwordTF;

  private LWTextField           m_serviceField;

  private ComboBox              m_serviceComboBox;

  private LWChoice              m_connectAsChoice;

  private PushButton            m_okButton;

  private PushButton            m_cancelButton;

  /**
   * Read by _layoutDialog to decide the checkbox's initial visibility, so showPCCheckbox can run
   * before or after layout.
   */
  private boolean               m_showPCCheckbox  = false;

  private LWCheckbox            m_addPCCheckBox   = null;

  /**
   * When set, the password is encrypted before connecting and the key is passed to session and
   * target lookups.
   */
  private VxxOEMKey             m_key;

  private ImageLoader           m_imgLoader       = null;

  private ImageBundle           vtkImgBundle      = null;

  /**
   * Minimum size enforced after pack() in doModalLogon, doLogon and the full callback constructor.
   */
  private final int             DIALOG_WIDTH      = 485;

  private final int             DIALOG_HEIGHT     = 300;
  /**
   * Default target type for a stored preferred credential; addPC overwrites it with the type of a
   * matching target, and the new value persists across calls.
   */
  private String m_serviceType = "oracle_sysman_database";
  /**
   * Serializes doModalLogon callers so only one sizes, centres and shows the dialog at a time.
   */
  private Object m_connectDialogLock = new Object();

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imgLoader,
    VdbIDLSessionFactory sqlEngine, VtaDbSessionManager dbSessManager)
  {
    // Non-modal; this form leaves m_availableCredentials null, so the layout uses a plain service
    // text field.
    super(frame, false);
    String title = MessageBundle.getMessageBundle("Vtk").getMessage("3021");
    this.vtkImgBundle = new ImageBundle(imgLoader, "Vtk");
    this.setTitle(title);
    this.m_frame = frame;
    this.m_sqlEngine = sqlEngine;
    this.m_dbSessManager = dbSessManager;
    this.m_imgLoader = imgLoader;
    this._layoutDialog();
    this.addWindowListener(this);
    this.m_callback = new DefaultCallback();
  }

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imgLoader,
    VdbIDLSessionFactory sqlEngine, VtaDbSessionManager dbSessManager, VxxTargetCredentials credentials)
  {
    // Because m_availableCredentials is still null here, the credential goes straight into the
    // text fields.
    this(frame, imgLoader, sqlEngine, dbSessManager);
    this._setDefaultCredential(credentials);
  }

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imgLoader,
    VtaDbConnectDialogCallback callback,
    VxxTargetCredentials availableCredentials[], VxxTargetCredentials credentials)
  {
    // m_availableCredentials is assigned before _layoutDialog so the layout builds the combo box
    // instead of the text field.
    super(frame, false);
    this.m_callback = callback;
    this.m_availableCredentials = availableCredentials;
    String title = MessageBundle.getMessageBundle("Vtk").getMessage("3021");
    this.setTitle(title);

    this.vtkImgBundle = new ImageBundle(imgLoader, "Vtk");
    this.m_frame = frame;
    this.m_imgLoader = imgLoader;
    // No session factory or session manager in this form; connecting is left to the callback.
    this.m_sqlEngine = null;
    this.m_dbSessManager = null;
    this._layoutDialog();
    this.addWindowListener(this);

    if ( this.m_availableCredentials != null )
    {
      for ( int i = 0; i < this.m_availableCredentials.length; i++ )
      {
        VxxTargetCredentials available = this.m_availableCredentials[i];
        // Adds the services in array order; duplicate service names become duplicate combo
        // entries.
        this.m_serviceComboBox.addItem(available.service);
      }

      // Fills username, password and role for whichever entry the combo box shows first, before
      // any default is chosen.
      this.onSelectionServiceComboBox();
    }

    // A default credential then overrides that by selecting its service in the combo box.
    this._setDefaultCredential(credentials);
  }

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imgLoader,
    VdbIDLSessionFactory sqlEngine, VtaDbSessionManager dbSessManager,
    VdvUser user, VxxOEMKey key, String service)
  {
    this(frame, imgLoader, sqlEngine, dbSessManager);
    this.m_user = user;
    this.m_key = key;
    this.showPCCheckbox();
    // Shows the preferred-credential checkbox already checked, so a successful login stores the
    // credential unless the user unticks it.
    this.setSavePC(true);

    if ( service !=null && !service.equals("") )
    {
      // A supplied service is shown read-only; allowModifyService can enable it again.
      this.m_serviceField.setText(service);
      this.m_serviceField.setEnabled(false);
    }
  }

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imgLoader,
      VtaDbConnectDialogCallback callback,
      VxxTargetCredentials availableCredentials[], VxxTargetCredentials credentials,
      boolean showPC , boolean savePC, String pcLabel)
    {
      // Unlike the other callback constructor this one is modal, and it also sizes and centres
      // itself, so it is ready to show.
      super(frame, true);
      this.m_callback = callback;
      this.m_availableCredentials = availableCredentials;
      String title = MessageBundle.getMessageBundle("Vtk").getMessage("3021");
      this.setTitle(title);

      this.vtkImgBundle = new ImageBundle(imgLoader, "Vtk");
      this.m_frame = frame;
      this.m_imgLoader = imgLoader;
      this.m_sqlEngine = null;
      this.m_dbSessManager = null;
      this._layoutDialog();
      this.addWindowListener(this);

      if ( this.m_availableCredentials != null )
      {
        for ( int i = 0; i < this.m_availableCredentials.length; i++ )
        {
          VxxTargetCredentials available = this.m_availableCredentials[i];
          this.m_serviceComboBox.addItem(available.service);
        }

        this.onSelectionServiceComboBox();
      }

      this._setDefaultCredential(credentials);

      if ( !showPC )
      {
        if (this.m_addPCCheckBox != null )
        {
          // The checkbox is hidden by default, so this only matters if something made it visible
          // before.
          this.m_addPCCheckBox.setVisible( false );
        }
      }
      else
      {
        this.showPCCheckbox();
        this.setSavePC(savePC);
        this.setPCLabel(pcLabel);
      }
      this.pack();
      Dimension size = this.getSize();
      // pack() gives the preferred size; each dimension is raised to the 485 by 300 minimum, e.g.
      // a packed 420 by 330 becomes 485 by 330.
      if (size.width < DIALOG_WIDTH)
      {
        size.width = DIALOG_WIDTH;
      }
      if (size.height < DIALOG_HEIGHT)
      {
        size.height = DIALOG_HEIGHT;
      }
      this.setSize(size);
      this.center();

    }


  /**
   * Pre-fills the form from one credential; null leaves the form unchanged.
   */
  private void _setDefaultCredential( VxxTargetCredentials credentials )
  {
    if( credentials == null)
    {
      return;
    }

    if( m_availableCredentials == null)
    {
      m_usernameTF.setText( credentials.username );
      m_passwordTF.setText( credentials.password );
      m_serviceField.setText( credentials.service );

      // Null, empty or any case of "normal" maps to the "Normal" item; anything else is
      // upper-cased, so "sysdba" selects "SYSDBA", and it matches only if it equals one of the
      // three choice items.
      if ((credentials.role == null) || credentials.role.equals("")
        || credentials.role.equalsIgnoreCase("normal") )
      {
        m_connectAsChoice.select( "Normal" );
      }
      else
      {
        m_connectAsChoice.select( credentials.role.toUpperCase() );
      }

      if ( credentials.service != null && !credentials.service.equals("") )
      {
        // A known service is locked so the user cannot point the credential at another database.
        m_serviceField.setEnabled(false);
      }
    }
    else
    {
      // In combo mode only the service is taken from the credential; the other fields come from
      // the matching entry in the available list.
      m_serviceComboBox.select( credentials.service );
      this.onSelectionServiceComboBox();
    }
  }

  /**
   * Sets the flag for a checkbox built later and shows one already built.
   */
  public void showPCCheckbox()
  {
    m_showPCCheckbox = true;

    if ( m_addPCCheckBox != null )
    {
      m_addPCCheckBox.setVisible( m_showPCCheckbox );
    }
  }

  public void setPCLabel( String label )
  {
    if ( m_addPCCheckBox != null )
    {
      m_addPCCheckBox.setLabel( label );
      // Re-run after a label change so the mnemonic in the new label takes effect.
      MnemonicUtils.processMnemonic( m_addPCCheckBox );
    }
  }

  public void setSavePC( boolean savePC )
  {
    if ( m_addPCCheckBox != null )
    {
      m_addPCCheckBox.setState( savePC );
    }
  }

  /**
   * False when no checkbox exists, otherwise its current tick state.
   */
  public boolean getSavePC()
  {
    boolean savePC = false;

    if ( m_addPCCheckBox != null )
    {
      savePC = m_addPCCheckBox.getState();
    }

    return savePC;
  }

  public void setServiceType( String serviceType )
  {
    m_serviceType = serviceType;
  }

  /**
   * Builds the form only once; the guard on displayPanel makes repeated calls do nothing.
   */
  private void _layoutDialog()
    {
    if ( this.displayPanel != null )
    {
      return;
    }

    this.setLayout(new GridBagLayout());

    Image image = vtkImgBundle.getImage( "1000" );

    // The optional image sits in the first column and spans all rows; the display panel takes the
    // rest of the row and all extra space.
    if (image != null)
    {
      LWLabel imageLabel = new LWLabel();
      imageLabel.setImage(image);

      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridheight = GridBagConstraints.REMAINDER;
      this.add(imageLabel, gbc);
    }

    this.displayPanel = new VtxGBPanel();

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    this.add(this.displayPanel, gbc);

    MessageBundle vtkMsgBundle = MessageBundle.getMessageBundle("Vtk");

    LWComponent spring = new LWComponent();
    // A width of 0 is GridBagConstraints.REMAINDER, so this weighted empty component fills a whole
    // row of its own.
    this.displayPanel.add(spring, -1, -1, 0, 1, GridBagConstraints.BOTH,
      GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);

    //--- Username

    String msg = vtkMsgBundle.getMessage( "3014" );
    LWLabel usernameLabel = new LWLabel( msg );
    // Each row is a fixed label in one cell followed by a field that takes the rest of the row and
    // stretches horizontally.
    this.displayPanel.add( usernameLabel, -1, -1, 1,
      1, GridBagConstraints.NONE,
      GridBagConstraints.WEST, 0.0, 0.0, 5, 5, 0, 0 );

    this.m_usernameTF = new LWTextField();
    usernameLabel.setLabelFor( this.m_usernameTF );
    this.displayPanel.add( this.m_usernameTF, -1, -1,
      GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
      GridBagConstraints.WEST, 1.0, 0.0, 5, 5, 0, 5 );

    //--- Password

    msg = vtkMsgBundle.getMessage( "3015" );
    LWLabel passwordLabel = new LWLabel( msg );
    this.displayPanel.add( passwordLabel, -1, -1, 1, 1,
      GridBagConstraints.NONE, GridBagConstraints.WEST, 0.0, 0.0, 5, 5, 0, 0 );

    this.m_passwordTF = new LWPasswordField();
    passwordLabel.setLabelFor( this.m_passwordTF );
    this.displayPanel.add( this.m_passwordTF, -1, -1,
      GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
      GridBagConstraints.WEST, 1.0, 0.0, 5, 5, 0, 5 );

    //--- Database

    msg = vtkMsgBundle.getMessage( "3009", false );
    LWLabel serviceLabel = new LWLabel( msg );
    this.displayPanel.add( serviceLabel, -1, -1, 1,
      1, GridBagConstraints.NONE,
      GridBagConstraints.WEST, 0.0, 0.0, 5, 5, 0, 0 );

    // The choice between text field and combo box is made here once; later code tells the modes
    // apart by which of the two fields is null.
    if( this.m_availableCredentials == null)
    {
      this.m_serviceField = new LWTextField();
      serviceLabel.setLabelFor( this.m_serviceField );
      this.displayPanel.add( this.m_serviceField, -1, -1,
        GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST, 1.0, 0.0, 5, 5, 0, 5 );
    }
    else
    {
      this.m_serviceComboBox = new ComboBox();
      serviceLabel.setLabelFor( m_serviceComboBox );
      // Selecting a service fires itemStateChanged, which refills username, password and role.
      this.m_serviceComboBox.addItemListener( this );
      this.displayPanel.add( m_serviceComboBox, -1, -1,
        GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST, 1.0, 0.0, 5, 5, 0, 5 );
    }

    // -- Connect as
    msg = MessageBundle.getMessageBundle( "VtaDB" ).getMessage( "3027" );

    LWLabel connectAsLabel = new LWLabel( msg );
    this.displayPanel.add( connectAsLabel, -1, -1, 1, 1,
        GridBagConstraints.NONE, GridBagConstraints.WEST, 0.0, 0.0, 5, 5, 0, 0 );

    this.m_connectAsChoice = new LWChoice();
    connectAsLabel.setLabelFor( this.m_connectAsChoice );
    // These item strings must match what _setDefaultCredential, onSelectionServiceComboBox and
    // isSYSDBA select or compare against.
    this.m_connectAsChoice.addItem( "Normal" );
    this.m_connectAsChoice.addItem( "SYSOPER" );
    this.m_connectAsChoice.addItem( "SYSDBA" );
    this.displayPanel.add( this.m_connectAsChoice, -1, -1,
        GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST, 1.0, 0.0, 5, 5, 0, 5 );


    // -- PC checkbox
    msg = vtkMsgBundle.getMessage( "3026" );
    m_addPCCheckBox = new LWCheckbox( msg );
    // Hidden unless showPCCheckbox has already been called; constructors may show it afterwards.
    m_addPCCheckBox.setVisible( m_showPCCheckbox );
    this.displayPanel.add( m_addPCCheckBox, -1, -1, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
        1.0, 0.0, 5, 5, 0, 5, 15, 0 );


    VtxGBPanel buttonPanels = new VtxGBPanel();
    this.displayPanel.add( buttonPanels, -1, -1, 0, 1,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
      1.0, 0.0, 5, 5, 10, 5 );


    // Must run before addEscapeListener below, because it creates m_cancelButton.
    ButtonBar buttonPanel = this.createButtonPanel();
    buttonPanels.add( buttonPanel, -1, -1, 1, 1,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
      1.0, 0.0, 5, 5, 0, 0 );

    // Add Help button
    HelpButton helpButton = new HelpButton();
    helpButton.setLeftmost( true );
    helpButton.setRightmost( true );
    final String helpBook = "master";
    final String helpTopic = "VtaDbConnectDialog";

    this.setHelpBook( helpBook );
    this.setHelpTopic( helpTopic );

    buttonPanels.add( helpButton, -1, -1, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
        1.0, 0.0, 5, 5, 0, 5 );

    // Run after all labelled components exist so every mnemonic is processed.
    MnemonicUtils.processMnemonic( this );

    this.addEscapeListener(this, this.m_cancelButton);
  }

  private void addEscapeListener(BufferedDialog dialog, PushButton button)
  {
    if (dialog != null && button != null)
    {
      // Binds key code 27, the AWT code for Escape, to the cancel button; nothing is added if
      // either argument is null.
      dialog.addKeyListener(new ButtonKeyListener(27, button));
    }
  }

  private ButtonBar createButtonPanel()
  {
    ButtonBar buttonPanel = new ButtonBar();
    MessageBundle vtkMsgBundle = MessageBundle.getMessageBundle( "Vtk" );

    String msg = vtkMsgBundle.getMessage( "3000" );
    this.m_okButton = new PushButton( msg );
    // OK is the default button, and both buttons report to this dialog's actionPerformed.
    this.m_okButton.setDefault( true );
    this.m_okButton.addActionListener( this );

    msg = vtkMsgBundle.getMessage( "3001" );
    this.m_cancelButton = new PushButton( msg );
    this.m_cancelButton.addActionListener( this );

    buttonPanel.add( this.m_okButton );
    buttonPanel.add( this.m_cancelButton );

    return buttonPanel;
  }

  /**
   * These getters return the values snapshotted on OK or Cancel, not the live field contents.
   */
  public String getUsername()
  {
    return this.m_username;
  }

  public String getPassword()
  {
    return this.m_password;
  }

  public String getService()
  {
    return this.m_service;
  }

  public String getRole()
  {
    return this.m_role;
  }

  /**
   * Connects and registers the session; returns false without registering anything when the
   * connection fails.
   */
  boolean okButton_Clicked()
  {
    if ( this.getConnection() )
    {
      if ( m_oldTargetName == null)
      {
        this.m_dbSessManager.addVdbSession( this.getSession() );
      }
      else
      {
        this.m_dbSessManager.replaceVdbSession(this.getSession(), m_oldTargetName);
      }

      if ( this.m_addPCCheckBox != null && this.m_addPCCheckBox.getState() )
      {
        // A checked checkbox stores a credential only when a VdvUser was supplied.
        if ( this.m_user != null )
        {
          this.addPC();
        }
      }

      return true;
    }
    else
    {
      return false;
    }
  }

  void addPC()
  {
    Object obj = null;
    DatabaseCredentials credential = null;

    try
    {
      // The credential object is created by class name; its username, password and role are the
      // parsed values from the last OK.
      obj = Class.forName("oracle.sysman.emSDK.common.credentials.DatabaseCredentials").newInstance();
      credential = (DatabaseCredentials) obj;
    }
    catch( ClassNotFoundException e ) { }
    catch( IllegalAccessException e ) { }
    catch( InstantiationException e ) { }

    credential.setUsername( this.m_username );
    credential.setPassword( this.m_password );
    credential.setRole( this.m_role );

    VdvPreferredCredential preferredCredential;
    Vdn vdn = null;
    VdnTarget vdnTarget = null;
    vdn = EMClient.getBackendTargetService( );
    if ( vdn != null )
    {
      try
      {
        VdnTarget vdnTargetList[] =
          vdn.getTargets( this.m_key, "oracle_sysman_ops" );

        // Matches the service against "oracle_sysman_ops" targets ignoring case and adopts the
        // first match's type.
        for ( int i = 0, n = vdnTargetList.length; i < n ; i++ )
        {
          if ( vdnTargetList[i].name.equalsIgnoreCase(this.m_service) )
          {
            vdnTarget = vdnTargetList[i];
            m_serviceType=vdnTarget.type;
            break;
          }
        }

        // If no ops target matched, "oracle_sysman_opsinst" targets are searched the same way;
        // with no match in either list, m_serviceType keeps its earlier value.
        if ( !m_serviceType.equalsIgnoreCase("oracle_sysman_ops") )
        {
          vdnTargetList =
            vdn.getTargets( this.m_key, "oracle_sysman_opsinst" );
          for ( int i = 0, n = vdnTargetList.length; i < n ; i++ )
          {
            if ( vdnTargetList[i].name.equalsIgnoreCase(this.m_service) )
            {
              vdnTarget = vdnTargetList[i];
              m_serviceType=vdnTarget.type;
              break;
            }
          }
        }
      }
      catch ( VdnException e )
      {
      }
      catch ( VxxSecurityException e )
      {
        VxxtTRACE.out( "VxxSecurityException" + e.reason );
      }
    }
    preferredCredential = new VdvPreferredCredential( this.m_service, m_serviceType,
                                                         credential.getCredential(), false);
    try
    {
      // The credential is encrypted with the client crypto context for m_key before being saved on
      // the user; every failure here is only traced.
      preferredCredential.credential =
        EMClient.getClientCryptoContext(this.m_key).encrypt(preferredCredential.credential);
      this.m_user.setPreferredCredential( this.m_key, preferredCredential );
    }
    catch ( VxxCryptoException e )
    {
      VxxtTRACE.out( e );
    }
    catch ( VxxdCryptoSessionException e )
    {
      VxxtTRACE.out( e );
    }
    catch ( VxxIllegalAccessException e )
    {
      VxxtTRACE.out( e );
    }
    catch ( VdvNoSuchUserException e )
    {
      VxxtTRACE.out( e );
    }
    catch ( VxxInvalidOEMKeyException e )
    {
      VxxtTRACE.out( e );
    }
  }

  void cancelButton_Clicked()
  {
    // Only clears the session manager's connecting flag.
    m_dbSessManager.setConnectingToDB(false);
  }

  /**
   * Every entry whose service equals the selection overwrites the fields, so with duplicate
   * services the last match wins; no match leaves the fields unchanged.
   */
  private void onSelectionServiceComboBox()
  {
    String targetName = m_serviceComboBox.getSelectedItem();

    for( int i = 0; i < m_availableCredentials.length; i++ )
    {
      VxxTargetCredentials credentials = m_availableCredentials[i];

      if( credentials.service.equals(targetName) )
      {
        m_usernameTF.setText(credentials.username);
        m_passwordTF.setText(credentials.password);

        // Same role mapping as _setDefaultCredential: empty, null or "normal" selects "Normal",
        // otherwise the upper-cased role.
        if ((credentials.role != null) && !credentials.role.equals("") &&
            !credentials.role.equalsIgnoreCase("normal") )
        {
          m_connectAsChoice.select( credentials.role.toUpperCase() );
        }
        else
        {
          m_connectAsChoice.select( "Normal" );
        }
      }
    }
  }

  private String getServiceFromUI()
  {
    // A null combo box means the dialog was laid out in text-field mode.
    if( m_serviceComboBox == null )
    {
      return this.m_serviceField.getText();
    }
    else
    {
      return this.m_serviceComboBox.getSelectedItem();
    }
  }

  /**
   * Copies the current field contents into the m_ fields that the getters and the connection use.
   */
  private void _updateDataFromUI()
  {
    m_username = this.m_usernameTF.getText();
    m_password = this.m_passwordTF.getText();
    m_service = getServiceFromUI();
    m_role = this.m_connectAsChoice.getSelectedItem();
  }

  private boolean _validateData()
  {
    // The snapshot must come first because ParseUserString reads and rewrites the m_ fields.
    this._updateDataFromUI();

    if ( this.ParseUserString() )
    {
      return true;
    }

    return false;
  }

  private boolean getConnection()
  {
    // Set Wait Cursor
    VtxWindowsUtil.setCursor( Cursor.WAIT_CURSOR, this );
    boolean status = true;
    String password;
    try
    {
      // With a key, the password's UTF-8 bytes are encrypted and turned into an ASCII string;
      // without one the plain password is sent.
      if (m_key != null)
      {
        password =
          VxxxString.byteArrayToAsciiString(EMClient.getClientCryptoContext(m_key)
                                            .encrypt(this.m_password.getBytes("UTF8")));
      }
      else
      {
        password = m_password;
      }
    }
    catch(VxxdCryptoSessionException ex)
    {
      ex.printStackTrace();
      String errMsg = "VtaDbConnectDialog.java::getConnection() " + ex.getMessage();
      VxxtTRACE.out(errMsg, 16);
      // Encryption or encoding failures are traced and rethrown unchecked, so no connection is
      // attempted.
      throw new RuntimeException(errMsg);

    }catch(UnsupportedEncodingException ex)
    {
      ex.printStackTrace();
      String errMsg = "VtaDbConnectDialog.java::getConnection() " + ex.getMessage();
      VxxtTRACE.out(errMsg, 16);
      throw new RuntimeException(errMsg);
    }
    // The credential carries the default locale's string form, e.g. "en_US".
    VxxTargetCredentials cred = new VxxTargetCredentials( this.m_username,
                                                          password,
                                                          this.m_service,
                                                          this.m_role,
                                                          Locale.getDefault().
                                                            toString());

    try
    {
      this.m_session = new VdbIDLSession( this.m_sqlEngine.getManagedSession( m_key, cred ) );

      // Check if user has the system privileges....
      if ( m_dbSessManager.getCheckSysPrivs() && !m_session.checkSysPrivs() )
      {
        MessageBundle msgBundle =
          MessageBundle.getMessageBundle( "VtaDB" );

        // Alert and return to connect dialog
        AppAlert alert = new AppAlert( m_frame, 0, 9 );

        // If anything goes wrong, we need some default message
        String errorMessage = null;
        boolean isDbCompatible82 = false;

        try
        {
          // A version comparison greater than zero against "8.2" chooses message 1002 over 1003;
          // any failure leaves the generic 1001 set in the catch.
          isDbCompatible82 = m_session.compareDatabaseCompatibleVersionTo("8.2") > 0;
        }
        catch( Exception e )
        {
          // Fall back to a generic message
          errorMessage = msgBundle.getMessage( "1001", false );
        }
        finally
        {
          // The session lacks the required privileges, so close it
          m_session.close();
          m_session = null;
        }

        if ( errorMessage == null )
        {
          if( isDbCompatible82 )
          {
            errorMessage = msgBundle.getMessage( "1002", false );
          }
          else
          {
            errorMessage = msgBundle.getMessage( "1003", false );
          }
        }

        // A missing privilege fails the login even though a session was opened, and the user stays
        // in the dialog.
        status = false;
        alert.setMessage( errorMessage );
        alert.setHelpBook( "master" );
        alert.setHelpTopic( "VTALoginNoPrivilege" );
        alert.runAlert();
      }
    } catch (  VdbSQLException ex ) {
      // Both connection failures go to the same handler, which may still succeed with a
      // disconnected session.
      status = this.handleNoSessionException( cred, ex, ex.oracleError );

    } catch ( VdbLostConnectionException ex ) {
      status = this.handleNoSessionException( cred, ex, ex.oracleError );
    }

    VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, this );
    return status;
  }

  /**
   * Lets the username field carry "user/password@service"; a slash together with a typed password,
   * or an @ together with a typed service, is rejected with an alert.
   */
  private boolean ParseUserString()
  {
    String name;

    this.m_username.trim();
    this.m_password.trim();
    this.m_service.trim();

    name = this.m_username;

    // If there is a slash in the username and there is a password,
    // then we have a problem. Two passwords, so error.

    if ( (name.indexOf('/') != -1) && (this.m_password.length() != 0) )
    {
      MessageBundle mb =
        MessageBundle.getMessageBundle( "VtaDB" );

      AppAlert alert = new AppAlert( m_frame, 0, 4 );

      alert.setMessage( mb.getMessage("3003",true) );
      alert.runAlert();
      return false;
    }
    if ( name.indexOf('@') != -1 && ( this.m_service.length() != 0) )
    {
      MessageBundle mb =
        MessageBundle.getMessageBundle( "VtaDB" );

      AppAlert alert = new AppAlert( m_frame, 0, 4 );

      alert.setMessage( mb.getMessage("3004",true) );
      alert.runAlert();
      return false;
    }

    /*
    ** If there is a leading slash, the user wants the Os authentication.
    */
    boolean isOsAuth;                  /* if there is an OS Authentication */
    // A leading slash selects OS authentication, which later clears the username.
    isOsAuth = name.startsWith("/");

    /*
    ** Now tokenize the string - but keep the delimeters.
    */
    String[] tokenArray = new String[2];
    String token = "";

    // GetNextToken never returns null, so the loop ends only at the break when GetTokenStart finds
    // nothing left.
    while ( tokenArray != null )
    {
      // Trace for "scott/tiger@orcl": the first pass sets the username to "scott" and leaves
      // "/tiger@orcl", the second sets the password to "tiger" and leaves "@orcl", the third sets
      // the service to "orcl", and an empty remainder ends the loop.
      tokenArray = this.GetTokenStart(name);

      if ( tokenArray == null )
      {
        break;
      }

      token = tokenArray[0];
      String delimiter = tokenArray[1];

      if ( delimiter.compareTo("/") == 0 )
      {
        /*
        ** Found a slash in this token. So, get the next token.
        ** If this is an OS Authentication, then clear the
        ** userName because "/" is an OS Authentication.
        */
        if ( isOsAuth )
        {
          // For "/@orcl" this leaves the username and password empty and sets the service to
          // "orcl".
          this.m_username = "";
        }

        tokenArray = this.GetNextToken(token);
        name = tokenArray[0];
        this.m_password = tokenArray[1];
      }
      else if ( delimiter.compareTo("@")  == 0 )
      {
        /*
        ** Found and @ - so new token which is service name.
        */
        tokenArray = this.GetNextToken(token);
        name = tokenArray[0];
        this.m_service = tokenArray[1];
      }
      else
      {
        /*
        ** Did not find any "/" so it must be username.
        */
        tokenArray = this.GetNextToken(token);
        name = tokenArray[0];
        this.m_username = tokenArray[1];
      }
    }

    return true;
  }

  String[] GetNextToken( String line )
  {
    /*
    ** Find the next occurence of a delimeter. If none is found,
    ** use the end of the string as new delimeter.
    */
    int i = 0;

    String StringArray[] = new String[2];

    StringArray[0] = "";
    StringArray[1] = "";

    for ( ; i < line.length(); i++ )
    {
      if ( line.substring(i,i+1).compareTo("@") == 0 ||
           line.substring(i,i+1).compareTo("/") == 0 )
        break;
    }

    String token = line.substring(0, i);

    /*
    ** When the for loop terminates normally line will be unchanged
    ** let remaining chars be the part of the string to be returned.
    ** Otherwise remaining chars starts at the last position.
    */
    String remainingChars = line.substring(i);

    if ( remainingChars == null )
    {
      /*
      ** No more string to tokenize.
      */
      StringArray[0] = "";
    }
    else
    {
      StringArray[0] = remainingChars;
    }

    StringArray[1] = token;

    return StringArray;
  }

  /**
   * Returns null for an empty line; otherwise element 1 is the first character and element 0 is
   * the line with a leading "/" or "@" removed, so any other first character sends the caller to
   * its username branch with the line unchanged.
   */
  String[] GetTokenStart(String line)
  {
    String StringArray[] = new String[2];

    StringArray[0] = "";
    StringArray[1] = "";

    line.trim();

    /*
    ** Get the first sub-string.  i.e. before if "/" then password, before
    ** "@" is service, before none is user name.
    */
    if ( line.length() == 0 )
    {
      return null;
    }

    String token = line.substring(0,1);

    if ( token.compareTo("/") == 0 || token.compareTo("@") == 0 )
    {
      line = line.substring(1);
    }
    line.trim();

    if ( line == null )
    {
      /*
      ** No more string to tokenize.
      */
      StringArray[0] = "";
    }
    else
    {
      StringArray[0] = line;
    }
    StringArray[1] = token;

    return StringArray;
  }

  public void doModalLogon()
  {
    // Holds m_connectDialogLock while sizing, centring and showing the dialog as modal.
    synchronized(m_connectDialogLock)
    {
      pack();

    // Checks if it is smaller than minimum
      Dimension size = this.getSize();
      if (size.width < DIALOG_WIDTH)
      {
        size.width = DIALOG_WIDTH;
      }
      if (size.height < DIALOG_HEIGHT)
      {
        size.height = DIALOG_HEIGHT;
      }
      this.setSize(size);

      this.center();
      this.setModal(true);
      this.setVisible(true);
    }
  }

  /**
   * Same sizing as doModalLogon but synchronized on the dialog itself and without changing its
   * modality.
   */
  public synchronized void doLogon()
  {
    pack();

    // Checks if it is smaller than minimum
    Dimension size = this.getSize();
    if (size.width < DIALOG_WIDTH)
    {
      size.width = DIALOG_WIDTH;
    }
    if (size.height < DIALOG_HEIGHT)
    {
      size.height = DIALOG_HEIGHT;
    }
    this.setSize(size);

    this.center();
    this.setVisible(true);
  }


  void center()
  {
    // Despite the names, screenSize holds the dialog size and windowSize the screen size; on a
    // 1024 by 768 screen a 485 by 300 dialog is placed at (270, 234).
    Dimension screenSize = this.getSize();
    Dimension windowSize = this.getToolkit().getScreenSize();


    int x = (windowSize.width / 2) - (screenSize.width / 2);
    int y = (windowSize.height / 2) - (screenSize.height / 2);

    this.setLocation(new Point(x, y));
  }

  /**
   * OK closes the dialog only when the data parses and the callback returns true; otherwise it
   * stays open for another try.
   */
  public void _actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();

    if(source == this.m_okButton)
    {
      if( this._validateData() )
      {
        if ( this.m_callback.onConnectDialogOk( this ) )
        {
          this.dispose();
          if (this.m_dbSessManager != null)
          {
            this.m_dbSessManager.setConnectingToDB(false);
          }
        }
      }
    }

    if( source == this.m_cancelButton)
    {
      // Cancel snapshots the fields first so getService reports the chosen service to the session
      // manager and the callback.
      this._updateDataFromUI();
      this.dispose();
      if (this.m_dbSessManager != null)
      {
        this.m_dbSessManager.cancelConnectingToDB(this.getService());
      }

      this.m_callback.onConnectDialogCancel( this );
    }
  }

  /**
   * Queues the event on VTADbComponent's worker, wrapped with this dialog in a
   * VtaDbConnectDialogExecutor; an exception while queueing is only traced.
   */
  public void actionPerformed(ActionEvent event)
  {
    // Hand the event to the worker thread
    try
    {
      VTADbComponent.setResourceConservationPolicy(75);
      VTADbComponent.getWorker().setWork(new VtaDbConnectDialogExecutor(this, event));
    }
    catch(Exception e)
    {
      VxxtTRACE.out(e);
    }

  }

  public void windowClosing(WindowEvent event)
  {
  }

  public void windowClosed(WindowEvent event)
  {
  }

  public void windowIconified(WindowEvent event)
  {
  }

  public void windowDeiconified(WindowEvent event)
  {
  }

  public void windowActivated(WindowEvent event)
  {
  }

  public void windowDeactivated(WindowEvent event)
  {
  }

  public void windowOpened(WindowEvent event)
  {
    m_usernameTF.requestFocus();
    m_usernameTF.selectAll();
    // The listener is removed after the first open so focus and selection are set only once.
    this.removeWindowListener(this);
  }

  public void itemStateChanged( ItemEvent event )
  {
    if (event.getSource() == this.m_serviceComboBox)
    {
      this.onSelectionServiceComboBox();
    }
  }

  /**
   * Null until a connection succeeds, including after a privilege failure or a failed disconnected
   * fallback.
   */
  public VdbIDLSession getSession()
  {
    return this.m_session;
  }

  /**
   * Has no effect in combo-box mode, where no service text field exists.
   */
  public void allowModifyService()
   {
     if (this.m_serviceField != null)
     {
       this.m_serviceField.setEnabled(true);
     }
   }

   public void setOldTargetName(String oldTargetName)
   {
     this.m_oldTargetName = oldTargetName;
   }

  /**
   * Returns whether m_session now holds a usable session, and alerts the user on every path that
   * fails.
   */
  boolean handleNoSessionException(VxxTargetCredentials credentials, Exception exception,
    long oracleError)
  {
    // Counts as desktop when the image loader is the bootstrap app or the runtime has a
    // DB_BOOTSTRAP_APP resource.
    boolean isDesktop =
      ( (this.m_imgLoader instanceof VtaDbBootstrapApp) ||
        (ClientRuntime.getDefault().getResource( "DB_BOOTSTRAP_APP" ) != null) );

    // On the desktop, a SYSDBA/SYSOPER user whose connection failed with one
    // of these errors is given a disconnected session instead.
    if( isDesktop &&
        ( ( oracleError == 1089L ) ||
        ( oracleError == 1034L ) ||
        ( oracleError == 1033L ) ||
        ( oracleError == 1090L ) ||
        ( oracleError == 20L ) ) &&
        this.isSYSDBA( credentials ) )
    {
      // Error 20 is still shown to the user before the disconnected session is tried.
      if ( oracleError == 20L )
      {
        ExceptionAlert alert = new ExceptionAlert( m_frame, exception );
        alert.runAlert();
      }

      try
      {
        // A disconnected session lets a privileged user continue when a normal session cannot be
        // opened.
        this.m_session = new VdbIDLSession( m_sqlEngine.getSessionDisconnected( m_key, credentials ) );
        return true;
      }
      catch ( VdbLostConnectionException ex )
      {
        ExceptionAlert alert = new ExceptionAlert( m_frame, ex );
        alert.runAlert();
        return false;
      }
      catch ( VdbSQLException ex )
      {
        ExceptionAlert alert = new ExceptionAlert( m_frame, ex );
        alert.runAlert();
        return false;
      }
    }
    else
    {
      this.m_session = null;
      ExceptionAlert alert = new ExceptionAlert( m_frame, exception );
      alert.runAlert();
      return false;
    }
  }

  /**
   * True for user "internal" or role SYSDBA or SYSOPER, all compared ignoring case; "scott" with
   * role "Normal" gives false.
   */
  private boolean isSYSDBA( VxxTargetCredentials credentials )
  {
    // not SYSDBA
    if ( !credentials.username.equalsIgnoreCase( "internal" ) &&
          !credentials.role.equalsIgnoreCase( "SYSDBA" ) &&
          !credentials.role.equalsIgnoreCase( "SYSOPER" ) )
    {
      return false;
    }

    return true;
  }

  /**
   * Must be set before OK to take effect, since getConnection reads it to decide on password
   * encryption.
   */
  public void setOEMKey( VxxOEMKey key )
  {
    this.m_key = key;
  }
}
