// A stand-in for the desktop widget toolkit's DirectoryDialog (lets the user choose a directory, on a Swing file chooser), written from its callers here.
package oracle.ewt.dialog.directory;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class DirectoryDialog
{
  private final Frame _owner;
  private String _title;
  private String _message;
  private Component _centerOver;
  private boolean _createAllowed = true;
  private DirectoryDrive[] _drives;

  public DirectoryDialog(Frame owner)
  {
    this(owner, null);
  }

  public DirectoryDialog(Frame owner, String title)
  {
    _owner = owner;
    _title = title;
  }

  public void setMessage(String message)
  {
    _message = message;
  }

  public void setCenterOver(Frame over)
  {
    _centerOver = over;
  }

  /** Whether the user may make a new directory. */
  public void setCreateAllowed(boolean allowed)
  {
    _createAllowed = allowed;
  }

  /** The drives offered besides the file system's roots. */
  public void setDrives(DirectoryDrive[] drives)
  {
    _drives = drives;
  }

  /** Shows the dialog at the directory; the directory chosen, or null when canceled. */
  public File runDialog(File start)
  {
    final boolean create = _createAllowed;
    JFileChooser chooser = new JFileChooser(start);
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    chooser.setAcceptAllFileFilterUsed(false);
    if (_title != null)
      chooser.setDialogTitle(_title);
    if (_message != null)
      chooser.setApproveButtonToolTipText(_message);
    if (_drives != null && _drives.length > 0)
    {
      javax.swing.JComboBox drives = new javax.swing.JComboBox(_drives);
      drives.setSelectedIndex(-1);
      final JFileChooser c = chooser;
      drives.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          Object d = ((javax.swing.JComboBox)e.getSource()).getSelectedItem();
          if (d instanceof DirectoryDrive)
            c.setCurrentDirectory(((DirectoryDrive)d).getFile());
        }
      });
      chooser.setAccessory(drives);
    }
    Component parent = (_centerOver != null) ? _centerOver : _owner;
    if (chooser.showDialog(parent, null) != JFileChooser.APPROVE_OPTION)
      return null;
    File f = chooser.getSelectedFile();
    if (f != null && !f.exists() && !create)
    {
      JOptionPane.showMessageDialog(parent, f.getPath(), _title, JOptionPane.ERROR_MESSAGE);
      return null;
    }
    return f;
  }
}
