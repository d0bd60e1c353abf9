package oracle.sysman.emSDK.client.omsClient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonUtility;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * 
 * Dialog used when prompting the user for an mgmt server to connect to.
 */
public class FirstConnectionDialog extends BufferedDialog implements ActionListener, WindowListener
{
  private BufferedFrame m_frame = null;

  // informational message shown above the host prompt
  private MultiLineLabel m_infoLabel;

  // used to prompt for mgmt server name
  private LWLabel m_hostLabel;
  private LWTextField m_hostTF;

  private GridBagLayout m_gbLayout;

  // Buttons
  private PushButton m_okButton, m_cancelButton;
  private HelpButton m_helpButton;
  private ButtonBar m_buttonBar;
  private EwtContainer m_buttonPanel, m_infoPanel;

  // registry updated with the chosen mgmt server
  private ObjectRegistry m_objRegistry;

  // emsdk message bundle
  private static MessageBundle m_emsdkMsgBundle = MessageBundle
      .getMessageBundle("EmSDK");

  /**
   * Constructor to use in the constructing of the dialog.  The parent
   * frame for the dialog as well as the registry object are passed in
   * and saved as state data.
   */
  public FirstConnectionDialog(BufferedFrame frame, ObjectRegistry registry)
  {
    // The dialog is modal, so setVisible(true) blocks its caller until the dialog is disposed.
    super(frame, m_emsdkMsgBundle.getMessage("3009", false), true);

    internalInit(frame, registry);
  }

  /**
   * Method used to do much of the general dialog setup uniquely 
   * required by this dialog class.
   * 
   * @param frame parent frame for the dialog
   * @param registry registry used by this application
   */
  private void internalInit(BufferedFrame frame, ObjectRegistry registry)
  {
    this.m_frame = frame;
    m_objRegistry = registry;

    addWindowListener(this);

    addControls();
    // pack must run after addControls so that the preferred size covers all of the controls;
    // setSize and centering then use that size.
    pack();
    validate();

    // we know in advance what size we want this dialog to be
    this.setSize(this.getPreferredSize());
    this.setResizable(false);

    // The dialog is centred after it has been sized, so the centring uses its final size.
    WindowUtils.centerWindow(this, frame);
  }

