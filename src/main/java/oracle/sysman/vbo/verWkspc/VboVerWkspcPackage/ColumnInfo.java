/*
 * Holds one table column's name, datatype text and position as a plain CORBA struct;
 * ColumnInfoHelper marshals the fields in this same order.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA class for representing information about a table column.
 */
public final class ColumnInfo implements IDLEntity
{
    public String name     = null;
    public String datatype = null;
    public short  position = 0;

    /**
     * Used by ColumnInfoHelper.read, which sets every field from the stream right after
     * construction.
     */
    public ColumnInfo()
    {
    }


    public ColumnInfo(String name,
                      String datatype,
                      short  position)
    {
        this.name     = name;
        this.datatype = datatype;
        this.position = position;
    }
}
