package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdiBaseComps.VdiNotification;

/**
 * Receives the notifications the management server sends to the logged on client.
 */
public interface NotificationListener
{
    /**
     * Called on the fetcher thread, once per notification, in fetch order.
     */
    public void handleNotification(VdiNotification notification);
}
