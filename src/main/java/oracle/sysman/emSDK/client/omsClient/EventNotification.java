package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;

/**
 * A notification about an event occurrence: the event (name, owner), where it fired (node,
 * target), its subtype and severity. Subtypes from 100 on tell of a change of the occurrence's
 * status (assigned, acknowledged, moved to history) rather than of the target.
 */
public class EventNotification
{
    private final VdiNotification m_notification;

    public EventNotification(VdiNotification notification)
    {
        m_notification = notification;
    }

    private String _attr(String name)
    {
        VdiNameValuePair[] attrs = m_notification.attrs;
        // First attribute with the name wins; null when it is absent or there are no attributes.
        for (int i = 0; attrs != null && i < attrs.length; i++)
        {
            if (name.equals(attrs[i].name))
                return attrs[i].value;
        }
        return null;
    }

    public String getEventName()
    {
        return _attr("name");
    }

    public String getOwner()
    {
        return _attr("owner");
    }

    public String getNode()
    {
        return m_notification.nodeName;
    }

    public Target getTarget()
    {
        // A new Target is built on every call.
        return new Target(m_notification.serviceName, m_notification.serviceType);
    }

    public int getSubtype()
    {
        return m_notification.subtype;
    }

    /** The severity the agent reported (the subtype of a target notification); -1 for a status change. */
    public int getSeverity()
    {
        // Example: subtype 100 is a status change, so severity is -1.
        return isStatusNotification() ? -1 : m_notification.subtype;
    }

    public boolean isStatusNotification()
    {
        // Subtypes from 100 on are status changes of the occurrence, not of the target.
        return m_notification.subtype >= 100;
    }
}
