package oracle.sysman.vdn;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;

/**
 * Every discovery adapter doing hierarchical removal should
 * implement this interface
 */

public interface VdnTargetRemovedInterface {

  /**
    * targetRemoved is called when a target is removed, so that
    * discovery adapters can do their own cleanup.
    * @param locale locale of the caller
    * @param session VdbTransactionSession that is currently active
    * @param trnsctn VdbReadWriteTransaction that is currently active
    * @param target VdnTarget that is being removed
    * @param cleanup flag indicating status of "cleanup" flag used with the removeTarget call.
    * @param errors where the discovery adapters will put their exceptions (if occurred)
    * @exception VdnTargetRemovalException some fatal error occurred regarding the removal of
    *                       the particular target
   */
  void targetRemoved(Locale locale, VdbTransactionSession session, VdbReadWriteTransaction trnsctn,
                     VdnTarget target, boolean cleanup, Vector errors)
      throws
      VdnTargetRemovalException;
}
