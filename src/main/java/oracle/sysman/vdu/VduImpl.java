/*
 * Runs as a server service. initializeService keeps the app server and domain, startService seeds
 * the repository user's password, exportServices registers a tie with the ORB under "Vdu", and
 * stopService or killService deregister it. Each operation borrows a session from the "vds"
 * service, runs one statement or PL/SQL call, and releases the session in a finally block. Changes
 * spanning several tables run in one read-write transaction, rolled back unless the commit was
 * reached. Administrative operations first pass checkSuperUser, and the services named in
 * m_statusListeners are resolved by name on every use to take part in creating, removing, listing
 * and reassigning.
 */
package oracle.sysman.vdu;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vds.VdsInt;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The security service ("vdu") of the management server. It keeps the administrators (principals
 * of type OEM_USER) of the repository, their rights (super administrator: the IS privilege on the
 * OEM_SUBSYSTEM object OEM_SUPERUSER; access to the job and event systems) and the privileges of
 * principals on registered objects (jobs, events), in the SMP_VDU tables through the statements of
 * VduSQL. The other services of the server call it directly (VduInt and the methods below); clients
 * reach it through the ORB as "Vdu". Services that own objects on behalf of administrators register
 * with addPrincipalStatusListener, so that removing an administrator can find and reassign them.
 */
public class VduImpl implements VxaMASService, VduOperations, VduInt
{
    /** The type of the administrators among the principals. */
    public static final String PRINCIPAL_TYPE = "OEM_USER";

    /**
     * Type, owner and name identify the subsystem object whose IS privilege marks a super
     * administrator. grantRights also grants IS on JOB_SYSTEM and EVENT_SYSTEM under the same type
     * and owner, and updatePrincipalProperties uses the type and owner to scope its deletion.
     */
    private static final String SUBSYSTEM_TYPE = "OEM_SUBSYSTEM";
    private static final String SUBSYSTEM_OWNER = "OEM";
    private static final String SUPERUSER_OBJECT = "OEM_SUPERUSER";
    private static final String IS_PRIVILEGE = "IS";

    /**
     * Counts the principal's rows in the session service's table; removePrincipal refuses to run
     * while the count is above zero.
     */
    private static final String sql_activeSessions =
        "select count(*) from smp_vds_sessions_table where principal_name = ?";
    /**
     * Binds type, owner and object name in that order, the same order deleteObject uses for
     * VduSQL.sql_deleteObject, so one bind loop serves both statements.
     */
    private static final String sql_deleteObjectPrivileges =
        "delete from SMP_VDU_PRIVILEGE_TABLE where object_oid in (select object_id from SMP_VDU_OBJECTS_TABLE " +
        "where type = ? AND owner = ? AND object_name = ?)";
    /**
     * Deletes every privilege the principal holds. updatePrincipalProperties appends a condition
     * that limits it to subsystem objects.
     */
    private static final String sql_deletePrincipalPrivileges =
        "delete from SMP_VDU_PRIVILEGE_TABLE where principal_oid = ?";
    /**
     * Binds the password first and the principal name second. startService appends a condition so
     * that only an unset password is filled.
     */
    private static final String sql_updatePassword =
        "update smp_vdu_principals_table set password = ? where principal_name = ?";

    /**
     * Used on every call to resolve the "vds" session service and the listener services by name.
     */
    private VxaAppServer m_appServer = null;
    private String m_domain = null;
    /**
     * The ORB, the tie and the registered name are set by exportServices; stopService deregisters
     * only when both the ORB and the name are present.
     */
    private VxxoEMORB m_orb = null;
    private _tie_Vdu m_tie = null;
    private VxxoName m_vxxoName = null;

    /** Names of the services that registered as VduPrincipalStatusInterface. */
    private Vector m_statusListeners = new Vector();

    public VduImpl()
    {
    }

