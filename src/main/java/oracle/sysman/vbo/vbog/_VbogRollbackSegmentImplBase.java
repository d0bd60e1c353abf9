/*
 * Dispatches remote requests for the VbogRollbackSegment interface: the ORB passes each incoming
 * call to _invoke by operation name, which maps the name to one of 64 indexes through a static
 * table, reads the arguments from the request stream, and calls the matching abstract operation
 * that a subclass must supply. A normal reply carries the return value and any out value; a
 * declared user exception is written into an exception reply by its helper instead. The table is
 * filled once when the class loads and is only read afterwards, so all requests share it. The
 * operations cover storage settings, database queries, session binding, initialization, diff
 * exchange and commit or remove calls. _ids reports the repository identifiers the object answers
 * to.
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
 * Interface definition: VbogRollbackSegment.
 */

public abstract class _VbogRollbackSegmentImplBase extends ObjectImpl implements VbogRollbackSegment, InvokeHandler
{

	// Maps operation names to their dispatch index in _invoke
	private static Hashtable _methods = new Hashtable();

	/**
	 * Runs once at class load, before any request can reach _invoke. Each operation name is given
	 * the number of its case in the switch below, so changing a number here without changing the
	 * matching case routes requests to the wrong method. Names must be unique, because a repeated
	 * put would replace the earlier index.
	 */
	static
	{
		// Indexes 0 to 27 are mostly getter and setter pairs with each setter one above its
		// getter, e.g. getIniExtent is 8 and setIniExtent is 9; from 28 on come the database,
		// session and lifecycle operations.
		_methods.put("isPublicOwned", new java.lang.Integer(0));
		_methods.put("setPublicOwned", new java.lang.Integer(1));
		_methods.put("getTablespace", new java.lang.Integer(2));
		_methods.put("setTablespace", new java.lang.Integer(3));
		_methods.put("isOffLine", new java.lang.Integer(4));
		_methods.put("setOffLine", new java.lang.Integer(5));
		_methods.put("getStatus", new java.lang.Integer(6));
		_methods.put("initStatusFromDataSource", new java.lang.Integer(7));
		_methods.put("getIniExtent", new java.lang.Integer(8));
		_methods.put("setIniExtent", new java.lang.Integer(9));
		_methods.put("getIniExtentUnit", new java.lang.Integer(10));
		_methods.put("setIniExtentUnit", new java.lang.Integer(11));
		_methods.put("getNextExtent", new java.lang.Integer(12));
		_methods.put("setNextExtent", new java.lang.Integer(13));
		_methods.put("getNextExtentUnit", new java.lang.Integer(14));
		_methods.put("setNextExtentUnit", new java.lang.Integer(15));
		_methods.put("getOptimalExtent", new java.lang.Integer(16));
		_methods.put("setOptimalExtent", new java.lang.Integer(17));
		_methods.put("getOptimalExtentUnit", new java.lang.Integer(18));
		_methods.put("setOptimalExtentUnit", new java.lang.Integer(19));
		_methods.put("getMinExtent", new java.lang.Integer(20));
		_methods.put("setMinExtent", new java.lang.Integer(21));
		_methods.put("isMaxExtentUnlimited", new java.lang.Integer(22));
		_methods.put("setMaxExtentUnlimited", new java.lang.Integer(23));
		_methods.put("getMaxExtent", new java.lang.Integer(24));
		_methods.put("setMaxExtent", new java.lang.Integer(25));
		_methods.put("getSQLText", new java.lang.Integer(26));
		_methods.put("getDefinitionText", new java.lang.Integer(27));
		_methods.put("getDBName", new java.lang.Integer(28));
		_methods.put("getDBUsername", new java.lang.Integer(29));
		_methods.put("getDBVersion", new java.lang.Integer(30));
		_methods.put("compareDBVersionTo", new java.lang.Integer(31));
		_methods.put("getDBProductOption", new java.lang.Integer(32));
		_methods.put("setObjectList", new java.lang.Integer(33));
		_methods.put("isBatchUpdateMode", new java.lang.Integer(34));
		_methods.put("executeQuery", new java.lang.Integer(35));
		_methods.put("executeQueryWithBinds", new java.lang.Integer(36));
		_methods.put("doValidate", new java.lang.Integer(37));
		_methods.put("isOptionSupported", new java.lang.Integer(38));
		_methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(39));
		_methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(40));
		_methods.put("generateReport", new java.lang.Integer(41));
		_methods.put("setSession", new java.lang.Integer(42));
		_methods.put("getCORBASession", new java.lang.Integer(43));
		_methods.put("init", new java.lang.Integer(44));
		_methods.put("reinit", new java.lang.Integer(45));
		_methods.put("updateDataSource", new java.lang.Integer(46));
		_methods.put("removeFromDataSource", new java.lang.Integer(47));
		_methods.put("sameBaseObject", new java.lang.Integer(48));
		_methods.put("useSimpleDiff", new java.lang.Integer(49));
		_methods.put("getObjectMods", new java.lang.Integer(50));
		_methods.put("applyDiffs", new java.lang.Integer(51));
		_methods.put("initialize", new java.lang.Integer(52));
		_methods.put("reinitialize", new java.lang.Integer(53));
		_methods.put("revert", new java.lang.Integer(54));
		_methods.put("commit", new java.lang.Integer(55));
		_methods.put("remove", new java.lang.Integer(56));
		_methods.put("getRemoveWarning", new java.lang.Integer(57));
		_methods.put("isCreating", new java.lang.Integer(58));
		_methods.put("isModified", new java.lang.Integer(59));
		_methods.put("setName", new java.lang.Integer(60));
		_methods.put("getName", new java.lang.Integer(61));
		_methods.put("sameDataSourceObject", new java.lang.Integer(62));
		_methods.put("cleanUp", new java.lang.Integer(63));
	}

	/**
	 * The ORB calls this once per request on this servant. method is the operation name from the
	 * wire, _input holds the marshalled arguments, and handler supplies the reply stream. The
	 * returned stream is what the ORB sends back, either a normal reply or an exception reply.
	 */
	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
	{
		// Stays null only until a case creates a reply; each case that finishes without throwing
		// assigns it before its break.
		OutputStream _output = null;

		// A name that is not in the table gives null here, for example a misspelled or unsupported
		// operation.
		java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
		// BAD_OPERATION is a CORBA system exception, so it leaves _invoke and is handled by the
		// ORB rather than being written into a reply stream here.
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		// Each case keeps the same order: read the arguments from _input in the order the client
		// wrote them, call the operation, then create the reply and write the result. If the read
		// order or types differ from what the client sent, the stream falls out of step and every
		// later argument is misread.
		switch (__method.intValue())
		{
			// createReply is called only after the operation returns, so if the operation throws
			// VboInsufficientInitException the catch can still open an exception reply instead.
			// Exceptions that no catch here names, such as runtime errors, leave _invoke and reach
			// the ORB.
			case 0:
				try
				{
					boolean result;

					result = this.isPublicOwned();

					_output = handler.createReply();
					_output.write_boolean(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 1:
				try
				{
					// The argument is read inside the try, but a failed read raises a runtime
					// CORBA exception that this catch does not handle, so it goes to the ORB.
					boolean arg0 = _input.read_boolean();
					this.setPublicOwned(arg0);

					// A void operation still needs an empty normal reply so that the client learns
					// the call finished.
					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 2:
				try
				{
					String result;

					result = this.getTablespace();

					_output = handler.createReply();
					// write_wstring sends the result as a wide string, matching the read_wstring
					// the client uses. The string setters read their argument with read_wstring
					// for the same reason.
					_output.write_wstring(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 3:
				try
				{
					String arg0 = _input.read_wstring();
					this.setTablespace(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 4:
				try
				{
					boolean result;

					result = this.isOffLine();

					_output = handler.createReply();
					_output.write_boolean(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 5:
				try
				{
					boolean arg0 = _input.read_boolean();
					this.setOffLine(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 6:
				try
				{
					int result;

					result = this.getStatus();

					_output = handler.createReply();
					// A CORBA long is 32 bits, so an int result goes out with write_long and not
					// write_longlong.
					_output.write_long(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 7:
				try
				{
					// initStatusFromDataSource reports VboInitFailureException, so this catch
					// differs from those of the accessors on either side.
					this.initStatusFromDataSource();

					_output = handler.createReply();
				}
				catch (VboInitFailureException oracle_sysman_vbo_VboInitFailureException)
				{
					_output = handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_output, oracle_sysman_vbo_VboInitFailureException);
				}

				break;

			case 8:
				try
				{
					int result;

					result = this.getIniExtent();

					_output = handler.createReply();
					_output.write_long(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 9:
				try
				{
					// read_long yields a 32-bit int that is passed to the setter unchanged, e.g. a
					// value of 64 sent by the client arrives as 64.
					int arg0 = _input.read_long();
					this.setIniExtent(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 10:
				try
				{
					// The extent units travel as 16-bit CORBA shorts, written and read with the
					// short calls; what each value means is decided by the implementing subclass.
					short result;

					result = this.getIniExtentUnit();

					_output = handler.createReply();
					_output.write_short(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 11:
				try
				{
					short arg0 = _input.read_short();
					this.setIniExtentUnit(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 12:
				try
				{
					int result;

					result = this.getNextExtent();

					_output = handler.createReply();
					_output.write_long(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 13:
				try
				{
					int arg0 = _input.read_long();
					this.setNextExtent(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 14:
				try
				{
					short result;

					result = this.getNextExtentUnit();

					_output = handler.createReply();
					_output.write_short(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 15:
				try
				{
					short arg0 = _input.read_short();
					this.setNextExtentUnit(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 16:
				try
				{
					int result;

					result = this.getOptimalExtent();

					_output = handler.createReply();
					_output.write_long(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 17:
				try
				{
					int arg0 = _input.read_long();
					this.setOptimalExtent(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 18:
				try
				{
					short result;

					result = this.getOptimalExtentUnit();

					_output = handler.createReply();
					_output.write_short(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 19:
				try
				{
					short arg0 = _input.read_short();
					this.setOptimalExtentUnit(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 20:
				try
				{
					int result;

					result = this.getMinExtent();

					_output = handler.createReply();
					_output.write_long(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 21:
				try
				{
					int arg0 = _input.read_long();
					this.setMinExtent(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 22:
				try
				{
					boolean result;

					result = this.isMaxExtentUnlimited();

					_output = handler.createReply();
					_output.write_boolean(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 23:
				try
				{
					boolean arg0 = _input.read_boolean();
					this.setMaxExtentUnlimited(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 24:
				try
				{
					int result;

					result = this.getMaxExtent();

					_output = handler.createReply();
					_output.write_long(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 25:
				try
				{
					int arg0 = _input.read_long();
					this.setMaxExtent(arg0);

					_output = handler.createReply();
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 26:
				try
				{
					String result;

					result = this.getSQLText();

					_output = handler.createReply();
					_output.write_wstring(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 27:
				try
				{
					String result;

					result = this.getDefinitionText();

					_output = handler.createReply();
					_output.write_wstring(result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			// getDBName declares no user exception, so this case has no try. The braces give
			// result its own scope; without them this declaration would clash with the result
			// declared in the other braceless cases, which share the switch's scope.
			case 28:
			{
				String result;

				result = this.getDBName();

				_output = handler.createReply();
				_output.write_wstring(result);

				break;
			}

			case 29:
			{
				String result;

				result = this.getDBUsername();

				_output = handler.createReply();
				_output.write_wstring(result);

				break;
			}

			// The database operations report two separate failures, each written by its own
			// helper, so the client can tell a SQL error from a lost connection.
			case 30:
				try
				{
					String result;

					result = this.getDBVersion();

					_output = handler.createReply();
					_output.write_wstring(result);
				}
				catch (VdbSQLException oracle_sysman_vdb_VdbSQLException)
				{
					_output = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_output, oracle_sysman_vdb_VdbSQLException);
				}
				catch (VdbLostConnectionException oracle_sysman_vdb_VdbLostConnectionException)
				{
					_output = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_output, oracle_sysman_vdb_VdbLostConnectionException);
				}

				break;

			case 31:
				try
				{
					// The argument is read before result is declared; only the order of reads from
					// _input matters to the stream, not the order of the local declarations.
					String arg0 = _input.read_wstring();
					int result;

					result = this.compareDBVersionTo(arg0);

					_output = handler.createReply();
					_output.write_long(result);
				}
				catch (VdbSQLException oracle_sysman_vdb_VdbSQLException)
				{
					_output = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_output, oracle_sysman_vdb_VdbSQLException);
				}
				catch (VdbLostConnectionException oracle_sysman_vdb_VdbLostConnectionException)
				{
					_output = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_output, oracle_sysman_vdb_VdbLostConnectionException);
				}

				break;

			case 32:
				try
				{
					String arg0 = _input.read_wstring();
					boolean result;

					result = this.getDBProductOption(arg0);

					_output = handler.createReply();
					_output.write_boolean(result);
				}
				catch (VdbSQLException oracle_sysman_vdb_VdbSQLException)
				{
					_output = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_output, oracle_sysman_vdb_VdbSQLException);
				}
				catch (VdbLostConnectionException oracle_sysman_vdb_VdbLostConnectionException)
				{
					_output = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_output, oracle_sysman_vdb_VdbLostConnectionException);
				}

				break;

			case 33:
			{
				// stringSeqHelper reads the sequence length and then each element into a String
				// array. There is no try because setObjectList declares no user exception.
				String[] arg0 = stringSeqHelper.read(_input);
				this.setObjectList(arg0);

				_output = handler.createReply();

				break;
			}

			case 34:
			{
				boolean result;

				result = this.isBatchUpdateMode();

				_output = handler.createReply();
				_output.write_boolean(result);

				break;
			}

			case 35:
				try
				{
					String arg0 = _input.read_wstring();
					String[][] result;

					result = this.executeQuery(arg0);

					_output = handler.createReply();
					// The result is a two-dimensional String array written by
					// VdbStringResultSetHelper, which has to match the helper the client uses to
					// read it back.
					VdbStringResultSetHelper.write(_output, result);
				}
				catch (VdbSQLException oracle_sysman_vdb_VdbSQLException)
				{
					_output = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_output, oracle_sysman_vdb_VdbSQLException);
				}
				catch (VdbLostConnectionException oracle_sysman_vdb_VdbLostConnectionException)
				{
					_output = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_output, oracle_sysman_vdb_VdbLostConnectionException);
				}

				break;

			case 36:
				try
				{
					String arg0 = _input.read_wstring();
					// The query text is read first and the bind parameter list second; a client
					// that sent them in the other order would have its bytes misread.
					String[] arg1 = VdbParamListHelper.read(_input);
					String[][] result;

					result = this.executeQueryWithBinds(arg0, arg1);

					_output = handler.createReply();
					VdbStringResultSetHelper.write(_output, result);
				}
				catch (VdbSQLException oracle_sysman_vdb_VdbSQLException)
				{
					_output = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_output, oracle_sysman_vdb_VdbSQLException);
				}
				catch (VdbLostConnectionException oracle_sysman_vdb_VdbLostConnectionException)
				{
					_output = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_output, oracle_sysman_vdb_VdbLostConnectionException);
				}

				break;

			case 37:
				try
				{
					// doValidate reports failure only through VboValidateException; if it returns,
					// the client gets an empty normal reply.
					this.doValidate();

					_output = handler.createReply();
				}
				catch (VboValidateException oracle_sysman_vbo_VboValidateException)
				{
					_output = handler.createExceptionReply();
					VboValidateExceptionHelper.write(_output, oracle_sysman_vbo_VboValidateException);
				}

				break;

			case 38:
				try
				{
					// The option to test is passed as a 16-bit short code.
					short arg0 = _input.read_short();
					boolean result;

					result = this.isOptionSupported(arg0);

					_output = handler.createReply();
					_output.write_boolean(result);
				}
				catch (VdbSQLException oracle_sysman_vdb_VdbSQLException)
				{
					_output = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(_output, oracle_sysman_vdb_VdbSQLException);
				}
				catch (VdbLostConnectionException oracle_sysman_vdb_VdbLostConnectionException)
				{
					_output = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_output, oracle_sysman_vdb_VdbLostConnectionException);
				}

				break;

			case 39:
			{
				int result;

				// userHasSYSDBAPrivilege returns an int, not a boolean, and it goes out as a
				// 32-bit long; the meaning of each value is set by the subclass.
				result = this.userHasSYSDBAPrivilege();

				_output = handler.createReply();
				_output.write_long(result);

				break;
			}

			case 40:
			{
				boolean result;

				result = this.hasAdditionalDbappsPrivs();

				_output = handler.createReply();
				_output.write_boolean(result);

				break;
			}

			case 41:
				try
				{
					int arg0 = _input.read_long();
					int arg1 = _input.read_long();
					String arg2 = _input.read_wstring();
					// The fourth parameter is an out value: a new IntHolder starting at 0 is
					// passed in, nothing is read from _input for it, and the operation sets its
					// value.
					IntHolder arg3Holder = new IntHolder();
					int arg3 = arg3Holder.value;
					String result;

					result = this.generateReport(arg0, arg1, arg2, arg3Holder);
					// The holder's value is copied back after the call and written after the
					// return value, since a CORBA reply lists the return value before out values;
					// e.g. a report string with 42 left in the holder goes out as the string and
					// then 42.
					arg3 = arg3Holder.value;

					_output = handler.createReply();
					_output.write_wstring(result);
					_output.write_long(arg3);
				}
				catch (VboInitFailureException oracle_sysman_vbo_VboInitFailureException)
				{
					_output = handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_output, oracle_sysman_vbo_VboInitFailureException);
				}

				break;

			case 42:
			{
				// Two object references are read in order, the server first and then the session.
				// setSession declares no user exception, so there is no try.
				VboServer arg0 = VboServerHelper.read(_input);
				VdbCORBASession arg1 = VdbCORBASessionHelper.read(_input);
				this.setSession(arg0, arg1);

				_output = handler.createReply();

				break;
			}

			case 43:
				try
				{
					VdbCORBASession result;

					// If the subclass cannot provide a session, the client receives
					// SessionNotFoundException in an exception reply rather than a session
					// reference.
					result = this.getCORBASession();

					_output = handler.createReply();
					VdbCORBASessionHelper.write(_output, result);
				}
				catch (SessionNotFoundException oracle_sysman_vbo_SessionNotFoundException)
				{
					_output = handler.createExceptionReply();
					SessionNotFoundExceptionHelper.write(_output, oracle_sysman_vbo_SessionNotFoundException);
				}

				break;

			case 44:
				try
				{
					// init and initialize both read one 32-bit int; they differ in the exception
					// they report, VboInitFailureException here and InitFailureException further
					// on.
					int arg0 = _input.read_long();
					this.init(arg0);

					_output = handler.createReply();
				}
				catch (VboInitFailureException oracle_sysman_vbo_VboInitFailureException)
				{
					_output = handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_output, oracle_sysman_vbo_VboInitFailureException);
				}

				break;

			case 45:
				try
				{
					this.reinit();

					_output = handler.createReply();
				}
				catch (VboInitFailureException oracle_sysman_vbo_VboInitFailureException)
				{
					_output = handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(_output, oracle_sysman_vbo_VboInitFailureException);
				}

				break;

			case 46:
				try
				{
					boolean arg0 = _input.read_boolean();
					// updateDataSource has three declared failures, and each catch writes its own
					// exception type so that the client can raise the matching one.
					this.updateDataSource(arg0);

					_output = handler.createReply();
				}
				catch (VboValidateException oracle_sysman_vbo_VboValidateException)
				{
					_output = handler.createExceptionReply();
					VboValidateExceptionHelper.write(_output, oracle_sysman_vbo_VboValidateException);
				}
				catch (VboDataSourceUpdateException oracle_sysman_vbo_VboDataSourceUpdateException)
				{
					_output = handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_output, oracle_sysman_vbo_VboDataSourceUpdateException);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 47:
				try
				{
					// removeFromDataSource takes no arguments; only VboDataSourceUpdateException
					// is turned into an exception reply.
					this.removeFromDataSource();

					_output = handler.createReply();
				}
				catch (VboDataSourceUpdateException oracle_sysman_vbo_VboDataSourceUpdateException)
				{
					_output = handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_output, oracle_sysman_vbo_VboDataSourceUpdateException);
				}

				break;

			case 48:
			{
				// The argument is a VboObject reference read by its helper; how it is compared
				// with this object is up to the subclass.
				VboObject arg0 = VboObjectHelper.read(_input);
				boolean result;

				result = this.sameBaseObject(arg0);

				_output = handler.createReply();
				_output.write_boolean(result);

				break;
			}

			case 49:
				// The boolean is read inline as the argument. No braces are needed because this
				// case declares no local variable.
				this.useSimpleDiff(_input.read_boolean());

				_output = handler.createReply();

				break;

			case 50:
			{
				byte[] result;

				result = this.getObjectMods();

				_output = handler.createReply();
				// byteArrayHelper writes the sequence length followed by the bytes.
				byteArrayHelper.write(_output, result);

				break;
			}

			case 51:
				try
				{
					// applyDiffs receives one byte sequence and returns another. Both pass through
					// byteArrayHelper, so the format has to agree at both ends.
					byte[] arg0 = byteArrayHelper.read(_input);
					byte[] result;

					result = this.applyDiffs(arg0);

					_output = handler.createReply();
					byteArrayHelper.write(_output, result);
				}
				catch (VboInsufficientInitException oracle_sysman_vbo_VboInsufficientInitException)
				{
					_output = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_output, oracle_sysman_vbo_VboInsufficientInitException);
				}

				break;

			case 52:
				try
				{
					// initialize and reinitialize report failure with InitFailureException from
					// the server package, not VboInitFailureException, so the client has to expect
					// that type for these two calls.
					int arg0 = _input.read_long();
					this.initialize(arg0);

					_output = handler.createReply();
				}
				catch (InitFailureException oracle_sysman_emSDK_adminObj_server_InitFailureException)
				{
					_output = handler.createExceptionReply();
					InitFailureExceptionHelper.write(_output,
							oracle_sysman_emSDK_adminObj_server_InitFailureException);
				}

				break;

			case 53:
				try
				{
					this.reinitialize();

					_output = handler.createReply();
				}
				catch (InitFailureException oracle_sysman_emSDK_adminObj_server_InitFailureException)
				{
					_output = handler.createExceptionReply();
					InitFailureExceptionHelper.write(_output,
							oracle_sysman_emSDK_adminObj_server_InitFailureException);
				}

				break;

			case 54:
				// revert takes no arguments and declares no user exception, so any failure it
				// raises leaves _invoke and reaches the ORB; cleanUp at index 63 behaves the same
				// way.
				this.revert();

				_output = handler.createReply();

				break;

			case 55:
				try
				{
					// The boolean flag goes straight to commit. ValidateException,
					// DataSourceUpdateException and InsufficientInitException, all from the server
					// package, each get their own exception reply.
					boolean arg0 = _input.read_boolean();
					this.commit(arg0);

					_output = handler.createReply();
				}
				catch (ValidateException oracle_sysman_emSDK_adminObj_server_ValidateException)
				{
					_output = handler.createExceptionReply();
					ValidateExceptionHelper.write(_output, oracle_sysman_emSDK_adminObj_server_ValidateException);
				}
				catch (DataSourceUpdateException oracle_sysman_emSDK_adminObj_server_DataSourceUpdateException)
				{
					_output = handler.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_output,
							oracle_sysman_emSDK_adminObj_server_DataSourceUpdateException);
				}
				catch (InsufficientInitException oracle_sysman_emSDK_adminObj_server_InsufficientInitException)
				{
					_output = handler.createExceptionReply();
					InsufficientInitExceptionHelper.write(_output,
							oracle_sysman_emSDK_adminObj_server_InsufficientInitException);
				}

				break;

			case 56:
				try
				{
					// remove reports only DataSourceUpdateException; compare removeFromDataSource
					// at index 47, which reports the Vbo variant.
					this.remove();

					_output = handler.createReply();
				}
				catch (DataSourceUpdateException oracle_sysman_emSDK_adminObj_server_DataSourceUpdateException)
				{
					_output = handler.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_output,
							oracle_sysman_emSDK_adminObj_server_DataSourceUpdateException);
				}

				break;

			case 57:
			{
				String result;

				// The warning text is returned as a wide string; getRemoveWarning declares no user
				// exception.
				result = this.getRemoveWarning();

				_output = handler.createReply();
				_output.write_wstring(result);

				break;
			}

			case 58:
			{
				boolean result;

				// isCreating and isModified each return a single boolean and need no arguments.
				result = this.isCreating();

				_output = handler.createReply();
				_output.write_boolean(result);

				break;
			}

			case 59:
			{
				boolean result;

				result = this.isModified();

				_output = handler.createReply();
				_output.write_boolean(result);

				break;
			}

			case 60:
			{
				// setName reads one wide string and declares no user exception, so the reply is an
				// empty normal one unless a runtime error escapes.
				String arg0 = _input.read_wstring();
				this.setName(arg0);

				_output = handler.createReply();

				break;
			}

			case 61:
			{
				String result;

				result = this.getName();

				_output = handler.createReply();
				_output.write_wstring(result);

				break;
			}

			case 62:
			{
				// The argument is read as the more general ServerObject reference, unlike
				// sameBaseObject, which reads a VboObject.
				ServerObject arg0 = ServerObjectHelper.read(_input);
				boolean result;

				result = this.sameDataSourceObject(arg0);

				_output = handler.createReply();
				_output.write_boolean(result);

				break;
			}

			case 63:
				this.cleanUp();

				_output = handler.createReply();

				break;

			// Reached only if the table holds an index that has no case here; it raises the same
			// BAD_OPERATION as an unknown name.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Each case that completes has assigned _output, so the ORB receives the normal or
		// exception reply built above.
		return _output;
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids =
	{
			"IDL:oracle/sysman/vbo/vbog/VbogRollbackSegment:1.0",
			"IDL:oracle/sysman/vbo/VboDBObject:1.0",
			"IDL:oracle/sysman/vbo/VboObject:1.0",
			"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
	};

	/**
	 * Returns a copy of the repository identifiers so that a caller changing the array cannot
	 * alter the shared static list. The first entry names this interface and the others name the
	 * further interfaces the object answers to, which the ORB can consult when checking the
	 * object's type.
	 */
	public String[] _ids()
	{
		return (String[]) __ids.clone();
	}

} // class _VbogRollbackSegmentImplBase
