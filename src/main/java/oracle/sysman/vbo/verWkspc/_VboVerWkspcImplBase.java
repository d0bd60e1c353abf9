/*
 * Receives remote calls for a versioned-workspace object and routes each one to an abstract method
 * that a concrete subclass implements. The static table maps each operation name to an index, and
 * _invoke switches on that index. Each case reads the arguments from the request stream in order,
 * calls the method, and writes either the result or a declared exception into a reply stream from
 * the response handler. The table and the case labels must agree: a name missing from the table,
 * or an index with no case, ends in BAD_OPERATION. _ids reports the repository ids the object
 * answers to, most derived first.
 */
package oracle.sysman.vbo.verWkspc;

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
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfoSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ModifiedRowsHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.RowInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.StringSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfoHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepointsSequenceHelper;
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
 * Abstract because it implements none of the VboVerWkspc operations itself; a subclass supplies
 * them, and this class only turns incoming requests into calls on them. InvokeHandler is the
 * interface through which each request reaches _invoke.
 */
public abstract class _VboVerWkspcImplBase extends ObjectImpl
                                          implements VboVerWkspc, InvokeHandler
{

	// Create blank hashtable reference
	private static Hashtable _methods = new Hashtable();

	/**
	 * Runs once when the class loads, before any request can be dispatched, so _invoke only reads
	 * the table afterwards. The numbers 0 to 80 are the case labels in _invoke. A new operation
	 * needs both an entry here and a case with the same number. Putting an existing name again
	 * would replace its earlier index.
	 */
	static
	{
        // Initialize the list of the method indexes
		_methods.put ("initializeWkspcAndSavepointsList", new Integer(0));
		_methods.put ("getVerWkspcWithSavepointsList", new Integer(1));
		_methods.put ("getParentWkspc", new Integer(2));
		_methods.put ("setVerWkspcName", new Integer(3));
		_methods.put ("setVerWkspcDesc", new Integer(4));
		_methods.put ("setParentWkspc", new Integer(5));
		_methods.put ("setFromSavepoint", new Integer(6));
		_methods.put ("setParentSp", new Integer(7));
		_methods.put ("getVerWkspcSessionsInfo", new Integer(8));
		_methods.put ("getVerWkspcSavepointsInfo", new Integer(9));
		_methods.put ("getVerWkspcGeneralInfo", new Integer(10));
		_methods.put ("userHasWkspcAdminPrivs", new Integer(11));
		_methods.put ("markSavepointForRollback", new Integer(12));
		_methods.put ("markSavepointForDelete", new Integer(13));
		_methods.put ("createNewSavepoint", new Integer(14));
		_methods.put ("updateSavepointName", new Integer(15));
		_methods.put ("updateSavepointDesc", new Integer(16));
		_methods.put ("removeNewSavepoint", new Integer(17));
		_methods.put ("setLimitAccess", new Integer(18));
		_methods.put ("setWriter", new Integer(19));
		_methods.put ("setLimitMode", new Integer(20));
		_methods.put ("getRollbackSavepointsForWkspc", new Integer(21));
		_methods.put ("rollbackToSavepoint", new Integer(22));
		_methods.put ("rollbackAllChangesInWkspc", new Integer(23));
		_methods.put ("getVersionEnabledTables", new Integer(24));
		_methods.put ("refreshWkspc", new Integer(25));
		_methods.put ("refreshTableInWkspc", new Integer(26));
		_methods.put ("mergeWkspc", new Integer(27));
		_methods.put ("mergeTableInWkspc", new Integer(28));
		_methods.put ("setDifferenceView", new Integer(29));
		_methods.put ("getModifiedTables", new Integer(30));
		_methods.put ("getColumnInfoForTable", new Integer(31));
		_methods.put ("getModifiedRowsForTable", new Integer(32));
		_methods.put ("setConflictWorkspace", new Integer(33));
		_methods.put ("getParentWkspcForWkspc", new Integer(34));
		_methods.put ("getTablesWithConflicts", new Integer(35));
		_methods.put ("getRowsInConflict", new Integer(36));
		_methods.put ("beginResolveConflicts", new Integer(37));
		_methods.put ("resolveConflict", new Integer(38));
		_methods.put ("rollbackResolveConflicts", new Integer(39));
		_methods.put ("shortTransCommit", new Integer(40));
		_methods.put ("commitResolveConflicts", new Integer(41));
		_methods.put ("getPrimaryKeyColumnInfo", new Integer(42));
		_methods.put ("getSQLText", new Integer(43));
		_methods.put ("getDefinitionText", new Integer(44));
		_methods.put ("getDBName", new Integer(45));
		_methods.put ("getDBUsername", new Integer(46));
		_methods.put ("getDBVersion", new Integer(47));
		_methods.put ("compareDBVersionTo", new Integer(48));
		_methods.put ("getDBProductOption", new Integer(49));
		_methods.put ("setObjectList", new Integer(50));
		_methods.put ("isBatchUpdateMode", new Integer(51));
		_methods.put ("executeQuery", new Integer(52));
		_methods.put ("executeQueryWithBinds", new Integer(53));
		_methods.put ("doValidate", new Integer(54));
		_methods.put ("isOptionSupported", new Integer(55));
		_methods.put ("userHasSYSDBAPrivilege", new Integer(56));
		_methods.put ("hasAdditionalDbappsPrivs", new Integer(57));
		_methods.put ("generateReport", new Integer(58));
		_methods.put ("setSession", new Integer(59));
		_methods.put ("getCORBASession", new Integer(60));
		// init (61) and initialize (69) are separate operations. Both take one CORBA long, but
		// init reports failure with the vbo package's init exception and initialize with the
		// server package's.
		_methods.put ("init", new Integer(61));
		_methods.put ("reinit", new Integer(62));
		_methods.put ("updateDataSource", new Integer(63));
		_methods.put ("removeFromDataSource", new Integer(64));
		_methods.put ("sameBaseObject", new Integer(65));
		_methods.put ("useSimpleDiff", new Integer(66));
		_methods.put ("getObjectMods", new Integer(67));
		_methods.put ("applyDiffs", new Integer(68));
		_methods.put ("initialize", new Integer(69));
		_methods.put ("reinitialize", new Integer(70));
		_methods.put ("revert", new Integer(71));
		_methods.put ("commit", new Integer(72));
		_methods.put ("remove", new Integer(73));
		_methods.put ("getRemoveWarning", new Integer(74));
		_methods.put ("isCreating", new Integer(75));
		_methods.put ("isModified", new Integer(76));
		_methods.put ("setName", new Integer(77));
		_methods.put ("getName", new Integer(78));
		_methods.put ("sameDataSourceObject", new Integer(79));
		_methods.put ("cleanUp", new Integer(80));
	}

	// Type strings for this class and its superclasses
	private static final String _type_ids[] = {
		"IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc:1.0",
		"IDL:oracle/sysman/vbo/VboDBObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
		};

	/**
	 * Handles one incoming request: method is the operation name, _input holds the marshalled
	 * arguments, and handler creates the reply stream. Each case reads its arguments in parameter
	 * order and calls the subclass method. Only after that call returns does it create a normal
	 * reply, so a checked exception thrown by the call can still become an exception reply.
	 * Exceptions a case does not catch leave _invoke without any reply being created.
	 */
	public OutputStream _invoke (String method, InputStream _input, ResponseHandler handler)
	{
		  // Stays null only until a case runs. Each case that finishes without throwing assigns it
		  // from createReply or createExceptionReply before its break.
		  org.omg.CORBA.portable.OutputStream _out = null;

        // Get the method index
		Integer _methodIndex = (Integer)_methods.get (method);
		// Rejects unknown names, such as an operation added to the interface but not to the table,
		// with minor code 0 and COMPLETED_MAYBE. This happens before any argument is read.
		if (_methodIndex == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// For example, the name getDBName looks up 45 and reaches the case that calls getDBName()
		// and writes the returned wide string into the reply.
		switch (_methodIndex.intValue ())
		{
			case 0: // initializeWkspcAndSavepointsList
			{
				try {

					// The single boolean argument is read straight into the call. If the read or
					// the call throws anything other than the two caught exceptions, no reply is
					// created here.
					initializeWkspcAndSavepointsList (_input.read_boolean ());
					// Created only after the call returns. For a void operation the reply carries
					// no body, and the caller takes it as successful completion.
					_out = handler.createReply ();

				} catch (VboInitFailureException ___ex) {
					// The exception reply is started first, and then the helper writes the
					// exception body into that same stream, so the caller decodes it as the
					// declared exception type.
					_out = handler.createExceptionReply ();
					VboInitFailureExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 1: // getVerWkspcWithSavepointsList
			{
				try {
					// The null start is overwritten by the call. The reply is created and the
					// sequence written only if getVerWkspcWithSavepointsList returns normally.
					VerWkspcWithSavepoints[] __result = null;
					__result = getVerWkspcWithSavepointsList ();
					_out = handler.createReply ();
					VerWkspcWithSavepointsSequenceHelper.write (_out, __result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 2: // getParentWkspc
			{
				// This getter declares only VboVerWkspcInternalException, so unlike the setters
				// that follow it has no insufficient-init branch.
				try {
					String __result = null;
					__result = getParentWkspc ();
					_out = handler.createReply ();
					_out.write_wstring (__result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 3: // setVerWkspcName
			{
				try {

					// Setters 3 to 7 share one shape: read one argument, call, send an empty
					// reply, or send one of the same two exception replies. Only the argument type
					// differs: a boolean for setFromSavepoint, a wide string for the rest.
					setVerWkspcName (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 4: // setVerWkspcDesc
			{
				try {

					setVerWkspcDesc (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 5: // setParentWkspc
			{
				try {

					setParentWkspc (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 6: // setFromSavepoint
			{
				try {

					// Read with read_boolean, so the caller must marshal a boolean here, not a
					// string.
					setFromSavepoint (_input.read_boolean ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 7: // setParentSp
			{
				try {

					setParentSp (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 8: // getVerWkspcSessionsInfo
			{
				try {
					VerWkspcSessionInfo[] __result = null;
					__result = getVerWkspcSessionsInfo ();
					_out = handler.createReply ();
					VerWkspcSessionSequenceHelper.write (_out, __result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 9: // getVerWkspcSavepointsInfo
			{
				try {
					VerWkspcSavepointInfo[] __result = null;
					__result = getVerWkspcSavepointsInfo ();
					_out = handler.createReply ();
					VerWkspcSavepointSequenceHelper.write (_out, __result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 10: // getVerWkspcGeneralInfo
			{
				try {
					VerWkspcGeneralInfo __result = null;
					__result = getVerWkspcGeneralInfo ();
					_out = handler.createReply ();
					VerWkspcGeneralInfoHelper.write (_out, __result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 11: // userHasWkspcAdminPrivs
			{
				// No try block, because userHasWkspcAdminPrivs declares no checked exception. A
				// runtime failure inside it escapes _invoke without a reply being created here.
				boolean __result = false;
				__result = userHasWkspcAdminPrivs ();
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 12: // markSavepointForRollback
			{
				try {

					// Savepoint marking and editing in cases 12 to 17 take only wide strings, read
					// left to right from the request, and share the same two exception replies.
					markSavepointForRollback (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 13: // markSavepointForDelete
			{
				try {

					markSavepointForDelete (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 14: // createNewSavepoint
			{
				try {

					// Java evaluates the three read_wstring calls left to right, so the first
					// string in the stream becomes the first parameter. The caller must write them
					// in the order the interface declares them.
					createNewSavepoint (_input.read_wstring (), _input.read_wstring (), _input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 15: // updateSavepointName
			{
				try {

					// Two strings, read in order into the first and second parameters of
					// updateSavepointName.
					updateSavepointName (_input.read_wstring (), _input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 16: // updateSavepointDesc
			{
				try {

					updateSavepointDesc (_input.read_wstring (), _input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 17: // removeNewSavepoint
			{
				try {

					removeNewSavepoint (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 18: // setLimitAccess
			{
				try {

					setLimitAccess (_input.read_boolean ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 19: // setWriter
			{
				try {

					setWriter (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 20: // setLimitMode
			{
				try {

					setLimitMode (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 21: // getRollbackSavepointsForWkspc
			{
				// From case 21 onward, the workspace operations report
				// VerWkspcMethodFailedException instead of the insufficient-init exception,
				// alongside the internal exception.
				try {
					String[] __result = null;
					__result = getRollbackSavepointsForWkspc ();
					_out = handler.createReply ();
					StringSequenceHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 22: // rollbackToSavepoint
			{
				try {

					rollbackToSavepoint (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 23: // rollbackAllChangesInWkspc
			{
				try {

					// No arguments, so nothing is read from _input before the call.
					rollbackAllChangesInWkspc ();
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 24: // getVersionEnabledTables
			{
				try {
					String[] __result = null;
					__result = getVersionEnabledTables ();
					_out = handler.createReply ();
					StringSequenceHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 25: // refreshWkspc
			{
				// Refresh and merge (cases 25 to 28) add a third outcome,
				// VerWkspcConflictsDetectedException. The caller receives it as its own exception
				// type, not as a method failure.
				try {

					refreshWkspc ();
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VerWkspcConflictsDetectedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcConflictsDetectedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 26: // refreshTableInWkspc
			{
				try {

					refreshTableInWkspc (_input.read_wstring (), _input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VerWkspcConflictsDetectedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcConflictsDetectedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 27: // mergeWkspc
			{
				try {

					// The only argument to mergeWkspc is a boolean.
					mergeWkspc (_input.read_boolean ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VerWkspcConflictsDetectedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcConflictsDetectedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 28: // mergeTableInWkspc
			{
				try {

					mergeTableInWkspc (_input.read_wstring (), _input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VerWkspcConflictsDetectedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcConflictsDetectedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 29: // setDifferenceView
			{
				try {

					// Four strings, read in the order of setDifferenceView's parameters. Because
					// all four have the same type, a caller that swaps two of them still decodes
					// without error here, but the values reach the wrong parameters.
					setDifferenceView (_input.read_wstring (), _input.read_wstring (), _input.read_wstring (), _input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 30: // getModifiedTables
			{
				try {
					String[] __result = null;
					__result = getModifiedTables ();
					_out = handler.createReply ();
					StringSequenceHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 31: // getColumnInfoForTable
			{
				try {
					// Arguments go into named locals in marshalled order: two wide strings, then a
					// CORBA long, which maps to a 32-bit Java int.
					String tableName = _input.read_wstring ();
					String tableOrViewOwner = _input.read_wstring ();
					int tableIndex = _input.read_long ();
					ColumnInfo[] __result = null;
					__result = getColumnInfoForTable (tableName, tableOrViewOwner, tableIndex);
					_out = handler.createReply ();
					ColumnInfoSequenceHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 32: // getModifiedRowsForTable
			{
				try {
					String tableName = _input.read_wstring ();
					// The string sequence follows the table name in the stream. It is decoded by
					// StringSequenceHelper, the same helper that writes the string-array results
					// of cases 21, 24, 30 and 35.
					String[] columnsToDisplay = StringSequenceHelper.read (_input);
					RowInfo[] __result = null;
					__result = getModifiedRowsForTable (tableName, columnsToDisplay);
					_out = handler.createReply ();
					ModifiedRowsHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 33: // setConflictWorkspace
			{
				try {

					setConflictWorkspace (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 34: // getParentWkspcForWkspc
			{
				try {
					// getParentWkspcForWkspc takes the workspace name as an argument, unlike
					// getParentWkspc in case 2, which takes none.
					String wkspcName = _input.read_wstring ();
					String __result = null;
					__result = getParentWkspcForWkspc (wkspcName);
					_out = handler.createReply ();
					_out.write_wstring (__result);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 35: // getTablesWithConflicts
			{
				try {
					String wkspcName = _input.read_wstring ();
					String[] __result = null;
					__result = getTablesWithConflicts (wkspcName);
					_out = handler.createReply ();
					StringSequenceHelper.write (_out, __result);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 36: // getRowsInConflict
			{
				try {
					String tableName = _input.read_wstring ();
					String[] columnsToDisplay = StringSequenceHelper.read (_input);
					RowInfo[] __result = null;
					__result = getRowsInConflict (tableName, columnsToDisplay);
					_out = handler.createReply ();
					// getRowsInConflict returns the same RowInfo array type as
					// getModifiedRowsForTable, so both replies are encoded with
					// ModifiedRowsHelper.
					ModifiedRowsHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 37: // beginResolveConflicts
			{
				try {

					// beginResolveConflicts, rollbackResolveConflicts and commitResolveConflicts
					// each take one wide string. This dispatcher keeps no state between requests,
					// so any required order among these calls is left to the subclass.
					beginResolveConflicts (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 38: // resolveConflict
			{
				try {

					// The fourth argument is a CORBA short, read after the three strings. All four
					// are read before resolveConflict runs.
					resolveConflict (_input.read_wstring (), _input.read_wstring (), _input.read_wstring (), _input.read_short ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 39: // rollbackResolveConflicts
			{
				try {

					rollbackResolveConflicts (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 40: // shortTransCommit
			{
				try {

					// No arguments; the reply is created only if shortTransCommit returns without
					// one of the two caught exceptions.
					shortTransCommit ();
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 41: // commitResolveConflicts
			{
				try {

					commitResolveConflicts (_input.read_wstring ());
					_out = handler.createReply ();

				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 42: // getPrimaryKeyColumnInfo
			{
				try {
					// Table name, then owner, in that order. The result uses the same ColumnInfo
					// sequence encoding as case 31.
					String baseTable = _input.read_wstring ();
					String ownerName = _input.read_wstring ();
					ColumnInfo[] __result = null;
					__result = getPrimaryKeyColumnInfo (baseTable, ownerName);
					_out = handler.createReply ();
					ColumnInfoSequenceHelper.write (_out, __result);
				} catch (VboVerWkspcInternalException ___ex) {
					_out = handler.createExceptionReply ();
					VboVerWkspcInternalExceptionHelper.write (_out,___ex);
				} catch (VerWkspcMethodFailedException ___ex) {
					_out = handler.createExceptionReply ();
					VerWkspcMethodFailedExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 43: // getSQLText
			{
				// getSQLText and getDefinitionText declare only VboInsufficientInitException, so
				// that is the only exception turned into a reply here.
				try {
					String __result = null;
					__result = getSQLText ();
					_out = handler.createReply ();
					_out.write_wstring (__result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 44: // getDefinitionText
			{
				try {
					String __result = null;
					__result = getDefinitionText ();
					_out = handler.createReply ();
					_out.write_wstring (__result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 45: // getDBName
			{
				// getDBName and getDBUsername take no arguments and declare no checked exceptions,
				// so a reply is created whenever the call returns.
				String __result = null;
				__result = getDBName ();
				_out = handler.createReply ();
				_out.write_wstring (__result);
				break;
			}

			case 46: // getDBUsername
			{
				String __result = null;
				__result = getDBUsername ();
				_out = handler.createReply ();
				_out.write_wstring (__result);
				break;
			}

			case 47: // getDBVersion
			{
				// The database calls in cases 47 to 49, 52, 53 and 55 report failures with
				// VdbSQLException or VdbLostConnectionException from the vdb package, not with the
				// workspace exceptions.
				try {
					String __result = null;
					__result = getDBVersion ();
					_out = handler.createReply ();
					_out.write_wstring (__result);
				} catch (VdbSQLException ___ex) {
					_out = handler.createExceptionReply ();
					VdbSQLExceptionHelper.write (_out,___ex);
				} catch (VdbLostConnectionException ___ex) {
					_out = handler.createExceptionReply ();
					VdbLostConnectionExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 48: // compareDBVersionTo
			{
				try {
					String version = _input.read_wstring ();
					int __result = 0;
					__result = compareDBVersionTo (version);
					_out = handler.createReply ();
					// The int from compareDBVersionTo is sent as a CORBA long (32 bits). What its
					// sign or size means is decided by the subclass.
					_out.write_long (__result);
				} catch (VdbSQLException ___ex) {
					_out = handler.createExceptionReply ();
					VdbSQLExceptionHelper.write (_out,___ex);
				} catch (VdbLostConnectionException ___ex) {
					_out = handler.createExceptionReply ();
					VdbLostConnectionExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 49: // getDBProductOption
			{
				try {
					String optionName = _input.read_wstring ();
					boolean __result = false;
					__result = getDBProductOption (optionName);
					_out = handler.createReply ();
					_out.write_boolean (__result);
				} catch (VdbSQLException ___ex) {
					_out = handler.createExceptionReply ();
					VdbSQLExceptionHelper.write (_out,___ex);
				} catch (VdbLostConnectionException ___ex) {
					_out = handler.createExceptionReply ();
					VdbLostConnectionExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 50: // setObjectList
			{

				// setObjectList decodes its argument with stringSeqHelper from the vbo package,
				// not with the StringSequenceHelper used by the workspace cases. Each helper
				// matches the type its own operation declares. No exception branch exists, so
				// failures leave _invoke.
				setObjectList (stringSeqHelper.read (_input));
				_out = handler.createReply ();

				break;
			}

			case 51: // isBatchUpdateMode
			{
				boolean __result = false;
				__result = isBatchUpdateMode ();
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 52: // executeQuery
			{
				try {
					// The SQL text arrives as a wide string, and the String[][] rows are written
					// back with VdbStringResultSetHelper.
					String sql = _input.read_wstring ();
					String[][] __result = null;
					__result = executeQuery (sql);
					_out = handler.createReply ();
					VdbStringResultSetHelper.write (_out, __result);
				} catch (VdbSQLException ___ex) {
					_out = handler.createExceptionReply ();
					VdbSQLExceptionHelper.write (_out,___ex);
				} catch (VdbLostConnectionException ___ex) {
					_out = handler.createExceptionReply ();
					VdbLostConnectionExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 53: // executeQueryWithBinds
			{
				try {
					String sql = _input.read_wstring ();
					// The bind values are read with VdbParamListHelper after the SQL string and
					// passed to executeQueryWithBinds with it.
					String[] binds = VdbParamListHelper.read (_input);
					String[][] __result = null;
					__result = executeQueryWithBinds (sql, binds);
					_out = handler.createReply ();
					VdbStringResultSetHelper.write (_out, __result);
				} catch (VdbSQLException ___ex) {
					_out = handler.createExceptionReply ();
					VdbSQLExceptionHelper.write (_out,___ex);
				} catch (VdbLostConnectionException ___ex) {
					_out = handler.createExceptionReply ();
					VdbLostConnectionExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 54: // doValidate
			{
				try {

					doValidate ();
					_out = handler.createReply ();

				} catch (VboValidateException ___ex) {
					_out = handler.createExceptionReply ();
					VboValidateExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 55: // isOptionSupported
			{
				try {
					// option is a CORBA short, read before the call.
					short option = _input.read_short ();
					boolean __result = false;
					__result = isOptionSupported (option);
					_out = handler.createReply ();
					_out.write_boolean (__result);
				} catch (VdbSQLException ___ex) {
					_out = handler.createExceptionReply ();
					VdbSQLExceptionHelper.write (_out,___ex);
				} catch (VdbLostConnectionException ___ex) {
					_out = handler.createExceptionReply ();
					VdbLostConnectionExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 56: // userHasSYSDBAPrivilege
			{
				// userHasSYSDBAPrivilege returns an int rather than a boolean, so the result is
				// written as a CORBA long. It has no exception branch.
				int __result = 0;
				__result = userHasSYSDBAPrivilege ();
				_out = handler.createReply ();
				_out.write_long (__result);
				break;
			}

			case 57: // hasAdditionalDbappsPrivs
			{
				boolean __result = false;
				__result = hasAdditionalDbappsPrivs ();
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 58: // generateReport
			{
				try {
					// generator and targetType are two CORBA longs, read before the report
					// parameter string.
					int generator = _input.read_long ();
					int targetType = _input.read_long ();
					String reportParams = _input.read_wstring ();
					// IntHolder carries generateReport's out parameter: the subclass sets
					// outFileSize.value. The value is written after the returned string, so the
					// caller reads the string first and the size second. If the subclass never
					// sets it, the holder's initial 0 is sent.
					IntHolder outFileSize=new IntHolder ();
					String __result = null;
					__result = generateReport (generator, targetType, reportParams, outFileSize);
					_out = handler.createReply ();
					_out.write_wstring (__result);
					_out.write_long (outFileSize.value);
				} catch (VboInitFailureException ___ex) {
					_out = handler.createExceptionReply ();
					VboInitFailureExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 59: // setSession
			{

				// Two object references are read in argument order, first the VboServer and then
				// the VdbCORBASession, both before setSession runs. No exception branch exists, so
				// failures leave _invoke.
				setSession (VboServerHelper.read (_input), VdbCORBASessionHelper.read (_input));
				_out = handler.createReply ();

				break;
			}

			case 60: // getCORBASession
			{
				try {
					// If no session exists, SessionNotFoundException becomes the reply instead of
					// a VdbCORBASession reference.
					VdbCORBASession __result = null;
					__result = getCORBASession ();
					_out = handler.createReply ();
					VdbCORBASessionHelper.write (_out, __result);
				} catch (SessionNotFoundException ___ex) {
					_out = handler.createExceptionReply ();
					SessionNotFoundExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 61: // init
			{
				try {

					// init reads one CORBA long. Case 69 reads the same type for initialize but
					// maps a different failure exception.
					init (_input.read_long ());
					_out = handler.createReply ();

				} catch (VboInitFailureException ___ex) {
					_out = handler.createExceptionReply ();
					VboInitFailureExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 62: // reinit
			{
				try {

					reinit ();
					_out = handler.createReply ();

				} catch (VboInitFailureException ___ex) {
					_out = handler.createExceptionReply ();
					VboInitFailureExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 63: // updateDataSource
			{
				try {
					// bClose is read into a local before the call. updateDataSource can fail with
					// three declared exceptions, each written as its own exception reply.
					boolean bClose = _input.read_boolean ();

					updateDataSource (bClose);
					_out = handler.createReply ();

				} catch (VboValidateException ___ex) {
					_out = handler.createExceptionReply ();
					VboValidateExceptionHelper.write (_out,___ex);
				} catch (VboDataSourceUpdateException ___ex) {
					_out = handler.createExceptionReply ();
					VboDataSourceUpdateExceptionHelper.write (_out,___ex);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 64: // removeFromDataSource
			{
				try {

					// removeFromDataSource takes no arguments and maps only the vbo data-source
					// update exception.
					removeFromDataSource ();
					_out = handler.createReply ();

				} catch (VboDataSourceUpdateException ___ex) {
					_out = handler.createExceptionReply ();
					VboDataSourceUpdateExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 65: // sameBaseObject
			{
				// The argument is an object reference read with VboObjectHelper, and
				// sameBaseObject's boolean answer is the whole reply.
				VboObject newObject = VboObjectHelper.read (_input);
				boolean __result = false;
				__result = sameBaseObject (newObject);
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 66: // useSimpleDiff
			{

				useSimpleDiff (_input.read_boolean ());
				_out = handler.createReply ();

				break;
			}

			case 67: // getObjectMods
			{
				// No arguments and no exception branch; the byte array is written with
				// byteArrayHelper.
				byte[] __result = null;
				__result = getObjectMods ();
				_out = handler.createReply ();
				byteArrayHelper.write (_out, __result);
				break;
			}

			case 68: // applyDiffs
			{
				try {
					// applyDiffs reads its byte array in the same byteArrayHelper encoding that
					// getObjectMods writes, and its own byte array result goes back in that
					// encoding too.
					byte[] objectMods = byteArrayHelper.read (_input);
					byte[] __result = null;
					__result = applyDiffs (objectMods);
					_out = handler.createReply ();
					byteArrayHelper.write (_out, __result);
				} catch (VboInsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					VboInsufficientInitExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 69: // initialize
			{
				try {

					// initialize takes one CORBA long and reports failure with the server
					// package's InitFailureException.
					initialize (_input.read_long ());
					_out = handler.createReply ();

				} catch (InitFailureException ___ex) {
					_out = handler.createExceptionReply ();
					InitFailureExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 70: // reinitialize
			{
				try {

					// reinitialize takes no arguments and maps the same exception as initialize.
					reinitialize ();
					_out = handler.createReply ();

				} catch (InitFailureException ___ex) {
					_out = handler.createExceptionReply ();
					InitFailureExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 71: // revert
			{

				// revert and cleanUp take no arguments and declare no checked exceptions, so when
				// they return the reply has no body.
				revert ();
				_out = handler.createReply ();

				break;
			}

			case 72: // commit
			{
				try {
					// commit mirrors updateDataSource in case 63, with the same boolean argument,
					// but its three exceptions come from the server package.
					boolean bClose = _input.read_boolean ();

					commit (bClose);
					_out = handler.createReply ();

				} catch (ValidateException ___ex) {
					_out = handler.createExceptionReply ();
					ValidateExceptionHelper.write (_out,___ex);
				} catch (DataSourceUpdateException ___ex) {
					_out = handler.createExceptionReply ();
					DataSourceUpdateExceptionHelper.write (_out,___ex);
				} catch (InsufficientInitException ___ex) {
					_out = handler.createExceptionReply ();
					InsufficientInitExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 73: // remove
			{
				try {

					// remove maps only the server package's DataSourceUpdateException, while
					// removeFromDataSource in case 64 maps the vbo one.
					remove ();
					_out = handler.createReply ();

				} catch (DataSourceUpdateException ___ex) {
					_out = handler.createExceptionReply ();
					DataSourceUpdateExceptionHelper.write (_out,___ex);
				}

				break;
			}

			case 74: // getRemoveWarning
			{
				// getRemoveWarning has no arguments and no exception branch; its wide string is
				// the whole reply.
				String __result = null;
				__result = getRemoveWarning ();
				_out = handler.createReply ();
				_out.write_wstring (__result);
				break;
			}

			case 75: // isCreating
			{
				boolean __result = false;
				__result = isCreating ();
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 76: // isModified
			{
				boolean __result = false;
				__result = isModified ();
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 77: // setName
			{

				// setName reads one wide string and sends an empty reply.
				setName (_input.read_wstring ());
				_out = handler.createReply ();

				break;
			}

			case 78: // getName
			{
				String __result = null;
				__result = getName ();
				_out = handler.createReply ();
				_out.write_wstring (__result);
				break;
			}

			case 79: // sameDataSourceObject
			{
				// The argument is read as a ServerObject reference, the base interface listed last
				// in _type_ids.
				ServerObject oSObject = ServerObjectHelper.read (_input);
				boolean __result = false;
				__result = sameDataSourceObject (oSObject);
				_out = handler.createReply ();
				_out.write_boolean (__result);
				break;
			}

			case 80: // cleanUp
			{

				cleanUp ();
				_out = handler.createReply ();

				break;
			}

			// Reached only if the table holds an index with no matching case. Indexes 0 to 80 all
			// have cases, so this answers like an unknown name only if the table and the switch
			// drift apart.
			default:
				throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Holds the reply the handler created, carrying either the result or the exception; it
		// goes back through the InvokeHandler contract.
		return _out;
	}

	// Get the list of the Type strings
	public String[] _ids ()
	{
		// Returns a copy of the array, so a caller that changes it cannot alter the static ids
		// shared by every instance.
		return (String[])_type_ids.clone ();
	}

}
