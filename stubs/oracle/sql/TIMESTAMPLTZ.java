// Stand-in (data-net-security) for the database driver: oracle.sql.TIMESTAMPLTZ, written from its callers here.
package oracle.sql;

import java.sql.Timestamp;

/** Stand-in (data-net-security) for the driver's oracle.sql.TIMESTAMPLTZ: a timestamp. */
public class TIMESTAMPLTZ extends Datum
{
    private final Timestamp m_value;

    public TIMESTAMPLTZ(Timestamp value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }
}
