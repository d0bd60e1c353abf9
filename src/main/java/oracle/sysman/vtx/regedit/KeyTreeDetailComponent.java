/*
 * Sets up the registry editor window and asks for confirmation before it closes. At start-up the
 * detail side shows an empty text area, and the master tree is rooted at an
 * InvisibleKeyRootDataSource; the tree's proxies later replace that text area with tables.
 */
package oracle.sysman.vtx.regedit;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

public class KeyTreeDetailComponent extends TreeDetailAppComponent {
    public KeyTreeDetailComponent(WebApplication application) {
        super(application);
    }

    protected void initClient() {
        super.initClient();
        // Show an empty text area in the detail panel
        LWTextArea text = new LWTextArea("");
        getTreeDetail().showComponent(text);

        // Put the root of the tree under the appComponent
        DataDrivenTree tree = getTreeMaster().getTree();
        // Built on the master's own tree, so every node and proxy below it refers to that same
        // tree.
        InvisibleKeyRootDataSource root = new InvisibleKeyRootDataSource(tree);
        getTreeMaster().setTreeRoot(root);
    }

    public boolean isExitAllowed() {
        Alert al = new Alert(getContainer().getFrame(),
                "Do you really want to exit?",
                1,
                5);

        // Any answer other than 1 cancels the exit; on 1, the superclass still has the final say.
        if (al.runAlert() != 1)
            return false;
        return super.isExitAllowed();
    }
}
