// A stand-in for the web page framework's MultipartFormItem, written from its callers here.
package oracle.cabo.share.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One part of a multipart form: a field with its value, or an uploaded file.
 */
public interface MultipartFormItem
{
  public String getName();

  /** The uploaded file's name, "" when the file input was left blank, null for a plain field. */
  public String getFilename();

  /** A plain field's value. */
  public String getValue();

  public InputStream getInputStream() throws IOException;

  /** Writes the file's content and returns its length. */
  public long writeFile(OutputStream out) throws IOException;
}
