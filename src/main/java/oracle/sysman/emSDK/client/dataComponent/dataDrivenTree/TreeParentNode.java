/*
 * A tree node whose children are loaded lazily from a TreeDataSource. Its label and icon are read
 * from the deferring parent's child data at this node's index. Expanding asks the data source for
 * permission, loads the data and may refuse to open an empty node. Collapsing discards the loaded
 * data. A state icon is painted to the left of the normal item rendering, and drag and drop go to
 * DnDTreeNodeHelper.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.accessibility.AccessibleContext;

import oracle.ewt.access.AccessibleContextProxy;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferredParent;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeDragSource;
import oracle.ewt.dTree.DTreeDropTarget;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypes;

public class TreeParentNode extends DTreeDeferredParent implements TreeItem {

    /**
     * When set, its type and id take precedence over m_type and m_ID in getType, getID and setID.
     */
    private TreeItemData m_itemData = null;
    private TreeProxy m_proxy = null;
    private String m_type = null;
    private String m_context = null;
    private String m_ID = null;
    /**
     * Cached expandability: -1 means not yet asked, 1 means expandable and 0 means not.
     */
    private int m_isExpandable = -1;
    private Image _stateIcon;
    private boolean m_expandEmptyNode = true;

    public TreeParentNode(TreeDataSource datasource, TreeProxy proxy, String type) {
        super(datasource);
        m_proxy = proxy;
        m_type = type;
        // Registers this node with its data source so the source can reach the node it feeds.
        datasource.setNode(this);
    }

    public TreeParentNode(TreeDataSource datasource, TreeProxy proxy, TreeItemData itemData) {
        super(datasource);
        m_proxy = proxy;
        m_itemData = itemData;
        datasource.setNode(this);
    }

    public DTreeItemFactory getItemFactory() {
        // The data source is cast to DTreeItemFactory, so it must also implement that interface.
        return (DTreeItemFactory) getDataSource();
    }

    public TreeProxy getProxy() {
        return m_proxy;
    }

    public String getType() {
        if (m_itemData != null)
            return m_itemData.type;
        else
            return m_type;
    }

    public String getID() {
        if (m_itemData != null)
            return m_itemData.id;
        // Without item data or an explicit ID, the label serves as the ID.
        if (m_ID == null)
            return getLabel();
        else
            return m_ID;
    }

    public void setID(String ID) {
        if (m_itemData != null)
            m_itemData.id = ID;
        else
            m_ID = ID;
    }

    public String getContext() {
        // Built once by the owning DataDrivenTree and cached; nothing in this class resets it, so
        // the tree must be a DataDrivenTree when this is first called.
        if (m_context == null)
            m_context = ((DataDrivenTree) getTree()).constructContext(this);
        return m_context;
    }


    public void setExpanded(boolean isExpanded) {
        setExpanded(isExpanded, true);
    }



    public void setExpanded(boolean isExpanded, boolean animate) {
        if (isExpanded() != isExpanded) {
            OneDDataSource dataSource = getDataSource();
            if (dataSource instanceof TreeDataSource) {
                int numrows = 0;
                if (isExpanded) {
                    // The cursor change is undone in the finally block, even when nodeExpanding
                    // vetoes the expansion or initData throws.
                    VtxWindowsUtil.setCursor(3, getTree());
                    try {
                        if (!((TreeDataSource) dataSource).nodeExpanding(animate))
                            return;
        
                        ((TreeDataSource) dataSource).initData();
                        numrows = ((TreeDataSource) dataSource).getItemCount();
        
                    } finally {
                        VtxWindowsUtil.setCursor(0, getTree());
                    }
                }
                // If empty nodes may not be expanded and initData produced 0 rows, the node is set
                // collapsed instead. For example, with setExpandEmptyNode(false) and
                // getItemCount() returning 0, the call becomes super.setExpanded(false).
                super.setExpanded(isExpanded && (m_expandEmptyNode || numrows > 0));
    
                // Checks the real state rather than the argument, so data is also cleared when an
                // empty expansion was refused above.
                if (!isExpanded()) {
                    ((TreeDataSource) dataSource).clearData();
                }
            } else {
                super.setExpanded(isExpanded);
            }
        }
    }

    public String getLabel() {
        DTreeDeferringParent parent = getDeferringParent();
        if (parent != null) {
            TreeItemData data = ((TreeItemData) parent.getChildData(getIndex()));
            if (data != null)
                return data.getLabel();
        }
        return "";
    }

    public Image getIcon() {
        DTreeDeferringParent parent = getDeferringParent();
        if (parent != null) {
            TreeItemData data = ((TreeItemData) parent.getChildData(getIndex()));
            if (data != null)
                return data.getIcon();
        }
        return null;
    }


    public boolean isExpandable() {
        if (m_isExpandable == -1) {
            OneDDataSource dataSource = getDataSource();
            if (dataSource instanceof TreeDataSource) {
                m_isExpandable =
                        ((TreeDataSource) dataSource).isNodeExpandable() ? 1 : 0;
            }
        }
        // If the data source is not a TreeDataSource, the cache stays at -1, the node reports not
        // expandable, and the check repeats on every call.
        return m_isExpandable > 0;
    }

    public Image getStateIcon() {
        return _stateIcon;
    }

    public void setStateIcon(Image stateIcon) {
        if (stateIcon != _stateIcon) {
            _stateIcon = stateIcon;
            DTree tree = getTree();
            if (tree != null) {
                // Invalidates just this one row so the tree measures and repaints it with the new
                // icon; this is skipped when the same Image reference is set again.
                tree.itemsInvalidated(getParent(), getIndex(), 1);
            }
        }
    }


    public Dimension getSize() {
        if (getParent() == null)
            return new Dimension(0, 0);

        DTree tree = getTree();
        Painter painter = ((TreeUI) tree.getUI()).getItemPainter(tree, this);
        // The state icon widens the item and may raise its height. For example, a painter size of
        // 80x16 with a 12x20 icon gives 92x20.
        Dimension sz = painter.getPreferredSize(getPaintContext());
        Image icon = getStateIcon();
        if (icon != null) {
            sz.width += icon.getWidth(tree);
            sz.height = Math.max(icon.getHeight(tree), sz.height);
        }
        return sz;
    }


    public void paint(Graphics g,
                      boolean isCurrent, boolean isSelected,
                      int width, int height) {
        DTree tree = getTree();
        Painter painter = ((TreeUI) tree.getUI()).getItemPainter(tree, this);
        PaintContext ctx = getPaintContext(isCurrent, isSelected);
        int x = 0;
        // draw the icon
        Image icon = getStateIcon();
        if (icon != null) {
            int iconW = icon.getWidth(tree);
            int iconH = icon.getHeight(tree);
            // Centers the icon vertically. For example, a row height of 20 and an icon height of
            // 12 give y = 4.
            g.drawImage(icon, 0, (height - iconH) / 2,
                        tree);
            x += iconW;
        }
        // The painter gets the width left after the icon, starting at the icon's right edge.
        painter.paint(ctx, g, x, 0, width - x, height);
    }

    public void setExpandEmptyNode(boolean i) {
        m_expandEmptyNode = i;
    }


    public DTreeDragSource getDragSource() {
        // Container types keep the default drag source; every other type is dragged through
        // DnDTreeNodeHelper.
        if (VxxTypes.isContainerType(getType())) {
            return super.getDragSource();
        } else {
            return DnDTreeNodeHelper.getDnDTreeNodeHelper(); // forwarding all dragging to DnDTreeNodeHelper.
        }
    }


    public DTreeDropTarget getDropTarget() {
        return DnDTreeNodeHelper.getDnDTreeNodeHelper(); // forwarding all dropping to DnDTreeNodeHelper.
    }


    private AccessibleContext _accessibleContext=null;
    public AccessibleContext getAccessibleContext() {
        if (_accessibleContext==null) {
            // Wraps the superclass context once and reuses the wrapper on later calls.
            _accessibleContext = new TPNAccessibleItem(this, super.getAccessibleContext());
        }
        
        return _accessibleContext;
    }



    private static class TPNAccessibleItem extends AccessibleContextProxy {
        private AccessibleContext m_context=null;
        private final TreeParentNode owner;
        
        public TPNAccessibleItem(TreeParentNode owner, AccessibleContext ctx) {
            this.owner=owner;
            this.m_context=null;
            m_context = ctx;
        }

        protected AccessibleContext getAccessibleContext() {
            return m_context;
        }

        /**
         * Return the number of children that is visible.
         */
        public int getAccessibleChildrenCount() {
            // A collapsed node reports no accessible children, even if data is still loaded.
            return (owner.isExpanded()?owner.getItemCount():0);
        }
    } // private static class
}
