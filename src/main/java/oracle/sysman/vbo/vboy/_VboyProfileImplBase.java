/*
 * Server-side CORBA skeleton for the VboyProfile interface: it receives a remote request by
 * operation name, decodes the arguments from the request stream, calls the matching abstract
 * method that a concrete subclass implements, and encodes either the result or a declared
 * exception into the reply. A static name-to-number table turns each operation name into a case of
 * a single switch, so the table and the switch must stay in step. Each case reads its arguments in
 * exactly the order the client wrote them, and writes return values and out parameters in the
 * order the client will read them. The repository-id list reports which IDL interfaces this
 * servant claims to support.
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
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;

/**
 * Abstract servant base: it extends ObjectImpl so it can be exported as a CORBA object, and it
 * implements InvokeHandler so the ORB hands each incoming call to _invoke. The VboyProfile methods
 * it calls are left to a subclass, which holds the real state. This class holds no per-instance
 * state of its own, so a subclass only has to supply the operations.
 */
public abstract class _VboyProfileImplBase extends org.omg.CORBA.portable.ObjectImpl implements VboyProfile, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Shared by every instance and filled once in the static initializer, then only read in _invoke.
   * Keys are IDL operation names exactly as they arrive on the wire, and values are the case
   * labels of the switch in _invoke.
   */
  private static Hashtable _methods = new Hashtable();

  static
  {
    // Each number here must equal the case label that handles that operation. Renumbering one side
    // only would send a request to the wrong method, which would then read arguments of the wrong
    // types from the stream. Numbers run from 0 to 41 without gaps, one for each of the 42
    // operations.
    _methods.put("setAttributeLimit", new java.lang.Integer(0));
    _methods.put("getAttributeLimit", new java.lang.Integer(1));
    _methods.put("hasUnlimitedLimit", new java.lang.Integer(2));
    _methods.put("hasDefaultLimit", new java.lang.Integer(3));
    _methods.put("getSQLText", new java.lang.Integer(4));
    _methods.put("getDefinitionText", new java.lang.Integer(5));
    _methods.put("getDBName", new java.lang.Integer(6));
    _methods.put("getDBUsername", new java.lang.Integer(7));
    _methods.put("getDBVersion", new java.lang.Integer(8));
    _methods.put("compareDBVersionTo", new java.lang.Integer(9));
    _methods.put("getDBProductOption", new java.lang.Integer(10));
    _methods.put("setObjectList", new java.lang.Integer(11));
    _methods.put("isBatchUpdateMode", new java.lang.Integer(12));
    _methods.put("executeQuery", new java.lang.Integer(13));
    _methods.put("executeQueryWithBinds", new java.lang.Integer(14));
    _methods.put("doValidate", new java.lang.Integer(15));
    _methods.put("isOptionSupported", new java.lang.Integer(16));
    _methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(17));
    _methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(18));
    _methods.put("generateReport", new java.lang.Integer(19));
    _methods.put("setSession", new java.lang.Integer(20));
    _methods.put("getCORBASession", new java.lang.Integer(21));
    _methods.put("init", new java.lang.Integer(22));
    _methods.put("reinit", new java.lang.Integer(23));
    _methods.put("updateDataSource", new java.lang.Integer(24));
    _methods.put("removeFromDataSource", new java.lang.Integer(25));
    _methods.put("sameBaseObject", new java.lang.Integer(26));
    _methods.put("useSimpleDiff", new java.lang.Integer(27));
    _methods.put("getObjectMods", new java.lang.Integer(28));
    _methods.put("applyDiffs", new java.lang.Integer(29));
    _methods.put("initialize", new java.lang.Integer(30));
    _methods.put("reinitialize", new java.lang.Integer(31));
    _methods.put("revert", new java.lang.Integer(32));
    _methods.put("commit", new java.lang.Integer(33));
    _methods.put("remove", new java.lang.Integer(34));
    _methods.put("getRemoveWarning", new java.lang.Integer(35));
    _methods.put("isCreating", new java.lang.Integer(36));
    _methods.put("isModified", new java.lang.Integer(37));
    _methods.put("setName", new java.lang.Integer(38));
    _methods.put("getName", new java.lang.Integer(39));
    _methods.put("sameDataSourceObject", new java.lang.Integer(40));
    _methods.put("cleanUp", new java.lang.Integer(41));
  }

  /**
   * Repository ids, most derived first: VboyProfile, then VboDBObject, VboObject and ServerObject.
   * A client narrowing a reference to any of these types checks it against this list, so an
   * interface added to the inheritance chain needs its id added here too.
   */
  private static String __ids[] = { "IDL:oracle/sysman/vbo/vboy/VboyProfile:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

  @Override
  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;

    // Looks up the operation by its exact, case-sensitive name. An operation name missing from the
    // table yields null.
    java.lang.Integer method = (java.lang.Integer)_methods.get(opName);

    // An operation name unknown to this servant is answered with the standard BAD_OPERATION system
    // exception, minor code 0, before any argument is read from the input stream.
    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Every case follows the same pattern: read the arguments, call the method, and only then
    // create the reply and write results. The reply is created after the call so that a declared
    // exception thrown by the method can still produce an exception reply, since only one reply
    // can be created per request.
    switch (method.intValue())
    {
      case 0: // oracle/sysman/vbo/vboy/VboyProfile/setAttributeLimit
      {
        try
        {
          // A short attribute id followed by a wide string; they must be read in this order
          // because CDR streams carry no field tags.
          short _attributeID = _input.read_short();
          String _newValue = _input.read_wstring();
          this.setAttributeLimit(_attributeID, _newValue);
          // No data follows the reply header because the operation returns void; the client only
          // waits for completion.
          _output = handler.createReply();
        }
        catch (VboInsufficientInitException _exception)
        {
          // Declared user exceptions are turned into an exception reply carrying the marshalled
          // exception, so the client's stub can rethrow the same type. Exceptions not caught here
          // leave _invoke and are handled by the ORB instead.
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 1: // oracle/sysman/vbo/vboy/VboyProfile/getAttributeLimit
      {
        try
        {
          short _attributeID = _input.read_short();
          String _out_limitIdentifier = null;
          String _result = this.getAttributeLimit(_attributeID);
          _output = handler.createReply();
          // The returned string is sent as an IDL wstring, so the client must read it with
          // read_wstring to stay aligned.
          _output.write_wstring(_result);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 2: // oracle/sysman/vbo/vboy/VboyProfile/hasUnlimitedLimit
      {
        try
        {
          short _attribute = _input.read_short();
          // Same decoding as the previous case: one short in, one boolean out.
          boolean _result = this.hasUnlimitedLimit(_attribute);
          _output = handler.createReply();
          _output.write_boolean(_result);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 3: // oracle/sysman/vbo/vboy/VboyProfile/hasDefaultLimit
      {
        try
        {
          short _attribute = _input.read_short();
          boolean _result = this.hasDefaultLimit(_attribute);
          _output = handler.createReply();
          _output.write_boolean(_result);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 4: // oracle/sysman/vbo/vboy/VboyProfile/getSQLText
      {
        try
        {
          // Takes no arguments, so nothing is read from the input stream before the call.
          String _result = this.getSQLText();
          _output = handler.createReply();
          _output.write_wstring(_result);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 5: // oracle/sysman/vbo/vboy/VboyProfile/getDefinitionText
      {
        try
        {
          String _result = this.getDefinitionText();
          _output = handler.createReply();
          _output.write_wstring(_result);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 6: // oracle/sysman/vbo/vboy/VboyProfile/getDBName
      {
        // No try block here: the method declares no user exceptions, so any exception it throws
        // goes straight out of _invoke without an exception reply being built in this class.
        String _result = this.getDBName();
        _output = handler.createReply();
        _output.write_wstring(_result);
        break;
      }

      case 7: // oracle/sysman/vbo/vboy/VboyProfile/getDBUsername
      {
        String _result = this.getDBUsername();
        _output = handler.createReply();
        _output.write_wstring(_result);
        break;
      }

      case 8: // oracle/sysman/vbo/vboy/VboyProfile/getDBVersion
      {
        try
        {
          // Two separate catch blocks write two distinct exception types, letting the client tell
          // a SQL failure apart from a lost connection.
          String _result = this.getDBVersion();
          _output = handler.createReply();
          _output.write_wstring(_result);
        }
        catch (VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
        }
        catch (VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 9: // oracle/sysman/vbo/vboy/VboyProfile/compareDBVersionTo
      {
        try
        {
          String _compareTo = _input.read_wstring();
          int _result = this.compareDBVersionTo(_compareTo);
          _output = handler.createReply();
          // An IDL long is 32 bits, matching a Java int, so the full int range passes unchanged;
          // for example a result of -1 is written as four bytes and read back as -1.
          _output.write_long(_result);
        }
        catch (VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
        }
        catch (VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 10: // oracle/sysman/vbo/vboy/VboyProfile/getDBProductOption
      {
        try
        {
          String _option = _input.read_wstring();
          boolean _result = this.getDBProductOption(_option);
          _output = handler.createReply();
          _output.write_boolean(_result);
        }
        catch (VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
        }
        catch (VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 11: // oracle/sysman/vbo/vboy/VboyProfile/setObjectList
      {
        String _objectIDList[] = null;
        // Reads a sequence of strings: the helper handles the length prefix followed by the
        // elements, giving a Java String array of that length.
        _objectIDList = oracle.sysman.vbo.stringSeqHelper.read(_input);
        this.setObjectList(_objectIDList);
        _output = handler.createReply();
        break;
      }

      case 12: // oracle/sysman/vbo/vboy/VboyProfile/isBatchUpdateMode
      {
        boolean _result = this.isBatchUpdateMode();
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 13: // oracle/sysman/vbo/vboy/VboyProfile/executeQuery
      {
        try
        {
          String _sqlCode = _input.read_wstring();
          String _result[][] = null;
          _result = this.executeQuery(_sqlCode);
          _output = handler.createReply();
          // The two-dimensional string array is written through the result-set helper, which must
          // be the writer that matches the client's reader for the same type.
          oracle.sysman.vdb.VdbStringResultSetHelper.write(_output, _result);
        }
        catch (VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
        }
        catch (VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 14: // oracle/sysman/vbo/vboy/VboyProfile/executeQueryWithBinds
      {
        try
        {
          String _sqlCode = _input.read_wstring();
          // The bind parameters follow the SQL text in the stream, so the text must be read first;
          // swapping these two reads would decode the wrong bytes.
          String _parameters[] = oracle.sysman.vdb.VdbParamListHelper.read(_input);
          String _result[][] = null;
          _result = this.executeQueryWithBinds(_sqlCode, _parameters);
          _output = handler.createReply();
          oracle.sysman.vdb.VdbStringResultSetHelper.write(_output, _result);
        }
        catch (VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
        }
        catch (VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 15: // oracle/sysman/vbo/vboy/VboyProfile/doValidate
      {
        try
        {
          // Validation has no result; success is signalled only by a normal reply, failure by a
          // VboValidateException reply.
          this.doValidate();
          _output = handler.createReply();
        }
        catch (VboValidateException _exception)
        {
          _output = handler.createExceptionReply();
          VboValidateExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 16: // oracle/sysman/vbo/vboy/VboyProfile/isOptionSupported
      {
        try
        {
          short _option = _input.read_short();
          boolean _result = this.isOptionSupported(_option);
          _output = handler.createReply();
          _output.write_boolean(_result);
        }
        catch (VdbSQLException _exception)
        {
          _output = handler.createExceptionReply();
          VdbSQLExceptionHelper.write(_output, _exception);
        }
        catch (VdbLostConnectionException _exception)
        {
          _output = handler.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 17: // oracle/sysman/vbo/vboy/VboyProfile/userHasSYSDBAPrivilege
      {
        // The int result is written as an IDL long, 32 bits, the same mapping used for
        // compareDBVersionTo.
        int _result = this.userHasSYSDBAPrivilege();
        _output = handler.createReply();
        _output.write_long(_result);
        break;
      }

      case 18: // oracle/sysman/vbo/vboy/VboyProfile/hasAdditionalDbappsPrivs
      {
        boolean _result = this.hasAdditionalDbappsPrivs();
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 19: // oracle/sysman/vbo/vboy/VboyProfile/generateReport
      {
        try
        {
          // Two IDL longs and a wstring are read in this order, matching the parameter order of
          // generateReport.
          int _proxyID = _input.read_long();
          int _objectID = _input.read_long();
          String _type = _input.read_wstring();
          // The holder carries an IDL out parameter: the implementation sets its value field, and
          // the skeleton sends whatever value it holds after the call, 0 if it was never set.
          org.omg.CORBA.IntHolder _hasOtherData = new org.omg.CORBA.IntHolder();
          String _out_processedData = null;
          String _result = this.generateReport(_proxyID, _objectID, _type, _hasOtherData);
          _output = handler.createReply();
          _output.write_wstring(_result);
          // Out parameters are written after the return value, so the client reads the report
          // string first and then this int.
          _output.write_long(_hasOtherData.value);
        }
        catch (VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 20: // oracle/sysman/vbo/vboy/VboyProfile/setSession
      {
        // Two object references are unmarshalled in parameter order: first the VboServer, then the
        // session.
        oracle.sysman.vbo.VboServer _vboServerObject = VboServerHelper.read(_input);
        VdbCORBASession _session = VdbCORBASessionHelper.read(_input);
        this.setSession(_vboServerObject, _session);
        _output = handler.createReply();
        break;
      }

      case 21: // oracle/sysman/vbo/vboy/VboyProfile/getCORBASession
      {
        try
        {
          VdbCORBASession _out_session = null;
          // The session is sent back as an object reference through its helper; if none exists the
          // implementation reports it as SessionNotFoundException.
          VdbCORBASession _result = this.getCORBASession();
          _output = handler.createReply();
          VdbCORBASessionHelper.write(_output, _result);
        }
        catch (SessionNotFoundException _exception)
        {
          _output = handler.createExceptionReply();
          SessionNotFoundExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 22: // oracle/sysman/vbo/vboy/VboyProfile/init
      {
        try
        {
          int _proxyID = _input.read_long();
          // One IDL long proxy id is the only argument; failure is reported as
          // VboInitFailureException, while initialize in case 30 uses the server-package
          // InitFailureException.
          this.init(_proxyID);
          _output = handler.createReply();
        }
        catch (VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 23: // oracle/sysman/vbo/vboy/VboyProfile/reinit
      {
        try
        {
          this.reinit();
          _output = handler.createReply();
        }
        catch (VboInitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          VboInitFailureExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 24: // oracle/sysman/vbo/vboy/VboyProfile/updateDataSource
      {
        try
        {
          // A single boolean argument; this case maps three declared exception types, each to its
          // own exception reply.
          boolean _commit = _input.read_boolean();
          this.updateDataSource(_commit);
          _output = handler.createReply();
        }
        catch (VboValidateException _exception)
        {
          _output = handler.createExceptionReply();
          VboValidateExceptionHelper.write(_output, _exception);
        }
        catch (VboDataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(_output, _exception);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 25: // oracle/sysman/vbo/vboy/VboyProfile/removeFromDataSource
      {
        try
        {
          this.removeFromDataSource();
          _output = handler.createReply();
        }
        catch (VboDataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 26: // oracle/sysman/vbo/vboy/VboyProfile/sameBaseObject
      {
        // Reads an object reference to another VboObject so the implementation can compare it with
        // this object.
        VboObject _object = VboObjectHelper.read(_input);
        boolean _result = this.sameBaseObject(_object);
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 27: // oracle/sysman/vbo/vboy/VboyProfile/useSimpleDiff
      {
        boolean _simpleDiff = _input.read_boolean();
        this.useSimpleDiff(_simpleDiff);
        _output = handler.createReply();
        break;
      }

      case 28: // oracle/sysman/vbo/vboy/VboyProfile/getObjectMods
      {
        byte _result[] = null;
        // Returns raw bytes, written through the same byteArrayHelper that applyDiffs uses to read
        // its input.
        _result = this.getObjectMods();
        _output = handler.createReply();
        oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_output, _result);
        break;
      }

      case 29: // oracle/sysman/vbo/vboy/VboyProfile/applyDiffs
      {
        try
        {
          // The serialized diffs arrive as a byte sequence and the result goes back in the same
          // encoding, so both directions rely on byteArrayHelper.
          byte _serializedDiffs[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_input);
          byte _result[] = null;
          _result = this.applyDiffs(_serializedDiffs);
          _output = handler.createReply();
          oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_output, _result);
        }
        catch (VboInsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 30: // oracle/sysman/vbo/vboy/VboyProfile/initialize
      {
        try
        {
          // Same argument layout as init, but declared to throw the server-package
          // InitFailureException rather than the Vbo-specific one.
          int _proxyID = _input.read_long();
          this.initialize(_proxyID);
          _output = handler.createReply();
        }
        catch (InitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          InitFailureExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 31: // oracle/sysman/vbo/vboy/VboyProfile/reinitialize
      {
        try
        {
          this.reinitialize();
          _output = handler.createReply();
        }
        catch (InitFailureException _exception)
        {
          _output = handler.createExceptionReply();
          InitFailureExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 32: // oracle/sysman/vbo/vboy/VboyProfile/revert
      {
        this.revert();
        _output = handler.createReply();
        break;
      }

      case 33: // oracle/sysman/vbo/vboy/VboyProfile/commit
      {
        try
        {
          // The boolean is read before the call; validation, data-source update and
          // insufficient-init failures each produce their own exception reply.
          boolean _refreshOnSuccess = _input.read_boolean();
          this.commit(_refreshOnSuccess);
          _output = handler.createReply();
        }
        catch (ValidateException _exception)
        {
          _output = handler.createExceptionReply();
          ValidateExceptionHelper.write(_output, _exception);
        }
        catch (DataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(_output, _exception);
        }
        catch (InsufficientInitException _exception)
        {
          _output = handler.createExceptionReply();
          InsufficientInitExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 34: // oracle/sysman/vbo/vboy/VboyProfile/remove
      {
        try
        {
          this.remove();
          _output = handler.createReply();
        }
        catch (DataSourceUpdateException _exception)
        {
          _output = handler.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(_output, _exception);
        }
        break;
      }

      case 35: // oracle/sysman/vbo/vboy/VboyProfile/getRemoveWarning
      {
        // Takes no arguments and returns one wstring.
        String _result = this.getRemoveWarning();
        _output = handler.createReply();
        _output.write_wstring(_result);
        break;
      }

      case 36: // oracle/sysman/vbo/vboy/VboyProfile/isCreating
      {
        boolean _result = this.isCreating();
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 37: // oracle/sysman/vbo/vboy/VboyProfile/isModified
      {
        boolean _result = this.isModified();
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 38: // oracle/sysman/vbo/vboy/VboyProfile/setName
      {
        // The new name arrives as a wstring; nothing but the reply header is sent back.
        String _newName = _input.read_wstring();
        this.setName(_newName);
        _output = handler.createReply();
        break;
      }

      case 39: // oracle/sysman/vbo/vboy/VboyProfile/getName
      {
        String _result = this.getName();
        _output = handler.createReply();
        _output.write_wstring(_result);
        break;
      }

      case 40: // oracle/sysman/vbo/vboy/VboyProfile/sameDataSourceObject
      {
        // Reads a ServerObject reference, a wider type than the VboObject read in case 26.
        ServerObject _object = ServerObjectHelper.read(_input);
        boolean _result = this.sameDataSourceObject(_object);
        _output = handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 41: // oracle/sysman/vbo/vboy/VboyProfile/cleanUp
      {
        // Takes no arguments and declares no exceptions; only an empty reply is sent back.
        this.cleanUp();
        _output = handler.createReply();
        break;
      }

      // Every number in the table from 0 to 41 has a case, so this branch is reached only if the
      // table gains an entry without a matching case.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Either a normal reply or an exception reply; every path that reaches here has created
    // exactly one of them.
    return _output;
  } // _invoke

  // Type-specific CORBA::Object operations
  @Override
  public String[] _ids()
  {
    // A copy is returned so that a caller changing the array cannot alter the static list shared
    // by all instances.
    return (String[])__ids.clone();
  }

} // class _VboyProfileImplBase
