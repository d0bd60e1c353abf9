// Stand-in (data-net-security) for the database driver: oracle.sql.CHAR, written from its callers here.
package oracle.sql;

/** Stand-in (data-net-security) for the driver's oracle.sql.CHAR: a character value. */
public class CHAR extends Datum
{
    private final String m_value;

    public CHAR(String value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return m_value;
    }
}
