package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies files.
 */
public class FileCopy
{
  private FileCopy()
  {
  }

  /**
   * Copies the file to the destination (replacing it), making the destination's folder first.
   */
  public static void copy(String source, String destination) throws IOException
  {
    File to = new File(destination);
    // A bare file name has no parent and goes to the working directory. A folder that can't be
    // made shows up as an IOException from the copy.
    if (to.getParentFile() != null)
      to.getParentFile().mkdirs();
    Files.copy(new File(source).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
