/*
 * Builds the installer wizard panel where the user chooses the destination home by name and path,
 * with a second row for the APPLTOP home when the WCDE asks for it. The outer panel creates one
 * nested home panel per home type, 0 for ORACLE_HOME and 1 for APPLTOP. Each nested panel fills
 * its name and location combos from the outer panel's merged home list, which refreshOHList builds
 * from the installed inventory plus the homes the OS reports. Picking an entry in one combo
 * selects the matching entry in the other. createPanelElements must run before updatePanel, the
 * getters and the setters, because it reads the WCDE, inventory and font and creates the nested
 * panels; dispose drops those references afterwards.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmTitlePanel;
import oracle.sysman.oii.oiif.oiifw.OiifwOHLocWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiig.OiigSourceConfigs;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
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
 * Also listens for the Change Languages button, which createOptionsPanel registers with this
 * panel.
 */
public class OiifpOHLocPanel extends OiifpWizPanel implements ActionListener
{
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 256;

    // Margins, dimensions and offsets.
    private final int CONTENT_GAP = 3;
    /**
     * Bottom inset below each row of the options panel.
     */
    private final int PANEL_GAP   = 10;
    private final int BUTTON_VGAP = 10;

    // Text fields and labels.
    private OiifpHomePanel m_oOracleHomePanel = null;
    /**
     * Stays null unless the WCDE asks for the APPLTOP row, so every use checks for null first.
     */
    private OiifpHomePanel m_oApplTopPanel = null;

    /**
     * Set only through setWizDialog; the Browse dialog is centered over it, so it is null until
     * that call is made.
     */
    private transient OiifwWizDialog m_wd;

    // Variables used when populating the location lists in the comboboxes.
    private OiiiInstallInventory m_inventory = null;

    private Font   m_fontBold = null;
    private TextWrapper m_twrap = null;
    /**
     * Merged list of inventory and OS homes of every type, rebuilt by refreshOHList on each
     * refreshCombos call; the nested panels read it directly and filter by their own home type.
     */
    private OiiiOracleHomeInfo[] m_ohi = null;
    /**
     * Used for every location comparison through areLocsSame, so two spellings of one path count
     * as the same home wherever it is applied.
     */
    private OiipgFileSystem m_pgFS = null;

    private OiigSourceConfigs m_srcCfgs = null;

    /**
     * Supplies the ORACLE_HOME and APPLTOP variable values that getCurrentHomePath reads.
     */
    private OiisVariableOwner m_vo = null;

    private String m_strHomeNameOld = null;
    private String m_strHomeLocOld = null;

    /**
     * Starts as 'T' and createPanelElements sets it to 'N'.
     */
    private char   m_cIsPanelDirty  = 'T';

