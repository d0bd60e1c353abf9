/*
 * Reacts to target removal and principal deletion by maintaining rows in smp_vtd_dg_location and
 * smp_vtd_historical_location, running every statement in the transaction the caller passes in.
 * targetRemoved chooses between forceRemoveCollections, which resolves the target id (plus every
 * target on the same node when a node is removed) and deletes both tables' rows for each id, and
 * checkForActiveCollections, which first refuses removal with a localized message when
 * collection_active is 1. principalDeleted hands the principal's rows to owner -1. One shared
 * instance comes from getReference, and addTargetRemovedListener registers the "vtd" type once.
 */
package oracle.sysman.vdn;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdu.VduOwnedObject;
import oracle.sysman.vdu.VduPrincipalCreationException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vdu.VduReassignmentException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdnCollectionService implements
                                  VdnTargetRemovedInterface, 
                                  VduPrincipalStatusInterface {

  /**
   * Created when the class loads, so getReference never returns null.
   */
  private static VdnCollectionService m_collectionService = new VdnCollectionService();
  /**
   * Set by the first addTargetRemovedListener call so that later calls leave their vector
   * unchanged.
   */
  private static boolean m_targetRemovedAdded = false;
  /**
   * Target type string that addTargetRemovedListener places in the caller's vector.
   */
  public static String    COLLECTION          = "vtd";

  public static VdnCollectionService getReference() {
    return(m_collectionService);
  }

  /**
   * Only the first call adds COLLECTION; a second call, even with a different vector, returns
   * without adding anything.
   */
  public static void addTargetRemovedListener(Vector vdnTargetTypes) {
    if (m_targetRemovedAdded) {
      return;
    }
    m_targetRemovedAdded = true;
    vdnTargetTypes.addElement(COLLECTION);
  }
  
  /**
   * A forced removal deletes the rows without checking; otherwise checkForActiveCollections throws
   * when collection is active and otherwise performs the same deletion.
   */
  public void targetRemoved(Locale l,
                            VdbTransactionSession session,
                            VdbReadWriteTransaction trans,
                            VdnTarget archive, 
                            boolean forced, 
                            Vector minfo) throws VdnTargetRemovalException {

     VxxtTRACE.out("VdnCollectionService.targetRemoved");

     if (forced) {
       forceRemoveCollections(l, session, trans, archive, minfo);
     } else {
       checkForActiveCollections(l, session, trans, archive, minfo);
     }
  }

  /**
   * Returns the ID of the first row matching the name case-insensitively and the type name
   * exactly, or -1 when no row matches.
   */
  private int getTargetId(VdbTransactionSession session,
                          VdbReadWriteTransaction trans,
                          VdnTarget archive)
    throws VdbSQLException, VdbLostConnectionException, VdbTransactionException {
    
    VdbStatement stmt = null;
    int result = -1;
    StringBuffer sbSql = null;

    // Look up the target's id by name and type
    sbSql = new StringBuffer();
    sbSql.append(VdbSession.OEM_SQL_TAG);
    sbSql.append("select ID from SMP_VDN_TARGET_LIST where lower(NAME) = ?");
    sbSql.append(" and TYPEID = ");
    sbSql.append("(select ID from SMP_VDN_TARGET_TYPE_DEFN where NAME = ?)");

    try {
      // Lowercasing the bound name to match lower(NAME) makes "MyDB" find a stored "mydb".
      String name = archive.name.toLowerCase();
      stmt = session.createStatement(sbSql.toString());
      stmt.clearParameters();
      stmt.bindParameter(name);
      stmt.bindParameter(archive.type);

      VdbResultSet rs = trans.executeQuery(stmt);
      if (rs.next()) {
        result = rs.getInt(1);
      }
      // This close covers the success path; the finally block also runs when the query throws, so
      // the statement is released either way.
      stmt.close();
    } finally {
        Vdb.forceStatementClose(stmt);
    }
    return(result);
  }

  /**
   * Returns true when at least one DG location row exists for the target id, false otherwise.
   */
  private boolean dgLocationRowExists(VdbTransactionSession session,
                                      VdbReadWriteTransaction trans,
                                      int targetId)
    throws VdbSQLException, VdbLostConnectionException, VdbTransactionException {

    VdbStatement stmt = null;
    boolean result = false;
    StringBuffer sbSql = null;

    // Get SMP DG Location info for target
    sbSql = new StringBuffer();
    sbSql.append(VdbSession.OEM_SQL_TAG);
    sbSql.append("select target_id from smp_vtd_dg_location where target_id = ?");

    try {
      stmt = session.createStatement(sbSql.toString());
      stmt.clearParameters();
      stmt.bindParameter(targetId);

      VdbResultSet rs = trans.executeQuery(stmt);
      if (rs.next()) {
        result = true;
      }
      stmt.close();
    } finally {
        Vdb.forceStatementClose(stmt);
    }
    return(result);
  }


  /**
   * Returns true when at least one historical location row exists for the target id, false
   * otherwise.
   */
  private boolean histLocationRowExists(VdbTransactionSession session,
                                        VdbReadWriteTransaction trans,
                                        int targetId)
    throws VdbSQLException, VdbLostConnectionException, VdbTransactionException {

    VdbStatement stmt = null;
    boolean result = false;
    StringBuffer sbSql = null;

    // Get SMP Historical Location info for target
    sbSql = new StringBuffer();
    sbSql.append(VdbSession.OEM_SQL_TAG);
    sbSql.append("select target_id from smp_vtd_historical_location where target_id = ?");

    try {
      stmt = session.createStatement(sbSql.toString());
      stmt.clearParameters();
      stmt.bindParameter(targetId);

      VdbResultSet rs = trans.executeQuery(stmt);
      if (rs.next()) {
        result = true;
      }
      stmt.close();
    } finally {
        Vdb.forceStatementClose(stmt);
    }
    return(result);
  }

  /**
   * Works in two phases: first it collects the ids to clean up, then it deletes both tables' rows
   * for each id. An unknown target still contributes -1 to the list, so the deletes run with
   * target_id -1.
   */
  private void forceRemoveCollections(Locale l,
                                      VdbTransactionSession session,
                                      VdbReadWriteTransaction trans,
                                      VdnTarget archive, 
                                      Vector minfo) throws VdnTargetRemovalException {
    
    VxxtTRACE.out("VTD: IN forceRemoveCollections");

    VdbStatement stmt = null;
    StringBuffer sbSql = null;
    Vector targetIds = new Vector();
    Integer nextId = null;
    int nextInt = 0;
    
    try {

      // Retrieve target id for target
      int targetId = getTargetId(session, trans, archive);

      nextId = new Integer(targetId);

      // Add target id to vector of targets for deletion
      targetIds.addElement(nextId);

      // If a node was removed then get all targets on that node
      // and add them to the vector of ids that we need to remove
      if ("oracle_sysman_node".equalsIgnoreCase(archive.type)) {

        // Get ids of all targets on the removed node
        sbSql = new StringBuffer();
        sbSql.append(VdbSession.OEM_SQL_TAG);
        // SMP_VDN_NODE_LIST appears in FROM without a join condition, so unique is what collapses
        // the repeated target ids the cross product would return.
        sbSql.append("select unique SMP_VDN_TARGET_LIST.ID from SMP_VDN_TARGET_LIST, SMP_VDN_NODE_LIST ");
        sbSql.append("where SMP_VDN_TARGET_LIST.NODEID = (SELECT ID FROM SMP_VDN_NODE_LIST ");
        sbSql.append("WHERE ID = (SELECT NODEID FROM SMP_VDN_TARGET_LIST WHERE ID = ?))");

        stmt = session.createStatement(sbSql.toString());
        stmt.bindParameter(targetId);

        VdbResultSet rs = trans.executeQuery(stmt);
        while (rs.next()) {
          // Add target id to vector of targets for deletion
          nextInt = rs.getInt(1);
          nextId = new Integer(nextInt);
          targetIds.addElement(nextId);
        }
        stmt.close();
      }
    } catch (VdbSQLException ex) {
      VxxtTRACE.out(ex.toString(), 16);
      ex.printStackTrace();
      VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
      reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
      throw new VdnTargetRemovalException(reason);
    } catch (VdbLostConnectionException ex) {
      VxxtTRACE.out(ex.toString(), 16);
      ex.printStackTrace();
      VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
      reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
      throw new VdnTargetRemovalException(reason);
    } catch (VdbTransactionException ex) {
      VxxtTRACE.out(ex.toString(), 16);
      ex.printStackTrace();
      VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
      reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
      throw new VdnTargetRemovalException(reason);
    } finally {
      // stmt is still null here when the removed target is not a node, since no lookup statement
      // was created.
      if (stmt != null) {
        Vdb.forceStatementClose(stmt);
      }
    }

    // Remove smp info for removed targets.
    stmt = null;
    StringBuffer sbDg = new StringBuffer();
    sbDg.append(VdbSession.OEM_SQL_TAG);
    sbDg.append("delete from smp_vtd_dg_location where target_id = ?");

    VdbStatement histStmt = null;
    StringBuffer sbHist = new StringBuffer();
    sbHist.append(VdbSession.OEM_SQL_TAG);
    sbHist.append("delete from smp_vtd_historical_location where target_id = ?");

    // For each id, the DG location delete runs before the historical one; a failure stops the
    // loop, leaving earlier deletes in the caller's transaction.
    Enumeration enumIds = targetIds.elements();
    while (enumIds.hasMoreElements()) {
      nextId = (Integer) enumIds.nextElement();
      try {
        stmt = session.createStatement(sbDg.toString());
        stmt.bindParameter(nextId.intValue());
        trans.executeDML(stmt);
        stmt.close();
        // Nulling after close makes the finally block pass null instead of the statement already
        // closed.
        stmt = null;
        
        VxxtTRACE.out("Vtd: Removed DG Location info for target id " + nextId);

        histStmt = session.createStatement(sbHist.toString());
        histStmt.bindParameter(nextId.intValue());
        trans.executeDML(histStmt);
        histStmt.close();
        histStmt = null;

        VxxtTRACE.out("Vtd: Removed Historical Location info for target id " + nextId);

      } catch (VdbSQLException ex) {
        VxxtTRACE.out(ex.toString(), 16);
        ex.printStackTrace();
        VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
        reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
        throw new VdnTargetRemovalException(reason);
      } catch (VdbLostConnectionException ex) {
        VxxtTRACE.out(ex.toString(), 16);
        ex.printStackTrace();
        VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
        reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
        throw new VdnTargetRemovalException(reason);
      } catch (VdbTransactionException ex) {
        VxxtTRACE.out(ex.toString(), 16);
        ex.printStackTrace();
        VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
        reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
        throw new VdnTargetRemovalException(reason);
      } finally {
        Vdb.forceStatementClose(stmt);
        Vdb.forceStatementClose(histStmt);
      }
    }
    VxxtTRACE.out("VTD: OUT forceRemoveCollections");
  }
        
  /**
   * Only the first row's collection_active is read, and only the value 1 blocks removal; 0, any
   * other value or no row lets forceRemoveCollections run.
   */
  private void checkForActiveCollections(Locale l, 
                                         VdbTransactionSession session,
                                         VdbReadWriteTransaction trans,
                                         VdnTarget archive, 
                                         Vector minfo) throws VdnTargetRemovalException {

    String moduleName = "VTD: Vtd - Request to remove service";
    VxxtTRACE.out(moduleName + ": " + archive.type + "/" + archive.name, 3);
    // Messages are looked up in the "Vd" bundle for the caller's locale.
    MessageBundle bundle = new MessageBundle("Vd", l);

    VdbStatement stmt = null;
    boolean bCollectionActive = false;
    StringBuffer sbSql = new StringBuffer();
    sbSql.append(VdbSession.OEM_SQL_TAG);
    sbSql.append("select collection_active from smp_vtd_dg_location where target_id = ?");

    try {
      int targetId = getTargetId(session, trans, archive);
      stmt = session.createStatement(sbSql.toString());
      stmt.bindParameter(targetId);
      VdbResultSet rs = trans.executeQuery(stmt);
      if (rs.next()) {
        if (rs.getInt(1) == 1) {
          bCollectionActive = true;
        }
      }
      if (bCollectionActive) {
        Object[] args = new Object[1];
        args[0] = archive.name;
        // The text for message 4566 is formatted with the target name as argument 0.
        String msg = MessageFormat.format(bundle.getMessage("4566", false), args);

        VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
        reason[0] = new VdnTargetRemovalExceptionReason(msg, null, null, null);

        // This exception is not one of the Vdb types caught below, so it reaches the caller
        // unchanged while the finally block still closes the statement.
        throw new VdnTargetRemovalException(reason);
      } else {
        // The query statement is still open during the removal; it is closed in the finally block
        // once this call returns or throws.
        forceRemoveCollections(l, session, trans, archive, minfo);
      }
    } catch (VdbSQLException ex) {
      VxxtTRACE.out(ex.toString(), 16);
      ex.printStackTrace();
      VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
      reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
      throw new VdnTargetRemovalException(reason);
    } catch (VdbLostConnectionException ex) {
      VxxtTRACE.out(ex.toString(), 16);
      ex.printStackTrace();
      VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
      reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
      throw new VdnTargetRemovalException(reason);
    } catch (VdbTransactionException ex) {
      VxxtTRACE.out(ex.toString(), 16);
      ex.printStackTrace();
      VdnTargetRemovalExceptionReason reason[] = new VdnTargetRemovalExceptionReason[1];
      reason[0] = new VdnTargetRemovalExceptionReason(ex.reason, null, null, null);
      throw new VdnTargetRemovalException(reason);
    } finally {
      Vdb.forceStatementClose(stmt);
    }
  }

  /**
   * Returns null rather than an empty array, so callers must handle null.
   */
  public VduOwnedObject[] getOwnedObjects(String ownername, Locale l) {
    // We don't have any owned objects that we manage.
    return null;
  }
  
  public void reassignObject(oracle.sysman.vxx.VxxOEMKey originator, 
                             VduOwnedObject object, String new_owner, Locale l)
    throws VduReassignmentException {
    // Do nothing.  We don't have any owned objects that we manage.
    return;
  }

  /**
   * Looks up the principal's id, then sets principal_id to -1 in both location tables for that id.
   * An unknown name yields -1, so the updates match only rows already owned by -1. Database errors
   * propagate; otherwise it returns true.
   */
  public boolean principalDeleted(VdbTransactionSession session, 
                                  VdbReadWriteTransaction trans,
                                  VxxOEMKey caller, 
                                  String principalName)
    throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
    VxxtTRACE.out("VTD: IN principalDeleted");
    VdbStatement stmt = null;
    VdbStatement histStmt = null;
    StringBuffer sbSql = null;
    StringBuffer sbHistSql = null;
    int principalId = 0;

    // Change the owner of the SMP location objects to the unknown owner (-1)
    // Update smp_vtd_dg_location.
    sbSql = new StringBuffer();
    sbSql.append(VdbSession.OEM_SQL_TAG);
    sbSql.append("update smp_vtd_dg_location set principal_id = -1 ");
    sbSql.append("where principal_id = ?");

    // Update smp_vtd_historical_location.  
    sbHistSql = new StringBuffer();
    sbHistSql.append(VdbSession.OEM_SQL_TAG);
    sbHistSql.append("update smp_vtd_historical_location set principal_id = -1 ");
    sbHistSql.append("where principal_id = ?");

    try {
      // Retrieve principal id based on name
      principalId = getPrincipalId(session, trans, principalName);

      // change owner in the DG location table
      stmt = session.createStatement(sbSql.toString());
      stmt.bindParameter(principalId);
      trans.executeDML(stmt);

      // change owner in the historical location table
      histStmt = session.createStatement(sbHistSql.toString());
      histStmt.bindParameter(principalId);
      trans.executeDML(histStmt);
      // Both statements are closed only after both updates succeed; if either throws, the finally
      // block releases them.
      stmt.close();
      stmt = null;
      histStmt.close();
      histStmt = null;
    } finally {
      Vdb.forceStatementClose(stmt);
      Vdb.forceStatementClose(histStmt);
    }
    VxxtTRACE.out("VTD: OUT principalDeleted");
    return true;
  }

  /**
   * Returns the first principal_id whose lowercased name equals the lowercased argument, or -1
   * when none matches.
   */
  private int getPrincipalId(VdbTransactionSession session,
                             VdbReadWriteTransaction trans,
                             String principalName)
    throws VdbSQLException, VdbLostConnectionException, VdbTransactionException {
    
    VdbStatement stmt = null;
    int result = -1;
    StringBuffer sbSql = null;

    // Look up the principal's id by name
    sbSql = new StringBuffer();
    sbSql.append(VdbSession.OEM_SQL_TAG);
    sbSql.append("select principal_id from smp_vdu_principals_table where lower(principal_name) = ?");

    try {
      String name = principalName.toLowerCase();
      stmt = session.createStatement(sbSql.toString());
      stmt.clearParameters();
      stmt.bindParameter(name);

      VdbResultSet rs = trans.executeQuery(stmt);
      if (rs.next()) {
        result = rs.getInt(1);
      }
      stmt.close();
    } finally {
        Vdb.forceStatementClose(stmt);
    }
    return(result);
  }

  /**
   * This overload touches no rows and always reports success.
   */
  public boolean principalDeleted(VxxOEMKey caller, String principalName) {
    return true;
  }
  
  /**
   * Creating a principal needs no location rows, so this accepts every principal.
   */
  public boolean principalCreated(VdbTransactionSession session, 
                                  VdbReadWriteTransaction trans,
                                  VxxOEMKey caller, 
                                  String principalName)
    throws VduPrincipalCreationException {
    return true;
  }
}
