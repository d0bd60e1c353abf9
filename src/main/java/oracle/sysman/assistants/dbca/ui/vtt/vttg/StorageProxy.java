package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vtt.VttBrowserProxy;

/**
 * Browser proxy for the Storage node of the tree. It shows the
 * storage{0}.htm page when the node is selected.
 */

public class StorageProxy extends VttBrowserProxy
{

    /**
     * Constructs the StorageProxy
     * @param tree The tree component
     */
    public StorageProxy(DataDrivenTree tree)
    {
          // The {0} in the page name is filled in by the superclass.
          super(tree, "oracle.sysman.assistants.dbca.ui.vtt.vttg.StorageProxy", "storage{0}.htm");
    }

}
