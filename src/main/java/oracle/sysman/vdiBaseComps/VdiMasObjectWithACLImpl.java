package oracle.sysman.vdiBaseComps;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A MAS object with an owner, a description and an access list: each user's permission on it
 * (NONE, VIEW, MODIFY or FULL; a super user and the owner have FULL), read from the security
 * tables with VdiSql.sql_getPrivileges.
 */
public abstract class VdiMasObjectWithACLImpl extends VdiMasObjectImpl
    implements VdiMasObjectWithACLOperations
{
    /** The permissions in rising order. */
    static final String[] PERMISSIONS = {"NONE", "VIEW", "MODIFY", "FULL"};

    private boolean m_permissionsChanged = false;

    public VdiMasObjectWithACLImpl()
    {
        super();
    }

    /** The rank of a permission name in PERMISSIONS; an unknown name ranks as NONE. */
    static int rank(String permission)
    {
        for (int i = 0; i < PERMISSIONS.length; i++)
            if (PERMISSIONS[i].equalsIgnoreCase(permission))
                return i;
        return 0;
    }

    /**
     * Whether the session's user holds at least roleType on the object: a super user and the
     * owner always do, others by their permission in the access list.
     */
    public static boolean isAuthorized(VxaAppServer appServer, VxxOEMKey key, String roleType,
                                       VduEMOID oid)
    {
        VdsImpl vds = (VdsImpl)appServer.getReference("vds");
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            if (vds.isSuperUser(key))
                return true;
            String user = vds.getPrincipalForOEMKey(key).getName();
            if (user.equalsIgnoreCase(oid.getOwner()))
                return true;
            session = vds.getAutoCommitSession();
            stmt = session.createStatement(VdiSql.sql_getPrivileges);
            stmt.bindParameter(oid.getName());
            stmt.bindParameter(oid.getType());
            stmt.bindParameter(oid.getOwner());
            VdbResultSet rs = session.executeQuery(stmt);
            while (rs.next())
            {
                if (user.equalsIgnoreCase(rs.getString(rs.findColumn("USERNAME"))))
                    return rank(rs.getString(rs.findColumn("PRIVILEGE"))) >= rank(roleType);
            }
            return false;
        }
        catch (VxxInvalidOEMKeyException e)
        {
            return false;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdiMasObjectWithACLImpl.isAuthorized: " + e.reason, 16);
            return false;
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            return false;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                vds.releaseSession(session);
        }
    }

    /**
     * Gives the object to a new owner in the security service's object table, within the
     * caller's transaction.
     */
    public static void reassignOwner(VduImpl securityService, VdbTransactionSession sess,
                                     VdbReadWriteTransaction tr, VduEMOID oid, String newOwner)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = sess.createStatement("UPDATE smp_vdu_objects_table SET owner = upper(?) "
                    + "WHERE upper(type) = upper(?) AND upper(owner) = upper(?) "
                    + "AND upper(object_name) = upper(?)");
            stmt.bindParameter(newOwner);
            stmt.bindParameter(oid.getType());
            stmt.bindParameter(oid.getOwner());
            stmt.bindParameter(oid.getName());
            tr.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** The access list attributes of the current state. */
    protected VdiMasObjectWithACLAttributes aclAttributes()
    {
        return (VdiMasObjectWithACLAttributes)getCurrAttr();
    }

    /** The object's identity for the security service. */
    protected VduEMOID getEMOID()
    {
        return new VduEMOID(getObjType(), getObjOwner(), getName());
    }

    /**
     * Reads each user's privilege on the object into the access list (a new object has none yet).
     */
    protected void loadPermissions()
        throws VdbSQLException, VdbLostConnectionException
    {
        VdiMasObjectWithACLAttributes attrs = aclAttributes();
        attrs.reinit();
        if (getName() == null)
            return;
        VdbAutoCommitSession session = getRepAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(VdiSql.sql_getPrivileges);
            stmt.bindParameter(getName());
            stmt.bindParameter(getObjType());
            stmt.bindParameter(getObjOwner());
            VdbResultSet rs = session.executeQuery(stmt);
            while (rs.next())
            {
                String user = rs.getString(rs.findColumn("USERNAME"));
                String privilege = rs.getString(rs.findColumn("PRIVILEGE"));
                attrs.m_modACL.put(user, new VdiPermission(user, privilege));
                attrs.m_userPriv.put(user, new VdiUserPrivilege(user, privilege,
                        rs.getInt(rs.findColumn("ISSUPERUSER")) == 1,
                        rs.getInt(rs.findColumn("ACCESSTOJOB")) == 1,
                        rs.getInt(rs.findColumn("ACCESSTOEVENT")) == 1, false));
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** Whether the session's user holds at least roleType on this object. */
    public boolean isAuthorized(String roleType)
    {
        return getEMKey() == null
            || isAuthorized(getManager().getAppServer(), getEMKey(), roleType, getEMOID());
    }

    /** Throws unless the session's user holds at least roleType on this object. */
    protected void checkAccess(String roleType) throws VxxSecurityException
    {
        if (getName() == null || getEMKey() == null)
            return;
        if (!isAuthorized(getManager().getAppServer(), getEMKey(), roleType, getEMOID()))
            throw new VxxSecurityException(1, getMsgBundle().getMessage("275", true));
    }

    public void setDescription(String s) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        aclAttributes().description = (s == null) ? "" : s;
        setModified(true);
    }

    public String getDescription()
    {
        return aclAttributes().description;
    }

    public void setOwner(String s)
    {
        setObjOwner(s);
        setModified(true);
    }

    /** Only a super user may give an object to another owner. */
    public boolean canChangeOwner()
    {
        try
        {
            return getManager().getSessionService().isSuperUser(getEMKey());
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public VdiPermission[] getPermissions() throws VxxSecurityException
    {
        Vector v = new Vector();
        for (Enumeration e = aclAttributes().m_modACL.elements(); e.hasMoreElements(); )
            v.addElement(e.nextElement());
        VdiPermission[] perms = new VdiPermission[v.size()];
        v.copyInto(perms);
        return perms;
    }

    public VdiUserPrivilege[] getAllUserPrivileges() throws VxxSecurityException
    {
        Vector v = new Vector();
        for (Enumeration e = aclAttributes().m_userPriv.elements(); e.hasMoreElements(); )
            v.addElement(e.nextElement());
        VdiUserPrivilege[] privs = new VdiUserPrivilege[v.size()];
        v.copyInto(privs);
        return privs;
    }

    /** A user without an entry has NONE. */
    public VdiPermission getPermission(String s) throws VxxSecurityException
    {
        VdiPermission p = (VdiPermission)aclAttributes().m_modACL.get(s);
        return (p != null) ? p : new VdiPermission(s, "NONE");
    }

    public void setPermission(VdiPermission perm) throws VxxSecurityException
    {
        checkAccess("FULL");
        aclAttributes().m_modACL.put(perm.userName, perm);
        m_permissionsChanged = true;
        setModified(true);
    }

    public void setPermissions(VdiPermission[] perms) throws VxxSecurityException
    {
        checkAccess("FULL");
        for (int i = 0; i < perms.length; i++)
            aclAttributes().m_modACL.put(perms[i].userName, perms[i]);
        m_permissionsChanged = true;
        setModified(true);
    }

    public boolean ownerChanged()
    {
        String original = super.getOriginalOwner();
        return original != null && !original.equalsIgnoreCase(getObjOwner());
    }

    public String getOriginalOwner()
    {
        return super.getOriginalOwner();
    }

    public boolean permissionsChanged()
    {
        return m_permissionsChanged;
    }
}
