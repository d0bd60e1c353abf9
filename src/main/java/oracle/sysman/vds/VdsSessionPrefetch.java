/*
 * Runnable that, when run, takes one autocommit repository session from the factory with the
 * stored credentials and immediately releases it back to the pool, so a connection is opened
 * before any user asks for one. It records the factory's session counts before allocation, after
 * allocation and after release, and traces them with the elapsed time.
 */
package oracle.sysman.vds;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VdsSessionPrefetch runs in its own thread and exists to prime the session pool or verify connectivity before
 * hazarding an users access.
 */
class VdsSessionPrefetch implements Runnable
{
    /*---------------------------------------------------------------------------------------------------------------*/
    /* Member Variables                                                                                              */
    /*---------------------------------------------------------------------------------------------------------------*/
    private VdbSessionFactory          m_sessionFactory       = null;
    private VxxTargetCredentials m_sessionCredentials     = null;

    VdsSessionPrefetch(VdbSessionFactory sessionFactory, VxxTargetCredentials credentials)
    {
        m_sessionFactory =  sessionFactory;
        m_sessionCredentials = credentials;
    }


    /**
     * Allocate a repository connection to ensure that one is available for use before a user logs in.
     **/
    public void run()
    {
        // If allocation or release throws VdbLostConnectionException or VdbSQLException, the run
        // ends quietly without the trace line.
        try
        {
           long lTimeSessionAlloc = System.currentTimeMillis();
           int  sessPair[];
           // getSessionCounts returns a pair; its first element is kept as sessFree and its second
           // as sessWrkd, and the same split is repeated after allocation and after release.
           int  sessFree = (sessPair = m_sessionFactory.getSessionCounts())[0];
           int  sessWrkd = sessPair[1];

            VdbAutoCommitSession sessRepos = m_sessionFactory.getNewAutoCommitSession(m_sessionCredentials);
            int  sessFreeA = (sessPair = m_sessionFactory.getSessionCounts())[0];
            int  sessWrkdA = sessPair[1];

            m_sessionFactory.releaseToPool(sessRepos);

           int  sessFreeR = (sessPair = m_sessionFactory.getSessionCounts())[0];
           int  sessWrkdR = sessPair[1];

           long lTimeSessionReleased = System.currentTimeMillis();

           // For example, counts 2/3 before, 1/4 after allocation and 2/3 after release over 15 ms
           // give "allocated a repository session (2/3 1/4 2/3) - (15ms.)".
           VxxtTRACE.out("VdsSessionPrefetch: allocated a repository session (" +
                         sessFree  + "/" + sessWrkd  + " " +
                         sessFreeA + "/" + sessWrkdA + " " +
                         sessFreeR + "/" + sessWrkdR +
                         ") - (" + (lTimeSessionReleased - lTimeSessionAlloc) + "ms.)", 2);
       }
       catch (VdbLostConnectionException dbErr)
       {
       }
       catch (VdbSQLException sqlErr)
       {
       }
    }
} /* end class VdsSessionPrefetch */
