// Stand-in (data-net-security) for the database driver: oracle.sql.DATE, written from its callers here.
package oracle.sql;

import java.sql.Timestamp;

/** Stand-in (data-net-security) for the driver's oracle.sql.DATE: a date with time of day. */
public class DATE extends Datum
{
    private final Timestamp m_value;

    public DATE(Timestamp value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }

    public Timestamp timestampValue()
    {
        return m_value;
    }
}
