package oracle.sysman.vto.vtoi;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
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
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.Hashtable;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.alert.Alert;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.charts.ChartDatum;
import oracle.sysman.charts.PieChart;
import oracle.sysman.charts.VectorChartData;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// 
// Property page for the SGA and PGA init parameters of a database.
//
public class VtoiInitParamCurConfigSGAPage extends VtoDBPropertyPage
	implements FocusListener, TextListener, ItemListener, ComponentListener,
	ActionListener 
{
	// -----------------------------------------------------------------------------
	// DATA MEMBERS
	// -----------------------------------------------------------------------------
	// multilingual message bundle	
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	/**
	 * Created on first use by getImgBundle and reused for every later image lookup.
	 */
	private ImageBundle m_imgBundle;
    
    // Vdb members
    private VboiInitParamCurConfig obj;
    private boolean	 m_keydown = false;

    // EWT controls 
    private LWLabel   sharedPoolLabel;
    private LWLabel   blockBuffersLabel;
    private LWLabel   logBufferLabel;
    private LWLabel   javaPoolLabel;
    
    /**
     * Numeric SGA fields; each number is read together with the matching units choice, so the same
     * text can mean bytes, kilobytes or megabytes.
     */
    private NumberTextField   blockBuffersVal;
    private NumberTextField   logBufferVal;
    private NumberTextField   sharedPoolVal = null;
    private NumberTextField   javaPoolVal;
    /**
     * Legend square for the Java pool row; it exists only when m_charting is true, so every use of
     * it is guarded by that flag.
     */
    private Component         javaPoolLegend;
    /**
     * Tri-state version flags: -1 means not yet determined, 0 means below the threshold and 1
     * means at or above it; setDBVersion fills them and setObject resets them to -1 so the next
     * initializePage recomputes them.
     */
    private int               oracle902OrMore = -1;
    private int               oracle9iOrMore = -1;
    private int               oracle8iOrMore = -1;
    private int               oracle8OrMore = -1;

    /**
     * Each units choice holds the unit strings added by addUnitsField, and the selected string
     * decides the multiplier applied by getAdjustedValue.
     */
    private LWChoice sharedPoolUnitsChoice;
    private LWChoice blockBuffersUnitsChoice;
    private LWChoice logBufferUnitsChoice;
    private LWChoice javaPoolUnitsChoice;

    /**
     * Upper bound passed to the validated number-of-users field.
     */
    public static final int          MAX_VALUE_INT = Integer.MAX_VALUE;
    private PieChart      _pie;
    /**
     * Read-only field showing the SGA total in megabytes, formatted with totalSGAFormat.
     */
    private LWTextField   totalSGALabel;

    // string for pie chart
    private String __sharedPool = null;
    /**
     * Slice descriptors of the form (bytes,colour,'') that are rebuilt whenever the matching size
     * changes.
     */
    private String __blockBuffers = null;
    private String __logBuffer = null;
    private String __javaPool = null;

    /**
     * Bytes per database block, replaced by obj.getBlockSize() in the constructor and in
     * setObject; block counts from the backend are multiplied by it to get bytes.
     */
    private int m_db_block_size = 2048;
    /**
     * Component sizes in bytes that feed the chart values, the tooltips and the SGA total.
     */
    private long sharedPoolSize, blockBuffersSize, logBufferSize;
    /**
     * Starts at 0, so totals and percentages leave out the Java pool until initializePage reads it
     * on databases at or above version 8.1.5.
     */
    private long javaPoolSize = 0;
    /**
     * Result of userHasSYSDBAPrivilege; initializePage enables every control only when this is 1
     * and otherwise re-enables a version-dependent subset.
     */
    private int  m_userHasRequiredCredentials = -1;
    private LWLabel   noUsersLabel;
    private LWLabel   sortSizeLabel;
    private NumberTextField noUsersVal;
    private NumberTextField sortSizeVal;
    private LWChoice sortSizeUnitsChoice;
    Component logBufferLegend;
    /**
     * Raw SGA parameter 4 as a string; an empty string adds nothing to the total, any other value
     * is parsed as a byte count and added in megabytes.
     */
    String offsetSGA = "";


    /**
     * Card names: INFO_LAYOUT and NO_INFO_LAYOUT pick the page's own card, and the three PGA names
     * pick cards inside pgaPanel.
     */
    private static final String INFO_LAYOUT = "info";
    private static final String NO_INFO_LAYOUT = "noInfo";
    private static final String PGA_INIT_AUTO_LAYOUT = "initAuto";
    private static final String PGA_AUTO_LAYOUT = "auto";
    private static final String PGA_MANUAL_LAYOUT = "manual";
	
	/**
	 * Supplies the database-info check used by initializePage and the backend object that is
	 * handed to the advice dialogs.
	 */
	private VtoiInitParamCurConfig m_vtoObj = null;
    /**
     * When false, no legend squares or pie chart are built, and initializePage skips chart data,
     * tooltips and the total.
     */
    static boolean m_charting = true;
    
	/**
	 * Evenly spaced hues from getCoolColor; the same colour goes to the legend square and to the
	 * chart datum of each component.
	 */
	private Color blockBufferColor = getCoolColor(0, 4);
	private Color logBufferColor = getCoolColor(1, 4);
	private Color javaPoolColor = getCoolColor(2, 4);
	private Color sharedPoolColor = getCoolColor(3, 4);
	/**
	 * Holds exactly four datums in fixed order (0 shared pool, 1 block buffers, 2 log buffer, 3
	 * Java pool); setChartData and setToolTips rely on these positions.
	 */
	VectorChartData _data = new VectorChartData();
	
    /**
     * True while initializePage fills fields, so that textValueChanged ignores the text events
     * caused by filling them.
     */
    private boolean  m_initializingPage = false;
    /**
     * Hidden until initializePage finds the 9i flag set.
     */
    private PushButton    adviceButton = null;
    /**
     * Null unless the 9i flag is set; when present, the buffer cache is handled through
     * db_cache_size in bytes instead of a block count, entry 7 gives the cache size and entries 0
     * to 6 are added into the SGA total.
     */
    private long          subCacheSizes[] = null;
    
    /**
     * Text is rebuilt by updatePGAInfoLabel from the user count times the sort size.
     */
    private VtxConstrainedMLLabel   pgaInfoLabel;

    /**
     * pgaModePanel is emptied and refilled on every initPga call; pgaPanel uses a CardLayout
     * holding the manual, initial-automatic and automatic cards.
     */
    private EwtContainer            pgaModePanel;
    private EwtContainer            pgaPanel;
    private NumberTextField         pgaTargetField;
    private LWChoice                pgaTargetUnitChoice;
    /**
     * Target field and units for the card shown right after the user switches from manual to
     * automatic; updatePgaTarget_i handles them apart from the automatic card's pair.
     */
    private NumberTextField         pgaTargetField_i;
    private LWChoice                pgaTargetUnitChoice_i;
    private LWLabel                 currentPgaAllocated;
    private LWLabel                 maxPgaAllocated;
    private LWLabel                 pgaUsedByWorkAreas;
    
    private LWLabel                 optimalModeOperations;
    private LWLabel                 onePassModeOperations;
    private LWLabel                 multiPassModeOperations;    
    private LWLabel                 pgaCacheHitPercentage;
    private LWLabel                 pgaCacheHitPercentageLabel;
    /**
     * Created by initPga only under the manual policy, where it makes the two checkboxes mutually
     * exclusive.
     */
    private LWCheckboxGroup         pgaGroup;
    private MultiLineLabel          pgaTipLabel;
    private LWCheckbox              automaticCheckbox;
    private LWCheckbox              manualCheckbox;
    private PushButton              pgaAdviceButton = null;
    private PushButton              sharedPoolAdviceButton = null;
    private LWLabel                 maxSGALabel;
    private NumberTextField         maxSGAVal;
    private LWLabel                 maxSGAUnitLabel;
    /**
     * Per-mode operation percentages; initPga hides this panel when the 9.0.2 flag is set.
     */
    private EwtComponent pgaAdditionalInfoPanel_90;
    
    
    

    // units for text field
    private static final String UNIT_GB = msgBundle.getMessage("6399",     false);
	/**
	 * Unit labels come from the message bundle and are compared with equals against choice
	 * selections, so every units choice must hold exactly these strings.
	 */
	private static final String UNIT_MB = msgBundle.getMessage("4035",    false);
	private static final String UNIT_KB = msgBundle.getMessage("4034",    false);
	private static final String UNIT_B = msgBundle.getMessage("4033",    false);
    /**
     * Shows at most three decimals, for example 169.5 for a 169.5 MB total.
     */
    private DecimalFormat totalSGAFormat = new DecimalFormat("########.###");
    private static final int NUM_COLUMNS = 12;
    /**
     * Position of the shared pool in the backend's SGA parameter list.
     */
    private static final int SHARED_POOL_INDEX = 0;
    
    // Value of the original shared pool, when the page is initialized. 
    // We use this value to determine if we need to warn the user or not.
    private long originalSharedPoolValue = -1;
   
    // Colors
    static final float SATURATION = .6f;
    /**
     * Fixed saturation and brightness for getCoolColor, so the legend colours differ only in hue.
     */
    static final float BRIGHTNESS = .9f;
    
    /**
     * Class object for Long, looked up once through classForName on first need and then reused for
     * every numeric field's data type.
     */
    static Class longClass;

	// -----------------------------------------------------------------------------
	// CONSTRUCTORS
	// -----------------------------------------------------------------------------
	public VtoiInitParamCurConfigSGAPage(VboiInitParamCurConfig obj, VtoiInitParamCurConfig _m_vtoObj) {
		// Stores the backend and front objects, captures the privilege level and block size at
		// construction, so conversions work before initializePage runs.
		super(msgBundle.getMessage("3192",     false));
		this.obj = obj;
        m_userHasRequiredCredentials = this.obj.userHasSYSDBAPrivilege();
		this.m_vtoObj = _m_vtoObj;
    	setReinitOnApply(true); 
        m_db_block_size = this.obj.getBlockSize();
	}

  /**
   * Obtain an image bundle, creating it if necessary.
   */
  private ImageBundle getImgBundle() {
      // Built on the first call and cached in m_imgBundle for every later call.
      if (m_imgBundle == null) {
	  m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
      }
      return m_imgBundle;
  }


	/**
	 * Swaps in a new backend object; the privilege level and block size are re-read and the
	 * version flags reset to -1, so the next initializePage calls setDBVersion for the new
	 * database.
	 */
	public void setObject(VboObject object) {
		obj = VboiInitParamCurConfigHelper.narrow(object);
        m_userHasRequiredCredentials = obj.userHasSYSDBAPrivilege();
        oracle902OrMore = -1;
        oracle9iOrMore = -1;
        oracle8iOrMore = -1;
        oracle8OrMore = -1;
        m_db_block_size = obj.getBlockSize();
	}
    
	/**
	 * Fills the four version flags in one cascade in which each higher threshold implies all lower
	 * ones; for example, a result below 0 against "9.0.2" and "8.2" but at least 0 against "8.1.5"
	 * gives 0, 0, 1, 1.
	 */
	protected void setDBVersion()
	{
            try {
            // Every flag is set to 1 at once when the highest threshold is met, so later code can
            // test any single flag on its own.
            if ( obj.compareDBVersionTo( "9.0.2" ) >= 0 ) {
                oracle902OrMore = 1;
                oracle9iOrMore = 1;
                oracle8iOrMore = 1;
                oracle8OrMore = 1;
            }
            else {
                oracle902OrMore = 0;
                if ( obj.compareDBVersionTo( "8.2" ) >= 0 ) {
                    oracle9iOrMore = 1;
                    oracle8iOrMore = 1;
                    oracle8OrMore = 1;
                }
                else {
                    oracle9iOrMore = 0;
                    if ( obj.compareDBVersionTo( "8.1.5" ) >= 0 ) {
                        oracle8iOrMore = 1;
                        oracle8OrMore = 1;
                    }
                    else {
                        oracle8iOrMore = 0;
                        if ( obj.compareDBVersionTo( "8" ) >= 0 ) {
                            oracle8OrMore = 1;
                        }
                        else {
                            oracle8OrMore = 0;
                        }
                    }
                }
            }
        }
        catch ( VdbSQLException e) 
        {
            // On a query failure the error is shown in an alert; flags not yet assigned stay at
            // -1, so initializePage retries setDBVersion on the next activation when oracle8OrMore
            // is still -1.
            BufferedFrame frame = VtxWindowsUtil.getFrame(this);
            AppAlert eAlert = new ExceptionAlert(frame, e, e.reason, 2, 1);
            eAlert.runAlert();
        }
        catch ( VdbLostConnectionException e)
        {
            BufferedFrame frame = VtxWindowsUtil.getFrame(this);
            AppAlert eAlert = new ExceptionAlert(frame, e, e.reason, 2, 1);
            eAlert.runAlert();
        }
    }

	/**
	 * Returns the current backend object.
	 */
	protected VboObject getObject() {
		return obj;
	}

    /**
     * Builds the manual-policy card: a number-of-users field, a sort size field with units, and
     * pgaInfoLabel, which shows their product.
     */
    protected EwtComponent createManualPgaPanel()
    {
        EwtContainer c = new EwtContainer();
        c.setLayout(new GridBagLayout());
        Dimension size = c.getSize();
        size.width = 450;
        c.setSize(size);

        String label = msgBundle.getMessage("3198", false);
        VtxConstrainedMLLabel mlLabel1 = new VtxConstrainedMLLabel(label);
        mlLabel1.setMinimumPreferred(true);
        mlLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    	addComponent(c,mlLabel1, GridBagConstraints.NORTHWEST, 
    	                    GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, 
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
                        new Insets(10,5,0,5), 0, 0, 1.0, 0.1);

        label = msgBundle.getMessage("3199", false);
        noUsersLabel = new LWLabel(label);
        this.addComponent(c, noUsersLabel,      GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,10,0,10), 0, 0, 0.0, 0.0);
    	// Accepts only values from 0 to MAX_VALUE_INT.
    	noUsersVal = new VtxValidatedNumberField(0, MAX_VALUE_INT);
        AccessibleUtils.setLabeledBy( noUsersVal, noUsersLabel );
        // Plain number field; its data type is set to Long below, so getNumber returns the Long
        // that updateSortSize and updatePGAInfoLabel cast to.
        sortSizeVal = new NumberTextField();
        
        // Losing focus and each text change both lead to updateNoUsers or updateSortSize.
        noUsersVal.addFocusListener(this);
        sortSizeVal.addFocusListener(this);

        noUsersVal.addTextListener(this);
        sortSizeVal.addTextListener(this);
        
        // Reuses the cached Long class, loading it through classForName only when the cache is
        // still null.
        sortSizeVal.setDataType(longClass == null
            ? longClass = classForName("java.lang.Long")
            : longClass);
        // Unsigned, so a minus sign is not accepted as part of the number.
        noUsersVal.setSigned(false);
        sortSizeVal.setSigned(false);
        
    	this.addComponent(c, noUsersVal,       GridBagConstraints.WEST, 
         						GridBagConstraints.NONE, 1, 0, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
         						new Insets(5, 0,0,0), 0, 0, 1.0, 0.0);
         						
         label = msgBundle.getMessage("3200", false);
         VtxConstrainedMLLabel mlLabel = new VtxConstrainedMLLabel(label);
         mlLabel.setMinimumPreferred(true);
         mlLabel.setTextWrapper(WordWrapper.getTextWrapper());
     	addComponent(c,mlLabel, GridBagConstraints.WEST, 
         					GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
         					new Insets(5,5,0,0), 0, 0, 1.0, 0.1);             						 

	    label = msgBundle.getMessage("3201", false);                 
        sortSizeLabel = new LWLabel(label);
        AccessibleUtils.setLabeledBy( sortSizeVal, sortSizeLabel );
        addComponent(c, sortSizeLabel,      GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,10,10,10), 0, 0, 0.0, 0.0);
    	 addComponent(c, sortSizeVal,       GridBagConstraints.WEST, 
         						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
         						new Insets(5, 0,10,0), 0, 0, 0.0, 0.0);
         						
        sortSizeUnitsChoice = new LWChoice();
        this.addComponent(c, sortSizeUnitsChoice, GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 0, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,10,10,0), 0, 0, 0.0, 0.0);
    	// Fills the choice with MB, KB and B in that order.
    	this.addUnitsField(sortSizeUnitsChoice);
         							   
        sortSizeUnitsChoice.addItemListener(    this );
        // Starting text of pgaInfoLabel; updatePGAInfoLabel later appends the computed amount and
        // unit to the same message.
        label = msgBundle.getMessage("3226", false);
    
        pgaInfoLabel = new VtxConstrainedMLLabel(label);
        pgaInfoLabel.setMinimumPreferred(true);
        pgaInfoLabel.setTextWrapper(WordWrapper.getTextWrapper());
     	addComponent(c,pgaInfoLabel, GridBagConstraints.WEST, 
     					GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
     					new Insets(5,5,0,0), 0, 0, 1.0, 0.1);                              

        return c;
    }

    /**
     * Builds the card shown after switching from manual to automatic: an explanation, then a
     * target field with its own units choice.
     */
    protected EwtComponent createInitAutoPgaPanel()
    {
    	EwtContainer c = new EwtContainer();
        c.setLayout(new GridBagLayout());
        
        final int indentL = 20;
        final int indentU = 20;
        final int h = GridBagConstraints.RELATIVE;
        final int WEST = GridBagConstraints.WEST;        
        final int none = GridBagConstraints.NONE;
        final int end = GridBagConstraints.REMAINDER;
        final int spaces1 = 5;
        
        
        String label = null;
        
        label = msgBundle.getMessage("6400", false);
        
        MultiLineLabel multilineLabel = new MultiLineLabel(label);
        multilineLabel.setTextWrapper(WordWrapper.getTextWrapper());
        
        addComponent(c, multilineLabel, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, end, h, h, 
        				new Insets(indentU, indentL, 0, 0), 0, 0, 1.0, 0.0);
        
        label = msgBundle.getMessage("6401", false);
        
        addComponent(c, new LWLabel(label), WEST, none, 1, 1, h, h, 
        		                new Insets(spaces1, indentL, 0, 0), 0, 0, 0.0, 0.0);
        		        
        // Text changes go to updatePgaTarget_i, which writes pga_aggregate_target in bytes.
        pgaTargetField_i = new NumberTextField(); 
        pgaTargetField_i.addTextListener(this);
        pgaTargetField_i.setColumns(NUM_COLUMNS);
                
        addComponent(c, pgaTargetField_i,    WEST, none, 1, 1, h, h, 
        			new Insets(spaces1, spaces1, 0, 0), 0, 0, 0.0, 0.0);
        			
        pgaTargetUnitChoice_i = new LWChoice();
        pgaTargetUnitChoice_i.addItemListener( this );
        
        // Same unit order as addUnitsField; updatePgaTarget_i multiplies only for the MB and KB
        // strings and leaves any other selection as bytes.
        pgaTargetUnitChoice_i.addItem(UNIT_MB);        
        pgaTargetUnitChoice_i.addItem(UNIT_KB);
        pgaTargetUnitChoice_i.addItem(UNIT_B);
        
        addComponent(c, pgaTargetUnitChoice_i,    WEST, none, 1, end, h, h, 
        			new Insets(spaces1,spaces1,0,0), 0, 0, 1.0, 0.0);

        // Filler with full vertical weight that pushes the rows above it to the top of the card.
        addComponent(c, new EwtContainer(), GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, end, h, h, 
        				new Insets(0, 0, 0, 0), 0, 0, 1.0, 1.0);                        
        
               		
    	return c;
    }
    
    
       
    /**
     * Builds a panel with one label for the work-area share of PGA and three for optimal, one-pass
     * and multi-pass operation percentages; initAutomaticPga fills the value labels, which start
     * empty.
     */
    protected EwtComponent createPgaAdditionalInfoPanel_90()
    {
        EwtContainer c = new EwtContainer();
        c.setLayout(new GridBagLayout());
        
        final int h = GridBagConstraints.RELATIVE;
        final int WEST = GridBagConstraints.WEST;        
        final int none = GridBagConstraints.NONE;
        final int end = GridBagConstraints.REMAINDER;
        
        final int spaces1 = 5;
        final int indent1 = 20;
        
        String text = msgBundle.getMessage("6404", false);
        LWLabel label = new LWLabel(text);
        addComponent(c, label, WEST, none, 1, 1, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);

        // Empty until initAutomaticPga writes the percentage of allocated PGA used by work areas.
        pgaUsedByWorkAreas = new LWLabel();
        addComponent(c, pgaUsedByWorkAreas, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 1.0, 0.0);
       
        text = msgBundle.getMessage("6405", false);
        label = new LWLabel(text);
        addComponent(c, label, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);
        
        // Label rows for the three modes are indented by indent1 more than the other rows.
        text = msgBundle.getMessage("6406", false);               
        label = new LWLabel(text);
        addComponent(c, label, WEST, none, 1, 1, h, h, new Insets(spaces1,spaces1 + indent1,0 ,0), 0, 0, 0.0, 0.0);
        optimalModeOperations = new LWLabel();                            
        addComponent(c, optimalModeOperations, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);
        
        text = msgBundle.getMessage("6407", false);
        label = new LWLabel(text);
        addComponent(c, label, WEST, none, 1, 1, h, h, new Insets(spaces1,spaces1 + indent1,0 ,0), 0, 0, 0.0, 0.0);
        onePassModeOperations = new LWLabel();                                
        addComponent(c, onePassModeOperations, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);

        text = msgBundle.getMessage("6408", false);
        label = new LWLabel(text);
        addComponent(c, label, WEST, none, 1, 1, h, h, new Insets(spaces1,spaces1 + indent1,0 ,0), 0, 0, 0.0, 0.0);
        multiPassModeOperations = new LWLabel();                                        
        addComponent(c, multiPassModeOperations, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);

        return c;
    }                        
    
    
    
    /**
     * Builds the automatic-policy card: the target field with units, a hidden advice button,
     * allocation and cache-hit figures, the additional-info panel and a tip with an image below.
     */
    protected EwtComponent createAutomaticPgaPanel()
    {
    	EwtContainer c = new EwtContainer();
        c.setLayout(new GridBagLayout());
        
        final int h = GridBagConstraints.RELATIVE;
        final int WEST = GridBagConstraints.WEST;        
        final int hor = GridBagConstraints.HORIZONTAL;
        final int none = GridBagConstraints.NONE;
        final int end = GridBagConstraints.REMAINDER;
        
        final int indentL = 0;
        
        final int spaces1 = 5;
        
        String label = msgBundle.getMessage("6401", false);
        addComponent(c, new LWLabel(label), WEST, none, 1, 1, h, h, 
        		                new Insets(indentL, spaces1, 0, 0), 0, 0, 0.0, 0.0);
        	
        // Text changes go to updatePgaTarget, which writes the value back in bytes.
        pgaTargetField = new NumberTextField(); 
        pgaTargetField.addTextListener(this);
        pgaTargetField.setColumns(NUM_COLUMNS);
                
        addComponent(c, pgaTargetField,    WEST, none, 1, 1, h, h, 
        			new Insets(0, spaces1, 0, 0), 0, 0, 0.0, 0.0);
        			
        // The units choice listens for selection, so changing the unit re-applies the typed number
        // in the new unit.
        pgaTargetUnitChoice = new LWChoice();
        pgaTargetUnitChoice.addItemListener( this );
        
        pgaTargetUnitChoice.addItem(UNIT_MB);        
        pgaTargetUnitChoice.addItem(UNIT_KB);
        pgaTargetUnitChoice.addItem(UNIT_B);
        
        addComponent(c, pgaTargetUnitChoice,    WEST, none, 1, 1, h, h, 
        			new Insets(0, spaces1, 0, 0), 0, 0, 0.0, 0.0);
        			
        label = msgBundle.getMessage("6018", false);
        pgaAdviceButton = new PushButton( label );
        pgaAdviceButton.addActionListener( this );
        addComponent(c, pgaAdviceButton,    WEST, none, 1, 1, h, h, 
        			new Insets(0, spaces1, 0, 0), 0, 0, 0.0, 0.0);
        // Hidden until initPga sees the 9.0.2 flag.
        pgaAdviceButton.setVisible(false);

        // Empty container with REMAINDER width that ends the target row and takes up spare width.
        addComponent(c, new EwtContainer(), WEST, none, 1, end, h, h, new Insets(10,10,0,0), 0, 0, 1.0, 0.0);

        // Label for the current total PGA allocated; initAutomaticPga fills the value label in
        // kilobytes.
        label = msgBundle.getMessage("6402", false);
        addComponent(c, new LWLabel(label), WEST, none, 1, 1, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);
        
        currentPgaAllocated = new LWLabel();        
        addComponent(c, currentPgaAllocated, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);
       
        label = msgBundle.getMessage("6403", false);
        addComponent(c, new LWLabel(label), WEST, none, 1, 1, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);

        maxPgaAllocated = new LWLabel();
        addComponent(c, maxPgaAllocated, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);
        
        // The cache-hit row is kept in fields so that initPga can hide both label and value on
        // databases below 9.0.2.
        label = msgBundle.getMessage("6575", false);
        pgaCacheHitPercentageLabel = new LWLabel(label);    
        addComponent(c, pgaCacheHitPercentageLabel, WEST, none, 1, 1, h, h, 
                                    new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);                                
        pgaCacheHitPercentage = new LWLabel();                                    
        addComponent(c, pgaCacheHitPercentage, WEST, none, 1, end, h, h, new Insets(spaces1,spaces1,0,0), 0, 0, 0.0, 0.0);
        

        // Kept in a field so initPga can hide it when the cache hit percentage is shown instead.
        pgaAdditionalInfoPanel_90 = createPgaAdditionalInfoPanel_90();
        
        addComponent(c, pgaAdditionalInfoPanel_90,      WEST, hor, 1, end, h, h,  
                    new Insets(0,0,0,0), 0, 0, 1.0, 0.0);

        //
        // CREATE ADVICE STUFF
        //
        final int indentAdviceL = 0;
        // Top inset shared by the tip block and its parts.
        final int indentAdviceU = 5;
        

        // Second grid holding the image and the tip text; initPga picks the tip text by version.
        EwtContainer c2 = new EwtContainer();
        c2.setLayout(new GridBagLayout());
       
        // add the image           
        Image img = getImgBundle().getImage("1008");
        // The image comes from the image bundle, which is created on this first call.
        addComponent(c2, new ImageCanvas(img), GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, 1, h, h,
            new Insets(indentAdviceU,indentAdviceL + spaces1,0,0), 0, 0, 0.0, 0.0);
        
        // Text is empty until initPga sets it.
        pgaTipLabel = new MultiLineLabel();
        pgaTipLabel.setTextWrapper(WordWrapper.getTextWrapper());
        
     	addComponent(c2,pgaTipLabel, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, end, h, h,
         						new Insets(indentAdviceU+3,indentAdviceL+spaces1,0,0), 
         						0, 0, 1.0, 0.0);

        // Adds the tip block below the statistics rows, spanning the full width.
        addComponent(c, c2,      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, end, h, h,  
                    new Insets(indentAdviceU,0,0,0), 0, 0, 1.0, 0.0);
         										       					
			// add vertical filler			
			addComponent(c, new EwtContainer(), GridBagConstraints.NORTHWEST,
						GridBagConstraints.BOTH, 1, end, h, h, new Insets(0,0,0,0), 0, 0, 1.0, 1.0);		
        

        // Returns the finished automatic card.
        return c;
    }        
    

    /**
     * Creates the three PGA cards in a CardLayout and wraps them with the mode header panel in a
     * group box; initPga later chooses which card is shown.
     */
    protected EwtComponent createPgaPanel() {
        // Header panel, filled by initPga with a mode label and, under the manual policy, the two
        // checkboxes.
        pgaModePanel = new EwtContainer();
        
        EwtComponent manualPanel = this.createManualPgaPanel();
        EwtComponent autoInitPanel = this.createInitAutoPgaPanel();        
        EwtComponent autoPanel = this.createAutomaticPgaPanel();
        
        // Cards are registered under the PGA_* names that initPga and itemStateChanged pass to
        // CardLayout.show.
        pgaPanel = new EwtContainer();
        pgaPanel.setLayout(new CardLayout());        
        pgaPanel.add(PGA_MANUAL_LAYOUT, manualPanel);
        pgaPanel.add(PGA_INIT_AUTO_LAYOUT, autoInitPanel);                
        pgaPanel.add(PGA_AUTO_LAYOUT, autoPanel);
        
        // Returns the group box, which onCreatePage places below the SGA area.
        GroupBoxContainer groupBox = new GroupBoxContainer(pgaModePanel,pgaPanel);
                
        return  groupBox;              		
    }
    
    /**
     * Builds the page once: an SGA grid with a legend, label, field, units choice and optional
     * advice button on each row, the pie chart, the PGA group box, and a second card with an error
     * label; the page itself then switches between these two cards.
     */
    protected void onCreatePage()
    {    	
        // Outer panel for the information card; it stacks the SGA box, the PGA box and a filler.
        EwtContainer panel = new EwtContainer();
        panel.setLayout( new GridBagLayout() );
        
        // SGA group box holding the parameter grid on the left and the chart on the right.
        EwtContainer sgaPanel = new EwtContainer();
        sgaPanel.setLayout( new GridBagLayout() );

        // Grid for the parameter rows; each row is closed by a component with REMAINDER width.
        EwtContainer sgaInnerPanel = new EwtContainer();
        sgaInnerPanel.setLayout( new GridBagLayout() );


		// Gives the SGA panel a titled group box border.
		sgaPanel.setBorderPainter(UIManager.createGroupBoxPainter( msgBundle.getMessage("4031",     false) ));
		String label = msgBundle.getMessage("3193",     false);
        
        
        // The legend square appears only when charting; without it, each row starts with its
        // label.
        if (m_charting) {
            Component sharedColor = new ColorSquare();        
            sharedColor.setBackground(sharedPoolColor);
            this.addComponent(sgaInnerPanel, sharedColor,       GridBagConstraints.WEST, 
                                    GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
                                    new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
        }
        	
        // Shared pool row: legend, label, field, units choice, hidden advice button and a closing
        // filler.
        sharedPoolLabel = new LWLabel(label);        	
		this.addComponent(sgaInnerPanel, sharedPoolLabel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);

		// All five numeric fields get NUM_COLUMNS width and, below, the same listeners, Long data
		// type and unsigned input, so getNumber returns a Long for each of them.
		sharedPoolVal = new NumberTextField(NUM_COLUMNS);
        AccessibleUtils.setLabeledBy( sharedPoolVal, sharedPoolLabel );
		blockBuffersVal = new NumberTextField(NUM_COLUMNS);
		logBufferVal = new NumberTextField(NUM_COLUMNS);
		javaPoolVal = new NumberTextField(NUM_COLUMNS);
		maxSGAVal = new NumberTextField(NUM_COLUMNS);
                
		// Losing focus runs the same update as a text change, except for maxSGAVal, which
		// focusLost does not handle.
		sharedPoolVal.addFocusListener(this);
		blockBuffersVal.addFocusListener(this);
		logBufferVal.addFocusListener(this);
		javaPoolVal.addFocusListener(this);
		maxSGAVal.addFocusListener(this);
        

		// Text changes are ignored while initializing and are otherwise sent to the matching
		// update method by textValueChanged.
		sharedPoolVal.addTextListener(this);
		blockBuffersVal.addTextListener(this);
		logBufferVal.addTextListener(this);
		javaPoolVal.addTextListener(this);
		maxSGAVal.addTextListener(this);
        
        // Reuses the cached Long class, loading it only when the cache is still null.
        sharedPoolVal.setDataType(longClass == null
            ? longClass = classForName("java.lang.Long")
            : longClass);
        blockBuffersVal.setDataType(longClass == null
            ? longClass = classForName("java.lang.Long")
            : longClass);
        logBufferVal.setDataType(longClass == null
            ? longClass = classForName("java.lang.Long")
            : longClass);
        javaPoolVal.setDataType(longClass == null
            ? longClass = classForName("java.lang.Long")
            : longClass);
        maxSGAVal.setDataType(longClass == null
            ? longClass = classForName("java.lang.Long")
            : longClass);
        // All SGA fields reject a sign, since sizes cannot be negative.
        sharedPoolVal.setSigned(false);
        blockBuffersVal.setSigned(false);
        logBufferVal.setSigned(false);
        javaPoolVal.setSigned(false);
        maxSGAVal.setSigned(false);
        
		this.addComponent(sgaInnerPanel, sharedPoolVal,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);
         						
        // Units choice for the shared pool; addUnitsField below fills it with MB, KB and B.
        sharedPoolUnitsChoice = new LWChoice();
        this.addComponent(sgaInnerPanel, sharedPoolUnitsChoice,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
    	this.addUnitsField(sharedPoolUnitsChoice);
         							   
        // A new unit selection reloads the stored shared pool value expressed in that unit.
        sharedPoolUnitsChoice.addItemListener(    this );
        
        // Label for the shared pool advice button.
        label = msgBundle.getMessage("6018", false);
        
        // Pressing it runs onPressedSharedPoolAdviceButton through actionPerformed.
        sharedPoolAdviceButton = new PushButton( label );            
        sharedPoolAdviceButton.addActionListener( this );
        
        addComponent( sgaInnerPanel, sharedPoolAdviceButton,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
                new Insets(5,5,0,0), 0, 0, 0.0, 0.0 );
        
        // Stays hidden until initPga sees the 9.0.2 flag.
        sharedPoolAdviceButton.setVisible( false );
        
        // The REMAINDER filler closes the shared pool row, and its weightx of 1 takes up spare
        // width.
        addComponent(sgaInnerPanel, new EwtContainer(), GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 
        					GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        					new Insets(10,10,0,0), 0, 0, 1.0, 0.0);                            								
                        							   


        // Block buffers row, built the same way as the shared pool row.
        if(m_charting){
            Component blockBuffersColor = new ColorSquare();
            blockBuffersColor.setBackground(blockBufferColor);
            
            this.addComponent(sgaInnerPanel, blockBuffersColor,       GridBagConstraints.WEST, 
                            GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
                            new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
        }
        
        // Label for the block buffers row.
        label = msgBundle.getMessage("3194",     false);
        blockBuffersLabel = new LWLabel(label);        	
        this.addComponent(sgaInnerPanel, blockBuffersLabel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
        
        AccessibleUtils.setLabeledBy( blockBuffersVal, blockBuffersLabel );
        this.addComponent(sgaInnerPanel, blockBuffersVal,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
        
        // Units choice for block buffers; selecting a unit reloads the stored value, converting
        // blocks to bytes when sub-cache sizes are absent.
        blockBuffersUnitsChoice = new LWChoice();
        this.addComponent(sgaInnerPanel, blockBuffersUnitsChoice,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
    	this.addUnitsField(blockBuffersUnitsChoice);
         							   
        blockBuffersUnitsChoice.addItemListener(    this );

        // Label for the buffer cache advice button.
        label = msgBundle.getMessage("6018", false);
        adviceButton = new PushButton( label );        
        adviceButton.addActionListener( this );
        addComponent( sgaInnerPanel, adviceButton, GridBagConstraints.WEST, GridBagConstraints.NONE,1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
                                    new Insets(5,5,0,0), 0, 0, 0.0, 0.0 );
        // Stays hidden until initializePage sees the 9i flag.
        adviceButton.setVisible( false );                                    

        // Closes the block buffers row.
        addComponent(sgaInnerPanel, new EwtContainer(), GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 
        					GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        					new Insets(5,5,0,0), 0, 0, 0.0, 0.0);

         								
        // Log buffer row; its units choice has REMAINDER width, so the row has no advice button.
        if(m_charting){
        	logBufferLegend = new ColorSquare();
        	logBufferLegend.setBackground(logBufferColor);
            this.addComponent(sgaInnerPanel, logBufferLegend,       GridBagConstraints.WEST, 
            						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
            						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
        }    						
        
        // Label for the log buffer row.
        label = msgBundle.getMessage("4032",     false);
        logBufferLabel = new LWLabel(label);        	

        this.addComponent(sgaInnerPanel, logBufferLabel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);

        AccessibleUtils.setLabeledBy( logBufferVal, logBufferLabel );
        
		this.addComponent(sgaInnerPanel, logBufferVal,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);
         						
        // Units choice for the log buffer; it ends the row because its width is REMAINDER.
        logBufferUnitsChoice = new LWChoice();
        this.addComponent(sgaInnerPanel, logBufferUnitsChoice,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
    	this.addUnitsField(logBufferUnitsChoice);
         							   
        logBufferUnitsChoice.addItemListener(    this );
                            							   
        // Java pool row, laid out like the log buffer row.
        if(m_charting){        
        	javaPoolLegend = new ColorSquare();	    
        	javaPoolLegend.setBackground(javaPoolColor);
            this.addComponent(sgaInnerPanel, javaPoolLegend,       GridBagConstraints.WEST, 
            						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
            						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
		}
		
		// Label for the Java pool row.
		label = msgBundle.getMessage("3196",    false);   
		     
        javaPoolLabel = new LWLabel(label);        	

        this.addComponent(sgaInnerPanel, javaPoolLabel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);

        AccessibleUtils.setLabeledBy( javaPoolVal, javaPoolLabel );
        
		this.addComponent(sgaInnerPanel, javaPoolVal,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);
         						
        // Units choice for the Java pool.
        javaPoolUnitsChoice = new LWChoice();
        this.addComponent(sgaInnerPanel, javaPoolUnitsChoice,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5,5,0,0), 0, 0, 0.0, 0.0);
    	this.addUnitsField(javaPoolUnitsChoice);
        javaPoolUnitsChoice.addItemListener(    this );
        
        // The log buffer and Java pool rows start hidden; initializePage shows each one only when
        // the matching version flag is greater than 0.
        if (m_charting) {
			javaPoolLegend.setVisible(false);		
        }
		javaPoolVal.setVisible(false);		
		javaPoolLabel.setVisible(false);		
		javaPoolUnitsChoice.setVisible(false);
		
        // The log buffer legend is hidden here too, but only when it was created.
        if (m_charting) {        
			logBufferLegend.setVisible(false);
        }
		logBufferVal.setVisible(false);		
		logBufferLabel.setVisible(false);		
		logBufferUnitsChoice.setVisible(false);
        
        // Blank label standing in the legend column so the total row lines up with the parameter
        // rows.
        addComponent(sgaInnerPanel, new LWLabel("   "),       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);

        // Label for the SGA total row.
        label = msgBundle.getMessage("3217",    false);   

        LWLabel aLabel = new LWLabel(label);
        addComponent(sgaInnerPanel,aLabel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);
        // Not editable; updatePieChart and initializePage write the total into it in megabytes.
        totalSGALabel = new LWTextField("", NUM_COLUMNS);  
        AccessibleUtils.setLabeledBy( totalSGALabel, aLabel );    
        totalSGALabel.setEditable(false);
		addComponent(sgaInnerPanel, totalSGALabel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);
        
        // Fixed MB label, since the total is always shown in megabytes.
        addComponent(sgaInnerPanel, new LWLabel(UNIT_MB),       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);        				

        // Blank legend-column spacer for the maximum SGA row.
        addComponent(sgaInnerPanel, new LWLabel("   "),       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);

        // Maximum SGA row; it has no units choice because updateMaxSGA always reads the field as
        // megabytes.
        label = msgBundle.getMessage("6700", false);
        maxSGALabel = new LWLabel(label);
        
        addComponent(sgaInnerPanel, maxSGALabel, GridBagConstraints.WEST, 
        					GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        					new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);

        AccessibleUtils.setLabeledBy( maxSGAVal, maxSGALabel );
        
		// Adds the maximum SGA field, which is hidden by initializePage below the 9i version.
		addComponent(sgaInnerPanel, maxSGAVal, GridBagConstraints.WEST, 
        					GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(5, 5,0,0), 0, 0, 0.0, 0.0);
        // Fixed MB unit label for the maximum SGA field.
        label = UNIT_MB;         						
        maxSGAUnitLabel = new LWLabel(label);
         						
        addComponent(sgaInnerPanel, maxSGAUnitLabel, GridBagConstraints.WEST, 
                                GridBagConstraints.NONE, 
                                1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        					new Insets(5,5,0,0), 0, 0, 0.0, 0.0);


        // SGA box spans the full width at the top of the information card.
        this.addComponent(panel, sgaPanel,      GridBagConstraints.WEST, 
         						GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
         						new Insets(5,5,0,5), 0, 0, 1.0, 0.0);
               							   
        // add the parameter fields to sgaPanel
        this.addComponent(sgaPanel, sgaInnerPanel,       GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
        						new Insets(0,5, 10,0), 0, 0, 0.0, 0.0);

		// Chart area with full weights in both directions so the pie can grow.
		EwtContainer gbPieChartPanel = new EwtContainer();
		gbPieChartPanel.setLayout( new GridBagLayout() );
		this.addComponent(sgaPanel, gbPieChartPanel,       GridBagConstraints.WEST, 
            						GridBagConstraints.BOTH, 1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
            						new Insets(20,20,20,20), 0, 0, 1.0, 1.0);
	                            								
       // The four datums must be added in the order shared pool, block buffers, log buffer, Java
       // pool, since later code addresses them by index.
       if(m_charting){        											   
			// Chart with a fixed preferred size, from MyPieChart.
			_pie = new MyPieChart(this, _data);
			// Starting values 1, 1, 1 and 0 only give the chart something to draw until
			// setChartData sets real sizes.
			int value = 1;
			_data.add(new ChartDatum(value, "label"+value, sharedPoolColor));
			value = 1;
			_data.add(new ChartDatum(value, "label"+value, blockBufferColor));
			value = 1;
			_data.add(new ChartDatum(value, "label"+value, logBufferColor));
			value = 0;
			_data.add(new ChartDatum(value, "label" + value, javaPoolColor));
			this.addComponent(gbPieChartPanel,_pie,       GridBagConstraints.WEST, 
            						GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
            						new Insets(10,10,10,10), 0, 0, 1.0, 1.0);

			// add label
			EwtContainer sbLabelPanel = new EwtContainer();
			sbLabelPanel.setLayout( new GridBagLayout() );
			this.addComponent( sbLabelPanel, new LWLabel(""),       GridBagConstraints.SOUTHWEST, 
										GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 
										new Insets(10,5,15,5), 0, 0, 1.0, 0.0);

			// add label to sgaPanel
			this.addComponent(sgaPanel, sbLabelPanel, GridBagConstraints.EAST ,  
									GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
									new Insets( 10,10, 10, 10 ), 0,0, 0.0, 0.0 );
		}

		// PGA group box below the SGA area.
		addComponent(panel, createPgaPanel(), GridBagConstraints.WEST, GridBagConstraints.BOTH,
						1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(0,5,5,5), 0,0, 1.0, 1.0 );
  
		// add vertical filler
		addComponent(panel, new LWLabel(""), GridBagConstraints.WEST, GridBagConstraints.BOTH,
						GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 5, 0, 0), 0,0, 1.0, 1.0 );
         					                    			

    	// The page's own layout becomes a CardLayout; each add below then registers a card under
    	// its name.
    	setLayout(new CardLayout());
                                           
        // Second card, holding only an error label.
        EwtContainer panel2 = new EwtContainer();
        panel2.setLayout( new GridBagLayout() );
                
        // Message for the second card, used when no database information is available.
        label = msgBundle.getMessage("4036",     false);                
        LWLabel errLabel = new LWLabel( label );
        addComponent( panel2, errLabel,
        							    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
			1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			new Insets( 10,10, 10, 10 ), 0,0, 1.0, 0.0 );

        // initializePage switches between these two names depending on m_vtoObj.getDatabaseInfo().
        this.add( INFO_LAYOUT,      panel );
        this.add( NO_INFO_LAYOUT,  panel2 );

        // Registers the page as its own component listener; the four handlers further down have
        // empty bodies.
        addComponentListener(this);
        // Help book and topic for this page.
        setHelpBook( "master" );
    	setHelpTopic("VtoiInitParamCurConfigSGAPage");
    }
    
	/**
	 * Helper that adds a component to a container with a new GridBagConstraints holding all the
	 * given values.
	 */
	private void addComponent(Container c, Component comp, 
			    int anchor, int fill, 
				int gridheight, int gridwidth, 
				int gridx, int gridy,
				Insets insets, int ipadx, int ipady, double weightx, double weighty ) {
		// The container must already use a GridBagLayout; any other layout makes this cast throw
		// ClassCastException.
		GridBagLayout l = (GridBagLayout)c.getLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = anchor;
		gbc.fill = fill;
		gbc.gridheight = gridheight;
		gbc.gridwidth = gridwidth;
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.insets = insets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		// The layout keeps its own copy of the constraints, so a fresh object per call cannot leak
		// settings between components.
		l.setConstraints(comp, gbc);
		c.add(comp);
	}

   /**
    * Reads the work-area execution counters from v$sysstat into a table that maps statistic name
    * to value string.
    */
   protected Hashtable getSysStat()
   {
        Hashtable ht = new Hashtable();
        String[][] str = null;
        try {            
            // Each result row is expected as {name, value}.
            str = obj.executeQuery(
                "SELECT name, value FROM v$sysstat WHERE name LIKE 'workarea executions %'" );
        
            // A null result, or a connection or SQL failure, returns an empty table instead of
            // throwing.
            if ( str == null ) {
                return ht;
            }
            // Later rows with the same name replace earlier ones.
            for ( int i = 0; i < str.length; i++ ) {
                ht.put(str[i][0], str[i][1]);
            }
        }
        catch ( VdbLostConnectionException e) {
            // Query failures are printed and leave the table empty or partly filled.
            e.printStackTrace();
        }
        catch ( VdbSQLException e) {
            e.printStackTrace();
        }
        return ht;
   }   


   /**
    * Same as getSysStat but over every row of v$pgastat.
    */
   protected Hashtable getPgaStat()
   {
        Hashtable ht = new Hashtable();
        String[][] str = null;
        try {            
            str = obj.executeQuery(
                "SELECT name, value FROM v$pgastat" );
        
            if ( str == null ) {
                return ht;
            }
            for ( int i = 0; i < str.length; i++ ) {
                ht.put(str[i][0], str[i][1]);
            }
        }
        catch ( VdbLostConnectionException e) {
            e.printStackTrace();
        }
        catch ( VdbSQLException e) {
            e.printStackTrace();
        }
        return ht;
   }   
    
    
    /**
     * Fills the automatic card from pga_aggregate_target and the PGA statistics; values are bytes,
     * shown in kilobytes or as percentages.
     */
    protected void initAutomaticPga()
        throws VboInsufficientInitException 
    {
        // Percentages are shown with at most two decimals and sizes with at most three.
        final DecimalFormat pgaFormat = new DecimalFormat("###.##");
        final DecimalFormat pgaSizeFormat = new DecimalFormat("##########.###");
        
        // The target is shown with the largest unit that divides it exactly, via
        // setNumberAndUnits.
        long pgaValue = Long.parseLong(obj.getParameter( "pga_aggregate_target"));
        this.setNumberAndUnits(pgaTargetField, pgaTargetUnitChoice, pgaValue);
        
        // Values are read by exact statistic name from the v$pgastat table.
        Hashtable pgaDyn = this.getPgaStat();

        // Shown in kilobytes; for example 1536000 bytes becomes 1500 KB.
        long currentSize = Long.parseLong(
            (String)pgaDyn.get("total PGA allocated" ));
        currentPgaAllocated.setText( "" + pgaSizeFormat.format(currentSize / 1024.0f) 
             + " " + UNIT_KB);
        
        // Held as a float, so the division by 1024 keeps fractions.
        float maxSize = Long.parseLong( 
            (String)pgaDyn.get("maximum PGA allocated" ));
        // Converts the maximum to kilobytes.
        maxSize /= 1024;
        maxPgaAllocated.setText( "" + pgaSizeFormat.format( maxSize ) +      
            " " + UNIT_KB);
        
       
        // Memory used by manual and automatic work areas; both are added below.
        long totalManual = Long.parseLong(
            ((String)pgaDyn.get("total PGA used for manual workareas" )));
        long totalAuto = Long.parseLong(
            ((String)pgaDyn.get("total PGA used for auto workareas" )));


        // Work-area total in bytes, as a float so the percentage keeps fractions.
        float totalPgaOperations = 
            totalManual + totalAuto;
            
        
            
        // Share of the currently allocated PGA used by work areas; for example 10 MB of 40 MB
        // gives 25.
        float totalPgaUsed = totalPgaOperations  * 100 / currentSize;
        
        
        pgaUsedByWorkAreas.setText( "" + pgaFormat.format( totalPgaUsed ) + "%" );
        
        // With the 9.0.2 flag the cache hit percentage is copied straight from v$pgastat;
        // otherwise the three mode percentages come from v$sysstat counters.
        if ( oracle902OrMore == 1) {
            String cacheHitPercentage = 
                (String)pgaDyn.get("cache hit percentage" );
            pgaCacheHitPercentage.setText( 
                    "" + cacheHitPercentage + "%" );
        }
        else {
            // Counters are looked up by their exact statistic names.
            Hashtable sysStat = this.getSysStat();
            long optimalOperations = Long.parseLong( 
                    (String)sysStat.get("workarea executions - optimal" ));
            long onePass = Long.parseLong( (String)sysStat.get("workarea executions - onepass" ));
            long manyPasses = 
                Long.parseLong( (String)sysStat.get("workarea executions - multipass" ));
            // Each count's percentage is taken from this sum; for example 90, 8 and 2 executions
            // give 90%, 8% and 2%.
            long totalOperations = optimalOperations + onePass + manyPasses;
            
            float optimalPer = (((float)(optimalOperations )) *  100) / totalOperations;
            float onePassPer = (((float) onePass ) *  100) / totalOperations;
            float manyPassesPer = (((float) manyPasses ) *  100) / totalOperations;
             
            optimalModeOperations.setText( "" + pgaFormat.format( optimalPer ) + "%" );
            onePassModeOperations.setText( "" + pgaFormat.format( onePassPer ) + "%" );
            multiPassModeOperations.setText( "" + pgaFormat.format( manyPassesPer ) + "%" );            
        }
     }                
    
    /**
     * Picks the PGA card and header content from the version flags and workarea_size_policy, and
     * sets which advice controls and statistic rows are visible.
     */
    protected void initPga() throws VboInsufficientInitException
    {
        // Cleared first because initPga runs on every activation and would otherwise pile up
        // duplicate header components.
        pgaModePanel.removeAll();
        // Below the 9i flag only a single explanatory label is shown.
        if ( this.oracle9iOrMore == 1) {
            // The pgaPanel layout is always the CardLayout set in createPgaPanel.
            final CardLayout cl = (CardLayout)(this.pgaPanel.getLayout());            
            String workareaPolicy = "";
            
            // If the parameter cannot be read, the policy stays empty and the manual branch is
            // taken.
            try {
                workareaPolicy = obj.getParameter("workarea_size_policy");                
            }
            catch ( VboInsufficientInitException e ) {
                e.printStackTrace();
            }
            
            // The shared pool advice button is shown only for the 9.0.2 flag.
            if (this.oracle902OrMore == 1 ) {
                this.sharedPoolAdviceButton.setVisible(true);
            }    
            
            
            
            // Policy AUTO in any letter case shows the automatic card and loads its statistics;
            // any other value shows the manual card with mode checkboxes.
            if (workareaPolicy.equalsIgnoreCase("AUTO")) {
                cl.show(this.pgaPanel, PGA_AUTO_LAYOUT);
                String labelText = msgBundle.getMessage("6410", false);
                LWLabel label = new LWLabel(labelText);
                pgaModePanel.add(label);                
                
                // Loading statistics can throw VboInsufficientInitException, which leaves initPga
                // before the tip text is set.
                this.initAutomaticPga();
                
                // The 9.0.2 flag shows the advice button and hides the per-mode panel; below it,
                // the cache-hit row is hidden instead.
                if (this.oracle902OrMore == 1 ) {
                    pgaAdviceButton.setVisible(true);
                    pgaAdditionalInfoPanel_90.setVisible(false);
                    labelText = msgBundle.getMessage("6576", false);
                }
                else {
                    // The cache-hit row is hidden because its value is only filled for the 9.0.2
                    // flag.
                    pgaCacheHitPercentage.setVisible(false);  
                    pgaCacheHitPercentageLabel.setVisible(false);                      
                    labelText = msgBundle.getMessage("6409", false);
                }

                pgaTipLabel.setText(labelText);
                
            }
            else {
                // Manual policy: the header gets a label and two exclusive checkboxes with manual
                // preselected; selecting automatic runs itemStateChanged.
                cl.show(this.pgaPanel, PGA_MANUAL_LAYOUT);
                
                String labelText = msgBundle.getMessage("6411", false);
                LWLabel label = new LWLabel(labelText);
                pgaModePanel.add(label);
                
                // A new group and new checkboxes on every call, since removeAll discarded the
                // earlier ones.
                this.pgaGroup = new LWCheckboxGroup();
                                
                labelText = msgBundle.getMessage("6412", false);
                // Preselected, matching the current policy.
                this.manualCheckbox = new LWCheckbox( labelText, this.pgaGroup, true );
                this.manualCheckbox.addItemListener(this);
                pgaModePanel.add(this.manualCheckbox);

                labelText = msgBundle.getMessage("6413", false);
                this.automaticCheckbox = new LWCheckbox( labelText, this.pgaGroup, false );
                this.automaticCheckbox.addItemListener(this);
                pgaModePanel.add(this.automaticCheckbox);

            } 
        }
        else {
        // Header text used below the 9i flag.
        String labelText = msgBundle.getMessage("3197", false);
        LWLabel label = new LWLabel(labelText);
        pgaModePanel.add(label);
        }   
    }       


    /**
     * Re-reads everything from the backend on each activation: card choice, version flags, SGA
     * sizes and units, the maximum SGA, totals, PGA state and which controls are enabled.
     */
    protected void initializePage(){ 
        // Set first so the text events from filling fields are ignored; every path below that
        // returns early must clear it again.
        m_initializingPage = true;

        // Start of the slice description string built up below.
        final String _prefix = "Slices = ";
        
    	// make sure the page has a frame
    	Frame frame = VtxWindowsUtil.getFrame(this);
    	// Falls back to a new frame when the page is not yet in a window.
    	if ( frame == null) {
    		frame = new BufferedFrame();
    	}
     
        // Without database information the error card is shown and nothing else is loaded.
        if (m_vtoObj.getDatabaseInfo() < 1) { //show no-information layout
            ((CardLayout)getLayout()).show(this, NO_INFO_LAYOUT);
            // Cleared on this early return, since the normal reset near the end is not reached.
            m_initializingPage = false;
            return;
        }
        else { 
            ((CardLayout)getLayout()).show(this, INFO_LAYOUT);
        }
     
        // if needed, set up version numbers
        if (oracle8OrMore == -1)
            this.setDBVersion();
        
        
        // With the 9i flag the sub-cache sizes are queried, switching block buffer handling to
        // bytes, and the advice button is shown; otherwise the maximum SGA row is hidden.
        if (oracle9iOrMore == 1) {
            // Result is kept in subCacheSizes; null keeps the block-count handling used by earlier
            // versions.
            subCacheSizes = VtoiCacheAdviceDataSource.querySubCacheSizes(obj);
            adviceButton.setVisible(true);
        }
        else {
            // Hide Max SGA controls because they are Oracle9i-specific
            maxSGALabel.setVisible(false);
            maxSGAVal.setVisible(false);
            maxSGAUnitLabel.setVisible(false);
        }
    	// Exceptions in the backend reads below are logged, and the fields filled before them keep
    	// their values.
    	try {
    		// called to make sure the init parameters have been fully set up
            obj.init(-1);
            
            // PGA setup runs before the SGA fields, so a failure there leaves every SGA field
            // unfilled.
            this.initPga();
            
    	    // Remember the shared pool setting
            this.originalSharedPoolValue =
                Long.valueOf(obj.getSGAParameter(SHARED_POOL_INDEX)).longValue();
            
            ////////////////////////////////////////////////////////////
            //Set up the slices for the PieChart
            ////////////////////////////////////////////////////////////
            String slices = _prefix;
			// bestAdjustUnits fills the field and units choice and returns the full byte value,
			// which feeds the chart and the total.
			sharedPoolSize =
				bestAdjustUnits(sharedPoolVal, sharedPoolUnitsChoice, 0, 0);
			// Slice descriptor for the shared pool.
			__sharedPool =
				"(" + sharedPoolSize + ",blue,'" + "" + "')";
	
			// Index 1 is the buffer cache: block count times block size, or subCacheSizes[7] when
			// sub-cache sizes exist.
			blockBuffersSize =
				bestAdjustUnits(blockBuffersVal, blockBuffersUnitsChoice, 1, 0);
			__blockBuffers =
				"," + "(" + blockBuffersSize + ",red,'" + "" + "')";

			// Appends the shared pool and block buffers slices.
			slices = slices + __sharedPool + __blockBuffers;
            String buffer = slices;

            // If database version is 8 or above, we can query for
            // the log buffer size
			if (oracle8OrMore > 0) {
                // The log buffer row is shown only for version 8 or later; below that,
                // logBufferSize stays at its previous value.
                if (m_charting) {
					logBufferLegend.setVisible(true);
                }						
				logBufferVal.setVisible(true);		
				logBufferLabel.setVisible(true);		
				logBufferUnitsChoice.setVisible(true);

				// Reads SGA parameter 2 in bytes and fills the log buffer field.
				logBufferSize =
						bestAdjustUnits(logBufferVal, logBufferUnitsChoice, 2, 0);
				__logBuffer =
						"," + "(" + logBufferSize + ",green,'" + "" + "')";
				buffer = buffer + __logBuffer;
			}
            
			// The Java pool row is shown only with the 8.1.5 flag; otherwise javaPoolSize stays 0
			// or at its previous value.
			if (oracle8iOrMore > 0) {
                if (m_charting) {
					javaPoolLegend.setVisible(true);
                }
				javaPoolVal.setVisible(true);		
				javaPoolLabel.setVisible(true);		
				javaPoolUnitsChoice.setVisible(true);
	
				javaPoolSize =
						bestAdjustUnits(javaPoolVal, javaPoolUnitsChoice, 3, 0);
				__javaPool =
						"," + "(" + javaPoolSize + ",yellow,'" + "" + "')";
				buffer = buffer + __javaPool;
			}

            // Only with the 9i flag is sga_max_size read and shown in megabytes.
            if (oracle9iOrMore > 0) {
                try {
                    // sga_max_size is read as bytes.
                    long l = Long.parseLong( obj.getParameter("sga_max_size") );
                    DecimalFormat format = new DecimalFormat("#######.###");
                    // Converted to megabytes with up to three decimals; for example 157286400
                    // bytes shows as 150.
                    maxSGAVal.setText( "" + format.format( ((double) l)/1024/1024) );                            
                }
                catch ( VboInsufficientInitException e ) {
                    e.printStackTrace();
                }
            }
        	
          // Ends the slice string.
          slices = buffer + ";";         

          ////////////////////////////////////////////////////////////
          //end slices
          ////////////////////////////////////////////////////////////

          if (m_charting) {
			// Chart values and tooltips follow the four byte sizes just read.
			setChartData();
			setToolTips();
            // Without sub-cache sizes the total is the four components plus the offset; for
            // example 48 + 96 + 1 + 24 MB with no offset shows 169.
            if (subCacheSizes == null) {
               // Sum of the four components in megabytes.
               double totalSGACapacityMb =
                  ((double)(sharedPoolSize+blockBuffersSize+logBufferSize+javaPoolSize)) / (1024.0*1024.0);
               // An empty offset adds nothing; any other value is read as bytes.
               offsetSGA = obj.getSGAParameter(4);
               // Adds the offset in megabytes when one is present.
               if( !offsetSGA.equals("") ) {
                  double offsetMb =  Double.valueOf(offsetSGA).doubleValue()/(1024.0 * 1024.0);
                  totalSGACapacityMb += offsetMb;
               }
               totalSGALabel.setText(totalSGAFormat.format(totalSGACapacityMb));
            }
            else {
               // With sub-cache sizes, entries 0 to 6 are added on top of the four components
               // before the offset.
               double totalSGACapacityMb =
                  ((double)(sharedPoolSize+
                     subCacheSizes[0]+subCacheSizes[1]+subCacheSizes[2]+subCacheSizes[3]+
                     subCacheSizes[4]+subCacheSizes[5]+subCacheSizes[6]+
                     logBufferSize+javaPoolSize)) / (1024.0*1024.0);
               offsetSGA = obj.getSGAParameter(4);
               if( !offsetSGA.equals("") ) {
                  double offsetMb =  Double.valueOf(offsetSGA).doubleValue()/(1024.0 * 1024.0);
                  totalSGACapacityMb += offsetMb;
               }
               totalSGALabel.setText(totalSGAFormat.format(totalSGACapacityMb));
            }
          }
	
		  // User parameter 0 is the number of users, shown as an Integer.
		  noUsersVal.setNumber(
                  new Integer(obj.getUserParameter(0)));
		  // User parameter 1 is the sort size, shown in its best-fitting unit.
		  bestAdjustUnits(sortSizeVal, sortSizeUnitsChoice, 1, 1);
          
          // Without the required privilege every control is disabled first, then the shared pool
          // and block buffer fields come back for the 9i flag, plus the log buffer field for the
          // 9.0.2 flag.
          if ( m_userHasRequiredCredentials != 1) {
              this.enableAllControls( false );
              // Re-enables fields according to the version flags.
              if (oracle9iOrMore == 1) {
                  this.sharedPoolVal.setEnabled(true);
                  this.blockBuffersVal.setEnabled(true);
                  
                  // There is no LOG BUFFER editing in 9i
                  if (this.oracle902OrMore == 1) this.logBufferVal.setEnabled(true);
              }
          }
          else {
              this.enableAllControls( true );
          }
          // Runs after both manual PGA fields are filled, because it reads both of them.
          this.updatePGAInfoLabel();
          // Lays out again after visibility changes and new header components.
          validate();
	    }
      	catch ( VboInsufficientInitException e) {
              // Logged only; the page keeps whatever was filled before the exception.
              VxxtTRACE.out("VboInsufficientInitException" + " from " +
                "initializePage" + e);
      	}
    	catch( VboInitFailureException e )
       	{
            VxxtTRACE.out("VboInitFailureException" + " from " +
			"initializePage" + e.reason);
       	}
      // Text events are handled again from here on.
      m_initializingPage = false;
    }
    
    /**
     * Switches the policy to automatic; when pga_aggregate_target is 0 it first writes a default
     * target, then shows the target on the initial-automatic card.
     */
    private void selectedAutomaticPga()
    {
        try {
            // The target is read in bytes.
            long pgaSize = 0;
            pgaSize = Long.parseLong(obj.getParameter("pga_aggregate_target"));
            // A zero target gets cpu_count times 50 MB; for example 4 CPUs give 209715200 bytes.
            if (pgaSize == 0) {
                int cpuCount = Integer.parseInt(obj.getParameter("cpu_count"));
                // The long literals keep the product in long arithmetic.
                pgaSize = cpuCount * 50L * 1024L * 1024L;
                // Writes the default target before it is shown.
                obj.setParamWithScope("pga_aggregate_target",
                                       String.valueOf(pgaSize),
                                       3);                
            }
            // The exact multiple makes setNumberAndUnits show the default as 200 MB in the
            // example.
            this.setNumberAndUnits( pgaTargetField_i, pgaTargetUnitChoice_i, pgaSize );
            
            // The policy is written after the target.
            obj.setParamWithScope("workarea_size_policy",
                                       "auto",
                                       3);
            this.setModified(true);
                        
        }
        catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
        }
        catch ( VboDataSourceUpdateException e ) {
            e.printStackTrace();
        }
        
    }
    

    /**
     * Writes the manual policy and marks the page modified; failures are only printed.
     */
    private void selectedManualPga()
    {
        try {
            // Sets workarea_size_policy to manual.
            obj.setParamWithScope("workarea_size_policy",
                                       "manual",
                                       3);   
            this.setModified(true);                                       
        }
        catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
        }
        catch ( VboDataSourceUpdateException e ) {
            e.printStackTrace();
        }
    }

    
    /**
     * Writes the automatic card's target field to pga_aggregate_target in bytes on every call,
     * without comparing it to the stored value.
     */
    private void updatePgaTarget()
    {
         long value = 0; 
         // Empty or non-numeric text makes Long.parseLong throw NumberFormatException, which this
         // method does not catch.
         value = Long.parseLong(pgaTargetField.getText());
         
         // The unit string decides the multiplier; B and any unrecognised selection leave the
         // value as bytes.
         String unit = pgaTargetUnitChoice.getSelectedItem();

         // For example 512 MB becomes 536870912 bytes.
         if (unit .equals(UNIT_MB)) {
             value *= 1024 * 1024;
         }
         else if (unit .equals(UNIT_KB)) {
             value *= 1024;
         } 
        try {
            // Writes the converted target; failures are printed and the page is not marked
            // modified.
            obj.setParamWithScope("pga_aggregate_target",
                                       String.valueOf(value),
                                       3);                             
            this.setModified(true);                                                                       
        }
        catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
        }
        catch ( VboDataSourceUpdateException e ) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as updatePgaTarget but for the initial-automatic card's field and units.
     */
    private void updatePgaTarget_i()
    {
         long value = 0; 
         value = Long.parseLong(pgaTargetField_i.getText());
         
         String unit = pgaTargetUnitChoice_i.getSelectedItem();

         if (unit.equals(UNIT_MB)) {
             value *= 1024 * 1024;
         }
         else if (unit.equals(UNIT_KB)) {
             value *= 1024;
         } 
        try {
            obj.setParamWithScope("pga_aggregate_target",
                                       String.valueOf(value),
                                       3);                             
            this.setModified(true);                                                                       
        }
        catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
        }
        catch ( VboDataSourceUpdateException e ) {
            e.printStackTrace();
        }
    }
        
    /**
     * Sets each chart slice's tooltip to its label plus its percentage of the four-component
     * total.
     */
    private void setToolTips() {
        // At most one decimal; for example 33.333 shows as 33.3.
        DecimalFormat dformat = new DecimalFormat("##.#");
        // Required by DecimalFormat's appending format method; its value is not read afterwards.
        FieldPosition fp = new FieldPosition(0);
        StringBuffer s = new StringBuffer();

        // A float sum, so each percentage below is a float division.
        float totalSize = sharedPoolSize + blockBuffersSize + logBufferSize + javaPoolSize;
        // For example a 64 MB shared pool with 192 MB of buffers and no log or Java pool gives 25.
        float per = (sharedPoolSize * 100) / totalSize;

        // Reset before each format because format appends to the buffer.
        s.setLength(0);
        dformat.format(per, s, fp);
        String message = msgBundle.getMessage("5400",     false);
        String tip = message + " (" + s  + "%)";
        this._data.getDatum(0).setToolTipText(tip);
        
        per = (blockBuffersSize * 100) / totalSize;
        s.setLength(0);
        dformat.format(per, s, fp);
        message = msgBundle.getMessage("5401",     false);
        tip =message + " (" + s + "%)";
        this._data.getDatum(1).setToolTipText(tip);

        per = (logBufferSize * 100) / totalSize;
        s.setLength(0);
        dformat.format(per, s, fp);
        message = msgBundle.getMessage("5402",     false);
        tip = message + " (" + s + "%)";
        this._data.getDatum(2).setToolTipText(tip);

        per = (javaPoolSize * 100) / totalSize;
        s.setLength(0);
        dformat.format(per, s, fp);
        message = msgBundle.getMessage("5403",     false);
        tip = message + " (" + s + "%)";
        this._data.getDatum(3).setToolTipText(tip);

    }
    
   
    /**
     * Sends each text change to the matching update method, except while initializePage is
     * running.
     */
    public void textValueChanged(TextEvent e) {
        // Skips the events caused by initializePage filling the fields.
        if (m_initializingPage) {
            return;
        }
    	try {
            // Compared by identity against each field; sources that match none of them are
            // ignored.
            Object source = e.getSource();
    		if ( source == sharedPoolVal ) {
    			updateSharedPool();
    		}
    		else if ( source == blockBuffersVal ){
				updateBlockBuffers();
			}
			else if ( source == logBufferVal ){
				updateLogBuffer();
			}
			else if ( source == javaPoolVal ){
				updateJavaPool();
			}
            else if ( source == noUsersVal ) {
                updateNoUsers();
            }
            else if( source == sortSizeVal ) {
                updateSortSize();
            }
            else if (source == this.pgaTargetField) {
                updatePgaTarget();
            }                
            else if (source == this.pgaTargetField_i) {
                updatePgaTarget_i();
            }
            else if ( source == maxSGAVal ) {
                updateMaxSGA();
            }                                
		}
    	catch( VboInsufficientInitException ex )
       	{
            ex.printStackTrace();
		}
		catch( VboInitFailureException  ifex)
		{
		    VxxtTRACE.out("VboInitFailureException" + " from " +
			"initializePage" + ifex.reason);            		
		}
    }
        
    /**
     * Update the shared pool parameter.
     *
     * @exception VboInsufficientInitException
     * @exception VboInitFailureException
     */
	private void updateSharedPool()
			throws VboInsufficientInitException,
				VboInitFailureException
	{
		// Compares the field's byte value with the stored shared pool and writes only on a
		// difference; an empty field returns without change.
		long currentValue =
				Long.valueOf(obj.getSGAParameter(0)).longValue();
		// Null when the field holds no parseable number.
		Long number = ((Long) sharedPoolVal.getNumber());
		// Nothing is written for an empty or invalid field.
		if ( number == null )
		{
			return;
		}
		// For example 48 with MB selected gives 50331648.
		long newValue = getAdjustedValue(number, sharedPoolUnitsChoice);
		// An unchanged value writes nothing and leaves the modified flag alone.
		if(newValue != currentValue)
		{
			obj.setSGAParameter(String.valueOf(newValue), 0);
		    setModified(true);
            __sharedPool =
				"(" + newValue + ",blue,'" + "" + "')";
               // The new size is saved before the chart is refreshed.
               sharedPoolSize = newValue;
			updatePieChart();
		}
	}

    /** 
     * Set block buffer size, in megabytes. 
     * 
     * @param blocks Block buffer size in megabytes. 
     */
    void setBlockBuffers(int blocks)
    {
    	// Applies a megabyte size to the block buffers field; for example 64 becomes 67108864
    	// bytes in updateBlockBuffers.
    	blockBuffersVal.setText(""+blocks);
    	// MB is selected first, so getAdjustedValue multiplies by 1048576.
    	blockBuffersUnitsChoice.select(UNIT_MB);
    	// Failures are logged rather than passed to the caller.
    	try {
            updateBlockBuffers();
    	}
    	catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
    	}
        catch( VboInitFailureException  ifex) {
            VxxtTRACE.out("VboInitFailureException" + " from " +
                        "initializePage" + ifex.reason);            		
        }
    }
    
    /** 
     * Set shared pool size, in megabytes. 
     * 
     * @param size Shared pool size in megabytes. 
     */
    void setSharedPoolSize(int size)
    {
    	// Same as setBlockBuffers but for the shared pool.
    	sharedPoolVal.setText(""+size);
    	sharedPoolUnitsChoice.select(UNIT_MB);
		try {
	        updateSharedPool();
        }
    	catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
        }
        catch( VboInitFailureException  ifex ) {
            VxxtTRACE.out("VboInitFailureException" + " from " +
                        "initializePage" + ifex.reason);            		
        }
    }
    
    /** 
     * Set the PGA target. The size is expressed in megabytes. 
     *
     * @param size PGA target size in megabytes. 
     */
    void setPgaTarget(int size)
    {
        // Megabytes are turned into bytes, shown with setNumberAndUnits (an exact MB multiple, so
        // it stays in MB), then written; for example 300 becomes 314572800.
        this.setNumberAndUnits(this.pgaTargetField, this.pgaTargetUnitChoice, 
                               size * 1024L * 1024L);
        this.updatePgaTarget();        
    }
      
    /**
     * Update the block buffers parameter.
     *
     * @exception VboInsufficientInitException
     * @exception VboInitFailureException
     */
	private void updateBlockBuffers()
			throws VboInsufficientInitException,
				VboInitFailureException
	{
        // The buffer cache is stored as a block count in SGA parameter 1, or as bytes in
        // db_cache_size when sub-cache sizes exist.
        String blockBuffers = "";
        // Null sub-cache sizes select the block-count form.
        if (this.subCacheSizes == null) {
            blockBuffers = obj.getSGAParameter(1);
        }
        else {
            blockBuffers = obj.getParameter("db_cache_size");
        }
		// Fails with NumberFormatException if the stored string is not a number.
		long currentValue =
				Long.valueOf(blockBuffers).longValue();
		// An empty field returns before anything is written.
		Long number = ((Long) blockBuffersVal.getNumber());
		if ( number == null )
		{
			return;
		}
		// Converts the field to bytes using its units choice.
		long newValue = getAdjustedValue(number, blockBuffersUnitsChoice);
		// Updated before the comparison, so the tooltips and total see the typed size even when
		// nothing is written.
		blockBuffersSize = newValue;
		// Converts the stored block count to bytes so both sides are compared in bytes.
		if (this.subCacheSizes == null ) {
		    currentValue *= this.m_db_block_size;
		}
		// Writes only when the byte values differ.
		if(newValue != currentValue)
		{
		    if (this.subCacheSizes == null ) {
		        // Bytes back to whole blocks with the remainder dropped; for example 16 MB with
		        // 8192-byte blocks gives 2048.
		        long val = newValue / m_db_block_size;
                obj.setSGAParameter(String.valueOf(val), 1);
                this.setModified(true);
            }
            else {
                // With sub-cache sizes the byte value goes straight to db_cache_size.
                try {
                    obj.setParamWithScope("db_cache_size",                    
                        String.valueOf(newValue),
                        3);
                }
                catch ( VboDataSourceUpdateException e) {
                    e.printStackTrace();
                }                
                this.setModified(true);
            }
            
            __blockBuffers =
				",(" + blockBuffersSize + ",red,'" + "" + "')";
            
            this.updatePieChart();
		}

	}
    
    /**
     * Update the log buffer parameter.
     *
     * @exception VboInsufficientInitException
     * @exception VboInitFailureException
     */
    private void updateLogBuffer() throws VboInsufficientInitException, VboInitFailureException {
	    // Log buffer is stored in bytes as SGA parameter 2, so no block conversion is needed.
	    String logBufferString = obj.getSGAParameter(2);
	    long currentValue =
			Long.valueOf(logBufferString).longValue();
	    Long number = ((Long) logBufferVal.getNumber());
	    if ( number == null )
	    {
		return;
	    }
	    // Converts the field to bytes with its units choice.
	    long newValue = getAdjustedValue(number, logBufferUnitsChoice);
	    // Writes and refreshes the chart only on a change.
	    if(newValue != currentValue)
	    {
			obj.setSGAParameter(String.valueOf(newValue), 2);
		    this.setModified(true);
            __logBuffer =
			",(" + newValue + ",green,'" + "" + "')";
             
            logBufferSize = newValue;
		    this.updatePieChart();
		}		
	}


    /**
     * Update the java pool parameter.
     *
     * @exception VboInsufficientInitException
     * @exception VboInitFailureException
     */
    private void updateJavaPool() throws VboInsufficientInitException, VboInitFailureException
	{
	    // Java pool is stored in bytes as SGA parameter 3.
	    String javaPoolString = obj.getSGAParameter(3);
	    long currentValue =
			Long.valueOf(javaPoolString).longValue();
	    Long number = ((Long) javaPoolVal.getNumber());
	    if ( number == null )
	    {
		return;
	    }
	    long newValue = getAdjustedValue(number, javaPoolUnitsChoice);
	    // Writes and refreshes the chart only on a change.
	    if(newValue != currentValue)
	    {
			obj.setSGAParameter(String.valueOf(newValue), 3);
	        this.setModified(true);
	
            __javaPool =
			",(" + newValue + ",yellow,'" + "" + "')";
			
            javaPoolSize = newValue;
		    this.updatePieChart();
	    }
    }

    /**
     * Update the number of users parameter.
     *
     * @exception VboInsufficientInitException
     * @exception VboInitFailureException
     */
    private void updateNoUsers() throws VboInsufficientInitException, VboInitFailureException 
    {
        // User parameter 0 holds the number of users.
        String noUsersString = obj.getUserParameter(0);
        // Parsed as a Long and unboxed for the comparison below.
        long currentValue =
            Long.valueOf(noUsersString);
        // Non-numeric field text is caught and ignored, leaving the stored value unchanged.
        try {
            // The field text is read directly instead of through getNumber.
            int newValue = Integer.valueOf(noUsersVal.getText()).intValue();    
        
            // On a change, the PGA info label is refreshed because it multiplies users by sort
            // size.
            if (newValue != currentValue) {
		        obj.setUserParameter(
                String.valueOf(newValue),
                0);
		        this.updatePGAInfoLabel();
                this.setModified(true);
            }
        }
        catch (NumberFormatException e) {
            // ignore non-numeric input
        }
    }
    
    /**
     * Writes the maximum SGA field, read as megabytes, to sga_max_size in bytes on every call
     * without comparing to the stored value.
     */
    private void updateMaxSGA() {
        try {
            // An empty field writes nothing.
            Number number = maxSGAVal.getNumber();
            if (number == null) {
                return;
            }
            // Rounded to the nearest byte; for example 1.5 becomes 1572864.5 and is cast to
            // 1572864.
            long value = (long)(number.floatValue() * 1024.0 * 1024.0 + 0.5);
            // Written as a decimal string; failures are printed and the modified flag is not set.
            obj.setParamWithScope("sga_max_size",
                                   "" + value, 
                                   3);
            
            this.setModified(true);
        }
        catch ( VboDataSourceUpdateException e ) {
            e.printStackTrace();
        }
        catch ( VboInsufficientInitException e ) {
            e.printStackTrace();
        }
    }
    

        /**
         * Writes the sort size (user parameter 1) when the typed number differs from the stored
         * bytes expressed in the selected unit.
         */
        private void updateSortSize() throws VboInsufficientInitException, VboInitFailureException 
        {
            // Stored sort size, in bytes.
            String sortSizeString = 
                obj.getUserParameter(1);
            long currentValue =
                Long.valueOf(sortSizeString).longValue();
            // An empty field returns without change.
            Long lNumber = (Long)sortSizeVal.getNumber();
            if (lNumber == null) {
                return;
            }
            
            // Byte value to write if a change is found.
            long newValue = this.getAdjustedValue(lNumber, sortSizeUnitsChoice);
                
            // Compares in the field's unit: for example 65536 stored bytes with KB selected gives
            // 64, so typing 64 writes nothing and typing 128 writes 131072.
            if (lNumber.longValue() != currentValue / this.getAdjustedValue(1, sortSizeUnitsChoice)) {
					obj.setUserParameter(String.valueOf(newValue), 
						1);
                    this.updatePGAInfoLabel();
                    this.setModified(true);
                }   
        }


	/**
	 * Nothing is done when focus is gained; only focus loss triggers updates.
	 */
	public void focusGained(FocusEvent e) {
	}

	/**
	 * Applies the same update as a text change when a field loses focus; the PGA target fields and
	 * the maximum SGA field are not handled here.
	 */
	public void focusLost(FocusEvent e) {
            try {
                // Not guarded by m_initializingPage, unlike textValueChanged.
                if( e.getComponent() == sharedPoolVal )
                {
                    this.updateSharedPool();
                }
                else if( e.getComponent() == blockBuffersVal )
                {
                    this.updateBlockBuffers();
                }
                else if( e.getComponent() == logBufferVal )
                {
                        this.updateLogBuffer();
                }
                else if( e.getComponent() == javaPoolVal )
                {
                    this.updateJavaPool();
                }
                else if( e.getComponent() == noUsersVal )
                {
                    this.updateNoUsers();
                }
                else if( e.getComponent() == sortSizeVal )
                {
                    this.updateSortSize();
                }

            }
            catch( VboInsufficientInitException ex )
            {
                ex.printStackTrace();
            }
            catch( VboInitFailureException  ifex)
            {
                VxxtTRACE.out("VboInitFailureException" + " from " +
                    "initializePage" + ifex.reason);            		
            }
	    }

    // Invoked when page becomes active 
    protected void onSetActive() 
    {
        // The base class runs first, then all values are re-read.
        super.onSetActive();
    	// Runs on every activation, so values written elsewhere show up again here.
    	initializePage();
    }

    /**
     * Handles only SELECTED events: unit changes reload stored values, checkbox changes switch the
     * PGA card and policy, and PGA unit changes re-apply the target.
     */
    public void itemStateChanged(ItemEvent e) {
        // A new unit reloads the stored value in that unit instead of converting the typed number.
        if( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == sharedPoolUnitsChoice) {
	            selectedUnitsChoice(sharedPoolUnitsChoice, sharedPoolVal, 0, 0);
        }
        else if( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == blockBuffersUnitsChoice ) {
        		selectedUnitsChoice(blockBuffersUnitsChoice, blockBuffersVal, 1, 0);
        }
        else if( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == logBufferUnitsChoice ) {
        		selectedUnitsChoice(logBufferUnitsChoice, logBufferVal, 2, 0);
        }
        else if( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == javaPoolUnitsChoice ) {
        		selectedUnitsChoice(javaPoolUnitsChoice, javaPoolVal, 3, 0);
        }
        else if( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == sortSizeUnitsChoice ) {
                // Sort size also refreshes the PGA info label with the new unit.
                selectedUnitsChoice( sortSizeUnitsChoice, sortSizeVal, 1, 1);
                updatePGAInfoLabel();
        }
        else if ( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == this.manualCheckbox ) {
            
            // Manual selection shows the manual card and writes the manual policy.
            final CardLayout cl = (CardLayout)pgaPanel.getLayout();
            cl.show(pgaPanel, PGA_MANUAL_LAYOUT);
	        selectedManualPga();
                        		
        }
        else if ( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == this.automaticCheckbox ) {
            
            // Automatic selection shows the initial-automatic card, then writes the policy and any
            // default target.
            final CardLayout cl = (CardLayout)pgaPanel.getLayout();
            cl.show(pgaPanel, PGA_INIT_AUTO_LAYOUT);
            selectedAutomaticPga();
        }
        else if ( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == this.pgaTargetUnitChoice ) {
            // The typed number is read again in the new unit; for example 512 switched from MB to
            // KB writes 524288 bytes.
            updatePgaTarget();
        }
        else if ( e.getStateChange() == ItemEvent.SELECTED && e.getSource() == this.pgaTargetUnitChoice_i ) {
            updatePgaTarget_i();
        }        
        
    }    

	/**
	 * Reloads a stored parameter and shows it in the selected unit: index selects the SGA or user
	 * parameter and userParam 0 means SGA.
	 */
	public void selectedUnitsChoice( LWChoice unitsChoice, NumberTextField text, int
									 index, int userParam)
	{
            try {
                // The unit string decides the divisor below.
                String unit = unitsChoice.getSelectedItem();			
	
					String valStr = "";
					// SGA index 1 reads db_cache_size when sub-cache sizes exist; other SGA
					// indexes and every user parameter come straight from the backend.
					if (userParam == 0) {
						if (index == 1) {
								if (this.subCacheSizes == null) {
							    valStr = obj.getSGAParameter(index);
							}
							else {
							    valStr = obj.getParameter("db_cache_size");
							}
						}
						else {
							valStr = obj.getSGAParameter(index);
						}
					} else {
						valStr = obj.getUserParameter(index);
					}
	
					// Stored values are decimal strings of bytes, or of blocks for the buffer
					// cache without sub-cache sizes.
					long val = Long.valueOf( valStr ).longValue();
					
					// Without sub cache sizes the buffer cache is given in blocks,
					// so convert it to bytes first
					if (userParam == 0 && index == 1 ) {
						if (this.subCacheSizes == null)
							val *= this.m_db_block_size;
					}
                    // Integer division truncates; for example 1572864 bytes shown in MB becomes 1.
                    if (unit.equals(UNIT_MB)) {
                        val /= 1024 * 1024;
                    }
                    else if (unit.equals(UNIT_KB)) {
                        val /= 1024;
                    }
                    
                    // Setting the number fires a text event unless the page is initializing.
                    text.setNumber(new Long(val));
                    this.validate();
                    
		}
		catch( VboInitFailureException ifex )
		{
		    VxxtTRACE.out("VboInitFailureException" + " from " +
			"initializePage" + ifex.reason);            		
		}
		catch ( VboInsufficientInitException sif )
		{
                VxxtTRACE.out("VboInsufficientInitException" + " from " +
                "initializePage" + sif.getMessage());             
		}
	}

	/**
	 * Adds MB, KB and B in that order; the first item added becomes the default selection of a new
	 * choice.
	 */
	void addUnitsField( LWChoice units )
	{
		units.addItem( UNIT_MB );
		units.addItem( UNIT_KB );
		units.addItem( UNIT_B );
	}

	/**
	 * Shows a byte value in the largest unit that divides it exactly: 3145728 becomes 3 MB, 5120
	 * becomes 5 KB and 1000 stays 1000 B; 0 shows as 0 MB.
	 */
	private static void setNumberAndUnits(LWTextField text, LWChoice units,
                                          long value)
	{
		// Exact MB multiples are tested first so the largest unit wins.
		if((value % (1024*1024)) == 0)
		{
			value /= 1024 * 1024;
			text.setText("" + value);
			units.select(UNIT_MB);
		}
		else if((value % (1024)) == 0)
		{
			// Exact multiple of 1024 but not of 1048576.
			value /= 1024;
			text.setText("" + value);
			units.select(UNIT_KB);
		}
		else
		{
			// No exact larger unit, so the value stays in bytes.
			text.setText("" + value);
			units.select(UNIT_B);
		}
	}

	/**
	 * Reads a stored parameter as bytes, shows it rounded down in KB or MB, and returns the full
	 * byte value for the chart and total.
	 */
	long bestAdjustUnits(NumberTextField text, LWChoice units, int index, int userParam)
		throws VboInitFailureException
	{
		String unit = UNIT_B;
		long value;
		// SGA index 1 is the buffer cache: blocks times block size, or subCacheSizes[7] when
		// sub-cache sizes exist.
		if (userParam == 0 && index == 1) {
			if (this.subCacheSizes == null) {
			    value = Long.valueOf(obj.getSGAParameter(index)).longValue()*m_db_block_size;
			}
			else {
			    // OK, assume the cache size is Integer at max
    			int dbCacheSize = (int)(this.subCacheSizes[7]);
			    // The cache size comes from subCacheSizes[7] after a cast to int.
			    value = dbCacheSize;
			}
		} else 	if (userParam == 0) {
			// Other SGA indexes are already bytes.
			value = Long.valueOf(obj.getSGAParameter(index)).longValue();
		} else {
			// User parameters, such as the sort size at index 1.
			value = Long.valueOf(obj.getUserParameter(index)).longValue( );
		}
			
		Long val = new Long(value);
		// Size in whole kilobytes, which decides between KB and MB.
		long lValue = value / 1024;
		if(lValue > 0)
		{
			// Above 1024 KB the value is shown in MB, rounded down: 50331648 bytes gives 48 MB,
			// while 1048576 bytes gives exactly 1024 KB and stays in KB.
			if(lValue > 1024)
			{
				val = new Long(val.longValue() / (1024 * 1024));
				unit = UNIT_MB;
			}
			else
			{
				val = new Long(val.longValue() / (1024));
				unit = UNIT_KB;
			}
		}
		else if(lValue == 0)
		{
			unit = UNIT_MB;
		}
        
        
		// Sets the number before selecting the unit, and the caller gets the unrounded bytes.
		text.setNumber(val);
		this.validate();
		units.select(unit);
        // Returns the unrounded byte value, not the displayed number.
        return value;
	}

    /**
     * Multiplies by 1024 for KB or 1048576 for MB; any other selection leaves the value as bytes,
     * so 48 with MB gives 50331648.
     */
    long getAdjustedValue( long inValue, LWChoice units )
        throws VboInitFailureException
    {
        long val = inValue;
        // Compared with equals against the shared unit strings.
        String unit = units.getSelectedItem();
        
        if(unit.equals(UNIT_KB))
        {
            val *= 1024;
        }
        else if(unit.equals(UNIT_MB))
        {
            val *= (1024 * 1024);
        }
        return val;
    }

    /**
     * Refreshes chart values, tooltips and the SGA total after one component size changes.
     */
    void updatePieChart()
    {
		setChartData();
		setToolTips();
		// The four components in megabytes.
		double totalSGACapacityMb = 
			((double)(sharedPoolSize+blockBuffersSize+logBufferSize+javaPoolSize)) / (1024.0*1024.0);
		if( !offsetSGA.equals("") )
		{
			double offsetMb =  Double.valueOf(offsetSGA).doubleValue()/(1024.0 * 1024.0);
			totalSGACapacityMb += offsetMb;
		}					
		// With sub-cache sizes, entries 0 to 6 are added except the one matching the database
		// block size.
		if ( subCacheSizes != null) {
		    // m_db_block_size/1024*1024 rounds the block size down to a multiple of 1024, for
		    // example 8192 stays 8192.
		    totalSGACapacityMb += (double) this.addSubBufferCacheSizes(m_db_block_size/1024*1024);                        
		}
		totalSGALabel.setText(totalSGAFormat.format(totalSGACapacityMb));
    }
    
   /**
    * Enables or disables the six size and user fields together; the sort size field and the units
    * choices are left as they are.
    */
   void enableAllControls( boolean ctrl ) {
       this.sharedPoolVal.setEnabled( ctrl );
       this.blockBuffersVal.setEnabled( ctrl );
       this.logBufferVal.setEnabled( ctrl );
       this.javaPoolVal.setEnabled( ctrl );
       this.noUsersVal.setEnabled( ctrl );
       this.maxSGAVal.setEnabled( ctrl );       
   }

    /**
     * Adds sub-cache entries 0 to 6, leaving out the entry for the given block size: 2, 4, 8, 16
     * or 32 KB map to entries 0 to 4.
     */
    private long addSubBufferCacheSizes(int dbBlockSize) {
       // Block size in kilobytes, for example 8192 gives 8.
       int block_size = dbBlockSize/1024;
       long diff = 0;
       // Other block sizes subtract nothing, and entries 5 and 6 are always included.
       switch (block_size) {
           case 2: {
               diff += this.subCacheSizes[0];
               break;
           }
           case 4: {
               diff += this.subCacheSizes[1];
               break;
           }
           case 8: {
               diff += this.subCacheSizes[2];
               break;
           }
           case 16: {
               diff += this.subCacheSizes[3];
               break;
           }
           case 32: {
               diff += this.subCacheSizes[4];
               break;
           }
           default:
               break;
       }
       // For an 8 KB block size the result is entries 0, 1, 3, 4, 5 and 6.
       return (
            subCacheSizes[0] + 
            subCacheSizes[1] + 
            subCacheSizes[2] + 
            subCacheSizes[3] + 
            subCacheSizes[4] + 
            subCacheSizes[5] + 
            subCacheSizes[6] - 
            diff);
    }

    /**
     * Copies the four byte sizes into the chart datums as int values, dividing all of them by 1000
     * when the largest exceeds 1e9.
     */
    private void setChartData() {
       // scale down large sizes so the chart values fit into an int
       long sgaComp = getMaxSGACompSize();
       int div = 1;
       // For example a 3,000,000,000-byte buffer cache becomes 3,000,000, which fits in an int;
       // one divisor keeps the slice proportions.
       if (sgaComp > 1000000000) {
           div = 1000;
       }
       
      // Datum order matches the order in which onCreatePage added them.
      _data.getDatum(0).setValue((int)(sharedPoolSize / div));
      _data.getDatum(1).setValue((int)(blockBuffersSize / div));
      _data.getDatum(2).setValue((int)(logBufferSize / div));
      _data.getDatum(3).setValue((int)(javaPoolSize / div));
    }

    /**
     * Largest of the four component sizes, which setChartData uses to choose its divisor.
     */
    private long getMaxSGACompSize() {
       long max1 = (sharedPoolSize > blockBuffersSize)? sharedPoolSize: blockBuffersSize;
       long max2 = (logBufferSize > javaPoolSize)? logBufferSize: javaPoolSize;

       return (max1 > max2)? max1: max2;
    }
	
    

    /**
     * Checks the version, then the statistics level, then opens the PGA advice dialog; returns
     * false when a check stops it.
     */
    public boolean onPressedPgaAdviceButton() {
        // When the 9.0.2 flag is 0, a dialog names version 9.2 and the current version.
        if ( this.oracle902OrMore == 0 ) {
            requireVersionDialog( WindowUtils.parentFrame( this ), obj, "9.2" );
            return false;
        }

        // Switch on advisories if needed
		BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        // Stops when the user turns down raising statistics_level.
        if ( !turnAdvisoriesOnIfNeeded(frame, this.obj) ) {
                return false;
        }
        
        // The dialog gets the backend object from m_vtoObj and this page.
        VtoiPgaAdviceDlg pgaAdviceDlg = new VtoiPgaAdviceDlg( frame, 
            VboiInitParamCurConfigHelper.narrow(m_vtoObj.getBackendObj()), this );
        pgaAdviceDlg.show();        
        return true;
    }
    

    /**
     * Same sequence as onPressedPgaAdviceButton but opens the shared pool advice dialog.
     */
    public boolean onPressedSharedPoolAdviceButton() {
        if ( this.oracle902OrMore == 0 ) {
            requireVersionDialog( WindowUtils.parentFrame( this ), obj, "9.2" );
            return false;
        }

        // Switch on advisories if needed
        
		BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if ( !turnAdvisoriesOnIfNeeded(frame, this.obj) ) {
                return false;
        }
        
        // Receives the backend object and this page, like the PGA advice dialog.
        VtoiSharedPoolAdviceDlg sharedPoolAdviceDlg = new VtoiSharedPoolAdviceDlg( 
            frame, VboiInitParamCurConfigHelper.narrow(m_vtoObj.getBackendObj()), this );
        sharedPoolAdviceDlg.show();       
        return true; 
    }
    

    // Escapes single quotes for use inside a SQL string literal
    private static String escapeLiteral( String s ) {
        // Doubles each single quote so the value stays inside one SQL string literal, for example
        // a'b becomes a''b; null stays null.
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * Reads one value from v$parameter by name; returns null when there is no row or the query
     * fails.
     */
    static String queryParameter( VboiInitParamCurConfig obj, String paramName ) {
    	String[][] paramVal = null;
        try {
            // The name is escaped and quoted inside the WHERE clause.
            paramVal = obj.executeQuery(
                "SELECT value FROM v$parameter " +
                "WHERE name = '" + escapeLiteral(paramName) +  "'" );
            
            // Only the first column of the first row is used.
            if( paramVal != null && paramVal.length > 0 && paramVal[0].length > 0) {
                return paramVal[0][0];
            }
        } catch ( VdbLostConnectionException e) {
            e.printStackTrace();
        }
        catch (VdbSQLException e) {
            e.printStackTrace();
        }
        // Also reached after a printed query failure.
        return null;
    }
    
    /**
     * Runs ALTER SYSTEM SET with the value escaped and quoted; failures are printed and not
     * reported to the caller.
     */
    static void alterParameter( VboiInitParamCurConfig obj, String paramName, String value ) {
        try {
            // The statement goes through executeQuery, and its result is not read.
            obj.executeQuery(
                "ALTER SYSTEM SET " + paramName + " = '" + escapeLiteral(value) + "'" );
        }
        catch ( VdbLostConnectionException e) {
            e.printStackTrace();
        }
        catch (VdbSQLException e) {
            e.printStackTrace();
        }
        
    }


    /**
     * When statistics_level is BASIC or cannot be read, asks the user; alert result 1 sets
     * TYPICAL, result 2 returns false, and any other result continues without a change.
     */
    static boolean turnAdvisoriesOnIfNeeded( Frame frame, VboiInitParamCurConfig obj ) {
        String value = queryParameter(obj, "statistics_level");
        // Compared ignoring case.
        if ( value == null || value.equalsIgnoreCase("BASIC") ) {
            Alert alert = new Alert( frame, 1, 3);
            String message;
            
            message = msgBundle.getMessage("6027",     false);
            alert.setTitle( message );
            message = msgBundle.getMessage("6026",     false);
            alert.setMessage( message );
            
            // Only result 2 makes this method return false.
            switch ( alert.runAlert() )             
            {
                case 1:
                    alterParameter(obj, "statistics_level", "TYPICAL");
                    break;
                case 2:
                    return false;
            }

        }
        // Also reached when the level was already above BASIC.
        return true;
    }
    
    
    /**
     * Prompts only when db_cache_advice is not ON or READY; alert result 1 sets ON, result 2
     * returns false, and other results continue.
     */
    protected boolean turnCacheAdviceOnIfNeeded()
    {
        int turnedOnPrevious = 0;
        final String ctlParam = "db_cache_advice";
        String value = queryParameter(this.obj, ctlParam);
        // ON or READY in any case skips the prompt.
        if ( value != null &&
          (
          value.equalsIgnoreCase("ON") ||
          value.equalsIgnoreCase("READY")
          )
        )
        {
            turnedOnPrevious = 1;
        }
        
        // Unreadable or other values lead to the prompt.
        if ( turnedOnPrevious == 0) {
            Frame frame = WindowUtils.parentFrame(this);
            Alert alert = new Alert(frame, 1, 3);
            String message = msgBundle.getMessage("6019",     false);
            alert.setTitle(message);
            message = msgBundle.getMessage("6020",     false);
            alert.setMessage(message);
            
            // Only result 2 stops the advice flow.
            switch ( alert.runAlert() )             
            {
                case 1:
                    alterParameter(this.obj, ctlParam, "ON");
                    break;
                    
                case 2:
                    return false;
            }
        }
        return true;        
    }


    /**
     * Returns false after an alert when db_block_buffers is above 0; a missing, zero or
     * unparseable value returns true.
     */
    protected boolean verifyNewParametersUsed()
    {
        // db_block_buffers in use means the cache advice is not applicable
        int value_DBParamsAreUsed = 0;
        
        // Read directly from v$parameter.
        String s_dbBlockBuffers = queryParameter(this.obj, "db_block_buffers");
        if ( s_dbBlockBuffers != null) {
            
            int buf_num = 0;
            // An unparseable value leaves buf_num at 0, which counts as not in use.
            try {
                buf_num = Integer.parseInt(s_dbBlockBuffers);
            }
            catch ( NumberFormatException e) {
                e.printStackTrace();
            }
            // For example 1000 buffers give 1 and the alert.
            value_DBParamsAreUsed = (buf_num > 0)? 1: 0;
        }
        
        // The alert is shown before false is returned.
        if (value_DBParamsAreUsed != 0) {
            Frame frame = WindowUtils.parentFrame(this);
            Alert alert = new Alert(frame, 0, 1);                        
            String message = msgBundle.getMessage("6019",     false);
            alert.setTitle(message);
            message = msgBundle.getMessage("6045",     false);   
            alert.setMessage(message);
            alert.runAlert();
            return false;
        }
        else
            return true;

    }

    /**
     * Tells the user which version is required; {0} in the message gets the required version and
     * {1} the current one.
     */
    static void requireVersionDialog( Frame frame, VboDBObject obj, String ver ) {
        String currentVer = "";
        // The current version stays empty if the lookup fails.
        try {
            currentVer = obj.getDBVersion();                        
        }
        catch ( VdbSQLException e ) {
            e.printStackTrace();
        }
        catch ( VdbLostConnectionException e ) {
            e.printStackTrace();
        }
        
        Alert alert = new Alert( frame, 1, 1);
        alert.setTitle( msgBundle.getMessage("6791",     false) );
        
        final String msg = msgBundle.getMessage("6790",     false);                
        // Arguments fill the message placeholders in order.
        String str_msg = new MessageFormat( msg ).format(
            new Object[] { ver, currentVer});   
        
        alert.setMessage( str_msg );
        alert.runAlert();        
    }
    
    
    /**
     * Runs the buffer cache advice checks in order (version, db_block_buffers, db_cache_advice,
     * then statistics_level for 9.0.2) and opens the dialog only if all pass.
     */
    public boolean onPressedAdviceButton() {
        // When the 9i flag is 0, the dialog names version 9.0.
        if ( this.oracle9iOrMore == 0 ) {
            requireVersionDialog( WindowUtils.parentFrame( this ), obj, "9.0" );
            return false;
        }
        
        // Returns false when db_block_buffers is in use.
        if ( !this.verifyNewParametersUsed() ) 
        {
            return false;
        }
        
        // Returns false when the user turns down enabling cache advice.
        if (!this.turnCacheAdviceOnIfNeeded() ) {
                    return false;
        }

        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        // The statistics-level prompt is asked only for the 9.0.2 flag.
        if ( this.oracle902OrMore == 1) {
            // The advisories need statistics_level above BASIC
            if ( !turnAdvisoriesOnIfNeeded( frame, this.obj ) ) {
                return false;
            }
        }
        
        // The dialog gets the backend object and this page.
        VtoiCacheAdviceDlg advisoryDlg = new VtoiCacheAdviceDlg(frame, 
            VboiInitParamCurConfigHelper.narrow(m_vtoObj.getBackendObj()), this);
        advisoryDlg.show();
        return true;
        
    }
    
    /**
     * Sends each advice button press to its handler; their boolean results are not used here.
     */
    public void actionPerformed( ActionEvent e )
    {
        Object source = e.getSource();
        if( source == adviceButton )
        {
           this.onPressedAdviceButton();
        }
        else if ( source == this.pgaAdviceButton ) {
            this.onPressedPgaAdviceButton();
        }
        else if ( source == this.sharedPoolAdviceButton ) {
            this.onPressedSharedPoolAdviceButton();
        }
	}

    /**
     * Required by ComponentListener; these handlers do nothing.
     */
    public void componentResized(ComponentEvent e) {
    }
    public void componentMoved(ComponentEvent e) {
    }
    public void componentShown(ComponentEvent e) {
    }
    public void componentHidden(ComponentEvent e) {
    }
    
    /**
     * Evenly spaced hues: for total 4, i from 0 to 3 gives hues 0, 0.25, 0.5 and 0.75.
     */
    static Color getCoolColor(int i, int total){
       // HSBtoRGB packs the colour into an int that the Color constructor takes.
       int rgb = Color.HSBtoRGB(((float)i)/total, SATURATION, BRIGHTNESS);
       return new Color(rgb);
    }

    /**
     * Loads a class by name, turning the checked exception into an error.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            // A missing class becomes NoClassDefFoundError with the same message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Appends users times sort size, in the sort size's unit, to the info message.
     */
    void updatePGAInfoLabel() {
        Long lNumber = (Long)sortSizeVal.getNumber();
        // An empty sort size leaves the label unchanged.
        if (lNumber == null) {
            return;
        }
        Integer  iNumber = Integer.valueOf(noUsersVal.getText());
        
        // Long multiplication, for example 10 users times 64 gives 640.
        long value = iNumber.intValue() * lNumber.longValue();
        
        // The unit comes from the sort size choice, so the example shows 640 KB.
        pgaInfoLabel.setText(msgBundle.getMessage("3226", false) + 
            String.valueOf( value) + " " + 
            sortSizeUnitsChoice.getSelectedItem());
    }

    
    /**
     * Before saving, allows any shared pool not smaller than the value read at initialization and
     * asks for confirmation of a smaller one.
     */
    boolean preUpdateDataSource(boolean doValidationConfirmation) throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException {
        
    	// Has the page ever been realized?
        if (sharedPoolVal == null)
        {
            // The page was never built, so nothing needs checking.
            return true;
        }

        long newValue = -1;

        // newValue stays -1 if the conversion throws.
        try {
               // An empty field skips the check.
               Number nm = (Number)this.sharedPoolVal.getNumber();
               if (nm == null)
                  return true;
               // Converts the field to bytes for comparison with the original bytes.
               newValue = getAdjustedValue(nm.longValue(), sharedPoolUnitsChoice);
        }
        catch ( VboInitFailureException ifex ) {
            ifex.printStackTrace();        
        }

        // Is the new shared pool value at least the original one?
        if( newValue >= this.originalSharedPoolValue ) {
            // Equal or larger values need no confirmation.
            return true;
        }
        
        // The new value of the shared pool is less than the original one.
        // The user have to make confirmation, otherwise the preUpdate will be cancelled

        Frame frame = WindowUtils.parentFrame(this);
        // For example an original 100 MB and a new 80 MB reach this prompt.
        Alert alert = new Alert(frame, 1, 3);
        
        String message = msgBundle.getMessage("6841",     false);
        alert.setTitle(message);
        message = msgBundle.getMessage("6840",     false);
        alert.setMessage(message);

        // Only result 1 lets the save go on.
        switch ( alert.runAlert() )             
        {
          case 1:
              // Yes, the user is aware of the deleterious effects and
                // wants to continue to decrease the shared pool.
                
                return true;
        }
        // Any other result cancels the save.
        return false;
    }      
     
    //--------------------------------------------------------------------------
    // NESTED CLASSES
    //--------------------------------------------------------------------------
    public static class MyPieChart extends PieChart {
       
       /**
        * Owning page, kept for the chart.
        */
       private final VtoiInitParamCurConfigSGAPage page;
            
       /**
        * Draws the shared chart data object, so changes made through setChartData show up in the
        * chart.
        */
       public MyPieChart(VtoiInitParamCurConfigSGAPage page, VectorChartData data){
          super(data);
          this.page = page;
       }
       
       /**
        * Fixed 100 by 100 preferred size; the grid's full weights let it grow beyond that.
        */
       public Dimension getPreferredSize(){
          return new Dimension(100, 100); 
       }
       
    }
}
