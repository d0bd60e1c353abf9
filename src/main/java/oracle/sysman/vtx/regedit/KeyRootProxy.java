/*
 * Handles selection of the registry root node. When selected under a TreeDetailAppComponent, it
 * fills the detail panel with a one-column table from Registry.getRegistryDataSource. It works
 * like KeyProxy, but with a single column and a different data source.
 */
package oracle.sysman.vtx.regedit;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appComponent.TreeDetailPanel;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;

public class KeyRootProxy extends TreeProxy
    implements TreeNodeSelectionListener {

    public KeyRootProxy(DataDrivenTree tree) {
        super(tree);
    }

    public KeyRootProxy() {}

    /**
     * No action is taken before the change.
     */
    public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem node) {}

    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem node) {
        Object comp = getTree().getAppComponent();
        if (comp instanceof TreeDetailAppComponent) {
            TreeDetailPanel td = ((TreeDetailAppComponent) comp).getTreeDetail();
            // One slot, filled by getRegistryDataSource with the width of the single column.
            int[] colWidths = new int[1];
            DataSource d = Registry.getRegistryDataSource(node, colWidths);
            MultiColumnWidget m = new MultiColumnWidget(d, td);
            SpreadTable st = (SpreadTable) m.getTable();
            // Scaled by 8 as in KeyProxy: a width of 10 becomes 80.
            st.setColumnWidth(0, colWidths[0] * 8);
            td.showGridPanel(m);
        }
    }
}
