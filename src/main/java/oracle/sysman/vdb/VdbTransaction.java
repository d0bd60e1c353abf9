package oracle.sysman.vdb;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
    A Vdb Transaction  object is used when one wants a group of SQL
   statements to either all be performed or none of them can be performed in the database.

   @see VdbReadWriteTransaction
   @see VdbReadOnlyTransaction
*/
abstract class VdbTransaction
{
    protected VdbTransactionSession session;

    protected boolean isOpen;

    protected Throwable m_throw = null;

    protected static MessageBundle msgBundle;

    VdbTransaction(VdbTransactionSession session)
    {
        this.session = session;
        isOpen = true;


        // Captures the stack at creation time, so the place where the transaction was opened can
        // be reported later.
        this.m_throw = new java.lang.Throwable();

        // The bundle is static and takes the locale of whichever session comes first; later
        // sessions reuse it unchanged. The check is not synchronized.
        if (msgBundle == null)
        {
            msgBundle = MessageBundle.getMessageBundle("Vdb",session.getLocale());
        }

    }

    /**
       Given an IN VdbStatement containing a SELECT statement, this method will return
       a VdbResultSet object containing the results of the SELECT.
     */

    public VdbResultSet executeQuery(VdbStatement vdbSt)
        throws VdbSQLException,
               VdbLostConnectionException,
               VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransaction.executeQuery", 2);

        // Every execute method refuses to run once the transaction is no longer open.
        if (!isOpen)
        {
            String errorMsg = msgBundle.getMessage("2006", false);
            throw new VdbTransactionException(errorMsg);
        }

        // The caller owns the returned result set and the statement, and must close them.
        VdbResultSet result_set = vdbSt.executeQuery();
        return result_set;
    }

    /**
       Executes the given VdbCallableStatement and returns its VdbResultSet,
       or null if the statement produced no result set.
     */

    public VdbResultSet executeQuery(VdbCallableStatement vdbCS)
        throws VdbSQLException,
               VdbLostConnectionException,
               VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransaction.executeQuery", 2);

        if (!isOpen)
        {
            String errorMsg = msgBundle.getMessage("2006", false);
            throw new VdbTransactionException(errorMsg);
        }

        VdbResultSet result_set = null;
        // execute() returns false for an update count or when there is no result, so null is
        // returned in that case.
        if (vdbCS.execute())
        {
            result_set = vdbCS.getResultSet();
        }
        return result_set;
    }

    /**
       Convenience method used when one expects to get only a single integer value back from the query.
       Returns -1 if the query returns no rows.
     */

    public int executeSingletonIntQuery(VdbStatement vdbSt)
        throws VdbSQLException,
               VdbLostConnectionException,
               VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransaction.executeSingletonIntQuery", 2);

        if (!isOpen)
        {
            String errorMsg = msgBundle.getMessage("2006", false);
            throw new VdbTransactionException(errorMsg);
        }

        // The -1 marker is indistinguishable from a real -1 value in column 1; only the first row
        // is read.
        int int_return = -1;
        VdbResultSet result_set = vdbSt.executeQuery();

        if (result_set.next())
        {
            int_return = result_set.getInt(1);
        }

        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransaction.executeSingletonIntQuery: returning > " + int_return + "<", 2);

        return int_return;
    }

    /**
       Convenience method used when one expects to get only a single integer value back from the query.
       Returns -1 if the query returns no rows.
     */

    public int executeSingletonIntQuery(String stmtString)
        throws VdbSQLException,
               VdbLostConnectionException,
               VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransaction.executeSingletonIntQuery", 2);

        if (!isOpen)
        {
            String errorMsg = msgBundle.getMessage("2006", false);
            throw new VdbTransactionException(errorMsg);
        }

        VdbStatement vSt = null;

        try
        {
            // If createStatement throws, vSt is still null when the finally block passes it to
            // forceStatementClose.
            vSt = session.createStatement(stmtString);

            int int_return = -1;
            VdbResultSet result_set = vSt.executeQuery();

            if (result_set.next())
            {
                int_return = result_set.getInt(1);
            }

            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransaction.executeSingletonIntQuery: returning > " + int_return + "<", 2);

            // The result set is not closed explicitly; it relies on the statement close in the
            // finally block.
            return int_return;

        }
        finally
        {
            // Clean up the java resources
            Vdb.forceStatementClose(vSt);
        }
    }


}
