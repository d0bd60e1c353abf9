/*
 * Builds a two-pane picker on top of an EWT Shuttle and keeps its column widths fitted to the item
 * text. The six-argument constructor creates the shuttle first. It then builds a source grid and a
 * destination grid, each backed by its own three-column ArrayTwoDDataSource (image, text, hidden
 * extra string). Finally it loads the caller's arrays into both grids through initPicker. The
 * panel listens to its own grids' resize events and to the shuttle's move and remove events. In
 * each case it widens the text column to the largest measured width, kept in two cached per-grid
 * values that only grow. Callers read the current pane contents back through the getters, which
 * walk each grid row by row.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.shuttle.Shuttle;
import oracle.ewt.shuttle.ShuttleEvent;
import oracle.ewt.shuttle.ShuttleListener;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The panel acts as a ComponentListener on both grids and as a ShuttleListener on its own shuttle,
 * both registered in the constructor; the KeyListener methods are only defined here and are not
 * registered by the code shown.
 */
public class VtoDatabaseShuttlePanel extends EwtContainer implements KeyListener, ComponentListener, ShuttleListener
{

	///////////////////////////////////////////////////////////////////////////
	// -------------------- Private static data members ------------------- //
	///////////////////////////////////////////////////////////////////////////
	private static final int IMAGE_COL_INDEX = 0;
	/**
	 * Column layout shared by both data sources: 0 holds the image and 1 the display text; column
	 * 2, used as a literal below, holds the extra string and is hidden in each grid.
	 */
	private static final int TEXT_COL_INDEX  = 1;

	/**
	 * Passed to setImageWidth by the constructor before the grids exist, so setGridAttributes
	 * applies this width to the image column of both grids.
	 */
	private static final int IMAGE_COL_WIDTH = 20;
	private static final int TEXT_COL_WIDTH  = 500;

	private static final int DEFAULT_COL_CHARS = 256;

	///////////////////////////////////////////////////////////////////////////
	// -------------------- Private member data --------------------------- //
	///////////////////////////////////////////////////////////////////////////
	private Shuttle              m_shuttle           = null;
	private Grid                 m_sourceGrid        = null;
	private Grid                 m_destGrid          = null;
	private ArrayTwoDDataSource  m_sourceDataSource  = null;
	private ArrayTwoDDataSource  m_destDataSource    = null;
	private String[]             m_sourceItems       = null;
	private String[]             m_destItems         = null;
	private Image                m_image             = null;
	private int                  m_imgWidth          = 0;
	private int                  m_textWidth         = 0;
	private String               m_srcLabel          = null;
	private String               m_dstLabel          = null;
	private Image[]              m_imageSource       = null;
	private Image[]              m_imageDest         = null;
	/**
	 * One static bundle shared by every panel instance; getSourceLabel and getDestinationLabel
	 * read the default header texts from it.
	 */
	private static MessageBundle m_msgBundle         = new MessageBundle("Vto");
	private EMClient             m_clientComponent   = null;
	Image[] sourceImages                             = null;
	Image[] destImages                               = null;
	String[]                  m_sourceOtherItems     = null;
	String[]                  m_destinationOtherItems = null;

	/**
	 * Cached text-column widths for each grid; 0 means "not measured yet", which makes
	 * componentResized measure lazily. initGridSizes and the shuttle callbacks only ever raise
	 * these values.
	 */
	private int                  m_maxLengthForSource      = 0;
	private int                  m_maxLengthForDestination = 0;

	///////////////////////////////////////////////////////////////////////////
	// -------------------- Constructor/Initialization -------------------- //
	///////////////////////////////////////////////////////////////////////////
	public VtoDatabaseShuttlePanel ()
	{
		// Creates no shuttle or grids, so initPicker returns early for both null grids if
		// initializePanel is called on an instance built this way.
		super ();
	}

