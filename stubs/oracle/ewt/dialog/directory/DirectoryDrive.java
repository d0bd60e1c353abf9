// A stand-in for the desktop widget toolkit's DirectoryDrive (a drive or root a directory dialog offers), written from its callers here.
package oracle.ewt.dialog.directory;

import java.io.File;

public class DirectoryDrive
{
  private final String _path;
  private final String _label;

  public DirectoryDrive(String path, String label)
  {
    _path = path;
    _label = label;
  }

  public File getFile()
  {
    return new File(_path);
  }

  public String toString()
  {
    return (_label == null || _label.length() == 0) ? _path : _label + " (" + _path + ")";
  }
}
