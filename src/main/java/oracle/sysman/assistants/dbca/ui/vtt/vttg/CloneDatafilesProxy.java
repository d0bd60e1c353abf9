/*
 * Shows one datafile-location page for a storage tree node. The page is built once in the
 * constructor from a localized title and the application's host, and every later selection of the
 * node hands that same instance to the application's client panel.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.util.ResourceBundle;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.vto.vtog.CloneDatafileGenPage;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;

public class CloneDatafilesProxy extends TreeProxy
  implements TreeNodeSelectionListener
{

  private CloneDatafileGenPage m_cloneDataFilePage;

  public CloneDatafilesProxy(DataDrivenTree tree)
  {
    super(tree);
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // getString throws MissingResourceException if the bundle has no DATAFILE_LOC key, so
    // construction fails instead of building an untitled page.
    m_cloneDataFilePage = new CloneDatafileGenPage(rbundle
        .getString("DATAFILE_LOC"), app.getHost());
  }

  public void treeSelectionChanged(DTreeSelectionEvent evt,
      TreeItem node)
  {
    // From the Tree Component we can find the app
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    // Each selection shows the same page object rather than a new one.
    app.showClientPanel(m_cloneDataFilePage);
  }

  /**
   * Empty, so nothing is done before the selection changes.
   */
  public void treeSelectionChanging(DTreeSelectionEvent evt,
      TreeItem node)
  {
  }
}
