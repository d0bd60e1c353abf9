// Stand-in (data-net-security) for the database driver: oracle.sql.INTERVALDS, written from its callers here.
package oracle.sql;

import java.time.Duration;

/** Stand-in (data-net-security) for the driver's oracle.sql.INTERVALDS: a day-to-second interval. */
public class INTERVALDS extends Datum
{
    private final Duration m_value;

    public INTERVALDS(Duration value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }
}
