/*
 * Lists the entries directly below one registry path and builds a node for each. Every Entry from
 * Registry.getUniqueKeys for the prefix becomes an expandable KEY when it has no value, or a VALUE
 * leaf otherwise. A KEY node gets its own KeyDataSource with the path extended by one level, so
 * the tree grows recursively as nodes are opened. KeyProxy handles selection on key nodes and
 * ValueProxy on value leaves.
 */
package oracle.sysman.vtx.regedit;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.common.registry.Entry;

public class KeyDataSource extends StaticItemSource {

    public KeyDataSource(DataDrivenTree tree, String prefix) {
        super(tree);
        m_prefix = prefix;
    }

    public KeyDataSource(DataDrivenTree tree, TreeItem item) {
        // The path is derived from an existing tree item by Registry.getPrefix.
        this(tree, Registry.getPrefix(item));
    }

    protected void populateItemList() {
        Entry[] e = Registry.getUniqueKeys(m_prefix);
        for (int i = 0; i < e.length; i++) {
            // A null value marks a key that can hold further entries, so it becomes a branch.
            if (e[i].val == null) {
                addItem(e[i].key, KEY);
            } else {
                addItem(e[i].key, VALUE);
            }
        }
    }

    protected DTreeItem internal_createStaticItem(String item,
                                                  String type) {
        DTreeItem ret = null;
        // Any type other than KEY is built as a value leaf.
        if (type == KEY) {
            KeyProxy p = new KeyProxy(getTree());
            KeyDataSource ds = new KeyDataSource(getTree(),
                    m_prefix + "/" + item);
            ret = new TreeParentNode(ds, p, type);
        } else {
            ValueProxy p = new ValueProxy(getTree());
            ret = new TreeChildNode(p, type);
        }
        return ret;
    }

    /**
     * Set by every constructor; KeyRootDataSource passes paths with no trailing "/", and each
     * level adds one.
     */
    private String m_prefix = "";
    private static final String KEY = "KEY";
    private static final String VALUE = "VALUE";
}