    /**
     * Decided by the WCDE in createPanelElements and read by createToPanel to choose one or two
     * destination rows.
     */
    private boolean m_bShowAppltop = false;


// ---------------------------------------------------------------------------
// Public functions.
// ---------------------------------------------------------------------------
    public OiifpOHLocPanel()
    {
        // The panel title comes from the runtime resource bundle.
        super(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_OH_DETAILS"));
        m_ohi = null;
        // Created here so refreshOHList can compare locations as soon as a nested panel fills its
        // combos.
        m_pgFS = new OiipgFileSystem();
    }

    // Implement hook functions.
    public void createPanelElements()
    {
        // Get the Oracle Home location WCDE.
        OiifwOHLocWCDE ilwcde = (OiifwOHLocWCDE)m_wcde;
        // These fields must be set before createToPanel runs, because building each nested panel
        // calls refreshCombos, which reads m_vo through getCurrentHomePath and m_bShowAppltop for
        // the row count.
        m_bShowAppltop = ilwcde.isShowApplTop();
        m_vo = ilwcde.getVarOwner();
        // Session source configurations are kept for the life of the panel.
        m_srcCfgs = m_vo.getSession().getSourceConfigs();

        m_cIsPanelDirty = 'N';

        // Get the inventory control for the installed inventory.
        OiiiInstallAreaControl invAreaControl = (OiiiInstallAreaControl)
                 OiiiInstallAreaControl.getInventoryAreaControl();
        // Also needed before createToPanel: refreshCombos reads the inventory's homes and default
        // home names.
        m_inventory = invAreaControl.getInstallInventory();

        // Created before the nested panels so they share one wrapper for their prompt labels
        // instead of each creating its own.
        m_twrap = WordWrapper.getTextWrapper();

        String sDefFontLabel = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_DEFAULT_FONT");
        // Bold 14-point font in the localized default face, with the style passed through
        // OiixLanguage so the language can adjust it.
        m_fontBold = new Font(sDefFontLabel, OiixLanguage.getFontStyle(Font.BOLD), 14);

        dlgPanel.setLayout(new BorderLayout(0, 0));

        // Two equal-height grid rows hold only one child, so the destination block takes the top
        // half of the center area.
        LWContainer locPanel = new LWContainer(new GridLayout(2, 1));

        LWContainer toPanel = createToPanel("");
        locPanel.add(toPanel);

        dlgPanel.add(locPanel, BorderLayout.CENTER);

        // Add the options panel.
        LWContainer oPanel = new LWContainer(new BorderLayout(0, 0));
        // Pins the options panel to the right edge of the bottom strip.
        oPanel.add(createOptionsPanel(), BorderLayout.EAST);
        dlgPanel.add(oPanel, BorderLayout.SOUTH);

        OiifmGraphicInterfaceManager ogim =
            (OiifmGraphicInterfaceManager)OiicSessionInterfaceManager.getInterfaceManager();
        OiifwWizDialog wd = ogim.getWizardDialog();
        wd.setViewOnly(false);
        // Turns on three navigation buttons and turns off a fourth; the numbers are OiifwWizDialog
        // button flags.
        wd.setNavButtonState(8, true);
        wd.setNavButtonState(4, true);
        wd.setNavButtonState(1, true);
        wd.setNavButtonState(16, false);

        // Recomputes the layout now that all child components are in place.
        validate();
    } // End of createPanelElements()

    public void setReadOnlyOHLoc(Boolean oReadOnlyOHLoc)
    {
        // Only the ORACLE_HOME row is toggled; the APPLTOP row keeps its state. A null argument
        // fails when it is unboxed.
        boolean bEnableControls = !oReadOnlyOHLoc.booleanValue();

        m_oOracleHomePanel.enableControls(bEnableControls);
    }

    private LWContainer createToPanel(String to)
    {
        LWContainer aPanel = new LWContainer(new BorderLayout(0, 0));
        // One grid row for ORACLE_HOME, or two when APPLTOP is shown as well.
        int nRows = (m_bShowAppltop == true ? 2 : 1);

        // "TO" label
        String prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_TO");
        LWLabel bodyLabel3 = new LWLabel(prompt);
        // The "TO" heading uses the bold font built in createPanelElements.
        bodyLabel3.setFont(m_fontBold);

        LWContainer oDestinationPanel = new LWContainer(new GridLayout(nRows, 1));

        // Title panel
        OiifmTitlePanel titlePanel = new OiifmTitlePanel(bodyLabel3, oDestinationPanel);
        // The title panel pairs the heading with the grid that holds the home rows.
        aPanel.add(titlePanel, BorderLayout.CENTER);

        // Language add-on mode uses its own prompt.
        String sPromptTag = (OiicPullSession.isLangAddonMode() == true) ? "OIIFP1010" : "S_TO_PROMPT";
        // Language add-on mode uses a different prompt key, matching the nested panels, which hide
        // Browse in that mode.
        prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", sPromptTag);

        // Home type 0 is ORACLE_HOME; the constructor fills this row's combos at once.
        m_oOracleHomePanel = new OiifpHomePanel(this, 0, prompt);
        oDestinationPanel.add(m_oOracleHomePanel);

        if (m_bShowAppltop == true)
        {
            prompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_APPLTOP_PROMPT");

            // Home type 1 is APPLTOP, with its own default location, environment variable and
            // session variable.
            m_oApplTopPanel = new OiifpHomePanel(this, 1, prompt);
            oDestinationPanel.add(m_oApplTopPanel);
        }
        return(aPanel);
    } // End of createToPanel()

    private LWContainer createOptionsPanel()
    {
        LWContainer bPanel = new LWContainer();
        GridBagLayout gridbag = new GridBagLayout();
        // Each component takes a whole row and stretches horizontally, with PANEL_GAP below it.
        GridBagConstraints c = new GridBagConstraints();
        c.insets.bottom = PANEL_GAP;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        bPanel.setLayout(gridbag);

        // Only show the Change Languages button if the WCDE asks for it.
        boolean bShowLanguageButton = ((OiifwOHLocWCDE)m_wcde).showLanguageButton();
        // When the WCDE declines the button, the options panel stays empty.
        if ( bShowLanguageButton == true )
        {
            String str = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CHANGE_LANGUAGES_BUTTON");

            m_languageButton = new PushButton(str);
            m_languageButton.setEnabled(true);
            m_languageButton.setFocusable(true);
            m_languageButton.setLeftmost(true);
            m_languageButton.setRightmost(true);
            m_languageButton.addActionListener(this);
            m_languageButton.setVisible(true);

            // The heavy vertical weight and SOUTHWEST anchor push the button to the lower left of
            // its cell.
            c.weighty = 0.9;
            c.anchor = GridBagConstraints.SOUTHWEST;
            gridbag.setConstraints(m_languageButton, c);
            bPanel.add(m_languageButton);
        }
        return(bPanel);
    } // End of createOptionsPanel()

    public void setWizDialog(OiifwWizDialog wd)
    {
        // Needed before Browse is used, since onBrowse centers the directory dialog over this
        // reference.
        m_wd = wd;
    }

    // Implement ActionListener interface:
    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        // A wait cursor shows while the language dialog runs and the default cursor returns
        // afterwards.
        OiifmCursorUtil.setCursor(waitCursor, this);

        OiifwWizDialog wd = getWizDialog();
        if ( source == m_languageButton )
            wd.onLanguage();

        OiifmCursorUtil.setCursor(defCursor, this);

        // Focus goes back to whatever component fired the event.
        if ( source instanceof Component )
        {
            ((Component) source).requestFocus();
        }
    } // End of actionPerformed()

// ---------------------------------------------------------------------------
// OiifpOHLocPanel functions.
// ---------------------------------------------------------------------------
    public void updatePanel()
    {
        // Each refresh rebuilds the shared m_ohi list, so it reflects homes added since the panel
        // was built.
        m_oOracleHomePanel.refreshCombos(0);
        if ( m_oApplTopPanel != null )
        {
            m_oApplTopPanel.refreshCombos(1);
        }
    } // End of updatePanel()

