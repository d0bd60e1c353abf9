/*
 * Supplies the multi-column grid view of a database's archive logs: the SQL, column headers, id
 * column and column widths. The constructor that takes a session compares the database version
 * once and sets two flags. getSQLforMCW and getMCWProperty read those flags to choose among query
 * shapes, newest first. Built without a session, or if the version check throws, both flags stay
 * false and the v$log_history forms are used.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.grid.GridToolTipClient;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * This class implements the proxy for the archive logs.
 */
public class VttgArchiveLogsProxy extends VttGridProxy
        implements PopupMenuSource {

            private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
   private VdbIDLSession m_sess = null;
            /**
             * Set when the version compares at or above 8.0, which selects the v$archived_log
             * queries.
             */
            private boolean bO8orNewer = false;
            /**
             * Set only together with bO8orNewer, at or above 8.2; it adds the Backup Count column.
             */
            private boolean bO9orNewer = false;

    //////////////////////////////////////////////////////////////////////////
    /**
     * The constructir
     * @param tree The data driven tree object
     */
    public VttgArchiveLogsProxy(DataDrivenTree tree)
    {
        super(tree);
    }

   public VttgArchiveLogsProxy(DataDrivenTree tree,VdbIDLSession sess)
    {
        super(tree);
      m_sess = sess;
                if (m_sess != null)
                {
                    try
                    {
						// Example: a version comparing at 8.1 sets only bO8orNewer, while 8.2 or
						// above sets both flags.
						if( m_sess.compareDatabaseProductVersionTo("8.0") >= 0 )
						{
							bO8orNewer = true;
							if( m_sess.compareDatabaseProductVersionTo("8.2") >= 0 )
								bO9orNewer = true;
						}
                    }
                    catch (VdbSQLException | VdbLostConnectionException vdbe)
                    {
                        //ignore!
                    }
				}

    }

    /** Gets the object id for this proxy.
     *  @return The object id
     */
    protected int getVxxObjectId()
    {
        // The same object id is turned into the type name in getMCWProperty.
        return 71;
    }

    /** Use the object name to get the Vto object for this proxy.
    *  @return The name
    */

    protected  String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtog.VtogArchiveLog";
    }

    /**
     * Get the SQL query to use when getting data for the multi-column widget
     *
     * @return The query
     */
    protected String getSQLforMCW()
    {
        String sql = "";
        // In the pre-8.0 form only three columns exist, so Archival Time and Deleted are absent.
        if( bO8orNewer )
	    sql = "SELECT name \"Name\", first_change# "
			    + "\"First Change#\", first_time "
			    + "\"First Time\", completion_time "
			    + "\"Archival Time\", deleted "
			    + "\"Deleted\" FROM v$archived_log";
        else
            sql = 
               "SELECT archive_name \"Name\", low_change# "
	       + "\"First Change#\", time "
	       + "\"First Time\" FROM v$log_history";

        return (sql);
    }

    /**
     * Get the properties for the multi-column widget that is to be used
     *
     * @returns The multi-column widget properties
     */
    protected EMMCWProperty getMCWProperty() {
            EMMCWProperty mcwProp = new EMMCWProperty(null, null);

            // column headers
            if (bO9orNewer) {
		// Seven header ids, one for each column of the query below and in the same order.
		mcwProp.setColumnHeaderMsgID("Vto",
			new String[]{
		            "5040", "5015", "5011",
			    "5065",
			    "5041", "5042", "5043"});
                // Only archive logs not marked deleted are listed.
                mcwProp.dataSourceSQL =
		    "SELECT name \"Name\","
		    + "sequence# "
		    + "\"Sequence\","
		    + " thread# \"Thread\","
		    + " backup_count \"Backup Count\","
		    + " first_change# "
		    + "\"First Change#\", first_time "
		    + "\"First Time\", completion_time "
		    + "\"Archival Time\" FROM v$archived_log " +
		    "WHERE deleted='NO'";
            } else if (bO8orNewer) {
		// Same as the newest form without the Backup Count column: six headers for six columns.
		mcwProp.setColumnHeaderMsgID("Vto",
			new String[]{
		            "5040", "5015", "5011",
			    "5041", "5042", "5043"});
                mcwProp.dataSourceSQL =
		    "SELECT name \"Name\","
		    + "sequence# "
		    + "\"Sequence\","
		    + " thread# \"Thread\","
		    + "  first_change# "
		    + "\"First Change#\", first_time "
		    + "\"First Time\", completion_time "
		    + "\"Archival Time\" FROM v$archived_log " +
		    "WHERE deleted='NO'";
            } else {
		// Three headers for name, first change and first time from the history view.
		mcwProp.setColumnHeaderMsgID("Vto",
			new String[]{
		            "5040", "5041", "5042"});
                mcwProp.dataSourceSQL =
		    "SELECT archive_name \"Name\", low_change# "
		    + "\"First Change#\", time "
		    + "\"First Time\" FROM v$log_history";
            }


            // idColumn
            mcwProp.idColumns = new int [1];
            // Column 0, the log name, identifies each row.
            mcwProp.idColumns[0] = 0;

            // id prefix
            mcwProp.idPrefix = null;

            // type
    mcwProp.type = VxxTypeConstants.typeIndextoName(71);


            // default column widths
            if (bO8orNewer) {
		mcwProp.defaultColumnWidths = new int [7];
		mcwProp.defaultColumnWidths[0] = 200;
		mcwProp.defaultColumnWidths[1] = 40;
		mcwProp.defaultColumnWidths[2] = 40;
		mcwProp.defaultColumnWidths[3] = 100;
		mcwProp.defaultColumnWidths[4] = 140;
		mcwProp.defaultColumnWidths[5] = 140;
		mcwProp.defaultColumnWidths[6] = 50;
            } else {
		// Widths apply by column position; the v$log_history form gets three.
		mcwProp.defaultColumnWidths = new int [3];
		mcwProp.defaultColumnWidths[0] = 200;
		mcwProp.defaultColumnWidths[1] = 100;
		mcwProp.defaultColumnWidths[2] = 140;
            }

            // tooltip renderer
            mcwProp.setToolTipClient(GridToolTipClient.getToolTipClient());
            return mcwProp;
    }

}
