/*
 * Carries one row's workspace version, status code and column values, all as strings, in the order
 * RowInfoHelper marshals them; rowData travels as a StringSequence.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA class for representing information about a table row.
 */
public final class RowInfo implements IDLEntity
{
    public String wkspcVersion = null;
    public String status_code  = null;
    public String rowData[]    = null;

    /**
     * Used by RowInfoHelper.read, which sets every field right after construction.
     */
    public RowInfo()
    {
    }


    public RowInfo(String wkspcVersion,
                   String status_code,
                   String[] rowData)
    {
        this.wkspcVersion = wkspcVersion;
        this.status_code  = status_code;
        this.rowData      = rowData;
    }
}
