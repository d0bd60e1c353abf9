/*
 * Turns each remote call on a redo log group object into a local call. The server hands in the
 * call's name, its argument stream and a ResponseHandler. The name is looked up in a static table
 * filled once when the class loads, then a switch picks the matching abstract operation. Each case
 * reads its arguments from the stream in signature order and calls the operation that a concrete
 * subclass supplies. It then writes either a normal reply with the results or an exception reply
 * holding one of the operation's declared exceptions. _ids reports the repository IDs this object
 * answers to, starting with the most derived interface.
 */
package oracle.sysman.vbo.vbog;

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
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMemberHelper;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.redoLogMemberSeqHelper;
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
 * Declares every VbogRedoLogGroup operation but implements none, so a concrete subclass must
 * supply them all. ObjectImpl supplies the CORBA object plumbing. InvokeHandler makes _invoke the
 * single entry point through which incoming requests arrive.
 */
public abstract class _VbogRedoLogGroupImplBase extends ObjectImpl implements VbogRedoLogGroup, InvokeHandler
{

  /**
   * Maps an operation name, as it arrives on the wire, to the case number used by the switch in
   * _invoke. It is written only by the static initializer and only read afterwards. Hashtable is
   * synchronized, so concurrent lookups from several request threads need no extra locking.
   */
  private static Hashtable _methods = new Hashtable();

  /**
   * Each number here must equal a case label in _invoke. A name listed here without a matching
   * case falls to the default branch and raises BAD_OPERATION. A name with a case but no entry
   * here is rejected before the switch. Putting the same name twice keeps only the later number.
   */
  static
  {
    // Names must match the requested operation exactly, including case; a caller asking for
    // "initnamefromdb" gets BAD_OPERATION. The numbers run from 0 to 62 with no gaps, one per case
    // in the switch.
    _methods.put("initNameFromDB", new Integer(0));
    _methods.put("isParallelSvrSupported", new Integer(1));
    _methods.put("getDefaultLogfileName", new Integer(2));
    _methods.put("getDefaultLogfilePath", new Integer(3));
    _methods.put("getThreadNum", new Integer(4));
    _methods.put("setThreadNum", new Integer(5));
    _methods.put("isReuse", new Integer(6));
    _methods.put("setReuse", new Integer(7));
    _methods.put("getFileSize", new Integer(8));
    _methods.put("setFileSize", new Integer(9));
    _methods.put("getFileSizeUnit", new Integer(10));
    _methods.put("setFileSizeUnit", new Integer(11));
    _methods.put("getNextMemberOrdinal", new Integer(12));
    _methods.put("getMembers", new Integer(13));
    _methods.put("setMemberName", new Integer(14));
    _methods.put("setMemberPath", new Integer(15));
    _methods.put("setMemberDiskgroup", new Integer(16));
    _methods.put("setMemberTemplate", new Integer(17));
    _methods.put("setMemberAlias", new Integer(18));
    _methods.put("addMember", new Integer(19));
    _methods.put("removeMember", new Integer(20));
    _methods.put("isOMFMode", new Integer(21));
    _methods.put("setOMFMode", new Integer(22));
    _methods.put("isOSMMode", new Integer(23));
    _methods.put("setOSMMode", new Integer(24));
    _methods.put("getSQLText", new Integer(25));
    _methods.put("getDefinitionText", new Integer(26));
    _methods.put("getDBName", new Integer(27));
    _methods.put("getDBUsername", new Integer(28));
    _methods.put("getDBVersion", new Integer(29));
    _methods.put("compareDBVersionTo", new Integer(30));
    _methods.put("getDBProductOption", new Integer(31));
    _methods.put("setObjectList", new Integer(32));
    _methods.put("isBatchUpdateMode", new Integer(33));
    _methods.put("executeQuery", new Integer(34));
    _methods.put("executeQueryWithBinds", new Integer(35));
    _methods.put("doValidate", new Integer(36));
    _methods.put("isOptionSupported", new Integer(37));
    _methods.put("userHasSYSDBAPrivilege", new Integer(38));
    _methods.put("hasAdditionalDbappsPrivs", new Integer(39));
    _methods.put("generateReport", new Integer(40));
    _methods.put("setSession", new Integer(41));
    _methods.put("getCORBASession", new Integer(42));
    _methods.put("init", new Integer(43));
    _methods.put("reinit", new Integer(44));
    _methods.put("updateDataSource", new Integer(45));
    _methods.put("removeFromDataSource", new Integer(46));
    _methods.put("sameBaseObject", new Integer(47));
    _methods.put("useSimpleDiff", new Integer(48));
    _methods.put("getObjectMods", new Integer(49));
    _methods.put("applyDiffs", new Integer(50));
    _methods.put("initialize", new Integer(51));
    _methods.put("reinitialize", new Integer(52));
    _methods.put("revert", new Integer(53));
    _methods.put("commit", new Integer(54));
    _methods.put("remove", new Integer(55));
    _methods.put("getRemoveWarning", new Integer(56));
    _methods.put("isCreating", new Integer(57));
    _methods.put("isModified", new Integer(58));
    _methods.put("setName", new Integer(59));
    _methods.put("getName", new Integer(60));
    _methods.put("sameDataSourceObject", new Integer(61));
    _methods.put("cleanUp", new Integer(62));
  }

