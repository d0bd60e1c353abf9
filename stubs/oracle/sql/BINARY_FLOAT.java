// Stand-in (data-net-security) for the database driver: oracle.sql.BINARY_FLOAT, written from its callers here.
package oracle.sql;

/** Stand-in (data-net-security) for the driver's oracle.sql.BINARY_FLOAT: a float. */
public class BINARY_FLOAT extends Datum
{
    private final float m_value;

    public BINARY_FLOAT(float value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return Float.valueOf(m_value);
    }
}
