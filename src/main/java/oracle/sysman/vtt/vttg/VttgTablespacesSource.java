/*
 * Supplies the tablespace nodes of a navigation tree from a query on dba_tablespaces sorted by
 * name. createData turns each result row into a TSItemData holding the name as id and label, and
 * an icon chosen from the status. On 8.2 and newer it also sets an undo flag. createItem then
 * wraps each such row in a parent node that has its own one-tablespace source and proxy.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

/**
 * <code>VttgTablespacesSource</code> creates tablespaces tree items.
 */

public class VttgTablespacesSource extends VttSQLDataSource
{
    /**
     * Decides both which query is run and whether createData reads a third column. If the version
     * check throws, the exception is printed and the value stays false.
     */
    boolean dbVersion82OrHigher = false;

    /**
     * Constructor.
     */
    public VttgTablespacesSource( 
        DataDrivenTree dataDrivenTree, 
        VdbIDLSession session ) 
    {
        super( dataDrivenTree, session );
    	
    	try {
    		dbVersion82OrHigher = session.compareDatabaseProductVersionTo("8.2") >= 0;
        }catch(VdbLostConnectionException e)
        {
            e.printStackTrace();
        }
        catch (VdbSQLException e) {
            e.printStackTrace();
        }
        
    	// Only this query selects contents as column 2, which createData reads when
    	// dbVersion82OrHigher is true.
    	if (dbVersion82OrHigher) {
    		setSQLQuery( "SELECT tablespace_name, status, contents FROM dba_tablespaces ORDER BY 1" );
    	}
    	else {
    		setSQLQuery( "SELECT tablespace_name, status FROM dba_tablespaces ORDER BY 1" );
    	}
    }

    /**
     * Create tree item.  Use standard implementation if its cached object;
     * otherwise create navigation item for user object
     * (i.e., tablespaces).
     */
    public final DTreeItem createItem( DTreeDeferringParent parent, int index )
    {
        DTreeItem treeItem = null;
        Object dataObject = getData(index);
        // Rows built by createData are TSItemData, so they become expandable nodes carrying the
        // tablespace name and undo flag. Any other data object falls back to the superclass item.
        if (dataObject instanceof TSItemData) {
        	TSItemData tsData = (TSItemData)dataObject;
        	VttgOneTablespaceSource tsSource = new VttgOneTablespaceSource(getTree(), getSession(), tsData.id, tsData.isUndo);
        	VttgOneTablespaceProxy tsProxy = new VttgOneTablespaceProxy(getTree());
        	// tree item with associated data source and proxy
        	treeItem = new VtaEmTreeSQLParentNode( tsSource, tsProxy, "oracle_sysman_tablespace", getSession() );
        }
        else {
        	treeItem = super.createItem( parent, index );
        }
        return treeItem;
    }

    protected final TreeItemData createData( int rowIndex )
    {
        TreeItemData data = new TSItemData();

        // Load images
        ImageBundle imageBundle = ImageBundle.getImageBundle(
            getTree().getImageLoader(),
            "Vta" );

        data.type = "oracle_sysman_tablespace";
        
        data.id = getResultAt( rowIndex, 0 );
        data.label = data.id;
        
        String status = getResultAt( rowIndex, 1 );
        // A null status is treated as ONLINE. OFFLINE gets the second image, and every other
        // value, such as READ ONLY, gets the same image as ONLINE.
        if ( (status == null) || status.equalsIgnoreCase("ONLINE") )
            data.icon = imageBundle.getImage( "2207" );
        else if ( status.equalsIgnoreCase("OFFLINE") )
            data.icon = imageBundle.getImage( "2208" );
        else //read-only
            data.icon = imageBundle.getImage( "2207" ); //no read-only icon for now
        // Must match the query choice in the constructor, because column 2 exists only in the
        // 8.2-and-later query. On older versions isUndo keeps its default.
        if (dbVersion82OrHigher) {
            ((TSItemData)data).isUndo = getResultAt(rowIndex, 2).equalsIgnoreCase("UNDO");
        }
        return data;
    }
}
