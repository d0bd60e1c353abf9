package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

import oracle.sysman.vdiBaseComps.VdiNotification;

/**
 * Turns the event notifications of the management server into state changes of their targets,
 * for the state change listeners (the navigator's target lists).
 */
public class VtkEMEventNotificationAdapter implements NotificationListener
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
        // Other notification types, and subtypes of 100 and up, are ignored.
        if (n.notificationType != OmsConst.EVENT_NOTIFICATION || n.subtype >= 100)
            return;
        String state = TargetState.getStateName(n.subtype);
        // The listeners are copied first, so one added during the loop is first told on the next
        // notification.
        Object[] ls = m_listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((VtkEMStateChangeListener)ls[i]).notifyStateChange(n.serviceName, n.serviceType, state);
    }
}
