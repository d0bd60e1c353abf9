/*
 * Carries one batch of fetched notifications as a CORBA struct: the notifications, an array of
 * sequence numbers and a flag, held in public fields.
 */
package oracle.sysman.vdm;

import oracle.sysman.vdiBaseComps.VdiNotification;

import org.omg.CORBA.portable.IDLEntity;

public final class VdmNotification
    implements IDLEntity
{

    public VdmNotification()
    {
        notifications = null;
        lastNotificationSeq = null;
        resumeNormalFetch = false;
    }

    public VdmNotification(VdiNotification notifications[], int lastNotificationSeq[], boolean resumeNormalFetch)
    {
        // The fields are reset to defaults and then set from the arguments; the arrays are stored
        // by reference.
        this.notifications = null;
        this.lastNotificationSeq = null;
        this.resumeNormalFetch = false;
        this.notifications = notifications;
        this.lastNotificationSeq = lastNotificationSeq;
        this.resumeNormalFetch = resumeNormalFetch;
    }

    public VdiNotification notifications[];
    public int lastNotificationSeq[];
    public boolean resumeNormalFetch;
}