	public VtoDatabaseShuttlePanel (Image[] srcItemsImages, Image[] dstItemsImages, String[] srcItemsName, String[] dstItemsName,
			String[] srcItemsOther, String[] dstItemsOther)
	{
		m_sourceItems        = srcItemsName;
		m_destItems          = dstItemsName;
		m_imageSource        = srcItemsImages;
		m_imageDest          = dstItemsImages;
		m_destinationOtherItems = dstItemsOther;
		m_sourceOtherItems      = srcItemsOther;
		// Must run before createSourceDestinationPanes, because setGridAttributes reads
		// getImageWidth when it sizes the image column.
		this.setImageWidth (IMAGE_COL_WIDTH);
		setLayout (new BorderLayout ());
		// The shuttle must exist before the panes are built, since createSourceGrid and
		// createDestinationGrid install their pickers and headers on it.
		m_shuttle = new Shuttle ();
		createSourceDestinationPanes ();
		add (m_shuttle,BorderLayout.CENTER);
		m_shuttle.setReorderingAllowed (false);
		m_shuttle.setHorizontalLayout (true);
		// Each image and extra-item array must have at least as many entries as its name array;
		// otherwise initPicker's loop throws ArrayIndexOutOfBoundsException.
		initPicker (m_sourceGrid, m_sourceDataSource, m_sourceItems, srcItemsImages, m_sourceOtherItems);
		initPicker (m_destGrid, m_destDataSource, m_destItems, dstItemsImages, m_destinationOtherItems);
		// Runs after both grids exist, but it measures the name arrays directly rather than the
		// loaded rows.
		initGridSizes ();
		m_shuttle.forceButtonRefresh ();
		// The panel subscribes to its own shuttle so that moved or removed items can widen the
		// receiving grid's text column.
		addShuttleListener (this);
	}

	/**
	 * Reloads both existing data sources in place and keeps the grids and listeners. The cached
	 * column widths are not recomputed here, so they stay at their previous values until a resize
	 * or shuttle event.
	 */
	public void initializePanel(Image[] srcItemsImages, Image[] dstItemsImages, String[] sourceItems, String[] destinationItems,
			String[] sourceItemsOther, String[] destinationItemsOther)
	{
		m_sourceItems        = sourceItems;
		m_destItems          = destinationItems;
		m_imageSource        = srcItemsImages;
		m_imageDest          = dstItemsImages;
		m_destinationOtherItems= destinationItemsOther;
		m_sourceOtherItems     = sourceItemsOther;
		initPicker (m_sourceGrid, m_sourceDataSource, m_sourceItems, srcItemsImages, m_sourceOtherItems);
		initPicker (m_destGrid, m_destDataSource, m_destItems, dstItemsImages, m_destinationOtherItems);
	}

	// This method enables the component specific programmer to change the default 'From' labels
	// on the grid(s).
	public void setSourceLabel(String label)
	{
		m_srcLabel = label;
		// Replaces the header with a new label; unlike createSourceGrid, this label is not tied to
		// the grid with setLabelFor, and getSourceLabel does not return the stored text.
		m_shuttle.setFromHeader (new LWLabel(label));
	}

	// This method enables the component specific programmer to change the default 'To' labels
	// on the grid(s).
	public void setDestinationLabel(String label)
	{
		m_dstLabel = label;
		m_shuttle.setToHeader (new LWLabel(label));
	}

	public Image getGridImage()
	{
		return m_image;
	}


	// This method allows for customization of the image column width.
	public void setImageWidth (int imageWidth)
	{
		m_imgWidth = imageWidth;
	}

	
	// This method returns the current set image column width
	public int getImageWidth ()
	{
		return m_imgWidth;

	}

	// This method allows for customization of the text column width.
	public void setTextWidth (int textWidth)
	{
		m_textWidth = textWidth;
	}

	// This method returns the current set text column width
	public int getTextWidth ()
	{
		return m_textWidth;
	}

