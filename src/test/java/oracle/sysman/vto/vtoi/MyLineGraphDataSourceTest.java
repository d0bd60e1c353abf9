/*
 * Checks the peak undo generation rate that MyLineGraphDataSource derives from undo statistics,
 * read through a proxy of the parameter source.
 */
package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;

import org.junit.Test;

public class MyLineGraphDataSourceTest
{
    /** A peak of 300000 undo blocks of 8 KB in a ten-minute interval: 245760000 bytes a minute. */
    @Test
    public void peakRateOfABusyDatabase()
    {
        // getParameter answers 8192 for any name, a call whose first argument mentions undostat
        // gets one three-value row, and any other call gets one row holding 1. A call with no
        // arguments fails here, because args is then null.
        VboiInitParamCurConfig params = (VboiInitParamCurConfig) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { VboiInitParamCurConfig.class },
            (p, m, a) -> m.getName().equals("getParameter") ? "8192"
                : String.valueOf(a[0]).contains("undostat") ? new String[][] { { "10", "300000", "200000" } }
                : new String[][] { { "1" } });
        MyLineGraphDataSource ds = new MyLineGraphDataSource();
        ds.setGraphData(params, "UNDOTBS1", 900);
        // 300000 × 8192 / 10 = 245760000, and the delta of 100 allows for float rounding.
        assertEquals(245760000f, ds.getMaxUndoGenRate(), 100f);
    }
}
