package oracle.sysman.vxx;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

/**
 * A buffered reader that counts lines (from 0; a line ends at \n, \r or \r\n), and whose mark and
 * reset take the line number back as well. All reading goes through one line-number reader over
 * the given one.
 */
public class VxxLineNumberReader extends VxxBufferedReader
{
  private final LineNumberReader m_in;

  public VxxLineNumberReader(Reader in)
  {
    this(new LineNumberReader(in));
  }

  private VxxLineNumberReader(LineNumberReader in)
  {
    // The inherited buffer is size 1 and goes unused, because every read is forwarded to m_in.
    // This keeps its line count exact.
    super(in, 1);
    m_in = in;
  }

  public int getLineNumber()
  {
    return m_in.getLineNumber();
  }

  public void setLineNumber(int lineNumber)
  {
    // This changes only the counter. The read position stays where it is.
    m_in.setLineNumber(lineNumber);
  }

  public int read() throws IOException
  {
    return m_in.read();
  }

  public int read(char[] cbuf, int off, int len) throws IOException
  {
    return m_in.read(cbuf, off, len);
  }

  public String readLine() throws IOException
  {
    // This drops the line terminator and counts one line. It returns null at end of input.
    return m_in.readLine();
  }

  public long skip(long n) throws IOException
  {
    return m_in.skip(n);
  }

  public boolean ready() throws IOException
  {
    return m_in.ready();
  }

  public boolean markSupported()
  {
    return m_in.markSupported();
  }

  public void mark(int readAheadLimit) throws IOException
  {
    // LineNumberReader records the line number here as well as the position.
    m_in.mark(readAheadLimit);
  }

  public void reset() throws IOException
  {
    // This restores the position and the line number that were saved at mark.
    m_in.reset();
  }

  public void close() throws IOException
  {
    m_in.close();
  }
}