    private String getCurrentHomePath( int nHomeType )
    {
        String val = null;

        // Default to the ORACLE_HOME variable.
        String sHomeVarName = "ORACLE_HOME";
        // Type 1 reads APPLTOP; type 0 and any other value read ORACLE_HOME, so type 2 would also
        // give ORACLE_HOME.
        switch ( nHomeType )
        {
            case 1:
            {
                sHomeVarName = "APPLTOP";
                break;
            }

            case 0:
            default:
            {
                sHomeVarName = "ORACLE_HOME";
                break;
            }
        }

        // Get the current ORACLE_HOME or APPLTOP.
        OiisVariable oHome = m_vo.getVariable(sHomeVarName);
        // Returns null when the variable is undefined; the cast below expects the value to be a
        // String.
        if ( null != oHome )
        {
            // The value is a String object.
            val = (String) oHome.getValue();
        }

        // The value will be null if the variable is not found.
        return(val);
    } // End of getCurrentHomePath()

    private void refreshOHList()
    {
        // Make a copy of the list of installed Oracle Homes from the inventory.
        Vector ouiOHs = ((null != m_inventory) ? (Vector) m_inventory.getHomes().clone() : new Vector());

        // Get the list of Oracle Homes known to the OS.
        Vector i33Homes = null;
        // A native failure counts as "no OS homes", so the list falls back to inventory homes
        // alone.
        try
        {
            i33Homes = OiipgOracleHomes.getOsdOracleHomeInfo();
        }
        catch ( OiilNativeException e )
        {
            i33Homes = null;
        }
        // Only the inventory homes counted here are checked for a matching location; OS entries
        // appended during the loop are not compared with each other.
        int ohsize = ouiOHs.size();
        if ( i33Homes != null )
        {
            int i33Size = i33Homes.size();
            for ( int j = 0; j < i33Size; j++ )
            {
                // Check whether the home has already been defined in the inventory list.
                OiiiOracleHomeInfo i33Home = (OiiiOracleHomeInfo) i33Homes.elementAt(j);

                boolean homeExists = false;
                for ( int k = 0; k < ohsize; k++ )
                {
                    OiiiOracleHomeInfo ohi = (OiiiOracleHomeInfo) ouiOHs.elementAt(k);

                    // Compare the two home locations.
                    if ( m_pgFS.areLocsSame(ohi.getLocation(), i33Home.getLocation()) == true )
                    {
                        homeExists = true;
                    }
                }

                // Add the home definition (if new).
                if ( !homeExists )
                {
                    ouiOHs.addElement(i33Home);
                }
            }
        }

        // Convert the Vector to an array of Oracle Home info objects.
        m_ohi = new OiiiOracleHomeInfo[ouiOHs.size()];
        ouiOHs.copyInto(m_ohi);
    } // End of refreshOHList()

    public String getOracleHome()
    {
        // Returns the trimmed typed or selected text, or the stored spelling when the text matches
        // a known home.
        return(m_oOracleHomePanel.getHomeLocation());
    }

