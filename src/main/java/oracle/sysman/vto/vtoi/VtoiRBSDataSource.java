/*
 * Supplies a read-only grid of rollback segments: populate runs one query that joins
 * dba_rollback_segs with dba_segments and keeps the string result set, the cell methods read
 * straight from that result, and the header methods serve the five column titles built by
 * createHeaderArray. Until populate has stored a result, the grid reports no rows.
 */
package oracle.sysman.vto.vtoi;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtoiRBSDataSource extends VtxGridAndColHeadDataSource
{
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    /**
     * Null until the first successful query; getRowCount treats null as zero rows.
     */
    private VdbStringResultSet result = null;
    private String[] columnNames;

    private final static int SIZE_FOR_ESTIMATE        = 2;
    private final static int ESTD_PHYSICAL_READ_FACTOR= 4;
    private final static int DB_BLOCK_BUFFERS_INDEX   = 1;

    VtoiRBSDataSource(NullOneDDataSource gridData)
    {
        super(gridData);
    }

    protected void createHeaderArray()
    {
        // Five titles, one for each selected column in query order: status, segment name,
        // tablespace, extents and size in MB.
        columnNames = new String[5];
        columnNames[0] = msgBundle.getMessage("6151", false);
        columnNames[1] = msgBundle.getMessage("6152", false);
        columnNames[2] = msgBundle.getMessage("6153", false);
        columnNames[3] = msgBundle.getMessage("6154", false);
        columnNames[4] = msgBundle.getMessage("6155", false);
    }

    void populate(VboiInitParamCurConfig params)
    {
        // Rows are removed using the count of the result held so far, before the query replaces
        // it; they are added back below using the new count.
        removeRows(0, getRowCount());
        // rollback segments with their extents and size in MB

        String jd="SELECT r.status, r.segment_name, r.tablespace_name," +
            " s.extents, TO_CHAR((s.bytes / 1024 / 1024), '99999990.000')" +
            " FROM sys.dba_rollback_segs r, sys.dba_segments s" +
            " WHERE r.segment_name = s.segment_name AND s.segment_type = 'ROLLBACK'";

        try
        {
            // Size is bytes / 1024 / 1024 formatted with three decimals, so a 5242880-byte segment
            // shows as 5.000.
            result = new VdbStringResultSet(params.executeQuery(jd));
        }catch(VdbLostConnectionException ex)
        {
            VxxtTRACE.out("Exception: VtoiCacheAdviceDataSource.populate: "+ex.reason);
            ex.printStackTrace();
        }catch(VdbSQLException ex)
        {
            VxxtTRACE.out("Exception: VtoiCacheAdviceDataSource.populate: "+ex.reason);
            ex.printStackTrace();
        }
        addRows(0, getRowCount());
    }

    public int getRowCount()
   {
           return (result == null) ? 0 : result.getNumRows();
   }

   public int getColumnCount()
   {
           return columnNames.length;
   }

   public Object getData (int row, int column)
   {
           // The result set is indexed column first, then row.
           return result.getItem(column, row);
   }

   public void setData (int row, int column, Object value)
   {
   }

   // Column header data
   public int getItemCount()
       {
               return columnNames.length;
       }

       public Object getData (int index)
       {
                return columnNames[index];
       }

       public void setData (int index, Object value)
       {
       }
}
