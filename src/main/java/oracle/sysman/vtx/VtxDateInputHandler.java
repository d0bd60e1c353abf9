package oracle.sysman.vtx;

import java.awt.Component;
import java.text.DateFormat;

import oracle.ewt.grid.DateInputHandler;
import oracle.ewt.grid.Grid;

/**
 * A grid cell edited as a date in the given format, in a borderless date editor so the
 * editor blends into the cell.
 */
public class VtxDateInputHandler extends DateInputHandler
{
    public VtxDateInputHandler(DateFormat format)
    {
        super(format);
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        Component c = super.getEditControl(grid, column, row);
        // Only a Swing component has its border removed. Any other editor is returned as the
        // superclass made it.
        if (c instanceof javax.swing.JComponent)
            ((javax.swing.JComponent)c).setBorder(null);
        return c;
    }
}
