package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.EventObject;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.AppearanceManager;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.shuttle.Shuttle;
import oracle.ewt.shuttle.ShuttleEvent;
import oracle.ewt.shuttle.ShuttleListener;
import oracle.ewt.util.ImmInsets;

/**
 * This widget consists of 2 multi-column lists with an image column,
 * laid out horizontally.
 * The middle pane has controls to move a selection of items between the lists.
 * The movement of items can be done by clicking on the relevant buttons or
 * by dragging items from one list to the other.
 * <p>
 * The width of the text column of each list grows to fit the longest item
 * added to or moved into that list.
 */
public class VtoImgGridShuttlePanel extends EwtContainer
	implements KeyListener, ComponentListener,
	ShuttleListener {

	private static final int IMAGE_COL_INDEX = 0;
	private static final int TEXT_COL_INDEX = 1;
	private static final int IMAGE_COL_WIDTH = 20;	//pixel
	private static final int TEXT_COL_WIDTH = 500;	//pixel
	//default number of backing chars for a text column
	private static final int DEFAULT_COL_CHARS = 256;
		private Shuttle m_shuttle = null;
		private Grid m_sourceGrid = null;
		private Grid m_destGrid = null;
		private ArrayTwoDDataSource m_sourceDataSource = null;
		private ArrayTwoDDataSource m_destDataSource = null;
		private String [] m_sourceItems = null;
		private String [] m_destItems = null;
		private Image m_image = null;
		private int m_imgWidth = 0;
		private int m_textWidth = 0;
		private String m_srcLabel = null;
		private String m_dstLabel = null;
        private Image[] m_imageSource=null;
        private Image[] m_imageDest=null;
		//to keep track of the length of the longest item for the source list
		private int m_maxLengthForSource = 0;
		//to keep track of the length of the longest item for the destination list
		private int m_maxLengthForDestination = 0;


	/**
	 * Creates a VtoImgGridShuttlePanel.
	 */
	public VtoImgGridShuttlePanel() {
		this(null);
	}


	/**
	 * Creates a VtoImgGridShuttlePanel.
	 * @param image the image
	 */
	public VtoImgGridShuttlePanel(Image image) {
		this(image, null, null);
	}


	/**
	 * Creates a VtoImgGridShuttlePanel.
	 * @param image the image
	 * @param sourceItems an array for the source items
	 * @param destItems an array for the destination items
	 */
	public VtoImgGridShuttlePanel(Image image, String [] sourceItems,
		String [] destItems) {

		m_sourceItems = sourceItems;
		m_destItems = destItems;
		m_image = image;

		//set the default value for the image width
		setImageWidth(IMAGE_COL_WIDTH);

		setLayout(new BorderLayout());
		//create the shuttle component
		m_shuttle = new Shuttle();

		//create the grids, grid picker and component listeners
		createSourceDestinationPanes();

		//add the shuttle component to the panel
		add(m_shuttle, BorderLayout.CENTER);

		//disable re-ordering of the items within the destination list.
		m_shuttle.setReorderingAllowed(false);

		m_shuttle.setHorizontalLayout(true);

		//initialize the source and destination grids of the Shuttle
		initPicker(m_sourceGrid, m_sourceDataSource, m_sourceItems);
		// The items are loaded after the pickers are attached to the shuttle. Column widths are
		// not measured here; componentResized does that the first time the grids are sized.
		initPicker(m_destGrid, m_destDataSource, m_destItems);

		//add the shuttle listener
		addShuttleListener(this);
	}


	/**
	 * Creates a VtoImgGridShuttlePanel.
	 * @param source_image the array of images for the source items
	 * @param dest_image the array of images for the destination items
	 * @param sourceItems  an array for the source items
	 * @param destItems  an array for the destination items
	 */
	public VtoImgGridShuttlePanel(Image [] source_image, Image [] dest_image,
				      String [] sourceItems,
				      String [] destItems) {

		m_sourceItems = sourceItems;
		m_destItems   = destItems;

		//store the images
		m_imageSource = source_image;
		m_imageDest = dest_image;

		//set the default value for the image width
		setImageWidth(IMAGE_COL_WIDTH);

		setLayout(new BorderLayout());

		m_shuttle = new Shuttle();

		createSourceDestinationPanes();

		add(m_shuttle, BorderLayout.CENTER);

        m_shuttle.setReorderingAllowed(false);
        m_shuttle.setHorizontalLayout(true);

		// Each image array must be at least as long as its matching item array when that item
		// array is non-null.
		initPicker(m_sourceGrid, m_sourceDataSource, m_sourceItems,
				source_image);
		initPicker(m_destGrid, m_destDataSource, m_destItems,
				dest_image);

		addShuttleListener(this);

	}


	/**
	 * Returns the source label
	 * @return the source label
	 */
	public String getSourceLabel() {
		return m_srcLabel;
	}


	/**
	 * Sets the source label
	 * @param srcLabel the label
	 */
	public void setSourceLabel(String srcLabel) {
		m_srcLabel = srcLabel;
		m_shuttle.setFromHeader(new LWLabel(srcLabel));
	}


	/**
	 * Returns the label for the destination pane
	 * @return the destination label
	 */
	public String getDestinationLabel() {
		return m_dstLabel;
	}


	/**
	 * Sets the label for the destination pane
	 * @param dstLabel the destination label
	 */
	public void setDestinationLabel(String dstLabel) {
		m_dstLabel = dstLabel;
		m_shuttle.setToHeader(new LWLabel(dstLabel));
	}


	/**
	 * Returns the image for the grid
	 * @return the image
	 */
	public Image getGridImage() {
		return m_image;
	}


	/**
	 * Sets the width for the image column
	 * @param width the width using a pixel value
	 */
	public void setImageWidth(int width) {
		m_imgWidth = width;
	}


	/**
	 * Returns the width for the image column
	 * @return the width
	 */
	public int getImageWidth() {
		return m_imgWidth;
	}


	/**
	 * Stores the width of the text column in characters.
	 * @param chs the width in character
	 */
	public void setTextWidth(int chs) {
		//the value is only stored; it is not applied to the grids
		m_textWidth = chs;
	}

	/**
	 * Returns the width for the text column
	 * @return the width
	 */
	public int getTextWidth() {
		return m_textWidth;
	}

	/**
	 * Enables or disables the source and destination grids.
	 *
	 * @param enabled the enabled state
	 */
	public void setEditable(boolean enabled) {
		if (m_sourceGrid != null) {
			m_sourceGrid.setEnabled(enabled);
		}
		if (m_destGrid != null) {
			m_destGrid.setEnabled(enabled);
		}
	}


	/**
	 * Hook for constructing the panel; does nothing by default.
	 */
	public void onCreatePanel() {
	}


	/**
	 * This method creates the panes, the Grids, for the source and destination.
	 */
	public void createSourceDestinationPanes() {
		//create the pickers
		createSourceGrid();
		createDestinationGrid();
	}


	/**
	 * Creates a grid for the source items
	 */
	public void createSourceGrid() {

		//create the data source for the grid: an image and a text column
		m_sourceDataSource = new ArrayTwoDDataSource(TEXT_COL_INDEX+1,
							     0);

		//Create the source grid
		m_sourceGrid = new Grid(m_sourceDataSource);
		//listen for resizes to adjust the text column width
		m_sourceGrid.addComponentListener(this);
		//set the grid attributes
		setGridAttributes(m_sourceGrid);
		//create a scroll box around the grid
		ScrollBox sbox = new ScrollBox(m_sourceGrid,
					       0,
					       0);

		//Create the grid picker for the source pane
		VtoGridPicker vgp = new VtoGridPicker(m_sourceGrid, sbox);
		vgp.setSortItems(true);
		//Add the grid of the source pane to the shuttle
		m_shuttle.setFromPicker(vgp);

		// The label is still null here because the constructors never set it first. setSourceLabel
		// replaces this header later.
		m_shuttle.setFromHeader(new LWLabel(getSourceLabel()));
	}

	/**
	 * Creates a grid for the destination items
	 */
	public void createDestinationGrid() {

		//create the data source for the grid: an image and a text column
		m_destDataSource = new ArrayTwoDDataSource(TEXT_COL_INDEX+1,
							   0);

		//Create the destination grid
		m_destGrid = new Grid(m_destDataSource);
		//listen for resizes to adjust the text column width
		m_destGrid.addComponentListener(this);
		//set the grid attributes
		setGridAttributes(m_destGrid);
		//create a scroll box around the grid
		ScrollBox dbox = new ScrollBox(m_destGrid,
					       0,
					       0);

		//Create the grid picker for the destination pane
		VtoGridPicker vgp = new VtoGridPicker(m_destGrid, dbox);
		vgp.setSortItems(true);

		//Add the grid of the destination pane to the shuttle
		m_shuttle.setToPicker(vgp);
		// As with the source header, this starts with a null label until setDestinationLabel is
		// called.
		m_shuttle.setToHeader(new LWLabel(getDestinationLabel()));

	}

	public ArrayTwoDDataSource getSourceDataSource()
	{
        return m_sourceDataSource;
	}

    public ArrayTwoDDataSource getDestinationDataSource()
    {
        return m_destDataSource;
    }

    public void removeAllSrcItems()
    {
        // This clears only the rows. The stored maximum width is kept, so the column does not
        // shrink.
        m_sourceDataSource.removeRows(0,m_sourceDataSource.getRowCount());
    }

    public void removeAllDestItems()
    {
        m_destDataSource.removeRows(0,m_destDataSource.getRowCount());
    }

    public int getSrcItemCount()
    {
        return m_sourceDataSource.getRowCount();
    }

    public int getDestItemCount()
    {
        return m_destDataSource.getRowCount();
    }

	/**
	 * Sets the source items. If items had already been added to the source list,
	 * the source list is reset with the new source items.
	 * @param sourceItems an array for the source items
	 */
	public void setSourceItems(String []sourceItems) {

		m_sourceItems = sourceItems;
		initPicker(m_sourceGrid, m_sourceDataSource, m_sourceItems);

		//compute the longest width for the source items
		FontMetrics fm = getGridFontMetrics(m_sourceGrid,
						    TEXT_COL_INDEX);
		// Before the grid can supply a font, nothing is measured and the stored maximum is kept. A
		// later componentResized can then measure the loaded rows itself.
		if (fm != null) {
			int currMaxLength;

			currMaxLength = getMaxPixelForItems(m_sourceGrid,
							    m_sourceItems,
							    TEXT_COL_INDEX);
			// The width only grows. A new, shorter list keeps the wider column left by earlier
			// items.
			if (currMaxLength > m_maxLengthForSource) {
					//reset the max length
					m_maxLengthForSource = currMaxLength;
					//set the width of the column
					m_sourceGrid.setColumnWidth(TEXT_COL_INDEX,
							    m_maxLengthForSource);
			}
		}
	}


	/**
	 * Get the source items.  If items had already been added to the
	 * source list, the added item's name is returned in the return array.
	 * @return the source items
	 */
	public String [] getSourceItems() {

		return getPickerItems(m_sourceGrid);
	}


	/**
	 * Adds one item to the source list
	 * @param item the item to add
	 */
	public void addSourceItem(String item) {
		// m_image is used even when the panel was built with per-item image arrays. In that case
		// the new row gets a null image.
		_addRow(m_sourceDataSource, m_image, item);
		//compute the longest width for the source items
		FontMetrics fm = getGridFontMetrics(m_sourceGrid,
						    TEXT_COL_INDEX);
		if (fm != null) {
			int currMaxLength;

			currMaxLength = getMaxPixelForItem(m_sourceGrid,
							   item,
							   TEXT_COL_INDEX);
			if (currMaxLength > m_maxLengthForSource) {
					//reset the max length
					m_maxLengthForSource = currMaxLength;
					//set the width of the column
					m_sourceGrid.setColumnWidth(TEXT_COL_INDEX,
							    m_maxLengthForSource);
			}
		}
	}


	/**
	 * Sets the destination items. If items had already been added to the destination
	 * list, the destination list is reset with the new destination items.
	 * @param destItems an array for the destination items
	 */
	public void setDestinationItems(String []destItems) {

		//keep local copy
		m_destItems = destItems;

		initPicker(m_destGrid, m_destDataSource, m_destItems);

		//compute the longest width for the destination items
		FontMetrics fm = getGridFontMetrics(m_destGrid,
						    TEXT_COL_INDEX);
		if (fm != null) {
			int currMaxLength;

			currMaxLength = getMaxPixelForItems(m_destGrid,
							    m_destItems,
							    TEXT_COL_INDEX);
			if (currMaxLength > m_maxLengthForDestination) {
					//reset the max length
					m_maxLengthForDestination = currMaxLength;
					//set the width of the column
					m_destGrid.setColumnWidth(TEXT_COL_INDEX,
							    m_maxLengthForDestination);
			}
		}


	}


	/**
	 * Get the destination items.  If items had already been added to the
	 * destination list, the added item's name is returned in the return array.
	 * @return the destination items
	 */
	public String [] getDestinationItems() {

		return getPickerItems(m_destGrid);
	}


	/**
	 * Adds one item to the destination list
	 * @param item the item to add
	 */
	public void addDestinationItem(String item) {
		// As with the source list, the single shared image is used here, and it is null for the
		// per-item image constructor.
		_addRow(m_destDataSource, m_image, item);
		//compute the longest width for the destination items
		FontMetrics fm = getGridFontMetrics(m_destGrid,
						    TEXT_COL_INDEX);
		if (fm != null) {
			int currMaxLength;

			currMaxLength = getMaxPixelForItem(m_destGrid,
							   item,
							   TEXT_COL_INDEX);
			if (currMaxLength > m_maxLengthForDestination) {
					//reset the max length
					m_maxLengthForDestination = currMaxLength;
					//set the width of the column
					m_destGrid.setColumnWidth(TEXT_COL_INDEX,
							    m_maxLengthForDestination);
			}
		}

	}


	/**
	 * Returns the items selected in the source list.
	 * @return the texts of the selected items, or null if none is selected
	 */
	public String [] getSelectedSourceItems() {
		return getSelectedPickerItems(m_sourceGrid);
	}


	/**
	 * Returns the items selected in the destination list.
	 * @return the texts of the selected items, or null if none is selected
	 */
	public String [] getSelectedDestinationItems() {
		return getSelectedPickerItems(m_destGrid);
	}

	/**
	 * Add a shuttle listener to the container
	 * @param vl the listener object
	 */
	public synchronized void addShuttleListener
		(ShuttleListener vl){

		m_shuttle.addShuttleListener(vl);
	}


	/**
	 * Remove a shuttle listener from the container
	 * @param vl the listener object
	 */
	synchronized public void removeShuttleListener
		(ShuttleListener vl){

		m_shuttle.removeShuttleListener(vl);
	}

	/**
	 * Add a row select listener to the source list
	 * @param vl the listener object
	 */
	public synchronized void addSrcRowSelectListener
		(GridRowSelectListener vl){

		m_sourceGrid.addRowSelectListener(vl);
	}


	/**
	 * Remove a row select listener from the source list
	 * @param vl the source row select listener
	 */
	synchronized public void removeSrcRowSelectListener
		(GridRowSelectListener vl){

		m_sourceGrid.removeRowSelectListener(vl);
	}

	/**
	 * Add a row select listener to the destination list
	 * @param vl the listener object
	 */
	public synchronized void addDestRowSelectListener
		(GridRowSelectListener vl){

		m_destGrid.addRowSelectListener(vl);
	}


	/**
	 * Remove a row select listener from the destination list
	 * @param vl the destination row select listener
	 */
	synchronized public void removeDestRowSelectListener
		(GridRowSelectListener vl){

		m_destGrid.removeRowSelectListener(vl);
	}


	/**
	 * Add a data source listener to the destination data source
	 * @param vl the listener object
	 */
	public synchronized void addDestDataSourceListener
		(TwoDDataSourceListener vl){

		if (m_destDataSource != null)
			m_destDataSource.addDataSourceListener(vl);
	}


	/**
	 * Remove a data source listener from the destination data source
	 * @param vl the destination data source listener
	 */
	synchronized public void removeDestDataSourceListener
		(TwoDDataSourceListener vl){

		if (m_destDataSource != null)
			m_destDataSource.removeDataSourceListener(vl);
	}


	/**
	 * Determines if the item comes from the shuttle.
	 * @param eobj the event object generated
	 * @return true if the item comes from the shuttle, otherwise false
	 */
	public boolean isShuttleEvent(EventObject eobj) {
		return eobj.getSource() == m_shuttle;
	}


	/**
	 * Determines if the item comes from the source list
	 * @param eobj the event object generated
	 * @return true if the item comes from the source list, otherwise false
	 */
	public boolean isSrcEvent(EventObject eobj) {
		return eobj.getSource() == m_sourceGrid;
	}


	/**
	 * Determines if the item comes from the destination list
	 * @param eobj the event object generated
	 * @return true if the item comes from the destination list, otherwise false
	 */
	public boolean isDestEvent(EventObject eobj) {
		return eobj.getSource() == m_destGrid;
	}


	/**
	 * Determines if the event comes from the source data source
	 * @param eobj the event object generated
	 * @return true if the item comes from the source data source, otherwise false
	 */
	public boolean isSrcDataSourceEvent(EventObject eobj) {
		return eobj.getSource() == m_sourceDataSource;
	}



	/**
	 * Determines if the event comes from the destination data source
	 * @param eobj the event object generated
	 * @return true if the item comes from the destination data source, otherwise false
	 */
	public boolean isDestDataSourceEvent(EventObject eobj) {
		return eobj.getSource() == m_destDataSource;
	}


	/**
	 * Set the grid selection for the source list
	 * @param gs the grid selection
	 */
	public void setSrcGridSelection(GridSelection gs) {
		m_sourceGrid.setGridSelection(gs);
	}


	/**
	 * Set the grid selection for the destination list
	 * @param gs the grid selection
	 */
	public void setDestGridSelection(GridSelection gs) {
		m_destGrid.setGridSelection(gs);
	}


	/**
	 * Set whether moving all of the items is allowed
	 */
	public void setMoveAllAllowed(boolean allow) {
		m_shuttle.setMoveAllAllowed(allow);
	}


	/**
	 * Set selection in the source list
	 * @param row the index to select
	 */
	public void selectSrcItem(int row) {
		// The index is passed to the selection as given, with no range check here.
		m_sourceGrid.getGridSelection().setRowSelected(row, true);
	}


	/**
	 * Set selection in the destination list
	 * @param row the index to select
	 */
	public void selectDestItem(int row) {
		m_destGrid.getGridSelection().setRowSelected(row, true);
	}


	/**
	 * Return the items within a grid.
	 * @param picker the grid
	 * @return the items
	 */
	private String [] getPickerItems(Grid picker) {
		String [] items = null;
		ArrayTwoDDataSource tds = null;
		Object obj = null;
		int numItems = 0;

		if (picker == null) {
			return items;
		}

		// This cast fails with ClassCastException if the grid was given another kind of data
		// source.
		tds = (ArrayTwoDDataSource)picker.getDataSource();
		if (tds == null) {
			return items;
		}

		// The row count comes from the grid but the data from the data source. The two must agree,
		// and non-String cells stay null in the result.
		numItems = picker.getRowCount();
		items = new String [numItems];

		for (int i = 0; i < numItems; i++) {
			obj = tds.getData(TEXT_COL_INDEX, i);
			if (obj instanceof String) {
				items[i] = (String)obj;
			}
		}

		return items;
	}


	/**
	 * Return the selected items within a grid.
	 * @param picker the grid
	 * @return the items
	 */
	private String [] getSelectedPickerItems(Grid picker) {
		String [] items = null;
		ArrayTwoDDataSource tds = null;
		GridSelection gs = null;
		Object obj = null;
		int [] selectedRows = null;
		int numSelectedRows = 0;

		// The grid is not null-checked here, unlike in getPickerItems. The cast also requires the
		// grid's data source to be an ArrayTwoDDataSource.
		tds = (ArrayTwoDDataSource)picker.getDataSource();
		gs = picker.getGridSelection();
		if (tds == null || gs == null) {
			return items;
		}

		selectedRows = gs.getSelectedRows();
		numSelectedRows = (selectedRows == null) ? 0 : selectedRows.length;
		if (numSelectedRows == 0) {
			return items;
		}

		items = new String [numSelectedRows];

		// The selected row indices index straight into the data source. Cells that are not Strings
		// leave null entries in the result.
		for (int i = 0, row = 0; i < numSelectedRows; i++) {
			row = selectedRows[i];
			obj = tds.getData(TEXT_COL_INDEX, row);
			if (obj instanceof String) {
				items[i] = (String)obj;
			}
		}

		return items;
	}


	/**
	 * Initialize the grid with the passed items.
	 * @param picker the grid to initialize
	 * @param tds the associated data source
	 * @param items the items used to initialized the grid
	 */
	protected void initPicker(Grid picker,
				  ArrayTwoDDataSource tds,
				  String[] items) {
		// tds is not checked here. It must be non-null whenever picker and items are non-null.
		if(picker==null || items==null) {
			return;
		}

		// Every row gets the same single image. In the per-item image constructor that image is
		// null, so later calls to this overload leave the image column empty.
		Image img = getGridImage();
		int numItems = items.length;

		// Existing rows are cleared first, so a call replaces the list rather than appending to
		// it. A null items array returns early and leaves the old rows in place.
		tds.removeRows(0,tds.getRowCount());

		//add the number of rows
		tds.addRows(0,numItems);

		for (int i = 0; i < numItems; i++) {
			_setRowData(tds, i, img, items[i]);
		}

		picker.setDataSource(tds);
	}


	/**
	 * Initialize the grid with the passed items.
	 * @param picker the grid to initialize
	 * @param tds the associated data source
	 * @param items the items used to initialized the grid
	 * @param images the images for a grid
	 */

	protected void initPicker(Grid picker,
				  ArrayTwoDDataSource tds,
				  String[] items,
				  Image[] images) {
		if(picker==null || items==null) {
			return;
		}

		int numItems = items.length;

		tds.removeRows(0,tds.getRowCount());
		//add the number of rows
		tds.addRows(0,numItems);


		for (int i = 0; i < numItems; i++) {
			// The images array must be at least as long as items, or an
			// ArrayIndexOutOfBoundsException is thrown. A null images array throws
			// NullPointerException as soon as items is non-empty.
			_setRowData(tds, i, images[i], items[i]);
		}

		picker.setDataSource(tds);
	}

	/**
	 * Sets the image and the label of a row in the data source
	 * @param source the source
	 * @param row the row to set the data to
	 * @param image the image to set the data for column 0
	 * @param label the label to set the data for column 1
	 */
	protected void _setRowData(ArrayTwoDDataSource source, int row,
				   Image image, String label) {
		if (source == null) {
			System.out.println("source=null");
			return;
		}
		source.setData(IMAGE_COL_INDEX, row, image);
		source.setData(TEXT_COL_INDEX, row, label);
	}


	/**
	 * Add another row
	 * @param source the source
	 * @param img the image to set the data for column 0
	 * @param label the label to set the data for column 1
	 */
	private void _addRow(ArrayTwoDDataSource source, Image img, String label) {
		// The row is appended at the end. The pickers were set to sort items, so the displayed
		// order may still differ.
		int row = source.getRowCount();
		source.addRows(row, 1);
		_setRowData(source, row, img, label);
	}


	/**
	 * Initializes the lists with the stored source and destination items
	 * and sets the initial focus.
	 */
	public void initializePanel() {
		initPicker(m_sourceGrid, m_sourceDataSource, m_sourceItems);
		initPicker(m_destGrid, m_destDataSource, m_destItems);
		//disable re-ordering of the items within the destination list
		m_shuttle.setReorderingAllowed(false);
		m_shuttle.setHorizontalLayout(true);
		setInitialFocus();
	}


	/**
	 * Sets the default attributes for the grid.
	 * @param aGrid the grid to set the attributes
	 */
	private void setGridAttributes(Grid aGrid) {
		aGrid.setVerticalSeparatorsVisible(false);
		aGrid.setHorizontalSeparatorsVisible(false);

		//enable the multiple row selection for the grid
		aGrid.setGridSelection((GridSelection)new MultipleRowSelection());
		//set the width and the painter for the image column
		//always  using a pixel value
		aGrid.setColumnWidth(IMAGE_COL_INDEX,getImageWidth());
		aGrid.setScrollByColumn(false);
		aGrid.setColumnPainter(IMAGE_COL_INDEX,
					     new FixedAlignmentPainter(
						     new ImagePainter(null, 0)));
		ComplexAppearanceManager am= new ComplexAppearanceManager();
		aGrid.setAppearanceManager(am);
		//horizontal justification of the image column
		am.getColumnAppearance(IMAGE_COL_INDEX).setHorizontalJustify(3);
	}



	/**
	 * Set the initial focus to the source list
	 */
	public void setInitialFocus() {
		if (m_sourceGrid != null)
			m_sourceGrid.requestFocus();
	}


	/**
	 * Reset the maximum field length and reset the width of the field.
	 */
	public void componentResized(ComponentEvent evt) {

		Grid grid = null;

		//retrieve the grid at the source of the event
		if (evt.getSource() == m_destGrid) {
			grid = m_destGrid;
			//reset the max length
			if (m_maxLengthForDestination == 0) {
				m_maxLengthForDestination = getMaxColumnWidth(grid,TEXT_COL_INDEX);
			}
			//reset the width of the column
			grid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForDestination);
		} else if (evt.getSource() == m_sourceGrid) {
			grid = m_sourceGrid;
			//reset the max length
			if (m_maxLengthForSource == 0) {
				m_maxLengthForSource = getMaxColumnWidth(grid, TEXT_COL_INDEX);
			}
			//re-adjust the width of the column
			grid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForSource);

		}
	}


	public void componentMoved(ComponentEvent evt) {
	}


	public void componentShown(ComponentEvent evt) {
	}

	public void componentHidden(ComponentEvent evt) {
	}


	/**
	 * Detect CTRL+TAB and SHIFT+TAB key strokes, consume them and
	 * transfer the focus to the next component.
	 */
	public void keyPressed(KeyEvent evt) {

		if (evt.getKeyCode() == KeyEvent.VK_TAB) {
			// Both modifier cases move focus forward. Shift+Tab here goes to the next component,
			// not the previous one.
			if ((evt.getModifiers() & KeyEvent.CTRL_MASK) > 0) {
				//control key is pressed with TAB
				evt.consume();
				evt.getComponent().transferFocus();
			} else if ((evt.getModifiers() & KeyEvent.SHIFT_MASK) > 0) {
				//shift key is pressed with TAB
				evt.consume();
				evt.getComponent().transferFocus();
			}
		}
	}

	public void keyReleased(KeyEvent evt) {
	}

	public void keyTyped(KeyEvent evt) {
	}


	private void _debug(String msg) {
	}

	/**
	 * Returns a fixed, non-zero preferred size.
	 * @return the size
	 */
	public Dimension getPreferredSize() {
		// A fixed size lets the surrounding layout decide the real size. The column widths are
		// then set from the item text, not from this value.
		return new Dimension(100, 100);
	}


	/**
	 * Handle the shuttle items that have been moved to the destination list
	 * @param ev the event
	 */
	public void shuttleItemsMoved(ShuttleEvent ev) {

			int eid = ev.getID();
			Transferable[] items = null;
			int maxLength = 0;

			//move event ids
			if (eid == 2000 ||
			    eid == 2001 ||
			    eid == 2002 ||
			    eid == 2003 ) {

				items = ev.getItems();
				maxLength = getMaxColumnSizeForItems(m_destGrid,
								TEXT_COL_INDEX,
								items);
				//check if the current max length is
				//greater than the previous one
				if (maxLength > m_maxLengthForDestination) {
					m_maxLengthForDestination = maxLength;
					//reset the width of the column
					m_destGrid.setColumnWidth(TEXT_COL_INDEX,
								  m_maxLengthForDestination);
				}
			}
	}


	/**
	 * Handle the shuttle items that have been moved back to the source list
	 * @param ev the event
	 */
	public void shuttleItemsRemoved(ShuttleEvent ev) {

			int eid = ev.getID();
			Transferable[] items;
			int maxLength = 0;

			//remove event ids
			if (eid == 2004 ||
			    eid == 2005 ) {

				items = ev.getItems();
				maxLength = getMaxColumnSizeForItems(m_sourceGrid,
								     TEXT_COL_INDEX,
								     items);
				//check if the current max length is
				//greater than the previous one
				if (maxLength > m_maxLengthForSource) {
					m_maxLengthForSource = maxLength;
					//reset the width of the column
					m_sourceGrid.setColumnWidth(TEXT_COL_INDEX,
								    m_maxLengthForSource);
				}
			}
	}


	public void shuttleItemsReordered(ShuttleEvent ev) {
	}

	/**
	 * Return the font metrics for the given grid.
	 * @param grd the grid
	 * @param col the column index
	 * @return the font metrics
	 */
	public static FontMetrics getGridFontMetrics (Grid grd, int col)  {
		Font fnt = null;
		PaintContext pc = null;

		// Row 0 is used as the sample cell, so all rows of a column are assumed to share one font.
		// The result is null when no paint context or font is available, which can happen before
		// the grid is shown.
		pc = grd.getCellPaintContext(col,0);
		if (pc != null) {
			fnt = pc.getPaintFont();
			if (fnt != null) {
				return pc.getFontMetrics(fnt);
		   }
	   }
		return null;
	}


	/**
	 * Return the total grid padding including left and right insets
	 * @param grd the grid
	 * @param col the column index
	 * @return the total padding
	 */
	public static int getGridPadding (Grid grd, int col) {
		// Row 0's appearance stands for the whole column. The return value is the horizontal
		// padding only.
		ImmInsets insets = grd.getAppearanceManager().getCellPaintingAppearance(col,0).getInsets();
		return insets.left + insets.right;
	}


	/**
	 * Return the number of pixels required to draw the
	 * given item in the given context
	 * @param item the item to be drawn
	 * @param fm the context to draw the item with
	 * @return the number of pixels required
	 */
	public static int getPixelsForItem(String item, FontMetrics fm) {
		if (item == null || fm == null) {
			return 0;
		}

  		return fm.stringWidth(item);
	}


	/**
	 * Get the width of the given item in the specified grid
	 * @param picker the grid of interest
	 * @param item the item to compute the length for
	 * @param col the column
	 * @return the length including padding
	 */
	public static int getMaxPixelForItem(Grid picker,
			String item,
			int col) {

		FontMetrics fm = null;
		int paddingx = 0;

		if (item == null) {
			return 0;
		}

		// This returns 0 when the grid has no usable font yet. Callers treat 0 as no growth.
		fm = getGridFontMetrics(picker, col);
		if (fm != null) {
			paddingx = getGridPadding(picker, col);
			//get the number of pixels needed to draw the item
			return getPixelsForItem(item, fm) + paddingx;
		}
		return 0;
	}


	/**
	 * Get the longest width of all the items within the given picker
	 * @param picker the grid of interest
	 * @param items the items to compute the max length,
	 * @param col the column
	 * @return the maximum length
	 */
	public static int getMaxPixelForItems(Grid picker,
			String[] items,
			int col) {

		FontMetrics fm = null;
		int i, currLength;
		int maxLength;
		int paddingx;

		if (items == null) {
			return 0;
		}

		fm = getGridFontMetrics(picker, col);
		// The padding is read even when fm is null. In that case every item measures 0 and the
		// result is the padding alone.
		paddingx = getGridPadding(picker, col);
		//get the longest number of pixels needed to draw the items
		maxLength = paddingx;
		for (i = 0; i < items.length; i++) {
			currLength = getPixelsForItem(items[i], fm);
			if ( (currLength + paddingx) > maxLength) {
				maxLength = currLength + paddingx;
			}
		}

		return maxLength;
	}


	/**
	 * Get the longest preferred cell width of the given column
	 * of the given grid
	 * @param picker the grid of interest
	 * @param col the column
	 * @return the maximum length
	 */
	public static int getMaxColumnWidth(Grid picker,int col) {

		int maxLength = 0;
		PaintContext pc = null;
		ImmInsets insets = null;
		Painter painter = null;

		painter = picker.getColumnPainter(col);
		AppearanceManager am = picker.getAppearanceManager();
		// The result is the widest preferred cell plus its left and right insets. An empty grid
		// yields 0, so the next resize measures again.
		for (int i = 0; i < picker.getRowCount(); i++) {
			pc = picker.getCellPaintContext(col, i);
			// The painter is used without a null check. A column with no painter makes this throw,
			// but only when the grid has at least one row.
			Dimension minSize = painter.getPreferredSize(pc);
			insets = am.getCellPaintingAppearance(col,i).getInsets();
			minSize.width += (insets.left + insets.right);
			if (minSize.width > maxLength)
				maxLength = minSize.width;
		}
		return maxLength;
	}


	/**
	 * Returns the length of the longest string within the given array of
	 * Transferables including left and right paddings.
	 * @param picker the grid used to determine the font length on screen
	 * @param col the column to search
	 * @param items an array of Transferables
	 * @return the length including padding of the longest item
	 */
	public static int getMaxColumnSizeForItems(Grid picker,
						int col,
						Transferable[] items) {

		FontMetrics fm = null;
		int i, j, tiCount, currLength;
		int maxLength;
		int paddingx;

		// The result starts at 0, not at the padding, so an empty or unreadable array yields 0.
		// Callers compare it with the stored maximum, and a 0 leaves the column width as it is.
		maxLength = 0;

		// fm may be null. getPixelsForItem then returns 0, and every String item counts as padding
		// only.
		fm = getGridFontMetrics(picker, col);
		paddingx = getGridPadding(picker, col);

		// Only the flavors checked below add to the width. An item with neither flavor, or one
		// whose data cannot be fetched, ends the scan through break, so any later items in the
		// array are never measured and the result covers only the items before it.
		for(i = 0 ;  i < items.length ; i++) {

			try {
				// An array-source item carries a whole data source, so every row of it is
				// measured. Cells in the given column that hold something other than a String are
				// skipped instead of ending the scan.
				if (items[i].isDataFlavorSupported(VtoGridTransfer.arraySourceFlavor)) {
					ArrayTwoDDataSource mds =
						(ArrayTwoDDataSource)items[i].getTransferData(VtoGridTransfer.arraySourceFlavor);
					//The transferred data can contain more than
					//two columns.
					for (j = 0; j < (mds.getRowCount()); j++) {
						Object obj = mds.getData(col, j);
						if (obj instanceof String) {
							currLength =
								getPixelsForItem((String)obj, fm);
							if (currLength + paddingx > maxLength) {
								maxLength = currLength + paddingx;
							}
						}
					}
				} else if (items[i].isDataFlavorSupported(DataFlavor.stringFlavor)) {
					Object obj = null;
					//the transfer data may not be a String
					try {
						// The cast below is inside this try, so a non-String payload lands in the
						// ClassCastException handler. That handler retests with instanceof and
						// ends the scan when the value is not a String.
						obj = items[i].getTransferData(DataFlavor.stringFlavor);
						{
							currLength = getPixelsForItem((String)obj, fm);
							if (currLength + paddingx > maxLength) {
								maxLength = currLength + paddingx;
							}
						}
					} catch (ClassCastException cce) {
						if(obj instanceof String) {
							currLength = getPixelsForItem((String)obj, fm);
							if (currLength + paddingx > maxLength) {
								maxLength = currLength + paddingx;
							}
						} else {
							break;
						}
					}
				} else {
					break;
				}
			} catch(UnsupportedFlavorException uf_ex) {
				break;
			} catch(IOException ioex) {
				break;
			}
		}
		return maxLength;
	}
}
