/*
 * Carries one fetch from a cached result set as a CORBA struct: a short status, column labels, int
 * column types and rows of strings.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.portable.IDLEntity;

public final class VdbCachedResultSetFetchResult implements IDLEntity
{
    public short status = 0;
    public String[] columnLabels = null;
    public int[] columnTypes = null;
    public String[][] rows = null;

    public VdbCachedResultSetFetchResult ()
    {
    } // ctor

    /**
     * Stores the given arrays by reference, without copying them.
     */
    public VdbCachedResultSetFetchResult (short _status, String[] _columnLabels, int[] _columnTypes, String[][] _rows)
    {
        status = _status;
        columnLabels = _columnLabels;
        columnTypes = _columnTypes;
        rows = _rows;
    } // ctor

} // class VdbCachedResultSetFetchResult
