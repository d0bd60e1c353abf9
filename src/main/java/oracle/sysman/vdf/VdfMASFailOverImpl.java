package oracle.sysman.vdf;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;

/**
 * The OMS failover service ("vdf"). Services register under their service name as fault
 * handlers (the master registers the naming service, "vxn"); when other OMS nodes fail, each
 * registered service that is a VdfMASFaultHandler is handed the failed nodes.
 */
public class VdfMASFailOverImpl implements VxaMASService, VdfMASFailOver
{
    private VxaAppServer m_appServer = null;
    private Vector m_handlers = new Vector();

    public VdfMASFailOverImpl()
    {
    }

    public synchronized void registerMASFaultHandler(String className)
    {
        // A class name registered twice is kept once, so its handler is called once per failure.
        if (!m_handlers.contains(className))
            m_handlers.addElement(className);
    }

    /** Hands the failed nodes to every registered handler, in registration order. */
    public void handleFailedNodes(VdbTransactionSession sess, VdbReadWriteTransaction txn,
                                  String[] failedNodes)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        Vector handlers;
        synchronized (this)
        {
            // Copies the list under the lock and calls the handlers outside it, so a handler or
            // another thread can register during a failover without disturbing this loop.
            handlers = (Vector)m_handlers.clone();
        }
        for (Enumeration e = handlers.elements(); e.hasMoreElements(); )
        {
            Object service = m_appServer.getReference((String)e.nextElement());
            // A name whose reference is not a VdfMASFaultHandler, null included, is skipped
            // without error.
            if (service instanceof VdfMASFaultHandler)
                ((VdfMASFaultHandler)service).handleFault(sess, txn, failedNodes);
        }
    }

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        // Must run before handleFailedNodes; until then m_appServer is null and any registered
        // handler makes the loop throw.
        m_appServer = app;
        return true;
    }

    public boolean startService() throws VxaStartupException
    {
        return true;
    }

    public boolean exportServices()
    {
        return true;
    }

    public void stopService()
    {
    }

    public void killService()
    {
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        // Reports an empty status list, never null.
        serviceStatus.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return "vdf";
    }
}
