/*
 * Supplies the single top item of the registry tree, so the real content starts one level below
 * it. The item list stays empty until internal_refreshData runs _populate. Clearing fires
 * ITEMS_REMOVED and refreshing fires ITEMS_ADDED, which keeps listeners in step. Creating the
 * item's node attaches a KeyRootProxy for selection and a KeyRootDataSource for the children,
 * rooted at "/Registry/".
 */
package oracle.sysman.vtx.regedit;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;

public class InvisibleKeyRootDataSource extends TreeDataSource {

    private static String TYPE = "ROOT";

    public InvisibleKeyRootDataSource(DataDrivenTree tree) {
        super(tree);
        setImageList(_loadIcons());
    }

    private void _populate() {
        // Always exactly one item, and internal_getData relies on that.
        m_items = new String[1];
        m_items[0] = "Registry";
    }

    private Image[] _loadIcons() {
        // One image slot holding null, so the root item has no icon.
        Image[] images = new Image[1];
        images[0] = null;
        return images;
    }

    protected int internal_getItemCount() {
        // Zero before the first refresh and after every clear.
        if (m_items == null)
            return 0;

        return m_items.length;
    }

    protected Object internal_getData(int rowIndex) {
        Image[] images = getImageList();
        // rowIndex is ignored; with only one item, row 0 is the only one a caller can ask for.
        return new TreeItemData(m_items[0], images[0]);
    }

    /**
     * No-op: this source cannot be edited.
     */
    protected void internal_setData(int rowIndex, Object data) {}

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index) {
        KeyRootProxy p = new KeyRootProxy(getTree());
        // The prefix ends in "/" because KeyRootDataSource appends registry names to it directly.
        KeyRootDataSource ds = new KeyRootDataSource(getTree(), "/Registry/");
        return new TreeParentNode(ds, p, TYPE);
    }

    protected void internal_clearData() {
        if (m_items != null) {
            // The event is built before m_items is cleared, because its count comes from the array
            // length.
            OneDDataSourceEvent event = new OneDDataSourceEvent(this, OneDDataSourceEvent.ITEMS_REMOVED,
                    0, m_items.length);
            // Cleared before the event is sent, so listeners that query the source already see
            // zero items.
            m_items = null;
            this.processEvent(event);
        }
    }

    protected void internal_refreshData() {
        // Clearing first means listeners see the old item removed before the new one is added, and
        // never a doubled count.
        internal_clearData();
        _populate();
        if (m_items != null && m_items.length > 0) {
            processEvent(new OneDDataSourceEvent(this,
                    OneDDataSourceEvent.ITEMS_ADDED, 0,
                    m_items.length));
        }
    }

    private String[] m_items;
}
