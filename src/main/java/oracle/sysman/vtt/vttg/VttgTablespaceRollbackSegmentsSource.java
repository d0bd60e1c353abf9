/*
 * Feeds a data-driven tree with the rollback segments of one tablespace, read by name and status
 * straight from dba_rollback_segs and sorted by name. createData turns each row into item data
 * with an online or offline icon, and createItem wraps rollback segment rows in parent nodes
 * driven by a single-segment proxy. Unlike the database-wide source, it runs no version or
 * privilege check.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

public class VttgTablespaceRollbackSegmentsSource  extends VttSQLDataSource {
  private String m_tablespace = "";

  /**
   * Constructor
   *
   * @param ddt Data driven tree
   */
  public VttgTablespaceRollbackSegmentsSource(DataDrivenTree ddt, VdbIDLSession sess, String ts) {
    super(ddt, sess);
    m_tablespace = ts;
    // The query is fixed at construction; the name goes into a SQL literal with single quotes
    // doubled, and String.valueOf turns a null name into the text null.
    setSQLQuery("SELECT segment_name, status FROM " +
                    "sys.dba_rollback_segs WHERE tablespace_name = '" +
                    String.valueOf(m_tablespace).replace("'", "''") + "'" +
                    " ORDER BY 1");
  }

  /**
   * Create an item from DataSource
   *
   * @param parent Parent item
   * @param pos Position
   * @return item Reference to created item
   */
  public final DTreeItem createItem(DTreeDeferringParent parent, int pos) {
    DTreeItem item = null;
    // createData stamps this type on every row it builds, so those rows get a parent node with an
    // empty data source and a VttgOneRollbackSegmentProxy; other types use the inherited creation.
    if ("oracle_sysman_rollbackSegment".equals(((TreeItemData) getData(pos)).type)) {
      DataDrivenTree ddt = getTree();
      EmptyDataSource ds = new EmptyDataSource(ddt);
      VttgOneRollbackSegmentProxy ps = new VttgOneRollbackSegmentProxy(ddt);
      item = new VtaEmTreeSQLParentNode(ds, ps, "oracle_sysman_rollbackSegment", getSession());
    } else {
      item = super.createItem(parent, pos);
    }

    return item;
  }

  /**
   * Create a TreeItemData object from the specified row
   *
   * @param rowIndex Row index
   * @return data Reference to TreeItemData object
   */
  protected final TreeItemData createData(int rowIndex) {
    TreeItemData data = new TreeItemData();
    data.type = "oracle_sysman_rollbackSegment";
    // The segment name serves as both id and label.
    data.id = getResultAt(rowIndex,0);
    data.label = data.id;
    ImageBundle imgBundle = ImageBundle.getImageBundle( getTree().getImageLoader(), "Vta");
    String taValue= getResultAt(rowIndex,1);
    // Null and any status other than OFFLINE get the ONLINE icon.
    if(taValue == null || taValue.equalsIgnoreCase("ONLINE")) {
      data.icon = imgBundle.getImage("2209");
    }else if(taValue.equalsIgnoreCase("OFFLINE")) {
      data.icon = imgBundle.getImage("2210");
    } else {
      data.icon = imgBundle.getImage("2209");
    }
    return data;
  }

}
