/*
 * Receives remote CORBA calls for the VboiDatabase interface and forwards each one to an abstract
 * method that a concrete subclass implements. A static table maps each operation name to a case
 * number. `_invoke` looks the name up, reads the arguments from the request stream in their wire
 * order, and calls the matching method. It then writes either the return value into a normal reply
 * or a declared exception into an exception reply. `_ids` reports the repository IDs of the
 * interface and of the interfaces it extends.
 */
package oracle.sysman.vbo.vboi;

import java.util.Hashtable;

import oracle.sysman.vbo.vboi.VboiDatabasePackage.string2DSeqHelper;
import oracle.sysman.vbo.vboi.VboiDatabasePackage.stringSeqHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Abstract server-side base: ObjectImpl supplies the CORBA object plumbing, and InvokeHandler lets
 * the ORB hand every request to `_invoke`. A subclass must implement the VboiDatabase methods
 * called from the switch below.
 */
public abstract class _VboiDatabaseImplBase extends ObjectImpl implements VboiDatabase, InvokeHandler
{
//		Constructor

	public _VboiDatabaseImplBase() {
	}

	/**
	 * Name-to-case table shared by every instance of every subclass. The static block fills it
	 * once, and after that `_invoke` only reads from it. Keys must match the operation names sent
	 * by clients exactly, and each value must equal a case label in the switch.
	 */
	private static Hashtable _methods = new Hashtable();
	/**
	 * Adding an operation takes two matching edits: an entry here and a case in `_invoke` with the
	 * same number. If a key were put twice, Hashtable would keep only the later number, and the
	 * earlier case would become unreachable.
	 */
	static
	{
		_methods.put("getDatabaseState", new java.lang.Integer(0));
		_methods.put("getInstanceStartupTime", new java.lang.Integer(1));
		_methods.put("getBanner", new java.lang.Integer(2));
		_methods.put("getSGA", new java.lang.Integer(3));
		_methods.put("getArchiveInfo", new java.lang.Integer(4));
		_methods.put("getToDatabaseState", new java.lang.Integer(5));
		_methods.put("setToDatabaseState", new java.lang.Integer(6));
		_methods.put("shutdown", new java.lang.Integer(7));
		_methods.put("startup", new java.lang.Integer(8));
		_methods.put("getConfigItemsList", new java.lang.Integer(9));
		_methods.put("getStoConfigObject", new java.lang.Integer(10));
		_methods.put("mount", new java.lang.Integer(11));
		_methods.put("open", new java.lang.Integer(12));
		_methods.put("setDatabaseLogMode", new java.lang.Integer(13));
		_methods.put("setAutomaticArchival", new java.lang.Integer(14));
		_methods.put("setManualArchival", new java.lang.Integer(15));
		_methods.put("isRepositorySession", new java.lang.Integer(16));
		_methods.put("cancelUPI", new java.lang.Integer(17));
		_methods.put("getDatabaseInfo", new java.lang.Integer(18));
		_methods.put("setResourceThreshold", new java.lang.Integer(19));
		_methods.put("initializeResource", new java.lang.Integer(20));
		_methods.put("getSQLText", new java.lang.Integer(21));
		_methods.put("getDefinitionText", new java.lang.Integer(22));
		_methods.put("getDBName", new java.lang.Integer(23));
		_methods.put("getDBUsername", new java.lang.Integer(24));
		_methods.put("getDBVersion", new java.lang.Integer(25));
		_methods.put("compareDBVersionTo", new java.lang.Integer(26));
		_methods.put("getDBProductOption", new java.lang.Integer(27));
		_methods.put("setObjectList", new java.lang.Integer(28));
		_methods.put("isBatchUpdateMode", new java.lang.Integer(29));
		_methods.put("executeQuery", new java.lang.Integer(30));
		_methods.put("executeQueryWithBinds", new java.lang.Integer(31));
		_methods.put("doValidate", new java.lang.Integer(32));
		_methods.put("isOptionSupported", new java.lang.Integer(33));
		_methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(34));
		_methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(35));
		_methods.put("generateReport", new java.lang.Integer(36));
		_methods.put("setSession", new java.lang.Integer(37));
		_methods.put("getCORBASession", new java.lang.Integer(38));
		// "init" (case 39) and "initialize" (case 47) are separate operations, so keep them apart.
		// The switch handles them with different exception types: VboInitFailureException for
		// init, and the emSDK InitFailureException for initialize.
		_methods.put("init", new java.lang.Integer(39));
		_methods.put("reinit", new java.lang.Integer(40));
		_methods.put("updateDataSource", new java.lang.Integer(41));
		_methods.put("removeFromDataSource", new java.lang.Integer(42));
		_methods.put("sameBaseObject", new java.lang.Integer(43));
		_methods.put("useSimpleDiff", new java.lang.Integer(44));
		_methods.put("getObjectMods", new java.lang.Integer(45));
		_methods.put("applyDiffs", new java.lang.Integer(46));
		_methods.put("initialize", new java.lang.Integer(47));
		_methods.put("reinitialize", new java.lang.Integer(48));
		_methods.put("revert", new java.lang.Integer(49));
		_methods.put("commit", new java.lang.Integer(50));
		_methods.put("remove", new java.lang.Integer(51));
		_methods.put("getRemoveWarning", new java.lang.Integer(52));
		_methods.put("isCreating", new java.lang.Integer(53));
		_methods.put("isModified", new java.lang.Integer(54));
		_methods.put("setName", new java.lang.Integer(55));
		_methods.put("getName", new java.lang.Integer(56));
		_methods.put("sameDataSourceObject", new java.lang.Integer(57));
		_methods.put("cleanUp", new java.lang.Integer(58));
	}

