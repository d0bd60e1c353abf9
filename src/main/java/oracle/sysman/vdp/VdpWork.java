/*
 * Marks nodes as down when their last ping is too old; each call to run performs one pass, under a
 * lock it shares with destroy. The constructor takes a transaction session from the given VdsImpl
 * and fails with VdpWorkInitException when none is available, and destroy hands that session back.
 * A pass reads the up nodes mapped to this server's name, checked-longest-ago first. It then
 * handles each node in its own read-write transaction: it stamps last_checked, flips a stale
 * node's status to 'N' with a GMT down time, marks its vdd rows 'N' and notifies the event
 * manager. A lost connection ends the pass and asks the ping service to start shutting down.
 */
package oracle.sysman.vdp;

import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vde.VdeEventManagerImpl;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

class VdpWork implements Runnable
{
  /**
   * Used for the initialization of the class instance. 
   */

  public VdpWork (VdpPingServiceImpl m_PingService, VdsImpl m_vds, VxaAppServer m_appServer) throws VdpWorkInitException
  {
    this.m_PingService = m_PingService;
    this.m_vds = m_vds;
    this.m_appServer = m_appServer;

    mb = MessageBundle.getMessageBundle("Vd");

    // Obtain a session from the VdsImpl INSTANCE VARIABLE, not the SingleTon. 
    m_session = this.m_vds.getSystemTransactionSession(false);
    // Without a session no pass can run, so construction fails here rather than later inside run.
    if (null == m_session)
    {
      VxxtTRACE.out("VdpWork::constructor: COULD NOT OBTAIN TRANSACTION SESSION", 16);
      throw new VdpWorkInitException();
    }

    m_nodesToCheck = new Vector ();
    // fetchNodes uses this server name to choose which nodes this instance checks, through
    // smp_vdp_node_oms_map.
    me = m_appServer.getServerName();
  }

  public void run()
  {
    VxxtTRACE.out("VdpWork: begin work");
    // run and destroy share this lock, so the session cannot be released while a pass is still
    // using it.
    synchronized(repTxnSessionLock)
    {
      computeUnavailNodes ();
    }
    VxxtTRACE.out("VdpWork: end work");
  }

  void destroy ()
  {
    synchronized(repTxnSessionLock)
    {
      m_vds.releaseSession(m_session);
    }
  }

