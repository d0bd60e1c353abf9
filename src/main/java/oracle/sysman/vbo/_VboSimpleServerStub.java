/*
 * Client-side CORBA proxy for a remote VboSimpleServer. Each method writes its arguments into a
 * request named after the operation, sends it through the delegate inherited from ObjectImpl, and
 * reads back either the returned object or a user exception picked by its repository id. The
 * VboObject methods and the ServerObject methods form two parallel groups that differ only in the
 * result helper and in the init-failure exception they decode. The stub keeps no state besides
 * that delegate, which Java serialization stores as a stringified reference and rebuilds through
 * the process ORB.
 */
package oracle.sysman.vbo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VboSimpleServerStub
  extends ObjectImpl
  implements VboSimpleServer
{
  /**
   * Sends className as a wide string and decodes the reply as a VboObject reference; argument
   * order and types must match what the server side reads.
   */
  public VboObject getObjectForCreate(String className)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    InputStream in = null;
    try
    {
      // The true flag asks for a two-way call, so _invoke waits for and returns the reply stream.
      OutputStream out = _request("getObjectForCreate", true);
      out.write_wstring(className);
      in = _invoke(out);
      return 
        VboObjectHelper.read(in);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      // A user exception arrives as its repository id plus a body; the id selects which helper
      // decodes the body, and each id must match the server's declaration exactly.
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
        throw VxxClassNotFoundExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
        throw VxxInstantiationExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
        throw VxxIllegalAccessExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in);
      }
      // Any id not listed here, including an exception the server declares but this stub does not,
      // surfaces as a CORBA MARSHAL system exception carrying the id.
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      // RemarshalException means the ORB wants the request sent again, for example after a
      // location forward; the retry re-marshals the same arguments and has no attempt limit.
      return getObjectForCreate(className);
    }
    finally
    {
      // Runs on success, on exception and after a retry returns; in is still null when the call
      // failed before any reply stream was obtained.
      _releaseReply(in);
    }
  }

  public VboObject getObjectForCreateLike(String className, String likeObjectName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getObjectForCreateLike", true);
      out.write_wstring(className);
      // likeObjectName is written after className, and the server must read the two strings in
      // that order.
      out.write_wstring(likeObjectName);
      in = _invoke(out);
      return 
        VboObjectHelper.read(in);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
        throw VxxClassNotFoundExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
        throw VxxInstantiationExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
        throw VxxIllegalAccessExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in);
      }
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      return getObjectForCreateLike(className, likeObjectName);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public VboObject getExistingObject(String className, String objectName, int initMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getExistingObject", true);
      out.write_wstring(className);
      out.write_wstring(objectName);
      // initMode travels as an IDL long, a 32-bit value that maps directly to Java int.
      out.write_long(initMode);
      in = _invoke(out);
      return 
        VboObjectHelper.read(in);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
        throw VxxClassNotFoundExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
        throw VxxInstantiationExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
        throw VxxIllegalAccessExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in);
      }
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      return getExistingObject(className, objectName, initMode);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  /**
   * No user exceptions are declared, so every ApplicationException becomes MARSHAL, and a normal
   * reply carries no body to read.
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
      // The reply stream is still assigned before throwing so the finally block can release it.
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      release(object);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  /**
   * Same request shape as getObjectForCreate, but the result is decoded as a ServerObject and an
   * init failure maps to InitFailureException rather than VboInitFailureException.
   */
  public ServerObject getServerObjectForCreate(String className)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getServerObjectForCreate", true);
      out.write_wstring(className);
      in = _invoke(out);
      return 
        ServerObjectHelper.read(in);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
        throw VxxClassNotFoundExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
        throw VxxInstantiationExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
        throw VxxIllegalAccessExceptionHelper.read(in);
      }
      // This group uses the emSDK init-failure repository id; a server that raised the Vbo variant
      // here would surface as MARSHAL.
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(in);
      }
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      return getServerObjectForCreate(className);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public ServerObject getServerObjectForCreateLike(String className, String likeObjectName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getServerObjectForCreateLike", true);
      out.write_wstring(className);
      out.write_wstring(likeObjectName);
      in = _invoke(out);
      return 
        ServerObjectHelper.read(in);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
        throw VxxClassNotFoundExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
        throw VxxInstantiationExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
        throw VxxIllegalAccessExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(in);
      }
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      return getServerObjectForCreateLike(className, likeObjectName);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public ServerObject getExistingServerObject(String className, String objectName, int initMode)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    InputStream in = null;
    try
    {
      OutputStream out = _request("getExistingServerObject", true);
      out.write_wstring(className);
      out.write_wstring(objectName);
      out.write_long(initMode);
      in = _invoke(out);
      return 
        ServerObjectHelper.read(in);
    }
    catch (ApplicationException e)
    {
      in = e.getInputStream();
      String id = e.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
        throw VxxClassNotFoundExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
        throw VxxInstantiationExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
        throw VxxIllegalAccessExceptionHelper.read(in);
      }
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(in);
      }
      throw new MARSHAL(id);
    }
    catch (RemarshalException e)
    {
      return getExistingServerObject(className, objectName, initMode);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  /**
   * Counterpart of release for ServerObject references, with the same rule that every application
   * exception becomes MARSHAL.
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
    }
    catch (RemarshalException e)
    {
      releaseObject(object);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  /**
   * Repository ids this stub claims, most-derived interface first, so the proxy also answers as
   * VboServer and Factory.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vbo/VboSimpleServer:1.0", "IDL:oracle/sysman/vbo/VboServer:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0" };

  public String[] _ids()
  {
    // Returns a copy so callers cannot change the shared static array.
    return (String[])__ids.clone();
  }

  /**
   * Replaces default serialization: reads the stringified reference written by writeObject rather
   * than any field data.
   */
  private void readObject(ObjectInputStream in)
    throws IOException
  {
    String ior = in.readUTF();
    // The process's ORB resolves the IOR. The cast assumes string_to_object returns
    // an ObjectImpl, which is the case for references produced by the standard ORB.
    org.omg.CORBA.Object object = InitORBHelper.initORB().string_to_object(ior);
    Delegate delegate = ((ObjectImpl)object)._get_delegate();
    // Adopting the resolved object's delegate makes this instance dispatch to the same remote
    // target as the original stub.
    _set_delegate(delegate);
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Stringifies this stub's own reference, so the stub must already have a delegate when it is
    // serialized.
    String ior = InitORBHelper.initORB().object_to_string(this);
    out.writeUTF(ior);
  }
}
