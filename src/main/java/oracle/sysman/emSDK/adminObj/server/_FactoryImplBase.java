/*
 * Receives Factory requests and sends each one, by operation name, to the matching abstract
 * factory method. The static table turns the name into a case number. Each case reads its
 * arguments from the input stream in call order, calls the method, and writes either a normal
 * reply with the returned ServerObject or an exception reply. Four exception types are caught per
 * create or lookup case (the three Vxx exceptions and InitFailureException), and each is written
 * with its own helper so the client gets the same type back. releaseObject declares no exception
 * and returns an empty reply.
 */
package oracle.sysman.emSDK.adminObj.server;

import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * Server skeleton for the IDL interface "Factory"
 * Package : oracle/sysman/emSDK/adminObj/server 
 *
 */

abstract public class _FactoryImplBase extends org.omg.CORBA.portable.ObjectImpl implements Factory,org.omg.CORBA.portable.InvokeHandler

{
  public _FactoryImplBase() {
  }

  /**
   * Filled once when the class loads. Each key must match the operation name clients send, and
   * each value must match a case label below.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static {
    _methods.put("getServerObjectForCreate",new java.lang.Integer(0));
    _methods.put("getServerObjectForCreateLike",new java.lang.Integer(1));
    _methods.put("getExistingServerObject",new java.lang.Integer(2));
    _methods.put("releaseObject",new java.lang.Integer(3));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String $method,org.omg.CORBA.portable.InputStream in,org.omg.CORBA.portable.ResponseHandler $rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // An operation name missing from the table is rejected with BAD_OPERATION, and completion is
    // reported as maybe.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {

      case 0: // Factory/getServerObjectForCreate
      {
        try {
          // Arguments must be read in the order the client wrote them. Here there is a single wide
          // string naming the object to create.
          String objectName = in.read_wstring();
          ServerObject $result = null;
	  $result = getServerObjectForCreate(objectName);
          // The normal reply is created only after the call returns. If the call throws, out is
          // still null and the catch creates an exception reply instead.
          out = $rh.createReply();
          ServerObjectHelper.write(out,$result);
        } 
        catch ( VxxClassNotFoundException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,$ex);
        }
        catch ( VxxInstantiationException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,$ex);
        }
        catch ( VxxIllegalAccessException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,$ex);
        } 
        catch ( InitFailureException $ex) {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,$ex);
        }
        break;
      }

      // Reads two wide strings in order: first the name for the new object, then the name of the
      // object to copy from.
      case 1: // Factory/getServerObjectForCreateLike
      {
        try {
          String objectName = in.read_wstring();
          String dataObjectName = in.read_wstring();
          ServerObject $result = null;
          $result = getServerObjectForCreateLike(objectName, dataObjectName);
          out = $rh.createReply();
          ServerObjectHelper.write(out,$result);
        }
        catch ( VxxClassNotFoundException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,$ex);
        }
        catch ( VxxInstantiationException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,$ex);
        }
        catch ( VxxIllegalAccessException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,$ex);
        }
        catch ( InitFailureException $ex) {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,$ex);
        }
        break;
      }

      case 2: // Factory/getExistingServerObject
      {
        try {
          String objectType = in.read_wstring();
          String objectName = in.read_wstring();
          // The mask is read as a CORBA long, which is a 32-bit value, so it fits the int
          // parameter exactly.
          int mask = in.read_long();
          ServerObject $result = null;
          $result = getExistingServerObject(objectType,objectName,mask);
          out = $rh.createReply();
          ServerObjectHelper.write(out,$result);
        }
        catch ( VxxClassNotFoundException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out,$ex);
        }
        catch ( VxxInstantiationException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out,$ex);
        }
        catch ( VxxIllegalAccessException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out,$ex);
        }
        catch ( InitFailureException $ex) {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,$ex);
        }
        break;
      }

      case 3: // Factory/releaseObject
      {
        // The reference to release is the only argument. The reply carries no value and no
        // exception mapping.
        ServerObject ref = ServerObjectHelper.read(in);
        releaseObject(ref);
        out = $rh.createReply();
        break;
      }

      // Reachable only if the table holds a number with no case. Like an unknown name, it ends in
      // BAD_OPERATION.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }

  private static String[] __ids = {
    "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0"};
  /**
   * Returns a copy, so a caller cannot change the shared static id array.
   */
  public String[] _ids() {
    return (String[])__ids.clone();
  }
 }
