/*
 * Routes remote CORBA requests for a controlfile object to the Java methods that a concrete
 * subclass implements. The ORB passes each request to _invoke with its operation name, an input
 * stream of arguments and a response handler. _invoke looks the name up in the static _methods
 * table to get a case number, reads the arguments from _in, calls the abstract interface method on
 * this, and writes either a normal reply with the result or an exception reply carrying a declared
 * user exception. The name-to-number table and the __ids list are static and filled once when the
 * class loads, so every instance shares them. _ids reports this interface's repository ID together
 * with the IDs of the interfaces it inherits.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
* Description:  Controlfile VBO
*
*/


public abstract class _VbogControlfileImplBase
	extends ObjectImpl
	implements VbogControlfile, InvokeHandler
{

	// Methods
	public OutputStream _invoke(String method, InputStream _in, ResponseHandler _rh)
	{

		// Each case below assigns _out, and each unknown operation throws instead, so this null is
		// never what gets returned; the stream handed back is the one the ORB sends to the client.
		OutputStream _out = null;
		// The lookup needs an exact, case-sensitive match on the operation name the client sent;
		// for example "getDBID" maps to Integer 2, and the switch then takes case 2.
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// A null lookup means the name is not in the table. BAD_OPERATION with minor code 0 and
		// COMPLETED_MAYBE goes back to the client, and no implementation method is called.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case number must equal the value the static block stores for that operation name.
		// If a number is changed in one place but not the other, calls reach the wrong method or
		// the default branch.
		switch (__method.intValue())
		{
			// The array result is written as a sequence by its helper, which puts the element
			// count ahead of the elements on the stream.
			case 0: // getControlfileImages
				{
					try
					{
						oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage $result[] = null;
						$result = this.getControlfileImages();
						// The normal reply is created only after the implementation returns. If
						// the call throws, no normal reply has been started, and the catch below
						// builds an exception reply in its place.
						_out = _rh.createReply();
						oracle.sysman.vbo.vbog.VbogControlfilePackage.controlfileImageSeqHelper.write(_out, $result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						// A declared user exception is not rethrown. It is marshalled by its
						// helper into an exception reply, so the client receives it as the
						// operation's declared exception. Any exception not caught here propagates
						// out of _invoke.
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 1: // getControlfileRecSecTuples
				{
					try
					{
						oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple $result[] = null;
						$result = this.getControlfileRecSecTuples();
						_out = _rh.createReply();
						oracle.sysman.vbo.vbog.VbogControlfilePackage.controlfileRecSecTupleSeqHelper.write(_out, $result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 2: // getDBID
				{
					try
					{
						// The null start value is always replaced by the method's return before
						// the string is written with write_wstring as an IDL wide string.
						java.lang.String $result = null;
						$result = this.getDBID();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 3: // getType
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getType();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 4: // getDateCreated
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getDateCreated();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 5: // getSeqNum
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getSeqNum();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 6: // getChangeNum
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getChangeNum();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 7: // getLastBackupTime
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getLastBackupTime();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 8: // addControlfileImage
				{
					try
					{
						// The argument is read from _in before the call, and only one struct is
						// read. Arguments have to be read in the same order and with the same
						// types the client used to write them, or every later value on the stream
						// is misread.
						oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage wrapper = oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImageHelper.read(_in);
						this.addControlfileImage(wrapper);
						// Void operations still create a reply; an empty normal reply is how the
						// client learns the call finished without an exception.
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 9: // removeControlfileImage
				{
					try
					{
						// The IDL short maps to a Java short, so the index sent over the wire lies
						// between -32768 and 32767. Any range check against the stored images
						// belongs to the implementation.
						short index = _in.read_short();
						this.removeControlfileImage(index);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 10: // getMaxDatafiles
				{
					try
					{
						// The zero is only an initial value; the getter's return replaces it and
						// write_short sends it as a 16-bit value.
						short $result = (short)0;
						$result = this.getMaxDatafiles();
						_out = _rh.createReply();
						_out.write_short($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 11: // setMaxDatafiles
				{
					try
					{
						// Each setter case follows the same pattern: read one short, pass it to
						// the implementation, and send an empty reply. The set* methods from case
						// 11 to case 19 each take one short.
						short maxDatafiles = _in.read_short();
						this.setMaxDatafiles(maxDatafiles);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 12: // getMaxLogfiles
				{
					try
					{
						short $result = (short)0;
						$result = this.getMaxLogfiles();
						_out = _rh.createReply();
						_out.write_short($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 13: // setMaxLogfiles
				{
					try
					{
						short maxLogfiles = _in.read_short();
						this.setMaxLogfiles(maxLogfiles);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 14: // getMaxLogMembers
				{
					try
					{
						short $result = (short)0;
						$result = this.getMaxLogMembers();
						_out = _rh.createReply();
						_out.write_short($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 15: // setMaxLogMembers
				{
					try
					{
						short maxLogMembers = _in.read_short();
						this.setMaxLogMembers(maxLogMembers);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 16: // getMaxLogHistory
				{
					try
					{
						short $result = (short)0;
						$result = this.getMaxLogHistory();
						_out = _rh.createReply();
						_out.write_short($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 17: // setMaxLogHistory
				{
					try
					{
						short maxLogHistory = _in.read_short();
						this.setMaxLogHistory(maxLogHistory);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 18: // getMaxInstances
				{
					try
					{
						short $result = (short)0;
						$result = this.getMaxInstances();
						_out = _rh.createReply();
						_out.write_short($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 19: // setMaxInstances
				{
					try
					{
						short maxInstances = _in.read_short();
						this.setMaxInstances(maxInstances);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 20: // isOMFMode
				{
					// Cases 20 to 23 have no try block because these operations declare no user
					// exceptions, so whatever they throw leaves _invoke directly and no exception
					// reply is built here.
					boolean $result = false;
					$result = this.isOMFMode();
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 21: // setOMFMode
				{
					// read_boolean takes one octet from the stream as the flag, and the value goes
					// to the setter unchanged.
					boolean omfMode = _in.read_boolean();
					this.setOMFMode(omfMode);
					_out = _rh.createReply();
					break;
				}

			case 22: // isOSMMode
				{
					boolean $result = false;
					$result = this.isOSMMode();
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 23: // setOSMMode
				{
					boolean osmMode = _in.read_boolean();
					this.setOSMMode(osmMode);
					_out = _rh.createReply();
					break;
				}

			case 24: // getSQLText
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getSQLText();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 25: // getDefinitionText
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getDefinitionText();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 26: // getDBName
				{
					// getDBName and getDBUsername also run without a try block; their string
					// results are written with write_wstring like the other string getters.
					java.lang.String $result = null;
					$result = this.getDBName();
					_out = _rh.createReply();
					_out.write_wstring($result);
					break;
				}

			case 27: // getDBUsername
				{
					java.lang.String $result = null;
					$result = this.getDBUsername();
					_out = _rh.createReply();
					_out.write_wstring($result);
					break;
				}

			case 28: // getDBVersion
				{
					try
					{
						java.lang.String $result = null;
						$result = this.getDBVersion();
						_out = _rh.createReply();
						_out.write_wstring($result);
					}
					catch (oracle.sysman.vdb.VdbSQLException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 29: // compareDBVersionTo
				{
					try
					{
						// The version string is the only input argument. It is read before the
						// reply is created because a reply cannot be started until all input has
						// been taken from _in.
						java.lang.String versionString = _in.read_wstring();
						int $result = 0;
						$result = this.compareDBVersionTo(versionString);
						_out = _rh.createReply();
						// write_long sends a 32-bit IDL long, which matches the Java int that
						// compareDBVersionTo returns. The name refers to IDL's long, not to Java's
						// 64-bit long.
						_out.write_long($result);
					}
					catch (oracle.sysman.vdb.VdbSQLException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 30: // getDBProductOption
				{
					try
					{
						java.lang.String dbProductOption = _in.read_wstring();
						boolean $result = false;
						$result = this.getDBProductOption(dbProductOption);
						_out = _rh.createReply();
						_out.write_boolean($result);
					}
					catch (oracle.sysman.vdb.VdbSQLException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 31: // setObjectList
				{
					// The string sequence is read into a Java array by its helper, which first
					// reads the count and then that many strings.
					java.lang.String newObjectList[] = oracle.sysman.vbo.stringSeqHelper.read(_in);
					this.setObjectList(newObjectList);
					_out = _rh.createReply();
					break;
				}

			case 32: // isBatchUpdateMode
				{
					boolean $result = false;
					$result = this.isBatchUpdateMode();
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 33: // executeQuery
				{
					try
					{
						java.lang.String preparedStatement = _in.read_wstring();
						String[][] $result = null;
						$result = this.executeQuery(preparedStatement);
						_out = _rh.createReply();
						// The two-dimensional string result is written by the result-set helper as
						// a sequence of rows, each row being a sequence of strings.
						oracle.sysman.vdb.VdbStringResultSetHelper.write(_out, $result);
					}
					catch (oracle.sysman.vdb.VdbSQLException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 34: // executeQueryWithBinds
				{
					try
					{
						java.lang.String preparedStatement = _in.read_wstring();
						// The bind list is read after the statement text because the client writes
						// them in that order; swapping the two reads would treat the statement as
						// the bind count.
						String bindArray[] = oracle.sysman.vdb.VdbParamListHelper.read(_in);
						String[][] $result = null;
						$result = this.executeQueryWithBinds(preparedStatement, bindArray);
						_out = _rh.createReply();
						oracle.sysman.vdb.VdbStringResultSetHelper.write(_out, $result);
					}
					catch (oracle.sysman.vdb.VdbSQLException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 35: // doValidate
				{
					try
					{
						// doValidate takes no arguments and returns nothing, so the only
						// information the client gets is whether an exception reply came back.
						this.doValidate();
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboValidateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 36: // isOptionSupported
				{
					try
					{
						// The feature code is a 16-bit short passed straight through; the meaning
						// of each code is defined by the implementation of isOptionSupported.
						short feature = _in.read_short();
						boolean $result = false;
						$result = this.isOptionSupported(feature);
						_out = _rh.createReply();
						_out.write_boolean($result);
					}
					catch (oracle.sysman.vdb.VdbSQLException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vdb.VdbLostConnectionException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 37: // userHasSYSDBAPrivilege
				{
					// The privilege check returns an int, not a boolean, and it is sent as a
					// 32-bit IDL long. Its values are defined by the implementation.
					int $result = 0;
					$result = this.userHasSYSDBAPrivilege();
					_out = _rh.createReply();
					_out.write_long($result);
					break;
				}

			case 38: // hasAdditionalDbappsPrivs
				{
					boolean $result = false;
					$result = this.hasAdditionalDbappsPrivs();
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 39: // generateReport
				{
					try
					{
						// generateReport has three input arguments read in the order reportType,
						// fileSize, reportName, and one out parameter that is not read from the
						// stream.
						int reportType = _in.read_long();
						int fileSize = _in.read_long();
						java.lang.String reportName = _in.read_wstring();
						// The out parameter is passed as an IntHolder whose value starts at 0. The
						// implementation sets holder.value, and that value is sent back to the
						// client after the call.
						org.omg.CORBA.IntHolder $result = new org.omg.CORBA.IntHolder();
						java.lang.String $ret = null;
						$ret = this.generateReport(reportType, fileSize, reportName, $result);
						_out = _rh.createReply();
						// The return value is written first and the out parameter second, matching
						// the CORBA reply layout of result followed by out values. The client
						// reads them in this order, so the two writes cannot be swapped.
						_out.write_wstring($ret);
						_out.write_long($result.value);
					}
					catch (oracle.sysman.vbo.VboInitFailureException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 40: // setSession
				{
					// Both arguments are object references read by their helpers. The server
					// reference is read first and the session second, which is the order
					// setSession expects them on the wire.
					oracle.sysman.vbo.VboServer server = oracle.sysman.vbo.VboServerHelper.read(_in);
					VdbCORBASession session = VdbCORBASessionHelper.read(_in);
					this.setSession(server, session);
					_out = _rh.createReply();
					break;
				}

			case 41: // getCORBASession
				{
					try
					{
						VdbCORBASession $result = null;
						$result = this.getCORBASession();
						_out = _rh.createReply();
						// The session reference is written back with the session helper. If no
						// session exists, the implementation throws SessionNotFoundException,
						// which becomes an exception reply.
						oracle.sysman.vdb.VdbCORBASessionHelper.write(_out, $result);
					}
					catch (oracle.sysman.vbo.SessionNotFoundException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 42: // init
				{
					try
					{
						// The mode arrives as a 32-bit IDL long; the meaning of each mode value is
						// decided by the implementation of init.
						int mode = _in.read_long();
						this.init(mode);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInitFailureException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 43: // reinit
				{
					try
					{
						this.reinit();
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboInitFailureException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 44: // updateDataSource
				{
					try
					{
						// The validate flag is read before the call, so all three catches below
						// cover failures raised by updateDataSource itself and not by
						// unmarshalling.
						boolean validate = _in.read_boolean();
						this.updateDataSource(validate);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboValidateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vbo.VboDataSourceUpdateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 45: // removeFromDataSource
				{
					try
					{
						this.removeFromDataSource();
						_out = _rh.createReply();
					}
					catch (oracle.sysman.vbo.VboDataSourceUpdateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 46: // sameBaseObject
				{
					// The object reference is read from the request and passed in for comparison;
					// the boolean result says whether the implementation considers both to share
					// the same base object.
					oracle.sysman.vbo.VboObject object = oracle.sysman.vbo.VboObjectHelper.read(_in);
					boolean $result = false;
					$result = this.sameBaseObject(object);
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 47: // useSimpleDiff
				{
					boolean val = _in.read_boolean();
					this.useSimpleDiff(val);
					_out = _rh.createReply();
					break;
				}

			case 48: // getObjectMods
				{
					byte $result[] = null;
					$result = this.getObjectMods();
					_out = _rh.createReply();
					// The modification set travels as a byte sequence, and the same helper is used
					// for applyDiffs input and output, so the encoding inside the bytes is left to
					// the implementations.
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, $result);
					break;
				}

			case 49: // applyDiffs
				{
					try
					{
						// The incoming byte sequence is read in full before applyDiffs runs, and
						// its returned byte sequence is written with the same helper.
						byte mods[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
						byte $result[] = null;
						$result = this.applyDiffs(mods);
						_out = _rh.createReply();
						oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, $result);
					}
					catch (oracle.sysman.vbo.VboInsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 50: // initialize
				{
					try
					{
						// initialize and reinitialize repeat init and reinit but throw
						// InitFailureException from the emSDK server package, so they use that
						// package's helper for their exception replies.
						int mode = _in.read_long();
						this.initialize(mode);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 51: // reinitialize
				{
					try
					{
						this.reinitialize();
						_out = _rh.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 52: // revert
				{
					// revert declares no exceptions, so it is called directly and an empty reply
					// follows.
					this.revert();
					_out = _rh.createReply();
					break;
				}

			case 53: // commit
				{
					try
					{
						// The commit flag is a single boolean. Its three declared exceptions come
						// from the emSDK server package, not from the vbo package used by
						// updateDataSource.
						boolean flag = _in.read_boolean();
						this.commit(flag);
						_out = _rh.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.ValidateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, ex);
					}
					catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 54: // remove
				{
					try
					{
						this.remove();
						_out = _rh.createReply();
					}
					catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex)
					{
						_out = _rh.createExceptionReply();
						oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, ex);
					}
					break;
				}

			case 55: // getRemoveWarning
				{
					java.lang.String $result = null;
					$result = this.getRemoveWarning();
					_out = _rh.createReply();
					_out.write_wstring($result);
					break;
				}

			case 56: // isCreating
				{
					boolean $result = false;
					$result = this.isCreating();
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 57: // isModified
				{
					boolean $result = false;
					$result = this.isModified();
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 58: // setName
				{
					// setName reads one wide string and sends an empty reply; any check on the
					// name is done by the implementation.
					java.lang.String s = _in.read_wstring();
					this.setName(s);
					_out = _rh.createReply();
					break;
				}

			case 59: // getName
				{
					java.lang.String $result = null;
					$result = this.getName();
					_out = _rh.createReply();
					_out.write_wstring($result);
					break;
				}

			case 60: // sameDataSourceObject
				{
					// The argument is read as a ServerObject reference by its helper, so the
					// client may pass any object of that interface for comparison.
					oracle.sysman.emSDK.adminObj.server.ServerObject object = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(_in);
					boolean $result = false;
					$result = this.sameDataSourceObject(object);
					_out = _rh.createReply();
					_out.write_boolean($result);
					break;
				}

			case 61: // cleanUp
				{
					// cleanUp declares no exceptions; once it returns, an empty reply tells the
					// client it has finished.
					this.cleanUp();
					_out = _rh.createReply();
					break;
				}

			// Every value 0 through 61 stored in the table has a case above, so this branch runs
			// only if the table holds a number with no matching case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// The stream returned here holds either the normal reply or the exception reply built in
		// the case that ran.
		return _out;

	}

	/**
	 * Operation names map to boxed case numbers in a static Hashtable shared by all instances. It
	 * is only written in the static block, and _invoke only reads it afterwards.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	/**
	 * This block runs once, when the class is initialized and before any _invoke call, so the
	 * table is full by the first request. It stores 62 entries, numbered 0 to 61.
	 */
	static
	{
		 _methods.put("getControlfileImages", new java.lang.Integer(0));
		 _methods.put("getControlfileRecSecTuples", new java.lang.Integer(1));
		 _methods.put("getDBID", new java.lang.Integer(2));
		 _methods.put("getType", new java.lang.Integer(3));
		 _methods.put("getDateCreated", new java.lang.Integer(4));
		 _methods.put("getSeqNum", new java.lang.Integer(5));
		 _methods.put("getChangeNum", new java.lang.Integer(6));
		 _methods.put("getLastBackupTime", new java.lang.Integer(7));
		 _methods.put("addControlfileImage", new java.lang.Integer(8));
		 _methods.put("removeControlfileImage", new java.lang.Integer(9));
		 _methods.put("getMaxDatafiles", new java.lang.Integer(10));
		 _methods.put("setMaxDatafiles", new java.lang.Integer(11));
		 _methods.put("getMaxLogfiles", new java.lang.Integer(12));
		 _methods.put("setMaxLogfiles", new java.lang.Integer(13));
		 _methods.put("getMaxLogMembers", new java.lang.Integer(14));
		 _methods.put("setMaxLogMembers", new java.lang.Integer(15));
		 _methods.put("getMaxLogHistory", new java.lang.Integer(16));
		 _methods.put("setMaxLogHistory", new java.lang.Integer(17));
		 _methods.put("getMaxInstances", new java.lang.Integer(18));
		 _methods.put("setMaxInstances", new java.lang.Integer(19));
		 _methods.put("isOMFMode", new java.lang.Integer(20));
		 _methods.put("setOMFMode", new java.lang.Integer(21));
		 _methods.put("isOSMMode", new java.lang.Integer(22));
		 _methods.put("setOSMMode", new java.lang.Integer(23));
		 _methods.put("getSQLText", new java.lang.Integer(24));
		 _methods.put("getDefinitionText", new java.lang.Integer(25));
		 _methods.put("getDBName", new java.lang.Integer(26));
		 _methods.put("getDBUsername", new java.lang.Integer(27));
		 _methods.put("getDBVersion", new java.lang.Integer(28));
		 _methods.put("compareDBVersionTo", new java.lang.Integer(29));
		 _methods.put("getDBProductOption", new java.lang.Integer(30));
		 _methods.put("setObjectList", new java.lang.Integer(31));
		 _methods.put("isBatchUpdateMode", new java.lang.Integer(32));
		 _methods.put("executeQuery", new java.lang.Integer(33));
		 _methods.put("executeQueryWithBinds", new java.lang.Integer(34));
		 _methods.put("doValidate", new java.lang.Integer(35));
		 _methods.put("isOptionSupported", new java.lang.Integer(36));
		 _methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(37));
		 _methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(38));
		 _methods.put("generateReport", new java.lang.Integer(39));
		 _methods.put("setSession", new java.lang.Integer(40));
		 _methods.put("getCORBASession", new java.lang.Integer(41));
		 _methods.put("init", new java.lang.Integer(42));
		 _methods.put("reinit", new java.lang.Integer(43));
		 _methods.put("updateDataSource", new java.lang.Integer(44));
		 _methods.put("removeFromDataSource", new java.lang.Integer(45));
		 _methods.put("sameBaseObject", new java.lang.Integer(46));
		 _methods.put("useSimpleDiff", new java.lang.Integer(47));
		 _methods.put("getObjectMods", new java.lang.Integer(48));
		 _methods.put("applyDiffs", new java.lang.Integer(49));
		 _methods.put("initialize", new java.lang.Integer(50));
		 _methods.put("reinitialize", new java.lang.Integer(51));
		 _methods.put("revert", new java.lang.Integer(52));
		 _methods.put("commit", new java.lang.Integer(53));
		 _methods.put("remove", new java.lang.Integer(54));
		 _methods.put("getRemoveWarning", new java.lang.Integer(55));
		 _methods.put("isCreating", new java.lang.Integer(56));
		 _methods.put("isModified", new java.lang.Integer(57));
		 _methods.put("setName", new java.lang.Integer(58));
		 _methods.put("getName", new java.lang.Integer(59));
		 _methods.put("sameDataSourceObject", new java.lang.Integer(60));
		 _methods.put("cleanUp", new java.lang.Integer(61));
	}

	/**
	 * Repository IDs are listed with this interface first, followed by the interfaces it inherits.
	 * The ORB uses them to answer type queries about objects of this class.
	 */
	private static String[] __ids = {
		"IDL:oracle/sysman/vbo/vbog/VbogControlfile:1.0",
		"IDL:oracle/sysman/vbo/VboDBObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
	};

	/**
	 * A copy is returned so that a caller who changes the array cannot change the shared static
	 * list seen by other instances.
	 */
	public String[] _ids()
	{ return (String[]) __ids.clone(); }
}
