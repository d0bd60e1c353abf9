/*
 * Feeds a data-driven tree with one node per rollback segment, named from column 0 and given an
 * icon from the status in column 1. The constructor picks the query once: a join over sys base
 * tables when the session passes the version window and privilege check in hasAdditionalPriv,
 * otherwise dba_rollback_segs joined to dba_segments. createData builds each row's item data, and
 * createItem turns rows of the rollback segment type into parent nodes backed by an empty data
 * source and a single-segment proxy.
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

public class VttgRollbackSegmentsSource extends VttSQLDataSource {
  /**
   * Used by hasAdditionalPriv to query the server version and privileges; it is assigned before
   * that call in the constructor.
   */
  private VdbIDLSession m_sess;

  public VttgRollbackSegmentsSource(DataDrivenTree ddt, VdbIDLSession sess) {
    super(ddt, sess);
    m_sess = sess;
    // Decided once at construction; the query is not rebuilt if privileges change later.
    if (hasAdditionalPriv())
        setSQLQuery("select " +
                    " r.segment_name, r.status " +
                    " from sys.dba_rollback_segs r, " +
                    "sys.user$ u, " +
                    "sys.ts$ ts, " +
                    "sys.undo$ un, " +
                    "sys.seg$ s, " +
                    "sys.file$ f " +
                    "where r.segment_name = un.name " +
                    " and s.file# = un.file# " +
                    " and s.block# = un.block# " +
                    " and s.ts# = un.ts# " +
                    "and s.ts# = ts.ts# " +
                    " and s.user# = u.user# " +
                    "and s.type# = 1 " +
                    "and un.status$ != 1 " +
                    "and un.ts# = f.ts# " +
                    " and un.file# = f.relfile#");
    else
        setSQLQuery("SELECT r.segment_name, r.status " +
                    "FROM sys.dba_rollback_segs r, sys.dba_segments s " +
                    "WHERE r.segment_name = s.segment_name AND " +
                    "s.segment_type = 'ROLLBACK' " +
                    "ORDER BY 1");
  }
  
  public DTreeItem createItem(DTreeDeferringParent parent, int pos) {
    DTreeItem item = null;
    // createData stamps this type on each row it builds; any other type goes to the inherited item
    // creation.
    if ("oracle_sysman_rollbackSegment".equals(((TreeItemData)getData(pos)).type)) {
      DataDrivenTree ddt = getTree();
      EmptyDataSource ds = new EmptyDataSource(ddt);
      VttgOneRollbackSegmentProxy ps = new VttgOneRollbackSegmentProxy(ddt);
      item = new VtaEmTreeSQLParentNode(ds, ps, "oracle_sysman_rollbackSegment", getSession());
    } else {
      item = super.createItem(parent, pos);
    }
    
    return item;
  }
  
  protected final TreeItemData createData(int rowIndex) {
    TreeItemData data = new TreeItemData();
    data.type = "oracle_sysman_rollbackSegment";
    // The segment name serves as both id and label.
    data.id = getResultAt(rowIndex,0);
    data.label = data.id;
    ImageBundle imgBundle = ImageBundle.getImageBundle( getTree().getImageLoader(), "Vta");
    String taValue= getResultAt(rowIndex,1);
    // Null and unrecognized statuses get the same icon as ONLINE; only OFFLINE gets the second
    // image.
    if(taValue == null || taValue.equalsIgnoreCase("ONLINE")) {
      data.icon = imgBundle.getImage("2209");
    }else if(taValue.equalsIgnoreCase("OFFLINE")) {
      data.icon = imgBundle.getImage("2210");
    } else {
      data.icon = imgBundle.getImage("2209");
    }
    return data;
  }
  private boolean hasAdditionalPriv()
  {
      
      // Unlike the grid proxy, this check runs no session_privs query and keeps no cached result.
      boolean bHasAdditionalPriv = false;
      if(m_sess != null) {
          try {
              bHasAdditionalPriv = true;
              // Stays true only for versions from 8.1 up to but not including 9.0.
              if (m_sess.compareDatabaseProductVersionTo("9.0") >= 0) {
                  bHasAdditionalPriv = false;
              } else if (m_sess.compareDatabaseProductVersionTo("8.1") < 0) {
                  bHasAdditionalPriv = false;
              }
              if(bHasAdditionalPriv)
                    bHasAdditionalPriv = m_sess.hasAdditionalDbappsPrivs();
          } catch (Exception e) {
                // Any failure during the checks selects the plain query.
                bHasAdditionalPriv = false;
          }
      }
      return bHasAdditionalPriv;
  }

  
}
