package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NumberInputHandler;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * A grid cell edited as a whole number in a borderless field that keeps the number within a
 * range (by default any non-negative int).
 */
public class VtxNumericFieldInputHandler extends NumberInputHandler
{
    private VtxValidatedNumberField _field;

    public VtxNumericFieldInputHandler()
    {
    }

    protected LWTextField createTextField()
    {
        // One field serves every cell. It is made on the first call with a range of
        // 0..Integer.MAX_VALUE.
        if (_field == null)
        {
            _field = new VtxValidatedNumberField(0, Integer.MAX_VALUE);
            _field.setBorder(null);
        }
        return _field;
    }

    /** The edit field, its range set to min..max for this cell. */
    public Component getEditControl(Grid grid, int column, int row, int min, int max)
    {
        // The cast holds only while the edit control is the field from createTextField. The range
        // stays on the shared field for later cells.
        Component c = getEditControl(grid, column, row);
        ((VtxValidatedNumberField)c).setRange(min, max);
        return c;
    }
}
