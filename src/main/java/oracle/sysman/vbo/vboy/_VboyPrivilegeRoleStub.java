/*
 * Client-side CORBA stub that forwards every operation of the privilege-role interface to one
 * remote object held through the delegate inherited from ObjectImpl. Each method opens a request
 * named after the operation, writes its arguments in IDL order with a helper or primitive writer,
 * invokes it, and decodes the return value from the reply stream. Server-raised user exceptions
 * come back as ApplicationException, and their repository ID selects the helper that rebuilds the
 * typed exception; any other ID becomes MARSHAL. A RemarshalException makes the method call itself
 * again with the same arguments, and every path releases the reply stream in finally. The only
 * state is the delegate, which _ids describes and the serialization hooks carry across as a
 * stringified reference.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyChangedGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VboyPrivilegeRoleStub 
  extends  org.omg.CORBA.portable.ObjectImpl  
  implements  oracle.sysman.vbo.vboy.VboyPrivilegeRole
{
/**
 * Asks the remote object for a list of names and takes no arguments; ArrayOfStringHelper decodes
 * the reply into a String array, and the only typed failure it can raise is
 * VboInitFailureException.
 */
public String[] getAllUsersInDB() throws oracle.sysman.vbo.VboInitFailureException {
// Starting at null gives the finally block a definite value to pass to _releaseReply when _request
// or _invoke throws before any reply stream exists.
InputStream $in = null;
try {
    // The true flag requests a response; without it _invoke would not wait for the reply that the
    // following lines decode.
    OutputStream $out = _request("getAllUsersInDB",true);
    // Sends the marshalled request and blocks until the reply arrives; a user exception from the
    // server surfaces here as ApplicationException, and a request the ORB needs to resend surfaces
    // as RemarshalException.
    $in = _invoke($out);
    String $result[] = ArrayOfStringHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    // The exception carries its own reply stream; it is stored in $in so the helper can read the
    // exception body from it and the finally block releases it as well.
    $in = $ex.getInputStream();
    // The repository ID is compared as an exact string, so an ID with a different prefix or
    // version suffix than the ones listed falls through to MARSHAL.
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    // The ORB could not complete the first attempt, so the method starts over, marshalling a fresh
    // request through the current delegate, and returns whatever the retry returns or throws.
    return getAllUsersInDB(        );
    } finally {
        // Runs on success, on a typed exception and on MARSHAL alike, so each attempt hands its
        // reply stream back to the ORB once.
        _releaseReply($in);
    }
} // getAllUsersInDB

/**
 * Same exchange as getAllUsersInDB under the operation name getAllRolesInDB; that string is what
 * the server dispatches on, so it must match the IDL operation name exactly.
 */
public String[] getAllRolesInDB() throws oracle.sysman.vbo.VboInitFailureException {
InputStream $in = null;
try {
    OutputStream $out = _request("getAllRolesInDB",true);
    $in = _invoke($out);
    String $result[] = ArrayOfStringHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getAllRolesInDB(        );
    } finally {
        _releaseReply($in);
    }
} // getAllRolesInDB

/**
 * The reply holds grantee records rather than plain names and is decoded by
 * ArrayOfVboyGranteeItemHelper; the typed failure here is VboInsufficientInitException instead of
 * the init failure used by the name lists.
 */
public VboyGranteeItem[] getAllUsersGranted() throws oracle.sysman.vbo.VboInsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("getAllUsersGranted",true);
    $in = _invoke($out);
    VboyGranteeItem $result[] = ArrayOfVboyGranteeItemHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    // Reading the exception from this stream consumes its body; the same stream is released in
    // finally afterwards.
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getAllUsersGranted(        );
    } finally {
        _releaseReply($in);
    }
} // getAllUsersGranted

/**
 * Role counterpart of getAllUsersGranted, with the same reply type and the same single typed
 * exception.
 */
public VboyGranteeItem[] getAllRolesGranted() throws oracle.sysman.vbo.VboInsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("getAllRolesGranted",true);
    $in = _invoke($out);
    VboyGranteeItem $result[] = ArrayOfVboyGranteeItemHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getAllRolesGranted(        );
    } finally {
        _releaseReply($in);
    }
} // getAllRolesGranted

/**
 * Sends one grantee record and reads nothing back; success is signalled only by the absence of an
 * exception, and either of two typed exceptions can come back.
 */
