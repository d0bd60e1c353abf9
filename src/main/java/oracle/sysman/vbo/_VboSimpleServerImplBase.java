/*
 * Server-side dispatch base for VboSimpleServer, which offers four operations that work with
 * VboObject plus the four VboServer operations that work with ServerObject. The ORB passes each
 * request to _invoke, which maps the operation name to a case number through the static _methods
 * table. _invoke then reads the arguments, calls the abstract operation a subclass supplies, and
 * writes the result or a declared user exception to the reply. The table is filled once at class
 * load and only read afterwards. _ids lists three repository ids, so the servant reports itself as
 * VboSimpleServer, VboServer and Factory.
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

public abstract class _VboSimpleServerImplBase extends ObjectImpl
implements VboSimpleServer, InvokeHandler
{
  //Constructor
  //
  public _VboSimpleServerImplBase() {
  }

  // operation name -> dispatch index used by _invoke
  private static Hashtable _methods = new Hashtable();
  /**
   * Case numbers are private to this class. The VboServer operations sit at 4 to 7 here rather
   * than 1 to 4 as in _VboServerImplBase, which does not matter because requests carry the
   * operation name, not the index.
   */
  static
  {
    _methods.put("getObjectForCreate", new Integer(0));
    _methods.put("getObjectForCreateLike", new Integer(1));
    _methods.put("getExistingObject", new Integer(2));
    _methods.put("release", new Integer(3));
    _methods.put("getServerObjectForCreate", new Integer(4));
    _methods.put("getServerObjectForCreateLike", new Integer(5));
    _methods.put("getExistingServerObject", new Integer(6));
    _methods.put("releaseObject", new Integer(7));
  }

  //
  // Method invoke
  //
  public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
  {
    OutputStream out = null;
    // Exact-name lookup: "getExistingObject" yields 2, and a name absent from the table, such as a
    // misspelt one, throws BAD_OPERATION with minor code 0 and COMPLETED_MAYBE.
    Integer __method = (Integer)_methods.get (method);
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
            case 0:
      {
        // The four VboObject operations, cases 0 to 3, use VboObjectHelper for results and
        // arguments.
        String CLASS_NAME = in.read_wstring();
        VboObject _rv=null;
        try
        {
          // The reply is created only after the operation returns, so a thrown exception never
          // leaves a half-written normal reply.
          _rv = getObjectForCreate(CLASS_NAME);
          out = rh.createReply();
          VboObjectHelper.write(out,_rv);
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
        catch(VboInitFailureException e)
        {
          // Cases 0 to 2 report initialization failure as VboInitFailureException, while cases 4
          // to 6 use InitFailureException from the server package. Each is written with its own
          // helper so the client sees the matching repository id.
          out = rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
            case 1:
      {
        String CLASS_NAME = in.read_wstring();
        // Read order is class name, then object handle; a caller must write them in that order.
        String objectHandle = in.read_wstring();
        VboObject _rv=null;
        try
        {
          _rv = getObjectForCreateLike(CLASS_NAME, objectHandle);
          out = rh.createReply();
          VboObjectHelper.write(out,_rv);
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
        catch(VboInitFailureException e)
        {
          out = rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
            case 2:
      {
        String CLASS_NAME= in.read_wstring();
        String objectHandle= in.read_wstring();
        // A 32-bit IDL long read as an int after the two wide strings. It is passed straight to
        // getExistingObject as its third argument.
        int idx = in.read_long();
        VboObject _rv=null;
        try
        {
          _rv = getExistingObject(CLASS_NAME,objectHandle,idx);
          out = rh.createReply();
          VboObjectHelper.write(out,_rv);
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
        catch(VboInitFailureException e)
        {
          out = rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out,e);
        }
        break;
      }
            case 3:
      {
        // release is void and declares no user exceptions, so the reply is empty. Anything it
        // throws leaves _invoke instead of becoming an exception reply.
        VboObject o = VboObjectHelper.read (in);
        release(o);
        out = rh.createReply();
        break;
      }
            case 4:
      {
        // Cases 4 to 7 read arguments and build replies exactly as cases 1 to 4 of
        // _VboServerImplBase do, using fully qualified names for the same types.
        java.lang.String className = in.read_wstring();
        ServerObject _rv=null;
        try
        {
          _rv = this.getServerObjectForCreate(className);
          out = rh.createReply();
          oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(out,_rv);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
            case 5:
      {
        java.lang.String className = in.read_wstring();
        java.lang.String likeHandlestring = in.read_wstring();
        ServerObject _rv=null;
        try
        {
          _rv = this.getServerObjectForCreateLike(className,likeHandlestring);
          out = rh.createReply();
          oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(out,_rv);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException  e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
            case 6:
      {
        java.lang.String CLASS_NAME = in.read_wstring();
        java.lang.String handle = in.read_wstring();
        // For example, a getExistingServerObject request carries class name, handle and a 32-bit
        // copies count in that order. It is answered with a ServerObject reference or with one of
        // the four exception replies below.
        int copies = in.read_long();
        ServerObject _rv=null;
        try
        {
          _rv = this.getExistingServerObject(CLASS_NAME,handle,copies);
          out = rh.createReply();
          oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(out,_rv);
        }
        catch (oracle.sysman.vxx.VxxClassNotFoundException  e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxInstantiationException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.vxx.VxxIllegalAccessException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,e);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e)
        {
          out = rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,e);
        }
        break;
      }
            case 7:
      {
        // The argument is an object reference decoded with ServerObjectHelper; the reply carries
        // no data.
        oracle.sysman.emSDK.adminObj.server.ServerObject obj =
                oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
        this.releaseObject(obj);
        out = rh.createReply();
        break;
      }

      // Reachable only if _methods gains an entry whose index has no case.
      default:
        throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }
  //
  // static member
  //
  private static String[] __ids =
  {
    "IDL:oracle/sysman/vbo/VboSimpleServer:1.0",
    "IDL:oracle/sysman/vbo/VboServer:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0"
  };

  //
  // method (_ids)
  //
  public String[] _ids (){
    // Returns a copy of the shared static array. The first id is this interface's own, followed by
    // the two other types the servant answers to.
    return (String[])__ids.clone ();
  }

}
