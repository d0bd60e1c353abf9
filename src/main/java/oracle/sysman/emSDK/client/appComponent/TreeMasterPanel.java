package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;

/**
 * The tree side of a tree and detail component: the navigator tree, whose top level comes from the
 * root data source (the root itself is not shown).
 */
public class TreeMasterPanel extends EwtContainer
{
    private final DataDrivenTree m_tree = new DataDrivenTree();

    public TreeMasterPanel()
    {
        setLayout(new BorderLayout());
        // The scroll box lets a long or wide tree scroll inside the panel.
        add(new ScrollBox(m_tree), BorderLayout.CENTER);
    }

    public DataDrivenTree getTree()
    {
        return m_tree;
    }

    /**
     * Makes the data source's items the top level of the tree and shows them, under a hidden root
     * whose label is null (the mark where a node's path, e.g. the registry editor's key prefix,
     * ends).
     */
    public void setTreeRoot(TreeDataSource dataSource)
    {
        TreeRootNode root = new TreeRootNode(null, null, dataSource, null, "ROOT");
        m_tree.setRoot(root);
        // With the root hidden, the data source's items show as the top level.
        m_tree.setRootVisible(false);
        // Without this the top level would stay collapsed under an invisible root, and the tree
        // would show nothing.
        root.setExpanded(true);
    }
}