public void grantToUser(VboyGranteeItem granteeObj) throws oracle.sysman.vbo.VboInsufficientInitException,oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException {
InputStream $in = null;
try {
    OutputStream $out = _request("grantToUser",true);
    // Arguments must be written after _request and before _invoke, in parameter order, because the
    // server reads the request body in that order.
    VboyGranteeItemHelper.write($out,granteeObj);
    // A void operation's reply has no body, but the stream is kept so that finally releases it.
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    // The two IDs are distinct, so the order of the checks does not change the outcome; an
    // unlisted ID becomes MARSHAL with the ID as its message.
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    // The retry's exceptions propagate to the caller; if it returns, control leaves the catch
    // block and this call also returns normally.
    grantToUser(granteeObj        );
    } finally {
        _releaseReply($in);
    }
} // grantToUser

/**
 * Role counterpart of grantToUser with the same argument encoding and the same pair of typed
 * exceptions.
 */
public void grantToRole(VboyGranteeItem granteeObj) throws oracle.sysman.vbo.VboInsufficientInitException,oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException {
InputStream $in = null;
try {
    OutputStream $out = _request("grantToRole",true);
    // Only the grantee record travels with the request; which role receives it is decided by the
    // remote object.
    VboyGranteeItemHelper.write($out,granteeObj);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    grantToRole(granteeObj        );
    } finally {
        _releaseReply($in);
    }
} // grantToRole

/**
 * Marshals the same single grantee record as grantToUser but under its own operation name, so the
 * server handles it as a separate operation.
 */
public void updateOptionsOfUser(VboyGranteeItem granteeObj) throws oracle.sysman.vbo.VboInsufficientInitException,oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException {
InputStream $in = null;
try {
    OutputStream $out = _request("updateOptionsOfUser",true);
    VboyGranteeItemHelper.write($out,granteeObj);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    updateOptionsOfUser(granteeObj        );
    } finally {
        _releaseReply($in);
    }
} // updateOptionsOfUser

/**
 * Role counterpart of updateOptionsOfUser; the argument and exception handling are identical.
 */
public void updateOptionsOfRole(VboyGranteeItem granteeObj) throws oracle.sysman.vbo.VboInsufficientInitException,oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException {
InputStream $in = null;
try {
    OutputStream $out = _request("updateOptionsOfRole",true);
    VboyGranteeItemHelper.write($out,granteeObj);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    updateOptionsOfRole(granteeObj        );
    } finally {
        _releaseReply($in);
    }
} // updateOptionsOfRole

/**
 * Uses the same encoding as the grant operations; only the operation name differs, and it alone
 * decides which server action runs.
 */
public void revokeFromUser(VboyGranteeItem granteeObj) throws oracle.sysman.vbo.VboInsufficientInitException,oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException {
InputStream $in = null;
try {
    OutputStream $out = _request("revokeFromUser",true);
    VboyGranteeItemHelper.write($out,granteeObj);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    revokeFromUser(granteeObj        );
    } finally {
        _releaseReply($in);
    }
} // revokeFromUser

/**
 * Role counterpart of revokeFromUser, raising the same two typed exceptions.
 */
public void revokeFromRole(VboyGranteeItem granteeObj) throws oracle.sysman.vbo.VboInsufficientInitException,oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException {
InputStream $in = null;
try {
    OutputStream $out = _request("revokeFromRole",true);
    VboyGranteeItemHelper.write($out,granteeObj);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
        throw VboyUnnecessaryExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    revokeFromRole(granteeObj        );
    } finally {
        _releaseReply($in);
    }
} // revokeFromRole

/**
 * Declares no user exceptions, so any ApplicationException is unexpected and is converted straight
 * into MARSHAL carrying its ID.
 */
public VboyChangedGranteeItem[] getChangedGranteeList() {
InputStream $in = null;
try {
    OutputStream $out = _request("getChangedGranteeList",true);
    $in = _invoke($out);
    VboyChangedGranteeItem $result[] = ArrayOfVboyChangedGranteeItemHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    // The stream is still taken from the exception, even though nothing is read from it, so
    // finally releases the reply that arrived.
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getChangedGranteeList(        );
    } finally {
        _releaseReply($in);
    }
} // getChangedGranteeList

/**
 * The result is an IDL wide string read with read_wstring; writing and reading must both use
 * wstring, or the reply would be misread.
 */
public String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("getSQLText",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getSQLText(        );
    } finally {
        _releaseReply($in);
    }
} // getSQLText

