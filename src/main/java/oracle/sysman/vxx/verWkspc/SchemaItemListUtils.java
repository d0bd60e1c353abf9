package oracle.sysman.vxx.verWkspc;

import java.util.Vector;

/**
 * Operations on vectors of SchemaItem.
 */
public class SchemaItemListUtils
{
    private SchemaItemListUtils()
    {
    }

    /** The index of the schema of that name in the list, or -1. */
    public static int findSchemaInSchemaItemList(String schemaName, Vector schemas)
    {
        for (int i = 0; i < schemas.size(); i++)
        {
            // Names compare case-sensitively, and an item whose name is null throws
            // NullPointerException.
            if (((SchemaItem) schemas.elementAt(i)).getName().equals(schemaName))
                return i;
        }
        return -1;
    }

    /** A copy of the list whose items and table vectors are copies too. */
    public static Vector cloneSchemaList(Vector schemas)
    {
        Vector copy = new Vector(schemas.size());
        for (int i = 0; i < schemas.size(); i++)
        {
            SchemaItem item = (SchemaItem) schemas.elementAt(i);
            // Names are shared, being immutable Strings; only the table vectors are copied, so
            // editing the copy's tables leaves the originals alone.
            copy.addElement(new SchemaItem(item.getName(), cloneTablesVector(item.getTablesVector())));
        }
        return copy;
    }

    /** A copy of a vector of table names; null stays null. */
    public static Vector cloneTablesVector(Vector tables)
    {
        // Vector.clone is shallow, so the table name Strings themselves are shared.
        return tables == null ? null : (Vector) tables.clone();
    }
}
