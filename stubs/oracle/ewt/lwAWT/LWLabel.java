// A stand-in for the desktop widget toolkit's LWLabel (a one-line label, on a Swing label), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.bali.share.nls.StringUtils;

public class LWLabel extends LWComponent
{
  /** Alignments, as java.awt.Label has them. */
  public static final int LEFT = 0;
  public static final int CENTER = 1;
  public static final int RIGHT = 2;

  private final JLabel _label = new JLabel();
  private String _text;

  public LWLabel()
  {
    this("", LEFT);
  }

  public LWLabel(String text)
  {
    this(text, LEFT);
  }

  public LWLabel(String text, int alignment)
  {
    setDelegate(_label);
    setText(text);
    setAlignment(alignment);
  }

  public LWLabel(Image image)
  {
    this("", LEFT);
    setImage(image);
  }

  /** The text; a '&amp;' in it marks the mnemonic character. */
  public void setText(String text)
  {
    _text = text;
    int mnemonic = StringUtils.getMnemonicIndex(text);
    _label.setText(StringUtils.stripMnemonic(text));
    if (mnemonic >= 0)
      setMnemonicIndex(mnemonic);
    revalidate();
    repaint();
  }

  public String getText()
  {
    return _text;
  }

  public void setMnemonicIndex(int index)
  {
    String t = _label.getText();
    if (index >= 0 && t != null && index < t.length())
    {
      _label.setDisplayedMnemonic(t.charAt(index));
      _label.setDisplayedMnemonicIndex(index);
    }
  }

  public void setAlignment(int alignment)
  {
    _label.setHorizontalAlignment((alignment == CENTER) ? SwingConstants.CENTER
                                  : (alignment == RIGHT) ? SwingConstants.RIGHT : SwingConstants.LEFT);
  }

  public int getAlignment()
  {
    int a = _label.getHorizontalAlignment();
    return (a == SwingConstants.CENTER) ? CENTER : (a == SwingConstants.RIGHT) ? RIGHT : LEFT;
  }

  public void setImage(Image image)
  {
    _label.setIcon((image == null) ? null : new ImageIcon(image));
    revalidate();
  }

  /** The component the label names: its mnemonic moves the focus there. */
  public void setLabelFor(Component c)
  {
    Component target = (c instanceof LWComponent && ((LWComponent)c).getDelegate() != null)
                       ? ((LWComponent)c).getDelegate() : c;
    _label.setLabelFor(target);
  }

  public Component getLabelFor()
  {
    return _label.getLabelFor();
  }
}
