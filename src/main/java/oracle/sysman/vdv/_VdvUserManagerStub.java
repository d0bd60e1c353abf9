/*
 * Client-side CORBA proxy that turns each user-manager and object-factory call into a remote
 * request through the delegate inherited from ObjectImpl. Every operation follows the same path:
 * open a request by operation name, write the arguments in the order the server reads them,
 * invoke, then read the reply. A user-exception reply is matched by repository ID to one of the
 * method's declared exceptions and rethrown, and any other ID becomes a MARSHAL system exception.
 * A RemarshalException reruns the whole call, and each attempt hands its reply stream back in
 * finally. For Java serialization the stub is carried as a stringified IOR rather than as field
 * state.
 */
package oracle.sysman.vdv;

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
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduExceptionHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The stub keeps no connection state of its own, so every call depends on the delegate set on it,
 * either by the ORB when it creates the stub or by readObject after deserialization.
 */
public class _VdvUserManagerStub extends ObjectImpl implements VdvUserManager
{
  /**
   * The OEM key is written before the user name to match the server's parameter order, and the
   * reply body is a single VdvUser read by its helper.
   */
  public VdvUser getUser(VxxOEMKey key, String userName)
    throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
  {
    // Declared outside the try so that finally can release whichever stream was last assigned: the
    // normal reply, the exception reply, or null if no reply was ever read.
    InputStream in = null;
    try
    {
      // The true flag asks for a two-way call, so _invoke waits for a reply or an exception reply
      // before returning.
      OutputStream out = _request("getUser", true);
      VxxOEMKeyHelper.write(out, key);
      // Sent as an IDL wide string, so the server side must read this argument with read_wstring
      // in this position.
      out.write_wstring(userName);
      in = _invoke(out); VdvUser user = VdvUserHelper.read(in);
      return user;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      // IDs are compared exactly, version suffix included, so an exception raised under a
      // different repository ID falls through to MARSHAL.
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
        throw VdvNoSuchUserExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(in);
      // Reached for any user exception not declared by this operation; the unchecked MARSHAL
      // carries the unexpected ID as its message.
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      // The ORB asks for the request to be sent again, for example after a location forward; the
      // recursive call rebuilds the request from the same arguments and returns its result.
      return getUser(key, userName); } finally {
      // Runs on every exit path, including thrown exceptions, so reply buffers go back to the ORB
      // even when an exception helper is what ends the call.
      _releaseReply(in);
    }
  }

