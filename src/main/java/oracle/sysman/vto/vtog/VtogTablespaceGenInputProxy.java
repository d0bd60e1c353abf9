/*
 * Wraps a grid cell input handler so that a double-click on any cell also invokes the owning
 * page's edit action.
 */
package oracle.sysman.vto.vtog;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.ProxyInputHandler;

public class VtogTablespaceGenInputProxy extends ProxyInputHandler
{

    // owner page
    private VtogTablespaceGenPage m_page = null;

//---------------------------------------------------------
//
//  constructor
//
//---------------------------------------------------------
    public VtogTablespaceGenInputProxy(CellInputHandler handler, VtogTablespaceGenPage page)
    {
        super(handler);
        m_page = page;
    }

//---------------------------------------------------------
//
//  mouseClicked
//
//---------------------------------------------------------
  public void mouseClicked(MouseEvent event, Grid comp, int columnIndex, int rowIndex)
  {
      if ( event.getClickCount() == 2 )
      {
          // The page reacts first, then the event still goes to the wrapped handler.
          m_page.onPressedEditButton();
      }
      // Always delegated, so single clicks and the rest of the click's default handling stay
      // unchanged.
      super.mouseClicked(event, comp, columnIndex, rowIndex);
  }
}
