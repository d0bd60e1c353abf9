/*
 * Client-side CORBA stub that turns each call on the VboyPrivilegeSysPriv interface into a remote
 * request. Each method opens a two-way request named after its operation, writes its arguments in
 * parameter order, and sends the request through the delegate inherited from ObjectImpl. It then
 * reads the reply in the order the server writes it. A user exception arrives as an
 * ApplicationException, and its repository id selects which declared exception to read and
 * rethrow; an id the method does not declare becomes MARSHAL. A RemarshalException makes the
 * method call itself again with the same arguments. The only state is the delegate, which Java
 * serialization saves and restores as a stringified object reference.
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
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * The class has no instance fields of its own; every call goes to whatever delegate ObjectImpl
 * currently holds. Until a delegate is set, by the ORB or by readObject below, _request cannot
 * build a request and the calls fail with a CORBA system exception.
 */
public class _VboyPrivilegeSysPrivStub extends ObjectImpl implements VboyPrivilegeSysPriv
{
  /**
   * Fetches the names of all users as a string array decoded by ArrayOfStringHelper, so the
   * sequence layout must match what the server writes. VboInitFailureException is the only id
   * mapped back to a checked exception, and the other methods below follow the same
   * try/catch/finally shape.
   */
  public String[] getAllUsersInDB() throws VboInitFailureException {

    // Declared outside the try so the finally block can pass whichever reply stream was obtained
    // to _releaseReply, or null if _request or _invoke threw before one existed.
    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      // The second argument true requests a two-way call, so the caller waits for and reads a
      // reply. Nothing else is written because this operation takes no arguments.
      org.omg.CORBA.portable.OutputStream out$ = _request("getAllUsersInDB",true);
      // Sends the request and blocks until the reply arrives; a normal return leaves the stream
      // positioned at the result value.
      in$ = _invoke(out$);
      String result$[] = ArrayOfStringHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      // On a user exception the reply data comes from the exception itself. It is stored in in$ so
      // the finally block releases this stream too.
      in$ = ex$.getInputStream();
      // The repository id names the exception type the server raised. It is matched by exact
      // string equality, version suffix included, so an id differing only in version would not
      // match.
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        // The helper reads the exception's fields from the same stream, and the result is thrown
        // as the checked exception this method declares.
        throw VboInitFailureExceptionHelper.read(in$);
      }
      // Any id this operation does not declare is reported as MARSHAL, an unchecked CORBA system
      // exception whose message is the unrecognised id, so callers are not forced to catch it.
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        // RemarshalException means the ORB wants the request issued again, for example after a
        // location forward. Each retry is a fresh recursive call, and this frame's finally block
        // still releases its own reply stream.
        return getAllUsersInDB();
    } finally {
      // Runs on every exit path, including after the return value has already been read, so the
      // stream is never released before the result is decoded.
      _releaseReply(in$);
    }
  }

  /**
   * Identical in shape to the user lookup; only the operation name differs, and the reply is again
   * a string sequence read by ArrayOfStringHelper.
   */
  public String[] getAllRolesInDB() throws VboInitFailureException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getAllRolesInDB",true);
      in$ = _invoke(out$);
      String result$[] = ArrayOfStringHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getAllRolesInDB();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Unlike the two database-wide lookups above, this one declares VboInsufficientInitException
   * instead of VboInitFailureException. The reply is a sequence of VboyGranteeItem values read by
   * ArrayOfVboyGranteeItemHelper.
   */
  public VboyGranteeItem[] getAllUsersGranted() throws VboInsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getAllUsersGranted",true);
      in$ = _invoke(out$);
      VboyGranteeItem result$[] = ArrayOfVboyGranteeItemHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getAllUsersGranted();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Same exchange as getAllUsersGranted with the role operation name; the reply uses the same
   * grantee item sequence format.
   */
  public VboyGranteeItem[] getAllRolesGranted() throws VboInsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getAllRolesGranted",true);
      in$ = _invoke(out$);
      VboyGranteeItem result$[] = ArrayOfVboyGranteeItemHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getAllRolesGranted();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends one VboyGranteeItem as the only argument and reads no result, so success is known only
   * from _invoke returning normally. Two user exception ids are recognised, and any other id falls
   * through to MARSHAL.
   */
  public void grantToUser(VboyGranteeItem priv) throws VboInsufficientInitException, VboyUnnecessaryException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("grantToUser",true);
      // Arguments must be written after _request and before _invoke, in the order the server reads
      // them. An error raised while writing priv surfaces before _invoke, so in that case no
      // request reaches the server.
      VboyGranteeItemHelper.write(out$,priv);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      // This id is scoped under the VboyPrivilege interface rather than this one, so the string
      // must keep that interface's path to match what the server sends.
      if(_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0")) {
        throw VboyUnnecessaryExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        // In a void operation the retry's own completion is the whole outcome; once it returns,
        // control leaves through finally with nothing left to read.
        grantToUser(priv);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Same request layout as grantToUser under the role operation name, with the same two recognised
   * exception ids.
   */
  public void grantToRole(VboyGranteeItem priv) throws VboInsufficientInitException, VboyUnnecessaryException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("grantToRole",true);
      VboyGranteeItemHelper.write(out$,priv);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0")) {
        throw VboyUnnecessaryExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        grantToRole(priv);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends a grantee item whose options the server is to update for a user; nothing is read back,
   * and the exception mapping matches the grant methods.
   */
  public void updateOptionsOfUser(VboyGranteeItem priv) throws VboInsufficientInitException, VboyUnnecessaryException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("updateOptionsOfUser",true);
      VboyGranteeItemHelper.write(out$,priv);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0")) {
        throw VboyUnnecessaryExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        updateOptionsOfUser(priv);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Role counterpart of updateOptionsOfUser, with the same single-argument request and the same
   * exception ids.
   */
  public void updateOptionsOfRole(VboyGranteeItem priv) throws VboInsufficientInitException, VboyUnnecessaryException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("updateOptionsOfRole",true);
      VboyGranteeItemHelper.write(out$,priv);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0")) {
        throw VboyUnnecessaryExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        updateOptionsOfRole(priv);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends the grantee item to revoke from a user. VboyUnnecessaryException is recognised here as
   * in the grant methods.
   */
  public void revokeFromUser(VboyGranteeItem priv) throws VboInsufficientInitException, VboyUnnecessaryException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("revokeFromUser",true);
      VboyGranteeItemHelper.write(out$,priv);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0")) {
        throw VboyUnnecessaryExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        revokeFromUser(priv);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Role counterpart of revokeFromUser; the request and the exception handling are the same apart
   * from the operation name.
   */
  public void revokeFromRole(VboyGranteeItem priv) throws VboInsufficientInitException, VboyUnnecessaryException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("revokeFromRole",true);
      VboyGranteeItemHelper.write(out$,priv);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0")) {
        throw VboyUnnecessaryExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        revokeFromRole(priv);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Declares no user exceptions, so every ApplicationException, whatever its id, becomes MARSHAL.
   * The reply is a sequence of VboyChangedGranteeItem values.
   */
  public VboyChangedGranteeItem[] getChangedGranteeList() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getChangedGranteeList",true);
      in$ = _invoke(out$);
      VboyChangedGranteeItem result$[] = ArrayOfVboyChangedGranteeItemHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getChangedGranteeList();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Reads the result as a CORBA wide string with read_wstring, so the server must send a wstring
   * at this position for it to decode.
   */
  public String getSQLText() throws VboInsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getSQLText",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getSQLText();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Same exchange as getSQLText under another operation name: one wide string back, and
   * VboInsufficientInitException as the only mapped failure.
   */
  public String getDefinitionText() throws VboInsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getDefinitionText",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getDefinitionText();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * No arguments and no declared exceptions; the wide string result is returned as read.
   */
  public String getDBName() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getDBName",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getDBName();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Same pattern as getDBName: a wide string result, and any user exception id turned into
   * MARSHAL.
   */
  public String getDBUsername() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getDBUsername",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getDBUsername();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Maps two exception ids from the vdb module. Their order does not matter, because each
   * comparison is an exact match and at most one can succeed.
   */
  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getDBVersion",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getDBVersion();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends the version as a wide string and returns the server's integer. read_long gives a Java
   * int because a CORBA long is 32 bits, and the stub does not interpret the value.
   */
  public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("compareDBVersionTo",true);
      out$.write_wstring(version);
      in$ = _invoke(out$);
      int result$ = (in$.read_long());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return compareDBVersionTo(version);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Writes the option name as a wide string and returns the server's boolean answer, with the same
   * two vdb exceptions mapped.
   */
  public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getDBProductOption",true);
      out$.write_wstring(option);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getDBProductOption(option);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Writes the array with stringSeqHelper, a different helper from the ArrayOfStringHelper used to
   * read results, so it goes out in the general string sequence format. No result or user
   * exception is expected.
   */
  public void setObjectList(String objects[]) {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("setObjectList",true);
      stringSeqHelper.write(out$,objects);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        setObjectList(objects);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Asks the server for a flag and returns it; any user exception id becomes MARSHAL because none
   * is declared.
   */
  public boolean isBatchUpdateMode() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("isBatchUpdateMode",true);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return isBatchUpdateMode();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends SQL text and returns rows as a two-dimensional string array decoded by
   * VdbStringResultSetHelper. The stub neither inspects nor checks the SQL.
   */
  public String[][] executeQuery(String sql) throws VdbSQLException, VdbLostConnectionException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("executeQuery",true);
      out$.write_wstring(sql);
      in$ = _invoke(out$);
      String result$[][] = VdbStringResultSetHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return executeQuery(sql);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * The SQL is written before the bind values, matching the parameter order the server reads. The
   * bind values are written by VdbParamListHelper.
   */
  public String[][] executeQueryWithBinds(String sql,String bindvals[]) throws VdbSQLException, VdbLostConnectionException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("executeQueryWithBinds",true);
      out$.write_wstring(sql);
      VdbParamListHelper.write(out$,bindvals);
      in$ = _invoke(out$);
      String result$[][] = VdbStringResultSetHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return executeQueryWithBinds(sql,bindvals);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Takes no arguments and returns nothing; a VboValidateException from the server is read and
   * rethrown, and any other id becomes MARSHAL.
   */
  public void doValidate() throws VboValidateException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("doValidate",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
        throw VboValidateExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        doValidate();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * The option goes out as a 16-bit CORBA short with write_short. The reply is a single boolean.
   */
  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("isOptionSupported",true);
      out$.write_short(option);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return isOptionSupported(option);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Returns the server's 32-bit int unchanged; the stub gives its values no meaning.
   */
  public int userHasSYSDBAPrivilege() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("userHasSYSDBAPrivilege",true);
      in$ = _invoke(out$);
      int result$ = (in$.read_long());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return userHasSYSDBAPrivilege();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Another no-argument boolean query with no declared exceptions.
   */
  public boolean hasAdditionalDbappsPrivs() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("hasAdditionalDbappsPrivs",true);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return hasAdditionalDbappsPrivs();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Writes type, format and username in that order. It then reads the reply in the server's order:
   * the report string first, then an int that goes into the holder.
   */
  public String generateReport(int type, int format, String username, IntHolder inoutmaxHeitemCards) throws VboInitFailureException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("generateReport",true);
      out$.write_long(type);
      out$.write_long(format);
      out$.write_wstring(username);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      // The holder's incoming value is never sent; only this reply value replaces it. A null
      // holder raises NullPointerException here, after the server has already produced the report.
      inoutmaxHeitemCards.value = in$.read_long();
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        // The retry passes the same holder, so after success it holds the value from the attempt
        // that completed.
        return generateReport(type,format,username,inoutmaxHeitemCards);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Writes the parent server reference first and the session second, the order the server reads
   * them. Nothing is returned.
   */
  public void setSession(VboServer parent, VdbCORBASession sess) {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("setSession",true);
      VboServerHelper.write(out$,parent);
      VdbCORBASessionHelper.write(out$,sess);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        setSession(parent,sess);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Reads a session reference with VdbCORBASessionHelper. SessionNotFoundException is the only
   * mapped failure.
   */
  public VdbCORBASession getCORBASession() throws SessionNotFoundException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getCORBASession",true);
      in$ = _invoke(out$);
      VdbCORBASession result$ = VdbCORBASessionHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
        throw SessionNotFoundExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getCORBASession();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends one int and maps VboInitFailureException. This is a separate remote operation from
   * initialize below, which raises an exception type from another module.
   */
  public void init(int what) throws VboInitFailureException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("init",true);
      out$.write_long(what);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        init(what);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * No arguments; failures map the same way as in init.
   */
  public void reinit() throws VboInitFailureException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("reinit",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        reinit();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * The flag goes out as one CORBA boolean. Three exception ids are recognised and each is checked
   * in turn before falling through to MARSHAL.
   */
  public void updateDataSource(boolean add_complement) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("updateDataSource",true);
      out$.write_boolean(add_complement);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
        throw VboValidateExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
        throw VboDataSourceUpdateExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        updateDataSource(add_complement);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * No arguments. Only VboDataSourceUpdateException is recognised.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("removeFromDataSource",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
        throw VboDataSourceUpdateExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        removeFromDataSource();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Sends another VboObject reference and returns the boolean that the server computes; the
   * comparison is done remotely.
   */
  public boolean sameBaseObject(VboObject obj) {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("sameBaseObject",true);
      VboObjectHelper.write(out$,obj);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return sameBaseObject(obj);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * The parameter shadows the method name, but the retry below still compiles as a method call,
   * because Java resolves a name followed by parentheses as a method, never as a variable.
   */
  public void useSimpleDiff(boolean useSimpleDiff) {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("useSimpleDiff",true);
      out$.write_boolean(useSimpleDiff);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        useSimpleDiff(useSimpleDiff);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Returns the bytes the server produces, read with byteArrayHelper; the stub does not parse
   * them.
   */
  public byte[] getObjectMods() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getObjectMods",true);
      in$ = _invoke(out$);
      byte result$[] = byteArrayHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getObjectMods();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Writes and reads its data with the same byteArrayHelper, so the outgoing and returned data use
   * the same sequence format.
   */
  public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("applyDiffs",true);
      byteArrayHelper.write(out$,diffs);
      in$ = _invoke(out$);
      byte result$[] = byteArrayHelper.read(in$);
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return applyDiffs(diffs);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Repository ids for this operation carry the emSDK server module path, unlike the vbo-scoped
   * ids handled by init.
   */
  public void initialize(int what) throws InitFailureException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("initialize",true);
      out$.write_long(what);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        initialize(what);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * No arguments; InitFailureException from the emSDK module is the only mapped failure.
   */
  public void reinitialize() throws InitFailureException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("reinitialize",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        reinitialize();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Takes no arguments, returns nothing and declares no exceptions, so any user exception from the
   * server becomes MARSHAL.
   */
  public void revert() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("revert",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        revert();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * The flag goes out as a boolean. The three recognised ids all come from the emSDK server
   * module, in contrast to updateDataSource's vbo-scoped ids.
   */
  public void commit(boolean no_ui) throws ValidateException, DataSourceUpdateException, InsufficientInitException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("commit",true);
      out$.write_boolean(no_ui);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
        throw ValidateExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
        throw DataSourceUpdateExceptionHelper.read(in$);
      }
      if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
        throw InsufficientInitExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        commit(no_ui);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * No arguments; only DataSourceUpdateException from the emSDK module is mapped.
   */
  public void remove() throws DataSourceUpdateException {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("remove",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
        throw DataSourceUpdateExceptionHelper.read(in$);
      }
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        remove();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Returns the server's wide string as is, and declares no exceptions.
   */
  public String getRemoveWarning() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getRemoveWarning",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getRemoveWarning();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Boolean query with no arguments or declared exceptions.
   */
  public boolean isCreating() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("isCreating",true);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return isCreating();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Same exchange as isCreating under another operation name.
   */
  public boolean isModified() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("isModified",true);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return isModified();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Writes the name as a wide string and reads nothing back.
   */
  public void setName(String name) {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("setName",true);
      out$.write_wstring(name);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        setName(name);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Returns the wide string name held on the server; calling setName first is not required by this
   * stub.
   */
  public String getName() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("getName",true);
      in$ = _invoke(out$);
      String result$ = (in$.read_wstring());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return getName();
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * Takes a ServerObject written with ServerObjectHelper, unlike sameBaseObject, which writes a
   * VboObject with VboObjectHelper.
   */
  public boolean sameDataSourceObject(ServerObject other) {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("sameDataSourceObject",true);
      ServerObjectHelper.write(out$,other);
      in$ = _invoke(out$);
      boolean result$ = (in$.read_boolean());
      return result$;
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        return sameDataSourceObject(other);
    } finally {
      _releaseReply(in$);
    }
  }

  /**
   * No arguments, result or declared exceptions; completion is signalled only by _invoke
   * returning.
   */
  public void cleanUp() {

    org.omg.CORBA.portable.InputStream in$ = null;
    try {
      org.omg.CORBA.portable.OutputStream out$ = _request("cleanUp",true);
      in$ = _invoke(out$);
    } catch(ApplicationException ex$) {
      in$ = ex$.getInputStream();
      String _id = ex$.getId();
      throw new MARSHAL(_id);
    } catch(org.omg.CORBA.portable.RemarshalException re$) {
        cleanUp();
    } finally {
      _releaseReply(in$);
    }
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeSysPriv:1.0",
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0",
    "IDL:oracle/sysman/vbo/VboDBObject:1.0",
    "IDL:oracle/sysman/vbo/VboObject:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Returns a copy of the repository ids, most derived first, so a caller that changes the
   * returned array cannot affect later calls.
   */
  public String[] _ids() { return (String[])__ids.clone(); }

  /**
   * Custom Java deserialization: the stream holds a stringified object reference written by
   * writeObject, not field data, and this stub adopts the delegate of the resolved reference.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
     // Reads the single string written by writeObject; the two methods must agree that the
     // reference is the stream's only content.
     String str = s.readUTF();
     // The process's ORB resolves the reference string, which must have been produced by an
     // ORB that this one can resolve.
     org.omg.CORBA.ORB orb = InitORBHelper.initORB();
     // string_to_object yields a generic reference; it is not narrowed, because only its delegate
     // is used.
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // The cast requires the ORB to return an ObjectImpl; otherwise ClassCastException leaves
     // deserialization.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
     // Every stub method sends through this restored delegate. Before this line the deserialized
     // stub has none and cannot make calls.
     _set_delegate(delegate);
  }

  /**
   * Serializes the stub as its stringified reference, the counterpart that readObject expects.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
     org.omg.CORBA.ORB orb = InitORBHelper.initORB();
     // The string encodes the remote object's reference; the stub has no other state to save.
     String str = orb.object_to_string(this);
     // writeUTF throws UTFDataFormatException if the encoded reference exceeds 65535 bytes, so
     // very long references cannot be serialized this way.
     s.writeUTF(str);
  }
} // class _VboyPrivilegeSysPrivStub
