package oracle.sysman.vdb;

import java.sql.SQLException;

import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
   A VdbTransactionSession object allows transactions to take place on a VdbSession object.
   A transactional session may contain any number of readonly or read/write transactions.
   The restrictions on this are
   <UL>
   <LI> Each transaction must be committed or rolled back.  </LI>
   <LI> If there are any outstanding readonly transactions then a request for a readwrite transactions
   throws a VdbTransactionException.</LI>
   <LI>When the last outstanding readonly or readwrite transactions is committed then a commit is
   issued for the underlying database connection. </LI>
   <LI>Logical nested transactions exist in an all or nothing context.</LI>
   </UL>

   @see VdbReadWriteTransaction
   @see VdbReadOnlyTransaction
*/
public class VdbTransactionSession extends VdbSession
{

    /**
     * Counts of the read/write and readonly transactions currently outstanding; the database
     * commits or rolls back only when both reach 0.
     */
    private int read_write;
    private int read_only;
    /**
     * These flags record a commit or rollback by an inner transaction while others are still
     * outstanding.
     */
    private boolean nested_commit_performed;
    private boolean nested_rollback_performed;

    /**
         Package access only constructor.  Creates a new instance using an existing VdbSession object.
      */
    VdbTransactionSession(VdbSession vdb) throws VdbSQLException, VdbLostConnectionException
    {
        super(vdb);
        finishConstruction();
    }

    /**
         Package access only constructor.
         Creates a new instance using VxxTargetCredentials and a VdbSessionFactory.
         @param vxxCred Contains the connection attributes
         @param vdbSessFact the VdbSessionFactory used for this session
      */
    VdbTransactionSession(VxxTargetCredentials vxxCred, VdbSessionFactory vdbSessFact) throws VdbSQLException, VdbLostConnectionException
    {
        super(vxxCred, vdbSessFact);
        finishConstruction();
    }

    private void finishConstruction() throws VdbSQLException, VdbLostConnectionException
    {
        // Type 2 marks this session as a transaction session for the base class.
        type = 2;
        initTxInfo(false);
        try
        {
            // Autocommit is switched off so that work is held until the last outstanding
            // transaction ends.
            connection.setAutoCommit(false);
        }
        catch (SQLException ex) { processError(ex); }
    }

    protected void initTxInfo(boolean rollback)
    {
        read_write = 0;
        read_only  = 0;
        nested_commit_performed = false;
        nested_rollback_performed = false;
        // A failure during this rollback is swallowed, so the reset of the counters always
        // completes.
        if (rollback)
        {
            try
            {
                connection.rollback();
            }
            catch (SQLException ex) {}
        }
    }

    protected void finalize() throws Throwable
    {
        super.finalize();
    }

    /**
        This method creates a new read/write transaction and is used to start work that
        will modify, delete or add values to the database.
        @return VdbReadWriteTransaction object
        @throws VdbTransactionException Thrown if readonly transactions are outstanding.
     */

    public synchronized VdbReadWriteTransaction startReadWriteTransaction() throws VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.startReadWriteTransaction", 2);

        // Read/write transactions cannot start while any readonly one is outstanding; the reverse
        // is allowed.
        if (read_only > 0)
        {
            String errorMsg = getMessageBundle().getMessage("2007", false);
            throw new VdbTransactionException(errorMsg);
        }

