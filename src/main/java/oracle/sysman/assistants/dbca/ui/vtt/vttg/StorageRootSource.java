/*
 * Supplies a data-driven tree with one static storage root entry, labelled from the "Vttg" message
 * bundle. When that entry's node is built, it becomes a parent node whose children come from a
 * StorageObjectsSource shown through a StorageProxy. The clone, undo and instance-management flags
 * given to the constructor are held in fields and passed on to that child source. After the entry
 * is added, the source's own node is toggled and selected again if it is currently selected.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class StorageRootSource extends StaticItemSource
{
    private static MessageBundle msgBundle = new MessageBundle("Vttg");

    private boolean m_isClone = false;
    private boolean m_isUndo = true;
    private boolean m_isInstanceMgmt = false;

    public StorageRootSource(DataDrivenTree tree, boolean bClone,
        boolean bUndo, boolean bInstanceMgmt)
    {
        super(tree);
        m_isClone = bClone;
        m_isUndo = bUndo;
        m_isInstanceMgmt = bInstanceMgmt;

        initImages();
    }

    /**
     * Instance management defaults to false.
     */
    public StorageRootSource(DataDrivenTree tree, boolean bClone, boolean bUndo)
    {
        this(tree, bClone, bUndo, false);
    }

    /**
     * Undo defaults to true.
     */
    public StorageRootSource(DataDrivenTree tree, boolean bClone)
    {
        this(tree, bClone, true);
    }

    /**
     * Clone defaults to false; every constructor ends in the four-argument one, which loads the
     * icon list.
     */
    public StorageRootSource(DataDrivenTree tree)
    {
        this(tree, false);
    }

    private void initImages()
    {
        ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");

        Image[] icons = { imgBundle.getImage("2000") };   // 0-oracle.sysman.storage

        setImageList(icons);
    }

    /**
     * The index is ignored, so every item gets the single storage icon.
     */
    protected Image getImage(int index)
    {
        Image[] icons = getImageList();

        return icons[0];
    }

    protected void populateItemList()
    {
        DataDrivenTree tree = getTree();

        addItem(msgBundle.getMessage("3031", false), "oracle_sysman_storage");

        // Toggling a selected node and then selecting it re-applies the selection after the item
        // list is rebuilt.
        if (tree != null)
        {
            DTreeSelection selection = tree.getSelection();
            DTreeItem dbNode = getNode();

            if (selection.isSelected(dbNode))
            {
                selection.toggleItem(dbNode);
                selection.selectItem(dbNode);
            }
        }
    }

    /**
     * Label and type are unused; each call builds a new proxy and child source carrying the
     * current flags.
     */
    protected DTreeItem internal_createStaticItem(String label, String type)
    {
        TreeDataSource ds = null;
        TreeProxy proxy = null;
        DTreeItem item = null;

        proxy = new StorageProxy(getTree());
        ds = new StorageObjectsSource(getTree(), m_isClone, m_isUndo);
                ((StorageObjectsSource)ds).setAddInstance(m_isInstanceMgmt);
        item = new TreeParentNode(ds, proxy,
                "oracle_sysman_storage");

        return item;
    }
}
