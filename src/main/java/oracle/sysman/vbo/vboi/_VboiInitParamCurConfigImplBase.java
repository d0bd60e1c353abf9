/*
 * Server-side CORBA dispatch for the VboiInitParamCurConfig interface. An incoming request carries
 * an operation name, which the static table turns into a number, and that number picks a switch
 * case in _invoke. Each case unmarshals its arguments from the request stream in a fixed order and
 * calls the matching abstract interface method, which a concrete subclass supplies. It then
 * marshals either the result or one declared user exception into a reply obtained from the
 * ResponseHandler. The only shared state is the name-to-number table, filled once when the class
 * loads and only read afterwards; _ids reports the repository ids this servant answers for.
 */
package oracle.sysman.vbo.vboi;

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
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStructSeqHelper;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.string2DSeqHelper;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.stringSeqHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.ByteArrayHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.parameterSeqHelper;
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
 * Abstract because it implements none of the interface operations itself; a subclass supplies them
 * and inherits _invoke as the glue. ObjectImpl gives instances object-reference behaviour.
 * InvokeHandler is the hook through which the ORB hands each request to _invoke.
 */
public abstract class _VboiInitParamCurConfigImplBase extends ObjectImpl implements VboiInitParamCurConfig, InvokeHandler
{
  /**
   * Static, so every instance shares one table. Keys are operation names exactly as they arrive in
   * a request, matched case-sensitively by String equality. Values are the case labels used by the
   * switch in _invoke.
   */
  private static Hashtable _methods = new Hashtable();

