package oracle.sysman.vdg.vdgStore;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;

/**
      * This class manages the connection to the repository for the agent gateway.
      */
public class VdgDbConnection
{


    /**
    *   Constructor
    */

    protected VdgDbConnection()
    {
        VdgDebug.traceCode("VdgDbConnection::constructor");

    }


    /**
     * Provide access to a reference of ourselves.
     * On first use the session service is looked up from the app server.
     */

    static public synchronized VdgDbConnection instance()
    {
        // The instance and the session service are created together on first call only; this method
        // is synchronized, so concurrent first calls wait until both are set.
        if (singleton_ == null)
        {
            singleton_ = new VdgDbConnection();
            m_sessionService =
                    (VdsImpl)VdgAgentGatewayImpl.getAppServer().getReference("vds");

            // A missing "vds" reference aborts the app server, since every session method below
            // dereferences the service without a null check.
            if (m_sessionService==null) {
                VdgDebug.error("Failed to obtain session service");
                VxaAppServer.abort(true);
            }
        }

        return singleton_;
    }


    /** Return an auto commit session service for the repository
    *@return A generic VdbAutoCommitSession, or null if the connection was lost.<br>
    **/

    public VdbAutoCommitSession getRepositoryAutoSession()
    {
        try
        {
            // Each call fetches a new auto-commit session and overwrites the stored field, so the
            // field only holds the most recent one.
            m_repAutoSession = m_sessionService.getPrivateAutoCommitSession();
        }
        catch (VdbLostConnectionException e)
        {
            // A lost connection is reported to the caller as null rather than an exception, and
            // the field keeps its previous value.
            return null;
        }

        return m_repAutoSession;
    }

    /** Return a transactional session service for the repository.
    *@return A generic VdbTransactionSession.<br>
    **/

    public VdbTransactionSession getTransactionSession()
    {
        return m_sessionService.getTransactionSession();
    }

    /**
      * The method returns a VdbSession of any implementation back to the
      * session pool.
      */

    public void releaseSession (VdbSession session)
    {
        // Null is ignored, so a null result from getRepositoryAutoSession can be passed back here
        // unchecked.
        if (session != null) {
            m_sessionService.releaseSession(session);
        }
    }



    // TODO: Find a way to remove the references of a single instance of ourselves
    private static VdgDbConnection singleton_=null;

    // A session that provides automatic commits.
    private VdbAutoCommitSession m_repAutoSession=null;
    private static VdsImpl m_sessionService=null;

}
