package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Category;

/**
 * A pile of utility functions to help dealing with streams.
 */
public class StreamUtils
{
  /** size of read buffer */
  private static final int BUF_SIZE = 4096;

  /** Log4J category */
  private static final Category m_log = Category.getInstance("emSDK.comm");

  /**
   * Searches for the given elements somewhere in the array. Return
   * the offset of the first element of the match or -1 if there
   * was none.
   */
  public static int arraySearch(byte[] arr, byte[] key)
    throws IllegalArgumentException
  {
    // An empty key makes key[0] below throw.
    if (key.length > arr.length)
      throw new IllegalArgumentException("key is longer than array");

    // The offset of the first element of the match, if we have one
    int indx = -1;

    // The offset of the next place to search if we fail to find
    int j;
    // The loop stops once a full match is found or the remaining tail is shorter than the key.
    for (j = 0; (j+key.length <= arr.length) && (indx == -1); )
    {
      // Scan from previous position to find new key start
      for (int i = j; i < arr.length; i++)
      {
        // If possible 
        if (arr[i] == key[0])
        {
          indx = i;
          break;
        }
      }

      // No possibilities? No point in trying...
      if (indx == -1)
        return -1;

      // Fragment at end -- no match possible
      if ( (arr.length - indx) < key.length)
        return -1;
      
      // Check for matching section
      for (int i = 0; ( (i+indx) < arr.length) && (i < key.length); i++)
      {
        // On a mismatch, the search restarts one past this candidate. This is a simple scan with
        // O(n*m) worst case.
        if (arr[indx+i] != key[i])
        {
          // Scan from new last position
          j = indx+1;

          // reset indx
          indx = -1;
          break;
        }
      }
    }

    return indx;
  }

  /**
   * Shifts the contents of the array to the left (positive)
   * or right (negative). Missing data in the destination is
   * filled with zeros.
   */
  public static void arrayShift(byte[] arr, int nshift)
  {
    // A shift of zero leaves the array unchanged. If the shift is at least the array length, the
    // whole array becomes zeros. For example, shifting {1,2,3} by 1 gives {2,3,0}.
    int i, j;

    // Handle left copies
    if (nshift > 0)
    {
      // Shift the data
      for (i = 0, j = nshift; j < arr.length; i++, j++)
        arr[i] = arr[j];

      // Fill the end with zeros
      for (; i < arr.length; i++)
        arr[i] = 0;
    }
    
    // handle right copies
    if (nshift < 0)
    {
      // Shift the data
      for (i = arr.length - 1, j = arr.length + nshift - 1; j >= 0; i--, j--)
        arr[i] = arr[j];

      // set the vacated area to zeros
      for (; i >= 0; i--)
        arr[i] = 0;
    }
  }
  
  /**
   * Copies a piece of a source array into a destination array.
   */
  public static int arrayCopy(byte[] dest, int doff,
                              byte[]  src, int soff,
                              int len)
    throws ArrayIndexOutOfBoundsException
  {
    // Every range is checked before any copy, so a failure leaves dest untouched. Very large
    // offsets can overflow int and get past this check.
    if ((doff < 0) || (soff < 0) || (len < 0) ||
        ((doff + len) > dest.length) || ((soff + len) > src.length))
      throw new ArrayIndexOutOfBoundsException();

    int i;
    for (i = 0; i < len; i++)
      dest[doff + i] = src[soff + i];

    // On success this always equals len.
    return i;
  }

  /**
   * Reads data from the input stream, and writes it to the
   * output stream. When the EOF is reached, control returns
   * to the caller. Returns the number of bytes copied.
   */
  public static long pipeData(OutputStream output, InputStream input)
    throws IOException
  {
    // bytes read each time from input
    int nread = 0;

    // total bytes written
    long nwritten = 0;

    // Read a chunk of bytes from the input at a time
    byte[] buf = new byte[BUF_SIZE];

    // pipe...
    m_log.debug("is = " + input);
    // A read of zero bytes keeps looping; only -1 (end of stream) stops the loop.
    while ((nread = input.read(buf)) >= 0)
    {
      output.write(buf, 0, nread);
      nwritten += nread;
      // Flushing after each chunk lets the reader see data as soon as it arrives, at the cost of
      // throughput.
      output.flush();
    }
    m_log.debug("piping done...");

    // Neither stream is closed; the caller owns both.
    return nwritten;
  }

  /**
   * Reads from the stream until the buffer is full or until
   * the end of the stream. This routine will loop on the
   * input stream to read as many bytes as are requested.
   * @return the number of bytes read in (may be zero)
   * @throws IOException when an I/O error occurs.
   */
  public static int nread(InputStream in, byte[] arr)
    throws IOException
  {
    return nread(in, arr, 0, arr.length);
  }

  /**
   * Reads from the stream until len bytes have been read
   * or until the end of the stream. This routine will
   * loop on the input stream to read as many bytes as are
   * requested.
   * @return the number of bytes read in (may be zero)
   * @throws IOException when an I/O error occurs.
   * @throws IndexOutOfBoundsException when offset and/or length is
   * outside the array bounds, or if offset or len are negative.
   */
  public static int nread(InputStream in, byte[] arr, int off, int len)
    throws IOException
  {
    // The sum off+len can overflow int for very large arguments.
    if ( (off < 0) || (len < 0) || ((off+len) > arr.length) )
      throw new IndexOutOfBoundsException();
    
    int total = 0;
    int nread = 0;
    
    // Loops because one read may return fewer bytes than asked. A return below len means end of
    // stream was reached.
    while ((total < len) &&
           (((nread = in.read(arr, off+total, len - total)) >= 0)))
      total += nread;

    return total;
  }
}
