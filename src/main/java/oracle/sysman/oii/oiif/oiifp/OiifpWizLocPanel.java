package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifd.OiifdPubPS;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmTitlePanel;
import oracle.sysman.oii.oiif.oiifw.OiifwInstLocWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiig.OiigAuthDetails;
import oracle.sysman.oii.oiig.OiigServerConfig;
import oracle.sysman.oii.oiig.OiigSourceConfigs;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The OiifpWizLocPanel class displays the panel to choose the source location and
 * the target location.
 *
 */
public class OiifpWizLocPanel
    extends OiifpWizPanel
    implements ActionListener,
               FilenameFilter,
               ItemListener,
               TextListener {

  private static final boolean s_debug = false;
  private static final int s_debugCategory = 256;
  
  private final int CONTENT_GAP     = 3;
  private final int PANEL_GAP       = 10;
  private final int BUTTON_VGAP     = 10;

  /**
   * These baselines stay null until the matching setter is called. While any of them is null,
   * isPanelDirty reports the panel as dirty.
   */
  private String m_strSourceLocationOld = null;
  private String m_strHomeNameOld = null;
  private String m_strHomeLocationOld = null;

  private boolean m_stgMode = false;

  private PushButton    m_fromBrowse     = null;
  private ComboBox      m_fromCombo      = null;
  private boolean m_bLoginStuffAdded = false;     // Should we add the login details

  private LWLabel m_loginStatus = null;
  private PushButton m_settingsBtn = null;

  private OiifpHomePanel m_oOracleHomePanel = null;
  private OiifpHomePanel m_oApplTopPanel    = null;
  
  private transient OiifwWizDialog m_wd;
  private OiiiInstallInventory m_inventory = null;
  private FileDialog    m_fromBrowseDlg  = null;
  private Font font_bold = null;

  /**
   * For wrapping instructional lines.
   */
  private TextWrapper twrap = null;

  /**
   * This list is filled by refreshOHList and read by the home panels for matching and listing.
   */
  private OiiiOracleHomeInfo[] m_ohi = null;    // An array containing the list of
                                                // Oracle homes.

  private OiipgFileSystem m_pgFS = null;        // A persistent handle to a file
                                                // system
  private OiigSourceConfigs m_srcCfgs = null;

  private OiisVariableOwner m_vo = null;

  private char m_cIsPanelDirty = 'N';           // Keep a record of whether or
                                                // not the panel has changed.
                                                // Values are N for Default, F
                                                // for False and T for True

  private boolean m_bShowAppltop = false;

  public OiifpWizLocPanel() {
    super(OiixResourceBundle
        .getString("oracle.sysman.oii.oiir.OiirRuntimeRes","S_FILE_LOC"));
    // The file system handle is created here so that it exists before the home panels compare
    // locations.
    m_pgFS = new OiipgFileSystem();
  }

  /**
   * Creates all the elements for the Dialog panel. The elements will be added to the defined <code>dlgPanel</code>.
   */
  public void createPanelElements() {
    OiifwInstLocWCDE ilwcde = (OiifwInstLocWCDE) m_wcde;
    m_bShowAppltop = ilwcde.isShowApplTop();
    m_vo = ilwcde.getVarOwner();
    m_srcCfgs = m_vo.getSession().getSourceConfigs();
    m_cIsPanelDirty = 'N';
    OiisVariable invLoc = m_vo.getVariable("INVENTORY_LOCATION");
    // The install inventory is loaded only when INVENTORY_LOCATION carries advice. Otherwise
    // m_inventory stays null, and the home lists come from the operating system alone.
    if (invLoc.getAdvice()) {
      OiiiTargetAreaControl invAreaControl = OiiiInstallAreaControl.
        getInventoryAreaControl();
      if (invAreaControl != null) {
        OiiiAreaInventory areaInventory = invAreaControl.getAreaInventory();
        if (areaInventory instanceof OiiiInstallInventory)
          m_inventory = (OiiiInstallInventory)areaInventory;
      }
    }

    // The wrapper and the bold font must exist before the from and to panels are built, because
    // both use them.
    twrap = WordWrapper.getTextWrapper();
    font_bold = new Font(OiixResourceBundle.getString
                         ("oracle.sysman.oii.oiir.OiirRuntimeRes",
                          "S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.BOLD), 14);

    dlgPanel.setLayout (new BorderLayout(0,0));
    LWContainer locPanel = new LWContainer(new GridLayout(2,1));

      /* Initialise the From panel */
    LWContainer fromPanel = createFromPanel("");
    locPanel.add(fromPanel);

      /* Initialise the To panel */
    LWContainer toPanel = createToPanel("");
    locPanel.add(toPanel);

    dlgPanel.add(locPanel, "Center");

    LWContainer oPanel = new LWContainer(new BorderLayout(0,0));
    oPanel.add(createOptionsPanel(), "East");
    dlgPanel.add(oPanel, "South");

    OiifmGraphicInterfaceManager ogim = (OiifmGraphicInterfaceManager)
      OiicSessionInterfaceManager.getInterfaceManager();
    OiifwWizDialog wd = ogim.getWizardDialog();
    wd.setViewOnly(false);
    wd.setNavButtonState(8,true);
    wd.setNavButtonState(4,true);
    wd.setNavButtonState(1,true);
    wd.setNavButtonState(16,false);
    validate();
  }

  /**
   * Returns a panel containing the detail for the source location.
   * @param from The already selected source location
   * @return The built panel with all controls
   */
  private LWContainer createFromPanel (String from) {

    LWContainer aPanel = new LWContainer(new BorderLayout(0,0));

    String prompt = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_FROM");

    LWLabel bodyLabel3 = new LWLabel (prompt);
    bodyLabel3.setFont(font_bold);
    LWContainer pPanel = new LWContainer(new BorderLayout(0,0));
    OiifmTitlePanel titlePanel = new OiifmTitlePanel(bodyLabel3, pPanel);
    aPanel.add(titlePanel, "Center");

    /*
     * Create the panel
     */
    prompt = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_FROM_PROMPT");

    MultiLineLabel promptLabel = new MultiLineLabel(twrap, prompt);
    promptLabel.setPreferredAspectRatio(0.000f);
    pPanel.add(promptLabel, "North");

    LWContainer dPanel = new LWContainer();
    GridBagLayout gridbag = new GridBagLayout();
    dPanel.setLayout (gridbag);
    pPanel.add(dPanel, "Center");

    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(CONTENT_GAP, 0, CONTENT_GAP, CONTENT_GAP);
    c.anchor = GridBagConstraints.NORTHWEST;
    c.weightx = 0.01;
    c.weighty = 0.98;
    c.gridwidth = 1;
    c.fill = GridBagConstraints.HORIZONTAL;

    /* source path */
    String locStr = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_FROM_PATH_LABEL");
    LWLabel locLabel = new LWLabel(locStr);
    gridbag.setConstraints(locLabel, c);
    dPanel.add(locLabel);

    c.weightx = 0.98;
    // The combo is marked RELATIVE and the button REMAINDER, so the label, combo and browse button
    // share one row.
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.fill = GridBagConstraints.HORIZONTAL;
    m_fromCombo = new ComboBox();

    addSrcsToCombo(m_fromCombo);

      /*
       * An empty source location selects the first known source, if any.
       */
    from = (null != from) ? from.trim() : "";
    if (0 >= from.length()) {
        /* If we have any source locations add the first one */
      if (m_fromCombo.getItemCount() > 0) {
        comboSelect(m_fromCombo, 0);
      }
    }
    else {
      comboSelect(m_fromCombo, from);
    }

    // Listen for typed text as well as for selection changes
    m_fromCombo.addTextListener(this);
    m_fromCombo.addItemListener(this);
    gridbag.setConstraints(m_fromCombo, c);
    dPanel.add(m_fromCombo);
    locLabel.setLabelFor(m_fromCombo);

    c.weightx = 0.01;
    c.gridwidth = GridBagConstraints.REMAINDER;
    String str = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_FROM_BROWSE_BUTTON");
    m_fromBrowse = new PushButton(str);
    m_fromBrowse.setEnabled(true);
    m_fromBrowse.setFocusable(true);
    m_fromBrowse.addActionListener(this);
    m_fromBrowse.setRightmost(true);
    m_fromBrowse.setVisible(true);
    gridbag.setConstraints(m_fromBrowse, c);
    dPanel.add(m_fromBrowse);

    // The login row is built only when at least one publishing server is configured.
    // calcLoginStatus relies on this flag, because m_loginStatus and m_settingsBtn stay null
    // otherwise.
    if ((m_bLoginStuffAdded = pubSvrInList()) == true) {
      LWContainer ePanel = new LWContainer();
      gridbag = new GridBagLayout();
      ePanel.setLayout (gridbag);
      pPanel.add(ePanel, "South");

      c = new GridBagConstraints();      
      c.weightx = 0.4;
      c.gridwidth = 1;

      m_loginStatus = new LWLabel("", 40);
      gridbag.setConstraints(m_loginStatus, c);
      ePanel.add(m_loginStatus);

      c.weightx = 0.3;
      c.gridwidth = GridBagConstraints.RELATIVE;

      /* Just an empty 'spacer' panel */
      LWContainer emptySpace = new LWContainer();
      gridbag.setConstraints(emptySpace, c);
      ePanel.add(emptySpace);

      c.weightx = 0.3;
      c.gridwidth = GridBagConstraints.REMAINDER;

      str = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CHG_LOGIN_SETTINGS");
      m_settingsBtn = new PushButton(str);
      m_settingsBtn.setEnabled(true);
      m_settingsBtn.addActionListener(this);

      m_settingsBtn.setLeftmost(true);
      m_settingsBtn.setRightmost(true);
      m_settingsBtn.setVisible(true);
      gridbag.setConstraints(m_settingsBtn, c);
      ePanel.add(m_settingsBtn);

      calcLoginStatus();      
    }

    return aPanel;
  }

  private boolean pubSvrInList() {
    return (!(m_srcCfgs.getPubSvrURLs().isEmpty()));
  }
  private void addSrcsToCombo(ComboBox fromCombo) {
    // This always empties m_fromCombo, whatever combo is passed in.
    clearList();
    int i;
    // Staging areas are listed before publishing servers, so selecting index 0 picks the first
    // staging area whenever one exists.
    Vector stgs = m_srcCfgs.getStgAreaURLs();
    int numStgs = stgs.size();
    for (i = 0; i < numStgs; i++) {
      fromCombo.add((String)stgs.elementAt(i));
    }

    Vector svrs = m_srcCfgs.getPubSvrURLs();
    int numSvrs = svrs.size();
    
    for (i = 0; i < numSvrs; i++) {
      fromCombo.add((String)svrs.elementAt(i));
    }
  }

  public void calcLoginStatus() {
    if (!(m_bLoginStuffAdded))
      return;

    boolean bKnownStgArea = false;
    boolean bKnownPubSvr = false;
    String fromLoc = getSourceLocation();

    String statStr = OiixResourceBundle.getString
      ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOGIN_STATUS");
    String status = "";

    int i;
    Vector stgs = m_srcCfgs.getStgAreaURLs();
    int numStgs = stgs.size();
    for (i = 0; i < numStgs; i++) {
      if (fromLoc.equals((String)stgs.elementAt(i))) {
        bKnownStgArea = true;
        break;
      }
    }
    // A staging area match takes precedence over a publishing server with the same URL.
    if (!(bKnownStgArea)) {
      Vector svrs = m_srcCfgs.getPubSvrURLs();
      int numSvrs = svrs.size();
      for (i = 0; i < numSvrs; i++) {
        if (fromLoc.equals((String)svrs.elementAt(i))) {
          bKnownPubSvr = true;
          break;
        }
      }

      if (bKnownPubSvr) {
        OiigServerConfig svrCfg = m_srcCfgs.getSvrConfig(fromLoc);
        OiigAuthDetails authDets = svrCfg.getAuthDets();
        if (authDets.isAnonLogin()) {
          status = OiixResourceBundle.getString
            ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOGIN_ANONLOGIN");
        } else {
          String[] statParms = {authDets.getUsername(), authDets.getCategory()};
          status = OiixResourceBundle.getString
            ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOGIN_SPEC");
          status = MessageFormat.format(status, statParms);
        }
      } else {
        status = OiixResourceBundle.getString
          ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOGIN_UNSPEC");        
      }
    } else {
      status = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOGIN_NA");
    }

    // Status text is shown only for a known publishing server. In every other case the label shows
    // blanks and the settings button is disabled.
    statStr = bKnownPubSvr ? MessageFormat.format(statStr,
                                                  new String[] {status}) :
      /* Blank status text */
      "                                       ";
    m_loginStatus.setText(statStr);
    m_loginStatus.repaint();

    m_settingsBtn.setEnabled(bKnownPubSvr);
  }

  /**
   * Returns a panel containing the details for the destination location.
   * @param to The already selected destination location
   * @return The built dialog panel.
   */
  private LWContainer createToPanel (String to) {
    LWContainer aPanel = new LWContainer(new BorderLayout(0,0));

    // A second row is added for the APPL_TOP panel, which uses home type 1. The Oracle home panel
    // uses type 0.
    int nRows = m_bShowAppltop ? 2 : 1;

    String prompt = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_TO");
    LWLabel bodyLabel3 = new LWLabel(prompt);
    bodyLabel3.setFont(font_bold);
    LWContainer oDestinationPanel = new LWContainer(new GridLayout(nRows,1));
    OiifmTitlePanel titlePanel = new OiifmTitlePanel(bodyLabel3,
                                                     oDestinationPanel);
    aPanel.add(titlePanel, "Center");
    
    prompt = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_TO_PROMPT");
    m_oOracleHomePanel = new OiifpHomePanel(this,
                                              0,
                                              prompt);
    oDestinationPanel.add(m_oOracleHomePanel);
    
    if (m_bShowAppltop) {
      prompt = OiixResourceBundle.getString
          ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_APPLTOP_PROMPT");
      m_oApplTopPanel = new OiifpHomePanel(this,
                                           1,
                                           prompt);
      oDestinationPanel.add(m_oApplTopPanel);
    }
    return aPanel;
  }

  private LWContainer createOptionsPanel() {
    LWContainer bPanel = new LWContainer();

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    c.insets.bottom = BUTTON_VGAP;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    bPanel.setLayout (gridbag);
      /* Lay out the buttons that go in the corner */
    String str = OiixResourceBundle.getString
        ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ABOUT_BUTTON");
    m_aboutButton = new PushButton(str);
    m_aboutButton.setEnabled(true);
    m_aboutButton.setFocusable(true);
    m_aboutButton.setLeftmost(true);
    m_aboutButton.setRightmost(true);
    c.weighty = 0.9;
    // The About button is anchored to the bottom left of the options area.
    c.anchor = GridBagConstraints.SOUTHWEST;
    gridbag.setConstraints(m_aboutButton, c);
    m_aboutButton.addActionListener(this);
    m_aboutButton.setVisible(true);
    bPanel.add(m_aboutButton);
    return bPanel;
  }

  public void setWizDialog(OiifwWizDialog wd) {
    m_wd = wd;
  }

  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();

    OiifmCursorUtil.setCursor(waitCursor, this);

    if (source == m_fromBrowse) {
      onFromBrowse();
    }
    else if (source == m_aboutButton) {
      getWizDialog().onAbout(false);
    }
    else if (source == m_settingsBtn) {
      // After the settings dialog, the login status is recomputed. The source list is rebuilt only
      // when entries were deleted.
      OiifdPubPS ps = new OiifdPubPS(m_srcCfgs);
      ps.launchDialog(this, true);
      
      calcLoginStatus();
      if (ps.hasDeletion()) {
        addSrcsToCombo(m_fromCombo);
      }
    }

    OiifmCursorUtil.setCursor(defCursor, this);

    // Focus goes back to the control that raised the event.
    if (source instanceof Component)
      ((Component)source).requestFocus();

  }

  /**
   * Opens the file dialog for choosing the source products.xml.
   */
  private synchronized void onFromBrowse() {
    // One file dialog is created lazily and reused for later browses.
    if (m_fromBrowseDlg == null) {
      m_fromBrowseDlg = new
          FileDialog(WindowUtils.parentFrame(this),
                     OiixResourceBundle.getString
                     ("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_FROM"), FileDialog.LOAD);
      m_fromBrowseDlg.setVisible(false);
    }

    if (m_fromBrowseDlg.isVisible()) {
      m_fromBrowseDlg.toFront();
    }
    else {
      WindowUtils.centerWindow(m_fromBrowseDlg, WindowUtils.parentFrame(this));
      m_fromBrowseDlg.setFilenameFilter(this);
      m_fromBrowseDlg.setFile("products.xml");
      // The trimmed text is re-selected before reading the selection, so a typed path also seeds
      // the dialog's start directory.
      comboSelect(m_fromCombo, getSourceLocation());
      String sFile = m_fromCombo.getSelectedItem();
      if (null == sFile)
        sFile = System.getProperty("user.dir");
      File curFile = new File(sFile);
      // A file path opens the dialog in its parent directory, so a products.xml path starts in the
      // folder that holds it.
      String dirLoc = curFile.isDirectory() ? curFile.getPath() :
          curFile.getParent();
      if (null != dirLoc)
        m_fromBrowseDlg.setDirectory(dirLoc);
      m_fromBrowseDlg.setVisible(true);
      // When the dialog is cancelled, getFile returns null and the combo is left unchanged.
      if ((null != m_fromBrowseDlg.getDirectory()) &&
          (null != m_fromBrowseDlg.getFile())) {
        comboSelect(m_fromCombo,
                    new StringBuffer().append(m_fromBrowseDlg.getDirectory()).
                    append(m_fromBrowseDlg.getFile()).toString());
      }
    }
  }

  private void clearList() {
    if (null != m_fromCombo) {
      m_fromCombo.removeAll();
    }
  }

  /**
   * Implementation of FilenameFilter interface.
   */
  public boolean accept(File dir, String name) {
    // Only files named exactly products.xml, matched case-sensitively, pass the filter.
    return (null != name) ? name.equals("products.xml") : false;
  }

  /**
   * Implementation of the ItemListener interface to get the selection events of the source
   * location combo box.
   */
  public void itemStateChanged(ItemEvent e) {
    if ((e.getStateChange() == ItemEvent.SELECTED) &&
        ((e.getSource() == m_fromCombo))) {
        calcLoginStatus();
    }
  }

  public void textValueChanged(TextEvent e) {
    /*
     * Check for top level source, composite item, then switch.
     */
    Object baseSource = e.getSource();
    Object source = baseSource;
    // Typed text raises the event on the combo's inner text field, so the event is mapped to its
    // parent combo before comparing.
    if(baseSource instanceof LWTextField) {
      source = ((LWTextField)baseSource).getParent();
    } 

    if (source instanceof ComboBox) {
      if (e.getID() == TextEvent.TEXT_VALUE_CHANGED) {
          if ((source == m_fromCombo)) {
              calcLoginStatus();
          }
      }
    }
  }

  /**
   * Updates the entries in the comboboxes with information about Oracle Homes if anything has
   * changed.
   */
  public void updatePanel() {
    // Each refresh re-reads the inventory and OS homes. Each panel uses its own home type.
    m_oOracleHomePanel.refreshCombos(0);
    if (m_oApplTopPanel != null)
      m_oApplTopPanel.refreshCombos(1);
  }

  /**
   * Gets the path of the currently executing Oracle Home.
   * @param nHomeType The type of the Oracle Home to be determined.
   * @return a <code>String</code> containing the path of the currently executing Oracle Home.
   */
  private String getCurrentHomePath(int nHomeType) {
    // Type 1 reads APPLTOP, and every other type reads ORACLE_HOME. The result is null when the
    // variable does not exist.
    String val = null;
    String sHomeVarName = "ORACLE_HOME";

    // Determine the variable name for the home type
    switch (nHomeType) {
      case 0:
        sHomeVarName = "ORACLE_HOME";
        break;
      case 1:
        sHomeVarName = "APPLTOP";
        break;
      default:
        break;
    }

    // Obtain the path to the currently executing Oracle Home
    OiisVariable oHome = m_vo.getVariable(sHomeVarName);
    if (null != oHome) {
      val = (String)oHome.getValue();
    }
    return val;
  }

  /**
   * Rebuilds the list of Oracle Homes from the homes in the OUI inventory and the homes known to
   * the operating system. Homes already present in the inventory list are not added twice.
   */
  private void refreshOHList() {
    // The inventory's vector is cloned, so appending the OS homes below does not change the
    // inventory's own list. Without an inventory, only the OS homes are listed.
    Vector ouiOHs = (null != m_inventory) ? (Vector) m_inventory.getHomes().clone() : new Vector();
    Vector i33Homes = null;

    // A native failure is treated as having no OS homes.
    try {
      i33Homes = OiipgOracleHomes.getOsdOracleHomeInfo();
    } catch (OiilNativeException e) {
      i33Homes = null;
    }

    boolean homeExists = false;
    // The size is taken before OS homes are appended. Each OS home is therefore compared only with
    // inventory homes, and two OS homes with the same location are both added. In m_ohi, inventory
    // homes always come before OS homes.
    int ohsize = ouiOHs.size();

    if (i33Homes != null) {
      int i33Size = i33Homes.size();

      for (int j = 0; j < i33Size; j++) {
        OiiiOracleHomeInfo i33Home = (OiiiOracleHomeInfo) i33Homes.elementAt(j);
        homeExists = false;
        for (int k = 0; k < ohsize; k++) {
          OiiiOracleHomeInfo ohi = (OiiiOracleHomeInfo) ouiOHs.elementAt(k);

          if (m_pgFS.areLocsSame(ohi.getLocation(), i33Home.getLocation()))
            homeExists = true;
        }

        if (!homeExists) {
          ouiOHs.addElement(i33Home);
        }
      } // end for
    } // end if

    m_ohi = new OiiiOracleHomeInfo[ouiOHs.size()];
    ouiOHs.copyInto(m_ohi);
  }

  /**
   * This method gets the source locations from the combo box
   * @return  The source location
   */
  public String getSourceLocation() {
    // The result is null when nothing is selected; otherwise it is trimmed.
    String sLocation = m_fromCombo.getSelectedItem();
    sLocation = (null != sLocation) ? sLocation.trim() : sLocation;
    return sLocation;
  }

  /**
   * Get the target Oracle home.
   * @return  The Oracle home.
   */
  public String getOracleHome() {
    return m_oOracleHomePanel.getHomeLocation();
  }

  /**
   * Gets the name of the target Oracle Home.
   * @return The name of the target Oracle Home.
   */
  public String getOracleHomeName() {
    return m_oOracleHomePanel.getHomeName();
  }

  /**
   * Gets the index of the target location in the array of homes.
   * @return The index of the currently selected Oracle Home. If the index cannot be determined -1 is returned.
   */
  public int getToLocationIndex() {
    return m_oOracleHomePanel.getSelectedHomeIndex(0);
  }

  /**
   * Sets the source location to the argument value. This method also updates the reference pointer
   * to the old Source location. This is to ensure that the component will actually change when the
   * values have been updated.
   * @param from The new source location to be set as the currently edited one.
   */
  public void setSourceLocation(String from) {
    // The value is recorded as the baseline that isPanelDirty compares against.
    m_strSourceLocationOld = from;
    comboSelect(m_fromCombo, from);
  }

  /**
   * Changes the name of the target Oracle Home. This method also updates the pointer to the old OH
   * name to the new value. This ensures that the component will actually update the values shown.
   * @param name The new Oracle Home name to be set.
   */
  public void setOracleHomeName(String name) {
    // The value is recorded as the baseline that isPanelDirty compares against.
    m_strHomeNameOld = name;
    m_oOracleHomePanel.setHomeName(name);
  }

  /**
   * Sets the target directory where the Oracle Installation resides. This will be the new location
   * of the Source / Target pair. This method also updates the pointer to the old OH
   * location to the new value. This ensures that the component will actually update the values
   * shown.
   * @param newLoc New location of the target Oracle Home.
   */
  public void setOracleHome(String newLoc) {
    // The value is recorded as the baseline that isPanelDirty compares against.
    m_strHomeLocationOld = newLoc;
    m_oOracleHomePanel.setHomeLocation(newLoc);
  }

  /**
   * Open dialogs are enabled or disabled as well, together with the controls.
   */
  public void updateEnabledComponentsStatus(boolean p_bButtonStatus) {
    super.updateEnabledComponentsStatus(p_bButtonStatus);

    if (null != m_fromBrowse) {
      m_fromBrowse.setFocusable(p_bButtonStatus);
      m_fromBrowse.setEnabled(p_bButtonStatus);
    }

    if (null != m_fromBrowseDlg)
      m_fromBrowseDlg.setEnabled(p_bButtonStatus);

    if (null != m_fromCombo)
      m_fromCombo.setEnabled(p_bButtonStatus);

    if (null != m_oOracleHomePanel)
      m_oOracleHomePanel.updateEnabledComponentsStatus(p_bButtonStatus);

    if (null != m_oApplTopPanel)
      m_oApplTopPanel.updateEnabledComponentsStatus(p_bButtonStatus);
  }

  public void dispose()
  {
    m_vo = null;
    m_inventory = null;
    m_wd = null;

    m_fromBrowse = null;
    if (null != m_fromBrowseDlg) {
      m_fromBrowseDlg.dispose();
      m_fromBrowseDlg = null;
    }
    m_fromCombo = null;
    if (null != m_oOracleHomePanel) {
      m_oOracleHomePanel.dispose();
      m_oOracleHomePanel = null;
    }
    if (null != m_oApplTopPanel) {
      m_oApplTopPanel.dispose();
      m_oApplTopPanel = null;
    }
  }

  /**
   * Determines whether or not the panel should be considered dirty. There would be no
   * need to copy the files associated with installation products.xml to
   * the server if there have been no changes to the entry in the relevant comboboxes.
   * @return TRUE if the panel has changed FALSE otherwise
   */
  public boolean isPanelDirty() {
    // The result is worked out once and cached. 'N' means not yet evaluated, and
    // createPanelElements resets it. Any null among the three current values or the three recorded
    // baselines makes the panel dirty. With all six equal, it is still dirty while the session has
    // no top-level components.
    if (m_cIsPanelDirty == 'N') {
      m_cIsPanelDirty = 'T';
      String sSourceLocationNew = getSourceLocation();
      String sHomeNameNew = getOracleHomeName();
      String sHomeLocNew = getOracleHome();
      if ((null != sSourceLocationNew) && (null != m_strSourceLocationOld) &&
          (null != sHomeNameNew) && (null != m_strHomeNameOld) &&
          (null != sHomeLocNew) && (null != m_strHomeLocationOld)) {

        m_cIsPanelDirty = sSourceLocationNew.equals(m_strSourceLocationOld) ?
            'F' : 'T';
        if (m_cIsPanelDirty == 'F') {
          m_cIsPanelDirty = sHomeNameNew.equals(m_strHomeNameOld) ? 'F' : 'T';
          if (m_cIsPanelDirty == 'F') {
            m_cIsPanelDirty = sHomeLocNew.equals(m_strHomeLocationOld) ? 'F' : 'T';
            if (m_cIsPanelDirty == 'F') {
              // We only want to copy the files when there are no children
              // (i.e. when we haven't installed anything yet)
              m_cIsPanelDirty = m_vo.getSession().getNumberOfTopLevelComps() <= 0 ?
                                'T' : 'F';
            }
          }
        }
      }
    }
    // The session flag is updated on every call, including calls that only reuse the cached
    // answer.
    boolean retVal = m_cIsPanelDirty == 'T';
    m_vo.getSession().setDeleteLibsCopied(retVal);
    return retVal;
  }

  /**
   * Class encapsulating an Oracle Home drop down combo and some other components.
   */
  private static class OiifpHomePanel
      extends LWContainer
      implements ActionListener,
                 ItemListener {
    private ComboBox m_oLocationCombo = null;
    private ComboBox m_oNameCombo = null;
    private PushButton m_oBrowseButton = null;
    private OiifmDirectoryDlg m_oDirDlg = null;
    private String m_lastNewName = "";
    private String m_lastNewHome = "";
    private int m_nHomeType = 0;
    private final OiifpWizLocPanel locPanel;

    /**
     * Constructor
     * @param locPanel The location panel owning this panel.
     * @param nHomeType The Oracle Home type
     * @param sPrompt The Prompt to be displayed in the top part of the panel.
     */
    public OiifpHomePanel(OiifpWizLocPanel locPanel, int nHomeType, String sPrompt) {
      this.locPanel = locPanel;
      m_nHomeType = nHomeType;
      setLayout(new BorderLayout(0,0));

      // The wrapper is created here if it is missing, so that this panel does not depend on the
      // order in which the owner sets things up.
      if (null == locPanel.twrap)
        locPanel.twrap = WordWrapper.getTextWrapper();

      MultiLineLabel promptLabel = new MultiLineLabel(locPanel.twrap, sPrompt);
      promptLabel.setPreferredAspectRatio(0.000f);
      add(promptLabel, "North");

      LWContainer dPanel = new LWContainer();
      GridBagLayout gridbag = new GridBagLayout();
      dPanel.setLayout(gridbag);
      add(dPanel, "Center");

      GridBagConstraints c = new GridBagConstraints();
      c.insets = new Insets(3, 0, 3, 3);
      c.anchor = GridBagConstraints.NORTHWEST;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx = 0.01;
      c.weighty = 0.01;
      c.gridwidth = 1;
      String nameStr = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                    "S_NAME_LABEL");
      LWLabel nameLabel = new LWLabel(nameStr);
      gridbag.setConstraints(nameLabel, c);
      dPanel.add(nameLabel);

      c.weightx = 0.98;
      c.gridwidth = GridBagConstraints.RELATIVE;
      // The combo's constructor argument differs in language add-on mode. In that mode the browse
      // button is built but never added to the panel.
      if (!OiicPullSession.isLangAddonMode())
      {
        m_oNameCombo = new ComboBox(true);
      }
      else
      {
        m_oNameCombo = new ComboBox(false);
      }
      m_oNameCombo.addItemListener(this);
      gridbag.setConstraints(m_oNameCombo, c);
      dPanel.add(m_oNameCombo);
      nameLabel.setLabelFor(m_oNameCombo);

      // This empty panel completes the name row so that the location
      // controls start on a line of their own.
      c.weightx = 0.01;
      c.gridwidth = GridBagConstraints.REMAINDER;
      LWContainer oDummyPanel = new LWContainer(new BorderLayout(0,0));
      gridbag.setConstraints(oDummyPanel, c);
      dPanel.add(oDummyPanel);

      c.weightx = 0.01;
      c.weighty = 0.99;
      c.gridwidth = 1;
      c.gridheight = GridBagConstraints.REMAINDER;
      String locStr = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                   "S_TO_PATH_LABEL");
      LWLabel locLabel = new LWLabel(locStr);
      gridbag.setConstraints(locLabel, c);
      dPanel.add(locLabel);

      c.weightx = 0.98;
      c.gridwidth = GridBagConstraints.RELATIVE;
      if (!OiicPullSession.isLangAddonMode())
      {
        m_oLocationCombo = new ComboBox(true);
      }
      else
      {
        m_oLocationCombo = new ComboBox(false);
      }
      m_oLocationCombo.addItemListener(this);
      gridbag.setConstraints(m_oLocationCombo, c);
      dPanel.add(m_oLocationCombo);
      locLabel.setLabelFor(m_oLocationCombo);

      c.weightx = 0.01;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.anchor = GridBagConstraints.NORTHEAST;
      m_oBrowseButton = new PushButton(OiixResourceBundle.getString(
          "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_TO_BROWSE_BUTTON"));
      m_oBrowseButton.setEnabled(true);
      m_oBrowseButton.setFocusable(true);
      m_oBrowseButton.addActionListener(this);
      m_oBrowseButton.setRightmost(true);
      m_oBrowseButton.setVisible(true);
      gridbag.setConstraints(m_oBrowseButton, c);
      if (!OiicPullSession.isLangAddonMode())
      {
        dPanel.add(m_oBrowseButton);
      }

      // This needs locPanel's variable owner and file system handle to be set already, because
      // refreshCombos reads both.
      refreshCombos(m_nHomeType);
    }

    /**
     * Implementation of the ActionListener interface to handle the button events.
     */
    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      OiifmCursorUtil.setCursor(locPanel.waitCursor, this);
      if (source == m_oBrowseButton)
        onBrowse();
      OiifmCursorUtil.setCursor(locPanel.defCursor, this);
    }

    /**
     * Handle the pressing of the browse button.
     */
    private void onBrowse() {
      if ((m_oDirDlg != null) && m_oDirDlg.isVisible()) {
        m_oDirDlg.toFront();
      }
      else {
        OiipgFileSystem pgFS = new OiipgFileSystem();

        m_oDirDlg = new OiifmDirectoryDlg(WindowUtils.parentFrame(this),
            OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CHOOSE_DIR"));
        m_oDirDlg.setMessage(OiixResourceBundle.getString(
            "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_OHOME_PROMPT"));
        m_oDirDlg.setCreateAllowed(true);
        m_oDirDlg.setCenterOver(locPanel.m_wd);

        DirectoryDrive[] volumes = pgFS.getDirectoryDrives();
        if (volumes != null)
          m_oDirDlg.setDrives(volumes);

        // The start directory is the canonical form of the typed location when that location
        // exists. In every other case, including a canonicalisation failure, it is the user's home
        // directory.
        String selItem = m_oLocationCombo.getSelectedItem();
        selItem = (null != selItem) ? selItem.trim() : "";
        File curDir = null;
        if (0 < selItem.length()) {
          curDir = new File(selItem);
          if (curDir.exists()) {
            try {
              String sFileName = OiixPathOps.getFileCanonicalPath(selItem);
              curDir = new File(sFileName);
            }
            catch (IOException ie) {
              curDir = null;
              ie.printStackTrace();
            }
          }
          else {
            curDir = null;
          }
        }

        if (null == curDir) {
          curDir = new File(System.getProperty("user.home"));
        }

        File chosenDir = m_oDirDlg.runDialog(curDir);

        if (chosenDir != null) {
          String dirStr = chosenDir.getAbsolutePath();

          locPanel.comboSelect(m_oLocationCombo, dirStr);
        }

        // The field is cleared once runDialog returns. The toFront branch and the setEnabled call
        // below therefore apply only while an earlier call is still inside runDialog.
        m_oDirDlg = null;        // allow gc of old dlg if rebuilt.
      }
    }

    /**
     * Implementation of the ItemListener interface to get the events of the HomeName / HomeLocation
     * combo boxes.
     */
    public void itemStateChanged(ItemEvent e) {
      Object source = e.getSource();

      // Selecting a location picks the matching home name, and selecting a name picks the matching
      // location.
      if (e.getStateChange() == ItemEvent.SELECTED) {
          if (source == m_oLocationCombo) {
              m_oLocationCombo.getSelectedIndex();
              selectMatchingName(m_oLocationCombo.getSelectedItem());
          }
          else if (source == m_oNameCombo) {
              m_oNameCombo.getSelectedIndex();
              selectMatchingLoc(m_oNameCombo.getSelectedItem());
          }
      }
    }

    /**
     * Tries to select an existing Oracle Home Name to match the specified location, if such a
     * match exists.
     * @param sLocation The name for which to match the old HomeName.
     * @return <code>TRUE</code> if a match has been found and the target Oracle Home tracker has
     *         been updated the value <code>FALSE</code> otherwise.
     */
    private boolean selectMatchingName(String sLocation) {
      for (int i = 0; i < locPanel.m_ohi.length; i++) {
        OiiiOracleHomeInfo ohi = locPanel.m_ohi[i];
        // A match requires the same home type and a location equal under areLocsSame. Homes with
        // blank names are skipped.
        if (locPanel.m_pgFS.areLocsSame(ohi.getLocation(), sLocation) && (ohi.getHomeType() == m_nHomeType)) {
          String name = ohi.getName();
          if(name != null && name.trim().length() > 0) {
            name = name.trim();

            locPanel.comboSelect(m_oNameCombo, name);
                    
            return true;
          }
        }
      }
      // With no match, the location is remembered so that a later refreshCombos keeps it instead
      // of choosing a default.
      m_lastNewHome = sLocation;
      return false;
    }

    /**
     * Tries to select an existing Oracle Home Location to match the specified home, if such a match
     * exists.
     * @param sHomeName The name for which to match the old Home Location.
     * @return <code>TRUE</code> if a match has been found and the target Oracle Home tracker has
     *         been updated the value <code>FALSE</code> otherwise.
     */
    private boolean selectMatchingLoc(String sHomeName) {
      for (int i = 0; i < locPanel.m_ohi.length; i++) {
        OiiiOracleHomeInfo ohi = locPanel.m_ohi[i];
        String name = ohi.getName();

        if (ohi.getHomeType() == m_nHomeType) {
          if(name != null && name.trim().length() > 0) {
            // Names are compared case-insensitively.
            if (name.equalsIgnoreCase(sHomeName)) {
              String location = ohi.getLocation();

              locPanel.comboSelect(m_oLocationCombo, location);
              
              return true;
            }
          }
        }
      }
      
      // With no match, the name is remembered so that a later refreshCombos reuses it.
      m_lastNewName = sHomeName;
      return false;
    }

    /**
     * This method populates the Home Name and Location comboboxes with the information retrieved
     * via calling OUI's getHomes() method.
     * @param nHomeType Description of the Oracle Home
     */
    public void refreshCombos(int nHomeType) {
      // Both lists are rebuilt from scratch, and the home list is re-read each time.
      if (m_oLocationCombo.getItemCount() > 0)
        m_oLocationCombo.removeAll();

      if (m_oNameCombo.getItemCount() > 0)
        m_oNameCombo.removeAll();

      locPanel.refreshOHList();
      int nHomesAdded = 0;

      for (int i = 0; i < locPanel.m_ohi.length; i++) {
        OiiiOracleHomeInfo ohi = locPanel.m_ohi[i];
        if (ohi.getHomeType() == m_nHomeType) {
          // Add each Oracle Home to the list of locations even if it is not enabled.
          m_oLocationCombo.insert(ohi.getLocation(), nHomesAdded);

          String name = ohi.getName();
          if(name != null && name.trim().length() > 0) {
            m_oNameCombo.addItem(name.trim());
          }
          nHomesAdded++;
        }
      }

      String defHomeName = null;

      // A missing environment variable is treated as empty.
      String ohEnvPath = OiipgEnvironment.getEnv(OiiiOracleHomeInfo.getHomeEnvVar(m_nHomeType));
      if (ohEnvPath == null)
        ohEnvPath = "";

      // Pre-select an Oracle Home location.
      String curOHome = locPanel.getCurrentHomePath(m_nHomeType);
      boolean bGetRunningCountForPath = false; // If this is true the default
                                               // location gets a "_" plus
                                               // running count suffix.
      boolean bGetRunningCountForName = false; // If this is true the default
                                               // name gets a running count
                                               // suffix.

      if ((null != m_lastNewHome) && (m_lastNewHome.length() > 0)) {
        bGetRunningCountForPath = false;
        bGetRunningCountForName = false;
      } else {
        if ((null != curOHome) && (0 < curOHome.length())) {
          m_lastNewHome = curOHome;
        } else if (ohEnvPath.length() > 0) {
          m_lastNewHome = ohEnvPath;
        } else {
          String loc = OiiiOracleHomeInfo.getDefHomeLocation(m_nHomeType);
          m_lastNewHome = (null != loc) ? loc : "";
          bGetRunningCountForPath = true;
        }
        defHomeName = OiiiOracleHomeInfo.getDefHomeName(locPanel.m_inventory,
            m_nHomeType);
        bGetRunningCountForName = true;

        m_lastNewName = defHomeName;
      }

      // Suffixes are added only outside language add-on mode and only when the oraparam setting
      // asks for running counts. The same index is used for both suffixes.
      if ((!OiicPullSession.isLangAddonMode()) && (OiixOraparam.useRunningCountForDefaults())) {
        int idx = getRunningCount(m_lastNewHome, bGetRunningCountForPath, m_lastNewName,
            bGetRunningCountForName);
        if (bGetRunningCountForPath)
          m_lastNewHome = new StringBuffer().append(m_lastNewHome).append("_")
                          .append(idx).toString();

        if (bGetRunningCountForName)
          m_lastNewName = new StringBuffer().append(m_lastNewName).append(idx)
                          .toString();
      }

      // The location is selected first so that the name can follow a known home at that location.
      // The default or remembered name is used only when no such home exists.
      locPanel.comboSelect(m_oLocationCombo, m_lastNewHome);
      if (!selectMatchingName(m_lastNewHome))
        locPanel.comboSelect(m_oNameCombo, m_lastNewName);

    }

    /**
     * An internal method to compute a new value of runningCount to be used for the generation of
     * default name / home value pairs.
     * @param sNewHome New Home argument set for the target location.
     * @param bGetRunningCountForPath <code>TRUE</code> if a new path argument needs to be created,
     *            <code>FALSE</code> otherwise.
     * @param sNewName The new Home name argument used for the target home name.
     * @param bGetRunningCountForName <code>TRUE</code> if a name number needs to be created,
     *            <code>FALSE</code> otherwise.
     * @return new runningCount index value to be used
     */
    private int getRunningCount(String sNewHome,
                                boolean bGetRunningCountForPath,
                                String sNewName,
                                boolean bGetRunningCountForName) {
      int idx = 1;
      boolean bPathExists = true;
      boolean bNameExists = true;
      while (bPathExists || bNameExists) {
        if (bGetRunningCountForPath) {
          String sPath = new StringBuffer().append(sNewHome).append("_").append(idx).toString();
          bPathExists = new File(sPath).exists();
        }
        else {
          bPathExists = false;
        }

        if (bGetRunningCountForName) {
          String sName = new StringBuffer().append(sNewName).append(idx).toString();
          bNameExists = (null != locPanel.m_inventory) &&
              (null != locPanel.m_inventory.getHomeWithName(sName));
        }
        else {
          bNameExists = false;
        }

        if (bPathExists || bNameExists) {
          idx++;
        }
      }

      return idx;
    }

    /**
     * This method gets the installation home location from the combo box
     * @return The installation home location
     */
    public String getHomeLocation() {
      // An empty selection yields "" rather than null.
      String sLoc = m_oLocationCombo.getSelectedItem();
      sLoc = (null != sLoc) ? sLoc.trim() : "";
      // The typed text is replaced by the stored location of a known home only when it matches no
      // list entry. Paths judged the same by areLocsSame then return the spelling held for that
      // home.
      if (!locPanel.m_stgMode) {
        // If the typed location refers to a known home, return the
        // location as it is stored for that home.
        if (m_oLocationCombo.getSelectedIndex() < 0) {
          for (int i = 0; i < locPanel.m_ohi.length; i++) {
            String storedLoc = locPanel.m_ohi[i].getLocation();            
            if (locPanel.m_pgFS.areLocsSame(storedLoc, sLoc)) {
              sLoc = storedLoc;
              break;
            }
          }
        }
      }
      else {
        // In staging mode, a path that does not end in ".jar" is treated as a directory and
        // products.xml is appended with the platform separator. For example, "stage" becomes
        // "stage" + separator + "products.xml".
        if (!sLoc.endsWith(".jar"))
          sLoc = (new File(sLoc, "products.xml")).getPath();
      }

      return sLoc;
    }

    /**
     * This method gets the installation home name from the combo box
     * @return The installation home name
     */
    public String getHomeName() {
      // An empty selection yields "" rather than null.
      String sName = m_oNameCombo.getSelectedItem();
      sName = (null != sName) ? sName.trim() : "";
      return sName;
    }

    /**
     * Determines selected Oracle home index in the inventory.
     * @param nHomeType Type of the home to check for
     * @return The index of the selected Oracle Home.
     */
    public int getSelectedHomeIndex(int nHomeType) {
      int nIndex = -1;

      if (locPanel.m_inventory != null) {
        // The home type comes from this panel, not from the argument. The result is -1 when there
        // is no inventory or no homes of that type.
        Vector OHs = locPanel.m_inventory.getHomes(m_nHomeType);

        if (OHs != null) {
          nIndex = OiiiOracleHomeInfo.getOHIndex(OHs,
                         m_oLocationCombo.getSelectedItem());
        }
      }
      return nIndex;
    }

    /**
     * Sets the target home name.
     * @param sName New Oracle Home name.
     */
    public void setHomeName(String sName) {
      locPanel.comboSelect(m_oNameCombo, sName);
      // When no known home has this name, the name passed in is remembered for later refreshes.
      if (!selectMatchingLoc(m_oNameCombo.getSelectedItem()))
          m_lastNewName = sName;
    }

    /**
     * Sets the target home location.
     * @param sLoc New location to be set as the new target.
     */
    public void setHomeLocation(String sLoc) {
      if (sLoc != null) {
        locPanel.comboSelect(m_oLocationCombo, sLoc);
      }
    }

    /**
     * Updates the information about which components are enabled for user interaction.
     * @param p_bButtonStatus The new enabled status of the button in question.
     */
    public void updateEnabledComponentsStatus(boolean p_bButtonStatus) {
      if (null != m_oBrowseButton) {
        m_oBrowseButton.setFocusable(p_bButtonStatus);
        m_oBrowseButton.setEnabled(p_bButtonStatus);
      }

      if (null != m_oLocationCombo)
        m_oLocationCombo.setEnabled(p_bButtonStatus);

      if (null != m_oNameCombo)
        m_oNameCombo.setEnabled(p_bButtonStatus);

      if (null != m_oDirDlg)
        m_oDirDlg.setEnabled(p_bButtonStatus);
    }

    public void dispose()
    {
      m_oLocationCombo = null;
      m_oNameCombo = null;
      m_oBrowseButton = null;
      if (null != m_oDirDlg)
        m_oDirDlg.dispose();
      m_lastNewName = null;
      m_lastNewHome = null;
    }
  }
}
