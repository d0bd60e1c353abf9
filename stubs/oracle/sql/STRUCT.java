// Stand-in (data-net-security) for the database driver: oracle.sql.STRUCT, written from its callers here.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.STRUCT: a value of an object type, its
 * attributes in order. The engine that stands in for the database takes it as an array of the
 * attributes' text: the engine's arrays hold values of one type; an object holding objects, as an
 * array of its attributes (objects and collections as arrays).
 */
public class STRUCT extends Datum implements Struct
{
    private final String m_type;
    private final Object[] m_attrs;

    public STRUCT(StructDescriptor desc, Connection conn, Object[] attributes) throws SQLException
    {
        m_type = desc == null ? null : desc.getName();
        m_attrs = new Object[attributes.length];
        for (int i = 0; i < attributes.length; i++)
            m_attrs[i] = plain(attributes[i]);
    }

    /** The attributes' text: a RAW in hexadecimal, a collection its elements' text separated by commas. */
    public Object toJdbc() throws SQLException
    {
        for (Object a : m_attrs)
            if (a instanceof STRUCT || a instanceof ARRAY && ((ARRAY)a).getArray() instanceof STRUCT[])
                return jdbcAttributes();
        String[] v = new String[m_attrs.length];
        for (int i = 0; i < v.length; i++)
            v[i] = text(m_attrs[i]);
        return v;
    }

    /**
     * An object holding objects: its attributes as they are, objects and collections as arrays; a
     * number beside text as its text (the engine's arrays hold values of one type).
     */
    private Object[] jdbcAttributes() throws SQLException
    {
        boolean text = false;
        for (Object a : m_attrs)
            text |= a instanceof String;
        Object[] v = new Object[m_attrs.length];
        for (int i = 0; i < v.length; i++)
            v[i] = text && m_attrs[i] instanceof Number ? text(m_attrs[i]) : jdbc(m_attrs[i]);
        return v;
    }

    private static String text(Object v) throws SQLException
    {
        if (!(v instanceof ARRAY))
            return v == null ? null : of(v).stringValue();
        java.util.StringJoiner s = new java.util.StringJoiner(",");
        for (Object e : (Object[])((ARRAY)v).getArray())
            s.add(text(e));
        return s.toString();
    }

    public String getSQLTypeName()
    {
        return m_type;
    }

    public Object[] getAttributes() throws SQLException
    {
        return m_attrs.clone();
    }

    public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException
    {
        return getAttributes();
    }

    public Datum[] getOracleAttributes() throws SQLException
    {
        Datum[] d = new Datum[m_attrs.length];
        for (int i = 0; i < d.length; i++)
            d[i] = of(m_attrs[i]);
        return d;
    }

    public String stringValue() throws SQLException
    {
        return (m_type == null ? "" : m_type) + java.util.Arrays.toString(m_attrs);
    }
}
