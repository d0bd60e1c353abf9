package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.applet.AppletContext;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.Sortable;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.header.StandardHeaderKeyHandler;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.FixedImagePainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.PainterJoiner;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Scroll box wrapping a read-only, single-row-selection table whose header sorts the data on click
 * or space when the 2D source is Sortable. It listens to its own table, grid and header, and
 * paints an arrow on the sorted column.
 */
public class MultiColumnWidget
extends TableScrollBox
implements TableColSelectListener, TableRowSelectListener, 
           GridRowSelectListener,
           HeaderResizeListener, HeaderItemInputHandler
{// start class
    // the main table
    ExtractableSpreadTable	m_table = null;
    Grid				    m_grid = null;
    DataSource				m_dataSource = null;
    Container				m_panel = null;
    /**
     * Index of the column last sorted; -1 means none yet, so the first header click always starts
     * ascending.
     */
    int 				    sortColumn = -1;

    TwoDDataSource			m_2Dds = null;
    OneDDataSource			m_1Dds1 = null;
    OneDDataSource			m_1Dds2 = null;

    // control over resizing
    boolean					_resizing = false;
    /**
     * Direction of the last sort; it also chooses the arrow image drawn in the header.
     */
    boolean					sortAscending = true;
     
    boolean					m_sortable = true;

 /** manages the expanding columns */
 	ExpandingColumnResizer	m_expandingResizer = null;
	/**
	 * When true, getPreferredSize reports the minimum size so the layout can shrink the widget.
	 */
	boolean					m_overridePreferredSize = false;
    
    /*******************************************************************
     Constructor
    *******************************************************************/
    public MultiColumnWidget()
    {// start constructor
        setHDisplayPolicy(0);
        setVDisplayPolicy(0);
    }// end constructor
    
    /**
     * The DataSource serves as both the 2D source and the first 1D source and gets the panel set
     * on it; only this path fills m_dataSource, which the data methods below check first.
     */
    public MultiColumnWidget(DataSource p_2DDs,
    						 Container  p_panel)
    {// start constructor
        this();
        m_2Dds = p_2DDs;
        m_1Dds1 = p_2DDs;
        m_1Dds2 = null;
        
        m_dataSource = p_2DDs;
        m_dataSource.setPanel(p_panel);
        this.m_panel = p_panel;

		doConstruct();
 	}// end constructor
    
    /**
     * Leaves m_dataSource null, so setData and getData go through the grid's source instead.
     */
    public MultiColumnWidget(TwoDDataSource p_2DDs,
    						 OneDDataSource p_1Dds1,
    						 OneDDataSource p_1Dds2,
    						 Container      p_panel)
    {// start constructor
        this();

        m_2Dds = p_2DDs;
        m_1Dds1 = p_1Dds1;
        m_1Dds2 = p_1Dds2;
        
        this.m_panel = p_panel;

		doConstruct();
 	}// end constructor
    
    public MultiColumnWidget(String [] p_columns,
                             String [][] p_values,
                             Container  p_panel)
    {// start constructor
        this(new DataSource(p_columns, p_values), p_panel);
    }// end constructor
    
    /**
     * Must run after the data source fields are set, since the table is built from them. Listeners
     * and painters are attached to the grid taken from that table, so replacing the table later
     * would drop them.
     */
    void doConstruct()
    {// start do construct
        // create the table and get the grid
        m_table = new ExtractableSpreadTable(m_2Dds, m_1Dds1, m_1Dds2);
        m_table.addColSelectListener(this);
        m_table.addRowSelectListener(this);

 		m_grid = m_table.getGrid();
 		
   	
 		// make the grid readonly by assigning a null cell input handler
 		// and make sure cell painting is handled by a text painter
 		
        // Hide table lines 
        m_grid.setHorizontalSeparatorsVisible(false);
        m_grid.setVerticalSeparatorsVisible(false);
       
        
        m_grid.setDefaultPainter(new TextPainter());
        // The null input handler makes cells read-only by default; setGridDefaultInputHandler can
        // replace it.
        m_grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
        m_grid.setGridSelection(new SingleRowSelection());
        m_grid.addRowSelectListener(this);
        m_grid.setDrawFocusCellHighlite(true);
        Header header = m_table.getColumnHeader();
        
        // A table without a column header gets no sort handlers, so clicks and keys never sort.
        if(header != null){
        	header.setItemInputHandler(this);
            header.addResizeListener(this);
            header.setHeaderKeyHandler(new HdrKeyHandler(this));
            VtxSTableUtil.enableAutoResize(m_table);
        }
        setContent(m_table);
        
        m_table.setRowHeaderVisible(false);
    }// end do constructor
        
        /** Use to set the <B>ClientRuntime<B> handler. */
    protected ClientRuntime   m_cltRT = null;    
    public void setRuntime(ClientRuntime p_cltRT)
    {
        this.m_cltRT = p_cltRT;
    }
    
    /**
     * Returns true only when a sort actually ran. An empty grid, disabled sorting or a
     * non-Sortable source return false, so callers draw no arrow and leave the event unconsumed.
     * The selection is cleared before sorting so no highlighted row points at moved data.
     */
    private boolean sortDataForColumn(int p_col)
    {// start sort data
        // if there are no rows, we are done
        if(m_grid.getRowCount() == 0)
		{
			return false;
		}
		else if(m_sortable && m_2Dds instanceof Sortable)
		{
            // a new column starts ascending, the same column alternates sorting
            if( sortColumn != p_col )
            {
                sortColumn = p_col;
                sortAscending = true;
            }
            else sortAscending = !sortAscending;
            // Change the cursor to the wait cursor while sorting
    		VtxWindowsUtil.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) , m_panel ) ; 
    		m_grid.getGridSelection().deselectAll();
    		// sort on the desired column
            ((Sortable)m_2Dds).sort(sortColumn, sortAscending);
    		// set the first row on the screen to be the beginning
    		// if we don't do this, we can end up off the screen
    		m_table.setFirstRowOnScreen(0);
    		// Change the cursor back to the default cursor.
    		VtxWindowsUtil.setCursor( Cursor.getDefaultCursor() , m_panel );
    		return true;
        }
        // we couldn't sort
        else
        {
            return false;
        }
    }// end sort data
    
    /**
     * Header item that currently carries the arrow painter; -1 until the first sort.
     */
    private int m_oldItemIndex = -1;
    /** Display the up or down arrow on the SpreadTable. */
	public void showSortingArrow( int p_itemIndex ) 
	{
		ImageBundle l_imgBundle = new ImageBundle("Vtm");
		// Get the column header
		Header hdr = m_table.getColumnHeader();
		
		// Get the images depending on the sort order
		Image upArrow = l_imgBundle.getImage("1065");
		// Image "1065" is used when descending and "1066" when ascending.
		if(sortAscending)
		{
			upArrow = l_imgBundle.getImage("1066");
		}
		
		// This default painter is reused both to restore the previous column and as the text half
		// of the joined painter.
		Painter hdrPainter = hdr.getDefaultPainter();
		// Restore default painter if column being sorted is different
		if (m_oldItemIndex != -1 && p_itemIndex != m_oldItemIndex)
		{	
			hdr.setPainter(m_oldItemIndex, hdrPainter);
			hdr.paintItem(m_oldItemIndex);
		}
		m_oldItemIndex = p_itemIndex;
		
		FixedImagePainter painter = new FixedImagePainter( upArrow,
                                                           0);
		// Insets of 1 on two sides keep the arrow off the header item's edge.
		FixedBorderPainter testPainter = new FixedBorderPainter( painter , 0 , 1 , 0, 1 );
		hdr.setPainter( p_itemIndex , new PainterJoiner(testPainter, hdrPainter , 1, true));
		hdr.paintItem( p_itemIndex );
		
	}
	/**
	 * Sets only the direction flag; no sort or repaint happens until the next sort or
	 * setDataSources call.
	 */
	public void setSortOrder(boolean p_sortASC)
	{
		sortAscending = p_sortASC;
	}
    
    /*****************************************************************************
     Accessors
    *****************************************************************************/
    public ExtractableSpreadTable getTable()
    {
        return this.m_table;
    }
    
    public Grid getGrid()
    {
        return m_grid;
    }
    
    public void setGridColumnCellInputHandler(int p_col, CellInputHandler p_cih)
    {// start set cell input handler
        m_grid.setColumnCellInputHandler(p_col, p_cih);
    }// end set cell input handler
    
    public void setGridDefaultInputHandler(CellInputHandler p_cih)
    {// start set cell input handler
        m_grid.setDefaultInputHandler(p_cih);
    }// end set cell input handler
    
    public DataSource getDataSource()
    {
        return m_dataSource;
    }
        
    /*********************************************************************************
     Methods provided to manipulate the table
    *********************************************************************************/
    public void addData(String p_values[])
    {
    	// Calls are ignored when the widget was built from raw TwoD/OneD sources.
    	if( m_dataSource != null )
		{
			m_dataSource.addData(p_values);
		}
    }
    
    public void setData(int p_row , int p_column , String p_value)
    {
         if(m_dataSource != null)
		{
			m_dataSource.setData(p_row, p_column, p_value);
		}
		else
		{
		    getGrid().getDataSource().setData(p_row, p_column, p_value);
		}
	}
  
    public Object getData(int p_row , int p_column )
    { // start getData
    	Object l_value = null;
         if(m_dataSource != null)
		{
			l_value = m_dataSource.getData(p_row, p_column);
		}
		else
		{
			Grid l_tempGitId = getGrid();
			 l_value = l_tempGitId.getDataSource().getData(p_row, p_column);
		}
		return l_value ;
	}// end getData
    
    /**
     * When false, header clicks and space presses neither sort nor draw arrows.
     */
    public void enableSorting(boolean p_old)
	{// start sorting
		this.m_sortable = p_old;
	}// end sorting
    
    /**
     * The table and grid are toggled too, so a disabled widget also stops reacting inside its
     * content.
     */
    public void setEnabled(boolean p_enabled)
    {// start setting enable/disable
    	super.setEnabled(p_enabled);
    	this.getTable().setEnabled(p_enabled);
    	this.getGrid().setEnabled(p_enabled);
    }// end setting enable/disable
    
    /**
     * Helper to center the contents of the column
     * @param int col - column to center
     */
    public void centerColumn(int col)
    {
    	// Passes horizontal 3 and vertical 1 straight to alignColumn, which applies them as the
    	// column's justify values.
    	alignColumn( col , 3 , 1 );
    }
    
    /**
     * Helper to align the contents of the column
     * @param int col - column to align
     */
    public void alignColumn(int col, int hAlignment , int vAlignment)
    {
		// get the existing appearance for the specific column and update it 
		// with the new alignment specifications
    	ComplexAppearanceManager l_am = (ComplexAppearanceManager) getGrid().getAppearanceManager();
        Appearance l_app = l_am.getColumnAppearance(col);
      
        l_app.setHorizontalJustify(hAlignment);
        l_app.setVerticalJustify(vAlignment);
        l_am.setColumnAppearance(col,l_app);

    }

	/** Helper methods to add and remove expanding columns */
	private ExpandingColumnResizer getExpandingResizer()
	{// start get expanding resizer
 		// Created lazily and registered once as a component listener on the grid, so it only
 		// reacts to resizes after the first expanding column is added. Calling
 		// removeExpandingColumn first also creates it.
 		if(m_expandingResizer == null)
 		{
 			m_expandingResizer = new ExpandingColumnResizer(getTable());
 			getGrid().addComponentListener(m_expandingResizer);
 		}
 		
		return m_expandingResizer;
	}// end get expanding resizer
	
	/** add an expanding column */
	public void addExpandingColumn(int p_col)
	{// start add expanding column
		getExpandingResizer().addExpander(p_col);
	}// end add expanding column
	
	public void addExpandingColumn(int p_col, int p_min, int p_weight)
	{
		getExpandingResizer().addExpander(p_col, p_min, p_weight);
	}
	
	/**
	 * Initialize expanding columns.
	 * @param p_col - columns to expand
	 */
	public void addExpandingColumns(int[] p_col)
	{// start add expanding columns
		getExpandingResizer().addExpanders(p_col);
	}
	
	/**
	 * Initialize expanding columns.  The ints in each passed-in array have a positional correspondence.
	 * @param p_col - columns to expand
	 * @param p_min - min sizes for each column
	 * @param p_weight - weight (multiply) for each column
	 */
	public void addExpandingColumns(int[] p_col, int[] p_min, int[] p_weight)
	{
		getExpandingResizer().addExpanders(p_col, p_min, p_weight);
	}
	
	/** remove an expanding column */
	public void removeExpandingColumn(int p_col)
	{// start remove expanding column
		getExpandingResizer().removeExpander(p_col);
	}// end remove expanding column
    
    /**********************************************************************************
     events processing for selectable columns
    **********************************************************************************/
    public void columnDeselected(TableEvent e) { }
    public void columnDeselecting(TableEvent e) { }
    public void columnSelected(TableEvent e) { }
    public void columnSelecting(TableEvent e) { }
    public void rowDeselected(TableEvent e) { }
    public void rowDeselecting(TableEvent e) { }
    public void rowSelected(TableEvent e) { }
    public void rowSelecting(TableEvent e) { }
    
    public void rowDeselected(GridEvent e) { }
    public void rowDeselecting(GridEvent e) { }
    public void rowSelected(GridEvent e) { }
    public void rowSelecting(GridEvent e) { }
    
    /**
     * While a header item is being resized, mousePressed skips sorting so the drag does not also
     * reorder rows.
     */
    public void itemResizing(HeaderEvent e) { _resizing = true; }
    public void itemResized(HeaderEvent e) { _resizing = false; }
    
    /**********************************************************************************
     events processing for the header
    **********************************************************************************/
    public void mouseClicked(MouseEvent e, Header h, int s) { }
 	public void mousePressed(MouseEvent e, Header h, int s)
	{
		// do not handle mouse pressed for SHIFT or CTRL pressed
		// or if we are in the middle of a resize
		if( !e.isShiftDown() && !e.isControlDown() && !_resizing )
		{
			if(sortDataForColumn(s))
			{
				showSortingArrow( s );
				// Consumed only after a successful sort, so unsorted presses reach the default
				// header handling.
				e.consume();
			}
		}
	}
    public void mouseDragged(MouseEvent e, Header h, int s) { }
    public void mouseReleased(MouseEvent e, Header h, int s) { }
    public void mouseEntered(MouseEvent e, Header h, int s) { }
    public void mouseExited(MouseEvent e, Header h, int s) { }
    public void mouseMoved(MouseEvent e, Header h, int s) { }
    
    public void doExtract(Frame   p_parent)
    {// start do extract
        m_table.doExtract(p_parent);
    }// end do extract
    
    public void doExtract(Frame         p_parent,
                                               AppletContext p_context)
    {// start sharing
        m_table.doExtract(p_parent, p_context);
    }// end sharing
    
    public void setDataSources(TwoDDataSource p_2Dds,
                               OneDDataSource p_1Dds1,
                               OneDDataSource p_1Dds2,
                               boolean        p_sort)
    {// start setting the data sources
        m_2Dds = p_2Dds;
        m_1Dds1 = p_1Dds1;
        m_1Dds2 = p_1Dds2;
        m_dataSource = (p_2Dds instanceof DataSource) ? (DataSource) p_2Dds : null;
        
        getTable().setDataSources(p_2Dds, p_1Dds1, p_1Dds2);
        
        // With p_sort set, the new source must be Sortable or a ClassCastException is thrown. If
        // nothing was sorted yet, sortColumn is still -1 when passed.
        if(p_sort)((Sortable)m_2Dds).sort(sortColumn, sortAscending);
    }// end setting the data sources
    
    public boolean getOverridePreferredSize()
    {
        return this.m_overridePreferredSize;
    }
    
    public void setOverridePreferredSize(boolean p_override)
    {
        this.m_overridePreferredSize = p_override;
    }
    
    public Dimension getPreferredSize()
    {
        return m_overridePreferredSize ? super.getMinimumSize() : super.getPreferredSize();
    }

    /**
     * Lets the keyboard sort: space on the focused header item acts like a mouse press on it.
     */
    private static class HdrKeyHandler extends StandardHeaderKeyHandler {
        private final MultiColumnWidget widget;

        private HdrKeyHandler(MultiColumnWidget p_widget)
        {// start constructor
            widget = p_widget;
        }// end constructor

        public void handleKeyEvent(Header   p_hdr,
                                   KeyEvent p_kv )
        {// start to handle key event
	        // Only the press, not the release, triggers a sort, and events already consumed
	        // elsewhere are skipped.
	        if ( p_kv.getKeyCode() == KeyEvent.VK_SPACE && p_kv.getID() == KeyEvent.KEY_PRESSED && !p_kv.isConsumed() ) 
	        {
	        	if(widget.sortDataForColumn( p_hdr.getFocusItem() ))
	            {
	            	widget.showSortingArrow( p_hdr.getFocusItem() );
	           		p_kv.consume();
	            }
			}

			// Other keys and unsorted spaces go on to the standard header navigation.
			if (!p_kv.isConsumed())
				super.handleKeyEvent(p_hdr,p_kv);
		}// end handle key event
    } // end class HdrKeyHandler
    
}// end class
