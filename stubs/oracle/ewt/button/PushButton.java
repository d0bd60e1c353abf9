// A stand-in for the desktop widget toolkit's PushButton (a push button with text or images, on a Swing button), written from its callers here.
package oracle.ewt.button;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.LWComponent;

public class PushButton extends LWComponent
{
  private final JButton _button = new JButton();
  private String _label;
  private String _command;
  private boolean _default;
  private boolean _leftmost;
  private boolean _rightmost;

  public PushButton()
  {
    this((String)null);
  }

  public PushButton(String label)
  {
    setDelegate(_button);
    setLabel(label);
    _button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fireActionPerformed();
      }
    });
  }

  public PushButton(Image image)
  {
    this((String)null);
    setImage(image);
  }

  /** A button showing the image set's images for its states. */
  public PushButton(ImageSet images)
  {
    this((String)null);
    _button.setIcon(images.getIcon(0, this));
    _button.setDisabledIcon(images.getIcon(oracle.ewt.painter.PaintContext.STATE_DISABLED, this));
    _button.setPressedIcon(images.getIcon(oracle.ewt.painter.PaintContext.STATE_ARMED, this));
  }

  protected JButton getButton()
  {
    return _button;
  }

  public void setImage(Image image)
  {
    _button.setIcon((image == null) ? null : new ImageIcon(image));
  }

  /** The label; a '&amp;' in it marks the mnemonic character. */
  public void setLabel(String label)
  {
    _label = label;
    _button.setText(StringUtils.stripMnemonic(label));
    int m = StringUtils.getMnemonicIndex(label);
    if (m >= 0)
    {
      _button.setMnemonic(_button.getText().charAt(m));
      _button.setDisplayedMnemonicIndex(m);
    }
    revalidate();
  }

  public String getLabel()
  {
    return _label;
  }

  public void setActionCommand(String command)
  {
    _command = command;
  }

  public String getActionCommand()
  {
    return (_command != null) ? _command : _label;
  }

  /** The default button of its window is pushed by Enter. */
  public void setDefault(boolean isDefault)
  {
    _default = isDefault;
    repaint();
  }

  public boolean isDefault()
  {
    return _default;
  }

  /** The button is the first of a row of buttons. */
  public void setLeftmost(boolean leftmost)
  {
    _leftmost = leftmost;
  }

  public boolean isLeftmost()
  {
    return _leftmost;
  }

  /** The button is the last of a row of buttons. */
  public void setRightmost(boolean rightmost)
  {
    _rightmost = rightmost;
  }

  public boolean isRightmost()
  {
    return _rightmost;
  }

  public void setToolTipValue(String tip)
  {
    setToolTipText(tip);
  }

  /** Pushes the button as a click would. */
  public void simulatePush()
  {
    if (isEnabled())
      _button.doClick();
  }

  public void addActionListener(ActionListener l)
  {
    listenerList.add(ActionListener.class, l);
  }

  public void removeActionListener(ActionListener l)
  {
    listenerList.remove(ActionListener.class, l);
  }

  protected void fireActionPerformed()
  {
    ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());
    for (ActionListener l : listenerList.getListeners(ActionListener.class))
      l.actionPerformed(e);
  }
}
