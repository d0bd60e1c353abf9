/*
 * Server-side dispatch for the Vxa remote interface: the ORB hands _invoke an operation name and a
 * request stream, and a subclass supplies the real Vxa methods. A shared static table turns each
 * name into a case number. The matching case reads the arguments from the stream in their declared
 * order, calls the abstract method, and writes either a normal reply or an exception reply. The
 * order in which each case reads and writes values must match the order the client stub marshals
 * them, or each side will misread the other's stream.
 */
package oracle.sysman.vxa;

import java.util.Hashtable;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduExceptionHelper;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdu.VduUnAuthorizedAccessExceptionHelper;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vdv.VdvNameNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VxaImplBase
  extends ObjectImpl
  implements Vxa, InvokeHandler
{
  /**
   * Maps each operation name the client sends to the switch case in _invoke that handles it. The
   * static block below fills it once; after that it is only read, and all instances share it.
   */
  private static Hashtable _methods = new Hashtable();
  
  static 
  {
    // Keys must equal the strings the stub passes to _request exactly, including letter case. A
    // name missing here makes _invoke reject the call.
    _methods.put("getServiceIORs", new Integer(0));
    _methods.put("extServiceInitSuccess", new Integer(1));
    _methods.put("extServiceInitFailure", new Integer(2));
    _methods.put("status", new Integer(3));
    _methods.put("exit", new Integer(4));
    _methods.put("ping", new Integer(5));
    _methods.put("pingWithId", new Integer(6));
    _methods.put("isAlive", new Integer(7));
    _methods.put("dumpState", new Integer(8));
    _methods.put("getOMSVersion", new Integer(9));
    _methods.put("getOmsSystemProperty", new Integer(10));
    _methods.put("setOmsSystemProperty", new Integer(11));
    _methods.put("removeOmsSystemProperty", new Integer(12));
  }
  
  
  /**
   * Looks up the operation, unmarshals its arguments from in, calls the subclass's implementation
   * and returns the reply stream built by $rh. Declared user exceptions become exception replies.
   * Any other exception thrown by the implementation is not caught in this method.
   */
  public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // An operation name not in the table, such as a misspelled one, is answered with BAD_OPERATION
    // before anything is read from the stream.
    if (__method == null) {
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    switch (__method.intValue())
    {
      case 0:
        try
        {
          VxaServiceIOR[] $result = null;
          $result = getServiceIORs();
          // The reply is created only after the call returns. If getServiceIORs throws, no normal
          // reply has been started, so the catch can build an exception reply instead.
          out = $rh.createReply();
          VxaServiceIORSeqHelper.write(out, $result);
        }
        catch (VxaIncompleteInitException $ex)
        {
          out = $rh.createExceptionReply();
          VxaIncompleteInitExceptionHelper.write(out, $ex);
        }
        break;
      // This case and cases 2 and 7 catch nothing, so they never send an exception reply of their
      // own.
      case 1:
        // Arguments are read in the order the stub writes them: the wide-string name first, then
        // the object reference.
        String serviceName = in.read_wstring();
        org.omg.CORBA.Object serviceIOR = ObjectHelper.read(in);
        extServiceInitSuccess(serviceName, serviceIOR);
        out = $rh.createReply();
        break;
      case 2:
        String serviceName2 = in.read_wstring();
        extServiceInitFailure(serviceName2);
        out = $rh.createReply();
        break;
      case 3:
        try
        {
          VxxOEMKey $arg0 = VxxOEMKeyHelper.read(in);
          // The holder starts empty and acts as an out parameter. The implementation fills its
          // value, which is written after the boolean result; the stub reads the two in that same
          // order.
          VxaServiceStatusSeqHolder $arg1 = new VxaServiceStatusSeqHolder();
          boolean $result = false;
          $result = status($arg0, $arg1);
          out = $rh.createReply();
          out.write_boolean($result);
          VxaServiceStatusSeqHelper.write(out, $arg1.value);
        }
        catch (VxxInvalidOEMKeyException $ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
        }
        break;
      // Each of the three declared exceptions is written with its own helper, so the client can
      // rebuild the same type from its repository id.
      case 4:
        try
        {
          VxxOEMKey key = VxxOEMKeyHelper.read(in);
          exit(key);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException $ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        catch (VduUnAuthorizedAccessException $ex)
        {
          out = $rh.createExceptionReply();
          VduUnAuthorizedAccessExceptionHelper.write(out, $ex);
        }
        break;
      case 5:
      {
        int $result = 0;
        $result = ping();
        out = $rh.createReply();
        out.write_long($result);
        break;
      }
      case 6:
      {
        // Another out parameter. The result is written first and the holder's value second,
        // matching the two read_long calls in the stub.
        IntHolder $arg0 = new IntHolder();
        int $result = 0;
        $result = pingWithId($arg0);
        out = $rh.createReply();
        out.write_long($result);
        out.write_long($arg0.value);
        break;
      }
      case 7:
        String serviceName3 = in.read_wstring();
        boolean result = isAlive(serviceName3);
        out = $rh.createReply();
        out.write_boolean(result);
        break;
      case 8:
        try
        {
          dumpState();
          out = $rh.createReply();
        }
        catch (VxaInvalidStateException $ex)
        {
          out = $rh.createExceptionReply();
          VxaInvalidStateExceptionHelper.write(out, $ex);
        }
        break;
      case 9:
      {
        java.lang.String $result = null;
        $result = getOMSVersion();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }
      case 10:
        // Each declared exception of getOmsSystemProperty gets its own catch, so it reaches the
        // client as its own type. An undeclared one is not turned into a reply here.
        try
        {
          VxxOEMKey $arg0 = VxxOEMKeyHelper.read(in);
          java.lang.String $arg1 = in.read_wstring();
          java.lang.String $result = null;
          $result = getOmsSystemProperty($arg0, $arg1);
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VdvNameNotFoundException $ex)
        {
          out = $rh.createExceptionReply();
          VdvNameNotFoundExceptionHelper.write(out, $ex);
        }
        catch (VxxInvalidOEMKeyException $ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      case 11:
        try
        {
          VxxOEMKey $arg0 = VxxOEMKeyHelper.read(in);
          java.lang.String $arg1 = in.read_wstring();
          java.lang.String $arg2 = in.read_wstring();
          setOmsSystemProperty($arg0, $arg1, $arg2);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException $ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        catch (VduUnAuthorizedAccessException $ex)
        {
          out = $rh.createExceptionReply();
          VduUnAuthorizedAccessExceptionHelper.write(out, $ex);
        }
        catch (VduException $ex)
        {
          out = $rh.createExceptionReply();
          VduExceptionHelper.write(out, $ex);
        }
        break;
      case 12:
        try
        {
          VxxOEMKey $arg0 = VxxOEMKeyHelper.read(in);
          java.lang.String $arg1 = in.read_wstring();
          removeOmsSystemProperty($arg0, $arg1);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException $ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        catch (VduUnAuthorizedAccessException $ex)
        {
          out = $rh.createExceptionReply();
          VduUnAuthorizedAccessExceptionHelper.write(out, $ex);
        }
        catch (VdvNameNotFoundException $ex)
        {
          out = $rh.createExceptionReply();
          VdvNameNotFoundExceptionHelper.write(out, $ex);
        }
        catch (VduException $ex)
        {
          out = $rh.createExceptionReply();
          VduExceptionHelper.write(out, $ex);
        }
        break;
      // Answers any case number outside 0 to 12 the same way as an unknown name.
      default: 
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }
  
  /**
   * Repository id of the Vxa interface, the only type this servant reports through _ids.
   */
  private static String[] __ids = {"IDL:oracle/sysman/vxa/Vxa:1.0"};
  
  public String[] _ids()
  {
    // Returns a copy, so a caller that changes the array cannot alter the shared static one.
    return (String[])__ids.clone();
  }
}