  /**
   * Runs once at class initialization, so the table is complete before any request can reach
   * _invoke. Each number must equal the label of the case that handles that name. For example,
   * "getSGAParameter" maps to 11, and case 11 reads one int and calls getSGAParameter. Adding an
   * operation needs both an entry here and a case with the same number. A name with no entry gets
   * BAD_OPERATION.
   */
  static 
  {
    _methods.put("getBasicTuningParameters", new Integer(0));
    _methods.put("getInstanceSpecificParameters", new Integer(1));
    _methods.put("getAdvancedTuningParameters", new Integer(2));
    _methods.put("getDerivedParameters", new Integer(3));
    _methods.put("exportStoredConfigToFile", new Integer(4));
    _methods.put("applyDynamicParams", new Integer(5));
    _methods.put("applySPParams", new Integer(6));
    _methods.put("applySPtoDyn", new Integer(7));
    _methods.put("hasStaticParamChanges", new Integer(8));
    _methods.put("hasSPtoDyn", new Integer(9));
    _methods.put("saveToFile", new Integer(10));
    _methods.put("getSGAParameter", new Integer(11));
    _methods.put("setSGAParameter", new Integer(12));
    _methods.put("getUserParameter", new Integer(13));
    _methods.put("setUserParameter", new Integer(14));
    _methods.put("getArchiveLogDestParams", new Integer(15));
    _methods.put("getNumArchiveElements", new Integer(16));
    _methods.put("setArchiveLogDestParameter", new Integer(17));
    _methods.put("getArchiveLogFormat", new Integer(18));
    _methods.put("setArchiveLogFormat", new Integer(19));
    // Not the same operation as "setAutomaticArchival1" at 36: case 20 reads a boolean and
    // declares no exceptions, while case 36 reads a wide string and can reply with
    // VboDataSourceUpdateException.
    _methods.put("setAutomaticArchival", new Integer(20));
    _methods.put("getLogArchiveFormatVal", new Integer(21));
    _methods.put("getDatabaseState", new Integer(22));
    _methods.put("getInstanceStartupTime", new Integer(23));
    _methods.put("getBanner", new Integer(24));
    _methods.put("getSGA", new Integer(25));
    _methods.put("getArchiveInfo", new Integer(26));
    _methods.put("getToDatabaseState", new Integer(27));
    _methods.put("setToDatabaseState", new Integer(28));
    _methods.put("shutdown", new Integer(29));
    _methods.put("startup", new Integer(30));
    _methods.put("getConfigItemsList", new Integer(31));
    _methods.put("getStoConfigObject", new Integer(32));
    _methods.put("mount", new Integer(33));
    _methods.put("open", new Integer(34));
    _methods.put("setDatabaseLogMode", new Integer(35));
    _methods.put("setAutomaticArchival1", new Integer(36));
    _methods.put("setManualArchival", new Integer(37));
    _methods.put("cancelUPI", new Integer(38));
    _methods.put("getDatabaseInfo", new Integer(39));
    _methods.put("setResourceThreshold", new Integer(40));
    _methods.put("initializeResource", new Integer(41));
    _methods.put("areParametersModified", new Integer(42));
    _methods.put("getDefaultFileName", new Integer(43));
    _methods.put("setCurrentToTempList", new Integer(44));
    _methods.put("updateCurrentWithTempList", new Integer(45));
    _methods.put("resetCurrentList", new Integer(46));
    _methods.put("getBlockSize", new Integer(47));
    _methods.put("getModifiedParamsWithValues", new Integer(48));
    _methods.put("applyXDBParams", new Integer(49));
    _methods.put("getAllParameters", new Integer(50));
    _methods.put("updateParameterExt", new Integer(51));
    _methods.put("updateParameter", new Integer(52));
    _methods.put("getParameter", new Integer(53));
    _methods.put("setParameter", new Integer(54));
    _methods.put("useSPFile", new Integer(55));
    _methods.put("isRACSupported", new Integer(56));
    _methods.put("getAllSPParameters", new Integer(57));
    _methods.put("updateSPParameter", new Integer(58));
    _methods.put("setSPParameter", new Integer(59));
    _methods.put("setParamWithScope", new Integer(60));
    _methods.put("updateXDBParameter", new Integer(61));
    _methods.put("getAllXDBParameters", new Integer(62));
    _methods.put("getXDBParameter", new Integer(63));
    _methods.put("onSave", new Integer(64));
    _methods.put("isRepositorySession", new Integer(65));
    _methods.put("configExists", new Integer(66));
    _methods.put("callValidate", new Integer(67));
    _methods.put("createTempFile", new Integer(68));
    _methods.put("deleteTempFile", new Integer(69));
    _methods.put("fileExists", new Integer(70));
    _methods.put("writeToFile", new Integer(71));
    _methods.put("getSQLText", new Integer(72));
    _methods.put("getDefinitionText", new Integer(73));
    _methods.put("getDBName", new Integer(74));
    _methods.put("getDBUsername", new Integer(75));
    _methods.put("getDBVersion", new Integer(76));
    _methods.put("compareDBVersionTo", new Integer(77));
    _methods.put("getDBProductOption", new Integer(78));
    _methods.put("setObjectList", new Integer(79));
    _methods.put("isBatchUpdateMode", new Integer(80));
    _methods.put("executeQuery", new Integer(81));
    _methods.put("executeQueryWithBinds", new Integer(82));
    _methods.put("doValidate", new Integer(83));
    _methods.put("isOptionSupported", new Integer(84));
    _methods.put("userHasSYSDBAPrivilege", new Integer(85));
    _methods.put("hasAdditionalDbappsPrivs", new Integer(86));
    _methods.put("generateReport", new Integer(87));
    _methods.put("setSession", new Integer(88));
    _methods.put("getCORBASession", new Integer(89));
    _methods.put("init", new Integer(90));
    _methods.put("reinit", new Integer(91));
    _methods.put("updateDataSource", new Integer(92));
    _methods.put("removeFromDataSource", new Integer(93));
    _methods.put("sameBaseObject", new Integer(94));
    _methods.put("useSimpleDiff", new Integer(95));
    _methods.put("getObjectMods", new Integer(96));
    _methods.put("applyDiffs", new Integer(97));
    _methods.put("initialize", new Integer(98));
    _methods.put("reinitialize", new Integer(99));
    _methods.put("revert", new Integer(100));
    _methods.put("commit", new Integer(101));
    _methods.put("remove", new Integer(102));
    _methods.put("getRemoveWarning", new Integer(103));
    _methods.put("isCreating", new Integer(104));
    _methods.put("isModified", new Integer(105));
    _methods.put("setName", new Integer(106));
    _methods.put("getName", new Integer(107));
    _methods.put("sameDataSourceObject", new Integer(108));
    _methods.put("cleanUp", new Integer(109));
  }

