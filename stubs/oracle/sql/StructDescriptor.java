// Stand-in (data-net-security) for the database driver: oracle.sql.StructDescriptor, written from its callers here.
package oracle.sql;

import java.sql.Connection;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.StructDescriptor: names the object
 * type of a STRUCT. The engine that stands in for the database has no named object types, so the
 * descriptor keeps the name.
 */
public class StructDescriptor
{
    private final String m_name;

    private StructDescriptor(String name)
    {
        m_name = name;
    }

    /**
     * The connection is not used here; the driver looks the type up in the database.
     */
    public static StructDescriptor createDescriptor(String name, Connection conn)
    {
        return new StructDescriptor(name.toUpperCase());
    }

    String getName()
    {
        return m_name;
    }
}