    public String getOracleHomeName()
    {
        return(m_oOracleHomePanel.getHomeName());
    }

    public int getToLocationIndex()
    {
        // The position among inventory homes of the ORACLE_HOME type, or -1 when it is not found
        // or there is no inventory.
        return(m_oOracleHomePanel.getSelectedHomeIndex(0));
    }

    public void setOracleHomeName(String name)
    {
        // Remembers the value passed in, then selects it and syncs the location combo through the
        // nested panel.
        m_strHomeNameOld = name;
        m_oOracleHomePanel.setHomeName(name);
    }

    public void setOracleHome(String newLoc)
    {
        m_strHomeLocOld = newLoc;
        m_oOracleHomePanel.setHomeLocation(newLoc);
    }

/**
 *  Enables or disables the panel's controls.
 *
 */
    public void updateEnabledComponentsStatus(boolean bButtonStatus)
    {
        // The nested rows are updated too, skipping any that do not exist or were already
        // disposed.
        super.updateEnabledComponentsStatus(bButtonStatus);
        if (null != m_oOracleHomePanel)
            m_oOracleHomePanel.updateEnabledComponentsStatus(bButtonStatus);
        if (null != m_oApplTopPanel)
            m_oApplTopPanel.updateEnabledComponentsStatus(bButtonStatus);
    } // End of updateEnabledComponentsStatus()

    public void dispose()
    {
        // References are cleared and the nested panels disposed; the panel should not be refreshed
        // after this.
        m_vo = null;
        m_inventory = null;
        m_wd = null;

        if (null != m_oOracleHomePanel)
        {
            m_oOracleHomePanel.dispose();
            m_oOracleHomePanel = null;
        }
        if (null != m_oApplTopPanel)
        {
            m_oApplTopPanel.dispose();
            m_oApplTopPanel = null;
        }
    } // End of dispose()

    // Internal Class OiifpHomePanel
    private static class OiifpHomePanel extends LWContainer implements ActionListener, ItemListener
    {
        private ComboBox m_oLocationCombo;
        private ComboBox m_oNameCombo;
        private PushButton m_oBrowseButton;
        /**
         * Non-null only while the Browse dialog runs, which lets a second click bring it to the
         * front instead of opening another.
         */
        private OiifmDirectoryDlg m_oDirDlg;
        /**
         * The last name and location the user entered or that defaults supplied; refreshCombos
         * keeps them across refreshes so input is not lost, and an empty location makes it compute
         * defaults.
         */
        private String m_lastNewName;
        private String m_lastNewHome;
        /**
         * 0 for ORACLE_HOME or 1 for APPLTOP; it filters which m_ohi entries this row shows and
         * matches.
         */
        private int    m_nHomeType;

        /**
         * The class is static, so the outer panel's shared list, file-system helper, inventory and
         * cursors are reached through this reference.
         */
        private final OiifpOHLocPanel panel;

