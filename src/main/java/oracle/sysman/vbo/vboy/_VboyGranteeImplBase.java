/*
 * Receives remote calls for a grantee object over CORBA and turns each into a call on an abstract
 * Java method that a subclass implements. _invoke looks up the incoming operation name in a static
 * name-to-index table. The switch case for that index reads the arguments from the request stream
 * in wire order, calls the method, and writes either a normal reply with the results or an
 * exception reply for the exceptions that operation declares. The table and the switch must stay
 * in step: a name with no entry, or an index with no case, ends in BAD_OPERATION. _ids reports the
 * repository IDs the servant answers to.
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
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboySysPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyXDBResPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper;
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
 * Abstract because it declares the operations of VboyGrantee without implementing any of them. A
 * concrete subclass supplies them and inherits _invoke, so requests reach it through
 * InvokeHandler, while ObjectImpl gives it an object-reference identity.
 */
public abstract class _VboyGranteeImplBase extends ObjectImpl implements VboyGrantee, InvokeHandler

	{
	/**
	 * Nothing to set up: all dispatch state is static and shared by every instance.
	 */
	public _VboyGranteeImplBase ()
		{
	}

    /**
     * Repository IDs returned by _ids, starting with the grantee interface and followed by the
     * further interfaces it reports. Type checks compare against these exact strings, so each must
     * match its IDL declaration character for character.
     */
    private static String[] __ids = {
            "IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0",
            "IDL:oracle/sysman/vbo/VboDBObject:1.0",
            "IDL:oracle/sysman/vbo/VboObject:1.0",
            "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * Maps each operation name as it arrives in a request to the case number used in _invoke. It
     * is filled once in the static block and only read afterwards, and Hashtable's synchronized
     * access lets concurrent requests share it. Lookup is exact and case-sensitive, so a
     * misspelled key makes that operation unreachable.
     */
    private static Hashtable _methods = new Hashtable();

	/**
	 * Indices run from 0 through 58 without gaps, and each has a matching case in _invoke. Adding
	 * an operation needs both a new entry here and a new case. Calling put again with an existing
	 * key would silently replace the earlier index.
	 */
	static
		{
		// Indices 0 to 20 cover listing, granting and revoking the various privilege kinds, plus a
		// few yes/no checks.
		_methods.put("getAllGrantedSysPrivs",new Integer(0));
		_methods.put("getAllGrantedObjPrivs",new Integer(1));
		_methods.put("getAllGrantedColumnPrivs",new Integer(2));
		_methods.put("getAllGrantedRoles",new Integer(3));
		_methods.put("getAllGrantedConsumerGroupPrivs",new Integer(4));
		_methods.put("grantSysPriv",new Integer(5));
		_methods.put("grantObjPriv",new Integer(6));
		_methods.put("grantColumnPriv",new Integer(7));
		_methods.put("grantRoleItem",new Integer(8));
		_methods.put("grantConsumerGroupPriv",new Integer(9));
		_methods.put("revokeSysPriv",new Integer(10));
		_methods.put("revokeObjPriv",new Integer(11));
		_methods.put("revokeColumnPriv",new Integer(12));
		_methods.put("revokeRoleItem",new Integer(13));
		_methods.put("revokeConsumerGroupPriv",new Integer(14));
		_methods.put("objGranteePrivEnabled",new Integer(15));
		_methods.put("isVerWkspcInstalled",new Integer(16));
		_methods.put("getAllGrantedXDBResPrivs",new Integer(17));
		_methods.put("grantXDBResPriv",new Integer(18));
		_methods.put("revokeXDBResPriv",new Integer(19));
		_methods.put("hasXDBWriteAclPriv",new Integer(20));
		// The numbering continues for the remaining operations. The numbers only need to agree
		// with the case labels; they play no part in what travels on the wire.
		_methods.put("getSQLText",new Integer(21));
		_methods.put("getDefinitionText",new Integer(22));
		_methods.put("getDBName",new Integer(23));
		_methods.put("getDBUsername",new Integer(24));
		_methods.put("getDBVersion",new Integer(25));
		_methods.put("compareDBVersionTo",new Integer(26));
		_methods.put("getDBProductOption",new Integer(27));
		_methods.put("setObjectList",new Integer(28));
		_methods.put("isBatchUpdateMode",new Integer(29));
		_methods.put("executeQuery",new Integer(30));
		_methods.put("executeQueryWithBinds",new Integer(31));
		_methods.put("doValidate",new Integer(32));
		_methods.put("isOptionSupported",new Integer(33));
		_methods.put("userHasSYSDBAPrivilege",new Integer(34));
		_methods.put("hasAdditionalDbappsPrivs",new Integer(35));
		_methods.put("generateReport",new Integer(36));
		_methods.put("setSession",new Integer(37));
		_methods.put("getCORBASession",new Integer(38));
		_methods.put("init",new Integer(39));
		_methods.put("reinit",new Integer(40));
		_methods.put("updateDataSource",new Integer(41));
		_methods.put("removeFromDataSource",new Integer(42));
		_methods.put("sameBaseObject",new Integer(43));
		_methods.put("useSimpleDiff",new Integer(44));
		_methods.put("getObjectMods",new Integer(45));
		_methods.put("applyDiffs",new Integer(46));
		_methods.put("initialize",new Integer(47));
		_methods.put("reinitialize",new Integer(48));
		_methods.put("revert",new Integer(49));
		_methods.put("commit",new Integer(50));
		_methods.put("remove",new Integer(51));
		_methods.put("getRemoveWarning",new Integer(52));
		_methods.put("isCreating",new Integer(53));
		_methods.put("isModified",new Integer(54));
		_methods.put("setName",new Integer(55));
		_methods.put("getName",new Integer(56));
		_methods.put("sameDataSourceObject",new Integer(57));
		_methods.put("cleanUp",new Integer(58));
	}

	/**
	 * Handles one request: opName selects the case, _input is positioned at the first argument,
	 * and handler builds the reply stream. Each case must read arguments in exactly the order and
	 * types the caller wrote them, since the stream carries no field names; a mismatched read
	 * misaligns every later value. The returned stream is what goes back to the caller, either a
	 * normal reply or an exception reply.
	 */
	public OutputStream _invoke (String opName,InputStream _input,ResponseHandler handler)
			{
		// Every case below assigns this from createReply or createExceptionReply before it breaks.
		OutputStream _output = null;

		// A null result means the name is not an operation of this servant.
		Integer _method = (Integer) _methods.get(opName);
		if (_method == null)
			{
			// An unknown operation name is reported to the caller as the standard BAD_OPERATION
			// system exception with minor code 0, before any argument is read.
			throw new BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
		}
		// Unboxes the table value to pick the case; each case ends with break, so no case falls
		// through into the next.
		switch (_method.intValue())
			{
				// Getter cases like this take no arguments. The method runs first and createReply
				// is called only after it returns, so a declared exception goes onto an exception
				// reply and never onto a half-written normal reply.
				case 0:
					try
					{
						_output = null;
						VboySysPriv[] _arg0 = null ;
						_arg0 = getAllGrantedSysPrivs();
						_output = handler.createReply();
						// The array helper writes the whole result as one sequence value after the
						// reply header has been created.
						ArrayOfVboySysPrivHelper.write(_output,_arg0);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						// Only VboInsufficientInitException is turned into a user-exception reply
						// here. Any other exception leaves _invoke uncaught and is left to the
						// ORB.
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 1:
					try
					{
						_output = null;
						VboyObjPriv[] _arg0 = null ;
						_arg0 = getAllGrantedObjPrivs();
						_output = handler.createReply();
						ArrayOfVboyObjPrivHelper.write(_output,_arg0);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 2:
					try
					{
						_output = null;
						VboyColumnPriv[] _arg0 = null ;
						_arg0 = getAllGrantedColumnPrivs();
						_output = handler.createReply();
						ArrayOfVboyColumnPrivHelper.write(_output,_arg0);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 3:
					try
					{
						_output = null;
						VboyRoleItem[] _arg0 = null ;
						_arg0 = getAllGrantedRoles();
						_output = handler.createReply();
						ArrayOfVboyRoleItemHelper.write(_output,_arg0);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 4:
					try
					{
						_output = null;
						VboyConsumerGroupPriv[] _arg0 = null ;
						_arg0 = getAllGrantedConsumerGroupPrivs();
						_output = handler.createReply();
						ArrayOfVboyConsumerGroupPrivHelper.write(_output,_arg0);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 5:
					try
					{
						// Grant cases read their single structured argument before the call and
						// send an empty normal reply on success.
						VboySysPriv _arg0 = VboySysPrivHelper.read(_input);
						grantSysPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 6:
					try
					{
						// The object-privilege helper decodes the argument; the same helper is
						// reused by the matching revoke case.
						VboyObjPriv _arg0 = VboyObjPrivHelper.read(_input);
						grantObjPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 7:
					try
					{
						VboyColumnPriv _arg0 = VboyColumnPrivHelper.read(_input);
						grantColumnPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 8:
					try
					{
						VboyRoleItem _arg0 = VboyRoleItemHelper.read(_input);
						grantRoleItem(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 9:
					try
					{
						// Consumer-group privileges follow the same read, call, empty-reply
						// pattern as the other grant cases.
						VboyConsumerGroupPriv _arg0 = VboyConsumerGroupPrivHelper.read(_input);
						grantConsumerGroupPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 10:
					try
					{
						// Each revoke case takes the same argument type as its matching grant
						// case, so the same helper reads it.
						VboySysPriv _arg0 = VboySysPrivHelper.read(_input);
						revokeSysPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 11:
					try
					{
						VboyObjPriv _arg0 = VboyObjPrivHelper.read(_input);
						revokeObjPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 12:
					try
					{
						VboyColumnPriv _arg0 = VboyColumnPrivHelper.read(_input);
						revokeColumnPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 13:
					try
					{
						VboyRoleItem _arg0 = VboyRoleItemHelper.read(_input);
						revokeRoleItem(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 14:
					try
					{
						VboyConsumerGroupPriv _arg0 = VboyConsumerGroupPrivHelper.read(_input);
						revokeConsumerGroupPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 15:
					try
					{
						// Reads an object privilege in the same format as the grant and revoke
						// cases for object privileges.
						VboyObjPriv _arg0 = VboyObjPrivHelper.read(_input);
						objGranteePrivEnabled(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 16:
					// No try block, because this operation maps no user exception. Variables in
					// unbraced cases carry the case number as a suffix because all cases of a
					// switch share one scope, and two declarations of the same name would clash.
					boolean _arg0_16 = isVerWkspcInstalled();
					_output = handler.createReply();
					_output.write_boolean(_arg0_16);
					break;

				case 17:
					try
					{
						_output = null;
						VboyXDBResPriv[] _arg0 = null ;
						// The XDB resource privilege cases at 17 to 19 repeat the list, grant and
						// revoke pattern used for the other privilege kinds.
						_arg0 = getAllGrantedXDBResPrivs();
						_output = handler.createReply();
						ArrayOfVboyXDBResPrivHelper.write(_output,_arg0);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 18:
					try
					{
						VboyXDBResPriv _arg0 = VboyXDBResPrivHelper.read(_input);
						grantXDBResPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 19:
					try
					{
						VboyXDBResPriv _arg0 = VboyXDBResPrivHelper.read(_input);
						revokeXDBResPriv(_arg0);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 20:
					// The argument is an IDL wide string, so it is read with read_wstring to match
					// how the caller marshals it.
					String _arg0_20 = _input.read_wstring();
					// The boolean answer is written straight after the reply header; nothing else
					// travels in this reply.
					boolean _arg1_20 = hasXDBWriteAclPriv(_arg0_20);
					_output = handler.createReply();
					_output.write_boolean(_arg1_20);
					break;

				case 21:
					try
					{
						_output = null;
						String _arg0_21 = null ;
						_arg0_21 = getSQLText();
						_output = handler.createReply();
						// Text results are sent as wide strings, matching the read_wstring the
						// caller uses.
						_output.write_wstring(_arg0_21);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 22:
					try
					{
						_output = null;
						String _arg0_22 = null ;
						_arg0_22 = getDefinitionText();
						_output = handler.createReply();
						_output.write_wstring(_arg0_22);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 23:
					// This getter declares no exceptions, so it runs outside any try.
					_output = null;
					String _arg0_23 = null ;
					_arg0_23 = getDBName();
					_output = handler.createReply();
					_output.write_wstring(_arg0_23);
					break;

				case 24:
					_output = null;
					String _arg0_24 = null ;
					_arg0_24 = getDBUsername();
					_output = handler.createReply();
					_output.write_wstring(_arg0_24);
					break;

				case 25:
					// Two distinct exception types can come from this call. Each has its own catch
					// and helper, so the caller receives the specific type.
					try
					{
						_output = null;
						String _arg0_25 = null ;
						_arg0_25 = getDBVersion();
						_output = handler.createReply();
						_output.write_wstring(_arg0_25);
					}
					catch (oracle.sysman.vdb.VdbSQLException _ex)
					{
						_output = handler.createExceptionReply();
						VdbSQLExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException _ex)
					{
						_output = handler.createExceptionReply();
						VdbLostConnectionExceptionHelper.write(_output,_ex);
					}
					break;

				case 26:
					try
					{
						String _arg0_26 = _input.read_wstring();
						// The comparison result is a Java int, sent as an IDL long, which is the
						// 32-bit integer type in the CORBA mapping.
						int _arg1 = compareDBVersionTo(_arg0_26);
						_output = handler.createReply();
						_output.write_long(_arg1);
					}
					catch (oracle.sysman.vdb.VdbSQLException _ex)
					{
						_output = handler.createExceptionReply();
						VdbSQLExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException _ex)
					{
						_output = handler.createExceptionReply();
						VdbLostConnectionExceptionHelper.write(_output,_ex);
					}
					break;

				case 27:
					try
					{
						// The option name arrives as a wide string, and the answer goes back as a
						// boolean.
						String _arg0_27 = _input.read_wstring();
						boolean _arg1_27 = getDBProductOption(_arg0_27);
						_output = handler.createReply();
						_output.write_boolean(_arg1_27);
					}
					catch (oracle.sysman.vdb.VdbSQLException _ex)
					{
						_output = handler.createExceptionReply();
						VdbSQLExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException _ex)
					{
						_output = handler.createExceptionReply();
						VdbLostConnectionExceptionHelper.write(_output,_ex);
					}
					break;

				case 28:
					// stringSeqHelper reads a length-prefixed sequence into a String array.
					String _arg0_28[] = stringSeqHelper.read(_input);
					setObjectList(_arg0_28);
					_output = handler.createReply();
					// The reply is empty; success is signalled only by the absence of an exception
					// reply.
					break;

				case 29:
					boolean _arg0_29 = isBatchUpdateMode();
					_output = handler.createReply();
					_output.write_boolean(_arg0_29);
					break;

				case 30:
					try
					{
						String _arg0_30 = _input.read_wstring();
						String _arg1_30[][] = null ;
						// The two-dimensional String result is sent whole through
						// VdbStringResultSetHelper as a single value.
						_arg1_30 = executeQuery(_arg0_30);
						_output = handler.createReply();
						VdbStringResultSetHelper.write(_output,_arg1_30);
					}
					catch (oracle.sysman.vdb.VdbSQLException _ex)
					{
						_output = handler.createExceptionReply();
						VdbSQLExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException _ex)
					{
						_output = handler.createExceptionReply();
						VdbLostConnectionExceptionHelper.write(_output,_ex);
					}
					break;

				case 31:
					try
					{
						// The SQL text is read before the bind list. Swapping these two reads
						// would misparse both values.
						String _arg0_31 = _input.read_wstring();
						String _arg1_31[] = VdbParamListHelper.read(_input);
						String _arg1_31_res[][] ;
						_arg1_31_res = executeQueryWithBinds(_arg0_31,_arg1_31);
						_output = handler.createReply();
						VdbStringResultSetHelper.write(_output,_arg1_31_res);
					}
					catch (oracle.sysman.vdb.VdbSQLException _ex)
					{
						_output = handler.createExceptionReply();
						VdbSQLExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException _ex)
					{
						_output = handler.createExceptionReply();
						VdbLostConnectionExceptionHelper.write(_output,_ex);
					}
					break;

				case 32:
					try
					{
						// Validation returns nothing; a failure is reported only through
						// VboValidateException.
						doValidate();
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboValidateException _ex)
					{
						_output = handler.createExceptionReply();
						VboValidateExceptionHelper.write(_output,_ex);
					}
					break;

				case 33:
					try
					{
						// An IDL short maps to a Java short and is read with read_short; reading
						// any wider type would consume bytes belonging to nothing.
						short _arg0_s = _input.read_short();
						boolean _arg1_33 = isOptionSupported(_arg0_s);
						_output = handler.createReply();
						_output.write_boolean(_arg1_33);
					}
					catch (oracle.sysman.vdb.VdbSQLException _ex)
					{
						_output = handler.createExceptionReply();
						VdbSQLExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException _ex)
					{
						_output = handler.createExceptionReply();
						VdbLostConnectionExceptionHelper.write(_output,_ex);
					}
					break;

				case 34:
					// The result is an int rather than a boolean and is sent as an IDL long.
					int _arg0_34 = userHasSYSDBAPrivilege();
					_output = handler.createReply();
					_output.write_long(_arg0_34);
					break;

				case 35:
					boolean _arg0_35 = hasAdditionalDbappsPrivs();
					_output = handler.createReply();
					_output.write_boolean(_arg0_35);
					break;

				case 36:
					try
					{
						// Two longs and then a wide string arrive in this order. The fourth
						// parameter is an out parameter, so nothing is read for it.
						int _arg0_36 = _input.read_long();
						int _arg1_36 = _input.read_long();
						String _arg2_v_s = _input.read_wstring();
						// A fresh IntHolder collects the value the implementation stores through
						// the out parameter.
						IntHolder _arg3_h = new IntHolder();
						_output = null;
						String _arg3_v_s = null ;
						_arg3_v_s = generateReport(_arg0_36,_arg1_36,_arg2_v_s,_arg3_h);
						// The reply writes the return value first and the out value second, the
						// order the caller reads them. For example, a report string "R" with a
						// holder value of 3 goes out as "R" followed by 3.
						_output = handler.createReply();
						_output.write_wstring(_arg3_v_s);
						_output.write_long(_arg3_h.value);
					}
					catch (oracle.sysman.vbo.VboInitFailureException _ex)
					{
						_output = handler.createExceptionReply();
						VboInitFailureExceptionHelper.write(_output,_ex);
					}
					break;

				case 37:
					// Two object references are read in order, the server first and then the
					// session.
					oracle.sysman.vbo.VboServer _arg0_37 = VboServerHelper.read(_input);
					oracle.sysman.vdb.VdbCORBASession _arg1_v_37 = VdbCORBASessionHelper.read(_input);
					setSession(_arg0_37,_arg1_v_37);
					_output = handler.createReply();
					break;

				case 38:
					try
					{
						_output = null;
						VdbCORBASession _arg0_38 = null ;
						// SessionNotFoundException is the only error mapped for this getter.
						_arg0_38 = getCORBASession();
						_output = handler.createReply();
						VdbCORBASessionHelper.write(_output,_arg0_38);
					}
					catch (oracle.sysman.vbo.SessionNotFoundException _ex)
					{
						_output = handler.createExceptionReply();
						SessionNotFoundExceptionHelper.write(_output,_ex);
					}
					break;

				case 39:
					try
					{
						// init reports failure with the vbo-package VboInitFailureException, not
						// the server-package InitFailureException used by initialize at index 47,
						// so the matching helper is used.
						int _arg0_39 = _input.read_long();
						init(_arg0_39);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInitFailureException _ex)
					{
						_output = handler.createExceptionReply();
						VboInitFailureExceptionHelper.write(_output,_ex);
					}
					break;

				case 40:
					try
					{
						reinit();
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboInitFailureException _ex)
					{
						_output = handler.createExceptionReply();
						VboInitFailureExceptionHelper.write(_output,_ex);
					}
					break;

				case 41:
					try
					{
						// The boolean flag is read before the call. The three catches map each
						// declared vbo exception type to its own helper, since an exception reply
						// must carry the exact type the caller expects.
						boolean _arg0_41 = _input.read_boolean();
						updateDataSource(_arg0_41);
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboValidateException _ex)
					{
						_output = handler.createExceptionReply();
						VboValidateExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex)
					{
						_output = handler.createExceptionReply();
						VboDataSourceUpdateExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 42:
					try
					{
						removeFromDataSource();
						_output = handler.createReply();
					}
					catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex)
					{
						_output = handler.createExceptionReply();
						VboDataSourceUpdateExceptionHelper.write(_output,_ex);
					}
					break;

				case 43:
					// Reads a reference to another VboObject to compare against this one.
					VboObject _arg0_43 = VboObjectHelper.read(_input);
					boolean _arg1_43 = sameBaseObject(_arg0_43);
					_output = handler.createReply();
					_output.write_boolean(_arg1_43);
					break;

				case 44:
					boolean _arg0_44 = _input.read_boolean();
					useSimpleDiff(_arg0_44);
					_output = handler.createReply();
					break;

				case 45:
					_output = null;
					byte _arg0_45[] = null ;
					// No arguments and no declared exceptions; the result goes back as a byte
					// sequence.
					_arg0_45 = getObjectMods();
					_output = handler.createReply();
					byteArrayHelper.write(_output,_arg0_45);
					break;

				case 46:
					try
					{
						// The incoming diff bytes are read first. The method's result is a
						// separate byte array that is written back in the reply.
						byte _arg0_46[] = byteArrayHelper.read(_input);
						_output = null;
						byte _arg1_46[] = null ;
						_arg1_46 = applyDiffs(_arg0_46);
						_output = handler.createReply();
						byteArrayHelper.write(_output,_arg1_46);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						VboInsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 47:
					try
					{
						// initialize reports failure with the server-package InitFailureException
						// rather than the vbo variant used by init.
						int _arg0_47 = _input.read_long();
						initialize(_arg0_47);
						_output = handler.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.InitFailureException _ex)
					{
						_output = handler.createExceptionReply();
						InitFailureExceptionHelper.write(_output,_ex);
					}
					break;

				case 48:
					try
					{
						reinitialize();
						_output = handler.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.InitFailureException _ex)
					{
						_output = handler.createExceptionReply();
						InitFailureExceptionHelper.write(_output,_ex);
					}
					break;

				case 49:
					// revert declares no exceptions, so it runs outside any try, and the reply is
					// empty.
					revert();
					_output = handler.createReply();
					break;

				case 50:
					try
					{
						// commit maps the server-package ValidateException,
						// DataSourceUpdateException and InsufficientInitException. These are the
						// same three kinds that updateDataSource maps in the vbo package.
						boolean _arg0_50 = _input.read_boolean();
						commit(_arg0_50);
						_output = handler.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.ValidateException _ex)
					{
						_output = handler.createExceptionReply();
						ValidateExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex)
					{
						_output = handler.createExceptionReply();
						DataSourceUpdateExceptionHelper.write(_output,_ex);
					}
					catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException _ex)
					{
						_output = handler.createExceptionReply();
						InsufficientInitExceptionHelper.write(_output,_ex);
					}
					break;

				case 51:
					try
					{
						// Only DataSourceUpdateException is mapped, and the success reply is
						// empty.
						remove();
						_output = handler.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex)
					{
						_output = handler.createExceptionReply();
						DataSourceUpdateExceptionHelper.write(_output,_ex);
					}
					break;

				case 52:
					_output = null;
					String _arg0_52 = null ;
					_arg0_52 = getRemoveWarning();
					_output = handler.createReply();
					_output.write_wstring(_arg0_52);
					break;

				case 53:
					boolean _arg0_53 = isCreating();
					_output = handler.createReply();
					_output.write_boolean(_arg0_53);
					break;

				case 54:
					boolean _arg0_54 = isModified();
					_output = handler.createReply();
					_output.write_boolean(_arg0_54);
					break;

				case 55:
					// The new name arrives as a wide string, and the reply carries no value.
					String _arg0_55 = _input.read_wstring();
					setName(_arg0_55);
					_output = handler.createReply();
					break;

				case 56:
					_output = null;
					String _arg0_56 = null ;
					_arg0_56 = getName();
					_output = handler.createReply();
					_output.write_wstring(_arg0_56);
					break;

				case 57:
					// Reads a ServerObject reference to compare against this object's data-source
					// identity.
					ServerObject _arg0_57 = ServerObjectHelper.read(_input);
					boolean _arg1_57 = sameDataSourceObject(_arg0_57);
					_output = handler.createReply();
					_output.write_boolean(_arg1_57);
					break;

				case 58:
					// No arguments and no declared exceptions; the empty reply only confirms
					// completion.
					cleanUp();
					_output = handler.createReply();
					break;

				default:
					// Reached only if the table holds an index with no case. Since each of the
					// entries 0 through 58 has a case, this guards against the table and the
					// switch drifting apart.
					throw new BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
			}

		// Never null at this point, because every case assigns the reply stream before breaking,
		// while an unchecked exception exits instead of reaching here.
		return _output;
		}

		public String[] _ids () {
			// Returns a copy, so callers cannot change the shared static array that every instance
			// reports.
			return (String[]) __ids.clone();
		}
	}