    //----------------------------------------------------------------- service

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        m_appServer = app;
        m_domain = domainName;
        return true;
    }

    /**
     * The repository user is the first super administrator: until its password is set, it signs
     * on with the repository user's password the server started with.
     */
    public boolean startService()
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = sessions().getAutoCommitSession();
            // Because of the added null condition, a restart never overwrites a password that is
            // already set; it only fills the repository user's row when it has none.
            stmt = session.createStatement(sql_updatePassword + " and password is null");
            stmt.bindParameter(VxaAppServer.getReposPassword());
            stmt.bindParameter(VxaAppServer.getReposUser());
            session.executeDML(stmt);
            return true;
        }
        catch (Exception e)
        {
            // Any failure is traced and reported to the server as false.
            VxxtTRACE.out(e);
            return false;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            release(session);
        }
    }

    public boolean exportServices()
    {
        try
        {
            // The ORB is created for this service's domain; the name returned by register is kept
            // for later deregistration.
            m_orb = new VxxoEMORB(false, m_domain);
            m_tie = new _tie_Vdu(this);
            m_vxxoName = m_orb.register("Vdu", m_tie);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
        return true;
    }

    public void stopService()
    {
        try
        {
            // A name the ORB no longer knows is ignored. The name is cleared afterwards, so a
            // second stop or kill does nothing.
            if (m_orb != null && m_vxxoName != null)
                m_orb.deregister(m_vxxoName, m_tie);
        }
        catch (VxxoNameNotFoundException e)
        {
        }
        m_vxxoName = null;
    }

    public void killService()
    {
        stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
        VdbAutoCommitSession session = null;
        try
        {
            session = sessions().getAutoCommitSession();
            // Counts all rows of the principals table, of any type, and shows the number after the
            // displayable name.
            int count = session.executeSingletonIntQuery("select count(*) from smp_vdu_principals_table");
            serviceStatus.value = new VxaServiceStatus[] {
                new VxaServiceStatus(displayableName(locale) + ": " + count) };
            return true;
        }
        catch (Exception e)
        {
            // On failure the status line is a message from the Vd bundle in the caller's locale,
            // and the call returns false.
            serviceStatus.value = new VxaServiceStatus[] { new VxaServiceStatus(bundle.getMessage("2", false)) };
            return false;
        }
        finally
        {
            release(session);
        }
    }

    public String displayableName(Locale locale)
    {
        return "Security Service";
    }

    /**
     * Registers a service (by its name in the server) that owns objects on behalf of principals;
     * the service must implement VduPrincipalStatusInterface.
     */
    public void addPrincipalStatusListener(String serviceName)
    {
        // Duplicates are ignored, so a service that registers twice is still called once per
        // event.
        if (!m_statusListeners.contains(serviceName))
            m_statusListeners.addElement(serviceName);
    }

    //----------------------------------------------------------------- local calls

    /**
     * Authenticates a principal: returns its password, its principal type, and "t" or "f" for
     * super administrator, access to the job system and access to the event system (the fields
     * the session service puts into the session's key after the principal's name and session).
     */
    public String[] authenticate(String principal)
        throws VduNoPrincipalException, VduException
    {
        VdbAutoCommitSession session = null;
        VdbCallableStatement stmt = null;
        try
        {
            session = sessions().getAutoCommitSession();
            // Output parameters and the name are registered in a fixed sequence around the name
            // input, and the getInt and getString indexes from VduSQL must match that sequence.
            stmt = session.createCallableStatement(VduSQL.sql_authenticatePrincipal);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.bindParameter(principal);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.registerOutParameter(Types.VARCHAR);
            stmt.registerOutParameter(Types.VARCHAR);
            session.executeQuery(stmt);
            // A return value of 0 means no such principal.
            if (stmt.getInt(VduSQL.sql_authenticatePrincipal_returnIndex) == 0)
                throw noPrincipal(principal);
            boolean superUser = stmt.getInt(VduSQL.sql_authenticatePrincipal_suIndex) != 0;
            boolean job = stmt.getInt(VduSQL.sql_authenticatePrincipal_accessToJobIndex) != 0;
            boolean event = stmt.getInt(VduSQL.sql_authenticatePrincipal_accessToEventIndex) != 0;
            String type = stmt.getString(VduSQL.sql_authenticatePrincipal_typeIndex);
            String password = stmt.getString(VduSQL.sql_authenticatePrincipal_passwdIndex);
            // Nonzero flags become "t" and zero becomes "f". Example: super user 1, job 0 and
            // event 0 give {password, type, "t", "f", "f"}.
            return new String[] { password, type, superUser ? "t" : "f", job ? "t" : "f", event ? "t" : "f" };
        }
        catch (VdbSQLException e)
        {
            // Database errors become VduException with the same reason, while
            // VduNoPrincipalException passes through unchanged.
            throw new VduException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            release(session);
        }
    }

    /**
     * Whether the principal may use the job ("JOB") or event ("EVENT") system; a super
     * administrator may use both.
     */
    public boolean isAuthorized(String principal, String objectType)
        throws VduNoPrincipalException, VduNoOIDException, VduException
    {
        VdbAutoCommitSession session = null;
        try
        {
            session = sessions().getAutoCommitSession();
            // The name check runs first and throws VduNoPrincipalException. Then comes the id
            // lookup restricted to PRINCIPAL_TYPE, which throws VduNoOIDException. Each step fails
            // with its own exception.
            isValidPrincipal(session, principal);
            if (principalId(session, PRINCIPAL_TYPE, principal) < 0)
                throw new VduNoOIDException(msg("276", null));
            VduPrincipalDetails d = details(session, principal);
            // A super administrator gets true for any objectType, even one other than JOB or
            // EVENT. Anyone else gets the matching access flag for those two types and false for
            // all others.
            if (d.isSuperUser)
                return true;
            if ("JOB".equals(objectType))
                return d.accessToJob;
            if ("EVENT".equals(objectType))
                return d.accessToEvent;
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
            release(session);
        }
    }

    /**
     * Throws VduNoPrincipalException when no principal of that name exists.
     */
    public void isValidPrincipal(String principal)
        throws VduNoPrincipalException, VduException
    {
        VdbAutoCommitSession session = null;
        try
        {
            session = sessions().getAutoCommitSession();
            isValidPrincipal(session, principal);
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
            release(session);
        }
    }

    /**
     * The names of the super administrators, sorted. Throws VduNoOIDException when the super user
     * object is not registered and VduNoPrincipalException when no principal holds it.
     */
    public String[] getAllSuperusers()
        throws VduNoPrincipalException, VduNoOIDException, VduException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = sessions().getAutoCommitSession();
            // The super user object must be registered, or VduNoOIDException is thrown. An empty
            // list of holders is reported as no principal, naming that object.
            if (objectId(session, SUBSYSTEM_TYPE, SUBSYSTEM_OWNER, SUPERUSER_OBJECT) < 0)
                throw new VduNoOIDException(msg("276", null));
            stmt = session.createStatement(VduSQL.sql_getAllSuperusers);
            String[] names = column(session.executeQuery(stmt), 1);
            if (names.length == 0)
                throw noPrincipal(SUPERUSER_OBJECT);
            return names;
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
            release(session);
        }
    }

    /**
     * The objects of the given type on which the principal holds one of the privileges.
     */
    public VduEMOID[] getAccessibleObjects(VduEMOID principal, String objectType, String[] privileges, Locale locale)
        throws VduNoPrincipalException, VduException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = sessions().getAutoCommitSession();
            int id = principalId(session, principal.getType(), principal.getName());
            if (id < 0)
                throw noPrincipal(principal.getName());
            // Builds one placeholder per privilege to replace %s in the SQL; for example, three
            // privileges give "?, ?, ?". An empty array leaves the %s spot empty.
            StringBuffer marks = new StringBuffer();
            for (int i = 0; i < privileges.length; i++)
                marks.append(i == 0 ? "?" : ", ?");
            stmt = session.createStatement(VduSQL.sql_getOwnedObjectsForType.replace("%s", marks.toString()));
            // Bind order is the object type, the principal id, then each privilege in array order.
            stmt.bindParameter(objectType);
            stmt.bindParameter(id);
            for (int i = 0; i < privileges.length; i++)
                stmt.bindParameter(privileges[i]);
            VdbResultSet rs = session.executeQuery(stmt);
            Vector found = new Vector();
            while (rs.next())
                found.addElement(new VduEMOID(rs.getString(1), rs.getString(2), rs.getString(3)));
            VduEMOID[] out = new VduEMOID[found.size()];
            found.copyInto(out);
            return out;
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
            release(session);
        }
    }

    /**
     * Removes a registered object and the privileges on it, inside the caller's transaction.
     */
    public void deleteObject(VdbTransactionSession session, VdbReadWriteTransaction transaction, VduEMOID object)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Privileges are deleted first, while the object row still exists for their subquery to
        // find. Both statements bind type, owner and name. Work runs in the caller's transaction
        // and never commits here.
        String[] sqls = { sql_deleteObjectPrivileges, VduSQL.sql_deleteObject };
        for (int i = 0; i < sqls.length; i++)
        {
            VdbStatement stmt = session.createStatement(sqls[i]);
            try
            {
                stmt.bindParameter(object.getType());
                stmt.bindParameter(object.getOwner());
                stmt.bindParameter(object.getName());
                transaction.executeDML(stmt);
            }
            finally
            {
                Vdb.forceStatementClose(stmt);
            }
        }
    }

    public boolean isSuperUser(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        // The key is validated first, and only then is its username used for the lookup.
        sessions().validateSessionKey(caller);
        return isSuperUser(caller.username);
    }

    //----------------------------------------------------------------- VduOperations

    public boolean createPrincipal(VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[],
                                   boolean isDBA, boolean isSysman, boolean useSameKey)
        throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException,
               VxxInvalidOEMKeyException, VduException
    {
        checkSuperUser(caller);
        // Names are stored upper-case, so "admin" and "ADMIN" refer to the same administrator.
        String name = originalSchemaName.toUpperCase();
        VdbTransactionSession session = sessions().getTransactionSession();
        VdbReadWriteTransaction tr = null;
        try
        {
            // The existence check runs on a separate autocommit session before the transaction
            // starts.
            if (principalId(name) >= 0)
                throw new VduDuplicateOIDException("administrator " + name + " exists already");
            tr = session.startReadWriteTransaction();
            VdbStatement stmt = session.createStatement(VduSQL.sql_createPrincipal);
            stmt.bindParameter(PRINCIPAL_TYPE);
            stmt.bindParameter(name);
            // The shared key bytes are decoded as UTF-8 and stored as the new principal's
            // password.
            stmt.bindParameter(password(aSharedOEMKey));
            tr.executeDML(stmt);
            Vdb.forceStatementClose(stmt);
            // Rights and listener calls share the transaction, so a listener throwing
            // VduPrincipalCreationException undoes the new principal row as well.
            grantRights(session, tr, name, isDBA, isSysman);
            for (Enumeration e = listeners(); e.hasMoreElements();)
                ((VduPrincipalStatusInterface) e.nextElement()).principalCreated(session, tr, caller, name);
            tr.executeCommit();
            // Clearing tr after commit tells the finally block that there is nothing to roll back;
            // on any exception before that point tr is still set and the transaction is rolled
            // back.
            tr = null;
            return true;
        }
        catch (VduPrincipalCreationException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbTransactionException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            Vdb.forceTransactionRollback(tr);
            sessions().releaseSession(session);
        }
    }

    public boolean removePrincipal(VxxOEMKey caller, String schemaName)
        throws VduUnAuthorizedAccessException, VduActiveSessionException, VduOwnedObjectsException,
               VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        checkSuperUser(caller);
        String name = schemaName.toUpperCase();
        // Ownership is checked through the listener services before anything else; an
        // administrator who still owns objects must have them reassigned first.
        if (getOwnedObjects(caller, name).length > 0)
            throw new VduOwnedObjectsException("administrator " + name + " owns objects");
        VdbTransactionSession session = sessions().getTransactionSession();
        VdbReadWriteTransaction tr = null;
        VdbStatement stmt = null;
        try
        {
            int id = principalId(name);
            // An unknown name fails here with the bundle's message "255".
            if (id < 0)
                throw new VduException(msg("255", name));
            // Any open session of the administrator also blocks removal.
            if (activeSessions(name) > 0)
                throw new VduActiveSessionException("administrator " + name + " has an active session");
            tr = session.startReadWriteTransaction();
            // Listeners run first inside the transaction. Then the principal's privileges and
            // finally its row are deleted, and everything commits together.
            for (Enumeration e = listeners(); e.hasMoreElements();)
                ((VduPrincipalStatusInterface) e.nextElement()).principalDeleted(session, tr, caller, name);
            stmt = session.createStatement(sql_deletePrincipalPrivileges);
            stmt.bindParameter(id);
            tr.executeDML(stmt);
            Vdb.forceStatementClose(stmt);
            stmt = session.createStatement(VduSQL.sql_removePrincipal);
            stmt.bindParameter(name);
            tr.executeDML(stmt);
            tr.executeCommit();
            tr = null;
            return true;
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbTransactionException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            Vdb.forceTransactionRollback(tr);
            sessions().releaseSession(session);
        }
    }

    public VduPrincipalsList listPrincipals(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        // Any caller with a valid key may list names; no super administrator right is required.
        sessions().validateSessionKey(caller);
        return new VduPrincipalsList(query(VduSQL.sql_getPrincipalNames));
    }

    public VduPrincipalsList listPrincipalsJobEvent(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        sessions().validateSessionKey(caller);
        return new VduPrincipalsList(query(VduSQL.sql_getAllJobEventUsers));
    }

    public VduPrincipalDetails[] listPrincipalsWithDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduUnAuthorizedAccessException, VduException
    {
        checkSuperUser(caller);
        // Names come from one query and details from one call per name on a shared session. A name
        // removed in between makes the details call throw VduException.
        String[] names = query(VduSQL.sql_getPrincipalNames);
        VduPrincipalDetails[] out = new VduPrincipalDetails[names.length];
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        try
        {
            for (int i = 0; i < names.length; i++)
                out[i] = details(session, names[i]);
            return out;
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            release(session);
        }
    }

    /**
     * A principal's details; the caller must be that principal or a super administrator.
     */
    public VduPrincipalDetails getPrincipalDetails(VxxOEMKey caller, String schemaName)
        throws VxxInvalidOEMKeyException, VduUnAuthorizedAccessException, VdbLostConnectionException, VduException
    {
        sessions().validateSessionKey(caller);
        // Callers may read their own details whatever the case of the name; reading another
        // principal's details needs the super administrator right.
        if (!caller.username.equalsIgnoreCase(schemaName) && !isSuperUser(caller.username))
            throw new VduUnAuthorizedAccessException(msg("275", null),
                new VduOID(PRINCIPAL_TYPE, caller.username, caller.username));
        return details(schemaName.toUpperCase());
    }

    public VduPrincipalDetails getCurrentPrincipalDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        sessions().validateSessionKey(caller);
        return details(caller.username.toUpperCase());
    }

    public boolean updatePrincipalProperties(VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[],
                                             boolean isDBA, boolean isSysman, boolean useSameKey)
        throws VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException,
               VduNoSuchPrincipalException, VduException
    {
        checkSuperUser(caller);
        String name = originalSchemaName.toUpperCase();
        VdbTransactionSession session = sessions().getTransactionSession();
        VdbReadWriteTransaction tr = null;
        VdbStatement stmt = null;
        try
        {
            int id = principalId(name);
            if (id < 0)
                throw new VduNoSuchPrincipalException(msg("255", name));
            tr = session.startReadWriteTransaction();
            // The password is replaced only when useSameKey is false; otherwise only the rights
            // change.
            if (!useSameKey)
            {
                stmt = session.createStatement(sql_updatePassword);
                stmt.bindParameter(password(aSharedOEMKey));
                stmt.bindParameter(name);
                tr.executeDML(stmt);
                Vdb.forceStatementClose(stmt);
            }
            // Removes only this principal's privileges on subsystem objects (type OEM_SUBSYSTEM,
            // owner OEM); grantRights then grants back those the flags ask for, and privileges on
            // other objects stay. Example: isDBA false and isSysman true drop OEM_SUPERUSER and
            // grant JOB_SYSTEM and EVENT_SYSTEM again.
            stmt = session.createStatement(sql_deletePrincipalPrivileges + " AND object_oid in (select object_id from " +
                "SMP_VDU_OBJECTS_TABLE where type = ? AND owner = ?)");
            stmt.bindParameter(id);
            stmt.bindParameter(SUBSYSTEM_TYPE);
            stmt.bindParameter(SUBSYSTEM_OWNER);
            tr.executeDML(stmt);
            grantRights(session, tr, name, isDBA, isSysman);
            tr.executeCommit();
            tr = null;
            return true;
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        catch (VdbTransactionException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            Vdb.forceTransactionRollback(tr);
            sessions().releaseSession(session);
        }
    }

    /**
     * Sets a new password for the key's principal and returns the key re-encrypted for it.
     */
    public VxxOEMKey changePassword(VxxOEMKey agent, byte newPassword[])
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VxxCryptoException
    {
        sessions().validateSessionKey(agent);
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            String password = password(newPassword);
            // The session service builds the returned key from the old key and the new password
            // before the stored password is changed.
            VxxOEMKey key = ((VdsImpl) m_appServer.getReference("vds")).regenerateOEMKey(agent, password);
            stmt = session.createStatement(sql_updatePassword);
            stmt.bindParameter(password);
            stmt.bindParameter(agent.username.toUpperCase());
            // The password is updated by autocommit. The old key's cached session is then removed,
            // so later checks of that key go back to the session service.
            session.executeDML(stmt);
            ((VdsImpl) m_appServer.getReference("vds")).removeSessionFromCache(agent);
            return key;
        }
        catch (VdbSQLException e)
        {
            // Database and security-service errors are both reported as VxxCryptoException with
            // code 0.
            throw new VxxCryptoException(0, e.reason);
        }
        catch (VduException e)
        {
            throw new VxxCryptoException(0, e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            release(session);
        }
    }

    /**
     * The objects the principal owns, as the registered services report them.
     */
    public VduMgrOwnedObject[] getOwnedObjects(VxxOEMKey caller, String schemaName)
        throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        checkSuperUser(caller);
        Locale locale = VxxLocale.getLocale(caller.locale);
        Vector found = new Vector();
        for (int i = 0; i < m_statusListeners.size(); i++)
        {
            String service = (String) m_statusListeners.elementAt(i);
            // Each listener is asked with the upper-cased name, and a null answer counts as no
            // objects. Each result records the service that reported it, so reassignObjects can
            // send the object back to that same service.
            VduOwnedObject[] objs = listener(service).getOwnedObjects(schemaName.toUpperCase(), locale);
            for (int j = 0; objs != null && j < objs.length; j++)
                found.addElement(new VduMgrOwnedObject(objs[j].strPrincipal, objs[j].strName, objs[j].strType,
                                                       objs[j].isLibrary, objs[j].strObjectData, service));
        }
        VduMgrOwnedObject[] out = new VduMgrOwnedObject[found.size()];
        found.copyInto(out);
        return out;
    }

    /**
     * Has the owning services reassign the objects to another principal; the failures are
     * collected into one VduReassignmentException.
     */
    public void reassignObjects(VxxOEMKey caller, VduMgrOwnedObject objects[], String targetSchema)
        throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException,
               VdbLostConnectionException, VduReassignmentException, VduException
    {
        checkSuperUser(caller);
        String target = targetSchema.toUpperCase();
        try
        {
            // The target administrator must exist; its absence is rethrown as
            // VduNoSuchPrincipalException.
            isValidPrincipal(target);
        }
        catch (VduNoPrincipalException e)
        {
            throw new VduNoSuchPrincipalException(e.reason);
        }
        Locale locale = VxxLocale.getLocale(caller.locale);
        Vector failures = new Vector();
        for (int i = 0; i < objects.length; i++)
        {
            VduMgrOwnedObject o = objects[i];
            try
            {
                listener(o.service).reassignObject(caller,
                    new VduOwnedObject(o.principal, o.name, o.type, o.isLibrary, o.data), target, locale);
            }
            catch (VduReassignmentException e)
            {
                // A failed reassignment does not stop the loop. Each service's failure reasons are
                // gathered and thrown together as one VduReassignmentException after every object
                // has been tried.
                for (int j = 0; e.reason != null && j < e.reason.length; j++)
                    failures.addElement(e.reason[j]);
            }
        }
        if (failures.size() > 0)
        {
            VduReassignmentFailure[] reasons = new VduReassignmentFailure[failures.size()];
            failures.copyInto(reasons);
            throw new VduReassignmentException(reasons);
        }
    }

    //----------------------------------------------------------------- helpers

    private VdsInt sessions()
    {
        // Resolved by name on every call rather than cached.
        return (VdsInt) m_appServer.getReference("vds");
    }

    private void release(VdbAutoCommitSession session)
    {
        // Skips null, so a finally block can call it even when getting the session failed.
        if (session != null)
            sessions().releaseSession(session);
    }

    private Enumeration listeners()
    {
        // Resolves every registered name to its service at call time and returns an enumeration
        // over that list, so services registered later do not affect it.
        Vector v = new Vector();
        for (int i = 0; i < m_statusListeners.size(); i++)
            v.addElement(listener((String) m_statusListeners.elementAt(i)));
        return v.elements();
    }

    private VduPrincipalStatusInterface listener(String service)
    {
        return (VduPrincipalStatusInterface) m_appServer.getReference(service);
    }

    private String msg(String key, String arg)
    {
        MessageBundle bundle = MessageBundle.getMessageBundle("Vd", Locale.getDefault());
        // Always uses the server's default locale. When arg is given, it fills the message's
        // argument.
        return arg == null ? bundle.getMessage(key, false) : bundle.getMessage(key, false, new Object[] { arg });
    }

    private VduNoPrincipalException noPrincipal(String name)
    {
        // Builds the exception used for every "no such principal" case, naming the principal as an
        // OEM_USER id whose owner and name are both the given name.
        return new VduNoPrincipalException(msg("255", name), new VduEMOID(PRINCIPAL_TYPE, name, name));
    }

    private static String password(byte[] bytes) throws VduException
    {
        try
        {
            // UTF-8 is supported by every Java platform, so the catch only satisfies the checked
            // exception.
            return new String(bytes, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new VduException(e.getMessage());
        }
    }

    private void checkSuperUser(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduUnAuthorizedAccessException, VduException
    {
        // Goes through isSuperUser(VxxOEMKey), so the key is validated before the right is
        // checked.
        if (!isSuperUser(caller))
            throw new VduUnAuthorizedAccessException(msg("275", null),
                new VduOID(PRINCIPAL_TYPE, caller.username, caller.username));
    }

    private boolean isSuperUser(String principal) throws VdbLostConnectionException, VduException
    {
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(VduSQL.sql_isSuperUser);
            stmt.bindParameter(PRINCIPAL_TYPE);
            // The name is upper-cased to match how createPrincipal stores names.
            stmt.bindParameter(principal.toUpperCase());
            // Any count above zero counts as super administrator.
            return session.executeSingletonIntQuery(stmt) > 0;
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            release(session);
        }
    }

    private void isValidPrincipal(VdbAutoCommitSession session, String principal)
        throws VduNoPrincipalException, VdbSQLException, VdbLostConnectionException
    {
        VdbStatement stmt = session.createStatement(VduSQL.sql_validPrincipal);
        try
        {
            stmt.bindParameter(principal);
            VdbResultSet rs = session.executeQuery(stmt);
            // Only whether a row exists matters; its content is not read.
            if (!rs.next())
                throw noPrincipal(principal);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** The id of an administrator, or -1. */
    private int principalId(String name) throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        try
        {
            return principalId(session, PRINCIPAL_TYPE, name);
        }
        finally
        {
            release(session);
        }
    }

    /** The number of sessions the administrator has open. */
    private int activeSessions(String name) throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(sql_activeSessions);
            stmt.bindParameter(name);
            return session.executeSingletonIntQuery(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            release(session);
        }
    }

    /** The id of a principal, or -1. */
    private int principalId(VdbAutoCommitSession session, String type, String name)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement stmt = session.createStatement(VduSQL.sql_retreivePrincipalOID);
        try
        {
            stmt.bindParameter(type);
            stmt.bindParameter(name);
            VdbResultSet rs = session.executeQuery(stmt);
            // Returns -1 when no row matches, and callers test for a value below 0.
            return rs.next() ? rs.getInt(1) : -1;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** The id of a registered object, or -1. */
    private int objectId(VdbAutoCommitSession session, String type, String owner, String name)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement stmt = session.createStatement(VduSQL.sql_retreiveOID);
        try
        {
            stmt.bindParameter(type);
            stmt.bindParameter(owner);
            stmt.bindParameter(name);
            VdbResultSet rs = session.executeQuery(stmt);
            // Same convention: -1 when the object is not registered.
            return rs.next() ? rs.getInt(1) : -1;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /**
     * Grants the super administrator privilege (isDBA) or the job and event system access
     * (isSysman) to a principal, inside the transaction.
     */
    private void grantRights(VdbTransactionSession session, VdbReadWriteTransaction tr, String name,
                             boolean isDBA, boolean isSysman)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        Vector objects = new Vector();
        // isDBA adds the super user object, and isSysman adds both system objects; with both flags
        // false nothing is granted. Each grant binds the privilege, the principal's type and name,
        // then the object's type, owner and name.
        if (isDBA)
            objects.addElement(SUPERUSER_OBJECT);
        if (isSysman)
        {
            objects.addElement("JOB_SYSTEM");
            objects.addElement("EVENT_SYSTEM");
        }
        for (int i = 0; i < objects.size(); i++)
        {
            VdbStatement stmt = session.createStatement(VduSQL.sql_grantPrivilege);
            try
            {
                stmt.bindParameter(IS_PRIVILEGE);
                stmt.bindParameter(PRINCIPAL_TYPE);
                stmt.bindParameter(name);
                stmt.bindParameter(SUBSYSTEM_TYPE);
                stmt.bindParameter(SUBSYSTEM_OWNER);
                stmt.bindParameter((String) objects.elementAt(i));
                tr.executeDML(stmt);
            }
            finally
            {
                Vdb.forceStatementClose(stmt);
            }
        }
    }

    private VduPrincipalDetails details(String name) throws VdbLostConnectionException, VduException
    {
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        try
        {
            return details(session, name);
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            release(session);
        }
    }

    /**
     * A principal's rights through SMP_VDU.getListUserDetails; the function returns 0 when there
     * is no such principal.
     */
    private VduPrincipalDetails details(VdbAutoCommitSession session, String name)
        throws VdbSQLException, VdbLostConnectionException, VduException
    {
        VdbCallableStatement stmt = session.createCallableStatement(VduSQL.sql_getPrincipalDetails);
        try
        {
            stmt.registerOutParameter(Types.INTEGER);
            stmt.bindParameter(name);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.registerOutParameter(Types.INTEGER);
            stmt.registerOutParameter(Types.INTEGER);
            session.executeQuery(stmt);
            // Parameter 1 holds the function's return value, and 0 means no such principal.
            if (stmt.getInt(1) == 0)
                throw new VduException(msg("255", name));
            return new VduPrincipalDetails(name,
                stmt.getInt(VduSQL.sql_getPrincipalDetails_suIndex) != 0,
                stmt.getInt(VduSQL.sql_getPrincipalDetails_accessToJobIndex) != 0,
                stmt.getInt(VduSQL.sql_getPrincipalDetails_accessToEventIndex) != 0);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    private String[] query(String sql) throws VdbLostConnectionException, VduException
    {
        VdbAutoCommitSession session = sessions().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(sql);
            // Reads only column 1 of the result, which is every principal name the query returns.
            return column(session.executeQuery(stmt), 1);
        }
        catch (VdbSQLException e)
        {
            throw new VduException(e.reason);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            release(session);
        }
    }

    private static String[] column(VdbResultSet rs, int col) throws VdbSQLException, VdbLostConnectionException
    {
        Vector v = new Vector();
        // Reads every row, and an empty result gives an empty array.
        while (rs.next())
            v.addElement(rs.getString(col));
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }
}
