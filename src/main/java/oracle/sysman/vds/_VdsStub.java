/*
 * Each operation follows the same pattern. _request opens a request that expects a reply, the
 * arguments are written, _invoke sends it and returns the reply stream, and the result is read
 * from that stream. A user-exception reply arrives as ApplicationException, whose id selects the
 * helper that rebuilds the declared exception; any other id becomes MARSHAL. A RemarshalException
 * repeats the whole call, and finally releases whichever reply stream was obtained.
 */
package oracle.sysman.vds;

import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub of the session service: each call writes its arguments in declaration order and
 * reads the result or the user exception named by the reply's repository id.
 */
public class _VdsStub extends ObjectImpl implements Vds
{
  public boolean principalLogout(VxxOEMKey keyOEMSession)
  {
    InputStream $in = null;
    try
    {
      // true asks for a response, which the boolean result needs.
      OutputStream $out = _request("principalLogout", true);
      VxxOEMKeyHelper.write($out, keyOEMSession);
      $in = _invoke($out);
      return $in.read_boolean();
    }
    catch (ApplicationException $ex)
    {
      // Storing the exception's stream in $in lets the finally block release it as well.
      $in = $ex.getInputStream();
      // principalLogout declares no user exception, so any exception reply, whatever its id, is
      // reported as MARSHAL carrying that id.
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    }
    catch (RemarshalException $rm)
    {
      // The request is rebuilt from the original arguments by calling this method again. Each
      // RemarshalException triggers one more full attempt.
      return principalLogout(keyOEMSession);
    }
    finally
    {
      _releaseReply($in);
    }
  }

  public VxxOEMKey secureLogon(String p_Username, String p_Password)
    throws VdsInvalidPrincipalException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("secureLogon", true);
      $out.write_wstring(p_Username);
      $out.write_wstring(p_Password);
      $in = _invoke($out);
      return VxxOEMKeyHelper.read($in);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals(VdsInvalidPrincipalExceptionHelper.id()))
        throw VdsInvalidPrincipalExceptionHelper.read($in);
      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (RemarshalException $rm)
    {
      return secureLogon(p_Username, p_Password);
    }
    finally
    {
      _releaseReply($in);
    }
  }

  public VxxOEMKey secureLogonEx(String p_Username, String p_Password, String p_ClientVersion)
    throws VdsInvalidPrincipalException, VdsVersionMismatchException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("secureLogonEx", true);
      $out.write_wstring(p_Username);
      $out.write_wstring(p_Password);
      $out.write_wstring(p_ClientVersion);
      $in = _invoke($out);
      // The logon result is a VxxOEMKey, read with the same helper the skeleton uses to write it.
      return VxxOEMKeyHelper.read($in);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Ids are compared in the order the exceptions are declared. An id that matches neither
      // becomes MARSHAL.
      if (_id.equals(VdsInvalidPrincipalExceptionHelper.id()))
        throw VdsInvalidPrincipalExceptionHelper.read($in);
      // VdsVersionMismatchExceptionHelper.read takes the repository id from the stream and then
      // the reason, so the stream must be handed over unread.
      if (_id.equals(VdsVersionMismatchExceptionHelper.id()))
        throw VdsVersionMismatchExceptionHelper.read($in);
      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (RemarshalException $rm)
    {
      return secureLogonEx(p_Username, p_Password, p_ClientVersion);
    }
    finally
    {
      _releaseReply($in);
    }
  }

  public boolean logout(VxxOEMKey keyOEMSession)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("logout", true);
      VxxOEMKeyHelper.write($out, keyOEMSession);
      $in = _invoke($out);
      return $in.read_boolean();
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    }
    catch (RemarshalException $rm)
    {
      return logout(keyOEMSession);
    }
    finally
    {
      _releaseReply($in);
    }
  }

  public void clientHeartbeat(VxxOEMKey keyOEMSession) throws VxxInvalidOEMKeyException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("clientHeartbeat", true);
      VxxOEMKeyHelper.write($out, keyOEMSession);
      // This void operation reads no result. _invoke is still needed to learn whether the server
      // raised VxxInvalidOEMKeyException.
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals(VxxInvalidOEMKeyExceptionHelper.id()))
        throw VxxInvalidOEMKeyExceptionHelper.read($in);
      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (RemarshalException $rm)
    {
      // After the retry returns there is nothing to return here, so control passes through finally
      // and the method ends.
      clientHeartbeat(keyOEMSession);
    }
    finally
    {
      _releaseReply($in);
    }
  }

  public void validateProduct(VxxOEMKey id, String p1, int version)
    throws VdsValidationFailedException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("validateProduct", true);
      VxxOEMKeyHelper.write($out, id);
      $out.write_wstring(p1);
      // version is sent as a 32-bit IDL long, matching read_long in the skeleton.
      $out.write_long(version);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals(VdsValidationFailedExceptionHelper.id()))
        throw VdsValidationFailedExceptionHelper.read($in);
      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (RemarshalException $rm)
    {
      validateProduct(id, p1, version);
    }
    finally
    {
      _releaseReply($in);
    }
  }

  private static String[] __ids = { "IDL:oracle/sysman/vds/Vds:1.0" };

  public String[] _ids()
  {
    // A fresh copy on each call keeps the static id array unchanged by callers.
    return (String[])__ids.clone();
  }
}
