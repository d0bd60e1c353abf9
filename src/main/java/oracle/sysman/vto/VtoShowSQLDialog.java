/*
 * Shows SQL text read-only in a dialog with one close button, and keeps a single shared dialog
 * that every call reuses. The three shorter displaySQLDialog overloads fill in a default 400x150
 * size or a (50,50) point and pass everything to the four-argument version. That version builds
 * the dialog on the first call or swaps in the new text on later calls, then moves the point back
 * onto the screen, sizes, places and shows the dialog. The close button and the window's close box
 * both dispose the dialog, but the static reference stays set.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VtoShowSQLDialog extends BufferedDialog implements ActionListener, WindowListener {
  /**
   * Null until the first display; nothing in the class sets it back, so each later call reuses
   * this instance, including after it has been disposed.
   */
  private static VtoShowSQLDialog _theSQLDialog;
  private static MessageBundle msgBundle = new MessageBundle("Vto");

  private LWTextArea sqlTextArea;
  private LWButton closeButton;

  public static VtoShowSQLDialog displaySQLDialog(BufferedFrame parent, String sql) {
    return displaySQLDialog(parent, sql, new Dimension(400, 150),new Point(50,50));
  }

  public static VtoShowSQLDialog displaySQLDialog(BufferedFrame parent, String sql, Point displayPoint) {
    return displaySQLDialog(parent, sql, new Dimension(400, 150), displayPoint);
  }

  public static VtoShowSQLDialog displaySQLDialog(BufferedFrame parent, String sql, Dimension displaySize) {
    return displaySQLDialog(parent, sql, displaySize,new Point(50,50));
  }

  /**
   * Parent and title are used only when the dialog is first built; later calls reuse the first
   * owner, and parent serves only for the screen size.
   */
  public static VtoShowSQLDialog displaySQLDialog(BufferedFrame parent, String sql, Dimension displaySize, Point displayPoint) {
    if (_theSQLDialog == null) {
      String title = msgBundle.getMessage("3001", false);
      _theSQLDialog = new VtoShowSQLDialog(parent, title, sql);
    }
    else {
      _theSQLDialog.sqlTextArea.setText(sql);
    }
    Dimension screenSize = parent.getToolkit().getScreenSize();
    // A coordinate is changed only when it lies past the screen edge, and the caller's Point is
    // modified in place, e.g. screen height 768 with y 800 and height 150 gives y 618.
    if(displayPoint.y > screenSize.height)
        displayPoint.y = screenSize.height - displaySize.height;
    if(displayPoint.x > screenSize.width)
        displayPoint.x = screenSize.width - displaySize.width;

    // Size and location are applied on every call, which overrides the centering done in the
    // constructor.
    _theSQLDialog.setSize(displaySize);
    _theSQLDialog.setLocation(displayPoint);
    _theSQLDialog.setVisible(true);

    return _theSQLDialog;
  }

  private VtoShowSQLDialog(BufferedFrame parent, String title, String sql) {
    super(parent, title, true);
    addWindowListener(this);
    sqlTextArea = new LWTextArea(sql, 6, 40);
    sqlTextArea.setEditable(false);
    closeButton = new LWButton(msgBundle.getMessage("3002", false));
    closeButton.addActionListener(this);

    EwtContainer buttonPanel = new EwtContainer();
    buttonPanel.add(closeButton);
    ScrollBox sp = new ScrollBox(sqlTextArea, 0, 0);

    setLayout(new BorderLayout());

    add(sp, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
    WindowUtils.centerWindow(this, parent);
  }

  public void setVisible(boolean vis) {
    if (vis) {
      // Focus is requested before the dialog is shown, so the close button holds the focus when it
      // appears.
      closeButton.requestFocus();
    }
    super.setVisible(vis);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == closeButton) {
      dispose();
    }
  }

  public void windowOpened(WindowEvent e) {
  }

  public void windowClosing(WindowEvent e) {
    dispose();
  }

  public void windowClosed(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowActivated(WindowEvent e) {
    // Uses the static instance; with only one instance ever built, this is the same object as
    // this.
    _theSQLDialog.closeButton.requestFocus();
  }

  public void windowDeactivated(WindowEvent e) {
  }
}
