/*
 * Declares the operations of a database server: sessions opened with preferred credentials,
 * repository session get and release, control of the VDB SQL logger, and creation or loading of
 * VboDBObject instances. It extends the generic server operations and the IDL session-factory
 * operations.
 */
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSessionFactoryOperations;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSQLLogException;
import oracle.sysman.vxx.VxxTargetCredentials;

public interface VboDBServerOperations extends VboServerOperations,VdbIDLSessionFactoryOperations
{
  /**
   * Both preferred-credential getters are keyed by an OEM key plus a database id string instead of
   * explicit target credentials.
   */
  VdbCORBASession getSessionPrefCreds(VxxOEMKey key, String dbid) 
             throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException;
  VdbCORBASession getPrivateSessionPrefCreds(VxxOEMKey key,String dbid) 
             throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException;

  VdbCORBASession getRepositorySession(VxxOEMKey creds) throws VxxInvalidOEMKeyException;
  VdbCORBASession getPrivateRepositorySession(VxxOEMKey creds) throws VxxInvalidOEMKeyException;
  /**
   * Declared to throw SQL and lost-connection exceptions, so implementations may fail while
   * releasing a session.
   */
  void            releaseRepositorySession(VdbCORBASession sess) 
                    throws VdbSQLException,VdbLostConnectionException;
  void            releasePrivateRepositorySession(VdbCORBASession sess) 
                    throws VdbSQLException,VdbLostConnectionException;

  //Methods to enable VDB SQL Logger
  void            enableVdbSQLLogger(int logLevel, int logFormat) throws VxxSQLLogException; 
  void            disableVdbSQLLogger();
  boolean         getSQLLogStatus();

  /**
   * The three credential-based factories take VxxTargetCredentials and leave it to the server to
   * open a session.
   */
  VboDBObject getObjectForCreate(String className, VxxTargetCredentials targetCredentials) 
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VdbSQLException, VdbLostConnectionException, VboInitFailureException;

  VboDBObject getObjectForCreateLike(String className, String baseObjectName, VxxTargetCredentials targetCredentials)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VdbSQLException, VdbLostConnectionException, VboInitFailureException;

  VboDBObject getExistingObject(String className,
                                VxxTargetCredentials targetCredentials,
                                String name,
                                int mgmtClass)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VdbSQLException, VdbLostConnectionException, VboInitFailureException;

  /**
   * These Sess factories take a session the caller already holds instead of credentials.
   */
  VboDBObject getSessObjectForCreate(String className, VdbCORBASession idlSess)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VboInitFailureException;

  VboDBObject getSessObjectForCreateLike(String className, String baseObjectName, VdbCORBASession idlSess)
         throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
                VboInitFailureException;

  VboDBObject getExistingSessObject(String className, VdbCORBASession idlSess, String name, int mgmtClass)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VboInitFailureException;

  /**
   * Takes a user machine name and answers with a boolean.
   */
  boolean isApplianceDatabase(String userMachine);

  /**
   * Takes an int session id and may throw VboInitFailureException.
   */
  void enableSessionSQLLogging(int sessId) throws VboInitFailureException;  
}