	// ----------------------------------------------------------------------------
	// This method enables or disables both grids of the shuttle.
	// ----------------------------------------------------------------------------
	public void setEditable (boolean v)
	{
		// Both grids are checked separately, so this is harmless on a panel built with the
		// no-argument constructor.
		if (m_sourceGrid != null)
		{
			m_sourceGrid.setEnabled (v);
		}

		if (m_destGrid != null)
		{
			m_destGrid.setEnabled (v);
		}
	}


	////////////////////////////////////////////////////////////////////////////////
	// -------------------- Public Methods to create if necessary --------------- //
	////////////////////////////////////////////////////////////////////////////////

	///////////////////////////////////////////////////////////////////////////
	// Optional hook for advanced customization of the look of the panel.
	///////////////////////////////////////////////////////////////////////////
	public void onCreatePanel ()
	{

	}

	///////////////////////////////////////////////////////////////////////////
	// This method creates both panes of the shuttle.
	///////////////////////////////////////////////////////////////////////////
	public void createSourceDestinationPanes ()
	{
		// Create the items
		createSourceGrid ();
		createDestinationGrid ();
	}
	///////////////////////////////////////////////////////////////////////////
	// This method creates the source full picker grid.
	///////////////////////////////////////////////////////////////////////////
	public void createSourceGrid ()
	{
		// Create the data source
		m_sourceDataSource = new ArrayTwoDDataSource (3,0);
		// Create the separate grids
		m_sourceGrid = new Grid (m_sourceDataSource);
		// Registers this panel so that componentResized runs whenever the grid's size changes and
		// can apply the cached text width.
		m_sourceGrid.addComponentListener (this);
		// Applied before the grid is wrapped in the scroll box, so the hidden column, selection
		// model and image painter are already in place.
		setGridAttributes (m_sourceGrid);
		// Now, create the scroll box.
		ScrollBox scroll = new ScrollBox (m_sourceGrid, 0, 0);
		VtoGridPicker picker = new VtoGridPicker (m_sourceGrid, scroll);
		// The picker is told to sort its items; row indexes seen by selectSrcItem and the getters
		// are therefore the grid's current order, not the order of the constructor's array.
		picker.setSortItems (true);
		m_shuttle.setFromPicker (picker);
		LWLabel fromLabel = new LWLabel (getSourceLabel ());
		m_shuttle.setFromHeader (fromLabel);
		// Links the header label to the grid it describes.
		fromLabel.setLabelFor (m_sourceGrid);
	}
	///////////////////////////////////////////////////////////////////////////
	// This method creates the destination full picker grid.
	///////////////////////////////////////////////////////////////////////////
	public void createDestinationGrid ()
	{
		// Create the data source
		m_destDataSource = new ArrayTwoDDataSource (3, 0);
		// Create the separate grids
		m_destGrid = new Grid (m_destDataSource);
		// Same wiring as the source grid, so resize events from either grid reach
		// componentResized, which tells them apart by event source.
		m_destGrid.addComponentListener (this);
		setGridAttributes (m_destGrid);
		ScrollBox scroll = new ScrollBox (m_destGrid, 0, 0);
		VtoGridPicker picker = new VtoGridPicker (m_destGrid, scroll);
		picker.setSortItems (true);
		m_shuttle.setToPicker (picker);
		LWLabel toLabel = new LWLabel (getDestinationLabel ());
		m_shuttle.setToHeader (toLabel);
		toLabel.setLabelFor (m_destGrid);
	}

	///////////////////////////////////////////////////////////////////////////
	// Getters and setters
	///////////////////////////////////////////////////////////////////////////
	public ArrayTwoDDataSource getSourceDataSource ()
	{
		return m_sourceDataSource;
	}

	public ArrayTwoDDataSource getDestinationDataSource ()
	{
		return m_destDataSource;
	}

