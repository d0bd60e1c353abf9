/*
 * Holds the child items of one tree node, lets the tree read them through OneDDataSource and
 * builds their child nodes through DTreeItemFactory. initData loads the items once by way of
 * internal_refreshData, which clears them and then calls populateData. Subclasses either call
 * addData from populateData, which appends the items and reports ITEMS_ADDED, or override the
 * internal_ methods to serve items they keep themselves. clearData drops the items, reports
 * ITEMS_REMOVED and lets initData load again, while refreshData reloads whether or not the items
 * were loaded. Every change reaches the registered listeners through processEvent.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;
import java.util.Arrays;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * The children of a tree node, loaded when the node expands and dropped when it collapses. The
 * items are TreeItemData (label, icon, type, id); the data source also makes the child nodes.
 * Subclasses either add their items with addData (from populateData) or answer the internal_
 * methods themselves; every change is told to the listeners (the node) as an event.
 */
public abstract class TreeDataSource implements OneDDataSource, DTreeItemFactory
{
    private DataDrivenTree m_tree = null;
    private DTreeItem m_node = null;
    private Image[] m_images = null;
    /**
     * Items appended by addData, in order; position i here is item i of the data source while the
     * subclass keeps no items of its own.
     */
    private final Vector m_data = new Vector();
    /**
     * Registered listeners; addDataSourceListener keeps out duplicates, so each listener gets an
     * event once.
     */
    private final Vector m_listeners = new Vector();
    /**
     * Set before loading and reset only by clearData, so repeated initData calls between a load
     * and a clear do nothing.
     */
    private boolean m_initialized = false;
    private boolean m_refreshing = false;
    private boolean m_sorted = true;
    /**
     * A null comparator turns sorting off even while m_sorted is true.
     */
    private Comparator m_comparator = new TreeItemComparator();

    public TreeDataSource()
    {
    }

    public TreeDataSource(DataDrivenTree tree)
    {
        m_tree = tree;
    }

    public DataDrivenTree getTree()
    {
        return m_tree;
    }

    public void setTree(DataDrivenTree tree)
    {
        m_tree = tree;
    }

    /** The node whose children these are. */
    public void setNode(DTreeItem node)
    {
        m_node = node;
    }

    public DTreeItem getNode()
    {
        return m_node;
    }

    protected void setImageList(Image[] images)
    {
        m_images = images;
    }

    protected Image[] getImageList()
    {
        return m_images;
    }

    // OneDDataSource

    public int getItemCount()
    {
        return internal_getItemCount();
    }

    /** The item added with addData at the index; past those, the subclass's internal_getData. */
    public Object getData(int index)
    {
        // Indices past the added items go to internal_getData; a subclass that keeps its own items
        // leaves m_data empty, so it answers every index.
        if (index >= 0 && index < m_data.size())
            return m_data.elementAt(index);
        return internal_getData(index);
    }

    public void setData(int index, Object data)
    {
        internal_setData(index, data);
    }

    public void addDataSourceListener(OneDDataSourceListener l)
    {
        if (!m_listeners.contains(l))
            m_listeners.addElement(l);
    }

    public void removeDataSourceListener(OneDDataSourceListener l)
    {
        m_listeners.removeElement(l);
    }

    /** Tells the listeners of a change (items added, removed or changed). */
    public void processEvent(OneDDataSourceEvent event)
    {
        // Dispatching over a copy keeps the loop unaffected when a listener adds or removes
        // listeners during the event.
        Object[] ls = m_listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            event.dispatch((OneDDataSourceListener)ls[i]);
    }

    // DTreeItemFactory

    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
        return internal_createItem(parent, index);
    }

    /** Makes the node of the item at the index: by default a leaf of the item's type. */
    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        Object data = getData(index);
        // Items that are not TreeItemData get a leaf with a null type.
        return new TreeChildNode(null, (data instanceof TreeItemData) ? ((TreeItemData)data).type : null);
    }

    // the items added with addData

    protected int internal_getItemCount()
    {
        return m_data.size();
    }

    protected Object internal_getData(int index)
    {
        return m_data.elementAt(index);
    }

    protected void internal_setData(int index, Object data)
    {
        m_data.setElementAt(data, index);
        // Only the one replaced index is invalidated.
        processEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.INVALIDATE_ITEMS, index, 1));
    }

    /** Whether the items added are sorted (by default they are, with a TreeItemComparator). */
    public void setSorted(boolean sorted)
    {
        m_sorted = sorted;
    }

    public void setComparator(Comparator comparator)
    {
        m_comparator = comparator;
    }

    /** Adds items at the end, sorted among themselves unless unsorted, and tells the listeners. */
    protected void addData(Object[] data)
    {
        if (data == null || data.length == 0)
            return;
        if (m_sorted && m_comparator != null)
        {
            // Sorting a clone leaves the caller's array in its order. Only this batch is sorted,
            // not merged with earlier items: with [b, d] held, adding [c, a] gives [b, d, a, c].
            data = data.clone();
            Arrays.sort(data, new java.util.Comparator()
            {
                public int compare(Object a, Object b)
                {
                    // Adapts the bali Comparator to the java.util.Comparator that Arrays.sort
                    // needs.
                    return m_comparator.compare(a, b);
                }
            });
        }
        // The event covers the new range: with 3 items held and 2 added, start is 3 and the count
        // is 2.
        int start = m_data.size();
        for (int i = 0; i < data.length; i++)
            m_data.addElement(data[i]);
        processEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_ADDED, start, data.length));
    }

    /** Subclasses that add their items with addData fetch them here. */
    protected void populateData()
    {
    }

    /** Subclasses that keep their own items drop them here (and tell the listeners). */
    protected void internal_clearData()
    {
    }

    /** Reloads the items: drops them and fetches them again. */
    protected void internal_refreshData()
    {
        _clear();
        populateData();
    }

    private void _clear()
    {
        // The count is taken before clearing so the event reports how many items went; an empty
        // list sends no event. internal_clearData runs first so a subclass drops its own items
        // too.
        int count = m_data.size();
        internal_clearData();
        m_data.removeAllElements();
        if (count > 0)
            processEvent(new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_REMOVED, 0, count));
    }

    // the node's expansion

    /** Loads the items when the node expands (once, until they are cleared). */
    public void initData()
    {
        if (!m_initialized)
        {
            // The flag is set before loading, so an initData call made while populateData runs
            // returns at once.
            m_initialized = true;
            internal_refreshData();
        }
    }

    /** Drops the items when the node collapses. */
    public void clearData()
    {
        _clear();
        m_initialized = false;
    }

    /** Reloads the items now. */
    public void refreshData()
    {
        m_refreshing = true;
        try
        {
            // Marking the items loaded keeps a later initData from loading them a second time.
            m_initialized = true;
            internal_refreshData();
        }
        finally
        {
            // Reset in finally, so a populateData that throws does not leave isRefreshing true.
            m_refreshing = false;
        }
    }

    /** True while refreshData runs (the items are then fetched completely before it returns). */
    public boolean isRefreshing()
    {
        return m_refreshing;
    }

    /** Asked before the node expands; false keeps it collapsed. */
    public boolean nodeExpanding(boolean animate)
    {
        return true;
    }

    /** Whether the node shows as one that can expand (before its items are loaded). */
    public boolean isNodeExpandable()
    {
        return true;
    }
}