        public OiifpHomePanel(OiifpOHLocPanel panel, int nHomeType, String sPrompt) 
        {
            this.panel = panel;
            m_oLocationCombo = null;
            m_oNameCombo = null;
            m_oBrowseButton = null;
            m_oDirDlg = null;
            m_lastNewName = "";
            m_lastNewHome = "";
            m_nHomeType   = 0;

            m_nHomeType = nHomeType;
            setLayout(new BorderLayout(0, 0));

            // Reuses the outer panel's wrapper when it exists, creating one only if it does not.
            if ( null == panel.m_twrap )
            {
                panel.m_twrap = WordWrapper.getTextWrapper();
            }

            MultiLineLabel promptLabel = new MultiLineLabel(panel.m_twrap, sPrompt);
            // A zero preferred aspect ratio is passed to the wrapped label.
            promptLabel.setPreferredAspectRatio(0);
            add(promptLabel, BorderLayout.NORTH);

            LWContainer dPanel = new LWContainer();
            GridBagLayout gridbag = new GridBagLayout();
            dPanel.setLayout(gridbag);
            add(dPanel, BorderLayout.CENTER);

            GridBagConstraints c = new GridBagConstraints();
            c.insets = new Insets(panel.CONTENT_GAP, 0, panel.CONTENT_GAP, panel.CONTENT_GAP);
            c.anchor = GridBagConstraints.NORTHWEST;
            c.fill = GridBagConstraints.HORIZONTAL;

            c.weightx = 0.01;
            c.weighty = 0.01;
            c.gridwidth = 1;

            String nameStr = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_NAME_LABEL");
            LWLabel nameLabel = new LWLabel(nameStr);
            gridbag.setConstraints(nameLabel, c);
            dPanel.add(nameLabel);

            c.weightx = 0.98;
            // RELATIVE makes the combo the next-to-last cell, so the spacer can close the row.
            c.gridwidth = GridBagConstraints.RELATIVE;

            if ( OiicPullSession.isLangAddonMode() == false )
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

            c.weightx = 0.01;
            c.gridwidth = GridBagConstraints.REMAINDER;
            // The spacer ends the name row in the column where Browse sits on the location row,
            // keeping both combos the same width.
            LWContainer spacer = new LWContainer(new BorderLayout(0, 0));
            gridbag.setConstraints(spacer, c);
            dPanel.add(spacer);

            c.weightx = 0.01;
            c.weighty = 0.99;
            c.gridwidth = 1;
            // The location label spans the remaining rows and gets most of the vertical weight,
            // keeping the rows packed at the top.
            c.gridheight = GridBagConstraints.REMAINDER;

            String locStr = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_TO_PATH_LABEL");
            LWLabel locLabel = new LWLabel(locStr);
            gridbag.setConstraints(locLabel, c);
            dPanel.add(locLabel);

            c.weightx = 0.98;
            c.gridwidth = GridBagConstraints.RELATIVE;

            if ( OiicPullSession.isLangAddonMode() == false )
            {
                m_oLocationCombo = new ComboBox(true);
            }
            else
            {
                m_oLocationCombo = new ComboBox(false);
            }
            // Both combos feed itemStateChanged, which keeps name and location matched.
            m_oLocationCombo.addItemListener(this);
            gridbag.setConstraints(m_oLocationCombo, c);
            dPanel.add(m_oLocationCombo);
            locLabel.setLabelFor(m_oLocationCombo);

            c.weightx = 0.01;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.anchor = GridBagConstraints.NORTHEAST;

            // Browse button
            String sPushButtonLabel =
                OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_TO_BROWSE_BUTTON");
            m_oBrowseButton = new PushButton(sPushButtonLabel);
            m_oBrowseButton.setEnabled(true);
            m_oBrowseButton.addActionListener(this);
            m_oBrowseButton.setRightmost(true);
            m_oBrowseButton.setVisible(true);
            // The button is always created and wired because enableControls and
            // updateEnabledComponentsStatus touch it, but it is shown only outside language add-on
            // mode.
            gridbag.setConstraints(m_oBrowseButton, c);

            if ( OiicPullSession.isLangAddonMode() == false )
            {
                dPanel.add(m_oBrowseButton);
            }
            // Fills the combos at construction, which needs the outer panel's m_vo and m_inventory
            // already set by createPanelElements.
            refreshCombos(m_nHomeType);
        } // End of OiifpHomePanel()

        void enableControls(boolean bEnable)
        {
            // This row's button and both combos take the same enabled state.
            m_oBrowseButton.setEnabled(bEnable);
            m_oLocationCombo.setEnabled(bEnable);
            m_oNameCombo.setEnabled(bEnable);

        } // End of enableControls()

        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            // A wait cursor shows while the Browse dialog runs, then the default cursor returns.
            OiifmCursorUtil.setCursor(panel.waitCursor, this);

            if ( source == m_oBrowseButton )
            {
                onBrowse();
            }
            OiifmCursorUtil.setCursor(panel.defCursor, this);
        } // End of ActionPerformed()
// ---------------------------------------------------------------------------
// Private functions.
// ---------------------------------------------------------------------------

