/*
 * A numeric text field paired with plus and minus buttons that keep its value between a lowest and
 * a highest bound. Each press reads the current text, adds or subtracts the increment, clamps the
 * result into range, writes it back, and then tells the spin listeners. An empty or unparsable
 * text reads as a fixed fallback value instead of failing.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * A number field with up and down buttons between a lowest and a highest value (each press moves
 * by the increment). The listeners of the buttons hear each spin; the text listeners each change.
 */
public class SpinnerEditBox extends EwtContainer
{
  private int m_min;
  private int m_max;
  private int m_increment;
  // what an empty box reads
  private int m_emptyValue;
  /**
   * Six columns wide; whether it accepts a minus sign is decided in the constructor.
   */
  private NumberTextField m_edit = new NumberTextField(6);
  private SpinButton m_spinButton = new SpinButton();

  /**
   * A box for any size: 0 and up; left empty it reads -1 (no value).
   */
  public SpinnerEditBox()
  {
    // The three-argument constructor writes "0" into the field; the two lines after it set the
    // empty value to -1 and clear the text, so a new default box starts blank.
    this(0, Integer.MAX_VALUE, 1);
    m_emptyValue = -1;
    m_edit.setText("");
  }

  public SpinnerEditBox(int min, int max)
  {
    this(min, max, 1);
  }

  public SpinnerEditBox(int min, int max, int increment)
  {
    super(new BorderLayout());
    m_min = min;
    m_max = max;
    m_increment = increment;
    m_emptyValue = min;
    // A minus sign is accepted only when the range reaches below zero.
    m_edit.setSigned(min < 0);
    add(m_edit, BorderLayout.CENTER);
    add(m_spinButton, BorderLayout.EAST);
    setCurrent(min);
  }

  public NumberTextField getEditBox()
  {
    return m_edit;
  }

  public SpinButton getSpinButton()
  {
    return m_spinButton;
  }

  public int getCurrent()
  {
    try
    {
      return Integer.parseInt(m_edit.getText().trim());
    }
    catch (NumberFormatException e)
    {
      // Unparsable text that is not blank (for example "12a") reads as the lowest value; blank
      // text reads as the empty value.
      return (m_edit.getText().trim().length() == 0) ? m_emptyValue : m_min;
    }
  }

  public void setCurrent(int value)
  {
    // This branch can only match in the default constructor, where the empty value is -1 and the
    // lowest value is 0; everywhere else the empty value equals the lowest value, so nothing is
    // below it and equal to it.
    if (value < m_min && value == m_emptyValue)
    {
      m_edit.setText("");
      return;
    }
    // Clamps into range, e.g. with a range of 0 to 10, 15 shows "10" and -3 shows "0".
    m_edit.setText(String.valueOf(Math.max(m_min, Math.min(m_max, value))));
  }

  public void setCurrent(short value)
  {
    setCurrent((int) value);
  }

  public void addTextListener(TextListener listener)
  {
    m_edit.addTextListener(listener);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    m_edit.setEnabled(enabled);
    m_spinButton.setEnabled(enabled);
  }

  /**
   * The up and down buttons of the box.
   */
  public class SpinButton extends EwtContainer
  {
    private Vector m_listeners = new Vector();
    private LWButton m_up = new LWButton("+");
    private LWButton m_down = new LWButton("-");

    SpinButton()
    {
      super(new GridLayout(2, 1));
      add(m_up);
      add(m_down);
      m_up.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          spin(true);
        }
      });
      m_down.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          spin(false);
        }
      });
    }

    public void addSpinButtonListener(SpinButtonListener listener)
    {
      m_listeners.addElement(listener);
    }

    public void removeSpinButtonListener(SpinButtonListener listener)
    {
      m_listeners.removeElement(listener);
    }

    void spin(boolean up)
    {
      // Clamping happens in setCurrent, e.g. a blank default box spun down reads -1, gets -2 and
      // shows "0".
      setCurrent(getCurrent() + (up ? m_increment : -m_increment));
      SpinButtonEvent event = new SpinButtonEvent(this, up);
      // Listeners are told after the text changes, even when clamping left the value unchanged.
      for (int i = 0; i < m_listeners.size(); i++)
        ((SpinButtonListener) m_listeners.elementAt(i)).spinButtonSpinning(event);
    }

    public void setEnabled(boolean enabled)
    {
      super.setEnabled(enabled);
      m_up.setEnabled(enabled);
      m_down.setEnabled(enabled);
    }
  }
}
