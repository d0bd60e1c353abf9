// Stand-in (data-net-security) for the database driver: oracle.sql.CLOB, written from its callers here.
package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.CLOB: a character large object, handed
 * on to the java.sql.Clob of the engine that stands in for the database. The engine's values can't
 * be written in place: a procedure that hands out a row's CLOB for writing (a locator) names, in
 * the session's variable @LOB_LOCATOR, the statement that stores the row's text (its first bind)
 * and its other binds (the row's key); what is written through such a CLOB is stored by it.
 */
public class CLOB extends Datum
{
    /** The size of the pieces the callers read and write in. */
    private static final int BUFFER_SIZE = 32768;

    private final Clob m_clob;

    /** A locator's statement and binds (see above), and the engine's connection it runs on; else null. */
    private final Object[] m_locator;
    private final java.sql.Connection m_engine;

    public CLOB(Clob clob)
    {
        this(clob, null, null);
    }

    public CLOB(Clob clob, Object[] locator, java.sql.Connection engine)
    {
        m_clob = clob;
        m_locator = locator;
        m_engine = engine;
    }

    public Object toJdbc()
    {
        return m_clob;
    }

    public String stringValue() throws SQLException
    {
        return m_clob.getSubString(1, (int)m_clob.length());
    }

    public long length() throws SQLException
    {
        return m_clob.length();
    }

    /**
     * This size is fixed here; the driver's CLOB works out its buffer size from the LOB's chunk
     * size in the database.
     */
    public int getBufferSize()
    {
        return BUFFER_SIZE;
    }

    public InputStream asciiStreamValue() throws SQLException
    {
        return m_clob.getAsciiStream();
    }

    public InputStream getAsciiStream() throws SQLException
    {
        return m_clob.getAsciiStream();
    }

    public Reader getCharacterStream() throws SQLException
    {
        return m_clob.getCharacterStream();
    }

    public OutputStream getAsciiOutputStream() throws SQLException
    {
        return m_clob.setAsciiStream(1);
    }

    public Writer getCharacterOutputStream() throws SQLException
    {
        return getCharacterOutputStream(1);
    }

    public Writer getCharacterOutputStream(long pos) throws SQLException
    {
        if (m_locator == null)
            return m_clob.setCharacterStream(pos);
        // the text before pos, then what is written; stored at each flush
        final StringBuilder text = new StringBuilder(stringValue().substring(0, (int)Math.min(pos - 1, length())));
        return new Writer()
        {
            public void write(char[] chars, int off, int len)
            {
                text.append(chars, off, len);
            }

            public void flush() throws java.io.IOException
            {
                try (java.sql.PreparedStatement p = m_engine.prepareStatement((String)m_locator[0]))
                {
                    p.setString(1, text.toString());
                    for (int i = 1; i < m_locator.length; i++)
                        p.setObject(i + 1, m_locator[i]);
                    p.execute();
                }
                catch (SQLException e)
                {
                    throw new java.io.IOException(e);
                }
            }

            public void close() throws java.io.IOException
            {
                flush();
            }
        };
    }
}
