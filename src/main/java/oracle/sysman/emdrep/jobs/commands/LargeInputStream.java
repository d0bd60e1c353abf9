/*
 * Joins two byte sources into one InputStream: first the UTF8 bytes of an optional string, then
 * the UTF8 bytes of an optional CLOB's full text. The constructor turns both into in-memory byte
 * arrays, so the whole CLOB is loaded before any read and available() reports the exact number of
 * bytes left. Both read methods drain the first stream, drop it when it is exhausted, and then
 * serve the second.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import oracle.sql.CLOB;

import org.apache.log4j.Category;

/**
 * Combined input stream that can read from a string in memory and from a large parameter (CLOB)
 * The string in memory is read first, then the large parameter
 * THIS CLASS IS *NOT* THREADSAFE
 */
class LargeInputStream extends InputStream
{

    /** Scalar input string if any - read as UTF8 bytes */
    private String m_input = null;

    /** Byte array input stream */
    private ByteArrayInputStream m_inputByteStream = null;

    /** The large parameter (CLOB) */
    private CLOB m_largeInput = null;

    /** Java input stream from a CLOB */
    private InputStream m_largeInputStream = null;

    /** Logging category */
    private static final Category s_log = Category.getInstance("em.jobs");


    /**
     * Create a LargeInputStream
     * @param input The input string; may be null
     * @param largeInput The large parameter; may be null
     */
    LargeInputStream(String input, CLOB largeInput) throws SQLException, IOException
    {
        // Either argument may be null; a null source contributes no bytes.
        m_input = input;
        m_largeInput = largeInput;

        // An empty string counts as absent, so no stream is created for it.
        if (m_input != null && m_input.length() > 0)
            m_inputByteStream = new ByteArrayInputStream(m_input.getBytes("UTF8"));
        else
            m_inputByteStream = null;

        // The CLOB is read whole through stringValue and encoded at once. For example, a string
        // "ab" with a CLOB holding "é" yields 2 + 2 = 4 bytes.
        if (m_largeInput != null)
        	m_largeInputStream = new ByteArrayInputStream(m_largeInput.stringValue().getBytes("UTF8"));

    }


    /**
     * Mark is not supported by this input stream
     * @return false indicating mark is not supported
     */
    public boolean markSupported()
    {
        return false;
    }


    /**
     * @return int The number of bytes available in this input stream
     */
    public int available() throws IOException
    {
        //
        //  Number of bytes in input
        //
        int numAvail = 0;
        // Both sources are ByteArrayInputStreams, so the sum is the exact number of bytes left.
        // PutFile passes this sum as the content length.
        if (m_inputByteStream != null)
            numAvail += m_inputByteStream.available();

        if (m_largeInputStream != null)
            numAvail += m_largeInputStream.available();
        return numAvail;

    } //End of available()


    /**
     * Read a byte from the input stream
     * @return int The byte read
     * @throws IOException file I/O or SQL exception
     */
    public int read()
        throws IOException
    {
        //
        //  Try to read from input string
        //
        if (m_inputByteStream != null)
        {
            // When the string is exhausted, its stream is dropped and control falls through, so
            // this call returns the CLOB's first byte and not end of stream.
            int b = m_inputByteStream.read();
            if (b >= 0)
                return b;
            else
                m_inputByteStream = null;

        }


        if (m_largeInputStream != null)
        {
            //
            //  Read from the large parameter
            //
            return m_largeInputStream.read();

        }

        // Returned once both sources are absent or exhausted.
        return -1;

    }// End of read()


    /**
     * Read into a caller-supplied byte array
     * @param b Read into this byte array
     * @param offset Offset in the array to start writing
     * @param len Number of bytes to write in the array
     * @return int The number of bytes actually read from the input stream
     * @throws IOException file I/O or SQL exception
     */
    public int read(byte[] b, int offset, int len)
        throws IOException
    {
        // As the InputStream contract requires, a zero-length request returns 0 without checking
        // for end of stream.
        if (len == 0)
            return 0;

        if (s_log.isDebugEnabled() == true)
            s_log.debug("LargeInputStream.read(): requested bytes " + len );

        //
        //  Try to read from input string
        //
        if (m_inputByteStream != null)
        {
            int sz = m_inputByteStream.read(b, offset, len);

            if (s_log.isDebugEnabled() == true)
                s_log.debug("LargeInputStream.read(): returning " + sz + " bytes from input" );

            // A single call never spans both sources. If 3 string bytes remain and 10 are
            // requested, the call returns 3, and the next call starts on the CLOB.
            if (sz >= 0)
                return sz;
            else
            {
                m_inputByteStream.close();
                m_inputByteStream = null;
            }
        }

        if (m_largeInputStream != null)
        {
            //
            //  Read from the large parameter
            //
            int bytesRead = m_largeInputStream.read(b, offset, len);

            s_log.debug("LargeInputStream.read(): read " + bytesRead + " bytes from largeOutput" );

            // A -1 from the CLOB stream is passed through as end of stream.
            return bytesRead;

        }

        return -1;

    }//End of read(byte[],int,int)


    /**
     * Read into a caller-supplied byte array
     * @param b Read into this byte array
     * @return int The number of bytes actually read from the input stream
     * @throws IOException file I/O or SQL exception
     */
    public int read(byte[] b)
        throws IOException
    {
        // Delegates to the ranged read, so it has the same boundary behavior.
        return read(b, 0, b.length);
    }


    /**
     * Close this stream
     */
    public void close() throws IOException
    {
        // Each stream is nulled after closing, so a second close does nothing more.
        if ( m_inputByteStream != null)
        {
            m_inputByteStream.close();
            m_inputByteStream  = null;
        }

        if ( m_largeInputStream != null)
        {
            m_largeInputStream.close();
            m_largeInputStream  = null;
        }

        super.close();
    }

}// End of LargeInputStream
