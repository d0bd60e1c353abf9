package oracle.sysman.vtt.vtti;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.LexiComparator;
import oracle.bali.share.sort.NumberComparator;
import oracle.bali.share.sort.Sort;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.Sortable;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.ewt.grid.hGrid.HDataObject;

/**
 *  This is an extension of <code>HArrayTwoDDataSource</code> for
 *  preserving the collapsed nodes while sorting the data in master
 *  detail hierarchical grid.
 */
public class VttiLockDataSource extends HArrayTwoDDataSource
    implements Sortable
{
    /*===============================================
                  C L A S S   F I E L D S
     ===============================================*/
    public static final int USERCOL = 0;
    /**
     * Column indexes into each row; SIDCOL, ID1COL and ID2COL sort numerically by default, the
     * rest lexically.
     */
    public static final int SIDCOL = 1;
    public static final int TYPECOL = 2;
    public static final int HELDCOL = 3;
    public static final int REQCOL = 4;
    public static final int OBJNAMECOL = 5;
    public static final int ROWIDCOL = 6;
    public static final int OBJOWNERCOL = 7;
    public static final int OBJTYPECOL = 8;
    public static final int ID1COL = 9;
    public static final int ID2COL = 10;
    public static final int BLOCKCOL = 11; 
    private int m_columns;                 // table columns
    private int m_rows;                    // table rows
    /**
     * Holds one ParentObject per row that had children when sorting began; it is cleared at the
     * start of each sort.
     */
    private Vector  m_childInfo;           //vector to hold Child info of a parent row
    private ArrayOneDDataSource m_data;
    private RowComparator m_sorter;        // comparator to compare rows
    private Comparator m_defaultComparator;
    private ArrayOneDDataSource m_comparators;
    

    /*===============================================
                  C O N S T R U C T O R S
     ===============================================*/
    /**
    *  This is a convenience constructor which sets m_columns initialised 
    *  by table column value
    *  @param rows int the number of rows
    *  @param columns int the number of columns
    */
    public VttiLockDataSource(int columns, int rows)
    {
        super(columns,rows);
        m_columns = columns;
        m_sorter = new RowComparator();
        m_childInfo = new Vector();
    }
    
    /*===============================================
                  P U B L I C   M E T H O D S
     ===============================================*/
    /**
     * The method for sorting the data in hierarchical grid
     * without changing the collapsed status
     */
    public void sort(int column, boolean ascending)
    {
        // The comparator must be set before the rows are read, since Sort.qSort consults m_sorter.
        Comparator comp = getColumnComparator(column);
        m_sorter.setComparisonData(column, comp, ascending);
        
        ArrayOneDDataSource rowData = null;
        
        //close parent row and collect Child row information
        closeParentRows();
        
        // Read after closeParentRows, so this counts only top-level rows, with every child already
        // removed.
        m_rows = this.getRowCount();
        
        //populate the rows in To-Be-Sorted Array
        m_data = new ArrayOneDDataSource(m_rows);
        m_data.addItems(0,   m_rows);
        for (int j = 0 ; j < m_rows; j++)
        {
            rowData = (ArrayOneDDataSource)m_data.getData(j);
            if (rowData == null)
            {
                rowData = new ArrayOneDDataSource(m_columns);
                m_data.setData(j, rowData);
            }
            for (int i=0; i < m_columns; i++)
            {
                // Column 0 holds an HDataObject wrapping the value; only the inner value is copied
                // so the comparator sees plain data.
                if (i == 0)
                {
                    HDataObject hdata = 
                        (HDataObject)this.getExpandedData(i,j);
                    rowData.setData(i, hdata.getData());
                }
                else
                {
                    rowData.setData(i, this.getData(i,j));
                }
            }
        }
        
        int nsize = this.getRowCount();
        
        //populate row into an Object array for sorting.
        Object[] sortData = new Object[nsize];
        
        for (int k = 0; k < nsize; k++)
        {
            sortData[k] = m_data.getData(k);
        }
        //sort the data. The comparator class will take care the results
        Sort.qSort(sortData, sortData.length, m_sorter);
        
        m_data.removeItems(0, nsize);
        m_data.addItems(0, sortData);
        
        int pos = 0;
        int parentIndex = -1; 
        ParentObject parent;      
        RowObject child;      
        for (int l=0; l < nsize; l++)
        {
            // Rebuilt from the sorted copy so it can be matched by value against the saved
            // parents; matching compares every column, so two identical parent rows resolve to the
            // first saved entry.
            child = new RowObject((ArrayOneDDataSource)sortData[l]);
            for (int n=0; n < m_columns; n++)
            {
                this.setExpandedData(n, pos, 
                             ((ArrayOneDDataSource)sortData[l]).getData(n));
            }
            // A row with no saved children takes one position; a parent takes one plus its child
            // count.
            parentIndex = getParentIndex(child);
            if (parentIndex < 0)
            {
                pos++;
                continue;
            }
            else
            {
                parent = (ParentObject)m_childInfo.elementAt(parentIndex);
                for (int m = 0; m < parent.getChildCount(); m++)
                {
                    // The first child is added as a child of the parent row, and later ones as
                    // siblings of the preceding child. Expansion follows the collapsed state saved
                    // before sorting. For example, a parent at pos 2 with 3 children fills rows 3
                    // to 5, and the next top row lands at 6.
                    if (m == 0)
                        this.addChildrenRows(pos, 
                                  1);           
                    else
                        this.addSiblingRows(pos, 
                                  1);
                    if (parent.isCollapsed() == false)
                        this.expandExpandedRow(pos);                
                    pos++;
                    for (int o = 0; o < m_columns; o++)
                    {
                    this.setExpandedData(o, pos, 
                                parent.getChildAt(m).getData(o));
                    }
                }
                pos++;
            }
        }
    }
    
    /**
     * The method collects each parent row with its child information and
     * removes the child rows
     * 
     */
    private void closeParentRows()
    {
        // The count is re-read on each pass because removing child rows shrinks the table as it
        // goes.
        m_childInfo.removeAllElements();
        this.getExpandedRowCount();
        for (int i=0; i < this.getExpandedRowCount(); i++)
        {
            int nchild = this.getDescendantCount(i);
            
            if (nchild > 0)
            {
                RowObject parent = getRowObject(i);
                ParentObject parentO = new ParentObject(parent);
                // The collapsed state is recorded before the children are removed, so the sort can
                // restore it afterwards.
                if (((HDataObject)this.getExpandedData(0, i)).isExpanded() == false)
                    parentO.setCollapsed(true);
                // Always removes the row at i+1: each removal shifts the next child into that
                // spot, so nchild removals strip exactly this parent's descendants.
                for (int j=0; j < nchild; j++)
                {
                    RowObject child = getRowObject(i+1);
                    parentO.addChild(child);
                    this.removeRows(i+1, 1);
                }
                m_childInfo.addElement((Object)parentO);
            }
        }
    }
    /**
     * This method returns the RowObject for an row index
     * 
     */
    private RowObject getRowObject(int index)
    {
        String[] sdata = new String[this.m_columns];
        
        for (int l = 0; l < this.m_columns; l++)
        {
            // Only the user column is wrapped in an HDataObject; every other cell is expected to
            // be a String, and the casts fail otherwise.
            if (l == this.USERCOL)
                sdata[l] = (String)((HDataObject)(this.getExpandedData(l, index))).getData();
            else
                sdata[l] = (String)this.getExpandedData(l, index);
        }
        RowObject rowO = new RowObject(sdata);
        return rowO;
    }
    /*===============================================
                  I N T E R F A C E   M E T H O D S
     ===============================================*/
    /**
     * Set the comparator for a column.
     *
     * @param column the number of the column to be compared
     * @param comparator the Comparator for comparing the column
     */
    public void setColumnComparator(int column, Comparator comparator)
    {
        if (m_comparators == null)
        {
            // Sized to the column count at first use; later columns beyond that size cannot
            // receive a comparator.
            m_comparators = new ArrayOneDDataSource(getColumnCount());
        }

        // Adding value to the column itself
        m_comparators.setData(column, comparator);
    }

    /**
     * Get the comparator for a column.
     *
     * @param column the number of the column to be compared
     */
    public Comparator getColumnComparator(int column)
    {
        if (m_comparators != null)
        {
            Comparator comparator = (Comparator) m_comparators.getData(column);

            if (comparator != null)
            {
                return comparator;
            }
        }

        return getDefaultComparator(column);
    }
    
    /**
     * Get the default comparator for a column. 
     * It has NumberComparator for the session id and the
     * id1 and id2 columns
     *
     * @param column the number of the column to be compared
     */
    public Comparator getDefaultComparator(int column)
    {
        // Always overwrites m_defaultComparator, so a value given to setDefaultComparator is
        // replaced on the next lookup.
        if (column == VttiLockDataSource.SIDCOL    || 
            column == VttiLockDataSource.ID1COL    ||
            column == VttiLockDataSource.ID2COL)
        {
            m_defaultComparator = NumberComparator.getComparator();
        }
        else
        {
            m_defaultComparator = LexiComparator.getComparator();
        }
        
        return m_defaultComparator;
    }

    /**
     * Set the default comparator for all columns.
     *
     * @param comparator the Comparator for comparing the column
     */
    public void setDefaultComparator(Comparator comparator)
    {
        m_defaultComparator = comparator;
    }

    /**
     * Returns the index of the parent information matching the given row,
     * or -1 if the row is not a parent row
     */
    public int getParentIndex(RowObject row)
    {
        // Linear search by full row content; the result is -1 when no saved parent matches.
        int index = -1;
        if (m_childInfo != null)
        {
            int nsize = m_childInfo.size();
            for (int i = 0; i < nsize; i++)
            {
                if (((ParentObject)m_childInfo.elementAt(i)).isParent(row))
                    return i;
            }
            return index;
        }
        return index;
    }
    
    /*===============================================================
                    Child and Parent Information Class
     ==============================================================*/
    class RowObject
    {
        String[] m_colItem;
        
        /**
         * Every cell must be a String; the cast fails on any other type.
         */
        public RowObject(ArrayOneDDataSource data)
        {
            m_colItem = new String[data.getItemCount()];
            for (int i=0; i < data.getItemCount(); i++)
                m_colItem[i] = (String)data.getData(i);
        }
        public RowObject(String[] colItems)
        {
            m_colItem = colItems;
        }
        String[] getColItem()
        {
            return m_colItem;
        }
        int getColCount()
        {
            return m_colItem.length;
        }
        String getData(int column)
        {
            return m_colItem[column];
        }
    }
    class ParentObject
    {
        private VttiLockDataSource.RowObject m_row;
        private int m_numChildren = 0;
        private Vector m_childList;
        private boolean m_isCollapsed;
        
        public ParentObject(VttiLockDataSource.RowObject rowO)
        {
            m_row = rowO;
            m_isCollapsed = false;
        }
        
        public void addChild(VttiLockDataSource.RowObject rowO)
        {
            if (m_childList == null)
                m_childList = new Vector();
            m_childList.addElement((Object)rowO);
            m_numChildren++;
        }
        public VttiLockDataSource.RowObject getChildAt(int index)
        {
            VttiLockDataSource.RowObject r = null;
            if (m_childList != null)
                r = (VttiLockDataSource.RowObject)m_childList.elementAt(index);
            return r;
        }
        public int getChildCount()
        {
            return m_numChildren;
        }
        public VttiLockDataSource.RowObject getDataRow()
        {
            return m_row;
        }
        /**
         * Compares over the given row's length and uses equals on this parent's cells, so a null
         * cell here throws.
         */
        public boolean isParent(VttiLockDataSource.RowObject Orow)
        {
            boolean parent = true;
            for (int i=0; i < Orow.getColCount(); i++)
            {
                if (!m_row.getData(i).equals(Orow.getData(i)))
                {
                    parent = false;
                    break;
                }
            }
            return parent;
        }
        public boolean isCollapsed()
        {
            return m_isCollapsed;
        }
        public void setCollapsed(boolean is)
        {
            m_isCollapsed = is;
        }
    }
}
