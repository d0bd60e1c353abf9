package oracle.sysman.vxx;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * The file operations of the classes that stand for one file (a properties file, tnsnames.ora),
 * whether they are a File or wrap one.
 */
public interface VxxFile
{
  /**
   * These mirror java.io.File, so a File subclass can implement this without extra code.
   */
  public boolean canRead();
  public boolean canWrite();
  public boolean delete();
  public boolean exists();
  public String getAbsolutePath();
  public String getCanonicalPath() throws IOException;
  public String getName();
  public String getParent();
  public String getPath();
  public boolean isAbsolute();
  public boolean isDirectory();
  public boolean isFile();
  public long lastModified();
  public long length();
  public String[] list();
  public String[] list(FilenameFilter filter);
  public boolean mkdir();
  public boolean mkdirs();
  /**
   * dest is a plain File, not a VxxFile.
   */
  public boolean renameTo(File dest);
}