  /**
   * computeUnavailNodes disables nodes that are not available.
   *
   */
  private void computeUnavailNodes ()
  {
    String[] nodes = null;
    VdbReadWriteTransaction txn = null;
    boolean success = false;

    VdbStatement stmt1 = null;
    VdbStatement stmt2 = null;
    VdbStatement stmt3 = null;

    // The ping interval is pasted into the SQL text, so it is read once per pass. Oracle date
    // subtraction gives days, and the product scales them to minutes. For example, a last ping
    // 0.01 days ago is 14.4 minutes, which counts as down when the interval is 10 and still up
    // when it is 15. The status = 'Y' filter means only a node that is still up gets updated, so
    // the row count is nonzero once per up-to-down transition.
    String nodeDownSQL = "UPDATE smp_vdp_node_info " +
    "       SET status = 'N', " +
    "DOWN_TIME = ?, " + //	: downTime, 
    "DOWN_TIMEZONE = ? " + //	: downTimeZone 
    "WHERE (status = 'Y') AND " + 
    "(node = ?) AND " + //	: nodeName 
    "      EXISTS (SELECT n.node " +
    "FROM smp_vdp_nodes n" +
    "               WHERE (n.node = ?) AND " + //	: nodeName 
    "                    (SYSDATE - n.timestamp)*60*24 >= "
    // minutes since the node's last successful ping, compared against the ping interval
    + m_PingService.getPingInterval() + 
    ")";

    String updateLastCheckedSQL = "UPDATE smp_vdp_node_info " +
    "SET last_checked = SYSDATE " +
    "WHERE (node = ?)"; // ": - nodeName" 

    String vddSQL = "UPDATE smp_vdp_node_info_vdd " +
    "SET status = 'N' " +
    "WHERE (node = ?)"; // ": - nodeName" 

    VxxTimeStamp downDateWithTimeZone;
    Timestamp downDate;
    int downTimeZone;

    try
    {
      nodes = fetchNodes ();
      // fetchNodes returns an empty array rather than null, so an empty result ends the pass
      // before any statement is created.
      if (nodes.length <= 0)
      {
        return;
      }

      // The three statements are prepared once per pass and reused for every node, with parameters
      // cleared before each rebind.
      stmt2 = m_session.createStatement(nodeDownSQL);
      stmt1 = m_session.createStatement(updateLastCheckedSQL);
      stmt3 = m_session.createStatement(vddSQL);
      for (int i = 0; i < nodes.length; i++)
      {
        try
        {
          // Reset for each node; it becomes true only after all of this node's statements have run
          // without an exception.
          success = false;
          // set the last_checked flag so we know we are in the process of checking this node
          VxxtTRACE.out("BEGIN processing node [" + nodes[i] + "]");
          // The last_checked stamp shares the node's transaction, so it persists only if this node
          // commits. A committed stamp moves the node to the end of the next pass's ordering.
          txn = m_session.startReadWriteTransaction();
          stmt1.clearParameters();
          stmt1.bindParameter(nodes[i]);
          txn.executeDML(stmt1);

          downDateWithTimeZone = oracle.sysman.vxx.vxxx.VxxxDate.getCurrentGMTTimeStamp();
          downDate = new java.sql.Timestamp (downDateWithTimeZone.TimeStamp);
          downTimeZone = downDateWithTimeZone.TimeZone;

          // Bound in placeholder order: down time, time zone, then the node name twice, once for
          // smp_vdp_node_info and once for the subquery on smp_vdp_nodes.
          stmt2.clearParameters();
          stmt2.bindParameter(downDate);
          stmt2.bindParameter(downTimeZone);
          stmt2.bindParameter(nodes[i]);
          stmt2.bindParameter(nodes[i]);

          // A positive count means this pass just marked the node down; only then are its vdd rows
          // updated and the event raised.
          if (txn.executeDML(stmt2) > 0)
          {
            stmt3.clearParameters();
            stmt3.bindParameter(nodes[i]);
            txn.executeDML(stmt3);

            VdeEventManagerImpl vde = (VdeEventManagerImpl)(m_appServer.getReference("vde"));

            if (null != vde)
            {
              VxxtTRACE.out("VdpWork: Calling Vde.nodeDown for node DOWN [" + nodes[i] + "]");
              // The same session and transaction are passed in, so the event manager's work
              // commits or rolls back together with the status change.
              vde.nodeDown(nodes[i], m_session, txn);
              VxxtTRACE.out("VdpWork: Finished calling Vde.nodeDown for node DOWN [" + nodes[i] + "]");
            }
          }
          success = true;
          VxxtTRACE.out("END processing node [" + nodes[i] + "]");
        }
        catch (VdbSQLException e)
        {
          // Per-node errors are logged and swallowed so the remaining nodes are still checked;
          // success stays false, so this node's changes are rolled back.
          VxxtTRACE.out("Vdp Panic: SQL exception caught inside VdpWork.computeUnvailNodes()");
          VxxtTRACE.out(e);
          VxxtTRACE.out(mb.getMessage("5251", true, new Object[] {e.reason}), 16);
        }
        catch (VdbTransactionException e)
        {
          VxxtTRACE.out("Vdp Panic: Transaction exception caught inside VdpWork.computeUnvailNodes()");
          VxxtTRACE.out(e);
          VxxtTRACE.out(mb.getMessage("5251", true, new Object[] {e.reason}), 16);
        }
        catch (VddIllegalOperationException e)
        {
          VxxtTRACE.out("VDP PANIC: VddIllegalOperationException caught in VdpWork");
          VxxtTRACE.out(e);
          VxxtTRACE.out(mb.getMessage("5251", true, new Object[] {e.reason}), 16);
        }
        finally
        {
          // each node is committed or rolled back on its own
          if (success) txn.executeCommit();
          else Vdb.forceTransactionRollback(txn);
          txn = null;
        }
      } 
    }
    catch (VdbSQLException e)
    {
      // Reached for errors from fetchNodes or statement creation, or from a node when the inner
      // handlers do not catch it. In the last case that node has already been rolled back, and the
      // remaining nodes are not checked in this pass.
      VxxtTRACE.out("Vdp Panic: SQL exception caught inside VdpWork.computeUnvailNodes()");
      VxxtTRACE.out(e);
      VxxtTRACE.out(mb.getMessage("5251", true, new Object[] {e.reason}), 16);

    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.out("Vdp Panic: SQL exception caught inside VdpWork.computeUnvailNodes()");
      VxxtTRACE.out(e);
      VxxtTRACE.out(mb.getMessage("5251", true, new Object[] {e.reason}), 16);

    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("Vdp Panic: SQL exception caught inside VdpWork.computeUnvailNodes()");
      VxxtTRACE.out(e);
      // A lost connection also asks the ping service to shut down, besides logging message 5252.
      VxxtTRACE.out(mb.getMessage("5252", true), 16);
      m_PingService.initiateShutdown ();
    }
    finally
    {
      // close this here so we don't get session still open.
      Vdb.forceStatementClose(stmt2);
      Vdb.forceStatementClose(stmt1);
      Vdb.forceStatementClose(stmt3);
    }
  }
  /**
   * Retrieves a list of the nodes to check.
   *
   * @return the list of nodes
   *
   */
  private String[] fetchNodes () throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
    VdbStatement stmt = null;
    VdbReadOnlyTransaction txn = null;
    boolean success = false;
    java.util.Vector nodesToCheck = new java.util.Vector ();
    // Only up nodes assigned to this server are returned, and ordering by last_checked ascending
    // puts the nodes checked longest ago first.
    final String selectNodesSQL = "SELECT i.node " +
    "FROM smp_vdp_node_oms_map m, smp_vdp_node_info i " +
    "WHERE (m.node = i.node) AND " +
    "      (i.status = 'Y') AND " +
    "      (m.oms = ?)" + // : me 
    " ORDER BY i.last_checked ASC";

