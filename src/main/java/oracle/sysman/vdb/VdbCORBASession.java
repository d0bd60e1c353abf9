/*
 * Joins the session operations contract with CORBA object typing and holds two sets of int codes,
 * one for privilege and one for database state.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.portable.IDLEntity;

public interface VdbCORBASession
    extends VdbCORBASessionOperations, org.omg.CORBA.Object, IDLEntity
{
    /**
     * Each set uses -1 for its unset or error case and counts up from 0.
     */
    public static final int DBPRIV_UNINIT = -1;
    public static final int DBPRIV_NONE = 0;
    public static final int DBPRIV_SYSDBA = 1;
    public static final int DBPRIV_SYSOPER = 2;

    public static final int DBSTATE_ERROR = -1;
    public static final int DBSTATE_CLOSED = 0;
    public static final int DBSTATE_STARTED = 1;
    public static final int DBSTATE_MOUNTED = 2;
    public static final int DBSTATE_OPEN = 3;
   
} // interface VdbCORBASession
