package oracle.sysman.emSDK.oms.service;

/**
 * Operations of the IDL interface ExtServiceControl: an external service the management
 * server started as a process of its own.
 */

public interface ExtServiceControlOperations
{
    /** Asks the service to shut down. */
    public void shutdownExtService();
}
