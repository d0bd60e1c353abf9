// A stand-in for the desktop widget toolkit's LWCheckbox (a check box, or a radio button in a group), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

import oracle.bali.share.nls.StringUtils;

/** Item events come from the user's changes only, as with java.awt.Checkbox. */
public class LWCheckbox extends LWComponent implements ItemSelectable
{
  private final JToggleButton _box;
  private final LWCheckboxGroup _group;
  private String _label;
  private boolean _setting;

  public LWCheckbox()
  {
    this("", null, false);
  }

  public LWCheckbox(String label)
  {
    this(label, null, false);
  }

  public LWCheckbox(String label, boolean state)
  {
    this(label, null, state);
  }

  public LWCheckbox(String label, boolean state, LWCheckboxGroup group)
  {
    this(label, group, state);
  }

  public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
  {
    _group = group;
    _box = (group == null) ? new JCheckBox() : new JRadioButton();
    if (group != null)
    {
      group.buttons.add(_box);
      group.add(this);
    }
    setDelegate(_box);
    setLabel(label);
    setState(state);
    _box.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // a radio button tells of being turned on and off; set states are not told
        boolean on = e.getStateChange() == ItemEvent.SELECTED;
        if (!_setting && (_group == null || !_group.setting))
        {
          ItemEvent ie = new ItemEvent(LWCheckbox.this, ItemEvent.ITEM_STATE_CHANGED, getLabel(),
                                       on ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
          for (ItemListener l : getItemListeners())
            l.itemStateChanged(ie);
        }
      }
    });
  }

  public void setLabel(String label)
  {
    _label = label;
    _box.setText(StringUtils.stripMnemonic(label));
    int m = StringUtils.getMnemonicIndex(label);
    if (m >= 0)
    {
      _box.setMnemonic(_box.getText().charAt(m));
      _box.setDisplayedMnemonicIndex(m);
    }
    revalidate();
  }

  public String getLabel()
  {
    return _label;
  }

  public boolean getState()
  {
    return _box.isSelected();
  }

  public void setState(boolean state)
  {
    _setting = true;
    if (_group != null)
      _group.setting = true;
    try
    {
      if (state || _group == null)
        _box.setSelected(state);
      else if (_box.isSelected())
        _group.buttons.clearSelection();
    }
    finally
    {
      _setting = false;
      if (_group != null)
        _group.setting = false;
    }
  }

  public LWCheckboxGroup getCheckboxGroup()
  {
    return _group;
  }

  public Object[] getSelectedObjects()
  {
    return getState() ? new Object[] { getLabel() } : null;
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
