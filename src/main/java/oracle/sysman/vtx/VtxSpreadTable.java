package oracle.sysman.vtx;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * The console's spread table: a spread table over the grid data and the column and row header
 * sources, whose columns can be sized to their contents by a double click on a column header
 * divider.
 */
public class VtxSpreadTable extends SpreadTable
{
    public VtxSpreadTable(TwoDDataSource data, OneDDataSource columnHeaderData,
                          OneDDataSource rowHeaderData)
    {
        super(data, columnHeaderData, rowHeaderData);
        // Every instance gets the divider double click, so callers need not enable it.
        VtxSTableUtil.enableAutoResize(this);
    }
}
