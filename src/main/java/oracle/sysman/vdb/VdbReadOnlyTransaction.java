/*
 * Wraps a VdbTransactionSession so that a read-only transaction is ended exactly once, by commit
 * or rollback, and both are refused once isOpen is false. If the object is collected while still
 * open, finalize hands it to VxxAuxFinalizer, which works with doFinalization and the
 * next-finalizeable link kept in m_f.
 */
package oracle.sysman.vdb;

import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdbReadOnlyTransaction extends VdbTransaction implements VxxAuxFinalizeable 
{


  VdbReadOnlyTransaction(VdbTransactionSession session) 
  {
    super(session);
  }  
  
  
   public void executeCommit() throws VdbSQLException, VdbLostConnectionException,VdbTransactionException 
   {
     if(Vdb.VERBOSE_DEBUG == true)
      VxxtTRACE.out("VdbReadOnlyTransaction.executeCommit",2);
      
      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2005",false);
         throw new VdbTransactionException(excStr);
      }
      else
      {
         // The session counts the transaction as finished even when its commit throws.
         isOpen = false;
         session.commitReadOnlyTransaction();
      }
   }
    
    /**
     * Unlike executeCommit, isOpen is cleared only after the session call returns, so a rollback
     * that throws leaves the transaction open for another attempt and for finalize.
     */
    public void executeRollback() throws  VdbSQLException, VdbLostConnectionException,VdbTransactionException 
    {
      if(Vdb.VERBOSE_DEBUG == true)
       VxxtTRACE.out("VdbReadOnlyTransaction.executeRollback",2);
       
      if (isOpen == false)
      {
         String excStr= msgBundle.getMessage("2005",false);
         throw new VdbTransactionException(excStr);
      }
      else
      {
         session.rollbackReadOnlyTransaction();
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
     m_f = f;
   }
   public VxxAuxFinalizeable getNextFinalizeable() {
  return m_f;
   } 
 
   /**
    * Only a transaction that was neither committed nor rolled back is queued; a closed one returns
    * at once.
    */
   protected void finalize() throws Throwable
   {
    if(!isOpen)
      return;
    else
      VxxAuxFinalizer.addFinalizeable(this);
   }
   private VxxAuxFinalizeable m_f=null; 
}
