package oracle.sysman.vtt.vttg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.vdb.VdbIDLSession;

import org.junit.Test;

/** The tablespace grid of the navigator's Tablespaces folder. */
public class VttgTablespacesProxyTest
{
    @Test
    public void olderDatabasesGridKeepsItsTooltipsWhenANewerDatabasesGridIsBuilt()
    {
        DataDrivenTree tree = new DataDrivenTree();
        // no session: the six-column layout (Used (M) is column 4, Used % column 5)
        EMMCWProperty older = new VttgTablespacesProxy(tree, null).getMCWProperty();
        // a session without a server counts as newer than 8.1.5: seven columns, Used (M) in 5
        new VttgTablespacesProxy(tree, new VdbIDLSession()).getMCWProperty();
        ArrayTwoDDataSource rows = new ArrayTwoDDataSource(6, 1);
        rows.setData(4, 0, "50.000/100.000");
        rows.setData(5, 0, " 50.00");
        Grid grid = new Grid(rows);
        VttgTablespacesGridToolTipClient tips = (VttgTablespacesGridToolTipClient)older.getToolTipClient();
        assertEquals(" 50.00", tips.getCellToolTipValue(grid, 5, 0));
        assertTrue(tips.getCellToolTipValue(grid, 4, 0).toString().startsWith("50"));
    }
}
