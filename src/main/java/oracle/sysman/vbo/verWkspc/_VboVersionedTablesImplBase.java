/*
 * Implements the server-side CORBA skeleton for the versioned-tables object. The ORB passes each
 * incoming request to _invoke with an operation name. The static _methods table turns that name
 * into a case number. The matching case reads the arguments from the request stream in wire order
 * and calls the abstract interface method, which a concrete subclass implements. It then writes
 * the return value, or a declared user exception, into a stream obtained from the ResponseHandler.
 * The only shared state is the static name table and the repository-id array, and neither is
 * changed after class initialization.
 */
package oracle.sysman.vbo.verWkspc;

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
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTables;
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTablesSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.StringSequenceHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Declared abstract because it implements none of the VboVersionedTables operations itself; a
 * subclass supplies them. Extending ObjectImpl makes an instance usable as a CORBA object, and
 * implementing InvokeHandler lets the ORB route requests into _invoke.
 */
public abstract class _VboVersionedTablesImplBase extends ObjectImpl
		implements VboVersionedTables, InvokeHandler
{
	/**
	 * Maps each operation name to the case number used by the switch in _invoke. Lookups are exact
	 * and case-sensitive, so a name sent as "GetName" finds nothing and ends in BAD_OPERATION.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	/**
	 * Fills the table once, when the class loads. Each number from 0 to 46 is assigned to exactly
	 * one name. Adding an operation needs both a new entry here and a case with the same number in
	 * _invoke. A name that has an entry but no case falls through to the default branch.
	 */
	static
	{
		// Example: a request for "getAllSchemas" looks up 0 and runs case 0, which returns the
		// schema list.
		_methods.put("getAllSchemas", new java.lang.Integer(0));
		_methods.put("getVersionedSchemas", new java.lang.Integer(1));
		_methods.put("getTableNamesForSchema", new java.lang.Integer(2));
		_methods.put("disablingVersioning", new java.lang.Integer(3));
		_methods.put("addTable", new java.lang.Integer(4));
		_methods.put("removeTable", new java.lang.Integer(5));
		_methods.put("addSchema", new java.lang.Integer(6));
		_methods.put("removeSchema", new java.lang.Integer(7));
		_methods.put("addRemoveTablesAndSchemas", new java.lang.Integer(8));
		_methods.put("getSQLText", new java.lang.Integer(9));
		_methods.put("getDefinitionText", new java.lang.Integer(10));
		_methods.put("getDBName", new java.lang.Integer(11));
		_methods.put("getDBUsername", new java.lang.Integer(12));
		_methods.put("getDBVersion", new java.lang.Integer(13));
		_methods.put("compareDBVersionTo", new java.lang.Integer(14));
		_methods.put("getDBProductOption", new java.lang.Integer(15));
		_methods.put("setObjectList", new java.lang.Integer(16));
		_methods.put("isBatchUpdateMode", new java.lang.Integer(17));
		_methods.put("executeQuery", new java.lang.Integer(18));
		_methods.put("executeQueryWithBinds", new java.lang.Integer(19));
		_methods.put("doValidate", new java.lang.Integer(20));
		_methods.put("isOptionSupported", new java.lang.Integer(21));
		_methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(22));
		_methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(23));
		_methods.put("generateReport", new java.lang.Integer(24));
		_methods.put("setSession", new java.lang.Integer(25));
		_methods.put("getCORBASession", new java.lang.Integer(26));
		_methods.put("init", new java.lang.Integer(27));
		_methods.put("reinit", new java.lang.Integer(28));
		_methods.put("updateDataSource", new java.lang.Integer(29));
		_methods.put("removeFromDataSource", new java.lang.Integer(30));
		_methods.put("sameBaseObject", new java.lang.Integer(31));
		_methods.put("useSimpleDiff", new java.lang.Integer(32));
		_methods.put("getObjectMods", new java.lang.Integer(33));
		_methods.put("applyDiffs", new java.lang.Integer(34));
		_methods.put("initialize", new java.lang.Integer(35));
		_methods.put("reinitialize", new java.lang.Integer(36));
		_methods.put("revert", new java.lang.Integer(37));
		_methods.put("commit", new java.lang.Integer(38));
		_methods.put("remove", new java.lang.Integer(39));
		_methods.put("getRemoveWarning", new java.lang.Integer(40));
		_methods.put("isCreating", new java.lang.Integer(41));
		_methods.put("isModified", new java.lang.Integer(42));
		_methods.put("setName", new java.lang.Integer(43));
		_methods.put("getName", new java.lang.Integer(44));
		_methods.put("sameDataSourceObject", new java.lang.Integer(45));
		_methods.put("cleanUp", new java.lang.Integer(46));
	}
	/**
	 * Lists the repository ids of the most-derived interface first, followed by each inherited
	 * interface. The ORB uses these ids for type checks such as is_a when a client narrows a
	 * reference, so removing one would make narrowing to that interface fail.
	 */
	private static String[] __ids = {
			"IDL:oracle/sysman/vbo/verWkspc/VboVersionedTables:1.0",
			"IDL:oracle/sysman/vbo/VboDBObject:1.0",
			"IDL:oracle/sysman/vbo/VboObject:1.0",
			"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

	/**
	 * Returns the reply stream for one request. `in` is positioned at the first argument, and $rh
	 * creates either a normal or an exception reply. Every case either assigns out or throws, so
	 * the method never returns null for a known operation.
	 */
	@Override
	public OutputStream _invoke(String $method, InputStream in,
			ResponseHandler $rh)
	{
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) _methods
				.get($method);
		// An unknown name raises the BAD_OPERATION system exception with minor code 0 and
		// COMPLETED_MAYBE, so no servant method has run by this point.
		if (__method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		switch (__method.intValue())
		{
		case 0:
		{
			try
			{
				// Each case calls the servant before calling createReply. If the call throws a
				// declared exception, no normal reply has been started, and the catch block
				// creates an exception reply instead. Runtime exceptions are not caught here and
				// leave _invoke to the ORB.
				SchemasWithTables[] $result = null;
				$result = this.getAllSchemas();
				out = $rh.createReply();
				// Writes the sequence length followed by each SchemasWithTables element, and the
				// client stub reads them back in the same layout.
				SchemasWithTablesSequenceHelper.write(out, $result);
			}
			catch (VboInsufficientInitException ex)
			{
				// The helper writes the exception's repository id and fields, which the client
				// stub uses to rethrow the same exception type.
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				// Each declared exception type has its own catch so that the correct helper writes
				// it. Catching only a common supertype would lose the specific id the client
				// expects.
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			break;
		}
		case 1:
		{
			try
			{
				SchemasWithTables[] $result = null;
				$result = this.getVersionedSchemas();
				out = $rh.createReply();
				SchemasWithTablesSequenceHelper.write(out, $result);
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			break;
		}
		case 2:
		{
			try
			{
				// Arguments must be read in the same order the client wrote them: the schema name
				// as a wide string, then the boolean flag. Swapping the two reads would misparse
				// the stream.
				String schemaName = in.read_wstring();
				boolean versionedOnly = in.read_boolean();
				String[] $result = null;
				$result = this.getTableNamesForSchema(schemaName, versionedOnly);
				out = $rh.createReply();
				StringSequenceHelper.write(out, $result);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			break;
		}
		case 3:
		{
			try
			{
				boolean $result = false;
				// The reply carries one boolean and no other data.
				$result = this.disablingVersioning();
				out = $rh.createReply();
				out.write_boolean($result);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			break;
		}
		case 4:
		{
			try
			{
				// Reads three arguments in order: schema name, table name, then the versioning
				// flag.
				String schemaName = in.read_wstring();
				String tableName = in.read_wstring();
				boolean shouldVersion = in.read_boolean();
				this.addTable(schemaName, tableName, shouldVersion);
				// addTable returns void, so the reply carries no body and simply signals success.
				out = $rh.createReply();
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			catch (VerWkspcMethodFailedException ex)
			{
				out = $rh.createExceptionReply();
				VerWkspcMethodFailedExceptionHelper.write(out, ex);
			}
			break;
		}
		case 5:
		{
			try
			{
				// Uses the same argument layout and the same three exception types as addTable in
				// case 4.
				String schemaName = in.read_wstring();
				String tableName = in.read_wstring();
				boolean shouldVersion = in.read_boolean();
				this.removeTable(schemaName, tableName, shouldVersion);
				out = $rh.createReply();
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			catch (VerWkspcMethodFailedException ex)
			{
				out = $rh.createExceptionReply();
				VerWkspcMethodFailedExceptionHelper.write(out, ex);
			}
			break;
		}
		case 6:
		{
			try
			{
				// Reads the schema name and then the flag. Only two exception types are mapped in
				// this case, while removeSchema in case 7 maps three.
				String schemaName = in.read_wstring();
				boolean versionTables = in.read_boolean();
				this.addSchema(schemaName, versionTables);
				out = $rh.createReply();
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			break;
		}
		case 7:
		{
			try
			{
				String schemaName = in.read_wstring();
				boolean versionTables = in.read_boolean();
				this.removeSchema(schemaName, versionTables);
				out = $rh.createReply();
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			catch (VerWkspcMethodFailedException ex)
			{
				out = $rh.createExceptionReply();
				VerWkspcMethodFailedExceptionHelper.write(out, ex);
			}
			break;
		}
		case 8:
		{
			try
			{
				// Reads two length-prefixed string sequences and then two booleans. For example,
				// an add list of "A" and "B" with an empty remove list arrives as length 2 and the
				// two strings, then length 0, then the flags.
				String[] addList = StringSequenceHelper.read(in);
				String[] removeList = StringSequenceHelper.read(in);
				boolean anonymousBlock = in.read_boolean();
				boolean shouldVersion = in.read_boolean();
				this.addRemoveTablesAndSchemas(addList, removeList,
						anonymousBlock, shouldVersion);
				out = $rh.createReply();
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			catch (VboVerWkspcInternalException ex)
			{
				out = $rh.createExceptionReply();
				VboVerWkspcInternalExceptionHelper.write(out, ex);
			}
			catch (VerWkspcMethodFailedException ex)
			{
				out = $rh.createExceptionReply();
				VerWkspcMethodFailedExceptionHelper.write(out, ex);
			}
			break;
		}
		case 9:
		{
			try
			{
				String $result = null;
				$result = this.getSQLText();
				out = $rh.createReply();
				// Sends the SQL text back as an IDL wstring, which matches how the client reads
				// the result.
				out.write_wstring($result);
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			break;
		}
		case 10:
		{
			try
			{
				String $result = null;
				$result = this.getDefinitionText();
				out = $rh.createReply();
				out.write_wstring($result);
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			break;
		}
		case 11:
		{
			// Cases 11 and 12 have no try block because these operations declare no user
			// exceptions, so any failure leaves _invoke as a runtime exception.
			String $result = null;
			$result = this.getDBName();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}
		case 12:
		{
			String $result = null;
			$result = this.getDBUsername();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}
		case 13:
		{
			try
			{
				String $result = null;
				// This case and the other database-query cases map the two vdb exceptions: an SQL
				// error and a lost connection.
				$result = this.getDBVersion();
				out = $rh.createReply();
				out.write_wstring($result);
			}
			catch (VdbSQLException ex)
			{
				out = $rh.createExceptionReply();
				VdbSQLExceptionHelper.write(out, ex);
			}
			catch (VdbLostConnectionException ex)
			{
				out = $rh.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(out, ex);
			}
			break;
		}
		case 14:
		{
			try
			{
				String version = in.read_wstring();
				int $result = 0;
				$result = this.compareDBVersionTo(version);
				out = $rh.createReply();
				// write_long writes a 32-bit IDL long, which matches a Java int, so the comparison
				// result passes through without any narrowing.
				out.write_long($result);
			}
			catch (VdbSQLException ex)
			{
				out = $rh.createExceptionReply();
				VdbSQLExceptionHelper.write(out, ex);
			}
			catch (VdbLostConnectionException ex)
			{
				out = $rh.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(out, ex);
			}
			break;
		}
		case 15:
		{
			try
			{
				String productName = in.read_wstring();
				boolean $result = false;
				$result = this.getDBProductOption(productName);
				out = $rh.createReply();
				out.write_boolean($result);
			}
			catch (VdbSQLException ex)
			{
				out = $rh.createExceptionReply();
				VdbSQLExceptionHelper.write(out, ex);
			}
			catch (VdbLostConnectionException ex)
			{
				out = $rh.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(out, ex);
			}
			break;
		}
		case 16:
		{
			// Uses stringSeqHelper from the vbo package rather than the verWkspc
			// StringSequenceHelper. Both read a sequence of strings, and the helper used must
			// match the parameter's declared IDL type.
			String[] objectList = stringSeqHelper.read(in);
			this.setObjectList(objectList);
			out = $rh.createReply();
			break;
		}
		case 17:
		{
			boolean $result = false;
			$result = this.isBatchUpdateMode();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}
		case 18:
		{
			try
			{
				String sqlText = in.read_wstring();
				// The result is a two-dimensional string array that VdbStringResultSetHelper
				// writes as a sequence of rows.
				String[][] $result = null;
				$result = this.executeQuery(sqlText);
				out = $rh.createReply();
				VdbStringResultSetHelper.write(out, $result);
			}
			catch (VdbSQLException ex)
			{
				out = $rh.createExceptionReply();
				VdbSQLExceptionHelper.write(out, ex);
			}
			catch (VdbLostConnectionException ex)
			{
				out = $rh.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(out, ex);
			}
			break;
		}
		case 19:
		{
			try
			{
				String sqlText = in.read_wstring();
				// The bind values are read after the SQL text because that is the order the client
				// wrote them.
				String[] binds = VdbParamListHelper.read(in);
				String[][] $result = null;
				$result = this.executeQueryWithBinds(sqlText, binds);
				out = $rh.createReply();
				VdbStringResultSetHelper.write(out, $result);
			}
			catch (VdbSQLException ex)
			{
				out = $rh.createExceptionReply();
				VdbSQLExceptionHelper.write(out, ex);
			}
			catch (VdbLostConnectionException ex)
			{
				out = $rh.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(out, ex);
			}
			break;
		}
		case 20:
		{
			try
			{
				this.doValidate();
				out = $rh.createReply();
			}
			catch (VboValidateException ex)
			{
				out = $rh.createExceptionReply();
				VboValidateExceptionHelper.write(out, ex);
			}
			break;
		}
		case 21:
		{
			try
			{
				// The option id arrives as a 16-bit IDL short.
				short optionID = in.read_short();
				boolean $result = false;
				$result = this.isOptionSupported(optionID);
				out = $rh.createReply();
				out.write_boolean($result);
			}
			catch (VdbSQLException ex)
			{
				out = $rh.createExceptionReply();
				VdbSQLExceptionHelper.write(out, ex);
			}
			catch (VdbLostConnectionException ex)
			{
				out = $rh.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(out, ex);
			}
			break;
		}
		case 22:
		{
			// Returns an int rather than a boolean, sent as an IDL long.
			int $result = 0;
			$result = this.userHasSYSDBAPrivilege();
			out = $rh.createReply();
			out.write_long($result);
			break;
		}
		case 23:
		{
			boolean $result = false;
			$result = this.hasAdditionalDbappsPrivs();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}
		case 24:
		{
			try
			{
				int reportType = in.read_long();
				int outputType = in.read_long();
				String outputFileName = in.read_wstring();
				// The IntHolder carries generateReport's out parameter and starts at 0, so 0 is
				// sent if the method never sets it. The reply writes the return string first and
				// then size.value, which is the order the client reads them.
				IntHolder size = new IntHolder();
				String $result = null;
				$result = this.generateReport(reportType, outputType,
						outputFileName, size);
				out = $rh.createReply();
				out.write_wstring($result);
				out.write_long(size.value);
			}
			catch (VboInitFailureException ex)
			{
				out = $rh.createExceptionReply();
				VboInitFailureExceptionHelper.write(out, ex);
			}
			break;
		}
		case 25:
		{
			// Reads two object references in order, the VboServer and then the VdbCORBASession,
			// and passes both to setSession. No user exception is declared.
			VboServer obs_session = VboServerHelper.read(in);
			VdbCORBASession obs_dmda_connect_session = VdbCORBASessionHelper
					.read(in);
			this.setSession(obs_session, obs_dmda_connect_session);
			out = $rh.createReply();
			break;
		}
		case 26:
		{
			try
			{
				VdbCORBASession $result = null;
				// If no session is available, SessionNotFoundException is sent as an exception
				// reply.
				$result = this.getCORBASession();
				out = $rh.createReply();
				VdbCORBASessionHelper.write(out, $result);
			}
			catch (SessionNotFoundException ex)
			{
				out = $rh.createExceptionReply();
				SessionNotFoundExceptionHelper.write(out, ex);
			}
			break;
		}
		case 27:
		{
			try
			{
				// The method id arrives as an IDL long and is handed to init unchanged.
				int methodID = in.read_long();
				this.init(methodID);
				out = $rh.createReply();
			}
			catch (VboInitFailureException ex)
			{
				out = $rh.createExceptionReply();
				VboInitFailureExceptionHelper.write(out, ex);
			}
			break;
		}
		case 28:
		{
			try
			{
				// reinit takes no arguments and maps only VboInitFailureException.
				this.reinit();
				out = $rh.createReply();
			}
			catch (VboInitFailureException ex)
			{
				out = $rh.createExceptionReply();
				VboInitFailureExceptionHelper.write(out, ex);
			}
			break;
		}
		case 29:
		{
			try
			{
				// The locking flag is passed through to updateDataSource. Validation, update and
				// insufficient-init failures each return their own Vbo exception type.
				boolean bLocking = in.read_boolean();
				this.updateDataSource(bLocking);
				out = $rh.createReply();
			}
			catch (VboValidateException ex)
			{
				out = $rh.createExceptionReply();
				VboValidateExceptionHelper.write(out, ex);
			}
			catch (VboDataSourceUpdateException ex)
			{
				out = $rh.createExceptionReply();
				VboDataSourceUpdateExceptionHelper.write(out, ex);
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			break;
		}
		case 30:
		{
			try
			{
				this.removeFromDataSource();
				out = $rh.createReply();
			}
			catch (VboDataSourceUpdateException ex)
			{
				out = $rh.createExceptionReply();
				VboDataSourceUpdateExceptionHelper.write(out, ex);
			}
			break;
		}
		case 31:
		{
			// Reads a VboObject reference and returns whether the servant considers it the same
			// base object.
			VboObject objectToCompare = VboObjectHelper.read(in);
			boolean $result = false;
			$result = this.sameBaseObject(objectToCompare);
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}
		case 32:
		{
			boolean value = in.read_boolean();
			// Forwards the flag to useSimpleDiff. The reply carries no data.
			this.useSimpleDiff(value);
			out = $rh.createReply();
			break;
		}
		case 33:
		{
			byte[] $result = null;
			$result = this.getObjectMods();
			out = $rh.createReply();
			// The byte array is written as a length-prefixed sequence of octets.
			byteArrayHelper.write(out, $result);
			break;
		}
		case 34:
		{
			try
			{
				// Diffs arrive as a byte sequence, and applyDiffs returns another byte sequence in
				// the reply.
				byte[] diffs = byteArrayHelper.read(in);
				byte[] $result = null;
				$result = this.applyDiffs(diffs);
				out = $rh.createReply();
				byteArrayHelper.write(out, $result);
			}
			catch (VboInsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(out, ex);
			}
			break;
		}
		case 35:
		{
			try
			{
				// initialize, reinitialize, commit and remove map exception types from the
				// adminObj.server package. init, reinit and updateDataSource map the Vbo types in
				// the other cases instead.
				int methodId = in.read_long();
				this.initialize(methodId);
				out = $rh.createReply();
			}
			catch (InitFailureException ex)
			{
				out = $rh.createExceptionReply();
				InitFailureExceptionHelper.write(out, ex);
			}
			break;
		}
		case 36:
		{
			try
			{
				this.reinitialize();
				out = $rh.createReply();
			}
			catch (InitFailureException ex)
			{
				out = $rh.createExceptionReply();
				InitFailureExceptionHelper.write(out, ex);
			}
			break;
		}
		case 37:
		{
			// revert declares no exceptions, so the reply is sent directly.
			this.revert();
			out = $rh.createReply();
			break;
		}
		case 38:
		{
			try
			{
				// commit reads the same locking flag as updateDataSource in case 29, but reports
				// validation, update and insufficient-init failures with the adminObj.server
				// exception types.
				boolean bLocking = in.read_boolean();
				this.commit(bLocking);
				out = $rh.createReply();
			}
			catch (ValidateException ex)
			{
				out = $rh.createExceptionReply();
				ValidateExceptionHelper.write(out, ex);
			}
			catch (DataSourceUpdateException ex)
			{
				out = $rh.createExceptionReply();
				DataSourceUpdateExceptionHelper.write(out, ex);
			}
			catch (InsufficientInitException ex)
			{
				out = $rh.createExceptionReply();
				InsufficientInitExceptionHelper.write(out, ex);
			}
			break;
		}
		case 39:
		{
			try
			{
				// remove maps only DataSourceUpdateException from the adminObj.server package.
				this.remove();
				out = $rh.createReply();
			}
			catch (DataSourceUpdateException ex)
			{
				out = $rh.createExceptionReply();
				DataSourceUpdateExceptionHelper.write(out, ex);
			}
			break;
		}
		case 40:
		{
			String $result = null;
			// The removal warning is sent as a single wstring.
			$result = this.getRemoveWarning();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}
		case 41:
		{
			boolean $result = false;
			$result = this.isCreating();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}
		case 42:
		{
			boolean $result = false;
			$result = this.isModified();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}
		case 43:
		{
			// The new name arrives as a wide string and is passed straight to setName.
			String new_name = in.read_wstring();
			this.setName(new_name);
			out = $rh.createReply();
			break;
		}
		case 44:
		{
			String $result = null;
			$result = this.getName();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}
		case 45:
		{
			// Reads a ServerObject reference rather than a VboObject reference as in case 31, so
			// this comparison accepts any ServerObject.
			ServerObject objectToCompare = ServerObjectHelper.read(in);
			boolean $result = false;
			$result = this.sameDataSourceObject(objectToCompare);
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}
		case 46:
		{
			// cleanUp takes no arguments and returns nothing, so the reply carries no body.
			this.cleanUp();
			out = $rh.createReply();
			break;
		}
		// This branch is not reached while the table and the cases agree. It makes a table entry
		// without a matching case fail with BAD_OPERATION instead of returning no reply.
		default:
		{
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		}
		// The ORB sends this stream back to the caller as either a normal or an exception reply.
		return out;
	}

	@Override
	public String[] _ids()
	{
		// Returns a copy so that a caller changing the returned array cannot alter the shared
		// static ids used by every instance.
		return (String[]) __ids.clone();
	}
}
