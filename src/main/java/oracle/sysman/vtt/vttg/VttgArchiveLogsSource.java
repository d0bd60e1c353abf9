/*
 * Lists a database's archive logs as tree nodes, one per row of a SQL query chosen by the database
 * version. Each row becomes a VtaEmTreeSQLParentNode with an empty child source and a
 * VttgOneArchiveLogProxy, identified by the row's sequence, thread and name.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

/**
 * This class implements the data source for the archive logs object under
 * the Databases Graph.
 */
public class VttgArchiveLogsSource extends VttSQLDataSource
{
   /**
    * True when the session's database compares at or above 8.0; stays false without a session or
    * if the check throws.
    */
   private boolean bO8orNewer = false;

    //////////////////////////////////////////////////////////////////////////
    /**
     * The constructor
     *
     * @param tree The data driven tree object
     */
    public VttgArchiveLogsSource(DataDrivenTree tree, VdbIDLSession sess)
    {
        super(tree, sess);
        if (sess != null)
        {
            try 
            {
                /* Check if we are connected to an 8.0 or newer database */
                if (sess.compareDatabaseProductVersionTo("8.0") >= 0)
                    bO8orNewer = true;
            }
            catch (VdbSQLException vdbe)
            {
                // ignore
            }
            catch (VdbLostConnectionException vdbe)
            {
                // ignore
            }
        }

        ImageBundle imageBundle = new ImageBundle(tree.getImageLoader(), 
							"Vta");
        Image[] images = new Image[1];
        images[0] = imageBundle.getImage("2212");
        this.setImageList(images);

        // Both queries return name, sequence and thread as columns 0 to 2, sorted by name, and
        // internal_createItem reads them by position; from 8.0 on, logs marked deleted are
        // excluded.
        if (bO8orNewer)
        {
          setSQLQuery(
                     "SELECT name, sequence#,thread# FROM v$archived_log " +
                     "WHERE deleted='NO' ORDER BY 1");
        }
        else 
        {
          setSQLQuery(
                     "SELECT archive_name,sequence#,thread# FROM v$log_history " +
                     "ORDER BY 1");
        }
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent,
                                            int index)
    {
        VtaEmTreeSQLParentNode child = null;
        VttgOneArchiveLogProxy proxy = null;
        EmptyDataSource innerDS = null;

        innerDS = new EmptyDataSource(getTree());

        // Each node gets its own empty data source and proxy, so no children are listed under an
        // archive log.
        proxy = new VttgOneArchiveLogProxy(getTree());

        child = new VtaEmTreeSQLParentNode(innerDS, proxy, 
				"oracle_sysman_archivelog", getSession());


        // For the purpose of uniqueness, we're setting ID as : sequence:::thread:::name
        String aName = getResultAt(index, 0);
        String seq = getResultAt(index, 1);
        String thread = getResultAt(index, 2);
        String threadName = "" ;
        String id ;
        if(seq == null)
	    seq = "" ;
        threadName = seq ;
        if (thread == null)
          thread="";
        threadName +=":::";
        threadName += thread;

        if(aName == null)
	    aName = "" ;

        // Nulls become empty strings: sequence 12, thread 1 and name arch1 give 12:::1:::arch1,
        // while a row with only the name arch1 gives ::::::arch1.
        id = threadName +":::"+aName;
        child.setID (id) ;

        return child;
    }
}
