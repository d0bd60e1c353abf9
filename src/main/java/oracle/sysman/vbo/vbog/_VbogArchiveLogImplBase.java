/*
 * Server-side CORBA dispatch for the remote archive-log interface. The ORB calls _invoke with an
 * operation name and the request's argument stream. The static methods table turns the name into a
 * case number, and the switch reads that operation's arguments in declared order and calls the
 * matching operation, which a concrete subclass must supply because this class is abstract. The
 * switch then writes either a normal reply or an exception reply through the ResponseHandler. _ids
 * reports the repository IDs this servant answers to; both static tables are filled once at class
 * initialization and only read afterwards.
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
 * Abstract skeleton: it declares VbogArchiveLog but defines none of its operations, so a concrete
 * subclass provides every method the switch in _invoke calls, while this class handles all
 * unmarshaling and reply marshaling.
 */
public abstract class _VbogArchiveLogImplBase
  extends ObjectImpl
  implements VbogArchiveLog, InvokeHandler
{
  /**
   * Maps each operation name a client may send to the case number _invoke switches on; a name
   * missing from this table is rejected before any argument is read.
   */
  private static Hashtable methods = new Hashtable();
  static
  {
    // Keys are matched exactly, case included, against the name the client stub sends, and each
    // number must equal a case label in _invoke; for example "getSeqNum" maps to 2, and case 2
    // calls getSeqNum and writes its result as a wstring, so renumbering an entry here without
    // moving its case would run the wrong operation.
    methods.put("isParallelSvrSupported", new Integer(0));
    methods.put("getThreadNum", new Integer(1));
    methods.put("getSeqNum", new Integer(2));
    methods.put("getSizeInKbytes", new Integer(3));
    methods.put("getArchivalTime", new Integer(4));
    methods.put("getFirstChangeNum", new Integer(5));
    methods.put("getFirstChangeTime", new Integer(6));
    methods.put("getLastChangeNum", new Integer(7));
    methods.put("getLastChangeTime", new Integer(8));
    methods.put("getSQLText", new Integer(9));
    methods.put("getDefinitionText", new Integer(10));
    methods.put("getDBName", new Integer(11));
    methods.put("getDBUsername", new Integer(12));
    methods.put("getDBVersion", new Integer(13));
    methods.put("compareDBVersionTo", new Integer(14));
    methods.put("getDBProductOption", new Integer(15));
    methods.put("setObjectList", new Integer(16));
    methods.put("isBatchUpdateMode", new Integer(17));
    methods.put("executeQuery", new Integer(18));
    methods.put("executeQueryWithBinds", new Integer(19));
    methods.put("doValidate", new Integer(20));
    methods.put("isOptionSupported", new Integer(21));
    methods.put("userHasSYSDBAPrivilege", new Integer(22));
    methods.put("hasAdditionalDbappsPrivs", new Integer(23));
    methods.put("generateReport", new Integer(24));
    methods.put("setSession", new Integer(25));
    methods.put("getCORBASession", new Integer(26));
    methods.put("init", new Integer(27));
    methods.put("reinit", new Integer(28));
    methods.put("updateDataSource", new Integer(29));
    methods.put("removeFromDataSource", new Integer(30));
    methods.put("sameBaseObject", new Integer(31));
    methods.put("useSimpleDiff", new Integer(32));
    methods.put("getObjectMods", new Integer(33));
    methods.put("applyDiffs", new Integer(34));
    methods.put("initialize", new Integer(35));
    methods.put("reinitialize", new Integer(36));
    methods.put("revert", new Integer(37));
    methods.put("commit", new Integer(38));
    methods.put("remove", new Integer(39));
    methods.put("getRemoveWarning", new Integer(40));
    methods.put("isCreating", new Integer(41));
    methods.put("isModified", new Integer(42));
    methods.put("setName", new Integer(43));
    methods.put("getName", new Integer(44));
    methods.put("sameDataSourceObject", new Integer(45));
    methods.put("cleanUp", new Integer(46));
  }
  
  /**
   * Repository IDs of the interface served here followed by the three interfaces it inherits, so a
   * type check against any of these four IDs matches this servant.
   */
  private static String[] ids = { 
    "IDL:oracle/sysman/vbo/vbog/VbogArchiveLog:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };
  
  /**
   * Returns the reply stream the ORB sends back; out stays null until a case calls createReply or
   * createExceptionReply, and every case that completes assigns one of them.
   */
  public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    Integer __method = (Integer)methods.get($method);
    // An unknown operation name raises the CORBA system exception BAD_OPERATION instead of a user
    // exception, with completion reported as maybe.
    if (__method == null) {
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    switch (__method.intValue())
    {
    // isParallelSvrSupported declares no user exception, so there is no catch here and anything it
    // throws goes straight to the ORB unmarshaled.
    case 0: 
    {
      boolean _result = false;
      
      _result = isParallelSvrSupported();
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    // createReply is only reached after getThreadNum returns, so if it throws
    // VboInsufficientInitException no normal reply has been started and the catch can open an
    // exception reply instead; the IDL long result is a 32-bit Java int written with write_long.
    case 1: 
      try
      {
        int _result = 0;
        
        _result = getThreadNum();
        out = $rh.createReply();
        out.write_long(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    // String results of this interface travel as wide strings, so the client reads them with
    // read_wstring; the same try/catch shape as case 1 maps VboInsufficientInitException to an
    // exception reply.
    case 2: 
      try
      {
        String _result = null;
        
        _result = getSeqNum();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 3: 
      try
      {
        int _result = 0;
        
        _result = getSizeInKbytes();
        out = $rh.createReply();
        out.write_long(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 4: 
      try
      {
        String _result = null;
        
        _result = getArchivalTime();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 5: 
      try
      {
        String _result = null;
        
        _result = getFirstChangeNum();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 6: 
      try
      {
        String _result = null;
        
        _result = getFirstChangeTime();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 7: 
      try
      {
        String _result = null;
        
        _result = getLastChangeNum();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 8: 
      try
      {
        String _result = null;
        
        _result = getLastChangeTime();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 9: 
      try
      {
        String _result = null;
        
        _result = getSQLText();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 10: 
      try
      {
        String _result = null;
        
        _result = getDefinitionText();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    // getDBName declares no user exception, so, as in case 0, there is no try block and the braces
    // only scope the local _result.
    case 11: 
    {
      String _result = null;
      
      _result = getDBName();
      out = $rh.createReply();
      out.write_wstring(_result);
      
      break;
    }
    case 12: 
    {
      String _result = null;
      
      _result = getDBUsername();
      out = $rh.createReply();
      out.write_wstring(_result);
      
      break;
    }
    // getDBVersion can fail with two declared exceptions, each written by its own helper into a
    // fresh exception reply; any other exception is left for the ORB to report.
    case 13: 
      try
      {
        String _result = null;
        
        _result = getDBVersion();
        out = $rh.createReply();
        out.write_wstring(_result);
      }
      catch (VdbSQLException e)
      {
        out = $rh.createExceptionReply();
        VdbSQLExceptionHelper.write(out, e);
      }
      catch (VdbLostConnectionException e)
      {
        out = $rh.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(out, e);
      }
      break;
    // Arguments are read from in before the operation runs and before any reply is created;
    // compareDBVersionTo's int result is sent as an IDL long.
    case 14: 
      try
      {
        String version = in.read_wstring();
        int _result = 0;
        
        _result = compareDBVersionTo(version);
        out = $rh.createReply();
        out.write_long(_result);
      }
      catch (VdbSQLException e)
      {
        out = $rh.createExceptionReply();
        VdbSQLExceptionHelper.write(out, e);
      }
      catch (VdbLostConnectionException e)
      {
        out = $rh.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(out, e);
      }
      break;
    case 15: 
      try
      {
        String optionName = in.read_wstring();
        boolean _result = false;
        
        _result = getDBProductOption(optionName);
        out = $rh.createReply();
        out.write_boolean(_result);
      }
      catch (VdbSQLException e)
      {
        out = $rh.createExceptionReply();
        VdbSQLExceptionHelper.write(out, e);
      }
      catch (VdbLostConnectionException e)
      {
        out = $rh.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(out, e);
      }
      break;
    // setObjectList has no result and no declared exception, so the reply is empty and only tells
    // the client the call completed; the string sequence is read with stringSeqHelper in the form
    // the client wrote it.
    case 16: 
      String[] attrNames = stringSeqHelper.read(in);
      
      setObjectList(attrNames);
      out = $rh.createReply();
      
      break;
    case 17: 
    {
      boolean _result = false;
      
      _result = isBatchUpdateMode();
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    // The query result is a two-dimensional String array marshaled by VdbStringResultSetHelper;
    // the null assignment is always replaced by executeQuery's return value before anything is
    // written.
    case 18: 
      try
      {
        String sql = in.read_wstring();
        String[][] _result = (String[][])null;
        
        _result = executeQuery(sql);
        out = $rh.createReply();
        VdbStringResultSetHelper.write(out, _result);
      }
      catch (VdbSQLException e)
      {
        out = $rh.createExceptionReply();
        VdbSQLExceptionHelper.write(out, e);
      }
      catch (VdbLostConnectionException e)
      {
        out = $rh.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(out, e);
      }
      break;
    // The sql text is read before the bind list because the stub writes them in that order;
    // reversing these two reads would misparse the request stream.
    case 19: 
      try
      {
        String sql = in.read_wstring();
        String[] binds = VdbParamListHelper.read(in);
        String[][] _result = (String[][])null;
        
        _result = executeQueryWithBinds(sql, binds);
        out = $rh.createReply();
        VdbStringResultSetHelper.write(out, _result);
      }
      catch (VdbSQLException e)
      {
        out = $rh.createExceptionReply();
        VdbSQLExceptionHelper.write(out, e);
      }
      catch (VdbLostConnectionException e)
      {
        out = $rh.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(out, e);
      }
      break;
    // doValidate returns nothing, so success is an empty reply and failure is a
    // VboValidateException exception reply.
    case 20: 
      try
      {
        doValidate();
        out = $rh.createReply();
      }
      catch (VboValidateException e)
      {
        out = $rh.createExceptionReply();
        VboValidateExceptionHelper.write(out, e);
      }
      break;
    // The option code is an IDL short, read as a 16-bit Java short.
    case 21: 
      try
      {
        short optionCode = in.read_short();
        boolean _result = false;
        
        _result = isOptionSupported(optionCode);
        out = $rh.createReply();
        out.write_boolean(_result);
      }
      catch (VdbSQLException e)
      {
        out = $rh.createExceptionReply();
        VdbSQLExceptionHelper.write(out, e);
      }
      catch (VdbLostConnectionException e)
      {
        out = $rh.createExceptionReply();
        VdbLostConnectionExceptionHelper.write(out, e);
      }
      break;
    // userHasSYSDBAPrivilege returns an int written as an IDL long rather than a boolean, so the
    // client receives the whole numeric value unchanged.
    case 22: 
    {
      int _result = 0;
      
      _result = userHasSYSDBAPrivilege();
      out = $rh.createReply();
      out.write_long(_result);
      
      break;
    }
    case 23: 
    {
      boolean _result = false;
      
      _result = hasAdditionalDbappsPrivs();
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    // minConsumedLogSize is an out parameter: a new IntHolder is created here, generateReport
    // fills its value, and the reply carries the return value first and the holder's value second;
    // if generateReport returned "r" and set the value to 512, the reply body is wstring "r"
    // followed by long 512.
    case 24: 
      try
      {
        int threadNum = in.read_long();
        int seqNum = in.read_long();
        String lastChkTime = in.read_wstring();
        IntHolder minConsumedLogSize = new IntHolder();
        String _result = null;
        
        _result = generateReport(threadNum, seqNum, lastChkTime, minConsumedLogSize);
        out = $rh.createReply();
        out.write_wstring(_result);
        out.write_long(minConsumedLogSize.value);
      }
      catch (VboInitFailureException e)
      {
        out = $rh.createExceptionReply();
        VboInitFailureExceptionHelper.write(out, e);
      }
      break;
    // Two object references are read in order, the VboServer first and then the session, and
    // passed on; the reply is empty because setSession has no result or declared exception.
    case 25: 
      VboServer vboServer = VboServerHelper.read(in);
      VdbCORBASession session = VdbCORBASessionHelper.read(in);
      
      setSession(vboServer, session);
      out = $rh.createReply();
      
      break;
    // getCORBASession takes no arguments; if no session is found, SessionNotFoundException is
    // marshaled as an exception reply instead of an object reference.
    case 26: 
      try
      {
        VdbCORBASession _result = null;
        
        _result = getCORBASession();
        out = $rh.createReply();
        VdbCORBASessionHelper.write(out, _result);
      }
      catch (SessionNotFoundException e)
      {
        out = $rh.createExceptionReply();
        SessionNotFoundExceptionHelper.write(out, e);
      }
      break;
    // init and initialize (case 35) both take an int object ID but are separate operations with
    // different declared exceptions, VboInitFailureException here and InitFailureException there,
    // so each case catches only its own type.
    case 27: 
      try
      {
        int objectID = in.read_long();
        
        init(objectID);
        out = $rh.createReply();
      }
      catch (VboInitFailureException e)
      {
        out = $rh.createExceptionReply();
        VboInitFailureExceptionHelper.write(out, e);
      }
      break;
    case 28: 
      try
      {
        reinit();
        out = $rh.createReply();
      }
      catch (VboInitFailureException e)
      {
        out = $rh.createExceptionReply();
        VboInitFailureExceptionHelper.write(out, e);
      }
      break;
    // updateDataSource can raise three declared exceptions, and each catch writes its own helper's
    // encoding so the client can rebuild the exact exception type.
    case 29: 
      try
      {
        boolean keepProxy = in.read_boolean();
        
        updateDataSource(keepProxy);
        out = $rh.createReply();
      }
      catch (VboValidateException e)
      {
        out = $rh.createExceptionReply();
        VboValidateExceptionHelper.write(out, e);
      }
      catch (VboDataSourceUpdateException e)
      {
        out = $rh.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(out, e);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 30: 
      try
      {
        removeFromDataSource();
        out = $rh.createReply();
      }
      catch (VboDataSourceUpdateException e)
      {
        out = $rh.createExceptionReply();
        VboDataSourceUpdateExceptionHelper.write(out, e);
      }
      break;
    // The argument is an object reference unmarshaled with VboObjectHelper, and the boolean
    // comparison result is written directly.
    case 31: 
    {
      VboObject vboObject = VboObjectHelper.read(in);
      boolean _result = false;
      
      _result = sameBaseObject(vboObject);
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    case 32: 
      boolean simpleDiff = in.read_boolean();
      
      useSimpleDiff(simpleDiff);
      out = $rh.createReply();
      
      break;
    // The modification data is an opaque byte sequence written with byteArrayHelper; this case has
    // no catch because getObjectMods declares no user exception.
    case 33: 
    {
      byte[] _result = null;
      
      _result = getObjectMods();
      out = $rh.createReply();
      byteArrayHelper.write(out, _result);
      
      break;
    }
    // applyDiffs takes one byte sequence and returns another, both marshaled with byteArrayHelper,
    // and an insufficient-init failure becomes an exception reply.
    case 34: 
      try
      {
        byte[] objectMods = byteArrayHelper.read(in);
        byte[] _result = null;
        
        _result = applyDiffs(objectMods);
        out = $rh.createReply();
        byteArrayHelper.write(out, _result);
      }
      catch (VboInsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        VboInsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 35: 
      try
      {
        int objectID = in.read_long();
        
        initialize(objectID);
        out = $rh.createReply();
      }
      catch (InitFailureException e)
      {
        out = $rh.createExceptionReply();
        InitFailureExceptionHelper.write(out, e);
      }
      break;
    case 36: 
      try
      {
        reinitialize();
        out = $rh.createReply();
      }
      catch (InitFailureException e)
      {
        out = $rh.createExceptionReply();
        InitFailureExceptionHelper.write(out, e);
      }
      break;
    // revert takes no arguments, returns nothing and declares no exception, so an empty reply is
    // enough.
    case 37: 
      revert();
      out = $rh.createReply();
      
      break;
    // commit's three declared exceptions are the ServerObject-level types, unlike the Vbo-prefixed
    // ones caught in case 29, and each is written by its matching helper.
    case 38: 
      try
      {
        boolean disconnectProxy = in.read_boolean();
        
        commit(disconnectProxy);
        out = $rh.createReply();
      }
      catch (ValidateException e)
      {
        out = $rh.createExceptionReply();
        ValidateExceptionHelper.write(out, e);
      }
      catch (DataSourceUpdateException e)
      {
        out = $rh.createExceptionReply();
        DataSourceUpdateExceptionHelper.write(out, e);
      }
      catch (InsufficientInitException e)
      {
        out = $rh.createExceptionReply();
        InsufficientInitExceptionHelper.write(out, e);
      }
      break;
    case 39: 
      try
      {
        remove();
        out = $rh.createReply();
      }
      catch (DataSourceUpdateException e)
      {
        out = $rh.createExceptionReply();
        DataSourceUpdateExceptionHelper.write(out, e);
      }
      break;
    case 40: 
    {
      String _result = null;
      
      _result = getRemoveWarning();
      out = $rh.createReply();
      out.write_wstring(_result);
      
      break;
    }
    case 41: 
    {
      boolean _result = false;
      
      _result = isCreating();
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    case 42: 
    {
      boolean _result = false;
      
      _result = isModified();
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    case 43: 
      String name = in.read_wstring();
      
      setName(name);
      out = $rh.createReply();
      
      break;
    case 44: 
    {
      String _result = null;
      
      _result = getName();
      out = $rh.createReply();
      out.write_wstring(_result);
      
      break;
    }
    // The argument is read as a ServerObject reference, the most basic of the four interfaces
    // listed in ids.
    case 45: 
    {
      ServerObject serverObject = ServerObjectHelper.read(in);
      boolean _result = false;
      
      _result = sameDataSourceObject(serverObject);
      out = $rh.createReply();
      out.write_boolean(_result);
      
      break;
    }
    // cleanUp is the last entry in the table; it has no arguments, result or declared exception,
    // so the reply is empty.
    case 46: 
      cleanUp();
      out = $rh.createReply();
      
      break;
    // Reached only if the table holds a number with no case label here, and it answers with the
    // same BAD_OPERATION as an unknown name.
    default: 
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }
  
  /**
   * Returns a copy of the static array on each call, so a caller that changes the returned array
   * cannot alter the IDs reported to later callers.
   */
  public String[] _ids()
  {
    return (String[])ids.clone();
  }
}
