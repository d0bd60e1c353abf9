package oracle.sysman.vtx;

import java.awt.Dimension;

import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.table.SpreadTable;

/**
 * Spread table helpers: sizing columns to their contents, and the double click on a column
 * header divider that does it.
 */
public class VtxSTableUtil
{
    /** Room left on either side of the widest value. */
    private static final int MARGIN = 4;

    private VtxSTableUtil()
    {
    }

    /** Resizes every visible column to fit its values and its header label. */
    public static void autoResizeAllColumns(SpreadTable table)
    {
        autoResizeAllColumns(table, true);
    }

    /**
     * Resizes every visible column to fit its values; the header labels count too when
     * includeHeader is true.
     */
    public static void autoResizeAllColumns(SpreadTable table, boolean includeHeader)
    {
        if (table == null)
            return;
        int count = table.getGrid().getColumnCount();
        for (int col = 0; col < count; col++)
        {
            // Hidden columns keep their width.
            if (table.isColumnVisible(col))
                autoResizeColumn(table, col, includeHeader);
        }
    }

    /** Resizes the column to fit its values and its header label. */
    public static void autoResizeColumn(SpreadTable table, int column)
    {
        autoResizeColumn(table, column, true);
    }

    /**
     * Resizes the column to the widest of its values, painted as the grid paints them; the
     * header label counts too when includeHeader is true.
     */
    public static void autoResizeColumn(SpreadTable table, int column, boolean includeHeader)
    {
        // A null table or a column outside the grid is ignored.
        if (table == null || column < 0 || column >= table.getGrid().getColumnCount())
            return;
        Grid grid = table.getGrid();
        int width = 0;
        Painter painter = grid.getColumnPainter(column);
        int rows = grid.getRowCount();
        // With no painter the values are not measured, so only the header can size the column.
        if (painter != null)
        {
            for (int row = 0; row < rows; row++)
            {
                Dimension d = painter.getPreferredSize(grid.getCellPaintContext(column, row));
                if (d != null)
                    width = Math.max(width, d.width);
            }
        }
        Header header = table.getColumnHeader();
        // A column beyond the header's items is sized by its values alone.
        if (includeHeader && header != null && column < header.getItemCount())
        {
            Painter hp = header.getPainter(column);
            if (hp != null)
            {
                Dimension d = hp.getPreferredSize(header.getItemPaintContext(column));
                int hw = (d != null) ? d.width : 0;
                BorderPainter border = header.getHeaderItemBorderPainter();
                if (border != null)
                {
                    // The border's insets are added, since the label is painted inside them.
                    ImmInsets in = border.getInsets(header.getItemPaintContext(column));
                    if (in != null)
                        hw += in.left + in.right;
                }
                width = Math.max(width, hw);
            }
        }
        // Width 0 (nothing measured) leaves the column as it is. E.g. widest value 50, header
        // label 40 with insets 2 and 2 (44): 50 + 2 * 4 = 58.
        if (width > 0)
            table.setColumnWidth(column, width + 2 * MARGIN);
    }

    /**
     * Lets the user size a column to its contents by double clicking the divider at its right
     * edge in the column header.
     */
    public static void enableAutoResize(SpreadTable table)
    {
        if (table != null)
            new TableAutoResizeListener(table);
    }
}
