// A stand-in for the desktop widget toolkit's Alert (a modal message dialog with buttons, answering which was pushed), written from its callers here.
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.UIManager;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.util.WindowUtils;

/**
 * Types: 0 error, 1 warning, 2 information (each with its standard icon; other types have none
 * until setIcon). Buttons are bits: 1 OK (Yes when there is a No), 2 No, 4 Cancel, 8 Help. A
 * button other than Help closes the alert; runAlert answers the bit of the button pushed, and
 * closing the window answers Cancel (else No, else OK). Help shows the alert's help topic
 * (getHelpBook/getHelpTopic) through the help provider of the alert or of its owners.
 */
public class Alert extends BufferedDialog
{
  public static final int ERROR = 0;
  public static final int WARNING = 1;
  public static final int INFORMATION = 2;
  public static final int OK = 1;
  public static final int NO = 2;
  public static final int CANCEL = 4;
  public static final int HELP = 8;

  private static final int[] BITS = { OK, NO, CANCEL, HELP };

  private final int _buttons;
  private final MultiLineLabel _label;
  private final ImageCanvas _icon = new ImageCanvas();
  private final LWComponent _body = new LWComponent(new BorderLayout(12, 8));
  private final LWButton[] _pushButtons = new LWButton[BITS.length];
  private Component _extra;
  private int _answer;

  public Alert(Frame owner, int type, int buttons)
  {
    this(owner, "", type, buttons);
  }

  public Alert(Window owner, String message, int type, int buttons)
  {
    super(owner, "", true);
    _buttons = (buttons == 0) ? OK : buttons;
    _answer = _closeAnswer();
    setLayout(new BorderLayout(10, 10));
    String key = (type == ERROR) ? "Alert.errorImage" : (type == WARNING) ? "Alert.warningImage"
               : (type == INFORMATION) ? "Alert.informationImage" : null;
    Image icon = (key == null) ? null : UIManager.getDefaults().getImage(key);
    _body.setBorder(new javax.swing.border.EmptyBorder(12, 12, 0, 12));
    _icon.setImage(icon);
    _icon.setVisible(icon != null);
    _body.add(_icon, BorderLayout.WEST);
    _label = new MultiLineLabel(message);
    _body.add(_label, BorderLayout.CENTER);
    add(_body, BorderLayout.CENTER);
    ButtonBar bar = new ButtonBar();
    bar.setAlignment(java.awt.FlowLayout.CENTER);
    for (int i = 0; i < BITS.length; i++)
    {
      if ((_buttons & BITS[i]) == 0)
        continue;
      final int bit = BITS[i];
      LWButton b = new LWButton(_standardLabel(bit));
      b.setDefault(bit == OK);
      b.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (bit == HELP)
            _showHelp();
          else
          {
            _answer = bit;
            dispose();
          }
        }
      });
      _pushButtons[i] = b;
      bar.add(b);
    }
    add(bar, BorderLayout.SOUTH);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _answer = _closeAnswer();
        dispose();
      }
    });
  }

  private int _closeAnswer()
  {
    return ((_buttons & CANCEL) != 0) ? CANCEL : ((_buttons & NO) != 0) ? NO : OK;
  }

  private String _standardLabel(int bit)
  {
    if (bit == OK)
      return javax.swing.UIManager.getString(((_buttons & NO) != 0) ? "OptionPane.yesButtonText"
                                                                    : "OptionPane.okButtonText");
    if (bit == NO)
      return javax.swing.UIManager.getString("OptionPane.noButtonText");
    if (bit == CANCEL)
      return javax.swing.UIManager.getString("OptionPane.cancelButtonText");
    return "Help";
  }

  private LWButton _button(int bit)
  {
    for (int i = 0; i < BITS.length; i++)
    {
      if (BITS[i] == bit)
        return _pushButtons[i];
    }
    return null;
  }

  /** Shows the help topic through the first help provider of the alert and its owners. */
  private boolean _showHelp()
  {
    HelpProvider provider = null;
    for (Window w = this; w != null && provider == null; w = w.getOwner())
    {
      if (w instanceof BufferedDialog)
        provider = ((BufferedDialog)w).getHelpProvider();
      else if (w instanceof BufferedFrame)
        provider = ((BufferedFrame)w).getHelpProvider();
    }
    String topic = getHelpTopic();
    return provider != null && topic != null && provider.showTopic(getHelpBook(), topic);
  }

  public void setMessage(String message)
  {
    _label.setText(message);
  }

  /** The image beside the message in place of the type's icon. */
  public void setIcon(Image icon)
  {
    _icon.setImage(icon);
    _icon.setVisible(icon != null);
  }

  /** A component shown under the message. */
  public void setExtraComponent(Component extra)
  {
    if (_extra != null)
      _body.remove(_extra);
    _extra = extra;
    if (extra != null)
      _body.add(extra, BorderLayout.SOUTH);
  }

  /** The button (bit) Enter pushes. */
  public void setDefaultButton(int button)
  {
    for (int i = 0; i < BITS.length; i++)
    {
      if (_pushButtons[i] != null)
        _pushButtons[i].setDefault(BITS[i] == button);
    }
  }

  /** The label of a button (by its bit) in place of the standard one. */
  public void setButtonLabel(int button, String label)
  {
    LWButton b = _button(button);
    if (b != null)
      b.setLabel(label);
  }

  /** Shows the alert until a button is pushed; the answer is that button's bit. */
  public int runAlert()
  {
    _answer = _closeAnswer();
    pack();
    WindowUtils.centerWindow(this, getOwner());
    setVisible(true);
    return _answer;
  }
}