    // Starts as an empty array, so the caller gets an empty array rather than null when no rows
    // match; a failing query propagates its exception instead.
    String[] result = new String[0];

    try
    {
      VxxtTRACE.out("VdpWork: BEGIN fetching nodes...");
      txn = m_session.startReadOnlyTransaction();
      success = false;
      stmt = m_session.createStatement(selectNodesSQL);
      stmt.clearParameters();
      stmt.bindParameter(me);
      VdbResultSet rs = txn.executeQuery(stmt);
      // The column index is looked up once and reused for every row.
      int nodeCol = rs.findColumn("NODE");
      while (rs.next() == true)
      {
        nodesToCheck.addElement(rs.getString(nodeCol));
      }
      success = true;
      VxxtTRACE.out("VdpWork: END fetching nodes");

      result = new String[nodesToCheck.size()];
      nodesToCheck.copyInto(result);
    }
    finally
    {
      // The read-only transaction is committed on success and rolled back otherwise, and the
      // statement is closed either way. Any exception still propagates to computeUnavailNodes.
      if (success) txn.executeCommit();
      else Vdb.forceTransactionRollback(txn);
      Vdb.forceStatementClose(stmt);
    }
    return result;
  }
  private VdpPingServiceImpl m_PingService = null;
  private VdsImpl m_vds = null;
  private VxaAppServer m_appServer = null;
  private MessageBundle mb = null;
  private VdbTransactionSession m_session = null;
  private Object repTxnSessionLock = new Object ();
  private Vector m_nodesToCheck = null;
  private String me = "";
}
