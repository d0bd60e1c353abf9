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
 * on to the java.sql.Clob of the engine that stands in for the database.
 */
public class CLOB extends Datum
{
    /** The size of the pieces the callers read and write in. */
    private static final int BUFFER_SIZE = 32768;

    private final Clob m_clob;

    public CLOB(Clob clob)
    {
        m_clob = clob;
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
        return m_clob.setCharacterStream(1);
    }

    public Writer getCharacterOutputStream(long pos) throws SQLException
    {
        return m_clob.setCharacterStream(pos);
    }
}