	public void removeAllSrcItems ()
	{
		// Clears every row; on an empty data source the count is 0 and nothing is removed.
		m_sourceDataSource.removeRows (0, m_sourceDataSource.getRowCount ());
	}

	public void removeAllDestItems ()
	{
		m_destDataSource.removeRows (0, m_destDataSource.getRowCount ());
	}

	public int getSrcItemCount ()
	{
		return m_sourceDataSource.getRowCount();
	}

	public int getDestItemCount ()
	{
		return m_destDataSource.getRowCount();
	}

	public String[] getSourceItems()
	{

		// Reflects the grid's current rows, so items moved through the shuttle show up here rather
		// than the constructor's original array.
		return getPickerItems (m_sourceGrid);

	}

	public String[] getDestinationItems()
	{
		return getPickerItems(m_destGrid);
	}

	public String[] getSourceOtherItems ()
	{

		return getPickerOtherItems (m_sourceGrid);

	}

	public String[] getDestinationOtherItems()
	{
		return getPickerOtherItems(m_destGrid);
	}


	/**
	 * The synchronized modifier only locks this panel; the listener list itself lives in the
	 * shuttle.
	 */
	public synchronized void addShuttleListener (ShuttleListener l)
	{
		m_shuttle.addShuttleListener (l);
	}

	public synchronized void removeShuttleListener (ShuttleListener l)
	{
		m_shuttle.removeShuttleListener (l);
	}


	public synchronized void addSrcRowSelectListener (GridRowSelectListener l)
	{
		m_sourceGrid.addRowSelectListener(l);
	}

	public synchronized void removeSrcRowSelectListener (GridRowSelectListener l)
	{
		m_sourceGrid.removeRowSelectListener(l);
	}

	public synchronized void addDestRowSelectListener (GridRowSelectListener l)
	{
		m_destGrid.addRowSelectListener(l);
	}

	public synchronized void removeDestRowSelectListener (GridRowSelectListener l)
	{
		m_destGrid.removeRowSelectListener(l);
	}

	public synchronized void addDestDataSourceListener (TwoDDataSourceListener l)
	{
		// Guarded because the destination data source only exists once createDestinationGrid has
		// run.
		if (m_destDataSource != null)
		{
			m_destDataSource.addDataSourceListener (l);
		}
	}

	public synchronized void removeDestDataSourceListener (TwoDDataSourceListener l)
	{
		if (m_destDataSource != null)
		{
			m_destDataSource.removeDataSourceListener (l);
		}
	}

	// ------------------------------------------------------------------------
	// Any events that are caused by the shuttle component.
	// ------------------------------------------------------------------------
	public boolean isShuttleEvent(EventObject evt)
	{
		// Uses an identity comparison, so only events whose source is this exact shuttle instance
		// match.
		return (evt.getSource() == m_shuttle);
	}

	// ------------------------------------------------------------------------
	// Any events that are caused by the left pane.
	// ------------------------------------------------------------------------
	public boolean isSrcEvent (EventObject evt)
	{
		return (evt.getSource() == m_sourceGrid);

	}

	// ------------------------------------------------------------------------
	// Any events that are caused by the right pane.
	// ------------------------------------------------------------------------
	public boolean isDestEvent (EventObject evt)
	{
		return (evt.getSource() == m_destGrid);
	}

	// ------------------------------------------------------------------------
	// Any events that happen to the data in the left pane.
	// ------------------------------------------------------------------------
	public boolean isSrcDataSourceEvent(EventObject evt)
	{
		return (evt.getSource() == m_sourceDataSource);
	}

	// ------------------------------------------------------------------------
	// Any events that happen to the data in the right pane.
	// ------------------------------------------------------------------------
	public boolean isDestDataSourceEvent(EventObject evt)
	{
		return (evt.getSource() == m_destDataSource);
	}


