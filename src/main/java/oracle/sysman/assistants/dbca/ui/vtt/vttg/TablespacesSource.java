/*
 * Lists the tablespaces known to the current host as leaf items of a data-driven tree. It reaches
 * the host through the tree's app component and asks its storage attributes for the names of one
 * tablespace class. Each name becomes a child node shown through a DBCAVttgOneTablespaceProxy.
 * Three icons are loaded, but every item is drawn with the first.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class TablespacesSource extends StaticItemSource
{
    private static MessageBundle msgBundle = new MessageBundle("Vttg");

    public TablespacesSource(DataDrivenTree tree)
    {
        super(tree);

        initImages();
    }

    private void initImages()
    {
        ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");

        Image[] icons = { imgBundle.getImage("2202"),
            imgBundle.getImage("2207"),
            imgBundle.getImage("2208"),
        };

        setImageList(icons);
    }

    /**
     * Any index returns the first of the three loaded icons.
     */
    protected Image getImage(int index)
    {
        Image[] icons = getImageList();

        return icons[0];
    }

    protected void populateItemList()
    {
        DataDrivenTree tree = getTree();
        // The tree's app component must be a StorageAppComponent, or this cast throws
        // ClassCastException.
        StorageAppComponent storageAppComponent = (StorageAppComponent) tree.getAppComponent();
        Host host = storageAppComponent.getHost();
        StorageAttributes storageAtributes = host.getStorageAtributes();

        String[] tablespaces = storageAtributes.getNames(
            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

        // An empty name array adds no items; duplicate names each get their own item.
        for (int count = 0; count < tablespaces.length; count++)
        {
            addItem(tablespaces[count], "oracle_sysman_tablespace");
        }

        if (tree != null)
        {
            DTreeSelection selection = tree.getSelection();
            DTreeItem dbNode = getNode();

            // Toggling the selected node off and selecting it again re-applies the selection after
            // the list is filled.
            if (selection.isSelected(dbNode))
            {
                selection.toggleItem(dbNode);
                selection.selectItem(dbNode);
            }
        }
    }

    protected DTreeItem internal_createStaticItem(String label, String type)
    {
        TreeProxy proxy = null;

        // Any type other than the tablespace type leaves the proxy null.
        if (type.equals("oracle_sysman_tablespace"))
        {
            proxy = new DBCAVttgOneTablespaceProxy(getTree());
        }

        return new TreeChildNode(proxy, type);
    }
}