  /**
   * Takes no arguments and declares no user exceptions, so any application-exception reply is
   * turned into MARSHAL.
   */
  public String getDomainName()
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getDomainName", true);
      in = _invoke(out);
      String domainName = in.read_wstring();
      return domainName;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getDomainName(); } finally {
      _releaseReply(in);
    }
  }

  /**
   * The reply is an IDL sequence, read in one step by the sequence helper into an array.
   */
  public VdvNotifiableUser[] getNotifiableUsers(VxxOEMKey key)
    throws VxxInvalidOEMKeyException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getNotifiableUsers", true);
      VxxOEMKeyHelper.write(out, key);
      in = _invoke(out); VdvNotifiableUser[] users = VdvNotifiableUserSeqHelper.read(in);
      return users;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getNotifiableUsers(key); } finally {
      _releaseReply(in);
    }
  }

  /**
   * An IDL long is 32 bits, so the Java int is sent unchanged; nothing is read from the reply
   * because the operation returns void.
   */
  public void setTimeZoneOffset(VxxOEMKey key, int offset)
    throws VxxInvalidOEMKeyException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("setTimeZoneOffset", true);
      VxxOEMKeyHelper.write(out, key);
      out.write_long(offset);
      in = _invoke(out);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      // Retries the same way the value-returning methods do, but with no result to pass back.
      setTimeZoneOffset(key, offset); } finally {
      _releaseReply(in);
    }
  }

  /**
   * The target name goes on the wire before the target type; the exception IDs are checked one by
   * one, but because they are all distinct the order of checks never changes which exception is
   * thrown.
   */
  public VdvPreferredCredential getPreferredCredential(VxxOEMKey key, String targetName, String targetType)
    throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxCryptoException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getPreferredCredential", true);
      VxxOEMKeyHelper.write(out, key);
      out.write_wstring(targetName);
      out.write_wstring(targetType);
      in = _invoke(out); VdvPreferredCredential credential = VdvPreferredCredentialHelper.read(in);
      return credential;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
        throw VdvNoSuchUserExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
        throw VxxCryptoExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getPreferredCredential(key, targetName, targetType); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Sends only the OEM key and reads back one VdvLocale; it maps the same three exceptions as
   * getUser.
   */
  public VdvLocale getUserLocale(VxxOEMKey key)
    throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getUserLocale", true);
      VxxOEMKeyHelper.write(out, key);
      in = _invoke(out); VdvLocale locale = VdvLocaleHelper.read(in);
      return locale;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
        throw VdvNoSuchUserExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getUserLocale(key); } finally {
      _releaseReply(in);
    }
  }

  /**
   * The reply is one IDL boolean; along with an invalid key, the server can report security,
   * VduException and lost database connection failures, each rebuilt from the reply stream.
   */
  public boolean areNonSuperusersPresent(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VxxSecurityException, VduException, VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("areNonSuperusersPresent", true);
      VxxOEMKeyHelper.write(out, key);
      in = _invoke(out);
      boolean present = in.read_boolean();
      return present;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
        throw VxxInvalidOEMKeyExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
        throw VduExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return areNonSuperusersPresent(key); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Only the type string is sent; none of the object-factory operations pass an OEM key.
   */
  public VboObject getObjectForCreate(String type)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getObjectForCreate", true);
      out.write_wstring(type);
      in = _invoke(out); VboObject object = VboObjectHelper.read(in);
      return object;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getObjectForCreate(type); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Works like getObjectForCreate, with the name written after the type.
   */
  public VboObject getObjectForCreateLike(String type, String name)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getObjectForCreateLike", true);
      out.write_wstring(type);
      out.write_wstring(name);
      in = _invoke(out); VboObject object = VboObjectHelper.read(in);
      return object;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getObjectForCreateLike(type, name); } finally {
      _releaseReply(in);
    }
  }

  /**
   * The numeric ID is sent last as an IDL long, after the type and the name.
   */
  public VboObject getExistingObject(String type, String name, int objectId)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getExistingObject", true);
      out.write_wstring(type);
      out.write_wstring(name);
      out.write_long(objectId);
      in = _invoke(out); VboObject object = VboObjectHelper.read(in);
      return object;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getExistingObject(type, name, objectId); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Sends the object reference back to the server; there is no reply body, and any user exception
   * is reported as MARSHAL.
   */
  public void release(VboObject object)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("release", true);
      VboObjectHelper.write(out, object);
      in = _invoke(out);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      release(object); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Mirrors getObjectForCreate but reads a ServerObject and maps the emSDK InitFailureException in
   * place of VboInitFailureException.
   */
  public ServerObject getServerObjectForCreate(String type)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getServerObjectForCreate", true);
      out.write_wstring(type);
      in = _invoke(out); ServerObject object = ServerObjectHelper.read(in);
      return object;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getServerObjectForCreate(type); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Mirrors getObjectForCreateLike for ServerObject results, with the same four exception mappings
   * as getServerObjectForCreate.
   */
  public ServerObject getServerObjectForCreateLike(String type, String name)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getServerObjectForCreateLike", true);
      out.write_wstring(type);
      out.write_wstring(name);
      in = _invoke(out); ServerObject object = ServerObjectHelper.read(in);
      return object;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getServerObjectForCreateLike(type, name); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Same argument order as getExistingObject, namely type, name, then the ID as an IDL long, but
   * it returns a ServerObject.
   */
  public ServerObject getExistingServerObject(String type, String name, int objectId)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getExistingServerObject", true);
      out.write_wstring(type);
      out.write_wstring(name);
      out.write_long(objectId);
      in = _invoke(out); ServerObject object = ServerObjectHelper.read(in);
      return object;
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read(in);
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(in);
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      return getExistingServerObject(type, name, objectId); } finally {
      _releaseReply(in);
    }
  }

  /**
   * Counterpart of release for ServerObject references; like release, it has no reply body and no
   * declared exceptions.
   */
  public void releaseObject(ServerObject object)
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("releaseObject", true);
      ServerObjectHelper.write(out, object);
      in = _invoke(out);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException e) {
      releaseObject(object); } finally {
      _releaseReply(in);
    }
  }

  /**
   * The repository IDs this stub reports, starting with VdvUserManager's own ID.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vdv/VdvUserManager:1.0", "IDL:oracle/sysman/vbo/VboSimpleServer:1.0", "IDL:oracle/sysman/vbo/VboServer:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0" };

  public String[] _ids()
  {
    // Returns a copy so that callers cannot change the shared static array.
    return (String[])__ids.clone();
  }

  /**
   * Java deserialization rebuilds the stub from its stringified IOR. The process's ORB resolves
   * the IOR, and its delegate is adopted, so the stub is usable without a constructor call.
   */
  private void readObject(ObjectInputStream stream) throws IOException {
    String ior = stream.readUTF();
    org.omg.CORBA.Object object = InitORBHelper.initORB().string_to_object(ior);
    // The cast assumes string_to_object yields an ObjectImpl; only its delegate is kept, so this
    // stub, not the resolved object, serves later calls.
    Delegate delegate = ((ObjectImpl)object)._get_delegate();
    _set_delegate(delegate);
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Serialization writes only the IOR string from the process's ORB. readObject must read it back
    // with readUTF in the same format.
    String ior = InitORBHelper.initORB().object_to_string(this);
    // writeUTF limits the encoded string to 65535 bytes, so a longer IOR fails with
    // UTFDataFormatException.
    stream.writeUTF(ior);
  }
}