        private void onBrowse()
        {

            // Display the browse dialog if it is not already
            // being displayed.
            if ( (null != m_oDirDlg) && m_oDirDlg.isVisible() )
            {
                // A dialog already on screen is brought forward instead of opening a second one.
                m_oDirDlg.toFront();
            }
            else
            {
                OiipgFileSystem pgFS = new OiipgFileSystem();

                // Get the choose a directory message from the text bundle.
                String sChooseDirLabel =
                    OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CHOOSE_DIR");
                // A fresh dialog is built for each browse and dropped afterwards.
                m_oDirDlg = new OiifmDirectoryDlg(WindowUtils.parentFrame(this), sChooseDirLabel);
                   String sOHomePrompt = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_OHOME_PROMPT");
                m_oDirDlg.setMessage(sOHomePrompt);
                m_oDirDlg.setCreateAllowed(true);
                m_oDirDlg.setCenterOver(panel.m_wd);

                // Drives are passed only when the file-system helper returns a list.
                DirectoryDrive[] volumes = pgFS.getDirectoryDrives();
                if ( volumes != null )
                {
                    m_oDirDlg.setDrives(volumes);
                }

                // Start a browser at the current location.
                String selItem = m_oLocationCombo.getSelectedItem();
                // A null selection is treated as empty, so the browser starts in the home
                // directory.
                selItem = (null != selItem) ? (selItem.trim()) : ("");

                File curDir = null;

                // The start folder is the canonical form of an existing typed path; a missing path
                // or a failed canonicalization falls back to user.home, e.g. a nonexistent
                // "/opt/new" starts in the user's home.
                if ( 0 < selItem.length() )
                {
                    curDir = new File(selItem);
                    if ( curDir.exists() )
                    {
                        try
                        {
                            String sFileName = OiixPathOps.getFileCanonicalPath(selItem);
                            curDir = new File(sFileName);
                        }
                        catch ( IOException ie )
                        {
                            curDir = null;
                            ie.printStackTrace();
                        }
                    }
                    else
                    {
                        curDir = null;
                    }
                }

                // Set default start directory.
                if ( null == curDir )
                {
                    curDir = new File(System.getProperty("user.home"));
                }

                // Start the directory browser and look for a chosenDir result.
                File chosenDir = m_oDirDlg.runDialog(curDir);
                if ( chosenDir != null )
                {
                    String dirStr = chosenDir.getAbsolutePath();

                    // Select the chosen directory in the location combobox.
                    panel.comboSelect(m_oLocationCombo, dirStr);

                }

                // Clean up.
                m_oDirDlg = null;
            }
        } // End of onBrowse()

        // ---------------------------------------------------------------------------
        // ItemStateChanged - ItemListener interface
        // Purpose: User has changed combobox selection. Check if both
        // name and location match an item in dropdown.  If not, will display
        // values as entered so
        // changes are not lost.
        // ---------------------------------------------------------------------------
        public void itemStateChanged(ItemEvent e)
        {
            // Only SELECTED events are handled, so deselection events do not trigger matching.
            Object source = e.getSource();

            // See if an event is happening on a new selection:
            if ( e.getStateChange() == e.SELECTED )
            {
                // Determine whether user selected location or name:
                if ( source == m_oLocationCombo )
                {

                    m_oLocationCombo.getSelectedIndex();
                    // Choosing a location selects the name of the matching home.
                    selectMatchingName(m_oLocationCombo.getSelectedItem());

                }
                else if ( source == m_oNameCombo )
                {
                    m_oNameCombo.getSelectedIndex();
                    // Choosing a name selects the location of the home with that name.
                    selectMatchingLoc(m_oNameCombo.getSelectedItem());
                }
            }
        }

        private boolean selectMatchingName(String sLocation)
        {
            // Linear scan; the first home of this type at that location with a non-blank name
            // wins.
            for ( int i = 0; i < panel.m_ohi.length; i++ )
            {
                OiiiOracleHomeInfo ohi = panel.m_ohi[i];
                if ( panel.m_pgFS.areLocsSame(ohi.getLocation(), sLocation) &&
                     ((ohi.getHomeType() == m_nHomeType)) )
                {
                    String name = ohi.getName();
                    // A matching home with no name is skipped, so a location with only unnamed
                    // homes returns false.
                    if ( (name != null) && (name.trim().length() > 0) )
                    {
                        name = name.trim();
                        panel.comboSelect(m_oNameCombo, name);
                        return(true);

                    }
                }
            }

            // No named home matches this location; remember it as the last new home.
            m_lastNewHome = sLocation;
            // Remembered so the next refreshCombos reselects this location instead of recomputing
            // defaults.
            return(false);

        } // End of selectMatchingName()

        private boolean selectMatchingLoc(String sHomeName)
        {

            for ( int i = 0; i < panel.m_ohi.length; i++ )
            {
                OiiiOracleHomeInfo ohi = panel.m_ohi[i];

                String name = ohi.getName();
                // Names match case-insensitively and only among homes of this row's type.
                if ( (ohi.getHomeType() == m_nHomeType) && (null != name) && (name.trim().length() > 0) &&
                     (name.equalsIgnoreCase(sHomeName)) )
                {
                    String location = ohi.getLocation();
                    panel.comboSelect(m_oLocationCombo, location);
                    return(true);
                }
            }

            // Home name doesn't match, but keep for redisplay later if no home/name match.
            m_lastNewName = sHomeName;
            // Kept so refreshCombos can show this name again when no home matches.
            return(false);
        } // End of selectMatchingLoc()

