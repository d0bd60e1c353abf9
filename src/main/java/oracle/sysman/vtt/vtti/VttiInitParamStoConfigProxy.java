package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Grid proxy listing the stored configurations of one database.
 */

public class VttiInitParamStoConfigProxy extends VttGridProxy
{
    // current database of selected node (must be passed at the constructor).
    // Needed to filter configurations for this particular database;
    private String currentDBName = ""; 
    /**
     * Passed through as the selection session when the tree is a VtaEmTree.
     */
    VdbIDLSession m_session = null;
    public VttiInitParamStoConfigProxy(
		DataDrivenTree tree,
		String i_strCurrentDBName,
		VdbIDLSession i_session)
    {
        super( tree );
        currentDBName = i_strCurrentDBName;
        m_session = i_session;
    }

    protected int getVxxObjectId()
    {
        // Must agree with typeIndextoName(24) in getMCWProperty.
        return 24;
    }

    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtoi.VtoiInitParamStoConfig";
    }

    // Doubles single quotes so the value is safe inside an SQL string literal
    private static String quoteLiteral(String value)
    {
        // Example: O'Brien becomes O''Brien, keeping the value inside one SQL string literal.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Builds the same query as dataSourceSQL in getMCWProperty; keep the two in step.
	 */
	protected String getSQLforMCW() {
		String sql = new StringBuffer().
                        append("SELECT CONFIG_NAME \"Configuration name\",COMMENTS \"Comments\" " +
                               "FROM SMP_VAI_DBCONFIG ").
                        append("where DBNAME = '").
                        append(quoteLiteral(currentDBName)).
                        append("'").toString();
		return sql;
	}
    /**
     * Returns EMMCWProperty (i.e., SQLs and other info of this MCW).
     */
    protected EMMCWProperty getMCWProperty()
    {
       // EMMCWProperty creation, with no idlSession and selectionHandler.
        // Some item that should be in SQL data source is filled out here (idPrefix, idColumns, type)!!!
        EMMCWProperty mcwProperty = new EMMCWProperty( null, null );

        mcwProperty.setColumnHeaderMsgID( "Vto", new String[]{"5045", "5046"} );

        mcwProperty.dataSourceSQL = new StringBuffer().
                        append("SELECT CONFIG_NAME \"Configuration name\", COMMENTS \"Comments\" " +
                               "FROM SMP_VAI_DBCONFIG ").
                        append("where DBNAME = '").
                        append(quoteLiteral(currentDBName)).
                        append("'").toString();

        mcwProperty.defaultColumnWidths = new int[2];
        mcwProperty.defaultColumnWidths[0] = 250;//Configuration name
        mcwProperty.defaultColumnWidths[1] = 110;//Comments
        mcwProperty.idColumns = new int[1];
        // Rows are identified by configuration name, so names are expected to be unique within one
        // database.
        mcwProperty.idColumns[0] = 0; //"Configuration name"
        mcwProperty.idPrefix = null;
        mcwProperty.type = VxxTypeConstants.typeIndextoName( 24 );  
		getTree().getAppComponent();
	    DataDrivenTree tree = getTree();
	    // Only a VtaEmTree provides the repository session the query runs on; otherwise idlSession
	    // stays null.
	    if (tree instanceof VtaEmTree)
	    {
	        mcwProperty.idlSession = ((VtaEmTree)tree).getDbSessionManager().getRepositorySession();
			mcwProperty.m_selectionSession = m_session;
	    }
        return mcwProperty;
    }
}
