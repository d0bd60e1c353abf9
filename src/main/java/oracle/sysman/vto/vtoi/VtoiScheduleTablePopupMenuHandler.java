/*
 * Right-click handler for the schedule grid's row header that offers add and remove commands in a
 * popup menu. On a popup click it first selects the row if it is not already selected, then shows
 * the menu beside that row. Menu choices are passed to the page's add and delete handlers, and all
 * other presses go to the default handler.
 */
package oracle.sysman.vto.vtoi;

import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.grid.GridSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullInputHandler;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VtoiScheduleTablePopupMenuHandler
  extends NullInputHandler
  implements ActionListener
{
  private static MessageBundle m_msgBundle = new MessageBundle("Vtoi");
  private VtoiResourcePlanScheduleGenPage page;

  /**
   * Constructor
   */
  public VtoiScheduleTablePopupMenuHandler(GridSelection gridSelection,VtoiResourcePlanScheduleGenPage page)
  {
    this.gridSelection = gridSelection;
    this.page          = page;

    menu = new PopupMenu();
    String cmdStr = m_msgBundle.getMessage("4105", false);
    addMenuItem = new MenuItem(cmdStr);
    menu.add(addMenuItem);

    cmdStr = m_msgBundle.getMessage("4104", false);
    removeMenuItem = new MenuItem(cmdStr);
    menu.add(removeMenuItem);

    menu.addActionListener(this);
  }

  public void mousePressed(MouseEvent event, Header header, int rowIndex)
  {
    if (event.isMetaDown() || event.isPopupTrigger())
    {
      // If this row is not selected, select it.
      if (gridSelection.isRowSelected(rowIndex) == false)
        gridSelection.setRowSelected(rowIndex, true);

      // The menu is attached to the header before show places it relative to that header.
      header.add(menu);

      Point origin = header.getCanvasOrigin();
      Point clickPoint = new Point();
      clickPoint.setLocation(event.getX(), event.getY());
      int ypos = header.getItemPosition(rowIndex);
      // The menu's y is the canvas origin plus the row's position plus the event's y, while x is
      // the event's x alone.
      origin.y += ypos;
      menu.show(header, clickPoint.x, origin.y + clickPoint.y);
    }
    else
    {
      super.mousePressed(event,header,rowIndex);
    }
  }

  /**
   * Handle the menu item action
   */
  public void actionPerformed(ActionEvent e)
  {
    
    String commandString = e.getActionCommand();

    // MenuItem action commands default to their labels, so the items are told apart by label text,
    // and the remove branch is checked first.
    if (commandString.equals(removeMenuItem.getActionCommand()))
    {
      page.onPressedDeleteButton();
    }
    else if (commandString.equals(addMenuItem.getActionCommand()))
    {
      page.onPressedAddButton();
    }
  }

  public void mouseClicked(MouseEvent event, Header header, int rowIndex)
  {
    super.mouseClicked(event,header,rowIndex);
  }

  private MenuItem addMenuItem      = null;
  private MenuItem removeMenuItem   = null;
  private PopupMenu menu            = null;
  private GridSelection gridSelection;
}
