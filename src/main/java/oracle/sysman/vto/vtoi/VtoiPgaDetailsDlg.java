/*
 * Shows a non-modal dialog with the PGA advice histogram for one target size, as a stacked column
 * chart above a grid of the same rows, both fed by one VtoiPgaDetailsDataSource. The constructor
 * builds the widgets in onCreatePage. initializePage then fills the size choice from the advice
 * data source and calls refresh. refresh queries with the chosen factor and switches a card layout
 * between the chart and a no-information panel. Radio buttons toggle percent versus absolute
 * stacking, and the choice and the Refresh button re-query. The window size is kept in static
 * fields for the next dialog.
 */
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
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.charts.StackedColumnChart;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxSTableUtil;

public class VtoiPgaDetailsDlg extends BufferedDialog
	implements ActionListener, ItemListener, WindowListener, ComponentListener, ToolTipClient
{
	////////////////////////////////////////////////////////// Layout of interface
	private PushButton closeButton;
	private PushButton helpButton;
	private boolean columnWidthResized;
	private PushButton refreshButton = null;
	private SpreadTable adviceTable;

	private StackedColumnChart graph;
	private EwtContainer graphPanel;
	/**
	 * Supplies the selectable target sizes and their factors; refresh queries only when it reports
	 * advice.
	 */
	private VtoiPgaAdviceDataSource adviceDS;

	private VtoiPgaDetailsDataSource ds;

	/////////////////////////////////////////////////////// General state
	private VboiInitParamCurConfig obj;
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	private Window parent;

	///////////////////////////////////////////// Radio buttons & filter
	private  ScrollBox graphScrollBox = null;

	private LWCheckbox percentCheckbox;
	private LWCheckbox absoluteCheckbox;
	private String pgaTargetFactor;

	private LWChoice detailsSizeChoice;

	private static final String
		INFO_LAYOUT="info",
		NO_INFO_LAYOUT="noInfo";

	/**
	 * Static, so a size saved by one dialog through the Close button becomes the starting size of
	 * the next dialog opened in this JVM.
	 */
	private static int height=600;
	private static int width =725;

	public VtoiPgaDetailsDlg (BufferedFrame owner, VboiInitParamCurConfig obj, Window parent,VtoiPgaAdviceDataSource adviceDS)
	{
		super(owner, msgBundle.getMessage("6500", false) + obj.getDBName(), false);
		this.obj=obj;
		this.parent=parent;
		this.adviceDS=adviceDS;

		// onCreatePage must run first, because initializePage fills detailsSizeChoice and refresh
		// uses graphPanel and ds, all of which it creates.
		onCreatePage();
		initializePage();
		addWindowListener(this);
		setSize(width, height);
		WindowUtils.centerWindow(this, owner);
	}

	protected SpreadTable createAdviceTable(VtoiPgaDetailsDataSource p_ds, NullOneDDataSource nullDS)
	{
		// The same data source is passed as both of the first two sources, so each populate shows
		// up in the table and the chart together.
		SpreadTable table = new SpreadTable(p_ds, p_ds, nullDS);
		table.getColumnHeader().setToolTipValue(this);
		VtoPropertyPage.setGenericSpreadTableProperties(table);
		table.setRowHeaderVisible(false);
		table.setDefaultColumnWidth(75);

		Grid grid=table.getGrid();
		grid.setPreferredColumnsOnScreen(2);
		grid.setPreferredRowsOnScreen(4);
		// Cells get the NullInputHandler handler, which fits a data source whose setData ignores
		// values.
		grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
		table.addComponentListener(this);

		return table;
	}

	protected EwtContainer createTargetSizePanel() {
		EwtContainer container=new EwtContainer();
		container.setLayout(new GridBagLayout());

		String label=msgBundle.getMessage("6570", false);
		addComponent(container, new LWLabel(label), GridBagConstraints.WEST, GridBagConstraints.NONE,
		1, 1, -1, -1, new Insets(0, 5, 5, 0), 0, 0,
		0.0, 0.0);

		// Created here, so this panel must be built before initializePage adds items. The dialog
		// listens to it, and picking an entry re-queries.
		detailsSizeChoice = new LWChoice();
		detailsSizeChoice.addItemListener(this);

		addComponent(container, detailsSizeChoice, GridBagConstraints.WEST, GridBagConstraints.NONE,
			1, 1, -1, -1, new Insets(0, 5, 5, 5), 0, 0,
			0.0, 0.0);

		label=msgBundle.getMessage("6562", false);
		// With weightx 0.5 this trailing label absorbs the extra width, keeping the first label
		// and the choice at the left.
		addComponent(container, new LWLabel(label), GridBagConstraints.WEST, GridBagConstraints.NONE,
			1, 1, -1, -1, new Insets(0, 0, 5, 0), 0, 0,
			0.5, 0.00);
		return container;
	}

	protected void onCreatePage () {
		////////////////////////////// Resources
		ImageBundle imageBundle = new ImageBundle("Vtoi");

		////////////////////////////// Dialog layout
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		EwtContainer page = new EwtContainer();
		this.setLayout (new BorderLayout ());
		this.add (page, BorderLayout.CENTER);
		page.setLayout (new GridBagLayout());

		/////////////////////////////////////////////////// State
		columnWidthResized=false;

		///////////////////////////// Create container -> do layout
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		page.setLayout(new GridBagLayout());

		////////////////////////////////////////////////////
		/////////////////////////// Create graph - panel
		///// Two cards: the graph and a no-information panel
		graphPanel=new EwtContainer();
		// The cards are named by INFO_LAYOUT and NO_INFO_LAYOUT, and refresh picks which one to
		// show.
		graphPanel.setLayout(new CardLayout());

		////////////////
		// Create no-information panel
		EwtContainer noInfo_container = new EwtContainer();
		noInfo_container.setLayout(new GridBagLayout());

		Image image1 = imageBundle.getImage("1008");
		addComponent(noInfo_container, new ImageCanvas(image1), GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			1, 1, -1, -1, new Insets(25, 25, 25, 0), 0, 0,
			0.0, 0.0);

		////////////////////////////////////////////////////////////////////// Multi line label with wrapping lines
		String noInformation = msgBundle.getMessage("6579", false);
		WordWrapper ww = (WordWrapper) WordWrapper.getTextWrapper();
		addComponent(noInfo_container, new MultiLineLabel(ww,noInformation), GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
			1, 1, -1, -1, new Insets(25, 10, 25, 25), 0, 0,
			1.0, 0.0);

		graphPanel.add(NO_INFO_LAYOUT, noInfo_container);

		////////////////
		// Graph
		NullOneDDataSource nullDS = new NullOneDDataSource(0);
		ds= new VtoiPgaDetailsDataSource(nullDS);

		// The chart and the table built later share ds, so one populate updates both.
		graph = new StackedColumnChart(ds);

		graph.setTopBorder(30);
		graph.setLeftBorder(70);
		graph.setRightBorder(15);
		graph.setBottomBorder(70);
		graph.setIdealGridSpacingX(40);
		graph.setIdealGridSpacingY(30);
		// Starts in percent mode, matching percentCheckbox being created selected.
		graph.setHundredPercent(true);
		graphScrollBox=new ScrollBox(graph, 0, 0);
		graphPanel.add(INFO_LAYOUT, graphScrollBox);

		// The graph
		addComponent(page, graphPanel, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
			1, GridBagConstraints.REMAINDER, -1, -1, new Insets(5, 5, 5, 5), 0, 0,
			1.0, 0.7);

		String label=msgBundle.getMessage("6564", false);
		addComponent(page, new LWLabel(label), GridBagConstraints.WEST, GridBagConstraints.NONE,
			1, 1, -1, -1, new Insets(0, 5, 5, 0), 0, 0,
			0.0, 0.0);

		// One shared group makes the two boxes exclusive, so choosing one deselects the other.
		LWCheckboxGroup checkBoxGroup = new LWCheckboxGroup();
		label=msgBundle.getMessage("6565", false);
		percentCheckbox = new LWCheckbox(label, checkBoxGroup, true);
		label=msgBundle.getMessage("6566", false);
		percentCheckbox.addItemListener(this);
		absoluteCheckbox = new LWCheckbox(label, checkBoxGroup, false);
		absoluteCheckbox.addItemListener(this);

		addComponent(page,percentCheckbox, GridBagConstraints.WEST, GridBagConstraints.NONE,
			1, 1, -1, -1, new Insets(0, 5, 5, 5), 0, 0,
			0.0, 0.0);

		// REMAINDER ends the row, and weightx 1.0 gives the row's slack to this last box.
		addComponent(page,absoluteCheckbox, GridBagConstraints.WEST, GridBagConstraints.NONE,
			1, GridBagConstraints.REMAINDER, -1, -1, new Insets(0, 5, 5, 5), 0, 0,
			1.0, 0.0);

		// Target size choice list
		addComponent(page, createTargetSizePanel(), GridBagConstraints.WEST, GridBagConstraints.NONE,
			1, GridBagConstraints.REMAINDER, -1, -1, new Insets(0, 0, 5, 5), 0, 0,
			1.0, 0.0);

		////////////////////////////////////////////////////
		/////////////////////////// Table
		adviceTable = createAdviceTable(ds, nullDS);
		ScrollBox table = new ScrollBox (adviceTable, 0, 0);

		String tableTitle = msgBundle.getMessage("6501", false);
		// weighty 0.2 against the chart's 0.7 gives the chart most of any extra height.
		addComponent(page, new GroupBoxContainer(new LWLabel(tableTitle),table) , GridBagConstraints.NORTH, GridBagConstraints.BOTH,
				1, GridBagConstraints.REMAINDER, -1, -1, new Insets(0, 5, 5, 5), 0, 0,
				1.0, 0.2);

		////////////////////////////// Buttons
		//////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		EwtContainer buttonPanel = new VtxButtonPanel ();

		String buttonLabel = msgBundle.getMessage("6016", false);
		// "Refresh"
		refreshButton = new PushButton (buttonLabel);
		refreshButton.setLeftmost(true);
		refreshButton.setRightmost(true);
		buttonPanel.add(refreshButton);
		refreshButton.addActionListener(this);

		buttonLabel = msgBundle.getMessage("6502", false);
		closeButton = new PushButton (buttonLabel);
		closeButton.setLeftmost(true);
		closeButton.setRightmost(true);
		buttonPanel.add(closeButton);
		closeButton.addActionListener(this);

		helpButton = new HelpButton();
		buttonPanel.add(helpButton);
		addComponent(page, buttonPanel, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
				1, GridBagConstraints.REMAINDER, -1, -1, new Insets(0, 0, 0, 0), 0, 0,
				1.0, 0.0);

		setHelpBook("master");  //$NON-NLS-1$
		setHelpTopic("VtoiPgaDetailsDlg");  //$NON-NLS-1$
	}

	protected void refresh() {
		// The selected position is used as an index into adviceDS, since initializePage adds the
		// sizes in the same order.
		int selectedIndex=detailsSizeChoice.getSelectedIndex();
		// When no advice exists, ds is not queried and keeps its previous rows, which are none at
		// first.
		if (adviceDS.isAdviceAvailable())
		{
			String factor=adviceDS.getPgaTargetFactorAt(selectedIndex);
			ds.populate(obj, factor);
		}
		CardLayout layout=(CardLayout)graphPanel.getLayout();
		// When there are no rows, the no-information card replaces an empty chart.
		layout.show(graphPanel, ds.isAdviceAvailable()?INFO_LAYOUT:NO_INFO_LAYOUT);
	}

	protected void initializePage() {
		// Populate the Target Size choice list
		int[] tipSizesGB=adviceDS.getTargetCacheSizes();
		// Item i of the choice lines up with factor i of adviceDS, which refresh relies on.
		for (int i=0; i< tipSizesGB.length; i++)
		{
				detailsSizeChoice.addItem("" + tipSizesGB[i]);
		}

		// Refresh with the selected size
		refresh();
	}

	/**
	 * Only the Close button calls this; closing through the window frame disposes without saving
	 * the size.
	 */
	private void saveWindowSize() {
	  Dimension size  = this.getSize();
	  width  = size.width ;
	  height = size.height;
	}

	public void actionPerformed(ActionEvent evt) {
	  if (evt.getSource() == closeButton)
	  {
		saveWindowSize();
		dispose(); // implicitly generates window closed event
	  }
	  else if ( evt.getSource() == refreshButton )
	  {
		refresh();
		Rectangle rect = getBounds();
		rect.width = rect.width + (Math.random() > .5 ? 1 : -1); // hack to ensure ScrollBox updated
		setBounds(rect);
		// validate after setBounds lays the dialog out again with the nudged width, so the width
		// shifts by one pixel on each refresh.
		validate();
		graph.repaint();
	  }
	}

	public void itemStateChanged(ItemEvent event) {
		// Repaint only if state changing to on (only one way of filtering
		// at a time)
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
			Object eventSource=event.getSource();
			if (eventSource==percentCheckbox) {
				graph.setHundredPercent(true);
				graph.repaint();
			} else if (eventSource==absoluteCheckbox)
			{
				graph.setHundredPercent(false);
				graph.repaint();
			} else if (eventSource==detailsSizeChoice)
			{
				refresh();
				graph.repaint();
			}
		}
	}

	////////////////////////////// Implementation of WindowListener
	///////////////////////////////////////////////////////////////
	public void windowOpened(WindowEvent evt) {
		// Columns are fitted to their content once, when the window first opens.
		VtxSTableUtil.autoResizeAllColumns(adviceTable);
	}

	public void windowClosing(WindowEvent e) {
	    dispose();
	}

	public void windowClosed(WindowEvent e) {
		// Runs after dispose, whether it came from Close or from the window frame, and hands focus
		// back to the window given at construction.
		parent.requestFocus();
	}

	public void windowIconified(WindowEvent e) {}

	public void windowDeiconified(WindowEvent e) {}

	public void windowActivated(WindowEvent e) {}

	public void windowDeactivated(WindowEvent e) {}

	//////////////
	public void componentResized(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {}

	public void componentShown(ComponentEvent e) {}

	public void componentHidden(ComponentEvent e) {}

	/////////////////////////////////// tooltip handling

	public ToolTipSite getToolTipSite(Component client, int x, int y) {
		Header header = adviceTable.getColumnHeader();
		// Tooltips are offered only over the advice table's column header; other clients, and
		// points outside any column, get null.
		if (client!=header) {return null;}
		int col=header.getItemAt(x,y);
		if (col==-1) { return null; }
		int pos=header.getItemPosition(col);
		// This local width hides the static window-size field within this method.
		int width=header.getItemSize(col);
		// The rectangle spans the hovered column's full header height, and the text is the header
		// data source's value for that column.
		Rectangle r=new Rectangle(pos,header.getCanvasOriginY(),width,header.getCanvasHeight());
		return new ToolTipSite(header.getDataSource().getData(col),r,null,LabelToolTip.getToolTip());
	}

	// Added to facilitate layout
	private void addComponent(Container cont, Component cr, int anchor, int fill,
		int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady,
		double weightx, double weighty)
	{
		// cont must use GridBagLayout or this cast throws ClassCastException. The arguments map
		// one to one onto GridBagConstraints fields, with gridheight before gridwidth. The -1
		// passed for gridx and gridy is GridBagConstraints.RELATIVE, which places each component
		// after the previous one.
		GridBagLayout gbl=((GridBagLayout)cont.getLayout());
		GridBagConstraints gbc=new GridBagConstraints();
		gbc.anchor=anchor;
		gbc.fill=fill;
		gbc.gridheight=gridheight;
		gbc.gridwidth=gridwidth;
		gbc.gridx=gridx;
		gbc.gridy=gridy;
		gbc.insets=insets;
		gbc.ipadx=ipadx;
		gbc.ipady=ipady;
		gbc.weightx=weightx;
		gbc.weighty=weighty;
		gbl.setConstraints(cr,gbc);
		cont.add(cr);
	}
}
