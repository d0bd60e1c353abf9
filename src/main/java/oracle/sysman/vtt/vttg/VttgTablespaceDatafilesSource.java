/*
 * Feeds a data-driven tree with the files of one tablespace, one node per file, each with an icon
 * chosen by file status. On servers at 8.1 or later, the constructor first asks dba_tablespaces
 * whether the tablespace is a locally managed temporary one. It then sets a query over
 * dba_temp_files and v_$tempfile in that case, or over dba_data_files and v_$datafile otherwise.
 * createData maps each row to item data, and createItem wraps datafile rows in parent nodes driven
 * by a single-file proxy.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

public class VttgTablespaceDatafilesSource extends VttSQLDataSource {
  /**
   * Tablespace name used in all constructor queries, with single quotes doubled inside the SQL
   * literal.
   */
  private String m_tablespace = "";

  /**
   * Constructor
   *
   * @param ddt Data driven tree
   */
  public VttgTablespaceDatafilesSource(DataDrivenTree ddt, VdbIDLSession sess, String ts) {
    super(ddt, sess);
    m_tablespace = ts;

    // Stays false with no session or a server before 8.1, which selects the data file query.
    boolean bIsTemp = false;
    if(sess != null) {
      try {
        if (sess.compareDatabaseProductVersionTo("8.1") >= 0) {
          String data[][] = sess.executeQuery("SELECT contents, extent_management FROM "+
                                              "sys.dba_tablespaces WHERE tablespace_name = '" +
                                              String.valueOf(m_tablespace).replace("'", "''") + "'");
          // Only CONTENTS of TEMPORARY together with EXTENT_MANAGEMENT of LOCAL selects temp
          // files; a dictionary-managed temporary tablespace still lists data files.
          if (data != null && data.length > 0 && data[0].length > 0 && "TEMPORARY".equals(data[0][0]) &&
             "LOCAL".equals(data[0][1]))
            bIsTemp = true;
        }
      }
      catch (VdbSQLException e) {
        // Database errors are rethrown unchecked with their reason, so construction fails instead
        // of guessing which kind of file to list.
        throw new RuntimeException(e.reason);
      }
      catch (VdbLostConnectionException e) {
        throw new RuntimeException(e.reason);
      }
    }

    if (bIsTemp) {
      // Joining on file name to the v_$ view supplies the status column that createData reads;
      // ORDER BY 1 sorts by file name.
      setSQLQuery("SELECT d.file_name, v.status FROM sys.dba_temp_files d, " +
                  "sys.v_$tempfile v WHERE d.tablespace_name = '" + String.valueOf(m_tablespace).replace("'", "''") + "'" +
                  " AND d.file_name = v.name ORDER BY 1");
    } else {
      setSQLQuery("SELECT d.file_name, v.status FROM sys.dba_data_files d, " +
                  "sys.v_$datafile v WHERE d.tablespace_name = '" + String.valueOf(m_tablespace).replace("'", "''") + "'" +
                  " AND d.file_name = v.name ORDER BY 1");
    }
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
    // createData stamps this type on every row it builds, so those rows get a parent node backed
    // by an empty data source and a VttgOneDatafileProxy.
    if ("oracle_sysman_datafile".equals(((TreeItemData) getData(pos)).type)) {
      DataDrivenTree ddt = getTree();
      EmptyDataSource ds = new EmptyDataSource(ddt);
      VttgOneDatafileProxy ps = new VttgOneDatafileProxy(ddt);
      item = new VtaEmTreeSQLParentNode(ds, ps, "oracle_sysman_datafile", getSession());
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
    data.type = "oracle_sysman_datafile";
    // The file name serves as both id and label.
    data.id = getResultAt(rowIndex,0);
    data.label = data.id;
    ImageBundle imgBundle = ImageBundle.getImageBundle( getTree().getImageLoader(), "Vta");
    String taValue= getResultAt(rowIndex,1);
    // ONLINE and SYSTEM share one icon, OFFLINE and SYSOFF another, and RECOVER a third; null or
    // any other status falls back to the ONLINE icon.
    if(taValue == null || taValue.equalsIgnoreCase("ONLINE") || taValue.equalsIgnoreCase("SYSTEM")) {
      data.icon = imgBundle.getImage("2204");
    }else if(taValue.equalsIgnoreCase("OFFLINE") || taValue.equalsIgnoreCase("SYSOFF")) {
      data.icon = imgBundle.getImage("2205");
    }else if(taValue.equalsIgnoreCase("RECOVER")) {
      data.icon = imgBundle.getImage("2206");
    } else {
      data.icon = imgBundle.getImage("2204");
    }
    return data;
  }
}
