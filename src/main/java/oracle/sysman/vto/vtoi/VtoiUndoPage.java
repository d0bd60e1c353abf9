/*
 * Builds and fills a database property page about undo space. A card layout on the page switches
 * between an info view and a no-info message. Inside the info view, a second card layout switches
 * between automatic-undo controls and a rollback segment table. onCreatePage must run before
 * initializePage, because it builds every control and installs the card layouts that
 * initializePage later casts and flips according to the undo_management parameter. User changes to
 * the tablespace choice, retention field or units choice pass through the listener methods into
 * setParamWithScope on obj and mark the page modified.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.charts.ChartDatum;
import oracle.sysman.charts.LineGraph;
import oracle.sysman.charts.VectorChartData;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The page is its own listener for all four interfaces, receiving events from its choices, its
 * retention field and the rollback segment table's resizes.
 */
public class VtoiUndoPage extends VtoDBPropertyPage
	implements FocusListener, ItemListener, TextListener, ComponentListener
{
	 // message bundle
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    /**
     * These localized unit names are used both as the units choice items and as the keys
     * onChangedRetentionTime compares against to pick a multiplier of 1, 60 or 3600, so the same
     * strings must serve both places.
     */
    private static String seconds = msgBundle.getMessage("5204", false);
    private static String minutes = msgBundle.getMessage("5205", false);
    private static String hours = msgBundle.getMessage("5206", false);
    /**
     * The first two names select cards of the page's own CardLayout and the last two select cards
     * of smuRbuPanel; each add and show call must use the same name.
     */
    private static final String INFO_LAYOUT = "info";
    private static final String NO_INFO_LAYOUT = "noInfo";
    private static final String SMU_LAYOUT = "smu";
    private static final String RBU_LAYOUT = "rbu";

    // variables for GridBag layout
    private GridBagConstraints c;
    private GridBagLayout gridbag = null;

    // image bundles
    private VxxnImage m_imgBundle = null;
    /**
     * Created lazily by getVtxImgBundle on first request.
     */
    private ImageBundle m_vtxImgBundle = null;


    // Managed Target (Export-DB Config File or Database)
    private VtoiRBSDataSource ds;
    /**
     * Every query, parameter read and parameter write on this page goes through this object;
     * setObject replaces it.
     */
    private VboiInitParamCurConfig obj; // the target db
    /**
     * Only consulted through getDatabaseInfo, which decides whether the info card or the no-info
     * card is shown.
     */
    private VtoiInitParamCurConfig m_vtoObj = null;   // object passed
                                      // through ctor (config file or db)
    private String[] undoTablespaces  = null;

    // For undo mode section
    private LWLabel    undoModeValue   = null;

    // For undo tablespace section
    private LWChoice tablespaceChoice = null;

    // For retention time section
    private LWChoice unitsChoice = null;
    /**
     * Accepts whole numbers from 0 to Integer.MAX_VALUE; the number is read in whatever unit
     * unitsChoice currently shows.
     */
    private VtxValidatedNumberField retentionField = null;
    /**
     * These labels are kept as fields so initializePage can grey them out in manual undo mode.
     */
    private LWLabel undotsLabel;
    private LWLabel retentionLabel;
    private LWLabel smuLabel;

    // For generation rate section
    private LWLabel maxUndoGenRateLabel;
    /**
     * Both are filled by initializePage with rounded rates read from lineGraphDS.
     */
    private LWLabel avgUndoGenRateLabel;


    // For rollback segment section
    private SpreadTable rbsTable = null;
    /**
     * Set once the rollback segment columns have been sized; onCreatePage resets it to false so a
     * rebuilt page sizes its table again.
     */
    private boolean columnWidthResized;

    // For pie and line graphs
    private EwtContainer smuRbuPanel;
    /**
     * Created in createChartsPanel and given the chosen tablespace and retention by initCharts.
     */
    private MyLineGraphDataSource lineGraphDS = null;
    private LineGraph      lineGraph   = null;
    /**
     * The five colours are indices 0 to 4 of a 5-entry palette; the legend squares and the pie
     * slices both use these constants, so matching entries share a colour.
     */
    private static final Color activeXactionColor = VtoiResourceMonitorsPage.getCoolColor(0,5);
    private static final Color unexpExtentColor = VtoiResourceMonitorsPage.getCoolColor(1,5);
    private static final Color exprdExtentColor = VtoiResourceMonitorsPage.getCoolColor(2,5);
    private static final Color freeSpaceColor = VtoiResourceMonitorsPage.getCoolColor(3,5);
    private static final Color overheadColor = VtoiResourceMonitorsPage.getCoolColor(4,5);
    /**
     * Shared with the pie chart component built in createChartsPanel; initCharts empties and
     * refills this same instance rather than replacing it, so the chart keeps drawing the current
     * data.
     */
    private VectorChartData pieChartData = new VectorChartData();


    /**
     * C'tor
     */
    public VtoiUndoPage(VboiInitParamCurConfig obj,
                             VtoiInitParamCurConfig m_vtoObj)
    {
        // The page title comes from message 5200.
        super(msgBundle.getMessage("5200", false));
        this.obj = obj;
        this.m_vtoObj = m_vtoObj;
        setReinitOnApply(true);
    }

    /**
     * Returns the vtx ImageBundle.
     * @return the vtx ImageBundle
     */
    private ImageBundle getVtxImgBundle()
    {
        // Built on the first call and cached, so each page holds at most one vtx bundle.
        if( m_vtxImgBundle == null )
             m_vtxImgBundle = new ImageBundle(getImageLoader(),"Vtx");
        return m_vtxImgBundle;
    }

     /**
     * Accessor.
     */
    public void           setObject(VboObject object)
    {
        // Narrows the generic object to the init-parameter configuration type before storing it in
        // obj.
        this.obj = VboiInitParamCurConfigHelper.narrow(object);
     }

    /**
     * Accessor.
     */
    protected  VboObject  getObject()  {return (VboObject)obj;}

   /**
     * Creates and initializes the rollback segment table.
     */
     protected SpreadTable createRBSTable(VtoiRBSDataSource  ds,
                                          NullOneDDataSource dsColHeaders)
     {
          // The same data source is passed as both of the first two constructor arguments, with
          // the column header source third.
          SpreadTable spreadTable = new SpreadTable(ds,ds,dsColHeaders);

          // set table common  properties
          VtoPropertyPage.setGenericSpreadTableProperties(spreadTable);

          // Hides row headers and starts every column at 75 pixels until componentResized spreads
          // them evenly.
          spreadTable.setRowHeaderVisible(false);
          spreadTable.setDefaultColumnWidth(75);

          // modify grid properties
          Grid grid = spreadTable.getGrid();
          // The grid's selection model and, below, its default cell input handler are replaced
          // with the Null variants from the grid library.
          grid.setGridSelection(NullGridSelection.getGridSelection());
          grid.setPreferredColumnsOnScreen(2);    // do not make wide table
          grid.setPreferredRowsOnScreen(8);       // show 8 rows of table

          grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());

          // Registers this page so componentResized can spread the five columns over the table
          // width once the table is first laid out.
          spreadTable.addComponentListener(this);
          return spreadTable;
     }

    /**
     * Creates the panel that contains the pie chart legend, which is
     * used to indicate the way space is allocated to undo data.
     * @return the new EwtContainer created
     */
    private EwtContainer createPieChartLegendPanel()
    {
        // legend with fixed sample values

        EwtContainer chart = new EwtContainer();
        // The legend is a three-column grid of colour square, caption and right-aligned size. The
        // third cell of each row gets REMAINDER as its width, which ends the row.
        chart.setLayout(new GridBagLayout());

        // key for active transactions, unexpired and expired extents, etc.
        String label;
        Component k;

        k = new MyColorSquare();
        k.setBackground(activeXactionColor);
        addComponent(chart, k, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 0, 0, 10), 0, 0, 0, 0);
        label = msgBundle.getMessage("6190", false);
        addComponent(chart, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);
        // The sizes shown in the legend are literal text, not values read from the database.
        addComponent(chart, new LWLabel("30 MB"), GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);

        k = new MyColorSquare();
        k.setBackground(unexpExtentColor);
        addComponent(chart, k, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 0, 0, 10), 0, 0, 0, 0);
        label = msgBundle.getMessage("6191", false);
        addComponent(chart, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);
        addComponent(chart, new LWLabel("20 MB"), GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);

        k = new MyColorSquare();
        k.setBackground(exprdExtentColor);
        addComponent(chart, k, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 0, 0, 10), 0, 0, 0, 0);
        label = msgBundle.getMessage("6192", false);
        addComponent(chart, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);
        addComponent(chart, new LWLabel("112 MB"), GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);

        k = new MyColorSquare();
        k.setBackground(freeSpaceColor);
        addComponent(chart, k, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 0, 0, 10), 0, 0, 0, 0);
        label = msgBundle.getMessage("6193", false);
        addComponent(chart, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);
        addComponent(chart, new LWLabel("90 MB"), GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);

        k = new MyColorSquare();
        k.setBackground(overheadColor);
        addComponent(chart, k, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 0, 0, 10), 0, 0, 0, 0);
        label = msgBundle.getMessage("6194", false);
        addComponent(chart, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);
        addComponent(chart, new LWLabel("6 MB"), GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);

        // An empty container takes the place of a colour square, so the total row keeps the same
        // three columns as the rows above.
        addComponent(chart, new EwtContainer(),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 0, 0, 10), 0, 0, 0, 0);
        label = msgBundle.getMessage("5206", false);
        addComponent(chart, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);
        addComponent(chart, new LWLabel("270 MB"), GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 0, 10), 0, 0, 0, 0);

        return chart;
    }


    /**
     * Creates the panel that contains the pie and line graphs
     */
    private EwtContainer createChartsPanel()
    {
        EwtContainer charts = new EwtContainer();
        charts.setLayout(new GridBagLayout());

        // the pie chart and its legend share one container
        EwtContainer pie = new EwtContainer();
        pie.setLayout(new GridBagLayout());
        // The pie chart draws from pieChartData, so refills made later by initCharts show up
        // without replacing the component.
        UndospacePieChart pc = new UndospacePieChart(pieChartData);
        // REMAINDER width puts the chart on its own row with the legend below it. The legend
        // carries all of the vertical weight, so extra height goes under the chart.
        addComponent(pie, pc,
                     GridBagConstraints.CENTER,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(10, 10, 0, 10), 0, 0, 1.0, 0.0);

        addComponent(pie, createPieChartLegendPanel(),
                     GridBagConstraints.NORTH,
                     GridBagConstraints.HORIZONTAL, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 10, 10, 10), 0, 0, 1.0, 1.0);
        String title = msgBundle.getMessage("6196", false);
        // the pie group box is built but not added to the charts panel
        new GroupBoxContainer(new LWLabel(title), pie);

        // The line graph and its data source are created only here, and initCharts and
        // initializePage both call into them afterwards.
        lineGraphDS = new MyLineGraphDataSource();
        lineGraph   = new LineGraph(lineGraphDS);

        // configure the lineGraph a bit
        lineGraph.setTopBorder(10);
        lineGraph.setLeftBorder(60);
        lineGraph.setRightBorder(15);
        lineGraph.setBottomBorder(100);
        lineGraph.setIdealGridSpacingX(50);
        lineGraph.setIdealGridSpacingY(50);
        // Both axes are forced to start at zero and markers are turned off, so only the lines are
        // drawn.
        lineGraph.setXAxisMustStartAtZero(true);
        lineGraph.setYAxisMustStartAtZero(true);
        lineGraph.setDrawMarkers(false);
        title = msgBundle.getMessage("6197", false);
        // The line graph group box is the only component added to this panel and takes all of its
        // vertical weight.
        addComponent(charts, new GroupBoxContainer(new LWLabel(title), lineGraph),
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 0, 5), 0, 0, 0.7, 1.0);

        return charts;
    }


    /**
     * Creates the panel that contains numeric labels about the undo data.
     * @return the new EwtContainer created
     */
    private EwtContainer createNumericDataPanel()
    {
        EwtContainer panel = new EwtContainer();
        // The panel has two rows, each made of a caption, a right-aligned value and a trailing
        // caption. The trailing caption has REMAINDER width and horizontal weight 1, so it ends
        // the row and absorbs spare width.
        panel.setLayout(new GridBagLayout());

        String label;

        label = msgBundle.getMessage("6701", false);
        addComponent(panel, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 10, 5, 0), 0, 0, 0, 0);
        // Left blank here; initializePage sets the text only in automatic undo mode.
        maxUndoGenRateLabel = new LWLabel();
        addComponent(panel, maxUndoGenRateLabel, GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 0), 0, 0, 0, 0);
        label = msgBundle.getMessage("6702", false);
        addComponent(panel, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.HORIZONTAL, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 0), 0, 0, 1.0, 0.0);

        label = msgBundle.getMessage("6703", false);
        addComponent(panel, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 10, 5, 0), 0, 0, 0, 0);
        avgUndoGenRateLabel = new LWLabel();
        addComponent(panel, avgUndoGenRateLabel, GridBagConstraints.EAST,
                     GridBagConstraints.NONE, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 0), 0, 0, 0, 0);
        // The same message 6702 follows both values.
        label = msgBundle.getMessage("6702", false);
        addComponent(panel, new LWLabel(label),
                     GridBagConstraints.WEST,
                     GridBagConstraints.HORIZONTAL, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 0), 0, 0, 1.0, 0.0);

        return panel;
    }


    /**
     * Creates and initializes the page.
     */
    protected void onCreatePage()
    {
        // Cleared so a freshly built table gets its column widths set on its first usable resize.
        columnWidthResized = false;

        // add info panel
        EwtContainer contentPanel = new EwtContainer();
        contentPanel.setLayout(new GridBagLayout());

        // top level page layout: two sections
        // 1. undo mode (auto or manual)
        // 2. in auto mode: undo tablespace, retention time and undo graphs;
        //    in manual mode: rollback segments

        // Undo Mode Section

        EwtContainer undoModePanel = new EwtContainer();
        undoModePanel.setLayout(new GridBagLayout());

        String     modeMsg    = msgBundle.getMessage("5201", false);

        addComponent(undoModePanel, new LWLabel(modeMsg),
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 5, 5), 0, 0, 0, 0);
        undoModeValue = new LWLabel();
        // REMAINDER ends the row, and weightx 1 lets the value label take the spare width.
        addComponent(undoModePanel, undoModeValue,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);
        addComponent(contentPanel, undoModePanel,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 5), 0, 0, 1.0, 0.0);

        // Undo Tablespace

        EwtContainer undoPanel = new EwtContainer();
        undoPanel.setLayout(new GridBagLayout());

        String undoTablespaceMsg = msgBundle.getMessage("5202", false);
        undotsLabel = new LWLabel(undoTablespaceMsg);
        addComponent(undoPanel, undotsLabel,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 5, 5), 0, 0, 0, 0);

        // Selections are routed by itemStateChanged to onChangedTablespace.
        tablespaceChoice = new LWChoice();
        AccessibleUtils.setLabeledBy(tablespaceChoice, undotsLabel);
        tablespaceChoice.addItemListener(this);
        addComponent(undoPanel, tablespaceChoice,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);

        // Retention Time

        String retentionMsg = msgBundle.getMessage("5203", false);
        retentionLabel = new LWLabel(retentionMsg);
        addComponent(undoPanel, retentionLabel,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.HORIZONTAL, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 5), 0, 0, 0, 0);

        // textValueChanged routes every text change to onChangedRetentionTime, so the parameter is
        // rewritten on each edit rather than only on commit.
        retentionField  = new VtxValidatedNumberField(0, Integer.MAX_VALUE);
        AccessibleUtils.setLabeledBy(retentionField, retentionLabel);
        retentionField.addTextListener(this);
        addComponent(undoPanel, retentionField,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.HORIZONTAL, 1, 1,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 5), 0, 0, 1.0, 0.0);

        // Items are added in initializePage, not here, so this choice stays empty until the page
        // is initialized.
        unitsChoice = new LWChoice();
        unitsChoice.addItemListener(this);
        addComponent(undoPanel, unitsChoice,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.HORIZONTAL, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 0, 5, 5), 0, 0, 0.0, 0.0);

        //Charts
        addComponent(undoPanel, createChartsPanel(),
                     GridBagConstraints.NORTHWEST,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 0, 5, 0), 0, 0, 1.0, 1.0);

        //Numeric Data (for charts, above)
        addComponent(undoPanel, createNumericDataPanel(),
                     GridBagConstraints.NORTHWEST,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 0, 5, 0), 0, 0, 1.0, 0.0);

        // add the groupbox
        String smuMsg = msgBundle.getMessage("5207", false);
        smuLabel = new LWLabel(smuMsg);
        // smuLabel is kept so initializePage can disable the group box title in manual mode.
        GroupBoxContainer smu = new GroupBoxContainer(smuLabel,undoPanel);

        // wrap so the group box expands vertically

        EwtContainer smuPanel = new EwtContainer();
        smuPanel.setLayout(new BorderLayout());
        smuPanel.add(smu, BorderLayout.CENTER);

        // RBS table

        NullOneDDataSource cnhs = new NullOneDDataSource(0);
        // The rollback segment data source starts empty and shares its header source with the
        // table; initializePage fills it through ds.populate only in manual mode.
        ds = new VtoiRBSDataSource(cnhs);
        rbsTable = createRBSTable(ds, cnhs);
        ScrollBox scrollBox = new ScrollBox(rbsTable, 0, 0);

        String rbsMsg = msgBundle.getMessage("6150", false);
        GroupBoxContainer rbsr = new GroupBoxContainer(new LWLabel(rbsMsg), scrollBox);

        // add vertically expanding object
        EwtContainer rbsrPanel = new EwtContainer();
        rbsrPanel.setLayout(new BorderLayout());
        rbsrPanel.add(rbsr, BorderLayout.CENTER);

        smuRbuPanel = new EwtContainer();
        smuRbuPanel.setLayout(new CardLayout());
        // CardLayout shows the first card added, so the automatic-undo card is visible until
        // initializePage picks one by these same names.
        smuRbuPanel.add(SMU_LAYOUT, smuPanel);
        smuRbuPanel.add(RBU_LAYOUT, rbsrPanel);

        addComponent(contentPanel, smuRbuPanel,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(0, 5, 5, 5), 0, 0, 1.0, 1.0);

        // noInfo panel
        EwtContainer noInfoPanel = new EwtContainer();
        noInfoPanel.setLayout(new GridBagLayout());

        // Shown instead of contentPanel when initializePage finds no database information.
        String noInfoMsg = msgBundle.getMessage("4036", false);
        addComponent(noInfoPanel, new LWLabel(noInfoMsg),
                     GridBagConstraints.CENTER,
                     GridBagConstraints.HORIZONTAL, 1,
                     GridBagConstraints.REMAINDER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     new Insets(10, 10, 10, 10), 0, 0, 1.0, 0.0);


        CardLayout layout = new CardLayout();
        // The page itself switches to a CardLayout here, and initializePage casts getLayout() to
        // CardLayout, so this method must run first.
        setLayout(layout);
        // The info panel, added first, is visible until initializePage chooses a card.
        add(INFO_LAYOUT, contentPanel);
        add(NO_INFO_LAYOUT, noInfoPanel);
    }


    /**
     * Obtains and returns a sorted string array of undo tablespaces.
     *
     * @return  string array of the undo tablespaces in the db.
     */
    protected String[] getUndoTablespaces()
    {
        // This local array shadows the undoTablespaces field; the caller is the one that stores
        // the result in the field.
        String[] undoTablespaces = null;
        try {
            // ORDER BY 1 sorts on the only selected column, the tablespace name, so the result
            // comes back alphabetical.
            String query = "SELECT tablespace_name FROM dba_tablespaces " +
                     "WHERE contents = 'UNDO' ORDER BY 1";
            VdbStringResultSet rs =
                 new VdbStringResultSet(obj.executeQuery(query));
            // Column 0 of each row is copied into the result, one entry per undo tablespace.
            int count = rs.getNumRows();
            undoTablespaces = new String[count];
            for (int i = 0; i < count; i++) {
                undoTablespaces[i] = rs.getItem(i, 0);
            }
        }catch(VdbLostConnectionException lce){
           VxxtTRACE.out("Exception: VtoiUndoPage.getUndoTablespaces: " + lce.reason);
           lce.printStackTrace();
        }catch(VdbSQLException sqlE){
           VxxtTRACE.out("Exception: VtoiUndoPage.getUndoTablespaces: " + sqlE.reason);
           sqlE.printStackTrace();
        }

        // If either exception was caught, the array is still null, and an empty array is returned
        // instead. A query with no rows also yields an empty array, so callers can loop over the
        // result without a null check.
        if (undoTablespaces == null)
            undoTablespaces = new String[0];
        return undoTablespaces;
    }


    /**
     * Initializes the pie chart and line graph, given their datasources.
     */
    protected void initCharts(String undoTablespace, int undoRetention)
    {
        // Delete any existing pieChart data
        for (int i = (pieChartData.getDatumCount() - 1); i >= 0; i--)
            pieChartData.remove(pieChartData.getDatum(i));

        // Add new pieChart data (fixed sample values)

        DecimalFormat f = new DecimalFormat("##.#");
        // The pattern ##.# prints at most one fractional digit, so 70 prints as 70 and 12.34 as
        // 12.3. The FieldPosition is only required by the format overload that appends to a
        // StringBuffer.
        FieldPosition fp = new FieldPosition(0);

        // active transactions
        int activeXactionPcnt = 70;
        // The int given to ChartDatum is the slice value, while the percentage text in the label
        // comes from the float formatted here; for this slice both are 70, so the label ends in
        // (70%).
        String activeText = msgBundle.getMessage("6175", false);
        Color activeColor = activeXactionColor;
        float activePercent = 70;
        StringBuffer sb = new StringBuffer();
        f.format(activePercent, sb, fp);
        String activeLabel = activeText + " (" + sb + "%)";
        pieChartData.add(new ChartDatum(activeXactionPcnt,
                                        activeText,
                                        activeColor,
                                        activeLabel));

        // unexpired extents
        int unexpExtentPcnt = 40;
        String unexpText = msgBundle.getMessage("6176", false);
        Color unexpColor = unexpExtentColor;
        float unexpPercent = 30;
        sb = new StringBuffer();
        f.format(unexpPercent, sb, fp);
        String unexpLabel = unexpText + " (" + sb + "%)";
        pieChartData.add(new ChartDatum(unexpExtentPcnt,
                                        unexpText,
                                        unexpColor,
                                        unexpLabel));

        // expired extents
        int exprdExtentPcnt = 20;
        String exprdText = msgBundle.getMessage("6177", false);
        Color exprdColor = exprdExtentColor;
        float exprdPercent = 30;
        sb = new StringBuffer();
        f.format(exprdPercent, sb, fp);
        String exprdLabel = exprdText + " (" + sb + "%)";
        pieChartData.add(new ChartDatum(exprdExtentPcnt,
                                        exprdText,
                                        exprdColor,
                                        exprdLabel));

        // free space
        int freeSpacePcnt = 30;
        String freeText = msgBundle.getMessage("6178", false);
        Color freeColor = freeSpaceColor;
        float freePercent = 30;
        sb = new StringBuffer();
        f.format(freePercent, sb, fp);
        String freeLabel = freeText + " (" + sb + "%)";
        pieChartData.add(new ChartDatum(freeSpacePcnt,
                                        freeText,
                                        freeColor,
                                        freeLabel));

        // overhead
        int overheadPcnt = 12;
        // The trailing underscore keeps this local from shadowing the static overheadColor field.
        String overheadText = msgBundle.getMessage("6179", false);
        Color overheadColor_ = overheadColor;
        float overheadPercent = 12;
        sb = new StringBuffer();
        f.format(overheadPercent, sb, fp);
        String overheadLabel = overheadText + " (" + sb + "%)";
        pieChartData.add(new ChartDatum(overheadPcnt,
                                        overheadText,
                                        overheadColor_,
                                        overheadLabel));

        // initialize the line graph datasource
        lineGraphDS.setGraphData(obj, undoTablespace, undoRetention);

        // re-draw the line graph with the modifications
        lineGraph.repaint();
    }


    /**
     * Initializes and populates the page.
     */
    protected void initializePage()
    {
        // INFO_LAYOUT is shown only when database information is available.
        String     undoTablespace = null;
        // Stays 0 if undo_retention cannot be parsed, and the unit logic below then shows it as 0
        // hours.
        int        undoRetention = 0;

        // The cast relies on onCreatePage having set a CardLayout on the page.
        CardLayout cardLayout = (CardLayout) getLayout();
        // A database info level of 1 or more selects the info card. Otherwise only the no-info
        // message is shown and nothing is read from obj.
        if (m_vtoObj.getDatabaseInfo() >= 1)
        {
             cardLayout.show(this, INFO_LAYOUT);
             boolean   autoUndoMode = false;

             try {
                  String  auto = msgBundle.getMessage("5208", false);
                  String  manual = msgBundle.getMessage("5209", false);
                  // The undo_management value is matched case-insensitively; any value other than
                  // auto is treated as manual mode.
                  autoUndoMode = obj.getParameter("undo_management").equalsIgnoreCase("auto");
                  undoModeValue.setText(autoUndoMode ? auto : manual);
		  // The inner card shows the tablespace, retention and chart group in automatic mode and
		  // the rollback segment table otherwise.
		  CardLayout smuRbuLayout = (CardLayout) smuRbuPanel.getLayout();
                  smuRbuLayout.show(smuRbuPanel, autoUndoMode ? SMU_LAYOUT : RBU_LAYOUT);

                  // Cleared on every initialization so repeated calls do not duplicate items.
                  tablespaceChoice.removeAll();

                  if (autoUndoMode) {
                     // Tablespace names are queried only when the field is null, so later
                     // initializations of the same page reuse the first list.
                     if (undoTablespaces == null)
                         undoTablespaces = getUndoTablespaces();

                     for (int i = 0; i < undoTablespaces.length; i++)
                         tablespaceChoice.addItem(undoTablespaces[i]);

                     undoTablespace = obj.getParameter("undo_tablespace");
                     // Selects the current undo_tablespace parameter value among the listed names.
                     tablespaceChoice.select(undoTablespace);
                  } else {
                     // manual mode = rollback segments: populate the data source
                     ds.populate(obj);
                  }

                  // set up the choices
                  unitsChoice.removeAll();
                  // The three units are re-added after removeAll, so each initialization leaves
                  // exactly these three items in this order.
                  unitsChoice.addItem(seconds);
                  unitsChoice.addItem(minutes);
                  unitsChoice.addItem(hours);
                  String retentionStr = obj.getParameter("undo_retention");
                  try {
                     // A value that does not parse leaves undoRetention at 0.
                     undoRetention = Integer.parseInt(retentionStr);
                  } catch (NumberFormatException e) {
                     e.printStackTrace();
                  }
                  int value;
                  String units;
                  // Picks the largest unit that divides the seconds exactly. For example, 7200
                  // shows as 2 hours; 900 shows as 15 minutes (900 mod 3600 is 900, 900 mod 60 is
                  // 0); 45 shows as 45 seconds; and 0 shows as 0 hours.
                  if (undoRetention%3600 == 0) {
                     value = undoRetention/3600;
                     units = hours;
                  } else if (undoRetention%60 == 0) {
                     value = undoRetention/60;
                     units = minutes;
                  } else {
                     value = undoRetention;
                     units = seconds;
                  }
                  retentionField.setNumber(new Integer(value));
                  unitsChoice.select(units);
             } catch (VboInsufficientInitException e) {
                  e.printStackTrace();
             }

             if (autoUndoMode) {
                  initCharts(undoTablespace, undoRetention);

                  // initialize the numeric generation rate data:
                  maxUndoGenRateLabel.setText("" + (int)(lineGraphDS.getMaxUndoGenRate()+0.5));
                  // Adding 0.5 before the int cast rounds a non-negative rate to the nearest whole
                  // number, so 12.5 becomes 13 and 12.4 becomes 12.
                  avgUndoGenRateLabel.setText("" + (int)(lineGraphDS.getAvgUndoGenRate()+0.5));
                  // Lays the page out again after the label texts change.
                  validate();
             } else {
                  // disable smu fields, as they are irrelevant in manual mode
                  tablespaceChoice.setEnabled(false);
                  // Manual mode leaves these controls disabled on this page instance; nothing in
                  // this method enables them again.
                  retentionField.setEnabled(false);
                  unitsChoice.setEnabled(false);
                  undotsLabel.setEnabled(false);
                  retentionLabel.setEnabled(false);
                  smuLabel.setEnabled(false);
             }

             // The help book and topic are set only when the info card is shown.
             setHelpBook("master");
             setHelpTopic("VtoiUndoPage");
        }else{
             cardLayout.show(this, NO_INFO_LAYOUT);
        }
    }


    /**
     * Adds a component a use the gridbag layout for specifying component placement.
     */
    private void addComponent(Container ctnr, Component c, int anchor, int fill,
                                 int gridheight, int gridwidth,
                                 int gridx, int gridy,
                                 Insets insets, int ipadx, int ipady,
                                 double weightx, double weighty)
    {
        // The cast requires the container to already have a GridBagLayout; every caller in this
        // page sets one before adding.
        GridBagLayout gb = (GridBagLayout) ctnr.getLayout();
        // A new constraints object for each call keeps the settings of one component from leaking
        // into the next.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = anchor;
        constraints.fill = fill;
        // gridheight comes before gridwidth in the parameter list, so callers passing 1 then
        // REMAINDER get a component one row high that fills the rest of its row.
        constraints.gridheight = gridheight;
        constraints.gridwidth = gridwidth;
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.insets = insets;
        constraints.ipadx = ipadx;
        constraints.ipady = ipady;
        constraints.weightx = weightx;
        constraints.weighty = weighty;

        // GridBagLayout.setConstraints stores a copy of the constraints, and add then places the
        // component in the container.
        gb.setConstraints(c, constraints);
        ctnr.add(c);
    }


    /**
     * Updates the initialization parameter when the tablespace choice is changed.
     */
    void onChangedTablespace()
    {
        try {
            // Writes the selected name as the new undo_tablespace value with scope argument 3 as
            // given. The page is marked modified afterwards even if the write threw.
            obj.setParamWithScope("undo_tablespace",
                 tablespaceChoice.getSelectedItem(), 3);
        } catch (VboInsufficientInitException e) {
            e.printStackTrace();
        } catch (VboDataSourceUpdateException e) {
            e.printStackTrace();
        }
        setModified(true);
    }


    /**
     * Updates the initialization parameter when the user changed
     * the retention period duration.
     */
    void onChangedRetentionTime()
    {
        try {
            // The multiplier starts at 1, so a unit that matches none of the three names is traced
            // and then treated as seconds.
            int multiplier = 1;
            String unit = unitsChoice.getSelectedItem();
            if (unit.equals(seconds))
                multiplier = 1;
            else if (unit.equals(minutes))
                multiplier = 60;
            else if (unit.equals(hours))
                multiplier = 3600;
            else // keep seconds as the default
                VxxtTRACE.out("VtoiUndoPage.onChangedRetentionTime: invalid units: " + unit);

            // If the field returns null, 300 seconds is written instead of a computed value.
            Number value = retentionField.getNumber();
            int intValue = 300;  // 5 minutes by default
            if (value != null)
                intValue = value.intValue()*multiplier;
            // The product uses int arithmetic, so 15 minutes gives 900, while any value above
            // 596523 hours exceeds Integer.MAX_VALUE and wraps.
            String sValue = Integer.toString(intValue);
            obj.setParamWithScope("undo_retention",
                  sValue, 3);
        } catch(VboInsufficientInitException e) {
            e.printStackTrace();
        } catch(VboDataSourceUpdateException e) {
            e.printStackTrace();
        }
        // Set after the try block, so the page is marked modified even when the parameter write
        // fails.
        setModified(true);
    }

    /**
     * Updates the initialization parameter when the user changed
     * the retention period duration.
     */
    void onChangedRetentionField()
    {
        // Field edits and unit changes share one path because both need the combined seconds value
        // recomputed.
        onChangedRetentionTime();
    }

    /**
     * Updates the initialization parameter when the user changed
     * the retention period units.
     */
    void onChangedUnits()
    {
        // A new unit re-reads the number already in the field, so switching from 15 minutes to
        // hours writes 54000 seconds.
        onChangedRetentionTime();
    }


    /**
     * Implements FocusListener.focusGained() abstract method.
     */
    public void focusGained(FocusEvent event) {}


    /**
     * Implements FocusListener.focusLost() abstract method.
     */
    public void focusLost(FocusEvent event) {}


    /**
     * Implements TextListener.textValueChanged() abstract method.
     */
    public void textValueChanged(TextEvent event) {
        Object source = event.getSource();
        // Only text changes coming from the retention field are acted on.
        if (source == retentionField)
            onChangedRetentionField();
    }


    /**
     * Implements ItemListener.itemStateChanged() abstract method.
     */
    public void itemStateChanged(ItemEvent event) {
        // Deselection events are ignored, so each change of choice is handled once, for the newly
        // selected item.
        if (event.getStateChange() == ItemEvent.SELECTED)
        {
            Object source = event.getSource();
            if (source == tablespaceChoice)
                onChangedTablespace();
            else if (source == unitsChoice)
                onChangedUnits();
        }
    }


    /**
     * Called when the property page dialog is committed (i.e. ok button is pressed).
     */
    public boolean dialogCommitted(VtoObject vtoObj)
    {
        // Parameter changes are already written to obj as the controls change, so commit only
        // returns true.
        return true;
    }


    /**
     * Called when the property page dialog is canceled.
     */
    public void dialogCanceled(VtoObject vtoObj)
    {
    }


    /*
     * handle resizing of the spread table to handle columns
     */
    public void componentResized(ComponentEvent e)
    {
        // Resize events can arrive before onCreatePage has created the table.
        if (null == rbsTable)
            return;

        /*
         * The column widths are set once, when the table first
         * has a usable width. The table has 5 columns.
         */
        int numColumns = 5;
        int endSlop = numColumns; /* one pixel per column */

        if (!columnWidthResized)
        {
            // The inner width, minus one pixel per column, is split evenly. A 505-pixel grid gives
            // (505 - 5) / 5 = 100 per column; a width of 9 gives 0, so nothing is set and the next
            // resize tries again.
            int widthToUse = (rbsTable.getGrid().getInnerSize().width - endSlop) / numColumns;
            if (widthToUse > 0)
            {
                for (int i = 0; i < numColumns; i++)
                    rbsTable.setColumnWidth(i, widthToUse);
                // Later resizes no longer change the widths until onCreatePage clears the flag.
                columnWidthResized = true;
            }
        }
    }

   /*
    * required for implementing ComponentListener
    */
    public void componentMoved(ComponentEvent e) {}
    /**
     * No action is taken for these events.
     */
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}

}
