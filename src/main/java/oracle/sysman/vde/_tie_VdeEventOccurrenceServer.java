/*
 * Presents the event occurrence server through its generated base class by forwarding each factory
 * and release call to the VdeEventOccurrenceServerOperations delegate in _impl. Two parallel
 * families exist. The VdiMasObject family takes a VxxOEMKey and declares SQL, init and security
 * exceptions. The ServerObject family takes only class names, plus a like-name or a version, and
 * declares InitFailureException. Objects obtained from one family are returned through its own
 * release method: release for VboObject, releaseObject for ServerObject. No state besides the
 * delegate is kept.
 */
package oracle.sysman.vde;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdiBaseComps.VdiMasObject;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

public class _tie_VdeEventOccurrenceServer extends _VdeEventOccurrenceServerImplBase
{
  /**
   * Set only by the one-argument constructor; all nine forwarding methods and _delegate depend on
   * it being non-null.
   */
  private VdeEventOccurrenceServerOperations _impl;

  /**
   * Leaves _impl null; calls on an instance made this way reach a null delegate unless one is
   * supplied by other means.
   */
  public _tie_VdeEventOccurrenceServer()
  {

  }

  public _tie_VdeEventOccurrenceServer(VdeEventOccurrenceServerOperations delegate)
  {
    _impl = delegate;
  }

  /**
   * Class name and key go to the delegate unchanged; any of the six declared exceptions it raises
   * passes straight through.
   */
  public VdiMasObject getObjectForCreate(String className, VxxOEMKey key)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getObjectForCreate(className, key);
  }

  public VdiMasObject getObjectForCreateLikeBasedOnID(String className, String likeName, String persistentID, VxxOEMKey key)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getObjectForCreateLikeBasedOnID(className, likeName, persistentID, key);
  }

  public VdiMasObject getObjectForCreateLike(String className, VdiMasObject obj, VxxOEMKey key)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getObjectForCreateLike(className, obj, key);
  }

  /**
   * Both refVersion and refVersionText are forwarded together, and the delegate decides how they
   * relate.
   */
  public VdiMasObject getExistingObject(String className, VxxOEMKey key, String name, int refVersion, String refVersionText)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getExistingObject(className, key, name, refVersion, refVersionText);
  }

  public void release(VboObject obj)
  {
    _impl.release(obj);
  }

  public ServerObject getServerObjectForCreate(String className)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    return _impl.getServerObjectForCreate(className);
  }

  public ServerObject getServerObjectForCreateLike(String className, String likeName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    return _impl.getServerObjectForCreateLike(className, likeName);
  }

  public ServerObject getExistingServerObject(String className, String name, int refVersion)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    return _impl.getExistingServerObject(className, name, refVersion);
  }

  public void releaseObject(ServerObject obj)
  {
    _impl.releaseObject(obj);
  }

  /**
   * Returns the same delegate object that every method above forwards to.
   */
  public VdeEventOccurrenceServerOperations _delegate()
  {
    return _impl;
  }
}