/**
 * Same shape as getSQLText: a wide string reply, with VboInsufficientInitException as the only
 * typed failure.
 */
public String getDefinitionText() throws oracle.sysman.vbo.VboInsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("getDefinitionText",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getDefinitionText(        );
    } finally {
        _releaseReply($in);
    }
} // getDefinitionText

/**
 * Returns a wide string and declares no user exceptions, so every server-side user exception
 * reaches the caller as MARSHAL.
 */
public String getDBName() {
InputStream $in = null;
try {
    OutputStream $out = _request("getDBName",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getDBName(        );
    } finally {
        _releaseReply($in);
    }
} // getDBName

/**
 * Same exchange as getDBName under its own operation name.
 */
public String getDBUsername() {
InputStream $in = null;
try {
    OutputStream $out = _request("getDBUsername",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getDBUsername(        );
    } finally {
        _releaseReply($in);
    }
} // getDBUsername

/**
 * The failures here come from the database layer: a SQL error or a lost connection, each rebuilt
 * by its own Vdb helper.
 */
public String getDBVersion() throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
InputStream $in = null;
try {
    OutputStream $out = _request("getDBVersion",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getDBVersion(        );
    } finally {
        _releaseReply($in);
    }
} // getDBVersion

/**
 * The version text is written as a wstring and the result is read as an IDL long, a 32-bit value
 * that maps to Java int; the stub passes the number through unchanged.
 */
public int compareDBVersionTo(String version) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
InputStream $in = null;
try {
    OutputStream $out = _request("compareDBVersionTo",true);
    $out.write_wstring(version);
    $in = _invoke($out);
    int $result = $in.read_long();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return compareDBVersionTo(version        );
    } finally {
        _releaseReply($in);
    }
} // compareDBVersionTo

/**
 * The option name goes out as a wstring and the answer comes back as a single IDL boolean.
 */
public boolean getDBProductOption(String optionName) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
InputStream $in = null;
try {
    OutputStream $out = _request("getDBProductOption",true);
    $out.write_wstring(optionName);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getDBProductOption(optionName        );
    } finally {
        _releaseReply($in);
    }
} // getDBProductOption

/**
 * The names travel as a string sequence written by stringSeqHelper; no result is read, and any
 * user exception becomes MARSHAL.
 */
public void setObjectList(String[] names) {
InputStream $in = null;
try {
    OutputStream $out = _request("setObjectList",true);
    stringSeqHelper.write($out,names);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    setObjectList(names        );
    } finally {
        _releaseReply($in);
    }
} // setObjectList

/**
 * A bare boolean query with no arguments and no typed exceptions.
 */
public boolean isBatchUpdateMode() {
InputStream $in = null;
try {
    OutputStream $out = _request("isBatchUpdateMode",true);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return isBatchUpdateMode(        );
    } finally {
        _releaseReply($in);
    }
} // isBatchUpdateMode

/**
 * The reply is decoded by VdbStringResultSetHelper into a two-level String array; the stub does
 * not reshape it, so the nesting is whatever that helper produces.
 */
public String[][] executeQuery(String sqlQuery) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
InputStream $in = null;
try {
    OutputStream $out = _request("executeQuery",true);
    // The query text is sent verbatim as a wide string; nothing in the stub inspects or alters it.
    $out.write_wstring(sqlQuery);
    $in = _invoke($out);
    String $result[][] = VdbStringResultSetHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return executeQuery(sqlQuery        );
    } finally {
        _releaseReply($in);
    }
} // executeQuery

/**
 * Like executeQuery but with bind values; the query is written first and the list second, matching
 * the order in which the server reads its parameters.
 */
public String[][] executeQueryWithBinds(String sqlQuery, String[] binds) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
InputStream $in = null;
try {
    OutputStream $out = _request("executeQueryWithBinds",true);
    $out.write_wstring(sqlQuery);
    // VdbParamListHelper encodes the bind values as a single list after the query text; swapping
    // these two writes would misalign the request body.
    VdbParamListHelper.write($out,binds);
    $in = _invoke($out);
    String $result[][] = VdbStringResultSetHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return executeQueryWithBinds(sqlQuery, binds        );
    } finally {
        _releaseReply($in);
    }
} // executeQueryWithBinds

/**
 * No arguments and no result; the only signal is whether VboValidateException comes back.
 */
