/*
 * Declares the package-internal operations other server code uses for session keys and repository
 * sessions: validating a key or mapping it to its principal, logging out, obtaining autocommit,
 * transaction and private sessions, returning them through releaseSession, and reporting or
 * dumping session state. Invalid keys and lost repository connections surface as the declared
 * checked exceptions.
 */
package oracle.sysman.vds;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * VdsInt internal interface for vds.
 *
 **/
public interface VdsInt
{

    /**
     * Returns nothing, so an invalid key is reported only by throwing.
     */
    public	void             validateSessionKey (VxxOEMKey keySession) throws VxxInvalidOEMKeyException, VdbLostConnectionException;
    public  VduEMOID       getPrincipalForOEMKey (VxxOEMKey keySession) throws VxxInvalidOEMKeyException, VdbLostConnectionException;
    public  boolean          principalLogout (VxxOEMKey keySession);
    public  VdbAutoCommitSession   getAutoCommitSession() throws VdbLostConnectionException;
    public  VdbTransactionSession  getTransactionSession();
    public  VdbAutoCommitSession   getPrivateAutoCommitSession() throws VdbLostConnectionException;
    public  VdbTransactionSession  getSystemTransactionSession(boolean singleThreaded);
    public  void             releaseSession(VdbSession dbSession);
    public  void             releaseSession(VdbCORBASession dbCreatorSession);
    public  int              getSessionCount();
    public	void             dumpSessionLists();

} /* end VdsInt */
