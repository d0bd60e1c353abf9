/*
 * Lists the registries under the tree's root item, one expandable REGISTRY item per name from
 * Registry.getRegistryNames. Opening an item creates a KeyDataSource for that registry's path and
 * attaches a KeyProxy to handle its selection.
 */
package oracle.sysman.vtx.regedit;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;

public class KeyRootDataSource extends StaticItemSource {
    /**
     * The prefix is joined to registry names without a separator, so it must end in "/", as the
     * "/Registry/" passed by InvisibleKeyRootDataSource does.
     */
    private String m_prefix = "";    private static String TYPE = "REGISTRY";

    public KeyRootDataSource(DataDrivenTree tree, String prefix) {
        super(tree);
        m_prefix = prefix;
    }

    public KeyRootDataSource(DataDrivenTree tree, TreeItem item) {
        this(tree, Registry.getPrefix(item));
    }

    protected void populateItemList() {
        String[] names = Registry.getRegistryNames();
        for (int i = 0; i < names.length; i++)
            addItem(names[i], TYPE);
    }

    protected DTreeItem internal_createStaticItem(String item,
                                                  String type) {
        KeyProxy p = new KeyProxy(getTree());
        // Example: "/Registry/" plus "Main" gives "/Registry/Main"; KeyDataSource then adds "/"
        // before each child name.
        KeyDataSource ds = new KeyDataSource(getTree(), m_prefix + item);
        return new TreeParentNode(ds, p, type);
    }

}
