package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSession;

/**
 * The database-object server as its servants see it, in the server process (VboDBServerImpl) or in a
 * client that runs the servants itself (VboDBServerFat): the CORBA operations, plus the repository
 * sessions, the client sessions by id and the list of objects to clean up.
 */
public interface VboDBServerTemp extends VboDBServerOperations
{
  /** A session on the repository; a critical (shared) one when isShared is true. */
  VdbAutoCommitSession getRepositorySession(boolean isShared);

  /** Hands back a session got from getRepositorySession. */
  void releaseRepositorySession(VdbSession session);

  /** The session of this server with the given id. */
  VdbAutoCommitSession findSession(int id) throws VboInitFailureException;

  /** Keeps the object until its client cleans it up. */
  void addObjectToCleanUpList(VboDBObjectImpl object);

  /**
   * Counterpart of addObjectToCleanUpList: the object is no longer kept for its client to clean
   * up.
   */
  void removeObjectFromCleanUpList(VboDBObjectImpl object);
}
