/*
 * Checks that ExpandingColumnResizer makes no further width changes on another resize once it has
 * stretched a table's columns to fill the grid. An anonymous SpreadTable subclass counts every
 * setColumnWidth call in a one-element array, which the inner class can update.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import static org.junit.Assert.assertEquals;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.table.SpreadTable;

import org.junit.Test;

public class ExpandingColumnResizerTest
{
    /** A grid (separators shown) whose columns already fill it is left as it is by a new resize. */
    @Test
    public void filledGridIsNotResizedAgain()
    {
        final int[] resizes = { 0 };
        SpreadTable table = new SpreadTable(new ArrayTwoDDataSource(3, 2), new ArrayOneDDataSource(3), null)
        {
            public void setColumnWidth(int column, int width)
            {
                resizes[0]++;
                super.setColumnWidth(column, width);
            }
        };
        table.getGrid().setSize(300, 100);
        ExpandingColumnResizer resizer = new ExpandingColumnResizer(table, 1);
        // Expected sum is 300 - 3 = 297: the grid width less 3 for the three columns with
        // separators shown.
        assertEquals(300 - 3, table.getColumnWidth(0) + table.getColumnWidth(1) + table.getColumnWidth(2));
        // Reset so that only width changes made by the second resize are counted.
        resizes[0] = 0;
        resizer.resize();
        assertEquals(0, resizes[0]);
    }
}
