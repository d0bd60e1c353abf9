// Stand-in (data-net-security) for the database driver: oracle.sql.ArrayDescriptor, written from its callers here.
package oracle.sql;

import java.sql.Connection;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.ArrayDescriptor: names the collection
 * type of an ARRAY. The engine that stands in for the database takes any SQL array, so the
 * descriptor keeps the name; where the engine declares the type (a domain of that name whose
 * type is an array, as its INFORMATION_SCHEMA shows), the element type is the declared one.
 */
public class ArrayDescriptor
{
    /** The collection kind of the engine's SQL arrays: ordered and bounded, a varying array. */
    private static final int TYPE_VARRAY = 3;

    private final String m_name;
    private final Connection m_conn;
    private String m_baseName;
    private int m_baseType;

    private ArrayDescriptor(String name, Connection conn)
    {
        m_name = name;
        m_conn = conn;
    }

    public static ArrayDescriptor createDescriptor(String name, Connection conn)
    {
        return new ArrayDescriptor(name.toUpperCase(), conn);
    }

    String getName()
    {
        return m_name;
    }

    /** The SQL type code (java.sql.Types) of the elements; JAVA_OBJECT where the engine declares none. */
    public int getBaseType() throws SQLException
    {
        base();
        return m_baseType;
    }

    /** The engine's name of the element type; JAVA_OBJECT where it declares none. */
    public String getBaseName() throws SQLException
    {
        base();
        return m_baseName;
    }

    /** The collection kind: the engine's arrays are varying arrays (3). */
    public int getArrayType()
    {
        // A fixed value here; the driver's descriptor gives TYPE_NESTED_TABLE (2) for a nested
        // table type.
        return TYPE_VARRAY;
    }

    /** Reads the element type that the engine declares for the type, once. */
    private void base() throws SQLException
    {
        if (m_baseName != null)
            return;
        m_baseName = JDBCType.JAVA_OBJECT.getName();
        m_baseType = Types.JAVA_OBJECT;
        if (m_conn == null)
            return;
        int dot = m_name.lastIndexOf('.');
        PreparedStatement ps = m_conn.prepareStatement(
            "SELECT E.DATA_TYPE FROM INFORMATION_SCHEMA.DOMAINS D JOIN INFORMATION_SCHEMA.ELEMENT_TYPES E"
            + " ON E.OBJECT_SCHEMA = D.DOMAIN_SCHEMA AND E.OBJECT_NAME = D.DOMAIN_NAME AND E.OBJECT_TYPE = 'DOMAIN'"
            + " AND E.COLLECTION_TYPE_IDENTIFIER = D.DTD_IDENTIFIER"
            + " WHERE D.DOMAIN_NAME = ? AND (? IS NULL OR D.DOMAIN_SCHEMA = ?)");
        try
        {
            String schema = dot < 0 ? null : m_name.substring(0, dot);
            ps.setString(1, m_name.substring(dot + 1));
            ps.setString(2, schema);
            ps.setString(3, schema);
            ResultSet rs = ps.executeQuery();
            if (!rs.next())
                return;
            m_baseName = rs.getString(1);
        }
        finally
        {
            ps.close();
        }
        ResultSet types = m_conn.getMetaData().getTypeInfo();
        try
        {
            m_baseType = Types.OTHER;
            while (types.next())
                if (m_baseName.equals(types.getString("TYPE_NAME")))
                    m_baseType = types.getInt("DATA_TYPE");
        }
        finally
        {
            types.close();
        }
    }
}
