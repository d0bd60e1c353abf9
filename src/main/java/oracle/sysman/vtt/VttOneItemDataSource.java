/*
 * Turns one existing tree item into a static source with exactly one entry. The constructor copies
 * the item's label, type, proxy and icon. populateItemList then adds that single entry, and
 * internal_createStaticItem rebuilds it as a parent node. Database items and SQL-parent items are
 * recreated as their own node classes, carrying the stored session and target name; any other item
 * becomes a generic TreeParentNode.
 */
package oracle.sysman.vtt;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDatabaseNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;

public class VttOneItemDataSource extends StaticItemSource
{
  private TreeDataSource m_ds;
  private TreeProxy      m_proxy;
  private String         m_label;
  private String         m_type;

  /**
   * Both flags are fixed at construction and pick the node class built later.
   */
  private boolean        m_isDBNode;
  private boolean        m_isSQLNode;
  /**
   * Filled only in the constructor's SQL-parent branch, so for any other item these stay null and
   * are passed on as null.
   */
  private VdbIDLSession  m_session = null;
  private String         m_targetName = null;

   /**
    *  Constructor 
    *  
    *  The TreeItem is changed to TreeParentNode
    *  
    *  @param ds
    *  @param item 
    */
   public VttOneItemDataSource(TreeDataSource ds, TreeItem item)
   {
      m_ds = ds;
      m_proxy = item.getProxy();
      m_label = item.getLabel();
      m_type = item.getType();
      m_isDBNode= item instanceof VtaEmTreeDatabaseNode; 
      m_isSQLNode= item instanceof VtaEmTreeSQLParentNode; 
      if (m_isSQLNode)
      {
         VtaEmTreeSQLParentNode node = (VtaEmTreeSQLParentNode) item; 
         m_session  = node.getSession();
         m_targetName = node.getTargetName();
      }
      // A one-element image list, matching the single entry this source adds.
      Image[] images = new Image[]{item.getIcon()};
      setImageList(images);
   }
   
   /**
    * Adds the single item of this source.
    */
   protected void populateItemList()
   {
      addItem(m_label, m_type);
   }  

   
   /**
    * @see oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource#internal_createStaticItem(java.lang.String, java.lang.String)
    */
   protected DTreeItem internal_createStaticItem(String label, String type)
   {
      // The label and type arguments are not read; the node is built from the fields captured in
      // the constructor.
      DTreeItem item = null;
      // The database check comes first, so an item matching both node classes is rebuilt as a
      // database node.
      if (m_isDBNode)
      {
         item = new VtaEmTreeDatabaseNode(m_ds,m_proxy, m_type, m_session);
         ((VtaEmTreeDatabaseNode)item).setTargetName(m_targetName);
      }
      else if (m_isSQLNode)
      {
         item = new VtaEmTreeSQLParentNode(m_ds,m_proxy, m_type, m_session);
         ((VtaEmTreeSQLParentNode)item).setTargetName(m_targetName);
      }
      else 
      {
         item = new TreeParentNode(m_ds,m_proxy, m_type);
      }
      return item;
   }
   
   
}
