/*
 * Client-side proxy that carries out every operation of VboyPrivilegeObjPriv and its base
 * interfaces on a remote CORBA object instead of running it locally. Each method follows the same
 * path: open a two-way request named after the operation, write its arguments in parameter order,
 * invoke, then read the result from the reply. User exceptions raised by the server are matched by
 * repository ID and rebuilt as typed Java exceptions; any other ID becomes MARSHAL. A remarshal
 * request makes the method call itself again, and every reply stream is released in a finally
 * block. The only state is the delegate inherited from ObjectImpl and a static list of interface
 * IDs, and Java serialization saves and restores the object reference as a string.
 */
package oracle.sysman.vbo.vboy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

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
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyChangedGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper;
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
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * All calls go through the delegate held by ObjectImpl, so the stub cannot reach the server until
 * a delegate is set, either when the ORB builds the stub or in readObject below. Any order of
 * calls, such as initialising before granting, is checked by the server and not here.
 */
public class _VboyPrivilegeObjPrivStub extends ObjectImpl implements VboyPrivilegeObjPriv
{
  /**
   * Takes no arguments and returns the server's list of user names. The only user exception it
   * recognises is VboInitFailureException.
   */
  public String[] getAllUsersInDB() throws VboInitFailureException
  {
    // Starts as null so the finally block can release whichever reply stream exists: the normal
    // reply, the exception reply, or none when the call failed before any reply came back.
    InputStream _is = null;
    try {
      // The true flag asks for a two-way call, so the ORB waits for a reply. The operation name
      // must match the interface's operation name exactly, or the server cannot dispatch it.
      OutputStream _os = _request ("getAllUsersInDB", true);
      // Sends the request and blocks. On a normal reply the returned stream is positioned at the
      // result. A user exception raised by the server arrives as ApplicationException instead of a
      // returned stream.
      _is = _invoke (_os);
      // The reply is decoded as the sequence type declared for this operation. Reading it with a
      // different helper would misread the bytes.
      return ArrayOfStringHelper.read (_is);
    } catch (ApplicationException _ax) {
      // This stream holds the marshalled body of the server's exception. Storing it in _is lets
      // the finally block release it after the typed exception has been read and thrown.
      _is = _ax.getInputStream ();
      // The repository ID is a plain string, such as the VboInitFailureException ID compared
      // below, and it identifies the exception type and version.
      String _id = _ax.getId ();
      // The match is exact, version suffix included. An ID that matches no branch, such as an
      // exception the server declares but this stub does not list, is thrown as MARSHAL carrying
      // that ID, so the caller can still see what was raised.
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      // RemarshalException means the ORB wants the request sent again, for example after a
      // location forward. The method calls itself to build a fresh request, and that call's result
      // or exception becomes this call's outcome.
      return getAllUsersInDB ();
    } finally {
      // Runs on every path, including after a typed exception is thrown, and hands the reply
      // stream back to the delegate.
      _releaseReply (_is);
    }
  }

