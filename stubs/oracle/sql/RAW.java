// Stand-in (data-net-security) for the database driver: oracle.sql.RAW, written from its callers here.
package oracle.sql;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.RAW: binary data; its string value is
 * the bytes in hexadecimal, upper case, as the database shows a RAW.
 */
public class RAW extends Datum
{
    private final byte[] m_bytes;

    public RAW(byte[] bytes)
    {
        m_bytes = bytes;
    }

    public Object toJdbc()
    {
        return m_bytes;
    }

    public String stringValue()
    {
        if (m_bytes == null)
            return null;
        StringBuilder s = new StringBuilder(m_bytes.length * 2);
        for (byte b : m_bytes)
            s.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
             .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        return s.toString();
    }
}
