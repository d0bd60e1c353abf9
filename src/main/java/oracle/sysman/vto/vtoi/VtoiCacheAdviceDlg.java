package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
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
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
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
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * Dialog that charts and tabulates buffer cache advice for one database. OK hands the chosen size
 * to the SGA page.
 */
public class VtoiCacheAdviceDlg extends BufferedDialog
  implements ActionListener, ItemListener, WindowListener,
              TextListener, ComponentListener, ToolTipClient,
              LineGraphInputListener
{
// This the message bundle for getting the text for labels, tooltips
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  private static final String INFO_LAYOUT = "info";
  private static final String NO_INFO_LAYOUT = "noInfo";

  //buttons
  private PushButton
          okButton,cancelButton,helpButton;

  private boolean columnWidthResized;

  private PushButton
              refreshButton = null;
  private SpreadTable
              adviceTable;
  private VtoiCacheAdviceDataSource
              ds;    // data source for Table and Graph
  private LineGraph
              graph; // graph object
  private EwtContainer
              graphPanel;   // container for LineGraph and message indicating that graph can't be displayed
  private NumberTextField
              cacheSizeTextField;  // textfield displays cache size

  // this object is the source of this information
  private VboiInitParamCurConfig obj;
  private VtoiInitParamCurConfigSGAPage sgaPage;  // SGA page that receives the chosen cache size

  public VtoiCacheAdviceDlg( BufferedFrame frame,
    VboiInitParamCurConfig obj,
    VtoiInitParamCurConfigSGAPage sgaPage)
  {
    // the title in the title bar of the dialog
    super(frame, msgBundle.getMessage("6014", false) + obj.getDBName(), false);

    this.obj = obj;
    this.sgaPage = sgaPage;
    // onCreatePage must come first, because it creates ds, graph, graphPanel and the text field
    // that initializePage uses.
    onCreatePage();
    initializePage();

    addWindowListener(this);

    setSize(600,600);

    // Centering comes after setSize so that it uses the final size.
    WindowUtils.centerWindow(this, frame);
  }

  protected SpreadTable createAdviceTable( VtoiCacheAdviceDataSource ds,
                                          NullOneDDataSource nullDataSource)
  {
    SpreadTable table = new SpreadTable(ds, ds, nullDataSource);
    Header header  = table.getColumnHeader();
    header.setToolTipValue(this);

    VtoPropertyPage.setGenericSpreadTableProperties(table);
    table.setRowHeaderVisible(false);
    table.setDefaultColumnWidth(75);
    Grid grid = table.getGrid();
    grid.setPreferredColumnsOnScreen(2);
    grid.setPreferredRowsOnScreen(4);

    // this handler is consumption free
    NullInputHandler handler = NullInputHandler.getCellInputHandler();
    // The table is display only, and the data source's setData ignores edits anyway.
    grid.setDefaultInputHandler(handler);
    // componentResized spreads the columns evenly once the grid has a real width.
    table.addComponentListener(this);  // to manage resizing of columns

    return table;
  }

  /**
   *  Build out dialog after being constructed
   */
  protected void onCreatePage()
  {
    ImageBundle images = new ImageBundle("Vtoi");

    EwtContainer mainPane = new EwtContainer();

    setLayout(new BorderLayout());
    add(mainPane, BorderLayout.CENTER);
    mainPane.setLayout(new GridBagLayout());

    columnWidthResized = false;

    mainPane.setLayout(new GridBagLayout());

    // card layout container for Line graph and information message
    graphPanel = new EwtContainer();
    // Holds the NO_INFO_LAYOUT and INFO_LAYOUT cards. The first card added shows until
    // initializePage picks one.
    graphPanel.setLayout(new CardLayout());

    // build "info not available" noInfo layout
    EwtContainer noInfoPanel = new EwtContainer();

    noInfoPanel.setLayout(new GridBagLayout());

    Image myImage = images.getImage("1008");
    addComponent(noInfoPanel,new ImageCanvas(myImage),GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,1,1,-1,-1,new Insets(25,25,25,0),0,0,0,0);

    MultiLineLabel   ml;
    WordWrapper      ww;

    String tmpString = msgBundle.getMessage("6021", false);

    ww = (WordWrapper) WordWrapper.getTextWrapper();

    ml = new MultiLineLabel(ww, tmpString);
    addComponent(noInfoPanel,ml,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,1,1,-1,-1,new Insets(25,10,25,25),0,0,1,0);


    graphPanel.add(NO_INFO_LAYOUT, noInfoPanel);

    // data model for Graph and Table
    NullOneDDataSource nullDataSource = new NullOneDDataSource(0);
    // The same data source backs both the graph and the table, so one populate refreshes both.
    ds = new VtoiCacheAdviceDataSource(nullDataSource);

    // LineGraph
    graph = new LineGraph(ds);
    graph.setTopBorder(30);
    graph.setLeftBorder(90);
    graph.setRightBorder(75);
    graph.setBottomBorder(90);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    graph.setXAxisInputHandleVisible(true);
    graph.addInputListener(this);  // register this class to receive notification of events happening to Graph

    graphPanel.add(INFO_LAYOUT, graph);

    // gridwidth 0 ends the row. The weighty values 0.9 here and 0.1 on the table split spare
    // height 9:1.
    addComponent(mainPane,graphPanel,GridBagConstraints.NORTH,GridBagConstraints.BOTH,1,0,-1,-1,new Insets(5,5,5,5),0,0,1,0.9);

    String label = msgBundle.getMessage("6022", false);
    addComponent(mainPane,new LWLabel(label),GridBagConstraints.WEST,GridBagConstraints.NONE,1,1,-1,-1,new Insets(0,10,5,0),0,0,0,0);

    cacheSizeTextField = new NumberTextField();
    cacheSizeTextField.addTextListener(this);
    cacheSizeTextField.setColumns(8);  // if not specified, field width will be set to 1 column
    addComponent(mainPane,cacheSizeTextField,GridBagConstraints.WEST,GridBagConstraints.NONE,1,1,-1,-1,new Insets(0,5,5,5),0,0,0,0);

    label = msgBundle.getMessage("6023", false);
    addComponent(mainPane,new LWLabel(label),GridBagConstraints.WEST,GridBagConstraints.NONE,1,0,-1,-1,new Insets(0,0,5,0),0,0,1,0);

    // Table, here
    adviceTable = createAdviceTable(ds, nullDataSource);
    ScrollBox scrollBox = new ScrollBox(adviceTable, 0, 0);

    label = msgBundle.getMessage("6015", false);
    GroupBoxContainer gbc = new GroupBoxContainer(new LWLabel(label), scrollBox);
    addComponent(mainPane,gbc,GridBagConstraints.NORTH,GridBagConstraints.BOTH,1,0,-1,-1,new Insets(0,5,5,5),0,0,1,0.1);

    EwtContainer buttonPanel = new VtxButtonPanel();

    label = msgBundle.getMessage("6016", false);
    refreshButton = new PushButton(label);
    refreshButton.setLeftmost(true);
    refreshButton.setRightmost(true);
    buttonPanel.add(refreshButton);
    refreshButton.addActionListener(this);

    label = msgBundle.getMessage("6024", false);
    okButton = new PushButton(label);
    okButton.setLeftmost(true);
    buttonPanel.add(okButton);
    okButton.addActionListener(this);

    label = msgBundle.getMessage("6025", false);
    cancelButton = new PushButton(label);
    cancelButton.setRightmost(true);
    buttonPanel.add(cancelButton);
    cancelButton.addActionListener(this);

    helpButton = new  HelpButton();
    buttonPanel.add(helpButton);

    addComponent(mainPane,buttonPanel,GridBagConstraints.SOUTH,GridBagConstraints.HORIZONTAL,1,0,-1,-1,new Insets(0,0,0,0),0,0,1,0);
    setHelpBook("master");
    setHelpTopic("VtoiBufferCacheSizeAdvicePage");

  }

  protected void initializePage()
  {
    ds.populate(obj);

    // Move high light to current value
    Pointf curPoint = ds.getHighlightPoint();
    graph.setOriginalHighlightPoint(curPoint);

    // make graph visible according to availability of data
    CardLayout cl = (CardLayout)graphPanel.getLayout();
    cl.show(graphPanel, ds.isAdviceAvailable() ? INFO_LAYOUT : NO_INFO_LAYOUT);

    // update textfield with current value
    cacheSizeTextField.setNumber(new Integer( (int) (curPoint.x + 0.5 ) ) );
  }

  public void lineGraphPointSelected(int curve, float x, float y)
  {
    // The highlight snaps to the curve point for x, while the field shows the clicked x rounded.
    Pointf p = graph.getCurvePointForX(0, x);

    // set cache size, x-asis value and y-axis value based on point selected on the line graph
    cacheSizeTextField.setNumber(new Integer( (int) (x + 0.5) ) );
    ds.setHighlightPoint(p.x, p.y);

    graph.repaint();
  }

  private void refresh()
  {
    // refresh data
    ds.populate(obj);

    // set content according to new data
    Number num = cacheSizeTextField.getNumber();
    // An empty field counts as 0 MB, and intValue drops any fraction.
    long size = (num == null) ? 0 : num.intValue();
    // populate reset the highlight to the current cache size, so this moves it back to the size in
    // the field.
    Pointf p = graph.getCurvePointForX(0, size);
    ds.setHighlightPoint(p.x, p.y);

    // show GUI accordingly, the button may cause a "noInfo" card to be shown
    CardLayout cl = (CardLayout)graphPanel.getLayout();
    cl.show(graphPanel, ds.isAdviceAvailable() ? INFO_LAYOUT : NO_INFO_LAYOUT);

    graph.repaint();
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == okButton)
    {
      // Passes the field's whole-MB number, the same unit as the graph's x axis.
      Number num = cacheSizeTextField.getNumber();
      if (num != null)
        sgaPage.setBlockBuffers(num.intValue());
      dispose();
    }
    else if (e.getSource() == cancelButton)
    {
      dispose();
    }
    else if (e.getSource() == refreshButton)
    {
      refresh();
    }
  }

  // Update the Line Graph when text in textfield is modified
  private void updateGraph()
  {
    int size = 0;

    Number num = cacheSizeTextField.getNumber();
    if (num != null)
    {
      size = num.intValue();
    }

    // get point on graph for this size
    Pointf point = graph.getCurvePointForX(0, size);

    ds.setHighlightPoint(point.x, point.y);
    graph.repaint();
  }

  // TextListener implementation - behavior changes when textfield contents change
  public void textValueChanged(TextEvent event)
  {
    updateGraph();
  }

  // ItemListener implementation
  public void itemStateChanged(ItemEvent event)
  {
  }

  public void windowOpened(WindowEvent e) {}
  /**
   * Closing the window behaves like Cancel and sends nothing to the SGA page.
   */
  public void windowClosing(WindowEvent e) { dispose(); }
  public void windowClosed(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowActivated(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}

  public void componentResized(ComponentEvent e)
  {
    // Must match the six columns the data source defines.
    int cols = 6;  // number of columns in table
    if (adviceTable == null)
    {
      return;
    }

    // Sizing runs only once, at the first resize with a positive width, so later resizes keep the
    // widths already set.
    if (!columnWidthResized)
    {
// size to fit table
      Grid grid = adviceTable.getGrid();
      Dimension sz = grid.getInnerSize();

      // One pixel per column is held back, e.g. an inner width of 450 gives (450 - 6) / 6 = 74.
      int width = (sz.width  - cols)/cols;

      if (width>0)
      {
        for (int i = 0; i < cols; i++)
        {
          adviceTable.setColumnWidth(i, width);
        }
        columnWidthResized = true;
      }
    }
  }

  public void componentMoved(ComponentEvent e) {}
  public void componentShown(ComponentEvent e) {}
  public void componentHidden(ComponentEvent e) {}

  // for handling column name ToolTip
  public ToolTipSite getToolTipSite(Component source, int x, int y)
  {
    Header columnHeader = adviceTable.getColumnHeader();
    // Tooltips appear only over the column header, and show that header's own data for the column.
    if (source != columnHeader)  // if header does not have focus, don't display tooltip
    {
      return null;
    }

    int item = columnHeader.getItemAt(x, y);
    if (item == -1)    // if location does not represent a column...
    {
      return null;     // do not display tool tip
    }

    // set rectangule of tooltop
    int itemPos = columnHeader.getItemPosition(item);
    int itemSize= columnHeader.getItemSize(item);

    Rectangle rect = new Rectangle(itemPos, columnHeader.getCanvasOriginY(), itemSize, columnHeader.getCanvasHeight());
    return new ToolTipSite(columnHeader.getDataSource().getData(item), rect, null, LabelToolTip.getToolTip());
  }

  /**
   * gridheight comes before gridwidth here. A gridwidth of 0 (REMAINDER) ends the row, and -1 for
   * gridx or gridy means RELATIVE.
   */
  private void addComponent(Container c, Component component, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty)
  {
    GridBagLayout gb= (GridBagLayout) c.getLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor= anchor;
    gbc.fill= fill;
    gbc.gridheight= gridheight;
    gbc.gridwidth= gridwidth;
    gbc.gridx= gridx;
    gbc.gridy= gridy;
    gbc.insets= insets;
    gbc.ipadx= ipadx;
    gbc.ipady= ipady;
    gbc.weightx= weightx;
    gbc.weighty= weighty;
    gb.setConstraints(component, gbc);
    c.add(component);
  }
}
