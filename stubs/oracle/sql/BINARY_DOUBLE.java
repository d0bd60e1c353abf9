// Stand-in (data-net-security) for the database driver: oracle.sql.BINARY_DOUBLE, written from its callers here.
package oracle.sql;

/** Stand-in (data-net-security) for the driver's oracle.sql.BINARY_DOUBLE: a double. */
public class BINARY_DOUBLE extends Datum
{
    private final double m_value;

    public BINARY_DOUBLE(double value)
    {
        m_value = value;
    }

    public Object toJdbc()
    {
        return Double.valueOf(m_value);
    }
}
