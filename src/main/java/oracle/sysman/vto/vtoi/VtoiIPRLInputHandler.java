/*
 * Handles mouse input on the header list of initialization parameters: a plain press asks the page
 * to explain the parameter at that row, while a popup-trigger press selects the row and, for
 * resource-limit parameters, shows a one-item popup menu. Choosing that item opens the page's
 * resource limit dialog for the first selected row. The added flag records that the menu is
 * attached to a header, so the next press or menu action detaches it first.
 */
package oracle.sysman.vto.vtoi;

import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParametersList;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;

public class VtoiIPRLInputHandler implements HeaderItemInputHandler, ActionListener
{

  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  private VtoiInitParametersPage _page; 
  private PopupMenu _menu;
  private MenuItem _addMenuItem, _rlMenuItem, _insertMenuItem;
  private boolean added;
  private VboiInitParametersList initParamList; 
  public VtoiIPRLInputHandler(VtoiInitParametersPage page, VboiInitParametersList _initParamList)
  {
    _page = page;
    initParamList = _initParamList;
    _menu = new PopupMenu();
    _rlMenuItem = new MenuItem(msgBundle.getMessage("3109", false));
    _menu.add(_rlMenuItem);
    _menu.addActionListener(this);
  }

  public void mousePressed(MouseEvent me, Header header, int index)
  {
    // The popup is attached to the header only while in use, so an earlier one is removed before
    // the new press is handled.
    if(added)
    {
      ((Header)_menu.getParent()).remove(_menu);
      added = false;
    }
    
    if(me.isMetaDown() || me.isPopupTrigger())
    {
      header.getHeaderSelection().setItemSelected(index, true);
      // Rows past the end of the list are selected but get no menu, e.g. index 5 in a 5-element
      // list returns here.
      if(index > initParamList.size() -1)
      {
        return;
      }
      // The menu is rebuilt on each popup so its item appears only for names the page accepts as
      // resource limits.
      _menu.removeAll();
      header.add(_menu);

      VboiParameter _curParam = (VboiParameter) initParamList.elementAt(index);
      if(_curParam == null)
      {
        return;
      }
      if(_page.isResourceLimitString(_curParam.name))
      {
        _menu.add(_rlMenuItem);
        // The y position sums the header's canvas origin, the row position and the event's y, e.g.
        // 20 + 40 + 5 = 65.
        Point point = header.getCanvasOrigin();
        int j = header.getItemPosition(index);
        point.y += j;
        _menu.show(header, me.getX(), point.y + me.getY());
        added = true;
      }
    }
    else
    {
      if(index <= initParamList.size() -1)
      {
        VboiParameter temp = (VboiParameter)initParamList.elementAt(index);
        if(temp == null)
        {
          return;
        }
       _page.explain(temp.name, temp.description);
      }
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    // Expects the menu to still be attached to a Header, as mousePressed leaves it after showing.
    Header header = (Header)_menu.getParent();
    header.remove(_menu);
    added = false;
    // Only the first selected index is used; with nothing selected the action does nothing.
    int[] selection = header.getHeaderSelection().getSelectedItems();
    String actionCommand = e.getActionCommand();
    if(selection.length > 0)
    {
      int index = selection[0];
      if(actionCommand.equals(_rlMenuItem.getActionCommand()))
      {
        _page.resourceLimitDialog(index);
        return; 
      }
    }
  }

  public void mouseClicked(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseEntered(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseExited(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseReleased(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseDragged(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseMoved(MouseEvent mouseevent, Header header, int i)
  {
  }

  /**
   * Leaves the page, list and menu null.
   */
  protected VtoiIPRLInputHandler()
  {
  }

}
