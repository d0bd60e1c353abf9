/*
 * Read-write counterpart of the read-only transaction: while isOpen is true it runs DML through
 * the owning VdbTransactionSession, allows intermediate commits, and ends with one commit or
 * rollback. Every operation first checks isOpen and throws VdbTransactionException with a bundle
 * message, "2006" for DML and checkpoint and "2005" for commit and rollback. An open transaction
 * that is garbage collected queues itself with VxxAuxFinalizer the same way a read-only one does.
 */
package oracle.sysman.vdb;

import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdbReadWriteTransaction extends VdbTransaction implements VxxAuxFinalizeable {

    VdbReadWriteTransaction(VdbTransactionSession _session) {
        super(_session);
    }
    
    
    /**
     * Runs a statement the caller already prepared and returns its row count; the statement is not
     * closed here, so the caller keeps ownership of it.
     */
    public int executeDML(VdbStatement _statement) throws VdbSQLException, VdbLostConnectionException,VdbTransactionException 
    {
      if(Vdb.VERBOSE_DEBUG == true)
       VxxtTRACE.out("VdbReadWriteTransaction.executeDML",2);

      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2006",false);
         throw new VdbTransactionException(excStr);
      }
      else
        return _statement.executeDML();
    }
    
    /**
     * Same as the two-argument form with useJavaDML false.
     */
    public int executeDML(final String _sql) throws VdbSQLException, VdbLostConnectionException,VdbTransactionException 
    {
       return executeDML(_sql, false);
    }

    /**
     * Builds a one-off statement from the session, passes useJavaDML to it and closes it in the
     * finally block, so the statement is released even when executeDML throws; the row count is
     * returned only on success.
     */
    public int executeDML(final String _sql, boolean useJavaDML) throws VdbSQLException, VdbLostConnectionException,VdbTransactionException 
    {
      if(Vdb.VERBOSE_DEBUG == true)
       VxxtTRACE.out("VdbReadWriteTransaction.executeDML",2);
       
      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2006",false);
         throw new VdbTransactionException(excStr);
      }
      else
      {
        VdbStatement stmt = session.createStatement(_sql);
        int row_count = 0;
        stmt.setUseJavaDML( useJavaDML );
        try {
          row_count = stmt.executeDML();
        } finally {
          stmt.close();
        }
        return row_count;
      }
    }

    /**
     * Commits the work done so far through session.executeCommit but leaves isOpen true, so more
     * DML can follow in the same transaction object.
     */
    public void executeCheckPointCommit() throws VdbSQLException, VdbLostConnectionException,VdbTransactionException {
      if(Vdb.VERBOSE_DEBUG == true)
       VxxtTRACE.out("VdbReadWriteTransaction.executeCheckPointCommit",2);
      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2006",false);
         throw new VdbTransactionException(excStr);
      }
      else
         session.executeCommit();
        
    }
    public void executeCommit() throws VdbSQLException, VdbLostConnectionException,VdbTransactionException {
       if(Vdb.VERBOSE_DEBUG == true)
       VxxtTRACE.out("VdbReadWriteTransaction.executeCommit",2);
       
      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2005",false);
         throw new VdbTransactionException(excStr);
      }
      else
      {
        // The session counts the transaction as finished even when its commit throws.
        isOpen = false;
        session.commitReadWriteTransaction();
      }
    }
    
    /**
     * isOpen is cleared only after the session rollback returns, so a failing rollback leaves the
     * transaction open and eligible for finalize.
     */
    public void executeRollback() throws  VdbSQLException, VdbLostConnectionException,VdbTransactionException {
       if(Vdb.VERBOSE_DEBUG == true)
       VxxtTRACE.out("VdbReadWriteTransaction.executeRollback",2);
       
      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2005",false);
         throw new VdbTransactionException(excStr);
      }
      else
      {
         session.rollbackReadWriteTransaction();
         isOpen = false;
      }
    }
    
       
   public void doFinalization()
   {
     VxxtTRACE.out(" ******* doFinalization :" + this.getClass().getName());
      if (m_throw != null)
        m_throw.printStackTrace();
   }
     
   public void setNextFinalizeable(VxxAuxFinalizeable f) {
     m_f=f;
   }
   public VxxAuxFinalizeable getNextFinalizeable() {
     return m_f;
   } 
 
   protected void finalize() throws Throwable
   {
     if(!isOpen)
     return;
   else
       VxxAuxFinalizer.addFinalizeable(this);
   }
   private VxxAuxFinalizeable m_f=null; 
}