	// ------------------------------------------------------------------------
	// This sets the selection type for the source grid of the shuttle
	// ------------------------------------------------------------------------
	public void setSrcGridSelection(GridSelection gridSelection)
	{
		// Replaces the MultipleRowSelection that setGridAttributes installs by default.
		m_sourceGrid.setGridSelection(gridSelection);
	}

	
	// ------------------------------------------------------------------------
	// This sets the selection type for the destination grid of the shuttle.
	// ------------------------------------------------------------------------
	public void setDestGridSelection(GridSelection gridSelection)
	{
		m_destGrid.setGridSelection(gridSelection);
	}

	// ------------------------------------------------------------------------
	// This sets whether the right arrows and left arrows can move everything
	// at once.
	// ------------------------------------------------------------------------
	public void setMoveAllAllowed(boolean val)
	{
		m_shuttle.setMoveAllAllowed(val);
	}


	public void selectSrcItem (int index)
	{
		// The index is passed to the grid's selection unchecked, so it must be a valid row of the
		// grid's current contents.
		m_sourceGrid.getGridSelection().setRowSelected (index, true);
	}

	public void selectDestItem (int index)
	{
		m_destGrid.getGridSelection().setRowSelected (index, true);
	}


	///////////////////////////////////////////////////////////////////////////
	// This helper method retrieves all the picker items from the passed in
	// item picker.
	///////////////////////////////////////////////////////////////////////////
	private String[] getPickerItems (Grid grid)
	{
		if (grid == null)
		{
			return (null);
		}
		ArrayTwoDDataSource dataSource = (ArrayTwoDDataSource)grid.getDataSource ();
		if (dataSource == null)
		{
			return (null);
		}
		// The array is sized by the grid's row count, not the data source's; an empty grid gives a
		// zero-length array, and three rows give an array of length three.
		int nRows = grid.getRowCount();
		String pickerItems[] = new String[nRows];
		String itemText;
		for (int i = 0; i < nRows; i++)
		{
			itemText = null;
			Object data = dataSource.getData (TEXT_COL_INDEX, i);
			// Cells that are null or not a String come back as null entries, so the array keeps
			// one slot per row.
			if( data instanceof String)
			{
				itemText = (String) data;
			}
			pickerItems[i] = itemText;
		}
		return (pickerItems);
	}

	///////////////////////////////////////////////////////////////////////////
	// This helper method retrieves all the picker other items from the passed in
	// item picker.
	///////////////////////////////////////////////////////////////////////////
	private String[] getPickerOtherItems (Grid grid)
	{
		if ( grid == null)
		{
			return ( null );
		}

		ArrayTwoDDataSource dataSource = (ArrayTwoDDataSource)grid.getDataSource ();

		if ( dataSource == null)
		{
			return ( null );
		}

		int nRows = grid.getRowCount ();
		String itemText;

		String pickerItems[] = new String[nRows];

		for (int i = 0; i < nRows; i++)
		{
			itemText = null;
			// Reads the hidden third column filled by _setRowData from the extra-item arrays.
			Object data = dataSource.getData (2, i);
			if( data instanceof String)
			{
				itemText = (String) data;
			}
			pickerItems[i] = itemText;
		}

		return (pickerItems);
	}

