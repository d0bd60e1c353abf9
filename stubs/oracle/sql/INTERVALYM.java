// Stand-in (data-net-security) for the database driver: oracle.sql.INTERVALYM, written from its callers here.
package oracle.sql;

import java.time.Period;

/** Stand-in (data-net-security) for the driver's oracle.sql.INTERVALYM: a year-to-month interval. */
public class INTERVALYM extends Datum
{
    private final Period m_value;

    public INTERVALYM(Period value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }
}
