package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

/**
 * Children given as a list of labels with their types: populateItemList adds them (addItem), and
 * internal_createStaticItem makes the node of each.
 */
public abstract class StaticItemSource extends TreeDataSource
{
    /** The labels of the items, while they are loaded. */
    protected Vector m_items = null;
    /**
     * Kept in step with m_items: the type at an index belongs to the label at that index.
     */
    private Vector m_types = null;

    public StaticItemSource()
    {
    }

    public StaticItemSource(DataDrivenTree tree)
    {
        super(tree);
    }

    /** Adds the items with addItem. */
    protected abstract void populateItemList();

    /** Makes the node of an item (the type is the one given to addItem). */
    protected abstract DTreeItem internal_createStaticItem(String item, String type);

    protected void addItem(String item, String type)
    {
        // Can be called only inside populateItemList. The lists exist from populateData until
        // internal_clearData and are null at other times.
        m_items.addElement(item);
        m_types.addElement(type);
    }

    /** The icon of the item at the index: the image at that index of the image list, else the first. */
    protected Image getImage(int index)
    {
        Image[] images = getImageList();
        if (images == null || images.length == 0)
            return null;
        // An index past the image list gets the first image; for example, with three images item 5
        // gets images[0].
        return (index < images.length) ? images[index] : images[0];
    }

    protected void populateData()
    {
        m_items = new Vector();
        m_types = new Vector();
        populateItemList();
        TreeItemData[] data = new TreeItemData[m_items.size()];
        for (int i = 0; i < data.length; i++)
        {
            String label = (String)m_items.elementAt(i);
            // The label serves as the id too. The image follows the order items were added in;
            // addData may sort them afterwards.
            data[i] = new TreeItemData((String)m_types.elementAt(i), label, label, getImage(i));
        }
        addData(data);
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
        TreeItemData data = (TreeItemData)getData(index);
        // Reads the item at its sorted place, so the type matches the label shown there.
        return internal_createStaticItem(data.label, data.type);
    }

    protected void internal_clearData()
    {
        m_items = null;
        m_types = null;
    }
}
