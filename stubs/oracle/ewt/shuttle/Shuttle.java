// A stand-in for the desktop widget toolkit's Shuttle (moves items between two pickers with arrow buttons), written from its callers here.
package oracle.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;

public class Shuttle extends LWComponent
{
  private ToMultiItemPicker _from;
  private ToMultiItemPicker _to;
  private Component _fromHeader;
  private Component _toHeader;
  private boolean _horizontal = true;
  private boolean _moveAll = true;
  private boolean _reordering = true;
  private final LWButton _move = new LWButton(">");
  private final LWButton _moveAllButton = new LWButton(">>");
  private final LWButton _back = new LWButton("<");
  private final LWButton _backAll = new LWButton("<<");
  private final ItemListener _refresh = new ItemListener()
  {
    public void itemStateChanged(ItemEvent e)
    {
      forceButtonRefresh();
    }
  };

  public Shuttle()
  {
    setLayout(new GridBagLayout());
    ActionListener a = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        Object s = e.getSource();
        if (s == _move)
          _moveItems(_from, _to, false, ShuttleEvent.SELECTED_MOVED);
        else if (s == _moveAllButton)
          _moveItems(_from, _to, true, ShuttleEvent.ALL_MOVED);
        else if (s == _back)
          _moveItems(_to, _from, false, ShuttleEvent.SELECTED_REMOVED);
        else
          _moveItems(_to, _from, true, ShuttleEvent.ALL_REMOVED);
      }
    };
    LWButton[] b = { _move, _moveAllButton, _back, _backAll };
    for (int i = 0; i < b.length; i++)
      b[i].addActionListener(a);
    _layout();
  }

  private void _moveItems(ToMultiItemPicker src, ToMultiItemPicker dst, boolean all, int id)
  {
    if (src == null || dst == null)
      return;
    Transferable[] items = all ? src.getAllSelectableItems() : src.getSelectedItems();
    if (items == null || items.length == 0 || !dst.addSelectedItems(items))
      return;
    if (all)
      src.removeAllSelectableItems();
    else
      src.removeSelectedItems();
    ShuttleEvent e = new ShuttleEvent(this, id, items);
    for (ShuttleListener l : listenerList.getListeners(ShuttleListener.class))
    {
      if (id < ShuttleEvent.SELECTED_REMOVED)
        l.shuttleItemsMoved(e);
      else
        l.shuttleItemsRemoved(e);
    }
    forceButtonRefresh();
  }

  private void _layout()
  {
    removeAll();
    LWComponent buttons = new LWComponent(new GridLayout(0, 1, 0, 4));
    buttons.add(_move);
    if (_moveAll)
      buttons.add(_moveAllButton);
    buttons.add(_back);
    if (_moveAll)
      buttons.add(_backAll);
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 2, 2, 2);
    c.fill = GridBagConstraints.BOTH;
    int across = _horizontal ? 1 : 0;
    _place(_fromHeader, 0, 0, 0, c);
    _place((Component)_from, 0, 1, 1, c);
    c.fill = GridBagConstraints.NONE;
    _place(buttons, across, _horizontal ? 1 : 2, 0, c);
    c.fill = GridBagConstraints.BOTH;
    _place(_toHeader, 2 * across, _horizontal ? 0 : 3, 0, c);
    _place((Component)_to, 2 * across, _horizontal ? 1 : 4, 1, c);
    forceButtonRefresh();
    revalidate();
  }

  private void _place(Component comp, int x, int y, double weight, GridBagConstraints c)
  {
    if (comp == null)
      return;
    c.gridx = x;
    c.gridy = y;
    c.weightx = (comp == _from || comp == _to) ? 1 : 0;
    c.weighty = weight;
    add(comp, c);
  }

  /** Enables the arrow buttons for what the pickers hold and have selected. */
  public void forceButtonRefresh()
  {
    boolean on = isEnabled();
    _move.setEnabled(on && _from != null && _from.isItemSelected());
    _moveAllButton.setEnabled(on && _from != null && _from.isSelectableItemPresent());
    _back.setEnabled(on && _to != null && _to.isItemSelected());
    _backAll.setEnabled(on && _to != null && _to.isSelectableItemPresent());
  }

  public ToMultiItemPicker getFromPicker()
  {
    return _from;
  }

  public void setFromPicker(ToMultiItemPicker picker)
  {
    if (_from != null)
      _from.removeItemListener(_refresh);
    _from = picker;
    if (picker != null)
      picker.addItemListener(_refresh);
    _layout();
  }

  public ToMultiItemPicker getToPicker()
  {
    return _to;
  }

  public void setToPicker(ToMultiItemPicker picker)
  {
    if (_to != null)
      _to.removeItemListener(_refresh);
    _to = picker;
    if (picker != null)
      picker.addItemListener(_refresh);
    _layout();
  }

  public void setFromHeader(Component header)
  {
    _fromHeader = header;
    _layout();
  }

  public void setToHeader(Component header)
  {
    _toHeader = header;
    _layout();
  }

  /** The pickers side by side (else one above the other). */
  public void setHorizontalLayout(boolean horizontal)
  {
    _horizontal = horizontal;
    _layout();
  }

  /** Whether there are buttons moving all items. */
  public void setMoveAllAllowed(boolean allowed)
  {
    _moveAll = allowed;
    _layout();
  }

  /** Whether items may be reordered (the pickers keep their own order here). */
  public void setReorderingAllowed(boolean allowed)
  {
    _reordering = allowed;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    forceButtonRefresh();
  }

  public void addShuttleListener(ShuttleListener l)
  {
    listenerList.add(ShuttleListener.class, l);
  }

  public void removeShuttleListener(ShuttleListener l)
  {
    listenerList.remove(ShuttleListener.class, l);
  }
}
