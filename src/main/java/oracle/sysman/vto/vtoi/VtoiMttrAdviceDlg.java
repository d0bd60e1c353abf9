/*
 * Shows a dialog that charts MTTR advice for one database configuration as a line graph above a
 * table fed by the same data source, and lets the user pick a target by typing it, switching units
 * or clicking the graph. The constructor builds every widget in onCreatePage, then initializePage
 * fills the data source from the configuration and seeds the text field from its
 * fast_start_mttr_target parameter. Text edits, unit changes and graph clicks all move the
 * highlight point held in the shared VtoiMttrAdviceDataSource and repaint the graph. OK hands the
 * value, converted to seconds, back to the parent archive page; Cancel and closing the window only
 * dispose.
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
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.charts.LineGraph;
import oracle.sysman.charts.LineGraphInputListener;
import oracle.sysman.charts.Pointf;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxSTableUtil;

/**
 * The dialog is itself the listener for its buttons, text field, units choice, window, table
 * resizes and graph clicks, so each handler tells sources apart by comparing against its own
 * fields.
 */
public class VtoiMttrAdviceDlg extends BufferedDialog implements  ActionListener, ItemListener, WindowListener, TextListener, 
       ComponentListener, ToolTipClient, LineGraphInputListener {

  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  /**
   * Unit labels are matched by string equality against the choice's selected item in
   * setMttrTextField and getMttrTextField, so the choice must hold exactly these texts.
   */
  private static final String SECONDS = msgBundle.getMessage("5304", false);
  private static final String MINUTES = msgBundle.getMessage("5305", false);
  /**
   * Keys under which the graph and the no-advice message are added to graphPanel's CardLayout;
   * show() picks a card by these names.
   */
  private static final String INFO_LAYOUT = "info";
  private static final String NO_INFO_LAYOUT = "noInfo";

  private PushButton okButton, cancelButton, helpButton;
  /**
   * Set once the six table columns have received equal widths, so later resize events do not
   * recompute them.
   */
  private boolean columnWidthResized;
  private PushButton refreshButton = null;
  private SpreadTable adviceTable;
  private LineGraph graph;
  private EwtContainer graphPanel;
  private LWTextField mttrTextField;
  private LWChoice unitsChoice = null;
  
  /**
   * Single source behind both the graph and the table; it also holds the desired and highlighted
   * points.
   */
  private VtoiMttrAdviceDataSource adviceDataSource;
  private VboiInitParamCurConfig curConfig;
  private VtoiInitParamCurConfigArchivePage archivePage;

  /**
   * Order matters: initializePage reads the widgets and data source that onCreatePage creates. The
   * title is a message followed by the database name.
   */
  public VtoiMttrAdviceDlg(BufferedFrame parentFrame, VtoiInitParamCurConfigArchivePage parentPage, VboiInitParamCurConfig curConfig)
  {
    super(parentFrame, msgBundle.getMessage("6316", false) + curConfig.getDBName(), false);
    this.curConfig = curConfig;
    this.archivePage = parentPage;

    onCreatePage();
    initializePage();

    // set up window listener so we can know when the window has been opened.
    addWindowListener(this);

    setSize(600, 600);
    // center the window
    WindowUtils.centerWindow(this, parentFrame);
  }

  /**
   * Passes the advice source as the table's first two data sources and the empty one-D source as
   * the third. Installing the null cell input handler as the grid default gives cells that
   * handler, and registering this dialog as component listener lets componentResized spread the
   * columns once the table has a real width.
   */
  protected SpreadTable createAdviceTable(VtoiMttrAdviceDataSource dataSorce, NullOneDDataSource nullDataSource)
  {
    SpreadTable table = new SpreadTable(dataSorce, dataSorce, nullDataSource);
    table.getColumnHeader();

    VtoPropertyPage.setGenericSpreadTableProperties(table);

    table.setRowHeaderVisible(false);
    table.setDefaultColumnWidth(75);

    Grid grid = table.getGrid();
    grid.setPreferredColumnsOnScreen(2);
    grid.setPreferredRowsOnScreen(4);
    grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
    table.addComponentListener(this);

    return table;
  }

  protected void onCreatePage()
  {
    ImageBundle imageBundle = new ImageBundle("Vtoi");

    EwtContainer mainPanel = new EwtContainer();
    setLayout(new BorderLayout());
    add(mainPanel, "Center");
    mainPanel.setLayout(new GridBagLayout());

    columnWidthResized = false;
    mainPanel.setLayout(new GridBagLayout());

    // Create a container to hold the two cards - graph & no-graph-no-data msg
    graphPanel = new EwtContainer();
    graphPanel.setLayout(new CardLayout());

    EwtContainer noInfoPanel = new EwtContainer();
    noInfoPanel.setLayout(new GridBagLayout());

    Image img = imageBundle.getImage("1008");
    addComponent(noInfoPanel, new ImageCanvas(img), 
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
        1, 1, -1, -1, new Insets(25, 25, 25, 0), 0, 0, 0.0, 0.0);

    String txt = msgBundle.getMessage("6317",false);
    WordWrapper wrapper = (WordWrapper)WordWrapper.getTextWrapper();
        
    addComponent(noInfoPanel, new MultiLineLabel(wrapper, txt), 
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
            1, 1, -1, -1, new Insets(25, 10, 25, 25), 0, 0, 1.0, 0.0);

    graphPanel.add(NO_INFO_LAYOUT, noInfoPanel);

    // Zero-item source, shared by the advice data source and the table.
    NullOneDDataSource nullDataSource = new NullOneDDataSource(0);

    adviceDataSource = new VtoiMttrAdviceDataSource(nullDataSource);
    graph = new LineGraph(adviceDataSource);
    graph.setTopBorder(30);
    graph.setLeftBorder(90);
    graph.setRightBorder(75);
    graph.setBottomBorder(90);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    graph.setXAxisInputHandleVisible(true);
    // Clicks on the graph reach lineGraphPointSelected through addInputListener; the y axis is
    // forced to begin at zero.
    graph.setYAxisMustStartAtZero(true);
    graph.addInputListener(this);
    graphPanel.add(INFO_LAYOUT, graph);

    // gridwidth 0 ends the row, so the graph spans the full width; its weighty 0.9 against the
    // table's 0.1 gives it nine tenths of any spare height.
    addComponent(mainPanel, graphPanel, GridBagConstraints.NORTH, 
        GridBagConstraints.BOTH, 1, 0, 
        -1, -1, new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.9);

    String txtMttr = msgBundle.getMessage("6318",false);
    // Label, text field and units choice share one row: the first two pass gridwidth 1, and the
    // choice passes 0 to close the row and weightx 1.0 to take the leftover width.
    addComponent(mainPanel, new LWLabel(txtMttr), GridBagConstraints.WEST, GridBagConstraints.NONE, 
        1, 1, 
        -1, -1, new Insets(0, 10, 5, 0), 0, 0, 0.0, 0.0);

    mttrTextField = new LWTextField();
    mttrTextField.addTextListener(this);
    mttrTextField.setColumns(9);
    addComponent(mainPanel, mttrTextField, GridBagConstraints.WEST, GridBagConstraints.NONE, 
        1, 1, 
        -1, -1, new Insets(0, 5, 5, 5), 0, 0, 0.0, 0.0);

    unitsChoice = new LWChoice();
    unitsChoice.addItemListener(this);
    addComponent(mainPanel, unitsChoice, GridBagConstraints.WEST, GridBagConstraints.NONE, 
        1, 0, 
        -1, -1, new Insets(0, 0, 5, 0), 0, 0, 1.0, 0.0);

    adviceTable = createAdviceTable(adviceDataSource, nullDataSource);

    // scroll box to hold table
    ScrollBox adviceBox = new ScrollBox(adviceTable, 0, 0);

    // table label
    String advTxt = msgBundle.getMessage("6319",false);
    GroupBoxContainer groupBox = new GroupBoxContainer(new LWLabel(advTxt), adviceBox);
    addComponent(mainPanel, groupBox, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, 0, 
        -1, -1, new Insets(0, 5, 5, 5), 0, 0, 1.0, 0.1);

    VtxButtonPanel buttonPanel = new VtxButtonPanel();
    String txtRefresh = msgBundle.getMessage("6322", false);
    refreshButton = new PushButton(txtRefresh);
    refreshButton.setLeftmost(true);
    refreshButton.setRightmost(true);
    buttonPanel.add(refreshButton);
    refreshButton.addActionListener(this);

    String txtOK = msgBundle.getMessage("6320", false);
    okButton = new PushButton(txtOK);
    okButton.setLeftmost(true);
    buttonPanel.add(okButton);
    okButton.addActionListener(this);

    String txtCancel = msgBundle.getMessage("6321", false);
    cancelButton = new PushButton(txtCancel);
    cancelButton.setRightmost(true);
    buttonPanel.add(cancelButton);
    cancelButton.addActionListener(this);

    helpButton = new HelpButton();
    buttonPanel.add(helpButton);

    addComponent(mainPanel, buttonPanel, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, 1, 0, 
        -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

    setHelpBook("master");
    setHelpTopic("VtoiMttrAdvicePage");
  }

  /**
   * Fills the data source, then shows the graph card only if advice is available. The units must
   * be filled before setMttrTextField below, which compares the selected item with SECONDS.
   */
  protected void initializePage()
  {
    // Populate data
    adviceDataSource.populate(curConfig);

    unitsChoice.removeAll();
    unitsChoice.addItem(SECONDS);
    unitsChoice.addItem(MINUTES);

    ((CardLayout)graphPanel.getLayout()).show(graphPanel,
                     adviceDataSource.isAdviceAvailable() ? INFO_LAYOUT : NO_INFO_LAYOUT);

    // A non-numeric parameter or an incomplete configuration is printed and skipped, so the field
    // is not set and no point is highlighted.
    try
    {
      int val = 0;
      val =  Integer.parseInt(curConfig.getParameter("fast_start_mttr_target"));
      setMttrTextField(val);

      if(adviceDataSource.isAdviceAvailable())
      {
        // Looks up curve 0 at the current target; a target of 300 marks (300, y at 300) as both
        // the desired and the original highlight point.
        Pointf p = graph.getCurvePointForX(0, val);
        adviceDataSource.setDesiredMttr(val, p.y);
        graph.setOriginalHighlightPoint(new Pointf(val, p.y));
      }

    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
    catch (VboInsufficientInitException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Rounds the clicked x to the nearest whole second, e.g. 299.6 becomes 300, writes it in the
   * current units, then highlights the exact clicked point.
   */
  public void lineGraphPointSelected(int curveIdx, float x, float y)
  {
        setMttrTextField((int)(x+0.5));
        adviceDataSource.setHighlightPoint(x, y);
        graph.repaint(); 
  }
  
  /**
   * OK converts the field back to seconds before passing it to the parent page. Refresh re-reads
   * the configuration and chooses the card again, since advice availability may have changed.
   */
  public void actionPerformed(ActionEvent entry)
  {
    if (entry.getSource() == okButton)
    {
      archivePage.setDesiredTimeField(getMttrTextField(), true);
      dispose();
    }
    else if (entry.getSource() == cancelButton)
    {
      dispose();
    }
    else if (entry.getSource() == refreshButton)
    {
      adviceDataSource.populate(curConfig);
      
      ((CardLayout)graphPanel.getLayout()).show(graphPanel,
              adviceDataSource.isAdviceAvailable() ? INFO_LAYOUT : NO_INFO_LAYOUT);
      
      graph.repaint();
    }
  }

  /**
   * The value is in seconds; for minutes it is truncated by integer division, so 150 seconds shows
   * as 2.
   */
  private void setMttrTextField(int value)
  {
    if(unitsChoice.getSelectedItem().equals(SECONDS))
      mttrTextField.setText("" + value); 
    else
    {
      int mttrVal = value/60;
      mttrTextField.setText("" + mttrVal);
    }
  }
  
  /**
   * Returns seconds: empty or non-numeric text counts as 0, and minutes are multiplied by 60, so 2
   * minutes gives 120.
   */
  private int getMttrTextField()
  {
    int val = 0;
    int realSeconds = 0;
    String strVal = mttrTextField.getText();
    try
    {
      val = Integer.parseInt(strVal);  
    }
    catch(NumberFormatException no)
    {}
    if(unitsChoice.getSelectedItem().equals(SECONDS))
      realSeconds = val;
    else
      realSeconds = val*60;

    return realSeconds;
  }

  /**
   * Moves the highlight to the curve point at the typed target in seconds; typing 5 with minutes
   * selected looks up x = 300.
   */
  private void updateGraph()
  {
    int val = getMttrTextField();

    Pointf p = graph.getCurvePointForX(0, val);
    adviceDataSource.setHighlightPoint(p.x, p.y);
    graph.repaint();
  }
  
  public void textValueChanged(TextEvent e)
  {
    updateGraph();
  }
  
  /**
   * Switching units reinterprets the typed number rather than converting it, so "5" moves from 5
   * seconds to 5 minutes.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if(e.getSource() == unitsChoice)
    {
      updateGraph();
    }
  }
  public void windowOpened(WindowEvent entry)
  {
    // resize columns
    VtxSTableUtil.autoResizeAllColumns(adviceTable);
  }

  /**
   * Closing the window leaves the parent page unchanged, the same as Cancel.
   */
  public void windowClosing(WindowEvent entry)
  {
    dispose();
  }

  public void windowClosed(WindowEvent entry)
  {}

  public void windowIconified(WindowEvent entry)
  {}

  public void windowDeiconified(WindowEvent entry)
  {}

  public void windowActivated(WindowEvent entry)
  {}

  public void windowDeactivated(WindowEvent entry)
  {}

  /**
   * Spreads the inner grid width evenly over six columns after first taking one pixel per column,
   * e.g. 606 pixels gives (606 - 6) / 6 = 100 each. While the width is too small for a positive
   * result the flag stays false and the next resize tries again.
   */
  public void componentResized(ComponentEvent e)
  {

    final int columntCount = 6;

    // resize columns to take up the available space		 	
    if (adviceTable == null)
    {
      return;
    }

    if (!columnWidthResized)
    {
      int columnWidth = 0;
      int tableWidth = adviceTable.getGrid().getInnerSize().width;

      columnWidth = (tableWidth - (columntCount)) / columntCount;

      if (columnWidth > 0)
      {
        for (int i = 0; i < columntCount; i++)
        {
          adviceTable.setColumnWidth(i, columnWidth);
        }
        
        columnWidthResized = true;
      }
    }
  }
  
  public void componentMoved(ComponentEvent e)
  {}
  
  public void componentShown(ComponentEvent e)
  {}
  
  public void componentHidden(ComponentEvent e)
  {}

  /**
   * Offers a tooltip only over the table's column header and only over a header item; the tip
   * covers that item's full column across the header canvas height and shows the header data for
   * that column.
   */
  public ToolTipSite getToolTipSite(Component comp, int x, int y)
  {
    Header colHeader = adviceTable.getColumnHeader();

    if (comp != colHeader)
      return null;

    int index = colHeader.getItemAt(x, y);
    if (index == -1)
      return null;

    int headerWidth = colHeader.getItemPosition(index);
    int size = colHeader.getItemSize(index);

    Rectangle rect = new Rectangle(headerWidth, colHeader.getCanvasOriginY(), size, colHeader.getCanvasHeight());

    return new ToolTipSite(colHeader.getDataSource().getData(index), rect, null, LabelToolTip.getToolTip());
  }

  /**
   * The container must use GridBagLayout, or the cast throws ClassCastException. gridheight comes
   * before gridwidth here, the reverse of the GridBagConstraints constructor order.
   */
  private void addComponent(Container container, Component component, 
          int anchor, int fill, 
          int gridheight, int gridwidth, 
          int gridx, int gridy, 
          Insets insets, 
          int ipadx, int ipady,
          double weightx, double weighty)
  {
    GridBagLayout gridBag =
        (GridBagLayout) container.getLayout();
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = anchor;
    c.fill = fill;
    c.gridheight = gridheight;
    c.gridwidth = gridwidth;
    c.gridx = gridx;
    c.gridy = gridy;
    c.insets = insets;
    c.ipadx = ipadx;
    c.ipady = ipady;
    c.weightx = weightx;
    c.weighty = weighty;
    gridBag.setConstraints(component, c);
    container.add(component);
  }

}
