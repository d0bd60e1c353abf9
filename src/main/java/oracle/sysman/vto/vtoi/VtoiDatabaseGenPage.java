/*
 * Shows the General tab of a database instance's property sheet: a traffic-light image, a radio
 * group for the database state, and a panel of instance details and modes. The constructor reads
 * the version and privilege flags, onCreatePage builds the widgets once, and initializePage later
 * fills them from the backing object and picks which widgets show. User choices in
 * itemStateChanged are sent to that object as the target state, and to the companion
 * VtoiInitParamCurConfig as the current restricted and read-only modes, and the page is marked
 * modified. The Advanced button opens a modal sub-sheet over a temporary parameter list, which is
 * committed, applied or reset through the VtoPSParent and WindowListener callbacks.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxImageCanvas;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class represents the General tab of the Database Property Sheet for Instance Object.
 */

public class VtoiDatabaseGenPage extends VtoDBPropertyPage
		implements ItemListener, ComponentListener, ActionListener, VtoPSParent, WindowListener
{
    /**
     * Resource bundles shared by every instance; all visible text is fetched by message id, and
     * the Vto bundle supplies only the shutdown notice in initializePage.
     */
    static private MessageBundle msgBundle = new MessageBundle("Vtoi");
    static private MessageBundle vto_msgBundle = new MessageBundle("Vto");
    private ImageBundle m_imgBundle;
    private boolean m_keydown = false;
    /**
     * Last state read by initializePage, using the coding in that method's javadoc;
     * itemStateChanged compares clicks against it to tell a real change from a re-click.
     */
    private long m_dbState = 0;
    /**
     * These four boxes share one LWCheckboxGroup, so they act as radio buttons for the target
     * state.
     */
    private LWCheckbox shutdownChkBox,
		  mountedChkBox,
		  openChkBox,
		  startedChkBox;

    private EwtContainer maindatabaseEwtPanel,
		  maindatabaseEwtPanelWithGridLyt,
                  databaseEwtPanel,
		  versionEwtPanel,
		  instanceEwtPanel;
    private LWLabel startupTimeLabel;
    private GridBagLayout gridbag;
    /**
     * Loaded once in onCreatePage; initializePage swaps one of the first three into
     * databaseStateImageCanvas according to m_dbState.
     */
    private Image trafficRedImage,
		  trafficYellowImage,
		  trafficGreenImage,
		  databaseStateImage;
    private EwtContainer imagePanel;
    private ImageCanvas databaseStateImageCanvas;
    /**
     * Backing object that runs the queries and state changes; setObject(VboObject) replaces it and
     * refreshes the flags that depend on it.
     */
    private VboiInitParamCurConfig obj;
    /**
     * Starts at -1 and is refreshed from userHasSYSDBAPrivilege; only a value of 1 enables the
     * controls in initializePage.
     */
    private int m_userHasRequiredCredentials=-1;
    private LWCheckbox showAllStatesChkBox;
    /**
     * Empty spacer labels placed in the same grid rows as startedChkBox and mountedChkBox, shown
     * only while those two are hidden.
     */
    private LWLabel aLabel, bLabel;
    /**
     * Results of compareDBVersionTo for 8.0, 8.1 and 8.2; a value of 0 or more passes the gate.
     * They stay -1 if setDBVersion fails, which treats the database as older than each version.
     */
    private int m_b8OrUp=-1;
    private int m_b81OrUp=-1;
    private int m_b82OrUp=-1;
    private LWLabel hostNameLabel, hostNameField;
    private LWLabel databaseNameLabel, databaseNameField;
    private LWLabel databaseVersionField;
    private LWLabel instanceNameLabel, instanceNameField;
    private LWLabel instanceStartTimeField;
    private LWChoice instanceModeField;
    private LWLabel archiveLogModeLabel, archiveLogModeField;
    private LWLabel archiverWaitingLabel, archiverWaitingField;
    private LWLabel readOnlyLabel;
    private LWChoice readOnlyField;
    private LWLabel _spfileTitle;
    private LWLabel _spfileLabel;
    private VtxConstrainedMLLabel noInfoLabel;
    private EwtContainer bottomPanel;
    /**
     * Card names for bottomPanel's CardLayout: the detail fields, or the single explanatory
     * noInfoLabel.
     */
    private static final String INFO_LAYOUT="info";
    private static final String NO_INFO_LAYOUT="noInfo";
    private EwtContainer noPrivPanel;
    private Image noPrivGif;
    private LWLabel noPrivLabel;
    private LWButton m_advancedButton;
    /**
     * Companion object that keeps the original and current restricted and read-only choices and is
     * passed to the Advanced sub-sheet.
     */
    private VtoiInitParamCurConfig m_vtoObj;
    /**
     * Created in onCreatePage and read by createNoPrivPanel, so it must be set before that method
     * runs.
     */
    ImageBundle imgBundle = null;
    /**
     * Non-null only while the Advanced sub-sheet is open; windowClosed reads and then clears it.
     */
    VtoiSubObjectPropertySheet m_paramPopupPS = null;

    /**
     * Constructor: Makes the PropertyPage
     */
    public VtoiDatabaseGenPage(VboiInitParamCurConfig obj, int numlevels,
            VtoiInitParamCurConfig vtoObj)
    {
        // The tab title is message 3005 from the Vtoi bundle.
        super(msgBundle.getMessage("3005", false));
		this.obj = obj;
        m_vtoObj = vtoObj;
        m_userHasRequiredCredentials = m_vtoObj.userHasSYSDBAPrivilege();
		// Asks the base class to re-run initialization after an apply, so the page shows the state
		// the database reached.
		setReinitOnApply(true);
		// Reads the version flags now, before the page is built, so initializePage can use them on
		// its first run.
		setDBVersion();
    }

    private ImageBundle getImgBundle()
    {
        // Builds the bundle on first use and reuses it after that.
        if (m_imgBundle==null)
            m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
        return m_imgBundle;
    }

    /**
     * Manages internal database objects
     */
    public void setObject (VboObject object)
    {
        // Narrows the generic object to the init-param type, then refreshes the privilege flag and
        // version flags, which both come from the new object.
        obj = VboiInitParamCurConfigHelper.narrow(object);
        m_userHasRequiredCredentials = obj.userHasSYSDBAPrivilege();
		setDBVersion();
    }

    public void setObject (VtoObject object)
    {
        // Keeps the typed reference for this page before the base class stores the object.
        m_vtoObj = (VtoiInitParamCurConfig) object;
        super.setObject(object);
    }

    protected VboObject getObject ()
    {
        return obj;
    }

    /**
     * Builds every widget once. Nothing here reads the database; initializePage fills in values
     * and visibility later.
     */
    protected void onCreatePage()
    {
        imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
        trafficRedImage = imgBundle.getImage("1000");
        trafficYellowImage = imgBundle.getImage("1001");
        trafficGreenImage = imgBundle.getImage("1002");
        // Starts on the green image; initializePage replaces it once the real state is known.
        databaseStateImage = trafficGreenImage;
        databaseStateImageCanvas = new VtxImageCanvas(databaseStateImage);

        // Layout
        gridbag = new GridBagLayout();
        // This one GridBagLayout instance is also set on databaseEwtPanel, noInfoPanel and
        // versionEwtPanel. addComponent registers constraints per component on whichever layout
        // the container holds.
        setLayout(gridbag);

        addComponentListener(this);

        maindatabaseEwtPanel=new EwtContainer();
        maindatabaseEwtPanel.setLayout(new BorderLayout());
        maindatabaseEwtPanelWithGridLyt = new EwtContainer();
        maindatabaseEwtPanelWithGridLyt.setLayout(new GridBagLayout());

        // display database state
        databaseEwtPanel=new EwtContainer();
        String databasePanelTitle = msgBundle.getMessage("3032", false);
        
        maindatabaseEwtPanelWithGridLyt.setBorderPainter(UIManager
                .createGroupBoxPainter(databasePanelTitle));
        
        databaseEwtPanel.setLayout(gridbag);
        // Grouping the four state boxes makes a selection in one clear the others.
        LWCheckboxGroup CheckboxGroup = new LWCheckboxGroup();

        String shutdownChkBoxStr = msgBundle.getMessage("3033", false);
        shutdownChkBox=new LWCheckbox(shutdownChkBoxStr,CheckboxGroup,false);
        shutdownChkBox.addItemListener(this);
        addComponent(databaseEwtPanel,shutdownChkBox,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,1,0,0,new Insets(10,30,0,0),0,0,1,1);
        // aLabel sits in row 1 next to startedChkBox (and bLabel in row 2 next to mountedChkBox),
        // so when those boxes are hidden the spacer keeps the rows from collapsing.
        aLabel = new LWLabel("");
        addComponent(databaseEwtPanel,aLabel,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,1,0,1,new Insets(15,30,0,0),0,0,1,0);

        String startedChkBoxStr = msgBundle.getMessage("3034", false);
        startedChkBox=new LWCheckbox(startedChkBoxStr,CheckboxGroup,true);
        startedChkBox.addItemListener(this);
        addComponent(databaseEwtPanel,startedChkBox,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,1,0,1,new Insets(5,30,0,0),0,0,1,0);

        bLabel = new LWLabel("");
        addComponent(databaseEwtPanel,bLabel,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,1,0,2,new Insets(15,30,0,0),0,0,1,1);

        String mountedChkBoxStr = msgBundle.getMessage("3035", false);
        mountedChkBox=new LWCheckbox(mountedChkBoxStr,CheckboxGroup,true);
        mountedChkBox.addItemListener(this);
        addComponent(databaseEwtPanel,mountedChkBox,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,1,0,2,new Insets(5,30,0,0),0,0,1,1);

        String openChkBoxStr = msgBundle.getMessage("3036", false);
        openChkBox=new LWCheckbox(openChkBoxStr,CheckboxGroup,false);
        openChkBox.addItemListener(this);
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so openChkBox ends its row; it is the
        // last of the state boxes at row 3.
        addComponent(databaseEwtPanel,openChkBox,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,0,3,new Insets(5,30,5,0),0,0,1,1);

        String buttonShowMoreDetailsLbl = msgBundle.getMessage("3165", false);
        // The show-more checkbox starts checked and is cleared once its listener is attached;
        // initializePage may check it again for states 1 and 2.
        showAllStatesChkBox=new LWCheckbox(buttonShowMoreDetailsLbl, true);
        maindatabaseEwtPanel.add(databaseEwtPanel,BorderLayout.CENTER);
        maindatabaseEwtPanel.add(showAllStatesChkBox,BorderLayout.SOUTH);
        showAllStatesChkBox.addItemListener(this);
        showAllStatesChkBox.setState(false);

        // The state image goes on the west side of the BorderLayout panel, to the left of the
        // radio group.
        imagePanel = new EwtContainer();
        imagePanel.setLayout(new BorderLayout());
        imagePanel.add(databaseStateImageCanvas);
        maindatabaseEwtPanel.add(imagePanel,BorderLayout.WEST);


        // The titled group box is the outer container; maindatabaseEwtPanel, with its image,
        // radios and show-more box, is nested inside it.
        addComponent(this,maindatabaseEwtPanelWithGridLyt,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(5,5,5,5),0,0,1,0);
        addComponent(maindatabaseEwtPanelWithGridLyt,maindatabaseEwtPanel,
		    GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(5,5,5,5),0,0,1,0);

        //Insufficient Privilege panel
        createNoPrivPanel();
        // The no-privilege panel is added to the page here but stays hidden until initializePage
        // finds the user lacks the required credentials.
        addComponent(this,noPrivPanel,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(2,0,0,0),0,0,1,0);

        //Version PAnel
        versionEwtPanel = new EwtContainer();

        EwtContainer noInfoPanel = new EwtContainer();
        noInfoPanel.setLayout(gridbag);
        noInfoLabel=new VtxConstrainedMLLabel("");
        noInfoLabel.setMinimumPreferred(true);
        noInfoLabel.setTextWrapper(WordWrapper.getTextWrapper());
        addComponent(noInfoPanel,noInfoLabel,GridBagConstraints.CENTER,
	        	    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(10,10,10,10),0,0,1,0);

        // A titled CardLayout panel switches between the detail grid and the single message label
        // without changing the page height.
        bottomPanel = new EwtContainer();
        bottomPanel.setLayout(new CardLayout());
        String versionAndInfoMsg = msgBundle.getMessage("3179", false);
        bottomPanel.setBorderPainter(UIManager
                .createGroupBoxPainter(versionAndInfoMsg));

        bottomPanel.add(INFO_LAYOUT,versionEwtPanel);
        bottomPanel.add(NO_INFO_LAYOUT,noInfoPanel);

        versionEwtPanel.setLayout(gridbag);
        // Value labels start empty and get their text in initializePage.
        String empty="";
        String hostNameLabel_str = msgBundle.getMessage("3171", false);
        hostNameLabel=new LWLabel(hostNameLabel_str);
        // Each row is a caption with gridwidth 1 and no fill, then a value with gridwidth 0
        // (REMAINDER) that ends the row and takes the horizontal weight.
        addComponent(versionEwtPanel,hostNameLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(5,5,0,0),0,0,0,0);
        hostNameField=new LWLabel(empty);
        addComponent(versionEwtPanel,hostNameField,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);

        String instanceDatabaseNameLabel_str =  msgBundle.getMessage("3172", false);
        databaseNameLabel=new LWLabel(instanceDatabaseNameLabel_str);
        addComponent(versionEwtPanel,databaseNameLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        databaseNameField=new LWLabel(empty);
        addComponent(versionEwtPanel,databaseNameField,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);

        String databaseVersionLabel_str = msgBundle.getMessage("3173", false);
        LWLabel databaseVersionLabel=new LWLabel(databaseVersionLabel_str);
        addComponent(versionEwtPanel,databaseVersionLabel,
		    GridBagConstraints.NORTHWEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        databaseVersionField=new LWLabel(empty);
        addComponent(versionEwtPanel,databaseVersionField,
		    GridBagConstraints.NORTHWEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);

        String instanceNameLabel_str = msgBundle.getMessage("3174", false);
        instanceNameLabel=new LWLabel(instanceNameLabel_str);
        addComponent(versionEwtPanel,instanceNameLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        instanceNameField=new LWLabel(empty);
        addComponent(versionEwtPanel,instanceNameField,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);

        String instanceStartTimeLbl = msgBundle.getMessage("3175", false);
        LWLabel StartTimeLabel=new LWLabel(instanceStartTimeLbl);
        addComponent(versionEwtPanel,StartTimeLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        instanceStartTimeField=new LWLabel(empty);
        addComponent(versionEwtPanel,instanceStartTimeField,
		    GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);

        String instanceModeLbl = msgBundle.getMessage("3176", false);
        LWLabel ModeLabel=new LWLabel(instanceModeLbl);
        addComponent(versionEwtPanel,ModeLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);

		// Holds two items, messages 3208 and 3209. initializePage selects one, and
		// onSelectRestrictedModeField maps 3208 to true and anything else to false.
		instanceModeField = new LWChoice();
		AccessibleUtils.setLabeledBy(instanceModeField, ModeLabel);
        instanceModeField.addItem(msgBundle.getMessage("3208", false));
        instanceModeField.addItem(msgBundle.getMessage("3209", false));
        instanceModeField.addItemListener(this);
        addComponent(versionEwtPanel,instanceModeField,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,0,-1,-1,new Insets(4,5,0,0),0,0,0,0);

        String archiveModeLbl = msgBundle.getMessage("3177", false);
        archiveLogModeLabel=new LWLabel(archiveModeLbl);
        addComponent(versionEwtPanel,archiveLogModeLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        archiveLogModeField=new LWLabel(empty);
        addComponent(versionEwtPanel,archiveLogModeField,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);

        String archiverMsg = msgBundle.getMessage("3178", false);
        archiverWaitingLabel=new LWLabel(archiverMsg);
        addComponent(versionEwtPanel,archiverWaitingLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        archiverWaitingField = new LWLabel(empty);
        addComponent(versionEwtPanel,archiverWaitingField,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(4,5,0,0),0,0,1,0);


        String databaseMsg = msgBundle.getMessage("3211", false);
        readOnlyLabel = new LWLabel(databaseMsg);
        addComponent(versionEwtPanel,readOnlyLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);

		// Holds the same two messages as instanceModeField and maps them the same way in
		// onSelectReadOnlyModeField.
		readOnlyField = new LWChoice();
        AccessibleUtils.setLabeledBy(readOnlyField, readOnlyLabel);
        readOnlyField.addItem(msgBundle.getMessage("3208", false));
        readOnlyField.addItem(msgBundle.getMessage("3209", false));
        readOnlyField.addItemListener(this);
        addComponent(versionEwtPanel,readOnlyField,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,0,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        
        //Parameter file
        _spfileTitle = new LWLabel();
        addComponent(versionEwtPanel,_spfileTitle,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,1,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        // The parameter-file title and value stay hidden unless initializePage finds a database of
        // version 8.2 or later, or finds it uses an SPFILE.
        _spfileTitle.setVisible(false);
        
        _spfileLabel = new LWLabel();
        addComponent(versionEwtPanel,_spfileLabel,GridBagConstraints.WEST,
		    GridBagConstraints.NONE,1,0,-1,-1,new Insets(4,5,0,0),0,0,0,0);
        _spfileLabel.setVisible(false);

        // A filler with weights 1,1 and BOTH fill that absorbs spare space in the detail grid, so
        // the rows above stay packed at the top.
        LWLabel EmptyLabel=new LWLabel("");
        addComponent(versionEwtPanel,EmptyLabel,GridBagConstraints.CENTER,
		    GridBagConstraints.BOTH,0,0,-1,-1,new Insets(0,0,0,0),0,0,1,1);

        addComponent(this,bottomPanel,GridBagConstraints.WEST,
		    GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(5,5,5,5),0,0,1,0);

        // The Advanced button is enabled or disabled by initializePage according to m_dbState.
        m_advancedButton = new LWButton(msgBundle.getMessage("3180",false));
        m_advancedButton.addActionListener(this);
        addComponent(this,m_advancedButton,
                     GridBagConstraints.WEST,GridBagConstraints.NONE,1,0,-1,-1,
                     new Insets(2,5,2,5),0,0,1,0);

        // A page-level filler that pushes all the panels to the top of the tab.
        EmptyLabel = new LWLabel("");
        addComponent(this,EmptyLabel,GridBagConstraints.CENTER,
                     GridBagConstraints.BOTH,0,0,-1,-1,new Insets(0,0,0,0),0,0,1,1);
    }


    /**
     * Adds one component to a container using GridBagConstraints built from the arguments. The
     * container must already use a GridBagLayout, or the cast below throws ClassCastException.
     */
    private void addComponent(Container PanelObj,Component CompObj,int anchor,
			          int fill,int nf,int wf,int gx,int gy,Insets I,
			          int i,int j,double d1, double d2) {

	GridBagLayout localgridbag = (GridBagLayout)PanelObj.getLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	gbc.anchor = anchor;
	gbc.fill = fill;
	// nf becomes gridheight and wf becomes gridwidth. Callers pass -1 for gx and gy, which is
	// GridBagConstraints.RELATIVE, so each component follows the previous one.
	gbc.gridheight = nf;
	gbc.gridwidth = wf;
	gbc.gridx = gx;
	gbc.gridy = gy;
	gbc.insets = I;
	gbc.ipadx = i;
	gbc.ipady = j;
	gbc.weightx = d1;
	gbc.weighty = d2;

	localgridbag.setConstraints(CompObj , gbc);
	PanelObj.add(CompObj);
    }


    /**
     * Initialises the database state values
     * (0 = shutdown, 1 = started, 2 = mounted, 3 = open, -1 = unavailable)
     */
    protected void initializePage() {
        // The whole refresh runs inside one try; only VboInitFailureException is handled, and it
        // is handled specially only for an ORA-03114 reason.
        try {
            // Reloads the backing object before the state and details are read from it.
            obj.init(-1);

            m_dbState = obj.getDatabaseState(true);

            // States 1 and 2 can be shown only through startedChkBox or mountedChkBox, so they
            // force the show-all option on; states 3, 0 and -1 hide the extra boxes only when the
            // user has not checked show-all.
            if (m_dbState == 1) {
                startedChkBox.setState(true);
                databaseStateImageCanvas.setImage(trafficYellowImage);
                showAdditionalControls(true);
            } else if (m_dbState == 2) {
                mountedChkBox.setState(true);
                databaseStateImageCanvas.setImage(trafficYellowImage);
                showAdditionalControls(true);
            } else if (m_dbState == 3) {
                openChkBox.setState(true);
                databaseStateImageCanvas.setImage(trafficGreenImage);
                if (!showAllStatesChkBox.getState())
                    showAdditionalControls(false);
            } else if (m_dbState == 0) {
                shutdownChkBox.setState(true);
                databaseStateImageCanvas.setImage(trafficRedImage);
                if (!showAllStatesChkBox.getState())
                    showAdditionalControls(false);
            } else if (m_dbState == -1) {
                // For -1 every state box is cleared, so none is selected, and the red image is
                // shown.
                shutdownChkBox.setState(false);
                startedChkBox.setState(false);
                mountedChkBox.setState(false);
                openChkBox.setState(false);
                databaseStateImageCanvas.setImage(trafficRedImage);
                if (!showAllStatesChkBox.getState())
                    showAdditionalControls(false);
            }

            CardLayout bottomPanelLayout = (CardLayout)bottomPanel.getLayout();

            // For 1, 2 or 3 the detail card is shown; for 0 or -1 the message card is shown.
            // Example: with m_dbState 2 the INFO card appears, with the database name and archive
            // mode visible.
            if (m_dbState >= 1) {
                bottomPanelLayout.show(bottomPanel,INFO_LAYOUT);
                String archiveLogMode = "";
                // The array is read by position: 0 host, 1 database name, 2 instance name, 3 start
                // time, 4 raw mode value, 5 archive log mode, 6 archiver waiting text, 7 open
                // mode.
                String[] fieldValues = obj.getDatabaseInfo();

                if (m_b8OrUp >= 0)
                {
                    this.enableO8SpecificControls(true);

                    hostNameField.setText(fieldValues[0]);
                    // While only started (state 1), the database name, archive log mode and, on
                    // 8.1 or later, the read-only row are hidden, since only mounted or open
                    // states fill them here.
                    if (m_dbState==1)
                    {
                        databaseNameLabel.setVisible(false);
                        databaseNameField.setVisible(false);
                        archiveLogModeLabel.setVisible(false);
                        archiveLogModeField.setVisible(false);
                        if (m_b81OrUp  >=0 )
                        {
                            readOnlyLabel.setVisible(false);
                            readOnlyField.setVisible(false);
                        }
                    }
                    else   // mounted or open
                    {
                        databaseNameField.setText(fieldValues[1]);
                        databaseNameLabel.setVisible(true);
                        databaseNameField.setVisible(true);
                        archiveLogModeLabel.setVisible(true);
                        archiveLogModeField.setVisible(true);

                        if (m_b81OrUp  >=0 )
                        {
                            // An open mode of exactly READ ONLY selects the 3208 item and records
                            // true as the original read-only mode; any other text selects 3209 and
                            // records false.
                            if (fieldValues[7].equals("READ ONLY"))  // open read only
                            {
                                readOnlyField.select(msgBundle.getMessage("3208", false));
                                m_vtoObj.setOrigReadOnlyMode(true);
                            }
                            else
                            {
                                readOnlyField.select(msgBundle.getMessage("3209", false));
                                m_vtoObj.setOrigReadOnlyMode(false);
                            }
                        }
                    }

                    // Instance name and archive log mode are set for every state from 1 to 3,
                    // though state 1 keeps the archive row hidden.
                    instanceNameField.setText(fieldValues[2]);

                    archiveLogModeField.setText(fieldValues[5]);

                    // An empty archiver text hides its whole row; otherwise the row shows the
                    // text.
                    if (fieldValues[6].equals(""))
                    {
                        archiverWaitingLabel.setVisible(false);
                        archiverWaitingField.setVisible(false);
                    }
                    else {
                        archiverWaitingField.setText(fieldValues[6]);
                        archiverWaitingLabel.setVisible(true);
                        archiverWaitingField.setVisible(true);
                    }

                } else
                    enableO8SpecificControls(false);

                String version = "";
                // The banner is shown as the version text on every database version.
                String aBanner= obj.getBanner();
                databaseVersionField.setText(aBanner);
                instanceStartTimeField.setText(fieldValues[3]);
                String archivelogMode="";
                // Before 8.0 the raw value is compared with the strings 0 and 4096; from 8.0 on it
                // is compared with ALLOWED and RESTRICTED. An unmatched value leaves
                // archivelogMode empty, which falls to the 3209 item below.
                if (m_b8OrUp < 0 )
                {
                    if (fieldValues[4].equalsIgnoreCase("0"))
                        archivelogMode="NO";
                    else if (fieldValues[4].equalsIgnoreCase("4096"))
                        archivelogMode="YES";
                }
                else
                {
                    if (fieldValues[4].equalsIgnoreCase("ALLOWED"))
                        archivelogMode="NO";
                    else if (fieldValues[4].equalsIgnoreCase("RESTRICTED"))
                        archivelogMode="YES";
                }

                // Despite its name, archivelogMode drives the instance-mode choice and the
                // original restricted flag; YES selects 3208 and records true.
                if (archivelogMode.equals("YES")) {
                    instanceModeField.select(msgBundle.getMessage("3208", false));
                    m_vtoObj.setOrigRestricted(true);
                } else {
                    instanceModeField.select(msgBundle.getMessage("3209", false));
                    m_vtoObj.setOrigRestricted(false);
                }
                
                //Set parameter File values
                boolean usingSpFile = obj.useSPFile();
                // On 8.2 or later the title shows message 6571 when an SPFILE is in use and 6577
                // otherwise, and the value label appears only in the SPFILE case.
                if (m_b82OrUp >= 0) {
                  String labelMsgId = "6577";
                  if (usingSpFile) {
                    labelMsgId = "6571";
                  }
                  _spfileTitle.setText(msgBundle.getMessage(labelMsgId));
                  _spfileTitle.setVisible(true);
                  _spfileLabel.setVisible(usingSpFile);
                }
                if (usingSpFile) {
                  try {
                    // Takes the first row and first column of the query result as the SPFILE path.
                    // On a SQL or lost-connection error only a trace is written and the label
                    // keeps its earlier text.
                    VdbStringResultSet srs =
                      new VdbStringResultSet(
                        obj.executeQuery("SELECT value FROM v$parameter WHERE name = 'spfile'")); //NO I18N
                    _spfileLabel.setText(srs.getItem(0, 0));
                  } catch (VdbSQLException sqle) {
                     VxxtTRACE.out(
                        "VboInitFailureException within initializePage"); //NO I18N
                  } catch (VdbLostConnectionException lce) {
                    VxxtTRACE.out(
                        "VboInitFailureException within initializePage"); //NO I18N
                  }
                }
                bottomPanel.validate();
            } else {
                // In the message card, state 0 shows the Vto bundle's message 4401; for -1 the
                // text depends on the session role.
                bottomPanelLayout.show(bottomPanel, NO_INFO_LAYOUT);
                String labelText = "";

                if (m_dbState == 0) {
                    labelText = vto_msgBundle.getMessage("4401", false);
                } else if (m_dbState == -1) {
                	// If no session is found, role stays empty, so the code falls through to
                	// message 3210.
                	String role = "";
                    try
                    {
                        role = obj.getCORBASession().getRole();
                    }
                    catch (SessionNotFoundException e)
                    {

                    }
                    // A SYSOPER role gets message 3228; every other role gets 3210. For any other
                    // state the label is set to an empty string.
                    if (role.equals("SYSOPER"))
                        labelText = msgBundle.getMessage("3228", false);
                    else
                    	labelText = msgBundle.getMessage("3210", false);
                }

                noInfoLabel.setText(labelText);

                bottomPanel.validate();
            }

            // Advanced is enabled only for states 1, 2 and 3.
            m_advancedButton.setEnabled(m_dbState != 0 &&
                                        m_dbState != -1);
        }
        catch (VboInitFailureException e) {
            // Failures without ORA-03114 in the reason are only traced, and the method continues
            // to the privilege handling below.
            VxxtTRACE.out("VboInitFailureException within initializePage");
            // On ORA-03114 the user is alerted with message 3158, using the page's frame or a new
            // BufferedFrame if none is found.
            if (e.reason.indexOf("ORA-03114") != -1) {
                BufferedFrame f = VtxWindowsUtil.getFrame(this);

                if (f == null) {
                    f = new BufferedFrame();
                }

                AppAlert alert = new AppAlert(f,
                        msgBundle.getMessage("3158", false),
                        2,
                        4);
                alert.runAlert();
                // The session manager and database name are read before the sheet is cancelled, so
                // the session can still be removed afterwards.
                VtaDbSessionManager sessionMgr = ((VtoDBObject)(getPS().getObject())).getSessionManager();
                String sid = obj.getDBName();
                // In any dialog mode other than 2, the sheet is cancelled and a RuntimeException
                // is thrown, so the caller's initialization stops.
                if (getPS().getDialogMode() != 2) {
                    // dismiss the property sheet
                    getPS().onCancel();
                    sessionMgr.removeVdbSession(sid);
                    throw new RuntimeException("PropertySheetDismissed");
                }
                else {
                    // In dialog mode 2 the sheet stays open with its controls disabled, and the
                    // session is still removed.
                    enableAllControls(false);
                    sessionMgr.removeVdbSession(sid);
                }
                // Returning skips the privilege, read-only and help steps below.
                return;
            }
        }

        // Without the required credentials every control is disabled and the no-privilege panel is
        // shown. validate runs only when its visibility actually changes.
        if (m_userHasRequiredCredentials!=1)
        {
            enableAllControls(false);
            if (!noPrivLabel.isVisible() )
            {
                noPrivPanel.setVisible(true);
                noPrivLabel.setVisible(true);
                validate();
            }
        }
        else {
            enableAllControls(true);
            if (noPrivLabel.isVisible())
            {
                noPrivPanel.setVisible(false);
                noPrivLabel.setVisible(false);
                validate();
            }
        }

        // readOnlyField starts out disabled
        readOnlyField.setEnabled(false);

        // Help routing and focus are set after each refresh, since the checked state box may have
        // changed.
        setHelpBook("master");
        setHelpTopic("VtoiDatabaseGenPage");
        setInitialFocus();
    }


    /**
     * Handles every item listener on the page. The state boxes act only when they differ from
     * m_dbState; a click on the current state, or any unmatched event, falls to the final branch,
     * which clears the modified flag.
     */
    public void itemStateChanged(ItemEvent ie) {
        try
        {
           // Toggling show-all changes only visibility and never marks the page modified.
           if (ie.getSource()== showAllStatesChkBox)
            selectedShowAllStatesChkbox();
            else if (ie.getSource()==shutdownChkBox && m_dbState!=0) {
                // Shutdown sends target state 0 and disables both mode choices, because no
                // instance mode is left to pick.
                obj.setToDatabaseState(0);
                setModified(true);
                instanceModeField.setEnabled(false);
                readOnlyField.setEnabled(false);
                // Leaving or not reaching the open state puts the current read-only choice back to
                // the original one loaded by initializePage.
                m_vtoObj.setCurrReadOnlyMode(m_vtoObj.getOrigReadOnlyMode()); //return to like the original mode
            }
            else if (ie.getSource()==startedChkBox && m_dbState!=1) {
                obj.setToDatabaseState(1);
                setModified(true);
                instanceModeField.setEnabled(true);
                readOnlyField.setEnabled(false);
                m_vtoObj.setCurrReadOnlyMode(m_vtoObj.getOrigReadOnlyMode()); //return to like the original mode
            }
            else if (ie.getSource()==mountedChkBox && m_dbState!=2) {
                obj.setToDatabaseState(2);
                setModified(true);
                instanceModeField.setEnabled(true);
                readOnlyField.setEnabled(false);
                m_vtoObj.setCurrReadOnlyMode(m_vtoObj.getOrigReadOnlyMode()); //return to like the original mode
            }
            else if (ie.getSource()==openChkBox && m_dbState!=3) {
                // Only the open target enables readOnlyField, and it does not reset the current
                // read-only choice.
                obj.setToDatabaseState(3);
                setModified(true);
                instanceModeField.setEnabled(true);
                readOnlyField.setEnabled(true);
            }
            else if (ie.getSource()==instanceModeField)
            {
                // get the value and set to currRestricted
                onSelectRestrictedModeField();
                setModified(true);
            }
            else if (ie.getSource()==readOnlyField)
            {
                onSelectReadOnlyModeField();
                setModified(true);
            }

            else {
                // Example: with the database open (3), a click on openChkBox matches no branch, so
                // read-only is disabled and restored and the page is marked unmodified.
                readOnlyField.setEnabled(false);
                m_vtoObj.setCurrReadOnlyMode(m_vtoObj.getOrigReadOnlyMode()); //return to like the original mode
                setModified(false);
            }
        } catch (Exception e)
        {
            // Any exception from the backing calls is printed and the page stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * readOnlyField is left out here; initializePage and itemStateChanged manage it on their own.
     */
    void enableAllControls(boolean b) {
        shutdownChkBox.setEnabled(b);
        mountedChkBox.setEnabled(b);
        startedChkBox.setEnabled(b);
        openChkBox.setEnabled(b);
        instanceModeField.setEnabled(b);
    }

    /**
     * The page registers as its own ComponentListener, but these callbacks do nothing.
     */
    public void componentResized(ComponentEvent ce) {
    }

    public void componentMoved(ComponentEvent ce) {
    }

    public void componentShown(ComponentEvent ce) {
    }

    public void componentHidden(ComponentEvent ce) {
    }

    //Set initial focus to the selected option.
    public void setInitialFocus()
    {
        // Focus moves only while the object is being created, to the first checked box found in
        // the order shutdown, mounted, open, started.
        if(obj.isCreating())
        {
            if (shutdownChkBox != null && shutdownChkBox.getState())
                shutdownChkBox.requestFocus();
            else if (mountedChkBox != null && mountedChkBox.getState())
                mountedChkBox.requestFocus();
            else if (openChkBox != null && openChkBox.getState())
                openChkBox.requestFocus();
            else if (startedChkBox != null && startedChkBox.getState())
                startedChkBox.requestFocus();
        }
    }

    /**
     * Shows or hides startedChkBox and mountedChkBox, and sets show-all to match. The spacer
     * labels get the opposite visibility, so rows 1 and 2 keep their height either way.
     */
    void showAdditionalControls(boolean b)
    {
	    showAllStatesChkBox.setState(b);
	    if (b)
        {
            // the spacer labels are hidden while the extra states are shown
            aLabel.setVisible(false);
            bLabel.setVisible(false);
        }
        startedChkBox.setVisible(b);
        mountedChkBox.setVisible(b);
        if (!b)
        {
            aLabel.setVisible(true);
            bLabel.setVisible(true);
        }
    }
    /**
     * Runs when show-all is toggled; validate and repaint are needed because the visibility
     * changes do not lay the panel out again by themselves.
     */
    public void selectedShowAllStatesChkbox()
    {
        showAdditionalControls(showAllStatesChkBox.getState());
        databaseEwtPanel.validate();
        this.repaint();
    }
    void setDBVersion()
    {
        try {

            // Each flag is 0 or more when the database is at least that version. If one call
            // fails, the flags after it keep their earlier values.
            m_b8OrUp = obj.compareDBVersionTo("8.0");
            m_b81OrUp= obj.compareDBVersionTo("8.1");
            m_b82OrUp= obj.compareDBVersionTo("8.2");

        } catch (VdbLostConnectionException e) {
            // Failures are only traced, so pages built for an unreachable database act as if it
            // were older than 8.0.
            VxxtTRACE.out("VdbLostConnectionException while compareDBVersionTo");
        } catch (VdbSQLException e) {
            VxxtTRACE.out("VdbSQLException while compareDBVersionTo"); //NO I18N
        }
    }

    /**
     * Shows or hides the detail rows that only 8.0 or later databases fill. When they are shown,
     * the read-only row also requires 8.1 or later.
     */
    void enableO8SpecificControls(boolean b)
    {

        hostNameLabel.setVisible(b);
        hostNameField.setVisible(b);
        databaseNameLabel.setVisible(b);
        databaseNameField.setVisible(b);
        instanceNameLabel.setVisible(b);
        instanceNameField.setVisible(b);
        archiveLogModeLabel.setVisible(b);
        archiveLogModeField.setVisible(b);
        archiverWaitingLabel.setVisible(b);
        archiverWaitingField.setVisible(b);
        if (!b)
        {
            readOnlyLabel.setVisible(b);
            readOnlyField.setVisible(b);
        }
        else // depends on m_b81OrUp
        {
            readOnlyLabel.setVisible(m_b81OrUp >= 0);
            readOnlyField.setVisible(m_b81OrUp >= 0);
        }
    }

    /**
     * Builds the image-and-text banner shown to users without the required credentials. It reads
     * imgBundle, so onCreatePage must set that field first.
     */
    protected void createNoPrivPanel() {
        noPrivPanel = new EwtContainer();
        noPrivPanel.setLayout(new GridBagLayout());
        noPrivGif = imgBundle.getImage("1008");
        ImageCanvas noPrivCanvas = new ImageCanvas(noPrivGif);
        addComponent(noPrivPanel, noPrivCanvas, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1, -1, -1,
                     new Insets(0, 5, 0, 0), 0, 0, 0, 0);

        String noPrivLabel_str = msgBundle.getMessage("3181", false);
        noPrivLabel = new LWLabel(noPrivLabel_str);
        // The text label gets weight 1 along x and REMAINDER width, so it ends the row and takes
        // the spare width beside the icon.
        addComponent(noPrivPanel, noPrivLabel, GridBagConstraints.WEST,
                     GridBagConstraints.HORIZONTAL, 0, 0, -1, -1,
                     new Insets(0, 5, 0, 0), 0, 0, 1, 0);
    }

    // Advanced button handler
    public void actionPerformed(ActionEvent ae)
    {
        // The Advanced handler copies the current parameters to the temporary list first, so the
        // sub-sheet edits a copy that dialogCommitted or dialogCanceled resolves.
        if (ae.getSource() == m_advancedButton) {
            m_paramPopupPS = new VtoiSubObjectPropertySheet(null,this);
            BufferedFrame parentFrame = VtxWindowsUtil.getFrame(this);
            obj.setCurrentToTempList();
            // The static flag is set to true only around createModal and reset right after it, so
            // other code sees it only while the sub-sheet is being created.
            VtoiInitParamCurConfig.m_bAdvanced = true;
            m_paramPopupPS.createModal(m_vtoObj, parentFrame);
            // The page listens for the dialog closing so that windowClosed can apply the property
            // sheet.
            m_paramPopupPS.getDialog().addWindowListener(this);
            VtoiInitParamCurConfig.m_bAdvanced = false;
        }
    }    

    // implements VtoPSParent

    public boolean dialogCommitted(VtoObject panelObj)
    {
        // When the sub-sheet commits, its temporary list replaces the current one and this page is
        // marked modified.
        obj.updateCurrentWithTempList();
        setModified(true);
        return true;
    }

    public void dialogCanceled(VtoObject panelObj)
    {
        // When the sub-sheet is cancelled, the current list is reset and the temporary edits are
        // dropped.
        obj.resetCurrentList();
    }

    void onSelectRestrictedModeField()
    {
        // Maps the selected item to a boolean: the text of message 3208 means true, anything else
        // false. The result is stored as the current restricted choice.
        String str = instanceModeField.getSelectedItem();

        boolean mode = false;
        if (str.equals(msgBundle.getMessage("3208", false)))
            mode = true;

        m_vtoObj.setCurrRestricted(mode);
    }

    void onSelectReadOnlyModeField()
    {
        // Same mapping as the instance mode, stored as the current read-only choice.
        String str = readOnlyField.getSelectedItem();

        boolean mode = false;
        if (str.equals(msgBundle.getMessage("3208", false)))
            mode = true;

        m_vtoObj.setCurrReadOnlyMode(mode);
    }  
    
    // implements WindowListener 
    public void windowOpened(WindowEvent we) {}
    /**
     * Only windowClosed does any work; these other window events are ignored.
     */
    public void windowClosing(WindowEvent we) {}
    public void windowIconified(WindowEvent we) {}
    public void windowDeiconified(WindowEvent we) {}
    public void windowActivated(WindowEvent we) {}
    public void windowDeactivated(WindowEvent we) {}
    /**
     * If the sub-sheet was not cancelled, the whole property sheet is applied; either way the
     * reference is dropped.
     */
    public void windowClosed(WindowEvent we) {
        if (!m_paramPopupPS.isCanceled()) {
          getPS().onApply();
        }
        m_paramPopupPS = null;
    }
}
