/*
 * Supplies the child nodes of the redo log groups tree node: the group names held in the host's
 * storage attributes become static items, ordered by RedoLogGroupsComparator, and each item
 * becomes a leaf node with its own single-group proxy.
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

public class RedoLogGroupsSource extends StaticItemSource
{
  static private MessageBundle mb = new MessageBundle("Vttg");

  /**
   * Constructs the RedoLogGroupsSource with the given parameters
   * @param tree The tree control for the application
   */
  public RedoLogGroupsSource(DataDrivenTree tree)
  {
    super(tree);
    // Labels are compared as integers, so groups 2, 10 and 9 are ordered 2, 9, 10 rather than the
    // text order 10, 2, 9; each label must therefore parse as an int, or Integer.parseInt throws
    // when two labels are compared.
    setComparator(new RedoLogGroupsComparator());
    initImages();
  }

  private void initImages()
  {
    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");
    Image imageList[] =
    { imgBundle.getImage("2203") };
    this.setImageList(imageList);
  }

  protected Image getImage(int type)
  {
    Image imgs[] = getImageList();
    // The list holds a single image, used for every type.
    return imgs[0];
  }

  protected void populateItemList()
  {
    DataDrivenTree tree = getTree();
    StorageAppComponent appComponent = (StorageAppComponent) tree.getAppComponent();
    Host host = appComponent.getHost();
    StorageAttributes storageAtributes = host.getStorageAtributes();
    // Each redo log group name becomes a label under the one id matched in
    // internal_createStaticItem; an empty array leaves the node without children.
    String redoLogGrps[] = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    for (int count = 0; count < redoLogGrps.length; count++)
    {
      addItem(redoLogGrps[count], "oracle_sysman_redologgroup");
    }

    if (tree != null) // Re-fire the selection of this node if it is selected.
    {
      DTreeSelection selection = tree.getSelection();
      DTreeItem dbNode = getNode();
      // The node is toggled off and then selected again, so a fresh selection of this node is made
      // and selection handlers run once more over the rebuilt groups.
      if (selection.isSelected(dbNode))
      {
        selection.toggleItem(dbNode);
        selection.selectItem(dbNode);
      }
    }
  }

  protected DTreeItem internal_createStaticItem(String nameIDOrLabel, String id)
  {
    TreeProxy proxy = null;
    // Each group gets its own proxy; an unknown id yields a child node with a null proxy.
    if (id.equals("oracle_sysman_redologgroup"))
      proxy = new DBCAVttgOneRedoLogGroupProxy(getTree());
    return new TreeChildNode(proxy, id);
  }
}
