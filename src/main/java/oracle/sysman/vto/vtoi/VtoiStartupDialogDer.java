/*
 * Adds a startup-state group box to the superclass startup dialog. The group box holds four
 * mutually exclusive checkboxes (shutdown, start, mount, open) with an image to their left.
 * layoutDialog first lets the superclass build the dialog, then calls addControls to fill a new
 * panel and wrap it in m_statePanel. It then disables the choices allowed by m_databaseState,
 * docks the group box at the top and enforces a minimum size. getStartupOption turns the selected
 * checkbox into an integer code, and itemStateChanged enables readOnlyChkBox only while open is
 * the selection.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxImageCanvas;

/** Dialog box for the user to choose the type of startup to perform for the
 *  database.
 */
public class VtoiStartupDialogDer extends VtoiStartupDialog implements ActionListener {
    // Most of the work for this class is done in its superclass.

    private int m_userHasRequiredCredentials = -1;

    /**
     * Created in layoutDialog; holds m_statePanel and is added to the dialog's North region.
     */
    protected VtxGBPanel m_topPanel;
    /**
     * Set by addControls, so it is null until addControls has run inside layoutDialog.
     */
    protected GroupBoxContainer m_statePanel;
    private LWCheckbox showAllStatesChkBox;


    // ===============================
    // Startup state checkboxes
    // ===============================
    protected LWCheckbox startChkBox;
    protected LWCheckbox mountChkBox;
    protected LWCheckbox openChkBox;

    /**
     * addControls assigns the same bundle image to this field and to databaseStateImage, and the
     * canvas shows it.
     */
    private Image trafficImage;

    private Image databaseStateImage;

    private ImageCanvas databaseStateImageCanvas;

    // -----------------------
    // Ctor: All the work done
    // in the base class.
    // -----------------------

    public VtoiStartupDialogDer(BufferedFrame frame, VboiInitParamCurConfig initParamCurConfig,
        VdbIDLSession session,
        VboDBServer dbserver,
        boolean isSysDBARequired, ImageBundle imgBundle,
        int dialogMode)
    {
        // The fourth superclass argument is always true for this dialog; every other argument is
        // passed through unchanged.
        super(frame, initParamCurConfig, 
            session, dbserver, true, isSysDBARequired, imgBundle, dialogMode);
    }

    /* virtual */ public void layoutDialog(boolean reconnId) {
        // The base class does almost everything
        super.layoutDialog(reconnId);
        // The special features for this dialog
        m_topPanel = new VtxGBPanel(new GridBagLayout());
        VtxGBPanel statePanel = new VtxGBPanel(new GridBagLayout());
        addControls(statePanel);
        // Any state other than 0 or -1 hides the superclass's main panel.
        if (m_databaseState != 0 && m_databaseState != -1) {
            m_mainPanel.setVisible(false);
        }
        //disable buttons as per database state
        if (m_databaseState  >= 1 ) {
            startChkBox.setEnabled(false);
        }
        if (m_databaseState == 2 ) {
            mountChkBox.setEnabled(false);
        }
        validate();
        // This must follow addControls, which is what creates m_statePanel.
        m_topPanel.add(m_statePanel, -1, -1, 0, 1, 1, 18, 1D, 1D, 5, 0, 5, 0);
        add("North", m_topPanel);
        pack();

        // Enforce a minimum size for the dialog.
        Dimension dim = getSize();
        // Width is at least 475, and height is at least 300 for states below 1 or 240 otherwise; a
        // packed 400x260 becomes 475x300 at state 0 and 475x260 at state 1.
        int prefWidth  = (dim.width > 475)  ? dim.width: 475;
        int prefHeight = (m_databaseState < 1 ) ? (dim.height > 300 ? dim.height: 300): (dim.height > 240 ? dim.height: 240);
        setSize(prefWidth, prefHeight);

        // The constructors leave start and mount both marked on in one group, so open is set last
        // to make it the selection shown.
        startChkBox.setState(false);
        mountChkBox.setState(false);
        openChkBox.setState(true);
        setHelpBook("master");
        setHelpTopic("VtoiStartupDialogDer");
    }


