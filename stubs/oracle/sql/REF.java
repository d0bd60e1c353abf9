// Stand-in (data-net-security) for the database driver: oracle.sql.REF, written from its callers here.
package oracle.sql;

import java.sql.Ref;
import java.sql.SQLException;

/** Stand-in (data-net-security) for the driver's oracle.sql.REF: a reference to an object row. */
public class REF extends Datum
{
    private final Ref m_ref;

    public REF(Ref ref)
    {
        m_ref = ref;
    }

    public Object toJdbc()
    {
        return m_ref;
    }

    public String stringValue() throws SQLException
    {
        return m_ref == null ? null : m_ref.getBaseTypeName();
    }
}
