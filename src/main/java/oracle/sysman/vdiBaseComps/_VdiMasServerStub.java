package oracle.sysman.vdiBaseComps;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side CORBA stub for VdiMasServer. Each operation opens a request, writes its arguments in
 * the order the server skeleton reads them, invokes, and decodes either the result or a declared
 * user exception. Argument order and types here must match the IDL exactly, or the server reads
 * garbage.
 */
public class _VdiMasServerStub
  extends ObjectImpl
  implements VdiMasServer
{
  
  /**
   * Method to get a VdiMasObject for creation
   * @param VdiMasObjectClassName The class name of the VdiMasObject
   * @param parIsEMCCSafeMode The key sent along with the request
   */
  public VdiMasObject getObjectForCreate(String VdiMasObjectClassName, VxxOEMKey parIsEMCCSafeMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    InputStream $in = null;
    try {
      // The true flag asks for a reply, so every call is two-way and blocks until the server
      // answers or raises.
      OutputStream $out = _request("getObjectForCreate",true);
      $out.write_wstring(VdiMasObjectClassName);
      // The key is written after the class name; swapping these two writes would break the wire
      // format even though both are plain values.
      VxxOEMKeyHelper.write($out,parIsEMCCSafeMode);
      $in = _invoke($out);
      VdiMasObject $result = VdiMasObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      // The exception's stream is kept in $in so the finally block releases it, whichever branch
      // throws.
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Repository IDs are compared as exact strings, version suffix included. A server exception
      // with any other ID, or a different version, falls through to MARSHAL.
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read($in);
      // Reached only when the ID matches none of the declared exceptions; the ID is carried as the
      // MARSHAL message.
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      // A RemarshalException means the ORB wants the request sent again, for instance after a
      // location forward, so the whole call is repeated with the same arguments. Each repeat adds
      // a stack frame, and there is no limit on the number of repeats.
      return getObjectForCreate(VdiMasObjectClassName,parIsEMCCSafeMode);
    } finally {
      // Runs on success, on exception and after a retry; $in may still be null here if _invoke
      // never returned.
      _releaseReply($in);
    }
  }
  
  /**
   * Method to get a VdiMasObject for creation that is 'like' an existing 'prototype'
   * @param VdiMasObjectClassName The class name of the VdiMasObject
   * @param targetTypeParam Parameter describing the type of target
   * @param prototypeId The identifier of the 'prototype' object
   * @param parIsEMCCSafeMode The key sent along with the request
   */
  public VdiMasObject getObjectForCreateLikeBasedOnID(String VdiMasObjectClassName, String targetTypeParam, String prototypeId, VxxOEMKey parIsEMCCSafeMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getObjectForCreateLikeBasedOnID",true);
      $out.write_wstring(VdiMasObjectClassName);
      $out.write_wstring(targetTypeParam);
      // The three strings are sent as wide strings in parameter order, then the key, matching the
      // IDL operation signature.
      $out.write_wstring(prototypeId);
      VxxOEMKeyHelper.write($out,parIsEMCCSafeMode);
      $in = _invoke($out);
      VdiMasObject $result = VdiMasObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read($in);
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      return getObjectForCreateLikeBasedOnID(VdiMasObjectClassName,targetTypeParam,prototypeId,parIsEMCCSafeMode);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to get a VdiMasObject for creation that is 'like' an existing 'prototype'
   * @param VdiMasObjectClassName The class name of the VdiMasObject
   * @param prototype Parameter reference to a 'prototype' object
   * @param parIsEMCCSafeMode The key sent along with the request
   */
  public VdiMasObject getObjectForCreateLike(String VdiMasObjectClassName, VdiMasObject prototype, VxxOEMKey parIsEMCCSafeMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getObjectForCreateLike",true);
      $out.write_wstring(VdiMasObjectClassName);
      // The prototype goes by object reference, not by value; the server receives a reference to
      // the caller's object.
      VdiMasObjectHelper.write($out,prototype);
      VxxOEMKeyHelper.write($out,parIsEMCCSafeMode);
      $in = _invoke($out);
      VdiMasObject $result = VdiMasObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read($in);
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      return getObjectForCreateLike(VdiMasObjectClassName,prototype,parIsEMCCSafeMode);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to get a VdiMasObject that already exists
   * @param ClassName Class name of the VdiMasObject
   * @param parIsEMCCSafeMode The key sent along with the request
   * @param paramName The name of the parameter by which the object is identified
   * @param paramValue The value of the parameter of the object
   * @param innerClassName The name of inner class if any
   */
  public VdiMasObject getExistingObject(String ClassName, VxxOEMKey parIsEMCCSafeMode, String paramName, int paramValue, String innerClassName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getExistingObject",true);
      $out.write_wstring(ClassName);
      VxxOEMKeyHelper.write($out,parIsEMCCSafeMode);
      $out.write_wstring(paramName);
      // IDL long is 32 bits, so the Java int passes unchanged with no narrowing.
      $out.write_long(paramValue);
      // innerClassName is written even when there is no inner class; write_wstring needs a
      // non-null String.
      $out.write_wstring(innerClassName);
      $in = _invoke($out);
      VdiMasObject $result = VdiMasObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read($in);
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      return getExistingObject(ClassName,parIsEMCCSafeMode,paramName,paramValue,innerClassName);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to release an VboObject
   * @param theVbo The reference to the VboObject to be released
   */
  public void release(VboObject theVbo)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("release",true);
      VboObjectHelper.write($out,theVbo);
      $in = _invoke($out);
      return;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // This operation declares no user exceptions, so any application exception the server
      // returns becomes MARSHAL.
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      // The retry's result is not returned; control falls out of the catch, through finally, and
      // the method ends normally.
      release(theVbo);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to get a ServerObject for creation
   * @param jobClassName The class name of the ServerObject
   */
  public ServerObject getServerObjectForCreate(String jobClassName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream $in = null;
    try {
      // The ServerObject operations send no VxxOEMKey and declare only InitFailureException plus
      // the three Vxx exceptions, unlike the VdiMasObject operations.
      OutputStream $out = _request("getServerObjectForCreate",true);
      $out.write_wstring(jobClassName);
      $in = _invoke($out);
      ServerObject $result = ServerObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read($in);
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      return getServerObjectForCreate(jobClassName);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to get a reference to a ServerObject that is 'like' an existing 'prototype'
   * @param jobClassName The class name of the ServerObject
   * @param prototypeName The identifier of the 'prototype' object
   */
  public ServerObject getServerObjectForCreateLike(String jobClassName, String prototypeName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getServerObjectForCreateLike",true);
      $out.write_wstring(jobClassName);
      $out.write_wstring(prototypeName);
      $in = _invoke($out);
      ServerObject $result = ServerObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read($in);
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      return getServerObjectForCreateLike(jobClassName,prototypeName);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to get a reference to a ServerObject that already exists
   * @param jobClassName Class name of the ServerObject
   * @param paramName The name of the parameter by which the object is identified
   * @param paramValue The value of the parameter of the object
   */
  public ServerObject getExistingServerObject(String jobClassName, String paramName, int paramValue)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getExistingServerObject",true);
      $out.write_wstring(jobClassName);
      $out.write_wstring(paramName);
      // The int travels as a 32-bit IDL long, just as in getExistingObject.
      $out.write_long(paramValue);
      $in = _invoke($out);
      ServerObject $result = ServerObjectHelper.read($in);
      return $result;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read($in);
      else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read($in);
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      return getExistingServerObject(jobClassName,paramName,paramValue);
    } finally {
      _releaseReply($in);
    }
  }
  
  /**
   * Method to release a ServerObject
   * @param theServerObj The reference to the ServerObject to be released
   */
  public void releaseObject(ServerObject theServerObj)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("releaseObject",true);
      ServerObjectHelper.write($out,theServerObj);
      $in = _invoke($out);
      return;
    } catch(ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // As with release, no user exceptions are declared, so every application exception maps to
      // MARSHAL.
      throw new MARSHAL(_id);
    } catch(RemarshalException $rm) {
      releaseObject(theServerObj);
    } finally {
      _releaseReply($in);
    }
  }
  
  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vdiBaseComps/VdiMasServer:1.0", 
    "IDL:oracle/sysman/vbo/VboServer:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0"};
  
  /**
   * Most-derived interface first, followed by the inherited VboServer and Factory interfaces; this
   * order governs type checks such as narrow.
   */
  public String[] _ids()
  {
    // A clone is returned so callers cannot change the shared static array.
    return (String[])__ids.clone();
  }
  
  /**
   * Java deserialization rebuilds the stub from the stringified reference that writeObject stored.
   * The process's ORB resolves the reference, and its delegate is
   * taken over.
   */
  private void readObject(ObjectInputStream s)
    throws IOException
  {
     String str = s.readUTF();
     ORB orb = InitORBHelper.initORB();
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // The cast holds only if string_to_object returns an ObjectImpl, which ORB-produced
     // references normally are.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
     _set_delegate(delegate);
  }
  
  /**
   * Only the stringified object reference is serialised, not any local state; readUTF in
   * readObject must read exactly this one string.
   */
  private void writeObject(ObjectOutputStream s)
    throws IOException
  {
     ORB orb = InitORBHelper.initORB();
     // object_to_string needs this stub to be connected to an ORB; a stub with no delegate cannot
     // be stringified.
     String str = orb.object_to_string(this);
     s.writeUTF(str);
  }
}
