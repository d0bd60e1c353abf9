/*
 * Server-side dispatch base for the VboServer remote interface. The ORB hands each incoming
 * request to _invoke with its operation name. _invoke looks the name up in the static _methods
 * table, reads the arguments from the request stream and calls the matching abstract operation
 * that a subclass implements. It then writes either the result or a declared user exception into
 * the reply. The table is filled once when the class loads and is only read afterwards, so all
 * instances share it.
 */
package oracle.sysman.vbo;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VboServerImplBase extends ObjectImpl implements VboServer, InvokeHandler
{
  //Constructor
  public _VboServerImplBase() {}

  // operation name -> dispatch index used by _invoke
  private static Hashtable _methods = new Hashtable();
  /**
   * Indices only need to match the case labels in _invoke; clients send the operation name, never
   * the number.
   */
  static
  {
      _methods.put ("release", new Integer (0));
      _methods.put ("getServerObjectForCreate", new Integer (1));
      _methods.put ("getServerObjectForCreateLike", new Integer (2));
      _methods.put ("getExistingServerObject", new Integer (3));
      _methods.put ("releaseObject", new Integer (4));
  }

    //
    // Method invoke
    //
  public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
  {

    OutputStream out = null;
    // Lookup is by exact, case-sensitive operation name. For example, "releaseObject" maps to 4
    // and lands in case 4, while any name not in the table throws BAD_OPERATION with minor code 0
    // and COMPLETED_MAYBE.
    Integer __method = (Integer)_methods.get (method);
    if (__method == null)
    throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
      case 0: // oracle/sysman/vbo/VboServer/release
      {
        // release returns void, so the reply is created empty after the call. If release throws,
        // no reply is created here and the exception leaves _invoke.
        VboObject o = VboObjectHelper.read (in);
        this.release(o);
        out = rh.createReply();
        break;
      }

      case 1: // oracle/sysman/vbo/VboServer/getServerObjectForCreate
      {
        // Arguments are read in the same order and types the caller wrote them; here that is a
        // single wide string.
        String className = in.read_wstring();
        ServerObject _rv=null;
        try
        {
        _rv = this.getServerObjectForCreate(className);
        // The normal reply is created only after the operation returns, so a thrown user exception
        // goes straight to an exception reply instead of a half-written normal one.
        out = rh.createReply();
        ServerObjectHelper.write(out,_rv);
        }
        catch(VxxClassNotFoundException e)
        {
          // Each declared exception is written with its own helper, which lets the client stub
          // tell the exceptions apart by repository id and read back the right one.
          out = rh.createExceptionReply();
          VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch(VxxInstantiationException e)
        {
          out = rh.createExceptionReply();
          VxxInstantiationExceptionHelper.write(out,e);
        }

        catch(VxxIllegalAccessException e)
        {
          out = rh.createExceptionReply();
          VxxIllegalAccessExceptionHelper.write(out,e);
        }

        catch(InitFailureException e)
        {
          out = rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,e);
        }
        break;
      }

      case 2: // oracle/sysman/vbo/VboServer/getServerObjectForCreateLike
      {
        // Two wide strings are read, class name first and then the handle string. Swapping the
        // order would hand the operation the wrong values without any error.
        String className = in.read_wstring();
        String likeHandlestring = in.read_wstring();
        ServerObject _rv=null;
        try
        {
          _rv = this.getServerObjectForCreateLike(className,likeHandlestring);
          out = rh.createReply();
          ServerObjectHelper.write(out,_rv);
        }
        catch(VxxClassNotFoundException e)
        {
          out = rh.createExceptionReply();
          VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch(VxxInstantiationException e)
        {
          out = rh.createExceptionReply();
          VxxInstantiationExceptionHelper.write(out,e);
        }
        catch(VxxIllegalAccessException e)
        {
          out = rh.createExceptionReply();
          VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch(InitFailureException e)
        {
          out = rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,e);
        }
        break;
      }

      case 3: // oracle/sysman/vbo/VboServer/getExistingServerObject
      {
        String CLASS_NAME = in.read_wstring();
        String handle = in.read_wstring();
        // An IDL long is 32 bits and arrives as a Java int. A getExistingServerObject request
        // carries two wide strings followed by this int, matching the order in which
        // _VboServerStub writes them.
        int copies = in.read_long();
        ServerObject _rv=null;
        try
        {
          _rv = this.getExistingServerObject(CLASS_NAME,handle,copies);
          out = rh.createReply();
          ServerObjectHelper.write(out,_rv);
        }
        catch(VxxClassNotFoundException e)
        {
          out = rh.createExceptionReply();
          VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch(VxxInstantiationException e)
        {
          out = rh.createExceptionReply();
          VxxInstantiationExceptionHelper.write(out,e);
        }
        catch(VxxIllegalAccessException e)
        {
          out = rh.createExceptionReply();
          VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch(InitFailureException e)
        {
          out = rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
      case 4: // oracle/sysman/vbo/VboServer/releaseObject
      {
        // The argument is an object reference, read by its helper before releaseObject is called;
        // the reply carries no data.
        ServerObject o = ServerObjectHelper.read (in);
        this.releaseObject(o);
        out = rh.createReply();
        break;
      }
      // Reached only if _methods gains a name whose index has no case here.
      default:
        throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }
  //
  // static member
  //
  private static String[] __ids = {
        "IDL:oracle/sysman/vbo/VboServer:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0"    };
  //
  // method (_ids)
  //
  public String[] _ids (){
    // A copy is returned so callers cannot alter the shared static array. The first id is the
    // interface's own and the second is the other type this servant answers to.
    return (String[])__ids.clone ();
  }

}
