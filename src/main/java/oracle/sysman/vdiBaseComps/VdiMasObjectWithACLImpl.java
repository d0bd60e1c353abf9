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
import oracle.sysman.vdu.VduDuplicateOIDException;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduSQL;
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

    /**
     * Set only by setPermission and setPermissions and never reset here, so it stays true once any
     * access list edit is made.
     */
    private boolean m_permissionsChanged = false;

    public VdiMasObjectWithACLImpl()
    {
        super();
    }

    /** The rank of a permission name in PERMISSIONS; an unknown name ranks as NONE. */
    static int rank(String permission)
    {
        // equalsIgnoreCase(null) is false, so a null name also ranks 0; for example,
        // rank("modify") is 2 and rank("ADMIN") is 0.
        for (int i = 0; i < PERMISSIONS.length; i++)
            if (PERMISSIONS[i].equalsIgnoreCase(permission))
                return i;
        return 0;
    }

    /**
     * Whether the session's user holds at least roleType on the object: a super user and the
     * owner always do, others by their permission in the access list.
     *
     * @throws VxxSecurityException the key is not a valid session key
     * @throws VduNoPrincipalException the key's administrator is no longer registered
     * @throws VduNoOIDException the object is not registered with the security service
     * @throws VduException the security tables cannot be read
     */
    public static boolean isAuthorized(VxaAppServer appServer, VxxOEMKey key, String roleType,
                                       VduEMOID oid)
        throws VduNoOIDException, VduNoPrincipalException, VduException, VxxSecurityException
    {
        VdsImpl vds = (VdsImpl)appServer.getReference("vds");
        VduEMOID user;
        try
        {
            // The super user test comes before the principal lookup, so a super user passes even
            // on an object the security service does not know.
            if (vds.isSuperUser(key))
                return true;
            user = vds.getPrincipalForOEMKey(key);
        }
        catch (VxxInvalidOEMKeyException e)
        {
            // An unusable key becomes a security failure, while database errors become
            // VduException, so callers can tell the two apart.
            throw new VxxSecurityException(0, e.reason);
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VduException(e.reason);
        }
        if (user == null)
            throw new VduNoPrincipalException("no administrator for the session key", null);
        return isAuthorized(vds, user.getName(), roleType, oid);
    }

    /**
     * Whether the user (an OEM_USER object id, its name being the administrator's name) holds at
     * least roleType on the object: a super user and the owner always do, others by their
     * permission in the access list.
     *
     * @throws VduNoPrincipalException the user is not a registered administrator
     * @throws VduNoOIDException the object is not registered with the security service
     * @throws VduException the security tables cannot be read
     */
    public static boolean isAuthorized(VxaAppServer appServer, VduEMOID user, String roleType,
                                       VduEMOID oid)
        throws VduNoOIDException, VduNoPrincipalException, VduException
    {
        VdsImpl vds = (VdsImpl)appServer.getReference("vds");
        // The name is upper-cased before binding and principal_name is not, so only principal
        // names stored in upper case match.
        if (count(vds, "select count(*) from smp_vdu_principals_table where principal_name = ?",
                  new Object[] {user.getName().toUpperCase()}) == 0)
            throw new VduNoPrincipalException("no administrator " + user.getName(), user);
        if (count(vds, VduSQL.sql_isSuperUser,
                  new Object[] {user.getType(), user.getName().toUpperCase()}) > 0)
            return true;
        return isAuthorized(vds, user.getName(), roleType, oid);
    }

    /** The owner of the object, or a user granted at least roleType in its access list. */
    private static boolean isAuthorized(VdsImpl vds, String user, String roleType, VduEMOID oid)
        throws VduNoOIDException, VduException
    {
        // The owner test comes before the existence test, so the owner passes even for an object
        // missing from the objects table.
        if (user.equalsIgnoreCase(oid.getOwner()))
            return true;
        // Type and owner are compared ignoring case, but object_name must match exactly.
        if (count(vds, "select count(*) from SMP_VDU_OBJECTS_TABLE where upper(type) = upper(?) "
                  + "and upper(owner) = upper(?) and object_name = ?",
                  new Object[] {oid.getType(), oid.getOwner(), oid.getName()}) == 0)
            throw new VduNoOIDException("no object " + oid);
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = vds.getAutoCommitSession();
            // Parameters are bound in the order name, type, owner, as sql_getPrivileges expects;
            // loadPermissions binds them in the same order.
            stmt = session.createStatement(VdiSql.sql_getPrivileges);
            stmt.bindParameter(oid.getName());
            stmt.bindParameter(oid.getType());
            stmt.bindParameter(oid.getOwner());
            VdbResultSet rs = session.executeQuery(stmt);
            while (rs.next())
            {
                // The first row for the user decides; a user with no row is refused. For example,
                // a stored VIEW against a required MODIFY gives 1 >= 2, which is false.
                if (user.equalsIgnoreCase(rs.getString(rs.findColumn("USERNAME"))))
                    return rank(rs.getString(rs.findColumn("PRIVILEGE"))) >= rank(roleType);
            }
            return false;
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            // session is still null if getAutoCommitSession threw, so only an obtained session is
            // released.
            Vdb.forceStatementClose(stmt);
            if (session != null)
                vds.releaseSession(session);
        }
    }

    /** The count the single-valued query returns for the parameters. */
    private static int count(VdsImpl vds, String sql, Object[] params) throws VduException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = vds.getAutoCommitSession();
            stmt = session.createStatement(sql);
            VdiMasAgentObjectImpl.bind(stmt, params);
            return session.executeSingletonIntQuery(stmt);
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VduException(e.reason);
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
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException,
               VduNoOIDException, VduDuplicateOIDException, VduNoPrincipalException, VduException
    {
        // All three checks run before the update, so a failed check changes nothing in the
        // caller's transaction.
        if (count(sess, tr, "SELECT count(*) FROM smp_vdu_principals_table WHERE upper(principal_name) = upper(?)",
                  new String[] {newOwner}) == 0)
            throw new VduNoPrincipalException("no administrator " + newOwner,
                                              new VduEMOID("OEM_USER", newOwner, newOwner));
        if (count(sess, tr, "SELECT count(*) FROM smp_vdu_objects_table WHERE upper(type) = upper(?) "
                  + "AND upper(owner) = upper(?) AND upper(object_name) = upper(?)",
                  new String[] {oid.getType(), oid.getOwner(), oid.getName()}) == 0)
            throw new VduNoOIDException("no object " + oid);
        // This refuses the move when the new owner already has an object of the same type and
        // name, which would leave two rows matching one identity.
        if (count(sess, tr, "SELECT count(*) FROM smp_vdu_objects_table WHERE upper(type) = upper(?) "
                  + "AND upper(owner) = upper(?) AND upper(object_name) = upper(?)",
                  new String[] {oid.getType(), newOwner, oid.getName()}) > 0)
            throw new VduDuplicateOIDException(newOwner + " owns " + oid.getType() + " "
                                               + oid.getName() + " already");
        VdbStatement stmt = null;
        try
        {
            // The new owner is stored upper-cased. Nothing is committed here; the caller's
            // transaction decides.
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

    /** The count the single-valued query returns, within the caller's transaction. */
    private static int count(VdbTransactionSession sess, VdbReadWriteTransaction tr, String sql,
                             String[] params)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = sess.createStatement(sql);
            for (int i = 0; i < params.length; i++)
                stmt.bindParameter(params[i]);
            VdbResultSet rs = tr.executeQuery(stmt);
            // A query that returns no row counts as 0.
            return rs.next() ? rs.getInt(1) : 0;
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
        // The list is cleared first, so an unsaved object (null name) ends with an empty access
        // list instead of stale entries.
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
                // Both maps are keyed by user name, so a later row for the same user replaces an
                // earlier one.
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
        throws VduNoOIDException, VduNoPrincipalException, VduException, VxxSecurityException
    {
        // Without a session key, the check is skipped and access is granted.
        return getEMKey() == null
            || isAuthorized(getManager().getAppServer(), getEMKey(), roleType, getEMOID());
    }

    /**
     * Whether the session's user holds at least roleType on this object; an object not saved
     * yet, a session without key and an owner always do, and a failed check counts as no.
     */
    protected boolean hasAccess(String roleType)
    {
        // An unsaved object or a session without a key passes unchecked.
        if (getName() == null || getEMKey() == null)
            return true;
        try
        {
            return isAuthorized(getManager().getAppServer(), getEMKey(), roleType, getEMOID());
        }
        catch (VduNoOIDException e)
        {
            // not registered with the security service yet: only its owner reaches it
            return getEMOID().getOwner().equalsIgnoreCase(getEMKey().username);
        }
        catch (Exception e)
        {
            // Any other failure is traced and counted as no access, so a database outage denies
            // instead of throwing.
            VxxtTRACE.out("VdiMasObjectWithACLImpl.hasAccess " + getEMOID() + ": " + e, 3);
            return false;
        }
    }

    /** Throws unless the session's user holds at least roleType on this object. */
    protected void checkAccess(String roleType) throws VxxSecurityException
    {
        if (!hasAccess(roleType))
            throw new VxxSecurityException(1, getMsgBundle().getMessage("275", true));
    }

    public void setDescription(String s) throws VxxSecurityException
    {
        checkAccess("MODIFY");
        // A null description is stored as an empty string, so getDescription never returns null
        // after a set.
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
            // Any exception, including one about the key, counts as not a super user.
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
        // The order follows the map's enumeration, not user name or rank.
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
        // The NONE entry is made fresh and not stored, so it does not mark the object as changed.
        return (p != null) ? p : new VdiPermission(s, "NONE");
    }

    public void setPermission(VdiPermission perm) throws VxxSecurityException
    {
        // FULL is required to edit the access list; an existing entry for the same user is
        // replaced.
        checkAccess("FULL");
        aclAttributes().m_modACL.put(perm.userName, perm);
        m_permissionsChanged = true;
        setModified(true);
    }

    public void setPermissions(VdiPermission[] perms) throws VxxSecurityException
    {
        // Access is checked before any entry is written, so a refused caller changes nothing; an
        // empty array still marks the permissions as changed.
        checkAccess("FULL");
        for (int i = 0; i < perms.length; i++)
            aclAttributes().m_modACL.put(perms[i].userName, perms[i]);
        m_permissionsChanged = true;
        setModified(true);
    }

    public boolean ownerChanged()
    {
        String original = super.getOriginalOwner();
        // A null original owner (an object not yet saved) never counts as changed, and a
        // difference only in case, such as "scott" and "SCOTT", is not a change.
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
