/*
 * Fills the tree-detail panel with the value of whichever registry key is selected in the tree. On
 * each selection change it asks Registry for a one-column data source built from the selected
 * item's label path, wraps it in a table widget, and sizes the column from the character width
 * Registry reports.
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

/**
 * Value proxy (for registry editor example)
 *
 */
@SuppressWarnings("deprecation")
public class ValueProxy extends TreeProxy
                        implements TreeNodeSelectionListener
{

    /**
     * Create a new TreeProxy object from a tree
     *
     * @param tree  tree model for this proxy
     */
    public ValueProxy (DataDrivenTree tree)
    {
        super(tree);
    }

    /**
     * Dummy constructor
     *
     */
    public ValueProxy ()
    {
        super();
    }

    /**
     * Nothing happens before the change, so the panel only updates once the new selection is
     * settled.
     */
    public void treeSelectionChanging (DTreeSelectionEvent e, TreeItem item)
    {
    }

    public void treeSelectionChanged (DTreeSelectionEvent e, TreeItem item)
    {
        //
        // Fill the detail pane with the value of the selected key
        //
        DataDrivenTree  tree = getTree();
        Object          comp = tree.getAppComponent();
        // Only a TreeDetailAppComponent has a detail panel; any other owner leaves the view
        // untouched.
        if (comp instanceof TreeDetailAppComponent)
        {
            TreeDetailPanel  panel = ((TreeDetailAppComponent)comp)
                                                 .getTreeDetail();
            // Registry writes the widest text length here, which is at least 7 (the "Value" header
            // plus 2), even when the value is null.
            int[]            widthHolder = new int[1];
            DataSource       dsource = Registry.getValueDataSource(item,
                                                                   widthHolder);
            MultiColumnWidget multiple = new MultiColumnWidget(dsource, panel);
            SpreadTable      table = (SpreadTable)multiple.getTable();

            // Converts characters to pixels at 8 each, so a 20-character value gives a 160-pixel
            // column.
            table.setColumnWidth(0, widthHolder[0]*8);

            panel.showGridPanel(multiple);
        }
    }
}
