/*
 * Holds a cached result set's fetch progress for CORBA transfer: a short status and an int row
 * count, which its helper marshals as a CORBA long.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.portable.IDLEntity;

public final class VdbCachedResultSetFetchStatus implements IDLEntity
{
    public short status = 0;
    public int rowCount = 0;

    public VdbCachedResultSetFetchStatus ()
    {
    } // ctor

    public VdbCachedResultSetFetchStatus (short _status, int _rowCount)
    {
        status = _status;
        rowCount = _rowCount;
    } // ctor

} // class VdbCachedResultSetFetchStatus
