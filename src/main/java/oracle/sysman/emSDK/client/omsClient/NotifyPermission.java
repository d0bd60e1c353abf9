/*
 * Converts between the client's per-user notify flag and the backend VdiNotificationPref, one at a
 * time or as arrays.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdiBaseComps.VdiNotificationPref;

/**
 * Whether a user is notified of a job, an event or a target.
 */
public class NotifyPermission
{
    /**
     * Public and mutable; the conversions read it at the time of the call.
     */
    public String username;
    public boolean notifyState;

    public NotifyPermission(String username, boolean notify)
    {
        this.username = username;
        this.notifyState = notify;
    }

    public NotifyPermission(VdiNotificationPref p)
    {
        this(p.userName, p.notifyState);
    }

    public VdiNotificationPref getUserPerm()
    {
        return new VdiNotificationPref(username, notifyState);
    }

    public static NotifyPermission[] toPermissions(VdiNotificationPref[] prefs)
    {
        // A null array gives an empty one; otherwise length and order are kept.
        NotifyPermission[] res = new NotifyPermission[(prefs == null) ? 0 : prefs.length];
        for (int i = 0; i < res.length; i++)
            res[i] = new NotifyPermission(prefs[i]);
        return res;
    }

    public static VdiNotificationPref[] toUserPerms(NotifyPermission[] perms)
    {
        // Same rule as toPermissions: null becomes empty, and each entry is converted in order.
        VdiNotificationPref[] res = new VdiNotificationPref[(perms == null) ? 0 : perms.length];
        for (int i = 0; i < res.length; i++)
            res[i] = perms[i].getUserPerm();
        return res;
    }
}
