package oracle.sysman.vxx;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * The buffered character reader that the script readers chain (a file, then line numbers, then
 * nested scripts).
 */
public class VxxBufferedReader extends BufferedReader
{
  public VxxBufferedReader(Reader in)
  {
    super(in);
  }

  /**
   * size is the buffer length in chars. BufferedReader rejects a size of 0 or less.
   */
  public VxxBufferedReader(Reader in, int size)
  {
    super(in, size);
  }
}
