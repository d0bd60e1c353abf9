/*
 * Serves incoming remote CORBA requests for a cached result set by turning each operation name
 * into a call on the abstract methods of the VdbCachedResultSet interface, which a concrete
 * subclass must implement. The static _methods table maps each operation name to a case number,
 * and _invoke uses it to pick a branch. Each branch reads its arguments from the request stream,
 * calls the matching method, asks the response handler for a reply stream and writes any result
 * into it. _ids reports the single repository id that this servant supports.
 */
package oracle.sysman.vdb;

public abstract class _VdbCachedResultSetImplBase
    extends org.omg.CORBA.portable.ObjectImpl
    implements oracle.sysman.vdb.VdbCachedResultSet, org.omg.CORBA.portable.InvokeHandler
{
    // Constructor
    public _VdbCachedResultSetImplBase ()
    {
    }

    // Type-specific CORBA::Object operations
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    /**
     * Fills the name-to-number table once, at class load, before any request is handled. Each
     * number must match a case label in _invoke. For example, "getItem" maps to 3, so it reaches
     * the branch that reads two longs.
     */
    static
    {
        _methods.put ("getNumColumns", new java.lang.Integer (0));
        _methods.put ("getNumRows", new java.lang.Integer (1));
        _methods.put ("getColumnHeaders", new java.lang.Integer (2));
        _methods.put ("getItem", new java.lang.Integer (3));
        _methods.put ("getRows", new java.lang.Integer (4));
        _methods.put ("sortData", new java.lang.Integer (5));
        _methods.put ("sort", new java.lang.Integer (6));
        _methods.put ("release", new java.lang.Integer (7));
        _methods.put ("getColumnType", new java.lang.Integer (8));
        _methods.put ("getColumnTypes", new java.lang.Integer (9));
        _methods.put ("getColumnTypeName", new java.lang.Integer (10));
        _methods.put ("columnIsNotNull", new java.lang.Integer (11));
        _methods.put ("setMaxRowFetch", new java.lang.Integer (12));
        _methods.put ("getNLSDateFormat", new java.lang.Integer (13));
        _methods.put ("getInitialFetchResult", new java.lang.Integer (14));
        _methods.put ("getFetchStatus", new java.lang.Integer (15));
        _methods.put ("isFinished", new java.lang.Integer (16));
    }

    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // The lookup is case-sensitive on the exact operation name sent by the caller.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // A name that is not in the table is rejected before anything is read from the request
        // stream.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // Each case keeps the same order of steps: read the arguments, call the method, then
        // create the reply. The reply is only created after the call returns.
        switch (__method.intValue ())
        {
       // int getNumColumns (); 
       case 0:
        {
            int __result = (int)0;
            __result = this.getNumColumns ();
            out = $rh.createReply();
            out.write_long (__result);
            break;
        }

       // int getNumRows (); 
       case 1:
        {
            int __result = (int)0;
            __result = this.getNumRows ();
            out = $rh.createReply();
            out.write_long (__result);
            break;
        }

       // String[] getColumnHeaders (); 
       case 2:
        {
            String __result[] = (String[])null;
            __result = this.getColumnHeaders ();
            out = $rh.createReply();
            stringSeqHelper.write (out,__result);
            break;
        }

       // String getItem (int colIndex, int rowIndex); 
       case 3:
        {
            // Arguments are read in the order the caller wrote them, column first and then row.
            // Swapping these two reads would quietly exchange the two indexes.
            int colIndex = in.read_long ();
            int rowIndex = in.read_long ();
            String __result = null;
            __result = this.getItem (colIndex, rowIndex);
            out = $rh.createReply();
            // The string result is sent as a wide string rather than a narrow one.
            out.write_wstring (__result);
            break;
        }

       // String[][] getRows (int firstRow, int numRows); 
       case 4:
        {
            // The first row and then the row count are read as CORBA longs, which are 32-bit
            // values and so map directly to a Java int.
            int firstRow = in.read_long ();
            int numRows = in.read_long ();
            String __result[][] = (String[][])null;
            __result = this.getRows (firstRow, numRows);
            out = $rh.createReply();
            // The two-dimensional string array is written through the result-set helper, which
            // defines how the nested sequences are laid out in the reply.
            oracle.sysman.vdb.VdbStringResultSetHelper.write (out,__result);
            break;
        }

       // void sortData (int colIndex, boolean sorted); 
       case 5:
        {
            int colIndex = in.read_long ();
            // The sort direction flag follows the column index in the request stream, so it must
            // be read second.
            boolean sorted = in.read_boolean ();
            this.sortData (colIndex, sorted);
            // Operations with no result still create a reply, which carries no body, so the caller
            // is told the call has finished.
            out = $rh.createReply();
            break;
        }

       // void sort (int colIndex, boolean sorted); 
       case 6:
        {
            int colIndex = in.read_long ();
            boolean sorted = in.read_boolean ();
            this.sort (colIndex, sorted);
            out = $rh.createReply();
            break;
        }

       // void release (); 
       case 7:
        {
            // release takes no arguments, so nothing is read from the request stream before the
            // call.
            this.release ();
            out = $rh.createReply();
            break;
        }

       // int getColumnType (int index); 
       case 8:
        {
            int index = in.read_long ();
            int __result = (int)0;
            __result = this.getColumnType (index);
            out = $rh.createReply();
            out.write_long (__result);
            break;
        }

       // int[] getColumnTypes (); 
       case 9:
        {
            int __result[] = (int[])null;
            __result = this.getColumnTypes ();
            out = $rh.createReply();
            // The int array is written as a sequence of longs through longSeqHelper.
            longSeqHelper.write (out,__result);
            break;
        }

       // String getColumnTypeName (int index); 
       case 10:
        {
            int index = in.read_long ();
            String __result = null;
            __result = this.getColumnTypeName (index);
            out = $rh.createReply();
            out.write_wstring (__result);
            break;
        }

       // boolean columnIsNotNull (int index); 
       case 11:
        {
            int index = in.read_long ();
            boolean __result = (boolean)false;
            __result = this.columnIsNotNull (index);
            out = $rh.createReply();
            out.write_boolean (__result);
            break;
        }

       // void setMaxRowFetch (int maxRowFetch); 
       case 12:
        {
            int maxRowFetch = in.read_long ();
            this.setMaxRowFetch (maxRowFetch);
            out = $rh.createReply();
            break;
        }

       // String getNLSDateFormat (); 
       case 13:
        {
            String __result = null;
            __result = this.getNLSDateFormat ();
            out = $rh.createReply();
            out.write_wstring (__result);
            break;
        }

       // VdbCachedResultSetFetchResult getInitialFetchResult (); 
       case 14:
        {
            oracle.sysman.vdb.VdbCachedResultSetFetchResult __result = null;
            __result = this.getInitialFetchResult ();
            out = $rh.createReply();
            // The structured fetch result is written by its own helper, which sets how its fields
            // are laid out in the reply.
            oracle.sysman.vdb.VdbCachedResultSetFetchResultHelper.write (out,__result);
            break;
        }

       // VdbCachedResultSetFetchStatus getFetchStatus (); 
       case 15:
        {
            oracle.sysman.vdb.VdbCachedResultSetFetchStatus __result = null;
            __result = this.getFetchStatus ();
            out = $rh.createReply();
            oracle.sysman.vdb.VdbCachedResultSetFetchStatusHelper.write (out,__result);
            break;
        }

       // boolean isFinished (); 
       case 16:
        {
            boolean __result = (boolean)false;
            __result = this.isFinished ();
            out = $rh.createReply();
            out.write_boolean (__result);
            break;
        }

        // This branch covers any number in the table that has no matching case, and answers it the
        // same way as an unknown name.
        default:
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    // Type-specific operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vdb/VdbCachedResultSet:1.0"};
    public String[] _ids ()
    {
        // A copy of the array is returned, so a caller that changes it cannot alter the shared
        // static list of ids.
        return (String[])__ids.clone ();
    }

} // class _VdbCachedResultSetImplBase
