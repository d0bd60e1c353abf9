package oracle.sql;

import java.sql.Connection;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.ArrayDescriptor: names the collection
 * type of an ARRAY. The engine that stands in for the database has no named collection types, so
 * the descriptor keeps the name.
 */
public class ArrayDescriptor
{
    private final String m_name;

    private ArrayDescriptor(String name)
    {
        m_name = name;
    }

    public static ArrayDescriptor createDescriptor(String name, Connection conn)
    {
        return new ArrayDescriptor(name.toUpperCase());
    }

    String getName()
    {
        return m_name;
    }
}