  /**
   * Called by the ORB with the operation name, a stream positioned at the request arguments, and
   * the handler that creates the reply stream. Only the user exceptions caught in each case become
   * exception replies. Anything else thrown by an implementation method, or by unmarshalling,
   * propagates out of this method to the ORB.
   */
  public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler)
    {
      // Every case assigns this before its break, and the default case throws, so a normal return
      // never hands back null.
      OutputStream _out = null;

      // A name missing from the table yields null here, including a wrong-case spelling such as
      // "getsgaparameter", which differs from the key "getSGAParameter".
      Integer __method = (Integer)_methods.get(method);
      // Minor code 0 with COMPLETED_MAYBE is reported for unknown names. Nothing has been read
      // from the arguments or written to a reply at this point.
      if (__method == null)
        throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

      // Each case below follows one pattern. First, read the arguments in the order the client
      // wrote them. Second, call the implementation. Third, only after it returns, create a normal
      // reply and write the result. If the call throws a declared exception, an exception reply is
      // created and written instead.
      switch (__method.intValue()) {
      
        case 0:
        {
          // This initial null is never marshalled: the write happens only after the call has
          // assigned the result, and a throw skips the write entirely.
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getBasicTuningParameters();
            // The reply is created after the call returns, so a thrown
            // VboInsufficientInitException never leaves a half-written normal reply behind.
            _out = handler.createReply();
            // The sequence helper marshals the whole array for the client, which unmarshals it
            // with the matching read.
            parameterSeqHelper.write(_out, __result);
            // This break, and the one in the catch block, leaves the switch rather than the try,
            // so control goes straight to the return of _out.
            break;
          } catch (VboInsufficientInitException ex) {
            // The exception reply replaces the normal one. The helper writes the exception so the
            // client can rebuild it and raise it on its side.
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 1:
        {
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getInstanceSpecificParameters();
            _out = handler.createReply();
            parameterSeqHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 2:
        {
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getAdvancedTuningParameters();
            _out = handler.createReply();
            parameterSeqHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 3:
        {
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getDerivedParameters();
            _out = handler.createReply();
            parameterSeqHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 4:
        {
          // The argument is read before the try block. A failure while reading it is therefore not
          // turned into a VboInitFailureException reply; it propagates to the ORB.
          String inConfigName = _in.read_wstring();
          try {
            exportStoredConfigToFile(inConfigName);
            // The operation returns nothing, so the reply carries no body; the client still needs
            // it to learn that the call completed.
            _out = handler.createReply();
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 5:
        {
          int __result = 0;
          try {
            __result = applyDynamicParams();
            _out = handler.createReply();
            // write_long writes a 32-bit CORBA long, which matches a Java int exactly, so the
            // value reaches the client unchanged.
            _out.write_long(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 6:
        {
          int __result = 0;
          try {
            __result = applySPParams();
            _out = handler.createReply();
            _out.write_long(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 7:
        {
          int __result = 0;
          try {
            __result = applySPtoDyn();
            _out = handler.createReply();
            _out.write_long(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 8:
        {
          boolean __result = false;
          // No try block here, because hasStaticParamChanges declares no user exceptions. The only
          // reply this case produces is a normal one holding a single boolean.
          __result = hasStaticParamChanges();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 9:
        {
          boolean __result = false;
          try {
            // Unlike hasStaticParamChanges in case 8, this boolean query can fail, with a
            // VboInitFailureException reply.
            __result = hasSPtoDyn();
            _out = handler.createReply();
            _out.write_boolean(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 10:
        {
          String inFilename = _in.read_wstring();
          try {
            saveToFile(inFilename);
            _out = handler.createReply();
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 11:
        {
          // read_long reads the 32-bit int the client wrote for the index.
          int inIndex = _in.read_long();
          String __result = null;
          try {
            __result = getSGAParameter(inIndex);
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 12:
        {
          // The name must be read before the index because the client writes them in that order.
          // Swapping the two reads would interpret the string's bytes as the int.
          String inParamName = _in.read_wstring();
          int inIndex = _in.read_long();
          try {
            // Although the getter in case 11 can fail with VboInitFailureException, this setter
            // reports VboInsufficientInitException instead. Each case catches only the exception
            // its own operation declares.
            setSGAParameter(inParamName, inIndex);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 13:
        {
          int inIndex = _in.read_long();
          String __result = null;
          try {
            __result = getUserParameter(inIndex);
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 14:
        {
          String inParamName = _in.read_wstring();
          int inIndex = _in.read_long();
          try {
            setUserParameter(inParamName, inIndex);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 15:
        {
          // Results travel through VboiLogArchiveDestStructSeqHelper, which marshals each struct
          // element of the array.
          VboiLogArchiveDestStruct[] __result = (VboiLogArchiveDestStruct[])null;
          try {
            __result = getArchiveLogDestParams();
            _out = handler.createReply();
            VboiLogArchiveDestStructSeqHelper.write(_out, __result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 16:
        {
          int __result = 0;
          try {
            __result = getNumArchiveElements();
            _out = handler.createReply();
            _out.write_long(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 17:
        {
          String inParamName = _in.read_wstring();
          // Same argument order as cases 12 and 14: a wide string name followed by an int index.
          int inIndex = _in.read_long();
          try {
            setArchiveLogDestParameter(inParamName, inIndex);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 18:
        {
          String __result = null;
          // No declared exceptions, so this case has no exception reply path.
          __result = getArchiveLogFormat();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 19:
        {
          String inLogFormatVal = _in.read_wstring();
          setArchiveLogFormat(inLogFormatVal);
          _out = handler.createReply();
          break;
        }
        
        case 20:
        {
          // read_boolean consumes one boolean, matching the single flag the client sends for this
          // operation.
          boolean inAutomatic = _in.read_boolean();
          setAutomaticArchival(inAutomatic);
          _out = handler.createReply();
          break;
        }
        
        case 21:
        {
          boolean __result = false;
          // Despite the name, this returns a boolean, not a string, and it is written with
          // write_boolean.
          __result = getLogArchiveFormatVal();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 22:
        {
          // The boolean flag is read first and passed unchanged to getDatabaseState; the int state
          // comes back through write_long.
          boolean inAsvdb = _in.read_boolean();
          int __result = 0;
          try {
            __result = getDatabaseState(inAsvdb);
            _out = handler.createReply();
            _out.write_long(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 23:
        {
          String __result = null;
          try {
            __result = getInstanceStartupTime();
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 24:
        {
          String __result = null;
          try {
            __result = getBanner();
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 25:
        {
          String[] __result = (String[])null;
          try {
            __result = getSGA();
            _out = handler.createReply();
            stringSeqHelper.write(_out, __result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 26:
        {
          String[] __result = (String[])null;
          try {
            __result = getArchiveInfo();
            _out = handler.createReply();
            stringSeqHelper.write(_out, __result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 27:
        {
          int __result = 0;
          // Reads nothing from the request and returns an int. It is paired with
          // setToDatabaseState in case 28, which reads one int.
          __result = getToDatabaseState();
          _out = handler.createReply();
          _out.write_long(__result);
          break;
        }
        
        case 28:
        {
          int inState = _in.read_long();
          setToDatabaseState(inState);
          _out = handler.createReply();
          break;
        }
        
        case 29:
        {
          // The mode int precedes the wide string id in the request, and the reads follow that
          // order.
          int inMode = _in.read_long();
          String inSttId = _in.read_wstring();
          try {
            shutdown(inMode, inSttId);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 30:
        {
          // Four arguments, read in the client's order: a wide string, two booleans, then an int.
          // Every later read depends on the earlier ones consuming exactly their own bytes.
          String inPfile = _in.read_wstring();
          boolean inOpen = _in.read_boolean();
          boolean inResetlogs = _in.read_boolean();
          int inRecoveryOption = _in.read_long();
          try {
            startup(inPfile, inOpen, inResetlogs, inRecoveryOption);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 31:
        {
          String[] __result = (String[])null;
          __result = getConfigItemsList();
          _out = handler.createReply();
          stringSeqHelper.write(_out, __result);
          break;
        }
        
        case 32:
        {
          String inObjName = _in.read_wstring();
          // The result is an object reference. VboiInitParamStoConfigHelper belongs to this
          // class's own package, which is why there is no import line for it.
          VboiInitParamStoConfig __result = null;
          try {
            __result = getStoConfigObject(inObjName);
            _out = handler.createReply();
            // Writing a reference sends the client a handle to the object, not its state.
            VboiInitParamStoConfigHelper.write(_out, __result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 33:
        {
          try {
            mount();
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 34:
        {
          // Here the reset-logs argument is a wide string, whereas in case 30 a value with the
          // same name is read as a boolean; the two must not be confused when editing either case.
          String inResetlogs = _in.read_wstring();
          try {
            open(inResetlogs);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 35:
        {
          String inFormat = _in.read_wstring();
          try {
            setDatabaseLogMode(inFormat);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 36:
        {
          String isAD = _in.read_wstring();
          try {
            setAutomaticArchival1(isAD);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 37:
        {
          String isAD = _in.read_wstring();
          String archivDir = _in.read_wstring();
          try {
            // Both strings are read before the call, in the order the client writes them.
            setManualArchival(isAD, archivDir);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 38:
        {
          try {
            cancelUPI();
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 39:
        {
          String[] __result = (String[])null;
          try {
            __result = getDatabaseInfo();
            _out = handler.createReply();
            stringSeqHelper.write(_out, __result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 40:
        {
          String inName = _in.read_wstring();
          String inThLimit = _in.read_wstring();
          try {
            setResourceThreshold(inName, inThLimit);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 41:
        {
          // A two-dimensional string array is marshalled by string2DSeqHelper, as a sequence of
          // string sequences.
          String[][] outMaxSesThLimit = (String[][])null;
          try {
            outMaxSesThLimit = initializeResource();
            _out = handler.createReply();
            string2DSeqHelper.write(_out, outMaxSesThLimit);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 42:
        {
          boolean __result = false;
          __result = areParametersModified();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 43:
        {
          String __result = null;
          __result = getDefaultFileName();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 44:
        {
          // Cases 44 to 46 take no arguments and return nothing. The empty reply still tells the
          // client that the call finished.
          setCurrentToTempList();
          _out = handler.createReply();
          break;
        }
        
        case 45:
        {
          updateCurrentWithTempList();
          _out = handler.createReply();
          break;
        }
        
        case 46:
        {
          resetCurrentList();
          _out = handler.createReply();
          break;
        }
        
        case 47:
        {
          int __result = 0;
          // The block size goes back as a 32-bit int with no exception path.
          __result = getBlockSize();
          _out = handler.createReply();
          _out.write_long(__result);
          break;
        }
        
        case 48:
        {
          String __result = null;
          __result = getModifiedParamsWithValues();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 49:
        {
          int __result = 0;
          try {
            __result = applyXDBParams();
            _out = handler.createReply();
            _out.write_long(__result);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 50:
        {
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getAllParameters();
            _out = handler.createReply();
            parameterSeqHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 51:
        {
          // The struct argument is unmarshalled with VboiParameterHelper before the wide string,
          // matching the client's order. The updated struct is returned with the same helper.
          VboiParameter inParam = VboiParameterHelper.read(_in);
          String inIdsql = _in.read_wstring();
          VboiParameter __result = null;
          // Two catch clauses: each declared exception type gets its own helper, so the client can
          // tell which one occurred.
          try {
            __result = updateParameterExt(inParam, inIdsql);
            _out = handler.createReply();
            VboiParameterHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 52:
        {
          VboiParameter inParam = VboiParameterHelper.read(_in);
          try {
            // Same struct read as case 51, but the call returns nothing; there is no trailing
            // string argument to read.
            updateParameter(inParam);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 53:
        {
          String inParamName = _in.read_wstring();
          String __result = null;
          try {
            __result = getParameter(inParamName);
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 54:
        {
          String inParamName = _in.read_wstring();
          String inParamValue = _in.read_wstring();
          try {
            setParameter(inParamName, inParamValue);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 55:
        {
          boolean __result = false;
          __result = useSPFile();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 56:
        {
          boolean __result = false;
          __result = isRACSupported();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 57:
        {
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getAllSPParameters();
            _out = handler.createReply();
            parameterSeqHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 58:
        {
          VboiParameter inParam = VboiParameterHelper.read(_in);
          try {
            updateSPParameter(inParam);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 59:
        {
          String inParamName = _in.read_wstring();
          String inParamValue = _in.read_wstring();
          try {
            setSPParameter(inParamName, inParamValue);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 60:
        {
          String inParamname = _in.read_wstring();
          String inParamValue = _in.read_wstring();
          // The scope is an int read after the two wide strings, and it is passed through
          // unchanged.
          int inParamScope = _in.read_long();
          try {
            setParamWithScope(inParamname, inParamValue, inParamScope);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 61:
        {
          VboiParameter inParam = VboiParameterHelper.read(_in);
          try {
            updateXDBParameter(inParam);
            _out = handler.createReply();
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 62:
        {
          VboiParameter[] __result = (VboiParameter[])null;
          try {
            __result = getAllXDBParameters();
            _out = handler.createReply();
            parameterSeqHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 63:
        {
          String inParamName = _in.read_wstring();
          String __result = null;
          try {
            __result = getXDBParameter(inParamName);
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 64:
        {
          String inParent = _in.read_wstring();
          String inDbmsg = _in.read_wstring();
          try {
            // The only case whose exception replies cover both VboDataSourceUpdateException and
            // VboValidateException; any other exception type propagates out of _invoke.
            onSave(inParent, inDbmsg);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          } catch (VboValidateException ex) {
            _out = handler.createExceptionReply();
            VboValidateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 65:
        {
          boolean __result = false;
          __result = isRepositorySession();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 66:
        {
          String name = _in.read_wstring();
          boolean __result = false;
          try {
            __result = configExists(name);
            _out = handler.createReply();
            _out.write_boolean(__result);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 67:
        {
          try {
            callValidate();
            _out = handler.createReply();
            break;
          } catch (VboValidateException ex) {
            _out = handler.createExceptionReply();
            VboValidateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 68:
        {
          String __result = null;
          // Takes no argument and returns a wide string name. deleteTempFile in case 69 takes a
          // name back.
          __result = createTempFile();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 69:
        {
          String fileName = _in.read_wstring();
          deleteTempFile(fileName);
          _out = handler.createReply();
          break;
        }
        
        case 70:
        {
          String filename = _in.read_wstring();
          boolean __result = false;
          __result = fileExists(filename);
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 71:
        {
          String filename = _in.read_wstring();
          // ByteArrayHelper, with a capital B from VboiInitParametersPackage, is a different class
          // from the byteArrayHelper used in cases 96 and 97; the two imports differ only in the
          // case of the first letter. The length int is read after the buffer and passed
          // separately.
          byte[] buffer = ByteArrayHelper.read(_in);
          int actlen = _in.read_long();
          try {
            writeToFile(filename, buffer, actlen);
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 72:
        {
          String __result = null;
          try {
            __result = getSQLText();
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 73:
        {
          String __result = null;
          try {
            __result = getDefinitionText();
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 74:
        {
          String __result = null;
          __result = getDBName();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 75:
        {
          String __result = null;
          __result = getDBUsername();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 76:
        {
          String __result = null;
          try {
            __result = getDBVersion();
            _out = handler.createReply();
            _out.write_wstring(__result);
            break;
          } catch (VdbSQLException ex) {
            _out = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_out, ex);
            break;
          } catch (VdbLostConnectionException ex) {
            _out = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 77:
        {
          String version = _in.read_wstring();
          int __result = 0;
          try {
            // The version string is read first, and the int comparison result goes back with
            // write_long.
            __result = compareDBVersionTo(version);
            _out = handler.createReply();
            _out.write_long(__result);
            break;
          } catch (VdbSQLException ex) {
            _out = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_out, ex);
            break;
          } catch (VdbLostConnectionException ex) {
            _out = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 78:
        {
          String option = _in.read_wstring();
          boolean __result = false;
          try {
            __result = getDBProductOption(option);
            _out = handler.createReply();
            _out.write_boolean(__result);
            break;
          } catch (VdbSQLException ex) {
            _out = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_out, ex);
            break;
          } catch (VdbLostConnectionException ex) {
            _out = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 79:
        {
          // Fully qualified because the simple name stringSeqHelper is already imported from
          // VboiInitParamCurConfigPackage; this operation uses the vbo package's own sequence
          // helper instead.
          String[] objList = oracle.sysman.vbo.stringSeqHelper.read(_in);
          setObjectList(objList);
          _out = handler.createReply();
          break;
        }
        
        case 80:
        {
          boolean __result = false;
          __result = isBatchUpdateMode();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 81:
        {
          String sqlStmt = _in.read_wstring();
          String[][] __result = (String[][])null;
          try {
            __result = executeQuery(sqlStmt);
            _out = handler.createReply();
            // The query result is a two-dimensional string array marshalled by
            // VdbStringResultSetHelper, the same helper case 82 uses.
            VdbStringResultSetHelper.write(_out, __result);
            break;
          } catch (VdbSQLException ex) {
            _out = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_out, ex);
            break;
          } catch (VdbLostConnectionException ex) {
            _out = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 82:
        {
          String sqlStmt = _in.read_wstring();
          // The bind values are read as a string list through VdbParamListHelper, after the SQL
          // text.
          String[] binds = VdbParamListHelper.read(_in);
          String[][] __result = (String[][])null;
          try {
            __result = executeQueryWithBinds(sqlStmt, binds);
            _out = handler.createReply();
            VdbStringResultSetHelper.write(_out, __result);
            break;
          } catch (VdbSQLException ex) {
            _out = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_out, ex);
            break;
          } catch (VdbLostConnectionException ex) {
            _out = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 83:
        {
          try {
            doValidate();
            _out = handler.createReply();
            break;
          } catch (VboValidateException ex) {
            _out = handler.createExceptionReply();
            VboValidateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 84:
        {
          // read_short reads a 16-bit value, matching the Java short parameter of
          // isOptionSupported.
          short vdbFlag = _in.read_short();
          boolean __result = false;
          try {
            __result = isOptionSupported(vdbFlag);
            _out = handler.createReply();
            _out.write_boolean(__result);
            break;
          } catch (VdbSQLException ex) {
            _out = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_out, ex);
            break;
          } catch (VdbLostConnectionException ex) {
            _out = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 85:
        {
          int __result = 0;
          // Returns an int rather than a boolean, so it goes back with write_long.
          __result = userHasSYSDBAPrivilege();
          _out = handler.createReply();
          _out.write_long(__result);
          break;
        }
        
        case 86:
        {
          boolean __result = false;
          __result = hasAdditionalDbappsPrivs();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 87:
        {
          int inFormat = _in.read_long();
          int inFlags = _in.read_long();
          String inFilename = _in.read_wstring();
          // An out parameter: nothing is read from the request for it, and the holder starts with
          // value 0. generateReport may set the value. After the string result, whatever value the
          // holder then has is written; for example, if the implementation sets 2048, the reply
          // holds the string followed by 2048, and if it sets nothing, 0 is sent.
          IntHolder inByteLen = new IntHolder();
          String __result = null;
          try {
            __result = generateReport(inFormat, inFlags, inFilename, inByteLen);
            _out = handler.createReply();
            _out.write_wstring(__result);
            // The return value must be written before the out value, because the client reads them
            // back in that order.
            _out.write_long(inByteLen.value);
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 88:
        {
          // Two object references are read in order, the VboServer first and the VdbCORBASession
          // second, then both are passed to setSession together.
          VboServer inVbosvr = VboServerHelper.read(_in);
          VdbCORBASession inVdbsvr = VdbCORBASessionHelper.read(_in);
          setSession(inVbosvr, inVdbsvr);
          _out = handler.createReply();
          break;
        }
        
        case 89:
        {
          VdbCORBASession __result = null;
          try {
            // Failure here uses SessionNotFoundException, the only case that maps that type.
            __result = getCORBASession();
            _out = handler.createReply();
            VdbCORBASessionHelper.write(_out, __result);
            break;
          } catch (SessionNotFoundException ex) {
            _out = handler.createExceptionReply();
            SessionNotFoundExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 90:
        {
          // Key read as an int and passed to init. The differently named initialize in case 98
          // reads the same shape of argument but reports InitFailureException instead.
          int objectKey = _in.read_long();
          try {
            init(objectKey);
            _out = handler.createReply();
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 91:
        {
          try {
            reinit();
            _out = handler.createReply();
            break;
          } catch (VboInitFailureException ex) {
            _out = handler.createExceptionReply();
            VboInitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 92:
        {
          // The flag is read before the call. Any of three declared exceptions becomes its own
          // exception reply.
          boolean validate = _in.read_boolean();
          try {
            updateDataSource(validate);
            _out = handler.createReply();
            break;
          } catch (VboValidateException ex) {
            _out = handler.createExceptionReply();
            VboValidateExceptionHelper.write(_out, ex);
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 93:
        {
          try {
            removeFromDataSource();
            _out = handler.createReply();
            break;
          } catch (VboDataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            VboDataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 94:
        {
          // The argument is another object's reference, unmarshalled by VboObjectHelper before the
          // comparison.
          VboObject inObject = VboObjectHelper.read(_in);
          boolean __result = false;
          __result = sameBaseObject(inObject);
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 95:
        {
          boolean doSimpleDiff = _in.read_boolean();
          useSimpleDiff(doSimpleDiff);
          _out = handler.createReply();
          break;
        }
        
        case 96:
        {
          byte[] __result = (byte[])null;
          // Returns raw bytes through byteArrayHelper, the same helper case 97 uses to read and
          // write its byte arrays.
          __result = getObjectMods();
          _out = handler.createReply();
          byteArrayHelper.write(_out, __result);
          break;
        }
        
        case 97:
        {
          // The incoming byte array is read first. The bytes returned by applyDiffs are written
          // with the same helper.
          byte[] inMods = byteArrayHelper.read(_in);
          byte[] __result = (byte[])null;
          try {
            __result = applyDiffs(inMods);
            _out = handler.createReply();
            byteArrayHelper.write(_out, __result);
            break;
          } catch (VboInsufficientInitException ex) {
            _out = handler.createExceptionReply();
            VboInsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 98:
        {
          // Cases 98 to 102 map the exception types imported from
          // oracle.sysman.emSDK.adminObj.server, not the Vbo-prefixed ones used in cases 90 to 93.
          // Each case writes the helper that matches the type its operation declares.
          int objectKey = _in.read_long();
          try {
            initialize(objectKey);
            _out = handler.createReply();
            break;
          } catch (InitFailureException ex) {
            _out = handler.createExceptionReply();
            InitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 99:
        {
          try {
            reinitialize();
            _out = handler.createReply();
            break;
          } catch (InitFailureException ex) {
            _out = handler.createExceptionReply();
            InitFailureExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 100:
        {
          revert();
          _out = handler.createReply();
          break;
        }
        
        case 101:
        {
          boolean validate = _in.read_boolean();
          try {
            // Three exception replies are possible, mirroring case 92 but with the non-Vbo
            // exception types.
            commit(validate);
            _out = handler.createReply();
            break;
          } catch (ValidateException ex) {
            _out = handler.createExceptionReply();
            ValidateExceptionHelper.write(_out, ex);
            break;
          } catch (DataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            DataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          } catch (InsufficientInitException ex) {
            _out = handler.createExceptionReply();
            InsufficientInitExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 102:
        {
          try {
            remove();
            _out = handler.createReply();
            break;
          } catch (DataSourceUpdateException ex) {
            _out = handler.createExceptionReply();
            DataSourceUpdateExceptionHelper.write(_out, ex);
            break;
          }
        }
        
        case 103:
        {
          String __result = null;
          // Reads nothing and returns a wide string; no exception path.
          __result = getRemoveWarning();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 104:
        {
          boolean __result = false;
          __result = isCreating();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 105:
        {
          boolean __result = false;
          __result = isModified();
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 106:
        {
          String n = _in.read_wstring();
          setName(n);
          _out = handler.createReply();
          break;
        }
        
        case 107:
        {
          String __result = null;
          __result = getName();
          _out = handler.createReply();
          _out.write_wstring(__result);
          break;
        }
        
        case 108:
        {
          // The argument is unmarshalled as a ServerObject reference, a different helper from the
          // VboObjectHelper in case 94.
          ServerObject obj = ServerObjectHelper.read(_in);
          boolean __result = false;
          __result = sameDataSourceObject(obj);
          _out = handler.createReply();
          _out.write_boolean(__result);
          break;
        }
        
        case 109:
        {
          // No arguments, no result and no declared exceptions; the empty reply only confirms
          // completion.
          cleanUp();
          _out = handler.createReply();
          break;
        }
        // Any number without a case here is treated like an unknown operation name.
        default:
          throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }

      // Holds either the normal reply or the exception reply written by the case that ran.
      return _out;
    }

 /**
  * Repository ids in the standard form of IDL name plus version, with VboiInitParamCurConfig
  * first. ObjectImpl answers type queries from this list.
  */
 private static String[] __ids = { "IDL:oracle/sysman/vbo/vboi/VboiInitParamCurConfig:1.0", "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

  /**
   * Returns a clone, so a caller that changes the returned array leaves the shared static list
   * unchanged.
   */
  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
