/*
 * The root node of a data-driven tree, backed by a TreeDataSource that is passed to the superclass
 * in both of its source positions. The ID starts as the label. Expanding asks the data source
 * through nodeExpanding and loads data with initData, and collapsing clears it. Unlike
 * TreeParentNode, it sets no cursor and has no empty-node check.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringRoot;
import oracle.ewt.dataSource.OneDDataSource;

public class TreeRootNode extends DTreeDeferringRoot implements TreeItem {

    private TreeProxy m_proxy = null;
    private String m_type = null;
    private String m_context = null;
    private String m_ID = null;
    private int m_isExpandable = -1;

    public TreeRootNode(String label, Image icon, TreeDataSource dataSource, TreeProxy proxy, String type) {
        super(label, icon, dataSource, dataSource);
        m_proxy = proxy;
        m_type = type;
        // The label is the initial ID until setID changes it.
        m_ID = label;
        dataSource.setNode(this);
    }

    public TreeProxy getProxy() {
        return m_proxy;
    }

    public String getType() {
        return m_type;
    }

    public String getID() {
        return m_ID;
    }
        
    public void setID(String newID) {
        m_ID = newID;
    }

    public String getContext() {
        if (m_context == null)
            m_context = ((DataDrivenTree) getTree()).constructContext(this);
        return m_context;
    }

    public void setContext(String context) {
        // Replaces the cached context, so getContext stops asking the tree to build one.
        m_context = context;
    }

    public void setExpanded(boolean isExpanded) {
        setExpanded(isExpanded, true);
    }

    public void setExpanded(boolean isExpanded, boolean animate) {
        if (isExpanded() != isExpanded) {
            OneDDataSource dataSource = getDataSource();
            if (dataSource instanceof TreeDataSource) {
                if (isExpanded) {
                    if (!((TreeDataSource) dataSource).nodeExpanding(animate))
                        return;
                    ((TreeDataSource) dataSource).initData();
                }
                super.setExpanded(isExpanded);
                // Uses the requested state, not isExpanded(), to decide whether to clear the data.
                if (!isExpanded) {
                    ((TreeDataSource) dataSource).clearData();
                }
            } else {
                super.setExpanded(isExpanded);
            }
        }
    }

    public boolean isExpandable() {
        if (m_isExpandable == -1) {
            // DTreeDeferringRoot has implemented isExpandable(),
            // delegate truely expandable checking to TreeDataSource
            OneDDataSource dataSource = getDataSource();
            if (dataSource instanceof TreeDataSource) {
                // Cached as 1 or 0. If the source is not a TreeDataSource, the value stays -1, the
                // node reports not expandable, and the check repeats on every call.
                m_isExpandable =
                        ((TreeDataSource) dataSource).isNodeExpandable() ? 1 : 0;
            }
        }
        return m_isExpandable > 0;
    }

}
