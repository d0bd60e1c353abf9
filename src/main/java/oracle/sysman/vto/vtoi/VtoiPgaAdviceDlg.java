/*
 * Shows PGA advice for one database as a line graph and a table that both read one
 * VtoiPgaAdviceDataSource, and lets the user choose a target size that is written to the SGA page
 * when OK is pressed. The user can type a size, click a point on the graph, or pick from the limit
 * choice, which sets the last data row the graph plots. Each of these paths stores a highlight
 * point in the data source and then repaints the graph. The constructor must build the widgets in
 * onCreatePage before initializePage fills them, because init reads the data source and fills the
 * limit choice that setLastRowForGraph later parses.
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TwoImagePainter;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.charts.LineGraph;
import oracle.sysman.charts.LineGraphInputListener;
import oracle.sysman.charts.Pointf;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Listens to its own buttons, text field, limit choice, window and graph, so every event handler
 * below is a method of this dialog.
 */
public class VtoiPgaAdviceDlg extends BufferedDialog implements ActionListener, ItemListener, WindowListener, TextListener, ComponentListener, LineGraphInputListener
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  /**
   * Card names in graphPanel's CardLayout: the graph card is shown when the data source reports
   * advice, otherwise the card with the no-advice message is shown.
   */
  private static final String INFO_LAYOUT = "info";
  private static final String NO_INFO_LAYOUT = "noInfo";
  private PushButton okButton;
  private PushButton cancelButton;
  private PushButton helpButton;
  private PushButton detailsButton;
  private boolean columnWidthResized;
  private PushButton refreshButton = null;
  private SpreadTable adviceTable;
  private LineGraph graph;
  private EwtContainer graphPanel;
  private NumberTextField cacheSizeTextField;
  private LWChoice maxCacheSizeChoice;
  /**
   * Shared model: the graph, the table and the details dialog all read it, and the highlight point
   * and last graph row are kept in it.
   */
  private VtoiPgaAdviceDataSource ds;
  private VboiInitParamCurConfig obj;
  /**
   * Receives the chosen target through setPgaTarget when OK is accepted.
   */
  private VtoiInitParamCurConfigSGAPage sgaPage;
  private Image yesGif;
  private Image noGif;

  /**
   * The title is message 6559 followed by the database name.
   */
  public VtoiPgaAdviceDlg(BufferedFrame frame, VboiInitParamCurConfig obj, VtoiInitParamCurConfigSGAPage sgaPage)
  {
    super(frame, new StringBuffer().append(msgBundle.getMessage("6559", false)).append(obj.getDBName()).toString(), false);
    this.obj = obj;
    this.sgaPage = sgaPage;

    onCreatePage();
    initializePage();
    addWindowListener(this);
    setSize(600, 600);
    WindowUtils.centerWindow(this, frame);
  }

  /**
   * yesGif must already be loaded, since the painter for column 2 is built from the two images;
   * onCreatePage loads the images before it calls this method.
   */
  protected SpreadTable createAdviceTable(VtoiPgaAdviceDataSource ds, NullOneDDataSource nds)
  {
    SpreadTable table = new SpreadTable(ds, ds, nds);

    table.getColumnHeader();

    VtoPropertyPage.setGenericSpreadTableProperties(table);

    table.setRowHeaderVisible(false);
    table.setDefaultColumnWidth(75);
    table.addComponentListener(this);

    Grid grid = table.getGrid();

    grid.setPreferredColumnsOnScreen(2);
    grid.setPreferredRowsOnScreen(4);

    // Each cell uses the null input handler from NullInputHandler.
    grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
    grid.setColumnPainter(2, new FixedAlignmentPainter(new TwoImagePainter(yesGif, noGif)));

    return table;
  }

  /**
   * addComponent takes anchor, fill, gridheight and gridwidth in that order; with AWT's
   * GridBagConstraints values, anchors 10, 11, 15, 17 and 18 are CENTER, NORTH, SOUTH, WEST and
   * NORTHWEST, fill 0, 1 and 2 are NONE, BOTH and HORIZONTAL, and a gridwidth of 0 (REMAINDER)
   * ends the row.
   */
  protected void onCreatePage()
  {
    ImageBundle iBundle = new ImageBundle("Vtx");
    ImageBundle iBundleL = new ImageBundle("Vtoi");

    this.yesGif = iBundle.getImage("1000");
    this.noGif = null;

    EwtContainer container = new EwtContainer();

    setLayout(new BorderLayout());
    add(container, "Center");
    container.setLayout(new GridBagLayout());

    columnWidthResized = false;
    container.setLayout(new GridBagLayout());

    this.graphPanel = new EwtContainer();
    this.graphPanel.setLayout(new CardLayout());

    EwtContainer panel = new EwtContainer();

    panel.setLayout(new GridBagLayout());

    Image nomatchImage = iBundleL.getImage("1008");

    addComponent(panel, new ImageCanvas(nomatchImage), 18, 0, 1, 1, -1, -1, new Insets(25, 25, 25, 0), 0, 0, 0.0D, 0.0D);

    String adviceNotFoundMsg = msgBundle.getMessage("6578", false);

    WordWrapper backdoorWrapper = (WordWrapper) WordWrapper.getTextWrapper();

    addComponent(panel, new MultiLineLabel(backdoorWrapper, adviceNotFoundMsg), 10, 2, 1, 1, -1, -1, new Insets(25, 10, 25, 25), 0, 0, 1.0D, 0.0D);

    // No-advice card: an image at the top left and a wrapped message that takes the spare width.
    this.graphPanel.add("noInfo", panel);

    NullOneDDataSource nds = new NullOneDDataSource(0);

    this.ds = new VtoiPgaAdviceDataSource(nds);

    this.graph = new PgaLineGraph(this.ds);
    this.graph.setTopBorder(30);
    this.graph.setLeftBorder(80);
    this.graph.setRightBorder(50);
    this.graph.setBottomBorder(105);
    this.graph.setIdealGridSpacingX(50);
    this.graph.setIdealGridSpacingY(30);
    this.graph.setXAxisInputHandleVisible(true);
    // Both axes start at zero, so a clicked x is never negative and the rounding in
    // lineGraphPointSelected always rounds to the nearest integer.
    this.graph.setXAxisMustStartAtZero(true);
    this.graph.setYAxisMustStartAtZero(true);
    // Clicks on the graph arrive in lineGraphPointSelected.
    this.graph.addInputListener(this);

    this.graphPanel.add("info", this.graph);

    // The graph card gets weighty 0.9 and the table group box gets 0.1, so extra height is split
    // nine to one between them.
    addComponent(container, this.graphPanel, 11, 1, 1, 0, -1, -1, new Insets(5, 5, 5, 5), 0, 0, 1.0D, 0.9D);

    String estSizeMsg = msgBundle.getMessage("6560", false);

    addComponent(container, new LWLabel(estSizeMsg), 17, 0, 1, 1, -1, -1, new Insets(0, 10, 5, 0), 0, 0, 0.0D, 0.0D);

    this.cacheSizeTextField = new NumberTextField();
    this.cacheSizeTextField.addTextListener(this);
    this.cacheSizeTextField.setColumns(8);

    addComponent(container, this.cacheSizeTextField, 17, 0, 1, 1, -1, -1, new Insets(0, 5, 5, 5), 0, 0, 0.0D, 0.0D);

    String mbsMsg = msgBundle.getMessage("6023", false);

    addComponent(container, new LWLabel(mbsMsg), 17, 0, 1, 1, -1, -1, new Insets(0, 0, 5, 0), 0, 0, 0.5D, 0.0D);

    String limitingMsg = msgBundle.getMessage("6561", false);

    addComponent(container, new LWLabel(limitingMsg), 17, 0, 1, 1, -1, -1, new Insets(0, 10, 5, 0), 0, 0, 0.0D, 0.0D);

    this.maxCacheSizeChoice = new LWChoice();
    this.maxCacheSizeChoice.addItemListener(this);

    addComponent(container, this.maxCacheSizeChoice, 17, 0, 1, 1, -1, -1, new Insets(0, 5, 5, 5), 0, 0, 0.0D, 0.0D);

    String valuesMsg = msgBundle.getMessage("6562", false);

    addComponent(container, new LWLabel(valuesMsg), 17, 0, 1, 0, -1, -1, new Insets(0, 0, 5, 5), 0, 0, 0.5D, 0.0D);

    String detailsMsg = msgBundle.getMessage("6567", false);

    this.detailsButton = new PushButton(detailsMsg);
    this.detailsButton.setLeftmost(true);
    this.detailsButton.setRightmost(true);
    this.detailsButton.addActionListener(this);

    addComponent(container, this.detailsButton, 17, 0, 1, 0, -1, -1, new Insets(0, 5, 5, 5), 0, 0, 0.5D, 0.0D);

    // Created after the images are loaded, as createAdviceTable requires.
    this.adviceTable = createAdviceTable(this.ds, nds);

    ScrollBox scrollBox = new ScrollBox(this.adviceTable, 0, 0);

    String gbLabelStr = msgBundle.getMessage("6563", false);

    addComponent(container, new GroupBoxContainer(new LWLabel(gbLabelStr), scrollBox), 11, 1, 1, 0, -1, -1, new Insets(0, 5, 5, 5), 0, 0, 1.0D, 0.1D);

    EwtContainer panelPB = new VtxButtonPanel();
    String refreshStr = msgBundle.getMessage("6016", false);

    this.refreshButton = new PushButton(refreshStr);
    this.refreshButton.setLeftmost(true);
    this.refreshButton.setRightmost(true);
    panelPB.add(this.refreshButton);
    this.refreshButton.addActionListener(this);

    String oStr = msgBundle.getMessage("6024", false);

    this.okButton = new PushButton(oStr);
    this.okButton.setLeftmost(true);
    panelPB.add(this.okButton);
    this.okButton.addActionListener(this);

    String cStr = msgBundle.getMessage("6025", false);

    this.cancelButton = new PushButton(cStr);
    this.cancelButton.setRightmost(true);
    panelPB.add(this.cancelButton);
    this.cancelButton.addActionListener(this);

    this.helpButton = new HelpButton();
    panelPB.add(this.helpButton);

    addComponent(container, panelPB, 15, 2, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0D, 0.0D);

    super.setHelpBook("master");
    super.setHelpTopic("VtoiPgaAdvicePage");
  }

  /**
   * Every item in the choice is the decimal text of a size from index 2 upward. For example, with
   * 10 sizes the choice holds sizes[2] to sizes[9], and initialPos is 9 - 2 = 7, which selects
   * sizes[9], the largest size. With 3 or fewer sizes initialPos is 0 or less and select is not
   * called.
   */
  protected void init()
  {
    this.ds.populate(this.obj);

    int[] cacheSizes = this.ds.getTargetCacheSizes();
    int lastRow = cacheSizes.length - 1;
    int initialPos = lastRow - 2;

    // Clearing first keeps a refresh from adding the sizes a second time.
    this.maxCacheSizeChoice.removeAll();
    for (int i = 2; i < cacheSizes.length; i++)
      this.maxCacheSizeChoice.addItem(new StringBuffer().append("").append(cacheSizes[i]).toString());
    if (initialPos > 0)
      this.maxCacheSizeChoice.select(initialPos);
  }

  /**
   * init reloads the data and resets the limit choice, so setLastRowForGraph then reads the reset
   * selection rather than the user's earlier pick.
   */
  protected void refresh()
  {
    init();

    Number num = this.cacheSizeTextField.getNumber();

    if (num != null)
    {
      long pgaSizeMB = num.intValue();

      // A typed size outside the graph's x range leaves the previous highlight as it was.
      if (this.graph.isXWithinRange(0, pgaSizeMB))
      {
        Pointf cp = this.graph.getCurvePointForX(0, pgaSizeMB);
        this.ds.setHighlightPoint(cp.x, cp.y);
      }
    }
    ((CardLayout)this.graphPanel.getLayout()).show(this.graphPanel, this.ds.isAdviceAvailable() ? "info" : "noInfo");

    if (this.ds.isAdviceAvailable())
    {
      setLastRowForGraph();
      this.graph.repaint();
    }
  }

  /**
   * Highlights the current PGA size from the data source and also records it as the graph's
   * original highlight point; when getCurvePointForX returns null, neither is set.
   */
  protected void initializePage()
  {
    init();

    long pgaSizeMB = this.ds.getPgaSizeMB();
    Pointf cp = this.graph.getCurvePointForX(0, pgaSizeMB);

    if (cp != null)
    {
      this.ds.setHighlightPoint(cp.x, cp.y);
      this.graph.setOriginalHighlightPoint(cp);
    }
    ((CardLayout)this.graphPanel.getLayout()).show(this.graphPanel, this.ds.isAdviceAvailable() ? "info" : "noInfo");

    this.cacheSizeTextField.setText(new StringBuffer().append("").append(pgaSizeMB).toString());
  }

  /**
   * Uses the last index whose size equals the selected value, and 0 when none matches. For
   * example, with sizes 10, 20, 40, 80 and "40" selected, lastRow is 2.
   */
  protected void setLastRowForGraph()
  {
    long selectedVal = Long.parseLong(this.maxCacheSizeChoice.getSelectedItem());
    int lastRow = 0;
    int[] cacheSizes = this.ds.getTargetCacheSizes();

    for (int i = 0; i < cacheSizes.length; i++)
      if (cacheSizes[i] == selectedVal)
        lastRow = i;
    this.ds.setLastRowForGraph(lastRow);
  }

  /**
   * seriesId is ignored and curve 0 is used. Adding 0.5 before truncating rounds x to the nearest
   * whole number: 123.6 gives 124 and 123.4 gives 123.
   */
  public void lineGraphPointSelected(int seriesId, float x, float y)
  {
    Pointf p = this.graph.getCurvePointForX(0, x);

    this.cacheSizeTextField.setNumber(new Integer((int)(x + 0.5F)));

    this.ds.setHighlightPoint(p.x, p.y);
    this.graph.repaint();
  }

  private void showDetailsChart()
  {
    BufferedFrame frame = VtxWindowsUtil.getFrame(this);

    // The details dialog receives this dialog and the same data source, so both read the same
    // data.
    new VtoiPgaDetailsDlg(frame, this.obj, this, this.ds).show();
  }

  /**
   * Scans from the last row down to the highest-indexed row that has a nonzero overflow count. If
   * no row has one, the loop ends at -1 with is_overflow false and no warning is shown. For
   * example, if rows 0 to 2 overflow, a target below the PGA size of row 2 triggers the alert.
   */
  private void okPressed()
  {
    boolean is_overflow = false;
    int lastRow = 0;

    for (lastRow = this.ds.getRowCount() - 1; lastRow >= 0; lastRow--)
    {
      is_overflow = this.ds.getOverflowCountAt(lastRow) > 0L;
      if (is_overflow)
        break;
    }

    // An empty field makes getNumber return null; the dialog then stays open without applying a
    // value.
    Number num = this.cacheSizeTextField.getNumber();

    if (num == null)
      return;

    int pgaTarget = num.intValue();

    if ((is_overflow) && (pgaTarget < this.ds.getPgaSizeMbAt(lastRow)))
    {
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);

      if (frame == null)
        frame = new BufferedFrame();
      String msg = msgBundle.getMessage("6568", false);
      AppAlert alert = new AppAlert(this, msg, 1, 3);
      // When runAlert returns 2 the dialog stays open and nothing is applied; any other result
      // goes on to apply the target.
      int choice = alert.runAlert();

      // Gives focus back to this dialog once the alert is closed.
      requestFocus();
      if (choice == 2)
        return;
    }
    this.sgaPage.setPgaTarget(pgaTarget);
    dispose();
  }

  /**
   * Only these four buttons are dispatched here; the help button is not handled in this method.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this.okButton)
      okPressed();
    else if (event.getSource() == this.cancelButton)
      dispose();
    else if (event.getSource() == this.refreshButton)
      refresh();
    else if (event.getSource() == this.detailsButton)
      showDetailsChart();
  }

  /**
   * An empty field returns before the repaint. A value outside the range keeps the old highlight
   * but still repaints.
   */
  private void updateGraph()
  {
    Number num = this.cacheSizeTextField.getNumber();

    if (num == null)
    {
      return;
    }

    int pgaSizeMB = num.intValue();

    if (this.graph.isXWithinRange(0, pgaSizeMB))
    {
      Pointf cp = this.graph.getCurvePointForX(0, pgaSizeMB);
      this.ds.setHighlightPoint(cp.x, cp.y);
    }
    this.graph.repaint();
  }

  /**
   * Each edit of the size field moves the graph highlight at once.
   */
  public void textValueChanged(TextEvent te)
  {
    updateGraph();
  }

  public void itemStateChanged(ItemEvent event)
  {
    // Deselection events are ignored.
    if ((event.getStateChange() == ItemEvent.SELECTED) && (event.getSource() == this.maxCacheSizeChoice))
    {
      setLastRowForGraph();
      this.graph.repaint();
    }
  }

  /**
   * The table's columns are fitted by VtxSTableUtil.autoResizeAllColumns once the dialog has
   * opened.
   */
  public void windowOpened(WindowEvent event)
  {
    VtxSTableUtil.autoResizeAllColumns(this.adviceTable);
  }

  /**
   * Closing the window disposes it without applying a value, the same as Cancel.
   */
  public void windowClosing(WindowEvent event)
  {
    dispose();
  }

  /**
   * The remaining window events need no action.
   */
  public void windowClosed(WindowEvent event)
  {
  }

  public void windowIconified(WindowEvent event)
  {
  }

  public void windowDeiconified(WindowEvent event)
  {
  }

  public void windowActivated(WindowEvent event)
  {
  }

  public void windowDeactivated(WindowEvent event)
  {
  }

  /**
   * The table registers this dialog as a component listener, but none of the four component events
   * does anything.
   */
  public void componentResized(ComponentEvent e)
  {
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentShown(ComponentEvent e)
  {
  }

  public void componentHidden(ComponentEvent e)
  {
  }

  private void addComponent(Container container, Component component, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty)
  {
    GridBagLayout gridbag = (GridBagLayout)container.getLayout();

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

    gridbag.setConstraints(component, c);

    container.add(component);
  }
}
