/*
 * Receives remote CORBA requests for a VdeEvent object and turns each one into a call on the
 * abstract methods that a concrete subclass must supply. A static table maps each operation name
 * to an integer index. _invoke looks up the incoming name, switches on the index, reads the
 * arguments from the request stream in their declared order, calls the matching method on this
 * object and writes any result into a reply from the ResponseHandler. Declared user exceptions are
 * caught per operation and written into an exception reply instead, and an unknown name raises
 * BAD_OPERATION. _ids reports the repository ids this servant answers to, from VdeEvent through
 * the interfaces it extends.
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
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectState;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectStateHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper;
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
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.VxxValidationExceptionHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Server-side skeleton for VdeEvent.
 */

public abstract class _VdeEventImplBase
        extends ObjectImpl
        implements VdeEvent, InvokeHandler
{
    /** Table of method names and their respective index. */
    private static Hashtable _methods = new java.util.Hashtable();
    static {
        // Each value from 0 to 87 is a switch label in _invoke, so a name and its case must be
        // changed together. Every key here is distinct; a second put with an existing name would
        // silently replace the earlier index. Indices 0 to 10 are VdeEvent's own operations.
        _methods.put("getTargetStatus", new java.lang.Integer(0));
        _methods.put("getEventStatus", new java.lang.Integer(1));
        _methods.put("releaseEventStatus", new java.lang.Integer(2));
        _methods.put("getAvailFixitJobs", new java.lang.Integer(3));
        _methods.put("getFixitJob", new java.lang.Integer(4));
        _methods.put("setFixitJob", new java.lang.Integer(5));
        _methods.put("setSNMPTrapAttribute", new java.lang.Integer(6));
        _methods.put("getSNMPTrapAttribute", new java.lang.Integer(7));
        _methods.put("enableUnsolicitedEvents", new java.lang.Integer(8));
        _methods.put("unsolicitedEventsEnabled", new java.lang.Integer(9));
        _methods.put("setDiagChartOnlyThreshold", new java.lang.Integer(10));
        // From index 11 to 48 the names are the VdiMasAgentObject operations, matching the second
        // repository id in __ids and the second group of cases in the switch.
        _methods.put("getID", new java.lang.Integer(11));
        _methods.put("getState", new java.lang.Integer(12));
        _methods.put("setState", new java.lang.Integer(13));
        _methods.put("setDisplayName", new java.lang.Integer(14));
        _methods.put("getDisplayName", new java.lang.Integer(15));
        _methods.put("setTargetType", new java.lang.Integer(16));
        _methods.put("getTargetType", new java.lang.Integer(17));
        _methods.put("setSchedule", new java.lang.Integer(18));
        _methods.put("getSchedule", new java.lang.Integer(19));
        _methods.put("setNotificationFilter", new java.lang.Integer(20));
        _methods.put("getNotificationFilter", new java.lang.Integer(21));
        _methods.put("addProperties", new java.lang.Integer(22));
        _methods.put("removeProperties", new java.lang.Integer(23));
        _methods.put("getAllTargetsWithProperties", new java.lang.Integer(24));
        _methods.put("getAllTargetsWithAgentVersion", new java.lang.Integer(25));
        _methods.put("getTargetListWithProperties", new java.lang.Integer(26));
        _methods.put("setTargetListWithProperties", new java.lang.Integer(27));
        _methods.put("getNodeProperties", new java.lang.Integer(28));
        _methods.put("getTargetProperties", new java.lang.Integer(29));
        // The getter and setter pairs keep adjacent indices (getIsLib 30, setIsLib 31), but
        // dispatch relies only on the exact number stored, not on any pairing or ordering.
        _methods.put("getIsLib", new java.lang.Integer(30));
        _methods.put("setIsLib", new java.lang.Integer(31));
        _methods.put("getSaveToLib", new java.lang.Integer(32));
        _methods.put("setSaveToLib", new java.lang.Integer(33));
        _methods.put("getToSubmit", new java.lang.Integer(34));
        _methods.put("setToSubmit", new java.lang.Integer(35));
        _methods.put("getObjEditableState", new java.lang.Integer(36));
        _methods.put("getSubmitTime", new java.lang.Integer(37));
        _methods.put("getLastModifiedBy", new java.lang.Integer(38));
        _methods.put("getLastModificationTime", new java.lang.Integer(39));
        _methods.put("setTargetList", new java.lang.Integer(40));
        _methods.put("getTargetList", new java.lang.Integer(41));
        _methods.put("getAllTargets", new java.lang.Integer(42));
        _methods.put("getTasks", new java.lang.Integer(43));
        _methods.put("setTasks", new java.lang.Integer(44));
        _methods.put("getTaskTree", new java.lang.Integer(45));
        _methods.put("setTaskTree", new java.lang.Integer(46));
        _methods.put("setOpStatusIncomplete", new java.lang.Integer(47));
        _methods.put("getOpStatusIncomplete", new java.lang.Integer(48));
        // Indices 49 to 53 hold the VdiMasObjectWithACL operations; getNotificationPref and
        // getNotificationPrefs are separate keys because the lookup compares whole strings.
        _methods.put("setApplicationSharingList", new java.lang.Integer(49));
        _methods.put("getApplicationSharingList", new java.lang.Integer(50));
        _methods.put("getNotificationPrefs", new java.lang.Integer(51));
        _methods.put("getNotificationPref", new java.lang.Integer(52));
        _methods.put("setNotificationPrefs", new java.lang.Integer(53));
        // Indices 54 to 67 hold the VdiMasObject operations, including the permission and owner
        // calls.
        _methods.put("setDescription", new java.lang.Integer(54));
        _methods.put("getDescription", new java.lang.Integer(55));
        _methods.put("setOwner", new java.lang.Integer(56));
        _methods.put("canChangeOwner", new java.lang.Integer(57));
        _methods.put("getObjType", new java.lang.Integer(58));
        _methods.put("getPermissions", new java.lang.Integer(59));
        _methods.put("getAllUserPrivileges", new java.lang.Integer(60));
        // getPermission (61) and getPermissions (63) differ by one character yet map to unrelated
        // cases; one takes a wide string and the other takes no argument.
        _methods.put("getPermission", new java.lang.Integer(61));
        _methods.put("setPermission", new java.lang.Integer(62));
        _methods.put("setPermissions", new java.lang.Integer(63));
        _methods.put("ownerChanged", new java.lang.Integer(64));
        _methods.put("getOriginalOwner", new java.lang.Integer(65));
        _methods.put("permissionsChanged", new java.lang.Integer(66));
        _methods.put("getOwner", new java.lang.Integer(67));
        // Indices 68 to 75 hold the VboObject operations. Note that init and reinit here are
        // distinct keys from initialize and reinitialize at 76 and 77.
        _methods.put("init", new java.lang.Integer(68));
        _methods.put("reinit", new java.lang.Integer(69));
        _methods.put("updateDataSource", new java.lang.Integer(70));
        _methods.put("removeFromDataSource", new java.lang.Integer(71));
        _methods.put("sameBaseObject", new java.lang.Integer(72));
        _methods.put("useSimpleDiff", new java.lang.Integer(73));
        _methods.put("getObjectMods", new java.lang.Integer(74));
        _methods.put("applyDiffs", new java.lang.Integer(75));
        // Indices 76 to 87 hold the ServerObject operations, the last group in both the table and
        // the switch. cleanUp at 87 is the highest index, matching the last case.
        _methods.put("initialize", new java.lang.Integer(76));
        _methods.put("reinitialize", new java.lang.Integer(77));
        _methods.put("revert", new java.lang.Integer(78));
        _methods.put("commit", new java.lang.Integer(79));
        _methods.put("remove", new java.lang.Integer(80));
        _methods.put("getRemoveWarning", new java.lang.Integer(81));
        _methods.put("isCreating", new java.lang.Integer(82));
        _methods.put("isModified", new java.lang.Integer(83));
        _methods.put("setName", new java.lang.Integer(84));
        _methods.put("getName", new java.lang.Integer(85));
        _methods.put("sameDataSourceObject", new java.lang.Integer(86));
        _methods.put("cleanUp", new java.lang.Integer(87));
    }

    /**
     * Dispatches streamed method calls to appropriate method.
     * 
     * @param $method
     *            method name
     * @param in
     *            input stream for arguments
     * @param $rh
     *            response handler
     */
    public OutputStream _invoke(final String $method,
                                InputStream in,
                                ResponseHandler $rh)
    {
        // Every case assigns out from createReply or createExceptionReply before it breaks, and
        // every path that does not do so throws. A normal return therefore always hands back the
        // stream the handler created.
        OutputStream out = null;
        // The lookup uses String equality, so it is case-sensitive. For example "getID" yields 11,
        // while "GetID" yields null and ends in the BAD_OPERATION below.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // An unknown name is rejected before anything is read from in or any servant method runs.
        // It is reported as the standard BAD_OPERATION system exception with minor code 0.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // Each case reads its own arguments, makes exactly one call on this, then writes exactly
        // one reply. The stream position after the reads must line up with the end of the request
        // body.
        switch (__method.intValue())
        {
            // VdeEvent:1.0
            // IDL:oracle/sysman/vde/VdeEvent/getTargetStatus:1.0
            case 0: {
                // With no arguments and no declared user exceptions there is no try block.
                // Anything the implementation throws leaves _invoke unhandled and is left to the
                // ORB.
                VdeTargetStatus[] $result = null;
                $result = this.getTargetStatus();
                out = $rh.createReply();
                // The array result is written through its sequence helper rather than element by
                // element, so the reply layout matches the type's declared marshalling.
                VdeTargetStatusSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/getEventStatus:1.0
            case 1: {
                // The reply is created only after getEventStatus returns. If it throws one of the
                // three declared exceptions, no normal reply has been started and a catch block
                // builds an exception reply in its place.
                try
                {
                    // Arguments must be read in the order the caller wrote them: the key first,
                    // then the wide string. Swapping the two reads would misparse the request
                    // body.
                    VxxOEMKey p1;
                    p1 = VxxOEMKeyHelper.read(in);
                    java.lang.String p2;
                    p2 = in.read_wstring();
                    VdbCachedResultSet $result = null;
                    // Both unmarshalled values are passed straight through unchanged. Any checking
                    // of the key or the string is left to the subclass's getEventStatus.
                    $result = this.getEventStatus(p1, p2);
                    out = $rh.createReply();
                    VdbCachedResultSetHelper.write(out, $result);
                }
                catch (VxxSecurityException $ex)
                {
                    // The exception reply replaces the normal one, and the helper writes the
                    // caught exception so its type survives the trip back to the caller.
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                catch (VdbSQLException $ex)
                {
                    // A database error reported by the implementation goes back as its own
                    // exception type, not folded into the security case above.
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                }
                catch (VdbLostConnectionException $ex)
                {
                    // A lost connection has its own catch clause and helper. The three catches
                    // differ only in the helper used to encode the exception.
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                // Every path out of the try has assigned out here. The break is required so
                // control does not fall into the releaseEventStatus case.
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/releaseEventStatus:1.0
            case 2: {
                // The result-set argument is unmarshalled by its helper before the call. The
                // operation returns nothing, yet createReply is still called so the caller gets a
                // completed reply.
                VdbCachedResultSet p1;
                p1 = VdbCachedResultSetHelper.read(in);
                this.releaseEventStatus(p1);
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/getAvailFixitJobs:1.0
            case 3: {
                // The fix-it job list is returned as a sequence and no user exception is declared,
                // so this case has no catch clauses.
                VdeFixitJob[] $result = null;
                $result = this.getAvailFixitJobs();
                out = $rh.createReply();
                VdeFixitJobSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/getFixitJob:1.0
            case 4: {
                // A single job is written with the plain helper, not the sequence helper used by
                // getAvailFixitJobs, matching the non-array return type.
                VdeFixitJob $result = null;
                $result = this.getFixitJob();
                out = $rh.createReply();
                VdeFixitJobHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/setFixitJob:1.0
            case 5: {
                // setFixitJob declares only the security exception. Any other checked failure is
                // not part of its contract and cannot be caught here.
                try
                {
                    // The job structure is read whole by its helper. It is the only argument, so
                    // it must take up the rest of the request body.
                    VdeFixitJob p1;
                    p1 = VdeFixitJobHelper.read(in);
                    this.setFixitJob(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/setSNMPTrapAttribute:1.0
            case 6: {
                // The false initialiser is overwritten at once by read_boolean. It only gives the
                // variable a definite value for the compiler.
                boolean p1 = false;
                p1 = in.read_boolean();
                this.setSNMPTrapAttribute(p1);
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/getSNMPTrapAttribute:1.0
            case 7: {
                // The boolean result is written with write_boolean directly. Primitive results
                // need no helper class, unlike the structured types above.
                boolean $result = false;
                $result = this.getSNMPTrapAttribute();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/enableUnsolicitedEvents:1.0
            case 8: {
                // enableUnsolicitedEvents takes one boolean and declares no user exception. It
                // shares this shape with setSNMPTrapAttribute but dispatches to its own method.
                boolean p1 = false;
                p1 = in.read_boolean();
                this.enableUnsolicitedEvents(p1);
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/unsolicitedEventsEnabled:1.0
            case 9: {
                // The query partner of enableUnsolicitedEvents. It reads nothing from in and
                // writes one boolean into the reply.
                boolean $result = false;
                $result = this.unsolicitedEventsEnabled();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vde/VdeEvent/setDiagChartOnlyThreshold:1.0
            case 10: {
                // Unlike the other boolean setters in this group, setDiagChartOnlyThreshold
                // declares the security exception, hence the try block.
                try
                {
                    boolean p1 = false;
                    p1 = in.read_boolean();
                    this.setDiagChartOnlyThreshold(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // VdiMasAgentObject:1.0
            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getID:1.0
            case 11: {
                // A Java int maps to the 32-bit CORBA long, so write_long is used here rather than
                // write_longlong.
                int $result = 0;
                $result = this.getID();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getState:1.0
            case 12: {
                // The object state is a structured type, so both the read in setState and the
                // write here go through VdiMasAgentObjectStateHelper.
                VdiMasAgentObjectState $result = null;
                $result = this.getState();
                out = $rh.createReply();
                VdiMasAgentObjectStateHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setState:1.0
            case 13: {
                try
                {
                    // The state argument is read inside the try. A security exception from
                    // setState is therefore reported after the argument has already been consumed
                    // from the stream.
                    VdiMasAgentObjectState p1;
                    p1 = VdiMasAgentObjectStateHelper.read(in);
                    this.setState(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setDisplayName:1.0
            case 14: {
                try
                {
                    // Strings travel as CORBA wide strings. The caller must have sent a wstring,
                    // because read_wstring cannot read a narrow string encoding.
                    java.lang.String p1;
                    p1 = in.read_wstring();
                    this.setDisplayName(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getDisplayName:1.0
            case 15: {
                // getDisplayName returns a wide string, the read counterpart of setDisplayName in
                // the previous case.
                java.lang.String $result = null;
                $result = this.getDisplayName();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setTargetType:1.0
            case 16: {
                try
                {
                    // setTargetType follows the same pattern as setDisplayName: one wstring in, an
                    // empty reply out, or a security exception reply.
                    java.lang.String p1;
                    p1 = in.read_wstring();
                    this.setTargetType(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getTargetType:1.0
            case 17: {
                // The target type comes back as a wstring and no exception is declared, so a
                // failure in getTargetType propagates as a system-level error.
                java.lang.String $result = null;
                $result = this.getTargetType();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setSchedule:1.0
            case 18: {
                try
                {
                    // The schedule is carried as an opaque wide string. This case does not parse
                    // or check its format.
                    java.lang.String p1;
                    p1 = in.read_wstring();
                    this.setSchedule(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getSchedule:1.0
            case 19: {
                // Read side of setSchedule. The value is written back as a wide string exactly as
                // getSchedule returns it.
                java.lang.String $result = null;
                $result = this.getSchedule();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setNotificationFilter:1.0
            case 20: {
                try
                {
                    // The filter is an int read with read_long, so values cover the full signed
                    // 32-bit range with no further checks here.
                    int p1 = 0;
                    p1 = in.read_long();
                    this.setNotificationFilter(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getNotificationFilter:1.0
            case 21: {
                // The filter is returned as a CORBA long, mirroring how setNotificationFilter
                // reads it.
                int $result = 0;
                $result = this.getNotificationFilter();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/addProperties:1.0
            case 22: {
                try
                {
                    // Two name/value sequences are read back to back. The first becomes the first
                    // argument of addProperties and the second the second, so their order on the
                    // wire is significant.
                    VxxNameValuePair[] p1;
                    p1 = VxxNameValuePairSeqHelper.read(in);
                    VxxNameValuePair[] p2;
                    p2 = VxxNameValuePairSeqHelper.read(in);
                    this.addProperties(p1, p2);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/removeProperties:1.0
            case 23: {
                try
                {
                    // removeProperties mirrors addProperties with two string sequences in the same
                    // two-argument order.
                    java.lang.String[] p1;
                    p1 = VxxStringSeqHelper.read(in);
                    java.lang.String[] p2;
                    p2 = VxxStringSeqHelper.read(in);
                    this.removeProperties(p1, p2);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getAllTargetsWithProperties:1.0
            case 24: {
                // Even though it only fetches data, getAllTargetsWithProperties declares the
                // security exception, so the reply is built inside the try.
                try
                {
                    VdnTargetItem[] $result = null;
                    $result = this.getAllTargetsWithProperties();
                    out = $rh.createReply();
                    VdnTargetItemSeqHelper.write(out, $result);
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getAllTargetsWithAgentVersion:1.0
            case 25: {
                // Same marshalling as getAllTargetsWithProperties: a VdnTargetItem sequence, with
                // the security exception as the only declared failure.
                try
                {
                    VdnTargetItem[] $result = null;
                    $result = this.getAllTargetsWithAgentVersion();
                    out = $rh.createReply();
                    VdnTargetItemSeqHelper.write(out, $result);
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getTargetListWithProperties:1.0
            case 26: {
                // getTargetListWithProperties declares no exception, unlike the two getAllTargets
                // variants before it, so it has no try block.
                VdnTargetItem[] $result = null;
                $result = this.getTargetListWithProperties();
                out = $rh.createReply();
                VdnTargetItemSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setTargetListWithProperties:1.0
            case 27: {
                try
                {
                    // The item sequence read here has the same type that
                    // getTargetListWithProperties writes.
                    VdnTargetItem[] p1;
                    p1 = VdnTargetItemSeqHelper.read(in);
                    this.setTargetListWithProperties(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getNodeProperties:1.0
            case 28: {
                // Node properties are returned as name/value pairs through the same sequence
                // helper addProperties uses for its arguments.
                VxxNameValuePair[] $result = null;
                $result = this.getNodeProperties();
                out = $rh.createReply();
                VxxNameValuePairSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getTargetProperties:1.0
            case 29: {
                // Target properties use the identical encoding to node properties; only the method
                // called differs.
                VxxNameValuePair[] $result = null;
                $result = this.getTargetProperties();
                out = $rh.createReply();
                VxxNameValuePairSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getIsLib:1.0
            case 30: {
                // getIsLib, getSaveToLib and getToSubmit share this no-argument boolean reply
                // shape, each at its own index.
                boolean $result = false;
                $result = this.getIsLib();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setIsLib:1.0
            case 31: {
                try
                {
                    // setIsLib can be refused with a security exception, while its getter in case
                    // 30 declares none.
                    boolean p1 = false;
                    p1 = in.read_boolean();
                    this.setIsLib(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getSaveToLib:1.0
            case 32: {
                // The boolean reply for getSaveToLib. No argument is read, so the request body is
                // expected to be empty.
                boolean $result = false;
                $result = this.getSaveToLib();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setSaveToLib:1.0
            case 33: {
                try
                {
                    // setSaveToLib reads one boolean and reports a security refusal through an
                    // exception reply.
                    boolean p1 = false;
                    p1 = in.read_boolean();
                    this.setSaveToLib(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getToSubmit:1.0
            case 34: {
                // getToSubmit returns its flag as a single CORBA boolean.
                boolean $result = false;
                $result = this.getToSubmit();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setToSubmit:1.0
            case 35: {
                try
                {
                    // setToSubmit has the same marshalling as setIsLib and setSaveToLib; only the
                    // target method differs.
                    boolean p1 = false;
                    p1 = in.read_boolean();
                    this.setToSubmit(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getObjEditableState:1.0
            case 36: {
                // The editable state is a plain int carried as a CORBA long. This case gives its
                // values no meaning.
                int $result = 0;
                $result = this.getObjEditableState();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getSubmitTime:1.0
            case 37: {
                // The submit time is returned as a wide string, not a numeric type, so any
                // formatting is done by the implementation.
                java.lang.String $result = null;
                $result = this.getSubmitTime();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getLastModifiedBy:1.0
            case 38: {
                // The last modifier comes back as a wide string with no declared exception.
                java.lang.String $result = null;
                $result = this.getLastModifiedBy();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getLastModificationTime:1.0
            case 39: {
                // The modification time, like the submit time, travels as a wide string.
                java.lang.String $result = null;
                $result = this.getLastModificationTime();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setTargetList:1.0
            case 40: {
                try
                {
                    // setTargetList takes whole VdnTarget records, unlike
                    // setTargetListWithProperties, which takes VdnTargetItem records.
                    VdnTarget[] p1;
                    p1 = VdnTargetSeqHelper.read(in);
                    this.setTargetList(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getTargetList:1.0
            case 41: {
                // The target list is returned through VdnTargetSeqHelper, the same helper
                // setTargetList reads with, so the two calls use one encoding.
                VdnTarget[] $result = null;
                $result = this.getTargetList();
                out = $rh.createReply();
                VdnTargetSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getAllTargets:1.0
            case 42: {
                // getAllTargets declares VdnException rather than the security exception used by
                // most calls in this group.
                try
                {
                    VdnTarget[] $result = null;
                    $result = this.getAllTargets();
                    out = $rh.createReply();
                    VdnTargetSeqHelper.write(out, $result);
                }
                catch (VdnException $ex)
                {
                    out = $rh.createExceptionReply();
                    VdnExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getTasks:1.0
            case 43: {
                // Fetching tasks can raise a crypto exception, so even this getter builds its
                // reply inside a try.
                try
                {
                    VniTaskInfo[] $result = null;
                    $result = this.getTasks();
                    out = $rh.createReply();
                    VniTaskInfoListHelper.write(out, $result);
                }
                catch (VxxCryptoException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxCryptoExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setTasks:1.0
            case 44: {
                try
                {
                    // The task list is read with VniTaskInfoListHelper. setTasks can fail either
                    // on security or on crypto grounds, and each has its own catch.
                    VniTaskInfo[] p1;
                    p1 = VniTaskInfoListHelper.read(in);
                    this.setTasks(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                catch (VxxCryptoException $ex)
                {
                    // The crypto catch sits after the security catch. Either exception produces an
                    // exception reply with no normal reply created.
                    out = $rh.createExceptionReply();
                    VxxCryptoExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getTaskTree:1.0
            case 45: {
                // The task tree is one structured value written by its helper, and getTaskTree
                // declares no exception.
                VdiTaskTree $result = null;
                $result = this.getTaskTree();
                out = $rh.createReply();
                VdiTaskTreeHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setTaskTree:1.0
            case 46: {
                try
                {
                    // setTaskTree adds a validation exception to the usual security one, so a tree
                    // the implementation rejects returns as VxxValidationException.
                    VdiTaskTree p1;
                    p1 = VdiTaskTreeHelper.read(in);
                    this.setTaskTree(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                catch (VxxValidationException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxValidationExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/setOpStatusIncomplete:1.0
            case 47: {
                try
                {
                    // The incomplete-status value is an int read as a CORBA long. A security
                    // refusal comes back as an exception reply.
                    int p1 = 0;
                    p1 = in.read_long();
                    this.setOpStatusIncomplete(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject/getOpStatusIncomplete:1.0
            case 48: {
                // Read side of setOpStatusIncomplete, returning the int as a CORBA long.
                int $result = 0;
                $result = this.getOpStatusIncomplete();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            // VdiMasObjectWithACL:1.0
            // IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL/setApplicationSharingList:1.0
            case 49: {
                try
                {
                    // The sharing list is a two-dimensional string array, read in one step by
                    // VxxApplicationNameSeqHelper.
                    java.lang.String[][] p1;
                    p1 = VxxApplicationNameSeqHelper.read(in);
                    this.setApplicationSharingList(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL/getApplicationSharingList:1.0
            case 50: {
                // The nested array is written with the same helper that setApplicationSharingList
                // reads with.
                java.lang.String[][] $result = null;
                $result = this.getApplicationSharingList();
                out = $rh.createReply();
                VxxApplicationNameSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL/getNotificationPrefs:1.0
            case 51: {
                // All notification preferences are returned as one sequence, and no exception is
                // declared.
                VdiNotificationPref[] $result = null;
                $result = this.getNotificationPrefs();
                out = $rh.createReply();
                VdiNotificationPrefSeqHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL/getNotificationPref:1.0
            case 52: {
                try
                {
                    // The single-preference lookup takes a wide string key. If the implementation
                    // finds no such principal, the reply carries VduNoSuchPrincipalException.
                    java.lang.String p1;
                    p1 = in.read_wstring();
                    VdiNotificationPref $result = null;
                    $result = this.getNotificationPref(p1);
                    out = $rh.createReply();
                    VdiNotificationPrefHelper.write(out, $result);
                }
                catch (VduNoSuchPrincipalException $ex)
                {
                    out = $rh.createExceptionReply();
                    VduNoSuchPrincipalExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL/setNotificationPrefs:1.0
            case 53: {
                try
                {
                    // setNotificationPrefs can fail for security reasons or for an unknown
                    // principal, each encoded by its own helper.
                    VdiNotificationPref[] p1;
                    p1 = VdiNotificationPrefSeqHelper.read(in);
                    this.setNotificationPrefs(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                catch (VduNoSuchPrincipalException $ex)
                {
                    out = $rh.createExceptionReply();
                    VduNoSuchPrincipalExceptionHelper.write(out, $ex);
                }
                break;
            }

            // VdiMasObject:1.0
            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/setDescription:1.0
            case 54: {
                try
                {
                    // setDescription takes one wide string and declares only the security
                    // exception.
                    java.lang.String p1;
                    p1 = in.read_wstring();
                    this.setDescription(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getDescription:1.0
            case 55: {
                // getDescription returns a wide string with no declared exception.
                java.lang.String $result = null;
                $result = this.getDescription();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/setOwner:1.0
            case 56: {
                // Unlike most setters, setOwner declares no user exception, so there is no try and
                // a failure propagates out of _invoke.
                java.lang.String p1;
                p1 = in.read_wstring();
                this.setOwner(p1);
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/canChangeOwner:1.0
            case 57: {
                // canChangeOwner is answered with a single boolean and reads nothing.
                boolean $result = false;
                $result = this.canChangeOwner();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getObjType:1.0
            case 58: {
                // The object type comes back as a wide string.
                java.lang.String $result = null;
                $result = this.getObjType();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getPermissions:1.0
            case 59: {
                try
                {
                    // The permission list is built inside the try because getPermissions may raise
                    // a security exception.
                    VdiPermission[] $result = null;
                    $result = this.getPermissions();
                    out = $rh.createReply();
                    VdiPermissionSeqHelper.write(out, $result);
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getAllUserPrivileges:1.0
            case 60: {
                try
                {
                    // getAllUserPrivileges returns a VdiUserPrivilege sequence and may also be
                    // refused for security reasons.
                    VdiUserPrivilege[] $result = null;
                    $result = this.getAllUserPrivileges();
                    out = $rh.createReply();
                    VdiUserPrivilegeSeqHelper.write(out, $result);
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getPermission:1.0
            case 61: {
                try
                {
                    // The wide string argument is read first. If getPermission throws, the reply
                    // holds the security exception instead of a VdiPermission.
                    java.lang.String p1;
                    p1 = in.read_wstring();
                    VdiPermission $result = null;
                    $result = this.getPermission(p1);
                    out = $rh.createReply();
                    VdiPermissionHelper.write(out, $result);
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/setPermission:1.0
            case 62: {
                try
                {
                    // A single permission record is read with VdiPermissionHelper, the plain
                    // helper rather than the sequence helper used by setPermissions.
                    VdiPermission p1;
                    p1 = VdiPermissionHelper.read(in);
                    this.setPermission(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/setPermissions:1.0
            case 63: {
                try
                {
                    // setPermissions takes a whole permission sequence in one argument.
                    VdiPermission[] p1;
                    p1 = VdiPermissionSeqHelper.read(in);
                    this.setPermissions(p1);
                    out = $rh.createReply();
                }
                catch (VxxSecurityException $ex)
                {
                    out = $rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/ownerChanged:1.0
            case 64: {
                // ownerChanged reports a boolean and reads no argument.
                boolean $result = false;
                $result = this.ownerChanged();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getOriginalOwner:1.0
            case 65: {
                // getOriginalOwner returns a wide string with no declared exception.
                java.lang.String $result = null;
                $result = this.getOriginalOwner();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/permissionsChanged:1.0
            case 66: {
                // permissionsChanged has the same reply shape as ownerChanged in case 64.
                boolean $result = false;
                $result = this.permissionsChanged();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vdiBaseComps/VdiMasObject/getOwner:1.0
            case 67: {
                // getOwner returns a wide string. It is the last VdiMasObject operation before the
                // VboObject group.
                java.lang.String $result = null;
                $result = this.getOwner();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // VboObject:1.0
            // IDL:oracle/sysman/vbo/VboObject/init:1.0
            case 68: {
                try
                {
                    // init takes an int read as a CORBA long. An initialisation failure comes back
                    // as VboInitFailureException.
                    int p1 = 0;
                    p1 = in.read_long();
                    this.init(p1);
                    out = $rh.createReply();
                }
                catch (VboInitFailureException $ex)
                {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/reinit:1.0
            case 69: {
                try
                {
                    // reinit reads no arguments but can still fail with the same initialisation
                    // exception as init.
                    this.reinit();
                    out = $rh.createReply();
                }
                catch (VboInitFailureException $ex)
                {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/updateDataSource:1.0
            case 70: {
                try
                {
                    // The boolean is read inside the try. updateDataSource can report validation,
                    // update or insufficient-initialisation failures, each with its own helper.
                    boolean p1 = false;
                    p1 = in.read_boolean();
                    this.updateDataSource(p1);
                    out = $rh.createReply();
                }
                catch (VboValidateException $ex)
                {
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, $ex);
                }
                catch (VboDataSourceUpdateException $ex)
                {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                catch (VboInsufficientInitException $ex)
                {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/removeFromDataSource:1.0
            case 71: {
                try
                {
                    // removeFromDataSource reads nothing and can only fail with the data-source
                    // update exception.
                    this.removeFromDataSource();
                    out = $rh.createReply();
                }
                catch (VboDataSourceUpdateException $ex)
                {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/sameBaseObject:1.0
            case 72: {
                // The argument is an object reference read by VboObjectHelper, so the call
                // receives a reference to another object, not a copy of its state.
                VboObject p1;
                p1 = VboObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameBaseObject(p1);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/useSimpleDiff:1.0
            case 73: {
                // useSimpleDiff takes one boolean and declares no exception.
                boolean p1 = false;
                p1 = in.read_boolean();
                this.useSimpleDiff(p1);
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/getObjectMods:1.0
            case 74: {
                // The modifications are returned as raw bytes through byteArrayHelper. This case
                // does not interpret their contents.
                byte[] $result = null;
                $result = this.getObjectMods();
                out = $rh.createReply();
                byteArrayHelper.write(out, $result);
                break;
            }

            // IDL:oracle/sysman/vbo/VboObject/applyDiffs:1.0
            case 75: {
                try
                {
                    // applyDiffs reads a byte array, passes it on, and writes back the byte array
                    // the implementation returns. Both go through byteArrayHelper.
                    byte[] p1;
                    p1 = byteArrayHelper.read(in);
                    byte[] $result = null;
                    $result = this.applyDiffs(p1);
                    out = $rh.createReply();
                    byteArrayHelper.write(out, $result);
                }
                catch (VboInsufficientInitException $ex)
                {
                    // An insufficient-initialisation failure replaces the byte array reply with an
                    // exception reply.
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }

            // ServerObject:1.0
            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/initialize:1.0
            case 76: {
                try
                {
                    // initialize is the ServerObject counterpart of init. It reads an int and
                    // reports failure with InitFailureException, not the Vbo variant.
                    int p1 = 0;
                    p1 = in.read_long();
                    this.initialize(p1);
                    out = $rh.createReply();
                }
                catch (InitFailureException $ex)
                {
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/reinitialize:1.0
            case 77: {
                try
                {
                    // reinitialize takes no arguments and shares InitFailureException with
                    // initialize.
                    this.reinitialize();
                    out = $rh.createReply();
                }
                catch (InitFailureException $ex)
                {
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/revert:1.0
            case 78: {
                // revert declares no exception and returns nothing, so the reply only signals
                // completion.
                this.revert();
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/commit:1.0
            case 79: {
                try
                {
                    // commit takes one boolean. Its three catch clauses parallel those of
                    // updateDataSource but use the ServerObject exception types.
                    boolean p1 = false;
                    p1 = in.read_boolean();
                    this.commit(p1);
                    out = $rh.createReply();
                }
                catch (ValidateException $ex)
                {
                    out = $rh.createExceptionReply();
                    ValidateExceptionHelper.write(out, $ex);
                }
                catch (DataSourceUpdateException $ex)
                {
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out, $ex);
                }
                catch (InsufficientInitException $ex)
                {
                    out = $rh.createExceptionReply();
                    InsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/remove:1.0
            case 80: {
                try
                {
                    // remove reads nothing and can only fail with DataSourceUpdateException.
                    this.remove();
                    out = $rh.createReply();
                }
                catch (DataSourceUpdateException $ex)
                {
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/getRemoveWarning:1.0
            case 81: {
                // The removal warning is returned as a wide string with no declared exception.
                java.lang.String $result = null;
                $result = this.getRemoveWarning();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/isCreating:1.0
            case 82: {
                // isCreating and isModified each return one boolean and read nothing.
                boolean $result = false;
                $result = this.isCreating();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/isModified:1.0
            case 83: {
                boolean $result = false;
                $result = this.isModified();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/setName:1.0
            case 84: {
                // setName reads a wide string and, like setOwner, declares no exception.
                java.lang.String p1;
                p1 = in.read_wstring();
                this.setName(p1);
                out = $rh.createReply();
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/getName:1.0
            case 85: {
                // getName returns the wide string name.
                java.lang.String $result = null;
                $result = this.getName();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/sameDataSourceObject:1.0
            case 86: {
                // The argument is a ServerObject reference read by its helper, and the boolean
                // answer is written back.
                ServerObject p1;
                p1 = ServerObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameDataSourceObject(p1);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // IDL:oracle/sysman/emSDK/adminObj/server/ServerObject/cleanUp:1.0
            case 87: {
                // cleanUp takes no argument and declares no exception, and the reply only marks
                // completion. It is the last case before default.
                this.cleanUp();
                out = $rh.createReply();
                break;
            }

            // Not reached while every table value from 0 to 87 has a matching case. It only
            // rejects an index added to the table without a case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0,
                                                      org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Returns the reply stream built by the chosen case, whether it is a normal reply or an
        // exception reply.
        return out;
    } // _invoke

    /** Return type ids. */
    public String[] _ids()
    {
        // Returns a clone so that callers cannot change the shared static array every instance
        // reports.
        return (String[]) __ids.clone();
    }

    /**
     * VdeEvent's own id comes first, followed by the interfaces whose operations the switch also
     * serves, in the same order as the switch groups.
     */
    private static String[] __ids =
                { "IDL:oracle/sysman/vde/VdeEvent:1.0",
                 "IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0",
                 "IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0",
                 "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
                 "IDL:oracle/sysman/vbo/VboObject:1.0",
                 "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

} // class _VdeEventImplBase
