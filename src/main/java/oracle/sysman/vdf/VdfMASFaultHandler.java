package oracle.sysman.vdf;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;

/**
 * This interface must be implemented if a handler for recovering
 * from the failover is needed.
 */

public interface VdfMASFaultHandler {

      /**
       * Handles a failover by repeating the interrupted work.
       * 
       * @param sess The current session established to the MAS Server
       * @param txn The current transaction
       * @param parms  Parameters passed by the calling class
       */
       public void handleFault(VdbTransactionSession sess, VdbReadWriteTransaction txn, String[] parms)
   	          throws VdbSQLException, VdbLostConnectionException, VdbTransactionException;
}
