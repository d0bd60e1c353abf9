package oracle.sysman.vds;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * ResourceSessionDeathDetect - This class is used to set off a worker thread to poll for orphaned resources when
 * logged-on sessions don't disconnect cleanly.
 *
 *
 **/
class ResourceSessionDeathDetect implements Runnable
{
	private static final String DEATH_DETECT_POLL_INTERVAL = "OMS.RESOURCE_MGR.DEATH_POLL_INTERVAL";
	/**
	 * The property and the default are in seconds. They are multiplied by 1000 to get milliseconds
	 * for Thread.sleep.
	 */
	private static final int DEFAULT_DEATH_DETECT_POLL_INTERVAL = 30;
    VdsImpl m_sessionService        = null;
    /**
     * This default applies only until the constructor overwrites it with the property value. For
     * example, the default 30 gives 30000 ms.
     */
    long   m_lPollInterval          = DEFAULT_DEATH_DETECT_POLL_INTERVAL * 1000;

    /***************************************************************************************************
    *  ResourceSessionDeathDetect() - This is the constructor for the class. It stores the session
    *  service passed as a parameter and reads the poll interval (in seconds) from the OMS properties,
    *  falling back to the default value.
    *
    * @param sessionService - session service to poll
    ****************************************************************************************************/
        ResourceSessionDeathDetect(VdsImpl sessionService)
    {
        m_sessionService   = sessionService;
        m_lPollInterval    = VxaAppServer.getOMSproperty(DEATH_DETECT_POLL_INTERVAL, DEFAULT_DEATH_DETECT_POLL_INTERVAL) * 1000;
    }

    /*****************************************************************************************************
    *  run() - Method which is called by a spawned thread to poll the various resource client sessions
    *  for resource cleanup if the sessions have died.
    *
    *  check for death of all clients, cleaning up the resources allocated by those who have gone away 'recently'
    *
    *********************************************************************************************************/
    public void run()
    {
        // The first pass sleeps almost the full interval, because the start time is taken just
        // before the loop.
        long lTimePollStart = System.currentTimeMillis();

        // The loop ends only on interrupt. An interrupt that arrives during sleep is caught and
        // the flag is set again, so this test sees it.
        while (!Thread.currentThread().isInterrupted())
        {
            try
            {
                // The sleep subtracts the time detectClientDeath took, so polls start once per
                // interval. Example: a 30000 ms interval and a 4000 ms check gives 26000 ms.
                // Math.max keeps the value from going negative, which Thread.sleep rejects.
                Thread.sleep(Math.max(0, m_lPollInterval - (System.currentTimeMillis() - lTimePollStart)));
                lTimePollStart = System.currentTimeMillis();

                m_sessionService.detectClientDeath();
            }
            catch (InterruptedException  ie) { Thread.currentThread().interrupt(); }
            catch (Exception err)
            {
                // Any other exception is logged and polling continues. One failed check does not
                // stop death detection.
                VxxtTRACE.out("Unexpected exception encountered in ClientThreadDetection\n" + err.toString(), 16);
                err.printStackTrace ();
            }
    }
  }

} /* end class ResourceSessionDeathDetect */
