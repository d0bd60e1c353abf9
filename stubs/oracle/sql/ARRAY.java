// Stand-in (data-net-security) for the database driver: oracle.sql.ARRAY, written from its callers here.
package oracle.sql;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.ARRAY: a value of a collection type.
 * The engine that stands in for the database takes it as a SQL array of the element values.
 */
public class ARRAY extends Datum implements Array
{
    private final String m_type;
    private final Object[] m_elems;
    /** The class of the elements of the array given (String of a String[]), for an empty or all-null one. */
    private final Class<?> m_component;

    /**
     * @param elements an array of the elements: Object[] (an Object[] element holds the attributes
     *        of an object), String[], RAW[], int[], long[] ...
     */
    public ARRAY(ArrayDescriptor desc, Connection conn, Object elements) throws SQLException
    {
        m_type = desc == null ? null : desc.getName();
        int n = elements == null ? 0 : java.lang.reflect.Array.getLength(elements);
        m_elems = new Object[n];
        Class<?> c = elements == null ? null : elements.getClass().getComponentType();
        m_component = c == null || c.isPrimitive() ? Object.class : c;
        for (int i = 0; i < n; i++)
            m_elems[i] = plain(java.lang.reflect.Array.get(elements, i));
    }

    public Object toJdbc() throws SQLException
    {
        Object[] v = new Object[m_elems.length];
        for (int i = 0; i < v.length; i++)
            v[i] = jdbc(m_elems[i]);
        return v;
    }

    /** The class that all elements share, Object where they differ. */
    private Class<?> elementClass()
    {
        Class<?> c = null;
        for (Object e : m_elems)
        {
            if (e == null)
                continue;
            if (c == null)
                c = e.getClass();
            else if (c != e.getClass())
                return Object.class;
        }
        return c == null ? m_component : c;
    }

    /** The elements in an array of their own class (String[], BigDecimal[], STRUCT[] ...). */
    public Object getArray() throws SQLException
    {
        Object[] a = (Object[])java.lang.reflect.Array.newInstance(elementClass(), m_elems.length);
        System.arraycopy(m_elems, 0, a, 0, a.length);
        return a;
    }

    /**
     * The map is ignored here, while java.sql.Array uses it to map structured element types to
     * Java classes.
     */
    public Object getArray(Map<String, Class<?>> map) throws SQLException
    {
        return getArray();
    }

    public Object getArray(long index, int count) throws SQLException
    {
        Object[] all = (Object[])getArray();
        // Past the end, copyOfRange pads with nulls, while java.sql.Array returns only the
        // elements that exist.
        return java.util.Arrays.copyOfRange(all, (int)index - 1, (int)index - 1 + count);
    }

    public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException
    {
        return getArray(index, count);
    }

    public int[] getIntArray() throws SQLException
    {
        int[] a = new int[m_elems.length];
        for (int i = 0; i < a.length; i++)
        {
            if (!(m_elems[i] instanceof Number))
                throw new SQLException("not a number: " + m_elems[i]);
            a[i] = ((Number)m_elems[i]).intValue();
        }
        return a;
    }

    public Datum[] getOracleArray() throws SQLException
    {
        Datum[] d = new Datum[m_elems.length];
        for (int i = 0; i < d.length; i++)
            d[i] = of(m_elems[i]);
        return d;
    }

    public String getSQLTypeName()
    {
        return m_type;
    }

    public int getBaseType()
    {
        Class<?> c = elementClass();
        if (c == String.class)
            return Types.VARCHAR;
        if (c == BigDecimal.class)
            return Types.NUMERIC;
        if (c == byte[].class)
            return Types.VARBINARY;
        if (c == Timestamp.class)
            return Types.TIMESTAMP;
        if (c == STRUCT.class)
            return Types.STRUCT;
        return Types.JAVA_OBJECT;
    }

    public String getBaseTypeName()
    {
        Class<?> c = elementClass();
        if (c == STRUCT.class)
        {
            for (Object e : m_elems)
                if (e != null && ((STRUCT)e).getSQLTypeName() != null)
                    return ((STRUCT)e).getSQLTypeName();
        }
        return java.sql.JDBCType.valueOf(getBaseType()).getName();
    }

    public ResultSet getResultSet() throws SQLException
    {
        return getResultSet(1, m_elems.length);
    }

    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException
    {
        return getResultSet();
    }

    /** A row of each element from index (1 the first), count of them: its index and its value. */
    public ResultSet getResultSet(long index, int count) throws SQLException
    {
        CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
        RowSetMetaDataImpl md = new RowSetMetaDataImpl();
        md.setColumnCount(2);
        md.setColumnName(1, "INDEX");
        md.setColumnType(1, Types.NUMERIC);
        md.setColumnName(2, "VALUE");
        md.setColumnType(2, getBaseType());
        rs.setMetaData(md);
        for (int i = (int)index - 1; i < Math.min(m_elems.length, index - 1 + count); i++)
        {
            rs.moveToInsertRow();
            rs.updateObject(1, BigDecimal.valueOf(i + 1));
            rs.updateObject(2, m_elems[i]);
            rs.insertRow();
        }
        rs.moveToCurrentRow();
        rs.beforeFirst();
        return rs;
    }

    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException
    {
        return getResultSet(index, count);
    }

    /**
     * An empty body, so the array stays readable after free, while java.sql.Array makes later
     * calls throw SQLException.
     */
    public void free()
    {
    }

    public String stringValue()
    {
        return (m_type == null ? "" : m_type) + java.util.Arrays.toString(m_elems);
    }
}
