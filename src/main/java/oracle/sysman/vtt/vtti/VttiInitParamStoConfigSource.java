/*
 * Supplies a data-driven tree with one child node per configuration stored for the session's
 * database. The constructor runs first: it attaches the repository session when the tree supports
 * it, sets the node image, and builds the SQL query that the superclass runs against
 * SMP_VAI_DBCONFIG. Each returned row is then turned into a tree item by internal_createItem.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

public class VttiInitParamStoConfigSource extends VttSQLDataSource
{
    private String currentDBName;
    public VttiInitParamStoConfigSource(DataDrivenTree tree, VdbIDLSession sess)
    {
        super(tree, sess);           
        getTree().getAppComponent();
        // The repository session is only set for VtaEmTree trees; other trees keep whatever
        // session the superclass holds.
        if (tree instanceof VtaEmTree)
            setSessionRep(((VtaEmTree)tree).getDbSessionManager().getRepositorySession());
        // The service name of the session is the database name that the query filters on.
        currentDBName = sess.getService();
        ImageBundle bundle = new ImageBundle(tree.getImageLoader(), "Vta");
        setImageList(new Image[] {bundle.getImage("2258")});
        StringBuffer buf = new StringBuffer("SELECT CONFIG_NAME ");
        buf.append(" FROM SMP_VAI_DBCONFIG where DBNAME = '");
        // quotes in the name are doubled so they stay inside the literal
        buf.append(String.valueOf(currentDBName).replace("'", "''")).append("'");
        // The finished query reads, for a service ORCL, SELECT CONFIG_NAME FROM SMP_VAI_DBCONFIG
        // where DBNAME = 'ORCL'.
        setSQLQuery(buf.toString());
    }
    /**
     * Each row gets its own new empty data source and configuration proxy, wrapped in a deferring
     * SQL parent node tagged oracle_sysman_storeConfig.
     */
    protected DTreeItem internal_createItem(DTreeDeferringParent parent,
                                            int row)
    {
        EmptyDataSource dataSource     = new EmptyDataSource(getTree());
        VttiOneInitParamStoConfigProxy proxy = new VttiOneInitParamStoConfigProxy(getTree());
        
        DTreeItem dtItem = new VtaEmTreeSQLParentNode(
                                      dataSource, 
                                      proxy, 
                                      "oracle_sysman_storeConfig",
                                      getSession());
        return dtItem;
        
    }   
}
