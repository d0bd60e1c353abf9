/*
 * Serves user lookups for the OMS. One VdvUserImpl per upper-cased user name is cached in m_users.
 * Key-based calls first resolve the caller's OEM key through the "vds" session service, and
 * locales and preferred credentials are read through auto-commit sessions taken and released per
 * call. The lifecycle is initializeService, then startService (which registers with the "vdu"
 * service), then exportServices (which binds the tie under "vdv"), ending in stopService.
 * principalCreated and principalDeleted change smp_vdv_user inside the caller's transaction.
 */
package oracle.sysman.vdv;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.adminObj.server.Factory;
import oracle.sysman.emSDK.adminObj.server.FactoryOperations;
import oracle.sysman.vbo.VboSimpleServerImpl;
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
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vdu.VduOwnedObject;
import oracle.sysman.vdu.VduPrincipalCreationException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The user manager of the OMS ("vdv", exported as "vdv"): hands out the users of the domain as
 * VdvUser objects and answers, for the other services, a user's locale and preferred
 * credentials from the SMP_VDV_* tables. The security service tells it of the administrators
 * created and removed: each is a user under its principal id.
 */
public class VdvUserManagerImpl extends VboSimpleServerImpl
    implements VdvUserManagerOperations, VxaMASService, VdvConstants, VduPrincipalStatusInterface
{
    static final String USER_CLASS = "oracle.sysman.vdv.VdvUser";

    private VxaAppServer m_appServer = null;
    private String m_domain = null;
    private VxxoName m_vxxoName = null;
    private _tie_VdvUserManager m_tieObj = null;
    /**
     * Keyed by upper-cased user name; filled by getUserImpl, pruned by principalDeleted and
     * emptied by stopService. The get-then-put in getUserImpl is guarded by the object lock.
     */
    private Hashtable m_users = new Hashtable();

    public VdvUserManagerImpl()
    {
    }

    protected Factory createIDLObject(FactoryOperations impl)
    {
        // Wraps the operations object in a tie served as the IDL VdvUserManager; impl must
        // implement VdvUserManagerOperations or the cast fails.
        return new _tie_VdvUserManager((VdvUserManagerOperations)impl);
    }

    //------------------------------------------------ the service

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        // Only stores its arguments; startService and every later service lookup depend on
        // m_appServer being set here.
        m_appServer = app;
        m_domain = domainName;
        return true;
    }

    /**
     * Registers this service, by its name "vdv", as a principal-status listener with the "vdu"
     * service.
     */
    public boolean startService() throws VxaStartupException
    {
        ((VduImpl)m_appServer.getReference("vdu")).addPrincipalStatusListener("vdv");
        return true;
    }

    //------------------------------------------------ administrators

    public VduOwnedObject[] getOwnedObjects(String principal, Locale locale)
    {
        // No objects are owned by principals here, so none are listed.
        return new VduOwnedObject[0];
    }

    public void reassignObject(VxxOEMKey originator, VduOwnedObject object, String newPrincipal, Locale locale)
    {
    }

    public boolean principalCreated(VdbTransactionSession session, VdbReadWriteTransaction transaction,
                                    VxxOEMKey caller, String principal)
        throws VduPrincipalCreationException
    {
        try
        {
            // Copies the principal's id and name from the principals table. The name is bound
            // upper-cased, so only a row whose name equals that form matches. With no match
            // nothing is inserted, yet true is still returned.
            principalDML(session, transaction, "INSERT INTO smp_vdv_user (user_id, user_name) SELECT principal_id, "
                         + "principal_name FROM smp_vdu_principals_table WHERE principal_name = ?", principal);
            return true;
        }
        catch (Exception e)
        {
            // Any failure becomes a creation failure carrying the original exception's text.
            throw new VduPrincipalCreationException(e.toString());
        }
    }

    /**
     * Synchronized on this, like getUserImpl, so removing the cache entry can't interleave with a
     * lookup that is building one.
     */
    public synchronized boolean principalDeleted(VdbTransactionSession session, VdbReadWriteTransaction transaction,
                                                 VxxOEMKey caller, String principal)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        principalDML(session, transaction, "DELETE FROM smp_vdv_user WHERE user_name = ?", principal);
        // Uses the same upper-cased key as getUserImpl, so a later lookup rereads the database.
        m_users.remove(principal.toUpperCase());
        return true;
    }

    private static void principalDML(VdbTransactionSession session, VdbReadWriteTransaction transaction,
                                     String sql, String principal)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // Closed in finally whether or not the DML succeeds; the DML runs on the caller's
        // transaction and nothing here commits.
        VdbStatement stmt = session.createStatement(sql);
        try
        {
            stmt.bindParameter(principal.toUpperCase());
            transaction.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    public boolean exportServices()
    {
        try
        {
            m_tieObj = new _tie_VdvUserManager(this);
            // The tie and the returned name are kept so stopService can deregister the same
            // instance.
            m_vxxoName = VxaAppServer.ORB().register("vdv", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            // A failure is traced and reported as false, not thrown.
            VxxtTRACE.out(e);
            return false;
        }
    }

    public void stopService()
    {
        // Deregisters only after a successful export, and a name already gone is ignored. Clearing
        // m_vxxoName makes a repeated stop skip the ORB.
        if (m_vxxoName != null)
        {
            try
            {
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            }
            catch (VxxoNameNotFoundException e)
            {
            }
            m_vxxoName = null;
        }
        // After a restart, every user object is rebuilt and rechecked against the database.
        m_users.clear();
    }

    public void killService()
    {
        stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        serviceStatus.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return "vdv";
    }

    VxaAppServer getAppServer()
    {
        return m_appServer;
    }

    VdsImpl getSessionService()
    {
        // Looked up on every call; the "vds" reference must be a VdsImpl.
        return (VdsImpl)m_appServer.getReference("vds");
    }

    //------------------------------------------------ users

    public String getDomainName()
    {
        return m_domain;
    }

    /** The user object of the named user, created once and kept. */
    public synchronized VdvUserImpl getUserImpl(String userName) throws VdvNoSuchUserException
    {
        // Names are case-insensitive: "scott" and "SCOTT" both use key "SCOTT" and share one
        // object.
        String key = userName.toUpperCase();
        VdvUserImpl user = (VdvUserImpl)m_users.get(key);
        if (user != null)
            return user;
        // Only a cache miss queries the database, using the upper-cased key.
        if (!userExists(key))
            throw new VdvNoSuchUserException(key);
        user = new VdvUserImpl(this, key);
        m_users.put(key, user);
        return user;
    }

    public VdvUser getUser(VxxOEMKey oemKey, String userName)
        throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        checkKey(oemKey);
        // The key is checked first; the user's tie object is returned as VdvUser.
        return (VdvUser)getUserImpl(userName).getTieObject();
    }

    boolean userExists(String userName) throws VdvNoSuchUserException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = getSessionService().getAutoCommitSession();
            stmt = session.createStatement(s_sUserFound);
            stmt.bindParameter(userName);
            VdbResultSet rs = session.executeQuery(stmt);
            // True only when a first row exists and its first column is positive; a count of 0 or
            // no row means the user is unknown.
            return rs.next() && rs.getInt(1) > 0;
        }
        catch (VdbSQLException e)
        {
            // Database errors surface as VdvNoSuchUserException with the error's reason, so
            // callers see the same exception type as for an unknown user.
            throw new VdvNoSuchUserException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdvNoSuchUserException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            // The session is released only if it was obtained.
            if (session != null)
                getSessionService().releaseSession(session);
        }
    }

    /** The user name of the session, after checking its key. */
    String checkKey(VxxOEMKey key) throws VxxInvalidOEMKeyException
    {
        try
        {
            // Resolves the key to its principal through the session service; the key-based
            // overloads use that principal's name as the user name.
            return getSessionService().getPrincipalForOEMKey(key).getName();
        }
        catch (VdbLostConnectionException e)
        {
            throw new VxxInvalidOEMKeyException(e.reason);
        }
    }

    public VdvNotifiableUser[] getNotifiableUsers(VxxOEMKey oemKey) throws VxxInvalidOEMKeyException
    {
        // Builds one entry per row: column 1 is the user name, and a fresh schedule object is
        // restored from that name.
        checkKey(oemKey);
        Vector v = new Vector();
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = getSessionService().getAutoCommitSession();
            stmt = session.createStatement(s_sSelectNotifiableUsers);
            VdbResultSet rs = session.executeQuery(stmt);
            while (rs.next())
            {
                VdvNotificationScheduleImpl schedule = new VdvNotificationScheduleImpl(m_appServer);
                String name = rs.getString(1);
                schedule.restore(name);
                v.addElement(new VdvNotifiableUser(name, schedule.getSchedule()));
            }
        }
        catch (Exception e)
        {
            // Failures are traced, not thrown. Users gathered before the failure are still
            // returned, and a failure before any row gives an empty array.
            VxxtTRACE.out(e);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                getSessionService().releaseSession(session);
        }
        VdvNotifiableUser[] users = new VdvNotifiableUser[v.size()];
        v.copyInto(users);
        return users;
    }

    /** The offset travels with each key; nothing is kept per session here. */
    public void setTimeZoneOffset(VxxOEMKey oemKey, int timeZoneOffset) throws VxxInvalidOEMKeyException
    {
        checkKey(oemKey);
        // Stored on the key object the caller passed in; this service keeps no per-session state.
        oemKey.timezoneOffset = timeZoneOffset;
    }

    public boolean areNonSuperusersPresent(VxxOEMKey oemKey)
        throws VxxInvalidOEMKeyException, VxxSecurityException, VduException, VdbLostConnectionException
    {
        checkKey(oemKey);
        // Taken outside the try, so a failure here leaves nothing to release; once taken, finally
        // always releases it.
        VdbAutoCommitSession session = getSessionService().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            // Counts users that lack a matching principal-and-privilege row for object id 1 and
            // the fixed privilege string, comparing names case-insensitively.
            stmt = session.createStatement("SELECT COUNT(*) FROM SMP_VDV_USER u WHERE NOT EXISTS "
                    + "(SELECT 1 FROM SMP_VDU_PRINCIPALS_TABLE p, SMP_VDU_PRIVILEGE_TABLE s "
                    + "WHERE upper(p.principal_name) = upper(u.user_name) "
                    + "AND s.principal_oid = p.principal_id AND s.object_oid = 1 "
                    + "AND s.privilege_string = 'IS')");
            VdbResultSet rs = session.executeQuery(stmt);
            return rs.next() && rs.getInt(1) > 0;
        }
        catch (VdbSQLException e)
        {
            throw new VxxSecurityException(0, e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            getSessionService().releaseSession(session);
        }
    }

    //------------------------------------------------ locale and credentials for the services

    public VdvLocale getUserLocale(VxxOEMKey oemKey)
        throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return getUserLocale(checkKey(oemKey));
    }

    /** The user's locale; a user without one gets the OMS default locale. */
    public VdvLocale getUserLocale(String userName) throws VdvNoSuchUserException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = getSessionService().getAutoCommitSession();
            stmt = session.createStatement(s_sGetLocale);
            stmt.bindParameter(userName.toUpperCase());
            VdbResultSet rs = session.executeQuery(stmt);
            // The first row's columns give language, country and variant, with null columns
            // becoming "".
            if (rs.next())
                return new VdvLocale(nz(rs.getString(1)), nz(rs.getString(2)), nz(rs.getString(3)));
            // With no row, the JVM default locale is used: a default of en_US gives ("en", "US",
            // "").
            Locale l = Locale.getDefault();
            return new VdvLocale(l.getLanguage(), l.getCountry(), l.getVariant());
        }
        catch (VdbSQLException e)
        {
            throw new VdvNoSuchUserException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdvNoSuchUserException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                getSessionService().releaseSession(session);
        }
    }

    public VdvPreferredCredential getPreferredCredential(VxxOEMKey oemKey, String targetName,
                                                         String targetType)
        throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException,
               VxxCryptoException
    {
        return getPreferredCredential(checkKey(oemKey), targetName, targetType);
    }

    /**
     * The user's credential for the target: the one stored for that target, else the default one
     * of its type (stored under the service name "&lt;DEFAULT&gt;"). None gives a credential with
     * an empty value.
     */
    public VdvPreferredCredential getPreferredCredential(String userName, String targetName,
                                                         String targetType)
        throws VdvNoSuchUserException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = getSessionService().getAutoCommitSession();
            // Replaces the first placeholder in the shared query text with a bind marker. It then
            // binds four values in order: the upper-cased user, the target name, the default
            // service name and the target type.
            stmt = session.createStatement(s_sSelectPC.replaceFirst("%s", "?"));
            stmt.bindParameter(userName.toUpperCase());
            stmt.bindParameter(targetName);
            stmt.bindParameter(DEFAULT_SERVICE);
            stmt.bindParameter(targetType);
            VdbResultSet rs = session.executeQuery(stmt);
            VdvPreferredCredential found = null;
            while (rs.next())
            {
                // Column 3 is the service name, column 2 the type and column 4 the bytes; a row is
                // a default one when its service is "<DEFAULT>".
                String service = rs.getString(3);
                VdvPreferredCredential pc = new VdvPreferredCredential(service, rs.getString(2),
                        rs.getBytes(4), DEFAULT_SERVICE.equals(service));
                // A specific row replaces whatever was found, while a default row is taken only if
                // nothing was found yet. For example, rows [<DEFAULT>, db1] and [db1, <DEFAULT>]
                // both end with db1. Among several specific rows, the last one wins.
                if (found == null || !pc.isDefault)
                    found = pc;
            }
            // With no row, a non-default credential for the requested target is returned. It holds
            // an empty array rather than null, since VdvPreferredCredentialHelper.write reads
            // credential.length.
            return (found != null) ? found
                : new VdvPreferredCredential(targetName, targetType, new byte[0], false);
        }
        catch (VdbSQLException e)
        {
            throw new VdvNoSuchUserException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdvNoSuchUserException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                getSessionService().releaseSession(session);
        }
    }

    /** The service name of a user's default credential of a target type. */
    static final String DEFAULT_SERVICE = "<DEFAULT>";

    /**
     * Marks, within the caller's transaction, which of the targets and nodes the user has a
     * preferred credential for (a default one of the type counts for all).
     */
    public void getPrefCredState(VdbTransactionSession sess, VdbReadWriteTransaction tr,
                                 String user, String targetType, String[] targets, String[] nodes,
                                 boolean[] targetCredsDefined, boolean[] nodeCredsDefined)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = null;
        try
        {
            // Fills the placeholder with a condition on two service types, then binds the
            // upper-cased user, the target type and the node type in that order.
            stmt = sess.createStatement(s_getPrefCredStates.replaceFirst("%s",
                    "service_type = ? OR service_type = ?"));
            stmt.bindParameter(user.toUpperCase());
            stmt.bindParameter(targetType);
            stmt.bindParameter("oracle_sysman_node");
            VdbResultSet rs = tr.executeQuery(stmt);
            while (rs.next())
            {
                String type = rs.getString(1);
                String service = rs.getString(2);
                boolean isNode = "oracle_sysman_node".equals(type);
                // Node-type rows mark the node arrays and all others the target arrays; if
                // targetType is itself the node type, every row marks nodes.
                String[] names = isNode ? nodes : targets;
                boolean[] defined = isNode ? nodeCredsDefined : targetCredsDefined;
                // Passing null for either pair makes its rows be skipped.
                if (names == null || defined == null)
                    continue;
                // A default credential marks every name, and a specific one marks each name equal
                // to it ignoring case. Flags are only ever set, never cleared. Each flag array
                // must be at least as long as its names array.
                for (int i = 0; i < names.length; i++)
                    if (DEFAULT_SERVICE.equals(service) || service.equalsIgnoreCase(names[i]))
                        defined[i] = true;
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    static String nz(String s)
    {
        // Keeps locale fields built from nullable database columns from ever being null.
        return (s == null) ? "" : s;
    }
}
