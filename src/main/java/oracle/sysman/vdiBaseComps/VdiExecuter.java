/*
 * Runs one VdiOperation on a worker thread inside its own read-write transaction. It borrows a
 * transaction session from the manager's session service, asks the manager to process the
 * operation and record its status, then commits. Once the transaction has started, the session is
 * always returned, and any uncommitted transaction is handed to forceTransactionRollback. On
 * failure the operation is marked failed through the manager's two-argument setOperationStatus.
 * Operations of type VdmNotificationManager are not traced at begin or on success.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VdiExecuter implements Runnable
{
  VdiOperation myOperation = null;
  VdiManagerImpl myManager = null;
  
  public VdiExecuter(VdiManagerImpl manager, VdiOperation operation)
  {
    myOperation = operation;
    myManager = manager;
  }
  
  public VdiOperation getOperation()
  {
    return myOperation;
  }

  public VdiManagerImpl getManager()
  {
    return myManager;
  }
  
  public void run()
  {
    VdbReadWriteTransaction transaction = null;
    boolean success = false;
    // Without a session nothing can run, so run ends with an unchecked exception before any status
    // is recorded.
    VdbTransactionSession session = myManager.getSessionService().getTransactionSession();
    if (session == null)
    {
      VxxtTRACE.out("COULD NOT GET A TRANSACTION SESSION!!!!");
      throw new RuntimeException("COULD NOT GET A TRANSACTION SESSION!!!!");
    }
    try
    {
      transaction = session.startReadWriteTransaction();
    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.out("COULD NOT START A TRANSACTION ..");
      // The session obtained above is released on this path before throwing.
      myManager.getSessionService().releaseSession(session);
      throw new RuntimeException("COULD NOT START A TRANSACTION!!");
    }      
    // From here on, the finally block owns cleanup of the session and transaction.
    try
    {
      if (!myOperation.getType().equalsIgnoreCase("VdmNotificationManager"))
      {
        VxxtTRACE.out("VdiExecuter PROCESS OPERATION BEGIN "
                     + " (id = " + myOperation.getRowId() + ")"
                     + " (type = " + myOperation.getType() + ")"
                     + " (subtype = " + myOperation.getSubType() + ")"
                     + " (target = " + myOperation.getTarget() + ")"
                     + " (node = " + myOperation.getNode() + ")"
                     + " (user = " + myOperation.getUserName() + ")");
      }
      boolean processed = myManager.processOperation(session, transaction, myOperation);
      // The status is written in the same transaction as the processing, so both commit or both
      // roll back together.
      myManager.setOperationStatus(session, transaction, myOperation, processed);
      transaction.executeCommit();
      // Cleared after commit so the finally block passes null to forceTransactionRollback instead
      // of the committed transaction.
      transaction = null;
      // Set only after a commit. Any exception before this point, caught or not, leaves it false
      // and triggers the failure path in the finally block.
      success = true;
      if (!myOperation.getType().equalsIgnoreCase("VdmNotificationManager"))
      {
        VxxtTRACE.out("VdiExecuter PROCESS OPERATION SUCCESSFUL "
                     + " (id = " + myOperation.getRowId() + ")"
                     + " (type = " + myOperation.getType() + ")"
                     + " (subtype = " + myOperation.getSubType() + ")"
                     + " (target = " + myOperation.getTarget() + ")"
                     + " (node = " + myOperation.getNode() + ")"
                     + " (user = " + myOperation.getUserName() + ")");
      }
    }
    catch (VdbSQLException e)
    {
      // Database, lost-connection and transaction exceptions are logged and swallowed, so run
      // returns normally and the finally block records the failure.
      VxxtTRACE.out("VdiExecuter.run() : VdbSQLException Caught " + e.reason);
      if (myOperation.getType().equalsIgnoreCase("VdmNotificationManager") && e.oracleError == 54)
      {
        // ORA-00054 (resource busy) on a notification operation is not traced
      }
      else
      {
        VxxtTRACE.out(e);
      }
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VdiExecuter.run() : VdbLostConnectionException Caught " + e.reason);
      VxxtTRACE.out(e);
    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.out("VdiExecuter.run() : VdbTransactionException Caught " + e.reason);
      VxxtTRACE.out(e);
    }
    finally
    {
      Vdb.forceTransactionRollback(transaction);
      if (session != null)
      {
        myManager.getSessionService().releaseSession(session);
      }
      if (!success)
      {
        VxxtTRACE.out("VdiExecuter PROCESS OPERATION FAILED.. ROLLED BACK "
                     + " (id = " + myOperation.getRowId() + ")"
                     + " (type = " + myOperation.getType() + ")"
                     + " (subtype = " + myOperation.getSubType() + ")"
                     + " (target = " + myOperation.getTarget() + ")"
                     + " (node = " + myOperation.getNode() + ")"
                     + " (user = " + myOperation.getUserName() + ")");
        // Uses the overload that takes no session or transaction, running after this run's
        // transaction has been rolled back and its session released.
        myManager.setOperationStatus(myOperation, false);
      }
    } 
  }
}
