package oracle.sysman.vto.vtoi;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Grid and column-header data for resource consumer group statistics, which can show deltas
 * against an earlier snapshot.
 */
class VtoiStatisticsDataSource extends VtxGridAndColHeadDataSource {
    
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    
    private String[] columnNames     ;

    private VtoiResourceSQLList sqlList;

    private VdbStringResultSet
        stats,
        previousStats = null;

    // Cache to hold cpu time consumed during the
    // population so the column and cell data will match
    private long
        cpuTimeConsumed[],
        cpuTimeConsumedTotal;

    VtoiStatisticsDataSource(NullOneDDataSource source) {
        super(source);
        stats   = null;

        sqlList = new VtoiResourceSQLList();
    }

    protected void createHeaderArray() {
        // Column 0 is the busy bar, so data column n reads result column n-1.
        columnNames = new String[9];
        columnNames[0] = ""; // Column for Busy bar
        columnNames[1] = msgBundle.getMessage("4069", false);
        columnNames[2] = msgBundle.getMessage("4070", false);
        columnNames[3] = msgBundle.getMessage("4071", false);
        columnNames[4] = msgBundle.getMessage("4072", false);
        columnNames[5] = msgBundle.getMessage("4073", false);
        columnNames[6] = msgBundle.getMessage("4074", false);
        columnNames[7] = msgBundle.getMessage("4075", false);
        columnNames[8] = msgBundle.getMessage("4076", false);
    }
    /** Retrieve data from the database again
     * @param curParam configuration used to run the query
     */
    void populate(VboiInitParamCurConfig curParam) {
        removeRows(0, getRowCount()); // Clear grid and col head
        try {
            // Only the columns that are displayed are retrieved.
            stats = new VdbStringResultSet(
                curParam.executeQuery("SELECT name, active_sessions, execution_waiters, requests, cpu_wait_time, " +
                    "cpu_waits, consumed_cpu_time, yields "+
                    "FROM v$rsrc_consumer_group"));
            int len = stats.getNumRows();
            // The cache is reused when it is large enough and only grows, so it can hold entries
            // past len from an earlier, larger query.
            if (cpuTimeConsumed == null || cpuTimeConsumed.length < len)
                cpuTimeConsumed = new long[len];
            cpuTimeConsumedTotal = 0;
            for (int i = 0; i < len; i++) {
                // Result column 6 is consumed_cpu_time; a non-numeric value throws
                // NumberFormatException and leaves the totals partly filled.
                cpuTimeConsumed[i] = Long.parseLong(stats.getItem(i, 6));
                cpuTimeConsumedTotal += cpuTimeConsumed[i];
            }
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("Exception: VtoiGroupSubplanDataSource.populate: " + e.reason);
            e.printStackTrace();
        } catch (VdbSQLException e) {
            VxxtTRACE.out("Exception: VtoiGroupSubplanDataSource.populate: " + e.reason);
            e.printStackTrace();
        }
        // If the first query fails, stats is still null here; after a later failure the old stats
        // stay in place.
        if (stats == null)
            return;
        addRows(0, stats.getNumRows());

        // Set previous data to null if number of available row changes
        // or if order changed
        if (previousStats != null) {
            int len = stats.getNumRows();
            // A baseline is dropped when the row count or group order differs, since per-row
            // subtraction would pair the wrong groups.
            if (previousStats.getNumRows() != len) {
                previousStats = null;
                return;
            }
            for (int i = 0; i < len; i++)
                if (!stats.getItem(i, 0).equals(previousStats.getItem(i, 0))) {
                    previousStats = null;
                    return;
                }
        }
    }

    // Set the previous statistics data to use for background subtraction
    public void setPreviousStats(VdbStringResultSet prevInfo) {
        previousStats = prevInfo;
    }

    // Retrieve the latest cloned statistics
    public VdbStringResultSet getStatsClone() {
        return (VdbStringResultSet)stats.clone();
    }

    public int getColumnCount() { return columnNames.length; }
    public int getRowCount() { return stats == null ? 0 : stats.getNumRows(); }
    public Object getData(int column, int row) {

        // Column = 0 is for the Busy bar
        if (column == 0) {
            float ratio = 0f;
            int rowCount = getRowCount();
            if (rowCount>0)
                ratio = (float) row / rowCount;
            return new Float(ratio);
        } else {
            // If no previous data, just display current value, note
            // start of valid column is 1
            if (previousStats == null)
                return stats.getItem(row, column-1);

            // Background Subtraction where applicable
            long value;

            // Columns 4 to 8 are cumulative counters, shown as the current value minus the
            // baseline; for example, 1500 now and 1200 before shows 300.
            switch (column) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    value = Long.parseLong(previousStats.getItem(row, column-1));
                    return Long.toString(Long.parseLong(stats.getItem(row, column-1)) -
                        value);
                default:
                    return stats.getItem(row, column-1);
            }
        }
    }

    public void setData(int col, int row, Object val) { }

    // Retrieve the group name given row number
    public String getGroupName(int row) {
        return stats.getItem(row, 0);
    }

    // Retrieve cpu time consume column
    public long getCPUTimeConsumed(int row) {
        if (previousStats == null)
            return cpuTimeConsumed[row];
        else
            return cpuTimeConsumed[row] -
                    Long.parseLong(previousStats.getItem(row, 6));
    }

    // Retrieve cpu time consume column in percentage
    public float getCPUTimeConsumedPercent(int row) {
        if (previousStats == null)
            return (float)cpuTimeConsumed[row] / cpuTimeConsumedTotal * 100F;
        else {
            // The sum is an int, so large CPU deltas can overflow when they are added into it.
            int
                sum = 0,
                size = getRowCount();
            for (int i = 0; i < size; i++)
                sum += getCPUTimeConsumed(i);

            if (sum == 0)
                return 0F;
            return (float) getCPUTimeConsumed(row) / sum * 100F;
        }
    }

    // Retrieve total cpu wait time column
    public long getTotalCPUWaitTime(int row) {
        if (previousStats == null) {
            // Result column 4 is cpu_wait_time.
            return Long.parseLong(stats.getItem(row, 4));
        }
        else
            return Long.parseLong(stats.getItem(row, 4)) -
                    Long.parseLong(previousStats.getItem(row, 4));
    }

    // The rest is for the column header
    public int getItemCount() {
        return columnNames.length;
    }

    public Object getData(int index) {
        return (Object) columnNames[index];
    }

    public void setData(int index, Object anObject) {
    }

}
