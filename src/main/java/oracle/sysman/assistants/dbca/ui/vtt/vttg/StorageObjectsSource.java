/*
 * Builds the children of the storage node in the tree: a fixed, unsorted list of control file,
 * tablespaces, datafiles, rollback segments and redo log groups items, chosen by the clone, undo
 * and add-instance flags. internal_createStaticItem then turns each item id into a parent node
 * that pairs a proxy with the source of that category's own children. The flags must be set before
 * the list is populated, since populateItemList reads them to decide which items exist.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class StorageObjectsSource extends StaticItemSource
{
  private static MessageBundle msgBundle = new MessageBundle("Vttg");
  /**
   * When true, datafiles is the only category listed besides the control file and redo log groups,
   * and it gets a clone proxy with no children.
   */
  private boolean m_isClone = false;
  /**
   * When false, a rollback segments item is added; it has no effect for clones.
   */
  private boolean m_isUndo = true;
  /**
   * Set through setAddInstance; when true it drops the control file item and switches the node
   * image.
   */
  private boolean m_bAddInstance = false;

  /**
   * Constructs the StorageObjectsSource with the given parameters
   * @param tree The tree control for the application
   * @param isClone Whether the database is created from a clone
   * @param bUndo Whether undo is used; if not, rollback segments are listed
   */
  public StorageObjectsSource(DataDrivenTree tree, boolean isClone, boolean bUndo)
  {
    super(tree);
    m_isClone = isClone;
    m_isUndo = bUndo;
    // Keeps the items in the order populateItemList adds them instead of sorting them by label.
    setSorted(false);
    initImages();
  }

  /**
   * Constructs the StorageObjectsSource with the given parameters
   * @param tree The tree control for the application
   * @param isClone Whether the database is created from a clone
   */
  public StorageObjectsSource(DataDrivenTree tree, boolean isClone)
  {
    // Defaults to undo on, so no rollback segments item is shown.
    this(tree, isClone, true);
  }
  
  /**
   * Constructs the StorageObjectsSource with the given parameters
   * @param tree The tree control for the application
   */
  public StorageObjectsSource(DataDrivenTree tree)
  {
    // Defaults to a non-clone database with undo on.
    this(tree, false);

  }

  private void initImages()
  {
    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");
    Image imageList[] =
    { imgBundle.getImage("2211"), imgBundle.getImage("2000") };
    this.setImageList(imageList);
  }

  protected Image getImage(int type)
  {
    Image imgs[] = getImageList();
    // Type 0 gets the first image unless an instance is being added; every other case gets the
    // last image, which with two images is the second, so type 0 with add-instance set also gets
    // the second.
    if (type == 0 && !m_bAddInstance)
    {
      return imgs[0];
    }
    else
    {
      return imgs[imgs.length - 1];
    }
  }
  
  public void setAddInstance(boolean bAdd)
  {
	 m_bAddInstance = bAdd;
  }

  protected void populateItemList()
  {
    DataDrivenTree tree = getTree();
    if (!m_bAddInstance)
    {
      addItem(StorageAttributes.CONTROL_FILE_NAME, "oracle_sysman_controlfile");
    }
    // Example: a non-clone with undo yields control file, tablespaces, datafiles and redo log
    // groups; a clone while adding an instance yields only datafiles and redo log groups.
    if (m_isClone)
    {
      addItem(msgBundle.getMessage("3023", false), "oracle_sysman_datafiles");
    }
    else
    {
      addItem(msgBundle.getMessage("3022", false), "oracle_sysman_tablespaces");
      addItem(msgBundle.getMessage("3023", false), "oracle_sysman_datafiles");
      if (!m_isUndo)
      {
        addItem(msgBundle.getMessage("3024", false), "oracle_sysman_rollbackSegments");
      }
    }
    addItem(msgBundle.getMessage("3025", false), "oracle_sysman_redologgroups");
    if (tree != null) // Re-fire the selection of this node if it is selected.
    {
      DTreeSelection selection = tree.getSelection();
      DTreeItem dbNode = getNode();
      if (selection.isSelected(dbNode))
      {
        selection.toggleItem(dbNode);
        selection.selectItem(dbNode);
      }
    }
  }

  protected DTreeItem internal_createStaticItem(String nameIDOrLabel, String id)
  {
    TreeDataSource childDS = null;
    TreeProxy childProxy = null;
    DTreeItem item = null;
    if (id.equals("oracle_sysman_controlfile"))
    {
      childProxy = new DBCAVttgControlfileProxy(getTree());
      childDS = new EmptyDataSource(getTree());
    }
    else if (id.equals("oracle_sysman_tablespaces"))
    {
      childProxy = new DBCAVttgTablespacesProxy(getTree());
      childDS = new TablespacesSource(getTree());
    }
    else if (id.equals("oracle_sysman_datafiles"))
    {
      // Clones show datafiles without children, so the empty source is paired with the clone
      // proxy.
      if (m_isClone)
      {
        childProxy = new CloneDatafilesProxy(getTree());
        childDS = new EmptyDataSource(getTree());
      }
      else
      {
        childProxy = new DBCAVttgDatafilesProxy(getTree());
        childDS = new DatafilesSource(getTree());
      }
    }
    else if (id.equals("oracle_sysman_rollbackSegments"))
    {
      childProxy = new DBCAVttgRollbackSegmentsProxy(getTree());
      childDS = new RollbackSegmentsSource(getTree());
    }
    else if (id.equals("oracle_sysman_redologgroups"))
    {
      childProxy = new DBCAVttgRedoLogGroupsProxy(getTree());
      childDS = new RedoLogGroupsSource(getTree());
    }
    else
    {
      // An unknown id produces no node at all.
      return null;

    }
    // The parent node pairs childDS, the source of its own children, with childProxy.
    item = new TreeParentNode(childDS, childProxy, id);
    return item;
  }
}
