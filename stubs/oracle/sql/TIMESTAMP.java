// Stand-in (data-net-security) for the database driver: oracle.sql.TIMESTAMP, written from its callers here.
package oracle.sql;

import java.sql.Timestamp;

/** Stand-in (data-net-security) for the driver's oracle.sql.TIMESTAMP: a timestamp. */
public class TIMESTAMP extends Datum
{
    private final Timestamp m_value;

    public TIMESTAMP(Timestamp value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }
}
