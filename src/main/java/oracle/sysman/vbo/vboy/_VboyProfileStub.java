/*
 * Client-side proxy that carries each VboyProfile operation to a remote object over CORBA, turning
 * Java calls into marshalled requests and replies back into Java values or exceptions. Each
 * operation method opens a request that expects a reply, writes its arguments in declaration
 * order, invokes it, and reads the result in the order the server writes it. A user-exception
 * reply is matched by its full repository id and rebuilt through the matching helper, and any
 * other id becomes a MARSHAL system exception. A RemarshalException restarts the whole call, and
 * the finally block of each operation hands the reply stream back through _releaseReply. The only
 * per-instance state is the delegate inherited from ObjectImpl, which the custom serialization
 * methods rebuild from a stringified reference.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * No instance fields are declared, so the remote target is identified only by the delegate that
 * ObjectImpl holds. The static __ids list names VboyProfile and three more interface ids that this
 * stub answers to.
 */
public class _VboyProfileStub extends ObjectImpl implements VboyProfile {

  public void setAttributeLimit(short p1, String p2)
    throws VboInsufficientInitException
  {
    // $in starts as null so the finally block still has a value to pass when _request or _invoke
    // throws before any reply stream exists.
    InputStream $in = null;
    try {
      // Passing true asks for a reply, so the call waits for the server to answer or raise. The
      // operation name must match the server's IDL operation exactly, because the request is
      // dispatched by that string.
      OutputStream $out = _request("setAttributeLimit", true);
      // Arguments are written in declaration order, the short before the wide string. The server
      // reads them back in that order, so reordering these writes would corrupt the request.
      $out.write_short(p1);
      $out.write_wstring(p2);
      // _invoke returns the reply stream on success. A user-exception reply arrives as
      // ApplicationException, and a request to resend arrives as RemarshalException.
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      // Rebinding $in to the exception's stream lets the helper read the exception body, and makes
      // the finally block release this stream rather than null.
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // VboInsufficientInitException is the only user exception this operation declares, so it is
      // the only repository id turned back into a checked Java exception here.
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        // An unrecognised repository id cannot be unmarshalled into any declared type, so it
        // surfaces as an unchecked MARSHAL with the id as its message.
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      // A RemarshalException means the request has to be sent again, so the method calls itself
      // with the same arguments and builds a fresh request. The explicit return keeps the void
      // method from running on past the retry.
      setAttributeLimit( p1,  p2);
      return;
    } finally {
      // This runs after success, after a thrown user or system exception and after the retry, so
      // the reply stream is released on each of those paths.
      _releaseReply($in);
    }
  } // setAttributeLimit

