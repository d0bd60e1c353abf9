/*
 * Builds the column layout, SQL query and cell painters for a grid of all tablespaces in a
 * database. The two-argument constructor checks the database version once and stores the answer in
 * bO815orNewer. getMCWProperty reads that flag to choose between a seven-column layout and a
 * six-column layout. The seven-column layout adds Extent Management and adds locally managed
 * temporary tablespaces, sized from their temp files. The flag also sets the Used column index
 * given to the bar-chart painter and the tooltip client, so the query, headers, widths and painter
 * indices all change together.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Image;

import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vtx.VtxBarChartPainter;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * <code>VttgTablespacesProxy</code> creates tablespace grid
 *  (SQL Queries, EMMultiColumnWidget property)
 */

public class VttgTablespacesProxy extends VttGridProxy implements PopupMenuSource
{
    // MessageBundle-----------------------
    static private MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");    
    /**
     * Chooses the grid layout in getMCWProperty. It is set only by the two-argument constructor
     * and stays false when there is no session or when the version check throws.
     */
    private boolean bO815orNewer = false;
    /**
     * Within this class the session is read only by the version check in the constructor.
     */
    private VdbIDLSession m_sess = null;

    /**
     * Constructor.
     */
    public VttgTablespacesProxy( DataDrivenTree grid )
    {
        // Without a session the version flag stays false, so this grid always gets the six-column
        // layout.
        super( grid );
    }
    
