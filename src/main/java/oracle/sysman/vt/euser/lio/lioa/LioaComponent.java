package oracle.sysman.vt.euser.lio.lioa;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.util.Properties;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.alert.Alert;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vd.euser.directory.ClientException;
import oracle.sysman.vt.euser.lio.lioo.LiooClient;
import oracle.sysman.vt.euser.lio.lioo.LiooJNDIClient;
import oracle.sysman.vt.euser.lio.lioo.LiooNNFLClient;
import oracle.sysman.vt.euser.lio.liot.LiotChangePassDialog;
import oracle.sysman.vt.euser.lio.liot.LiotDirLoginDialog;
import oracle.sysman.vt.euser.lio.liot.LiotLoggedInDialog;
import oracle.sysman.vt.euser.lio.liot.LiotPasswordDialog;
import oracle.sysman.vt.euser.util.AdminImage;
import oracle.sysman.vt.euser.util.AdminTRACE;

/**
 * Applet component for signing in with a wallet. The user either opens a local wallet with its
 * password or logs in to a directory and downloads one. Nearly all of the work runs from listeners
 * on the UI thread, and modal alerts and dialogs block until they are answered.
 */
public class LioaComponent extends BaseAppComponent implements ItemListener,
    ActionListener, TextListener, KeyListener
{

    //  Module Private Instance Variables
    protected static MessageBundle lioMsgBundle =
        new MessageBundle("Lio");
    private AdminImage                       m_imgBundle;
    private BufferedFrame                    m_frame;
    private WebApplication                   m_container;
    private LiooClient                       m_clientObj = null;
    private MultiLineLabel                   infoLabel;
    private LWCheckboxGroup                  walletGroup;
    private LWCheckbox                       localCheck;
    private LWCheckbox                       directoryCheck;
    private PushButton                       confirmButton;
    private PushButton                       cancelButton;
    private PushButton                       helpButton;
    private PushButton                       changeButton;
    private PushButton                       browseButton;
    private LWLabel                          m_passLabel;
    private LWLabel                          m_locLabel;
    private LWPasswordField                  m_passField;
    private LWTextField                      locationField;
    private LWLabel                          directoryUserName;
    private LWTextField                      directoryUserNameField;
    private LWLabel                          directoryUserPassword;
    private LWPasswordField                  directoryUserPasswordField;
    /**
     * True once an SSO wallet is known to exist or has been stored. showBannerPanel reads it to
     * pick between the login form and the logged-in dialog.
     */
    protected boolean                        m_islogged = false;
    // Remember which option user chose
    private boolean                          m_loginType = false;
    /**
     * Set only when a directory browse succeeds while the login type is directory. LioLogout then
     * treats m_walletDir as a custom location whose SSO wallet must be deleted there.
     */
    private boolean                          m_downLoaded_to_nondefault =
        false;
    /**
     * Set only when the browse dialog throws while the login type is directory. Callers check it
     * right after browseDirectory to abandon storing.
     */
    private boolean                          m_canceled_from_browse = false;
    protected ButtonBar                      buttonPanel;
    protected String                         m_nslString;
    private boolean                          m_isCanceled;
    private boolean                          m_isOked;
    // If the user "Browsed" to his own folder
    private boolean                          m_browseLocal = false;
    private String                           m_loggedMessage;

    private LWLabel                          m_replaceLabel;
    private LWLabel                          m_urlLabel;

    /**
     * Trimmed directory user name taken from the field. onConfirm rejects an empty value when the
     * login type is directory.
     */
    private String                           m_username = "";
    /**
     * Fixed at false in the constructor, so initClient always builds an LiooNNFLClient unless the
     * flag is changed before that call.
     */
    private boolean                          m_jndi;
    private Image                            m_image;
    /**
     * Wallet directory currently chosen. It is null until the user selects, browses or types a
     * location.
     */
    private String                           m_walletDir = null;

    /**
     * Filled from the client in initClient. createPasswordPanel and the browse button depend on
     * it, so initClient must run before the panels are built.
     */
    private String                           defDirPath = "";

    //  Public Constructor
    public LioaComponent(WebApplication container)
    {

        super(container);

        m_container = container;
        m_frame = (BufferedFrame) m_container.getFrame();
        lioMsgBundle.setPackage("oracle.sysman.resources");
        m_imgBundle = new AdminImage("Lio");
        m_jndi = false;
    }

    //  Public Methods
    public void initClient()
    {

        // Must run before the client object is created below, because the panel builders called
        // from showBannerPanel dereference m_clientObj.
        super.initClient();

        // Help is optional. If the help class is not on the classpath, the component still starts
        // and only the help book stays unset.
        try
        {
            Class helpClass = Class.forName("oracle.sysman.help.lio.LioDoc");
            debug("we got the LioDoc class.."); //$NON-NLS-1$

            this.addHelpBook(helpClass,
                "/oracle/sysman/help/lio{0}",
                "lio",
                lioMsgBundle.getMessage("1010", false));

            this.setHelpBook("lio");

            this.setHelpTopic("lioMainLogin");

        }
        catch (ClassNotFoundException e)
        {
            debug("Help Class LioDoc not found.."); //$NON-NLS-1$

        }

        // The client is created only once. A repeated initClient call keeps the existing client
        // and whatever state it already holds.
        if (m_clientObj == null)
        {
            if (m_jndi)
            {
                m_clientObj = new LiooJNDIClient();
            }
            else
            {
                m_clientObj = new LiooNNFLClient();
            }
        }

        // An existing SSO wallet means the user is already signed in, and showBannerPanel below
        // shows the logged-in dialog instead of the form.
        if (m_clientObj.isSsoWalletExists())
            setLoggedIn(true);
        else
            setLoggedIn(false);

        // With no wallet to open, the login type starts as directory, so onConfirm checks the user
        // name rather than the wallet password.
        if (!this.isWallet())
            setLoginType(true);

        m_clientObj.initServerAccess();
        // Read after initServerAccess, so the client can use whatever that call set up.
        defDirPath = m_clientObj.getDefaultDirectory();
        showBannerPanel(m_islogged);
    }

    /**
     * Ensures the "trace.level" system property is set, defaulting it to "0" when it is missing or
     * empty. An existing non-empty value is left as is.
     */
    protected void setBootProperties()
    {
        String aTraceLevel = System.getProperty("trace.level");

        if ((aTraceLevel == null) || (aTraceLevel.length() <= 0))
        {
            Properties aProps = System.getProperties();

            aProps.put(new String("trace.level"), new String("0"));
            System.setProperties(aProps);
        }
    }

    public LiooClient getClientObject()
    {
        return this.m_clientObj;
    }

    /**
     * Rebuilds the whole component. When the user is not logged in it shows the credentials form
     * with a button row below. When logged in it hides the frame and shows a modal dialog with the
     * logged-in message.
     */
    protected void showBannerPanel(boolean loggedin)
    {

        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints gridBagData = new GridBagConstraints();
        EwtContainer mainPanel = this;
        EwtContainer panel;
        EwtContainer panel1;

        mainPanel.setLayout(layout);
        // Clears earlier children so a repeated call, for example after a failed download, does
        // not stack duplicate panels.
        mainPanel.removeAll();

        if (!loggedin)
        {
            m_frame.setVisible(true);
            m_container.setVisible(true);
            panel = createCredentialsPanel(layout);

            gridBagData.anchor = GridBagConstraints.NORTHWEST;
            gridBagData.gridwidth = GridBagConstraints.REMAINDER;
            gridBagData.fill = GridBagConstraints.BOTH;
            gridBagData.insets = new Insets(5, 5, 5, 0);
            gridBagData.weightx = 1.0;
            gridBagData.weighty = 1.0;
            ((GridBagLayout) mainPanel.getLayout()).setConstraints(panel,
                gridBagData);
            mainPanel.add(panel);

            panel1 = createButtonPanel();
            GridBagConstraints gridBagData1 = new GridBagConstraints();
            gridBagData1.anchor = GridBagConstraints.SOUTH;
            gridBagData1.fill = GridBagConstraints.HORIZONTAL;
            gridBagData1.insets = new Insets(0, 2, 0, 0);
            layout.setConstraints(panel1, gridBagData1);
            mainPanel.add(panel1);

        }
        else
        {
            m_frame.setVisible(false);
            m_container.setVisible(false);

            // Builds the text for getLoggedMessage, which the logged-in dialog can read. Directory
            // logins show "user@url". Wallet logins show the directory in brackets.
            if (this.getLoginType())
                m_loggedMessage =
                    m_clientObj.getUserName() + "@" + m_clientObj.getURL();
            else
            {
                // Client type 24 shows message 1103 in place of a path, the same text
                // createPasswordPanel puts in the location field.
                if (!this.m_browseLocal
                    && m_clientObj.getRioType() == 24)
                {
                    String msg =
                        lioMsgBundle.getMessage("1103", false); //$NON-NLS-1$
                    m_loggedMessage =
                        lioMsgBundle.getMessage("1046",
                            false) + "[" + msg + "]";
                }
                else if (!this.m_browseLocal
                    && m_clientObj.getRioType() != 24)
                    m_loggedMessage =
                        lioMsgBundle.getMessage("1046",
                            false)
                            + "[" + m_clientObj.getDefaultDirectory() + "]";
                else
                    // Local browse
                    m_loggedMessage =
                        lioMsgBundle.getMessage("1046",
                            false)
                            + "[" + m_walletDir + "]";
            }
            new LiotLoggedInDialog(m_frame, lioMsgBundle
                .getMessage("1008", false), this).show();

            // Can never be true inside this branch, so the dialog is always followed by
            // validate().
            if (!loggedin)
                return;
        }
        validate();
    }

    /**
     * Stacks four rows top to bottom: the info text with image, the wallet and directory choices,
     * the change-password button, and a small note. All rows share the caller's GridBagLayout.
     */
    protected EwtContainer createCredentialsPanel(GridBagLayout layout)
    {

        EwtContainer componentPanel = new EwtContainer();

        componentPanel.setLayout(layout);

        // create the  icon and textfield
        EwtContainer infoPanel = createInfoPanel();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.8;
        gridBagConstraints.insets = new Insets(0, 3, 1, 3);
        layout.setConstraints(infoPanel, gridBagConstraints);
        componentPanel.add(infoPanel);

        //create panel for Check Boxes
        EwtContainer cBoxPanel = createCBoxPanel();
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 5);
        layout.setConstraints(cBoxPanel, gridBagConstraints1);
        componentPanel.add(cBoxPanel);

        // This container is given constraints but is never added, so it takes no space in the
        // panel.
        EwtContainer panel = new EwtContainer();
        GridBagConstraints clientConstraints = new GridBagConstraints();
        clientConstraints.anchor = GridBagConstraints.NORTHWEST;
        clientConstraints.fill = GridBagConstraints.BOTH;
        clientConstraints.gridwidth = GridBagConstraints.REMAINDER;
        clientConstraints.weightx = 1.0;
        clientConstraints.weighty = 1.0;
        layout.setConstraints(panel, clientConstraints);

        //create the Change Password panel
        EwtContainer changePasswordPanel = createChangePasswordPanel();
        GridBagConstraints gridBagData = new GridBagConstraints();

        gridBagData.anchor = GridBagConstraints.NORTHWEST;
        gridBagData.gridwidth = GridBagConstraints.REMAINDER;
        gridBagData.fill = GridBagConstraints.HORIZONTAL;
        gridBagData.weightx = 1.0;
        gridBagData.insets = new Insets(5, 5, 1, 0);
        layout.setConstraints(changePasswordPanel, gridBagData);
        componentPanel.add(changePasswordPanel);

        String infoMessage =
            lioMsgBundle.getMessage("1009", false);

        MultiLineLabel changeInfo = new MultiLineLabel(infoMessage);
        changeInfo.setAlignment(3);
        changeInfo.setFont(new Font("SansSerif", Font.PLAIN, 10));

        GridBagConstraints gConstraints3 = new GridBagConstraints();
        gConstraints3.gridwidth = GridBagConstraints.REMAINDER;
        gConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gConstraints3.weighty = .8;
        gConstraints3.anchor = GridBagConstraints.SOUTH;
        gConstraints3.insets = new Insets(0, 5, 0, 5);
        layout.setConstraints(changeInfo, gConstraints3);
        componentPanel.add(changeInfo);

        return componentPanel;
    }

    /**
     * Button row with help on the left and confirm and cancel on the right. The confirm button
     * starts enabled only if a wallet already exists.
     */
    protected EwtContainer createButtonPanel()
    {

        GridBagLayout aLayout = new GridBagLayout();
        EwtContainer innerPanel = new EwtContainer();
        GridBagConstraints aGb = new GridBagConstraints();
        innerPanel.setLayout(aLayout);

        // set a line at top of the panel
        innerPanel.setBorderPainter(new SeparatorBorderPainter(2, true, 0));

        ButtonBar buttonPanel = new ButtonBar();
        HelpButton hbButton = new HelpButton();
        buttonPanel.add(hbButton);

        ButtonBar aPanel = new ButtonBar();
        GridBagLayout rightLayout = new GridBagLayout();
        aPanel.setLayout(rightLayout);

        // create the Confirm Button          

        GridBagConstraints right_gb = new GridBagConstraints();

        // m_nslString is reused as scratch for each button label, so after these builders it holds
        // the last label created.
        m_nslString = lioMsgBundle.getMessage("1012", false);
        confirmButton = new PushButton(m_nslString);
        confirmButton.setRightmost(true);
        confirmButton.setDefault(true);
        confirmButton.setEnabled(isWallet());
        confirmButton.addActionListener(this);
        // These constraints are shared by confirm and cancel, and set only insets and anchor. Both
        // buttons therefore end up in one row.
        right_gb.insets = new Insets(1, 1, 1, 1);
        right_gb.anchor = GridBagConstraints.EAST;
        rightLayout.setConstraints(confirmButton, right_gb);
        aPanel.add(confirmButton);

        // create the Cancel Button
        m_nslString = lioMsgBundle.getMessage("1002", false);
        cancelButton = new PushButton(m_nslString);
        cancelButton.setRightmost(true);
        cancelButton.addActionListener(this);
        right_gb.anchor = GridBagConstraints.EAST;
        rightLayout.setConstraints(cancelButton, right_gb);
        aPanel.add(cancelButton);

        // Help Button
        aGb.anchor = GridBagConstraints.SOUTHWEST;
        aGb.weightx = 1.0;
        aGb.insets = new Insets(3, 0, 0, 0);

        aLayout.setConstraints(buttonPanel, aGb);
        innerPanel.add(buttonPanel);

        // Confirm and Cancel Button
        aGb.anchor = GridBagConstraints.SOUTHEAST;
        aGb.gridwidth = GridBagConstraints.REMAINDER;
        aLayout.setConstraints(aPanel, aGb);
        innerPanel.add(aPanel);

        return innerPanel;

    }

    /**
     * Image on the left and a word-wrapped message on the right. The message depends on whether a
     * wallet exists and on the client type (24 or other).
     */
    protected EwtContainer createInfoPanel()
    {

        // create and return the info panel       
        EwtContainer panel = new EwtContainer();
        GridBagLayout aLayout = new GridBagLayout();
        panel.setLayout(aLayout);

        EwtContainer imagePanel = createImagePanel();
        GridBagConstraints imageConstraints = new GridBagConstraints();
        imageConstraints.weightx = 0.0;
        imageConstraints.anchor = GridBagConstraints.NORTHWEST;
        imageConstraints.fill = GridBagConstraints.VERTICAL;
        imageConstraints.insets = new Insets(0, 10, 10, 10);
        aLayout.setConstraints(imagePanel, imageConstraints);
        panel.add(imagePanel);

        // info  with image
        String aMsg;

        // infoLabel is kept in a field because checkEnableConf later replaces its text when the
        // location changes.
        TextWrapper aTextWrapper = WordWrapper.getTextWrapper();

        if ((this.isWallet())
            && (m_clientObj.getRioType() == 24))
        {
            aMsg = lioMsgBundle.getMessage("1035", false);
            infoLabel = new MultiLineLabel(aTextWrapper, aMsg);
        }
        else if ((this.isWallet())
            && (m_clientObj.getRioType() != 24))
        {
            aMsg = lioMsgBundle.getMessage("1040", false);
            infoLabel = new MultiLineLabel(aTextWrapper, aMsg);
        }
        else
        {
            aMsg = lioMsgBundle.getMessage("1039", false); //$NON-NLS-1$
            infoLabel = new MultiLineLabel(aTextWrapper, aMsg);
        }

        GridBagConstraints textConstraints = new GridBagConstraints();
        textConstraints.anchor = GridBagConstraints.NORTHWEST;
        textConstraints.fill = GridBagConstraints.HORIZONTAL;
        textConstraints.weightx = 2.0;
        textConstraints.gridwidth = GridBagConstraints.REMAINDER;
        textConstraints.insets = new Insets(16, 0, 10, 10);
        aLayout.setConstraints(infoLabel, textConstraints);
        panel.add(infoLabel);

        return panel;

    }

    /**
     * Returns an empty container when the image "1005" cannot be loaded, so the info row still
     * lays out without it.
     */
    protected EwtContainer createImagePanel()
    {

        EwtContainer componentPanel = new EwtContainer();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        GridBagLayout layout = new GridBagLayout();

        componentPanel.setLayout(layout);

        m_image = m_imgBundle.getImage("1005"); //$NON-NLS-1$

        if (m_image != null)
        {
            ImageCanvas imC = new ImageCanvas(m_image);

            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

            layout.setConstraints(imC, gridBagConstraints);

            componentPanel.add(imC);

        }
        else
        {
            debug("We got an empty Image..."); //$NON-NLS-1$
        }

        return componentPanel;

    }

    /**
     * Builds the radio pair. "Local" comes with the location, browse and password fields.
     * "Directory" comes with the URL label and the user name and password fields. Local starts
     * selected, and the directory fields start read-only.
     */
    protected EwtContainer createCBoxPanel()
    {
        EwtContainer cbox = new EwtContainer();
        GridBagLayout aLayout = new GridBagLayout();
        boolean walletReady = this.isWallet();

        cbox.setLayout(aLayout);

        String aLabel;

        walletGroup = new LWCheckboxGroup();

        //create the two choices with dir
        aLabel = lioMsgBundle.getMessage("1037", false); //$NON-NLS-1$
        // itemStateChanged tells the two boxes apart by their label text, so these labels must
        // stay identical to the messages compared there.
        localCheck = new LWCheckbox(aLabel, true, walletGroup);
        localCheck.addItemListener(this);
        localCheck.addKeyListener(this);

        aLabel = lioMsgBundle.getMessage("1038", false); //$NON-NLS-1$
        directoryCheck = new LWCheckbox(aLabel, false, walletGroup);
        directoryCheck.addItemListener(this);
        directoryCheck.addKeyListener(this);

        //set the localCheck box
        GridBagConstraints aG = new GridBagConstraints();
        aG.anchor = GridBagConstraints.NORTHWEST;
        aG.gridwidth = GridBagConstraints.REMAINDER;
        aG.fill = GridBagConstraints.HORIZONTAL;
        aG.insets = new Insets(2, 2, 2, 2);

        ((GridBagLayout) cbox.getLayout()).setConstraints(localCheck, aG);
        cbox.add(localCheck);

        EwtContainer panel1 = createPasswordPanel();

        aG.fill = GridBagConstraints.HORIZONTAL;
        aG.weightx = 1.0;
        aG.gridwidth = GridBagConstraints.REMAINDER;
        ((GridBagLayout) cbox.getLayout()).setConstraints(panel1, aG);
        cbox.add(panel1);
        // Must come after createPasswordPanel, which creates m_passField. Without a wallet, the
        // password field can be neither edited nor focused.
        m_passField.setEditable(walletReady);
        m_passField.setFocusable(walletReady);

        // set the directoryCheck
        aG.weightx = 0.0;
        aG.gridwidth = 1;
        aG.fill = GridBagConstraints.NONE;
        aG.insets = new Insets(15, 2, 2, 2);
        ((GridBagLayout) cbox.getLayout()).setConstraints(directoryCheck, aG);
        cbox.add(directoryCheck);

        String urlName = m_clientObj.getURL();

        m_urlLabel = new LWLabel(urlName);

        m_replaceLabel =
            new LWLabel(lioMsgBundle.getMessage("1047", false)); //$NON-NLS-1$

        aG.anchor = GridBagConstraints.NORTHEAST;
        aG.insets = new Insets(15, 5, 2, 2);
        aG.gridwidth = GridBagConstraints.RELATIVE;
        ((GridBagLayout) cbox.getLayout()).setConstraints(m_urlLabel, aG);
        aG.gridwidth = GridBagConstraints.REMAINDER;
        ((GridBagLayout) cbox.getLayout()).setConstraints(m_replaceLabel, aG);

        if (!walletReady)
        {
            // Without a wallet, the replace label is blanked with spaces rather than removed, so
            // the row keeps its height.
            m_replaceLabel.setText("         "); //$NON-NLS-1$
        }
        cbox.add(m_urlLabel);
        cbox.add(m_replaceLabel);

        // Create container for login panel with the UserName & Password                             
        EwtContainer userPassParmPanel = getUserPasswordParametersPanel();

        aG.anchor = GridBagConstraints.NORTHWEST;
        aG.weightx = 1.0;
        aG.gridwidth = GridBagConstraints.REMAINDER;
        aG.fill = GridBagConstraints.HORIZONTAL;
        aG.insets = new Insets(2, 2, 5, 2);
        ((GridBagLayout) cbox.getLayout()).setConstraints(userPassParmPanel,
            aG);
        cbox.add(userPassParmPanel);

        // These fields are created by getUserPasswordParametersPanel just above, so this must come
        // after it.
        directoryUserNameField.setEditable(false);
        directoryUserPasswordField.setEditable(false);

        cbox.setBorderPainter(UIManager.createGroupBoxPainter(lioMsgBundle
            .getMessage("1041", false)));

        return cbox;
    }

    /**
     * Row one holds the location label, field and browse button. Row two holds the wallet password
     * label and field. The field and button listeners feed textValueChanged and actionPerformed.
     */
    protected EwtContainer createPasswordPanel()
    {
        GridBagLayout layout1 = new GridBagLayout();
        EwtContainer panel1 = new EwtContainer();

        panel1.setLayout(layout1);

        // Wallet location label
        String aLabel = lioMsgBundle.getMessage("1042", false); //$NON-NLS-1$ 
        m_locLabel = new LWLabel(aLabel);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5, 5, 0, 14);

        ((GridBagLayout) panel1.getLayout()).setConstraints(m_locLabel,
            gridBagConstraints);
        panel1.add(m_locLabel);

        locationField = new LWTextField();
        locationField.addKeyListener(this);
        locationField.addTextListener(this);

        // For client type 24 the field shows message 1103 instead of a path. For other types it
        // shows defDirPath, which stays "" if initClient did not fill it first.
        if (m_clientObj.getRioType() == 24)
        {
            String msg = lioMsgBundle.getMessage("1103", false); //$NON-NLS-1$
            locationField.setText(msg);
        }
        else
            locationField.setText(defDirPath);
        GridBagConstraints gConstraints1 = new GridBagConstraints();

        gConstraints1.gridwidth = GridBagConstraints.RELATIVE;
        gConstraints1.weightx = 1.0;
        gConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gConstraints1.insets = new Insets(5, 5, 0, 4);

        ((GridBagLayout) panel1.getLayout()).setConstraints(locationField,
            gConstraints1);
        panel1.add(locationField);

        //Browse button           
        String aButton = lioMsgBundle.getMessage("1022", false);

        browseButton = new PushButton(aButton);
        browseButton.setRightmost(true);
        browseButton.addActionListener(this);
        GridBagConstraints bConstraints = new GridBagConstraints();
        bConstraints.gridwidth = GridBagConstraints.REMAINDER;
        bConstraints.weightx = 0;
        bConstraints.fill = GridBagConstraints.HORIZONTAL;
        bConstraints.insets = new Insets(5, 0, 0, 10);
        ((GridBagLayout) panel1.getLayout()).setConstraints(browseButton,
            bConstraints);
        panel1.add(browseButton);

        String passResource =
            lioMsgBundle.getMessage("1007", false);

        m_passLabel = new LWLabel(passResource);

        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5, 5, 0, 14);

        ((GridBagLayout) panel1.getLayout()).setConstraints(m_passLabel,
            gridBagConstraints);
        panel1.add(m_passLabel);

        m_passField = new LWPasswordField();
        m_passField.addKeyListener(this);
        m_passField.addTextListener(this);

        GridBagConstraints gConstraints = new GridBagConstraints();

        gConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gConstraints.weightx = 1.0;
        gConstraints.fill = GridBagConstraints.HORIZONTAL;
        gConstraints.insets = new Insets(5, 5, 0, 10);

        ((GridBagLayout) panel1.getLayout()).setConstraints(m_passField,
            gConstraints);
        panel1.add(m_passField);

        return panel1;
    }

    // Where userName & password for custom user goes in
    private EwtContainer getUserPasswordParametersPanel()
    {

        GridBagLayout aLayout = new GridBagLayout();
        EwtContainer innerPanel = new EwtContainer();

        innerPanel.setLayout(aLayout);

        String uNameText =
            lioMsgBundle.getMessage("1063", false);

        directoryUserName = new LWLabel(uNameText, 1);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 0, 15);

        aLayout.setConstraints(directoryUserName, gridBagConstraints);
        innerPanel.add(directoryUserName);

        directoryUserNameField = new LWTextField();
        directoryUserNameField.addTextListener(this); // add listener to me
        directoryUserNameField.addKeyListener(this);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.insets = new Insets(5, 5, 0, 10);

        aLayout.setConstraints(directoryUserNameField, gridBagConstraints1);
        innerPanel.add(directoryUserNameField);

        // second row
        String pWordText =
            lioMsgBundle.getMessage("1064", false);

        directoryUserPassword = new LWLabel(pWordText, 1);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new Insets(5, 5, 0, 15);

        aLayout.setConstraints(directoryUserPassword, gridBagConstraints2);
        innerPanel.add(directoryUserPassword);

        directoryUserPasswordField = new LWPasswordField();
        directoryUserPasswordField.addTextListener(this); // add listener to me
        directoryUserPasswordField.addKeyListener(this);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();

        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.insets = new Insets(5, 5, 0, 10);
        gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;

        ((GridBagLayout) innerPanel.getLayout()).setConstraints(
            directoryUserPasswordField, gridBagConstraints3);

        innerPanel.add(directoryUserPasswordField);

        return innerPanel;
    }

    /**
     * Holds only the change-password button, anchored to the west.
     */
    protected EwtContainer createChangePasswordPanel()
    {

        EwtContainer panel = new EwtContainer();

        panel.setLayout(new BorderLayout());
        ButtonBar buttonPanel = new ButtonBar();

        m_nslString = lioMsgBundle.getMessage("1028", false);
        changeButton = new PushButton(m_nslString);
        changeButton.addActionListener(this);
        changeButton.setLeftmost(true);
        changeButton.setRightmost(true);
        buttonPanel.add(changeButton);

        panel.add(buttonPanel, BorderLayout.WEST);
        return panel;
    }

    public String getLoggedMessage()
    {
        return m_loggedMessage;
    }

    /**
     * Radio change handler. Local re-enables browsing and the wallet password, resets the location
     * to the default directory, and clears the directory fields. Directory does the reverse and
     * clears the wallet password. Only SELECTED (state 1) events are handled.
     */
    public void itemStateChanged(ItemEvent e)
    {

        String defaultDir = m_clientObj.getDefaultDirectory();

        Object itemSelected = e.getItem();
        int stateChanged = e.getStateChange();
        String firstMessage =
            lioMsgBundle.getMessage("1037", false); //$NON-NLS-1$
        String secondMessage =
            lioMsgBundle.getMessage("1038", false); //$NON-NLS-1$

        // getItem holds the label text of the checkbox, so the match is made on message text
        // rather than on the component.
        if ((firstMessage.equals(itemSelected)) && (stateChanged == 1))
        {
            m_browseLocal = false;
            browseButton.setEnabled(true);
            setLoginType(false);
            locationField.setEditable(true);
            // Setting m_walletDir before checkEnableConf makes the confirm button and info text
            // reflect the default directory.
            m_walletDir = defaultDir;

            boolean state = this.checkEnableConf();

            m_passField.setEditable(state);
            m_passField.requestFocus();
            // Calling setText fires textValueChanged for locationField, which sets m_browseLocal
            // back to true even though it was cleared above.
            locationField.setText(defaultDir);
            directoryUserNameField.setText("");
            directoryUserNameField.setEditable(false);
            directoryUserPasswordField.setText("");
            directoryUserPasswordField.setEditable(false);
        }
        else if ((secondMessage.equals(itemSelected)) && (stateChanged == 1))
        {
            m_browseLocal = false;
            browseButton.setEnabled(false);
            locationField.setEditable(false);
            setLoginType(true);
            m_passField.setText("");
            m_passField.setEditable(false);
            directoryUserNameField.setEditable(true);
            directoryUserNameField.requestFocus();
            directoryUserPasswordField.setEditable(true);
        }
    }

    /**
     * Enables confirm and shows message 1040 when m_walletDir holds a wallet. Otherwise it
     * disables confirm and shows 1039. Returns the same result so callers can gate the password
     * field.
     */
    private boolean checkEnableConf()
    {
        if (m_clientObj.isWalletExists(m_walletDir))
        {
            confirmButton.setEnabled(true);
            String infoMsg =
                lioMsgBundle.getMessage("1040", false); //$NON-NLS-1$
            infoLabel.setText(infoMsg);
            return true;
        }
        else
        {
            confirmButton.setEnabled(false);
            String infoMsg =
                lioMsgBundle.getMessage("1039", false); //$NON-NLS-1$
            infoLabel.setText(infoMsg);
            return false;
        }
    }

    private void setLoginType(boolean type)
    {
        m_loginType = type;
    }

    private boolean getLoginType()
    {
        return m_loginType;
    }

    public boolean isExitAllowed()
    {
        return super.isExitAllowed();
    }

    /**
     * Keeps the client in step as the user types. A user name change forces directory login.
     * Confirm is enabled only for a non-empty, trimmed directory password. Typing a location marks
     * the choice as local browsing and re-checks for a wallet there.
     */
    public void textValueChanged(TextEvent e)
    {
        if (e.getSource() == directoryUserNameField)
        {
            // Entered a Directory Username
            setLoginType(true);
            m_username = directoryUserNameField.getText().trim();
            // The trimmed value is pushed to the client on every keystroke, so the client always
            // holds the latest entry.
            m_clientObj.setUserName(m_username);
        }
        else if (e.getSource() == directoryUserPasswordField)
        {
            // Entered password for the Directory Username                    
            String dirPassword = directoryUserPasswordField.getText().trim();

            if (dirPassword.length() > 0)
                confirmButton.setEnabled(true);
            else
                confirmButton.setEnabled(false);
            m_clientObj.setUserPassword(dirPassword);
        }
        else if (e.getSource() == locationField)
        {
            // Get the Location for the Wallet
            m_walletDir = locationField.getText().trim();
            boolean state = this.checkEnableConf();

            m_passField.setEditable(state);
            m_passField.setFocusable(state);
            m_browseLocal = true;
        }
        else if (e.getSource() == m_passField)
        {
            // Entered the password for the SSO Wallet.
            setLoginType(false);

        }
    }

    /**
     * Asks for confirmation and exits the container only when the alert returns 1.
     */
    private void LioExit()
    {

        // Display a note message box
        Alert exitNote =
            new Alert(m_frame, lioMsgBundle
                .getMessage("1033", false),
                1, 3);
        exitNote.setTitle(lioMsgBundle.getMessage("1017", false));
        int ans = exitNote.runAlert();

        if (1 == ans)
            m_container.exit();

    }

    /**
     * Runs the chosen login. A wallet password with a browsed location opens that wallet. A
     * directory login, or a browsed location, downloads a wallet. Any other case opens the default
     * local wallet. After a successful store, the form is replaced by the logged-in view.
     */
    private void LioLogin()
    {
        // Provides routing OF-LOGIN BASED ON CHOICE MADE, WHETHER 
        // SSO OR ORACLE CONNECTION 
        // (wallet download) FROM LIOA.
        if ((getLoginType() == false)
            && (m_browseLocal == true))
        {
            // Local wallet Logic here

            m_clientObj.setRioType(21);

            // With ||, a null m_walletDir makes the second test throw. A non-null value always
            // passes, even when it is empty.
            if ((m_walletDir != null) || (m_walletDir.length() > 0))
            {
                // Show a message if there's no wallet in the directory.

                if (!m_clientObj.isWalletExists(m_walletDir))
                {
                    // This runs when no wallet was found. The alert warns about that, and answer 1
                    // stops the login.
                    debug("Found a wallet in the new directory"); //$NON-NLS-1$
                    Alert noWallet =
                        new Alert(m_frame, lioMsgBundle
                            .getMessage("1049", false), 1, 1);
                    noWallet.setTitle(lioMsgBundle.getMessage(
                        "1008", false));
                    int ans = noWallet.runAlert();

                    if (1 == ans)
                        return;
                }

                // Reached when the user did not cancel the missing-wallet alert. A false result is
                // shown as a bad password.
                if (m_clientObj.loadWallet(m_walletDir, this.getPassword()) == false)
                {
                    // Display a note message box about invalid password and re enter.
                    Alert passwordNote =
                        new Alert(m_frame, lioMsgBundle
                            .getMessage("1023", false),
                            1, 1);
                    passwordNote.setTitle(lioMsgBundle.getMessage(
                        "1008", false));
                    int ans = passwordNote.runAlert();
                    if (1 == ans)
                        return;
                }
                else
                {
                    boolean done = false;

                    done = m_clientObj.storeSSOWallet(m_walletDir);

                    if (!done)
                    {
                        // Display a note message box
                        Alert nSlNote =
                            new Alert(m_frame, lioMsgBundle
                                .getMessage("1024", false),
                                0, 1);
                        nSlNote.setTitle(lioMsgBundle.getMessage(
                            "1008", false));
                        int ans = nSlNote.runAlert();

                        if (1 == ans)
                            return;
                    }
                    else
                    {
                        debug("We stored the wallet ok.." + "in CUsTom DiR.");
                        setLoggedIn(true);
                        showBannerPanel(m_islogged);
                        return;
                    }
                }
            }
        }
        else if ((getLoginType() != false)
            || (m_browseLocal == true))
        {

            // Oracle Password login case
            try
            {
                m_clientObj.setHost(m_clientObj.getHostfromJNDI());
                // Integer.valueOf throws NumberFormatException if the JNDI port text is not
                // numeric. That is not a ClientException, so the catch below does not handle it.
                Integer portInt = Integer.valueOf(m_clientObj
                    .getPortfromJNDI());
                m_clientObj.setPort(portInt);
                m_clientObj.initLogin();
                debug("After initLogin, trying downLoad..");

                // here we either downLoad and open successfully or go to 
                // string of catch below to raise directory dialog again.
                try
                {
                    // A failed download ends the attempt and redraws the login form. The directory
                    // login dialog is not raised for it.
                    m_clientObj.downLoadWallet();
                }
                catch (ClientException ce1)
                {
                    String theMessage =
                        lioMsgBundle.getMessage("1098", false); //$NON-NLS-1$
                    Alert error =
                        new Alert(m_frame, theMessage, 0, 1);
                    error.setTitle(lioMsgBundle.getMessage(
                        "1008", false));
                    error.runAlert();

                    this.setLoggedIn(false);
                    showBannerPanel(m_islogged);
                    return;
                }

                try
                {
                    // The wallet is first opened with the directory password. If that fails, the
                    // user is asked for a separate wallet password.
                    m_clientObj
                        .openDownloadedWallet(m_clientObj.getUserPassword());
                    debug("In default area.. opendownload.");
                    boolean hasWallet = this.storeWallets();

                    if (hasWallet == false)
                        return;
                }
                catch (ClientException ce)
                {

                    // Put up a dialog that prompts for the password

                    LiotPasswordDialog ptd =
                        new LiotPasswordDialog(m_frame, lioMsgBundle
                            .getMessage("1091", false)); //$NON-NLS-1$
                    ptd.show();
                    if (ptd.isCanceled())
                    {
                        debug("Got cancel on password dialog again..");
                        return;
                    }
                    // Repeats until a password opens the wallet or the user declines the retry.
                    // After each failure it re-shows the same dialog and reads its password again.
                    while (ptd.isCanceled() == false)
                    {
                        String password = ptd.getPassword();

                        try
                        {
                            // Open the downloaded wallet again
                            m_clientObj.openDownloadedWallet(password);

                            debug("got true from openDownloadedWallet..");
                            boolean hasWallet = this.storeWallets();

                            if (hasWallet == false)
                                return;
                            else
                                break;
                        }
                        catch (ClientException ceInner)
                        {
                            // Is the password invalid or what??
                            boolean answer =
                                this
                                    .showRetryMessage(lioMsgBundle
                                        .getMessage(
                                            "1023",
                                            false));

                            if (!answer)
                                return;

                            // Pop the password again
                            debug("Pop dialog back..");
                            ptd.setVisible(true);
                        }
                    }
                    return;
                }
            }
            catch (ClientException e) // catch for the first initLogin
            {
                debug("Caught ClientException from first initLogin..");
                // Pop Login Dialog

                String labelMsg;

                if (m_jndi == false)
                {

                    labelMsg = e.getErrorMessage();
                    if (labelMsg == null)
                    {
                        labelMsg = "";
                    }
                }
                else
                {
                    // For JNDI
                    labelMsg =
                        lioMsgBundle.getMessage("1048", false); //$NON-NLS-1$   
                }

                // The dialog reuses the client object. It is pre-filled with the best user name
                // found and the host and port from JNDI.
                LiotDirLoginDialog ld =
                    new LiotDirLoginDialog(m_clientObj, m_frame, lioMsgBundle
                        .getMessage("1067", false), labelMsg); //$NON-NLS-1$
                String bestUserName = this.getBestUsernameForDialog();

                ld.setFieldValues(bestUserName,
                    m_clientObj.getUserPassword(), m_clientObj
                        .getHostfromJNDI(), m_clientObj.getPortfromJNDI());
                ld.show();

                // Each pass retries initLogin with whatever the dialog left in the client. It ends
                // on cancel, on a successful store, or when the user declines a retry.
                while (ld.isCanceled() == false)
                {

                    try
                    {
                        m_clientObj.initLogin();
                        try
                        {
                            m_clientObj.downLoadWallet();
                        }
                        catch (ClientException ce1)
                        {
                            String theMessage =
                                lioMsgBundle.getMessage("1098", false); //$NON-NLS-1$
                            Alert error =
                                new Alert(m_frame, theMessage, 0, 1);
                            error.setTitle(lioMsgBundle.getMessage(
                                "1008", false));
                            error.runAlert();

                            this.setLoggedIn(false);
                            showBannerPanel(m_islogged);
                            return;
                        }
                        // SUCCESS
                        try
                        {
                            m_clientObj.openDownloadedWallet(m_clientObj
                                .getUserPassword());
                            boolean hasWallet = this.storeWallets();

                            if (hasWallet == false)
                                return;
                            else
                                break;

                        }
                        catch (ClientException re)
                        {
                            // Put up a dialog that prompts for the password

                            LiotPasswordDialog ptd =
                                new LiotPasswordDialog(m_frame, lioMsgBundle
                                    .getMessage("1091", false)); //$NON-NLS-1$
                            ptd.show();
                            debug("Pop up password dialog..");

                            if (ptd.isCanceled())
                            {
                                debug("got a cancel..");
                                return;
                            }
                            while (ptd.isCanceled() == false) // Danger, may be an infinite loop
                            {
                                String password = ptd.getPassword();

                                try
                                {
                                    // Open the downloaded wallet again
                                    m_clientObj
                                        .openDownloadedWallet(password);

                                    debug("true:openDownloadedWallet..");
                                    boolean hasWallet = this.storeWallets();

                                    // If storing fails, only this inner loop is left. Control goes
                                    // back to the outer login loop, which calls initLogin again
                                    // with the same dialog values.
                                    if (hasWallet == false)
                                        break;

                                    debug("After store wallets..");
                                    return;

                                }
                                catch (ClientException ceInner)
                                {

                                    // message is invalid password reenter note
                                    boolean answer =
                                        this
                                            .showRetryMessage(lioMsgBundle
                                                .getMessage(
                                                    "1099", false)); //$NON-NLS-1$

                                    if (answer == false)
                                        return;
                                }
                                ptd.setVisible(true);
                            }
                        }
                    }
                    catch (ClientException ceInner)
                    {
                        // User has reentered yet another bogus username/password combo
                        boolean answer =
                            this.showRetryMessage(lioMsgBundle.getMessage(
                                "1048", false)); //$NON-NLS-1$  

                        if (answer == false)
                        {
                            // Reset the fields.
                            directoryUserNameField.setText("");
                            directoryUserPasswordField.setText("");
                            return; // No
                        }
                        else
                        {
                            // Client wants to re-enter: pop dialog
                            // back with the error message we got
                            if (m_jndi == false)
                            {
                                labelMsg = ceInner.getErrorMessage();
                                if (labelMsg == null)
                                    labelMsg = "";
                            }
                            else
                                // JNDI
                                labelMsg =
                                    lioMsgBundle
                                        .getMessage("1048", false); //$NON-NLS-1$  

                            // Show Database Login Dialog Again with new error message
                            ld.setLabelText(labelMsg); // changed to error msg..
                            ld.setVisible(true);
                        }
                    }
                }
            }
        }
        else
        {
            debug("We are opening local wallet..");
            // Default-directory wallet path. A wrong password and a failed SSO store each show an
            // alert, and the form stays up.
            if (m_clientObj.loadWallet(this.getPassword()) == false)
            {
                // Invalid password
                Alert passwordNote =
                    new Alert(m_frame, lioMsgBundle
                        .getMessage("1023", false),
                        1, 1);
                passwordNote.setTitle(lioMsgBundle.getMessage(
                    "1008", false));
                int ans = passwordNote.runAlert();
                if (1 == ans)
                    return;
            }
            else if (m_clientObj.storeSSOWallet() == false)
            {
                Alert nSlNote =
                    new Alert(m_frame, lioMsgBundle
                        .getMessage("1024", false),
                        0, 1);
                nSlNote.setTitle(lioMsgBundle.getMessage(
                    "1008", false));
                nSlNote.runAlert();
            }
            else
            {
                debug("We stored the wallet ok...");
                setLoggedIn(true);
                showBannerPanel(m_islogged);
            }
        }
    }

    // Stores the downloaded wallet, into the default directory or one the user picks
    private boolean storeWallets(boolean importWallet)
    {

        boolean ok = false;
        String defDir = m_clientObj.getDefaultDirectory();

        if (importWallet)
        {
            m_walletDir = browseDirectory(defDir);
            // Stop when the user cancelled the browse dialog. Leaving m_walletDir as whatever
            // browseDirectory returned, the start path, is harmless once storing is abandoned.
            if (m_canceled_from_browse == true)
                return ok;

            if (m_walletDir == null || m_walletDir.length() <= 0)
                debug("setting the WRL to [" + m_walletDir + "]"); //$NON-NLS-1$ //$NON-NLS-2$

            // Storing non-default wallet
            if (m_clientObj.storeWallet(m_walletDir)
                && m_clientObj.storeSSOWallet(m_walletDir))
            {
                debug("We stored the wallet in custom DIR...");
                setLoggedIn(true);
                showBannerPanel(m_islogged);
                return true;
            }
            debug("Failed to store to [" + m_walletDir + "]");

            Alert noSave =
                new Alert(m_frame, lioMsgBundle.getMessage("1101", false),
                    1, 5);
            noSave.setTitle(lioMsgBundle.getMessage("1008", false));
            int ans = noSave.runAlert();

            switch (ans)
            {
                // Answer 1 tries again with a freshly browsed folder through a recursive call.
                // Each refusal adds a level, and the outer call returns false whatever the inner
                // call achieved.
                case 1: { //$NON-NLS-1$
                        // Let's raise directory dialog.
                        debug("Trying to save here....");
                        this.storeWallets(true);
                        break;
                    }
                case 4: { //$NON-NLS-1$
                        break;
                    }
                default: { //$NON-NLS-1$
                        return ok;
                    }
            }
            // Also reached after a successful retry above, so callers can see false while the user
            // is already logged in.
            return false;
        }

        // Check if defaultDirectory exists
        if (!m_clientObj.isDirExists(defDir))
        {
            //If not exist, create one
            Alert dirAl =
                new Alert(m_frame, lioMsgBundle.getMessage("1087", false),
                    1, 5);
            dirAl.setTitle(lioMsgBundle.getMessage("1008",
                false));
            int ans = dirAl.runAlert();
            // Any answer but 1 to the create-folder prompt means the wallet is not stored at all.
            if (1 != ans)
                return ok;

            boolean createDirResult =
                m_clientObj.createSubDir(defDir);

            if (createDirResult == false)
            {
                Alert dirAlFail =
                    new Alert(m_frame, lioMsgBundle
                        .getMessage("1088", false),
                        0, 5);
                dirAlFail.setTitle(lioMsgBundle.getMessage(
                    "1008", false));
                int ans2 = dirAlFail.runAlert();
                if (1 != ans2)
                    return ok;

                // Let's raise directory dialog.
                debug("Going to launch directory dialog..");
                m_walletDir = browseDirectory(defDir);

                if (m_canceled_from_browse == true)
                    return ok;

                if (m_walletDir == null || m_walletDir.length() <= 0)
                    debug("setting the WRL to [" + m_walletDir + "]"); //$NON-NLS-1$ //$NON-NLS-2$

                if (m_clientObj.storeWallet(m_walletDir)
                    && m_clientObj.storeSSOWallet(m_walletDir))
                {
                    debug("We stored the wallet in custom DIR...");
                    setLoggedIn(true);
                    showBannerPanel(m_islogged);
                    return true;
                }
                debug("Failed to store to [" + m_walletDir + "]");

                Alert noSave =
                    new Alert(m_frame, lioMsgBundle.getMessage("1101", false),
                        1, 5);
                noSave.setTitle(lioMsgBundle.getMessage("1008", false));
                int ans3 = noSave.runAlert();

                switch (ans3)
                {
                    case 1: { //$NON-NLS-1$
                            this.storeWallets(true);
                            return false;
                        }
                    case 4: { //$NON-NLS-1$
                            return false;
                        }
                    default:
                        break;
                }
            }
        }

        // Reached when the default directory already existed or was just created, or when the user
        // chose another answer at the failed-create prompt.
        if (!m_clientObj.storeWallet())
        {
            // Failed to save wallet one option: Let's manually store it
            Alert noSave =
                new Alert(m_frame, lioMsgBundle.getMessage("1101", false),
                    1, 5);
            noSave.setTitle(lioMsgBundle.getMessage("1008", false));
            int ans = noSave.runAlert();

            switch (ans)
            {
                case 1: { //$NON-NLS-1$
                        this.storeWallets(true);
                        break;
                    }
                case 4: { //$NON-NLS-1$
                        break;
                    }
                default: { //$NON-NLS-1$
                        return ok;
                    }
            }
            return false;
        }

        if (m_clientObj.storeSSOWallet() == true)
        {
            debug("We stored the wallet ok...");
            setLoggedIn(true);
            showBannerPanel(m_islogged);

            debug("Returning from Storewallets...");
            ok = true;
        }
        else
        {
            // Can not store SEW..
            Alert sewAl =
                new Alert(m_frame, lioMsgBundle.getMessage(
                    "1024", false), 0, 1);
            sewAl.setTitle(lioMsgBundle.getMessage("1008",
                false));
            int ans = sewAl.runAlert();

            if (1 == ans)
                return ok;
        }

        // False here makes the callers in LioLogin return, or in the nested case makes the inner
        // password loop exit.
        return ok; // Return default false, to prompt for password again.
    }

    /**
     * Default store into the wallet client's default directory.
     */
    private boolean storeWallets()
    {

        // Default value..
        return this.storeWallets(false);
    }

    /**
     * Opens a directory chooser starting at the given path and returns the chosen path. On any
     * exception, cancellation included, it returns the start path unchanged. The custom-location
     * and cancel flags change only while the login type is directory.
     */
    public String browseDirectory(String defDirPath)
    {

        String d = defDirPath;

        try
        {
            //Indicates whether the user cancelled out of the directory browsing
            m_canceled_from_browse = false;
            File startDir = new File(d);
            DirectoryDialog dd =
                new DirectoryDialog(m_frame, lioMsgBundle.getMessage(
                    "1089", false)); //$NON-NLS-1$
            dd.setCreateAllowed(true);
            // A null result makes getPath throw NullPointerException, which the catch below treats
            // as a cancel.
            File result = dd.runDialog(startDir);

            // create the file name
            d = result.getPath();
            if (getLoginType() == true)
                m_downLoaded_to_nondefault = true;

        }
        catch (Exception ex)
        {
            // User canceled
            // this can get called from actionPerformed or login().
            if (getLoginType() == true)
                m_canceled_from_browse = true;
        }
        return d;
    }

    /**
     * Routes button clicks. The browse button also marks the choice as a local wallet and
     * re-checks whether the picked folder holds one.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == confirmButton)
        {
            onConfirm();
        }
        else if (e.getSource() == cancelButton)
        {
            onCancel();
        }
        else if (e.getSource() == changeButton)
        {
            changePassword();
        }
        else if (e.getSource() == browseButton)
        {
            m_walletDir = browseDirectory(defDirPath);
            // setText fires textValueChanged, which already re-checks the location and sets
            // m_browseLocal. The steps below repeat that work.
            locationField.setText(m_walletDir);
            boolean state = this.checkEnableConf();

            m_passField.setEditable(state);
            m_passField.setFocusable(state);
            m_browseLocal = true;
            setLoginType(false);
        }
    }

    /**
     * Rejects an empty wallet password for local login and an empty user name for directory login.
     * In either case the alert is shown and no login runs.
     */
    protected void onConfirm()
    {

        debug("onConfirm ..");

        if (((this.getPassword().length() == 0) && (getLoginType() == false))
            || ((m_username.length() == 0) && (getLoginType() == true)))
        {
            debug("Trying to open wallet with empty password..");
            Alert passwordNote =
                new Alert(m_frame, lioMsgBundle.getMessage("1102", false),
                    2, 1);
            passwordNote.setTitle(lioMsgBundle.getMessage("1008",
                false));
            int ans = passwordNote.runAlert();
            if (1 == ans)
                return;
        }
        else
        {
            m_isCanceled = false;
            m_isOked = true;

            this.LioLogin();
        }
    }

    /**
     * The cancel flag is set even if the user then declines to exit in LioExit.
     */
    protected void onCancel()
    {
        m_isCanceled = true;
        this.LioExit();
    }

    public boolean isCanceled()
    {
        return m_isCanceled;
    }

    public boolean isOked()
    {
        return m_isOked;
    }

    public MessageBundle getMessageBundle()
    {
        return lioMsgBundle;
    }

    public String getPassword()
    {

        // The password is trimmed, so leading and trailing spaces are never part of it. All-space
        // input counts as empty in onConfirm.
        return (m_passField.getText().trim());
    }

    /**
     * Runs the change-password dialog until the user cancels or a change finishes. The dialog can
     * target the directory or database password, which needs an initLogin with the old password
     * first, or the local wallet password, which is checked against the wallet.
     */
    public void changePassword()
    {
        String oldPassword;
        String newPassword;
        String confPassword;
        String username = null;
        String passwdReminder = null;
        boolean correctEntry = false;

        LiotChangePassDialog pD =
            new LiotChangePassDialog(m_frame, lioMsgBundle.getMessage("1068",
                false)); //$NON-NLS-1$

        // Call it before .show, so it's painted by the time the dialog is called.
        // See if there's really an existing wallet, if there is then enable the wallet button
        if (m_walletDir != null && m_walletDir.length() > 1)
        {
            pD.enableWalletSelect(m_clientObj.isWalletExists(m_walletDir));
        }
        else
        {
            pD.enableWalletSelect(m_clientObj.isWalletExists());
        }

        // Set the username for Both Dialog Fields in ChangePasswordDialog prior
        // to any directory switching.
        String bestUserName = this.getBestUsernameForDialog();

        pD.setUsername(bestUserName);
        pD.show();

        // correctEntry is reset on each pass, so only a pass whose new passwords validate reaches
        // the change branches.
        while (pD.isCanceled() == false)
        {
            correctEntry = false;
            oldPassword = pD.getOldPasswd();
            newPassword = pD.getNewPasswd();
            confPassword = pD.getConfNewPasswd();
            if ((newPassword == null) || (confPassword == null)
                || (!(newPassword.length() > 0))
                || (!(confPassword.length() > 0)))
            {
                // Can't have an empty new(or conf.) password
                String msgText = lioMsgBundle.getMessage("1030", false); //$NON-NLS-1$
                boolean retry = showRetryMessage(msgText);

                if (retry == false)
                    return;
                pD.setVisible(true);
            }
            else
            {
                if (!newPassword.equals(confPassword))
                {
                    // New Password or confpassword are not same..
                    String msgText =
                        lioMsgBundle.getMessage("1031", false); //$NON-NLS-1$
                    boolean retry = showRetryMessage(msgText);

                    if (retry == false)
                        return;
                    pD.setVisible(true);
                }
                else
                {
                    // everything is in place here.
                    correctEntry = true;
                }
            }
            if ((correctEntry == true)
                && ((pD.isOracleDBSelected()) || (pD.isDirectorySelected())))
            {
                debug("Entered directory selection..");

                username = pD.getUserName();
                m_username = username; // For the directory dlg.. 
                passwdReminder = pD.getPasswdReminder();

                m_clientObj.setUserName(username);
                // The old password doubles as the directory login password for initLogin.
                m_clientObj.setUserPassword(oldPassword);
                // see if you can initlogin, else pop up
                boolean authenticated = false;

                try
                {
                    m_clientObj.initLogin();
                    authenticated = true;
                }
                catch (ClientException e)
                {
                    // Pop Login Dialog
                    String labelMsg;

                    if (m_jndi == false)
                    {
                        labelMsg = e.getErrorMessage();
                        if (labelMsg == null)
                        {
                            labelMsg = "";
                        }
                    }
                    else
                    // JNDI
                    {
                        labelMsg =
                            lioMsgBundle.getMessage("1048", false); //$NON-NLS-1$   
                    }

                    LiotDirLoginDialog ld =
                        new LiotDirLoginDialog(m_clientObj, m_frame,
                            lioMsgBundle.getMessage("1067", false), labelMsg); //$NON-NLS-1$
                    // Set the username for Both Dialog Fields             
                    String bestUserName2 = this.getBestUsernameForDialog();

                    ld.setFieldValues(bestUserName2, m_clientObj
                        .getUserPassword(), m_clientObj.getHostfromJNDI(),
                        m_clientObj.getPortfromJNDI());

                    ld.show();
                    while (ld.isCanceled() == false)
                    {

                        try
                        {
                            debug(" Login Dialog.. initlogin");
                            m_clientObj.initLogin();
                            authenticated = true;
                            break;
                        }
                        catch (ClientException ce1)
                        {
                            // Retry of enter.
                            boolean retryIt =
                                this.showRetryMessage(lioMsgBundle
                                    .getMessage("1048", false)); //$NON-NLS-1$    
                            if (retryIt == false)
                                return;
                            else
                            {
                                if (m_jndi == false)
                                {
                                    labelMsg = ce1.getErrorMessage();
                                    if (labelMsg == null)
                                    {
                                        labelMsg = "";
                                    }
                                }
                                else
                                {
                                    labelMsg =
                                        lioMsgBundle.getMessage("1048",
                                            false); //$NON-NLS-1$  
                                }
                                debug("Puttin up error message in LoginDlg");
                                // Show with error Message of earlier exception.
                                ld.setLabelText(labelMsg);
                                ld.setVisible(true);
                            }
                        }
                    }
                }
                // If the login dialog was cancelled, the change dialog comes back instead of the
                // change running.
                if (authenticated == false)
                { // If put up login dialog, but authentication has not succeeded.
                    pD.setVisible(true);
                    continue; // the while([m_cancel]==false) to get back to the panel.
                }

                int authMode;
                // To see which radio button selected .

                if (pD.isDirectorySelected() && (!pD.isOracleDBSelected()))
                {
                    authMode = 0;
                }
                else if (pD.isOracleDBSelected() && (!pD.isDirectorySelected()))
                {
                    authMode = 1;
                }
                else
                {
                    authMode = 2;

                }

                try
                {
                    m_clientObj.setEnterpriseUserDirPassword(newPassword,
                        passwdReminder, authMode);
                    String msg =
                        lioMsgBundle.getMessage("1032", false); //$NON-NLS-1$
                    showNoteMessage(msg);

                }
                catch (ClientException ce)
                {
                    String msg = null;

                    // Failed to update..
                    msg = lioMsgBundle.getMessage("1014", false); //$NON-NLS-1$
                    showNoteMessage(msg);

                }
                // Leaves the loop after one attempt, whether the update succeeded or failed.
                break;
            }
            else if ((correctEntry == true) && (pD.isWalletSelected()))
            {
                // check of password is correct against wallet.
                if (m_clientObj.isValidPassword(oldPassword) == false)
                {
                    // wallet or old password is incorrect.
                    String msgText =
                        lioMsgBundle.getMessage("1029", false); //$NON-NLS-1$
                    boolean retry2 = showRetryMessage(msgText);
                    if (retry2 == false)
                        break;
                    else
                        pD.setVisible(true); // get it back...
                }
                else
                {
                    // password is valid...Let's change
                    if ((m_walletDir == null) || (m_walletDir.length() <= 1))
                        m_clientObj.changePassword(oldPassword, newPassword);
                    else
                    // non-default dir
                    {
                        m_clientObj.changePassword(oldPassword, newPassword,
                            m_walletDir);
                    }
                    String msg =
                        lioMsgBundle.getMessage("1032", false); //$NON-NLS-1$
                    showNoteMessage(msg); // success..
                    return;
                }
            }
        }
        // Come back to main panel.

    }

    // Call into client library endpoint for upload
    public void upLoadWallet()
    {
        debug("uploadWallet: enter..");

        if (m_clientObj.isWalletInitialized() == false)
        {
            LiotPasswordDialog ptd =
                new LiotPasswordDialog(m_frame, lioMsgBundle.getMessage(
                    "1091", false)); //$NON-NLS-1$
            ptd.show(); 
            debug("Pop up password dialog for upload..");
            if (ptd.isCanceled())
            {
                debug("got a cancel..");
                return;
            }
            while (ptd.isCanceled() == false) // Danger, may be an infinite loop
            {
                String password = ptd.getPassword();
                if (m_clientObj.isValidPassword(password) == false)
                {
                    boolean answer =
                        this.showRetryMessage(lioMsgBundle.getMessage(
                            "1023", false));

                    // Leaving the loop here does not skip the upload. The try below still runs
                    // with the wallet not opened.
                    if (answer == false)
                        break;
                    ptd.setVisible(true);
                }
                else
                    // Good
                    break;
            }// end of while      
        } // wallet initialized.

        try
        {
            m_clientObj.upLoadWallet();
            // Show the nsl string saying successfully uploaded

            this.showNoteMessage(lioMsgBundle.getMessage("1100", false)); //$NON-NLS-1$ 
            return;
        }
        catch (Exception e)
        {

            // could come out as runtime of clean exception
            // Pop Login Dialog
            String labelMsg = lioMsgBundle.getMessage("1092", false);

            LiotDirLoginDialog ld =
                new LiotDirLoginDialog(m_clientObj, m_frame, lioMsgBundle
                    .getMessage("1067", false), labelMsg); //$NON-NLS-1$
            // Set the username for Both Dialog Fields             
            String bestUserName = this.getBestUsernameForDialog();

            ld.setFieldValues(bestUserName, m_clientObj.getUserPassword(),
                m_clientObj.getHostfromJNDI(), m_clientObj.getPortfromJNDI());
            ld.show();
            while (ld.isCanceled() == false)
            {
                try
                {
                    m_clientObj.initLogin();
                    try
                    {
                        m_clientObj.upLoadWallet();
                        this.showNoteMessage(lioMsgBundle.getMessage("1100",
                            false)); //$NON-NLS-1$
                        return;
                    }
                    catch (ClientException ce1)
                    {
                        // Could not upload!!
                        String theMessage =
                            lioMsgBundle.getMessage("1092", false);
                        String theDetail =
                            lioMsgBundle.getMessage("1104", false); //$NON-NLS-1$
                        Alert error =
                            new Alert(m_frame, theMessage
                                + "\n" + theDetail
                                + ce1, 0, 1);

                        error.setTitle(lioMsgBundle.getMessage(
                            "1008", false));
                        error.runAlert();

                        return;
                    }
                }
                catch (ClientException ceInner)
                {
                    // User has reentered yet another bogus username/password combo
                    boolean answer =
                        this.showRetryMessage(lioMsgBundle.getMessage("1048",
                            false)); //$NON-NLS-1$

                    if (answer == false)
                        return;
                    if (m_jndi == false)
                    {
                        // This branch uses getMessage, while the other login paths use
                        // getErrorMessage.
                        labelMsg = ceInner.getMessage();
                        if (labelMsg == null)
                            labelMsg = "";
                    }
                    else
                    // JNDI
                        labelMsg = lioMsgBundle.getMessage("1048", false); //$NON-NLS-1$  

                    ld.setLabelText(labelMsg); // changed to error msg..
                    ld.setVisible(true);
                }
            }
        }
    }

    /**
     * Picks the name used to pre-fill the dialogs. It prefers the client's user name if it is
     * longer than one character, and otherwise falls back to the certificate DN. A lowercased DN
     * that contains "dc=com" becomes "". When the DN is used, the result is also written back as
     * the client's user name.
     */
    private String getBestUsernameForDialog()
    {

        // Usually previous valued m_username will work, added for other cases.
        String tryMethod = null;
        boolean parseCN = true;

        tryMethod = m_clientObj.getUserName();

        if (tryMethod != null && tryMethod.length() > 1)
            parseCN = false;
        else
            tryMethod = m_clientObj.getCertDN();

        if (parseCN && tryMethod != null && tryMethod.length() > 1)
        {
            tryMethod = tryMethod.toLowerCase();

            if (tryMethod.indexOf("dc=com") > -1)
            {
                tryMethod = "";

            }
            m_clientObj.setUserName(tryMethod);
        }

        return tryMethod;
    }

    /**
     * Logs out after an optional SSO wallet delete. The custom-location path deletes in
     * m_walletDir, and the other path deletes in the default location. Answer 2 aborts. A failed
     * delete keeps the session. Success clears the login flag, logs off and exits the container.
     */
    public void LioLogout()
    {
        // User logs out, we have two logout options
        // 1- Logout and Delete the local copy of the cwallet.sso
        //    this is done in LiooClient library contract
        // 2- Logout and keep the wallet copy there.

        // Display a yes/no to user prompting to delete the local cwallet.sso 
        // (referred to as SEW in messages)
        if (((m_walletDir != null) && (m_browseLocal == true))
            || ((m_walletDir != null) && (m_downLoaded_to_nondefault == true)))
        {
            // there's a local cwallet in custom dir
            Alert noWallet =
                new Alert(m_frame, lioMsgBundle.getMessage("1026", false),
                    1, 3);

            noWallet.setTitle(lioMsgBundle.getMessage("1008",
                false));
            int ans = noWallet.runAlert();

            if (2 == ans)
                return;

            // LocalCopy in custom directory delete for sure
            if (!m_clientObj.deleteSsoWallet(m_walletDir))
            { // Failed to delete SEW notify and return
                Alert noSew =
                    new Alert(m_frame, lioMsgBundle.getMessage("1027",
                        false), 0, 1);
                noSew.setTitle(lioMsgBundle.getMessage(
                    "1008", false));
                noSew.runAlert();
                return;
            }
            else
            {
                debug("Remove wallet from custom directory" + m_walletDir
                    + "]");

                setLoggedIn(false);
                m_clientObj.logOff();
                m_container.exit();
            }
        }
        else
        {
            // Check and see if there's c.sw
            if (m_clientObj.isSsoWalletExists() == false)
            { // SEW does not exist.

                // Display Info message and return
                Alert noSew =
                    new Alert(m_frame, lioMsgBundle.getMessage("1025", false),
                        0, 1);
                noSew.setTitle(lioMsgBundle.getMessage("1008",
                    false));
                noSew.runAlert();

                // Close the EM applet too.
                setLoggedIn(false);
                m_clientObj.logOff();
                m_container.exit();
                return;
            }
            else
            {
                // Ask whether to delete the SEW
                Alert noWallet =
                    new Alert(m_frame, lioMsgBundle.getMessage("1026", false),
                        1, 3);
                noWallet.setTitle(lioMsgBundle.getMessage("1008",
                    false));
                int ans = noWallet.runAlert();

                if (2 == ans)
                {
                    return;
                }
                else
                {
                    if (m_clientObj.delSsoWlt() == false)
                    { // Failed to delete SEW notify and return
                        Alert noSew =
                            new Alert(m_frame, lioMsgBundle.getMessage(
                                "1027", false), 0, 1);
                        noSew.setTitle(lioMsgBundle.getMessage(
                            "1008", false));
                        noSew.runAlert();
                        return;
                    }
                    else
                    {
                        setLoggedIn(false);
                        m_clientObj.logOff();
                        m_container.exit();
                    }
                }
            }
        }
    }

    public boolean isLoggedIn()
    {
        return m_islogged;
    }

    public void setLoggedIn(boolean logged)
    {
        m_islogged = logged;
        debug("Set m_islogged to [" + m_islogged + "]");
    }

    protected void showNoteMessage(String noteMsg)
    {
        Alert p3 =
            new Alert(m_frame, noteMsg, 2, 1);
        p3.setTitle(lioMsgBundle.getMessage("1008", false));
        p3.runAlert();
    }

    /**
     * Appends prompt 1034 to the message. Returns true only when the alert answer is 1, which the
     * callers treat as "try again".
     */
    protected boolean showRetryMessage(String msg)
    {
        Alert retry =
            new Alert(m_frame, msg
                + lioMsgBundle.getMessage("1034", false),
                1, 3);
        retry.setTitle(lioMsgBundle.getMessage("1008", false));
        int ans = retry.runAlert();

        if (ans == 1)
            return true;
        else
            return false;
    }

    //  Auxiliary Methods
    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * Escape in any registered field goes through the same exit confirmation as the cancel button.
     */
    public void keyReleased(KeyEvent e)
    {
        int key = e.getKeyCode();

        if (key == KeyEvent.VK_ESCAPE)
        {
            LioExit();
        }
    }

    public void keyTyped(KeyEvent e)
    {
    }

    /**
     * Reports whether the client finds a wallet in its default location. This drives the initial
     * enabled state of the form.
     */
    private boolean isWallet()
    {
        if (m_clientObj.isWalletExists())
        {
            return true;
        }
        return false;
    }

    public void debug(String aStr)
    {
        AdminTRACE.out("LioaComponent: " + aStr);
    }
}
