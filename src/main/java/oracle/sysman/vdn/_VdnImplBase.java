/*
 * Server-side dispatcher that turns incoming CORBA requests for the Vdn interface into calls on
 * abstract operations that an implementing subclass supplies. A static table maps each operation
 * name to a case number. _invoke looks the name up, reads the arguments from the request stream in
 * their wire order, and calls the matching method on this object. It then writes either the result
 * into a normal reply or a caught user exception into an exception reply. _ids reports the
 * repository IDs this servant answers to, including the inherited VdiManager interface, whose one
 * operation case 42 serves.
 */
package oracle.sysman.vdn;

/**
 * The class stays abstract because the operations called from _invoke are declared by Vdn and
 * implemented by a subclass; the ORB routes requests for an instance of that subclass through
 * InvokeHandler._invoke.
 */
public abstract class _VdnImplBase extends org.omg.CORBA.portable.ObjectImpl
		implements oracle.sysman.vdn.Vdn, org.omg.CORBA.portable.InvokeHandler {

	/**
	 * Name-to-case table, filled once by the static block when the class initialises and only read
	 * afterwards. Each key must match the operation name exactly as sent on the wire, and each
	 * value must equal a case label in _invoke; a name added here without a matching case falls
	 * through to the default branch.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static {
		// Numbers run from 0 to 42 with no gaps or repeats; putting the same name twice would
		// overwrite the earlier value and leave that case unreachable.
		_methods.put("getTargetTypes", new java.lang.Integer(0));
		_methods.put("getSubmittableTargetTypes", new java.lang.Integer(1));
		_methods.put("getTargets", new java.lang.Integer(2));
		_methods.put("getTargetsForMultipleTypes", new java.lang.Integer(3));
		_methods.put("getTargetsForMultipleTypesAtLocation",
				new java.lang.Integer(4));
		_methods.put("getTargetTypesWithTarget", new java.lang.Integer(5));
		_methods.put("getTargetTypesWithTargetAtLocation",
				new java.lang.Integer(6));
		_methods.put("getEquivalentTargets", new java.lang.Integer(7));
		_methods.put("getTargetsAtLocation", new java.lang.Integer(8));
		_methods.put("getNodesWithTargetType", new java.lang.Integer(9));
		_methods.put("getEquivalentTargetsAtLocation", new java.lang.Integer(10));
		_methods.put("getGroupsDetails", new java.lang.Integer(11));
		_methods.put("getGroups", new java.lang.Integer(12));
		_methods.put("getTargetsAndGroups", new java.lang.Integer(13));
		_methods.put("getTargetsAndGroupsWithProperties",
				new java.lang.Integer(14));
		_methods.put("getTargetTypesOnNode", new java.lang.Integer(15));
		_methods.put("getGroupContents", new java.lang.Integer(16));
		_methods.put("getGroupFlattenTargets", new java.lang.Integer(17));
		_methods.put("flattenTargetList", new java.lang.Integer(18));
		_methods.put("setTargetPermissions", new java.lang.Integer(19));
		_methods.put("getTargetPermissionsOnNodes", new java.lang.Integer(20));
		_methods.put("getNode", new java.lang.Integer(21));
		_methods.put("getUserData", new java.lang.Integer(22));
		_methods.put("getTargetItemsWithProperties", new java.lang.Integer(23));
		_methods.put("getTargetsAndGroupsWithAllProperties", new java.lang.Integer(24));
		_methods.put("getTargetsAndGroupsWithPropertyValue", new java.lang.Integer(25));
		_methods.put("getTargetInfo", new java.lang.Integer(26));
		_methods.put("getDescription", new java.lang.Integer(27));
		_methods.put("setDescription", new java.lang.Integer(28));
		_methods.put("getNodes", new java.lang.Integer(29));
		_methods.put("checkListenerStatus", new java.lang.Integer(30));
		_methods.put("getTNSAddress", new java.lang.Integer(31));
		_methods.put("forceRemoveNode", new java.lang.Integer(32));
		_methods.put("setTotalBlackout", new java.lang.Integer(33));
		_methods.put("underTotalBlackout", new java.lang.Integer(34));
		_methods.put("setBlackoutPeriod", new java.lang.Integer(35));
		_methods.put("getBlackoutPeriod", new java.lang.Integer(36));
		_methods.put("isBlackedOut", new java.lang.Integer(37));
		_methods.put("getNodeState", new java.lang.Integer(38));
		_methods.put("getRegionList", new java.lang.Integer(39));
		_methods.put("updateRegionList", new java.lang.Integer(40));
		_methods.put("isTargetManuallyConfigured", new java.lang.Integer(41));
		// The only entry for an operation of the second interface listed in __ids; its case takes
		// a single name string and has no catch clauses.
		_methods.put("getMasObjectServer", new java.lang.Integer(42));
	}

	/**
	 * The ORB calls this once per request with the operation name, a stream positioned at the
	 * first argument, and a handler that creates the reply. Whenever it returns normally, out has
	 * been created by either createReply or createExceptionReply; uncaught exceptions, including
	 * BAD_OPERATION for unknown names, propagate to the ORB instead.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String $method,
			org.omg.CORBA.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler $rh) {
		// Stays null only until a case creates a reply; each path through a case either assigns it
		// or throws.
		org.omg.CORBA.portable.OutputStream out = null;
		// Example: "getTargets" yields 2 and selects case 2, while "GetTargets" differs in case,
		// is not found, and yields null.
		java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
		// An unknown name gets BAD_OPERATION with minor code 0 and COMPLETED_MAYBE before any
		// argument is read from the stream.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// In every case the arguments are read in exactly the order the client wrote them. The
		// stream carries no field names, so swapping two reads would hand one argument's bytes to
		// another's decoder and corrupt everything after it.
		switch (__method.intValue()) {

		// Reads only the key and returns the string sequence from getTargetTypes. VdnException and
		// VxxSecurityException are the user exceptions reported here; each becomes an exception
		// reply carrying the exception as marshalled by its own helper.
		case 0: // oracle/sysman/vdn/Vdn/getTargetTypes
		{
			try {
				// The key comes first in every request except cases 31 and 42; VxxOEMKeyHelper
				// decodes it, and it is passed to the operation as read.
				oracle.sysman.vxx.VxxOEMKey key6902 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtTypes[] = null;
				tgtTypes = this.getTargetTypes(key6902);
				// Created only after getTargetTypes returns, so a thrown exception skips straight
				// to a catch clause and the handler is asked for just one reply, never a
				// half-written normal one.
				out = $rh.createReply();
				oracle.sysman.vxx.VxxStringSeqHelper.write(out, tgtTypes);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Uses an out parameter: an empty holder is created here, the implementation fills its
		// value field, and that field is what gets marshalled into the reply.
		case 1: // oracle/sysman/vdn/Vdn/getSubmittableTargetTypes
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4639 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTypeOfTargetTypeSeqHolder output4640;
				output4640 = new oracle.sysman.vdn.VdnTypeOfTargetTypeSeqHolder();
				this.getSubmittableTargetTypes(key4639, output4640);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTypeOfTargetTypeSeqHelper.write(out,
						output4640.value);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Wire order is key, then one wide string naming a target type; the result is a target
		// sequence written by VdnTargetSeqHelper.
		case 2: // oracle/sysman/vdn/Vdn/getTargets
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key7221 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtType = in.read_wstring();
				oracle.sysman.vdn.VdnTarget tgts[] = null;
				tgts = this.getTargets(key7221, tgtType);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Same as case 2 except the type argument is a string sequence, so several types travel in
		// one request.
		case 3: // oracle/sysman/vdn/Vdn/getTargetsForMultipleTypes
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key9227 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtType[] = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
				oracle.sysman.vdn.VdnTarget tgts[] = null;
				tgts = this.getTargetsForMultipleTypes(key9227, tgtType);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// A target struct follows the type sequence and is passed as the third argument; the read
		// order key, types, target must match the client's write order.
		case 4: // oracle/sysman/vdn/Vdn/getTargetsForMultipleTypesAtLocation
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key1327 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtType[] = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
				oracle.sysman.vdn.VdnTarget node = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget tgts[] = null;
				tgts = this.getTargetsForMultipleTypesAtLocation(key1327,
						tgtType, node);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Takes a sequence of target names and returns a string sequence; the reply has the same
		// shape as case 0, so both use VxxStringSeqHelper for the result.
		case 5: // oracle/sysman/vdn/Vdn/getTargetTypesWithTarget
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key2474 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtName[] = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
				String tgtTypes[] = null;
				tgtTypes = this.getTargetTypesWithTarget(key2474, tgtName);
				out = $rh.createReply();
				oracle.sysman.vxx.VxxStringSeqHelper.write(out, tgtTypes);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Variant of case 5 in which a target struct follows the name sequence and is passed as
		// the third argument.
		case 6: // oracle/sysman/vdn/Vdn/getTargetTypesWithTargetAtLocation
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key2473 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String cl[] = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
				oracle.sysman.vdn.VdnTarget node = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				String tgtTypes[] = null;
				tgtTypes = this.getTargetTypesWithTargetAtLocation(key2473, cl,
						node);
				out = $rh.createReply();
				oracle.sysman.vxx.VxxStringSeqHelper.write(out, tgtTypes);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Wire order is key and one wide-string target name, and the reply is a target sequence.
		case 7: // oracle/sysman/vdn/Vdn/getEquivalentTargets
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4246 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String targetName = in.read_wstring();
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getEquivalentTargets(key4246, targetName);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Four arguments in order: key, type name, target, boolean. The boolean is one octet on
		// the wire and must be read last to stay in step with what the client sent.
		case 8: // oracle/sysman/vdn/Vdn/getTargetsAtLocation
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4889 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtTypeName = in.read_wstring();
				oracle.sysman.vdn.VdnTarget node = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				boolean linkTargetsOnly = in.read_boolean();
				oracle.sysman.vdn.VdnTarget tgt[] = null;
				tgt = this.getTargetsAtLocation(key4889, tgtTypeName, node,
						linkTargetsOnly);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, tgt);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Here a target sequence comes before the string, the reverse of case 4's
		// string-then-target order; each case's read order follows its own operation signature,
		// not a shared pattern.
		case 9: // oracle/sysman/vdn/Vdn/getNodesWithTargetType
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key3503 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget nds[] = oracle.sysman.vdn.VdnTargetSeqHelper
						.read(in);
				String tType = in.read_wstring();
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getNodesWithTargetType(key3503, nds, tType);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Matches case 8 argument for argument, with a target name in place of the type name and
		// the same trailing boolean.
		case 10: // oracle/sysman/vdn/Vdn/getEquivalentTargetsAtLocation
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4559 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tgtName = in.read_wstring();
				oracle.sysman.vdn.VdnTarget node = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				boolean linkTargetsOnly = in.read_boolean();
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getEquivalentTargetsAtLocation(key4559, tgtName, node,
						linkTargetsOnly);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Returns a cached result set marshalled by VdbCachedResultSetHelper. This operation also
		// reports VxxInvalidOEMKeyException, and the matching catch clause is what turns it into
		// an exception reply that the client can decode as that type.
		case 11: // oracle/sysman/vdn/Vdn/getGroupsDetails
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key8917 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdb.VdbCachedResultSet grpQueryDetails = null;
				grpQueryDetails = this.getGroupsDetails(key8917);
				out = $rh.createReply();
				oracle.sysman.vdb.VdbCachedResultSetHelper.write(out,
						grpQueryDetails);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxInvalidOEMKeyException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out,
						$ex);
			}
			break;
		}

		// Key plus one wide string passed as the client location; the reply is a target sequence.
		case 12: // oracle/sysman/vdn/Vdn/getGroups
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4320 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String clientLoc = in.read_wstring();
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getGroups(key4320, clientLoc);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Same wire shape and exceptions as case 12; only the operation name selects between the
		// two.
		case 13: // oracle/sysman/vdn/Vdn/getTargetsAndGroups
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key5897 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String clientLoc = in.read_wstring();
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getTargetsAndGroups(key5897, clientLoc);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Two name-value pair sequences follow the location and are read in the order good then
		// bad; both go to the operation as read.
		case 14: // oracle/sysman/vdn/Vdn/getTargetsAndGroupsWithProperties
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key5900 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String clientLoc = in.read_wstring();
				oracle.sysman.vxx.VxxNameValuePair goodNvps[] = oracle.sysman.vxx.VxxNameValuePairSeqHelper
						.read(in);
				oracle.sysman.vxx.VxxNameValuePair badNvps[] = oracle.sysman.vxx.VxxNameValuePairSeqHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getTargetsAndGroupsWithProperties(key5900, clientLoc,
						goodNvps, badNvps);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Key and a node name as a wide string; the reply is a string sequence of types.
		case 15: // oracle/sysman/vdn/Vdn/getTargetTypesOnNode
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key9247 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String nodeName = in.read_wstring();
				String tgtTypes[] = null;
				tgtTypes = this.getTargetTypesOnNode(key9247, nodeName);
				out = $rh.createReply();
				oracle.sysman.vxx.VxxStringSeqHelper.write(out, tgtTypes);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Takes one target struct for the group and returns a target sequence.
		case 16: // oracle/sysman/vdn/Vdn/getGroupContents
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key9610 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget aGroup = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget cl[] = null;
				cl = this.getGroupContents(key9610, aGroup);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, cl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Same arguments and reply type as case 16; only the operation called differs.
		case 17: // oracle/sysman/vdn/Vdn/getGroupFlattenTargets
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4915 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget aGroup = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget flatTgt[] = null;
				flatTgt = this.getGroupFlattenTargets(key4915, aGroup);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, flatTgt);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Reads a target sequence followed by a wide string passed as the date format, and replies
		// with the target sequence the operation returns.
		case 18: // oracle/sysman/vdn/Vdn/flattenTargetList
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key7478 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget input[] = oracle.sysman.vdn.VdnTargetSeqHelper
						.read(in);
				String dbDateFormat = in.read_wstring();
				oracle.sysman.vdn.VdnTarget output[] = null;
				output = this.flattenTargetList(key7478, input, dbDateFormat);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, output);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// A void operation: on success createReply is called with nothing written, so the client
		// receives an empty normal reply as confirmation. Six user exceptions are caught, each
		// marshalled by its own helper so the client can decode the exact type; a runtime
		// exception escapes _invoke.
		case 19: // oracle/sysman/vdn/Vdn/setTargetPermissions
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key10073 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget tData[] = oracle.sysman.vdn.VdnTargetSeqHelper
						.read(in);
				oracle.sysman.vdn.VdnAdminACL acls[] = oracle.sysman.vdn.VdnAdminACLSeqHelper
						.read(in);
				this.setTargetPermissions(key10073, tData, acls);
				out = $rh.createReply();
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vdn.VdnNodeNotExistException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnNodeNotExistExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxInvalidOEMKeyException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vdu.VduNoSuchPrincipalException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper.write(out,
						$ex);
			} catch (oracle.sysman.vdu.VduIsSuperUserException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdu.VduIsSuperUserExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Reads two string sequences, target data then node names, and returns a single
		// VdnTargetInfoWithACL struct. The five caught exceptions are the set from case 19 without
		// VduNoSuchPrincipalException.
		case 20: // oracle/sysman/vdn/Vdn/getTargetPermissionsOnNodes
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key8087 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String tData[] = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
				String nodes[] = oracle.sysman.vxx.VxxStringSeqHelper.read(in);
				oracle.sysman.vdn.VdnTargetInfoWithACL targetPermissFoundOnNodes = null;
				targetPermissFoundOnNodes = this.getTargetPermissionsOnNodes(
						key8087, tData, nodes);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetInfoWithACLHelper.write(out,
						targetPermissFoundOnNodes);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vdn.VdnNodeNotExistException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnNodeNotExistExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vdu.VduIsSuperUserException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdu.VduIsSuperUserExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxInvalidOEMKeyException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Key and one target struct in, one target struct out; the result is written with
		// VdnTargetHelper rather than the sequence helper.
		case 21: // oracle/sysman/vdn/Vdn/getNode
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key5649 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget primaryCandidate = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget node = null;
				node = this.getNode(key5649, primaryCandidate);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetHelper.write(out, node);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Returns a single wide string written directly with write_wstring, with no helper
		// involved.
		case 22: // oracle/sysman/vdn/Vdn/getUserData
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key2147 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget primaryCandidate = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				String userData = null;
				userData = this.getUserData(key2147, primaryCandidate);
				out = $rh.createReply();
				out.write_wstring(userData);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Property names arrive as one wide string rather than a sequence, and the result is a
		// sequence of target items, not targets.
		case 23: // oracle/sysman/vdn/Vdn/getTargetItemsWithProperties
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key3505 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String propertyNames = in.read_wstring();
				oracle.sysman.vdn.VdnTargetItem tgts[] = null;
				tgts = this.getTargetItemsWithProperties(key3505, propertyNames);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Same wire shape as case 23: key, one wide string of property names, and a target item
		// sequence in reply.
		case 24: // oracle/sysman/vdn/Vdn/getTargetsAndGroupsWithAllProperties
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key1718 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String propertyNames = in.read_wstring();
				oracle.sysman.vdn.VdnTargetItem tgts[] = null;
				tgts = this.getTargetsAndGroupsWithAllProperties(key1718,
						propertyNames);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Three wide strings follow the key, read in the order property elements, property value,
		// where clause; reordering these reads would pass each string to the wrong parameter
		// without any decoding error.
		case 25: // oracle/sysman/vdn/Vdn/getTargetsAndGroupsWithPropertyValue
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key1720 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				String propertyElements = in.read_wstring();
				String propertyValue = in.read_wstring();
				String whereClause = in.read_wstring();
				oracle.sysman.vdn.VdnTargetItem tgts[] = null;
				tgts = this.getTargetsAndGroupsWithPropertyValue(key1720,
						propertyElements, propertyValue, whereClause);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Single target struct in, single target item out, marshalled by VdnTargetItemHelper.
		case 26: // oracle/sysman/vdn/Vdn/getTargetInfo
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key2148 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.VdnTargetItem groupItem = null;
				groupItem = this.getTargetInfo(key2148, target);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetItemHelper.write(out, groupItem);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Key and target in; the reply is one wide string written with write_wstring.
		case 27: // oracle/sysman/vdn/Vdn/getDescription
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key3505 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				String tgts = null;
				tgts = this.getDescription(key3505, target);
				out = $rh.createReply();
				out.write_wstring(tgts);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Void setter: the target struct and then the wide-string description are read, and an
		// empty reply is sent once the operation returns.
		case 28: // oracle/sysman/vdn/Vdn/setDescription
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key3844 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				String description = in.read_wstring();
				this.setDescription(key3844, target, description);
				out = $rh.createReply();
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Key plus one boolean; returns the target sequence from getNodes.
		case 29: // oracle/sysman/vdn/Vdn/getNodes
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key5648 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				boolean includeUnreachable = in.read_boolean();
				oracle.sysman.vdn.VdnTarget nodes[] = null;
				nodes = this.getNodes(key5648, includeUnreachable);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnTargetSeqHelper.write(out, nodes);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// The catch clauses list VxxSecurityException before VdnException, the reverse of the
		// other cases; either one still yields an exception reply carrying its own type.
		case 30: // oracle/sysman/vdn/Vdn/checkListenerStatus
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key2205 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget node = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				String returnInfo = null;
				returnInfo = this.checkListenerStatus(key2205, node);
				out = $rh.createReply();
				out.write_wstring(returnInfo);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			}
			break;
		}

		// One of two operations whose request carries no key, the other being case 42; the stream
		// holds just a target struct, and only VdnException is caught.
		case 31: // oracle/sysman/vdn/Vdn/getTNSAddress
		{
			try {
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				String returnInfo = null;
				returnInfo = this.getTNSAddress(target);
				out = $rh.createReply();
				out.write_wstring(returnInfo);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Void operation taking key and target; the empty reply tells the client that the call
		// returned.
		case 32: // oracle/sysman/vdn/Vdn/forceRemoveNode
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key9098 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget primaryCandidate = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				this.forceRemoveNode(key9098, primaryCandidate);
				out = $rh.createReply();
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Reads key, target and a boolean passed as enable; on success the reply is empty.
		case 33: // oracle/sysman/vdn/Vdn/setTotalBlackout
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key5776 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				boolean enable = in.read_boolean();
				this.setTotalBlackout(key5776, target, enable);
				out = $rh.createReply();
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// The reply is a single boolean; the initial false is always overwritten by the
		// operation's result before it is written.
		case 34: // oracle/sysman/vdn/Vdn/underTotalBlackout
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key2402 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				boolean isBlackedOut = false;
				isBlackedOut = this.underTotalBlackout(key2402, target);
				out = $rh.createReply();
				out.write_boolean(isBlackedOut);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Reads a BlackoutPeriodStruct after the target; on success nothing is sent beyond an
		// empty reply.
		case 35: // oracle/sysman/vdn/Vdn/setBlackoutPeriod
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key8846 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.BlackoutPeriodStruct blackOutPeriod = oracle.sysman.vdn.BlackoutPeriodStructHelper
						.read(in);
				this.setBlackoutPeriod(key8846, target, blackOutPeriod);
				out = $rh.createReply();
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Returns an array of BlackoutPeriodStruct marshalled by BlackoutPeriodsHelper; the type
		// is named unqualified because it is in this class's package.
		case 36: // oracle/sysman/vdn/Vdn/getBlackoutPeriod
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key3220 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				BlackoutPeriodStruct blackOutPeriods[] = null;
				blackOutPeriods = this.getBlackoutPeriod(key3220, target);
				out = $rh.createReply();
				oracle.sysman.vdn.BlackoutPeriodsHelper.write(out,
						blackOutPeriods);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// The timestamp is an IDL long long (64 bits, Java long) and the drift an IDL long (32
		// bits, Java int). Example request: key, target, then 8 bytes of timestamp and 4 bytes of
		// drift, each aligned to its size, so read_longlong must come before read_long.
		case 37: // oracle/sysman/vdn/Vdn/isBlackedOut
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key7697 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				long tmStamp = in.read_longlong();
				int secondsDriftTime = in.read_long();
				boolean isBlackedOut = false;
				isBlackedOut = this.isBlackedOut(key7697, target, tmStamp,
						secondsDriftTime);
				out = $rh.createReply();
				out.write_boolean(isBlackedOut);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Key and target in; a VdnNodeStateInfo struct out.
		case 38: // oracle/sysman/vdn/Vdn/getNodeState
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key6334 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				oracle.sysman.vdn.VdnNodeStateInfo returnNodeState = null;
				returnNodeState = this.getNodeState(key6334, target);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnNodeStateInfoHelper.write(out,
						returnNodeState);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Reads the key only and returns a VdnRegionList; like cases 11 and 40, it also reports
		// VxxInvalidOEMKeyException.
		case 39: // oracle/sysman/vdn/Vdn/getRegionList
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key4224 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnRegionList vrl = null;
				vrl = this.getRegionList(key4224);
				out = $rh.createReply();
				oracle.sysman.vdn.VdnRegionListHelper.write(out, vrl);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxInvalidOEMKeyException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Takes a region list of the type case 39 returns; the operation is void, so the reply is
		// empty on success.
		case 40: // oracle/sysman/vdn/Vdn/updateRegionList
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key7246 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnRegionList vrl = oracle.sysman.vdn.VdnRegionListHelper
						.read(in);
				this.updateRegionList(key7246, vrl);
				out = $rh.createReply();
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxInvalidOEMKeyException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, $ex);
			}
			break;
		}

		// The boolean result is written with write_boolean; the caught exceptions are the same
		// pair as in most cases.
		case 41: // oracle/sysman/vdn/Vdn/isTargetManuallyConfigured
		{
			try {
				oracle.sysman.vxx.VxxOEMKey key5025 = oracle.sysman.vxx.VxxOEMKeyHelper
						.read(in);
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper
						.read(in);
				boolean isManCfgTarget = false;
				isManCfgTarget = this.isTargetManuallyConfigured(key5025, target);
				out = $rh.createReply();
				out.write_boolean(isManCfgTarget);
			} catch (oracle.sysman.vdn.VdnException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vdn.VdnExceptionHelper.write(out, $ex);
			} catch (oracle.sysman.vxx.VxxSecurityException $ex) {
				out = $rh.createExceptionReply();
				oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, $ex);
			}
			break;
		}

		// Serves the operation of the second interface in __ids. No key is read and there is no
		// try block, so any exception raised by getMasObjectServer leaves _invoke for the ORB to
		// handle.
		case 42: // oracle/sysman/vdiBaseComps/VdiManager/getMasObjectServer
		{
			String sysmanName = in.read_wstring();
			oracle.sysman.vdiBaseComps.VdiMasServer returnMasObjectServer = null;
			returnMasObjectServer = this.getMasObjectServer(sysmanName);
			out = $rh.createReply();
			oracle.sysman.vdiBaseComps.VdiMasServerHelper.write(out,
					returnMasObjectServer);
			break;
		}

		// Not reached for names in the table, since each number from 0 to 42 has a case; it only
		// catches a number added to the table without a matching case.
		default:
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// This is either a normal reply holding the result or an exception reply holding a user
		// exception; the ORB sends whichever was created.
		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
			"IDL:oracle/sysman/vdn/Vdn:1.0",
			"IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0" };

	/**
	 * Returns a copy, so a caller that changes the array cannot alter the IDs this servant reports
	 * for Vdn and for the VdiManager interface whose operation case 42 serves.
	 */
	public String[] _ids() {
		return (String[]) __ids.clone();
	}

}
