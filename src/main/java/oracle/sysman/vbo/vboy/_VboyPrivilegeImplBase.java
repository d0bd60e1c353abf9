/*
 * Receives remote CORBA requests for the privilege object and turns each one into a local method
 * call. The ORB hands _invoke an operation name, an input stream of marshalled arguments and a
 * response handler. The name is looked up in a static table to get an index. The switch on that
 * index reads the arguments in their declared order, calls the matching operation that a concrete
 * subclass supplies, and marshals the return value into a normal reply. Declared exceptions are
 * caught for each operation and written into an exception reply instead, and the repository ID
 * list tells the ORB which interfaces the object answers for.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyChangedGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper;
import oracle.sysman.vdb.VdbCORBASessionHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because it only unmarshals arguments and marshals replies; the VboyPrivilege operations
 * it dispatches to come from a subclass. Implementing InvokeHandler is what lets the ORB route
 * incoming requests to _invoke.
 */
public abstract class _VboyPrivilegeImplBase
    extends ObjectImpl
    implements VboyPrivilege, InvokeHandler {
  /**
   * Maps each operation name, as it arrives on the wire, to the case label that handles it in
   * _invoke. It is filled once by the static initializer when the class loads and only read
   * afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static {
    // Every number put here must equal a case label in the switch below; a name mapped to a number
    // with no case would fall to the default branch and fail with BAD_OPERATION. The indices run 0
    // to 48 without gaps.
    _methods.put("getAllUsersInDB", new Integer(0));
    _methods.put("getAllRolesInDB", new Integer(1));
    _methods.put("getAllUsersGranted", new Integer(2));
    _methods.put("getAllRolesGranted", new Integer(3));
    _methods.put("grantToUser", new Integer(4));
    _methods.put("grantToRole", new Integer(5));
    _methods.put("updateOptionsOfUser", new Integer(6));
    _methods.put("updateOptionsOfRole", new Integer(7));
    _methods.put("revokeFromUser", new Integer(8));
    _methods.put("revokeFromRole", new Integer(9));
    _methods.put("getChangedGranteeList", new Integer(10));
    _methods.put("getSQLText", new Integer(11));
    _methods.put("getDefinitionText", new Integer(12));
    _methods.put("getDBName", new Integer(13));
    _methods.put("getDBUsername", new Integer(14));
    _methods.put("getDBVersion", new Integer(15));
    _methods.put("compareDBVersionTo", new Integer(16));
    _methods.put("getDBProductOption", new Integer(17));
    _methods.put("setObjectList", new Integer(18));
    _methods.put("isBatchUpdateMode", new Integer(19));
    _methods.put("executeQuery", new Integer(20));
    _methods.put("executeQueryWithBinds", new Integer(21));
    _methods.put("doValidate", new Integer(22));
    _methods.put("isOptionSupported", new Integer(23));
    _methods.put("userHasSYSDBAPrivilege", new Integer(24));
    _methods.put("hasAdditionalDbappsPrivs", new Integer(25));
    _methods.put("generateReport", new Integer(26));
    _methods.put("setSession", new Integer(27));
    _methods.put("getCORBASession", new Integer(28));
    _methods.put("init", new Integer(29));
    _methods.put("reinit", new Integer(30));
    _methods.put("updateDataSource", new Integer(31));
    _methods.put("removeFromDataSource", new Integer(32));
    _methods.put("sameBaseObject", new Integer(33));
    _methods.put("useSimpleDiff", new Integer(34));
    _methods.put("getObjectMods", new Integer(35));
    _methods.put("applyDiffs", new Integer(36));
    _methods.put("initialize", new Integer(37));
    _methods.put("reinitialize", new Integer(38));
    _methods.put("revert", new Integer(39));
    _methods.put("commit", new Integer(40));
    _methods.put("remove", new Integer(41));
    _methods.put("getRemoveWarning", new Integer(42));
    _methods.put("isCreating", new Integer(43));
    _methods.put("isModified", new Integer(44));
    _methods.put("setName", new Integer(45));
    _methods.put("getName", new Integer(46));
    _methods.put("sameDataSourceObject", new Integer(47));
    // cleanUp takes the highest index, 48, which is also the last case in the switch.
    _methods.put("cleanUp", new Integer(48));
  }

  /**
   * Each call handles one request from start to finish. It reads arguments from in, calls the
   * subclass operation and returns the stream to send back. That stream is either a normal reply
   * from createReply or an exception reply from createExceptionReply. An undeclared exception
   * thrown by an operation is not caught here and passes out of _invoke to the ORB.
   */
  public OutputStream _invoke(String $method, InputStream in,
                              ResponseHandler $rh) {
    // Stays null until a branch creates a reply; every branch either assigns it or throws, so the
    // value returned is never null.
    OutputStream out = null;
    // The lookup is by exact, case-sensitive name, so for example "getDBName" yields 13, while
    // "getdbname" yields null.
    java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
    // A name missing from the table is rejected as an unknown operation. Minor code 0 and
    // COMPLETED_MAYBE are reported, so the caller cannot assume the request had no effect.
    if (__method == null) {
      throw new BAD_OPERATION(0,
                              org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Each case follows the same order: read the in-parameters from in, call the operation, and
    // only then create the reply and write the result. Creating the reply last means a declared
    // exception thrown by the call can still switch to an exception reply.
    switch (__method.intValue()) {
      case 0: // VboyPrivilege/getAllUsersInDB
      {
        try {
          String[] $result = null;
          // If this throws VboInitFailureException, no reply has been created yet, so the catch
          // below builds an exception reply instead.
          $result = getAllUsersInDB();
          // The result may only be written after createReply, because the reply header must come
          // first in the stream.
          out = $rh.createReply();
          ArrayOfStringHelper.write(out, $result);
        }
        catch (oracle.sysman.vbo.VboInitFailureException $ex) {
          // The exception reply replaces any normal reply, and the exception is marshalled with
          // its matching helper so the client can rebuild the same typed exception.
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 1: // VboyPrivilege/getAllRolesInDB
      {
        try {
          String[] $result = null;
          // Same shape as getAllUsersInDB: a string array result, or an initialization failure
          // sent as an exception reply.
          $result = getAllRolesInDB();
          out = $rh.createReply();
          ArrayOfStringHelper.write(out, $result);
        }
        catch (oracle.sysman.vbo.VboInitFailureException $ex) {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 2: // VboyPrivilege/getAllUsersGranted
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] $result = null;
          // The grantee item array is marshalled by its own sequence helper; an
          // insufficient-initialization error becomes an exception reply.
          $result = getAllUsersGranted();
          out = $rh.createReply();
          ArrayOfVboyGranteeItemHelper.write(out, $result);
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 3: // VboyPrivilege/getAllRolesGranted
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] $result = null;
          // Mirrors the user variant, with role grantees in place of user grantees.
          $result = getAllRolesGranted();
          out = $rh.createReply();
          ArrayOfVboyGranteeItemHelper.write(out, $result);
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 4: // VboyPrivilege/grantToUser
      {
        try {
          // The single VboyGranteeItem argument must be read before the call, because the client
          // wrote it into the request body.
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = VboyGranteeItemHelper.read(
              in);
          grantToUser(item);
          // grantToUser returns nothing, so the reply carries no body; only its success is
          // reported.
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
          out = $rh.createExceptionReply();
          // VboyUnnecessaryException is a separate declared outcome from insufficient
          // initialization, and each is written with its own helper so the client can tell them
          // apart.
          VboyUnnecessaryExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 5: // VboyPrivilege/grantToRole
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = VboyGranteeItemHelper.read(
              in);
          // Same argument and exception handling as grantToUser; only the target operation
          // differs.
          grantToRole(item);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
          out = $rh.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 6: // VboyPrivilege/updateOptionsOfUser
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = VboyGranteeItemHelper.read(
              in);
          // Reads one grantee item and reports either success with an empty reply or one of the
          // same two declared exceptions as the grant operations.
          updateOptionsOfUser(item);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
          out = $rh.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 7: // VboyPrivilege/updateOptionsOfRole
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = VboyGranteeItemHelper.read(
              in);
          // Role counterpart of updateOptionsOfUser, with the same argument and exception
          // handling.
          updateOptionsOfRole(item);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
          out = $rh.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 8: // VboyPrivilege/revokeFromUser
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = VboyGranteeItemHelper.read(
              in);
          // Revocation uses the same grantee item argument and the same two declared exceptions as
          // granting.
          revokeFromUser(item);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
          out = $rh.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 9: // VboyPrivilege/revokeFromRole
      {
        try {
          oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = VboyGranteeItemHelper.read(
              in);
          // Role counterpart of revokeFromUser.
          revokeFromRole(item);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
          out = $rh.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 10: // VboyPrivilege/getChangedGranteeList
      {
        // There is no try block here, since this operation declares no exceptions; anything it
        // throws leaves _invoke unmarshalled.
        oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[] $result = null;
        $result = getChangedGranteeList();
        out = $rh.createReply();
        ArrayOfVboyChangedGranteeItemHelper.write(out, $result);
        break;
      }

      case 11: // VboyPrivilege/getSQLText
      {
        try {
          String $result = null;
          $result = getSQLText();
          out = $rh.createReply();
          // Strings are sent as CORBA wide strings, so the client must read them with
          // read_wstring.
          out.write_wstring($result);
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 12: // VboyPrivilege/getDefinitionText
      {
        try {
          String $result = null;
          // Same pattern as getSQLText: a wide-string result, or an insufficient-initialization
          // exception reply.
          $result = getDefinitionText();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 13: // VboyPrivilege/getDBName
      {
        String $result = null;
        // This operation declares no exceptions, so the reply is always a normal one carrying the
        // name as a wide string.
        $result = getDBName();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 14: // VboyPrivilege/getDBUsername
      {
        String $result = null;
        // Like getDBName, there is no exception path, and the user name is returned as a wide
        // string.
        $result = getDBUsername();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 15: // VboyPrivilege/getDBVersion
      {
        try {
          String $result = null;
          // Database-facing operations declare two exceptions, an SQL error and a lost connection,
          // and each maps to its own exception reply.
          $result = getDBVersion();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (oracle.sysman.vdb.VdbSQLException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 16: // VboyPrivilege/compareDBVersionTo
      {
        try {
          // The version to compare against arrives as a wide string.
          String version = in.read_wstring();
          int $result = 0;
          $result = compareDBVersionTo(version);
          out = $rh.createReply();
          // The int result is written as a CORBA long, which is 32 bits and matches Java int
          // exactly.
          out.write_long($result);
        }
        catch (oracle.sysman.vdb.VdbSQLException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 17: // VboyPrivilege/getDBProductOption
      {
        try {
          // The option name is read as a wide string, and the boolean answer is written back with
          // write_boolean.
          String option = in.read_wstring();
          boolean $result = false;
          $result = getDBProductOption(option);
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (oracle.sysman.vdb.VdbSQLException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 18: // VboyPrivilege/setObjectList
      {
        // The list arrives as a string sequence; setObjectList declares no exceptions, so the
        // reply is always empty and normal.
        String[] objectList = stringSeqHelper.read(in);
        setObjectList(objectList);
        out = $rh.createReply();
        break;
      }

      case 19: // VboyPrivilege/isBatchUpdateMode
      {
        boolean $result = false;
        // No arguments are read and none can fail; the reply carries only the boolean.
        $result = isBatchUpdateMode();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 20: // VboyPrivilege/executeQuery
      {
        try {
          // The query text is read first; the two-dimensional string result is marshalled by the
          // result-set helper.
          String query = in.read_wstring();
          String[][] $result = null;
          $result = executeQuery(query);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 21: // VboyPrivilege/executeQueryWithBinds
      {
        try {
          String query = in.read_wstring();
          // The bind values follow the query text in the request and must be read in that order,
          // because the stream is sequential.
          String[] binds = oracle.sysman.vdb.VdbParamListHelper.read(in);
          String[][] $result = null;
          $result = executeQueryWithBinds(query, binds);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
        }
        catch (oracle.sysman.vdb.VdbSQLException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 22: // VboyPrivilege/doValidate
      {
        try {
          // doValidate takes no arguments and returns nothing; a validation failure is the only
          // declared error.
          doValidate();
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboValidateException $ex) {
          out = $rh.createExceptionReply();
          VboValidateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 23: // VboyPrivilege/isOptionSupported
      {
        try {
          // The option arrives as a 16-bit short, not as an int or a string as in
          // getDBProductOption.
          short option = in.read_short();
          boolean $result = false;
          $result = isOptionSupported(option);
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (oracle.sysman.vdb.VdbSQLException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 24: // VboyPrivilege/userHasSYSDBAPrivilege
      {
        int $result = 0;
        // The result is an int, not a boolean, and is sent as a 32-bit CORBA long.
        $result = userHasSYSDBAPrivilege();
        out = $rh.createReply();
        out.write_long($result);
        break;
      }

      case 25: // VboyPrivilege/hasAdditionalDbappsPrivs
      {
        boolean $result = false;
        // No arguments and no declared exceptions; the reply holds just the boolean.
        $result = hasAdditionalDbappsPrivs();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 26: // VboyPrivilege/generateReport
      {
        try {
          // The three in-parameters are read in declared order: column count, rows per table, then
          // file name.
          int nNumColumns = in.read_long();
          int nNumRowsPerTable = in.read_long();
          String filename = in.read_wstring();
          // nNumTables is an out-parameter. The holder starts empty, the operation fills its
          // value, and that value is sent back after the return value.
          org.omg.CORBA.IntHolder nNumTables = new org.omg.CORBA.IntHolder();
          String $result = null;
          $result = generateReport(nNumColumns, nNumRowsPerTable, filename,
                                   nNumTables);
          out = $rh.createReply();
          // The return value must be written before the out-parameter, because the client reads
          // them back in that order.
          out.write_wstring($result);
          out.write_long(nNumTables.value);
        }
        catch (oracle.sysman.vbo.VboInitFailureException $ex) {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 27: // VboyPrivilege/setSession
      {
        // The server reference is read before the session; swapping the reads would misparse the
        // request.
        oracle.sysman.vbo.VboServer server = VboServerHelper.read(in);
        oracle.sysman.vdb.VdbCORBASession session = VdbCORBASessionHelper.read(
            in);
        // setSession declares no exceptions, so the reply is always a normal, empty one.
        setSession(server, session);
        out = $rh.createReply();
        break;
      }

      case 28: // VboyPrivilege/getCORBASession
      {
        try {
          oracle.sysman.vdb.VdbCORBASession $result = null;
          // When no session is available, SessionNotFoundException is sent back instead of a
          // session reference.
          $result = getCORBASession();
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCORBASessionHelper.write(out, $result);
        }
        catch (oracle.sysman.vbo.SessionNotFoundException $ex) {
          out = $rh.createExceptionReply();
          SessionNotFoundExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 29: // VboyPrivilege/init
      {
        try {
          // The initial state is read as a 32-bit CORBA long and passed to init unchanged.
          int nInitState = in.read_long();
          init(nInitState);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInitFailureException $ex) {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 30: // VboyPrivilege/reinit
      {
        try {
          // reinit reads no arguments and can fail only with an initialization failure.
          reinit();
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboInitFailureException $ex) {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 31: // VboyPrivilege/updateDataSource
      {
        try {
          // This flag is the only argument. Three declared exceptions are possible, validation,
          // data-source update and insufficient initialization, and each has its own catch and
          // helper.
          boolean bUseSimpleDiff = in.read_boolean();
          updateDataSource(bUseSimpleDiff);
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboValidateException $ex) {
          out = $rh.createExceptionReply();
          VboValidateExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 32: // VboyPrivilege/removeFromDataSource
      {
        try {
          // No arguments; only a data-source update failure is reported as an exception reply.
          removeFromDataSource();
          out = $rh.createReply();
        }
        catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 33: // VboyPrivilege/sameBaseObject
      {
        // The argument is an object reference read from the stream; the boolean answer is written
        // straight back.
        VboObject putativeDup = VboObjectHelper.read(in);
        boolean $result = false;
        $result = sameBaseObject(putativeDup);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 34: // VboyPrivilege/useSimpleDiff
      {
        // Sets the flag and returns an empty reply; nothing here can produce an exception reply.
        boolean bUseSimpleDiff = in.read_boolean();
        useSimpleDiff(bUseSimpleDiff);
        out = $rh.createReply();
        break;
      }

      case 35: // VboyPrivilege/getObjectMods
      {
        byte[] $result = null;
        // The modifications come back as a raw byte array, marshalled with the shared byte array
        // helper.
        $result = getObjectMods();
        out = $rh.createReply();
        oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
        break;
      }

      case 36: // VboyPrivilege/applyDiffs
      {
        try {
          // The edits arrive as a byte array, and applyDiffs returns another byte array in the
          // reply.
          byte[] sdiffEdits = oracle.sysman.vbo.VboObjectPackage.
              byteArrayHelper.read(in);
          byte[] $result = null;
          $result = applyDiffs(sdiffEdits);
          out = $rh.createReply();
          oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
        }
        catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 37: // VboyPrivilege/initialize
      {
        try {
          int nInitState = in.read_long();
          // Unlike init, failures here use the InitFailureException family from the server object
          // package, so the client sees that type rather than the vbo one.
          initialize(nInitState);
          out = $rh.createReply();
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(
              out, $ex);
        }
        break;
      }

      case 38: // VboyPrivilege/reinitialize
      {
        try {
          // Takes no arguments and reports failure with the same server object package exception
          // as initialize.
          reinitialize();
          out = $rh.createReply();
        }
        catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(
              out, $ex);
        }
        break;
      }

      case 39: // VboyPrivilege/revert
      {
        // revert declares no exceptions, so the reply is always a normal, empty one.
        revert();
        out = $rh.createReply();
        break;
      }

      case 40: // VboyPrivilege/commit
      {
        try {
          boolean bUseSimpleDiff = in.read_boolean();
          // commit declares the server object package versions of validation, data-source update
          // and insufficient-initialization failures, and each is mapped to its own exception
          // reply.
          commit(bUseSimpleDiff);
          out = $rh.createReply();
        }
        catch (oracle.sysman.emSDK.adminObj.server.ValidateException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(
              out, $ex);
        }
        catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.
              write(out, $ex);
        }
        catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.
              write(out, $ex);
        }
        break;
      }

      case 41: // VboyPrivilege/remove
      {
        try {
          // A data-source update failure is the only declared error and is sent back as an
          // exception reply.
          remove();
          out = $rh.createReply();
        }
        catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
          out = $rh.createExceptionReply();
          oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.
              write(out, $ex);
        }
        break;
      }

      case 42: // VboyPrivilege/getRemoveWarning
      {
        String $result = null;
        // The warning text is returned as a wide string; no exception path exists.
        $result = getRemoveWarning();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 43: // VboyPrivilege/isCreating
      {
        boolean $result = false;
        // Boolean status queries take no arguments and cannot produce an exception reply.
        $result = isCreating();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 44: // VboyPrivilege/isModified
      {
        boolean $result = false;
        // Same pattern as isCreating: no arguments and a single boolean in the reply.
        $result = isModified();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 45: // VboyPrivilege/setName
      {
        // The new name arrives as a wide string; the reply is empty.
        String name = in.read_wstring();
        setName(name);
        out = $rh.createReply();
        break;
      }

      case 46: // VboyPrivilege/getName
      {
        String $result = null;
        // The name is sent back as a wide string.
        $result = getName();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 47: // VboyPrivilege/sameDataSourceObject
      {
        // Unlike sameBaseObject, the argument here is read as a ServerObject reference, so it uses
        // a different helper.
        ServerObject putativeDup = ServerObjectHelper.read(in);
        boolean $result = false;
        $result = sameDataSourceObject(putativeDup);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 48: // VboyPrivilege/cleanUp
      {
        // cleanUp takes no arguments, declares no exceptions and returns an empty reply.
        cleanUp();
        out = $rh.createReply();
        break;
      }

      default:
        // Reached only if the table held an index with no case. As the table stands, every index
        // from 0 to 48 has a case, so unknown names are already stopped by the null check above.
        throw new BAD_OPERATION(0,
                                org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Each branch that gets here has set out to a normal reply or to an exception reply.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
      "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0",
      "IDL:oracle/sysman/vbo/VboDBObject:1.0",
      "IDL:oracle/sysman/vbo/VboObject:1.0",
      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * A copy is returned so that callers cannot change the shared static array. The list starts with
   * this interface and then names each interface it extends, so the object can answer type checks
   * for any of them.
   */
  public String[] _ids() {
    return (String[]) __ids.clone();
  }

}
