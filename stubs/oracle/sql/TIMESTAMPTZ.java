// Stand-in (data-net-security) for the database driver: oracle.sql.TIMESTAMPTZ, written from its callers here.
package oracle.sql;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.TIMESTAMPTZ: a timestamp with its time
 * zone offset. Its bytes are this stand-in's own: the ISO-8601 text of the value.
 */
public class TIMESTAMPTZ extends Datum
{
    private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS xxx");

    private final OffsetDateTime m_value;

    public TIMESTAMPTZ(OffsetDateTime value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }

    public byte[] toBytes()
    {
        return m_value.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String stringValue()
    {
        return TEXT.format(m_value);
    }

    private static OffsetDateTime parse(byte[] bytes)
    {
        return OffsetDateTime.parse(new String(bytes, StandardCharsets.UTF_8));
    }

    public static Date toDate(Connection conn, byte[] bytes)
    {
        return Date.from(parse(bytes).toInstant());
    }

    /** The value as text that ends in its offset after the last space, e.g. "2003-11-04 07:10:21.000 -07:00". */
    public static String toString(Connection conn, byte[] bytes)
    {
        return TEXT.format(parse(bytes));
    }
}
