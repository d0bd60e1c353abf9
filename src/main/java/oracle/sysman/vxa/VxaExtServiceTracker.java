/*
 * Background thread that watches external services. After each sleep it scans the shared table and
 * reports each service whose last contact is older than the ping interval to the app server, then
 * removes it by name. Once the table is empty it asks the app server to stop the tracker. The
 * table is the object passed in by the caller, so removals here change the app server's own table.
 */
package oracle.sysman.vxa;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *  Used to track the presence of external services under Vxa's control, and reports
 *  each service that stops responding to the app server.
 */
class VxaExtServiceTracker extends Thread
{
    public VxaExtServiceTracker(VxaAppServer appServer, int minutes, Hashtable extServicesHashTable)
    {
        m_appServer = appServer;
        // The interval is twice the given minutes in milliseconds, so 5 minutes gives 5*60*1000*2
        // = 600000 ms; it serves both as the sleep time and as the staleness limit.
        m_pingInterval = minutes*60*1000*2;
        m_extServicesHashTable = extServicesHashTable;
    }

    public void run()
    {
        // interruptions are ignored and tracking resumes
        while (true)
        {
            try
            {
                while (true)
                {
                    sleep(m_pingInterval);
                    // The full scan repeats up to size() times, with size() read again on each
                    // pass as entries are removed.
                    for (int n = 0; n< m_extServicesHashTable.size(); n++)
                    {
                        Enumeration ems = m_extServicesHashTable.elements();
                        while (ems.hasMoreElements())
                        {
                            VxaExtServiceDefinition extService = (VxaExtServiceDefinition)(ems.nextElement());
                            // check last contact timestamp
                            if ((System.currentTimeMillis()-extService.getLastContactTS()) > m_pingInterval)
                            {
                                VxxtTRACE.out("Vxa - External Service " + extService.getName() + " no longer available",16);


                                m_appServer.externalServiceFailed(extService);

                                // disconnect service
                                m_extServicesHashTable.remove(extService.getName());

                            }

                        }

                    }
                    if (m_extServicesHashTable.size() == 0) m_appServer.killExtServiceTracker();
                }

            }
            catch (InterruptedException ie)
            {
            }
        }
    }

    private VxaAppServer m_appServer = null;
    private int m_pingInterval = 1;
    private String m_extServiceName = null;
    private Hashtable m_extServicesHashTable = null;



}
