/*
 * Server-side CORBA skeleton for a database session object. A static table maps each incoming
 * operation name to a case number. `_invoke` looks that number up, reads the call's arguments from
 * the request stream in order, and calls the matching `VboiSession` method, which a concrete
 * subclass must supply. It then writes either the return value into a normal reply or a caught
 * checked exception into an exception reply made by the ORB's response handler. `_ids` reports the
 * repository IDs of the interface and its base interfaces. The name table and the switch in
 * `_invoke` must stay in step: each table value needs a matching case label.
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
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumnSeqHelper;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmtSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;

/**
 * Abstract because it only dispatches: every operation it calls comes from `VboiSession`, so a
 * subclass provides the behaviour while this class handles argument unmarshalling, reply creation
 * and exception marshalling.
 */
public abstract class _VboiSessionImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements oracle.sysman.vbo.vboi.VboiSession, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Shared by all instances and filled once by the static initializer, then only read in
	 * `_invoke`. A name that is not a key yields null there and is rejected with `BAD_OPERATION`.
	 */
	private	static	Hashtable						_methods	= new	Hashtable();
	/**
	 * Repository IDs with the most derived interface first, followed by its bases in turn; `_ids`
	 * hands out a copy of this array.
	 */
	private	static	String[]						__ids			=
		{
			"IDL:oracle/sysman/vbo/vboi/VboiSession:1.0"
			, "IDL:oracle/sysman/vbo/VboDBObject:1.0"
			, "IDL:oracle/sysman/vbo/VboObject:1.0"
			, "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
		}
	;

	/**
	 * Each put pairs an operation name with the case label that handles it. A repeated name would
	 * replace the earlier entry and leave that case unreachable. A number with no case label would
	 * fall into `default` and raise `BAD_OPERATION`.
	 */
	static
	{
		_methods.put("getSessionID",new		java.lang.Integer( 0 ));
		_methods.put("getSerialNumber",new	java.lang.Integer( 1 ));
		_methods.put("getStatus",new		java.lang.Integer( 2 ));
		_methods.put("getUserName",new		java.lang.Integer( 3 ));
		_methods.put("getSchemaName",new	java.lang.Integer( 4 ));
		_methods.put("getOSUser",new		java.lang.Integer( 5 ));
		_methods.put("getTerminal",new		java.lang.Integer( 6 ));
		_methods.put("getMachine",new		java.lang.Integer( 7 ));
		_methods.put("getProgram",new		java.lang.Integer( 8 ));
		_methods.put("getLoggedOnSince",new	java.lang.Integer( 9 ));
		_methods.put("getType",new			java.lang.Integer( 10 ));
		_methods.put("getLastActivity",new	java.lang.Integer( 11 ));
		_methods.put("getSessionSQL",new	java.lang.Integer( 12 ));
		_methods.put("getSessionSQLCommandType",new	java.lang.Integer( 13 ));
		_methods.put("getConsumerGroup",new			java.lang.Integer( 14 ));
		_methods.put("getSessionAddress",new		java.lang.Integer( 15 ));
		_methods.put("getSessionHashValue",new		java.lang.Integer( 16 ));
		_methods.put("disconnect",new				java.lang.Integer( 17 ));
		_methods.put("disconnectPostTransactional",new java.lang.Integer( 18 ));

		// Cases 19 to 21 report long-running operation data for the session.
		_methods.put("getSessionLongOpInfo",new		java.lang.Integer( 19 ));
		_methods.put("getSessionLongOpHistoryInfo",new java.lang.Integer( 20 ));
		_methods.put("isLongOpSession",new			java.lang.Integer( 21 ));

		// Cases 22 to 25 cover resumable statements and their timeout; only case 25 reads an
		// argument.
		_methods.put("getSessionResumableStmts",new	java.lang.Integer( 22 ));
		_methods.put("hasResumableStmts",new		java.lang.Integer( 23 ));
		_methods.put("getResumableTimeOut",new		java.lang.Integer( 24 ));
		_methods.put("setResumableTimeOut",new		java.lang.Integer( 25 ));

		_methods.put("getSQLText",new				java.lang.Integer( 26 ));
		_methods.put("getDefinitionText",new		java.lang.Integer( 27 ));

		// Cases 28 to 32 query the database behind the session; those that reach the database
		// marshal `VdbSQLException` and `VdbLostConnectionException` back to the caller.
		_methods.put("getDBName",new				java.lang.Integer( 28 ));
		_methods.put("getDBUsername",new			java.lang.Integer( 29 ));
		_methods.put("getDBVersion",new				java.lang.Integer( 30 ));
		_methods.put("compareDBVersionTo",new	    java.lang.Integer( 31 ));
		_methods.put("getDBProductOption",new		java.lang.Integer( 32 ));

		_methods.put("setObjectList",new			java.lang.Integer( 33 ));
		_methods.put("isBatchUpdateMode",new		java.lang.Integer( 34 ));
        _methods.put("executeQuery",new             java.lang.Integer( 35 ));
        _methods.put("executeQueryWithBinds",new             java.lang.Integer( 36 ));
        _methods.put("doValidate",new               java.lang.Integer( 37 ));
        _methods.put("isOptionSupported",new        java.lang.Integer( 38 ));
        _methods.put("userHasSYSDBAPrivilege",new   java.lang.Integer( 39 ));
        _methods.put("hasAdditionalDbappsPrivs",new java.lang.Integer( 40 ));
        _methods.put("generateReport",new           java.lang.Integer( 41 ));

        // Cases 42 to 47 are operations inherited through `VboObject`, which use the `Vbo`
        // exception types.
        _methods.put("setSession",new               java.lang.Integer( 42 ));
        _methods.put("getCORBASession",new               java.lang.Integer( 43 ));

		_methods.put("init",new						java.lang.Integer( 44));
		_methods.put("reinit",new					java.lang.Integer( 45));
		_methods.put("updateDataSource",new			java.lang.Integer( 46));
		_methods.put("removeFromDataSource",new		java.lang.Integer( 47));

		_methods.put("sameBaseObject",new			java.lang.Integer( 48 ));

		_methods.put("useSimpleDiff",new			java.lang.Integer( 49 ));
		_methods.put("getObjectMods",new			java.lang.Integer( 50 ));
		_methods.put("applyDiffs",new				java.lang.Integer( 51 ));

		// Cases 52 to 63 are operations from `ServerObject`, which use the `emSDK` exception types
		// instead of the `Vbo` ones.
		_methods.put("initialize",new				java.lang.Integer( 52 ));
		_methods.put("reinitialize",new				java.lang.Integer( 53 ));
		_methods.put("revert",new					java.lang.Integer( 54 ));
		_methods.put("commit",new					java.lang.Integer( 55 ));
		_methods.put("remove",new					java.lang.Integer( 56 ));
		_methods.put("getRemoveWarning",new			java.lang.Integer( 57 ));
		_methods.put("isCreating",new				java.lang.Integer( 58 ));
		_methods.put("isModified",new				java.lang.Integer( 59 ));
		_methods.put("setName",new					java.lang.Integer( 60 ));
		_methods.put("getName",new					java.lang.Integer( 61 ));
		_methods.put("sameDataSourceObject",new		java.lang.Integer( 62 ));
		_methods.put("cleanUp",new					java.lang.Integer( 63 ));


	}

	// methods
	public org.omg.CORBA.portable.OutputStream _invoke(String method,org.omg.CORBA.portable.InputStream _input,	org.omg.CORBA.portable.ResponseHandler _handler )
	{
		// Every case either assigns a reply stream here or throws, so the value returned at the
		// end is the reply for the selected operation.
		org.omg.CORBA.portable.OutputStream	_out		= null;
		// Holds the 64-bit result for cases 0 and 1 only; the other cases keep their results in
		// locals scoped to their own blocks.
		long								_longVal	= 0;
		// Exact, case-sensitive lookup of the operation name the ORB passes in, e.g. "getStatus"
		// yields 2 and selects the `getStatus` case.
		Integer	__method = (Integer)_methods.get(method);
		// An unknown name means no method is invoked at all, yet the completion status is reported
		// as `COMPLETED_MAYBE` rather than `COMPLETED_NO`.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// The order of the case blocks does not matter; only the numbers stored in `_methods`
		// decide which block runs.
		switch ( __method.intValue() )
		{
			case 0: // long getSessionID()
			{
				try
				{
					// The reply stream is created only after the call returns, so a thrown
					// exception skips straight to the catch block, which creates an exception
					// reply instead.
					_longVal = this.getSessionID(
						);
					_out = _handler.createReply();
					// `write_longlong` sends the full 64-bit Java long, matching an IDL long long;
					// the 32-bit `write_long` used elsewhere would not fit this value.
					_out.write_longlong(_longVal);
				}
				catch(VboInsufficientInitException _exception)
				{
					// `createExceptionReply` marks the reply as a user exception, and the helper
					// then writes the exception's repository ID and fields so the client stub can
					// rebuild and rethrow it.
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 1: // long getSerialNumber()
			{
				try
				{
					_longVal = this.getSerialNumber(
						);
					_out = _handler.createReply();
					_out.write_longlong(_longVal);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 2: // string getStatus()
			{
				try
				{
					String	_status = null;
					_status = this.getStatus(
						);
					_out = _handler.createReply();
					// Strings go out with `write_wstring`, the wide-character encoding, so the
					// client must read them with `read_wstring` as well.
					_out.write_wstring(_status);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 3: // string getUserName()
			{
				try
				{
					String	_userName = null;
					_userName = this.getUserName(
						);
					_out = _handler.createReply();
					_out.write_wstring(_userName);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 4: // string getSchemaName()
			{
				try
				{
					String	_schemaName = null;
					_schemaName = this.getSchemaName(
						);
					_out = _handler.createReply();
					_out.write_wstring(_schemaName);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 5: // string getOSUser()
			{
				try
				{
					String	_osUser = null;
					_osUser = this.getOSUser(
						);
					_out = _handler.createReply();
					_out.write_wstring(_osUser);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 6: // string getTerminal()
			{
				try
				{
					String	_terminal = null;
					_terminal = this.getTerminal(
						);
					_out = _handler.createReply();
					_out.write_wstring(_terminal);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 7: // string getMachine()
			{
				try
				{
					String	_machine = null;
					_machine = this.getMachine(
						);
					_out = _handler.createReply();
					_out.write_wstring(_machine);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 8: // string getProgram()
			{
				try
				{
					String	_program = null;
					_program = this.getProgram(
						);
					_out = _handler.createReply();
					_out.write_wstring(_program);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 9: // string getLoggedOnSince()
			{
				try
				{
					String	_loggedOnSince = null;
					_loggedOnSince = this.getLoggedOnSince(
						);
					_out = _handler.createReply();
					_out.write_wstring(_loggedOnSince);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 10: // string getType()
			{
				try
				{
					String	_type = null;
					_type = this.getType(
						);
					_out = _handler.createReply();
					_out.write_wstring(_type);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 11: // string getLastActivity()
			{
				try
				{
					String	_lastActivity = null;
					_lastActivity = this.getLastActivity(
						);
					_out = _handler.createReply();
					_out.write_wstring(_lastActivity);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 12: // string getSessionSQL()
			{
				try
				{
					String	_sql = null;
					_sql = this.getSessionSQL(
						);
					_out = _handler.createReply();
					_out.write_wstring(_sql);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 13: // int getSessionSQLCommandType()
			{
				try
				{
					int	_sqlCmdType = 0;
					_sqlCmdType = this.getSessionSQLCommandType(
						);
					_out = _handler.createReply();
					// `write_long` sends a 32-bit IDL long, which is the size of the Java int
					// returned here.
					_out.write_long(_sqlCmdType);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 14: // string getConsumerGroup()
			{
				try
				{
					String	_consumerGroup = null;
					_consumerGroup = this.getConsumerGroup(
						);
					_out = _handler.createReply();
					_out.write_wstring(_consumerGroup);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 15: // string getSessionAddress()
			{
				try
				{
					String	_sessionAddress = null;
					_sessionAddress = this.getSessionAddress(
						);
					_out = _handler.createReply();
					_out.write_wstring(_sessionAddress);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 16: // string getSessionHashValue()
			{
				try
				{
					String	_sessionHashValue = null;
					_sessionHashValue = this.getSessionHashValue(
						);
					_out = _handler.createReply();
					_out.write_wstring(_sessionHashValue);
				}
				catch(VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 17: // void disconnect()
			{
				try
				{
					// Unlike the getters above, the two disconnect operations report failures as
					// `VboDataSourceUpdateException`, not as insufficient initialisation.
					this.disconnect(
						);
					// A void operation still needs a normal reply, even an empty one, so the
					// client knows the call completed.
					_out = _handler.createReply();
				}
				catch (VboDataSourceUpdateException _exception)
				{
					_out = _handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 18: // void disconnectPostTransactional()
			{
				try
				{
					this.disconnectPostTransactional(
						);
					_out = _handler.createReply();
				}
				catch (VboDataSourceUpdateException _exception)
				{
					_out = _handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 19: // VboiSessionLongOpColumn[] getSessionLongOpInfo()
			{
				try
				{
					oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[]
									_info = null;
					_info = this.getSessionLongOpInfo(
						);
					_out = _handler.createReply();
					// The sequence helper writes the element count followed by each element, so a
					// zero-length array produces a reply holding only a count of zero.
					VboiSessionLongOpColumnSeqHelper.write(_out,_info);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 20: // VboiSessionLongOpColumn[] getSessionLongOpHistoryInfo()
			{
				try
				{
					oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[]
									_info = null;
					_info = this.getSessionLongOpHistoryInfo(
						);
					_out = _handler.createReply();
					VboiSessionLongOpColumnSeqHelper.write(_out,_info);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 21: // boolean isLongOpSession()
			{
				try
				{
					boolean	_isLongOp = false;
					_isLongOp = this.isLongOpSession(
						);
					_out = _handler.createReply();
					_out.write_boolean(_isLongOp);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 22: // VboiSessionResumableStmt[] getSessionResumableStmts()
			{
				try
				{
					VboiSessionResumableStmt[]
									_resStmts = null;
					_resStmts = this.getSessionResumableStmts(
						);
					_out = _handler.createReply();
					// Same marshalling pattern as case 19, with the resumable-statement sequence
					// helper writing the count and then each statement.
					VboiSessionResumableStmtSeqHelper.write(_out,_resStmts);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 23: // boolean hasResumableStmts()
			{
				try
				{
					boolean	_hasResStmt = false;
					_hasResStmt = this.hasResumableStmts(
						);
					_out = _handler.createReply();
					_out.write_boolean(_hasResStmt);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 24: // int getResumableTimeOut()
			{
				try
				{
					int	_timeOut = 0;
					_timeOut = this.getResumableTimeOut(
						);
					_out = _handler.createReply();
					_out.write_long(_timeOut);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 25: // void setResumableTimeOut(in int timeOut)
			{
				try
				{
					int _timeOut;
					// Arguments must be read before the call, in the order the client stub wrote
					// them; here the request body holds a single 32-bit int.
					_timeOut=_input.read_long();
					this.setResumableTimeOut(
						_timeOut
						);
					_out = _handler.createReply();
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 26: // getSQLText()
			{
				try
				{
					String	_sqlText = null;
					_sqlText = this.getSQLText(
						);
					_out = _handler.createReply();
					_out.write_wstring(_sqlText);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 27: // getDefinitionText()
			{
				try
				{
					String	_definitionText = null;
					_definitionText = this.getDefinitionText(
						);
					_out = _handler.createReply();
					_out.write_wstring(_definitionText);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 28: // getDBName()
			{
				// No exception is caught in this case, so anything `getDBName` throws leaves
				// `_invoke` without a reply from this method.
				String s = null;
				s = this.getDBName();
				_out = _handler.createReply();
				_out.write_wstring(s);
				break;
			}

			case 29: // getDBUsername()
			{
				String s = null;
				s = this.getDBUsername();
				_out = _handler.createReply();
				_out.write_wstring(s);
				break;
			}

			case 30: // getDBVersion()
			{
				try
				{
					String s = null;
					s = this.getDBVersion();
					_out = _handler.createReply();
					_out.write_wstring(s);
				}
				catch(VdbSQLException ex)
				{
					// Each database exception type has its own helper and its own catch block, so
					// the client receives the exact type that was thrown.
					_out = _handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}
				catch (VdbLostConnectionException ex)
				{
					_out = _handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}
				break;
			}

			case 31: // compareDBVersionTo()
			{
				try
				{
					// The version string argument is read first, and the int result of the
					// comparison is written as a 32-bit long.
					String s = _input.read_wstring();
					int i = this.compareDBVersionTo(s);
					_out = _handler.createReply();
					_out.write_long(i);
				}
				catch(VdbSQLException ex)
				{
					_out = _handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}
				catch (VdbLostConnectionException ex)
				{
					_out = _handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}
				break;
			}

			case 32: // getDBProductOption()
			{
				try
				{
					// The option name arrives as a wide string, and the answer goes back as a
					// single boolean.
					String option = _input.read_wstring();
					boolean isEnabled = this.getDBProductOption(option);
					_out = _handler.createReply();
					_out.write_boolean(isEnabled);
				}
				catch(VdbSQLException ex)
				{
					_out = _handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}
				catch (VdbLostConnectionException ex)
				{
					_out = _handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}
				break;
			}

			case 33: // setObjectList()
			{
				String[] objList	= null;
				// The string sequence helper reads a count and then that many strings, so an empty
				// list arrives as a zero-length array rather than null.
				objList = stringSeqHelper.read(_input);
				this.setObjectList(objList);
				_out = _handler.createReply();
				break;
			}

			case 34: // isBatchUpdateMode()
			{
				boolean	_isBatchUpdateMode = false;
				_isBatchUpdateMode = this.isBatchUpdateMode(
					);
				_out = _handler.createReply();
				// The flag is written as the only value in the reply.
				_out.write_boolean(_isBatchUpdateMode);
				break;
			}

			case 35: // executeQuery()
			{
				try
				{
					// The reply carries a two-dimensional string array that the result-set helper
					// writes as nested sequences.
					String  sqlStmt            = _input.read_wstring();
					String [][] returnString     = null;
					returnString               = this.executeQuery(sqlStmt);
					_out = _handler.createReply();
					VdbStringResultSetHelper.write(_out, returnString);
				}
				catch (VdbSQLException _exception)
				{
					_out = _handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, _exception);
				}
				catch (VdbLostConnectionException _exception)
				{
					_out = _handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, _exception);
				}
				break;
			}

			case 36: // executeQueryWithBinds()
			{
			   try
			 {
			   String  sqlStmt          = _input.read_wstring();
			   // The bind values are read after the SQL text because the client marshals them in
			   // that order; reversing these reads would misparse the request.
			   String  columnValues[]   = VdbParamListHelper.read(_input);
				 String [][]   returnstring   = null;
			   returnstring             = this.executeQueryWithBinds(sqlStmt, columnValues);
			   _out = _handler.createReply();
			   VdbStringResultSetHelper.write(_out, returnstring);
		 }
		 catch (VdbSQLException _exception)
		 {
			  _out = _handler.createExceptionReply();
			  VdbSQLExceptionHelper.write(_out, _exception);
		 }
		 catch (VdbLostConnectionException _exception)
		 {
				_out = _handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_out, _exception);
		 }
				break;
			}

			case 37: // doValidate()
			{
				try
				{
					this.doValidate(
						);
					_out = _handler.createReply();
				}
				catch (VboValidateException _exception)
				{
					_out = _handler.createExceptionReply();
					VboValidateExceptionHelper.write(_out,_exception);
				}
				break;
			}

			case 38: // isOptionSupported()
			{
				try
				{
					// The option ID arrives as a 16-bit short, so `read_short` must match the
					// client's `write_short`.
					short	optionID  	= _input.read_short();
					boolean _optionStatus     	= this.isOptionSupported(optionID);
					_out = _handler.createReply();
					_out.write_boolean(_optionStatus);
				}
				catch (VdbSQLException _exception)
				{
					_out = _handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, _exception);
				}
				catch (VdbLostConnectionException _exception)
				{
					_out = _handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, _exception);
				}
				break;
			}

			case 39: // userHasSYSDBAPrivilege()
			{
				// The privilege result is an int sent as a 32-bit long; no exception is caught, so
				// failures propagate out of `_invoke`.
				int _userHasSYSDBAPrivileges = this.userHasSYSDBAPrivilege(
					);
				_out = _handler.createReply();
				_out.write_long(_userHasSYSDBAPrivileges);
				break;
			}

			case 40: // hasAdditionalDbappsPrivs()
			{
				boolean _hasAdditionalDBAPPSPrivileges = this.hasAdditionalDbappsPrivs(
					);
				_out = _handler.createReply();
				_out.write_boolean(_hasAdditionalDBAPPSPrivileges);
				break;
			}

			case 41: // generateReport()
			{
				try
				{
					// The three inputs are read in order: offset, line count, then user name.
					int					offset	= _input.read_long();
					int					numLines= _input.read_long();
					String				userName= _input.read_wstring();
					// `IntHolder` carries an out parameter, which `generateReport` fills in while
					// its String return value is kept separately.
					IntHolder			totalNumber = new IntHolder();
					String				last = this.generateReport(offset,numLines,userName,totalNumber);
					_out = _handler.createReply();
					// Following CORBA ordering, the return value is written before the out
					// parameter. For example, a return of "x" with `totalNumber.value` set to 42
					// produces a reply of "x" then 42.
					_out.write_wstring(last);
					_out.write_long(totalNumber.value);
			}
			catch (VboInitFailureException _exception)
			{
				// This case marshals `VboInitFailureException` rather than the query exceptions,
				// so SQL or connection failures are not caught here.
				_out = _handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out,_exception);
				}

				break;
			}

			case 42 : // setSession
			{
				VboServer	vboServer;
				VdbCORBASession	conn;
				// Two object references are read in order, the server first and then the session,
				// and both are passed to `setSession` together.
				vboServer = VboServerHelper.read(_input);
				conn = VdbCORBASessionHelper.read(_input);
				setSession(vboServer,conn);
				_out = _handler.createReply();
			    break;
			}

			case 43 : // getCORBASession
			{
				try
				{

					// A missing session is reported as `SessionNotFoundException`; otherwise the
					// session reference itself is marshalled back.
					VdbCORBASession	sess = getCORBASession();
					_out = _handler.createReply();
					VdbCORBASessionHelper.write(_out,sess);
				}
				catch (SessionNotFoundException _exception)
				{
					_out = _handler.createExceptionReply();
					SessionNotFoundExceptionHelper.write(_out,_exception);
				}
			    break;
			}

			case 44 : // init VboServer
			{
				try
				{
					// The single argument is a 32-bit int read straight from the request and
					// passed to `init`.
					init(_input.read_long());
					_out = _handler.createReply();
				}
				catch (VboInitFailureException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out,_exception);
				}
			    break;
			}

			case 45 : // reinit VboServer
			{
				try
				{
					reinit();
					_out = _handler.createReply();
				}
				catch (VboInitFailureException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out,_exception);
				}
			    break;
			}
			case 46 : // updateDataSource VboServer
			{
				try
				{
					// The boolean argument is forwarded unchanged; any of three `Vbo` exception
					// types can come back, each written by its own helper.
					updateDataSource(_input.read_boolean());
					_out = _handler.createReply();
				}
				catch (VboValidateException _exception)
				{
					_out = _handler.createExceptionReply();
					VboValidateExceptionHelper.write(_out,_exception);
				}
				catch (VboDataSourceUpdateException _exception)
				{
					_out = _handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out,_exception);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
			    break;
			}
			case 47 : // removeFromDataSource VboServer
			{
				try
				{
					removeFromDataSource();
					_out = _handler.createReply();
				}
				catch (VboDataSourceUpdateException _exception)
				{
					_out = _handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out,_exception);
				}
			    break;
			}

			case 48 : // sameBaseObject VboObject
			{
				VboObject	vboObject = null;
				// The other object arrives as a CORBA reference, and only the boolean result of
				// the comparison is sent back.
				vboObject	=	VboObjectHelper.read(_input);
				boolean same = sameBaseObject(vboObject);
				_out = _handler.createReply();
				_out.write_boolean(same);
			    break;
			}

			case 49 : // useSimpleDiff VboObject
			{
				// The boolean argument is passed on, and the reply carries no data.
				useSimpleDiff(_input.read_boolean());
				_out = _handler.createReply();
				break;
			}

			case 50 : // getObjectMods VboObject
			{
				byte[] ret = null;
				// No arguments are read and no exception is caught; the byte array result is
				// written by the `VboObject` package's `byteArrayHelper`.
				ret = getObjectMods(
					);
				_out = _handler.createReply();
				byteArrayHelper.write(_out,ret);
			    break;
			}

			case 51 : // applyDiffs VboObject
			{

				try
				{
					// The diff bytes use the same byte-array encoding that case 50 writes, and the
					// result of applying them is returned in that same encoding.
					byte[]	diffs = byteArrayHelper.read(_input);
					byte[] ret = null;
					ret = applyDiffs(
						diffs
						);
					_out = _handler.createReply();
					byteArrayHelper.write(_out,ret);
				}
				catch (VboInsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out,_exception);
				}
			    break;
			}

			case 52 : // initialize
			{
				try
				{
					// `initialize` takes a 32-bit int like `init` in case 44, but reports failures
					// as the base `InitFailureException` type.
					initialize(_input.read_long());
					_out = _handler.createReply();
				}
				catch (InitFailureException _exception)
				{
					_out = _handler.createExceptionReply();
					InitFailureExceptionHelper.write(_out,_exception);
				}
			    break;
			}

			case 53 : // reinitialize
			{
				try
				{
					reinitialize();
					_out = _handler.createReply();
				}
				catch (InitFailureException _exception)
				{
					_out = _handler.createExceptionReply();
					InitFailureExceptionHelper.write(_out,_exception);
				}
			    break;
			}

			case 54 : // revert
			{
					// `revert` takes no arguments and no exception is caught, so only an empty
					// normal reply is produced.
					revert();
					_out = _handler.createReply();
			    break;
			}
			case 55 : // commit
			{
				try
				{
					// Mirrors case 46, but uses the base `ValidateException`,
					// `DataSourceUpdateException` and `InsufficientInitException` types and their
					// helpers.
					commit(_input.read_boolean());
					_out = _handler.createReply();
				}
				catch (ValidateException _exception)
				{
					_out = _handler.createExceptionReply();
					ValidateExceptionHelper.write(_out,_exception);
				}
				catch (DataSourceUpdateException _exception)
				{
					_out = _handler.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_out,_exception);
				}
				catch (InsufficientInitException _exception)
				{
					_out = _handler.createExceptionReply();
					InsufficientInitExceptionHelper.write(_out,_exception);
				}
			    break;
			}
			case 56 : // remove
			{
				try
				{
					// Failures surface as the base `DataSourceUpdateException`, in contrast to
					// `removeFromDataSource` in case 47, which uses the `Vbo` variant.
					remove();
					_out = _handler.createReply();
				}
				catch (DataSourceUpdateException _exception)
				{
					_out = _handler.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_out,_exception);
				}
			    break;
			}
			case 57 : // getRemoveWarning
			{
				String ret = null;
				ret = getRemoveWarning(
					);
				_out = _handler.createReply();
				_out.write_wstring(ret);
			    break;
			}
			case 58 : // isCreating
			{
				boolean	_isCreating = false;
				_isCreating = isCreating(
					);
				_out = _handler.createReply();
				_out.write_boolean(_isCreating);
			    break;
			}

			case 59 : // isModified
			{
				boolean	_isModified = false;
				_isModified = isModified(
					);
				_out = _handler.createReply();
				_out.write_boolean(_isModified);
			    break;
			}
			case 60 : // setName
			{
				// The new name is read as a wide string directly inside the call, and an empty
				// normal reply confirms the update.
				setName(
					_input.read_wstring()
					);
				_out = _handler.createReply();

			    break;
			}

			case 61 : // getName
			{
				String ret = null;
				ret = getName(
					);
				_out = _handler.createReply();
                _out.write_wstring(ret);
			    break;
			}
			case 62 : // sameDataSourceObject
			{
				ServerObject	serverObject = null;
				// Same pattern as case 48, with the argument read as a `ServerObject` reference.
				serverObject	= ServerObjectHelper.read(_input);
				boolean same = sameDataSourceObject(serverObject);
				_out = _handler.createReply();
				_out.write_boolean(same);
			    break;
			}

			case 63 : // cleanUp
			{
				cleanUp();
				_out = _handler.createReply();
			    break;
			}

			// Reached only if `_methods` holds a number that has no case label; every name
			// registered in the static initializer has one.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// May be an exception reply rather than a normal one; the ORB sends whichever stream the
		// case created.
		return	_out;
	}
	/**
	 * Reports the interface repository IDs, most derived first, for the ORB's type checks.
	 */
	public	String[] _ids()
	{
		// Returns a copy, so callers that change the array cannot alter the shared static list.
		return	(String[])__ids.clone();
	}
}