public void doValidate() throws oracle.sysman.vbo.VboValidateException {
InputStream $in = null;
try {
    OutputStream $out = _request("doValidate",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    doValidate(        );
    } finally {
        _releaseReply($in);
    }
} // doValidate

/**
 * The mask is written as an IDL short, 16 bits on the wire; the Java short parameter already
 * limits callers to that range.
 */
public boolean isOptionSupported(short optionMask) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException {
InputStream $in = null;
try {
    OutputStream $out = _request("isOptionSupported",true);
    $out.write_short(optionMask);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return isOptionSupported(optionMask        );
    } finally {
        _releaseReply($in);
    }
} // isOptionSupported

/**
 * The answer is an int read as an IDL long rather than a boolean, so more than two outcomes can be
 * returned; their meaning is set by the server.
 */
public int userHasSYSDBAPrivilege() {
InputStream $in = null;
try {
    OutputStream $out = _request("userHasSYSDBAPrivilege",true);
    $in = _invoke($out);
    int $result = $in.read_long();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return userHasSYSDBAPrivilege(        );
    } finally {
        _releaseReply($in);
    }
} // userHasSYSDBAPrivilege

/**
 * A plain boolean query with no typed exceptions.
 */
public boolean hasAdditionalDbappsPrivs() {
InputStream $in = null;
try {
    OutputStream $out = _request("hasAdditionalDbappsPrivs",true);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return hasAdditionalDbappsPrivs(        );
    } finally {
        _releaseReply($in);
    }
} // hasAdditionalDbappsPrivs

/**
 * Three in-parameters go out in order, two 32-bit longs and then a wide string; the reply holds
 * the returned string first and then the status out-parameter, which must be read in that same
 * order.
 */
public String generateReport(int reportType, int optionFlags, String dllPath, org.omg.CORBA.IntHolder status) throws oracle.sysman.vbo.VboInitFailureException {
InputStream $in = null;
try {
    OutputStream $out = _request("generateReport",true);
    $out.write_long(reportType);
    $out.write_long(optionFlags);
    $out.write_wstring(dllPath);
    $in = _invoke($out);
    // The return value precedes the out-parameter in the reply, so it has to be read before
    // status.value.
    String $result = $in.read_wstring();
    // The caller's holder is filled only on a normal reply; when an exception is thrown, status
    // keeps whatever value it had before the call.
    status.value = $in.read_long();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    // The same holder object is passed to the retry, so the out value ends up where the caller
    // will look for it.
    return generateReport(reportType, optionFlags, dllPath, status        );
    } finally {
        _releaseReply($in);
    }
} // generateReport

/**
 * Both arguments are object references written by their helpers, server first and then session,
 * and the server receives references to the same objects rather than copies of their state.
 */
public void setSession(oracle.sysman.vbo.VboServer server, oracle.sysman.vdb.VdbCORBASession session) {
InputStream $in = null;
try {
    OutputStream $out = _request("setSession",true);
    VboServerHelper.write($out,server);
    VdbCORBASessionHelper.write($out,session);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    setSession(server, session        );
    } finally {
        _releaseReply($in);
    }
} // setSession

/**
 * The reply carries an object reference decoded by VdbCORBASessionHelper; SessionNotFoundException
 * is the only typed failure.
 */
public oracle.sysman.vdb.VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException {
InputStream $in = null;
try {
    OutputStream $out = _request("getCORBASession",true);
    $in = _invoke($out);
    VdbCORBASession $result = VdbCORBASessionHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
        throw SessionNotFoundExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getCORBASession(        );
    } finally {
        _releaseReply($in);
    }
} // getCORBASession

/**
 * The flag goes out as a 32-bit long; VboInitFailureException is the one typed failure, which sets
 * this apart from initialize, whose exception belongs to the adminObj package.
 */
public void init(int initTypeFlag) throws oracle.sysman.vbo.VboInitFailureException {
InputStream $in = null;
try {
    OutputStream $out = _request("init",true);
    $out.write_long(initTypeFlag);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    init(initTypeFlag        );
    } finally {
        _releaseReply($in);
    }
} // init

/**
 * No arguments; it shares init's single typed exception.
 */
public void reinit() throws oracle.sysman.vbo.VboInitFailureException {
InputStream $in = null;
try {
    OutputStream $out = _request("reinit",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    reinit(        );
    } finally {
        _releaseReply($in);
    }
} // reinit

/**
 * Three typed exceptions are possible; each ID is matched in turn, and any other ID becomes
 * MARSHAL.
 */
public void updateDataSource(boolean commit) throws oracle.sysman.vbo.VboValidateException,oracle.sysman.vbo.VboDataSourceUpdateException,oracle.sysman.vbo.VboInsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("updateDataSource",true);
    // The commit flag is the only argument and goes out as an IDL boolean.
    $out.write_boolean(commit);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    updateDataSource(commit        );
    } finally {
        _releaseReply($in);
    }
} // updateDataSource

