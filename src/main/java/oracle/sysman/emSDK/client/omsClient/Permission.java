/*
 * Pairs a user name with a permission string and converts single entries and arrays to and from
 * VdiPermission.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdiBaseComps.VdiPermission;

/**
 * A user's permission on a job, an event or a target (e.g. NONE, VIEW, MODIFY, FULL).
 */
public class Permission
{
    public String username;
    public String permission;

    public Permission(String username, String permission)
    {
        this.username = username;
        this.permission = permission;
    }

    public Permission(VdiPermission p)
    {
        this(p.userName, p.permission);
    }

    public VdiPermission getUserPerm()
    {
        return new VdiPermission(username, permission);
    }

    public static Permission[] toPermissions(VdiPermission[] perms)
    {
        // A null array yields an empty array, not null, so callers can loop over the result
        // directly.
        Permission[] res = new Permission[(perms == null) ? 0 : perms.length];
        for (int i = 0; i < res.length; i++)
            res[i] = new Permission(perms[i]);
        return res;
    }

    public static VdiPermission[] toUserPerms(Permission[] perms)
    {
        // Handles null the same way as toPermissions, and each entry is a new VdiPermission built
        // by getUserPerm.
        VdiPermission[] res = new VdiPermission[(perms == null) ? 0 : perms.length];
        for (int i = 0; i < res.length; i++)
            res[i] = perms[i].getUserPerm();
        return res;
    }
}
