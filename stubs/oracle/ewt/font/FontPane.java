// A stand-in for the desktop widget toolkit's FontPane (picks a font: family, style and size, with a sample), written from its callers here.
package oracle.ewt.font;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.WindowUtils;

public class FontPane extends LWComponent
{
  private static final String[] _STYLES = { "Plain", "Bold", "Italic", "Bold Italic" };

  private final JList _families = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
  private final JComboBox _style = new JComboBox(_STYLES);
  private final JComboBox _size = new JComboBox();
  private final JLabel _sample = new JLabel("AaBbYyZz 0123", JLabel.CENTER);
  private final LWComponent _extraHolder = new LWComponent(new BorderLayout());
  private HelpProvider _helpProvider;
  private String _helpBook;
  private boolean _actualSizeUsed;
  private boolean _actualSizeVisible;
  private int _alignmentMask;
  private int _colorMask;

  public FontPane()
  {
    setLayout(new BorderLayout(6, 6));
    setFontSizes(new int[] { 8, 9, 10, 11, 12, 14, 16, 18, 20, 24 });
    LWComponent choices = new LWComponent(new GridLayout(1, 0, 6, 0));
    choices.add(new JScrollPane(_families));
    LWComponent right = new LWComponent(new GridLayout(0, 1, 0, 4));
    right.add(_style);
    right.add(_size);
    choices.add(right);
    add(choices, BorderLayout.CENTER);
    LWComponent south = new LWComponent(new BorderLayout());
    south.add(_sample, BorderLayout.CENTER);
    south.add(_extraHolder, BorderLayout.SOUTH);
    add(south, BorderLayout.SOUTH);
    _families.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        _showSample();
      }
    });
    ActionListener a = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _showSample();
      }
    };
    _style.addActionListener(a);
    _size.addActionListener(a);
    setCurrentFont(new Font("Dialog", Font.PLAIN, 12));
  }

  /** The sample of the current font; it takes the size the font needs unless given one. */
  protected JLabel getSampleArea()
  {
    return _sample;
  }

  private void _showSample()
  {
    _sample.setFont(getCurrentFont());
  }

  public Font getCurrentFont()
  {
    Object family = _families.getSelectedValue();
    int size = 12;
    try
    {
      size = Integer.parseInt(String.valueOf(_size.getSelectedItem()).trim());
    }
    catch (NumberFormatException e)
    {
      // a size that is no number: the default size
    }
    return new Font((family == null) ? "Dialog" : family.toString(), Math.max(_style.getSelectedIndex(), 0), size);
  }

  public void setCurrentFont(Font font)
  {
    _families.setSelectedValue(font.getFamily(), true);
    _style.setSelectedIndex(font.getStyle() & 3);
    _size.setSelectedItem(String.valueOf(font.getSize()));
    _showSample();
  }

  public void setFontSizes(int[] sizes)
  {
    Object keep = _size.getSelectedItem();
    _size.removeAllItems();
    for (int i = 0; i < sizes.length; i++)
      _size.addItem(String.valueOf(sizes[i]));
    if (keep != null)
      _size.setSelectedItem(keep);
  }

  /** Whether a size that is not in the list may be typed. */
  public void setCustomFontSizeAllowed(boolean allowed)
  {
    _size.setEditable(allowed);
  }

  /** Whether the sample shows the font at its real size. */
  public void setActualFontSizeUsed(boolean used)
  {
    _actualSizeUsed = used;
  }

  public void setActualFontSizeVisible(boolean visible)
  {
    _actualSizeVisible = visible;
  }

  /** Which alignment buttons show (none here: the pane picks only the font). */
  public void setAlignmentButtonMask(int mask)
  {
    _alignmentMask = mask;
  }

  /** Which color choices show (none here: the pane picks only the font). */
  public void setColorComponentMask(int mask)
  {
    _colorMask = mask;
  }

  public void setExtraComponent(Component extra)
  {
    _extraHolder.removeAll();
    if (extra != null)
      _extraHolder.add(extra, BorderLayout.CENTER);
    revalidate();
  }

  public void setHelpProvider(HelpProvider provider)
  {
    _helpProvider = provider;
  }

  public void setHelpBook(String book)
  {
    _helpBook = book;
  }

  /** Shows the pane in a dialog with OK and Cancel; 1 when OK was pushed, else 0. */
  public static int showDialog(Frame owner, FontPane pane, String title, boolean modal)
  {
    final BufferedDialog d = new BufferedDialog(owner, (title == null) ? "" : title, true);
    d.setHelpProvider(pane._helpProvider);
    d.setHelpBook(pane._helpBook);
    final int[] answer = { 0 };
    d.setLayout(new BorderLayout());
    pane.setBorder(new javax.swing.border.EmptyBorder(8, 8, 8, 8));
    d.add(pane, BorderLayout.CENTER);
    LWComponent buttons = new LWComponent(new FlowLayout(FlowLayout.RIGHT));
    final LWButton ok = new LWButton(javax.swing.UIManager.getString("OptionPane.okButtonText"));
    LWButton cancel = new LWButton(javax.swing.UIManager.getString("OptionPane.cancelButtonText"));
    ok.setDefault(true);
    ActionListener close = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        answer[0] = (e.getSource() == ok) ? 1 : 0;
        d.dispose();
      }
    };
    ok.addActionListener(close);
    cancel.addActionListener(close);
    buttons.add(ok);
    buttons.add(cancel);
    d.add(buttons, BorderLayout.SOUTH);
    d.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        d.dispose();
      }
    });
    d.pack();
    WindowUtils.centerWindow(d, owner);
    d.setVisible(true);
    d.remove(pane);
    return answer[0];
  }
}
