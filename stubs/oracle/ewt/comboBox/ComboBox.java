// A stand-in for the desktop widget toolkit's ComboBox (a list of strings with, when editable, a text field), written from its callers here.
package oracle.ewt.comboBox;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;

/** Item events come from the user's choices only; an editable box's text is its selected item. */
public class ComboBox extends LWComponent implements ItemSelectable
{
  private final JComboBox _combo = new JComboBox();
  private final LWTextField _field = new LWTextField();
  private boolean _setting;

  public ComboBox()
  {
    this(false);
  }

  public ComboBox(boolean editable)
  {
    setDelegate(_combo);
    _combo.setEditor(new ComboBoxEditor()
    {
      public Component getEditorComponent()
      {
        return _field;
      }

      public void setItem(Object item)
      {
        boolean was = _setting;
        _setting = true;
        _field.setText((item == null) ? "" : item.toString());
        _setting = was;
      }

      public Object getItem()
      {
        return _field.getText();
      }

      public void selectAll()
      {
        _field.selectAll();
      }

      public void addActionListener(ActionListener l)
      {
        _field.addActionListener(l);
      }

      public void removeActionListener(ActionListener l)
      {
        _field.removeActionListener(l);
      }
    });
    setEditable(editable);
    _combo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (_setting || !"comboBoxChanged".equals(e.getActionCommand()))
          return;
        ItemEvent ie = new ItemEvent(ComboBox.this, ItemEvent.ITEM_STATE_CHANGED, getSelectedItem(), ItemEvent.SELECTED);
        for (ItemListener l : listenerList.getListeners(ItemListener.class))
          l.itemStateChanged(ie);
      }
    });
  }

  /** The text field of an editable box. */
  public LWTextField getLWTextField()
  {
    return _field;
  }

  public void setEditable(boolean editable)
  {
    _combo.setEditable(editable);
  }

  public boolean isEditable()
  {
    return _combo.isEditable();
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

  /** Removes all the items (the box's own parts stay). */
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

  public void insert(final String item, final int index)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.insertItemAt(item, index);
      }
    });
  }

  /** Puts these items in place of the old ones. */
  public void setItems(final String[] items)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.removeAllItems();
        for (int i = 0; i < items.length; i++)
          _combo.addItem(items[i]);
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

  /** The chosen item, or for an editable box the text in it. */
  public String getSelectedItem()
  {
    if (_combo.isEditable())
      return _field.getText();
    Object o = _combo.getSelectedItem();
    return (o == null) ? null : o.toString();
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

  /** Selects the item; an editable box shows a string that is no item as its text. */
  public void select(final String item)
  {
    _quietly(new Runnable()
    {
      public void run()
      {
        _combo.setSelectedItem(item);
        if (_combo.isEditable())
          _field.setText(item);
      }
    });
  }

  public void addItemListener(ItemListener l)
  {
    listenerList.add(ItemListener.class, l);
  }

  public void removeItemListener(ItemListener l)
  {
    listenerList.remove(ItemListener.class, l);
  }

  /** Hears of the text of an editable box changing. */
  public void addTextListener(TextListener l)
  {
    _field.addTextListener(l);
  }

  public void removeTextListener(TextListener l)
  {
    _field.removeTextListener(l);
  }
}
