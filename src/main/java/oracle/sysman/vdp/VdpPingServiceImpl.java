package oracle.sysman.vdp;

import java.sql.Timestamp;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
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
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The node ping service ("vdp", exported as "VDP"). Agent gateways report the nodes they reach;
 * each report stamps the node's last ping (smp_vdp_nodes) and brings a node that was down back
 * up, for the operation queue and the node's events (vde.nodeUp). Every ping interval (oms.vdp.ping_interval minutes, at least 2) a VdpWork pass marks down
 * this OMS's nodes whose last ping is older than the interval.
 */
public class VdpPingServiceImpl implements VxaMASService, VdpPingServiceOperations, Runnable
{
    static final int DEFAULT_PING_INTERVAL = 2;

    private VxaAppServer m_appServer = null;
    private VdsImpl m_vds = null;
    private VdpWork m_work = null;
    private Thread m_thread = null;
    private volatile boolean m_stop = false;
    private _tie_VdpPingService m_tieObj = null;
    private VxxoName m_vxxoName = null;
    private int m_pingInterval = DEFAULT_PING_INTERVAL;

    public VdpPingServiceImpl()
    {
    }

    /** The ping interval in minutes. */
    public int getPingInterval()
    {
        return m_pingInterval;
    }

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        m_appServer = app;
        // The property is in minutes with a floor of 2: a setting of 0 or 1 becomes 2, and 5 stays
        // 5. An unset or unparsable value gives the default.
        m_pingInterval = Math.max(Integer.getInteger("oms.vdp.ping_interval",
                                                     DEFAULT_PING_INTERVAL).intValue(),
                                  DEFAULT_PING_INTERVAL);
        return true;
    }

    public boolean startService() throws VxaStartupException
    {
        m_vds = (VdsImpl)m_appServer.getReference("vds");
        try
        {
            // VdpWork holds the repository session for the node checks. Without it no node could
            // be marked down, so startup fails.
            m_work = new VdpWork(this, m_vds, m_appServer);
        }
        catch (VdpWorkInitException e)
        {
            throw new VxaStartupException(0, "vdp: no repository session for the node checks");
        }
        m_thread = new Thread(this, "VdpPingService");
        // A daemon thread, so the worker does not keep the JVM running.
        m_thread.setDaemon(true);
        m_thread.start();
        return true;
    }

    public boolean exportServices()
    {
        try
        {
            m_tieObj = new _tie_VdpPingService(this);
            m_vxxoName = VxaAppServer.ORB().register("VDP", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
    }

    /** Runs a VdpWork pass every ping interval until the service stops. */
    public void run()
    {
        while (!m_stop)
        {
            try
            {
                // With 2 minutes this sleeps 120000 ms. The long literal makes the product long,
                // so large intervals cannot overflow int.
                Thread.sleep(m_pingInterval * 60000L);
            }
            catch (InterruptedException e)
            {
            }
            // Checked again after the sleep: a stop that interrupts the wait skips the pass.
            if (!m_stop)
                m_work.run();
        }
    }

    public void stopService()
    {
        // Set before the interrupt, and volatile, so the woken thread sees it and leaves the loop.
        m_stop = true;
        if (m_thread != null)
            m_thread.interrupt();
        if (m_vxxoName != null)
        {
            try
            {
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            }
            catch (VxxoNameNotFoundException e)
            {
            }
            m_vxxoName = null;
        }
        if (m_work != null)
            m_work.destroy();
        m_work = null;
    }

    public void killService()
    {
        stopService();
    }

    /** The repository session was lost during a node check: the OMS restarts. */
    void initiateShutdown()
    {
        VxxtTRACE.out("VdpPingService: repository connection lost", 16);
        m_appServer.connectionLost();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        serviceStatus.value = new VxaServiceStatus[0];
        // Reported up only while the worker thread is alive.
        return m_thread != null && m_thread.isAlive();
    }

    public String displayableName(Locale locale)
    {
        return "vdp";
    }

    /**
     * Stamps each reported node's last ping and marks the nodes that were down as up again.
     */
    public void reportAvailNodes(VdpNodeInfo[] nodes)
    {
        VdbTransactionSession session = null;
        try
        {
            session = m_vds.getTransactionSession();
            // nodes must not be null. Each node gets its own transaction, and an SQL error on one
            // node is traced and skipped without undoing the others.
            for (int i = 0; i < nodes.length; i++)
                nodeAnswered(session, nodes[i].nodeName);
        }
        catch (VdbLostConnectionException e)
        {
            // A lost connection stops the loop: the remaining nodes stay unstamped and the OMS
            // restarts.
            initiateShutdown();
        }
        finally
        {
            if (session != null)
                m_vds.releaseSession(session);
        }
    }

    /**
     * Stamps the node's last ping; a node that was down comes up again, for the operation queue
     * and for its events (vde.nodeUp), in one transaction a node as VdpWork takes a node down.
     */
    private void nodeAnswered(VdbTransactionSession session, String node)
        throws VdbLostConnectionException
    {
        VdbReadWriteTransaction txn = null;
        try
        {
            txn = session.startReadWriteTransaction();
            // && short-circuits. The down-to-up update runs only for a node known in
            // smp_vdp_nodes. The vdd update and nodeUp run only if a row really went from 'N' to
            // 'Y', so a node that is already up raises no event.
            if (execute(session, txn, "UPDATE smp_vdp_nodes SET timestamp = SYSDATE WHERE node = ?",
                        node) > 0
                && execute(session, txn, "UPDATE smp_vdp_node_info SET status = 'Y', down_time = NULL, "
                           + "down_timezone = NULL WHERE node = ? AND status = 'N'", node) > 0)
            {
                execute(session, txn, "UPDATE smp_vdp_node_info_vdd SET status = 'Y' WHERE node = ?",
                        node);
                // The "vde" reference may be null. The status change is committed either way.
                VdeEventManagerImpl vde = (VdeEventManagerImpl)m_appServer.getReference("vde");
                if (vde != null)
                    vde.nodeUp(node, session, txn);
            }
            txn.executeCommit();
            // Cleared after the commit. On any earlier exit txn is still set, and the finally
            // rolls back all of this node's updates.
            txn = null;
        }
        catch (VdbSQLException e)
        {
            // VdbLostConnectionException is not caught here and propagates to reportAvailNodes.
            VxxtTRACE.out("VdpPingService.reportAvailNodes: " + e.reason, 16);
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.out("VdpPingService.reportAvailNodes: " + e.reason, 16);
        }
        catch (VddIllegalOperationException e)
        {
            VxxtTRACE.out("VdpPingService.reportAvailNodes: " + e.reason, 16);
        }
        finally
        {
            Vdb.forceTransactionRollback(txn);
        }
    }

    /**
     * Runs one DML statement with a single parameter in txn and returns its row count. The
     * statement is closed even on failure.
     */
    private static int execute(VdbTransactionSession session, VdbReadWriteTransaction txn,
                               String sql, String node)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(sql);
            stmt.bindParameter(node);
            return txn.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /**
     * Reads a node's state within the caller's transaction, locking its row until the
     * transaction ends. An unknown node reads as up.
     */
    public VdpNode getAndLockNode(String node, VdbTransactionSession sess, VdbReadWriteTransaction tr)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            // FOR UPDATE locks the row until the caller's transaction commits or rolls back.
            stmt = sess.createStatement("SELECT status, down_time, down_timezone "
                                        + "FROM smp_vdp_node_info WHERE node = ? FOR UPDATE");
            stmt.bindParameter(node);
            VdbResultSet rs = tr.executeQuery(stmt);
            // A node with no row reads as up, with no down time and time zone 0.
            if (!rs.next())
                return new VdpNode(node, "Y", null, 0);
            Timestamp downTime = rs.getTimestamp(2);
            return new VdpNode(node, rs.getString(1), downTime, rs.getInt(3));
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }
}
