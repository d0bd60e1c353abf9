/*
 * Joins the cached result set operations with CORBA object typing and defines a default first
 * fetch size of 50 plus four short fetch status codes.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Place holder for VdbCachedResultSet objects.
 */
public interface VdbCachedResultSet
    extends VdbCachedResultSetOperations, org.omg.CORBA.Object, IDLEntity
{

    public static final short DEFAULT_FIRST_FETCH_SIZE = 50;

    // fetch status values
    public static final short FETCH_STATUS_INPROGRESS = 1;
    public static final short FETCH_STATUS_COMPLETE = 2;
    public static final short FETCH_STATUS_TRUNCATED = 3;
    public static final short FETCH_STATUS_ABORTED = 4;
   
} // interface VdbCachedResultSet
