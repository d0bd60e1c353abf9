/*
 * Client-side proxy for VboServer. Each method opens a request for the named operation through the
 * ORB delegate, writes its arguments, sends it with _invoke and reads the result back. A
 * user-exception reply arrives as ApplicationException and is turned into the declared exception
 * by matching its repository id; any other id becomes MARSHAL. A RemarshalException makes the
 * method send the same call again by calling itself, and every path hands the reply stream back in
 * finally. The stub can also be Java-serialized: it travels as a stringified object reference and
 * is rebound to the ORB when read.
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
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VboServerStub extends ObjectImpl implements VboServer{

  //
  // Constructor
  //
  public _VboServerStub() {}
  //
  //release method
  //

  public void release(VboObject obj)
  {
    InputStream  in = null;
    try
    {
      OutputStream out = null;
      // The true argument asks for a response, so the call waits in _invoke for the server's reply
      // even though release returns nothing.
      out=this._request ("release",true);
      VboObjectHelper.write(out,obj);
      in = _invoke (out);
    }
    catch (ApplicationException ex)
    {
      in = ex.getInputStream ();
      // release declares no user exceptions, so any exception reply is reported as a MARSHAL whose
      // message is the repository id that arrived.
      String id = ex.getId ();
      throw new MARSHAL (id);
     }
    catch (RemarshalException rx)
    {
      // The ORB raises RemarshalException when a request has to be sent again, for example after a
      // location forward. The whole call is rebuilt from the start by recursion.
      this.release(obj);
      return ;
    }
    finally
    {
      // Gives the reply stream back to the delegate on every path, including the exception stream
      // assigned in the catch block.
      _releaseReply (in);
    }
  }
  //getServerObjectForCreate
  //
  public ServerObject getServerObjectForCreate(java.lang.String className)
          throws VxxClassNotFoundException,   VxxInstantiationException,VxxIllegalAccessException,
          InitFailureException
  {
    InputStream  in = null;
    try
    {
      OutputStream out = null;
      out=this._request("getServerObjectForCreate",true);
      // Argument order and types must match what the servant's _invoke reads for this operation:
      // one wide string.
      out.write_wstring(className);

      in = _invoke (out);
      // Reached only for a normal reply; the returned reference is read with the ServerObject
      // helper.
      ServerObject o = ServerObjectHelper.read (in);
      return o;
    }
    catch (ApplicationException ex)
    {
      in = ex.getInputStream ();
      String id = ex.getId ();
      // Ids are compared exactly, version suffix included. For example, a reply id of
      // IDL:oracle/sysman/vxx/VxxInstantiationException:1.0 is read back and rethrown as
      // VxxInstantiationException, while the same name with another version falls through to
      // MARSHAL.
      if (id.equals ("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read (in);
      else
        throw new MARSHAL (id);
    }
    catch (RemarshalException rx)
    {
      // Retries by recursion with the same argument and returns whatever the resent call returns.
      return getServerObjectForCreate(className);
    }
    finally
    {
      _releaseReply (in);
    }
  }
  //
  // getServerObjectForCreateLike
  //
  public ServerObject getServerObjectForCreateLike(java.lang.String className,java.lang.String likeHandlestring)
          throws VxxClassNotFoundException,   VxxInstantiationException,VxxIllegalAccessException,
          InitFailureException
  {
    InputStream  in = null;
    try
    {
      OutputStream out = null;
      out=this._request("getServerObjectForCreateLike",true);
      out.write_wstring(className);
      // The handle string follows the class name, the order in which the servant reads them.
      out.write_wstring(likeHandlestring);
      in = _invoke (out);
      ServerObject o = ServerObjectHelper.read (in);
      return o;
    }
    catch (ApplicationException ex)
    {
      in = ex.getInputStream ();
      String id = ex.getId ();
      if (id.equals ("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read (in);
      else
        throw new MARSHAL (id);
    }
    catch (RemarshalException rx)
    {
      return getServerObjectForCreateLike(className,likeHandlestring);
    }
    finally
    {
      _releaseReply (in);
    }
  }
  //
  // getExistingServerObject
  //

  public ServerObject getExistingServerObject(java.lang.String className,java.lang.String handle,int copies)
          throws VxxClassNotFoundException,   VxxInstantiationException,VxxIllegalAccessException,
          InitFailureException
  {
    InputStream  in = null;
    try
    {
      OutputStream out = null;
      out=this._request("getExistingServerObject",true);
      out.write_wstring(className);
      out.write_wstring(handle);
      // copies is sent as a 32-bit IDL long after the two wide strings.
      out.write_long(copies);
      in = _invoke (out);
      ServerObject o = ServerObjectHelper.read (in);
      return o;
    }
    catch (ApplicationException ex)
    {
      in = ex.getInputStream ();
      String id = ex.getId ();
      // Same id-to-exception mapping as getServerObjectForCreate; all four declared exceptions can
      // come back from this operation.
      if (id.equals ("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
        throw VxxClassNotFoundExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
        throw VxxInstantiationExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
        throw VxxIllegalAccessExceptionHelper.read (in);
      else if (id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read (in);
      else
        throw new MARSHAL (id);
    }
    catch (RemarshalException rx)
    {
      return getExistingServerObject(className,handle,copies);
    }
    finally
    {
      _releaseReply (in);
    }
  }
  //
  // releaseObject
  //
  public void releaseObject(ServerObject obj)
  {
    InputStream  in = null;
    try
    {
      OutputStream out = null;
      out=this._request ("releaseObject",true);
      ServerObjectHelper.write(out,obj);
      in = _invoke (out);
    }
    catch (ApplicationException ex)
    {
      in = ex.getInputStream ();
      String id = ex.getId ();
      // Like release, releaseObject declares no user exceptions, so every exception reply becomes
      // MARSHAL.
      throw new MARSHAL (id);
    }
    catch (RemarshalException rx)
    {
      this.releaseObject(obj);
      return ;
    }
    finally
    {
      _releaseReply (in);
    }
  }

  //
  // static member (_ids)
  //
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/VboServer:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0"  };
  //
  // method (_ids)
  //
  public String[] _ids (){
    // Returns a copy so callers cannot change the static array. The list is the same as the one
    // _VboServerImplBase reports for the servant side.
    return (String[])__ids.clone ();
  }

  // Serialization restores the delegate from the stringified object reference
  private void readObject(ObjectInputStream objectinputstream)
  throws IOException
  {
    // Reads the string that writeObject stored. readUTF pairs with writeUTF, so the stored form is
    // a length-prefixed modified UTF-8 string.
    String s = objectinputstream.readUTF();
    // The reference string must be resolvable by the process's ORB.
    ORB orb = InitORBHelper.initORB();
    // string_to_object builds a fresh reference. Only its delegate is kept, so this stub
    // afterwards reaches the same remote object as the stub that was written.
    org.omg.CORBA.Object obj = orb.string_to_object(s);
    Delegate delegate = ((ObjectImpl)obj)._get_delegate();
    _set_delegate(delegate);
  }

  /**
   * Serializes the stub as its stringified object reference instead of its fields. writeUTF throws
   * UTFDataFormatException if the encoded string exceeds 65535 bytes.
   */
  private void writeObject(ObjectOutputStream objectoutputstream)
  throws IOException
  {
    ORB orb = InitORBHelper.initORB();
    String s = orb.object_to_string(this);
    objectoutputstream.writeUTF(s);
  }

}
