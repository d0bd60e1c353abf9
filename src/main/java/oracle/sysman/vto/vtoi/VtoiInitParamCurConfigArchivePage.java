/*
 * Shows and edits a database's archive logging and instance recovery settings as one property
 * page. The constructor records whether the database is at least version 8.2.0 and 9.0.2.
 * onCreatePage builds two cards: an info card and a no-information card. initializePage runs on
 * every activation: it reloads obj and picks a card, then fills the destination table, the format
 * field, the checkboxes and the recovery target. The listener methods push edits back: archive
 * mode and automatic archival go to m_vtoObj, while the format and fast_start_mttr_target go to
 * obj, and each edit marks the page modified.
 */
package oracle.sysman.vto.vtoi;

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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGridNoSelection;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * One instance listens to all of its own controls, and each listener method tells them apart by
 * comparing the event source with the fields below.
 */
public class VtoiInitParamCurConfigArchivePage 
    extends VtoDBPropertyPage
    implements   
        FocusListener,
        ItemListener,
        TextListener,
        TableEditListener,
        ComponentListener,
        ActionListener
{
    private boolean m_keydown = false;

    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    /**
     * Created on first use by getImgBundle.
     */
    private ImageBundle m_imgBundle;

    private LWCheckbox         archiveLogChkBox;
    private LWLabel            logArchiveFormatLabel;
    private LWTextField        logArchiveFormatField;
    /**
     * The archive destination table, built by createTable; its grid data source is a
     * VtoiCurConfigArchiveDataSource, which initializePage relies on when it casts it.
     */
    private SpreadTable        logDestTable;
    private TableScrollBox     logDestTableScrollBox;
    /**
     * Edit control for the VALUE column. Its text reaches the data source only when it loses
     * focus, not on each keystroke.
     */
    private LWTextField        valueField;
    /**
     * Column index of the destination value, used for the column width, the input handler and
     * resizing.
     */
    public static final int    VALUE   = 0;
    /**
     * Supplies the privilege check, the database-information level and the archive mode flags, and
     * receives archive mode and automatic archival changes.
     */
    private VtoiInitParamCurConfig   m_vtoObj = null;

    private LWCheckbox         autoArchivalChkBox;

    /**
     * Card names for the CardLayout set in onCreatePage; initializePage shows one of them by name.
     */
    private final static String   INFO_LAYOUT    = "info";
    private final static String   NO_INFO_LAYOUT = "noInfo";

    private LWLabel            logArchiveModeLabel;
    /**
     * These unit strings are both the LWChoice items and the text that onChangedDesiredTime
     * compares against, so the selected item maps to a multiplier only because the same strings
     * are used in both places.
     */
    private static   String    seconds = msgBundle.getMessage("5304", false);
    private static   String    minutes = msgBundle.getMessage("5305", false);
    private   Image            noPrivGif;

    private   LWCheckbox          recoveryControlChkbox;
    private   LWLabel             estimatedTimeLabel;
    private   LWLabel              estimatedTimeValueLabel;
    private   VtxValidatedNumberField desiredTimeField;
    private   LWChoice                unitsChoice = null;
    /**
     * Set only in the constructor. They stay false when obj is null or the version query throws,
     * which leaves out the recovery group and keeps the advice button hidden.
     */
    private   boolean                 dbVer820OrUp = false;
    private   boolean                 dbVer902OrUp = false;
    private   PushButton          adviceButton = null;

    /**
     * Backend object that is read and written by this page; setObject can replace it.
     */
    private   VboiInitParamCurConfig obj;

    public VtoiInitParamCurConfigArchivePage(
                                VboiInitParamCurConfig obj, 
                                VtoiInitParamCurConfig m_vtoObj)
    {
        super(msgBundle.getMessage("3182", false));
        this.obj = obj;
        this.m_vtoObj = m_vtoObj;

        //
        //  Determine if the remote node is version 8.2.0 / 9.0.2 or later:
        //
        if (obj!=null)
            try
            {
                // If the first comparison throws, the second is skipped and both flags keep false.
                dbVer820OrUp = obj.compareDBVersionTo("8.2.0") >= 0;
                dbVer902OrUp = obj.compareDBVersionTo("9.0.2") >= 0;
            }
            catch (VdbLostConnectionException e)
            {
                e.printStackTrace();
            }
            catch (VdbSQLException e)
            {
                e.printStackTrace();
            }

        setReinitOnApply(true);
    }

    /**
     * Built once and reused, so every image on the page comes from one bundle.
     */
    private ImageBundle getImgBundle()
    {
        if ( m_imgBundle == null )
            m_imgBundle = new ImageBundle(
                                getImageLoader(), 
                                "Vtoi");

        return m_imgBundle;
    }

    /**
     * Only swaps the reference. initializePage later repopulates the table from whatever obj holds
     * at that time.
     */
    public void setObject(VboObject object)
    {
        this.obj = VboiInitParamCurConfigHelper.narrow(object);
    }

    protected VboObject getObject()
    {
        return(obj);
    }

    /**
     * Builds the recovery controls: a desired-time label, number field, units choice, advice
     * button and filler on one row, then the estimated-time label and value. Only onCreatePage
     * calls it, and only for 8.2.0+ databases, so every field created here stays null otherwise.
     * Code that touches them must run only on that path.
     */
    protected EwtContainer createInstanceRecoveryPanel()
    {
        EwtContainer boxPanel = new EwtContainer();
        boxPanel.setLayout(new GridBagLayout());

        String lbl = msgBundle.getMessage("5302", false);
        LWLabel desiredTimeLabel = new LWLabel(lbl);
        addComponent(
            boxPanel,
            desiredTimeLabel,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            1, 1,
            GridBagConstraints.RELATIVE,
            GridBagConstraints.RELATIVE,
            new Insets(5, 5, 5, 0), 0, 0,
            0, 0);


        // Accepts 0 up to Integer.MAX_VALUE. Each text change reaches onChangedDesiredTime through
        // textValueChanged, which writes the parameter at once.
        desiredTimeField = new VtxValidatedNumberField(0, Integer.MAX_VALUE);
        desiredTimeField.setColumns(9);


        AccessibleUtils.setLabeledBy(desiredTimeField, desiredTimeLabel);

        desiredTimeField.addTextListener(this);
        addComponent(
            boxPanel, 
            desiredTimeField,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            1, 1, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 0), 0, 0, 0, 0);

        // Starts empty; initializePage adds the seconds and minutes items before any value is set.
        unitsChoice = new LWChoice();

        unitsChoice.addItemListener( this );

        addComponent(
            boxPanel, 
            unitsChoice,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            1, 1, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 0), 0, 0, 0, 0);

        String btnLbl = msgBundle.getMessage("6323", false);
        adviceButton = new PushButton(btnLbl);
        adviceButton.addActionListener(this);

        addComponent(
            boxPanel, 
            adviceButton,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, 
            1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 5), 0, 0, 0, 0);
        // The filler ends the row (REMAINDER width) and takes all spare width (weightx 1), which
        // keeps the real controls packed to the left.
        addComponent(
            boxPanel, 
            new EwtContainer(),  //filler, for easy formatting
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, 
            1, GridBagConstraints.REMAINDER,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 5), 0, 0, 1, 0);
        // Hidden until initializePage sees a 9.0.2+ database.
        adviceButton.setVisible(false);

        lbl = msgBundle.getMessage("5303", false);
        estimatedTimeLabel = new LWLabel(lbl);
        addComponent(
            boxPanel, 
            estimatedTimeLabel,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, 
            1, 1, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 0),
            0, 0, 
            0, 0);

        // Blank until initializePage fills in the estimate, or hides it when the estimate is 0.
        estimatedTimeValueLabel = new LWLabel("");
        addComponent(
            boxPanel, 
            estimatedTimeValueLabel,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, 
            1, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 5),
            0, 0, 
            1, 0);

        return(boxPanel);                
                
    }


    protected void onCreatePage()
    {
        String lbl;                //tmp value
        WordWrapper textWrapper;   //tmp value
        // This one layout object is shared by container, archiveLogEntityPane and noInfoPanel.
        // This works because GridBagLayout keeps constraints per component and addComponent sets
        // them for each component it adds.
        GridBagLayout layout = new GridBagLayout();
        EwtContainer container = new EwtContainer();

        container.setLayout(layout);

        // The recovery group is added only for 8.2.0+ databases, and above the archive group.
        if (true == dbVer820OrUp)
        {
            EwtContainer  boxPanel;
            boxPanel = createInstanceRecoveryPanel();

            //
            //  Add the entire panel (recoveryCheckbox and panel)
            //  to the container:
            //  

            lbl = msgBundle.getMessage("5300", false);
            recoveryControlChkbox = new LWCheckbox(lbl);
            recoveryControlChkbox.addItemListener(this);

            addComponent(
                container,
                new GroupBoxContainer(recoveryControlChkbox, boxPanel),
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                1, GridBagConstraints.REMAINDER,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                new Insets(5, 5, 5, 5),
                0, 0,
                1, 0);
        }

        // Holds the archive mode status label and, below it, infoPanel with the archive controls.
        EwtContainer redTxtPane = new EwtContainer();

        redTxtPane.setLayout(new GridBagLayout());
        lbl = msgBundle.getMessage("5301", false);

        addComponent(
            container,
            new GroupBoxContainer(new LWLabel(lbl), redTxtPane),
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            1, GridBagConstraints.REMAINDER,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 5, 5, 5),
            0, 0,
            1, 1);

        textWrapper = (WordWrapper) WordWrapper.getTextWrapper();

        logArchiveModeLabel = new LWLabel("");

        addComponent(
            redTxtPane,
            logArchiveModeLabel,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            1, GridBagConstraints.REMAINDER,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(10, 5, 0, 0),
            0, 0,
            0, 0);


        EwtContainer infoPanel = new EwtContainer();
        infoPanel.setLayout(new GridBagLayout());

        EwtContainer archiveLogEntityPane = new EwtContainer();
        archiveLogEntityPane.setLayout(layout);

        //
        //  First checkbox: on/off archive
        // 
        lbl = msgBundle.getMessage("3186", false);
        // Shown unchecked here; initializePage later sets the real archive mode state.
        archiveLogChkBox = new LWCheckbox(lbl, true);
        archiveLogChkBox.addItemListener(this);
        archiveLogChkBox.setState(false);

        addComponent(
            infoPanel,
            new GroupBoxContainer(archiveLogChkBox, archiveLogEntityPane),
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            1, GridBagConstraints.REMAINDER,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 0, 0, 0),
            0, 0,
            1, 1);

        //
        //  Second checkbox: AutoArchivalChkBox
        //
        lbl = msgBundle.getMessage("3188", false);
        autoArchivalChkBox = new LWCheckbox(lbl, true);
        addComponent(
            archiveLogEntityPane,
            autoArchivalChkBox,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            1, GridBagConstraints.REMAINDER,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(5, 5, 0, 0),
            0, 0,
            0, 0);

        autoArchivalChkBox.addItemListener(this);


        //
        //  Log archive format label
        //
        lbl = msgBundle.getMessage("3187", false);
        logArchiveFormatLabel = new LWLabel(lbl);

        addComponent(
            archiveLogEntityPane,
            logArchiveFormatLabel,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            1, 1,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(5, 5, 0, 0),
            0, 0,
            0, 0);

        //
        //  Log archive format text field
        //
        logArchiveFormatField = new LWTextField();

        AccessibleUtils.setLabeledBy(logArchiveFormatField, logArchiveFormatLabel);

        addComponent(
            archiveLogEntityPane,
            logArchiveFormatField,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            1, GridBagConstraints.REMAINDER,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(5, 5, 0, 20),
            0, 0,
            1, 0);
        logArchiveFormatField.addTextListener(this);

        
        //
        //  Panel shown when no database information is available.
        //
        EwtContainer noInfoPanel = new EwtContainer();
        // Card shown when initializePage finds too little database information.
        noInfoPanel.setLayout(layout);
        lbl = msgBundle.getMessage("3156", false);
        addComponent(
            noInfoPanel,
            new LWLabel(lbl),
            GridBagConstraints.CENTER, 
            GridBagConstraints.HORIZONTAL,
            1, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
            new Insets(10,10,10,10),
            0, 0, 
            1, 0);

        addComponent(
            redTxtPane, 
            infoPanel,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH, 
            1, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(5, 2, 2, 2),
            0, 0, 
            1, 1);

        // CardLayout first shows the first card added, so the info card is visible until
        // initializePage picks a card.
        setLayout(new CardLayout());                
        this.add(INFO_LAYOUT, container);
        this.add(NO_INFO_LAYOUT, noInfoPanel);                
        
        lbl = msgBundle.getMessage("3189", false);

        // The vertical weights of the note (0.1), table (0.3) and no-privilege panel (0.6) split
        // the extra height of archiveLogEntityPane.
        addComponent(
            archiveLogEntityPane, 
            new VtxConstrainedMLLabel(textWrapper ,lbl),
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            1, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(20, 5, 5, 5),
            0, 0, 
            1, 0.1);


        // Must come after obj is assigned, because createTable hands obj to the new data source.
        logDestTable = createTable();
        logDestTableScrollBox = new TableScrollBox(logDestTable, 0, 0);
        addComponent(
            archiveLogEntityPane, 
            logDestTableScrollBox,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            1, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(10, 10, 5, 10),
            0, 0, 
            1, 0.3);

        /* The following three strings are stuck together with no space
         * between them.
         */
        String str1 = msgBundle.getMessage("3183", false);
        // Joined without separators, so any spacing must already be inside the messages.
        String str2 = str1+ msgBundle.getMessage("3184", false);
        String str3 = str2+ msgBundle.getMessage("3185", false);

        EwtContainer noPrivPnl = new EwtContainer();
        noPrivPnl.setLayout(new GridBagLayout());

        // The image sits in the first cell of the row and the wrapped message fills the rest of
        // it.
        noPrivGif = getImgBundle().getImage("1008");

        ImageCanvas imgCanvas = new ImageCanvas(noPrivGif);

        addComponent(
            noPrivPnl, 
            imgCanvas,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            1, 1, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 0, 0, 5),
            0,0 , 
            0.0, 0.0);    

        MultiLineLabel mlLbl = new MultiLineLabel(str3);
        mlLbl.setTextWrapper(WordWrapper.getTextWrapper());

        addComponent(
            noPrivPnl, 
            mlLbl,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            1, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            new Insets(0, 0, 0, 0),
            0,0 , 
            1, 1);
                

        addComponent(
            archiveLogEntityPane, 
            noPrivPnl,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 
            GridBagConstraints.RELATIVE, 
            GridBagConstraints.RELATIVE,
            new Insets(10, 5, 5, 5),
            0, 0, 
            1.0, 0.6);

        // Help book and topic for this page.
        setHelpBook("master");
        setHelpTopic("VtoiInitParamCurConfigArchivePage");
    }

    /**
     * Adds a component with the given GridBag constraints. The target must use a GridBagLayout, or
     * the cast throws. gridheight comes before gridwidth, so a call passing 1, REMAINDER means one
     * row high and spanning to the end of the row.
     */
    private void addComponent(Container target, Component component,
                                     int anchor,int fill,
                                     int gridheight, int gridwidth,
                                     int gridx, int gridy,
                                     Insets insets,int ipadx,int ipady,
                                     double weightx,double weighty)
    {
        GridBagLayout targetLayout = (GridBagLayout)target.getLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = anchor;
        constraints.fill   = fill;
        constraints.gridheight = gridheight;
        constraints.gridwidth  = gridwidth;
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.insets = insets;
        constraints.ipadx = ipadx;
        constraints.ipady = ipady;
        constraints.weightx = weightx;
        constraints.weighty = weighty;

        targetLayout.setConstraints(component, constraints);
        target.add(component);
    }


    /**
     * Reads estimated_mttr from the first row, first column of v$instance_recovery. It returns 0
     * when there are no rows, when the text is not a number, or when the connection is lost or SQL
     * fails. Callers treat 0 as no estimate. For example, "120" gives 120.
     */
    protected int queryEstimatedTimeToRecover() 
    {
        int esttime = 0;

        try
        {
            String qry = "SELECT estimated_mttr FROM v$instance_recovery";

            VdbStringResultSet result = new VdbStringResultSet(
                 obj.executeQuery(qry)); 

            if ( 0 < result.getNumRows() )
            {
                String estimatedMTTR = result.getItem(0, 0);

                try
                {
                    esttime = Integer.parseInt(estimatedMTTR);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (VdbLostConnectionException e)
        {
            e.printStackTrace();
        }  
        catch (VdbSQLException e)
        {
            e.printStackTrace();
        }


        return(esttime);
    }


    //
    //  This method should only be called after the page is initialized!
    //
    void setDesiredTimeField(int ini_mttr, boolean setObj)
    {
        int ui_time;
        String units;

        if ( (ini_mttr%60 == 0) )
        {
            ui_time = ini_mttr / 60;
            units = minutes;
        } 
        else
        {
            ui_time = ini_mttr;
            units = seconds;
        }

        // Selection works by item text, so this depends on initializePage having added the seconds
        // and minutes items first.
        unitsChoice.select(units);

        // Zero means recovery is off: the field is emptied and both inputs are disabled.
        if (0 == ui_time)
        {
            recoveryControlChkbox.setState(false);
            desiredTimeField.setText("");
            desiredTimeField.setEnabled(false);
            unitsChoice.setEnabled(false);
        }
        else
        {
            desiredTimeField.setEnabled(true);
            unitsChoice.setEnabled(true);
            recoveryControlChkbox.setState(true);

            desiredTimeField.setNumber(new Integer(ui_time));
        }
    
        if (true == setObj)
            onChangedDesiredTime();
    }

    /**
     * initializePage - prepares the page for viewing and modification
     * by loading the initialization information from data source representation
     */
    protected void initializePage()
    {
        // Creates a BufferedFrame when the page has no frame ancestor yet.
        if (VtxWindowsUtil.getFrame(this)==null)
            new BufferedFrame();

        try
        {
            obj.init(-1);
            
            //  determine maintenance privs
            int priv = m_vtoObj.userHasSYSDBAPrivilege();
           
            // Information levels below 2 show the no-information card and skip all other loading.
            if (m_vtoObj.getDatabaseInfo() < 2)    
            {
                //  if database information is not available, show the no-info panel
                ((CardLayout)this.getLayout()).show(this, NO_INFO_LAYOUT);
                return;
            }
            ((CardLayout)this.getLayout()).show(this, INFO_LAYOUT);
            
            ((VtoiCurConfigArchiveDataSource)logDestTable.getGrid().getDataSource()).populate(obj);
            logArchiveFormatField.setText(obj.getArchiveLogFormat());

            // Runs before m_bArchiveLogMode and m_bAutomaticArchival are read below.
            m_vtoObj.initializeArchiveLogInfo();                
            
            archiveLogChkBox.setState(m_vtoObj.m_bArchiveLogMode);
            if ( m_vtoObj.m_bArchiveLogMode ) 
                logArchiveModeLabel.setText(
                    msgBundle.getMessage("3190", false));
            else
                logArchiveModeLabel.setText(
                    msgBundle.getMessage("3191", false));
                
            // Only a privilege value of exactly 1 enables editing; any other value disables the
            // controls and hides automatic archival. validate is called only when visibility
            // actually changes, to re-lay out the panel.
            if ( priv == 1 ) 
            {
                enableAllControls(true);
                autoArchivalChkBox.setState(m_vtoObj.m_bAutomaticArchival);
                if (!autoArchivalChkBox.isVisible())
                {   
                    autoArchivalChkBox.setVisible(true);
                    validate();
                }
                
                // With privilege, the dependent controls then follow the archive checkbox, which
                // enableAllControls itself always leaves disabled.
                enableRelatedControls(archiveLogChkBox.getState());
            } 
            else
            {
                enableAllControls(false);
                if (autoArchivalChkBox.isVisible())
                {
                    autoArchivalChkBox.setVisible(false);
                    validate();
                }
            }

            if (dbVer820OrUp)
            {
                //
                //  define units ahead of time..
                //
                unitsChoice.removeAll();
                unitsChoice.addItem(seconds);
                unitsChoice.addItem(minutes);                

                //
                //  Get the initial value and put into UI
                //  This must occur after creating the unit list
                //
                String strTarget =
                    obj.getParameter("fast_start_mttr_target");

                int target = 0;
                try
                {
                    // A missing or non-numeric parameter leaves target at 0, so recovery shows as
                    // unchecked. Integer.parseInt also throws NumberFormatException on null.
                    target = Integer.parseInt(strTarget);
                } 
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }

                
                //
                //  Set adjusted time, but do not push into object yet
                //
                setDesiredTimeField(target, false);

                //
                //estimated time
                //
                int esttime = queryEstimatedTimeToRecover();

                int estuitime;
                String estunits;

                // Same seconds/minutes conversion as setDesiredTimeField: 45 shows as "45" plus
                // the seconds text, 600 as "10" plus the minutes text, and 0 hides both labels.
                if ( (esttime%60 == 0) )
                {
                    estuitime = esttime / 60;
                    estunits = minutes;
                } 
                else
                {
                    estuitime = esttime;
                    estunits = seconds;
                }

                if (0 == estuitime)
                {
                    estimatedTimeLabel.setVisible(false);
                    estimatedTimeValueLabel.setVisible(false);
                }
                else
                {
                    estimatedTimeLabel.setVisible(true);
                    estimatedTimeValueLabel.setVisible(true);

                    estimatedTimeValueLabel.setText(""+estuitime+ " "+estunits);
                    validate();
                }
            }

            // Once shown, the advice button is not hidden again in this class.
            if (dbVer902OrUp)
                adviceButton.setVisible(true);

        } // END TRY
        
        catch ( VboInsufficientInitException e)
        {
             e.printStackTrace();
        }
 
        catch ( VboInitFailureException e )
        {
             e.printStackTrace();
        }
    }
    
    public void focusGained(FocusEvent me)
    {
    }

    /**
     * Only focus loss on the table's edit field matters; it commits the typed value to the table's
     * data.
     */
    public void focusLost(FocusEvent me)
    {
        if (me.getComponent() == valueField)
            lostFocusValueField();

    }
    /**
     * Writes the edit field's text into the grid data source at the grid's current focus cell,
     * using its column and row.
     */
    private void lostFocusValueField()
    {
        Grid grid = logDestTable.getGrid();
        Cell focusCell = grid.getFocusCell();
        grid.getDataSource().setData(
            focusCell.column, focusCell.row, valueField.getText());
    }

    /**
     * Reloads the page from the backend each time it becomes active, after the base class
     * activation.
     */
    protected void onSetActive() 
    {
        super.onSetActive();
        initializePage();
    }


    /**
     * Checking recovery only enables the inputs; the parameter is not written until the time or
     * units change. Unchecking empties the field and writes "0" right away. The page is marked
     * modified in both cases.
     */
    public void recoverControlChkboxStateChanged()
    {
        if (recoveryControlChkbox.getState())
        {
            //
            //  User wants instance recovery..
            //
            desiredTimeField.setEnabled(true);
            unitsChoice.setEnabled(true);
        }
        else
        {            
            //
            //  User is turning off instance recovery, so the
            //  parameter value should obviously be zeroed out.
            //
            desiredTimeField.setText("");

            desiredTimeField.setEnabled(false);
            unitsChoice.setEnabled(false);

            try
            {
                //
                //  Set parameter to zero.
                //
                obj.setParamWithScope(
                    "fast_start_mttr_target", 
                    "0", 
                    3);                    
            }
            catch (VboInsufficientInitException e)
            {
                e.printStackTrace();
            }
            catch (VboDataSourceUpdateException e)
            {
                e.printStackTrace();
            }            
        }
        setModified(true);
    }

    /**
     * Routes checkbox and choice changes: archive mode and automatic archival go to m_vtoObj, the
     * units choice recomputes the recovery target, and the recovery checkbox goes to
     * recoverControlChkboxStateChanged.
     */
    public void itemStateChanged(ItemEvent me)
    {
        if (me.getSource() == archiveLogChkBox)
        {
            m_vtoObj.setArchiveLog(archiveLogChkBox.getState());
            setModified(true);
            // Dependent controls follow the new archive mode state.
            enableRelatedControls(archiveLogChkBox.getState());
            if (!archiveLogChkBox.getState())
            {
            }
        }
        else if (me.getSource() == autoArchivalChkBox)
        {
            m_vtoObj.setAutomaticArchival(autoArchivalChkBox.getState());
            setModified(true);
        }
        else if (me.getSource() == unitsChoice)
        {
            //
            //  changed units
            //
            onChangedDesiredTime();
        }
        else if (me.getSource() == recoveryControlChkbox)
        {
            //
            //  user wants instance recovery -- or not.
            //
            recoverControlChkboxStateChanged();
        }        
    }

    /**
     * Builds the destination table over a new data source that serves as both of the SpreadTable's
     * first two arguments. It shows no row headers, no selection and about 5 visible rows. The
     * value column uses one text field input handler, whose edit control is kept as valueField so
     * that this page hears its text and focus events.
     */
    private SpreadTable createTable()
    {
        VtoiCurConfigArchiveDataSource model = new VtoiCurConfigArchiveDataSource(this,obj);
        SpreadTable spreadTable = new SpreadTable(model,model, null);
        setGenericSpreadTableProperties(spreadTable);
        // The page listens to the table's resizes so componentResized can refit the value column.
        spreadTable.addComponentListener(this);
        spreadTable.setColumnWidth(VALUE, 200);
        //
        // Switch Row Headers off
        //
        spreadTable.setRowHeaderVisible( false );
        Grid grid = spreadTable.getGrid();
        grid.setDrawFocusCellHighlite(false);
        grid.setGridSelection(new VtxGridNoSelection());

        VtxTextFieldInputHandler handler = new VtxTextFieldInputHandler();
        valueField = (LWTextField) handler.getEditControl(grid,0,0);
        
        grid.setColumnCellInputHandler(VALUE,handler);
        valueField.addTextListener(this);
        valueField.addFocusListener(this);

        ComplexAppearanceManager appearanceManager = new ComplexAppearanceManager();
        grid.setAppearanceManager(appearanceManager);


        // Lets cellEditing cancel edits the user may not make.
        spreadTable.addEditListener(this);
        grid.setPreferredRowsOnScreen(5);

        return spreadTable;
    }


    /**
     * Computes the target in seconds as the field's number times the unit multiplier: 5 with
     * minutes gives "300", and an empty field gives "0". If the selected item matches neither unit
     * string, the multiplier stays 1. The result is written to fast_start_mttr_target right away,
     * and the page is always marked modified, even when the write fails.
     */
    void onChangedDesiredTime()
    {

        try
        {
            int mult = 1;  // default == sec

            String units = unitsChoice.getSelectedItem();

            if ( units.equals( seconds ) )
                mult = 1;
            else if  ( units.equals( minutes ) )
                mult = 60;
            else
                VxxtTRACE.out(
                  "VtoiUndoPage.onChangedRetentionTime: invalid units");

            Number dt = desiredTimeField.getNumber(); 

            int time ;

            if (null==dt)
                time = 0;
            else
                time = dt.intValue() * mult;

            String mttr_target = Integer.toString(time);

            //
            //  Set parameter to new value.
            //
            obj.setParamWithScope(
                "fast_start_mttr_target", mttr_target, 
                3);                    
        }
        catch (VboInsufficientInitException e)
        {
            e.printStackTrace();
        }
        catch (VboDataSourceUpdateException e)
        {
            e.printStackTrace();
        }

        setModified(true);



    }


    /**
     * The format is written only when it differs from obj's value. So setText during
     * initializePage with the loaded value does not mark the page modified. Desired-time edits are
     * written on every change.
     */
    public void textValueChanged(TextEvent te)
    {
        Object source = te.getSource();

        if (source == logArchiveFormatField)
        {
            String archiveLogFormat = obj.getArchiveLogFormat();
            String newFormat = logArchiveFormatField.getText();
            if (!newFormat.equals(archiveLogFormat))
            {
                obj.setArchiveLogFormat(newFormat);
                setModified(true);
            }
        }
        else if (source == valueField)
        {
            setModified(true);  //the value itself is stored when the
                                //field loses focus
        }
        else if (source == desiredTimeField)
        {
            onChangedDesiredTime();
        }

    }

    public void setModified()
    {
        setModified(true);
    }

    /**
     * Cancels a table edit when the user lacks privilege (anything but 1) or archive logging is
     * unchecked. This only happens if the event is Cancelable.
     */
    public void cellEditing(TableEvent te)
    {
        if ( 
            (m_vtoObj.userHasSYSDBAPrivilege() != 1) ||
            (!archiveLogChkBox.getState()))
        {
            if (te instanceof Cancelable)
                ((Cancelable)te).cancel();
        }
    }

    public void cellEdited(TableEvent te)
    {
    }

    /**
     * Despite the flag, the archive mode checkbox is always disabled; only automatic archival and
     * the format field follow it.
     */
    public void enableAllControls(boolean on)
    {
        archiveLogChkBox.setEnabled(false);
        autoArchivalChkBox.setEnabled(on);
        logArchiveFormatField.setEnabled(on);
    }

    /**
     * Enables or disables the controls that depend on archive mode.
     */
    public void enableRelatedControls(boolean on)
    {
        autoArchivalChkBox.setEnabled(on);
        logArchiveFormatField.setEnabled(on);
    }

    /**
     * Refits the value column whenever the table resizes, passing the same 200 used as its initial
     * width.
     */
    public void componentResized(ComponentEvent ce) 
    {
         resizeColumnToFitTable(logDestTable, VALUE, 200);
    }

    public void componentMoved(ComponentEvent ce){}
    public void componentShown(ComponentEvent ce){}
    public void componentHidden(ComponentEvent ce){}


    /**
     * Opens the recovery-time advice dialog. Below 9.0.2 it shows a version-required dialog and
     * returns false. It also returns false if advisories are not on and are not turned on.
     * Otherwise it builds the dialog over m_vtoObj's narrowed backend object, shows it and returns
     * true.
     */
    public boolean onPressedAdviceButton()
    {
        BufferedFrame frm  = VtxWindowsUtil.getFrame(this);

        if ( !dbVer902OrUp )
        {
            VtoiInitParamCurConfigSGAPage.requireVersionDialog(
                frm, 
                obj ,
                "9.2");
            
            return false;
        }

        if ( !VtoiInitParamCurConfigSGAPage.turnAdvisoriesOnIfNeeded(frm, obj) ) 
            return false;

        VtoiMttrAdviceDlg dlg=
            new VtoiMttrAdviceDlg(
                    frm,
                    this,
                    VboiInitParamCurConfigHelper.narrow(m_vtoObj.getBackendObj()));

        dlg.show();

        return true;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();

        // The only action source is the advice button; the boolean result of the handler is
        // ignored.
        if (src == adviceButton)
            onPressedAdviceButton();
    }
}
