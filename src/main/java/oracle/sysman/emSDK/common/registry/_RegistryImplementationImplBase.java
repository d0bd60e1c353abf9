/*
 * A CORBA server skeleton that routes each incoming request, by its operation name, to one of the
 * abstract registry methods that a subclass implements. A static table turns the name into a case
 * number. In that case, _invoke reads the arguments from the request stream with the matching
 * helper classes, calls the method, and writes the result into a normal reply, or writes a
 * declared exception into an exception reply. _ids reports the repository ids that the object
 * answers to.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Server skeleton for the IDL interface "RegistryImplementation"
 * Package : oracle/sysman/emSDK/common/registry
 */
abstract public class _RegistryImplementationImplBase extends org.omg.CORBA.portable.ObjectImpl
    implements RegistryImplementation, org.omg.CORBA.portable.InvokeHandler
{
  public _RegistryImplementationImplBase() {
  }

  /**
   * Maps each operation name, as it arrives on the wire, to its case number in _invoke. The static
   * block fills it once, and every instance shares it. A number here that has no matching case, or
   * points at the wrong case, would route requests to the wrong method.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static {
    _methods.put("getRegistryName", new java.lang.Integer(0));
    _methods.put("getRegistryScope", new java.lang.Integer(1));
    _methods.put("getRegistryNamingContext", new java.lang.Integer(2));
    _methods.put("put", new java.lang.Integer(3));
    _methods.put("removeKey", new java.lang.Integer(4));
    _methods.put("putSubtree", new java.lang.Integer(5));
    _methods.put("removeSubtree", new java.lang.Integer(6));
    _methods.put("saveRegistry", new java.lang.Integer(7));
    _methods.put("get", new java.lang.Integer(8));
    _methods.put("getSubtree", new java.lang.Integer(9));
    _methods.put("getSubtreeKeys", new java.lang.Integer(10));
  }

  /**
   * Returns the reply stream for the ORB to send back. Operation names that are not in the table
   * are rejected with BAD_OPERATION and COMPLETED_MAYBE.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
      org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // A null result means the operation name is not a key of the table, for example a misspelled
    // operation.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {
      // Cases 0 and 1 have no try block because their methods declare no registry exceptions. Any
      // runtime exception they throw goes straight to the ORB.
      case 0: // RegistryImplementation/getRegistryName
      {
          String $result = getRegistryName();
          // The reply is created only after the call has returned. A method that throws therefore
          // never begins a normal reply, and its catch clause opens an exception reply in its
          // place.
          out = $rh.createReply();
          out.write_wstring($result);
        break;
      }
      case 1: // RegistryImplementation/getRegistryScope
      {
          String $result = getRegistryScope();
          out = $rh.createReply();
          out.write_wstring($result);
        break;
      }
      case 2: // RegistryImplementation/getRegistryNamingContext
      {
        try {
          String $result = getRegistryNamingContext();
          out = $rh.createReply();
          // The naming context is written with KeyHelper, so it uses the same wire form as keys.
          KeyHelper.write(out, $result);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 3: // RegistryImplementation/put
      {
        try {
          // The arguments must be read in the IDL order, key first and then value. Reading them
          // out of order would misparse the stream.
          String key = KeyHelper.read(in);
          String value = ValueHelper.read(in);
          put(key, value);
          out = $rh.createReply();
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 4: // RegistryImplementation/removeKey
      {
        try {
          String key = KeyHelper.read(in);
          removeKey(key);
          out = $rh.createReply();
        } catch (NotFoundException $ex) {
          out = $rh.createExceptionReply();
          NotFoundExceptionHelper.write(out, $ex);
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 5: // RegistryImplementation/putSubtree
      {
        try {
          String key = KeyHelper.read(in);
          // The entries follow the key as one sequence, read by EntrySeqHelper.
          Entry[] values = EntrySeqHelper.read(in);
          putSubtree(key, values);
          out = $rh.createReply();
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 6: // RegistryImplementation/removeSubtree
      {
        try {
          String key = KeyHelper.read(in);
          removeSubtree(key);
          out = $rh.createReply();
        } catch (NotFoundException $ex) {
          out = $rh.createExceptionReply();
          NotFoundExceptionHelper.write(out, $ex);
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 7: // RegistryImplementation/saveRegistry
      {
        try {
          // saveRegistry has no arguments, so nothing is read from the stream.
          saveRegistry();
          out = $rh.createReply();
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 8: // RegistryImplementation/get
      {
        try {
          String key = KeyHelper.read(in);
          String $result = get(key);
          out = $rh.createReply();
          ValueHelper.write(out, $result);
        } catch (NotFoundException $ex) {
          out = $rh.createExceptionReply();
          NotFoundExceptionHelper.write(out, $ex);
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 9: // RegistryImplementation/getSubtree
      {
        try {
          String key = KeyHelper.read(in);
          Entry[] $result = getSubtree(key);
          out = $rh.createReply();
          EntrySeqHelper.write(out, $result);
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }
      case 10: // RegistryImplementation/getSubtreeKeys
      {
        try {
          String key = KeyHelper.read(in);
          String[] $result = getSubtreeKeys(key);
          out = $rh.createReply();
          KeySeqHelper.write(out, $result);
        } catch (InvalidKeyException $ex) {
          out = $rh.createExceptionReply();
          InvalidKeyExceptionHelper.write(out, $ex);
        } catch (RegistryException $ex) {
          out = $rh.createExceptionReply();
          RegistryExceptionHelper.write(out, $ex);
        }
        break;
      }

      default:
        // No number in the table reaches this branch, since 0 to 10 each have a case. It is hit
        // only if the table gains a number without a case.
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    // By this point, out has been set by a case, because every case either assigns it or throws.
    return out;
  }

  /**
   * Lists the most derived interface first, followed by the two interfaces it extends.
   * ObjectImpl's _is_a checks against this list, so narrowing the object to any of the three
   * succeeds.
   */
  private static String[] __ids = {
    "IDL:oracle/sysman/emSDK/common/registry/RegistryImplementation:1.0",
    "IDL:oracle/sysman/emSDK/common/registry/Registry:1.0",
    "IDL:oracle/sysman/emSDK/common/registry/ReadRegistry:1.0"};

  public String[] _ids() {
    // Returns a copy, so callers cannot alter the static array that all instances share.
    return (String[])__ids.clone();
  }
}
