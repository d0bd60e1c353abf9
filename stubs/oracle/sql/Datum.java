// Stand-in (data-net-security) for the database driver: oracle.sql.Datum, written from its callers here.
package oracle.sql;

import java.sql.SQLException;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.Datum: the base of the SQL value
 * wrappers. Each value holds what the JDBC engine that stands in for the database gives or takes
 * (toJdbc), so binding one hands that value on to the engine.
 */
public abstract class Datum
{
    /** The value as the JDBC engine takes it (String, BigDecimal, byte[], Timestamp, ...). */
    public abstract Object toJdbc() throws SQLException;

    public String stringValue() throws SQLException
    {
        Object v = toJdbc();
        return v == null ? null : v.toString();
    }

    public String toString()
    {
        try
        {
            return stringValue();
        }
        catch (SQLException e)
        {
            return super.toString();
        }
    }

    /**
     * The Datum for a value that the engine returned: the matching oracle.sql type, or null for
     * SQL NULL.
     */
    public static Datum of(Object v) throws SQLException
    {
        if (v == null || v instanceof Datum)
            return (Datum)v;
        if (v instanceof String || v instanceof Character)
            return new CHAR(v.toString());
        if (v instanceof java.math.BigDecimal)
            return new NUMBER(v);
        if (v instanceof Number)
            return new NUMBER(v);
        if (v instanceof byte[])
            return new RAW((byte[])v);
        if (v instanceof java.util.Date)
            return new DATE(new java.sql.Timestamp(((java.util.Date)v).getTime()));
        if (v instanceof java.time.OffsetDateTime)
            return new TIMESTAMPTZ((java.time.OffsetDateTime)v);
        if (v instanceof java.time.LocalDateTime)
            return new DATE(java.sql.Timestamp.valueOf((java.time.LocalDateTime)v));
        if (v instanceof java.sql.Clob)
            return new CLOB((java.sql.Clob)v);
        if (v instanceof java.sql.Blob)
            return new BLOB((java.sql.Blob)v);
        if (v instanceof java.sql.Array)
            return new ARRAY(null, null, ((java.sql.Array)v).getArray());
        if (v instanceof java.util.List)
            return new ARRAY(null, null, ((java.util.List<?>)v).toArray());
        if (v instanceof java.sql.Struct)
            return new STRUCT(null, null, ((java.sql.Struct)v).getAttributes());
        if (v instanceof Object[])
            return new STRUCT(null, null, (Object[])v);
        if (v instanceof java.sql.RowId)
            return new ROWID(((java.sql.RowId)v).getBytes());
        if (v instanceof java.sql.Ref)
            return new REF((java.sql.Ref)v);
        if (v instanceof Boolean)
            return new NUMBER(((Boolean)v).booleanValue() ? 1 : 0);
        throw new SQLException("no oracle.sql type for " + v.getClass().getName());
    }

    /** The engine value of a bind argument: a Datum gives its value, anything else stays. */
    public static Object jdbc(Object v) throws SQLException
    {
        return v instanceof Datum ? ((Datum)v).toJdbc() : v;
    }

    /**
     * A value as the array and object wrappers keep it: numbers as BigDecimal, dates as
     * Timestamp, other Datums as their plain value, an Object[] of attributes as a STRUCT, a
     * java.util.List of elements as an ARRAY.
     */
    static Object plain(Object v) throws SQLException
    {
        if (v instanceof STRUCT || v instanceof ARRAY)
            return v;
        if (v instanceof Datum)
            v = ((Datum)v).toJdbc();
        if (v instanceof Object[])
            return new STRUCT(null, null, (Object[])v);
        if (v instanceof java.util.List)
            return new ARRAY(null, null, ((java.util.List<?>)v).toArray());
        if (v instanceof Number && !(v instanceof java.math.BigDecimal))
            return new java.math.BigDecimal(v.toString());
        if (v instanceof java.util.Date && !(v instanceof java.sql.Timestamp))
            return new java.sql.Timestamp(((java.util.Date)v).getTime());
        return v;
    }
}
