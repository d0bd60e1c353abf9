// A stand-in for the desktop widget toolkit's LWList (a scrolling list of strings, on a Swing list), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Item events come from the user's selections only, as with java.awt.List; a double click or
 * Enter on an item is an action.
 */
public class LWList extends LWComponent implements ItemSelectable
{
  private final DefaultListModel _items = new DefaultListModel();
  private final JList _list = new JList(_items);
  private boolean _setting;

  public LWList()
  {
    this(4, false);
  }

  public LWList(int rows)
  {
    this(rows, false);
  }

  public LWList(int rows, boolean multipleMode)
  {
    JScrollPane scroll = new JScrollPane(_list);
    setDelegate(scroll);
    _list.setVisibleRowCount((rows > 0) ? rows : 4);
    setMultipleMode(multipleMode);
    _list.addListSelectionListener(new javax.swing.event.ListSelectionListener()
    {
      private int[] _before = new int[0];

      public void valueChanged(javax.swing.event.ListSelectionEvent e)
      {
        if (e.getValueIsAdjusting())
          return;
        int[] now = _list.getSelectedIndices();
        if (!_setting)
        {
          for (int i = 0; i < _items.size(); i++)
          {
            boolean was = java.util.Arrays.binarySearch(_before, i) >= 0;
            boolean is = java.util.Arrays.binarySearch(now, i) >= 0;
            if (was != is)
              _fireItem(i, is);
          }
        }
        _before = now;
      }
    });
    _list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int i = _list.locationToIndex(e.getPoint());
        if (e.getClickCount() == 2 && i >= 0)
          _fireAction(i);
      }
    });
    _list.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && _list.getSelectedIndex() >= 0)
          _fireAction(_list.getSelectedIndex());
      }
    });
  }

  private void _fireItem(int index, boolean selected)
  {
    ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(index),
                                selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
    for (ItemListener l : getItemListeners())
      l.itemStateChanged(e);
  }

  private void _fireAction(int index)
  {
    ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getItem(index));
    for (ActionListener l : listenerList.getListeners(ActionListener.class))
      l.actionPerformed(e);
  }

  private void _quietly(Runnable r)
  {
    boolean was = _setting;
    _setting = true;
    try
    {
      r.run();
    }
    finally
    {
      _setting = was;
    }
  }

  public void setMultipleMode(boolean multiple)
  {
    _list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                           : ListSelectionModel.SINGLE_SELECTION);
  }

  public boolean isMultipleMode()
  {
    return _list.getSelectionMode() != ListSelectionModel.SINGLE_SELECTION;
  }

  public void addItem(String item)
  {
    _items.addElement(item);
  }

  /** Adds an item at the end (as addItem). */
  public void add(String item)
  {
    addItem(item);
  }

  public void replaceItem(String item, int index)
  {
    _items.set(index, item);
  }

  public void delItem(final int index)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _items.remove(index);
      }
    });
  }

  public void remove(int index)
  {
    delItem(index);
  }

  /** Removes the first item equal to the string. */
  public void remove(String item)
  {
    int i = _items.indexOf(item);
    if (i >= 0)
      delItem(i);
  }

  /** Removes all items. */
  public void removeAll()
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _items.clear();
      }
    });
  }

  public int getItemCount()
  {
    return _items.size();
  }

  public String getItem(int index)
  {
    return (String)_items.get(index);
  }

  public String[] getItems()
  {
    String[] s = new String[_items.size()];
    _items.copyInto(s);
    return s;
  }

  public void select(final int index)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        if (isMultipleMode())
          _list.addSelectionInterval(index, index);
        else
          _list.setSelectedIndex(index);
        _list.ensureIndexIsVisible(index);
      }
    });
  }

  public void deselect(final int index)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _list.removeSelectionInterval(index, index);
      }
    });
  }

  public void deselectAll()
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _list.clearSelection();
      }
    });
  }

  /** The selected index; -1 when none or several are selected. */
  public int getSelectedIndex()
  {
    int[] s = _list.getSelectedIndices();
    return (s.length == 1) ? s[0] : -1;
  }

  /** The selected item; null when none or several are selected. */
  public String getSelectedItem()
  {
    int i = getSelectedIndex();
    return (i < 0) ? null : getItem(i);
  }

  public String[] getSelectedItems()
  {
    int[] s = _list.getSelectedIndices();
    String[] items = new String[s.length];
    for (int i = 0; i < s.length; i++)
      items[i] = getItem(s[i]);
    return items;
  }

  public Object[] getSelectedObjects()
  {
    return getSelectedItems();
  }

  public void addActionListener(ActionListener l)
  {
    listenerList.add(ActionListener.class, l);
  }

  public void removeActionListener(ActionListener l)
  {
    listenerList.remove(ActionListener.class, l);
  }

  public void addItemListener(ItemListener l)
  {
    listenerList.add(ItemListener.class, l);
  }

  public void removeItemListener(ItemListener l)
  {
    listenerList.remove(ItemListener.class, l);
  }

  public ItemListener[] getItemListeners()
  {
    return listenerList.getListeners(ItemListener.class);
  }
}
