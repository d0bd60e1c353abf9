/*
 * Builds the column layout, query and cell painters for a datafile grid that covers either every
 * tablespace or one named tablespace. The constructor that takes a session checks the database
 * version once and records the result in two flags. getMCWProperty later reads those flags to pick
 * among SQL variants, and for a named tablespace it also queries the session. Constructors without
 * a session leave both flags false, so the oldest query form is used and the temporary-file
 * variant is never chosen. The returned property carries header IDs, column widths, a status-icon
 * painter, a usage bar-chart painter and the Name column as row ID.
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
import oracle.sysman.vto.vtog.VtogDatafileBarChartPainter;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * This class provides a set of <CODE>DataDrivenMultiColumnWidget</CODE>
 * properties whose fields can be set and displayed. These will be used by a
 * <CODE>DataDrivenMultiColumnWidget</CODE> instance on a bean
 */

public class VttgDatafilesProxy extends VttGridProxy
                                implements PopupMenuSource
{
    /**
     * Must not be null, since getMCWProperty calls equals on it; any non-empty value is spliced
     * into the SQL as a tablespace name, with its quotes doubled.
     */
    String m_tablespace = ""; // default is - all tablespaces
    /**
     * Both flags stay false unless the session constructor compares versions successfully;
     * getMCWProperty falls through from the 8.1.5 query to the 8.0 query to the oldest one.
     */
    private boolean bO8orNewer = false; // q8.0 and newer features
    private boolean bO815orNewer = false; // q8.1.5 and newer features

    // sess object used to detect the database version and locally
    // managed temporary tablespaces
    private VdbIDLSession m_sess = null; 

    /**
     * Translatable, database messages.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

    /**
     * Constructor.
     *
     * @param tree A <CODE>DataDrivenTree</CODE> instance
     */
    public VttgDatafilesProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    /**
     * Returns an <code>VttgDatafilesProxy</code> object.
     *
     * @param tree An <code>DataDrivenTree<code> object.
     * @param tspace Tablespace to whose datafiles are requested.
     */
    public VttgDatafilesProxy(DataDrivenTree tree, String tspace) 
    {
        super(tree);
        m_tablespace = tspace;
    }

    /**
     * Returns an <code>VttgDatafilesProxy</code> object.
     *
     * @param tree An <code>DataDrivenTree<code> object.
     * @param tspace Tablespace to whose datafiles are requested.
     * @param sess <code>VdbIDLSession<code> object.
     */
    public VttgDatafilesProxy(DataDrivenTree tree, String tspace,
                              VdbIDLSession sess) 
    {
        super(tree);
        m_tablespace = tspace;
        m_sess = sess;
        // A null session leaves both flags false. A SQL error or lost connection is swallowed, so
        // a flag set before the failure stays set; for example, if only the 8.1.5 comparison
        // fails, bO8orNewer alone is true.
        if (m_sess != null)
        {
           try {
             if(m_sess.compareDatabaseProductVersionTo("8.0")>=0)
                bO8orNewer = true;
             if(m_sess.compareDatabaseProductVersionTo("8.1.5")>=0)
                bO815orNewer = true;
           }
           catch(VdbSQLException sqlx) {}
           catch(VdbLostConnectionException lcx) {}
        }
    }

    /**
     * Get the object id to be used to construct the tree node ID.
     *
     * @return The object id.
     */
    protected int getVxxObjectId()
    {
        // The same index is passed to VxxTypeConstants.typeIndextoName in getMCWProperty to set
        // the grid's type.
        return 2;
    }

    /**
     * Returns the VTO object type as a String.
     *
     * @return A String object.
     */
    protected String getVtoObjectType()
    {
        return ("oracle.sysman.vto.vtog.VtogDatafile");
    }

    /**
     * Constructs an <count>EMMCWProperty</count> object that will be used by
     * a <count>DataDrivenMultiColumnWidget</count> instance to render the column
     * headers.
     *
     * @return A <count>EMMCWProperty</count> object.
     */
    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty property;

        // A new property is built on every call, so a named tablespace is looked up again each
        // time.
        property = new EMMCWProperty(null, null);

        // Empty name selects the six-column layout: Status, Name, Tablespace, Size (M), Used (M),
        // Used %, in the order of the SELECT aliases.
        if (m_tablespace.equals("")) {
            property.setColumnHeaderMsgID("Vto",
                          new String [] {"5400", "5000", "5001", "5003", 
                                         "5004", "5005"} );
            // On 8.1.5 or later, UNION ALL appends temporary files, whose used space comes from
            // bytes_cached rather than dba_free_space. Used (M) joins used, size and the
            // autoextensible flag with slashes; e.g. a 100 M file with 25 M free gives
            // 75.000/100.000 (space-padded) and Used % 75.00.
            if (bO815orNewer)
              property.dataSourceSQL = "SELECT /*+ ordered no_merge(v) */ v.status \"Status\", d.file_name \"Name\", d.tablespace_name \"Tablespace\", TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') \"Size (M)\", TO_CHAR(NVL((d.bytes - NVL(s.bytes, 0))/1024/1024, 0),'99999999.999') || '/' || TO_CHAR(NVL(d.bytes/1024/1024, 0),'99999999.999') || '/' || NVL(d.autoextensible, 'NO') \"Used (M)\", TO_CHAR(NVL((d.bytes - NVL(s.bytes, 0)) / d.bytes * 100, 0), '990.00') \"Used %\" FROM sys.dba_data_files d, v$datafile v, (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  GROUP BY file_id) s WHERE (s.file_id (+)= d.file_id) AND (d.file_name = v.name) UNION ALL SELECT /*+ ordered no_merge(v) */ v.status \"Status\", d.file_name \"Name\", d.tablespace_name \"Tablespace\", TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') \"Size (M)\", TO_CHAR(NVL(t.bytes_cached/1024/1024, 0),'99999999.999') || '/' || TO_CHAR(NVL(d.bytes/1024/1024, 0),'99999999.999') || '/' || NVL(d.autoextensible, 'NO') \"Used (M)\", TO_CHAR(NVL(t.bytes_cached / d.bytes * 100, 0), '990.00') \"Used %\" FROM sys.dba_temp_files d, v$temp_extent_pool t, v$tempfile v WHERE (t.file_id (+)= d.file_id) AND (d.file_id = v.file#) "; 
            else if (bO8orNewer)
              property.dataSourceSQL = "SELECT v.status \"Status\", d.file_name \"Name\", d.tablespace_name \"Tablespace\", TO_CHAR((d.bytes / 1024 / 1024), '99999990.000') \"Size (M)\", TO_CHAR(NVL(d.bytes - s.bytes, d.bytes)/1024/1024,'99999999.999') || '/' || TO_CHAR(d.bytes/1024/1024,'99999999.999') || '/' || d.autoextensible \"Used (M)\", TO_CHAR((NVL(d.bytes - s.bytes, d.bytes) / d.bytes * 100), '990.00') \"Used %\" FROM sys.dba_data_files d, v$datafile v, (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  GROUP BY file_id) s WHERE (s.file_id (+)= d.file_id) AND (d.file_name = v.name) ";
            else
              property.dataSourceSQL = "SELECT v.status \"Status\", d.file_name \"Name\", d.tablespace_name \"Tablespace\", TO_CHAR((d.bytes / 1024 / 1024), '99999990.000') \"Size (M)\", TO_CHAR(NVL(d.bytes - s.bytes, d.bytes)/1024/1024,'99999999.999') || '/' || d.bytes/1024/1024 \"Used (M)\", TO_CHAR((NVL(d.bytes - s.bytes, d.bytes) / d.bytes * 100), '990.00') \"Used %\" FROM sys.dba_data_files d, v$datafile v, (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  GROUP BY file_id) s WHERE (s.file_id (+)= d.file_id) AND (d.file_name = v.name) ";
            // One default width per column, in SELECT-list order.
            property.defaultColumnWidths = new int[6];
	    property.defaultColumnWidths[0] = 20;
	    property.defaultColumnWidths[1] = 200;
	    property.defaultColumnWidths[2] = 100;
	    property.defaultColumnWidths[3] = 75;
	    property.defaultColumnWidths[4] = 65;
	    property.defaultColumnWidths[5] = 70;

            ImageBundle images = new ImageBundle(getTree().getImageLoader(),
                                                 "Vta");
            // Parallel to imgTagArray: ONLINE and SYSTEM share image 2204, OFFLINE and SYSOFF
            // share 2205, and RECOVER uses 2206, the same icons VttgDatafilesSource picks for tree
            // nodes.
            Image[] imgArray = { images.getImage("2204"), 
                                 images.getImage("2205"), 
                                 images.getImage("2206"),
				 images.getImage("2204"), 
                                 images.getImage("2205") };
            String[] imgTagArray = { "ONLINE", "OFFLINE", "RECOVER",
                                     "SYSTEM", "SYSOFF" };
            // Column 0 is Status, so each row's status text selects its icon.
            property.addPainterForColumn(0,
                 new FixedAlignmentPainter(
                     new VtxIndexedImagePainter(imgArray, imgTagArray)));

            VtogDatafileBarChartPainter chartPainter =
                       new VtogDatafileBarChartPainter ();
            chartPainter.setBorder (2);
            // Column 4 is Used (M) in this layout.
            property.addPainterForColumn (4, chartPainter);
	
        }
        else {

             // Tablespace name as an SQL string literal body, quotes doubled
             String tablespaceLiteral = m_tablespace.replace("'", "''");
             // True only for a locally managed temporary tablespace, detected on 8.1.5 or later;
             // with no session, an older version or a query error it stays false and the datafile
             // queries are used.
             boolean localized = false;
             if (m_sess != null) {
               try {
                 if (bO815orNewer) {
                     // Doubling the quotes keeps a name such as O'B from ending the literal early,
                     // because it is sent as 'O''B'.
                     String[][] tmp = m_sess.executeQuery("SELECT contents, extent_management FROM sys.dba_tablespaces WHERE tablespace_name = '"+ tablespaceLiteral + "'");
                     // Column 0 is contents and column 1 is extent_management from the first row;
                     // both must match exactly, case included.
                     if (tmp != null && tmp.length > 0 && tmp[0].length > 0 &&
                         "TEMPORARY".equals(tmp[0][0]) &&
                         "LOCAL".equals(tmp[0][1])) 
                         localized = true;
                 }
               }
               catch(VdbSQLException sqlx) { }
               catch(VdbLostConnectionException lcx) { }
             }

            // Five headers, because the Tablespace column is dropped when every row belongs to
            // m_tablespace.
            property.setColumnHeaderMsgID("Vto",
                          new String [] {"5400", "5000", "5003", "5004", 
                                         "5005"} );
            // In the datafile queries the name filter appears twice: inside the free-space
            // subquery, so SUM(bytes) totals only that tablespace's extents, and again on
            // dba_data_files.
            if (localized) 
            property.dataSourceSQL = 
                  (new StringBuffer()).append ("SELECT v.status \"Status\", d.file_name \"Name\", TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') \"Size (M)\", TO_CHAR(NVL(t.bytes_cached, 0)/1024/1024,'99999999.999') || '/' || TO_CHAR(NVL(d.bytes/1024/1024, 0),'99999999.999') || '/' || NVL(d.autoextensible, 'NO') \"Used (M)\", TO_CHAR(NVL(t.bytes_cached / d.bytes * 100, 0), '990.00') \"Used %\" FROM sys.dba_temp_files d, v$temp_extent_pool t, v$tempfile v WHERE (t.file_id (+)= d.file_id) AND (d.file_id = v.file#) AND (d.tablespace_name = '").append (tablespaceLiteral).append ("'").append (") ")
                                               .toString(); 
            else if (bO8orNewer)
            property.dataSourceSQL = 
                 (new StringBuffer()).append ("SELECT v.status \"Status\", d.file_name \"Name\", TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') \"Size (M)\", TO_CHAR(NVL(d.bytes - NVL(s.bytes, 0), 0)/1024/1024,'99999999.999') || '/' || TO_CHAR(NVL(d.bytes/1024/1024, 0),'99999999.999') || '/' || NVL(d.autoextensible, 0) \"Used (M)\", TO_CHAR(NVL((d.bytes - NVL(s.bytes, 0)) / d.bytes * 100, 0), '990.00') \"Used %\" FROM sys.dba_data_files d, v$datafile v, (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  WHERE tablespace_name = '").append (tablespaceLiteral).append ("' ").append (" GROUP BY file_id) s ")
                    .append ("WHERE (s.file_id (+)= d.file_id) AND (d.file_name = v.name) AND (d.tablespace_name = ").append ("'").append (tablespaceLiteral).append ("'").append (") ")
                                             .toString();
            else
            property.dataSourceSQL = 
                 (new StringBuffer()).append ("SELECT v.status \"Status\", d.file_name \"Name\", TO_CHAR((d.bytes / 1024 / 1024), '99999990.000') \"Size (M)\", TO_CHAR(NVL(d.bytes - s.bytes, d.bytes)/1024/1024,'99999999.999') || '/' || d.bytes/1024/1024 \"Used (M)\", TO_CHAR((NVL(d.bytes - s.bytes, d.bytes) / d.bytes * 100), '990.00') \"Used %\" FROM sys.dba_data_files d, v$datafile v, (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  WHERE tablespace_name = '").append (tablespaceLiteral).append ("' ").append (" GROUP BY file_id) s ")
                    .append ("WHERE (s.file_id (+)= d.file_id) AND (d.file_name = v.name) AND (d.tablespace_name = ").append ("'").append (tablespaceLiteral).append ("'").append (") ")
                                             .toString();
            // Widths for the five columns; Name is wider now that Tablespace is gone.
            property.defaultColumnWidths = new int[5];
	    property.defaultColumnWidths[0] = 30;
	    property.defaultColumnWidths[1] = 280;
	    property.defaultColumnWidths[2] = 80;
	    property.defaultColumnWidths[3] = 80;
	    property.defaultColumnWidths[4] = 70;

            ImageBundle images = new ImageBundle(getTree().getImageLoader(),
                                                 "Vta");
            Image[] imgArray = { images.getImage("2204"), 
                                 images.getImage("2205"), 
                                 images.getImage("2206"),
				 images.getImage("2204"), 
                                 images.getImage("2205") };
            String[] imgTagArray = { "ONLINE", "OFFLINE", "RECOVER",
                                     "SYSTEM", "SYSOFF" };
            property.addPainterForColumn(0,
                 new FixedAlignmentPainter(
                     new VtxIndexedImagePainter(imgArray, imgTagArray)));

            VtogDatafileBarChartPainter chartPainter =
                       new VtogDatafileBarChartPainter ();
            chartPainter.setBorder (2);
            // Used (M) moves to index 3 here because the Tablespace column is absent.
            property.addPainterForColumn (3, chartPainter);
        }
	
        // For double click support, we store the Name column of the 
        // returned table
        property.idColumns = new int[1];
        // Index 1 is Name in both the six-column and five-column layouts.
        property.idColumns[0] = 1;
        property.idPrefix = null;
	property.type = VxxTypeConstants.typeIndextoName(2);
        // The tooltip client is then told through setIncludingTS whether the Tablespace column is
        // present, which is true only for the all-tablespaces layout.
        property.setToolTipClient(VttgDatafilesGridToolTipClient.getToolTipClient());
        ((VttgDatafilesGridToolTipClient)
               VttgDatafilesGridToolTipClient.getToolTipClient()).
                           setIncludingTS(m_tablespace.equals(""));
	return property;
    }
}