    public VttgTablespacesProxy( DataDrivenTree grid, VdbIDLSession i_sess )
    {
    	super( grid );
    	m_sess = i_sess;

    	// A null session skips the check and leaves the older layout in place.
    	if ( m_sess != null )
        { 
            // 8.1.5 and newer databases get the extent management column
            try{	
            	// A result of zero or more means the database version is 8.1.5 or later. If either
            	// exception is thrown, it is swallowed and the flag keeps its default of false.
            	if ( m_sess.compareDatabaseProductVersionTo("8.1.5") >= 0 )
            		bO815orNewer = true;
            }
            catch(VdbSQLException | VdbLostConnectionException e){}
        }	    	
    }
    /*
     * Returns the VXX Object Id for Tablespaces
     * 
     */
    protected int getVxxObjectId()
    {
        // The same value 14 is passed to typeIndextoName in both branches of getMCWProperty, so
        // the two places must be changed together.
        return 14;
    }

    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtog.VtogTablespace";
    }

    /**
     * Returns EMMCWProperty (i.e., SQLs and other info of this MCW).
     */
    protected EMMCWProperty getMCWProperty()
    {
        // EMMCWProperty creation, with no idlSession and selectionHandler.
        // Some item that should be in SQL data source is filled out here (idPrefix, idColumns, type)!!!
        EMMCWProperty mcwProperty = new EMMCWProperty( null, null );

        // In each branch, the number of header message IDs, the number of selected SQL columns and
        // the length of defaultColumnWidths must agree: seven here and six in the else branch.
        // Painter column indices further down depend on this order.
        if (bO815orNewer)    
        {
	        // populate according to db version	
	        mcwProperty.setColumnHeaderMsgID( "Vto", new String[]{"5400", "5030", "5034", "5035", "5032", "5033", "5036"} );
	        // The first half reads permanent tablespaces, and any not both LOCAL and TEMPORARY,
	        // from data and free-space totals. The second half reads locally managed temporary
	        // tablespaces from temp files and cached extent bytes. The (+) outer joins keep
	        // tablespaces with no matching rows, and NVL turns their sizes to 0. For example, 100
	        // MB of data files with 25 MB free gives Used (M) "75.000/100.000" and Used % "75.00".
	        mcwProperty.dataSourceSQL =       "SELECT "+
	        								   "d.status \"Status\", "+
	        								   "d.tablespace_name \"Name\", "+
	        								   "d.contents \"Type\", "+
	        								   "d.extent_management \"Extent Management\", "+
	                                           "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') \"Size (M)\", "+
	                                           "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99999999.999') "+
	                                           "||'/'||TO_CHAR(NVL(a.bytes/1024/1024, 0), '99999999.999') \"Used (M)\", "+
	                                           "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') \"Used %\" "+
	                                           "FROM sys.dba_tablespaces d, "+
	                                           "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, "+
	                                           "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "+
	                                           "WHERE d.tablespace_name = a.tablespace_name(+) "+
	                                           "AND d.tablespace_name = f.tablespace_name(+) "+
	                                           "AND NOT (" +
	                                           		"d.extent_management like 'LOCAL' AND " +
	                                           		"d.contents like 'TEMPORARY'" +
	                                           	") " +
	                                           "UNION ALL " +
	                                           "SELECT "+
	                                           "d.status \"Status\", "+
	                                           "d.tablespace_name \"Name\", "+
	                                           "d.contents \"Type\", "+
	                                           "d.extent_management \"Extent Management\", "+
	                                           "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') \"Size (M)\", "+
	                                           "TO_CHAR(NVL(t.bytes, 0)/1024/1024,'99999999.999') "+
	                                           "||'/'||TO_CHAR(NVL(a.bytes/1024/1024, 0),'99999999.999') \"Used (M)\", "+
	                                           "TO_CHAR(NVL(t.bytes / a.bytes * 100, 0), '990.00') \"Used %\" "+
	                                           "FROM sys.dba_tablespaces d, "+
	                                           "(select tablespace_name, sum(bytes) bytes from dba_temp_files group by tablespace_name) a, "+
	                                           "(select tablespace_name, sum(bytes_cached) bytes from v$temp_extent_pool group by tablespace_name) t "+
	                                           "WHERE d.tablespace_name = a.tablespace_name(+) "+
	                                           "AND d.tablespace_name = t.tablespace_name(+) " +
	                                           "AND d.extent_management like 'LOCAL' AND " +
	                                           		"d.contents like 'TEMPORARY'";
	        // The single id column is index 1, the tablespace name, so rows are identified by name
	        // rather than by status.
	        mcwProperty.idColumns = new int[1];
	        mcwProperty.idColumns[0] = 1;
	        mcwProperty.idPrefix = null;
	        mcwProperty.type = VxxTypeConstants.typeIndextoName( 14 );

	        mcwProperty.defaultColumnWidths = new int[7];
	        mcwProperty.defaultColumnWidths[0] = 30;	// Status icon
	        mcwProperty.defaultColumnWidths[1] = 200;	// Name
	        mcwProperty.defaultColumnWidths[2] = 70;	// Type
	        mcwProperty.defaultColumnWidths[3] = 160;	// Extent Management
	        mcwProperty.defaultColumnWidths[4] = 100;	// Size
	        mcwProperty.defaultColumnWidths[5] = 100;	// Used
	        mcwProperty.defaultColumnWidths[6] = 70;	// Used%
        }
        else
        {
	        // populate according to db version	
	        mcwProperty.setColumnHeaderMsgID( "Vto", new String[]{"5400", "5030", "5034", "5032", "5033", "5036"} );
	        mcwProperty.dataSourceSQL =       "SELECT "+
	        								   "d.status \"Status\", "+
	        								   "d.tablespace_name \"Name\", "+
	        								   "d.contents \"Type\", "+
	                                           "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') \"Size (M)\", "+
	                                           "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0))/1024/1024, 0),'99999999.999') "+
	                                           "||'/'||TO_CHAR(NVL(a.bytes/1024/1024, 0),'99999999.999') \"Used (M)\", "+
	                                           "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') \"Used %\" "+
	                                           "FROM sys.dba_tablespaces d, "+
	                                           "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, "+
	                                           "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "+
	                                           "WHERE d.tablespace_name = a.tablespace_name(+) "+
	                                           "AND d.tablespace_name = f.tablespace_name(+)";
	        mcwProperty.idColumns = new int[1];
	        mcwProperty.idColumns[0] = 1;
	        mcwProperty.idPrefix = null;
	        mcwProperty.type = VxxTypeConstants.typeIndextoName( 14 );

	        mcwProperty.defaultColumnWidths = new int[6];
	        mcwProperty.defaultColumnWidths[0] = 30;	// Status icon
	        mcwProperty.defaultColumnWidths[1] = 200;	// Name
	        mcwProperty.defaultColumnWidths[2] = 70;	// Type
	        mcwProperty.defaultColumnWidths[3] = 100;	// Size
	        mcwProperty.defaultColumnWidths[4] = 100;	// Used
	        mcwProperty.defaultColumnWidths[5] = 70;	// Used%
        }
        
        //painter
        ImageBundle imageBundle = new ImageBundle( getTree().getImageLoader(), "Vta" );        
        // This array and rgColTooltips are parallel by index: each image pairs with the tooltip at
        // the same position. The third entry reuses the first image.
        Image rgImages[] = {
            imageBundle.getImage( "2207" ),   //ONLINE
            imageBundle.getImage( "2208" ),   //OFFLINE
            imageBundle.getImage( "2207" ) }; //READ ONLY - reuse like ONLINE
            
        String rgColTooltips[] = { "ONLINE", "OFFLINE", "READ ONLY"};
        
        // Column 0 holds the status text in both layouts, so the status icon painter needs no
        // version check.
        mcwProperty.addPainterForColumn( 0, new FixedAlignmentPainter( new VtxIndexedImagePainter( rgImages, rgColTooltips )) );

        VtxBarChartPainter bcPainter = new VtxBarChartPainter();
        bcPainter.setBorder(2);
        VttgTablespacesGridToolTipClient toolTipClient = new VttgTablespacesGridToolTipClient();
        // The Extent Management column at index 3 shifts Used (M) from index 4 to index 5. The
        // painter and the tooltip client must point at the same column.
        if (bO815orNewer)
		{
	        mcwProperty.addPainterForColumn( 5, bcPainter );
	        toolTipClient.setColIdUsedM(5);
		}
		else
		{
	        mcwProperty.addPainterForColumn( 4, bcPainter );
	        toolTipClient.setColIdUsedM(4);
		}
        // Each grid gets a tooltip client of its own, given its Used column index, so a grid of
        // another layout built later does not move it.
        mcwProperty.setToolTipClient(toolTipClient);

        return mcwProperty;
    }
}
