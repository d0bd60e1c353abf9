/*
 * Serves remote CORBA calls on an event occurrence object. _invoke looks up the requested
 * operation name in the static _methods table and reads any arguments from the request stream. It
 * then calls the matching abstract method, which a subclass implements, and writes the result into
 * a reply built by the ResponseHandler. Declared checked exceptions from a call are caught and
 * written into an exception reply by their helper classes, so the client receives the typed
 * exception. Operation names missing from the table raise BAD_OPERATION, and _ids reports the
 * repository IDs kept in __ids.
 */
package oracle.sysman.vde;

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
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectExecIDHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoListHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.VxxTimeStampHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VdeEventOccurrenceImplBase extends ObjectImpl
        implements VdeEventOccurrence, InvokeHandler {
	/**
	 * Maps each operation name a client may request to the case number used by the switch in
	 * _invoke. It is filled once in the static block when the class loads and is only read after
	 * that.
	 */
	private static Hashtable _methods = new Hashtable();
	static {
		// These numbers must stay in step with the case labels in _invoke. A name mapped to a
		// number that has no case falls through to default and fails, and a wrong number calls the
		// wrong method.
		_methods.put("getEventOccurrenceID", new Integer(0));
		_methods.put("getEventID", new Integer(1));
		_methods.put("getEventName", new Integer(2));
		_methods.put("getEventOwner", new Integer(3));
		_methods.put("getTargetName", new Integer(4));
		_methods.put("getTargetType", new Integer(5));
		_methods.put("getNodeName", new Integer(6));
		_methods.put("getStatus", new Integer(7));
		_methods.put("moveToHistory", new Integer(8));
		_methods.put("getOccurDateString", new Integer(9));
		_methods.put("getOccurDate", new Integer(10));
		_methods.put("getSeverity", new Integer(11));
		_methods.put("getAvailableAssignees", new Integer(12));
		_methods.put("getAssignee", new Integer(13));
		_methods.put("setAssignee", new Integer(14));
		_methods.put("getLogEntries", new Integer(15));
		_methods.put("getLogEntriesCRS", new Integer(16));
		_methods.put("getEventOccurrenceDetails", new Integer(17));
		_methods.put("getNotificationDetails", new Integer(18));
		_methods.put("releaseNotificationDetails", new Integer(19));
		_methods.put("releaseEventOccurrenceDetails", new Integer(20));
		_methods.put("releaseEventLogEntries", new Integer(21));
		_methods.put("isEditable", new Integer(22));
		_methods.put("addComment", new Integer(23));
		_methods.put("getTasks", new Integer(24));
		_methods.put("getOwner", new Integer(25));
		_methods.put("init", new Integer(26));
		_methods.put("reinit", new Integer(27));
		_methods.put("updateDataSource", new Integer(28));
		_methods.put("removeFromDataSource", new Integer(29));
		_methods.put("sameBaseObject", new Integer(30));
		_methods.put("useSimpleDiff", new Integer(31));
		_methods.put("getObjectMods", new Integer(32));
		_methods.put("applyDiffs", new Integer(33));
		_methods.put("initialize", new Integer(34));
		_methods.put("reinitialize", new Integer(35));
		_methods.put("revert", new Integer(36));
		_methods.put("commit", new Integer(37));
		_methods.put("remove", new Integer(38));
		_methods.put("getRemoveWarning", new Integer(39));
		_methods.put("isCreating", new Integer(40));
		_methods.put("isModified", new Integer(41));
		_methods.put("setName", new Integer(42));
		_methods.put("getName", new Integer(43));
		_methods.put("sameDataSourceObject", new Integer(44));
		_methods.put("cleanUp", new Integer(45));
	}
	/**
	 * Repository IDs returned by _ids, with this interface first and then three more. The table
	 * also serves operations of the VboObject and ServerObject interfaces.
	 */
	private static String[] __ids = {
			"IDL:oracle/sysman/vde/VdeEventOccurrence:1.0",
			"IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
			"IDL:oracle/sysman/vbo/VboObject:1.0",
			"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

	/**
	 * Takes the operation name, the stream holding its arguments and a handler that builds
	 * replies. Returns the reply stream the handler created, which holds either the result or a
	 * typed exception.
	 */
	public OutputStream _invoke(String string, InputStream in,
			ResponseHandler handle) {
		OutputStream _out = null;
		// Lookup is by exact, case-sensitive name, and the Hashtable holds Integer values that the
		// switch unboxes.
		Object __method_id = _methods.get(string);
		// An unknown name is rejected before any argument is read, with BAD_OPERATION marked
		// COMPLETED_MAYBE.
		if (__method_id == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch (((Integer) __method_id).intValue()) {
		case 0:
			//  vde.VdeEventOccurrence.getEventOccurrenceID
			{
				// An IDL long is a 32-bit integer, so the Java int result is sent with write_long.
				int _result = (int) 0;
				_result = this.getEventOccurrenceID();
				// The reply is created only after the call returns. A runtime exception thrown by
				// the call leaves _invoke without any reply being created.
				_out = handle.createReply();
				_out.write_long(_result);
				break;
			}

		case 1:
			//  vde.VdeEventOccurrence.getEventID
			{
				int _result = (int) 0;
				_result = this.getEventID();
				_out = handle.createReply();
				_out.write_long(_result);
				break;
			}

		case 2:
			//  vde.VdeEventOccurrence.getEventName
			{
				String _result = null;
				_result = this.getEventName();
				_out = handle.createReply();
				// Strings go out as the IDL wstring type, so clients must read them as wide
				// strings.
				_out.write_wstring(_result);
				break;
			}

		case 3:
			//  vde.VdeEventOccurrence.getEventOwner
			{
				String _result = null;
				_result = this.getEventOwner();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 4:
			//  vde.VdeEventOccurrence.getTargetName
			{
				String _result = null;
				_result = this.getTargetName();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 5:
			//  vde.VdeEventOccurrence.getTargetType
			{
				String _result = null;
				_result = this.getTargetType();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 6:
			//  vde.VdeEventOccurrence.getNodeName
			{
				String _result = null;
				_result = this.getNodeName();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 7:
			//  vde.VdeEventOccurrence.getStatus
			{
				int _result = (int) 0;
				_result = this.getStatus();
				_out = handle.createReply();
				_out.write_long(_result);
				break;
			}

		case 8:
			//  vde.VdeEventOccurrence.moveToHistory
			{
				// A void operation is answered with an empty reply, which still tells the client
				// that the call finished.
				this.moveToHistory();
				_out = handle.createReply();
				break;
			}

		case 9:
			//  vde.VdeEventOccurrence.getOccurDateString
			{
				String _result = null;
				_result = this.getOccurDateString();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 10:
			//  vde.VdeEventOccurrence.getOccurDate
			{
				VxxTimeStamp _result = null;
				_result = this.getOccurDate();
				_out = handle.createReply();
				// Structured results are written by the type's helper class instead of by the
				// primitive write methods.
				VxxTimeStampHelper.write(_out, _result);
				break;
			}

		case 11:
			//  vde.VdeEventOccurrence.getSeverity
			{
				int _result = (int) 0;
				_result = this.getSeverity();
				_out = handle.createReply();
				_out.write_long(_result);
				break;
			}

		case 12:
			//  vde.VdeEventOccurrence.getAvailableAssignees
			{
				String[] _result = null;
				_result = this.getAvailableAssignees();
				_out = handle.createReply();
				// A string array goes out as one sequence through VxxStringSeqHelper.
				VxxStringSeqHelper.write(_out, _result);
				break;
			}

		case 13:
			//  vde.VdeEventOccurrence.getAssignee
			{
				String _result = null;
				_result = this.getAssignee();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 14:
			//  vde.VdeEventOccurrence.setAssignee
			{
				// Arguments are read from the request stream before the call, in the order the
				// client wrote them. Reading them in any other order would misparse the request.
				String assignee = in.read_wstring();
				this.setAssignee(assignee);
				_out = handle.createReply();
				break;
			}

		case 15:
			//  vde.VdeEventOccurrence.getLogEntries
			{
				VdeLogEntry[] _result = null;
				_result = this.getLogEntries();
				_out = handle.createReply();
				VdeLogEntrySeqHelper.write(_out, _result);
				break;
			}

		case 16:
			//  vde.VdeEventOccurrence.getLogEntriesCRS
			{
				VdbCachedResultSet _result = null;
				// The call and createReply share one try block. When the call throws a declared
				// exception, no normal reply exists yet and only the exception reply is sent.
				try {
					_result = this.getLogEntriesCRS();
					_out = handle.createReply();
					VdbCachedResultSetHelper.write(_out, _result);
				} catch (VdbSQLException ex) {
					// The exception reply takes the place of the normal reply, and the helper
					// writes the exception so the client receives that same exception type.
					_out = handle.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}

				catch (VdbLostConnectionException ex) {
					_out = handle.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}

				// Every path reaches this break with _out set, either to the normal reply or to
				// the exception reply.
				break;
			}

		case 17:
			//  vde.VdeEventOccurrence.getEventOccurrenceDetails
			{
				VdbCachedResultSet _result = null;
				try {
					_result = this.getEventOccurrenceDetails();
					_out = handle.createReply();
					VdbCachedResultSetHelper.write(_out, _result);
				} catch (VdbSQLException ex) {
					_out = handle.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}

				catch (VdbLostConnectionException ex) {
					_out = handle.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 18:
			//  vde.VdeEventOccurrence.getNotificationDetails
			{
				// The argument is read outside the try, so a failure while reading it is not
				// turned into one of the exception replies below.
				VdiObjectExecID notificationExecID = VdiObjectExecIDHelper
						.read(in);
				VdbCachedResultSet _result = null;
				try {
					_result = this.getNotificationDetails(notificationExecID);
					_out = handle.createReply();
					VdbCachedResultSetHelper.write(_out, _result);
				} catch (VdbSQLException ex) {
					_out = handle.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}

				catch (VdbLostConnectionException ex) {
					_out = handle.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 19:
			//  vde.VdeEventOccurrence.releaseNotificationDetails
			{
				// A result set sent back by the client is read in full before release is called.
				// This operation declares no exceptions, so it has no catch.
				VdbCachedResultSet nfcDetailsCRS = VdbCachedResultSetHelper
						.read(in);
				this.releaseNotificationDetails(nfcDetailsCRS);
				_out = handle.createReply();
				break;
			}

		case 20:
			//  vde.VdeEventOccurrence.releaseEventOccurrenceDetails
			{
				VdbCachedResultSet eventOccurrenceCRS = VdbCachedResultSetHelper
						.read(in);
				this.releaseEventOccurrenceDetails(eventOccurrenceCRS);
				_out = handle.createReply();
				break;
			}

		case 21:
			//  vde.VdeEventOccurrence.releaseEventLogEntries
			{
				VdbCachedResultSet logEntriesCRS = VdbCachedResultSetHelper
						.read(in);
				this.releaseEventLogEntries(logEntriesCRS);
				_out = handle.createReply();
				break;
			}

		case 22:
			//  vde.VdeEventOccurrence.isEditable
			{
				// The boolean result is sent as the IDL boolean type.
				boolean _result = (boolean) false;
				_result = this.isEditable();
				_out = handle.createReply();
				_out.write_boolean(_result);
				break;
			}

		case 23:
			//  vde.VdeEventOccurrence.addComment
			{
				String comment = in.read_wstring();
				this.addComment(comment);
				_out = handle.createReply();
				break;
			}

		case 24:
			//  vde.VdeEventOccurrence.getTasks
			{
				VniTaskInfo[] _result = null;
				// getTasks declares five exception types. Each one is caught separately, so the
				// client gets exactly the type that was thrown.
				try {
					_result = this.getTasks();
					_out = handle.createReply();
					VniTaskInfoListHelper.write(_out, _result);
				} catch (VxxCryptoException ex) {
					_out = handle.createExceptionReply();
					VxxCryptoExceptionHelper.write(_out, ex);
				}

				catch (VdbTransactionException ex) {
					_out = handle.createExceptionReply();
					VdbTransactionExceptionHelper.write(_out, ex);
				}

				catch (VboInitFailureException ex) {
					_out = handle.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, ex);
				}

				catch (VdbLostConnectionException ex) {
					_out = handle.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(_out, ex);
				}

				catch (VdbSQLException ex) {
					_out = handle.createExceptionReply();
					VdbSQLExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 25:
			//  vde.VdeEventOccurrence.getOwner
			{
				String _result = null;
				_result = this.getOwner();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 26:
			//  vbo.VboObject.init
			{
				// The tag is read as an IDL long before the try and passed unchanged to init.
				int tag = in.read_long();
				try {
					this.init(tag);
					_out = handle.createReply();
				} catch (VboInitFailureException ex) {
					_out = handle.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 27:
			//  vbo.VboObject.reinit
			{
				try {
					this.reinit();
					_out = handle.createReply();
				} catch (VboInitFailureException ex) {
					_out = handle.createExceptionReply();
					VboInitFailureExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 28:
			//  vbo.VboObject.updateDataSource
			{
				// The flag is read before the call. updateDataSource can answer with three
				// different exception replies.
				boolean _update = in.read_boolean();
				try {
					this.updateDataSource(_update);
					_out = handle.createReply();
				} catch (VboValidateException ex) {
					_out = handle.createExceptionReply();
					VboValidateExceptionHelper.write(_out, ex);
				}

				catch (VboDataSourceUpdateException ex) {
					_out = handle.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out, ex);
				}

				catch (VboInsufficientInitException ex) {
					_out = handle.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 29:
			//  vbo.VboObject.removeFromDataSource
			{
				try {
					this.removeFromDataSource();
					_out = handle.createReply();
				} catch (VboDataSourceUpdateException ex) {
					_out = handle.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 30:
			//  vbo.VboObject.sameBaseObject
			{
				// The argument is an object reference read with VboObjectHelper and handed to
				// sameBaseObject for comparison.
				VboObject otherDO = VboObjectHelper.read(in);
				boolean _result = (boolean) false;
				_result = this.sameBaseObject(otherDO);
				_out = handle.createReply();
				_out.write_boolean(_result);
				break;
			}

		case 31:
			//  vbo.VboObject.useSimpleDiff
			{
				boolean _flag = in.read_boolean();
				this.useSimpleDiff(_flag);
				_out = handle.createReply();
				break;
			}

		case 32:
			//  vbo.VboObject.getObjectMods
			{
				byte[] _result = null;
				_result = this.getObjectMods();
				_out = handle.createReply();
				// Byte arrays cross the wire through byteArrayHelper, which applyDiffs below also
				// uses for both its argument and its result.
				byteArrayHelper.write(_out, _result);
				break;
			}

		case 33:
			//  vbo.VboObject.applyDiffs
			{
				// The diffs are read before the try. The array returned by applyDiffs is written
				// back only when no VboInsufficientInitException occurs.
				byte[] _diffs = byteArrayHelper.read(in);
				byte[] _result = null;
				try {
					_result = this.applyDiffs(_diffs);
					_out = handle.createReply();
					byteArrayHelper.write(_out, _result);
				} catch (VboInsufficientInitException ex) {
					_out = handle.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 34:
			//  emSDK.adminObj.server.ServerObject.initialize
			{
				// Has the same shape as init, but a failure here is reported as
				// InitFailureException instead of VboInitFailureException.
				int tag = in.read_long();
				try {
					this.initialize(tag);
					_out = handle.createReply();
				} catch (InitFailureException ex) {
					_out = handle.createExceptionReply();
					InitFailureExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 35:
			//  emSDK.adminObj.server.ServerObject.reinitialize
			{
				try {
					this.reinitialize();
					_out = handle.createReply();
				} catch (InitFailureException ex) {
					_out = handle.createExceptionReply();
					InitFailureExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 36:
			//  emSDK.adminObj.server.ServerObject.revert
			{
				// revert declares no exceptions, so only the empty reply is built.
				this.revert();
				_out = handle.createReply();
				break;
			}

		case 37:
			//  emSDK.adminObj.server.ServerObject.commit
			{
				// Follows the pattern of updateDataSource, reading the flag first, but reports
				// failures through the ServerObject exception types.
				boolean _update = in.read_boolean();
				try {
					this.commit(_update);
					_out = handle.createReply();
				} catch (ValidateException ex) {
					_out = handle.createExceptionReply();
					ValidateExceptionHelper.write(_out, ex);
				}

				catch (DataSourceUpdateException ex) {
					_out = handle.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_out, ex);
				}

				catch (InsufficientInitException ex) {
					_out = handle.createExceptionReply();
					InsufficientInitExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 38:
			//  emSDK.adminObj.server.ServerObject.remove
			{
				try {
					this.remove();
					_out = handle.createReply();
				} catch (DataSourceUpdateException ex) {
					_out = handle.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(_out, ex);
				}

				break;
			}

		case 39:
			//  emSDK.adminObj.server.ServerObject.getRemoveWarning
			{
				String _result = null;
				_result = this.getRemoveWarning();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 40:
			//  emSDK.adminObj.server.ServerObject.isCreating
			{
				boolean _result = (boolean) false;
				_result = this.isCreating();
				_out = handle.createReply();
				_out.write_boolean(_result);
				break;
			}

		case 41:
			//  emSDK.adminObj.server.ServerObject.isModified
			{
				boolean _result = (boolean) false;
				_result = this.isModified();
				_out = handle.createReply();
				_out.write_boolean(_result);
				break;
			}

		case 42:
			//  emSDK.adminObj.server.ServerObject.setName
			{
				// The new name is read as a wide string before setName is called.
				String _name = in.read_wstring();
				this.setName(_name);
				_out = handle.createReply();
				break;
			}

		case 43:
			//  emSDK.adminObj.server.ServerObject.getName
			{
				String _result = null;
				_result = this.getName();
				_out = handle.createReply();
				_out.write_wstring(_result);
				break;
			}

		case 44:
			//  emSDK.adminObj.server.ServerObject.sameDataSourceObject
			{
				// Reads a ServerObject reference, where case 30 reads a VboObject.
				ServerObject otherDO = ServerObjectHelper.read(in);
				boolean _result = (boolean) false;
				_result = this.sameDataSourceObject(otherDO);
				_out = handle.createReply();
				_out.write_boolean(_result);
				break;
			}

		case 45:
			//  emSDK.adminObj.server.ServerObject.cleanUp
			{
				// cleanUp declares no exceptions and gets an empty reply.
				this.cleanUp();
				_out = handle.createReply();
				break;
			}

		default:
			// Reached only if the table holds a number that has no case. Every number now mapped,
			// 0 through 45, has a case above.
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// For a known operation this is never null, because every normal path through the switch
		// assigns _out before its break.
		return _out;
	} // _invoke

	// Type-specific CORBA::Object operations
	public String[] _ids() {
		// Returns a copy so that a caller who changes the array cannot alter the IDs that every
		// instance shares.
		return (String[]) __ids.clone();
	}

}
