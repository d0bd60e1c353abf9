/*
 * Holds two schema lists, every schema and the versioned schemas, as an attributes object; clone
 * replaces both lists in the copy so the copy's list fields are not the values super.clone() left
 * there.
 */
package oracle.sysman.vbo.verWkspc;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.verWkspc.SchemaItemListUtils;

public class VboVersionedTablesAttributes extends VboAttributesObject implements Cloneable
{
    public Vector m_allSchemas = new Vector();
    public Vector m_versionedSchemas = new Vector();
    public VboVersionedTablesAttributes()
    {
        super();
    }

    public Object clone()
    {
        try
        {
            VboVersionedTablesAttributes cloneVtables = (VboVersionedTablesAttributes) super.clone();
            // Each list is rebuilt through SchemaItemListUtils.cloneSchemaList instead of keeping
            // the field values copied by super.clone().
            cloneVtables.m_allSchemas = SchemaItemListUtils.cloneSchemaList(m_allSchemas);
            cloneVtables.m_versionedSchemas = SchemaItemListUtils.cloneSchemaList(m_versionedSchemas);
            return cloneVtables;
        }
        catch (CloneNotSupportedException e)
        {
            // Callers receive null, not an exception, when the superclass refuses cloning.
            return null;
        }
    }
}
