/*
 * Lets any VdiMasServerOperations implementation serve the VdiMasServer operations: the class
 * extends _VdiMasServerImplBase and forwards each of its nine operations, arguments unchanged, to
 * one held delegate. The delegate is the only state. It is fixed by the one-argument constructor
 * and shared by every forwarding method. Results and declared exceptions come straight back from
 * the delegate without wrapping.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

public class _tie_VdiMasServer
  extends _VdiMasServerImplBase
{
  /**
   * Target of every forwarded call; assigned only by the one-argument constructor and handed out
   * by _delegate().
   */
  private VdiMasServerOperations _impl;
  
  
  /**
   * Binds the tie to its delegate; a null argument leaves the tie unable to forward, since each
   * method calls _impl directly.
   */
  public _tie_VdiMasServer(VdiMasServerOperations delegate)
  {
    super() ;
    
    _impl = delegate;
  }
  
  /**
   * Leaves _impl null, so any operation invoked on a tie built this way dereferences null and
   * throws NullPointerException.
   */
  public _tie_VdiMasServer()
  {
    super() ;
    
  }
  
  /**
   * Class name and key pass through unchanged; any checked exception the delegate throws
   * propagates as declared.
   */
  public VdiMasObject getObjectForCreate(String VdiMasObjectClassName, VxxOEMKey parIsEMCCSafeMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getObjectForCreate(VdiMasObjectClassName,parIsEMCCSafeMode);
  }
  
  public VdiMasObject getObjectForCreateLikeBasedOnID(String VdiMasObjectClassName, String targetTypeParam, String prototypeId, VxxOEMKey parIsEMCCSafeMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getObjectForCreateLikeBasedOnID(VdiMasObjectClassName,targetTypeParam,prototypeId,parIsEMCCSafeMode);
  }
  
  public VdiMasObject getObjectForCreateLike(String VdiMasObjectClassName, VdiMasObject prototype, VxxOEMKey parIsEMCCSafeMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getObjectForCreateLike(VdiMasObjectClassName,prototype,parIsEMCCSafeMode);
  }
  
  /**
   * Argument order matches the delegate's signature, with the key second and the int value fourth.
   */
  public VdiMasObject getExistingObject(String ClassName, VxxOEMKey parIsEMCCSafeMode, String paramName, int paramValue, String innerClassName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    return _impl.getExistingObject(ClassName,parIsEMCCSafeMode,paramName,paramValue,innerClassName);
  }
  
  /**
   * Void operations just forward and return; they declare no checked exceptions.
   */
  public void release(VboObject theVbo)
  {
    _impl.release(theVbo);
  }
  
  public ServerObject getServerObjectForCreate(String jobClassName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    return _impl.getServerObjectForCreate(jobClassName);
  }
  
  public ServerObject getServerObjectForCreateLike(String jobClassName, String prototypeName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    return _impl.getServerObjectForCreateLike(jobClassName,prototypeName);
  }
  
  public ServerObject getExistingServerObject(String jobClassName, String paramName, int paramValue)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    return _impl.getExistingServerObject(jobClassName,paramName,paramValue);
  }
  
  public void releaseObject(ServerObject theServerObj)
  {
    _impl.releaseObject(theServerObj);
  }
  
  /**
   * Returns the wrapped implementation itself, so callers can reach it without going through the
   * tie.
   */
  public VdiMasServerOperations _delegate()
  {
    return _impl;
  }
}