	///////////////////////////////////////////////////////////////////////////
	// This method initializes the picker.
	///////////////////////////////////////////////////////////////////////////
	protected void initPicker (Grid grid, ArrayTwoDDataSource dataSource, String[] rowData, Image[] imgArray, String [] otherItems)
	{
		// A null name array leaves the grid's current rows untouched instead of clearing them.
		if ((grid == null) || (rowData == null))
		{
			return;
		}

		int count = rowData.length;
		// Clears old rows before adding new ones, so reloading with three names always leaves
		// exactly three rows, whatever was there before.
		dataSource.removeRows (0, dataSource.getRowCount());
		dataSource.addRows (0, count);
		
		for(int i=0; i<count; i++)
		{
			// The image, name and extra-item arrays are read with the same index, so entry i of
			// each ends up in row i.
			_setRowData (dataSource, i, imgArray[i], rowData[i], otherItems[i]);
		}

		// Re-assigns the data source, so the grid picks up the rebuilt rows.
		grid.setDataSource(dataSource);

	} 
	///////////////////////////////////////////////////////////////////////////
	// This method sets the image, text and other data of a row into the
	// data source.
	///////////////////////////////////////////////////////////////////////////
	protected void _setRowData (ArrayTwoDDataSource dataSource, int row, Image img, String txt, String otherItem)
	{
		// Check for null data
		if (dataSource == null)
		{
			// Nothing is written without a data source; callers in this class always pass one of
			// the two created in the grid builders.
			return;
		}
		// Populate the data
		dataSource.setData (IMAGE_COL_INDEX, row, img);
		dataSource.setData (TEXT_COL_INDEX, row, txt);
		// Column 2 is the hidden column; its value is only visible through getPickerOtherItems.
		dataSource.setData (2, row, otherItem);
	}

	private void setGridAttributes (Grid grid)
	{
		grid.setVerticalSeparatorsVisible (false);
		grid.setHorizontalSeparatorsVisible (false);
		// Each grid starts with multiple-row selection; setSrcGridSelection or
		// setDestGridSelection can swap it later.
		MultipleRowSelection mrs = new MultipleRowSelection ();
		grid.setGridSelection (mrs);
		grid.setColumnWidth (IMAGE_COL_INDEX, getImageWidth ());
		grid.setScrollByColumn (false);

		// Hides the extra-item column while keeping its data in the data source.
		grid.setColumnVisible (2, false);
		// This is mainly for the image column.
		grid.setColumnPainter (IMAGE_COL_INDEX , new FixedAlignmentPainter (new ImagePainter (null,0)));

		// Set the horizontal justification of the image column.
		ComplexAppearanceManager cam = new ComplexAppearanceManager ();
		grid.setAppearanceManager (cam);
		cam.getColumnAppearance(IMAGE_COL_INDEX).setHorizontalJustify (3);
	} 

	public void setInitialFocus ()
	{
		if (m_sourceGrid != null)
		{
			// Only the source grid is focused; nothing happens before the grids are built.
			m_sourceGrid.requestFocus();
		}
	}

	public void componentResized (ComponentEvent evt)
	{
		if(evt.getSource () == m_sourceGrid)
		{
			// Measures once: with the cached value 0, a first resize computes, for example, 180
			// and applies it; later resizes reapply 180. If the measurement itself returns 0, it
			// is repeated on the next resize.
			if (m_maxLengthForSource == 0)
			{
				m_maxLengthForSource = VtoImgGridShuttlePanel.getMaxColumnWidth(m_sourceGrid, TEXT_COL_INDEX);
			}
			m_sourceGrid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForSource);
		}	                         

