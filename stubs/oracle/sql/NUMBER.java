// Stand-in (data-net-security) for the database driver: oracle.sql.NUMBER, written from its callers here.
package oracle.sql;

import java.math.BigDecimal;
import java.sql.SQLException;

/** Stand-in (data-net-security) for the driver's oracle.sql.NUMBER: a decimal number. */
public class NUMBER extends Datum
{
    private final BigDecimal m_value;

    public NUMBER(int value)
    {
        m_value = BigDecimal.valueOf(value);
    }

    public NUMBER(short value)
    {
        this((int)value);
    }

    public NUMBER(Object value) throws SQLException
    {
        if (value instanceof BigDecimal)
            m_value = (BigDecimal)value;
        else if (value instanceof Number)
            m_value = new BigDecimal(value.toString());
        else if (value instanceof String)
            m_value = new BigDecimal((String)value);
        else
            throw new SQLException("not a number: " + value);
    }

    public Object toJdbc()
    {
        return m_value;
    }

    public int intValue()
    {
        return m_value.intValue();
    }
}
