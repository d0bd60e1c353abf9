package oracle.sysman.vbo.vboe.repmgr;

import java.util.Hashtable;
import java.util.Properties;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSession;

/**
 * The repository checks the management server makes on its own sessions: whether the repository
 * of a session holds a product at the version the server needs. The caller keeps its session:
 * after the checks it calls {@link #releaseSession} and then releases the session itself.
 */
public class RepositoryManager
{
    /** The silent managers working on the sessions of callers, by session. */
    private static final Hashtable s_managers = new Hashtable();

    private RepositoryManager()
    {
    }

    /**
     * Checks that the repository of session holds the product of plugin (app_name
     * /com/oracle/Sysman/EM/plugin) at version.
     *
     * @param standaloneExpected the repository is to be that of a standalone console
     * @throws RepositoryNotFoundException without repository or product
     * @throws RepositoryUpdateInProgressException while the product is being changed
     * @throws OldRepositoryFoundException, LaterRepositoryFoundException for another version
     */
    public static void validateProduct(VdbAutoCommitSession session, String plugin, int version, boolean standaloneExpected)
        throws RepositoryActionException, InterruptedException, VdbLostConnectionException
    {
        RepositoryManagerImpl mgr = managerOf(session);
        // A name starting with / is taken as a full app_name; "Jobs" becomes
        // /com/oracle/Sysman/EM/Jobs.
        String appName = plugin.startsWith("/") ? plugin : RepositoryManagerImpl.APP_NAME_PREFIX + plugin;
        mgr.checkForCancel();
        mgr.validateProduct(appName, version, standaloneExpected);
    }

    /** Lets go of session (without closing it): the caller releases it. */
    public static void releaseSession(VdbSession session)
    {
        // The manager is removed before it is released, so a later check on the same session makes
        // a new manager and connects it again.
        RepositoryManagerImpl mgr = (RepositoryManagerImpl) s_managers.remove(session);
        if (mgr != null)
            mgr.releaseSession(session);
    }

    private static RepositoryManagerImpl managerOf(VdbSession session)
        throws VdbLostConnectionException
    {
        // Lookup and creation happen under one lock, so two threads can't each connect a manager
        // for the same session.
        synchronized (s_managers)
        {
            RepositoryManagerImpl mgr = (RepositoryManagerImpl) s_managers.get(session);
            if (mgr == null)
            {
                Properties settings = new Properties();
                // No output on the server's standard streams.
                settings.put(RepositoryManagerImpl.REPORTING, "false");
                mgr = new RepositoryManagerImpl(settings);
                try
                {
                    mgr.connect(session);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    // A SQL failure while taking the session is reported as a lost connection, and
                    // the manager is not kept.
                    throw new VdbLostConnectionException(e.getMessage(), 0);
                }
                s_managers.put(session, mgr);
            }
            return mgr;
        }
    }
}
