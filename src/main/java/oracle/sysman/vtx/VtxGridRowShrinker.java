package oracle.sysman.vtx;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import oracle.ewt.grid.Grid;

/**
 * Keeps the rows of a grid as wide as the grid: when the grid is resized, its last visible
 * column takes the width left over by the others (or shrinks to it), so rows neither end
 * short of the grid's edge nor run past it. One shared listener serves every grid.
 */
public class VtxGridRowShrinker extends ComponentAdapter
{
    private static VtxGridRowShrinker _sInstance;

    private VtxGridRowShrinker()
    {
    }

    public static synchronized VtxGridRowShrinker getInstance()
    {
        if (_sInstance == null)
            _sInstance = new VtxGridRowShrinker();
        return _sInstance;
    }

    public void componentResized(ComponentEvent e)
    {
        if (!(e.getComponent() instanceof Grid))
            return;
        Grid grid = (Grid)e.getComponent();
        int last = -1;
        int used = 0;
        // used sums the widths of the visible columns before the last visible one; hidden columns
        // add nothing. For example, visible columns 0, 2 and 3 of widths 50, 60 and 70 give used
        // 110 and last 3.
        for (int col = 0; col < grid.getColumnCount(); col++)
        {
            if (!grid.isColumnVisible(col))
                continue;
            if (last >= 0)
                used += grid.getColumnWidth(last);
            last = col;
        }
        // With no visible column there is nothing to size.
        if (last < 0)
            return;
        int width = grid.getInnerSize().width - used;
        // An inner width of 300 with used 110 sets the last column to 190. No room left, or an
        // unchanged width, leaves it alone.
        if (width > 0 && width != grid.getColumnWidth(last))
            grid.setColumnWidth(last, width);
    }
}
