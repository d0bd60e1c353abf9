package oracle.sysman.emportlets.beans.util.dataSource;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class TableTwoDDataSourceTest
{
    private static String column(TableTwoDDataSource t)
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < t.getRowCount(); i++)
            s.append(((CellContainer)t.getData(0, i)).getText()).append(' ');
        return s.toString().trim();
    }

    /**
     * A portlet table sorted on a column: descending (also the one-argument sort) puts the
     * largest value first, numbers by value and text alphabetically; ascending the other way.
     */
    @Test
    public void sortsByColumnInTheAskedOrder()
    {
        TableTwoDDataSource t = new TableTwoDDataSource();
        String[] values = {"3", "10", "1", "7"};
        for (int i = 0; i < values.length; i++)
        {
            ArrayList row = new ArrayList();
            row.add(new CellContainer(values[i]));
            t.addDataRow(row);
        }
        t.sortByColumn(1);
        assertEquals("10 7 3 1", column(t));
        t.sortByColumn(1, false);
        assertEquals("1 3 7 10", column(t));
        t.setData(0, 1, new CellContainer("db2"));
        t.setData(0, 2, new CellContainer("Web"));
        t.sortByColumn(1, true);
        assertEquals("Web db2 10 1", column(t));
    }
}