  /**
   * Same flow as getAllUsersInDB, but the server answers with role names. Only
   * VboInitFailureException is mapped.
   */
  public String[] getAllRolesInDB() throws VboInitFailureException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getAllRolesInDB", true);
      _is = _invoke (_os);
      return ArrayOfStringHelper.read (_is);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getAllRolesInDB ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns whole grantee records rather than names, decoded element by element with
   * ArrayOfVboyGranteeItemHelper. VboInsufficientInitException is the only user exception rebuilt;
   * any other ID becomes MARSHAL.
   */
  public VboyGranteeItem[] getAllUsersGranted() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getAllUsersGranted", true);
      _is = _invoke (_os);
      return ArrayOfVboyGranteeItemHelper.read (_is);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getAllUsersGranted ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Role counterpart of getAllUsersGranted. It uses the same record type and the same exception
   * mapping.
   */
  public VboyGranteeItem[] getAllRolesGranted() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getAllRolesGranted", true);
      _is = _invoke (_os);
      return ArrayOfVboyGranteeItemHelper.read (_is);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getAllRolesGranted ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends one grantee record as the only argument and expects no result. Success is signalled only
   * by _invoke returning normally. Two user exceptions are recognised and checked in the order
   * listed.
   */
  public void grantToUser(VboyGranteeItem _new) throws VboInsufficientInitException, VboyUnnecessaryException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("grantToUser", true);
      // Arguments must be written after _request and before _invoke. The record's fields are
      // written into the request stream at this point, so changing _new afterwards does not alter
      // what the server receives.
      VboyGranteeItemHelper.write (_os, _new);
      // A void operation has nothing to read. The stream is kept only so the finally block can
      // release it.
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      // The two repository IDs differ, so the order of these checks does not change which
      // exception is thrown. Note that the second ID lives under the VboyPrivilege interface
      // scope.
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      // On retry the same _new is marshalled again from its current field values. Anything the
      // retry throws reaches the caller unchanged.
      grantToUser (_new);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Role counterpart of grantToUser. It takes the same argument type and recognises the same two
   * user exceptions.
   */
  public void grantToRole(VboyGranteeItem _new) throws VboInsufficientInitException, VboyUnnecessaryException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("grantToRole", true);
      VboyGranteeItemHelper.write (_os, _new);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      grantToRole (_new);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends an updated grantee record for a user. The wire format and exception handling are
   * identical to grantToUser; only the operation name differs.
   */
  public void updateOptionsOfUser(VboyGranteeItem _new) throws VboInsufficientInitException, VboyUnnecessaryException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("updateOptionsOfUser", true);
      VboyGranteeItemHelper.write (_os, _new);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      updateOptionsOfUser (_new);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Role counterpart of updateOptionsOfUser.
   */
  public void updateOptionsOfRole(VboyGranteeItem _new) throws VboInsufficientInitException, VboyUnnecessaryException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("updateOptionsOfRole", true);
      VboyGranteeItemHelper.write (_os, _new);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      updateOptionsOfRole (_new);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the grantee record describing what to revoke from a user. It recognises the same two
   * user exceptions as the grant and update calls.
   */
  public void revokeFromUser(VboyGranteeItem _new) throws VboInsufficientInitException, VboyUnnecessaryException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("revokeFromUser", true);
      VboyGranteeItemHelper.write (_os, _new);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      revokeFromUser (_new);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Role counterpart of revokeFromUser.
   */
  public void revokeFromRole(VboyGranteeItem _new) throws VboInsufficientInitException, VboyUnnecessaryException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("revokeFromRole", true);
      VboyGranteeItemHelper.write (_os, _new);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      revokeFromRole (_new);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Declares no user exceptions, so any ApplicationException, whatever its ID, ends as MARSHAL.
   * The reply is a sequence of changed-grantee records.
   */
  public VboyChangedGranteeItem[] getChangedGranteeList()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getChangedGranteeList", true);
      _is = _invoke (_os);
      return ArrayOfVboyChangedGranteeItemHelper.read (_is);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        // There is no ID check here because no user exception is declared for this operation.
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getChangedGranteeList ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The result is a single IDL wide string read with read_wstring, so its characters are carried
   * in the ORB's wide code set.
   */
  public String getSQLText() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getSQLText", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getSQLText ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Same shape as getSQLText: no arguments, one wide string back, and only
   * VboInsufficientInitException mapped.
   */
  public String getDefinitionText() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getDefinitionText", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getDefinitionText ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * No arguments and no declared user exceptions. The name comes back as a wide string, and any
   * server exception surfaces as MARSHAL.
   */
  public String getDBName()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getDBName", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getDBName ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Identical in shape to getDBName but asks for the user name of the session.
   */
  public String getDBUsername()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getDBUsername", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getDBUsername ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Maps the two database-layer exceptions, VdbSQLException and VdbLostConnectionException,
   * instead of the Vbo ones used by the privilege operations.
   */
  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getDBVersion", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      // The vdb exceptions carry IDs under a different module path from the vbo ones, so each
      // family needs its own branch.
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getDBVersion ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends minVersion as a wide string and receives an IDL long, which is 32 bits and fits a Java
   * int exactly. The meaning of the returned number, for example its sign, is set by the server.
   */
  public int compareDBVersionTo(String minVersion) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("compareDBVersionTo", true);
      _os.write_wstring (minVersion);
      _is = _invoke (_os);
      // read_long must follow the reply format. Reading a different width would misalign every
      // later read from this stream.
      int _result = (int) _is.read_long ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return compareDBVersionTo (minVersion);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the option name as a wide string and receives one IDL boolean. It maps the same two vdb
   * exceptions as getDBVersion.
   */
  public boolean getDBProductOption(String optionName) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getDBProductOption", true);
      _os.write_wstring (optionName);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getDBProductOption (optionName);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Uses stringSeqHelper, not ArrayOfStringHelper, because this parameter is declared with a
   * different sequence type. The helper must match the declared type.
   */
  public void setObjectList(String[] a_objNames)
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("setObjectList", true);
      stringSeqHelper.write (_os, a_objNames);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      setObjectList (a_objNames);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns one boolean read from the reply. With no declared user exceptions, any server
   * exception becomes MARSHAL.
   */
  public boolean isBatchUpdateMode()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("isBatchUpdateMode", true);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return isBatchUpdateMode ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the SQL text and receives a two-dimensional string array decoded by
   * VdbStringResultSetHelper. Query failures come back as VdbSQLException and dropped connections
   * as VdbLostConnectionException.
   */
  public String[][] executeQuery(String sqlText) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("executeQuery", true);
      _os.write_wstring (sqlText);
      _is = _invoke (_os);
      String _result[][] = (String[][])VdbStringResultSetHelper.read (_is);
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return executeQuery (sqlText);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * sqlText is written before paramValues, matching the parameter order. Swapping the writes would
   * make the server decode the SQL text as the parameter list.
   */
  public String[][] executeQueryWithBinds(String sqlText, String[] paramValues) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("executeQueryWithBinds", true);
      _os.write_wstring (sqlText);
      VdbParamListHelper.write (_os, paramValues);
      _is = _invoke (_os);
      String _result[][] = (String[][])VdbStringResultSetHelper.read (_is);
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return executeQueryWithBinds (sqlText, paramValues);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Takes no arguments and returns nothing. Validation failure is reported only through
   * VboValidateException.
   */
  public void doValidate() throws VboValidateException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("doValidate", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      doValidate ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The option code is written as an IDL short, so it travels as 16 bits; the server decides what
   * each code means.
   */
  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("isOptionSupported", true);
      _os.write_short (option);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return isOptionSupported (option);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns a 32-bit int rather than a boolean, so the server can report more than two outcomes.
   * The values are defined on the server side.
   */
  public int userHasSYSDBAPrivilege()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("userHasSYSDBAPrivilege", true);
      _is = _invoke (_os);
      int _result = (int) _is.read_long ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return userHasSYSDBAPrivilege ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * No arguments and one boolean result; any user exception is turned into MARSHAL.
   */
  public boolean hasAdditionalDbappsPrivs()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("hasAdditionalDbappsPrivs", true);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return hasAdditionalDbappsPrivs ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes three in-arguments in order: two 32-bit ints and a wide string. The reply carries two
   * values, the returned string and the out value placed in errorsfixed.
   */
  public String generateReport(int fileFormat, int printFormat, String outputDirectory, IntHolder errorsfixed) throws VboInitFailureException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("generateReport", true);
      _os.write_long (fileFormat);
      _os.write_long (printFormat);
      _os.write_wstring (outputDirectory);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      // CORBA puts the return value before out parameters, so the string must be read first. A
      // null holder fails here with NullPointerException after the string has been read, and
      // finally still releases the reply.
      errorsfixed.value = (int) _is.read_long ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      // The retry reuses the same holder, so the caller's holder is filled only by the attempt
      // that finally succeeds.
      return generateReport (fileFormat, printFormat, outputDirectory, errorsfixed);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes two object references in order, the server and then the session, and expects no result.
   * Any server exception surfaces as MARSHAL.
   */
  public void setSession(VboServer _server, VdbCORBASession _corbaSession)
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("setSession", true);
      VboServerHelper.write (_os, _server);
      VdbCORBASessionHelper.write (_os, _corbaSession);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      setSession (_server, _corbaSession);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads the session reference from the reply. SessionNotFoundException is the only user
   * exception rebuilt.
   */
  public VdbCORBASession getCORBASession() throws SessionNotFoundException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getCORBASession", true);
      _is = _invoke (_os);
      VdbCORBASession _result = (VdbCORBASession) VdbCORBASessionHelper.read (_is);
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
        throw SessionNotFoundExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getCORBASession ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends mode as a 32-bit IDL long. The only failure mapped is VboInitFailureException, with the
   * vbo repository ID.
   */
  public void init(int mode) throws VboInitFailureException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("init", true);
      _os.write_long (mode);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      init (mode);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * No arguments. It shares the single-exception mapping of init.
   */
  public void reinit() throws VboInitFailureException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("reinit", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      reinit ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends one boolean flag. Three user exceptions are recognised; each has a distinct ID, so at
   * most one branch can match.
   */
  public void updateDataSource(boolean attempt) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("updateDataSource", true);
      _os.write_boolean (attempt);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      updateDataSource (attempt);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * No arguments. VboDataSourceUpdateException is the only failure rebuilt.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("removeFromDataSource", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      removeFromDataSource ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Passes another VboObject reference to the server and receives one boolean. The comparison
   * itself happens on the server.
   */
  public boolean sameBaseObject(VboObject _other)
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("sameBaseObject", true);
      VboObjectHelper.write (_os, _other);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return sameBaseObject (_other);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends one boolean and expects no result; any exception surfaces as MARSHAL.
   */
  public void useSimpleDiff(boolean use)
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("useSimpleDiff", true);
      _os.write_boolean (use);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      useSimpleDiff (use);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the bytes exactly as the server produced them, read with byteArrayHelper. Nothing here
   * interprets their contents.
   */
  public byte[] getObjectMods()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getObjectMods", true);
      _is = _invoke (_os);
      byte[] _result = byteArrayHelper.read (_is);
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getObjectMods ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends one byte array and receives another, both through byteArrayHelper. The bytes are passed
   * through unchanged in both directions.
   */
  public byte[] applyDiffs(byte[] theDiffs) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("applyDiffs", true);
      byteArrayHelper.write (_os, theDiffs);
      _is = _invoke (_os);
      byte[] _result = byteArrayHelper.read (_is);
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return applyDiffs (theDiffs);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Belongs to the base ServerObject interface, so it maps the emSDK adminObj InitFailureException
   * rather than VboInitFailureException. The two have different repository IDs and different Java
   * classes.
   */
  public void initialize(int depth) throws InitFailureException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("initialize", true);
      _os.write_long (depth);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      initialize (depth);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Base-interface counterpart of reinit. It maps the adminObj InitFailureException ID.
   */
  public void reinitialize() throws InitFailureException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("reinitialize", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      reinitialize ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * No arguments, no result and no declared user exceptions; any server exception becomes MARSHAL.
   */
  public void revert()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("revert", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      revert ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Base-interface counterpart of updateDataSource. It maps the three adminObj exceptions, whose
   * IDs differ from the vbo ones, so a vbo exception raised here would become MARSHAL.
   */
  public void commit(boolean attempt) throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("commit", true);
      _os.write_boolean (attempt);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read (_is);
      else if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      commit (attempt);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Base-interface counterpart of removeFromDataSource, mapping the adminObj
   * DataSourceUpdateException.
   */
  public void remove() throws DataSourceUpdateException
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("remove", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
      if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read (_is);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      remove ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns one wide string from the server; there is no exception mapping beyond MARSHAL.
   */
  public String getRemoveWarning()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getRemoveWarning", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getRemoveWarning ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads one boolean from the reply.
   */
  public boolean isCreating()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("isCreating", true);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return isCreating ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads one boolean from the reply, with the same handling as isCreating.
   */
  public boolean isModified()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("isModified", true);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return isModified ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes the name as a wide string and expects no result.
   */
  public void setName(String name)
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("setName", true);
      _os.write_wstring (name);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      setName (name);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads the name back as a wide string.
   */
  public String getName()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("getName", true);
      _is = _invoke (_os);
      String _result = (String) _is.read_wstring ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return getName ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Passes a ServerObject reference and reads one boolean. It is the base-interface form of the
   * comparison in sameBaseObject.
   */
  public boolean sameDataSourceObject(ServerObject _other)
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("sameDataSourceObject", true);
      ServerObjectHelper.write (_os, _other);
      _is = _invoke (_os);
      boolean _result = (boolean) _is.read_boolean ();
      return _result;
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      return sameDataSourceObject (_other);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * No arguments and no result. Any server exception becomes MARSHAL.
   */
  public void cleanUp()
  {
    InputStream _is = null;
    try {
      OutputStream _os = _request ("cleanUp", true);
      _is = _invoke (_os);
    } catch (ApplicationException _ax) {
      _is = _ax.getInputStream ();
      String _id = _ax.getId ();
        throw new MARSHAL (_id);
    } catch (RemarshalException _rx) {
      cleanUp ();
    } finally {
      _releaseReply (_is);
    }
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeObjPriv:1.0", 
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Lists this interface first, followed by each interface it extends. A copy is returned so that
   * a caller who changes the array cannot alter the shared static list.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the stub after Java deserialization: the stream holds only a stringified object
   * reference, which is turned back into a CORBA object by the process's ORB, and that
   * object's delegate is adopted so this stub talks to the same remote object.
   */
  private void readObject (ObjectInputStream s) throws IOException
  {
     // The stream holds only the string written by writeObject, read back as modified UTF-8.
     String str = s.readUTF ();
     // The resolved reference depends on how the process's ORB is set up, not on the ORB that
     // serialized the stub.
     ORB orb = InitORBHelper.initORB();
     // Turns the string back into an object reference bound to this process's ORB.
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast requires the ORB to return an ObjectImpl. Borrowing its delegate lets this stub,
     // built by Java deserialization rather than by the ORB, send calls to the same remote object.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate ();
     // Until this line runs, the deserialized stub has no delegate and cannot make calls.
     _set_delegate (delegate);
  }

  /**
   * Stores the stub as the stringified reference of the remote object, not its Java fields. That
   * is why readObject only needs a string to rebuild it.
   */
  private void writeObject (ObjectOutputStream s) throws IOException
  {
     ORB orb = InitORBHelper.initORB();
     // The string identifies the remote object; converting it back requires an ORB, which
     // readObject supplies.
     String str = orb.object_to_string (this);
     // writeUTF throws UTFDataFormatException if the encoded string exceeds 65535 bytes, so a very
     // long reference cannot be serialized this way.
     s.writeUTF (str);
  }
} // class _VboyPrivilegeObjPrivStub
