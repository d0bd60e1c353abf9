package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

import org.apache.log4j.Category;

/**
 * Input stream to read all bytes in the stream till it finds a delimeter.
 *
 */

public class HeaderInputStream extends InputStream
{
  private InputStream m_source = null;
  private byte []     m_delimBuf = null;
  private byte []     m_tailBuf = null;
  private int         m_tailLen = 0;
  private boolean     m_isClosed = false;

  /**
   * Counts only bytes handed to callers; bytes after the delimiter that were pushed back are not
   * counted.
   */
  private long        m_nread = 0 ;

  final private static Category m_log =
    Category.getInstance("emSDK.comm");

  /**
   * Constructor.
   *
   * @param input <code>InputStream</code> Stream to be read.
   * @param delim <code>String</code> Delimiter.
   */

  public HeaderInputStream(InputStream input, String delim)
  {
    this(input, delim.getBytes());
  }

  /**
   * Constructor.
   *
   * @param input <code>InputStream</code> Stream to be read.
   * @param delimBuf <code>byte []</code> Array of bytes of a delimiter.
   */

  public HeaderInputStream(InputStream input, byte [] delimBuf)
  {
    m_source = input;
    m_delimBuf = delimBuf;
    // The tail buffer holds at most delimiter-length bytes, enough to find a delimiter split
    // across two reads.
    m_tailBuf = new byte[m_delimBuf.length];
  }

  /**
   * Creates trailer stream.
   *
   * @return <code>InputStream</code> Leftover input stream despite deli-
   *         miter buffer found.
   * @exception IOException
   */

  public InputStream getTrailerStream() throws IOException
  {
    // The trailer is only valid once the delimiter or end of input has been seen, because until
    // then m_source has not yet had the extra bytes pushed back.
    if( !m_isClosed )
      throw new IOException("The end of header stream has not been reached");

    return m_source;
  }

  /**
   * Obtain total number of bytes read so far, with the delimiter excluded.
   *
   * @return Number of bytes.
   */

  public long bytesRead()
  {
      return m_nread;
  }

  public boolean markSupported()
  {
    return false;
  }

  /**
   * Stops reading data from <code>InputStream</code> buffered for this
   * <code>HeaderInputStream</code> class.
   *
   * @exception IOException
   */

  public void close() throws IOException
  {
    // Do not allow to close premature of complete header stream is being read.

    if (!m_isClosed)
      throw  new IOException("Head stream has more bytes to read");
    else
      super.close();
  }

  /**
   * Reads 1 byte from <code>InputStream</code> for this <code>HeaderInputStream
   * </code> class. Read operation on this byte array stream has no effect on
   * markpos and look. The subsequent of all bytes have been read, the value -1
   * is returned
   *
   * @return <code>int</code> Returns a byte data read from header stream.
   * @exception IOException
   */

  public int read() throws IOException
  {
    int ret;
    // A one-byte read goes through the same delimiter scan so that the tail state stays
    // consistent.
    byte [] buf = new byte[1];

    ret = read(buf,0,buf.length);
    // A zero-length result for a one-byte request is treated as a failure rather than retried.
    if (ret==0)
      throw new IOException("1 byte read failed");
    else
      if (ret>0)
        return buf[0]&0xff;
      else
        return -1;
  }

  /**
   * Reads upto b.length bytes of data from the input string into an array of
   * bytes.
   *
   * @param buf <code>byte []</code> Destination array of bytes.
   * @return <code>int</code> Number of bytes read from stream.
   * @exception IOException
   */

  public int read(byte[] buf) throws IOException
  {
    return read(buf,0,buf.length);
  }

  /**
   * Reads 'len' bytes of data from this InputStream into an array of bytes.
   *
   * @param buf <code>byte []</code> Destination array of bytes.
   * @param off <code>int</code> Start offset of data.
   * @param len <code>int</code> Maximum number of bytes read.
   * @return <code>int</code> Number of bytes read.
   * @exception IOException
   */

  public int read(byte[] buf, int off, int len) throws IOException
  {
    int n = 0;

    m_log.debug(len+" byte read is called");
    // After the delimiter, this stream reports end of input; the remaining bytes are read through
    // getTrailerStream.
    if (m_isClosed)
      return -1;

    // Read data from source.

    n =  readHeadStream(buf, off, len);
    if( n>0 )
        m_nread += n ;
    return n;
  }

  /**
   * Reads upto b.len bytes of data from the input stream into an array of bytes,
   * until it hits the delimiter. The input stream must be closed before reading
   * further data on this class.
   *
   * @param buf <code>byte []</code> Destination array of bytes.
   * @param off <code>int</code> Start offset of data.
   * @param len <code>int</code> Maximum number of bytes read.
   * @return <code>int</code> Number of bytes read.
   * @exception IOException
   */

  private int readHeadStream(byte[] buf, int off, int len) throws IOException
  {
    int nread;
    byte [] tmpBuf;
    int indx = -1;
    int fromIndx;

    // Bytes land directly in the caller's buffer; the count is trimmed later if they run past the
    // delimiter.
    nread=m_source.read(buf, off, len);
    if (nread < 0)
    {
      m_isClosed = true;
      return nread;
    }

    // Copy tail data / combines current header buffer.

    tmpBuf = new byte[nread+m_tailLen];
    // The previous tail goes first so that a delimiter split across reads is contiguous in tmpBuf.
    StreamUtils.arrayCopy(tmpBuf,0,m_tailBuf,0,m_tailLen);
    StreamUtils.arrayCopy(tmpBuf,m_tailLen,buf,off,nread);

    // Scan the delimiter within current header data.

    if (tmpBuf.length>=m_delimBuf.length)
      indx = StreamUtils.arraySearch(tmpBuf,m_delimBuf);

    // The index is relative to tmpBuf, which starts with the old tail bytes.
    if (indx>=0)
    {
      //--------------------------------------------------------------------------
      // Scan found delimiter in current header data. Decrease whatever read from
      // actual stream in retuning number of bytes read so that those extra bytes
      // can be read again through the trailer stream.
      //--------------------------------------------------------------------------

      indx += m_delimBuf.length;

      // Example: tail of 2 bytes, 10 bytes read, delimiter of 4 found at 5: the end is 9, tailLen
      // is 12-9=3, so nread becomes 7 and the delimiter is included in the returned data.
      int tailLen = tmpBuf.length-indx;
      nread -= tailLen;

      // Put back what already read from input stream back to source.

      if (tailLen>0)
      {
        // Wrap the source in a new PushbackInputStream and push the extra bytes back.

        m_source = new PushbackInputStream(m_source,tailLen);
        ((PushbackInputStream) m_source).unread(tmpBuf,indx,tailLen);
      }

      // Marks the header as finished so later reads return -1 and close and getTrailerStream are
      // allowed.
      m_isClosed = true;
      return nread;
    }
    else
    {
      //-----------------------------------------------------------------------
      // Scan not found delimiter in current buffer.
      //
      // Since the data has been already copied, it is save to overwrite the
      // buffer for returning the data buffer.
      //-----------------------------------------------------------------------

      m_tailLen = tmpBuf.length < m_tailBuf.length ?
                  tmpBuf.length : m_tailBuf.length;

      // Keeps the last delimiter-length bytes of the combined data for the next scan.
      fromIndx = tmpBuf.length-m_tailLen;

      StreamUtils.arrayCopy(m_tailBuf,0,tmpBuf,fromIndx,m_tailLen);
    }

    return nread;
  }
}
