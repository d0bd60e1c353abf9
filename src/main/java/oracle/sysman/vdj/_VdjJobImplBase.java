/*
 * Dispatches incoming CORBA requests for a job object to abstract operations that a subclass must
 * implement. A static table, filled once when the class loads, maps each operation name to a
 * number. _invoke looks the name up and switches on that number. It then unmarshals the arguments
 * from the request stream, calls the matching method, and marshals the result or a declared
 * exception into a reply made by the ResponseHandler. The name table, the case labels and the
 * order of argument reads must stay in step, because the compiler never checks the strings against
 * the switch.
 */
package oracle.sysman.vdj;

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
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectState;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectStateHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectExecIDHelper;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiPermissionHelper;
import oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiBaseComps.VdiTaskTreeHelper;
import oracle.sysman.vdiBaseComps.VdiUserPrivilege;
import oracle.sysman.vdiBaseComps.VdiUserPrivilegeSeqHelper;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnExceptionHelper;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdn.VdnTargetItemSeqHelper;
import oracle.sysman.vdn.VdnTargetSeqHelper;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoListHelper;
import oracle.sysman.vxx.VxxApplicationNameSeqHelper;
import oracle.sysman.vxx.VxxByteSeqHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.VxxValidationExceptionHelper;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Generated from IDL interface "oracle.sysman.vdj.VdjJob"
 */
public abstract class _VdjJobImplBase extends ObjectImpl implements VdjJob, InvokeHandler {

	/**
	 * Shared by every instance and only written in the static block below. Its declaration must
	 * stay above that block, because Java runs static initializers in source order and the puts
	 * would otherwise reach a null table. Keys are exact, case-sensitive operation names; values
	 * are the case labels of the switch in _invoke.
	 */
	private static Hashtable _methods = new Hashtable();

