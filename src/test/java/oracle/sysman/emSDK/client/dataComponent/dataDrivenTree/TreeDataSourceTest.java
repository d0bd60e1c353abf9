package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A tree node's children: the items a source adds (sorted by label) are the ones the node reads
 * back, even where the source builds plain items in internal_getData, as the SQL sources do.
 */
public class TreeDataSourceTest
{
    static class RowsSource extends TreeDataSource
    {
        final TreeItemData[] m_made = { new TreeItemData("tablespace", "2", "USERS", null),
                                        new TreeItemData("tablespace", "1", "SYSTEM", null) };

        protected void populateData()
        {
            addData(m_made);
        }

        protected Object internal_getData(int i)
        {
            return new TreeItemData("row " + i, null);
        }
    }

    @Test
    public void answersTheItemsItAdded()
    {
        RowsSource source = new RowsSource();
        source.initData();
        assertEquals(2, source.getItemCount());
        assertSame(source.m_made[1], source.getData(0));
        assertSame(source.m_made[0], source.getData(1));
        assertEquals("row 2", ((TreeItemData)source.getData(2)).getLabel());
    }
}
