// A stand-in for the desktop widget toolkit's NumericSpinBox (a whole number in a range, typed or stepped by arrows), written from its callers here.
package oracle.ewt.spinBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

import oracle.ewt.iterator.Range;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/** The value is kept in the range; each change tells the spin box listeners. */
public class NumericSpinBox extends LWComponent
{
  private Range _range;
  private int _value;
  private final Buddy _buddy = new Buddy();
  private final BasicArrowButton _up = new BasicArrowButton(SwingConstants.NORTH);
  private final BasicArrowButton _down = new BasicArrowButton(SwingConstants.SOUTH);

  /** The number field of the spin box. */
  private class Buddy extends NumberTextField implements SpinBuddy
  {
    Buddy()
    {
      super(6);
      setSigned(true);
    }
  }

  public NumericSpinBox(int min, int max)
  {
    _range = new Range(min, max);
    _value = min;
    setLayout(new BorderLayout());
    add(_buddy, BorderLayout.CENTER);
    JPanel arrows = new JPanel(new GridLayout(2, 1));
    arrows.add(_up);
    arrows.add(_down);
    add(arrows, BorderLayout.EAST);
    _buddy.setText(String.valueOf(min));
    ActionListener step = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _commit();
        setIntValue(_value + ((e.getSource() == _up) ? 1 : -1));
      }
    };
    _up.addActionListener(step);
    _down.addActionListener(step);
    _buddy.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _commit();
      }
    });
    _buddy.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        _commit();
      }
    });
  }

  private void _commit()
  {
    Number n = _buddy.getNumber();
    setIntValue((n == null) ? _value : n.intValue());
  }

  public SpinBuddy getSpinBuddy()
  {
    return _buddy;
  }

  public void setRange(Range range)
  {
    _range = range;
    setIntValue(_value);
  }

  public Range getRange()
  {
    return _range;
  }

  public int getIntValue()
  {
    _commit();
    return _value;
  }

  public void setIntValue(int value)
  {
    int v = _range.clip(value);
    boolean changed = v != _value;
    _value = v;
    if (!String.valueOf(v).equals(_buddy.getText()))
      _buddy.setText(String.valueOf(v));
    if (changed)
    {
      SpinBoxEvent e = new SpinBoxEvent(this);
      for (SpinBoxListener l : listenerList.getListeners(SpinBoxListener.class))
        l.spinBoxValueChanged(e);
    }
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _buddy.setEnabled(enabled);
    _up.setEnabled(enabled);
    _down.setEnabled(enabled);
  }

  public void addSpinBoxListener(SpinBoxListener l)
  {
    listenerList.add(SpinBoxListener.class, l);
  }

  public void removeSpinBoxListener(SpinBoxListener l)
  {
    listenerList.remove(SpinBoxListener.class, l);
  }
}