	// Handle request
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {
		// Stays null until a case finishes its call or catches a declared exception. Every case
		// that reaches break has assigned it, and the default throws, so null is never returned
		// from here.
		org.omg.CORBA.portable.OutputStream out = null;
		// Hashtable.get returns null for any name not registered in the static block, including a
		// misspelled or differently cased name, and the next check turns that into an error.
		Integer __method = (Integer)_methods.get(opName);
		if ( __method == null ) {
			// BAD_OPERATION is a CORBA system exception, so nothing here catches it and it leaves
			// _invoke for the ORB to report. Minor code 0 and COMPLETED_MAYBE are passed exactly
			// as written.
			throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Each case handles one operation in a fixed order: read its in-parameters from in, call
		// the method, then create the reply and write any return value. Creating the reply only
		// after the call means a declared exception from the method leaves no normal reply
		// started, so the catch can open an exception reply instead. Exceptions not caught in a
		// case, such as runtime or CORBA system exceptions, leave _invoke unhandled here.
		switch ( __method.intValue() ) {
			case 0:
			{
				// IDL long maps to a 32-bit Java int, so write_long matches the value the client
				// reads back with read_long. This case compiles without a try, so getJobID throws
				// no checked exception.
				int $result = getJobID();
				out = handler.createReply();
				out.write_long($result);
				break;
			}
			case 1:
			{
				boolean $result = getIsFixit();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 2:
			{
				// The read sits inside the try only by placement. The single catch takes
				// VxxSecurityException, which only setIsFixit can raise here.
				try {
					boolean p1 = in.read_boolean();
					setIsFixit(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					// createExceptionReply starts a reply marked as a user exception. The helper
					// then writes the exception's repository ID and fields, which the client stub
					// needs in order to raise the same exception type.
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 3:
			{
				try {
					boolean p1 = in.read_boolean();
					setImmediateNotificationMode(p1);
					out = handler.createReply();
				} catch ( VdjJobException $ex ) {
					out = handler.createExceptionReply();
					VdjJobExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 4:
			{
				try {
					// The whole task-node sequence is unmarshalled before setTaskList runs. A
					// sequence helper reads its element count and then each element, so a
					// malformed stream fails here before the setter is reached.
					VdjTaskNode[] p1 = VdjTaskNodeSeqHelper.read(in);
					setTaskList(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 5:
			{
				try {
					int p1 = in.read_long();
					String $result = null;
					// $result is declared null and assigned in a separate step. If getJobOutput
					// throws, control jumps to a catch and neither the normal reply nor the string
					// is written.
					$result = getJobOutput(p1);
					out = handler.createReply();
					// write_wstring sends the text as a wide string, so the client must read it
					// with read_wstring or the rest of the stream falls out of step.
					out.write_wstring($result);
				} catch ( VdbSQLException $ex ) {
					out = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(out,$ex );
				} catch ( VdbLostConnectionException $ex ) {
					out = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(out,$ex );
				} catch ( VdbTransactionException $ex ) {
					out = handler.createExceptionReply();
					VdbTransactionExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 6:
			{
				try {
					// suspendTargets and resumeTargets at case 7 have the same wire shape and the
					// same exception mapping. The only difference is which method receives the
					// string array.
					String[] p1 = VxxStringSeqHelper.read(in);
					suspendTargets(p1);
					out = handler.createReply();
				} catch ( VdjJobException $ex ) {
					out = handler.createExceptionReply();
					VdjJobExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 7:
			{
				try {
					String[] p1 = VxxStringSeqHelper.read(in);
					resumeTargets(p1);
					out = handler.createReply();
				} catch ( VdjJobException $ex ) {
					out = handler.createExceptionReply();
					VdjJobExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 8:
			{
				try {
					// The exec ID is read as a structured value through its helper and passed
					// straight on. The returned result set is written with its own helper once the
					// reply is open.
					VdiObjectExecID p1 = VdiObjectExecIDHelper.read(in);
					VdbCachedResultSet $result = null;
					$result = getNotificationDetails(p1);
					out = handler.createReply();
					VdbCachedResultSetHelper.write(out,$result);
				} catch ( VdbSQLException $ex ) {
					out = handler.createExceptionReply();
					VdbSQLExceptionHelper.write(out,$ex );
				} catch ( VdbLostConnectionException $ex ) {
					out = handler.createExceptionReply();
					VdbLostConnectionExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 9:
			{
				// There is no try block because releaseNotificationDetails raises no checked
				// exception. Only runtime or system exceptions can end this case early, and those
				// leave _invoke.
				VdbCachedResultSet p1 = VdbCachedResultSetHelper.read(in);
				releaseNotificationDetails(p1);
				out = handler.createReply();
				break;
			}
			case 10:
			{
				// This byte sequence goes through VxxByteSeqHelper, while cases 75 and 76 use
				// byteArrayHelper. Each operation must use the helper that matches the type the
				// client marshals, even though both yield byte[].
				byte[] p1 = VxxByteSeqHelper.read(in);
				setOverridingNodeCreds(p1);
				out = handler.createReply();
				break;
			}
			case 11:
			{
				byte[] $result = null;
				$result = getOverridingNodeCreds();
				out = handler.createReply();
				VxxByteSeqHelper.write(out,$result);
				break;
			}
			case 12:
			{
				// getID at 12 is a separate operation from getJobID at 0. The table keys on the
				// exact name, so the two reach different methods.
				int $result = getID();
				out = handler.createReply();
				out.write_long($result);
				break;
			}
			case 13:
			{
				VdiMasAgentObjectState $result = null;
				$result = getState();
				out = handler.createReply();
				VdiMasAgentObjectStateHelper.write(out,$result);
				break;
			}
			case 14:
			{
				try {
					// The state value is read through its helper and then handed to setState. A
					// security exception from setState becomes the exception reply.
					VdiMasAgentObjectState p1 = VdiMasAgentObjectStateHelper.read(in);
					setState(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 15:
			{
				try {
					// setDisplayName, setTargetType, setSchedule and setDescription share this
					// shape: read one wide string, call the setter, and map only
					// VxxSecurityException. Their getters at 16, 18, 20 and 56 take no input and
					// write one wide string back.
					String p1 = in.read_wstring();
					setDisplayName(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 16:
			{
				String $result = null;
				$result = getDisplayName();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 17:
			{
				try {
					String p1 = in.read_wstring();
					setTargetType(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 18:
			{
				String $result = null;
				$result = getTargetType();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 19:
			{
				try {
					String p1 = in.read_wstring();
					setSchedule(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 20:
			{
				String $result = null;
				$result = getSchedule();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 21:
			{
				try {
					// The filter is read as an IDL long into a 32-bit int and passed unchanged.
					// Its getter at 22 writes an int back the same way.
					int p1 = in.read_long();
					setNotificationFilter(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 22:
			{
				int $result = getNotificationFilter();
				out = handler.createReply();
				out.write_long($result);
				break;
			}
			case 23:
			{
				try {
					// Two name-value sequences are read one after the other from the same stream.
					// p1 and p2 bind in the order the client wrote them, so swapping these two
					// reads would hand each list to the wrong parameter.
					VxxNameValuePair[] p1 = VxxNameValuePairSeqHelper.read(in);
					VxxNameValuePair[] p2 = VxxNameValuePairSeqHelper.read(in);
					addProperties(p1,p2);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 24:
			{
				try {
					// Follows the same two-argument pattern as addProperties, but with plain
					// string sequences. Both arrays are fully read before removeProperties is
					// called.
					String[] p1 = VxxStringSeqHelper.read(in);
					String[] p2 = VxxStringSeqHelper.read(in);
					removeProperties(p1,p2);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 25:
			{
				try {
					// Operations 25 and 26 declare VxxSecurityException, while 27 has no try. All
					// three write their result with VdnTargetItemSeqHelper.
					VdnTargetItem[] $result = null;
					$result = getAllTargetsWithProperties();
					out = handler.createReply();
					VdnTargetItemSeqHelper.write(out,$result);
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 26:
			{
				try {
					VdnTargetItem[] $result = null;
					$result = getAllTargetsWithAgentVersion();
					out = handler.createReply();
					VdnTargetItemSeqHelper.write(out,$result);
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 27:
			{
				VdnTargetItem[] $result = null;
				$result = getTargetListWithProperties();
				out = handler.createReply();
				VdnTargetItemSeqHelper.write(out,$result);
				break;
			}
			case 28:
			{
				try {
					VdnTargetItem[] p1 = VdnTargetItemSeqHelper.read(in);
					setTargetListWithProperties(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 29:
			{
				// getNodeProperties and getTargetProperties at 29 and 30 declare no user
				// exception. They return name-value sequences through the same helper that reads
				// addProperties input.
				VxxNameValuePair[] $result = null;
				$result = getNodeProperties();
				out = handler.createReply();
				VxxNameValuePairSeqHelper.write(out,$result);
				break;
			}
			case 30:
			{
				VxxNameValuePair[] $result = null;
				$result = getTargetProperties();
				out = handler.createReply();
				VxxNameValuePairSeqHelper.write(out,$result);
				break;
			}
			case 31:
			{
				// Flag operations 31 to 36 pair a getter that writes one boolean with a setter
				// that reads one boolean and maps only VxxSecurityException.
				boolean $result = getIsLib();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 32:
			{
				try {
					boolean p1 = in.read_boolean();
					setIsLib(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 33:
			{
				boolean $result = getSaveToLib();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 34:
			{
				try {
					boolean p1 = in.read_boolean();
					setSaveToLib(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 35:
			{
				boolean $result = getToSubmit();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 36:
			{
				try {
					boolean p1 = in.read_boolean();
					setToSubmit(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 37:
			{
				int $result = getObjEditableState();
				out = handler.createReply();
				out.write_long($result);
				break;
			}
			case 38:
			{
				String $result = null;
				// Operations 38 to 40 take no input and return plain wide strings with no
				// exception path.
				$result = getSubmitTime();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 39:
			{
				String $result = null;
				$result = getLastModifiedBy();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 40:
			{
				String $result = null;
				$result = getLastModificationTime();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 41:
			{
				try {
					// setTargetList reads VdnTarget elements, a different type from the
					// VdnTargetItem list in case 28, so each uses its own sequence helper.
					VdnTarget[] p1 = VdnTargetSeqHelper.read(in);
					setTargetList(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 42:
			{
				VdnTarget[] $result = null;
				$result = getTargetList();
				out = handler.createReply();
				VdnTargetSeqHelper.write(out,$result);
				break;
			}
			case 43:
			{
				try {
					VdnTarget[] $result = null;
					// getAllTargets is the only operation in this switch whose failure is reported
					// as VdnException.
					$result = getAllTargets();
					out = handler.createReply();
					VdnTargetSeqHelper.write(out,$result);
				} catch ( VdnException $ex ) {
					out = handler.createExceptionReply();
					VdnExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 44:
			{
				try {
					VniTaskInfo[] $result = null;
					// getTasks can fail with VxxCryptoException, and setTasks at 45 adds
					// VxxSecurityException to that. Both use VniTaskInfoListHelper for the list.
					$result = getTasks();
					out = handler.createReply();
					VniTaskInfoListHelper.write(out,$result);
				} catch ( VxxCryptoException $ex ) {
					out = handler.createExceptionReply();
					VxxCryptoExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 45:
			{
				try {
					VniTaskInfo[] p1 = VniTaskInfoListHelper.read(in);
					setTasks(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				} catch ( VxxCryptoException $ex ) {
					out = handler.createExceptionReply();
					VxxCryptoExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 46:
			{
				VdiTaskTree $result = null;
				$result = getTaskTree();
				out = handler.createReply();
				VdiTaskTreeHelper.write(out,$result);
				break;
			}
			case 47:
			{
				try {
					// The task tree is read whole before setTaskTree runs. Security and validation
					// failures from the setter return as two distinct exception replies.
					VdiTaskTree p1 = VdiTaskTreeHelper.read(in);
					setTaskTree(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				} catch ( VxxValidationException $ex ) {
					out = handler.createExceptionReply();
					VxxValidationExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 48:
			{
				try {
					int p1 = in.read_long();
					setOpStatusIncomplete(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 49:
			{
				int $result = getOpStatusIncomplete();
				out = handler.createReply();
				out.write_long($result);
				break;
			}
			case 50:
			{
				try {
					// The application sharing list arrives as a sequence of sequences and is
					// unmarshalled into a String array of arrays. The getter at 51 writes the same
					// shape back.
					String[][] p1 = VxxApplicationNameSeqHelper.read(in);
					setApplicationSharingList(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 51:
			{
				String[][] $result = null;
				$result = getApplicationSharingList();
				out = handler.createReply();
				VxxApplicationNameSeqHelper.write(out,$result);
				break;
			}
			case 52:
			{
				VdiNotificationPref[] $result = null;
				$result = getNotificationPrefs();
				out = handler.createReply();
				VdiNotificationPrefSeqHelper.write(out,$result);
				break;
			}
			case 53:
			{
				try {
					// The wide-string argument is passed to getNotificationPref. Its declared
					// failure, VduNoSuchPrincipalException, comes back as a user exception instead
					// of a preference.
					String p1 = in.read_wstring();
					VdiNotificationPref $result = null;
					$result = getNotificationPref(p1);
					out = handler.createReply();
					VdiNotificationPrefHelper.write(out,$result);
				} catch ( VduNoSuchPrincipalException $ex ) {
					out = handler.createExceptionReply();
					VduNoSuchPrincipalExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 54:
			{
				try {
					// setNotificationPrefs can raise either a security exception or a principal
					// exception. Each has its own catch so the client can tell them apart.
					VdiNotificationPref[] p1 = VdiNotificationPrefSeqHelper.read(in);
					setNotificationPrefs(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				} catch ( VduNoSuchPrincipalException $ex ) {
					out = handler.createExceptionReply();
					VduNoSuchPrincipalExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 55:
			{
				try {
					String p1 = in.read_wstring();
					setDescription(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 56:
			{
				String $result = null;
				$result = getDescription();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 57:
			{
				// setOwner has no try, unlike most setters here, so it returns no user exception.
				// Only runtime or system exceptions can interrupt it.
				String p1 = in.read_wstring();
				setOwner(p1);
				out = handler.createReply();
				break;
			}
			case 58:
			{
				boolean $result = canChangeOwner();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 59:
			{
				String $result = null;
				$result = getObjType();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 60:
			{
				try {
					// Permission reads at 60 to 62 and writes at 63 and 64 all map only
					// VxxSecurityException. Single permissions use VdiPermissionHelper, and lists
					// use VdiPermissionSeqHelper.
					VdiPermission[] $result = null;
					$result = getPermissions();
					out = handler.createReply();
					VdiPermissionSeqHelper.write(out,$result);
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 61:
			{
				try {
					VdiUserPrivilege[] $result = null;
					$result = getAllUserPrivileges();
					out = handler.createReply();
					VdiUserPrivilegeSeqHelper.write(out,$result);
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 62:
			{
				try {
					String p1 = in.read_wstring();
					VdiPermission $result = null;
					$result = getPermission(p1);
					out = handler.createReply();
					VdiPermissionHelper.write(out,$result);
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 63:
			{
				try {
					VdiPermission p1 = VdiPermissionHelper.read(in);
					setPermission(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 64:
			{
				try {
					VdiPermission[] p1 = VdiPermissionSeqHelper.read(in);
					setPermissions(p1);
					out = handler.createReply();
				} catch ( VxxSecurityException $ex ) {
					out = handler.createExceptionReply();
					VxxSecurityExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 65:
			{
				// ownerChanged, getOriginalOwner and permissionsChanged at 65 to 67 take no input
				// and declare no user exception.
				boolean $result = ownerChanged();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 66:
			{
				String $result = null;
				$result = getOriginalOwner();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 67:
			{
				boolean $result = permissionsChanged();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 68:
			{
				String $result = null;
				$result = getOwner();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 69:
			{
				try {
					// init and reinit at 69 and 70 report VboInitFailureException. initialize and
					// reinitialize at 77 and 78 report InitFailureException from a different
					// package, and each of these four names has its own table key.
					int p1 = in.read_long();
					init(p1);
					out = handler.createReply();
				} catch ( VboInitFailureException $ex ) {
					out = handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 70:
			{
				try {
					reinit();
					out = handler.createReply();
				} catch ( VboInitFailureException $ex ) {
					out = handler.createExceptionReply();
					VboInitFailureExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 71:
			{
				try {
					// updateDataSource reads one boolean and can fail three ways. Only one catch
					// can run, because the first exception thrown leaves the try, and that catch
					// opens its own exception reply.
					boolean p1 = in.read_boolean();
					updateDataSource(p1);
					out = handler.createReply();
				} catch ( VboValidateException $ex ) {
					out = handler.createExceptionReply();
					VboValidateExceptionHelper.write(out,$ex );
				} catch ( VboDataSourceUpdateException $ex ) {
					out = handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(out,$ex );
				} catch ( VboInsufficientInitException $ex ) {
					out = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 72:
			{
				try {
					removeFromDataSource();
					out = handler.createReply();
				} catch ( VboDataSourceUpdateException $ex ) {
					out = handler.createExceptionReply();
					VboDataSourceUpdateExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 73:
			{
				// The incoming VboObject is read as an object reference and passed to
				// sameBaseObject, and the boolean result is returned. sameDataSourceObject at 87
				// does the same with a ServerObject reference.
				VboObject p1 = VboObjectHelper.read(in);
				boolean $result = sameBaseObject(p1);
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 74:
			{
				boolean p1 = in.read_boolean();
				useSimpleDiff(p1);
				out = handler.createReply();
				break;
			}
			case 75:
			{
				// getObjectMods and applyDiffs exchange raw byte arrays through byteArrayHelper.
				// applyDiffs reads its whole input array before it runs and writes the returned
				// array only after it succeeds.
				byte[] $result = null;
				$result = getObjectMods();
				out = handler.createReply();
				byteArrayHelper.write(out,$result);
				break;
			}
			case 76:
			{
				try {
					byte[] p1 = byteArrayHelper.read(in);
					byte[] $result = null;
					$result = applyDiffs(p1);
					out = handler.createReply();
					byteArrayHelper.write(out,$result);
				} catch ( VboInsufficientInitException $ex ) {
					out = handler.createExceptionReply();
					VboInsufficientInitExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 77:
			{
				try {
					int p1 = in.read_long();
					initialize(p1);
					out = handler.createReply();
				} catch ( InitFailureException $ex ) {
					out = handler.createExceptionReply();
					InitFailureExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 78:
			{
				try {
					reinitialize();
					out = handler.createReply();
				} catch ( InitFailureException $ex ) {
					out = handler.createExceptionReply();
					InitFailureExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 79:
			{
				revert();
				out = handler.createReply();
				break;
			}
			case 80:
			{
				try {
					// commit has the same shape as updateDataSource at 71: it reads one boolean
					// and declares three exceptions. Its exception types and helpers come from the
					// emSDK server package instead.
					boolean p1 = in.read_boolean();
					commit(p1);
					out = handler.createReply();
				} catch ( ValidateException $ex ) {
					out = handler.createExceptionReply();
					ValidateExceptionHelper.write(out,$ex );
				} catch ( DataSourceUpdateException $ex ) {
					out = handler.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(out,$ex );
				} catch ( InsufficientInitException $ex ) {
					out = handler.createExceptionReply();
					InsufficientInitExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 81:
			{
				try {
					// remove maps DataSourceUpdateException, while removeFromDataSource at 72 maps
					// the Vbo variant. They are separate operations with separate numbers.
					remove();
					out = handler.createReply();
				} catch ( DataSourceUpdateException $ex ) {
					out = handler.createExceptionReply();
					DataSourceUpdateExceptionHelper.write(out,$ex );
				}
				break;
			}
			case 82:
			{
				String $result = null;
				$result = getRemoveWarning();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 83:
			{
				boolean $result = isCreating();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 84:
			{
				boolean $result = isModified();
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 85:
			{
				String p1 = in.read_wstring();
				setName(p1);
				out = handler.createReply();
				break;
			}
			case 86:
			{
				String $result = null;
				$result = getName();
				out = handler.createReply();
				out.write_wstring($result);
				break;
			}
			case 87:
			{
				ServerObject p1 = ServerObjectHelper.read(in);
				boolean $result = sameDataSourceObject(p1);
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}
			case 88:
			{
				// cleanUp takes nothing and returns nothing, so the reply carries no body beyond
				// normal completion.
				cleanUp();
				out = handler.createReply();
				break;
			}

			// Every number put in the table has a case above. This branch is reached only if the
			// static block gains a number that has no matching case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// The stream written by the chosen case, either a normal reply or an exception reply, goes
		// back to the ORB to be sent to the caller.
		return out;
	}

	// This object's IDs
	private static String[] __ids = {
		"IDL:oracle/sysman/vdj/VdjJob:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
	};

	/**
	 * Returns a fresh copy of the repository ID array, so a caller that changes the result cannot
	 * alter the shared static list. The first entry names VdjJob, and the ORB can match a
	 * requested type against any entry.
	 */
	public String[] _ids() {
		return (String[])__ids.clone();
	}

	static {
		// Each put binds an operation name to the case label that handles it, as a boxed Integer.
		// For example, "commit" maps to 80, so a request named commit reads one boolean and calls
		// commit with it. Changing a number here without its case label routes requests to the
		// wrong method. A repeated name would overwrite its earlier number.
		_methods.put("getJobID",new Integer(0));
		_methods.put("getIsFixit",new Integer(1));
		_methods.put("setIsFixit",new Integer(2));
		_methods.put("setImmediateNotificationMode",new Integer(3));
		_methods.put("setTaskList",new Integer(4));
		_methods.put("getJobOutput",new Integer(5));
		_methods.put("suspendTargets",new Integer(6));
		_methods.put("resumeTargets",new Integer(7));
		_methods.put("getNotificationDetails",new Integer(8));
		_methods.put("releaseNotificationDetails",new Integer(9));
		_methods.put("setOverridingNodeCreds",new Integer(10));
		_methods.put("getOverridingNodeCreds",new Integer(11));
		_methods.put("getID",new Integer(12));
		_methods.put("getState",new Integer(13));
		_methods.put("setState",new Integer(14));
		_methods.put("setDisplayName",new Integer(15));
		_methods.put("getDisplayName",new Integer(16));
		_methods.put("setTargetType",new Integer(17));
		_methods.put("getTargetType",new Integer(18));
		_methods.put("setSchedule",new Integer(19));
		_methods.put("getSchedule",new Integer(20));
		_methods.put("setNotificationFilter",new Integer(21));
		_methods.put("getNotificationFilter",new Integer(22));
		_methods.put("addProperties",new Integer(23));
		_methods.put("removeProperties",new Integer(24));
		_methods.put("getAllTargetsWithProperties",new Integer(25));
		_methods.put("getAllTargetsWithAgentVersion",new Integer(26));
		_methods.put("getTargetListWithProperties",new Integer(27));
		_methods.put("setTargetListWithProperties",new Integer(28));
		_methods.put("getNodeProperties",new Integer(29));
		_methods.put("getTargetProperties",new Integer(30));
		_methods.put("getIsLib",new Integer(31));
		_methods.put("setIsLib",new Integer(32));
		_methods.put("getSaveToLib",new Integer(33));
		_methods.put("setSaveToLib",new Integer(34));
		_methods.put("getToSubmit",new Integer(35));
		_methods.put("setToSubmit",new Integer(36));
		_methods.put("getObjEditableState",new Integer(37));
		_methods.put("getSubmitTime",new Integer(38));
		_methods.put("getLastModifiedBy",new Integer(39));
		_methods.put("getLastModificationTime",new Integer(40));
		_methods.put("setTargetList",new Integer(41));
		_methods.put("getTargetList",new Integer(42));
		_methods.put("getAllTargets",new Integer(43));
		_methods.put("getTasks",new Integer(44));
		_methods.put("setTasks",new Integer(45));
		_methods.put("getTaskTree",new Integer(46));
		_methods.put("setTaskTree",new Integer(47));
		_methods.put("setOpStatusIncomplete",new Integer(48));
		_methods.put("getOpStatusIncomplete",new Integer(49));
		_methods.put("setApplicationSharingList",new Integer(50));
		_methods.put("getApplicationSharingList",new Integer(51));
		_methods.put("getNotificationPrefs",new Integer(52));
		_methods.put("getNotificationPref",new Integer(53));
		_methods.put("setNotificationPrefs",new Integer(54));
		_methods.put("setDescription",new Integer(55));
		_methods.put("getDescription",new Integer(56));
		_methods.put("setOwner",new Integer(57));
		_methods.put("canChangeOwner",new Integer(58));
		_methods.put("getObjType",new Integer(59));
		_methods.put("getPermissions",new Integer(60));
		_methods.put("getAllUserPrivileges",new Integer(61));
		_methods.put("getPermission",new Integer(62));
		_methods.put("setPermission",new Integer(63));
		_methods.put("setPermissions",new Integer(64));
		_methods.put("ownerChanged",new Integer(65));
		_methods.put("getOriginalOwner",new Integer(66));
		_methods.put("permissionsChanged",new Integer(67));
		_methods.put("getOwner",new Integer(68));
		// init and initialize at 77 are separate keys, as are reinit and reinitialize at 78. Exact
		// string matching keeps each pair apart.
		_methods.put("init",new Integer(69));
		_methods.put("reinit",new Integer(70));
		_methods.put("updateDataSource",new Integer(71));
		_methods.put("removeFromDataSource",new Integer(72));
		_methods.put("sameBaseObject",new Integer(73));
		_methods.put("useSimpleDiff",new Integer(74));
		_methods.put("getObjectMods",new Integer(75));
		_methods.put("applyDiffs",new Integer(76));
		_methods.put("initialize",new Integer(77));
		_methods.put("reinitialize",new Integer(78));
		_methods.put("revert",new Integer(79));
		_methods.put("commit",new Integer(80));
		_methods.put("remove",new Integer(81));
		_methods.put("getRemoveWarning",new Integer(82));
		_methods.put("isCreating",new Integer(83));
		_methods.put("isModified",new Integer(84));
		_methods.put("setName",new Integer(85));
		_methods.put("getName",new Integer(86));
		_methods.put("sameDataSourceObject",new Integer(87));
		_methods.put("cleanUp",new Integer(88));
	}

}