        // ---------------------------------------------------------------------------
        // refreshCombos
        // Also sets lastNewHome and lastNewName
        //
        // ---------------------------------------------------------------------------
        public void refreshCombos(int nHomeType)
        {

            // Remove everything from the combo boxes.
            if ( m_oLocationCombo.getItemCount() > 0 )
            {
                // Both combos are cleared first so repeated refreshes do not pile up duplicates.
                m_oLocationCombo.removeAll();
            }
            if ( m_oNameCombo.getItemCount() > 0 )
            {
                m_oNameCombo.removeAll();
            }

            // Get the Oracle Homes from the inventory.
            panel.refreshOHList();

            // Populate the combo boxes with the known Oracle Homes.
            int nHomesAdded = 0;
            // Locations are inserted in m_ohi order, but names are added only when non-blank, so
            // the two combos' indexes need not line up; matching therefore always goes through
            // m_ohi, not indexes.
            for ( int i = 0; i < panel.m_ohi.length; i++ )
            {
                // Get the next Oracle Home info object.
                OiiiOracleHomeInfo ohi = panel.m_ohi[i];

                // If it is the right type of home, then add the information
                // to the combo boxes.
                if ( ohi.getHomeType() == m_nHomeType )
                {
                    // Add the full location.
                    m_oLocationCombo.insert(ohi.getLocation(), nHomesAdded);

                    // Add the name if present.
                    String name = ohi.getName();
                    if ( (null != name) && (name.trim().length() > 0) )
                    {
                        m_oNameCombo.addItem(name.trim());
                    }
                    nHomesAdded++;
                }
            }

            // Home path from the environment.
            String ohEnvPath = OiipgEnvironment.getEnv(OiiiOracleHomeInfo.getHomeEnvVar(m_nHomeType));
            // An unset environment variable counts as empty so the checks below can call length.
            if ( ohEnvPath == null )
            {
                ohEnvPath = "";
            }

            // Get the current OH or AppT, depending on value of m_nHomeType.
            String curOHome = panel.getCurrentHomePath(m_nHomeType);

            boolean bGetRunningCountForPath = false;
            boolean bGetRunningCountForName = false;

            // A remembered location, typed or earlier defaulted, takes priority; otherwise
            // defaults come from the session variable, then the environment, then the type's
            // default location.
            if ( (null != m_lastNewHome) && (m_lastNewHome.length() > 0) )
            {
                // do nothing. lastNewName, lastNewHome already have a value.
            }
            else
            {
                // Scenario to select home as default home.
                if ( (null != curOHome) && (0 < curOHome.length()) )
                {
                    // use the current home variable if defined
                    m_lastNewHome = curOHome;
                }
                else
                {
                    if ( ohEnvPath.length() > 0 )
                    {
                        // use the environment path if no current home is set
                        m_lastNewHome = ohEnvPath;
                    }
                    else
                    {
                        // use the default home location
                        String loc = OiiiOracleHomeInfo.getDefHomeLocation(m_nHomeType);
                        m_lastNewHome = (null != loc) ? (loc) : ("");
                        // Only the built-in default location gets a running count; a session or
                        // environment location is used as is.
                        bGetRunningCountForPath = true;
                    }
                }

                // The default name always gets a running-count suffix when counts are in use.
                String name = OiiiOracleHomeInfo.getDefHomeName(panel.m_inventory, m_nHomeType);

                bGetRunningCountForName = true;
                m_lastNewName = name;
            }

            // In language add-on mode, or when the oraparam setting disables counts, defaults are
            // used without suffixes.
            if ( (OiicPullSession.isLangAddonMode() == false) &&
                 OiixOraparam.useRunningCountForDefaults()          )
            {
                // If the name or path to this home already exists,
                // append a number to create a new unique value.
                int idx = getRunningCount(m_lastNewHome, bGetRunningCountForPath, m_lastNewName, bGetRunningCountForName);

                if ( bGetRunningCountForPath )
                {
                    // E.g. default "/opt/home" with idx 2 becomes "/opt/home_2", and name "Home"
                    // becomes "Home2", both using the same number.
                    m_lastNewHome = m_lastNewHome + "_" + idx;
                }

                if ( bGetRunningCountForName )
                {
                    m_lastNewName = m_lastNewName + idx;
                }
            }

            // Re-select previous name/home combo boxes if possible, else set last input values
            // Select the Oracle Home location.
            panel.comboSelect(m_oLocationCombo, m_lastNewHome);

            // Find a matching Oracle Home Name for that particular Location.
            if ( !selectMatchingName(m_lastNewHome) )
            {
                // When no named home sits at the chosen location, the remembered or default name
                // is shown instead.
                panel.comboSelect(m_oNameCombo, m_lastNewName);
            }
        } // End of refreshCombos()

