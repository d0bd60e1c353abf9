package oracle.sysman.vtx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;

import org.junit.Test;

/** The advice and resource plan tables: a refill keeps the row header and the grid in step. */
public class VtxGridAndColHeadDataSourceTest
{
    @Test
    public void rowsFollowTheDataAndTheRowHeader()
    {
        final List rows = new ArrayList();
        NullOneDDataSource rowHeader = new NullOneDDataSource(0);
        VtxGridAndColHeadDataSource ds = new VtxGridAndColHeadDataSource(rowHeader)
        {
            private String[] labels;
            protected void createHeaderArray() { labels = new String[] { "Size", "Factor" }; }
            public int getColumnCount() { return labels.length; }
            public int getRowCount() { return rows.size(); }
            public Object getData(int column, int row) { return ((Object[])rows.get(row))[column]; }
            public void setData(int column, int row, Object data) { }
            public int getItemCount() { return labels.length; }
            public Object getData(int index) { return labels[index]; }
            public void setData(int index, Object data) { }
        };
        final int[] added = { 0 };
        ds.addDataSourceListener(new TwoDDataSourceListener()
        {
            public void rowsAdded(TwoDDataSourceEvent e) { added[0] += e.getRowCount(); }
            public void rowsRemoved(TwoDDataSourceEvent e) { added[0] -= e.getRowCount(); }
            public void columnsAdded(TwoDDataSourceEvent e) { }
            public void columnsRemoved(TwoDDataSourceEvent e) { }
            public void invalidateCells(TwoDDataSourceEvent e) { }
            public void invalidateRows(TwoDDataSourceEvent e) { }
            public void invalidateColumns(TwoDDataSourceEvent e) { }
        });
        assertEquals("Factor", ds.getData(1));
        // populate: remove the old rows, refill, add the new ones
        ds.removeRows(0, ds.getRowCount());
        rows.add(new Object[] { "16", "1.2" });
        rows.add(new Object[] { "32", "1.0" });
        ds.addRows(0, ds.getRowCount());
        assertEquals(2, rowHeader.getItemCount());
        assertEquals(2, added[0]);
        ds.removeRows(0, ds.getRowCount());
        rows.clear();
        ds.addRows(0, ds.getRowCount());
        assertEquals(0, rowHeader.getItemCount());
        assertEquals(0, added[0]);
    }
}
