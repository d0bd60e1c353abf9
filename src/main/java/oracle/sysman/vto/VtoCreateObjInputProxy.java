package oracle.sysman.vto;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.ProxyInputHandler;

/**
 * Input handler that listens for double-clicks on grid cells and treats them
 * just like a Create-button press when the Create Object dialog is displayed.
 */
public class VtoCreateObjInputProxy extends ProxyInputHandler
{
    /**
     * Wraps the grid's existing handler so that ordinary cell input still reaches it. This proxy
     * only adds the double-click behavior.
     */
    public VtoCreateObjInputProxy(CellInputHandler targetCellInputHandler)
    {
        super(targetCellInputHandler);
    }

    public void mouseClicked(MouseEvent event, Grid grid, int row, int column)
    {
        // Only a double-click counts as Create. Single clicks are left to the wrapped handler to
        // do row selection.
        if (event.getClickCount() == 2) {
            // Both casts assume the grid was built by VtoCreateObjListDialog with a
            // VtoCreateObjListDataSource. Any other grid throws ClassCastException here.
            VtoCreateObjListDataSource dataSource
                = (VtoCreateObjListDataSource)grid.getDataSource();
            VtoCreateObjListDialog dialog
                = (VtoCreateObjListDialog)dataSource.getDialog();
            dialog.onCreate();
        }
    }
}
