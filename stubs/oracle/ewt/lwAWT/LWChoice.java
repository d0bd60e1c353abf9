// A stand-in for the desktop widget toolkit's LWChoice (a drop-down list of strings, on a Swing combo box), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/** Item events come from the user's choices only, as with java.awt.Choice. */
public class LWChoice extends LWComponent implements ItemSelectable
{
  private final JComboBox _combo = new JComboBox();
  private boolean _setting;
  private OneDDataSource _dataSource;
  private final OneDDataSourceListener _sourceListener = new OneDDataSourceListener()
  {
    public void itemsAdded(OneDDataSourceEvent e)
    {
      _load();
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      _load();
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      _load();
    }
  };

  public LWChoice()
  {
    setDelegate(_combo);
    _combo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (!_setting && _combo.getSelectedIndex() >= 0)
        {
          ItemEvent ie = new ItemEvent(LWChoice.this, ItemEvent.ITEM_STATE_CHANGED, getSelectedItem(),
                                       ItemEvent.SELECTED);
          for (ItemListener l : getItemListeners())
            l.itemStateChanged(ie);
        }
      }
    });
  }

  /** Shows the items of the data source (their text), following its changes. */
  public void setDataSource(OneDDataSource source)
  {
    if (_dataSource != null)
      _dataSource.removeDataSourceListener(_sourceListener);
    _dataSource = source;
    if (source != null)
      source.addDataSourceListener(_sourceListener);
    _load();
  }

  public OneDDataSource getDataSource()
  {
    return _dataSource;
  }

  private void _load()
  {
    if (_dataSource == null)
      return;
    int sel = getSelectedIndex();
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.removeAllItems();
        for (int i = 0; i < _dataSource.getItemCount(); i++)
        {
          Object o = _dataSource.getData(i);
          _combo.addItem((o == null) ? "" : o.toString());
        }
      }
    });
    if (sel >= 0 && sel < getItemCount())
      select(sel);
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

  public void addItem(final String item)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.addItem(item);
      }
    });
  }

  /** Adds an item at the end (as addItem). */
  public void add(String item)
  {
    addItem(item);
  }

  public void remove(final int index)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.removeItemAt(index);
      }
    });
  }

  /** Removes the first item with this text (none when there is no such item). */
  public void remove(final String item)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.removeItem(item);
      }
    });
  }

  /** Removes all items. */
  public void removeAll()
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.removeAllItems();
      }
    });
  }

  public int getItemCount()
  {
    return _combo.getItemCount();
  }

  public String getItem(int index)
  {
    return (String)_combo.getItemAt(index);
  }

  public int getSelectedIndex()
  {
    return _combo.getSelectedIndex();
  }

  public String getSelectedItem()
  {
    return (String)_combo.getSelectedItem();
  }

  public Object[] getSelectedObjects()
  {
    String s = getSelectedItem();
    return (s == null) ? null : new Object[] { s };
  }

  public void select(final int index)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.setSelectedIndex(index);
      }
    });
  }

  /** Selects the first item equal to the string; other strings change nothing. */
  public void select(String item)
  {
    for (int i = 0; i < getItemCount(); i++)
    {
      if (getItem(i).equals(item))
      {
        select(i);
        return;
      }
    }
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
