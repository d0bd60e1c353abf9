/*
 * Hosts the crypto server as an application-server service. initializeService opens the server on
 * the port VxxPortComputer gives, startService runs it on a daemon thread of its own, and
 * stopService or killService ask it to stop. initializeService must succeed before startService,
 * because the thread runs the server created there. status reports health from the server alone.
 */
package oracle.sysman.vdc;

import java.util.Locale;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.vxxd.VxxdCryptoServer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The OMS crypto service ("vdc"): runs the crypto server that clients and agents negotiate their
 * session keys with, on the crypto port derived from the boot port.
 */
public class VdcCryptoServiceImpl implements VxaMASService, VdcCryptoServiceInt
{
    private VxxdCryptoServer m_server = null;
    private Thread m_thread = null;

    public VdcCryptoServiceImpl()
    {
    }

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        try
        {
            m_server = new VxxdCryptoServer(VxxPortComputer.getCryptoPort());
            return true;
        }
        catch (java.io.IOException e)
        {
            // A port that cannot be opened is traced at level 16 and reported as a failed start by
            // returning false.
            VxxtTRACE.out("VdcCryptoServiceImpl: cannot open the crypto port: " + e, 16);
            return false;
        }
    }

    public boolean startService() throws VxaStartupException
    {
        m_thread = new Thread(m_server, "VdcCryptoServer");
        // As a daemon, the thread does not keep the JVM alive once the other threads end.
        m_thread.setDaemon(true);
        m_thread.start();
        return true;
    }

    public boolean exportServices()
    {
        return true;
    }

    public void stopService()
    {
        // Only the server is told to stop; the thread is not joined.
        if (m_server != null)
            m_server.stop();
    }

    public void killService()
    {
        stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        serviceStatus.value = new VxaServiceStatus[0];
        // No detail entries are given; health is true only while the server exists and reports
        // itself active.
        return m_server != null && m_server.isActive();
    }

    public String displayableName(Locale locale)
    {
        return "vdc";
    }

    public VxxdCryptoServer getCryptoServer()
    {
        return m_server;
    }
}