    /* virtual */ void okButton_Clicked() {
        super.okButton_Clicked();
    }


    /* virtual */
    public int getStartupOption() {
        // Checked in the order start, mount, open, and the first selected one wins; with none
        // selected the result is still 7.
        if (startChkBox.getState() != false)
            return 1;
        if (mountChkBox.getState() != false)
            return 3;
        if (openChkBox.getState() != false)
            return 7;
        return 7;
    }

    /* virtual */
    public boolean getForceOption() {
        return false;
    }


    /* virtual */ void addControls(VtxGBPanel mainPanel) {
        // Make the panel we will find the radio buttons in.
        VtxGBPanel buttonPanel = new VtxGBPanel(new GridBagLayout());

        trafficImage = imgBundle.getImage("1011");
        databaseStateImage = trafficImage;
        databaseStateImageCanvas = new VtxImageCanvas(databaseStateImage);

        // Create the state panel

        String title = msgBundle.getMessage("3060", false);
        m_statePanel = new GroupBoxContainer(new LWLabel(title), mainPanel);
        // Create the radiobutton group and buttons
        LWCheckboxGroup startupGroup = new LWCheckboxGroup();

        title = msgBundle.getMessage("3033", false);
        // Disabled right after creation, yet it still has a listener so that its selection would
        // disable read-only.
        shutdownChkBox = new LWCheckbox(title, startupGroup, false); // default off
        shutdownChkBox.addItemListener(this);
        buttonPanel.add(shutdownChkBox, 0, 0, 1, 1, 2, 17,
            1D, 1D, 30, 20, 0, 0);
        // disable the shutdown button
        shutdownChkBox.setEnabled(false);

        title = msgBundle.getMessage("3061", false);
        startChkBox = new LWCheckbox(title, startupGroup, true); // default on
        startChkBox.addItemListener(this);
        buttonPanel.add(startChkBox, 0, 1, 1, 1, 2, 17,
            1D, 1D, 0, 20, 0, 0);

        title = msgBundle.getMessage("3062", false);
        mountChkBox = new LWCheckbox(title, startupGroup, true); // default on
        mountChkBox.addItemListener(this);
        buttonPanel.add(mountChkBox, 0, 2, 1, 1, 2, 17,
            1D, 1D, 0, 20, 0, 0);

        title = msgBundle.getMessage("3036", false);
        openChkBox = new LWCheckbox(title, startupGroup, false); // default off
        openChkBox.addItemListener(this);
        buttonPanel.add(openChkBox, 0, 3, 0, 1, 2, 17,
            1D, 1D, 0, 20, 20, 0);


        // Put it all together

        EwtContainer container2 = new EwtContainer();
        container2.setLayout(new BorderLayout());
        container2.add(databaseStateImageCanvas);
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add("West", container2);
        mainPanel.add("Center", buttonPanel);

    }

    /* virtual */ public void itemStateChanged(ItemEvent itemEvent) {
        // Read-only is enabled only for open; the other three choices disable it before the
        // superclass handles the event.
        if (itemEvent.getSource() == openChkBox) {
            readOnlyChkBox.setEnabled(true);
        } else
        if (itemEvent.getSource() == startChkBox ||
            itemEvent.getSource() == mountChkBox ||
            itemEvent.getSource() == shutdownChkBox)
        {
            readOnlyChkBox.setEnabled(false);
        }
        super.itemStateChanged(itemEvent);
    }


    // -------------------
    // Member of VtoiStartupDialogDer
    // -------------------

    private GridBagLayout gridbag;
    private LWLabel    aLabel;
    private LWLabel    bLabel;
    LWCheckbox shutdownChkBox;
}