  /**
   *  Method used to add all GUI controls for the given dialog.  
   *  Layout managers and controls are added here.  
   */
  private void addControls()
  {
    // The layout manager to use in this dialog
    m_gbLayout = new GridBagLayout();
    this.setLayout(m_gbLayout);

    ImageBundle imageBundler = ImageBundle.getImageBundle("Vtk");

    m_infoPanel = new EwtContainer();
    // The info panel shares the dialog's GridBagLayout instance, because addComponent always puts
    // constraints on m_gbLayout. The panel's children must use that same layout object, or their
    // constraints would be lost.
    m_infoPanel.setLayout(m_gbLayout);

    // adding image for info panel
    Image infoImage = imageBundler.getImage("1002");

    ImageCanvas infoImageCanvas = new ImageCanvas(infoImage);

    addComponent(m_infoPanel, infoImageCanvas, GridBagConstraints.WEST,
        GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, new Insets(5, 5, 0, 0), 0, 0, 0.0, 0.0);

    String contInfoMsg = m_emsdkMsgBundle.getMessage("3106");
    m_infoLabel = new MultiLineLabel(contInfoMsg);
    // An aspect ratio of 5 makes the info text wrap into a wide, short block instead of one long
    // line.
    m_infoLabel.setPreferredAspectRatio((float) 5);
    m_infoLabel.setTextWrapper(WordWrapper.getTextWrapper());
    addComponent(m_infoPanel, m_infoLabel, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.REMAINDER,
        GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, new Insets(5, 5, 0, 0), 0, 0, 1.0, 0.0);

    addComponent(this, m_infoPanel, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        new Insets(5, 5, 0, 0), 0, 0, 1.0, 0.0);

    String hostLabelText = m_emsdkMsgBundle.getMessage("3008", false) + ": ";
    m_hostLabel = new LWLabel(hostLabelText);
    addComponent(this, m_hostLabel, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, 1, 1, GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, new Insets(10, 10, 0, 0), 0, 0, 0.0, 0.0);

    m_hostTF = new LWTextField();
    // Linking the label to the field lets the label's mnemonic set by processMnemonic move focus
    // to the host field.
    m_hostLabel.setLabelFor(m_hostTF);
    addComponent(this, m_hostTF, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(
            10, 0, 0, 10), 0, 0, 1.0, 0.0);

    // adding general buttons
    String okButtonLabel = m_emsdkMsgBundle.getMessage("3002", false);
    m_okButton = new PushButton(okButtonLabel);
    // Making OK the default button lets Enter submit the host name.
    m_okButton.setDefault(true);
    m_okButton.addActionListener(this);

    String cancelButtonLabel = m_emsdkMsgBundle.getMessage("3003", false);
    m_cancelButton = new PushButton(cancelButtonLabel);
    m_cancelButton.addActionListener(this);

    m_helpButton = new HelpButton();

    m_buttonBar = new ButtonBar();
    m_buttonBar.add(m_okButton);
    m_buttonBar.add(m_cancelButton);

    // creating main button panel
    m_buttonPanel = new EwtContainer();
    m_buttonPanel.add(m_buttonBar, BorderLayout.WEST);
    m_buttonPanel.add(m_helpButton, BorderLayout.EAST);

    // add the button panel to the dialog
    addComponent(this, m_buttonPanel, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        new Insets(5, 5, 0, 0), 0, 0, 1.0, 1.0);

    // adding mnemonics to all language_based labels, buttons
    MnemonicUtils.processMnemonic(this);
    // The escape listener is added only after the cancel button exists, and Escape acts as a click
    // on Cancel.
    addEscapeListener();
  }

