/*
 * Supplies the tree's datafile nodes from a SQL query over v$datafile, adding v$tempfile on 8.1.5
 * or later. The constructor chooses the query by database version. createData turns each result
 * row into datafile-typed node data, labelled by file name and given an icon for its status.
 * createItem builds each datafile-typed row as a parent node with an empty child source and a
 * single-datafile proxy.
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

public class VttgDatafilesSource extends VttSQLDataSource
{
    public VttgDatafilesSource(DataDrivenTree ddTree, VdbIDLSession sess)
    {
        super(ddTree, sess);
        // With a null session no query is set here; version-check failures are rethrown unchecked,
        // carrying only the exception's reason text.
        if (sess != null) {
            try {
                  if (sess.compareDatabaseProductVersionTo("8.1.5")>=0) {
                    // UNION also drops duplicate name/status pairs; both selects put name in
                    // column 0 and status in column 1, which is where createData reads them.
                    String sqlquery="SELECT v.name, v.status FROM v$datafile v UNION SELECT v.name, v.status FROM v$tempfile v";
                    this.setSQLQuery(sqlquery);
                  } else
                  {
                    String sqlquery="SELECT v.name, v.status FROM v$datafile v";
                    this.setSQLQuery(sqlquery);
                  }
            } catch(VdbSQLException sqlx){
                  throw new RuntimeException(sqlx.reason);
            } catch(VdbLostConnectionException lcx) {
                  throw new RuntimeException(lcx.reason);
            }
        }
    }

    public final DTreeItem createItem(DTreeDeferringParent parent, int rowId)
    {
        DTreeItem newItem = null;
        TreeItemData currentRowData = (TreeItemData) this.getData(rowId);
        if ("oracle_sysman_datafile".equals(currentRowData.type))
        {
            EmptyDataSource emptySource = new EmptyDataSource(this.getTree());
            VttgOneDatafileProxy proxy = new VttgOneDatafileProxy(this.getTree());
            newItem = new VtaEmTreeSQLParentNode(
                emptySource,
                proxy,
                "oracle_sysman_datafile",
                this.getSession());
        }
        else
        {
            // Rows of any other type fall back to the parent's node building.
            newItem = super.createItem(parent, rowId);
        }
        return newItem;
    }

    protected final TreeItemData createData(int index)
    {
        TreeItemData data = new TreeItemData();
        ImageBundle imageBundle =
            ImageBundle.getImageBundle(this.getTree().getImageLoader(), "Vta");

        // Every row gets this type, which is the one createItem checks for.
        data.type = "oracle_sysman_datafile";

        data.id = this.getResultAt(index, 0);
        data.label = data.id;

        String datafileStatus = this.getResultAt(index, 1);
        // Matching ignores case, so 'recover' selects 2206. A null or unrecognised status gets
        // 2204, the online icon.
        if(datafileStatus == null
         || datafileStatus.equalsIgnoreCase("ONLINE")
           || datafileStatus.equalsIgnoreCase("SYSTEM"))
        {
            data.icon = imageBundle.getImage("2204");
        }
        else if(datafileStatus.equalsIgnoreCase("OFFLINE")
                 || datafileStatus.equalsIgnoreCase("SYSOFF"))
        {
            data.icon = imageBundle.getImage("2205");
        }
        else if(datafileStatus.equalsIgnoreCase("RECOVER"))
        {
            data.icon = imageBundle.getImage("2206");
        }
        else
        {
            data.icon = imageBundle.getImage("2204");
        }

        return data;
    }
}
