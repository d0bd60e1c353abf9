/*
 * Handles selection of key nodes in the registry tree. When a node is selected and the tree's app
 * component is a TreeDetailAppComponent, it builds a two-column table of that key's contents from
 * Registry.getKeyValueDataSource and shows it in the detail panel. With any other app component, a
 * selection does nothing.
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

public class KeyProxy extends TreeProxy
    implements TreeNodeSelectionListener {

    public KeyProxy(DataDrivenTree tree) {
        super(tree);
    }

    public KeyProxy() {}

    /**
     * Nothing is done before the selection changes; only the finished change matters.
     */
    public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem node) {}

    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem node) {
        Object comp = getTree().getAppComponent();
        if (comp instanceof TreeDetailAppComponent) {
            TreeDetailPanel td = ((TreeDetailAppComponent) comp).getTreeDetail();
            // An out-parameter: getKeyValueDataSource fills both slots, and they are read after
            // the call.
            int[] colWidths = new int[2];
            DataSource d = Registry.getKeyValueDataSource(node, colWidths);
            MultiColumnWidget m = new MultiColumnWidget(d, td);
            SpreadTable st = (SpreadTable) m.getTable();
            // Each width is scaled by 8 before it is set: a returned width of 15 becomes 120.
            st.setColumnWidth(0, colWidths[0] * 8);
            st.setColumnWidth(1, colWidths[1] * 8);
            // Replaces whatever the detail panel showed for the previous selection.
            td.showGridPanel(m);
        }
    }
}
