/*
 * Dispatches remote CORBA calls for a privilege object. The ORB passes each request's operation
 * name and argument stream to _invoke, which looks the name up in a static table to get a case
 * number. That case reads the arguments in wire order, calls the abstract operation a concrete
 * subclass supplies, and marshals either the result or a declared exception into a reply from the
 * ResponseHandler. Names missing from the table raise BAD_OPERATION. The name table and the
 * repository-ID array are static, shared by every instance, filled once when the class loads and
 * only read afterwards.
 */
package oracle.sysman.vbo.vboy;

import java.util.Hashtable;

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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract server-side base: a subclass supplies the VboyPrivilegeRole operations, ObjectImpl
 * gives the instance its object-reference behaviour, and InvokeHandler is the interface through
 * which the ORB hands incoming requests to _invoke.
 */
public abstract class _VboyPrivilegeRoleImplBase extends ObjectImpl implements VboyPrivilegeRole, InvokeHandler
{
  /**
   * Maps each operation name, exactly as it arrives on the wire, to the case label in _invoke that
   * handles it. It is written only in the static initializer below, and every request reads it;
   * Hashtable synchronizes those reads.
   */
  private static Hashtable _methods = new java.util.Hashtable();

  /**
   * Each number here must equal a case label in the _invoke switch, so adding an operation needs
   * both an entry and a matching case. A name mapped to a number with no case falls to the default
   * branch and fails with BAD_OPERATION. Putting the same name twice keeps only the later number.
   */
  static
  {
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
    _methods.put("cleanUp", new Integer(48));
  }
  /**
   * Repository IDs this object reports as its types, starting with VboyPrivilegeRole itself;
   * ObjectImpl works from this list when it describes or type-checks the object.
   */
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeRole:1.0",
    "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0",
    "IDL:oracle/sysman/vbo/VboDBObject:1.0",
    "IDL:oracle/sysman/vbo/VboObject:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Silences null-analysis warnings for _output, which starts as null; every case below assigns it
   * before its break, and the default branch throws instead.
   */
  @SuppressWarnings ("null")
  public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
    // A null lookup means the operation name is not in the table, for example a misspelt name or
    // an operation of another interface.
    Integer __method = (Integer) _methods.get(method);
    if (__method == null)
    {
      // Minor code 0 with COMPLETED_MAYBE tells the caller it cannot assume whether anything ran.
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    // Each case uses one of three shapes: read the arguments, call the operation, then either
    // create a normal reply and write the result, or catch a declared exception and write it into
    // an exception reply. Exceptions not caught here leave _invoke and are left to the ORB.
    switch(__method.intValue())
    {
      case 0:
        // A try block around a case also scopes its locals to that case, which is why several
        // cases can reuse _rsl, sql or accessLevel.
        try
        {
          String[] _rsl = null;
          _rsl = getAllUsersInDB();
          // The reply is created only after getAllUsersInDB returns, so when it throws, no normal
          // reply has been started and the catch can open an exception reply instead.
          _output = handler.createReply();
          ArrayOfStringHelper.write(_output, _rsl);
          break;
        }
        catch(VboInitFailureException _exception)
        {
          // The exception reply replaces a normal one; the helper marshals the exception so the
          // client side can read it back as the same declared type.
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 1:
        try
        {
          String[] _rsl = null;
          _rsl = getAllRolesInDB();
          _output = handler.createReply();
          ArrayOfStringHelper.write(_output, _rsl);
          break;
        }
        catch(VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 2:
        try
        {
          VboyGranteeItem[] _rsl = null;
          // The grantee array from getAllUsersGranted goes out as a single sequence through its
          // array helper; only VboInsufficientInitException is caught as a declared failure.
          _rsl = getAllUsersGranted();
          _output = handler.createReply();
          ArrayOfVboyGranteeItemHelper.write(_output, _rsl);
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      case 3:
        try
        {
          VboyGranteeItem[] _rsl = null;
          _rsl = getAllRolesGranted();
          _output = handler.createReply();
          ArrayOfVboyGranteeItemHelper.write(_output, _rsl);
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      case 4:
        try
        {
          VboyGranteeItem _item = null;
          // The single grantee argument is read before the operation runs, so a malformed request
          // fails here without calling grantToUser.
          _item = VboyGranteeItemHelper.read(_input);
          grantToUser(_item);
          // No return value, so the reply is created empty; creating it is still needed, because
          // the ORB sends back whatever stream _invoke returns.
          _output = handler.createReply();
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboyUnnecessaryException _exception)
        {
          _output = handler.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(_output, _exception);
          break;
        }
      case 5:
        try
        {
          VboyGranteeItem _item = null;
          // Cases 5 to 9 repeat the shape of case 4 with the same argument type and the same two
          // declared exceptions, and differ only in the operation called.
          _item = VboyGranteeItemHelper.read(_input);
          grantToRole(_item);
          _output = handler.createReply();
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboyUnnecessaryException _exception)
        {
          _output = handler.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(_output, _exception);
          break;
        }
      case 6:
        try
        {
          VboyGranteeItem _item = null;
          _item = VboyGranteeItemHelper.read(_input);
          updateOptionsOfUser(_item);
          _output = handler.createReply();
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboyUnnecessaryException _exception)
        {
          _output = handler.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(_output, _exception);
          break;
        }
      case 7:
        try
        {
          VboyGranteeItem _item = null;
          _item = VboyGranteeItemHelper.read(_input);
          updateOptionsOfRole(_item);
          _output = handler.createReply();
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboyUnnecessaryException _exception)
        {
          _output = handler.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(_output, _exception);
          break;
        }
      case 8:
        try
        {
          VboyGranteeItem _item = null;
          _item = VboyGranteeItemHelper.read(_input);
          revokeFromUser(_item);
          _output = handler.createReply();
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboyUnnecessaryException _exception)
        {
          _output = handler.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(_output, _exception);
          break;
        }
      case 9:
        try
        {
          VboyGranteeItem _item = null;
          _item = VboyGranteeItemHelper.read(_input);
          revokeFromRole(_item);
          _output = handler.createReply();
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboyUnnecessaryException _exception)
        {
          _output = handler.createExceptionReply();
          VboyUnnecessaryExceptionHelper.write(_output, _exception);
          break;
        }
      // There is no try here: getChangedGranteeList has no declared exception in this dispatch, so
      // anything it throws leaves _invoke.
      case 10:
        {
          VboyChangedGranteeItem[] _rsl = null;
          _rsl = getChangedGranteeList();
          _output = handler.createReply();
          ArrayOfVboyChangedGranteeItemHelper.write(_output, _rsl);
          break;
        }
      case 11:
        try
        {
          String _rsl = null;
          _rsl = getSQLText();
          _output = handler.createReply();
          // The text result is sent as an IDL wide string, so the caller must read it with
          // read_wstring.
          _output.write_wstring(_rsl);
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      case 12:
        try
        {
          String _rsl = null;
          _rsl = getDefinitionText();
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      // Cases 13 and 14 take no arguments and declare no exceptions; each result is written as a
      // wide string.
      case 13:
        {
          String _rsl = null;
          _rsl = getDBName();
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          break;
        }
      case 14:
        {
          String _rsl = null;
          _rsl = getDBUsername();
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          break;
        }
      case 15:
        try
        {
          String _rsl = null;
          // Cases 15, 16, 17, 20, 21 and 23 can each fail with either of two database exceptions,
          // and each catch writes its own type so the client can tell SQL errors apart from a lost
          // connection.
          _rsl = getDBVersion();
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          break;
        }
        catch(VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
          break;
        }
      case 16:
        try
        {
          // The version string is the only argument; the comparison result goes back as an IDL
          // long, a 32-bit Java int.
          String version = _input.read_wstring();
          int _rsl = 0;
          _rsl = compareDBVersionTo(version);
          _output = handler.createReply();
          _output.write_long(_rsl);
          break;
        }
        catch(VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
          break;
        }
      case 17:
        try
        {
          // The option name is read as a wide string and the answer goes back as an IDL boolean.
          String productOption = _input.read_wstring();
          boolean _rsl = false;
          _rsl = getDBProductOption(productOption);
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
        catch(VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
          break;
        }
      case 18:
        // This case has no braces, so objectNameList is in scope for the rest of the switch body;
        // a later case declaring a local with the same name would not compile. Cases 27, 34 and 45
        // follow the same pattern with distinct names.
        String[] objectNameList = stringSeqHelper.read(_input);
        setObjectList(objectNameList);
        _output = handler.createReply();
        break;
      case 19:
        {
          boolean _rsl = false;
          _rsl = isBatchUpdateMode();
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
      case 20:
        try
        {
          // The query text comes first on the wire; the rows come back as a two-dimensional string
          // array through the result-set helper.
          String sql = _input.read_wstring();
          String[][] _rsl = null;
          _rsl = executeQuery(sql);
          _output = handler.createReply();
          VdbStringResultSetHelper.write(_output, _rsl);
          break;
        }
        catch(VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
          break;
        }
      case 21:
        try
        {
          String sql = _input.read_wstring();
          // The bind list is read after the SQL text, matching the order the caller writes them; a
          // caller that sends them swapped would have its values read as the wrong types.
          String[] bindParamList = VdbParamListHelper.read(_input);
          String[][] _rsl = null;
          _rsl = executeQueryWithBinds(sql, bindParamList);
          _output = handler.createReply();
          VdbStringResultSetHelper.write(_output, _rsl);
          break;
        }
        catch(VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
          break;
        }
      case 22:
        try
        {
          doValidate();
          _output = handler.createReply();
          break;
        }
        catch(VboValidateException _exception)
        {
          _output = handler.createExceptionReply();
          VboValidateExceptionHelper.write(_output, _exception);
          break;
        }
      case 23:
        try
        {
          // The option is sent as an IDL short, so the caller must write a 16-bit value, not a
          // long.
          short optionEnum = _input.read_short();
          boolean _rsl = false;
          _rsl = isOptionSupported(optionEnum);
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
        catch(VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
          break;
        }
      case 24:
        {
          int _rsl = 0;
          // The result is written as an IDL long.
          _rsl = userHasSYSDBAPrivilege();
          _output = handler.createReply();
          _output.write_long(_rsl);
          break;
        }
      case 25:
        {
          boolean _rsl = false;
          _rsl = hasAdditionalDbappsPrivs();
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
      case 26:
        try
        {
          // The three in-arguments are read in declared order: report type, format, then directory
          // name.
          int reportType = _input.read_long();
          int format = _input.read_long();
          String dirName = _input.read_wstring();
          // generatedFormat is an out-parameter: it starts empty, the implementation fills its
          // value, and the skeleton writes it after the return value. For example, a return of "r"
          // with value 2 gives a reply holding the wide string "r" followed by the long 2.
          IntHolder generatedFormat = new IntHolder();
          String _rsl = null;
          _rsl = generateReport(reportType, format, dirName, generatedFormat);
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          _output.write_long(generatedFormat.value);
          break;
        }
        catch(VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 27:
        // Two object references are read in order, server first and session second, and passed to
        // setSession as they arrive.
        VboServer server = VboServerHelper.read(_input);
        VdbCORBASession session = VdbCORBASessionHelper.read(_input);
        setSession(server, session);
        _output = handler.createReply();
        break;
      case 28:
        try
        {
          VdbCORBASession _rsl = null;
          _rsl = getCORBASession();
          _output = handler.createReply();
          // The session reference is written back through its helper, so the caller receives an
          // object reference rather than a copy of data.
          VdbCORBASessionHelper.write(_output, _rsl);
          break;
        }
        catch(SessionNotFoundException _exception)
        {
          _output = handler.createExceptionReply();
          SessionNotFoundExceptionHelper.write(_output, _exception);
          break;
        }
      case 29:
        try
        {
          // The access level is read as an IDL long and passed straight to init.
          int accessLevel = _input.read_long();
          init(accessLevel);
          _output = handler.createReply();
          break;
        }
        catch(VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 30:
        try
        {
          // reinit takes no arguments; like init, its declared failure is VboInitFailureException.
          reinit();
          _output = handler.createReply();
          break;
        }
        catch(VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 31:
        try
        {
          // The boolean argument is passed straight through; three declared exception types can
          // come back, each written with its own helper.
          boolean doValidation = _input.read_boolean();
          updateDataSource(doValidation);
          _output = handler.createReply();
          break;
        }
        catch(VboValidateException _exception)
        {
          _output = handler.createExceptionReply();
          VboValidateExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboDataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(_output, _exception);
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      case 32:
        try
        {
          // removeFromDataSource takes no arguments and declares one exception type.
          removeFromDataSource();
          _output = handler.createReply();
          break;
        }
        catch(VboDataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(_output, _exception);
          break;
        }
      case 33:
        {
          // The other object arrives as a reference; the boolean result is written after the reply
          // is created.
          VboObject anObj = VboObjectHelper.read(_input);
          boolean _rsl = false;
          _rsl = sameBaseObject(anObj);
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
      case 34:
        // Unbraced like case 18, so wantSimpleDiff is visible to the remaining cases.
        boolean wantSimpleDiff = _input.read_boolean();
        useSimpleDiff(wantSimpleDiff);
        _output = handler.createReply();
        break;
      case 35:
        {
          byte[] _rsl = null;
          _rsl = getObjectMods();
          _output = handler.createReply();
          // The modifications go out as a byte sequence via the byte-array helper; there is no
          // declared exception here.
          byteArrayHelper.write(_output, _rsl);
          break;
        }
      case 36:
        try
        {
          // The input byte sequence is read whole before applyDiffs runs, and its byte-array
          // result is written with the same helper.
          byte[] modArray = byteArrayHelper.read(_input);
          byte[] _rsl = null;
          _rsl = applyDiffs(modArray);
          _output = handler.createReply();
          byteArrayHelper.write(_output, _rsl);
          break;
        }
        catch(VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      case 37:
        try
        {
          // This accessLevel is a separate local from the one in case 29, since each sits inside
          // its own try block.
          int accessLevel = _input.read_long();
          initialize(accessLevel);
          _output = handler.createReply();
          break;
        }
        catch(InitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          InitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 38:
        try
        {
          reinitialize();
          _output = handler.createReply();
          break;
        }
        catch(InitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          InitFailureExceptionHelper.write(_output, _exception);
          break;
        }
      case 39:
        // revert has no arguments and no declared exceptions, so the case needs no braces or try.
        revert();
        _output = handler.createReply();
        break;
      case 40:
        try
        {
          // The flag is read before commit runs; the three catches write the server-package
          // exception types, not the Vbo ones used by updateDataSource.
          boolean skipValidation = _input.read_boolean();
          commit(skipValidation);
          _output = handler.createReply();
          break;
        }
        catch(ValidateException _exception)
        {
          _output = handler.createExceptionReply();
          ValidateExceptionHelper.write(_output, _exception);
          break;
        }
        catch(DataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(_output, _exception);
          break;
        }
        catch(InsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          InsufficientInitExceptionHelper.write(_output, _exception);
          break;
        }
      case 41:
        try
        {
          // remove declares only DataSourceUpdateException.
          remove();
          _output = handler.createReply();
          break;
        }
        catch(DataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(_output, _exception);
          break;
        }
      case 42:
        {
          String _rsl = null;
          // Cases 42, 43, 44 and 46 take no arguments and declare no exceptions; each writes a
          // single wide-string or boolean result.
          _rsl = getRemoveWarning();
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          break;
        }
      case 43:
        {
          boolean _rsl = false;
          _rsl = isCreating();
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
      case 44:
        {
          boolean _rsl = false;
          _rsl = isModified();
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
      case 45:
        // Unbraced, so name stays in scope for the rest of the switch body.
        String name = _input.read_wstring();
        setName(name);
        _output = handler.createReply();
        break;
      case 46:
        {
          String _rsl = null;
          _rsl = getName();
          _output = handler.createReply();
          _output.write_wstring(_rsl);
          break;
        }
      case 47:
        {
          // The other object is read as a generic ServerObject reference; the result is a boolean.
          ServerObject anObject = ServerObjectHelper.read(_input);
          boolean _rsl = false;
          _rsl = sameDataSourceObject(anObject);
          _output = handler.createReply();
          _output.write_boolean(_rsl);
          break;
        }
      case 48:
        // cleanUp takes nothing and returns nothing, so only an empty reply is created.
        cleanUp();
        _output = handler.createReply();
        break;
      // Every number in the table has a case, so this branch runs only if the table and the switch
      // get out of step.
      default:
        throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    // This stream is the reply the ORB sends back to the caller, whether normal or exception.
    return _output;
  }

  /**
   * Returns a copy, so a caller that changes the array cannot alter the static list shared by
   * every instance.
   */
  public String[] _ids()
  {
    return (String[]) __ids .clone();
  }
}
