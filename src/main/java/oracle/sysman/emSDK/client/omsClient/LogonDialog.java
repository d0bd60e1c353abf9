/*
 * Builds the logon dialog and runs logins through the Client. The constructor lays out username,
 * password and domain widgets, and also adds two radio buttons and an extra info panel when an
 * info panel is passed. OK goes to attemptLogin, Cancel and window closing go to exit, and the
 * other buttons open the quick tour or the domain manager. initDomainCombo fills the domain choice
 * from the client registry, or from an applet parameter for a thin client, and runs again after
 * the domain manager and whenever the OMS radio is selected. show() first syncs the visible rows
 * with the selected radio, so setLoginFieldsVisible and setLmviewer must be called before show().
 */
package oracle.sysman.emSDK.client.omsClient;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.ewt.EwtComponent;
import oracle.ewt.alert.Alert;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.NamelessCardLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.LinePainter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashRenderer;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.nls.MessageParamList;
import oracle.sysman.emSDK.common.nls.ParameterizedMessage;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.UnexpectedRegistrySchemaException;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Dialog that lets the user log in to the OMS.
 */
public class LogonDialog
  extends BufferedDialog
  implements ActionListener, WindowListener, ItemListener
{
  /**
   * Bundles are loaded once per class and shared by every dialog; the "Vtk" bundle supplies most
   * labels and alerts, while the "EmSDK" bundle is used only for the manage-domains tooltip.
   */
  private static MessageBundle m_msgBundle =
    MessageBundle.getMessageBundle("Vtk");
  private static MessageBundle m_msgBundleEmSDK =
    MessageBundle.getMessageBundle("EmSDK");
  /**
   * Read by the empty-username check in attemptLogin and by onUpdateAltLoginUI, which hides the
   * username and password rows in alternate mode when this is false.
   */
  private boolean m_showLoginFields = true;

  /**
   * The username and password labels are stored here only by the alternate layout; the plain
   * layout keeps them in locals, so these stay null there.
   */
  private LogonDialogLabel m_UsernameLabel;
  private LWTextField m_usernameTF;
  private LogonDialogLabel m_PasswordLabel;
  private LWPasswordField m_passwordTF;
  private LogonDialogLabel m_domainLabel;
  private LWChoice m_domainCombo;
  private PushButton m_okButton;
  private PushButton m_cancelButton;
  private PushButton m_quickTourButton;
  private PushButton m_manageDomainsButton;
  private BufferedFrame m_frame;
  private Client m_client;

  /**
   * Created only when an info panel is passed in; they share one group, so selecting one clears
   * the other, and null means the plain OMS-only layout.
   */
  private LWCheckbox m_loginOmsRadio, m_loginAltRadio;

  private EwtComponent m_line;

  private VtxGBPanel m_displayPanel;

  private LoginInfoPanel m_infoPanel;
  private LoginInfo m_info;

  /**
   * When null, no quick tour button is created, so showQuickTour cannot be reached from the
   * buttons.
   */
  private QuickTourProvider m_qtp = null;
  private String m_altName;

  private LWLabel m_copyrightLabel;
  /**
   * Null until setCopyrightMessage is called, so the label is built with no text.
   */
  private String  m_copyrightMessage = null;

  private Applet   m_applet = null;

  /**
   * Stays null for a thin client, or when the client config registry throws IOException; domain
   * lookup and the manage-domains dialog both read it.
   */
  private ObjectRegistry m_clientReg = null;

  /**
   * Used only to size and center the dialog in the constructor; the pack() in onUpdateAltLoginUI
   * later resizes it to its preferred size while the location stays.
   */
  private final int DIALOG_WIDTH = 485;
  private final int DIALOG_HEIGHT = 300;

  /**
   * When true, show() fires the OK action instead of displaying the dialog.
   */
  private boolean m_lmviewer = false;

  /**
   * Constructs the LogonDialog.
   * @param aFrame <code>BufferedFrame</code>
   * @param imageLoader <code>ImageLoader</code>
   * @param aClient <code>Client</code>
   */
  public LogonDialog(
      BufferedFrame aFrame,
      ImageLoader imageLoader,
      Client aClient,
      boolean bAutoLogin,
      String altName,
      LoginInfoPanel infoPanel,
      LoginInfo info,
      QuickTourProvider qtp,
      Applet applet)
  {
    super(aFrame, m_msgBundle.getMessage("3011", false), bAutoLogin);
    ImageBundle imageBundle    =  new ImageBundle(imageLoader,"Vtk");

    m_infoPanel = infoPanel;
    // The presence of an info panel selects the layout: with one, the dialog gets the radio pair,
    // stored labels and the panel; without one, the radios stay null and only the OMS fields are
    // built.
    boolean alt = (m_infoPanel != null);

    m_frame = aFrame;
    m_client = aClient;
    m_info = info;
    m_altName = altName;
    m_applet = applet;
    m_qtp = qtp;

    // A thin client has no local registry, so only full clients open it; on failure the trace is
    // printed and m_clientReg stays null.
    if (!m_client.isThinClient())
    {
      try
      {
        m_clientReg = new ObjectRegistry(
          ClientConfigPropertiesRegistry.getInstance());
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
    }

    // The dialog listens to its own window events, so closing, opening, activation and close-down
    // reach the handlers below.
    addWindowListener(this);
    VtxGBPanel mainPanel = new VtxGBPanel(new GridBagLayout());
    mainPanel.setBorderPainter(new FixedBorderPainter(0,170,0,0));
    this.add(mainPanel);

    if (imageLoader != null)
    {
      Image leftImage =
      imageBundle.getImage("1000");

      // The layout is changed and the canvas added only when the image bundle returns an image;
      // otherwise the main panel is the only child.
      if (leftImage != null)
      {
        ImageCanvas leftCanvas = new ImageCanvas(leftImage);
        setLayout(NamelessCardLayout.getLayoutManager());
        add(leftCanvas);
      }
    }

    m_displayPanel = new VtxGBPanel(new GridBagLayout());
    m_displayPanel.setBorderPainter(new FixedBorderPainter(5,5,5,5));
    mainPanel.add(m_displayPanel, 0,
                  1, 0, 1, 1, 10, 1.0, 1.0, 0, 0, 0, 0);

    // m_copyrightMessage is still null at this point; real text arrives later through
    // setCopyrightMessage, which updates this label.
    m_copyrightLabel = new LWLabel(m_copyrightMessage );
    mainPanel.add(m_copyrightLabel, 0,
                  2, 0, 1, 2, 15, 1.0, 0.0, 10, 5, 5, 0);

    if (alt)
    {
      LWCheckboxGroup cbGroup = new LWCheckboxGroup();
      String smsg = m_msgBundle.getMessage("3006", false);

      m_loginOmsRadio = new LWCheckbox(smsg, false, cbGroup);
      m_loginOmsRadio.addItemListener(this);
      m_displayPanel.add(
        m_loginOmsRadio, 0, 0, 0, 1, 0, 18, 0.0, 0.0, 43, 0, 0, 0);

      smsg = m_msgBundle.getMessage("3007", false);
      // MessageFormat fills argument index 0 of the loaded pattern with m_altName.
      smsg = MessageFormat.format(smsg,
        new Object[] { m_altName });
      // The alternate radio starts selected, so onUpdateAltLoginUI shows the alternate rows first
      // and leaves the domain choice empty until the OMS radio is chosen.
      m_loginAltRadio = new LWCheckbox(smsg, true, cbGroup);
      m_loginAltRadio.addItemListener(this);
      m_displayPanel.add(
        m_loginAltRadio, 0, 1, 0, 1, 0, 18, 0.0, 0.0, 5, 0, 0, 0);

      m_line = new EwtComponent();
      Color c = new Color((float) .4, (float) .6, (float) .6);
      m_line.setForeground(c);
      m_line.setFill( new LinePainter( true , false ) );

      m_displayPanel.add(m_line, 0, 2, 0, 1, 2, 15, 1.0, 0.0, 0, 0, 0, 0);

      String sUsername = m_msgBundle.getMessage("3028", false);
      sUsername = MnemonicUtils.getUnannotatedLabel( sUsername );
      m_UsernameLabel = new LogonDialogLabel(sUsername);
      m_displayPanel.add(m_UsernameLabel,
                         0, 3, 1, 1, 0, 18, 0.0, 0.0, 10, 15, 0, 32 );
      m_usernameTF = new LWTextField();
      m_UsernameLabel.setLabelFor(m_usernameTF);
      // The component may not be displayable yet, so windowActivated repeats this focus request
      // every time the dialog is activated.
      m_usernameTF.requestFocus();

      m_displayPanel.add(m_usernameTF, 1,
                         3, 0, 1, 2, 13, 1.0, 0.0, 10, 0, 0, 0);

      String sPassword  = m_msgBundle.getMessage("3015", false);
      sPassword = MnemonicUtils.getUnannotatedLabel( sPassword );
      m_PasswordLabel = new LogonDialogLabel(sPassword );
        m_displayPanel.add(m_PasswordLabel, 0,
                         4, 1, 1, 0, 18, 0.0, 0.0, 5, 15, 0, 32);
      m_passwordTF = new LWPasswordField();

      m_PasswordLabel.setLabelFor(m_passwordTF);
      m_displayPanel.add(m_passwordTF,
                         1, 4, 0, 1, 2, 13, 1.0, 0.0, 5, 0, 0, 0);

      String sDomain = m_msgBundle.getMessage("3008", false );
      sDomain = MnemonicUtils.getUnannotatedLabel( sDomain );
      m_domainLabel = new LogonDialogLabel( sDomain );
      m_displayPanel.add(m_domainLabel,
                         0, 5, 1, 1, 0, 18, 1.0, 1.0, 5, 15, 0, 32);

      m_domainCombo = new LWChoice();
      m_domainLabel.setLabelFor(m_domainCombo);

      m_displayPanel.add(m_domainCombo,
                         1, 5, 1, 1, 2, 11, 1.0, 1.0, 5, 0, 0, 0);

      m_manageDomainsButton = new PushButton(imageBundle.getImage("1001"));
      m_manageDomainsButton.setToolTipValue(
        m_msgBundleEmSDK.getMessage("3012", false));
      m_manageDomainsButton.setLeftmost(true);
      m_manageDomainsButton.setRightmost(true);
      m_manageDomainsButton.addActionListener(this);
      m_manageDomainsButton.setEnabled(true);

      m_displayPanel.add(m_manageDomainsButton,
        2, 5, 1, 1, 2, 11, 0.0, 1.0, 3, 0, 0, 0);

      // add the additional login info panel
      m_displayPanel.add(m_infoPanel, 0, 6, 0, 1, 2, 11, 1.0, 1.0,
        5, 15, 0, 0);
      // The info panel receives the login info it will edit and a back reference to this dialog;
      // attemptLogin later reads the info back with getLoginInfo.
      m_infoPanel.setLoginInfo(m_info);
      m_infoPanel.setLogonDialog(this);
    }
    else
    {
      m_line = new EwtComponent();
      Color c = new Color((float) .4, (float) .6, (float) .6);
      m_line.setForeground(c);
      m_line.setFill( new LinePainter( true , false ) );

      m_displayPanel.add(m_line, 0, 2, 0, 1, 2, 15, 1.0, 0.0, 95, 0, 0, 0);

      String sUsername = m_msgBundle.getMessage("3028", false);
      sUsername = MnemonicUtils.getUnannotatedLabel( sUsername );
      // These labels are locals, so m_UsernameLabel and m_PasswordLabel remain null in this
      // layout; setOMSLoginVisible and setAlternateFirst need the alternate layout.
      LogonDialogLabel usernameLabel = new LogonDialogLabel(sUsername);
      m_displayPanel.add(usernameLabel, 0,
                         3, 1, 1, 0, 18, 0.0, 0.0, 5, 0, 0,
                         32);
      m_usernameTF = new LWTextField();
      usernameLabel.setLabelFor(m_usernameTF);
      m_usernameTF.requestFocus();

      m_displayPanel.add(m_usernameTF, 1,
                         3, 0, 1, 2, 13, 1.0, 0.0, 5, 0, 0, 0);

      String sPassword  = m_msgBundle.getMessage("3015", false);
      sPassword = MnemonicUtils.getUnannotatedLabel( sPassword );
      LogonDialogLabel passwordLabel = new LogonDialogLabel(sPassword );
        m_displayPanel.add(passwordLabel, 0,
                         4, 1, 1, 0, 18, 0.0, 0.0, 5, 0, 0,
                         32);
      m_passwordTF = new LWPasswordField();

      passwordLabel.setLabelFor(m_passwordTF);
      m_displayPanel.add(m_passwordTF,
                         1, 4, 0, 1, 2, 13, 1.0, 0.0, 5, 0, 0, 0);

      String sDomain = m_msgBundle.getMessage("3008", false );
      sDomain = MnemonicUtils.getUnannotatedLabel( sDomain );
      m_domainLabel = new LogonDialogLabel( sDomain );
      m_displayPanel.add(m_domainLabel,
                         0, 5, 1, 1, 0, 18, 1.0, 1.0, 5, 0, 0,
                         32);

      m_domainCombo = new LWChoice();
      m_domainLabel.setLabelFor(m_domainCombo);
      m_displayPanel.add(m_domainCombo,
                         1, 5, 1, 1, 2, 11, 1.0, 1.0, 5, 0, 0, 0);

      m_manageDomainsButton = new PushButton(imageBundle.getImage("1001"));
      m_manageDomainsButton.setToolTipValue(
        m_msgBundleEmSDK.getMessage("3012", false));
      m_manageDomainsButton.setLeftmost(true);
      m_manageDomainsButton.setRightmost(true);
      m_manageDomainsButton.addActionListener(this);
      m_manageDomainsButton.setEnabled(true);

      m_displayPanel.add(m_manageDomainsButton,
        2, 5, 1, 1, 2, 11, 0.0, 1.0, 3, 0, 0, 0);
    }

    // In the alternate layout the combo is filled later by onUpdateAltLoginUI, and only while the
    // OMS radio is selected.
    boolean noDomains = false;
    if (!alt)
      noDomains = initDomainCombo(m_applet);

    // A thin client can only log on to the single boot host put in the combo, so the combo is
    // disabled and the domain manager hidden.
    if (m_client.isThinClient())
    {
      m_manageDomainsButton.setVisible(false);
      m_domainCombo.setEnabled(false);
    }
    else
    {
      // With an empty registry the user is alerted and sent straight to the domain manager, which
      // reloads the combo when it returns.
      if (noDomains)
      {
        String spMsg = m_msgBundle.getMessage("3023", true);
        AppAlert alert = new AppAlert(this, spMsg, 0, 1);
        alert.runAlert();
        showManageDomainsDialog();
      }
    }

    //add buttons to panel
    VtxGBPanel buttonPanel = new VtxGBPanel();

    buttonPanel.add(createButtonPanel(),
                    0,0,1,1,2,15,1.0,0.0,5,0,0,0);

    // The quick tour button exists only with a provider; the help button's edge styling below
    // depends on whether it was created.
    if (m_qtp != null)
    {
      m_quickTourButton = new  PushButton(
          Client.m_msgBundle.getMessage("3035", false));
      m_quickTourButton.setLeftmost(true);
      m_quickTourButton.setRightmost(false);
      m_quickTourButton.addActionListener(this);
      m_quickTourButton.setEnabled(true);

      buttonPanel.add(m_quickTourButton, 1,
                      0, 1, 1, 0, 15, 0.0, 0.0, 5, 0, 0, 0);
    }

    HelpButton helpButton = new HelpButton();
    // The help button is the leftmost of the group only when no quick tour button precedes it.
    helpButton.setLeftmost((m_quickTourButton == null));
    helpButton.setRightmost(true);
    String helpBook = "master";

    String helpTopic = "VTALoginDialog";
    setHelpBook(helpBook);
    setHelpTopic(helpTopic);

    buttonPanel.add(helpButton, 2,
                    0, 1, 1, 2, 15, 1.0, 0.0, 5, 0, 0, 0);

    m_displayPanel.add(buttonPanel, 0,
                       7, 0, 1, 2, 15, 1.0, 0.0, 5, 0, 0, 0);

    // Centers on the screen with integer halves; on a 1920x1080 screen the location is (960-242,
    // 540-150) = (718, 390).
    setSize( DIALOG_WIDTH, DIALOG_HEIGHT );
    Dimension smallScreenDimension = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation( ( smallScreenDimension.width/2 ) - (this.getSize().width/2) ,
                      ( smallScreenDimension.height/2 ) - (this.getSize().height/2) );
  }

  public void setCopyrightMessage(String message)
  {
    // Unlike the constructor, this updates the existing label, so it can be called at any time.
    m_copyrightMessage = message;
    m_copyrightLabel.setText(m_copyrightMessage );
  }

  public void show()
  {
    // Runs before both paths so the rows match the radio state, and in viewer mode the OK action
    // then sees the same field setup.
    onUpdateAltLoginUI();

    if ( m_lmviewer ) {
      simulateOKPressedEventForLM();
    } else {
      super.show();
    }
  }

  private boolean initDomainCombo(Applet applet)
  {
    // Returns true when a full client's registry lists no domains; registry failures do not return
    // but alert and call exit().
    Domain[] domainArray = null;
    ObjectRegistry regReader = null;
    boolean domainRegError = false;
    boolean noDomains = false;

    if (m_client.isThinClient())
    {
      // The check uses the parameter while the lookup below uses m_applet; both callers pass
      // m_applet, so they are the same object.
      if (applet == null)
	throw new RuntimeException("No applet found in Client.");

	// This branch adds the boot host without clearing the combo first.
	String s = m_applet.getParameter("oem.BootHost");
	m_domainCombo.addItem(s);
    }
    else
    {
      try
      {
        domainArray = Domain.getDomains(m_clientReg);
      }
      catch (UnexpectedRegistrySchemaException e)
      {
        VxxtTRACE.out("Encountered unexpected schema for a domain in the client registry.  " +
                      e.getMessage(),
                      16);
        // Each registry failure, including any other Throwable, is traced and only flagged here so
        // that one alert and exit path handles all of them.
        domainRegError = true;
      }
      catch (RegistryException e)
      {
        VxxtTRACE.out("Client registry failed.  " +
                      e.getMessage(), 16);
        domainRegError = true;
      }

      catch (Throwable t)
      {
        VxxtTRACE.out("Client registry failed.  " + t.getMessage(), 16);
        domainRegError = true;
      }

      if (domainRegError)
      {
	String spMsg = m_msgBundle.getMessage("1004", true);
        AppAlert alert = new AppAlert(m_frame, spMsg,
                                      0, 1);
        alert.runAlert();
	// exit() disposes the dialog and, without an applet, ends the JVM with System.exit(0).
	exit();
      }
      else
      {
        // An empty or null result still falls through to clear the combo, so stale entries from an
        // earlier load never remain.
        if (domainArray == null || domainArray.length == 0)
        {
          VxxtTRACE.out("No domains found in the client registry.", 16);
          noDomains = true;
        }

        // Clears backwards so each index stays valid: with 3 items, i runs 2, 1, 0 and each pass
        // removes one item, even when two items share a name.
        for (int i = m_domainCombo.getItemCount() - 1; i >= 0; i--)
        {
          String s = m_domainCombo.getItem(i);
          m_domainCombo.remove(s);
        }

        if (domainArray != null)
        {
          for (int i = 0; i < domainArray.length; i++)
          {
            String s = domainArray[i].getServerName();
            m_domainCombo.addItem(s);
          }
        }
      }
    }

    return noDomains;
  }

 /**
  * This methods creates a panel with the 'Ok' and 'Cancel' buttons.
  * @return <code>ButtonBar</code>
  */
  private ButtonBar createButtonPanel( )
  {
      // OK is marked as the default button, so the look and feel can trigger it as the dialog's
      // default action.
      ButtonBar buttonPanel = new ButtonBar();

      String sOK = m_msgBundle.getMessage( "3000", false );
      m_okButton = new  PushButton(sOK);
      m_okButton.setDefault(true);
      m_okButton.setDefault(true);
      m_okButton.addActionListener(this);

      String sCancel = m_msgBundle.getMessage( "3001", false );
      m_cancelButton = new PushButton(sCancel);
      m_cancelButton.addActionListener(this);

      buttonPanel.add(m_okButton);
      buttonPanel.add(m_cancelButton);

      return buttonPanel;
  }

  /**
   * Attempts to log in with the entered credentials, either to the OMS
   * domain or through the alternate login, and shows an alert when the
   * login fails.
   */
  private void attemptLogin()
  {
    String[] serverParameters = null;

    // The alert fires only when the login fields are shown, the username is empty and a password
    // was typed; with both fields empty the login proceeds with empty credentials.
    if (m_showLoginFields && m_usernameTF.getText().equals("") &&
                !m_passwordTF.getText().equals(""))
    {
      String sUserName = m_msgBundle.getMessage("2003", true);
      AppAlert appAlert = new AppAlert(LogonDialog.this,sUserName ,
                                 0, 1);
      appAlert.runAlert();

      // The check above guarantees an empty username here, so focus always goes to the username
      // field.
      if (m_usernameTF.getText().equals(""))
        m_usernameTF.requestFocus();
      else if (m_passwordTF.getText().equals(""))
        m_passwordTF.requestFocus();
      return;
    }
    try
    {
      // The wait cursor is reset at the end of the method, after either a normal return from the
      // Client or any of the caught exceptions below.
      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, LogonDialog.this);

      // The radio is null in the plain layout, so that case always takes the OMS branch.
      if (m_loginAltRadio != null && m_loginAltRadio.getState())
      {
          if (m_client.doAlternateLogin(
                  m_usernameTF.getText().trim(),
                  m_passwordTF.getText().trim(),
                  m_infoPanel.getLoginInfo()))
          {
              // The Client's alternate-login flag is set only after a successful alternate login
              // but cleared before every OMS attempt, so a failed alternate attempt leaves it
              // unchanged.
              m_client.setAlternateLogin(true);
              dispose();
          }
      }
      else
      {
          m_client.setAlternateLogin(false);
          // Trimmed credentials and the selected domain name go to doLogon; a false result keeps
          // the dialog open with no alert.
          if (m_client.doLogon(m_usernameTF.getText().trim(),
                  m_passwordTF.getText().trim(),
                  ((String) m_domainCombo.getSelectedItem())))
          {
              dispose();
          }
      }
    }
    catch (InvalidLoginCredentialsException ilce)
    {
      String spMsg = m_msgBundle.getMessage( "2005",false );
      AppAlert appAlert =new AppAlert(LogonDialog.this,spMsg,
                          0, 1);
      appAlert.runAlert();
      m_usernameTF.requestFocus();

    }
    catch (OmsClientVersionMismatchException e)
    {
       Alert alert =new Alert(LogonDialog.this, e.getMessage(),
                                    0, 1);
       alert.runAlert();
       m_domainCombo.requestFocus();
    }
    catch (NoDomainException e1)
    {
      // The alert message is parameterized with the domain name that was selected when the logon
      // failed.
      MessageParamList plist = new MessageParamList();
      plist.addItem((String)m_domainCombo.getSelectedItem());
      String sMsg = m_msgBundle.getMessage("1000", true);
      ParameterizedMessage oneMsg = new ParameterizedMessage(sMsg, plist);
      sMsg = oneMsg.getMessageText();

      AppAlert alert = new AppAlert(LogonDialog.this, sMsg,
                              0, 1);
      alert.runAlert();

      m_domainCombo.requestFocus();
    }
    catch (BootstrapException be)
    {
      VxxtTRACE.out(be.getMessage(), 15);
      String spMsg = m_msgBundle.getMessage("1001", true);
      // The message is run through ParameterizedMessage with no parameters before it is shown.
      spMsg = (new ParameterizedMessage(spMsg)).getMessageText();
      AppAlert alert = new AppAlert(LogonDialog.this, spMsg,
                              0, 1);
      alert.runAlert();

      m_domainCombo.requestFocus();
    }
    catch (IncompleteOMSInitException itoe)
    {
      VxxtTRACE.out("Incomplete OMS initialization: " +
                    itoe.getMessage(), 15);
      String spMsg = m_msgBundle.getMessage("1002", true);
      AppAlert alert = new AppAlert(LogonDialog.this, spMsg,
                                    0, 1);
      alert.runAlert();

      m_domainCombo.requestFocus();
    }
    catch (RegistryInitException rie)
    {
      VxxtTRACE.out("RegisteryInit Problem: " + rie.getMessage(), 15);
      AppAlert alert =new AppAlert(LogonDialog.this,rie.getMessage() ,
                                0, 1);
      alert.runAlert();
    }
    catch (ServiceInitException impossible)
    {
      // This exception is only traced, so the user gets no alert and the dialog stays open.
      VxxtTRACE.out("IMPOSSIBLE EXCEPTION in Login: " + impossible.getMessage(),
                    16);
      VxxtTRACE.out(impossible);
    }
    catch (InitException ie)
    {
      // The generic InitException handler comes after the specific init exceptions above and shows
      // the exception itself in an ExceptionAlert.
      ExceptionAlert exceptionAlert = new ExceptionAlert(LogonDialog.this, ie);
      ((AppAlert)exceptionAlert).runAlert();
    }
    catch (SecureCommException sce)
    {
      //if it's some unknown secure communication exception, then display its
      //message.
      AppAlert alert = new AppAlert(LogonDialog.this, sce.getMessage(),
                              0, 1);
      alert.runAlert();
    }

    // Skipped only if an unchecked exception escapes the catches above.
    VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, LogonDialog.this);
    return;
  }

  private void onUpdateAltLoginUI()
  {
    // Acts only in the alternate layout; in the plain layout the method just packs and validates.
    if (m_loginAltRadio != null && m_infoPanel != null)
    {
      if (m_loginAltRadio.getState())
      {
    	  // Alternate mode swaps the username caption, hides the whole domain row and shows the
    	  // info panel in its place.
    	  String sUsername = m_msgBundle.getMessage("3014", false);
		  sUsername = MnemonicUtils.getUnannotatedLabel( sUsername );
		  m_UsernameLabel.setText(sUsername);
		  m_domainLabel.setVisible(false);
		  m_domainCombo.setVisible(false);
		  m_manageDomainsButton.setVisible(false);
		  m_infoPanel.setVisible(true);
		  
		  // These four rows follow m_showLoginFields, so a caller can run an alternate login with
		  // only the info panel visible.
		  m_UsernameLabel.setVisible(m_showLoginFields);
		  m_usernameTF.setVisible(m_showLoginFields);
		  m_PasswordLabel.setVisible(m_showLoginFields);
		  m_passwordTF.setVisible(m_showLoginFields);
      }
      else
      {
          m_UsernameLabel.setVisible(true);
  		  m_usernameTF.setVisible(true);
  		  m_PasswordLabel.setVisible(true);
  		  m_passwordTF.setVisible(true);
		  String sUsername = m_msgBundle.getMessage("3028", false);
		  sUsername = MnemonicUtils.getUnannotatedLabel( sUsername );
		  m_UsernameLabel.setText(sUsername);
		  m_domainLabel.setVisible(true);
		  m_domainCombo.setVisible(true);
		  m_manageDomainsButton.setVisible(true);
		  m_infoPanel.setVisible(false);

		  // The domain list is reloaded every time the OMS radio becomes selected, which picks up
		  // registry changes made since the last load.
		  boolean noDomains = false;
		  noDomains = initDomainCombo(m_applet);

		  if (m_client.isThinClient())
		  {
		      m_manageDomainsButton.setVisible(false);
		      m_domainCombo.setEnabled(false);
		  }
		  else
		  {
	          if (noDomains)
	          {
	        	  String spMsg = m_msgBundle.getMessage("3023", true);
	        	  AppAlert alert = new AppAlert(this, spMsg, 0, 1);
	        	  alert.runAlert();
	        	  showManageDomainsDialog();
	          }
          }
      }
    }
    // pack() resizes the dialog to the rows now visible, replacing the fixed constructor size
    // without moving the dialog.
    pack();
    validate();
  }

  /**
   * Shows the quick tour.
   */
  private void showQuickTour()
  {
    // m_qtp is non-null here because the quick tour button exists only when a provider was given.
    m_qtp.showQuickTour();
  }

  private void showManageDomainsDialog()
  {
    // The dialog edits the same registry object this dialog reads, and initDomainCombo reloads the
    // combo after setVisible returns so its changes appear.
    ManageDomainsDialog domainDialog =
      new ManageDomainsDialog(m_frame, m_clientReg);
    domainDialog.setVisible(true);

    initDomainCombo(m_applet);
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Both radios fire here on selection changes; onUpdateAltLoginUI reads the alternate radio's
    // state rather than the event.
    if (e.getSource() == m_loginOmsRadio ||
      e.getSource() == m_loginAltRadio)
    {
        onUpdateAltLoginUI();
    }
  }

  /**
   * This methods implements the ActionListener interface,thereby catching all
   * actions performed on the Login Dialog when
   * the user clicks the Ok button, the cancel button, the quick tour button
   * or the manage domains button.
   * @param evt the action event
   */
  public void actionPerformed(ActionEvent evt)
  {
    // Dispatch compares the event source with each stored button, so an event whose source is none
    // of them is ignored.
    if (evt.getSource() == m_okButton)
    {
    	attemptLogin();
    }
    else if (evt.getSource() == m_cancelButton)
    {
        exit();
    }
    else if (evt.getSource() == m_quickTourButton)
    {
      showQuickTour();
    }
    else if (evt.getSource() == m_manageDomainsButton)
    {
      showManageDomainsDialog();
    }
  }

  public void simulateOKPressedEventForLM() {
  	// The event carries only m_okButton as its source, which is all actionPerformed checks; the ID
  	// and command are unused.
  	actionPerformed(new ActionEvent(m_okButton,0,null));
  }

  /**
   * This method overides windowsClosing by implementing the WindowListener
   * interface,thereby catching events of the Login Dialog being closed.
   * @param we the window event
   */
  public void windowClosing(WindowEvent we)
  {
    // Closing this dialog goes through exit(), which may end the JVM; any other window sending
    // this event is only disposed.
    Window theWindow = we.getWindow();
    if (theWindow == (Window)this)
    {
      exit();
    }
    else
    {
      theWindow.dispose();
    }
  }

  /**
   * Hides the splash screen
   */
  public void windowOpened(WindowEvent we)
  {
    // The splash screen is hidden while the dialog is open and shown again in windowClosed.
    EMSplashRenderer.setVisible(false);
  }

  /**
   * Shows the splash screen again and cleans up the dialog labels once
   * the Login Dialog has been closed.
   * @param we the window event
   */
  public void windowClosed(WindowEvent we)
  {
    EMSplashRenderer.setVisible(true);
    // Label cleanup runs once the dialog is fully closed, after a successful login's dispose() as
    // well as after exit().
    LogonDialogLabel.cleanup();
  }

  public void windowIconified(WindowEvent we)
  {
  }

  public void windowDeiconified(WindowEvent we)
  {
  }

  public void windowDeactivated(WindowEvent we)
  {
  }

  public void windowActivated(WindowEvent we)
  {
    // Focus returns to the username field on every activation, for example after an alert or the
    // domain manager closes.
    m_usernameTF.requestFocus();
  }

  private void exit()
  {
    // Without an applet this is a standalone program, so disposing the dialog is followed by
    // System.exit(0).
    if (m_applet == null)
    {
      dispose();
      System.exit(0);
    }
    else
    {
      // A WebApplication handles its own shutdown; any other applet is stopped before it is
      // destroyed, following the applet lifecycle order.
      if (m_applet instanceof WebApplication)
      {
        ((WebApplication) m_applet).exit();
      }
      else
      {
        m_applet.stop();
        m_applet.destroy();
      }

      dispose();
    }
  }

  public void setLoginFieldsVisible(boolean showLoginFields)
  {
     // Only stores the flag; it takes effect at the next onUpdateAltLoginUI (for example in
     // show()) and at the next OK press.
     m_showLoginFields = showLoginFields;
  }

  public void setAlternateLoginLabel(String alternateLoginStr)
  {
     // Returns quietly in the plain layout, where there is no alternate radio, or when no label is
     // given.
     if ( (m_loginAltRadio == null) || (alternateLoginStr == null) )
     {
       return;
     }

     m_loginAltRadio.setLabel(alternateLoginStr);
  }

  public void setAlternateFirst(boolean bAltFirst)
  {
    // Needs the alternate layout; the radios' parent is m_displayPanel, built with a
    // GridBagLayout.
    GridBagLayout gbl =
      (GridBagLayout) m_loginOmsRadio.getParent().getLayout();
    GridBagConstraints cons1 = gbl.getConstraints(m_loginOmsRadio);
    GridBagConstraints cons2 = gbl.getConstraints(m_loginAltRadio);

    // Swaps only when the current order differs from the one requested; with OMS at gridy 0 and
    // alternate at gridy 1, true swaps them and false leaves them, so repeated calls keep the
    // result.
    if (bAltFirst == (cons1.gridy < cons2.gridy))
    {
      // GridBagLayout.getConstraints returns copies, so the two fetched constraints can be
      // reassigned crosswise without affecting each other.
      gbl.setConstraints(m_loginOmsRadio, cons2);
      gbl.setConstraints(m_loginAltRadio, cons1);
    }
  }

  public void setLmviewer(boolean lmviewer) {
    // Must be set before show(), which checks it to choose between displaying and firing the OK
    // action.
    this.m_lmviewer = lmviewer;
  }

  public void setOMSLoginVisible(boolean b)
  {
    // Needs the alternate layout, where the radios, line and stored username label exist.
    m_loginOmsRadio.setVisible(b);
    m_loginAltRadio.setVisible(b);
    m_line.setVisible(b);
    if (!b)
    {
      // With the radios hidden, the username row is removed and re-added with a larger constraint
      // value (80 instead of 10) in the same row; passing true later leaves that placement as it
      // is.
      m_displayPanel.remove(m_UsernameLabel);
      m_displayPanel.remove(m_usernameTF);
      m_displayPanel.add(m_UsernameLabel, 0,
                         3, 1, 1, 0, 18, 0.0, 0.0, 80, 15, 0, 32 );
      m_displayPanel.add(m_usernameTF, 1,
                         3, 0, 1, 2, 13, 1.0, 0.0, 80, 0, 0, 0);
    }

  }
}
