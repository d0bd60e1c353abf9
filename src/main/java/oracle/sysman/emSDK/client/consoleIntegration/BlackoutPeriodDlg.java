/*
 * Runs the dialog where a user views, creates, copies, deletes and edits the blackout schedules of
 * one target, then validates and saves them all on OK. A TargetBlackoutUIObject caches the
 * BlackoutUIItem list. A four-column table mirrors that list by ID, status, name and inherited
 * flag, and m_UIItem points at the item whose schedule the form on the right currently shows. Data
 * moves from item to form in displayItemAt and setItemSchedule, and from form back to item in
 * collectItemAt and getItemSchedule; that return trip runs when a row is deselected, before Create
 * Like and before OK. The form is a stack of card panels switched by the type choice: group A
 * serves the immediate and once types, and group B holds interval, day-of-week and day-of-month
 * sub-cards. Each constructor must set the console client before initDialog, which reads the
 * user's rights and launch context before building the widgets that depend on them.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.dateEditor.DateEditor;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class should act as a glue class between the MCW Listeners and
 * the BlackoutUIItem
 */

public class BlackoutPeriodDlg
       extends    BufferedDialog 
       implements ActionListener, ItemListener, TextListener,
                  TableColSelectListener, TableCellSelectListener, TableEditListener,
                  WindowListener, SpinBoxListener
{

    // Msg Bundle
    private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtcb");
    /**
     * Image bundle for this dialog; layoutInfoPanel takes the picture of the info hint from it.
     */
    private ImageBundle          m_imageBundle = new ImageBundle("Vtc");
    
    // Static elements for Choice values
    private static final String STR_IMMEDIATE  = m_msgBundle.getMessage("1061", false);
    /**
     * Labels of the five blackout types, taken from the message bundle. createBlackoutType fills
     * the type choice with them, and every later decision about the type compares the selected
     * text against them with equals, so the five texts must differ from each other.
     */
    private static final String STR_ONCE       = m_msgBundle.getMessage("1062", false);
    private static final String STR_INTERVAL   = m_msgBundle.getMessage("1063", false);
    private static final String STR_DAYOFWEEK  = m_msgBundle.getMessage("1064", false);
    private static final String STR_DAYOFMONTH = m_msgBundle.getMessage("1065", false);
    /**
     * Length unit labels shared by the unit choices of group A and group B. The collectors map
     * STR_DAY and STR_HOUR to their unit codes and treat any other text, STR_MINUTE included, as
     * minutes.
     */
    private static final String STR_MINUTE     = m_msgBundle.getMessage("1220", false);
    private static final String STR_HOUR       = m_msgBundle.getMessage("1221", false);
    private static final String STR_DAY        = m_msgBundle.getMessage("1223", false);

    // Static const Variables
    private static final String BP_CAL_DATE_FORMAT = m_msgBundle.getMessage("1050", false);
    /**
     * Date and time patterns from the message bundle. They are applied with applyPattern to
     * formats built for Locale.US, so any month or day names follow that locale rather than the
     * user's default.
     */
    private static final String BP_CAL_TIME_FORMAT = m_msgBundle.getMessage("1051", false);
    /**
     * A pattern made only of a quoted space, so an editor given it renders a blank instead of a
     * date; setDEDateFormat and setDETimeFormat swap it in for fields that do not apply to the
     * chosen type.
     */
    private static final String BP_CAL_NULL_FORMAT = "\' \'";

    ////////////////////////////////////////////////////////////////////////////
    // BEGIN - for all the buttons

    // DialogButtonPanel 
    private PushButton m_okButton;
    /**
     * Also tied to the Escape key by addEscapeListener at the end of initDialog.
     */
    private PushButton m_cancelButton;

    // ButtonPanel
    private PushButton m_CreateButton;
    /**
     * Create, Create Like and Delete act on the list; their enabled state is recomputed in
     * initDialog, displayItemAt and onBPDelete from the user's rights, the launch context and
     * whether the selected row is inherited.
     */
    private PushButton m_CreateLikeButton;
    private PushButton m_DeleteButton;

    // END - for all the buttons
    ////////////////////////////////////////////////////////////////////////////
    // Begin - for those choices

    private BPLWChoice m_BPTypeC_BType;

    // End 
    /////////////////////////////////////////////////////////////////////////
    // Main Panel

    // VtxGBPanel for main layout
    private EwtContainer       m_mainPanel = null;

    // Dialog Button Panel
    private VtxPSButtonPanel   m_DlgButtonPanel = null;

    // BpButtonPanel
    private EwtContainer       m_BpButtonPanel = null;

    // Middle Component: containing the multi-column-widget
    private VtxGBPanel         m_MCWContainer  = null;

    // ScheduleContainer: containing 2 blocks
    private VtxGBPanel         m_SchedulePanel      = null;
    /**
     * Card panel on the right that flips between m_SchedulePanel under CARDSCHEDULE and
     * m_HelpTextPanel under CARDHELPTEXT in showScheduleCard; the help card is shown whenever no
     * item is displayed.
     */
    private VtxGBPanel         m_ScheduleCardPanel  = null;
    private VtxGBPanel         m_HelpTextPanel      = null;
    private MultiLineLabel     m_HelpText           = null;

    // Timezone
    private LWLabel            m_timeZoneL_TZone = null;

    // Total Blackout Checkbox
    private LWCheckbox         m_totalBlackoutCB = null;

    // Targets under total blackout, shown when launched from the console
    private ButtonOnlyChoice   m_totalBlackoutCh = null;
    /**
     * Only one set of total-blackout controls is built: m_totalBlackoutCB when launched from a
     * target, or this choice and label pair when launched from the console. The other stays null,
     * so code that touches them has to branch on m_launchedFromTargetB first.
     */
    private LWLabel            m_totalBlackoutLb = null;


    // Info Panel, containing
    private VtxGBPanel         m_infoPanel = null;
    /**
     * Hint image and text at the top right; showInfo always switches their visibility together.
     */
    private ImageCanvas        m_infoImage = null;
    private MultiLineLabel     m_infoL_OnInfoPanel = null;

    // BType Block
    private VtxGBPanel         m_BType_OnSchPanel = null;

    // BType Choice Panel on BType
    private VtxGBPanel         m_BTypeCBPanel_OnBTPanel         = null;
    private LWLabel            m_BPTypeL_BType                  = null;
    
    // BType Card Panel on BType
    private VtxGBPanel         m_BTypeCardPanel_OnBTPanel       = null;

    // Group A Panel on BType
    private VtxGBPanel         m_groupAPanel_OnBTPanel          = null;

    // Group B Panel on BType
    private VtxGBPanel         m_groupBPanel_OnBTPanel          = null;

    // Group A components
    private LWLabel            m_startDateL_groupA;
    private LWLabel            m_startTimeL_groupA;
    private LWLabel            m_endTimeL_groupA;
    /**
     * Group A editors serve both the immediate and the once type. For immediate, onImmediateCB
     * disables the start and until editors and blanks them with the null pattern.
     */
    private BPDateEditor       m_startDateDE_groupA;
    private BPDateEditor       m_startTimeDE_groupA;
    private BPDateEditor       m_untilDateDE_groupA;
    private BPDateEditor       m_untilTimeDE_groupA;
    /**
     * Radio trio grouped in m_CBG_groupA choosing until-date, length or indefinite;
     * radioActionForGroupA enables only the fields of the selected option.
     */
    private BpLWCheckbox       m_untilCB_groupA;
    private BpLWCheckbox       m_lengthCB_groupA;
    private BpLWCheckbox       m_indefCB_groupA;
    /**
     * Length value and its unit; the spin box is limited to 0..9999, and the loaders clamp larger
     * stored lengths to that maximum.
     */
    private BPNumericSpinBox   m_unitSB_groupA;
    private BPLWChoice         m_unitC_groupA;

    // Group B components
    private LWCheckboxGroup    m_CBG_groupA;
    /**
     * Inner card panel of group B, holding the interval, day-of-week and day-of-month sub-panels
     * built by layoutGroupBCard.
     */
    private VtxGBPanel         m_cards_OnGroupBPanel;
    private LWLabel            m_startAtL_groupB;
    private BPDateEditor       m_startDE_groupB;
    private BPDateEditor       m_untilDE_groupB;
    /**
     * Radio pair in m_CBG_groupB choosing until-time or length for the repeating types; unlike
     * group A there is no indefinite option, so the collectors treat anything but until as LENGTH.
     */
    private BpLWCheckbox       m_untilCB_groupB;
    private BpLWCheckbox       m_lengthCB_groupB;
    private BPNumericSpinBox   m_unitSB_groupB;
    private BPLWChoice         m_unitC_groupB;
    private LWCheckboxGroup    m_CBG_groupB;

    // either Group or DaysOfWeek or DaysOfMonth
    private VtxGBPanel         m_intervalPanel_OnCardPanel; // interval on the block
    private VtxGBPanel         m_DoWPanel_OnCardPanel;      // days of week layout
    private VtxGBPanel         m_DoMPanel_OnCardPanel;      // days of month layout
    private VtxGBPanel         m_blankPanel_OnCardPanel;    // empty layout

    // effective period
    private LWLabel            m_fromL_EPeriod;
    /**
     * Effective period: the from date becomes the item's start date, and the to date becomes its
     * end date only while m_toCB_EPeriod is checked; otherwise getItemSchedule stores the
     * indefinite date.
     */
    private BPDateEditor       m_fromDE_EPeriod;
    private BpLWCheckbox       m_toCB_EPeriod;
    private BPDateEditor       m_toDE_EPeriod;
    private VtxGBPanel         m_EPPanel_OnSchPanel;

    // the common panel for BPName, TargetName
    private VtxGBPanel         m_NT_OnSchPanel; 
    private LWLabel            m_BPNameL_NTPanel;
    private LWLabel            m_TargetNameL_NTPanel;
    /**
     * Name field. Each text change is copied into the selected table row by textValueChanged, and
     * collectItemAt reads the name from that row, not from this field.
     */
    private LWTextField        m_BPNameTF_NTPanel;
    /**
     * Read-only display of the target name, filled by setItemSchedule.
     */
    private LWTextField        m_TargetNameTF_NTPanel;

    // interval sub panels
    private LWCheckboxGroup    m_CBG_BTInterval;
    /**
     * Radio pair in m_CBG_BTInterval choosing an hours-and-minutes interval or a days interval;
     * intervalGroupAction enables the spin boxes of the chosen kind and adjusts group B to match.
     */
    private BpLWCheckbox       m_everyHMCB_BTInterval;
    private BpLWCheckbox       m_everyDayCB_BTInterval;
    /**
     * Hours run 0..23, minutes 0..59 and days 0..60; setItemSchedule reduces stored hours and
     * minutes modulo 24 and 60 so they fit these ranges.
     */
    private BPNumericSpinBox   m_hourSB_BTInterval;
    private BPNumericSpinBox   m_minuteSB_BTInterval;
    private BPNumericSpinBox   m_daySB_BTInterval;
    private LWLabel            m_hourL_BTInterval;
    private LWLabel            m_minuteL_BTInterval;
    private LWLabel            m_dayL_BTInterval;
    /**
     * One checkbox per weekday, indexes 0 to 6 in the order they are created in layoutGroupBCard;
     * getWeekData and setWeekData map this array to the item's boolean week array index by index.
     */
    private BpLWCheckbox[]     m_Weekly = new BpLWCheckbox[7];
    /**
     * One checkbox per day of month; box i carries the label i+1, and the item's month array is
     * matched by the same index.
     */
    private BpLWCheckbox[]     m_Monthly = new BpLWCheckbox[31];

    // END - for all the Panel
    /////////////////////////////////////////////////////////////////////////

    // Multi-Column Widget Containing all the blackout period definitions
    private ArrayOneDDataSource      m_colHeaders   = null;
    private MultiColumnWidget        m_LibMCW       = null;
    private MultipleRowSelection     m_Selection    = null;
    private MultiColumnWidget        m_multColWidget= null;
    /**
     * Backing store of the table. Each row holds an Integer ID, a Boolean status, a String name
     * and a Boolean inherited flag at the clmIdx_ columns, and every method that reads a row casts
     * to exactly these types.
     */
    private SortableTwoDDataSource   m_MCWDataSource= null;
    private SpreadTable              m_MCWSpreadTable = null;
    /**
     * Grid of the table; its selection tells onOk, onBPCreateLike, onBPDelete and updateBPName
     * which row is current.
     */
    private Grid                     m_MCWGrid = null;
    private SingleRowSelection       m_singleRowSelection = null;
    /**
     * Painter for the status column, built with the inherit column index and the data source, and
     * wrapped in a centring painter in layoutBpMCW.
     */
    private ImageCheckCellPainter    m_ImageCheckCellPainter = null;

    /**
     * Item whose schedule the form currently shows. It is set in displayItemAt and cleared by
     * showScheduleCard(false); the onXCB loaders and the collectDataFor collectors work on it and
     * only trace and return when it is null.
     */
    private BlackoutUIItem           m_UIItem = null;

    // CARD names: used during layout and later to switch the card
    public static  String CARDONINTERVAL        = "OnInterval";
    /**
     * Keys under which panels are added to their CardLayout containers and later shown by name;
     * CardLayout.show does nothing for a name that was never added, so add and show must use the
     * same constant.
     */
    public static  String CARDONDAYOFWEEK       = "OnDayOfWeek";
    public static  String CARDONDAYOFMONTH      = "OnDayOfMonth";
    public static  String CARDGROUPA            = "GroupA";
    public static  String CARDGROUPB            = "GroupB";
    public static  String CARDSCHEDULE          = "Schedule";
    public static  String CARDHELPTEXT          = "Helptext";

    // used to represent INDEFINITE date
    public static  int  INDEFINITE_YEAR          = 3980;
    /**
     * Together with INDEFINITE_YEAR these build GregorianCalendar(3980, 4, 25); Calendar months
     * are zero based, so this is 25 May 3980 at midnight. isEndDateIndefined compares only the
     * year.
     */
    public static  int  INDEFINITE_MONTH         = 4;
    public static  int  INDEFINITE_DATE          = 25;

    // MCW Columns
    private int         clmIdx_ID      = 0;
    /**
     * Column indexes of the table. getColumnHeaders, every getData and setData call and the
     * hidden-column setup in layoutBpMCW rely on them, and MCWColCount must equal their number,
     * since the data source is created with that many columns.
     */
    private int         clmIdx_Status  = 1;
    private int         clmIdx_BpName  = 2;
    private int         clmIdx_Inherit = 3;

    private int         MCWColCount    = 4;

    // Only for picking up the xWidth & yHeight for User Interface
    private int         xUnit  = 10;
    /**
     * Layout units in pixels. initDialog replaces these defaults with metrics of the chosen font
     * and derives BP_DEFAULT_HEIGHT and BP_DEFAULT_WIDTH from them before dialogLayout builds any
     * widget.
     */
    private int         yUnit  = 14;
    private int         dUnit  = 2;
    private int         BP_DEFAULT_WIDTH = 50;
    private int         BP_DEFAULT_HEIGHT = 12;

    //Used for convenience only
    private int         NOOP    = 2;
    /**
     * Return codes of the display and collect helpers; the callers in this class do not test them.
     */
    private int         SUCCESS = 1;
    private int         FAIL    = 0;
    private int         FAIL_UNINITIALIZE = -1;

    /**
     * Bounds of the interval hour and minute spin boxes; setItemSchedule uses MAX plus one as the
     * modulus when loading stored values.
     */
    private int   MIN_HOUR      = 0;
    private int   MAX_HOUR      = 23;
    private int   MIN_MINUTE    = 0;
    private int   MAX_MINUTE    = 59;

    /**
     * The user's rights, read from the console client in initDialog. Without them the OK button is
     * disabled, the form stays read-only, table edits are canceled and Cancel closes without
     * asking.
     */
    private boolean m_superUserB         = true;
    /**
     * True while the displayed row is inherited; such rows can be viewed but not deleted, and the
     * form is not editable for them.
     */
    private boolean m_readOnlyB          = false;
    /**
     * One-shot permission for editing a name cell: cellEditing cancels name edits unless it is set
     * and clears it after letting one through; cellEdited clears it as well.
     */
    private boolean m_canEditCellB       = false;
    /**
     * Whether the parent of the target is under total blackout; it locks the total-blackout
     * checkbox in initDialog and triggers the alert in windowOpened.
     */
    private boolean m_parentTotalBalckoutB = false;
    private boolean m_launchedFromTargetB  = false;

    /**
     * Set by user actions; m_dialogDirtyB decides whether Cancel asks for confirmation. Both are
     * reset at the end of initDialog, because loading the first item can run intervalGroupAction,
     * which sets them.
     */
    private boolean m_itemDirtyB           = false;
    private boolean m_dialogDirtyB         = false;
    private boolean m_validNameB           = true;

    /**
     * Cache of all blackout items of the target, with list validation and saving to the database;
     * created in initDialog.
     */
    private TargetBlackoutUIObject m_targetBlackoutUIObject = null;
    /**
     * Client used for the superuser check; each constructor sets it before calling initDialog.
     */
    private EMClient               m_consoleClient = null;

    //////////////////////////////////////////////////////////////////////////////////////
    public BlackoutPeriodDlg(TargetManager tManager, Target target)
    throws InvalidBlackoutPeriodException
    {
        // Must come before initDialog, which asks this client whether the user is a superuser.
        m_consoleClient = new EMClient();
        initDialog(tManager, target);
    }

    /**
     * Builds the dialog over a parent frame. A wait cursor is shown on the parent while building,
     * and the parent's earlier cursor type is restored in finally, also when initDialog throws.
     */
    public BlackoutPeriodDlg(TargetManager tManager,
                             Target        target,
                             Frame         parentComp)
    throws InvalidBlackoutPeriodException
    {
        super(parentComp);
        m_consoleClient = new EMClient();
        int cursorType = parentComp.getCursor().getType();
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, parentComp);
        try {
            initDialog(tManager, target);

        }
        finally {

            VtxWindowsUtil.setCursor(cursorType, parentComp);
        }
    }

    /**
     * Like the frame constructor but takes the client from the caller and obtains the target
     * manager from it. An InitException raised in the try block is traced and the constructor
     * returns without finishing initDialog; finally still restores the parent's cursor.
     */
    public BlackoutPeriodDlg(EMClient  consoleClient,
                             Target        target,
                             Frame         parentComp)
    throws InvalidBlackoutPeriodException
    {
        super(parentComp);
        m_consoleClient = consoleClient;
        int cursorType = parentComp.getCursor().getType();
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, parentComp);
        try {
            initDialog(consoleClient.getTargetManager(), target);
        }
        catch (InitException e)
        {
            VxxtTRACE.out("Exception occured while constructing BlackoutPeriodDlg.");
            e.printStackTrace();
            return;
        }
        finally
        {
            VtxWindowsUtil.setCursor(cursorType, parentComp);
        }
    }

    ///////////////////////////////////////////////////////////////////
    // Note: 2 methods for each PANEL 
    // METHOD 1: create*()
    // METHOD 2: layout*()
    ///////////////////////////////////////////////////////////////////
    private void layoutNTPanel(VtxGBPanel NTPanel)
    {
        // Two-row grid: name label and editable name field, then target label and read-only target
        // field, each field stretching horizontally. Only the name field gets a text listener, so
        // only name edits reach textValueChanged.
        String bp_original      = ""  ;
        bp_original             = m_msgBundle.getMessage("1009", false);
        m_BPNameL_NTPanel       = new LWLabel(bp_original);
        m_BPNameTF_NTPanel      = new LWTextField("");
        m_BPNameTF_NTPanel.addTextListener(this);
        m_BPNameL_NTPanel.setLabelFor(m_BPNameTF_NTPanel);

        bp_original             = m_msgBundle.getMessage("1010", false);
        m_TargetNameL_NTPanel   = new LWLabel(bp_original);
        m_TargetNameTF_NTPanel  = new LWTextField("");
        m_TargetNameTF_NTPanel.setEditable(false);

        NTPanel.add (m_BPNameL_NTPanel,   0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, 5, 2, 1, 0);
        NTPanel.add (m_BPNameTF_NTPanel,  1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 2, 1, 0);
        NTPanel.add (m_TargetNameL_NTPanel,  0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0, 5, 2, 1, 0);
        NTPanel.add (m_TargetNameTF_NTPanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 2, 1, 0);
    }

    /**
     * Draws a titled group box around the effective period and places the from label, from date,
     * to checkbox and to date in one row. Both editors use the date pattern, and item events of
     * the to checkbox go to effectivePeriodGroupAction.
     */
    private void layoutEffectivePanel(VtxGBPanel EPPanel)
    {
        String bp_original      = ""  ;

        bp_original             = m_msgBundle.getMessage("1230", false);
        EPPanel.setBorderPainter( UIManager.createGroupBoxPainter(bp_original) );

        bp_original             = m_msgBundle.getMessage("1231", false);
        m_fromL_EPeriod = new LWLabel(bp_original);

        bp_original             = m_msgBundle.getMessage("1232", false);
        m_toCB_EPeriod = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, bp_original);
        m_toCB_EPeriod.addItemListener(this);

        bp_original = m_msgBundle.getMessage("1050", false);
        // Each editor gets its own format: getDateTimeInstance with Locale.US yields a
        // SimpleDateFormat, which is cast and given the bundle pattern. SimpleDateFormat is
        // mutable, so one instance per editor keeps the editors apart.
        SimpleDateFormat sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);

        sdf.applyPattern(BP_CAL_DATE_FORMAT);

        m_fromDE_EPeriod = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_fromDE_EPeriod.setDateFormat(sdf);

        m_fromL_EPeriod.setLabelFor(m_fromDE_EPeriod);

        bp_original = m_msgBundle.getMessage("1050", false);
        sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        sdf.applyPattern(BP_CAL_DATE_FORMAT);

        m_toDE_EPeriod = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_toDE_EPeriod.setDateFormat(sdf);


        EPPanel.add (m_fromL_EPeriod,    0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1, 0.4, 5, 2, 1, 5);
        EPPanel.add (m_fromDE_EPeriod,   1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.4, 5, 2, 1, 5);
        EPPanel.add (m_toCB_EPeriod,     2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1, 0.4, 5, 2, 1, 5);
        EPPanel.add (m_toDE_EPeriod,     3, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.4, 5, 2, 1, 5);
    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////// GROUP A/B BEGIN ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    
    ////////////////////////////////////////////////////////////////////////
    /////////////////////// GROUP B BEGIN //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    private void layoutGroupB(VtxGBPanel groupBPanel)
    {

        String bp_original      = ""  ;

        //////////////////// m_cards_OnGroupBPanel /////////////////////
        m_cards_OnGroupBPanel = new VtxGBPanel() ;
        // The inner CardLayout must be set before layoutGroupBCard adds the three named sub-panels
        // to this container.
        CardLayout cl = new CardLayout();
        m_cards_OnGroupBPanel.setLayout(cl);

        // layout the 3 cards
        layoutGroupBCard(m_cards_OnGroupBPanel);

        ////////////////// separator /////////////////
        LWContainer LWSeperator = new LWContainer();
        LWSeperator.setFill(new SeparatorBorderPainter(1, true, 1));

        ////////////////// m_startDate & m_startTime ///////////////////
        bp_original             = m_msgBundle.getMessage("1233", false);
        m_startAtL_groupB       = new LWLabel(bp_original);

        SimpleDateFormat sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        // Group B start and until editors use only the time pattern; the dates of a repeating
        // blackout come from the effective period fields that getItemSchedule reads.
        sdf.applyPattern(BP_CAL_TIME_FORMAT);

        m_startDE_groupB = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_startDE_groupB.setDateFormat(sdf);

        m_startAtL_groupB.setLabelFor(m_startDE_groupB);

        //////////////////// m_endDate & m_endTime /////////////////////

        sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        sdf.applyPattern(BP_CAL_TIME_FORMAT);

        m_untilDE_groupB = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_untilDE_groupB.setDateFormat(sdf);

        /////////////// checkboxes & choice & numeric spinbox //////////////////
        m_CBG_groupB = new LWCheckboxGroup();

        bp_original = m_msgBundle.getMessage("1234", false);
        m_untilCB_groupB   = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, bp_original, m_CBG_groupB, true);
        m_untilCB_groupB.addItemListener(this);


        bp_original = m_msgBundle.getMessage("1235", false);
        m_lengthCB_groupB  = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, bp_original, m_CBG_groupB, false);
        m_lengthCB_groupB.addItemListener(this);

        m_unitSB_groupB    = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        // The length may be 0..9999 in the chosen unit; onIntervalCB, onDoWCB and onDoMCB clamp
        // larger stored lengths to 9999.
        m_unitSB_groupB.setMinimum(0);
        m_unitSB_groupB.setMaximum(9999);

        m_unitC_groupB     = new BPLWChoice(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        // Units are listed minute, hour, day; intervalGroupAction removes STR_DAY in
        // hours-and-minutes mode and adds it again in days mode.
        m_unitC_groupB.add(STR_MINUTE);
        m_unitC_groupB.add(STR_HOUR);
        m_unitC_groupB.add(STR_DAY);

        //////////////////// LAYOUT BEGIN ///////////////////////
        
        ////////////////////// m_cards_OnGroupBPanel //////////////////////
        groupBPanel.add (m_cards_OnGroupBPanel,
                         0, 0, 4, 3, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);


        ////////////////////// separator //////////////////////
        groupBPanel.add (LWSeperator, 
                         0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);


        ///////////////////// start time //////////////////////////
        groupBPanel.add (m_startAtL_groupB,
                         0, 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);
        // Components are added top to bottom: the sub-card panel, a separator, then the start time
        // row, the until row and the length row with spin box and unit.
        groupBPanel.add (m_startDE_groupB,
                         1, 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);


        ///////////////////// until time //////////////////////////
        groupBPanel.add (m_untilCB_groupB, 
                         0, 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 15, 1, 5);
        groupBPanel.add (m_untilDE_groupB,
                         1, 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);


        ///////////////////// length //////////////////////////
        groupBPanel.add (m_lengthCB_groupB,
                         0, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 15, 1, 5);
        groupBPanel.add (m_unitSB_groupB,
                         1, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);
        groupBPanel.add (m_unitC_groupB,
                         2, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);


    }

    /**
     * Builds group A for the immediate and once types: start date and time, until date and time, a
     * length with unit, and an indefinite option, the last three choices forming one radio group.
     */
    private void layoutGroupA(VtxGBPanel groupAPanel)
    {

        String bp_original      = ""  ;

        ////////////////// m_startDate & m_startTime /////////////////
        bp_original             = m_msgBundle.getMessage("1233", false);
        m_startDateL_groupA     = new LWLabel(bp_original);

        bp_original             = m_msgBundle.getMessage("1236", false);
        m_startTimeL_groupA     = new LWLabel(bp_original);

        SimpleDateFormat sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        // Start date and start time are two editors over the same moment: one shows the date
        // pattern, the other the time pattern, and onOnceCB loads both from the same calendar.
        sdf.applyPattern(BP_CAL_DATE_FORMAT);

        m_startDateDE_groupA    = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_startDateDE_groupA.setDateFormat(sdf);

        m_startDateL_groupA.setLabelFor(m_startDateDE_groupA);

        sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        sdf.applyPattern(BP_CAL_TIME_FORMAT);

        m_startTimeDE_groupA    = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_startTimeDE_groupA.setDateFormat(sdf);

        //////////////////// m_endDate & m_endTime /////////////////////
        bp_original             = m_msgBundle.getMessage("1236", false);
        // The until row reuses the same label text as the start time label.
        m_endTimeL_groupA       = new LWLabel(bp_original);

        bp_original = m_msgBundle.getMessage("1050", false);
        sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        sdf.applyPattern(BP_CAL_DATE_FORMAT);

        m_untilDateDE_groupA    = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_untilDateDE_groupA.setDateFormat(sdf);

        sdf = 
            (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
        sdf.applyPattern(BP_CAL_TIME_FORMAT);

        m_untilTimeDE_groupA    = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_untilTimeDE_groupA.setDateFormat(sdf);

        /////////////// checkboxes & choice & numeric spinbox //////////////////
        m_CBG_groupA = new LWCheckboxGroup();

        bp_original = m_msgBundle.getMessage("1234", false);
        m_untilCB_groupA   = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, bp_original, m_CBG_groupA, true);
        m_untilCB_groupA.addItemListener(this);


        bp_original = m_msgBundle.getMessage("1235", false);
        m_lengthCB_groupA  = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, bp_original, m_CBG_groupA, false);
        m_lengthCB_groupA.addItemListener(this);

        bp_original = m_msgBundle.getMessage("1031", false);
        m_indefCB_groupA   = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, bp_original, m_CBG_groupA, false);
        m_indefCB_groupA.addItemListener(this);

        m_unitSB_groupA    = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_unitSB_groupA.setMinimum(0);
        m_unitSB_groupA.setMaximum(9999);

        m_unitC_groupA     = new BPLWChoice(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_unitC_groupA.add(STR_MINUTE);
        m_unitC_groupA.add(STR_HOUR);
        m_unitC_groupA.add(STR_DAY);

        //////////////////// LAYOUT BEGIN ///////////////////////

        ////////////////////// date & time //////////////////////
        groupAPanel.add (m_startDateL_groupA,  
                         0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);
        groupAPanel.add (m_startDateDE_groupA,
                         1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);
        groupAPanel.add (m_startTimeL_groupA,
                         2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1, 0.8, 5, 2, 1, 5);
        groupAPanel.add (m_startTimeDE_groupA,
                         3, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);

        ////////////////////// until radiobutton & field //////////////////////
        groupAPanel.add (m_untilCB_groupA,
                         0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 15, 1, 5);
        groupAPanel.add (m_untilDateDE_groupA,
                         1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);
        groupAPanel.add (m_endTimeL_groupA,
                         2, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1, 0.8, 5, 2, 1, 5);
        groupAPanel.add (m_untilTimeDE_groupA,
                         3, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);


        ////////////////////// length radiobutton //////////////////////
        groupAPanel.add (m_lengthCB_groupA,
                         0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 15, 1, 5);


        ////////////////////// numeric field & choice //////////////////////
        groupAPanel.add (m_unitSB_groupA,
                         1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);
        groupAPanel.add (m_unitC_groupA,
                         2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 2, 1, 5);


        ////////////////////// indefinite radiobutton //////////////////////
        groupAPanel.add (m_indefCB_groupA,
                         0, 3, 2, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 0.8, 5, 15, 1, 5);


    }


    ////////////////////////////////////////////////////////////////////////
    /////////////////////// GROUP A/B END /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    private void layoutGroupA_groupBCardPanel(VtxGBPanel groupPanel)
    {

        // local variables
        String bp_original = "";

        // group A: immediate and once
        m_groupAPanel_OnBTPanel = new VtxGBPanel(new GridBagLayout()); 
        // Adds group A and group B to the type card panel under CARDGROUPA and CARDGROUPB; the
        // onXCB methods then show one of them by name.
        layoutGroupA(m_groupAPanel_OnBTPanel);


        // group B: interval, days of week and days of month
        m_groupBPanel_OnBTPanel = new VtxGBPanel(new GridBagLayout()); 
        layoutGroupB(m_groupBPanel_OnBTPanel);

        groupPanel.add (m_groupAPanel_OnBTPanel, CARDGROUPA);
        groupPanel.add (m_groupBPanel_OnBTPanel, CARDGROUPB);

    }

    /**
     * Builds the three sub-cards of group B: the interval panel with its two-way radio and spin
     * boxes, seven weekday checkboxes, and thirty-one month-day checkboxes. Every radio and
     * checkbox reports its item events to this dialog.
     */
    private void layoutGroupBCard(VtxGBPanel cardPanel)
    {
        String bp_original      = ""  ;

        ////////////////// Panel for One-Interval //////////////////
        m_intervalPanel_OnCardPanel = new VtxGBPanel(new GridBagLayout());
        m_CBG_BTInterval = new LWCheckboxGroup();

        bp_original    = m_msgBundle.getMessage("1080", false);
        m_everyHMCB_BTInterval   = new BpLWCheckbox(xUnit*8, yUnit, bp_original, m_CBG_BTInterval, true);
        m_everyHMCB_BTInterval.addItemListener(this);

        m_everyDayCB_BTInterval  = new BpLWCheckbox(xUnit*8, yUnit, bp_original, m_CBG_BTInterval, false);
        m_everyDayCB_BTInterval.addItemListener(this);

        m_hourSB_BTInterval      = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_hourSB_BTInterval.setMinimum(MIN_HOUR);
        m_hourSB_BTInterval.setMaximum(MAX_HOUR);

        m_minuteSB_BTInterval    = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_minuteSB_BTInterval.setMinimum(MIN_MINUTE);
        m_minuteSB_BTInterval.setMaximum(MAX_MINUTE);

        m_daySB_BTInterval       = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_daySB_BTInterval.setMinimum(0);
        // A day interval may be 0..60.
        m_daySB_BTInterval.setMaximum(60);

        bp_original              = m_msgBundle.getMessage("1081", false);
        m_hourL_BTInterval       = new LWLabel(bp_original);

        bp_original              = m_msgBundle.getMessage("1082", false);
        m_minuteL_BTInterval     = new LWLabel(bp_original);

        bp_original              = m_msgBundle.getMessage("1083", false);
        m_dayL_BTInterval        = new LWLabel(bp_original);

        /////////////////////////// LAYOUT BEGIN /////////////////////////////////
        m_intervalPanel_OnCardPanel.add (m_everyHMCB_BTInterval,
                                         0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);
        m_intervalPanel_OnCardPanel.add (m_hourSB_BTInterval,
                                         1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);
        m_intervalPanel_OnCardPanel.add (m_hourL_BTInterval ,
                                         2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);
        m_intervalPanel_OnCardPanel.add (m_minuteSB_BTInterval,
                                         3, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);
        m_intervalPanel_OnCardPanel.add (m_minuteL_BTInterval,
                                         4, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);

        m_intervalPanel_OnCardPanel.add (m_everyDayCB_BTInterval,
                                         0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);
        m_intervalPanel_OnCardPanel.add (m_daySB_BTInterval,
                                         1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);
        m_intervalPanel_OnCardPanel.add (m_dayL_BTInterval,
                                         2, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 5, 5);

        ////////////////// Panel for One-Day-of-Week //////////////////
        m_DoWPanel_OnCardPanel   = new VtxGBPanel(new GridBagLayout());

        bp_original    = m_msgBundle.getMessage("1090", false);
        m_Weekly[0] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[0].addItemListener(this);

        bp_original    = m_msgBundle.getMessage("1091", false);
        m_Weekly[1] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[1].addItemListener(this);

        bp_original    = m_msgBundle.getMessage("1092", false);
        m_Weekly[2] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[2].addItemListener(this);

        bp_original    = m_msgBundle.getMessage("1093", false);
        m_Weekly[3] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[3].addItemListener(this);

        bp_original    = m_msgBundle.getMessage("1094", false);
        m_Weekly[4] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[4].addItemListener(this);

        bp_original    = m_msgBundle.getMessage("1095", false);
        m_Weekly[5] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[5].addItemListener(this);

        bp_original    = m_msgBundle.getMessage("1096", false);
        m_Weekly[6] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
        m_Weekly[6].addItemListener(this);

        for (int i=0; i<7; i++)
        {
            m_DoWPanel_OnCardPanel.add (m_Weekly[i], i, 0, 1, 1, 1, 18, 1, 1, 1, 1, 1, 1);
        }


        ///////////////// Panel for One-Day-of-Month ////////////////
        m_DoMPanel_OnCardPanel   = new VtxGBPanel(new GridBagLayout());

        int row=0, col=0;

        for (int i=0; i<31; i++)
        {
            // Wraps after eight columns numbered 0 to 7: at i = 8 col becomes 0 and row 1, so day
            // 9 starts the second row, days 17 and 25 start the third and fourth, and the fourth
            // row holds days 25 to 31.
            if (col > 7)
            {
                col = 0;
                row++;
            }

            if (i != 31)
                bp_original = "" + (i+1);
            else
                bp_original = "";

            // Index i is day i+1, so index 0 is day 1; getMonthData and setMonthData rely on this
            // mapping.
            m_Monthly[i] = new BpLWCheckbox(xUnit*8, yUnit, bp_original);
            m_Monthly[i].addItemListener(this);

            m_DoMPanel_OnCardPanel.add (m_Monthly[i], col, row, 1, 1, 1, 18, 1, 1, 1, 1, 1, 1);

            col++;
        }

        ///////////////// populate Card Panel ////////////////
        cardPanel.add (m_intervalPanel_OnCardPanel, CARDONINTERVAL);
        cardPanel.add (m_DoWPanel_OnCardPanel, CARDONDAYOFWEEK);
        cardPanel.add (m_DoMPanel_OnCardPanel, CARDONDAYOFMONTH);
    }

    ////////////////////////////////////////////////////////////////////////
    // for Ok & Cancel
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * handle onOK()
     *
     */
    protected void onOk() 
    {
        // Only a superuser's OK saves anything; for other users control goes straight to
        // closeDialog. The save path first folds the on-screen edits of the selected row back into
        // its item, copies every row's status, validates the whole list and then saves it. A
        // validation or save error shows an alert and returns with the dialog still open, and
        // finally restores the cursor in every case.
        if (m_superUserB)
        {
        try 
        {
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

            ///////////////////////////////////////////////////////////////////
            // Collect data to cache before handling Ok to database 
            Cell[] currCells; 
            // Inherited rows are read-only, so their form content is not collected back into the
            // item.
            if ( (currCells = m_MCWGrid.getGridSelection().getSelectedCells()) != null)
            {
                SortableTwoDDataSource dataSource = m_MCWDataSource;
                Integer BlackoutPeriodID = (Integer) dataSource.getData( clmIdx_ID, currCells[0].row);
                boolean isInherited = ((Boolean)dataSource.getData(clmIdx_Inherit, currCells[0].row)).booleanValue();

                if (!isInherited)
                    collectItemAt(currCells[0].row);
            }

            // Status checkboxes are edited in the table itself, so every row's status is copied,
            // not only the selected one.
            collectStatusData(); 

            // Collect Total Blackout state when launched from a target
            if (m_launchedFromTargetB)
                m_targetBlackoutUIObject.setTotalBlackout(m_totalBlackoutCB.getState());

            /////////////////////////////////////////////////////////////////
            // Validate data before writing to the database
           
            try {

                // Validates the list in the cache
                m_targetBlackoutUIObject.validateList();

            } catch (InvalidBlackoutPeriodException e) {

                // After the alert, the value from getInvalidIndex is passed to displayItemWithID,
                // which looks it up in the ID column and shows that item so the user can correct
                // it.
                String msgTxt = e.getMessage();
                AppAlert alert = new AppAlert(this, msgTxt, 2, 1);
                alert.setDefaultButton(1);
                alert.runAlert();
                this.requestFocus();
                displayItemWithID(e.getInvalidIndex());

                return;

            } catch (BadParameterException e2) {

                // A BadParameterException during validation is only traced; execution continues on
                // to the save step.
                VxxtTRACE.out("Exception not handled...");
                VxxtTRACE.out(e2);
            }

            // saveBlackoutSchedules runs only after validateList returned without an
            // InvalidBlackoutPeriodException, because that case returned above.
            try {

                // Iterates through the UIItems and saves them to the database
                m_targetBlackoutUIObject.saveBlackoutSchedules();

            } catch (InvalidBlackoutPeriodException ibpe) {
                // A save failure is reported and the dialog stays open, so the edits can be
                // corrected.
                String msgTxt = ibpe.getMessage();
                AppAlert alert = new AppAlert(this, msgTxt, 2, 1);
                alert.setDefaultButton(1);
                alert.runAlert();
                this.requestFocus();

                return;

            }
            // Finished writing data to database
            /////////////////////////////////////////////////////////////////
        }
        finally
        {
            // Runs on every exit from the try block, including both early returns, so the cursor
            // never stays on wait.
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
        }
        }
        // Reached after a successful save, or at once for a non-superuser.
        closeDialog();
    }
   
    /**
     * Asks for confirmation only when a superuser has changed something. An alert result of 2
     * keeps the dialog open; any other result closes it without saving the cached edits.
     */
    protected void onCancel() 
    {
            try 
            {
                VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

                if (m_dialogDirtyB && m_superUserB)
                {
                    // local variables: for alert dialog
                    String msgTxt = m_msgBundle.getMessage("1001", false);

                    // construct and show alert dialog
                    AppAlert alert = new AppAlert(this, msgTxt, 1, 3);
                    // The default button is 2, the same value that keeps the dialog open below.
                    alert.setDefaultButton(2);

                    // get selection of the user
                    int alertSelection = alert.runAlert();
                    if (alertSelection == 2)
                    {
                        // stay in the dialog
                        requestFocus(); 
                        return;
                    }
                }
            }
            finally
            {
                VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
            }

        closeDialog();
    }

    /**
     * close the dialog
     */
    protected synchronized void closeDialog() 
    {
        // Disposes the window; OK, Cancel and the window's close box all end here, and nothing is
        // saved by this call itself.
        dispose();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // HELPER FUNCTIONS
    ///////////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////
    // Returns the column headers of the blackout list
    ///////////////////////////////////////////////////////////////////////

    protected String[] getColumnHeaders() 
    {
        // Header texts are placed by the clmIdx_ constants, so array positions follow the column
        // indexes, not the order of these statements; the size 4 matches MCWColCount.
        String[] colHeaders = new String[4];

        // local variables for colHeaders
        String msgTxt           = "";

        msgTxt                  = m_msgBundle.getMessage("1021", false);
        colHeaders[clmIdx_ID]      = msgTxt;

        msgTxt                  = m_msgBundle.getMessage("1022", false);
        colHeaders[clmIdx_Status]  = msgTxt;

        msgTxt                  = m_msgBundle.getMessage("1023", false);
        colHeaders[clmIdx_BpName]  = msgTxt;

        msgTxt                  = m_msgBundle.getMessage("1024", false);
        colHeaders[clmIdx_Inherit] = msgTxt;

        return colHeaders;
    }

    /**
     * Both trace helpers only forward their text to VxxtTRACE.
     */
    private void DEBUG_INOUT(String closame)
    {
        VxxtTRACE.out(closame);
    }

    private void TRACE(String closame)
    {
        VxxtTRACE.out(closame);
    }
    /////////////////////////////////////////////////////////////////////////////////
    // HELPER FUNCTIONS END
    /////////////////////////////////////////////////////////////////////////////////
    private void initDialog(TargetManager tManager,
                            Target target)
    throws InvalidBlackoutPeriodException
    {
        // Order matters here: font metrics size the widgets, the superuser flag and launch context
        // must be known before dialogLayout builds controls that depend on them, and the table
        // must exist before it is populated.
        DEBUG_INOUT("Entering initDialog {{ ...");

        // Asks for a size-11 plain font whose ascent is nearest 12 and measures it; if no font
        // comes back, the default units 10 and 14 stay in force.
        Font textFont       = getFontWithAscent(11,12);
        FontMetrics fMetrics ;
        if (textFont != null)
        {
            fMetrics = Toolkit.getDefaultToolkit().getFontMetrics(textFont);
            if (fMetrics != null)
            {
                xUnit = fMetrics.charWidth('W');
                // yUnit makes room for the descent twice; for example ascent 12, descent 3 and a
                // 'W' 11 pixels wide give yUnit 18 and xUnit 11.
                yUnit = fMetrics.getMaxAscent() + 2*fMetrics.getMaxDescent();
                dUnit = fMetrics.getMaxDescent();
            }
        }

        // With those numbers the height is 18*7/6 = 21 in integer division and the width 8*11 =
        // 88; with the defaults they are 14*7/6 = 16 and 80.
        BP_DEFAULT_HEIGHT = yUnit * 7 / 6 ;
        BP_DEFAULT_WIDTH  = 8 * xUnit ;

        ///////////////////////////////
        // set dialog title
        setTitle(m_msgBundle.getMessage("1000", false) + " : " + target.name);

        ///////////////////////////////
        // set background color for dialog
        setBackground( UIManager.getColor(LookAndFeel.DARK_LOOK) );
        // m_consoleClient must be set before this line. The constructors given a target manager
        // take a client of the same process connection, which answers for the logged on user.
        m_superUserB  = m_consoleClient.isSuperUser();

        // The cache is built before dialogLayout, because its launch context decides which
        // total-blackout controls and texts are created.
        m_targetBlackoutUIObject = new TargetBlackoutUIObject(tManager, target);

        m_launchedFromTargetB = m_targetBlackoutUIObject.isLaunchedFromTarget();

        // layout
        dialogLayout();

        boolean launchedFromTarget = m_launchedFromTargetB;
        int currentItemID          = 0;

        //
        // populate
        //

        ///////////////////////////////////////////////////////////////
        // determine the state of the TotalBlackoutCheckbox
        // If launched from target, check the underlying target list
        // If launched from Console, check if there are any blackouts 
        // on the target list
        if (launchedFromTarget) 
        {
            // From a target, the checkbox mirrors the target's own total blackout state; it is
            // locked when the parent is already under total blackout or the user is not a
            // superuser.
            boolean parentState  = m_targetBlackoutUIObject.isUnderTotalBlackout();

            // get parent state
            m_parentTotalBalckoutB = m_targetBlackoutUIObject.isParentUnderTotalBlackout();

            m_totalBlackoutCB.setState(parentState);

            if (m_parentTotalBalckoutB || !m_superUserB)
            {
                m_totalBlackoutCB.setEnabled(false); // disabled if parent is totalblackout
            }
        }
        else if (m_targetBlackoutUIObject.isAnyTargetUnderTotalBlackout())
        {
            // From the console, the choice lists each target now under total blackout by its
            // toString text.
            Vector totalBlackoutTargList = m_targetBlackoutUIObject.getTotalBlackoutTargets();
            for (int i=0; i<totalBlackoutTargList.size(); i++)
            {
                m_totalBlackoutCh.add(totalBlackoutTargList.elementAt(i).toString());
            }
        }
        else // no target under total blackout
        {
            // With no target under total blackout, the choice is hidden and the label gets a
            // different message.
            m_totalBlackoutCh.setVisible(false);
            m_totalBlackoutLb.setText(m_msgBundle.getMessage("1017", false));
        }

        //////////////////////////////////////////////////////////////////////
        // layout the list for BPs for target
        // Initial population of the Blackout Item list
        if (m_MCWDataSource != null)
        {
            // Rebuilds the table from scratch: existing rows are removed, then each cached item
            // fills one row with its ID, status, name and inherited flag.
            int newRowCount = 0;
            Cell[] currentCells = null;
            SortableTwoDDataSource thisDS = m_MCWDataSource;
            thisDS.removeRows ( 0, thisDS.getRowCount() );

            newRowCount = thisDS.getRowCount();

            Vector itemList = m_targetBlackoutUIObject.getAllItems();
            Enumeration items = itemList.elements();
            BlackoutUIItem newItem = null;

            while ( items.hasMoreElements() )
            {
                newItem = (BlackoutUIItem) items.nextElement();
                thisDS.addRows(newRowCount, 1);
                thisDS.setData( clmIdx_ID, newRowCount, new Integer(newItem.getID()));
                thisDS.setData( clmIdx_Status, newRowCount, new Boolean(newItem.getStatus()));
                thisDS.setData( clmIdx_BpName, newRowCount, newItem.getName());
                thisDS.setData( clmIdx_Inherit, newRowCount, new Boolean(newItem.isInherited()));
            }

        } // done initializing MCW Data

        // m_MCWDataSource was created by layoutBpMCW inside dialogLayout, so it is not null here.
        if (m_MCWDataSource.getRowCount() > 0) // if there are any blackouts
        {
            // display first item as selected by default
            displayItemAt(0);
            // Shows the schedule card after loading so the first item's form is visible instead of
            // the help text.
            showScheduleCard(true);

        } else // if there is no blackout
        {
            // blackouts can only be created by a superuser from a target
            m_CreateButton.setEnabled( m_launchedFromTargetB && m_superUserB );
            m_CreateLikeButton.setEnabled(false);
            m_DeleteButton.setEnabled(false);
            // Without items there is nothing to display; showScheduleCard(false) also clears
            // m_UIItem.
            showScheduleCard(false); // switch the field to HelpTextPanel

            VxxtTRACE.out("DEBUG: No blackout schedule found for this target during Initialization");
        }

        // Cleared after population, because displayItemAt can reach intervalGroupAction, which
        // marks both flags; otherwise Cancel would ask about changes the user never made.
        m_itemDirtyB = false;
        m_dialogDirtyB = false;

        // Escape is wired to the same cancel button, so it goes through onCancel and its
        // confirmation.
        addEscapeListener (this, m_cancelButton);

        // Runs last so that every widget of the dialog exists when mnemonics are processed.
        MnemonicUtils.processMnemonic(this);

        DEBUG_INOUT("Exiting initDialog }}");
    } 

    /**
     * Adds a key listener to the window that ties the Escape key to the cancel button; if either
     * argument is null, no listener is added.
     */
    protected static void addEscapeListener(Window window, PushButton cancelButton) 
    {
        if (window != null && cancelButton != null) 
        {
            window.addKeyListener(new ButtonKeyListener( KeyEvent.VK_ESCAPE, cancelButton) );
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // 1) 
    //      on BP ==> showInfo(false)
    //      on no BP ==> showInfo(true)
    // 2) 
    //      on BP ==> enableScheduleCard()
    //      on no BP ==> disableScheduleCard()
    
    private void showInfo(boolean state)
    {

        // updates the UI Object
        m_infoImage.setVisible(state);
        // The image and the text always change visibility together.
        m_infoL_OnInfoPanel.setVisible(state);

    }

    /**
     * Enables or disables the whole form at once. Enabling does not switch on every field: the
     * radio and interval handlers are rerun so only the fields of the chosen option become active,
     * and for the immediate type the start and until fields stay off. The info hint is shown
     * exactly when the form is disabled.
     */
    private void setScheduleEnabled(boolean state)
    {
        // start date is not editable for an immediate blackout
        boolean impBit_StartDate;
        String choiceSelected = m_BPTypeC_BType.getSelectedItem();
        if (choiceSelected.equals(STR_IMMEDIATE))
        {
            impBit_StartDate = false;
        }
        else
            impBit_StartDate = true;

        showInfo(!state);

        m_BPNameTF_NTPanel.setEnabled(state);

        m_startDateDE_groupA.setEnabled(state && impBit_StartDate);
        m_startTimeDE_groupA.setEnabled(state && impBit_StartDate);

        m_untilCB_groupA.setEnabled(state && impBit_StartDate);
        m_lengthCB_groupA.setEnabled(state);
        m_indefCB_groupA.setEnabled(state);

        if (state)
        {
            // radioActionForGroupA decides which of the until and length fields are active,
            // instead of enabling them all.
            radioActionForGroupA();
        }
        else // tells the m_untilTF & m_lengthCB & m_unitSB to be disabled
        {
            m_untilDateDE_groupA.setEnabled(state);
            m_untilTimeDE_groupA.setEnabled(state);
            m_unitSB_groupA.setEnabled(state);
            m_unitC_groupA.setEnabled(state);
        }

        m_startDE_groupB.setEnabled(state);
        m_untilCB_groupB.setEnabled(state);
        m_lengthCB_groupB.setEnabled(state);
        if (state)
        {
            radioActionForGroupB();
        }
        else
        {
            m_untilDE_groupB.setEnabled(state);
            m_unitSB_groupB.setEnabled(state);
            m_unitC_groupB.setEnabled(state);
        }

        m_BPTypeC_BType.setEnabled(state);

        m_everyHMCB_BTInterval.setEnabled(state);
        m_everyDayCB_BTInterval.setEnabled(state);
        m_hourSB_BTInterval.setEnabled(state);
        m_minuteSB_BTInterval.setEnabled(state);
        m_daySB_BTInterval.setEnabled(state);

        // intervalGroupAction reapplies the hours-or-days split, may force group B to the length
        // radio, and marks the dialog dirty.
        if (state)
           intervalGroupAction();

        for (int i=0; i<m_Monthly.length; i++)
        {
            m_Monthly[i].setEnabled(state);
        }

        for (int i=0; i<m_Weekly.length; i++)
        {
            m_Weekly[i].setEnabled(state);
        }

        // Done last, because enableEffectivePanel overrides the argument for the immediate and
        // once types.
        enableEffectivePanel(state);

    }
    ////////////////////////////////////////////////////////////////////////////
    // the core of the BlackoutPeriodDlg supports the following methods for handling
    ////////////////////////////////////////////////////////////////////////////

    private void setItemSchedule(BlackoutUIItem item)
    {

        // view top block 
        // set BPName TF value
        m_BPNameTF_NTPanel.setText(item.getName());
        // set TargetName
        m_TargetNameTF_NTPanel.setText(item.getTargetName());
        // effective period — start date
        m_fromDE_EPeriod.setCalendar(item.getStartDateTime());
        // end date only if it is valid
        if (isEndDateIndefined(item.getEndDateTime()))
        {
            // An end date in the indefinite year shows the to box unchecked, with the start date
            // as a placeholder in the to editor; as long as the box stays unchecked,
            // getItemSchedule stores the indefinite date again.
            m_toCB_EPeriod.setState(false);
            // set defaults
            m_toDE_EPeriod.setCalendar(item.getStartDateTime());
        }
        else
        {
            m_toCB_EPeriod.setState(true);
            m_toDE_EPeriod.setCalendar(item.getEndDateTime());
        }

        // init Interval panel
        int value = item.getEveryNHour_INTV() % (MAX_HOUR + 1);
        // The modulo keeps stored values inside the spin box ranges: 25 hours show as 1 and 75
        // minutes as 15.
        m_hourSB_BTInterval.setIntValue(value);

        value = item.getEveryNMinute_INTV() % (MAX_MINUTE + 1);
        m_minuteSB_BTInterval.setIntValue(value);

        value = item.getEveryNDay_INTV();
        m_daySB_BTInterval.setIntValue(value);

        // check if it is Hours/Minute or Day interval
        if (item.isHMInterval_INTV())
        {
            // The stored interval kind picks the radio; intervalGroupAction later applies the
            // matching enabling.
            m_CBG_BTInterval.setSelectedCheckbox(m_everyHMCB_BTInterval);
        }
        else
        {
            m_CBG_BTInterval.setSelectedCheckbox(m_everyDayCB_BTInterval);
        }

        // Init days of week
        boolean weekArr[] = item.getWeekData();
        // Week and month arrays are copied by index into the checkboxes.
        setWeekData(weekArr);

        // Init days of Month
        weekArr = item.getMonthData();
        setMonthData(weekArr);

        int selectedFrequency = item.getFrequency();
        // show the card of the item's frequency
        switch (selectedFrequency)
        {
            // Each case loads the type's fields, selects the type in the choice and reruns the
            // matching radio logic; any frequency not listed falls to the default branch and is
            // shown as an interval.
            case BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE: // immediate selected
                // onImmediateCB runs before the choice changes; like every loader it reads
                // m_UIItem, which displayItemAt has already set.
                onImmediateCB();
                m_BPTypeC_BType.select(STR_IMMEDIATE);
                radioActionForGroupA(); // select the radio checkbox and disable
                break;
            case BlackoutUIItem.BLACKOUT_TYPE_ONCE: // once
                onOnceCB();
                m_BPTypeC_BType.select(STR_ONCE);
                radioActionForGroupA(); // select the radio checkbox and disable
                break;
            case BlackoutUIItem.BLACKOUT_TYPE_DAYOFWEEK: // Days Of Week
                onDoWCB();
                m_BPTypeC_BType.select(STR_DAYOFWEEK);
                radioActionForGroupB();
                break;
            case BlackoutUIItem.BLACKOUT_TYPE_DAYOFMONTH: // Days Of Month
                onDoMCB();
                m_BPTypeC_BType.select(STR_DAYOFMONTH);
                radioActionForGroupB();
                break;

            case BlackoutUIItem.BLACKOUT_TYPE_INTERVAL: // interval
            default: // by default select the interval

                onIntervalCB();
                m_BPTypeC_BType.select(STR_INTERVAL);
                intervalGroupAction();
                radioActionForGroupB();
                break;
        }
        
    }
    /**
     * Copies the form back into an item. Effective period, interval, weekday and month-day values
     * are written for every type, so switching types keeps them, and then the branch of the
     * selected type stores that type's own fields. The per-type collectors write to m_UIItem
     * rather than to item, so item is expected to be the displayed item; the callers here pass the
     * selected row's item.
     */
    private void getItemSchedule(BlackoutUIItem item)
    {
        // local variables for setting SB
        int every_N_Day = 0, every_N_Hour = 0, every_N_Minute = 0;
        boolean isEveryHourMinute = false;

        //set common items for every type of blackout
        item.setStartDate (m_fromDE_EPeriod.getCalendar());

        // end date only if it is valid
        if (m_toCB_EPeriod.getState() )
            item.setEndDate (m_toDE_EPeriod.getCalendar());
        else
            item.setEndDate (getIndefiniteDate());

        // get Interval group
        // set in UI item

        every_N_Hour      = m_hourSB_BTInterval.getIntValue();
        every_N_Minute    = m_minuteSB_BTInterval.getIntValue();
        every_N_Day       = m_daySB_BTInterval.getIntValue();
        // Compares by identity with the hours-and-minutes radio; any other state, no selection
        // included, is stored as a days interval.
        isEveryHourMinute = ((BpLWCheckbox) m_CBG_BTInterval.getSelectedCheckbox() == m_everyHMCB_BTInterval);

        // set in UI Object
        item.setEveryNHour_INTV( every_N_Hour );
        item.setEveryNMinute_INTV ( every_N_Minute );
        item.setEveryNDay_INTV ( every_N_Day );
        item.setHMInterval_INTV ( isEveryHourMinute );

        // get Weekly group
        boolean weekArr[] = getWeekData();
        item.setWeekData(weekArr);

        // get Monthly group
        weekArr = getMonthData();
        item.setMonthData(weekArr);

        // choose & add one group
        String choiceSelected = m_BPTypeC_BType.getSelectedItem();

        // A type text matching none of the five labels stores no type-specific data and leaves the
        // frequency unchanged.
        if (choiceSelected.equals(STR_IMMEDIATE))
        {
            collectDataForImmediate();
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE);
        }
        else if (choiceSelected.equals(STR_ONCE))
        {
            collectDataForOnce();
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_ONCE);
        }
        else if (choiceSelected.equals(STR_INTERVAL))
        {
            collectDataForInterval();
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_INTERVAL);
        }
        else if (choiceSelected.equals(STR_DAYOFWEEK))
        {
            collectDataForDofW();
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_DAYOFWEEK);
        }
        else if (choiceSelected.equals(STR_DAYOFMONTH))
        {
            collectDataForDofM();
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_DAYOFMONTH);
        }

    }

    /**
     * Copies over the given array's length: a shorter array leaves the remaining boxes as they
     * were, and one longer than 7 throws ArrayIndexOutOfBoundsException.
     */
    private void setWeekData(boolean[] gotData)
    {
        for (int i=0; i<gotData.length; i++) 
            m_Weekly[i].setState(gotData[i]);
    }

    /**
     * Always returns seven values in box order, one per weekday checkbox.
     */
    private boolean[] getWeekData()
    {
        boolean[] retArr = new boolean[m_Weekly.length];
        for (int i=0; i<m_Weekly.length; i++) 
            retArr[i] = m_Weekly[i].getState();


        return retArr;
    }

    /**
     * Same index rule as setWeekData, over the 31 month-day boxes.
     */
    private void setMonthData(boolean[] gotData)
    {
        for (int i=0; i<gotData.length; i++) 
            m_Monthly[i].setState(gotData[i]);
    }

    /**
     * Always returns 31 values; index 0 is day 1.
     */
    private boolean[] getMonthData()
    {
        boolean[] retArr = new boolean[m_Monthly.length];
        for (int i=0; i<m_Monthly.length; i++) 
            retArr[i] = m_Monthly[i].getState();


        return retArr;
    }


    /**
     * Adds a new item to the cache and a row for it, gives it the default name, marks it with
     * setValid(false), displays it and puts the name into the field, selected and focused for
     * replacing. Does nothing without a cache.
     */
    private void onBPCreate () 
    {

        // Implement create BP
        if (m_targetBlackoutUIObject == null)
        {
            // null target object
            return;
        }

        // Marked dirty first, so Cancel will ask before discarding the new item.
        m_itemDirtyB = true;
        m_dialogDirtyB = true;
       
        int newItemID = m_targetBlackoutUIObject.addItem();
        // get this item from the UIObject to get the details of the created item
        BlackoutUIItem addedItem = m_targetBlackoutUIObject.getItem(newItemID);
        addedItem.setName(m_msgBundle.getMessage("1008", false));
        addedItem.setValid(false);
        displayNewItem(addedItem);

        // correct after displaying new Item
        askForValidName(addedItem.getName());

    }

    /**
     * Copies the selected item into a new one. collectItemAt runs first so the copy includes edits
     * that are still only on screen. The new name is a prefix message followed by the source name,
     * and the row and form then switch to the copy.
     */
    private void onBPCreateLike () 
    {
        // Implement create like BP
        if ( m_targetBlackoutUIObject == null || 
           m_MCWGrid == null || m_MCWDataSource == null )
            return;

        Cell[] currCells;

        if ( (currCells = m_MCWGrid.getGridSelection().getSelectedCells()) != null)
        {

            collectItemAt(currCells[0].row);

            SortableTwoDDataSource dataSource = m_MCWDataSource;
            Integer refID = (Integer) dataSource.getData( clmIdx_ID, currCells[0].row);
            String name = (String) dataSource.getData( clmIdx_BpName, currCells[0].row);
            // setup name
            name = m_msgBundle.getMessage("1100", false) + name;

            m_itemDirtyB = true;
            m_dialogDirtyB = true;

            // The copy is never inherited: displayNewItem stores false in its inherit column, so
            // it is editable even when its source row was not.
            int newItemID = m_targetBlackoutUIObject.addItemLike(refID.intValue());
            BlackoutUIItem addedItem = m_targetBlackoutUIObject.getItem(newItemID);
            addedItem.setName(name);
            addedItem.setValid(false); // "unseal" the new item ....
            displayNewItem(addedItem);

            // if end-user changes its name to something else, then
            // ask him to write something different....
            askForValidName(addedItem.getName());

        } else {
            VxxtTRACE.out("Nothing selected");
        }

    }

    // a helper function
    // interface the proc to the MCW
    private int displayNewItem(BlackoutUIItem item)
    {
        // Appends a row for the item at the end, marked not inherited, then selects and displays
        // it. Repaints are frozen during the change and always unfrozen in finally. Returns
        // SUCCESS whenever the table exists, whatever displayItemAt reports.
        if (m_MCWGrid == null || m_MCWDataSource == null)
            return FAIL_UNINITIALIZE;

        int newRowCount = 0;

        try {

            // hold repaints while the row is added
            m_MCWGrid.freezeRepaints();


            SortableTwoDDataSource thisDS = m_MCWDataSource;
            newRowCount = thisDS.getRowCount();

            thisDS.addRows( newRowCount, 1 );
            thisDS.setData( clmIdx_ID, newRowCount, new Integer(item.getID()));
            thisDS.setData( clmIdx_Status, newRowCount, new Boolean(item.getStatus()));
            thisDS.setData( clmIdx_BpName, newRowCount, item.getName());
            thisDS.setData( clmIdx_Inherit, newRowCount, new Boolean(false));

            displayItemAt(newRowCount);

        }
        finally
        {
            m_MCWGrid.unfreezeRepaints();
        }

        return SUCCESS;
    }

    /**
     * Loads the item of a row into the form and sets m_UIItem. A row outside 0..rowCount-1 returns
     * FAIL_UNINITIALIZE with nothing changed; an ID not in the cache disables the form and clears
     * m_UIItem. Either way the buttons and the form's editability are then recomputed from the
     * user's rights and the row's inherited flag.
     */
    private int displayItemAt(int rowSelected)
    {
        int retVal = FAIL;

        // sanity check
        if ( m_MCWGrid == null || m_MCWDataSource == null || 
             rowSelected < 0 || rowSelected >= m_MCWGrid.getRowCount() )
        {
            VxxtTRACE.out("Debug: displayItemAt failed for row: " + rowSelected);
            return FAIL_UNINITIALIZE;
        }

        SortableTwoDDataSource thisDS = m_MCWDataSource;

        int BlackoutPeriodID = ((Integer)thisDS.getData( clmIdx_ID, rowSelected)).intValue();
        
        // An inherited row sets the read-only flag, which disables Delete and the form below.
        m_readOnlyB = ((Boolean)thisDS.getData(clmIdx_Inherit, rowSelected)).booleanValue();

        BlackoutUIItem itemFound = m_targetBlackoutUIObject.getItem(BlackoutPeriodID);
        
        if (itemFound != null)
        {
            // found
            m_MCWGrid.getGridSelection().setCellSelected ( clmIdx_BpName, rowSelected, true);

            // m_UIItem must be set before setItemSchedule, since the onXCB loaders it calls read
            // from m_UIItem.
            m_UIItem = itemFound;
            setItemSchedule(m_UIItem);

            retVal = SUCCESS;
        }
        else
        {
            // not found
            m_UIItem = null;
            setScheduleEnabled(false);
            VxxtTRACE.out("No Item found to be displayed");
            retVal = FAIL;
        }

        // Create needs rights and a target launch, Create Like only rights, Delete rights and a
        // non-inherited row. Example: a superuser on an inherited row launched from the console
        // gets Create off, Create Like on and Delete off.
        m_CreateButton.setEnabled( m_superUserB && m_launchedFromTargetB );
        m_CreateLikeButton.setEnabled( m_superUserB );
        m_DeleteButton.setEnabled( m_superUserB && !m_readOnlyB );
        // Called after setItemSchedule so it has the last word on which fields are editable.
        setScheduleEnabled (m_superUserB && !m_readOnlyB);

        return retVal;
    }

    // keybased search
    private int displayItemWithID(int blackoutID)
    {
        // Searches the ID column top to bottom for the first match. On a hit it displays that row
        // and shows the schedule card; otherwise nothing changes and FAIL is returned.
        if ( m_MCWGrid == null || m_MCWDataSource == null )
            return FAIL_UNINITIALIZE;

        int retVal = FAIL;

        int rowSelected = 0;
        Object valueObj = null;
        SortableTwoDDataSource thisDS = m_MCWDataSource;

        for (rowSelected = 0; rowSelected < thisDS.getRowCount(); rowSelected++)
        {
            if ( ((Integer) thisDS.getData(clmIdx_ID, rowSelected)).intValue() == blackoutID)
            {
                retVal = SUCCESS;
                break;
            }
        }

        if (retVal == SUCCESS)
        {
            displayItemAt(rowSelected);
            showScheduleCard(true);
        }

        return retVal;
    }

    /**
     * Collects the data shown in the UI into the item at the given row
     */
    private int collectItemAt(int rowSelected)
    {
        // Writes a row's status and name from the table into its cached item, marks the item dirty
        // and copies the form into it through getItemSchedule. The row index is not range-checked,
        // so callers pass an existing row.
        if (m_MCWGrid == null || m_MCWDataSource == null)
            return FAIL_UNINITIALIZE;

        int retVal = FAIL;

        SortableTwoDDataSource thisDS = m_MCWDataSource;
        int BlackoutPeriodID = ((Integer) thisDS.getData( clmIdx_ID, rowSelected)).intValue() ;
        boolean state = ((Boolean)thisDS.getData( clmIdx_Status, rowSelected)).booleanValue();


        BlackoutUIItem itemFound = m_targetBlackoutUIObject.getItem(BlackoutPeriodID);
        if (itemFound != null)
        {
            // found
            itemFound.setStatus(state);
            itemFound.setName((String)(thisDS.getData ( clmIdx_BpName, rowSelected)));

            // The item is marked dirty on every collect, even when nothing was changed.
            itemFound.setDirty(true);

            getItemSchedule(itemFound);
            retVal = SUCCESS;
        }
        else
        {
            VxxtTRACE.out("No Item found to be collected");
            retVal = FAIL;
        }

        // Form and item now agree, so the item flag is cleared; the dialog flag stays as it was.
        m_itemDirtyB = false;

        return retVal;
    }

    /**
     * Just collect Status Info before pressing Ok button.
     */
    private int collectStatusData()
    {
        // Copies each row's status to its cached item, looked up by ID; returns 0 after the loop,
        // also for an empty table.
        if (m_MCWGrid == null || m_MCWDataSource == null)
            return FAIL_UNINITIALIZE;

        int rowSelected = 0;
        Object valueObj = null;

        SortableTwoDDataSource thisDS = m_MCWDataSource;
        for (rowSelected = 0; rowSelected < thisDS.getRowCount(); rowSelected++)
        {
            int BlackoutPeriodID = ((Integer) thisDS.getData( clmIdx_ID, rowSelected )).intValue();
            boolean state = ((Boolean)thisDS.getData (clmIdx_Status, rowSelected)).booleanValue();

            m_targetBlackoutUIObject.getItem(BlackoutPeriodID).setStatus(state);
        }

        return 0;
    }

    /**
     * Removes the selected item from the cache and its row from the table, then shows the row now
     * at that position or the new last row. With no rows left, Create Like and Delete are disabled
     * and the help card replaces the form.
     */
    private void onBPDelete() 
    {

        if ( m_targetBlackoutUIObject == null || 
           m_MCWGrid == null || m_MCWDataSource == null )
            return;

        // The flags are set even when no row is selected and nothing gets deleted.
        m_itemDirtyB = true;
        m_dialogDirtyB = true;

        Cell[] currCells; 

        if ( (currCells = m_MCWGrid.getGridSelection().getSelectedCells()) != null)
        {
            SortableTwoDDataSource thisDS = m_MCWDataSource;
            int BlackoutPeriodID = ((Integer) thisDS.getData(clmIdx_ID, currCells[0].row)).intValue();

            m_targetBlackoutUIObject.removeItem(BlackoutPeriodID);

            thisDS.removeRows ( currCells[0].row, 1); // only 1 row deleted

            // deletion done... populate others to the view panel...
            if (thisDS.getRowCount() > 0)
            {
                // keep the row index within the remaining rows
                int rowIndex = Math.min ( currCells[0].row, thisDS.getRowCount()-1 );

                // Example: deleting row 2 of 3 leaves 2 rows and min(2, 1) = 1, so the new last
                // row is shown; deleting row 0 shows the former row 1, now at index 0.
                displayItemAt( rowIndex );

                showScheduleCard(true);

            } else { // deleted the last blackout

                m_CreateLikeButton.setEnabled(false);
                m_DeleteButton.setEnabled(false);
                showScheduleCard(false);

            }


        } else {
            // With no selection there is nothing to delete, so the button is turned off.
            m_DeleteButton.setEnabled(false);
            VxxtTRACE.out("Nothing selected");
        }
    }

    /**
     * Puts the given name into the name field, selected and focused,
     * so that the end-user can enter a different one
     */
    private void askForValidName(String originalName)
    {
        // A null name is shown as an empty field; the caret goes to the end, the whole text is
        // selected and the field takes focus, so typing replaces the name.
        String currentText = ( (originalName == null) ? "" : originalName);

        m_BPNameTF_NTPanel.setText(currentText);
        m_BPNameTF_NTPanel.setCaretPosition(m_BPNameTF_NTPanel.getTextLength());
        m_BPNameTF_NTPanel.selectAll();

        m_BPNameTF_NTPanel.requestFocus();
    }

    /**
     * Saves the group A fields of the immediate type into m_UIItem: until date and time, length,
     * unit and the chosen radio; no start is stored for this type.
     */
    private void collectDataForImmediate()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Immediate deselected");
            return;
        }

        m_UIItem.setUntilDate_IMDT ( m_untilDateDE_groupA.getCalendar() );
        m_UIItem.setUntilTime_IMDT ( m_untilTimeDE_groupA.getCalendar() );
        m_UIItem.setLength_IMDT ( m_unitSB_groupA.getIntValue() );

        // save the prefLengthUnit

        String choiceSelectedForUnit = (String) m_unitC_groupA.getSelectedItem();

        // Day and hour map to their unit codes; every other unit text is stored as minutes.
        if ( choiceSelectedForUnit.equals(STR_DAY) )
            m_UIItem.setPrefLengthUnit_IMDT(BlackoutUIItem.BLACKOUT_UNIT_DAY); // days
        else if (choiceSelectedForUnit.equals(STR_HOUR))
            m_UIItem.setPrefLengthUnit_IMDT(BlackoutUIItem.BLACKOUT_UNIT_HOUR); // hours
        else
            m_UIItem.setPrefLengthUnit_IMDT(BlackoutUIItem.BLACKOUT_UNIT_MINUTE); // minutes


        // Maps the radios to modes: until gives CALENDAR, indefinite gives INDEFINITE, and length
        // or no selection gives LENGTH.
        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupA.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupA )
        {
            m_UIItem.setPrefMode_IMDT(BlackoutUIItem.BLACKOUT_CALENDAR);
        }
        else if ( rbSelected == m_indefCB_groupA )
        {
            m_UIItem.setPrefMode_IMDT(BlackoutUIItem.BLACKOUT_INDEFINITE);
        }
        else
        {
            m_UIItem.setPrefMode_IMDT(BlackoutUIItem.BLACKOUT_LENGTH);
        }
    }

    /**
     * Same as for immediate, but also stores the start date and time, which are enabled for the
     * once type.
     */
    private void collectDataForOnce()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Once deselected");
            return;
        }

        m_UIItem.setStartDate_ONCE( m_startDateDE_groupA.getCalendar() );
        m_UIItem.setStartTime_ONCE( m_startTimeDE_groupA.getCalendar() );
        m_UIItem.setUntilDate_ONCE( m_untilDateDE_groupA.getCalendar() );
        m_UIItem.setUntilTime_ONCE( m_untilTimeDE_groupA.getCalendar() );
        m_UIItem.setLength_ONCE( m_unitSB_groupA.getIntValue() );

        String choiceSelectedForUnit = (String) m_unitC_groupA.getSelectedItem();
        if ( choiceSelectedForUnit.equals(STR_DAY) )
            m_UIItem.setPrefLengthUnit_ONCE(BlackoutUIItem.BLACKOUT_UNIT_DAY); // days
        else if (choiceSelectedForUnit.equals(STR_HOUR))
            m_UIItem.setPrefLengthUnit_ONCE(BlackoutUIItem.BLACKOUT_UNIT_HOUR); // hours
        else
            m_UIItem.setPrefLengthUnit_ONCE(BlackoutUIItem.BLACKOUT_UNIT_MINUTE); // minutes

        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupA.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupA )
        {
            m_UIItem.setPrefMode_ONCE(BlackoutUIItem.BLACKOUT_CALENDAR);
        }
        else if ( rbSelected == m_indefCB_groupA )
        {
            m_UIItem.setPrefMode_ONCE(BlackoutUIItem.BLACKOUT_INDEFINITE);
        }
        else
        {
            m_UIItem.setPrefMode_ONCE(BlackoutUIItem.BLACKOUT_LENGTH);
        }

    }

    /**
     * Saves the group B start and until times and the length with its unit; with only two radios,
     * anything but until is stored as LENGTH.
     */
    private void collectDataForInterval()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Interval deselected");
            return;
        }

        m_UIItem.setStartTime_INTV( m_startDE_groupB.getCalendar() );
        m_UIItem.setUntilTime_INTV( m_untilDE_groupB.getCalendar() );
        m_UIItem.setLength_INTV( m_unitSB_groupB.getIntValue() );

        // save prefLengthUnit
        String choiceSelectedForUnit = (String) m_unitC_groupB.getSelectedItem();
        if ( choiceSelectedForUnit.equals(STR_DAY) )
            m_UIItem.setPrefLengthUnit_INTV(BlackoutUIItem.BLACKOUT_UNIT_DAY); // days
        else if (choiceSelectedForUnit.equals(STR_HOUR))
            m_UIItem.setPrefLengthUnit_INTV(BlackoutUIItem.BLACKOUT_UNIT_HOUR); // hours
        else
            m_UIItem.setPrefLengthUnit_INTV(BlackoutUIItem.BLACKOUT_UNIT_MINUTE); // minutes

        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupB )
            m_UIItem.setPrefMode_INTV(BlackoutUIItem.BLACKOUT_CALENDAR);
        else
            m_UIItem.setPrefMode_INTV(BlackoutUIItem.BLACKOUT_LENGTH);
        
    }

    /**
     * Same shape as collectDataForInterval, storing into the day-of-week fields of the item.
     */
    private void collectDataForDofW()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Day of Week deselected");
            return;
        }

        m_UIItem.setStartTime_DOFW( m_startDE_groupB.getCalendar() );
        m_UIItem.setUntilTime_DOFW( m_untilDE_groupB.getCalendar() );
        m_UIItem.setLength_DOFW( m_unitSB_groupB.getIntValue() );

        // save prefLengthUnit
        String choiceSelectedForUnit = (String) m_unitC_groupB.getSelectedItem();
        if ( choiceSelectedForUnit.equals(STR_DAY) )
            m_UIItem.setPrefLengthUnit_DOFW(BlackoutUIItem.BLACKOUT_UNIT_DAY); // days
        else if (choiceSelectedForUnit.equals(STR_HOUR))
            m_UIItem.setPrefLengthUnit_DOFW(BlackoutUIItem.BLACKOUT_UNIT_HOUR); // hours
        else
            m_UIItem.setPrefLengthUnit_DOFW(BlackoutUIItem.BLACKOUT_UNIT_MINUTE); // minutes

        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupB )
            m_UIItem.setPrefMode_DOFW(BlackoutUIItem.BLACKOUT_CALENDAR);
        else
            m_UIItem.setPrefMode_DOFW(BlackoutUIItem.BLACKOUT_LENGTH);
        
    }

    /**
     * Same shape as collectDataForInterval, storing into the day-of-month fields of the item.
     */
    private void collectDataForDofM()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Days of Month deselected");
            return;
        }

        m_UIItem.setStartTime_DOFM( m_startDE_groupB.getCalendar() );
        m_UIItem.setUntilTime_DOFM( m_untilDE_groupB.getCalendar() );
        m_UIItem.setLength_DOFM( m_unitSB_groupB.getIntValue() );
 
        // save prefLengthUnit
        String choiceSelectedForUnit = (String) m_unitC_groupB.getSelectedItem();
        if ( choiceSelectedForUnit.equals(STR_DAY) )
            m_UIItem.setPrefLengthUnit_DOFM(BlackoutUIItem.BLACKOUT_UNIT_DAY); // days
        else if (choiceSelectedForUnit.equals(STR_HOUR))
            m_UIItem.setPrefLengthUnit_DOFM(BlackoutUIItem.BLACKOUT_UNIT_HOUR); // hours
        else
            m_UIItem.setPrefLengthUnit_DOFM(BlackoutUIItem.BLACKOUT_UNIT_MINUTE); // minutes


        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupB )
            m_UIItem.setPrefMode_DOFM(BlackoutUIItem.BLACKOUT_CALENDAR);
        else
            m_UIItem.setPrefMode_DOFM(BlackoutUIItem.BLACKOUT_LENGTH);
    }

    /**
     * Loads the immediate type's fields from m_UIItem into group A and shows the group A card.
     * Start and until editors are disabled and given the blank pattern, so only the length or
     * indefinite option can be used, and the effective period is turned off.
     */
    private void onImmediateCB()
    {


        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Immediate selected");
            return;
        }

        // disable the UI
        m_startDateDE_groupA.setEnabled(false);
        setDEDateFormat(m_startDateDE_groupA, false);
        m_startTimeDE_groupA.setEnabled(false);
        setDETimeFormat(m_startTimeDE_groupA, false);
               
        m_untilDateDE_groupA.setEnabled(false);
        setDEDateFormat(m_untilDateDE_groupA, false);

        m_untilTimeDE_groupA.setEnabled(false);
        setDETimeFormat(m_untilTimeDE_groupA, false);


        m_untilCB_groupA.setEnabled(false);
     
        // fill up the data ...
        m_untilDateDE_groupA.setCalendar( m_UIItem.getUntilCal_IMDT() );
        m_untilTimeDE_groupA.setCalendar( m_UIItem.getUntilCal_IMDT() );
        // Lengths above the spin box maximum are clamped: a stored 12000 shows as 9999.
        m_unitSB_groupA.setIntValue   ( Math.min(m_UIItem.getLength_IMDT(), m_unitSB_groupA.getMaximum()) );


        int curPrefLenUnit = m_UIItem.getPrefLengthUnit_IMDT();
        if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_DAY)
            m_unitC_groupA.select(STR_DAY);
        else if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_HOUR)
            m_unitC_groupA.select(STR_HOUR);
        else
            m_unitC_groupA.select(STR_MINUTE);

        // Any stored mode other than INDEFINITE, CALENDAR included, selects the length radio,
        // since the until fields are unusable for this type; indefinite also sets the length box
        // to 1.
        if ( m_UIItem.getPrefMode_IMDT() == BlackoutUIItem.BLACKOUT_INDEFINITE )
        {
            m_CBG_groupA.setSelectedCheckbox(m_indefCB_groupA);
            m_unitSB_groupA.setIntValue(1);
        }
        else
            m_CBG_groupA.setSelectedCheckbox(m_lengthCB_groupA);

        // display GroupA Card
        CardLayout cl = (CardLayout)(m_BTypeCardPanel_OnBTPanel.getLayout());
        cl.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPA);

        enableEffectivePanel(false);

    }

    private void onOnceCB()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Once selected");
            return;
        }

        // Re-enables the group A editors and restores the real patterns, undoing what
        // onImmediateCB did, before loading the once fields.
        m_startDateDE_groupA.setEnabled(true);
        setDEDateFormat(m_startDateDE_groupA, true);
        m_startTimeDE_groupA.setEnabled(true);
        setDETimeFormat(m_startTimeDE_groupA, true);

        m_untilDateDE_groupA.setEnabled(true);
        setDEDateFormat(m_untilDateDE_groupA, true);

        m_untilTimeDE_groupA.setEnabled(true);
        setDETimeFormat(m_untilTimeDE_groupA, true);

        m_untilCB_groupA.setEnabled(true);

        // fill up the data ...
        m_startDateDE_groupA.setCalendar( m_UIItem.getStartCal_ONCE()  );
        // Date and time editors are loaded from the same calendar; each shows only its own part.
        m_startTimeDE_groupA.setCalendar( m_UIItem.getStartCal_ONCE() );
        m_untilDateDE_groupA.setCalendar( m_UIItem.getUntilCal_ONCE() );
        m_untilTimeDE_groupA.setCalendar( m_UIItem.getUntilCal_ONCE() );
        m_unitSB_groupA.setIntValue   ( Math.min(m_UIItem.getLength_ONCE(), m_unitSB_groupA.getMaximum()) );


        int curPrefLenUnit = m_UIItem.getPrefLengthUnit_ONCE();
        if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_DAY)
            m_unitC_groupA.select(STR_DAY);
        else if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_HOUR)
            m_unitC_groupA.select(STR_HOUR);
        else
            m_unitC_groupA.select(STR_MINUTE);

        // All three modes are possible for the once type.
        int prefMode = m_UIItem.getPrefMode_ONCE();
        if ( prefMode == BlackoutUIItem.BLACKOUT_CALENDAR )
            m_CBG_groupA.setSelectedCheckbox(m_untilCB_groupA);
        else if ( prefMode == BlackoutUIItem.BLACKOUT_INDEFINITE )
            m_CBG_groupA.setSelectedCheckbox(m_indefCB_groupA);
        else
            m_CBG_groupA.setSelectedCheckbox(m_lengthCB_groupA);

        // display GroupA Card
        CardLayout cl = (CardLayout)(m_BTypeCardPanel_OnBTPanel.getLayout());
        cl.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPA);

        // The effective period is off for once as well; the start comes from the group A fields.
        enableEffectivePanel(false);

    }

    /**
     * Loads the interval fields into group B and shows group B with the interval sub-card; the
     * effective period applies to repeating types and is enabled.
     */
    private void onIntervalCB()
    {

        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Interval selected");
            return;
        }

        m_startDE_groupB.setCalendar( m_UIItem.getStartCal_INTV()  );
        m_untilDE_groupB.setCalendar( m_UIItem.getUntilCal_INTV() );
        m_unitSB_groupB.setIntValue   ( Math.min(m_UIItem.getLength_INTV(), m_unitSB_groupB.getMaximum()) );

        int curPrefLenUnit = m_UIItem.getPrefLengthUnit_INTV();
        if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_DAY)
            m_unitC_groupB.select(STR_DAY);
        else if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_HOUR)
            m_unitC_groupB.select(STR_HOUR);
        else
            m_unitC_groupB.select(STR_MINUTE);

        if (m_UIItem.getPrefMode_INTV() == BlackoutUIItem.BLACKOUT_CALENDAR)
            m_CBG_groupB.setSelectedCheckbox(m_untilCB_groupB);
        else
            m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);

        // display GroupB Card
        CardLayout cl = (CardLayout)(m_BTypeCardPanel_OnBTPanel.getLayout());
        cl.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPB);

        // display the interval Card On GroupB
        cl = (CardLayout)(m_cards_OnGroupBPanel.getLayout());
        cl.show(m_cards_OnGroupBPanel, CARDONINTERVAL);

        enableEffectivePanel(true);

    }

    /**
     * Same as onIntervalCB but loads the day-of-week fields and shows the weekday sub-card.
     */
    private void onDoWCB()
    {

        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Days of Week selected");
            return;
        }

        m_startDE_groupB.setCalendar( m_UIItem.getStartCal_DOFW()  );
        m_untilDE_groupB.setCalendar( m_UIItem.getUntilCal_DOFW() );
        m_unitSB_groupB.setIntValue ( Math.min(m_UIItem.getLength_DOFW(), m_unitSB_groupB.getMaximum()) );

        int curPrefLenUnit = m_UIItem.getPrefLengthUnit_DOFW();
        if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_DAY)
            m_unitC_groupB.select(STR_DAY);
        else if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_HOUR)
            m_unitC_groupB.select(STR_HOUR);
        else
            m_unitC_groupB.select(STR_MINUTE);

        if (m_UIItem.getPrefMode_DOFW() == BlackoutUIItem.BLACKOUT_CALENDAR)
            m_CBG_groupB.setSelectedCheckbox(m_untilCB_groupB);
        else
            m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);


        CardLayout cl = (CardLayout)(m_BTypeCardPanel_OnBTPanel.getLayout());
        cl.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPB); // display GroupB Card

        cl = (CardLayout)(m_cards_OnGroupBPanel.getLayout());
        cl.show(m_cards_OnGroupBPanel, CARDONDAYOFWEEK);

        enableEffectivePanel(true);

    }

    /**
     * Same as onIntervalCB but loads the day-of-month fields and shows the month-day sub-card.
     */
    private void onDoMCB()
    {
        if (m_UIItem == null)
        {
            VxxtTRACE.out("ERROR: null UI Item while Interval selected");
            return;
        }

        m_startDE_groupB.setCalendar( m_UIItem.getStartCal_DOFM()  );
        m_untilDE_groupB.setCalendar( m_UIItem.getUntilCal_DOFM() );
        m_unitSB_groupB.setIntValue   ( Math.min(m_UIItem.getLength_DOFM(), m_unitSB_groupB.getMaximum()) );

        int curPrefLenUnit = m_UIItem.getPrefLengthUnit_DOFM();
        if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_DAY)
            m_unitC_groupB.select(STR_DAY);
        else if (curPrefLenUnit == BlackoutUIItem.BLACKOUT_UNIT_HOUR)
            m_unitC_groupB.select(STR_HOUR);
        else
            m_unitC_groupB.select(STR_MINUTE);

        if (m_UIItem.getPrefMode_DOFM() == BlackoutUIItem.BLACKOUT_CALENDAR)
            m_CBG_groupB.setSelectedCheckbox(m_untilCB_groupB);
        else
            m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);

        CardLayout cl = (CardLayout)(m_BTypeCardPanel_OnBTPanel.getLayout());
        cl.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPB); // display GroupB Card

        cl = (CardLayout)(m_cards_OnGroupBPanel.getLayout());
        cl.show(m_cards_OnGroupBPanel, CARDONDAYOFMONTH);

        enableEffectivePanel(true);

    }
    /**
     * Enables only the inputs of the chosen radio: until enables the two until editors, length
     * enables the spin box and unit, and indefinite or no selection disables all four.
     */
    private void radioActionForGroupA()
    {

        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupA.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupA )
        {
            m_untilDateDE_groupA.setEnabled(true);
            m_untilTimeDE_groupA.setEnabled(true);

            m_unitSB_groupA.setEnabled(false);
            m_unitC_groupA.setEnabled(false);

        } else if ( rbSelected == m_lengthCB_groupA ) {

            m_untilDateDE_groupA.setEnabled(false);
            m_untilTimeDE_groupA.setEnabled(false);

            m_unitSB_groupA.setEnabled(true);
            m_unitC_groupA.setEnabled(true);

        } else { // indefinite

            // untilTF
            m_untilDateDE_groupA.setEnabled(false);
            m_untilTimeDE_groupA.setEnabled(false);

            // length
            m_unitSB_groupA.setEnabled(false);
            m_unitC_groupA.setEnabled(false);
        }

    }

    /**
     * Until enables the until editor and disables the length inputs; any other state, no selection
     * included, does the reverse.
     */
    private void radioActionForGroupB()
    {
        BpLWCheckbox rbSelected = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();
        if ( rbSelected == m_untilCB_groupB )
        {
            m_untilDE_groupB.setEnabled(true);

            m_unitSB_groupB.setEnabled(false);
            m_unitC_groupB.setEnabled(false);
        }
        else
        {
            m_untilDE_groupB.setEnabled(false);

            m_unitSB_groupB.setEnabled(true);
            m_unitC_groupB.setEnabled(true);
        }

    }

    /**
     * Checking the to box enables its editor with the date pattern; unchecking disables and blanks
     * it, which getItemSchedule reads as an indefinite end.
     */
    private void effectivePeriodGroupAction(ItemEvent e)
    {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            m_toDE_EPeriod.setEnabled(true);
            setDEDateFormat(m_toDE_EPeriod, true);
        }
        else
        {
            m_toDE_EPeriod.setEnabled(false);
            setDEDateFormat(m_toDE_EPeriod, false);
        }

        m_itemDirtyB = true;
        m_dialogDirtyB = true;

    }
    ////////////////////////////////////////////////////////////////////////////
    // the above is the core logic of BlackoutPeriodDlg
    ////////////////////////////////////////////////////////////////////////////


    private void setDEDateFormat(DateEditor dm, boolean propertyB)
    {
        // A fresh format is built on each call, so editors never share a SimpleDateFormat; false
        // installs the blank pattern instead.
        if (propertyB)
        {
            SimpleDateFormat sdf = 
                (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
            sdf.applyPattern(BP_CAL_DATE_FORMAT);
            dm.setDateFormat(sdf);
        }
        else
        {
            dm.setDateFormat(new SimpleDateFormat(BP_CAL_NULL_FORMAT));
        }

    }

    /**
     * Same as setDEDateFormat, using the time pattern.
     */
    private void setDETimeFormat(DateEditor dm, boolean propertyB)
    {
        if (propertyB)
        {
            SimpleDateFormat sdf = 
                (SimpleDateFormat) DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, Locale.US);
            sdf.applyPattern(BP_CAL_TIME_FORMAT);
            dm.setDateFormat(sdf);
        }
        else
        {
            dm.setDateFormat(new SimpleDateFormat(BP_CAL_NULL_FORMAT));
        }

    }

    /**
     * For immediate and once the panel is forced off and both dates blanked, whatever the
     * argument. For the other types the from date always shows a real date, even when disabled,
     * and the to date shows one only while its box is checked. Example: interval with enabled
     * false and the box checked keeps both dates visible but greyed.
     */
    private void enableEffectivePanel(boolean enabled)
    {
        String choiceSelected = (String) m_BPTypeC_BType.getSelectedItem();
        boolean hasDate = true;

        // check if it is once or immediate
        if (choiceSelected.equals(STR_IMMEDIATE) || choiceSelected.equals(STR_ONCE) )
        {
            enabled = false;
            hasDate = false;
        }

        m_fromL_EPeriod.setEnabled(enabled);
        m_fromDE_EPeriod.setEnabled(enabled);
        setDEDateFormat(m_fromDE_EPeriod, (enabled || hasDate) );

        m_toCB_EPeriod.setEnabled(enabled);
        m_toDE_EPeriod.setEnabled(enabled && m_toCB_EPeriod.getState());
        setDEDateFormat(m_toDE_EPeriod, m_toCB_EPeriod.getState() && hasDate);
    }

    /**
     * With a true argument, writes the name field into the name column of the selected row; with
     * no selection nothing is written. This is how typing reaches the table, where collectItemAt
     * reads the name.
     */
    private void updateBPName(boolean dataSourceUpdation)
    {
        if ( m_MCWGrid == null || m_MCWDataSource == null )
            return;

        Cell[] currCells; 

        if ( (currCells = m_MCWGrid.getGridSelection().getSelectedCells()) != null)
        {
            SortableTwoDDataSource thisDS = m_MCWDataSource;
            Integer BlackoutPeriodID = (Integer) thisDS.getData( clmIdx_ID, currCells[0].row );

            if (dataSourceUpdation)
                thisDS.setData( clmIdx_BpName, currCells[0].row, (m_BPNameTF_NTPanel.getText()) );
        }

    }

    /**
     * Applies the hours-and-minutes or days choice. Hours-and-minutes mode enables the hour and
     * minute boxes, forces group B to the length radio, locks the until option and drops the day
     * unit from the unit choice. Days mode enables the day box, unlocks until, reapplies group B's
     * radio state and adds the day unit back. Either way both dirty flags are set.
     */
    private void intervalGroupAction()
    {
        boolean hmB = ((BpLWCheckbox) m_CBG_BTInterval.getSelectedCheckbox() == m_everyHMCB_BTInterval);

        if (hmB)
        {
            m_hourSB_BTInterval.setEnabled(true);
            m_minuteSB_BTInterval.setEnabled(true);
            m_daySB_BTInterval.setEnabled(false);

            // group B change: select Interval always
            m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);
            m_unitSB_groupB.setEnabled(true);
            m_unitC_groupB.setEnabled(true);
            m_untilDE_groupB.setEnabled(false);
            m_untilCB_groupB.setEnabled(false);

            try {
                // Removing an item that is not in the choice throws; the exception is ignored, so
                // repeated calls in this mode do not fail.
                m_unitC_groupB.remove(STR_DAY);
            } catch (Exception e)
            {
            }
        }
        else // every days
        {
            m_hourSB_BTInterval.setEnabled(false);
            m_minuteSB_BTInterval.setEnabled(false);
            m_daySB_BTInterval.setEnabled(true);

            // change all the properties for group B
            m_untilDE_groupB.setEnabled(true);
            m_untilCB_groupB.setEnabled(true);

            radioActionForGroupB(); // since group B is enabled, you have to invoke this line of code

            // add day back again to the UnitC
            m_unitC_groupB.add(STR_DAY);
        }

        m_itemDirtyB = true;
        m_dialogDirtyB = true;

    }

    /**
     * Switches the right side between the schedule form and the help text. Hiding the form clears
     * m_UIItem, so loaders and collectors that need an item do nothing until another row is
     * displayed; from the console the info hint is shown next to the form.
     */
    private void showScheduleCard(boolean setB)
    {
        if (!setB)
        {
            m_UIItem = null;
        }

        CardLayout cl = (CardLayout)(m_ScheduleCardPanel.getLayout());
        if (setB)
        {
            cl.show(m_ScheduleCardPanel, CARDSCHEDULE);

            if (!m_launchedFromTargetB) // for TG-Console Blackout
                showInfo(true);
        }
        else
        {
            showInfo(false);
            cl.show(m_ScheduleCardPanel, CARDHELPTEXT);
        }
    }

    private Calendar getIndefiniteDate()
    {
        // A new calendar on each call, so callers may change the returned object freely.
        Calendar indef = new GregorianCalendar(INDEFINITE_YEAR, INDEFINITE_MONTH, INDEFINITE_DATE);
        return indef;
    }
    /**
     * Only the year is compared, so any date in 3980 counts as indefinite and any other year as a
     * real end date.
     */
    private boolean isEndDateIndefined(Calendar endDate)
    {
        // a crude check for indefinizing time
        return (endDate.get(Calendar.YEAR) == INDEFINITE_YEAR);
    }

    ////////////////////////////////////////////////////////////////////////////
    // GUI Thigs starts from here
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Builds and lays out the whole dialog.
     */
    private void dialogLayout()
    {
        // local variables
        String bp_original              = ""  ;

        // adding window listener
        addWindowListener (this);

        //////////////////////////////////////////////////////////////////////////////
        // Top Level MainPanel inside this very dialog
        m_mainPanel    = new EwtContainer();
        // Builds the whole window and must run after m_superUserB and m_launchedFromTargetB are
        // set, since the info text, help text, total-blackout controls and OK button depend on
        // them.
        m_mainPanel.setBackground( UIManager.getColor(LookAndFeel.DIALOG) );
        
        //////////////
        // ButtonPanel4BP 
        m_BpButtonPanel = new EwtContainer();
        m_BpButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Create
        bp_original           = m_msgBundle.getMessage("1006", false);
        m_CreateButton        = new PushButton(bp_original);
        m_CreateButton.addActionListener(this);
        m_BpButtonPanel.add (m_CreateButton);

        // Create like
        bp_original           = m_msgBundle.getMessage("1007", false);
        m_CreateLikeButton    = new PushButton(bp_original);
        m_CreateLikeButton.addActionListener(this);
        m_BpButtonPanel.add (m_CreateLikeButton);

        // Delete
        bp_original           = m_msgBundle.getMessage("1005", false);
        m_DeleteButton        = new PushButton(bp_original);
        m_DeleteButton.addActionListener(this);
        m_BpButtonPanel.add (m_DeleteButton);


        // Time zone note shown at the bottom right of the main panel.
        m_timeZoneL_TZone  = new LWLabel(m_msgBundle.getMessage("1237", false));

        ////////////////////
        // Total Blackout Stipulation: Added from Target
        //                             Added from Console

        LWContainer totalBlackoutContainer = new LWContainer();
        totalBlackoutContainer.setLayout(new BorderLayout());
        // Bold version of the dialog font for the total-blackout title.
        Font titleFont = new Font(getFont().getName(), Font.BOLD, getFont().getSize());

        // Only the controls for the current launch context are created; the others stay null.
        if (m_launchedFromTargetB)
        {
            // in case of launching from target,
            // a total blackout check box is required
            m_totalBlackoutCB = new LWCheckbox(m_msgBundle.getMessage("1015",false), false);
            m_totalBlackoutCB.addItemListener(this);

            m_totalBlackoutCB.setFont(titleFont);

            totalBlackoutContainer.add(m_totalBlackoutCB, BorderLayout.CENTER);
        }
        else
        {
            // in case of launching from console,
            // a target list is required
            m_totalBlackoutCh = new ButtonOnlyChoice();

            m_totalBlackoutLb = new LWLabel(m_msgBundle.getMessage("1016", false));

            // set font for item
            m_totalBlackoutLb.setFont(titleFont);

            totalBlackoutContainer.add(m_totalBlackoutLb, BorderLayout.CENTER);
            totalBlackoutContainer.add(m_totalBlackoutCh, BorderLayout.EAST);
        }

        // Info Panel
        m_infoPanel  = new VtxGBPanel(new GridBagLayout());
        layoutInfoPanel(m_infoPanel);
        
        // Multi-Column-Widget Panel
        m_MCWContainer  = new VtxGBPanel(new GridBagLayout());
        layoutBpMCW(m_MCWContainer);

        // ScheduleCard which contains BpSchedule or Info for BPSchedule
        m_ScheduleCardPanel = new VtxGBPanel(new GridBagLayout());
        CardLayout cl = new CardLayout();
        m_ScheduleCardPanel.setLayout(cl);
        // The card panel needs its CardLayout before createScheduleCard adds the two named cards.
        createScheduleCard(m_ScheduleCardPanel);

        ///////////////////////////////////////////////////////
        // Layout Main Pane
        GridBagLayout mainPanelLayout = new GridBagLayout();
        GridBagConstraints mainPanelConstraints = new GridBagConstraints();

        m_mainPanel.setLayout(mainPanelLayout);

        // Columns 0-1 hold the left side and columns 2-4 the right. Rows 0-1 take the
        // total-blackout controls and the info panel, rows 2-8 the list and the schedule cards,
        // and row 9 the list buttons and time zone. One constraints object is reused, so each
        // field is set again before every add.
        mainPanelConstraints.gridx = 0;
        mainPanelConstraints.gridy = 0;
        mainPanelConstraints.gridwidth = 2;
        mainPanelConstraints.gridheight = 2; 
        mainPanelConstraints.weightx = 1.0;
        mainPanelConstraints.weighty = 0.0;
        mainPanelConstraints.insets = new Insets(8, 10, 0, 5);
        mainPanelConstraints.fill = GridBagConstraints.NONE;
        mainPanelConstraints.anchor = GridBagConstraints.NORTHWEST;

        mainPanelLayout.setConstraints(totalBlackoutContainer, mainPanelConstraints);
        m_mainPanel.add(totalBlackoutContainer);
         
        mainPanelConstraints.gridx = 2;
        mainPanelConstraints.gridy = 0;
        mainPanelConstraints.gridwidth = 3;
        mainPanelConstraints.gridheight = 2;

        mainPanelConstraints.weightx = 1.0;
        mainPanelConstraints.weighty = 1.0;
        mainPanelConstraints.insets = new Insets(2, 5, 2, 5);
        mainPanelConstraints.fill = GridBagConstraints.BOTH;
        mainPanelConstraints.anchor = GridBagConstraints.NORTH;

        mainPanelLayout.setConstraints(m_infoPanel, mainPanelConstraints);
        m_mainPanel.add(m_infoPanel);
        
        mainPanelConstraints.gridx = 0;
        mainPanelConstraints.gridy = 2; // add: 2 for the info panel
        mainPanelConstraints.gridwidth = 2;
        mainPanelConstraints.gridheight = 7;

        mainPanelConstraints.weightx = 1.0;
        mainPanelConstraints.weighty = 1.0;
        mainPanelConstraints.insets = new Insets(5, 5, 0, 2);
        mainPanelConstraints.fill = GridBagConstraints.BOTH;
        mainPanelConstraints.anchor = GridBagConstraints.NORTHWEST;

        mainPanelLayout.setConstraints(m_MCWContainer, mainPanelConstraints);
        m_mainPanel.add(m_MCWContainer);
        
        mainPanelConstraints.gridx = 2;
        mainPanelConstraints.gridy = 2;
        mainPanelConstraints.gridwidth = 3;
        mainPanelConstraints.gridheight = 7;

        mainPanelConstraints.weightx = 1.0;
        mainPanelConstraints.weighty = 1.0;
        mainPanelConstraints.insets = new Insets(0, 2, 0, 5);
        mainPanelConstraints.fill = GridBagConstraints.BOTH;
        mainPanelConstraints.anchor = GridBagConstraints.NORTHWEST;

        mainPanelLayout.setConstraints(m_ScheduleCardPanel, mainPanelConstraints);
        m_mainPanel.add(m_ScheduleCardPanel);

        mainPanelConstraints.gridx = 0;
        mainPanelConstraints.gridy = 9;
        mainPanelConstraints.gridwidth = 3;
        mainPanelConstraints.gridheight = 1;

        // The bottom row takes no extra space when the window grows.
        mainPanelConstraints.weightx = 0.0;
        mainPanelConstraints.weighty = 0.0;
        mainPanelConstraints.insets = new Insets(5, 5, 0, 5);
        mainPanelConstraints.fill = GridBagConstraints.NONE;
        mainPanelConstraints.anchor = GridBagConstraints.SOUTHWEST;

        mainPanelLayout.setConstraints(m_BpButtonPanel, mainPanelConstraints);
        m_mainPanel.add(m_BpButtonPanel);

        // Time Zone
        mainPanelConstraints.gridx = 3;
        mainPanelConstraints.gridy = 9;
        mainPanelConstraints.gridwidth = 2;
        mainPanelConstraints.gridheight = 1;

        mainPanelConstraints.weightx = 0.0;
        mainPanelConstraints.weighty = 0.0;
        mainPanelConstraints.insets = new Insets(5, 5, 0, 15);
        mainPanelConstraints.fill = GridBagConstraints.NONE;
        mainPanelConstraints.anchor = GridBagConstraints.EAST;

        mainPanelLayout.setConstraints(m_timeZoneL_TZone, mainPanelConstraints);
        m_mainPanel.add(m_timeZoneL_TZone);
        
        ////////////////////////////////////////////////////////////////////////////////
        // Dialog Button Panel
        m_DlgButtonPanel     = new VtxPSButtonPanel();

        // OK & add listener
        bp_original = m_msgBundle.getMessage("1002", false);
        m_okButton = m_DlgButtonPanel.addButton(bp_original);

        // Non-superusers get a disabled OK with no listener, so onOk cannot be triggered from this
        // button for them.
        if (m_superUserB) // allow only superuser to click "OK"
            m_okButton.addActionListener(this);
        else
            m_okButton.setEnabled(false);

        // Cancel & add listener
        bp_original = m_msgBundle.getMessage("1003", false);
        m_cancelButton = m_DlgButtonPanel.addButton(bp_original);
        m_cancelButton.addActionListener(this);

        HelpButton hb = new HelpButton();
        
        // Help book and topic used by the help button.
        this.setHelpBook("master");
        this.setHelpTopic("VtcbBPNotification");
        m_DlgButtonPanel.addButton(hb);

        ////////////////////////////////////////////////////////////////////
        // GridBagLayout this very dialog
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        // setlayout
        setLayout(gbl);

        // main panel
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // The main panel takes all extra space, with weights 1, and the button row only its own
        // height.
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbl.setConstraints(m_mainPanel, gbc);

        // Dialog Buttons
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(5, 0, 5, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbl.setConstraints(m_DlgButtonPanel, gbc);

        add(m_mainPanel);
        add(m_DlgButtonPanel);

        setResizable(true);
        // pack computes the preferred size, which then becomes the window size.
        pack();
        
        setSize( this.getPreferredSize() );

    }


    /**
     * Builds the hint shown at the top right: an image and a blue wrapped text whose message
     * depends on rights and launch context, with one message for every non-superuser.
     */
    private void layoutInfoPanel (VtxGBPanel infoPanel)
    {
        // image canvas
        m_infoImage = new ImageCanvas( m_imageBundle.getImage("8123") );
        m_infoImage.setScalingMode(2);

        // info multi line label
        String strMsg = "";
        if (m_superUserB)
        {
            if (m_launchedFromTargetB)
            {
                strMsg = m_msgBundle.getMessage("1074", false); 
            } else // from console
            {
                strMsg = m_msgBundle.getMessage("1075", false); 
            }
        }
        else // nonsuper user
        {
            strMsg = m_msgBundle.getMessage("1076", false);
        }

        m_infoL_OnInfoPanel = new MultiLineLabel(WordWrapper.getTextWrapper(), strMsg); 
        // set foreground color
        m_infoL_OnInfoPanel.setForeground(Color.blue);
        
        // A wide ratio, so the wrapped text keeps few lines.
        m_infoL_OnInfoPanel.setPreferredAspectRatio(6.0f);

        // add to the parent component
        infoPanel.add(m_infoImage, 0, 0, 1, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 0, 0, 0, 0);
        infoPanel.add(m_infoL_OnInfoPanel, 
                      -1, 0, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1, 0, 0, 5, 0, 5);
    }

    /**
     * Stacks the name and target panel, the blackout type panel and the effective period panel,
     * with the last two given weights .75 and .25.
     */
    private void createBpSchedule(VtxGBPanel bpContainer)
    {
        // local variables
        String bp_original      = ""  ;

        ////////////////// m_NT_OnSchPanel ///////////////////////
        m_NT_OnSchPanel = new VtxGBPanel(new GridBagLayout());
        layoutNTPanel(m_NT_OnSchPanel);

        // VtxGBPanel for BlackoutType
        m_BType_OnSchPanel =  new VtxGBPanel(new GridBagLayout());
        createBlackoutType(m_BType_OnSchPanel);

        // effective period on ScheduleCard
        m_EPPanel_OnSchPanel = new VtxGBPanel(new GridBagLayout());
        layoutEffectivePanel(m_EPPanel_OnSchPanel);

        bpContainer.add( m_NT_OnSchPanel, 0, 0, 1, 1, 
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 2, 1, 5);
        bpContainer.add( m_BType_OnSchPanel, 0, 1, 1, -1, 
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, .75, 5, 2, 1, 5);
        bpContainer.add( m_EPPanel_OnSchPanel, 0, 2, 1, 1, 
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, .25, 5, 2, 1, 5);

    }


    /**
     * Group box with the type choice on top, a separator, then the card panel for groups A and B.
     * The choice lists the five types in the order immediate, once, interval, day of week, day of
     * month, and its item events drive card switching in itemStateChanged.
     */
    private void createBlackoutType( VtxGBPanel blackoutTypePanel)
    {

        // local variables
        String bp_original = ""; // used to store resource bundle strings

        blackoutTypePanel.setBorderPainter( UIManager.createGroupBoxPainter(m_msgBundle.getMessage("1029", false)) );

        /////////////////// BP Type Choice ////////////////////
        m_BTypeCBPanel_OnBTPanel = new VtxGBPanel(new GridBagLayout());
        bp_original             = m_msgBundle.getMessage("1060", false);
        m_BPTypeL_BType = new LWLabel(bp_original);

        m_BPTypeC_BType = new BPLWChoice(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
        m_BPTypeC_BType.addItemListener(this);
        m_BPTypeL_BType.setLabelFor(m_BPTypeC_BType);

        // add Choice Items
        m_BPTypeC_BType.add(STR_IMMEDIATE);
        m_BPTypeC_BType.add(STR_ONCE);
        m_BPTypeC_BType.add(STR_INTERVAL);
        m_BPTypeC_BType.add(STR_DAYOFWEEK);
        m_BPTypeC_BType.add(STR_DAYOFMONTH);

        // LAYOUT
        m_BTypeCBPanel_OnBTPanel.add(m_BPTypeL_BType,
                                     0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 5, 1, 1, 1);

        m_BTypeCBPanel_OnBTPanel.add(m_BPTypeC_BType,
                                     1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 5, 1, 1, 1);

        LWContainer LWSeperator = new LWContainer();
        LWSeperator.setFill(new SeparatorBorderPainter(1, true, 1));

        /////////////// m_BTypeCardPanel_OnBTPanel ///////////////////////
        m_BTypeCardPanel_OnBTPanel = new VtxGBPanel();
        CardLayout cl = new CardLayout();
        m_BTypeCardPanel_OnBTPanel.setLayout(cl);
        layoutGroupA_groupBCardPanel(m_BTypeCardPanel_OnBTPanel);

        // add Components
        blackoutTypePanel.add(m_BTypeCBPanel_OnBTPanel, // frequency choice
                              0, 0, 1, 4, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 0, 5, 1, 1, 1);

        blackoutTypePanel.add(LWSeperator,
                              0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 1, 1, 1);

        blackoutTypePanel.add(m_BTypeCardPanel_OnBTPanel,
                              0, 5, 1, 4, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 0, 5, 1, 1, 1);
    }

    ////////////////////////////////////////////////////////////////////////////
    // VtxGBPanel and CardLayout for MainPanel
    // Main Panel consists of two Cards for ScheduleCard
    // 1. Info Text +  2. BPSchedule Creation
    ////////////////////////////////////////////////////////////////////////////

    private void createScheduleCard(VtxGBPanel scheduleCardPanel)
    {

        // local variables
        String bp_original  = ""  ;

        // first card [Info Text]
        m_HelpTextPanel   = new VtxGBPanel(new GridBagLayout());
        // The help card's text depends on rights and launch context and is shown in a bold dialog
        // font; the schedule card holds the full form.
        String strMsg = "";
        if (m_superUserB)
        {
            if (m_launchedFromTargetB)
            {
                strMsg = m_msgBundle.getMessage("1071", false);
            } else {
                // from console
                strMsg = m_msgBundle.getMessage("1077", false);
            }
        }
        else { // a non super user
            strMsg = m_msgBundle.getMessage("1072", false);
        }
        m_HelpText = new MultiLineLabel(WordWrapper.getTextWrapper(), strMsg);
        m_HelpText.setPreferredAspectRatio(4.0f);
        Font textFont       = this.getFont();

        m_HelpText.setFont(new Font(textFont.getName(), Font.BOLD, textFont.getSize()));

        m_HelpTextPanel.add (m_HelpText, 0, 0, 0, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 1, 1, 5, 2, 1, 5);

        // second card [BP Schedule]
        m_SchedulePanel   = new VtxGBPanel(new GridBagLayout());
        createBpSchedule(m_SchedulePanel);

        // add these two cards to the main
        scheduleCardPanel.add(m_HelpTextPanel, CARDHELPTEXT);
        scheduleCardPanel.add(m_SchedulePanel, CARDSCHEDULE);

    }

    /**
     * Builds the multi-column widget listing the blackout periods.
     */
    private void layoutBpMCW(VtxGBPanel selectorPanel)
    {

        // Creates the four-column data source with no rows and wraps it in the multi-column widget
        // with sorting off. The dialog listens to cell selection, edits and column selection of
        // its table; single selection keeps one current row, the status column gets a boolean
        // editor and the name column a text editor.
        m_MCWDataSource = new SortableTwoDDataSource(MCWColCount, 0);
        ArrayOneDDataSource colHeaders = new ArrayOneDDataSource(getColumnHeaders());
        m_multColWidget = new MultiColumnWidget(m_MCWDataSource, colHeaders, null, selectorPanel);
        m_multColWidget.enableSorting(false);
        m_multColWidget.addExpandingColumn(clmIdx_BpName);

        m_MCWSpreadTable = m_multColWidget.getTable();
        m_MCWSpreadTable.addCellSelectListener(this);
        m_MCWSpreadTable.addEditListener(this);
        m_MCWSpreadTable.addColSelectListener(this);

        m_MCWGrid = m_MCWSpreadTable.getGrid();

        m_MCWGrid.setGridSelection( new SingleSelection() );

        m_multColWidget.setHDisplayPolicy(0);
        m_multColWidget.setVDisplayPolicy(0);

        // set special handlers for columns
        m_MCWGrid.setColumnCellInputHandler(clmIdx_Status, BooleanInputHandler.getCellInputHandler() );
        m_MCWGrid.setColumnCellInputHandler(clmIdx_BpName, TextFieldInputHandler.getCellInputHandler() );

        //
        // start - code to make the status column ineditable for inherited items
        //
        m_ImageCheckCellPainter = new ImageCheckCellPainter(clmIdx_Inherit, m_MCWDataSource);
        // Status cells are drawn centred in both directions by the wrapped painter.
        m_MCWGrid.setColumnPainter(clmIdx_Status, new FixedAlignmentPainter(m_ImageCheckCellPainter, 0.5f, 0.5f));

        // force using complex apperance manager
        m_MCWGrid.setAppearanceManager(new ComplexAppearanceManager());
        // The complex appearance manager is installed so a single column can get its own
        // appearance; the status column gets the dialog background.
        ComplexAppearanceManager appearance = (ComplexAppearanceManager) m_MCWGrid.getAppearanceManager();
        Appearance app = appearance.getColumnAppearance(clmIdx_Status);
        app.setBackground(UIManager.getColor(LookAndFeel.DIALOG));
        appearance.setColumnAppearance(clmIdx_Status, app);
        //
        // end - code to make the status column ineditable
        //

        // set default column width
        m_MCWGrid.setDefaultColumnWidth(225);

        // hide the ID and inherit columns
        m_MCWSpreadTable.setColumnVisible ( clmIdx_ID   , false );
        // ID and inherit columns stay in the data source but are hidden; their indexes still count
        // in getData and setData.
        m_MCWSpreadTable.setColumnVisible ( clmIdx_Inherit, false );
        // set static columns width
        m_MCWSpreadTable.setColumnWidth ( clmIdx_Status , 45 ); 
        m_MCWSpreadTable.setVerticalSeparatorsVisible(true);
        m_MCWSpreadTable.setHorizontalSeparatorsVisible(true);

        // add MCW on the selector panel
        selectorPanel.add (m_multColWidget, 0, 0, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1, 5, 2, 1, 5);

    }

    /**
     * Once super.addNotify has created the peer, the status column is sized automatically.
     */
    public void addNotify()
    {
        super.addNotify();
        VtxSTableUtil.autoResizeColumn(m_multColWidget.getTable(), clmIdx_Status, true);
    }

    // returns the plain font of the given size whose ascent is closest to the given ascent

    private Font getFontWithAscent( int size, int ascent )
    {

        // Tries every font name at the given size in plain style and keeps the one whose ascent
        // differs least from the target; on ties the first wins because the test is strict.
        // Example: ascents 11, 13 and 12 for a target of 12 give distances 1, 1 and 0, so the
        // third. An empty font list returns null.
        Toolkit toolkit = Toolkit.getDefaultToolkit(); 
        String[] fontNames=toolkit.getFontList();     //get Font list as String[] 

        Font fonts[] = new Font[fontNames.length];
        int minDist = Integer.MAX_VALUE;
        Font bestFont  = null;

        for (int i=0; i<fontNames.length; i++)
        {
            fonts[i] = new Font ( fontNames[i], Font.PLAIN, size );
            int fontAscent = toolkit.getFontMetrics(fonts[i]).getAscent();
            if ( Math.abs (fontAscent - ascent) < minDist)
            {
                minDist = Math.abs (fontAscent - ascent);
                bestFont = fonts[i];
            }
        }

        return bestFont;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // BEGIN Event Listening Starts from here 
    ///////////////////////////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent ae)
    {

        // Dispatches by comparing the event source with each button; events from other sources are
        // ignored.
        Object sourceObj = ae.getSource();

        if ( sourceObj == m_okButton ) 
        {

            // on hitting ok: save the unsaved state
            onOk();

        } 
        else if ( sourceObj == m_cancelButton ) 
        {

            onCancel();

        } 
        else if ( sourceObj == m_CreateButton ) 
        {

            onBPCreate();

        } 
        else if ( sourceObj == m_CreateLikeButton ) 
        {

            onBPCreateLike();

        } 
        else if ( sourceObj == m_DeleteButton ) 
        {
            onBPDelete();
        }

    }

    ///////////////////////////////////////////////////////////////
    // WindowListener starts from here
    ///////////////////////////////////////////////////////////////

    public void windowClosing(WindowEvent we) 
    {
       // Closing the window disposes it directly, without the unsaved-changes prompt that Cancel
       // shows.
       BlackoutPeriodDlg dialog = (BlackoutPeriodDlg)we.getWindow();
       dialog.closeDialog();
    }
    
    /**
     * Shows the wait cursor while telling a superuser, once the window is open, that the parent is
     * under total blackout.
     */
    public void windowOpened(WindowEvent we)
    {
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
        if (this.m_parentTotalBalckoutB && this.m_superUserB)
        {
            // show alert
            String msgTxt = m_msgBundle.getMessage("1073", false);
            AppAlert alert = new AppAlert( this, msgTxt, 2, 1);
            alert.setDefaultButton(1);
            alert.runAlert();
            this.requestFocus();
        }

        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }
    /**
     * The remaining window events need no action.
     */
    public void windowClosed(WindowEvent we) {}
    public void windowIconified(WindowEvent we) {}
    public void windowDeiconified(WindowEvent we) {}
    public void windowActivated(WindowEvent we) {}
    public void windowDeactivated(WindowEvent we) {}

    ///////////////////////////////////////////////////////////////
    // WindowListener ENDS here
    ///////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////
    // TableEvent Listener Starts from here
    ///////////////////////////////////////////////////////////////
    public void cellSelecting(TableEvent te)
    {

        // Cancels selection of status cells, so clicking a status checkbox does not change the
        // current row.
        int col = te.getColumn();
        int row = te.getRow();
       
        // the status column cannot be selected
        if (col == clmIdx_Status)
        {
            if (te instanceof Cancelable)
                ((Cancelable) te).cancel();
        }

    }

    /**
     * Displays the newly selected row; collecting the previous row is left to cellDeselecting.
     */
    public void cellSelected(TableEvent te)
    {
        Object valueObj;
        int rowSelected;

         rowSelected = te.getRow();
         displayItemAt( rowSelected );
         showScheduleCard(true);
    }

    /**
     * Nothing to do after deselection; the data was collected in cellDeselecting.
     */
    public void cellDeselected(TableEvent te)
    {
        // no-op: ignore this event
    }

    /**
     * Collects the form into the row being left, so its edits survive the move; inherited rows are
     * skipped because they are read-only.
     */
    public void cellDeselecting(TableEvent te)
    {
        // save/collect data of the current item before moving the
        // selection to the next item

        if ( m_MCWDataSource == null )
            return;

        boolean isInherited = ((Boolean)m_MCWDataSource.getData(clmIdx_Inherit, te.getRow())).booleanValue();

        // inherited items are read-only
        if (!isInherited)
            collectItemAt( te.getRow() );

    }

    /**
     * Cancels edits from non-superusers, name edits unless m_canEditCellB allows one, and status
     * edits on inherited rows. The first check does not return, so the later checks still run.
     */
    public void cellEditing(TableEvent te)
    {

        int col = te.getColumn();
        int row = te.getRow();

        if (!m_superUserB && te instanceof Cancelable)
            ((Cancelable) te).cancel();


        if (col == clmIdx_BpName) // the name column
        {
            if (!m_canEditCellB)
            {
                if (te instanceof Cancelable)
                    ((Cancelable) te).cancel();
            } else {
                // Consumes the permission so it covers a single edit.
                m_canEditCellB = false;
            }
        }

        if (col == clmIdx_Status) 
        {
            if (m_MCWDataSource == null)
                return;

            boolean isInherit = ((Boolean)m_MCWDataSource.getData(clmIdx_Inherit, row)).booleanValue();

            if (isInherit && te instanceof Cancelable)
            {
                ((Cancelable) te).cancel();
            }
        }
    }

    /**
     * Editing has ended, so the one-shot permission is withdrawn.
     */
    public void cellEdited(TableEvent te)
    {
        // editing has ended: take back the edit permission
        m_canEditCellB = false;
    }

   /**
    * Spin box changes need no action; their values are read when the form is collected.
    */
   public void spinBoxValueChanged(SpinBoxEvent e)
   {
       // no op 
    }

    ///////////////////////////////////////////////////////////////
    // ColumnSelect Listener 
    ///////////////////////////////////////////////////////////////

    public void columnSelecting(TableEvent te)
    {
        // deny columnSelection
        if (te instanceof Cancelable)
            ((Cancelable) te).cancel();
    }

    /**
     * Column selection is already canceled in columnSelecting, so the other column events need no
     * action.
     */
    public void columnSelected(TableEvent te)
    {
        // no-op
    }

    public void columnDeselecting(TableEvent te)
    {
        // no-op
    }

    public void columnDeselected(TableEvent te)
    {
        // no-op
    }

    ///////////////////////////////////////////////////////////////
    // TextListener listening starts from here
    ///////////////////////////////////////////////////////////////
    public void textValueChanged(TextEvent e)
    {
        // Every change of the name field is mirrored into the selected table row at once.
        updateBPName(true);
    }

    ///////////////////////////////////////////////////////////////
    // ItemState Listener
    ///////////////////////////////////////////////////////////////

    public void itemStateChanged(ItemEvent iEvent)
    {

        // One handler for all item events. For the type choice, the currently selected text picks
        // the branch: a SELECTED change loads and shows that type, any other change collects that
        // type's fields into m_UIItem. Radio events react only to SELECTED, so the paired
        // DESELECTED event of the old radio is ignored. Every event, whatever its source, marks
        // both dirty flags at the end.
        if (iEvent.getSource() == m_BPTypeC_BType)
        {

            String choiceSelected = m_BPTypeC_BType.getSelectedItem();

            if (choiceSelected.equals(STR_IMMEDIATE)) // Immediate selected
            {

                if (iEvent.getStateChange() == ItemEvent.SELECTED)
                {
                    onImmediateCB(); 
                    radioActionForGroupA(); 
                }
                else
                {
                    // collect data for immediate
                    collectDataForImmediate();
                }
                
            }
            else if (choiceSelected.equals(STR_ONCE)) // once selected
            {
                if (iEvent.getStateChange() == ItemEvent.SELECTED)
                {
                    onOnceCB(); 
                    radioActionForGroupA(); 
                } else {
                    // collect data for once
                    collectDataForOnce();
                }
            } 
            else if (choiceSelected.equals(STR_INTERVAL)) // interval 
            {
                if (iEvent.getStateChange() == ItemEvent.SELECTED)
                {
                    onIntervalCB(); 
                    intervalGroupAction();
                    radioActionForGroupB();
                } else {
                    // collect data for interval 
                    collectDataForInterval();
                }


            } 
            else if (choiceSelected.equals(STR_DAYOFWEEK))  // daysOfWeek
            {
                if (iEvent.getStateChange() == ItemEvent.SELECTED)
                {
                    // Re-enables until, which the hours-and-minutes interval mode may have locked,
                    // before loading the weekday fields.
                    m_untilCB_groupB.setEnabled(true);

                    onDoWCB(); 
                    radioActionForGroupB();
                } else {
                    // collect data for DofW
                    collectDataForDofW();
                }

            } 
            else if (choiceSelected.equals(STR_DAYOFMONTH)) // daysOfMonth 
            {
                if (iEvent.getStateChange() == ItemEvent.SELECTED)
                {
                    // Same re-enabling of until as for day of week, before loading the month-day
                    // fields.
                    m_untilCB_groupB.setEnabled(true);
                    onDoMCB(); 
                    radioActionForGroupB();
                } else {
                    // collect data for DofM
                    collectDataForDofM();
                }

            } 

        }
        else if ( iEvent.getSource() == m_toCB_EPeriod)
        {
            // The to checkbox of the effective period toggles its date editor.
            effectivePeriodGroupAction(iEvent);
        }
        else if ( iEvent.getSource() == m_everyHMCB_BTInterval || 
                  iEvent.getSource() == m_everyDayCB_BTInterval ) 
        {
                if (iEvent.getStateChange() == ItemEvent.SELECTED)
                     intervalGroupAction();
        }
        else if ( iEvent.getSource() == m_untilCB_groupA ||
                  iEvent.getSource() == m_lengthCB_groupA ||
                  iEvent.getSource() == m_indefCB_groupA )
        {

            if (iEvent.getStateChange() == ItemEvent.SELECTED)
            {
                radioActionForGroupA();
            }

        }
        else if ( iEvent.getSource() == m_untilCB_groupB ||
                  iEvent.getSource() == m_lengthCB_groupB )
        {

            // widget should be enabled/disabled according to the current choice

            if (iEvent.getStateChange() == ItemEvent.SELECTED)
            {
                radioActionForGroupB();
            }

        }
        else if (iEvent.getSource() == m_totalBlackoutCB)
        {
            // Toggling total blackout only shows an informational alert, with one message for
            // selecting and another for clearing; the checkbox state itself is read when OK saves.
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

        // local variables
        String msgTxt   = "";

        if (iEvent.getStateChange() == ItemEvent.SELECTED) // totalBlackout selected
        {

            msgTxt = m_msgBundle.getMessage("1201", false);

        } else { // totalBlackout deselected

            msgTxt = m_msgBundle.getMessage("1202", false);

        }
        // show the alert dialog
        AppAlert alert = new AppAlert( this, msgTxt, 2, 1);
        alert.setDefaultButton(1);
        alert.runAlert();
        this.requestFocus();

        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
        }

        // Reached for every item event, so even a radio change that alters no data marks the
        // dialog dirty.
        m_itemDirtyB = true;
        m_dialogDirtyB = true;

        return;
    }

    ///////////////////////////////////////////////////////////////
    // ItemState Listener Ends here
    ///////////////////////////////////////////////////////////////
}
