/*
 * Supplies the child nodes of a datafiles tree node: populateItemList reads the datafile names
 * held in the host's storage attributes and adds one static item per name, and
 * internal_createStaticItem turns each item into a leaf node backed by its own single-datafile
 * proxy. The item list comes from the in-memory storage attributes rather than from a database
 * query.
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

public class DatafilesSource extends StaticItemSource
{
  static private MessageBundle mb = new MessageBundle("Vttg");

  /**
   * Constructs the DatafilesSource with the given parameters
   * @param tree The tree control for the application
   */
  public DatafilesSource(DataDrivenTree tree)
  {
    super(tree);
    initImages();
  }

  private void initImages()
  {
    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");
    Image imageList[] =
    {
        imgBundle.getImage("2204"),
        imgBundle.getImage("2205"),
        imgBundle.getImage("2206")
        };
    this.setImageList(imageList);
  }

  /**
   * Returns the first image of the list for every type.
   */
  protected Image getImage(int type)
  {
    Image imgs[] = getImageList();
    return imgs[0];
  }

  protected void populateItemList()
  {
    DataDrivenTree tree = getTree();
    StorageAppComponent appComponent = (StorageAppComponent) tree.getAppComponent();
    Host host = appComponent.getHost();
    StorageAttributes storageAtributes = host.getStorageAtributes();
    // Each name becomes a node label, all sharing the one id that internal_createStaticItem
    // matches; an empty array leaves the node without children.
    String datafiles[] = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
    for (int count = 0; count < datafiles.length; count++)
    {
      addItem(datafiles[count], "oracle_sysman_datafile");
    }

    if (tree != null) // Re-fire the selection of this node if it is selected.
    {
      DTreeSelection selection = tree.getSelection();
      DTreeItem dbNode = getNode();
      // The node is toggled off and then selected again, so a fresh selection of this node is made
      // and selection handlers run once more over the rebuilt item list.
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
    // A new proxy is made for each item; any other id leaves the proxy null, and a child node is
    // still returned.
    if (id.equals("oracle_sysman_datafile"))
      tableSpaceProxy = new DBCAVttgOneDatafileProxy(getTree());
    return new TreeChildNode(tableSpaceProxy, id);
  }

}