//		handle incoming CORBA request

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
										org.omg.CORBA.portable.InputStream _in,
										org.omg.CORBA.portable.ResponseHandler handler)
	{
		// Starts as null, but every case assigns either a normal reply or an exception reply
		// before its break, so a matched operation never returns null.
		org.omg.CORBA.portable.OutputStream _out = null;

		// The lookup is exact and case-sensitive. For example, "GetBanner" finds no entry, while
		// "getBanner" yields 2.
		Integer _method = (Integer)_methods.get(opName);
		// An unknown name is rejected before any argument is read from `_in`. The exception uses
		// minor code 0 and COMPLETED_MAYBE.
		if ( _method == null )
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case reads its arguments in the order the client wrote them. Reading a field out of
		// order or with the wrong type would misread every value after it.
		switch ( _method.intValue() )
		{

				// The reply stream is created only after the call returns. If the method throws
				// the declared exception, no normal reply has been started, and the catch block
				// builds an exception reply instead.
				case 0:  // getDatabaseState
				{
				try
				{
					boolean bool1;
					int result;
					bool1 = _in.read_boolean();
					result = 0;
					result=getDatabaseState(bool1);
					_out = handler.createReply();
					// write_long writes an IDL long, which is 32 bits and so matches the Java int
					// result.
					_out.write_long( result );
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// Strings in this interface travel as wide strings: read_wstring on input,
				// write_wstring on output.
				case 1:  // getInstanceStartupTime
				{
				try
				{
					String result =null;
					result=getInstanceStartupTime();
					_out = handler.createReply();
					_out.write_wstring( result );
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 2:  // getBanner
				{
				try
				{
					String result =null;
					result=getBanner();
					_out = handler.createReply();
					_out.write_wstring( result );
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// A String[] result is written as a sequence with the VboiDatabasePackage
				// stringSeqHelper. Case 28 reads its input sequence with a different helper, from
				// oracle.sysman.vbo.
				case 3:  // getSGA
				{
				try
				{
					String[] result =null;
					result=getSGA();
					_out = handler.createReply();
					stringSeqHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 4:  // getArchiveInfo
				{
				try
				{
					String[] result =null;
					result=getArchiveInfo();
					_out = handler.createReply();
					stringSeqHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// There is no try block here, so an unchecked exception from getToDatabaseState
				// propagates out of `_invoke` without a reply being created.
				case 5:  // getToDatabaseState
				{
					int result;
					result = 0;
					result=getToDatabaseState();
					_out = handler.createReply();
					_out.write_long( result );
				break;
				}

				// A void operation still needs createReply, which sends an empty normal reply so
				// the client's call completes.
				case 6:  // setToDatabaseState
				{
					int int1;
					int1 = _in.read_long();
					setToDatabaseState(int1);
					_out = handler.createReply();
				break;
				}

				// Arguments are read as a long followed by a wide string. Swapping these two reads
				// would misread the request.
				case 7:  // shutdown
				{
				try
				{
					int int1;
					String str1;
					int1 = _in.read_long();
					str1 = _in.read_wstring();
					shutdown(int1,str1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// startup takes four arguments, read in this order: wide string, boolean, boolean,
				// long. They are passed positionally in the same order.
				case 8:  // startup
				{
				try
				{
					String str1;
					boolean bool2;
					boolean bool3;
					int int4;
					str1 = _in.read_wstring();
					bool2 = _in.read_boolean();
					bool3 = _in.read_boolean();
					int4 = _in.read_long();
					startup(str1,bool2,bool3,int4);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// No declared exception, so the result sequence is written directly after
				// createReply.
				case 9:  // getConfigItemsList
				{
					String[] result =null;
					result=getConfigItemsList();
					_out = handler.createReply();
					stringSeqHelper.write(_out, result);
				break;
				}

				// The single wide-string argument is read before the call, and the returned
				// VboiInitParamStoConfig is written with its own helper.
				case 10:  // getStoConfigObject
				{
				try
				{
					String str1;
					str1 = _in.read_wstring();
					VboiInitParamStoConfig result =null;
					result=getStoConfigObject(str1);
					_out = handler.createReply();
					VboiInitParamStoConfigHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// mount takes no arguments and returns nothing. The reply is either empty or
				// carries VboDataSourceUpdateException.
				case 11:  // mount
				{
				try
				{
					mount();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 12:  // open
				{
				try
				{
					String str1;
					str1 = _in.read_wstring();
					open(str1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// Cases 13 to 15 all forward wide strings and declare only
				// VboDataSourceUpdateException. setManualArchival reads two strings, in order.
				case 13:  // setDatabaseLogMode
				{
				try
				{
					String str1;
					str1 = _in.read_wstring();
					setDatabaseLogMode(str1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 14:  // setAutomaticArchival
				{
				try
				{
					String str1;
					str1 = _in.read_wstring();
					setAutomaticArchival(str1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 15:  // setManualArchival
				{
				try
				{
					String str1;
					String str2;
					str1 = _in.read_wstring();
					str2 = _in.read_wstring();
					setManualArchival(str1,str2);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The boolean result is written with no exception handling, the same pattern as
				// cases 29, 35, 53 and 54.
				case 16:  // isRepositorySession
				{
					boolean result;
					result=isRepositorySession();
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				// cancelUPI takes no arguments. The only error that reaches the client as a
				// declared exception is VboDataSourceUpdateException.
				case 17:  // cancelUPI
				{
				try
				{
					cancelUPI();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// Same pattern as getSGA: a string sequence, with VboInitFailureException as the
				// declared error.
				case 18:  // getDatabaseInfo
				{
				try
				{
					String[] result =null;
					result=getDatabaseInfo();
					_out = handler.createReply();
					stringSeqHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 19:  // setResourceThreshold
				{
				try
				{
					String str1;
					String str2;
					str1 = _in.read_wstring();
					str2 = _in.read_wstring();
					setResourceThreshold(str1,str2);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// A String[][] result is written with string2DSeqHelper, which handles a sequence
				// of string sequences.
				case 20:  // initializeResource
				{
				try
				{
					String[][] result =null;
					result=initializeResource();
					_out = handler.createReply();
					string2DSeqHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// This operation declares VboInsufficientInitException rather than
				// VboInitFailureException, so the catch and its helper differ from cases 0 to 4.
				case 21:  // getSQLText
				{
				try
				{
					String result =null;
					result=getSQLText();
					_out = handler.createReply();
					_out.write_wstring( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 22:  // getDefinitionText
				{
				try
				{
					String result =null;
					result=getDefinitionText();
					_out = handler.createReply();
					_out.write_wstring( result );
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// getDBName and getDBUsername declare no exceptions, so neither has a try block.
				case 23:  // getDBName
				{
					String result =null;
					result=getDBName();
					_out = handler.createReply();
					_out.write_wstring( result );
				break;
				}

				case 24:  // getDBUsername
				{
					String result =null;
					result=getDBUsername();
					_out = handler.createReply();
					_out.write_wstring( result );
				break;
				}

				// Two declared database exceptions are possible. Each has its own catch and
				// helper, so the client receives whichever one was actually raised.
				case 25:  // getDBVersion
				{
				try
				{
					String result =null;
					result=getDBVersion();
					_out = handler.createReply();
					_out.write_wstring( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The version string is read first. The int returned by compareDBVersionTo is then
				// sent back as a long.
				case 26:  // compareDBVersionTo
				{
				try
				{
					String str1;
					int result;
					str1 = _in.read_wstring();
					result = 0;
					result=compareDBVersionTo(str1);
					_out = handler.createReply();
					_out.write_long( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// A wide-string argument goes in and a boolean comes out, with the same two
				// database exceptions as case 25.
				case 27:  // getDBProductOption
				{
				try
				{
					String str1;
					boolean result;
					str1 = _in.read_wstring();
					result = false;
					result=getDBProductOption(str1);
					_out = handler.createReply();
					_out.write_boolean( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The input sequence is read with oracle.sysman.vbo.stringSeqHelper, not with the
				// VboiDatabasePackage helper imported above.
				case 28:  // setObjectList
				{
					String[] strseq1;
					strseq1 = oracle.sysman.vbo.stringSeqHelper.read(_in);
					setObjectList(strseq1);
					_out = handler.createReply();
				break;
				}

				case 29:  // isBatchUpdateMode
				{
					boolean result;
					result=isBatchUpdateMode();
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				// The query text is read as a wide string. The String[][] result is written with
				// VdbStringResultSetHelper instead of string2DSeqHelper.
				case 30:  // executeQuery
				{
				try
				{
					String str1;
					String[][] seq2;
					str1 = _in.read_wstring();
					seq2=null;
					seq2=executeQuery(str1);
					_out = handler.createReply();
					VdbStringResultSetHelper.write(_out, seq2);
				}
				catch ( oracle.sysman.vdb.VdbSQLException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The bind values are read with VdbParamListHelper after the query text. A client
				// must send the text first and then the list.
				case 31:  // executeQueryWithBinds
				{
				try
				{
					String str1;
					String[] str22;
					String[][] seq3;
					str1 = _in.read_wstring();
					str22 = oracle.sysman.vdb.VdbParamListHelper.read(_in);
					seq3=null;
					seq3=executeQueryWithBinds(str1,str22);
					_out = handler.createReply();
					VdbStringResultSetHelper.write(_out, seq3);
				}
				catch ( oracle.sysman.vdb.VdbSQLException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// doValidate takes no arguments. A failure comes back to the client as
				// VboValidateException.
				case 32:  // doValidate
				{
				try
				{
					doValidate();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboValidateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The option code arrives as an IDL short, read with read_short, and is passed
				// unchanged to isOptionSupported.
				case 33:  // isOptionSupported
				{
				try
				{
					short short1;
					boolean result;
					short1 = _in.read_short();
					result = false;
					result=isOptionSupported(short1);
					_out = handler.createReply();
					_out.write_boolean( result );
				}
				catch ( oracle.sysman.vdb.VdbSQLException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vdb.VdbLostConnectionException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The privilege check returns an int rather than a boolean, so it is written with
				// write_long.
				case 34:  // userHasSYSDBAPrivilege
				{
					int result;
					result = 0;
					result=userHasSYSDBAPrivilege();
					_out = handler.createReply();
					_out.write_long( result );
				break;
				}

				case 35:  // hasAdditionalDbappsPrivs
				{
					boolean result;
					result=hasAdditionalDbappsPrivs();
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				// The final parameter is an out parameter. A fresh IntHolder is passed in, the
				// method sets its value, and the reply carries the return string first and then
				// that value. For example, a result "r" with the holder set to 5 produces the wide
				// string "r" followed by the long 5.
				case 36:  // generateReport
				{
				try
				{
					int int1;
					int int2;
					String str3;
					org.omg.CORBA.IntHolder inth1;
					int1 = _in.read_long();
					int2 = _in.read_long();
					str3 = _in.read_wstring();
					inth1 = new org.omg.CORBA.IntHolder();
					String result =null;
					result=generateReport(int1,int2,str3,inth1);
					_out = handler.createReply();
					_out.write_wstring( result );
					_out.write_long( inth1.value );
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// Two object references are read, the server first and then the session, and
				// passed together to setSession. The reply is empty.
				case 37:  // setSession
				{
					oracle.sysman.vbo.VboServer vboServer1;
					oracle.sysman.vdb.VdbCORBASession vdbCORBASession2;
					vboServer1 = oracle.sysman.vbo.VboServerHelper.read(_in);
					vdbCORBASession2 = oracle.sysman.vdb.VdbCORBASessionHelper.read(_in);
					setSession(vboServer1,vdbCORBASession2);
					_out = handler.createReply();
				break;
				}

				// SessionNotFoundException is the only declared error here. It is written with its
				// own helper.
				case 38:  // getCORBASession
				{
				try
				{
					oracle.sysman.vdb.VdbCORBASession result =null;
					result=getCORBASession();
					_out = handler.createReply();
					oracle.sysman.vdb.VdbCORBASessionHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.SessionNotFoundException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The int argument is read as an IDL long before init is called.
				case 39:  // init
				{
				try
				{
					int int1;
					int1 = _in.read_long();
					init(int1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 40:  // reinit
				{
				try
				{
					reinit();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboInitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// One boolean argument, and three distinct declared exceptions. Each catch writes
				// its own type, so the client can tell validation failures, update failures and
				// insufficient-initialisation failures apart.
				case 41:  // updateDataSource
				{
				try
				{
					boolean bool1;
					bool1 = _in.read_boolean();
					updateDataSource(bool1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboValidateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 42:  // removeFromDataSource
				{
				try
				{
					removeFromDataSource();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.vbo.VboDataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// The argument is an object reference read with VboObjectHelper. The boolean
				// result comes from the implementation's comparison.
				case 43:  // sameBaseObject
				{
					oracle.sysman.vbo.VboObject obj1;
					boolean result;
					obj1 = oracle.sysman.vbo.VboObjectHelper.read(_in);
					result = false;
					result=sameBaseObject(obj1);
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				case 44:  // useSimpleDiff
				{
					boolean bool1;
					bool1 = _in.read_boolean();
					useSimpleDiff(bool1);
					_out = handler.createReply();
				break;
				}

				// The byte[] result is written with byteArrayHelper from VboObjectPackage.
				// applyDiffs uses the same helper for both its input and its output.
				case 45:  // getObjectMods
				{
					byte[] bytes1 =null;
					bytes1=getObjectMods();
					_out = handler.createReply();
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, bytes1);
				break;
				}

				// The diff bytes are read, passed to applyDiffs, and whatever byte array comes
				// back is written into the reply.
				case 46:  // applyDiffs
				{
				try
				{
					byte[] bytes1;
					bytes1 = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
					byte[] result =null;
					result=applyDiffs(bytes1);
					_out = handler.createReply();
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, result);
				}
				catch ( oracle.sysman.vbo.VboInsufficientInitException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// From this case on, the declared exceptions come from the emSDK adminObj server
				// package rather than from oracle.sysman.vbo.
				case 47:  // initialize
				{
				try
				{
					int int1;
					int1 = _in.read_long();
					initialize(int1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.InitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 48:  // reinitialize
				{
				try
				{
					reinitialize();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.InitFailureException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, _ex);
				}
				break;
				}

				// revert takes no arguments and declares nothing, so an empty reply always follows
				// a normal return.
				case 49:  // revert
				{
					revert();
					_out = handler.createReply();
				break;
				}

				// Mirrors case 41, but with the emSDK Validate, DataSourceUpdate and
				// InsufficientInit exception types.
				case 50:  // commit
				{
				try
				{
					boolean bool1;
					bool1 = _in.read_boolean();
					commit(bool1);
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.ValidateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				catch ( oracle.sysman.emSDK.adminObj.server.InsufficientInitException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 51:  // remove
				{
				try
				{
					remove();
					_out = handler.createReply();
				}
				catch ( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex )
				{
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;
				}

				case 52:  // getRemoveWarning
				{
					String result =null;
					result=getRemoveWarning();
					_out = handler.createReply();
					_out.write_wstring( result );
				break;
				}

				case 53:  // isCreating
				{
					boolean result;
					result=isCreating();
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				case 54:  // isModified
				{
					boolean result;
					result=isModified();
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				// setName reads one wide string and returns an empty reply. getName, case 56,
				// sends a wide string back.
				case 55:  // setName
				{
					String str1;
					str1 = _in.read_wstring();
					setName(str1);
					_out = handler.createReply();
				break;
				}

				case 56:  // getName
				{
					String result =null;
					result=getName();
					_out = handler.createReply();
					_out.write_wstring( result );
				break;
				}

				// The argument is a ServerObject reference read with its helper. It is passed to
				// sameDataSourceObject, and the boolean result is returned.
				case 57:  // sameDataSourceObject
				{
					oracle.sysman.emSDK.adminObj.server.ServerObject nativeobj1;
					boolean result;
					nativeobj1 = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(_in);
					result = false;
					result=sameDataSourceObject(nativeobj1);
					_out = handler.createReply();
					_out.write_boolean( result );
				break;
				}

				// cleanUp takes no arguments and declares nothing, so only an unchecked exception
				// can stop the empty reply from being created.
				case 58:  // cleanUp
				{
					cleanUp();
					_out = handler.createReply();
				break;
				}

			// Every value currently in `_methods` (0 to 58) has a case, so this branch is reached
			// only if a table entry is added without a matching case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Returns the reply stream to the ORB. It is either a normal reply or an exception reply,
		// whichever the case built.
		return _out;
	} // _invoke

//	Type-specific CORBA::Object operations

	private static String[] __ids = {
		"IDL:oracle/sysman/vbo/vboi/VboiDatabase:1.0", 
			"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
			"IDL:oracle/sysman/vbo/VboObject:1.0", 
			"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

	/**
	 * Returns a clone, so a caller that changes the returned array cannot alter the shared static
	 * list. The most-derived interface ID comes first, followed by its base interfaces.
	 */
	public String[] _ids()
	{ return (String[])__ids.clone(); }
}
