/*
 * Every accessor looks the node's data up again at each call, in its parent's deferred child data
 * at the node's own index. When there is no data, or a field is missing, the accessors fall back:
 * the label is empty, the icon is null, the type is the one given at construction and the id is
 * the label. The context is the exception: the tree builds it once and the node keeps it.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;

/**
 * A leaf of the tree made by a data source: its label, icon, type and id are the data its parent's
 * data source holds for it.
 */
public class TreeChildNode extends DTreeSimpleParent implements TreeItem
{
    private final TreeProxy m_proxy;
    private final String m_type;
    /**
     * Filled by the first getContext call and returned unchanged after that.
     */
    private String m_context = null;

    public TreeChildNode(TreeProxy proxy, String type)
    {
        m_proxy = proxy;
        m_type = type;
    }

    private TreeItemData _data()
    {
        DTreeItem parent = getParent();
        if (parent instanceof DTreeDeferringParent)
        {
            int index = getIndex();
            // A negative index means the parent does not list this node, so there is no data and
            // every getter falls back.
            Object data = (index < 0) ? null : ((DTreeDeferringParent)parent).getChildData(index);
            if (data instanceof TreeItemData)
                return (TreeItemData)data;
        }
        return null;
    }

    public TreeProxy getProxy()
    {
        return m_proxy;
    }

    public String getLabel()
    {
        TreeItemData d = _data();
        return (d == null || d.getLabel() == null) ? "" : d.getLabel();
    }

    public Image getIcon()
    {
        TreeItemData d = _data();
        return (d == null) ? null : d.getIcon();
    }

    public String getType()
    {
        TreeItemData d = _data();
        // The data's type takes precedence over the type passed to the constructor.
        return (d != null && d.type != null) ? d.type : m_type;
    }

    public String getID()
    {
        TreeItemData d = _data();
        // With neither data nor label the id is the empty string.
        return (d != null && d.id != null) ? d.id : getLabel();
    }

    public String getContext()
    {
        if (m_context == null)
            m_context = ((DataDrivenTree)getTree()).constructContext(this);
        return m_context;
    }

    public boolean isExpandable()
    {
        return false;
    }
}
