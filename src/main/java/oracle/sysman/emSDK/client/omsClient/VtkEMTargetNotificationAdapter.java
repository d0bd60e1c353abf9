package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

import oracle.sysman.vdiBaseComps.VdiNotification;

/**
 * Turns the target state notifications of the management server into state changes of their targets,
 * for the state change listeners (the navigator's target lists).
 */
public class VtkEMTargetNotificationAdapter implements NotificationListener
{
    private final Vector m_listeners = new Vector();

    public void addStateChangeListener(VtkEMStateChangeListener l)
    {
        // A listener added twice is told only once.
        if (!m_listeners.contains(l))
            m_listeners.addElement(l);
    }

    public void handleNotification(VdiNotification n)
    {
        if (n.notificationType != OmsConst.TARGET_NOTIFICATION)
            return;
        // Here the state code is the notification id, not the subtype.
        String state = TargetState.getStateName(n.notificationId);
        // The listeners are copied first, so adding one during the loop does not disturb it.
        Object[] ls = m_listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((VtkEMStateChangeListener)ls[i]).notifyStateChange(n.serviceName, n.serviceType, state);
    }
}
