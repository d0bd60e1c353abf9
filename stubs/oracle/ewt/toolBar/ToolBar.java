// A stand-in for the desktop widget toolkit's ToolBar (a row or column of tool items), written from its callers here.
package oracle.ewt.toolBar;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.popup.ToolTipClient;

public class ToolBar extends LWComponent
{
  private ToolTipClient _toolTip;
  private boolean _horizontal = true;

  public ToolBar()
  {
    super(new FlowLayout(FlowLayout.LEFT, 2, 2));
  }

  /** Items side by side (else one above another). */
  public void setHorizontal(boolean horizontal)
  {
    _horizontal = horizontal;
    setLayout(horizontal ? (java.awt.LayoutManager)new FlowLayout(FlowLayout.LEFT, 2, 2) : new GridLayout(0, 1, 2, 2));
    revalidate();
  }

  public boolean isHorizontal()
  {
    return _horizontal;
  }

  public void addItem(ToolBarItem item)
  {
    addItem(item, null);
  }

  /** Adds the item before the other (at the end when that is null). */
  public void addItem(ToolBarItem item, ToolBarItem before)
  {
    int index = -1;
    Component[] c = getComponents();
    for (int i = 0; i < c.length; i++)
    {
      if (c[i] == before)
        index = i;
    }
    add(item, index);
    item.addMouseListener(new MouseAdapter()
    {
      public void mouseEntered(MouseEvent e)
      {
        _fireMouse((ToolBarItem)e.getComponent(), true);
      }

      public void mouseExited(MouseEvent e)
      {
        _fireMouse((ToolBarItem)e.getComponent(), false);
      }
    });
    revalidate();
  }

  public ToolBarItem getItem(int index)
  {
    return getItems()[index];
  }

  public ToolBarItem[] getItems()
  {
    List l = new ArrayList();
    Component[] c = getComponents();
    for (int i = 0; i < c.length; i++)
    {
      if (c[i] instanceof ToolBarItem)
        l.add(c[i]);
    }
    return (ToolBarItem[])l.toArray(new ToolBarItem[l.size()]);
  }

  public ToolTipClient getToolTipValue()
  {
    return _toolTip;
  }

  /** The items' tips come from the client. */
  public void setToolTipValue(ToolTipClient client)
  {
    // This stub only stores the client and never asks it for text, so no tool tips appear, whereas
    // the toolkit's ToolBar shows each item's tip from this client.
    _toolTip = client;
  }

  public void addToolBarActionListener(ToolBarActionListener l)
  {
    listenerList.add(ToolBarActionListener.class, l);
  }

  public void removeToolBarActionListener(ToolBarActionListener l)
  {
    listenerList.remove(ToolBarActionListener.class, l);
  }

  public void addToolBarMouseListener(ToolBarMouseListener l)
  {
    listenerList.add(ToolBarMouseListener.class, l);
  }

  public void removeToolBarMouseListener(ToolBarMouseListener l)
  {
    listenerList.remove(ToolBarMouseListener.class, l);
  }

  void fireAction(ToolBarItem item)
  {
    ToolBarEvent e = new ToolBarEvent(this, item);
    for (ToolBarActionListener l : listenerList.getListeners(ToolBarActionListener.class))
      l.toolBarItemActionPerformed(e);
  }

  private void _fireMouse(ToolBarItem item, boolean entered)
  {
    ToolBarEvent e = new ToolBarEvent(this, item);
    for (ToolBarMouseListener l : listenerList.getListeners(ToolBarMouseListener.class))
    {
      if (entered)
        l.toolBarItemEntered(e);
      else
        l.toolBarItemExited(e);
    }
  }
}
