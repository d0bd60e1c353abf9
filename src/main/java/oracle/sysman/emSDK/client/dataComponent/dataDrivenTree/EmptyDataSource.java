package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

/**
 * The data source of a node that has no children.
 */
public class EmptyDataSource extends TreeDataSource
{
    public EmptyDataSource(DataDrivenTree tree)
    {
        super(tree);
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        return null;
    }

    /**
     * The node shows no expand control. It holds no items, so no child node is made.
     */
    public boolean isNodeExpandable()
    {
        return false;
    }
}