/**
 * No arguments; VboDataSourceUpdateException is the only typed failure.
 */
public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException {
InputStream $in = null;
try {
    OutputStream $out = _request("removeFromDataSource",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    removeFromDataSource(        );
    } finally {
        _releaseReply($in);
    }
} // removeFromDataSource

/**
 * The other object is written as a VboObject reference and the comparison happens remotely; only
 * the boolean result returns.
 */
public boolean sameBaseObject(oracle.sysman.vbo.VboObject otherObj) {
InputStream $in = null;
try {
    OutputStream $out = _request("sameBaseObject",true);
    VboObjectHelper.write($out,otherObj);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return sameBaseObject(otherObj        );
    } finally {
        _releaseReply($in);
    }
} // sameBaseObject

/**
 * Sends a single boolean and reads no result; any user exception becomes MARSHAL.
 */
public void useSimpleDiff(boolean value) {
InputStream $in = null;
try {
    OutputStream $out = _request("useSimpleDiff",true);
    $out.write_boolean(value);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    useSimpleDiff(value        );
    } finally {
        _releaseReply($in);
    }
} // useSimpleDiff

/**
 * The result is an opaque byte array decoded by byteArrayHelper; the stub does not interpret its
 * contents.
 */
public byte[] getObjectMods() {
InputStream $in = null;
try {
    OutputStream $out = _request("getObjectMods",true);
    $in = _invoke($out);
    byte $result[] = byteArrayHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getObjectMods(        );
    } finally {
        _releaseReply($in);
    }
} // getObjectMods

/**
 * The diffs go out and the result comes back through the same byteArrayHelper encoding; the stub
 * passes both byte arrays through without looking at them.
 */
public byte[] applyDiffs(byte[] xmlDiffs) throws oracle.sysman.vbo.VboInsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("applyDiffs",true);
    byteArrayHelper.write($out,xmlDiffs);
    $in = _invoke($out);
    byte $result[] = byteArrayHelper.read($in);
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return applyDiffs(xmlDiffs        );
    } finally {
        _releaseReply($in);
    }
} // applyDiffs

/**
 * Takes the same 32-bit flag encoding as init, but a failure is rebuilt as the adminObj
 * InitFailureException rather than the Vbo one.
 */
public void initialize(int flag) throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
InputStream $in = null;
try {
    OutputStream $out = _request("initialize",true);
    $out.write_long(flag);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    initialize(flag        );
    } finally {
        _releaseReply($in);
    }
} // initialize

/**
 * No-argument counterpart of initialize with the same single typed exception.
 */
public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
InputStream $in = null;
try {
    OutputStream $out = _request("reinitialize",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    reinitialize(        );
    } finally {
        _releaseReply($in);
    }
} // reinitialize

/**
 * No arguments, no result and no typed exceptions, so any user exception reaches the caller as
 * MARSHAL.
 */
