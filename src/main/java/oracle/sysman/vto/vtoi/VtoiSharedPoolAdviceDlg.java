/*
 * Builds a modeless dialog that lets the user pick a shared pool size from the advice data, shown
 * both as a line graph and as a table. One VtoiSharedPoolAdviceDataSource feeds both views. The
 * constructor first builds the components in onCreatePage and then loads data in initializePage,
 * which needs those components to exist. Clicking the graph or typing in the size field keeps the
 * number in the field and the graph's highlight point in step, and Refresh re-runs the query. OK
 * passes the field's integer to the SGA page and closes the dialog.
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
import oracle.sysman.vtx.VtxSTableUtil;

/**
 * A dialog that shows the Shared Pool Advice as a chart and a table.
 **/


public class VtoiSharedPoolAdviceDlg extends BufferedDialog
    implements ActionListener, ItemListener, WindowListener, TextListener, 
        ComponentListener, ToolTipClient, LineGraphInputListener
{
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");

    private PushButton okButton;
    private PushButton cancelButton;
    private PushButton refreshButton = null;
    private PushButton helpButton;
    private boolean columnWidthResized;
    /**
     * Card names inside graphPanel: INFO_LAYOUT shows the graph, and NO_INFO_LAYOUT shows an image
     * with an explanatory label.
     */
    private static final String INFO_LAYOUT = "info";
    private static final String NO_INFO_LAYOUT = "noInfo";

    private SpreadTable adviceTable;

    private LineGraph graph;
    private EwtContainer graphPanel;

    private NumberTextField cacheSizeTextField;

    /**
     * The same instance is the graph's data source and the table's cell and header source, so one
     * populate call updates both views.
     */
    private VtoiSharedPoolAdviceDataSource ds;
    private VboiInitParamCurConfig obj;
    /**
     * Receives the chosen size when OK is pressed.
     */
    private VtoiInitParamCurConfigSGAPage sgaPage;

    public VtoiSharedPoolAdviceDlg (BufferedFrame parentFrame, VboiInitParamCurConfig obj, VtoiInitParamCurConfigSGAPage page)
    {
        // The title is message 6800 followed by the database name.
        super(parentFrame, new StringBuffer(msgBundle.getMessage("6800", false)).append(obj.getDBName()).toString(),
              false);
        this.obj = obj;
        this.sgaPage = page;
        // onCreatePage must come first, because initializePage uses ds, graph, graphPanel and
        // cacheSizeTextField, which it creates.
        onCreatePage();
        initializePage();
        this.addWindowListener(this);
        setSize(600,600);
        WindowUtils.centerWindow(this, parentFrame);
    }

    protected SpreadTable createAdviceTable(VtoiSharedPoolAdviceDataSource ds, NullOneDDataSource nullDS)
    {
        // ds is passed twice because it implements both the grid and the column header data source
        // interfaces.
        SpreadTable st = new SpreadTable(ds, ds, nullDS);

        // properties
        st.getColumnHeader().setToolTipValue(this);


        VtoPropertyPage.setGenericSpreadTableProperties(st);
        st.setRowHeaderVisible(false);
        st.setDefaultColumnWidth(75);

        Grid grid = st.getGrid();
        grid.setPreferredColumnsOnScreen(2);
        grid.setPreferredRowsOnScreen(4);
        // This handler, together with the data source's empty setData methods, means cell values
        // are not changed through the table.
        grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());

        // The component callbacks in this class are empty, so this registration has no visible
        // effect.
        st.addComponentListener(this);

        return st;
    }

    protected void onCreatePage()
    {
        ImageBundle imageBundle = new ImageBundle("Vtoi");
        EwtContainer mainPanel = new EwtContainer();


        this.setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
        // addComponent casts each container's layout to GridBagLayout, so the layout must be set
        // before any child is added.
        mainPanel.setLayout(new GridBagLayout());

        EwtContainer tmp;
        this.columnWidthResized = false;

        mainPanel.setLayout(new GridBagLayout());

        graphPanel = new EwtContainer();
        // CardLayout shows the first card added, here NO_INFO_LAYOUT, until initializePage picks a
        // card from the data.
        graphPanel.setLayout(new CardLayout());


        tmp = new EwtContainer();
        tmp.setLayout(new GridBagLayout());

        Image i = imageBundle.getImage("1008");
        // gridx and gridy of -1 are GridBagConstraints.RELATIVE; a gridwidth of 1 leaves room for
        // the label that follows on the same row.
        addComponent(tmp, new ImageCanvas(i), GridBagConstraints.NORTHWEST,
                     GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(25, 25, 25, 0),
                     0, 0, 0, 0);

        String msg = msgBundle.getMessage("6801", false);
        MultiLineLabel mlt = new MultiLineLabel((WordWrapper)WordWrapper.getTextWrapper(), msg);
        addComponent(tmp, mlt, GridBagConstraints.CENTER,
                     GridBagConstraints.HORIZONTAL, 1, 1, -1, -1, new Insets(25, 10, 25, 25),
                     0, 0, 1, 0);



        graphPanel.add(NO_INFO_LAYOUT, tmp);


        NullOneDDataSource nullDS = new NullOneDDataSource(0);
        // This single data source is handed to the graph here and to the table below.
        ds = new VtoiSharedPoolAdviceDataSource(nullDS);

        graph = new LineGraph(ds);

        graph.setTopBorder(30);
        graph.setLeftBorder(90);
        graph.setRightBorder(75);
        graph.setBottomBorder(90);
        graph.setIdealGridSpacingX(40);
        graph.setIdealGridSpacingY(30);
        graph.setXAxisInputHandleVisible(true); 
        graph.setYAxisLabelOffset(70);

        // Clicks on the graph arrive in lineGraphPointSelected.
        graph.addInputListener(this);

        graphPanel.add(INFO_LAYOUT, graph);

        // A gridwidth of 0 is REMAINDER, giving the graph a row of its own; weighty 0.90 against
        // the table's 0.10 splits extra height 9 to 1.
        addComponent(mainPanel, graphPanel, GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 5, 5, 5),
                     0, 0, 1, .90);

        msg = msgBundle.getMessage("6802", false);
        addComponent(mainPanel, new LWLabel(msg), GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 10, 5, 0),
                     0, 0, 0, 0);

        cacheSizeTextField  = new NumberTextField();
        // Every edit to the field calls updateGraph, so the highlight follows what is typed.
        cacheSizeTextField.addTextListener(this);
        cacheSizeTextField.setColumns(8);

        addComponent(mainPanel, cacheSizeTextField, GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 5, 5, 5),
                     0, 0, 0, 0);

        msg = msgBundle.getMessage("6803", false);
        // This REMAINDER label ends the row made of label, size field and label.
        addComponent(mainPanel, new LWLabel(msg), GridBagConstraints.WEST,
                     GridBagConstraints.NONE, 1, 0, -1, -1, new Insets(0, 0, 5, 0),
                     0, 0, 1, 0);

        adviceTable = createAdviceTable(ds, nullDS);
        ScrollBox sb = new ScrollBox(adviceTable, 0, 0);
        msg = msgBundle.getMessage("6804", false);
        GroupBoxContainer gbc = new GroupBoxContainer(new LWLabel(msg),sb);
        addComponent(mainPanel, gbc, GridBagConstraints.NORTH,
                     GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 5, 5, 5),
                     0, 0, 1, .10);

        // Refresh, OK and Cancel all report to actionPerformed; the help button uses the book and
        // topic set at the end of this method.
        VtxButtonPanel buttonPanel = new VtxButtonPanel();

        msg = msgBundle.getMessage("6805", false);
        refreshButton = new PushButton(msg);
        refreshButton.setLeftmost(true);
        refreshButton.setRightmost(true);
        buttonPanel.add(refreshButton);
        refreshButton.addActionListener(this);
    
        msg = msgBundle.getMessage("6806", false);
        okButton = new PushButton(msg);
        okButton.setLeftmost(true);
        buttonPanel.add(okButton);
        okButton.addActionListener(this);

        msg = msgBundle.getMessage("6807", false);
        cancelButton = new PushButton(msg);
        cancelButton.setRightmost(true);
        buttonPanel.add(cancelButton);
        cancelButton.addActionListener(this);

        helpButton = new HelpButton();
        buttonPanel.add(helpButton);


        addComponent(mainPanel, buttonPanel, GridBagConstraints.SOUTH,
                     GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0),
                     0, 0, 1, 0);

        this.setHelpBook("master");
        this.setHelpTopic("VtoiSharedPoolAdviceDlg");
    }

    protected void initializePage()
    {
        // First query; the result decides which card is shown and where the highlight starts.
        ds.populate(obj);

        Pointf pt = ds.getHighlightPoint();
        // The starting point is the configured size with a factor of 1.0, unless a y was set
        // earlier.
        graph.setOriginalHighlightPoint(pt);

        ((CardLayout)graphPanel.getLayout()).show(graphPanel, 
             (ds.isAdviceAvailable()) ? INFO_LAYOUT : NO_INFO_LAYOUT);

        // Adding 0.5 before truncating rounds positive sizes: 95.6 becomes 96 and 95.4 becomes 95.
        cacheSizeTextField.setNumber(new Integer((int) (pt.x + 0.5)));
    }

    public void lineGraphPointSelected(int curve, float x, float y)
    {
        // The highlight snaps to the curve point at the clicked x, while the field shows the
        // clicked x itself, rounded.
        Pointf pt2 = graph.getCurvePointForX(0, x);
        
        cacheSizeTextField.setNumber(new Integer((int) (x + 0.5)));
        ds.setHighlightPoint(pt2.x, pt2.y);
        
        graph.repaint();
    }

    private void refresh() 
    {
        // A re-query replaces the rows in both the table and the graph.
        ds.populate(obj);

        Number num = cacheSizeTextField.getNumber();
        // An empty field is treated as size 0.
        final long sharedPoolSize = (num == null) ? 0 : num.intValue(); 
        Pointf pt = graph.getCurvePointForX(0, sharedPoolSize);
            
        // When no curve point is found for that size, the previous highlight stays.
        if (pt != null)
            ds.setHighlightPoint(pt.x, pt.y);

        ((CardLayout)graphPanel.getLayout()).show(graphPanel, 
             (ds.isAdviceAvailable()) ? INFO_LAYOUT : NO_INFO_LAYOUT);

        graph.repaint();        
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == okButton)
        {         
            // An empty field leaves the dialog open without applying a value.
            Number num = cacheSizeTextField.getNumber();
            if (num == null)
                return;
            // The value is the field's number truncated to an int.
            sgaPage.setSharedPoolSize(num.intValue());
            this.dispose();
        }
        else if (e.getSource() == cancelButton)
        {
            this.dispose();
        } 
        else if (e.getSource() == refreshButton)
        {
            refresh();
        }
    }

    private void updateGraph()
    {
        int nVal = 0;
        Number num = cacheSizeTextField.getNumber();
        if(num != null)
            nVal = num.intValue();
        
        // The curve point found for the typed size is used directly, and an empty field looks up x
        // = 0.
        Pointf pt2 = graph.getCurvePointForX(0, nVal);

        ds.setHighlightPoint(pt2.x, pt2.y);
        graph.repaint();
    }

    public void textValueChanged(TextEvent e)
    {
        updateGraph();
    }

    public void itemStateChanged(ItemEvent e)
    {
       
    }
  

    /*    
     * This method is used to ensure that all the columns are
     * sized correctly, as soon as the dlg is visible, and the 
     * column width resizing triggers has become operational.
     */
    public void windowOpened(WindowEvent e)
    {
        VtxSTableUtil.autoResizeAllColumns(adviceTable);
    }

    public void windowClosing(WindowEvent e)
    {
        // Closing from the window frame discards the choice, like Cancel.
        this.dispose();
    }

    public void windowClosed(WindowEvent e)
    {
       
    }

    public void windowIconified(WindowEvent e)
    {
       
    }
  
    public void windowDeiconified(WindowEvent e)
    {
       
    }
  
    public void windowActivated(WindowEvent e)
    {
       
    }
  
    public void windowDeactivated(WindowEvent e)
    {
       
    }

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

    /**
     * Called before tooltip is displayed. Return null to have
     * no tooltip appear.
     */
    public ToolTipSite getToolTipSite(Component component, int xPos, int yPos)
    {
        Header colHeader;

        // is this a column header?
        if(component == adviceTable.getColumnHeader())
        {
            colHeader = adviceTable.getColumnHeader();

            // getItemAt gives -1 when the position is over no header item, which leads to no tool
            // tip.
            int colIndex = colHeader.getItemAt(xPos, yPos);
            if(colIndex != -1)
            {
                int colPos  = colHeader.getItemPosition(colIndex);
                int colSize = colHeader.getItemSize(colIndex);
                // The hot area is the full header cell of that column, and the tool tip text is
                // that column's header label.
                Rectangle rect = new Rectangle(colPos, colHeader.getCanvasOriginY(),
                                               colSize, colHeader.getCanvasHeight());
                return new ToolTipSite(colHeader.getDataSource().getData(colIndex),
                                        rect, null, LabelToolTip.getToolTip());
            }

        }

        return null;
    }


    private void addComponent(Container cnr, Component comp,
                              int anchor, int fill,
                              int gridheight, int gridwidth, int gridx, int gridy,
                              Insets insets, int ipadx, int ipady, double weightx, double weighty)
    {
        // This cast holds only for containers already given a GridBagLayout.
        GridBagLayout gridbag = (GridBagLayout)cnr.getLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.gridheight = gridheight;
        gbc.gridwidth = gridwidth;
        // -1 means RELATIVE here, placing the component right after the previously added one.
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        // Constraints are set before add, so the layout uses them when it places the component.
        gridbag.setConstraints(comp, gbc);
        cnr.add(comp);
    }

}
