/*
 * Supplies the child nodes of the rollback segments tree node: the rollback segment names held in
 * the host's storage attributes become static items, and each becomes a leaf node with its own
 * single-segment proxy. StorageObjectsSource creates it for the rollback segments item, which it
 * lists only when undo is off.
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

public class RollbackSegmentsSource extends StaticItemSource
{
  static private MessageBundle mb = new MessageBundle("Vttg");

  /**
   * Constructs the RollbackSegmentsSource with the given parameters
   * @param tree The tree control for the application
   */
  public RollbackSegmentsSource(DataDrivenTree tree)
  {
    super(tree);
    initImages();
  }

  private void initImages()
  {
    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");
    Image imageList[] =
    {
        imgBundle.getImage("2209"),
        imgBundle.getImage("2210")
        };
    this.setImageList(imageList);
  }

  protected Image getImage(int type)
  {
    Image imgs[] = getImageList();
    // Returns the first of the two loaded images for every type.
    return imgs[0];
  }

  protected void populateItemList()
  {
    DataDrivenTree tree = getTree();
    StorageAppComponent appComponent = (StorageAppComponent) tree.getAppComponent();
    Host host = appComponent.getHost();
    StorageAttributes storageAtributes = host.getStorageAtributes();
    // Each rollback segment name becomes a label under the one id matched in
    // internal_createStaticItem; an empty array leaves the node without children.
    String rollbackSegments[] = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
    for (int count = 0; count < rollbackSegments.length; count++)
    {
      addItem(rollbackSegments[count], "oracle_sysman_rollbackSegment");
    }

    if (tree != null) // Re-fire the selection of this node if it is selected.
    {
      DTreeSelection selection = tree.getSelection();
      DTreeItem dbNode = getNode();
      // The node is toggled off and then selected again, so a fresh selection of this node is made
      // and selection handlers run once more over the rebuilt segments.
      if (selection.isSelected(dbNode))
      {
        selection.toggleItem(dbNode);
        selection.selectItem(dbNode);
      }
    }
  }

  protected DTreeItem internal_createStaticItem(String nameIDOrLabel, String id)
  {
    TreeProxy tableSpaceProxy = null;
    // Each segment gets its own proxy; an unknown id yields a child node with a null proxy.
    if (id.equals("oracle_sysman_rollbackSegment"))
      tableSpaceProxy = new DBCAVttgOneRollbackSegmentProxy(getTree());
    return new TreeChildNode(tableSpaceProxy, id);
  }
}
