/*
 * Dispatches incoming CORBA requests for a transaction object to the Java methods of the
 * VboiTransaction interface. The static _methods table turns each operation name into an index,
 * and _invoke uses that index to choose a case. Each case reads the arguments from the request
 * stream in the order the caller wrote them and calls the abstract operation, which a subclass
 * must supply. It then writes either a normal reply with the result and any out value, or an
 * exception reply for each exception the operation declares. _ids reports the repository IDs of
 * the interface and the interfaces it extends, so the ORB can answer type queries.
 */
package oracle.sysman.vbo.vboi;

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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because none of the VboiTransaction operations are implemented here; a concrete
 * subclass supplies them, while this class supplies the InvokeHandler dispatch and the ObjectImpl
 * type IDs.
 */
public abstract class _VboiTransactionImplBase extends ObjectImpl
      implements VboiTransaction, InvokeHandler
{
   // Maps operation names to their dispatch index in _invoke
   private static java.util.Hashtable _methods = new java.util.Hashtable();
   static {
      // Filled once when the class loads and only read after that. Each index must match the case
      // label in _invoke that serves that name. For example, "getDBVersion" maps to 14, and case
      // 14 calls getDBVersion and writes its string. The indices run from 0 to 47 with no gaps or
      // repeats.
      _methods.put("getLocalID", new java.lang.Integer(0));
      _methods.put("getGlobalID", new java.lang.Integer(1));
      _methods.put("getState", new java.lang.Integer(2));
      _methods.put("getAdvice", new java.lang.Integer(3));
      _methods.put("getFailTime", new java.lang.Integer(4));
      _methods.put("getRetryTime", new java.lang.Integer(5));
      _methods.put("getForceTime", new java.lang.Integer(6));
      _methods.put("getComment", new java.lang.Integer(7));
      // forceRollback and forceCommit take no arguments and return nothing, so their replies carry
      // no body unless an exception is raised.
      _methods.put("forceRollback", new java.lang.Integer(8));
      _methods.put("forceCommit", new java.lang.Integer(9));
      _methods.put("getSQLText", new java.lang.Integer(10));
      _methods.put("getDefinitionText", new java.lang.Integer(11));
      _methods.put("getDBName", new java.lang.Integer(12));
      _methods.put("getDBUsername", new java.lang.Integer(13));
      _methods.put("getDBVersion", new java.lang.Integer(14));
      _methods.put("compareDBVersionTo", new java.lang.Integer(15));
      _methods.put("getDBProductOption", new java.lang.Integer(16));
      _methods.put("setObjectList", new java.lang.Integer(17));
      _methods.put("isBatchUpdateMode", new java.lang.Integer(18));
      _methods.put("executeQuery", new java.lang.Integer(19));
      _methods.put("executeQueryWithBinds", new java.lang.Integer(20));
      _methods.put("doValidate", new java.lang.Integer(21));
      _methods.put("isOptionSupported", new java.lang.Integer(22));
      _methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(23));
      _methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(24));
      _methods.put("generateReport", new java.lang.Integer(25));
      _methods.put("setSession", new java.lang.Integer(26));
      _methods.put("getCORBASession", new java.lang.Integer(27));
      // init and reinit are separate entries from initialize and reinitialize at 36 and 37. They
      // call different methods, and each pair reports failure with its own exception type.
      _methods.put("init", new java.lang.Integer(28));
      _methods.put("reinit", new java.lang.Integer(29));
      _methods.put("updateDataSource", new java.lang.Integer(30));
      _methods.put("removeFromDataSource", new java.lang.Integer(31));
      _methods.put("sameBaseObject", new java.lang.Integer(32));
      _methods.put("useSimpleDiff", new java.lang.Integer(33));
      _methods.put("getObjectMods", new java.lang.Integer(34));
      _methods.put("applyDiffs", new java.lang.Integer(35));
      // From here on the names are the inherited ServerObject-level operations, whose exceptions
      // come from the adminObj.server package rather than the Vbo variants.
      _methods.put("initialize", new java.lang.Integer(36));
      _methods.put("reinitialize", new java.lang.Integer(37));
      _methods.put("revert", new java.lang.Integer(38));
      _methods.put("commit", new java.lang.Integer(39));
      _methods.put("remove", new java.lang.Integer(40));
      _methods.put("getRemoveWarning", new java.lang.Integer(41));
      _methods.put("isCreating", new java.lang.Integer(42));
      _methods.put("isModified", new java.lang.Integer(43));
      _methods.put("setName", new java.lang.Integer(44));
      _methods.put("getName", new java.lang.Integer(45));
      _methods.put("sameDataSourceObject", new java.lang.Integer(46));
      // Adding an operation takes both a new entry here and a matching case in _invoke. Otherwise
      // the request reaches the default branch or is rejected as unknown.
      _methods.put("cleanUp", new java.lang.Integer(47));
   }

   // Server-side dispatch of incoming requests
   
   public OutputStream _invoke(String method, InputStream _in,
                               ResponseHandler handler) {
      // Every case assigns _out before its break, either a normal reply or an exception reply, so
      // null is returned only if a case ends by throwing.
      OutputStream _out = null;
      // The lookup uses the exact operation name, so a name that differs only in case is not
      // found.
      java.lang.Integer _method = (java.lang.Integer)_methods.get(method);
      // An unknown name is refused before any argument is read or any reply stream is created.
      // COMPLETED_MAYBE is reported because the ORB cannot say whether work was done.
      if (_method == null) 
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      // Inside each case the reply is created only after the operation returns. A declared
      // exception therefore skips createReply and goes to createExceptionReply instead, so only
      // one of the two streams is ever made. Exceptions the case does not catch leave _invoke and
      // are left to the ORB.
      switch (_method.intValue()) {
      case 0: 
         {
            // Only VboInsufficientInitException is turned into an exception reply here; the same
            // pattern is repeated for the other string getters up to case 11.
            try {
               String _result = null;
               // The operation takes no arguments, so nothing is read from _in before the call.
               _result = getLocalID();
               _out = handler.createReply();
               // The result is written as a wide string, which is how each string result in this
               // dispatcher is sent.
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 1: 
         {
            try {
               String _result = null;
               _result = getGlobalID();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 2: 
         {
            try {
               String _result = null;
               _result = getState();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 3: 
         {
            try {
               String _result = null;
               _result = getAdvice();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 4: 
         {
            try {
               String _result = null;
               _result = getFailTime();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 5: 
         {
            try {
               String _result = null;
               _result = getRetryTime();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 6: 
         {
            try {
               String _result = null;
               _result = getForceTime();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 7: 
         {
            try {
               String _result = null;
               _result = getComment();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 8: 
         {
            try {
               forceRollback();
               // A void operation still needs createReply, so the caller receives an empty normal
               // reply that marks success.
               _out = handler.createReply();
            } catch (VboDataSourceUpdateException ex0) {
               _out = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 9: 
         {
            try {
               forceCommit();
               _out = handler.createReply();
            } catch (VboDataSourceUpdateException ex0) {
               _out = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 10: 
         {
            try {
               String _result = null;
               _result = getSQLText();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 11: 
         {
            try {
               String _result = null;
               _result = getDefinitionText();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      // There is no try block because getDBName declares no exceptions for this dispatcher to
      // marshal.
      case 12: 
         {
            String _result = null;
            _result = getDBName();
            _out = handler.createReply();
            _out.write_wstring(_result);
            break;
         }
      case 13: 
         {
            String _result = null;
            _result = getDBUsername();
            _out = handler.createReply();
            _out.write_wstring(_result);
            break;
         }
      case 14: 
         {
            try {
               String _result = null;
               _result = getDBVersion();
               _out = handler.createReply();
               _out.write_wstring(_result);
            } catch (VdbSQLException ex0) {
               _out = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_out, ex0);
            } catch (VdbLostConnectionException ex1) {
               _out = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_out, ex1);
            }
            break;
         }
      case 15: 
         {
            try {
               // The argument is read inside the try but before the call. A declared exception can
               // therefore only come from compareDBVersionTo itself, not from reading the stream.
               String version = _in.read_wstring();
               int _result = 0;
               _result = compareDBVersionTo(version);
               _out = handler.createReply();
               // The Java int result is sent as an IDL long, a 32-bit value, so it passes through
               // unchanged.
               _out.write_long(_result);
            } catch (VdbSQLException ex0) {
               _out = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_out, ex0);
            } catch (VdbLostConnectionException ex1) {
               _out = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_out, ex1);
            }
            break;
         }
      case 16: 
         {
            try {
               String option = _in.read_wstring();
               boolean _result = false;
               // The boolean result of the option check is sent as an IDL boolean.
               _result = getDBProductOption(option);
               _out = handler.createReply();
               _out.write_boolean(_result);
            } catch (VdbSQLException ex0) {
               _out = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_out, ex0);
            } catch (VdbLostConnectionException ex1) {
               _out = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_out, ex1);
            }
            break;
         }
      case 17: 
         {
            // The string sequence is read outside any try because setObjectList declares no
            // exceptions; a failure to decode it propagates to the ORB.
            String[] objList = stringSeqHelper.read(_in);
            setObjectList(objList);
            _out = handler.createReply();
            break;
         }
      case 18: 
         {
            boolean _result = false;
            // No arguments are read; only the boolean result goes into the reply.
            _result = isBatchUpdateMode();
            _out = handler.createReply();
            _out.write_boolean(_result);
            break;
         }
      case 19: 
         {
            try {
               String sql = _in.read_wstring();
               String[][] _result = null;
               _result = executeQuery(sql);
               _out = handler.createReply();
               // The two-dimensional string result is written by the result-set helper, not field
               // by field.
               VdbStringResultSetHelper.write(_out, _result);
            } catch (VdbSQLException ex0) {
               _out = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_out, ex0);
            } catch (VdbLostConnectionException ex1) {
               _out = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_out, ex1);
            }
            break;
         }
      case 20: 
         {
            try {
               String sql = _in.read_wstring();
               // The bind parameters are read after the SQL text. Reading them in the opposite
               // order would misread the stream, because the caller wrote the SQL text first.
               String[] params = VdbParamListHelper.read(_in);
               String[][] _result = null;
               _result = executeQueryWithBinds(sql,params);
               _out = handler.createReply();
               VdbStringResultSetHelper.write(_out, _result);
            } catch (VdbSQLException ex0) {
               _out = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_out, ex0);
            } catch (VdbLostConnectionException ex1) {
               _out = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_out, ex1);
            }
            break;
         }
      case 21: 
         {
            try {
               doValidate();
               _out = handler.createReply();
            } catch (VboValidateException ex0) {
               _out = handler.createExceptionReply();
               VboValidateExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 22: 
         {
            try {
               // The feature code arrives as an IDL short, so its value must fit in 16 bits.
               short feature = _in.read_short();
               boolean _result = false;
               _result = isOptionSupported(feature);
               _out = handler.createReply();
               _out.write_boolean(_result);
            } catch (VdbSQLException ex0) {
               _out = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_out, ex0);
            } catch (VdbLostConnectionException ex1) {
               _out = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_out, ex1);
            }
            break;
         }
      case 23: 
         {
            int _result = 0;
            // The int result is sent as an IDL long, and the case has no exception handling.
            _result = userHasSYSDBAPrivilege();
            _out = handler.createReply();
            _out.write_long(_result);
            break;
         }
      case 24: 
         {
            boolean _result = false;
            _result = hasAdditionalDbappsPrivs();
            _out = handler.createReply();
            _out.write_boolean(_result);
            break;
         }
      case 25: 
         {
            try {
               // Two IDL longs and then a wide string are read in that order, matching the first
               // three parameters of generateReport.
               int objType = _in.read_long();
               int actionType = _in.read_long();
               String targetName = _in.read_wstring();
               // severityLevel is an out parameter, so nothing is read for it. The holder starts
               // at 0 and generateReport may set its value.
               org.omg.CORBA.IntHolder severityLevel = new org.omg.CORBA.IntHolder();
               String _result = null;
               _result = generateReport(objType,actionType,targetName,severityLevel);
               _out = handler.createReply();
               _out.write_wstring(_result);
               // The return value is written before the out value. For example, if generateReport
               // returns "r" and sets severityLevel.value to 2, the reply carries the wide string
               // "r" and then the long 2. If the holder is left untouched, 0 is sent.
               _out.write_long(severityLevel.value);
            } catch (VboInitFailureException ex0) {
               _out = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 26: 
         {
            // Java evaluates arguments from left to right, so the VboServer reference is read from
            // the stream before the VdbCORBASession reference, which is the order setSession
            // declares them.
            setSession(VboServerHelper.read(_in), VdbCORBASessionHelper.read(_in));
            _out = handler.createReply();
            break;
         }
      case 27: 
         {
            try {
               VdbCORBASession _result = null;
               _result = getCORBASession();
               _out = handler.createReply();
               // The session reference is marshalled by its helper; SessionNotFoundException is
               // the only failure sent back as an exception reply.
               VdbCORBASessionHelper.write(_out, _result);
            } catch (SessionNotFoundException ex0) {
               _out = handler.createExceptionReply();
               SessionNotFoundExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 28: 
         {
            try {
               // The object ID is read as an IDL long before init is called.
               int objectID = _in.read_long();
               init(objectID);
               _out = handler.createReply();
            } catch (VboInitFailureException ex0) {
               _out = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 29: 
         {
            try {
               reinit();
               _out = handler.createReply();
            } catch (VboInitFailureException ex0) {
               _out = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 30: 
         {
            try {
               // The flag is read first; updateDataSource can then fail in three declared ways,
               // each mapped to its own Vbo exception helper.
               boolean doDBUpdate = _in.read_boolean();
               updateDataSource(doDBUpdate);
               _out = handler.createReply();
            } catch (VboValidateException ex0) {
               _out = handler.createExceptionReply();
               VboValidateExceptionHelper.write(_out, ex0);
            } catch (VboDataSourceUpdateException ex1) {
               _out = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_out, ex1);
            } catch (VboInsufficientInitException ex2) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex2);
            }
            break;
         }
      case 31: 
         {
            try {
               // Only VboDataSourceUpdateException is marshalled; any other failure goes to the
               // ORB.
               removeFromDataSource();
               _out = handler.createReply();
            } catch (VboDataSourceUpdateException ex0) {
               _out = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 32: 
         {
            // The other object arrives as a VboObject reference decoded by its helper, and only
            // the boolean comparison result is returned.
            VboObject otherObject = VboObjectHelper.read(_in);
            boolean _result = false;
            _result = sameBaseObject(otherObject);
            _out = handler.createReply();
            _out.write_boolean(_result);
            break;
         }
      case 33: 
         {
            boolean enabled = _in.read_boolean();
            // The flag is passed straight through and the reply has no body.
            useSimpleDiff(enabled);
            _out = handler.createReply();
            break;
         }
      case 34: 
         {
            byte[] _result = null;
            _result = getObjectMods();
            _out = handler.createReply();
            // The modifications come back as a byte array written by the byte-array helper.
            byteArrayHelper.write(_out, _result);
            break;
         }
      case 35: 
         {
            try {
               // The incoming bytes are read whole with the same byte-array helper, and applyDiffs
               // returns another byte array that is written the same way.
               byte[] zip = byteArrayHelper.read(_in);
               byte[] _result = null;
               _result = applyDiffs(zip);
               _out = handler.createReply();
               byteArrayHelper.write(_out, _result);
            } catch (VboInsufficientInitException ex0) {
               _out = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 36: 
         {
            try {
               // initialize reports failure with the adminObj InitFailureException, not with the
               // VboInitFailureException used by init in case 28.
               int uniqueID = _in.read_long();
               initialize(uniqueID);
               _out = handler.createReply();
            } catch (InitFailureException ex0) {
               _out = handler.createExceptionReply();
               InitFailureExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 37: 
         {
            try {
               reinitialize();
               _out = handler.createReply();
            } catch (InitFailureException ex0) {
               _out = handler.createExceptionReply();
               InitFailureExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 38: 
         {
            // revert declares no exceptions, so the case calls it and returns an empty reply.
            revert();
            _out = handler.createReply();
            break;
         }
      case 39: 
         {
            try {
               boolean doDBUpdate = _in.read_boolean();
               // commit takes the same boolean as updateDataSource in case 30, but its three
               // exceptions are the adminObj types, so they use different helpers.
               commit(doDBUpdate);
               _out = handler.createReply();
            } catch (ValidateException ex0) {
               _out = handler.createExceptionReply();
               ValidateExceptionHelper.write(_out, ex0);
            } catch (DataSourceUpdateException ex1) {
               _out = handler.createExceptionReply();
               DataSourceUpdateExceptionHelper.write(_out, ex1);
            } catch (InsufficientInitException ex2) {
               _out = handler.createExceptionReply();
               InsufficientInitExceptionHelper.write(_out, ex2);
            }
            break;
         }
      case 40: 
         {
            try {
               // remove reports only DataSourceUpdateException, unlike removeFromDataSource in
               // case 31, which uses the Vbo variant.
               remove();
               _out = handler.createReply();
            } catch (DataSourceUpdateException ex0) {
               _out = handler.createExceptionReply();
               DataSourceUpdateExceptionHelper.write(_out, ex0);
            }
            break;
         }
      case 41: 
         {
            String _result = null;
            // getRemoveWarning takes no arguments and returns a wide string with no exception
            // handling.
            _result = getRemoveWarning();
            _out = handler.createReply();
            _out.write_wstring(_result);
            break;
         }
      case 42: 
         {
            boolean _result = false;
            _result = isCreating();
            _out = handler.createReply();
            _out.write_boolean(_result);
            break;
         }
      case 43: 
         {
            boolean _result = false;
            _result = isModified();
            _out = handler.createReply();
            _out.write_boolean(_result);
            break;
         }
      case 44: 
         {
            String newName = _in.read_wstring();
            // The new name is read as a wide string and passed on; the reply has no body.
            setName(newName);
            _out = handler.createReply();
            break;
         }
      case 45: 
         {
            String _result = null;
            _result = getName();
            _out = handler.createReply();
            _out.write_wstring(_result);
            break;
         }
      case 46: 
         {
            // The argument is decoded as a ServerObject reference here, while sameBaseObject in
            // case 32 takes a VboObject.
            ServerObject otherObject = ServerObjectHelper.read(_in);
            boolean _result = false;
            _result = sameDataSourceObject(otherObject);
            _out = handler.createReply();
            _out.write_boolean(_result);
            break;
         }
      case 47: 
         {
            // cleanUp takes no arguments and declares no exceptions, so this case always returns
            // an empty normal reply.
            cleanUp();
            _out = handler.createReply();
            break;
         }
      // Cannot be reached while every table index has a case; it catches a table entry that has no
      // matching case.
      default: 
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }
      // The reply stream, normal or exception, is handed back to the ORB, which sends it to the
      // caller.
      return _out;
   }

	// Type-specific CORBA::Object operations
   private static String[] __ids = {
      "IDL:oracle/sysman/vbo/vboi/VboiTransaction:1.0", 
      "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
      "IDL:oracle/sysman/vbo/VboObject:1.0", 
      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

   /**
    * The first ID names this interface and the rest name the interfaces it inherits, so a narrow
    * or is_a check on any of them succeeds.
    */
   public String[] _ids() {
      // A clone is returned so that a caller changing the array cannot alter the shared static
      // list seen by every instance.
      return (String[])__ids.clone();
   }

}