  // Type-specific CORBA::Object operations

  private static String[] __ids =
      {"IDL:oracle/sysman/vbo/vbog/VbogRedoLogGroup:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Each case follows the same pattern. It reads the arguments in the order of the operation's
   * signature and makes the call. Only after the call returns does it ask the handler for a normal
   * reply and write the result. If a declared exception is thrown instead, the reply is never
   * created; an exception reply is created and the exception's helper writes it. Exceptions that
   * are not declared, including runtime ones, are not caught here and propagate to the caller of
   * _invoke.
   */
  public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
  {
    // Every case either assigns this stream on each of its paths or throws, which is what lets the
    // final return compile.
    OutputStream _out;
    // For example, "getThreadNum" yields 4 and runs that case. An unknown name yields null and
    // ends the call with BAD_OPERATION and COMPLETED_MAYBE before any argument is read.
    Integer methodNum = (Integer) _methods.get(method);
    if (methodNum == null)
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

    // Each case body is braced so that local names such as _result, result and param can be reused
    // from one case to the next.
    switch (methodNum.intValue())
    {
      // public abstract void initNameFromDB() throws VboInitFailureException;
    case 0:
    {
      // The call takes no arguments, so nothing is read from the input. The reply is created only
      // if initNameFromDB returns normally.
      try
      {
        initNameFromDB();
        _out = handler.createReply();
      }
      catch (VboInitFailureException _ex)
      {
        // An exception reply is created in place of the normal one. VboInitFailureExceptionHelper
        // then writes the exception's contents into it.
        _out = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract boolean isParallelSvrSupported();
    case 1:
    {
      // The operation declares no exceptions, so there is no try block. Any exception it does
      // throw leaves _invoke without a reply.
      boolean _result = false;
      _result = isParallelSvrSupported();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract String getDefaultLogfileName() throws VboInitFailureException;
    case 2:
    {
      try
      {
        // The result goes out as a wide string through write_wstring, the same encoding the string
        // arguments in other cases are read with.
        String result = null;
        result = getDefaultLogfileName();
        _out = handler.createReply();
        _out.write_wstring(result);
      }
      catch (VboInitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract String getDefaultLogfilePath() throws VboInitFailureException;
    case 3:
    {
      try
      {
        String result = null;
        result = getDefaultLogfilePath();
        _out = handler.createReply();
        _out.write_wstring(result);
      }
      catch (VboInitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract int getThreadNum() throws VboInsufficientInitException;
    case 4:
    {
      try
      {
        // The int return travels as an IDL long, which is 32 bits, so write_long is the matching
        // call for a Java int.
        int _result = 0;
        _result = getThreadNum();
        _out = handler.createReply();
        _out.write_long(_result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setThreadNum(int param) throws VboInsufficientInitException;
    case 5:
    {
      try
      {
        // The argument is read before the call and before the reply exists, because a reply
        // created first could not later be replaced by an exception reply.
        int param = _input.read_long();
        setThreadNum(param);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract boolean isReuse() throws VboInsufficientInitException;
    case 6:
    {
      try
      {
        boolean _result = false;
        _result = isReuse();
        _out = handler.createReply();
        _out.write_boolean(_result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setReuse(boolean param) throws VboInsufficientInitException;
    case 7:
    {
      try
      {
        // A void setter sends back an empty normal reply, which tells the caller only that the
        // call completed without a declared exception.
        boolean param = _input.read_boolean();
        setReuse(param);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract int getFileSize() throws VboInsufficientInitException;
    case 8:
    {
      try
      {
        int _result = 0;
        _result = getFileSize();
        _out = handler.createReply();
        _out.write_long(_result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setFileSize(int param) throws VboInsufficientInitException;
    case 9:
    {
      try
      {
        int param = _input.read_long();
        setFileSize(param);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract short getFileSizeUnit() throws VboInsufficientInitException;
    case 10:
    {
      try
      {
        // A Java short travels as an IDL short through write_short; the matching setter reads it
        // back with read_short.
        short _result = 0;
        _result = getFileSizeUnit();
        _out = handler.createReply();
        _out.write_short(_result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setFileSizeUnit(short param) throws VboInsufficientInitException;
    case 11:
    {
      try
      {
        short param = _input.read_short();
        setFileSizeUnit(param);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract short getNextMemberOrdinal() throws VboInsufficientInitException;
    case 12:
    {
      try
      {
        // As with the other short values here, a value that does not fit in 16 bits cannot be
        // sent; the Java type already limits it to that range.
        short _result = 0;
        _result = getNextMemberOrdinal();
        _out = handler.createReply();
        _out.write_short(_result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract VbogRedoLogMember[] getMembers() throws VboInsufficientInitException;
    case 13:
    {
      try
      {
        // redoLogMemberSeqHelper writes the whole member array as one sequence value, after the
        // normal reply has been created.
        VbogRedoLogMember[] result = null;
        result = getMembers();
        _out = handler.createReply();
        redoLogMemberSeqHelper.write(_out, result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setMemberName(short ordinal, String name) throws VboInsufficientInitException;
    case 14:
    {
      try
      {
        // The ordinal must be read before the name because arguments arrive in signature order;
        // reading them the other way round would misread the stream. The same order holds for the
        // path, diskgroup, template and alias setters that follow.
        short ordinal = _input.read_short();
        String name = _input.read_wstring();
        setMemberName(ordinal, name);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setMemberPath(short ordinal, String path) throws VboInsufficientInitException;
    case 15:
    {
      try
      {
        short ordinal = _input.read_short();
        String path = _input.read_wstring();
        setMemberPath(ordinal, path);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setMemberDiskgroup(short ordinal, String diskgroup) throws VboInsufficientInitException;
    case 16:
    {
      try
      {
        short ordinal = _input.read_short();
        String diskgroup = _input.read_wstring();
        setMemberDiskgroup(ordinal, diskgroup);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setMemberTemplate(short ordinal, String template) throws VboInsufficientInitException;
    case 17:
    {
      try
      {
        short ordinal = _input.read_short();
        String template = _input.read_wstring();
        setMemberTemplate(ordinal, template);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setMemberAlias(short ordinal, String alias) throws VboInsufficientInitException;
    case 18:
    {
      try
      {
        short ordinal = _input.read_short();
        String alias = _input.read_wstring();
        setMemberAlias(ordinal, alias);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void addMember(VbogRedoLogMember dbObj) throws VboInsufficientInitException;
    case 19:
    {
      try
      {
        // The whole member structure is decoded by its helper in one step before addMember is
        // called with it.
        VbogRedoLogMember dbObj = VbogRedoLogMemberHelper.read(_input);
        addMember(dbObj);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void removeMember(short ordinal) throws VboInsufficientInitException;
    case 20:
    {
      try
      {
        // Only the ordinal is sent; it identifies the member to remove.
        short ordinal = _input.read_short();
        removeMember(ordinal);
        _out = handler.createReply();
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract boolean isOMFMode();
    case 21:
    {
      boolean _result = false;
      _result = isOMFMode();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract void setOMFMode(boolean mode);
    case 22:
    {
      // Neither this flag setter nor the OSM one declares an exception, so the reply is created
      // right after the call with no payload.
      boolean mode = _input.read_boolean();
      setOMFMode(mode);
      _out = handler.createReply();
      break;
    }

      // public abstract boolean isOSMMode();
    case 23:
    {
      boolean _result = false;
      _result = isOSMMode();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract void setOSMMode(boolean mode);
    case 24:
    {
      boolean mode = _input.read_boolean();
      setOSMMode(mode);
      _out = handler.createReply();
      break;
    }

      // public abstract String getSQLText() throws VboInsufficientInitException;
    case 25:
    {
      // Both this text getter and getDefinitionText report a VboInsufficientInitException, not a
      // database exception, when they fail.
      try
      {
        String result = null;
        result = getSQLText();
        _out = handler.createReply();
        _out.write_wstring(result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract String getDefinitionText() throws VboInsufficientInitException;
    case 26:
    {
      try
      {
        String result = null;
        result = getDefinitionText();
        _out = handler.createReply();
        _out.write_wstring(result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract String getDBName();
    case 27:
    {
      // Neither this getter nor getDBUsername declares an exception, so the string result is
      // written straight after the call.
      String _result = null;
      _result = getDBName();
      _out = handler.createReply();
      _out.write_wstring(_result);
      break;
    }

      // public abstract String getDBUsername();
    case 28:
    {
      String _result = null;
      _result = getDBUsername();
      _out = handler.createReply();
      _out.write_wstring(_result);
      break;
    }

      // public abstract String getDBVersion() throws VdbSQLException, VdbLostConnectionException;
    case 29:
    {
      // Two different exceptions are declared. Whichever one is thrown decides which helper writes
      // the exception reply, so the caller can tell a SQL error from a lost connection.
      try
      {
        String result = null;
        result = getDBVersion();
        _out = handler.createReply();
        _out.write_wstring(result);
      }
      catch (VdbSQLException _ex)
      {
        _out = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_out, _ex);
      }
      catch (VdbLostConnectionException _ex)
      {
        _out = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract int compareDBVersionTo(String versionStr) throws VdbSQLException, VdbLostConnectionException;
    case 30:
    {
      try
      {
        // The version string is read first, then the int result of the comparison is sent back as
        // an IDL long.
        String versionStr = _input.read_wstring();
        int _result = 0;
        _result = compareDBVersionTo(versionStr);
        _out = handler.createReply();
        _out.write_long(_result);
      }
      catch (VdbSQLException _ex)
      {
        _out = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_out, _ex);
      }
      catch (VdbLostConnectionException _ex)
      {
        _out = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract boolean getDBProductOption(String option) throws VdbSQLException,
      // VdbLostConnectionException;
    case 31:
    {
      try
      {
        // The option name is read as a wide string before the call, and the boolean answer is the
        // only value in the reply.
        String option = _input.read_wstring();
        boolean _result = false;
        _result = getDBProductOption(option);
        _out = handler.createReply();
        _out.write_boolean(_result);
      }
      catch (VdbSQLException _ex)
      {
        _out = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_out, _ex);
      }
      catch (VdbLostConnectionException _ex)
      {
        _out = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setObjectList(String[] types);
    case 32:
    {
      // stringSeqHelper decodes the array of type names in one step, and the reply carries nothing
      // back.
      String types[] = stringSeqHelper.read(_input);
      setObjectList(types);
      _out = handler.createReply();
      break;
    }

      // public abstract boolean isBatchUpdateMode();
    case 33:
    {
      boolean _result = false;
      _result = isBatchUpdateMode();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract String[][] executeQuery(String query) throws VdbSQLException,
      // VdbLostConnectionException;
    case 34:
    {
      try
      {
        // The query text is read first. The two-dimensional string result goes back through
        // VdbStringResultSetHelper as one value, or a SQL or lost-connection exception reply is
        // sent instead.
        String query = _input.read_wstring();
        String[][] result = (String[][]) null;
        result = executeQuery(query);
        _out = handler.createReply();
        VdbStringResultSetHelper.write(_out, result);
      }
      catch (VdbSQLException _ex)
      {
        _out = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_out, _ex);
      }
      catch (VdbLostConnectionException _ex)
      {
        _out = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract String[][] executeQueryWithBinds(String query, String[] binds) throws VdbSQLException,
      // VdbLostConnectionException;
    case 35:
    {
      try
      {
        // The bind values follow the query text in the stream and are decoded as a parameter list
        // before executeQueryWithBinds runs.
        String query = _input.read_wstring();
        String binds[] = VdbParamListHelper.read(_input);
        String[][] result = (String[][]) null;
        result = executeQueryWithBinds(query, binds);
        _out = handler.createReply();
        VdbStringResultSetHelper.write(_out, result);
      }
      catch (VdbSQLException _ex)
      {
        _out = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_out, _ex);
      }
      catch (VdbLostConnectionException _ex)
      {
        _out = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void doValidate() throws VboValidateException;
    case 36:
    {
      try
      {
        // A validation failure comes back as a VboValidateException reply and not as a normal
        // reply.
        doValidate();
        _out = handler.createReply();
      }
      catch (VboValidateException _ex)
      {
        _out = handler.createExceptionReply();
        VboValidateExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException;
    case 37:
    {
      try
      {
        // Unlike getDBProductOption, the option here arrives as a short, not as a string.
        short option = _input.read_short();
        boolean _result = false;
        _result = isOptionSupported(option);
        _out = handler.createReply();
        _out.write_boolean(_result);
      }
      catch (VdbSQLException _ex)
      {
        _out = handler.createExceptionReply();
        VdbSQLExceptionHelper.write(_out, _ex);
      }
      catch (VdbLostConnectionException _ex)
      {
        _out = handler.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract int userHasSYSDBAPrivilege();
    case 38:
    {
      // The privilege check returns an int, not a boolean, and sends it as an IDL long.
      int _result = 0;
      _result = userHasSYSDBAPrivilege();
      _out = handler.createReply();
      _out.write_long(_result);
      break;
    }

      // public abstract boolean hasAdditionalDbappsPrivs();
    case 39:
    {
      boolean _result = false;
      _result = hasAdditionalDbappsPrivs();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract String generateReport(int iFormat, int iReportId, String sTargetName,
      // org.omg.CORBA.IntHolder iNumLines) throws VboInitFailureException;
    case 40:
    {
      try
      {
        // The two ints and the target name are read in signature order before the call.
        int iFormat = _input.read_long();
        int iReportId = _input.read_long();
        String sTargetName = _input.read_wstring();
        // iNumLines is an out parameter. The holder starts at 0, and generateReport fills in its
        // value. The reply sends the return string first and then the holder's value, so a report
        // of 120 lines sends the report text followed by 120. The caller must read them in that
        // same order.
        IntHolder iNumLines = new IntHolder();
        String result = null;
        result = generateReport(iFormat, iReportId, sTargetName, iNumLines);
        _out = handler.createReply();
        _out.write_wstring(result);
        _out.write_long(iNumLines.value);
      }
      catch (VboInitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void setSession(VboServer parent, VdbCORBASession session);
    case 41:
    {
      // Two object references are decoded in order, the parent server first and then the session,
      // before setSession receives both.
      VboServer parent = VboServerHelper.read(_input);
      VdbCORBASession session = VdbCORBASessionHelper.read(_input);
      setSession(parent, session);
      _out = handler.createReply();
      break;
    }

      // public abstract VdbCORBASession getCORBASession() throws SessionNotFoundException;
    case 42:
    {
      try
      {
        // If no session is found, SessionNotFoundException is written as an exception reply and no
        // session reference is sent.
        VdbCORBASession result = null;
        result = getCORBASession();
        _out = handler.createReply();
        VdbCORBASessionHelper.write(_out, result);
      }
      catch (SessionNotFoundException _ex)
      {
        _out = handler.createExceptionReply();
        SessionNotFoundExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void init(int flags) throws VboInitFailureException;
    case 43:
    {
      try
      {
        // The flags arrive as a 32-bit int and are passed to init as they are.
        int flags = _input.read_long();
        init(flags);
        _out = handler.createReply();
      }
      catch (VboInitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void reinit() throws VboInitFailureException;
    case 44:
    {
      try
      {
        reinit();
        _out = handler.createReply();
      }
      catch (VboInitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        VboInitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void updateDataSource(boolean expectExists) throws VboValidateException,
      // VboDataSourceUpdateException, VboInsufficientInitException;
    case 45:
    {
      // Three declared exceptions each get their own catch, so the exception reply always names
      // the exact failure type that updateDataSource raised.
      try
      {
        boolean expectExists = _input.read_boolean();
        updateDataSource(expectExists);
        _out = handler.createReply();
      }
      catch (VboValidateException _ex)
      {
        _out = handler.createExceptionReply();
        VboValidateExceptionHelper.write(_out, _ex);
      }
      catch (VboDataSourceUpdateException _ex)
      {
        _out = handler.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(_out, _ex);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void removeFromDataSource() throws VboDataSourceUpdateException;
    case 46:
    {
      try
      {
        removeFromDataSource();
        _out = handler.createReply();
      }
      catch (VboDataSourceUpdateException _ex)
      {
        _out = handler.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract boolean sameBaseObject(VboObject other);
    case 47:
    {
      // The other object arrives as a reference decoded by VboObjectHelper, and only the boolean
      // comparison result is returned.
      VboObject other = VboObjectHelper.read(_input);
      boolean _result = false;
      _result = sameBaseObject(other);
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract void useSimpleDiff(boolean flag);
    case 48:
    {
      boolean flag = _input.read_boolean();
      useSimpleDiff(flag);
      _out = handler.createReply();
      break;
    }

      // public abstract byte[] getObjectMods();
    case 49:
    {
      // The byte array result is written with byteArrayHelper, the same helper applyDiffs uses to
      // read its input and write its output.
      byte[] _result = null;
      _result = getObjectMods();
      _out = handler.createReply();
      byteArrayHelper.write(_out, _result);
      break;
    }

      // public abstract byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException;
    case 50:
    {
      try
      {
        // The diff bytes are decoded fully before applyDiffs runs, and its resulting byte array
        // goes back only if no exception was thrown.
        byte[] diffs = byteArrayHelper.read(_input);
        byte[] _result = (byte[]) null;
        _result = applyDiffs(diffs);
        _out = handler.createReply();
        byteArrayHelper.write(_out, _result);
      }
      catch (VboInsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void initialize(int flags) throws InitFailureException;
    case 51:
    {
      try
      {
        // From initialize onwards, the declared exceptions come from the adminObj server package
        // and not from the vbo package, each written by its own helper.
        int flags = _input.read_long();
        initialize(flags);
        _out = handler.createReply();
      }
      catch (InitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        InitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void reinitialize() throws InitFailureException;
    case 52:
    {
      try
      {
        reinitialize();
        _out = handler.createReply();
      }
      catch (InitFailureException _ex)
      {
        _out = handler.createExceptionReply();
        InitFailureExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void revert();
    case 53:
    {
      // revert takes no arguments and declares no exception, so its reply is always empty.
      revert();
      _out = handler.createReply();
      break;
    }

      // public abstract void commit(boolean force) throws ValidateException, DataSourceUpdateException,
      // InsufficientInitException;
    case 54:
    {
      try
      {
        // The force flag is the only argument. A validation, data source update or
        // insufficient-init failure each produce their own kind of exception reply.
        boolean force = _input.read_boolean();
        commit(force);
        _out = handler.createReply();
      }
      catch (ValidateException _ex)
      {
        _out = handler.createExceptionReply();
        ValidateExceptionHelper.write(_out, _ex);
      }
      catch (DataSourceUpdateException _ex)
      {
        _out = handler.createExceptionReply();
        DataSourceUpdateExceptionHelper.write(_out, _ex);
      }
      catch (InsufficientInitException _ex)
      {
        _out = handler.createExceptionReply();
        InsufficientInitExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract void remove() throws DataSourceUpdateException;
    case 55:
    {
      try
      {
        remove();
        _out = handler.createReply();
      }
      catch (DataSourceUpdateException _ex)
      {
        _out = handler.createExceptionReply();
        DataSourceUpdateExceptionHelper.write(_out, _ex);
      }
      break;
    }

      // public abstract String getRemoveWarning();
    case 56:
    {
      // The warning text is returned as a wide string with no declared exception.
      String _result = null;
      _result = getRemoveWarning();
      _out = handler.createReply();
      _out.write_wstring(_result);
      break;
    }

      // public abstract boolean isCreating();
    case 57:
    {
      boolean _result = false;
      _result = isCreating();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract boolean isModified();
    case 58:
    {
      boolean _result = false;
      _result = isModified();
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract void setName(String name);
    case 59:
    {
      // The new name is read as a wide string, and the reply carries nothing back.
      String name = _input.read_wstring();
      setName(name);
      _out = handler.createReply();
      break;
    }

      // public abstract String getName();
    case 60:
    {
      String _result = null;
      _result = getName();
      _out = handler.createReply();
      _out.write_wstring(_result);
      break;
    }

      // public abstract boolean sameDataSourceObject(ServerObject other);
    case 61:
    {
      // Unlike sameBaseObject, the argument here is decoded as a ServerObject reference by
      // ServerObjectHelper.
      ServerObject other = ServerObjectHelper.read(_input);
      boolean _result = false;
      _result = sameDataSourceObject(other);
      _out = handler.createReply();
      _out.write_boolean(_result);
      break;
    }

      // public abstract void cleanUp();
    case 62:
    {
      // cleanUp declares no exception, so the caller receives an empty reply once it returns.
      cleanUp();
      _out = handler.createReply();
      break;
    }

    // This branch is reached only if the table holds a number with no case label. Right now every
    // number from 0 to 62 has one.
    default:
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }

    // The ORB sends back whichever reply the chosen case built, normal or exception.
    return _out;
  } // _invoke

  /**
   * Lists this object's repository IDs, most derived first, ending with ServerObject.
   */
  public String[] _ids()
  {
    // A copy is returned, so a caller that changes the array cannot alter the shared static list
    // seen by later callers.
    return (String[]) __ids.clone();
  }

} // class _VbogRedoLogGroupImplBase
