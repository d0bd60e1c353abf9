/*
 * Client-side CORBA proxy for the remote ReportingManager object. Every operation asks for a
 * request named after the operation and writes the arguments in declared order. It then invokes
 * the request and decodes any result. A user exception in the reply is matched by repository id
 * and rethrown as the typed exception, and any other id becomes a MARSHAL. A RemarshalException
 * makes the method call itself again with the same arguments. The finally block hands the reply
 * stream back. Java serialization carries the stub as a stringified object reference, which is
 * rebuilt through the shared ORB.
 */
package oracle.sysman.vd.reporting;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _ReportingManagerStub extends org.omg.CORBA.portable.ObjectImpl implements ReportingManager
{

  /**
   * Sends only the server name string, and no value comes back. Success means the reply arrived
   * without an exception.
   */
  public void getReportsUserCreds (java.lang.String repServer) throws oracle.sysman.vd.reporting.UserCredsException
  {
    InputStream $in = null;
    try {
      // The second argument of _request is true, so the ORB waits for a reply; without it _invoke
      // would return no stream and server exceptions would not reach the caller.
      OutputStream $out = _request ("getReportsUserCreds", true);
      // The string is written as an IDL wide string, and the server must read it the same way in
      // the same position.
      $out.write_wstring (repServer);
      // If the server raised an exception, _invoke throws ApplicationException instead of
      // returning, so $in stays null until the catch block sets it.
      $in = _invoke ($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // The repository id decides which helper decodes the exception body. For example, a
      // PublishingConfigException id sent back here would not match, so it turns into a MARSHAL
      // with that id as its message.
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/UserCredsException:1.0"))
        throw UserCredsExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The ORB signals that the request must be sent again, for example after being redirected.
      // The same call is repeated recursively, and because the method is void, control then falls
      // through to the end.
      getReportsUserCreds (repServer);
    } finally {
      // Runs on every path, including when $in is still null because the request failed before a
      // reply stream existed.
      _releaseReply ($in);
    }
  } // getReportsUserCreds


  public PublishingConfig getPublishingConfig () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getPublishingConfig", true);
      $in = _invoke ($out);
      // The result must be fully read here, before the finally block releases the reply stream it
      // comes from.
      PublishingConfig $result = PublishingConfigHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Two database failure ids are recognised here, each decoded by its own helper.
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read ($in);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // Unlike the void operations, the retry's result is returned to the caller.
      return getPublishingConfig ();
    } finally {
      _releaseReply ($in);
    }
  } // getPublishingConfig


  public void configurePublishing (java.lang.String targetType, int tablespaceSize, int reportAgeDays, VxxOEMKey credent) throws oracle.sysman.vd.reporting.PublishingConfigException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("configurePublishing", true);
      $out.write_wstring (targetType);
      // Each Java int goes out as a 32-bit IDL long, after the target type and before the size in
      // days, matching the parameter order.
      $out.write_long (tablespaceSize);
      $out.write_long (reportAgeDays);
      // The key structure is written by its helper last, so the server must read the three scalars
      // first.
      VxxOEMKeyHelper.write ($out, credent);
      $in = _invoke ($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/PublishingConfigException:1.0"))
        throw PublishingConfigExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      configurePublishing (targetType, tablespaceSize, reportAgeDays, credent);
    } finally {
      _releaseReply ($in);
    }
  } // configurePublishing


  public void deconfigurePublishing (VxxOEMKey credent) throws oracle.sysman.vd.reporting.PublishingConfigException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("deconfigurePublishing", true);
      VxxOEMKeyHelper.write ($out, credent);
      $in = _invoke ($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/PublishingConfigException:1.0"))
        throw PublishingConfigExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // Retried with the same key object, which is marshaled again from scratch.
      deconfigurePublishing (credent);
    } finally {
      _releaseReply ($in);
    }
  } // deconfigurePublishing


  public void deconfigureAtRepository () throws oracle.sysman.vd.reporting.PublishingConfigException
  {
    InputStream $in = null;
    try {
      // No arguments are written; the operation name alone selects the server action.
      OutputStream $out = _request ("deconfigureAtRepository", true);
      $in = _invoke ($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/PublishingConfigException:1.0"))
        throw PublishingConfigExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      deconfigureAtRepository ();
    } finally {
      _releaseReply ($in);
    }
  } // deconfigureAtRepository


  public void validateSuperUser (VxxOEMKey credent) throws oracle.sysman.vd.reporting.PublishingConfigException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("validateSuperUser", true);
      VxxOEMKeyHelper.write ($out, credent);
      $in = _invoke ($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/PublishingConfigException:1.0"))
        throw PublishingConfigExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      validateSuperUser (credent);
    } finally {
      _releaseReply ($in);
    }
  } // validateSuperUser


  public void configureAtRepository (PublishingConfig config) throws oracle.sysman.vd.reporting.PublishingConfigException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("configureAtRepository", true);
      // The whole PublishingConfig structure goes out through its helper, the same type that
      // getPublishingConfig decodes from a reply.
      PublishingConfigHelper.write ($out, config);
      $in = _invoke ($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/PublishingConfigException:1.0"))
        throw PublishingConfigExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      configureAtRepository (config);
    } finally {
      _releaseReply ($in);
    }
  } // configureAtRepository


  public VxxNameValuePair [] getTargetNLSNames () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getTargetNLSNames", true);
      $in = _invoke ($out);
      // The reply holds a sequence of name/value pairs, which the sequence helper reads into a
      // Java array.
      VxxNameValuePair $result[] = VxxNameValuePairSeqHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read ($in);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getTargetNLSNames ();
    } finally {
      _releaseReply ($in);
    }
  } // getTargetNLSNames


  public byte[] getTargetGifFile (java.lang.String gifFileName) throws oracle.sysman.vd.reporting.GifFileException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getTargetGifFile", true);
      // The file name is sent as a wide string, and the reply carries the file content as bytes.
      $out.write_wstring (gifFileName);
      $in = _invoke ($out);
      // The raw bytes of the requested file are decoded by ByteArrayHelper. An unknown file comes
      // back as a GifFileException, not as an empty array.
      byte $result[] = ByteArrayHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:oracle/sysman/vd/reporting/GifFileException:1.0"))
        throw GifFileExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getTargetGifFile (gifFileName);
    } finally {
      _releaseReply ($in);
    }
  } // getTargetGifFile


  // Type-specific CORBA::Object operations
  private static String[] ids = {"IDL:oracle/sysman/vd/reporting/ReportingManager:1.0"};

  public String[] _ids ()
  {
    // A copy of the static id array is returned, so callers cannot change the ids shared by all
    // stubs.
    return (String[])ids.clone ();
  }

  /**
   * Rebuilds the stub from the stringified reference written by writeObject, binding it to a
   * delegate from the process's ORB.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException {
    String str = s.readUTF ();
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
    org.omg.CORBA.Object obj = orb.string_to_object (str);
    // The object built from the string is used only for its delegate, so this stub then sends its
    // calls through the same connection state.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
    _set_delegate (delegate);
  } // readObject

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException {
    // The stub is saved as the ORB's string form of its own reference, which readObject reads back
    // with readUTF; writeUTF fails if the encoded string is longer than 65535 bytes.
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
    String str = orb.object_to_string (this);
    s.writeUTF (str);
  } // writeObject

} // class _ReportingManagerStub
