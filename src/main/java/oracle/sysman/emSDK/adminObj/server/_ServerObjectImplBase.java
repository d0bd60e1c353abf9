/*
 * Receives ServerObject requests and sends each one, by operation name, to the matching method of
 * the ServerObject being served. A static table maps the twelve operation names to case numbers 0
 * through 11. Each case reads its arguments, calls the method and builds the reply. Declared
 * exceptions from initialize, reinitialize, commit and remove become exception replies, each
 * written with its own helper. Getters write their result into the normal reply, and operations
 * with no result return an empty reply.
 */
package oracle.sysman.emSDK.adminObj.server;

/**
 * Server skeleton for the IDL interface "ServerObject"
 * Package : oracle/sysman/emSDK/adminObj/server 
 *
 */

abstract public class _ServerObjectImplBase extends org.omg.CORBA.portable.ObjectImpl implements ServerObject,org.omg.CORBA.portable.InvokeHandler

{
  public _ServerObjectImplBase() {
  }

  /**
   * Keys must match the operation names clients send, and values must match the case labels in
   * _invoke.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static {
    _methods.put("initialize",new java.lang.Integer(0));
    _methods.put("reinitialize",new java.lang.Integer(1));
    _methods.put("revert",new java.lang.Integer(2));
    _methods.put("commit",new java.lang.Integer(3));
    _methods.put("remove",new java.lang.Integer(4));
    _methods.put("getRemoveWarning",new java.lang.Integer(5));
    _methods.put("isCreating",new java.lang.Integer(6));
    _methods.put("isModified",new java.lang.Integer(7));
    _methods.put("setName",new java.lang.Integer(8));
    _methods.put("getName",new java.lang.Integer(9));
    _methods.put("sameDataSourceObject",new java.lang.Integer(10));
    _methods.put("cleanUp",new java.lang.Integer(11));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String $method,org.omg.CORBA.portable.InputStream in,org.omg.CORBA.portable.ResponseHandler $rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    // An operation name missing from the table is rejected with BAD_OPERATION, reported as
    // completed maybe.
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {

      case 0: // ServerObject/initialize
      {
        try {
          // The attribute mask arrives as a 32-bit CORBA long and is passed on unchanged.
          int mask = in.read_long();
          initialize(mask);
          // The reply is created only after initialize returns. If it throws, the catch builds an
          // exception reply.
          out = $rh.createReply();
        } catch ( InitFailureException $ex) {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,$ex);
        }
        break;
      }

      case 1: // ServerObject/reinitialize
      {
        try {
          // Takes no arguments and returns nothing, so a successful call gets an empty reply.
          reinitialize();
          out = $rh.createReply();
        } catch ( InitFailureException $ex) {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out,$ex);
        }
        break;
      }

      case 2: // ServerObject/revert
      {
        // No declared exceptions, so there is no catch here and the reply is always empty.
        revert();
        out = $rh.createReply();
        break;
      }

      case 3: // ServerObject/commit
      {
        try {
          // This flag is commit's single argument, named validateOnly in ServerObjectOperations.
          boolean v = in.read_boolean();
          commit(v);
          out = $rh.createReply();
        } 
        catch ( ValidateException $ex) {
          out = $rh.createExceptionReply();
          ValidateExceptionHelper.write(out,$ex);
        }
        catch ( DataSourceUpdateException $ex) {
          out = $rh.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(out,$ex);
        }
        catch ( InsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          InsufficientInitExceptionHelper.write(out,$ex);
        }
        break;
      }

      case 4: // ServerObject/remove
      {
          try {
              remove();
              out = $rh.createReply();
          }
          catch (DataSourceUpdateException $ex) {
	          out = $rh.createExceptionReply();
              DataSourceUpdateExceptionHelper.write(out,$ex);
          }

          break;
      }

      case 5: // ServerObject/getRemoveWarning
      {
        // The warning text goes back as a wide string in the normal reply.
        String $result = null;
        $result = getRemoveWarning();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 6: // ServerObject/isCreating
      {
        // The boolean is written after the reply header, as the only return value.
        boolean $result = false;
        $result = isCreating();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 7: // ServerObject/isModified
      {
        boolean $result = false;
        $result = isModified();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 8: // ServerObject/setName
      {
          // The new name arrives as a wide string and the reply carries no value.
          String newName = in.read_wstring();
          setName(newName);
          out = $rh.createReply();

          break;
      }

      case 9: // ServerObject/getName
      {
          String $result = null;
          $result = getName();
          out = $rh.createReply();
          out.write_wstring($result);

          break;
      }

      case 10: // ServerObject/sameDataSourceObject
      {
        // The other object arrives as an object reference read by ServerObjectHelper, and the
        // comparison result is returned as a boolean.
        ServerObject otherObject = ServerObjectHelper.read(in);
        boolean $result = false;
        $result = sameDataSourceObject(otherObject);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 11: // ServerObject/cleanUp
      {
          // Takes no arguments, and the reply is empty.
          cleanUp();
          out = $rh.createReply();
          break;
      }

      // Reachable only if the table holds a number with no matching case. It fails the same way as
      // an unknown name.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
}

private static String[] __ids = {
  "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
};
/**
 * Returns a copy, so a caller cannot change the shared static id array.
 */
public String[] _ids() {
  return (String[])__ids.clone();
}
}