        /**
         * Returns the smallest idx from 1 at which neither the path with "_idx" exists on disk nor
         * the name with idx is in the inventory; with both flags false it returns 1. E.g.
         * "/opt/home_1" exists but "/opt/home_2" and "Home2" do not, so it returns 2.
         */
        private int getRunningCount(String sNewHome, boolean bGetRunningCountForPath, String sNewName, boolean bGetRunningCountForName)
        {
            boolean bPathExists, bNameExists;
            bPathExists = true;
            bNameExists = true;
            int idx = 1;

            while ( bPathExists || bNameExists )
            {
                if ( bGetRunningCountForPath )
                {
                    String sPath = sNewHome + "_" + idx;
                    File path = new File(sPath);
                    bPathExists = path.exists();
                }
                else
                {
                    bPathExists = false;
                }

                if ( bGetRunningCountForName )
                {
                    String sName = sNewName + idx;
                    // With no inventory every candidate name counts as free.
                    if ( (panel.m_inventory == null) || (panel.m_inventory.getHomeWithName(sName) == null) )
                    {
                        bNameExists = false;
                    }
                    else
                    {
                        bNameExists = true;
                    }
                }
                else
                {
                    bNameExists = false;
                }

                if ( bPathExists || bNameExists )
                {
                    idx++;
                }
            }

            return idx;
        }

        public String getHomeLocation()
        {
            String sLoc = m_oLocationCombo.getSelectedItem();
            sLoc = (null != sLoc) ? (sLoc.trim()) : ("");
            // A negative index means the text was typed rather than picked; the stored spelling of
            // a location that areLocsSame treats as equal is returned instead.
            if ( m_oLocationCombo.getSelectedIndex() < 0 )
            {
                for ( int i = 0; i < panel.m_ohi.length; i++ )
                {
                    String storedLoc = panel.m_ohi[i].getLocation();
                    if ( panel.m_pgFS.areLocsSame(storedLoc, sLoc) )
                    {
                        return(storedLoc);
                    }
                }
            }

            return(sLoc);
        } // End of getHomeLocation()

        public String getHomeName()
        {
            String sName = m_oNameCombo.getSelectedItem();
            // A null selection gives an empty name.
            sName = (null != sName) ? (sName.trim()) : ("");

            return(sName);
        } // End of getHomeName()

        public int getSelectedHomeIndex(int nHomeType)
        {
            int nIndex = -1;
            if ( panel.m_inventory != null )
            {
                // The lookup uses inventory homes of this row's own type and matches the untrimmed
                // selected text.
                Vector OHs = panel.m_inventory.getHomes(m_nHomeType);
                if ( OHs != null )
                {
                    nIndex = OiiiOracleHomeInfo.getOHIndex(OHs, m_oLocationCombo.getSelectedItem());
                }
            }
            return nIndex;
        } // End of getSelectedHomeIndex()

        public void setHomeName(String sName)
        {
            panel.comboSelect(m_oNameCombo, sName);

            // After selecting the name, the location of the home with that name is selected; when
            // there is none, the name is kept for the next refresh.
            if ( selectMatchingLoc(m_oNameCombo.getSelectedItem()) == false )
            {
                m_lastNewName = sName;
            }
        } // End of setHomeName()

        public void setHomeLocation(String sLoc)
        {
            // A null location leaves the current selection alone.
            if ( sLoc != null )
            {
                panel.comboSelect(m_oLocationCombo, sLoc);
            }
        } // End of setHomeLocation()

        public void updateEnabledComponentsStatus(boolean p_bButtonStatus)
        {
            // The null checks let this run after dispose, which clears the controls.
            if (null != m_oBrowseButton)
            {
                m_oBrowseButton.setFocusable(p_bButtonStatus);
                m_oBrowseButton.setEnabled(p_bButtonStatus);
            }
            if (null != m_oLocationCombo)
                m_oLocationCombo.setEnabled(p_bButtonStatus);
            if (null != m_oNameCombo)
                m_oNameCombo.setEnabled(p_bButtonStatus);
            if (null != m_oDirDlg)
                m_oDirDlg.setEnabled(p_bButtonStatus);
        } // End of updateEnabledComponentsStatus()

        public void dispose()
        {
            // The dialog is disposed only when one is open; the remembered values are cleared so a
            // later refresh starts from defaults.
            m_oLocationCombo = null;
            m_oNameCombo = null;
            m_oBrowseButton = null;
            if (null != m_oDirDlg)
                m_oDirDlg.dispose();
            m_lastNewName = null;
            m_lastNewHome = null;

        } // End of dispose()
    } // End of internal Class - OiifpHomePanel
} // End of OiifpOHLocPanel