  public String getAttributeLimit(short p1)
    throws VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getAttributeLimit", true);
      // The short is the only request argument. The reply body holds a single wide string, which
      // is read right after _invoke returns.
      $out.write_short(p1);
      $in = _invoke($out);
      // The limit comes back as a wide string rather than a number, so any numeric meaning is left
      // to the caller.
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      // The retry returns the recursive call's result directly, so the caller gets whatever the
      // repeated invocation yields, including a further exception.
      return getAttributeLimit( p1);
    } finally {
      _releaseReply($in);
    }
  } // getAttributeLimit

  public boolean hasUnlimitedLimit(short p1)
    throws VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("hasUnlimitedLimit", true);
      $out.write_short(p1);
      $in = _invoke($out);
      // The reply holds one IDL boolean, which maps directly to a Java boolean.
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      // As in the other operations, a retry sends the original short again, unchanged.
      return hasUnlimitedLimit( p1);
    } finally {
      _releaseReply($in);
    }
  } // hasUnlimitedLimit

  /**
   * This has the same shape as hasUnlimitedLimit and differs only in the operation name, so the
   * server tells the two apart by that string alone.
   */
  public boolean hasDefaultLimit(short p1)
    throws VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("hasDefaultLimit", true);
      $out.write_short(p1);
      $in = _invoke($out);
      // The boolean is read before the finally block releases the stream. Reading it after release
      // would read from a stream the ORB may already have taken back.
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return hasDefaultLimit( p1);
    } finally {
      _releaseReply($in);
    }
  } // hasDefaultLimit

  public String getSQLText()
    throws VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      // No arguments are written, so the request carries only the operation name and the server's
      // answer depends on its own state.
      OutputStream $out = _request("getSQLText", true);
      $in = _invoke($out);
      // The text is read as a wide string, so characters outside a narrow code set survive the
      // trip.
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return getSQLText( );
    } finally {
      _releaseReply($in);
    }
  } // getSQLText

  public String getDefinitionText()
    throws VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      // This mirrors getSQLText, with the same single wide-string reply and the same single
      // declared exception.
      OutputStream $out = _request("getDefinitionText", true);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return getDefinitionText( );
    } finally {
      _releaseReply($in);
    }
  } // getDefinitionText

  /**
   * This operation declares no user exceptions, so its signature has no throws clause.
   */
  public String getDBName()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getDBName", true);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // With no declared user exceptions, any ApplicationException id ends in MARSHAL, so a
      // server-side user exception reaches the caller as an unchecked failure.
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return getDBName( );
    } finally {
      _releaseReply($in);
    }
  } // getDBName

  public String getDBUsername()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getDBUsername", true);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // As in getDBName, the username arrives only as a wide string, and there is no checked
      // exception path.
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return getDBUsername( );
    } finally {
      _releaseReply($in);
    }
  } // getDBUsername

  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getDBVersion", true);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // The two declared exceptions are tested in turn by repository id. Their order does not
      // matter, because an id can match at most one branch.
      if (
      $id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")

      ) {
        throw VdbSQLExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")

      ) {
        // VdbLostConnectionException is rebuilt and thrown as is, so callers must handle it
        // themselves. The retry branch below is taken only for RemarshalException.
        throw VdbLostConnectionExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return getDBVersion( );
    } finally {
      _releaseReply($in);
    }
  } // getDBVersion

  public int compareDBVersionTo(String p1)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("compareDBVersionTo", true);
      // The version string to compare against is the single argument.
      $out.write_wstring(p1);
      $in = _invoke($out);
      // An IDL long is 32 bits and maps to a Java int, so read_long yields the int comparison
      // result here, not a Java long.
      int $result = $in.read_long();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")

      ) {
        throw VdbSQLExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")

      ) {
        throw VdbLostConnectionExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return compareDBVersionTo( p1);
    } finally {
      _releaseReply($in);
    }
  } // compareDBVersionTo

  public boolean getDBProductOption(String p1)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getDBProductOption", true);
      // The option name goes out as a wide string, and a single boolean answer comes back.
      $out.write_wstring(p1);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")

      ) {
        throw VdbSQLExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")

      ) {
        throw VdbLostConnectionExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return getDBProductOption( p1);
    } finally {
      _releaseReply($in);
    }
  } // getDBProductOption

  public void setObjectList(String[] p1)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setObjectList", true);
      // The array is marshalled by stringSeqHelper rather than element by element here, so the
      // wire format of the list is set by that helper and must match the server's sequence type.
      stringSeqHelper.write($out, p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // A void operation with no declared user exceptions can only fail here with MARSHAL or
      // another system exception.
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      setObjectList( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // setObjectList

  public boolean isBatchUpdateMode()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("isBatchUpdateMode", true);
      $in = _invoke($out);
      // Batch mode is reported by the server, and the stub keeps no cached copy, so each call is a
      // new round trip.
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return isBatchUpdateMode( );
    } finally {
      _releaseReply($in);
    }
  } // isBatchUpdateMode

  public String[][] executeQuery(String p1)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("executeQuery", true);
      // The query string is the only argument and goes out as a wide string.
      $out.write_wstring(p1);
      $in = _invoke($out);
      // The two-dimensional String array is unmarshalled entirely by VdbStringResultSetHelper, so
      // its row and column layout is whatever that helper defines.
      String $result[][] = VdbStringResultSetHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")

      ) {
        throw VdbSQLExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")

      ) {
        // This is reached only when the first id did not match. A lost-connection reply is still a
        // normal user exception here, and it does not trigger the retry branch.
        throw VdbLostConnectionExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return executeQuery( p1);
    } finally {
      _releaseReply($in);
    }
  } // executeQuery

  public String[][] executeQueryWithBinds(String p1, String[] p2)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("executeQueryWithBinds", true);
      $out.write_wstring(p1);
      // The bind values are written after the query string through VdbParamListHelper. Swapping
      // the two writes would put the parameter list where the server expects the string.
      VdbParamListHelper.write($out, p2);
      $in = _invoke($out);
      String $result[][] = VdbStringResultSetHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")

      ) {
        throw VdbSQLExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")

      ) {
        throw VdbLostConnectionExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      // The retry resends both the query and the same bind array.
      return executeQueryWithBinds( p1,  p2);
    } finally {
      _releaseReply($in);
    }
  } // executeQueryWithBinds

  public void doValidate()
    throws VboValidateException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("doValidate", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")

      ) {
        // A VboValidateException raised by the server is rebuilt here, so callers can catch it as
        // a checked exception instead of a system exception.
        throw VboValidateExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      // This void retry path returns on its own line, so the method cannot fall through into code
      // after the try statement.
      doValidate( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // doValidate

  public boolean isOptionSupported(short p1)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("isOptionSupported", true);
      // The short option code is written with write_short, which matches the 16-bit IDL short the
      // server expects.
      $out.write_short(p1);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")

      ) {
        throw VdbSQLExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")

      ) {
        throw VdbLostConnectionExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return isOptionSupported( p1);
    } finally {
      _releaseReply($in);
    }
  } // isOptionSupported

  public int userHasSYSDBAPrivilege()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("userHasSYSDBAPrivilege", true);
      $in = _invoke($out);
      // The answer is a 32-bit int rather than a boolean. The stub passes it through unchanged and
      // gives no meaning to its values.
      int $result = $in.read_long();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return userHasSYSDBAPrivilege( );
    } finally {
      _releaseReply($in);
    }
  } // userHasSYSDBAPrivilege

  public boolean hasAdditionalDbappsPrivs()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("hasAdditionalDbappsPrivs", true);
      $in = _invoke($out);
      // A single boolean comes back, and no user exception is declared.
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return hasAdditionalDbappsPrivs( );
    } finally {
      _releaseReply($in);
    }
  } // hasAdditionalDbappsPrivs

  public String generateReport(int p1, int p2, String p3, IntHolder p4)
    throws VboInitFailureException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("generateReport", true);
      // The two ints are written as IDL longs, followed by the string. All three are input
      // arguments.
      $out.write_long(p1);
      $out.write_long(p2);
      $out.write_wstring(p3);
      $in = _invoke($out);
      // The return value is read before the out argument, because a CORBA reply carries the result
      // first and then the out values in declaration order.
      String $result = $in.read_wstring();
      // The caller's IntHolder receives the out value. If p4 is null, assigning value throws
      // NullPointerException after the remote call has already run.
      p4.value = $in.read_long();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")

      ) {
        throw VboInitFailureExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      // The retry passes the same holder, so only the successful attempt writes its value.
      return generateReport( p1,  p2,  p3,  p4);
    } finally {
      _releaseReply($in);
    }
  } // generateReport

  public void setSession(VboServer p1, VdbCORBASession p2)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setSession", true);
      // Both arguments are object references, marshalled by their helpers, so the server receives
      // references to these objects rather than copies of their state.
      VboServerHelper.write($out, p1);
      VdbCORBASessionHelper.write($out, p2);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      setSession( p1,  p2);
      return;
    } finally {
      _releaseReply($in);
    }
  } // setSession

  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getCORBASession", true);
      $in = _invoke($out);
      // The returned session reference is rebuilt from the reply by VdbCORBASessionHelper before
      // it is handed to the caller.
      VdbCORBASession $result = VdbCORBASessionHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // SessionNotFoundException belongs to the vbo package, so its repository id differs from the
      // vdb exceptions used by the query operations.
      if (
      $id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")

      ) {
        throw SessionNotFoundExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return getCORBASession( );
    } finally {
      _releaseReply($in);
    }
  } // getCORBASession

  public void init(int p1)
    throws VboInitFailureException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("init", true);
      // The int argument goes out as a 32-bit IDL long.
      $out.write_long(p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")

      ) {
        // init and reinit share VboInitFailureException. initialize and reinitialize below use the
        // emSDK InitFailureException, whose repository id is different.
        throw VboInitFailureExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      init( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // init

  public void reinit()
    throws VboInitFailureException
  {
    InputStream $in = null;
    try {
      // reinit sends no arguments, so it can only act on state the server already holds from
      // earlier calls.
      OutputStream $out = _request("reinit", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")

      ) {
        throw VboInitFailureExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      reinit( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // reinit

  public void updateDataSource(boolean p1)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("updateDataSource", true);
      $out.write_boolean(p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // Three exception types are possible, and each id is compared in full, version suffix
      // included. An exception with the same name but a different version would therefore fall
      // through to MARSHAL.
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")

      ) {
        throw VboValidateExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")

      ) {
        throw VboDataSourceUpdateExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      updateDataSource( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // updateDataSource

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("removeFromDataSource", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")

      ) {
        // The one declared exception is rebuilt here. No result is read on success.
        throw VboDataSourceUpdateExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      removeFromDataSource( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // removeFromDataSource

  public boolean sameBaseObject(VboObject p1)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("sameBaseObject", true);
      // The comparison happens on the server. The other object travels as a reference, and the
      // stub only passes back the boolean.
      VboObjectHelper.write($out, p1);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return sameBaseObject( p1);
    } finally {
      _releaseReply($in);
    }
  } // sameBaseObject

  public void useSimpleDiff(boolean p1)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("useSimpleDiff", true);
      // The flag is the only argument. Nothing is read back on success.
      $out.write_boolean(p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      useSimpleDiff( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // useSimpleDiff

  public byte[] getObjectMods()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getObjectMods", true);
      $in = _invoke($out);
      // The reply is a byte sequence read by byteArrayHelper. The stub treats it as opaque and
      // does not interpret it.
      byte $result[] = byteArrayHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return getObjectMods( );
    } finally {
      _releaseReply($in);
    }
  } // getObjectMods

  public byte[] applyDiffs(byte[] p1)
    throws VboInsufficientInitException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("applyDiffs", true);
      // A byte array goes out and another comes back through the same helper, so the request and
      // reply bytes share one encoding.
      byteArrayHelper.write($out, p1);
      $in = _invoke($out);
      byte $result[] = byteArrayHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")

      ) {
        throw VboInsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      return applyDiffs( p1);
    } finally {
      _releaseReply($in);
    }
  } // applyDiffs

  public void initialize(int p1)
    throws InitFailureException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("initialize", true);
      $out.write_long(p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // Only the emSDK InitFailureException is recognised here. A VboInitFailureException reply
      // would become MARSHAL.
      if (
      $id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")

      ) {
        throw InitFailureExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      initialize( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // initialize

  public void reinitialize()
    throws InitFailureException
  {
    InputStream $in = null;
    try {
      // reinitialize mirrors reinit but declares the emSDK exception type instead.
      OutputStream $out = _request("reinitialize", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")

      ) {
        throw InitFailureExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      reinitialize( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // reinitialize

  public void revert()
  {
    InputStream $in = null;
    try {
      // revert takes no arguments and declares no user exceptions, so a failure can reach the
      // caller only as a system exception.
      OutputStream $out = _request("revert", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      revert( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // revert

  public void commit(boolean p1)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("commit", true);
      $out.write_boolean(p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // These three emSDK ids parallel the vbo ids checked in updateDataSource, and are tested in
      // the same way, one full id at a time.
      if (
      $id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")

      ) {
        throw ValidateExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")

      ) {
        throw DataSourceUpdateExceptionHelper.read($in);
      } else if (
      $id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")

      ) {
        throw InsufficientInitExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      commit( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // commit

  public void remove()
    throws DataSourceUpdateException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("remove", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if (
      $id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")

      ) {
        // remove declares only DataSourceUpdateException, so the other emSDK ids checked in commit
        // end in MARSHAL here.
        throw DataSourceUpdateExceptionHelper.read($in);
      } else {
        throw new MARSHAL($id);
      }
    } catch (RemarshalException $rm) {
      remove( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // remove

  public String getRemoveWarning()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getRemoveWarning", true);
      $in = _invoke($out);
      // The warning text is a wide string fetched fresh on each call.
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return getRemoveWarning( );
    } finally {
      _releaseReply($in);
    }
  } // getRemoveWarning

  public boolean isCreating()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("isCreating", true);
      $in = _invoke($out);
      // The flag is read from the reply on each call and is not cached.
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return isCreating( );
    } finally {
      _releaseReply($in);
    }
  } // isCreating

  public boolean isModified()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("isModified", true);
      $in = _invoke($out);
      // This is the same pattern as isCreating, differing only in the operation name.
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return isModified( );
    } finally {
      _releaseReply($in);
    }
  } // isModified

  public void setName(String p1)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setName", true);
      // The new name travels as a wide string, and nothing comes back on success.
      $out.write_wstring(p1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      setName( p1);
      return;
    } finally {
      _releaseReply($in);
    }
  } // setName

  public String getName()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getName", true);
      $in = _invoke($out);
      // The name is returned exactly as the server sent it.
      String $result = $in.read_wstring();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return getName( );
    } finally {
      _releaseReply($in);
    }
  } // getName

  public boolean sameDataSourceObject(ServerObject p1)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("sameDataSourceObject", true);
      // The argument is marshalled by ServerObjectHelper, so any ServerObject reference can be
      // passed and the server decides the answer.
      ServerObjectHelper.write($out, p1);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      return sameDataSourceObject( p1);
    } finally {
      _releaseReply($in);
    }
  } // sameDataSourceObject

  public void cleanUp()
  {
    InputStream $in = null;
    try {
      // cleanUp sends no arguments and expects an empty reply.
      OutputStream $out = _request("cleanUp", true);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    } catch (RemarshalException $rm) {
      // A retry repeats the whole cleanUp request.
      cleanUp( );
      return;
    } finally {
      _releaseReply($in);
    }
  } // cleanUp

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboy/VboyProfile:1.0",
    "IDL:oracle/sysman/vbo/VboDBObject:1.0",
    "IDL:oracle/sysman/vbo/VboObject:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * The list holds the repository ids this stub answers to, starting with VboyProfile and then the
   * more general interfaces.
   */
  public String[] _ids()
  {
    // The clone gives each caller its own array, so changing it cannot alter the static list that
    // all instances share.
    return (String[]) __ids.clone();
  }

  /**
   * Rebuilds the stub from the stringified object reference written by writeObject: the
   * process's ORB resolves the string and this stub takes over the resolved object's delegate, so
   * the restored stub talks to the same remote object without carrying any ORB state through
   * serialization.
   */
  private void readObject(java.io.ObjectInputStream s)
    throws java.io.IOException
  {
    // The stream must contain exactly the one UTF string written by writeObject, read back with
    // the same method.
    String str = s.readUTF();
    // The ORB is obtained the same way on both sides, so the stringified reference is read by an
    // ORB set up like the one that wrote it.
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
org.omg.CORBA.Object obj = orb.string_to_object(str);
// The cast requires string_to_object to return an ObjectImpl. Any other type ends deserialization
// with a ClassCastException.
org.omg.CORBA.portable.Delegate delegate =
  ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
// Taking over the delegate points this stub at the same remote object as the temporary obj, which
// is then dropped.
_set_delegate(delegate);
  } // readObject

  /**
   * Serializes only the stringified reference produced by the process's ORB, never the delegate
   * itself; readObject depends on this single UTF string and nothing else being in the stream, so
   * both methods must change together.
   */
  private void writeObject(java.io.ObjectOutputStream s)
    throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
// The string is built from this stub's current delegate, so what gets serialized is the reference
// the stub holds at this moment.
String str = orb.object_to_string(this);
// writeUTF allows at most 65535 encoded bytes, so a longer stringified reference makes it throw
// UTFDataFormatException.
s.writeUTF(str);
  } // writeObject

} // class _VboyProfileStub
