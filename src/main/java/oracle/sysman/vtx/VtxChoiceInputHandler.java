package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWChoice;

/**
 * A grid cell edited by choosing one of the handler's items in a borderless choice, so the
 * editor blends into the cell. One choice serves every cell of the handler.
 */
public class VtxChoiceInputHandler extends ChoiceInputHandler
{
    private LWChoice _choice;

    public VtxChoiceInputHandler()
    {
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        // Made on the first call and then returned for every cell, so whatever is set on it
        // carries across cells.
        if (_choice == null)
        {
            _choice = new LWChoice();
            _choice.setBorder(null);
        }
        return _choice;
    }
}
