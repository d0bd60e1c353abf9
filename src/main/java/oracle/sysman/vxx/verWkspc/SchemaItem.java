package oracle.sysman.vxx.verWkspc;

import java.io.Serializable;
import java.util.Vector;

/**
 * A schema and the names (Strings) of its tables, as the versioned-tables object lists them. The
 * table vector is null until the schema's tables are loaded.
 */
public class SchemaItem implements Serializable
{
    private String m_name = null;
    private Vector m_tables = null;

    public SchemaItem()
    {
    }

    public SchemaItem(String name, Vector tables)
    {
        m_name = name;
        // The vector is kept as given, not copied; SchemaItemListUtils.cloneSchemaList makes
        // copies where they are needed.
        m_tables = tables;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public Vector getTablesVector()
    {
        return m_tables;
    }

    public void setTablesVector(Vector tables)
    {
        m_tables = tables;
    }
}