public void revert() {
InputStream $in = null;
try {
    OutputStream $out = _request("revert",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    revert(        );
    } finally {
        _releaseReply($in);
    }
} // revert

/**
 * The boolean parameter has the same name as the method, which Java allows; in commit(commit)
 * below, the call syntax picks the method and the argument is the parameter.
 */
public void commit(boolean commit) throws oracle.sysman.emSDK.adminObj.server.ValidateException,oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException,oracle.sysman.emSDK.adminObj.server.InsufficientInitException {
InputStream $in = null;
try {
    OutputStream $out = _request("commit",true);
    $out.write_boolean(commit);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    // These IDs belong to the adminObj server package, which distinguishes them from the Vbo
    // exceptions that updateDataSource checks for.
    if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read($in);
    else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    commit(commit        );
    } finally {
        _releaseReply($in);
    }
} // commit

/**
 * No arguments; DataSourceUpdateException from the adminObj package is the only typed failure.
 */
public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException {
InputStream $in = null;
try {
    OutputStream $out = _request("remove",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read($in);
    else
        throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    remove(        );
    } finally {
        _releaseReply($in);
    }
} // remove

/**
 * Returns a wide string and declares no typed exceptions.
 */
public String getRemoveWarning() {
InputStream $in = null;
try {
    OutputStream $out = _request("getRemoveWarning",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getRemoveWarning(        );
    } finally {
        _releaseReply($in);
    }
} // getRemoveWarning

/**
 * A boolean flag query with no arguments.
 */
public boolean isCreating() {
InputStream $in = null;
try {
    OutputStream $out = _request("isCreating",true);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return isCreating(        );
    } finally {
        _releaseReply($in);
    }
} // isCreating

/**
 * Same exchange as isCreating under its own operation name.
 */
public boolean isModified() {
InputStream $in = null;
try {
    OutputStream $out = _request("isModified",true);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return isModified(        );
    } finally {
        _releaseReply($in);
    }
} // isModified

/**
 * The name goes out as a wide string and nothing is read back.
 */
public void setName(String name) {
InputStream $in = null;
try {
    OutputStream $out = _request("setName",true);
    $out.write_wstring(name);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    setName(name        );
    } finally {
        _releaseReply($in);
    }
} // setName

/**
 * Reads the name back as a wide string.
 */
public String getName() {
InputStream $in = null;
try {
    OutputStream $out = _request("getName",true);
    $in = _invoke($out);
    String $result = $in.read_wstring();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return getName(        );
    } finally {
        _releaseReply($in);
    }
} // getName

/**
 * The other object is written as a ServerObject reference, the base type in this stub's ID list,
 * so any of the listed interfaces can be passed in.
 */
public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject otherObj) {
InputStream $in = null;
try {
    OutputStream $out = _request("sameDataSourceObject",true);
    ServerObjectHelper.write($out,otherObj);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    return sameDataSourceObject(otherObj        );
    } finally {
        _releaseReply($in);
    }
} // sameDataSourceObject

/**
 * Fire-and-wait with no arguments or result; the reply is still awaited because the request was
 * made with a response expected.
 */
public void cleanUp() {
InputStream $in = null;
try {
    OutputStream $out = _request("cleanUp",true);
    $in = _invoke($out);
    return;
    } catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
    throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
    cleanUp(        );
    } finally {
        _releaseReply($in);
    }
} // cleanUp

// Type-specific CORBA::Object operations
private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeRole:1.0", 
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

/**
 * Lists the repository IDs of every interface this stub claims, most derived first; the ORB
 * consults this list when asked whether the reference supports a given interface.
 */
public String[] _ids()
  {
    // Returning a copy keeps callers from altering the static array shared by every stub instance.
    return (String[])__ids.clone();
  }

  /**
   * Restores the stub from its stringified object reference: the process's ORB turns the string back
   * into a live reference, and this stub adopts that reference's delegate, so calls made after
   * deserialization go to the same remote object.
   */
  private void readObject(java.io.ObjectInputStream s)
     throws java.io.IOException
  {
     // Reads the reference string that writeObject wrote with writeUTF; the two methods must use
     // the same encoding.
     String str = s.readUTF();
     // The process's ORB is used, as in writeObject; both ends
     // must resolve the reference string the same way.
     ORB orb = InitORBHelper.initORB();
     // The ORB builds a temporary object from the string; only its delegate is kept, and the
     // temporary object is then dropped.
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // The delegate holds the connection details of the reference, which is why adopting it is
     // enough to make this stub live again.
     org.omg.CORBA.portable.Delegate delegate =
                ((ObjectImpl) obj)._get_delegate();
     // Without a delegate every later _request on the restored stub would throw, because
     // ObjectImpl has nowhere to send the call.
     _set_delegate(delegate);
  }

  /**
   * Serializes the stub as its stringified reference instead of its fields, because the delegate
   * is not serializable state that Java serialization could write.
   */
  private void writeObject(java.io.ObjectOutputStream s)
     throws java.io.IOException
  {
     // The process's ORB stringifies the reference of the delegate this stub holds.
     ORB orb = InitORBHelper.initORB();
     // object_to_string needs this stub to already hold a delegate, so a stub that was never
     // connected cannot be serialized.
     String str = orb.object_to_string(this);
     // writeUTF caps the encoded string at 65535 bytes, so a longer stringified reference would
     // throw UTFDataFormatException here.
     s.writeUTF(str);
  }
} // class _VboyPrivilegeRoleStub