		else if (evt.getSource() == m_destGrid)
		{
			if (m_maxLengthForDestination == 0)
			{
				m_maxLengthForDestination = VtoImgGridShuttlePanel.getMaxColumnWidth(m_destGrid, TEXT_COL_INDEX);
			}
			m_destGrid.setColumnWidth (TEXT_COL_INDEX, m_maxLengthForDestination);
		}
	}

	public void componentMoved (ComponentEvent evt)
	{
	}

	public void componentShown (ComponentEvent evt)
	{
	}

	public void componentHidden (ComponentEvent evt)
	{
	}

	///////////////////////////////////////////////////////////////////////////
	///////////////////// Implement KeyListener Methods ///////////////////////
	///////////////////////////////////////////////////////////////////////////
	public void keyPressed(KeyEvent keyEvent)
	{
		// Both Ctrl+Tab and Shift+Tab are consumed and call transferFocus, which moves focus to
		// the next component in both cases; a plain Tab is left to default handling.
		if (keyEvent.getKeyCode() == KeyEvent.VK_TAB) 
		{
			if ((keyEvent.getModifiers() & InputEvent.CTRL_MASK) > 0) 
			{
				keyEvent.consume();
				keyEvent.getComponent().transferFocus();
			} 
			else if ((keyEvent.getModifiers() & InputEvent.SHIFT_MASK) > 0) 
			{
				keyEvent.consume();
				keyEvent.getComponent().transferFocus();
			}
		}
	}

	public void keyReleased(KeyEvent keyEvent)
	{

	}

	public void keyTyped(KeyEvent keyEvent)
	{


	}

	public String getSourceLabel() {
		// Always returns the bundled message for this key, regardless of any text passed to
		// setSourceLabel.
		return m_msgBundle.getMessage("3700", false);
	}                      

	public String getDestinationLabel() {
		return m_msgBundle.getMessage("3701", false);
	}

	private void _debug (String message)
	{
	}

	public void shuttleItemsMoved (ShuttleEvent event)
	{
		// Only these three event IDs resize the destination column and move focus; any other ID is
		// ignored.
		if ( event.getID() == 2000 || event.getID () == 2002 ||
				event.getID () == 2001)
		{
			Transferable[] transferables = event.getItems();
			// The width only grows: if the destination column is 120 and the moved items measure
			// 200, it becomes 200; if they measure 90, it stays 120.
			int tempLength = VtoImgGridShuttlePanel.getMaxColumnSizeForItems(m_destGrid, TEXT_COL_INDEX, transferables);
			if (tempLength > m_maxLengthForDestination)
			{
				m_maxLengthForDestination = tempLength;
				m_destGrid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForDestination);
			}
			// Move the focus to the destination picker
			((VtoGridPicker)m_shuttle.getToPicker()).setFocus();
		}
	}

	public void shuttleItemsRemoved (ShuttleEvent event)
	{
		// Only these two event IDs widen the source column and return focus to the source picker.
		if ( event.getID() == 2004 || event.getID () == 2005)
		{
			Transferable[] transferables = event.getItems();
			// Returned items are measured against the source grid, because they land back in the
			// source pane; the same grow-only rule applies.
			int tempLength = VtoImgGridShuttlePanel.getMaxColumnSizeForItems(m_sourceGrid, TEXT_COL_INDEX, transferables);
			if (tempLength > m_maxLengthForSource)
			{
				m_maxLengthForSource = tempLength;
				m_sourceGrid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForSource);
			}
			// Move the focus to the source picker
			((VtoGridPicker)m_shuttle.getFromPicker()).setFocus();
		}
	}

	public void shuttleItemsReordered (ShuttleEvent event)
	{

	}

	//This method will set the width of columns based on the font sizes.
	private void initGridSizes ()
	{
		// When the grid has no font metrics yet, the widths stay 0 and are measured later by
		// componentResized instead.
		if (VtoImgGridShuttlePanel.getGridFontMetrics(m_sourceGrid, TEXT_COL_INDEX) != null)
		{
			// Measures the name array passed to the constructor rather than reading cells back
			// from the data source.
			int maxLength = VtoImgGridShuttlePanel.getMaxPixelForItems(m_sourceGrid, m_sourceItems, TEXT_COL_INDEX );
			if (maxLength > m_maxLengthForSource)
			{
				m_maxLengthForSource = maxLength;
				m_sourceGrid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForSource);
			}
		}

		if (VtoImgGridShuttlePanel.getGridFontMetrics(m_destGrid, TEXT_COL_INDEX) != null)
		{
			int maxLength = VtoImgGridShuttlePanel.getMaxPixelForItems(m_destGrid, m_destItems, TEXT_COL_INDEX );
			if (maxLength > m_maxLengthForDestination)
			{
				m_maxLengthForDestination = maxLength;
				m_destGrid.setColumnWidth(TEXT_COL_INDEX, m_maxLengthForDestination);
			}
		}
	}  	


}
