/*
 * Plain data holder for column labels, column type codes and row strings in three public arrays,
 * left null by the no-argument constructor and otherwise stored by reference.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.portable.IDLEntity;

public final class VdbStringResultSetEx implements IDLEntity
{
    public String columnLabels[] = null;
    public int columnTypes[] = null;
    public String rows[][] = null;

    public VdbStringResultSetEx()
    {
    }

    public VdbStringResultSetEx(String __columnLabels[], int __columnTypes[], String __rows[][])
    {
        columnLabels = __columnLabels;
        columnTypes = __columnTypes;
        rows = __rows;
    }
}
