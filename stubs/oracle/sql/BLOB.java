// Stand-in (data-net-security) for the database driver: oracle.sql.BLOB, written from its callers here.
package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.BLOB: a binary large object, handed on
 * to the java.sql.Blob of the engine that stands in for the database.
 */
public class BLOB extends Datum
{
    private final Blob m_blob;

    public BLOB(Blob blob)
    {
        m_blob = blob;
    }

    public Object toJdbc()
    {
        return m_blob;
    }

    public long length() throws SQLException
    {
        return m_blob.length();
    }

    public InputStream getBinaryStream() throws SQLException
    {
        return m_blob.getBinaryStream();
    }

    public OutputStream getBinaryOutputStream() throws SQLException
    {
        return m_blob.setBinaryStream(1);
    }
}
