/*
 * Serves remote calls on an agent object by turning each incoming operation name and argument
 * stream into a call on the subclass's own implementation, then packing the result or a declared
 * exception into the reply. A static table maps each operation name to a small integer, and
 * `_invoke` switches on that integer. Each case reads its arguments from the request stream in
 * declared order, calls the method, creates a reply, and writes the return value. A fixed list of
 * repository IDs, exposed through `_ids`, names the interface and the interfaces it inherits.
 */
package oracle.sysman.vdiBaseComps;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because it implements none of the `VdiMasAgentObject` operations itself; a concrete
 * subclass supplies them, and this class only routes calls. As an `InvokeHandler` it is the entry
 * point the ORB calls with the operation name, the argument stream and a handler used to build the
 * reply.
 */
abstract public class _VdiMasAgentObjectImplBase extends
ObjectImpl implements VdiMasAgentObject,
InvokeHandler {

	/**
	 * Operation-name lookup shared by every instance and filled once when the class loads.
	 * `Hashtable` is synchronized, so concurrent `_invoke` calls can read it without extra
	 * locking. Each value must equal the case label in `_invoke` that handles that name, or the
	 * call goes to the wrong method.
	 */
	static private Hashtable<String, Integer> methods = new Hashtable<String, Integer>();

	static {
		// Numbers run 0 to 76 with no gaps or repeats. To add an operation, put its exact wire
		// name here with an unused number and add a matching case. A name that differs even in
		// case is not found and fails with `BAD_OPERATION`.
		methods.put("getID", new Integer(0));
		methods.put("getState", new Integer(1));
		methods.put("setState", new Integer(2));
		methods.put("setDisplayName", new Integer(3));
		methods.put("getDisplayName", new Integer(4));
		methods.put("setTargetType", new Integer(5));
		methods.put("getTargetType", new Integer(6));
		methods.put("setSchedule", new Integer(7));
		methods.put("getSchedule", new Integer(8));
		methods.put("setNotificationFilter", new Integer(9));
		methods.put("getNotificationFilter", new Integer(10));
		methods.put("addProperties", new Integer(11));
		methods.put("removeProperties", new Integer(12));
		methods.put("getAllTargetsWithProperties", new Integer(13));
		methods.put("getAllTargetsWithAgentVersion", new Integer(14));
		methods.put("getTargetListWithProperties", new Integer(15));
		methods.put("setTargetListWithProperties", new Integer(16));
		methods.put("getNodeProperties", new Integer(17));
		methods.put("getTargetProperties", new Integer(18));
		methods.put("getIsLib", new Integer(19));
		methods.put("setIsLib", new Integer(20));
		methods.put("getSaveToLib", new Integer(21));
		methods.put("setSaveToLib", new Integer(22));
		methods.put("getToSubmit", new Integer(23));
		methods.put("setToSubmit", new Integer(24));
		methods.put("getObjEditableState", new Integer(25));
		methods.put("getSubmitTime", new Integer(26));
		methods.put("getLastModifiedBy", new Integer(27));
		methods.put("getLastModificationTime", new Integer(28));
		methods.put("setTargetList", new Integer(29));
		methods.put("getTargetList", new Integer(30));
		methods.put("getAllTargets", new Integer(31));
		methods.put("getTasks", new Integer(32));
		methods.put("setTasks", new Integer(33));
		methods.put("getTaskTree", new Integer(34));
		methods.put("setTaskTree", new Integer(35));
		methods.put("setOpStatusIncomplete", new Integer(36));
		methods.put("getOpStatusIncomplete", new Integer(37));
		methods.put("setApplicationSharingList", new Integer(38));
		methods.put("getApplicationSharingList", new Integer(39));
		methods.put("getNotificationPrefs", new Integer(40));
		methods.put("getNotificationPref", new Integer(41));
		methods.put("setNotificationPrefs", new Integer(42));
		methods.put("setDescription", new Integer(43));
		methods.put("getDescription", new Integer(44));
		methods.put("setOwner", new Integer(45));
		methods.put("canChangeOwner", new Integer(46));
		methods.put("getObjType", new Integer(47));
		methods.put("getPermissions", new Integer(48));
		methods.put("getAllUserPrivileges", new Integer(49));
		methods.put("getPermission", new Integer(50));
		methods.put("setPermission", new Integer(51));
		methods.put("setPermissions", new Integer(52));
		methods.put("ownerChanged", new Integer(53));
		methods.put("getOriginalOwner", new Integer(54));
		methods.put("permissionsChanged", new Integer(55));
		methods.put("getOwner", new Integer(56));
		methods.put("init", new Integer(57));
		methods.put("reinit", new Integer(58));
		methods.put("updateDataSource", new Integer(59));
		methods.put("removeFromDataSource", new Integer(60));
		methods.put("sameBaseObject", new Integer(61));
		methods.put("useSimpleDiff", new Integer(62));
		methods.put("getObjectMods", new Integer(63));
		methods.put("applyDiffs", new Integer(64));
		methods.put("initialize", new Integer(65));
		methods.put("reinitialize", new Integer(66));
		methods.put("revert", new Integer(67));
		methods.put("commit", new Integer(68));
		methods.put("remove", new Integer(69));
		methods.put("getRemoveWarning", new Integer(70));
		methods.put("isCreating", new Integer(71));
		methods.put("isModified", new Integer(72));
		methods.put("setName", new Integer(73));
		methods.put("getName", new Integer(74));
		methods.put("sameDataSourceObject", new Integer(75));
		methods.put("cleanUp", new Integer(76));
	}

	/**
	 * Finds the integer for `$method`, runs the matching case and returns the stream holding the
	 * encoded reply. A request for "getState" finds 1, so case 1 calls `getState()` and writes the
	 * state through its helper. Only the exception types a case catches become exception replies;
	 * any other exception thrown by the called method propagates out of `_invoke` to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String $method,
			org.omg.CORBA.portable.InputStream in, ResponseHandler $rh) {
		// Stays null until a case creates either a normal or an exception reply; each case assigns
		// it before its `break`.
		org.omg.CORBA.portable.OutputStream out = null;
		// `get` returns null for any name not in the table, and that is caught just below before
		// the unboxing in the switch.
		java.lang.Integer __method = (java.lang.Integer) methods.get($method);
		// An unknown operation gets a system exception with minor code 0 and `COMPLETED_MAYBE`,
		// and no reply stream is created.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Every case follows one pattern: read arguments, call the method, call `createReply`,
		// then write the result. The reply must be created after the call returns, because a
		// caught exception needs `createExceptionReply` in its place.
		switch (__method.intValue()) {

		// getID()
		case 0: {
			// write
			int $result = (int) 0;
			// A Java `int` travels as a CORBA `long` (32 bits), so `write_long` carries the value
			// without narrowing.
			$result = this.getID();
			out = $rh.createReply();
			out.write_long($result);
			break;
		}

		// getState()
		case 1: {
			// write
			oracle.sysman.vdiBaseComps.VdiMasAgentObjectState $result = null;
			$result = this.getState();
			out = $rh.createReply();
			// A structured value goes through its generated helper, which knows the field order
			// the client's helper expects when reading.
			oracle.sysman.vdiBaseComps.VdiMasAgentObjectStateHelper.write(out,
					$result);
			break;
		}

		// setState(VdiMasAgentObjectState s)
		case 2: {
			// Only `VxxSecurityException` is turned into a user-exception reply here. The read
			// happens inside the `try` but can only raise system exceptions, which pass through.
			try {
				// read
				oracle.sysman.vdiBaseComps.VdiMasAgentObjectState s = oracle.sysman.vdiBaseComps.VdiMasAgentObjectStateHelper
				.read(in);
				// write
				this.setState(s);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				// The exception reply stream must be created before the helper writes the
				// exception into it; the normal reply was never created because `setState` threw
				// first.
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// setDisplayName(String displayName)
		case 3: {
			// Parameters that come as `wstring` are read with `read_wstring`, matching the
			// wide-string encoding the client used to write them.
			try {
				// read
				String displayName = in.read_wstring();
				// write
				this.setDisplayName(displayName);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getDisplayName()
		case 4: {
			// write
			String $result = null;
			$result = this.getDisplayName();
			out = $rh.createReply();
			// The return value is written with the same wide-string encoding the setter in case 3
			// reads.
			out.write_wstring($result);
			break;
		}

		// setTargetType(String targetType)
		case 5: {
			try {
				// read
				String targetType = in.read_wstring();
				// write
				this.setTargetType(targetType);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getTargetType()
		case 6: {
			// write
			String $result = null;
			$result = this.getTargetType();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// setSchedule(String schedule)
		case 7: {
			try {
				// read
				String schedule = in.read_wstring();
				// write
				this.setSchedule(schedule);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getSchedule()
		case 8: {
			// write
			String $result = null;
			$result = this.getSchedule();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// setNotificationFilter(int flags)
		case 9: {
			// `read_long` gives a 32-bit value that goes straight into the `int` parameter of
			// `setNotificationFilter`.
			try {
				// read
				int flags = in.read_long();
				// write
				this.setNotificationFilter(flags);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getNotificationFilter()
		case 10: {
			// write
			int $result = (int) 0;
			$result = this.getNotificationFilter();
			out = $rh.createReply();
			out.write_long($result);
			break;
		}

		// addProperties(VxxNameValuePair[] addPairs, VxxNameValuePair[]
		// updatePairs)
		case 11: {
			// Two sequences sit back to back in the request stream, so they must be read in the
			// client's order. Swapping these two reads would hand the update pairs to the
			// `addPairs` parameter.
			try {
				// read
				oracle.sysman.vxx.VxxNameValuePair addPairs[] = oracle.sysman.vxx.VxxNameValuePairSeqHelper
				.read(in);
				// The second sequence starts right after the end of the first, whose length prefix
				// the helper consumed, so the two may differ in length or be empty.
				oracle.sysman.vxx.VxxNameValuePair updatePairs[] = oracle.sysman.vxx.VxxNameValuePairSeqHelper
				.read(in);
				// write
				this.addProperties(addPairs, updatePairs);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// removeProperties(String[] targetNames, String[] propNames)
		case 12: {
			// Two string sequences are read in parameter order, with no check here that the arrays
			// match in length; whatever `removeProperties` assumes about that is left to the
			// implementation.
			try {
				// read
				String targetNames[] = oracle.sysman.vxx.VxxStringSeqHelper
				.read(in);
				String propNames[] = oracle.sysman.vxx.VxxStringSeqHelper
				.read(in);
				// write
				this.removeProperties(targetNames, propNames);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getAllTargetsWithProperties()
		case 13: {
			// Here the `try` covers the call and the encoding of the result, so a security
			// exception from `getAllTargetsWithProperties` yields an exception reply instead of a
			// partial normal reply.
			try {
				// write
				oracle.sysman.vdn.VdnTargetItem $result[] = null;
				$result = this.getAllTargetsWithProperties();
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, $result);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getAllTargetsWithAgentVersion()
		case 14: {
			try {
				// write
				oracle.sysman.vdn.VdnTargetItem $result[] = null;
				$result = this.getAllTargetsWithAgentVersion();
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, $result);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getTargetListWithProperties()
		case 15: {
			// write
			oracle.sysman.vdn.VdnTargetItem $result[] = null;
			// Unlike cases 13 and 14, this case has no `try`, so any exception from
			// `getTargetListWithProperties` leaves `_invoke` without creating a reply here.
			$result = this.getTargetListWithProperties();
			out = $rh.createReply();
			oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, $result);
			break;
		}

		// setTargetListWithProperties(VdnTargetItem[] targetList)
		case 16: {
			try {
				// read
				oracle.sysman.vdn.VdnTargetItem targetList[] = oracle.sysman.vdn.VdnTargetItemSeqHelper
				.read(in);
				// write
				this.setTargetListWithProperties(targetList);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getNodeProperties()
		case 17: {
			// write
			oracle.sysman.vxx.VxxNameValuePair $result[] = null;
			$result = this.getNodeProperties();
			out = $rh.createReply();
			// Node and target properties both travel as name/value-pair sequences through the same
			// helper that case 11 uses for reading.
			oracle.sysman.vxx.VxxNameValuePairSeqHelper.write(out, $result);
			break;
		}

		// getTargetProperties()
		case 18: {
			// write
			oracle.sysman.vxx.VxxNameValuePair $result[] = null;
			$result = this.getTargetProperties();
			out = $rh.createReply();
			oracle.sysman.vxx.VxxNameValuePairSeqHelper.write(out, $result);
			break;
		}

		// getIsLib()
		case 19: {
			// write
			boolean $result = false;
			$result = this.getIsLib();
			out = $rh.createReply();
			// Booleans are written as a single CORBA boolean; flags in cases 19 to 24 follow this
			// get/set pairing.
			out.write_boolean($result);
			break;
		}

		// setIsLib(boolean isLib)
		case 20: {
			try {
				// read
				boolean isLib = in.read_boolean();
				// write
				this.setIsLib(isLib);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getSaveToLib()
		case 21: {
			// write
			boolean $result = false;
			$result = this.getSaveToLib();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// setSaveToLib(boolean saveToLib)
		case 22: {
			try {
				// read
				boolean saveToLib = in.read_boolean();
				// write
				this.setSaveToLib(saveToLib);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getToSubmit()
		case 23: {
			// write
			boolean $result = false;
			$result = this.getToSubmit();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// setToSubmit(boolean toSubmit)
		case 24: {
			try {
				// read
				boolean toSubmit = in.read_boolean();
				// write
				this.setToSubmit(toSubmit);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getObjEditableState()
		case 25: {
			// write
			int $result = (int) 0;
			// The editable state comes back as a plain `int`, with no named constants applied at
			// this layer.
			$result = this.getObjEditableState();
			out = $rh.createReply();
			out.write_long($result);
			break;
		}

		// getSubmitTime()
		case 26: {
			// write
			String $result = null;
			$result = this.getSubmitTime();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// getLastModifiedBy()
		case 27: {
			// write
			String $result = null;
			$result = this.getLastModifiedBy();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// getLastModificationTime()
		case 28: {
			// write
			String $result = null;
			$result = this.getLastModificationTime();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// setTargetList(VdnTarget[] targetList)
		case 29: {
			// `setTargetList` uses the `VdnTarget` sequence helper, not the `VdnTargetItem` helper
			// used by cases 13–16; the two element types are encoded differently and cannot be
			// swapped.
			try {
				// read
				oracle.sysman.vdn.VdnTarget targetList[] = oracle.sysman.vdn.VdnTargetSeqHelper
				.read(in);
				// write
				this.setTargetList(targetList);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getTargetList()
		case 30: {
			// write
			oracle.sysman.vdn.VdnTarget $result[] = null;
			$result = this.getTargetList();
			out = $rh.createReply();
			oracle.sysman.vdn.VdnTargetSeqHelper.write(out, $result);
			break;
		}

		// getAllTargets()
		case 31: {
			try {
				// write
				oracle.sysman.vdn.VdnTarget $result[] = null;
				// This getter declares `VdnException` rather than the security exception the other
				// target queries map, so that type alone becomes an exception reply.
				$result = this.getAllTargets();
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, $result);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getTasks()
		case 32: {
			try {
				// write
				oracle.sysman.vni.VniTaskInfo $result[] = null;
				// The task list can fail with a crypto exception, which is written as the reply
				// exception in place of the list.
				$result = this.getTasks();
				out = $rh.createReply();
				oracle.sysman.vni.VniTaskInfoListHelper.write(out, $result);
			} catch (oracle.sysman.vxx.VxxCryptoException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxCryptoExceptionHelper.write(out, $ex);
			}
			break;
		}

		// setTasks(VniTaskInfo[] tasks)
		case 33: {
			// Two unrelated exception types are mapped. Java runs the first `catch` whose type
			// matches, and each writes its own helper encoding into a fresh exception reply.
			try {
				// read
				oracle.sysman.vni.VniTaskInfo tasks[] = oracle.sysman.vni.VniTaskInfoListHelper
				.read(in);
				// write
				this.setTasks(tasks);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxCryptoException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxCryptoExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getTaskTree()
		case 34: {
			// write
			oracle.sysman.vdiBaseComps.VdiTaskTree $result = null;
			$result = this.getTaskTree();
			out = $rh.createReply();
			oracle.sysman.vdiBaseComps.VdiTaskTreeHelper.write(out, $result);
			break;
		}

		// setTaskTree(VdiTaskTree taskTree)
		case 35: {
			// Besides the security check, `setTaskTree` can reject the tree with a validation
			// exception; either one is returned to the client as a user exception.
			try {
				// read
				oracle.sysman.vdiBaseComps.VdiTaskTree taskTree = oracle.sysman.vdiBaseComps.VdiTaskTreeHelper
				.read(in);
				// write
				this.setTaskTree(taskTree);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxValidationException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxValidationExceptionHelper.write(out, $ex);
			}
			break;
		}

		// setOpStatusIncomplete(int opStatusIncomplete)
		case 36: {
			try {
				// read
				int opStatusIncomplete = in.read_long();
				// write
				this.setOpStatusIncomplete(opStatusIncomplete);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getOpStatusIncomplete()
		case 37: {
			// write
			int $result = (int) 0;
			$result = this.getOpStatusIncomplete();
			out = $rh.createReply();
			out.write_long($result);
			break;
		}

		// setApplicationSharingList(VxxApplicationName[] applications)
		case 38: {
			// Each application name decodes as a `String[]`, so the whole sequence arrives as
			// `String[][]`, and `getApplicationSharingList` in case 39 returns the same shape.
			try {
				// read
				String applications[][] = oracle.sysman.vxx.VxxApplicationNameSeqHelper
				.read(in);
				// write
				this.setApplicationSharingList(applications);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getApplicationSharingList()
		case 39: {
			// write
			String $result[][] = null;
			$result = this.getApplicationSharingList();
			out = $rh.createReply();
			oracle.sysman.vxx.VxxApplicationNameSeqHelper.write(out, $result);
			break;
		}

		// getNotificationPrefs()
		case 40: {
			// write
			oracle.sysman.vdiBaseComps.VdiNotificationPref $result[] = null;
			$result = this.getNotificationPrefs();
			out = $rh.createReply();
			oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper
			.write(out, $result);
			break;
		}

		// getNotificationPref(String principal)
		case 41: {
			// Asking for the preference of an unknown principal can raise
			// `VduNoSuchPrincipalException`, which is sent back to the client instead of a
			// preference.
			try {
				// read
				String principal = in.read_wstring();
				// write
				oracle.sysman.vdiBaseComps.VdiNotificationPref $result = null;
				$result = this.getNotificationPref(principal);
				out = $rh.createReply();
				oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper.write(out,
						$result);
			} catch (oracle.sysman.vdu.VduNoSuchPrincipalException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper.write(out,
						$ex);
			}
			break;
		}

		// setNotificationPrefs(VdiNotificationPref[] prefs)
		case 42: {
			// Setting preferences maps both the security exception and the unknown-principal
			// exception, the second shared with case 41.
			try {
				// read
				oracle.sysman.vdiBaseComps.VdiNotificationPref prefs[] = oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper
				.read(in);
				// write
				this.setNotificationPrefs(prefs);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vdu.VduNoSuchPrincipalException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper.write(out,
						$ex);
			}
			break;
		}

		// setDescription(String sDescription)
		case 43: {
			try {
				// read
				String sDescription = in.read_wstring();
				// write
				this.setDescription(sDescription);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getDescription()
		case 44: {
			// write
			String $result = null;
			$result = this.getDescription();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// setOwner(String sOwner)
		case 45: {

			// read
			String sOwner = in.read_wstring();
			// write
			this.setOwner(sOwner);
			// `setOwner` has no mapped exceptions, so the reply is created only if it returns
			// normally; whether a change can happen is exposed separately through `canChangeOwner`
			// in case 46.
			out = $rh.createReply();
			break;
		}

		// canChangeOwner()
		case 46: {
			// write
			boolean $result = false;
			$result = this.canChangeOwner();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// getObjType()
		case 47: {
			// write
			String $result = null;
			$result = this.getObjType();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// getPermissions()
		case 48: {
			// Permission reads are guarded by the security exception like the setters, so a caller
			// without rights gets an exception reply instead of the list.
			try {
				// write
				oracle.sysman.vdiBaseComps.VdiPermission $result[] = null;
				$result = this.getPermissions();
				out = $rh.createReply();
				oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper
				.write(out, $result);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getAllUserPrivileges()
		case 49: {
			try {
				// write
				oracle.sysman.vdiBaseComps.VdiUserPrivilege $result[] = null;
				$result = this.getAllUserPrivileges();
				out = $rh.createReply();
				oracle.sysman.vdiBaseComps.VdiUserPrivilegeSeqHelper.write(
						out, $result);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// getPermission(String principalName)
		case 50: {
			// A single principal's permission is looked up by name read as a wide string; the
			// security exception is mapped, and any other exception propagates.
			try {
				// read
				String principalName = in.read_wstring();
				// write
				oracle.sysman.vdiBaseComps.VdiPermission $result = null;
				$result = this.getPermission(principalName);
				out = $rh.createReply();
				oracle.sysman.vdiBaseComps.VdiPermissionHelper.write(out,
						$result);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// setPermission(VdiPermission perm)
		case 51: {
			try {
				// read
				oracle.sysman.vdiBaseComps.VdiPermission perm = oracle.sysman.vdiBaseComps.VdiPermissionHelper
				.read(in);
				// write
				this.setPermission(perm);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// setPermissions(VdiPermission[] perms)
		case 52: {
			try {
				// read
				oracle.sysman.vdiBaseComps.VdiPermission perms[] = oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper
				.read(in);
				// write
				this.setPermissions(perms);
				out = $rh.createReply();
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// ownerChanged()
		case 53: {
			// write
			boolean $result = false;
			$result = this.ownerChanged();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// getOriginalOwner()
		case 54: {
			// write
			String $result = null;
			$result = this.getOriginalOwner();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// permissionsChanged()
		case 55: {
			// write
			boolean $result = false;
			$result = this.permissionsChanged();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// getOwner()
		case 56: {
			// write
			String $result = null;
			$result = this.getOwner();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// init(int sysOp)
		case 57: {
			// `init` and `reinit` use the `vbo` failure exception, while `initialize` and
			// `reinitialize` in cases 65 and 66 use the `emSDK` one; each case maps only its own
			// type.
			try {
				// read
				int sysOp = in.read_long();
				// write
				this.init(sysOp);
				out = $rh.createReply();
			} catch (oracle.sysman.vbo.VboInitFailureException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
			}
			break;
		}

		// reinit()
		case 58: {
			try {
				// write
				this.reinit();
				out = $rh.createReply();
			} catch (oracle.sysman.vbo.VboInitFailureException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
			}
			break;
		}

		// updateDataSource(boolean isCreating)
		case 59: {
			// Three failure kinds are mapped separately: validation, data-source update and
			// insufficient initialisation, each encoded by its own helper.
			try {
				// read
				boolean isCreating = in.read_boolean();
				// write
				this.updateDataSource(isCreating);
				out = $rh.createReply();
			} catch (oracle.sysman.vbo.VboValidateException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboValidateExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,
						$ex);
			} catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,
						$ex);
			}
			break;
		}

		// removeFromDataSource()
		case 60: {
			try {
				// write
				this.removeFromDataSource();
				out = $rh.createReply();
			} catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,
						$ex);
			}
			break;
		}

		// sameBaseObject(VboObject p)
		case 61: {
			// read
			oracle.sysman.vbo.VboObject p = oracle.sysman.vbo.VboObjectHelper
			.read(in);
			// write
			boolean $result = false;
			// The argument is an object reference decoded by `VboObjectHelper` before the
			// comparison runs; the answer is returned as a boolean.
			$result = this.sameBaseObject(p);
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// useSimpleDiff(boolean b)
		case 62: {

			// read
			boolean b = in.read_boolean();
			// write
			this.useSimpleDiff(b);
			// Only a flag is passed, with no exceptions mapped and no return value, so the reply
			// body is empty.
			out = $rh.createReply();
			break;
		}

		// getObjectMods()
		case 63: {
			// write
			byte $result[] = null;
			// The modifications come back as an opaque byte sequence written by the package's
			// byte-array helper, and `applyDiffs` in case 64 reads that same form.
			$result = this.getObjectMods();
			out = $rh.createReply();
			oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out,
					$result);
			break;
		}

		// applyDiffs(byte[] objectDiffs)
		case 64: {
			try {
				// read
				byte objectDiffs[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper
				.read(in);
				// write
				byte $result[] = null;
				// `applyDiffs` takes one byte sequence and returns another; if the object is not
				// initialised enough, the client gets the insufficient-init exception instead of
				// bytes.
				$result = this.applyDiffs(objectDiffs);
				out = $rh.createReply();
				oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out,
						$result);
			} catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,
						$ex);
			}
			break;
		}

		// initialize(int sysOp)
		case 65: {
			// The `sysOp` value is passed unchanged to `initialize`, as in case 57; only the
			// mapped exception type differs.
			try {
				// read
				int sysOp = in.read_long();
				// write
				this.initialize(sysOp);
				out = $rh.createReply();
			} catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper
				.write(out, $ex);
			}
			break;
		}

		// reinitialize()
		case 66: {
			try {
				// write
				this.reinitialize();
				out = $rh.createReply();
			} catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper
				.write(out, $ex);
			}
			break;
		}

		// revert()
		case 67: {
			// write
			this.revert();
			out = $rh.createReply();
			break;
		}

		// commit(boolean isNew)
		case 68: {
			// `commit` maps three failure kinds. The `isNew` flag is read before the call, so a
			// stream error fails before any commit work starts.
			try {
				// read
				boolean isNew = in.read_boolean();
				// write
				this.commit(isNew);
				out = $rh.createReply();
			} catch (oracle.sysman.emSDK.adminObj.server.ValidateException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper
				.write(out, $ex);
			} catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper
				.write(out, $ex);
			} catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper
				.write(out, $ex);
			}
			break;
		}

		// remove()
		case 69: {
			try {
				// write
				this.remove();
				out = $rh.createReply();
			} catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper
				.write(out, $ex);
			}
			break;
		}

		// getRemoveWarning()
		case 70: {
			// write
			String $result = null;
			$result = this.getRemoveWarning();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// isCreating()
		case 71: {
			// write
			boolean $result = false;
			$result = this.isCreating();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// isModified()
		case 72: {
			// write
			boolean $result = false;
			$result = this.isModified();
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		// setName(String name)
		case 73: {

			// read
			String name = in.read_wstring();
			// write
			this.setName(name);
			out = $rh.createReply();
			break;
		}

		// getName()
		case 74: {
			// write
			String $result = null;
			$result = this.getName();
			out = $rh.createReply();
			out.write_wstring($result);
			break;
		}

		// sameDataSourceObject(ServerObject s)
		case 75: {
			// read
			oracle.sysman.emSDK.adminObj.server.ServerObject s = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper
			.read(in);
			// write
			boolean $result = false;
			// Like case 61, the argument is a decoded object reference and the result is a
			// boolean.
			$result = this.sameDataSourceObject(s);
			out = $rh.createReply();
			out.write_boolean($result);
			break;
		}

		//  cleanUp()
		case 76: {
			// write
			this.cleanUp();
			// `cleanUp` takes no arguments and returns nothing, so a normal reply with an empty
			// body is all the client gets.
			out = $rh.createReply();
			break;
		}


		// Reached only if the table holds a number with no matching case; it fails the same way as
		// an unknown name.
		default:
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// On normal return this stream already holds either the encoded result or a mapped user
		// exception, and the ORB sends it as the reply.
		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	static private String[] ids = { "IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

	/**
	 * Returns the repository IDs of this interface and its ancestors, most derived first. The ORB
	 * uses these to report which interfaces the object supports, for example when answering
	 * `_is_a`.
	 */
	public String[] _ids() {
		// A clone is returned so a caller that changes the array cannot alter the shared static
		// list that every instance reports.
		return (String[]) ids.clone();
	}

} // class _VdiMasAgentObjectImplBase