  /**
   * Method used to add  AWT event handler to a dialog that will listen for key presses (currently the escape
   * key).  When escape is pressed it will cause the click action for the cancel button to be triggered
   * as though it were actually clicked.
   */
  private void addEscapeListener()
  {
    if (m_cancelButton != null)
    {
      this.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,
          m_cancelButton));
    }
  }

  //---------------------
  // EVENT HANDLING CODE
  //---------------------

  /**
   * Method overridden from ActionListener interface.  Triggered when user has
   * performed an action on one of the dialog's controls.
   * 
   * @param event  AWT event generated as a result of a control being pressed
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_okButton)
    {
      // The wait cursor must be reset on every path; the early return after a failed server-name
      // check resets it itself.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

      boolean valid = true;
      Object pack = null;
      String errExp = null;

      // check if no host name specified
      if ((m_hostTF.getText().trim().length() == 0))
      {
        valid = false;
        errExp = m_emsdkMsgBundle.getMessage("2010", true);

      }
      else if (m_hostTF.getText().trim().length() > 0)
      {
        // Checking user's host for illegal characters
        // HOSTNAME 'filters' (i.e. invalid chars to lookout for):  / \ ? * ( ) , ; : and space
        String inputServer = m_hostTF.getText().trim();

        // The loop stops at the first forbidden character, so one error message is shown even when
        // several characters are bad.
        for (int chars = 0; (chars < inputServer.length()) && valid; chars++)
        {
          switch (inputServer.charAt(chars))
          {
          case '/':
          case '\\':
          case '?':
          case '*':
          case '(':
          case ')':
          case ',':
          case ';':
          case ':':
          case ' ':
          {
            valid = false;
            String[] args = new String[1];

            // This list is shown to the user in the error message and should match the cases
            // above.
            args[0] = "/ \\?*(),:;";

            errExp = m_emsdkMsgBundle.getMessage("2053", true, args);

            break;
          }
          }
        }
      }
      if (valid)
      {
        String host = m_hostTF.getText().trim();

        // making sure input host is a proper host name or ip
        if (!LogonUtility.validateMgmtServerName(host, m_frame))
        {
          VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
          return;
        }

        // Requires host for first section of admin domain
        valid = LogonUtility.addDomainAndUpdateRegistry(host.toLowerCase(),
            m_objRegistry);

        if (valid == false)
        {
          errExp = m_emsdkMsgBundle.getMessage("2007", true);
        }
      }

      if (valid)
      {
        // close the dialog
        this.dispose();
      }
      else
      {
        // Any failure keeps the dialog open, so the user can correct the host and try again.
        AppAlert alert = new AppAlert(m_frame, errExp, 0, 1);

        alert.runAlert();
      }
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    else if (event.getSource() == m_cancelButton)
    {
      // Cancel closes the dialog without touching the registry.
      this.dispose();
    }
  }

  public void windowOpened(WindowEvent event)
  {

  }

  public void windowClosing(WindowEvent event)
  {
    // Closing the window disposes it without changing the registry, the same as Cancel.
    event.getWindow().dispose();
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
    // activated is like when window get's focus
    m_hostTF.requestFocus();
  }

  public void windowDeactivated(WindowEvent event)
  {

  }

  /**
   * Helper method to simplify working with GridBagLayout.
   * 
   * @param cont uses this GridBagLayout to contain the given component
   * @param comp component to put inside of the container
   * @param anchor where in the container to put the component (corner? top? etc.)
   * @param fill way GridBagLayout resizes it's components (horiz., vert., all, etc.)
   * @param gridheight how many rows the object should span
   * @param gridwidth how many horizontal cells the object occupies
   * @param gridx leftmost starting position of the component
   * @param gridy uppermost starting position of the component
   * @param insets blank space around the component
   * @param ipadx horizontal padding another measure of white space
   * @param ipady vertical padding
   * @param weightx
   * @param weighty
   */
  private void addComponent(Container cont, Component comp, int anchor,
      int fill, int gridheight, int gridwidth, int gridx, int gridy,
      Insets insets, int ipadx, int ipady, double weightx, double weighty)
  {
    // get the objects that allow one to add GridBagLayout structure to an object
    GridBagConstraints gbConstraints = new GridBagConstraints();

    // set all gbConstraints settings
    gbConstraints.anchor = anchor;

    gbConstraints.fill = fill;
    gbConstraints.gridheight = gridheight;
    gbConstraints.gridwidth = gridwidth;
    gbConstraints.gridx = gridx;
    gbConstraints.gridy = gridy;
    gbConstraints.insets = insets;
    gbConstraints.ipadx = ipadx;
    gbConstraints.ipady = ipady;
    gbConstraints.weightx = weightx;
    gbConstraints.weighty = weighty;

    // add settings
    m_gbLayout.setConstraints(comp, gbConstraints);

    // finally, add the GUI component to the container
    cont.add(comp);
  }

  // test main that runs the dialog using the dialog's current layout settings
  public static void main(String[] args)
  {
    // start with a frame for the dialog
    BufferedFrame frame = new BufferedFrame("Oracle Enterprise Manager");

    // set frame parameters
    frame.setSize(300, 200);
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        System.exit(0);
      }
    });

    WindowUtils.centerWindow(frame);

    frame.setVisible(true);

    // create the ObjectRegistry instance
    ObjectRegistry regObject = null;
    // If the registry cannot be loaded, the dialog is still shown with a null registry.
    try
    {
      regObject = new ObjectRegistry(ClientConfigPropertiesRegistry
          .getInstance());
    } catch (IOException ioe)
    {
      VxxtTRACE.out("Encountered unexpected IOException in the client registry.  " + ioe.getMessage(), 16);
    }

    FirstConnectionDialog fcDialog = new FirstConnectionDialog(frame, regObject);

    fcDialog.setVisible(true);

    // This runs only after the modal dialog has closed.
    frame.dispose();
    System.exit(0);
  }
}
