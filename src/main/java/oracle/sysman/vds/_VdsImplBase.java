/*
 * Dispatches incoming Vds requests by operation name. The static table turns the name into a case
 * number. That case unmarshals the arguments from the request stream and calls the abstract
 * operation a subclass supplies. It then writes a normal reply or, for a declared user exception,
 * an exception reply through the ResponseHandler. Any other exception leaves _invoke without
 * producing a reply stream.
 */
package oracle.sysman.vds;

import java.util.Hashtable;

import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Server-side skeleton for the Vds interface: reads each request's arguments in the order the
 * stub writes them, calls the operation and writes the reply.
 */
public abstract class _VdsImplBase extends ObjectImpl implements Vds, InvokeHandler
{
  /**
   * Maps each of the six operation names to the case number used in _invoke. A name added here
   * needs a matching case, or its requests fall to the default BAD_OPERATION.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    _methods.put("principalLogout", new Integer(0));
    _methods.put("secureLogon", new Integer(1));
    _methods.put("secureLogonEx", new Integer(2));
    _methods.put("logout", new Integer(3));
    _methods.put("clientHeartbeat", new Integer(4));
    _methods.put("validateProduct", new Integer(5));
  }

  public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    Integer __method = (Integer)_methods.get($method);
    // A name missing from the table, such as a misspelled operation, is rejected before any
    // argument is read. COMPLETED_MAYBE reports that it is unknown whether the call took effect.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {
      case 0:
      {
        VxxOEMKey key = VxxOEMKeyHelper.read(in);
        boolean $result = principalLogout(key);
        // The reply is created only after the operation returns, so an exception thrown inside
        // principalLogout leaves no partly written reply.
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }
      case 1:
        try
        {
          String user = in.read_wstring();
          String password = in.read_wstring();
          VxxOEMKey $result = secureLogon(user, password);
          out = $rh.createReply();
          VxxOEMKeyHelper.write(out, $result);
        }
        catch (VdsInvalidPrincipalException $ex)
        {
          // createExceptionReply marks the reply as a user exception. The helper writes the
          // repository id first so the stub can choose the matching helper to read it.
          out = $rh.createExceptionReply();
          VdsInvalidPrincipalExceptionHelper.write(out, $ex);
        }
        break;
      case 2:
        try
        {
          String user = in.read_wstring();
          String password = in.read_wstring();
          // The third wide string is the client version, the one argument secureLogonEx adds to
          // secureLogon.
          String clientVersion = in.read_wstring();
          VxxOEMKey $result = secureLogonEx(user, password, clientVersion);
          out = $rh.createReply();
          VxxOEMKeyHelper.write(out, $result);
        }
        catch (VdsInvalidPrincipalException $ex)
        {
          out = $rh.createExceptionReply();
          VdsInvalidPrincipalExceptionHelper.write(out, $ex);
        }
        catch (VdsVersionMismatchException $ex)
        {
          out = $rh.createExceptionReply();
          VdsVersionMismatchExceptionHelper.write(out, $ex);
        }
        break;
      case 3:
      {
        VxxOEMKey key = VxxOEMKeyHelper.read(in);
        boolean $result = logout(key);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }
      case 4:
        try
        {
          VxxOEMKey key = VxxOEMKeyHelper.read(in);
          clientHeartbeat(key);
          // clientHeartbeat returns nothing, so the normal reply carries an empty body.
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException $ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
        }
        break;
      case 5:
        try
        {
          VxxOEMKey key = VxxOEMKeyHelper.read(in);
          String product = in.read_wstring();
          // The IDL long arrives as a 32-bit Java int.
          int version = in.read_long();
          validateProduct(key, product, version);
          out = $rh.createReply();
        }
        catch (VdsValidationFailedException $ex)
        {
          out = $rh.createExceptionReply();
          VdsValidationFailedExceptionHelper.write(out, $ex);
        }
        break;
      default:
        // Unreachable while the table holds only the numbers 0 to 5.
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }

  private static String[] __ids = { "IDL:oracle/sysman/vds/Vds:1.0" };

  public String[] _ids()
  {
    // Returns a clone so callers cannot change the shared static id array.
    return (String[])__ids.clone();
  }
}