        ++read_write;
        VdbReadWriteTransaction trans = new VdbReadWriteTransaction(this);
        return trans;
    }

    /**
        This method will return an instance of the VdbReadOnlyTransaction object associated with
        this underlying session.  Does not throw exceptions.
        @return VdbReadOnlyTransaction object
     */

    public synchronized VdbReadOnlyTransaction startReadOnlyTransaction()
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.startReadOnlyTransaction", 2);

        // Readonly transactions are never refused, even while read/write ones are outstanding.
        ++read_only;
        VdbReadOnlyTransaction trans = new VdbReadOnlyTransaction(this);
        return trans;
    }



    /**
       Called from the readwrite transaction associated with this underlying session.
       @throws VdbSQLException  Thrown if we had unrecoverable database error
       @throws VdbLostConnectionException  Thrown if we lost our database connection
       @throws VdbTransactionException Thrown if rollbacks were previously performed from
               this session.
     */

    protected synchronized void commitReadWriteTransaction() throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.commitReadWriteTransaction", 2);
        // The counter is decremented before the rollback check, so a transaction that throws here
        // still counts as finished.
        --read_write;
        nested_commit_performed = true;
        // Once any inner rollback has happened, every later commit fails until the counts reach 0
        // and the flag is cleared.
        if (nested_rollback_performed)
        {
            if (read_only == 0 && read_write == 0) initTxInfo(true);
            String errorMsg = getMessageBundle().getMessage("2008", false);
            throw new VdbTransactionException(errorMsg);
        }
        // Only the outermost close commits. Example: start RW, start RO, commit RO leaves
        // read_write 1 and read_only 0, so nothing is committed until the RW transaction commits.
        if (read_only == 0 && read_write == 0)
        {
            nested_commit_performed = false;
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.commitReadWriteTransaction: commiting!", 2);
            executeCommit();
        }
    }


    /**
       Called from the readonly transaction associated with this underlying session.
       @throws VdbSQLException  Thrown if we had unrecoverable database error
       @throws VdbLostConnectionException  Thrown if we lost our database connection
       @throws VdbTransactionException Thrown if rollbacks were previously performed from
               this session.
     */
    protected synchronized void commitReadOnlyTransaction() throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.commitReadOnlyTransaction", 2);

        // As in the read/write case, the decrement happens first, so the count drops even when a
        // rollback error is thrown.
        --read_only;
        nested_commit_performed = true;

        if (nested_rollback_performed)
        {
            if (read_only == 0 && read_write == 0) initTxInfo(true);
            String errorMsg = getMessageBundle().getMessage("2008", false);
            throw new VdbTransactionException(errorMsg);
        }

        if (read_only == 0 && read_write == 0)
        {
            nested_commit_performed = false;
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.commitReadOnlyTransaction: commiting!", 2);
            executeCommit();
        }
    }

    protected synchronized void rollbackReadWriteTransaction() throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.rollbackReadWriteTransaction", 2);

        --read_write;
        // The flag makes any sibling commits fail, so the group succeeds or fails as a whole.
        nested_rollback_performed = true;
        // The rollback is postponed until the last transaction closes, and then it undoes the work
        // of all of them.
        if (read_only == 0 && read_write == 0)
        {
            nested_rollback_performed = false;
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.rollbackReadWriteTransaction: rolling back!", 2);
            executeRollback();
        }
        return;
    }

/**
   Any outstanding uncommitted work will be rolled back by this method
   once no readonly or readwrite transactions remain outstanding.
 */

    protected synchronized void implicitRollbackReadWriteTransaction() throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.implicitRollbackReadWriteTransaction", 2);
        // The same accounting as an explicit rollback; only the trace text differs.
        --read_write;
        nested_rollback_performed = true;
        if (read_only == 0 && read_write == 0)
        {
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.implicitRollbackReadWriteTransaction: implict ROLLBACK being performed", 2);
            nested_rollback_performed = false;
            executeRollback();
        }
    }

    protected synchronized void rollbackReadOnlyTransaction() throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.rollbackReadOnlyTransaction", 2);

        // The readonly count goes down while the shared work is marked as rolled back.
        --read_only;
        nested_rollback_performed = true;
        if (read_only == 0 && read_write == 0)
        {
            nested_rollback_performed = false;
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.rollbackReadOnlyTransaction: rolling back!", 2);
            executeRollback();
        }
        return;
    }

/**
   Any outstanding uncommitted work will be rolled back by this method
   once no readonly or readwrite transactions remain outstanding.
   It rolls back the whole session, not just the readonly transaction.
 */

    protected synchronized void implicitRollbackReadOnlyTransaction() throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.implicitRollbackReadOnlyTransaction", 2);

        --read_only;
        nested_rollback_performed = true;
        // Undoes everything uncommitted on the connection, including read/write work.
        if (read_only == 0 && read_write == 0)
        {
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.implicitRollbackReadOnlyTransaction: implict ROLLBACK being performed", 2);
            nested_rollback_performed = false;
            executeRollback();
        }
    }



    /**
     * This overrides the base method, so the outermost commit and rollback go straight to the
     * connection with no null check.
     */
    protected synchronized void executeCommit() throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.executeCommit", 2);

        try
        {
            connection.commit();
        }
        catch (SQLException ex)
        {
            processError(ex);
        }
    }

    protected synchronized void executeRollback() throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbTransactionSession.executeRollback", 2);

        try
        {
            connection.rollback();
        }
        catch (SQLException ex)
        {
            processError(ex);
        }
    }

}
