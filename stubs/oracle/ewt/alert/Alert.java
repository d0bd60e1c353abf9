// A stand-in for the desktop widget toolkit's Alert (a modal message with buttons, answering which was pushed), written from its callers here.
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.UIManager;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.util.WindowUtils;

/**
 * Types: 0 error, 1 warning, 2 information. Buttons are bits: 1 OK (Yes when there is a No),
 * 2 No, 4 Cancel. runAlert answers the bit of the button pushed; closing the window answers Cancel
 * (else No, else OK).
 */
public class Alert
{
  public static final int ERROR = 0;
  public static final int WARNING = 1;
  public static final int INFORMATION = 2;
  public static final int OK = 1;
  public static final int NO = 2;
  public static final int CANCEL = 4;

  private final Window _owner;
  private final int _type;
  private final int _buttons;
  private String _title = "";
  private String _message = "";
  private Component _extra;
  private int _default = OK;
  private final java.util.Map _labels = new java.util.HashMap();
  private BufferedDialog _dialog;
  private int _answer;

  public Alert(Frame owner, int type, int buttons)
  {
    this(owner, "", type, buttons);
  }

  public Alert(Window owner, String message, int type, int buttons)
  {
    _owner = owner;
    _message = message;
    _type = type;
    _buttons = (buttons == 0) ? OK : buttons;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public void setMessage(String message)
  {
    _message = message;
  }

  /** A component shown under the message. */
  public void setExtraComponent(Component extra)
  {
    _extra = extra;
  }

  /** The button (bit) Enter pushes. */
  public void setDefaultButton(int button)
  {
    _default = button;
  }

  /** The label of a button (by its bit) in place of the standard one. */
  public void setButtonLabel(int button, String label)
  {
    _labels.put(Integer.valueOf(button), label);
  }

  private String _label(int bit)
  {
    String own = (String)_labels.get(Integer.valueOf(bit));
    if (own != null)
      return own;
    if (bit == OK)
      return ((_buttons & NO) != 0) ? javax.swing.UIManager.getString("OptionPane.yesButtonText")
                                    : javax.swing.UIManager.getString("OptionPane.okButtonText");
    if (bit == NO)
      return javax.swing.UIManager.getString("OptionPane.noButtonText");
    return javax.swing.UIManager.getString("OptionPane.cancelButtonText");
  }

  /** Shows the alert until a button is pushed; the answer is that button's bit. */
  public int runAlert()
  {
    _dialog = new BufferedDialog(_owner, _title, true);
    _answer = ((_buttons & CANCEL) != 0) ? CANCEL : ((_buttons & NO) != 0) ? NO : OK;
    _dialog.setLayout(new BorderLayout(10, 10));
    String key = (_type == ERROR) ? "Alert.errorImage" : (_type == WARNING) ? "Alert.warningImage" : "Alert.informationImage";
    Image icon = UIManager.getDefaults().getImage(key);
    LWComponent body = new LWComponent(new BorderLayout(12, 8));
    body.setBorder(new javax.swing.border.EmptyBorder(12, 12, 0, 12));
    if (icon != null)
      body.add(new ImageCanvas(icon), BorderLayout.WEST);
    body.add(new MultiLineLabel(_message), BorderLayout.CENTER);
    if (_extra != null)
      body.add(_extra, BorderLayout.SOUTH);
    _dialog.add(body, BorderLayout.CENTER);
    ButtonBar bar = new ButtonBar();
    bar.setAlignment(java.awt.FlowLayout.CENTER);
    int[] bits = { OK, NO, CANCEL };
    for (int i = 0; i < bits.length; i++)
    {
      if ((_buttons & bits[i]) == 0)
        continue;
      final int bit = bits[i];
      LWButton b = new LWButton(_label(bit));
      b.setDefault(bit == _default);
      b.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _answer = bit;
          _dialog.dispose();
        }
      });
      bar.add(b);
    }
    _dialog.add(bar, BorderLayout.SOUTH);
    _dialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _dialog.dispose();
      }
    });
    _dialog.pack();
    WindowUtils.centerWindow(_dialog, _owner);
    _dialog.setVisible(true);
    return _answer;
  }

  /** Closes the alert (when it shows). */
  public void dispose()
  {
    if (_dialog != null)
      _dialog.dispose();
  }
}
