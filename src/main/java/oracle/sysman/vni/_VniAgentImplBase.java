/*
 * Acts as the server-side dispatcher for VniAgent: a servant subclass supplies the eight
 * operations. The ORB calls _invoke with an operation name, the request's argument stream and a
 * reply handler. _invoke maps the name to a case number through a static table and unmarshals the
 * arguments in the exact order the stub writes them. It then calls the abstract operation and
 * marshals either the normal reply or a VniAgentException reply into the stream it returns. Out
 * parameters travel back in holder objects written after the call.
 */
package oracle.sysman.vni;

public abstract class _VniAgentImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vni.VniAgent, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps operation names to the case numbers in _invoke; it is filled once in the static block
     * and only read afterwards.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
        _methods.put("initiateDiscovery", new java.lang.Integer(0));
        _methods.put("removeNodeFromDomain", new java.lang.Integer(1));
        _methods.put("pingAgent", new java.lang.Integer(2));
        _methods.put("getAgentTimeZone", new java.lang.Integer(3));
        _methods.put("submitJob", new java.lang.Integer(4));
        _methods.put("cancelJob", new java.lang.Integer(5));
        _methods.put("registerEvent", new java.lang.Integer(6));
        _methods.put("unRegisterEvent", new java.lang.Integer(7));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String $method, 
            org.omg.CORBA.portable.InputStream in, 
            org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        // An unknown operation name is rejected with BAD_OPERATION before any argument is read.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue())
        {
        case 0:  // oracle/sysman/vni/VniAgent/initiateDiscovery
        {
            try
            {
                byte[] spath = VniOctetListHelper.read(in);
                byte[] typeList = VniOctetListHelper.read(in);
                java.lang.String stpids = in.read_wstring();
                // targetList is an out parameter: an empty holder goes in, the servant fills its
                // value, and that value is the whole normal reply.
                oracle.sysman.vdn.VdnTargetItemSeqHolder targetList = new oracle.sysman.vdn.VdnTargetItemSeqHolder();

                initiateDiscovery(spath, typeList, stpids, targetList);
                // The reply is created only after the servant returns, so a thrown
                // VniAgentException never leaves a partial normal reply; any other exception
                // propagates out of _invoke.
                out = $rh.createReply();
                oracle.sysman.vdn.VdnTargetItemSeqHelper.write(out, targetList.value);
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 1:  // oracle/sysman/vni/VniAgent/removeNodeFromDomain
        {
            try
            {
                byte[] nodelist = VniOctetListHelper.read(in);
                java.lang.String stpids = in.read_wstring();

                removeNodeFromDomain(nodelist, stpids);
                // A void operation still calls createReply so the caller receives an empty normal
                // reply.
                out = $rh.createReply();
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 2:  // oracle/sysman/vni/VniAgent/pingAgent
        {
            try
            {
                byte[] encToken = VniOctetListHelper.read(in);
                java.lang.String timeZone = in.read_wstring();

                boolean $result = false;
                $result = pingAgent(encToken, timeZone);

                out = $rh.createReply();
                // The boolean result is the reply's only content, which the stub reads with
                // read_boolean.
                out.write_boolean($result);
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 3:  // oracle/sysman/vni/VniAgent/getAgentTimeZone
        {
            try
            {
                java.lang.String timeZone = in.read_wstring();

                int $result = 0;
                $result = getAgentTimeZone(timeZone);

                out = $rh.createReply();
                // An IDL long maps to a 32-bit Java int, so write_long carries the full result.
                out.write_long($result);
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 4:  // oracle/sysman/vni/VniAgent/submitJob
        {
            try
            {
                byte[] reserved = VniOctetListHelper.read(in);
                java.lang.String userInfo = in.read_wstring();
                byte[] encToken = VniOctetListHelper.read(in);
                java.lang.String stpids = in.read_wstring();
                java.lang.String timeZone = in.read_wstring();
                oracle.sysman.vni.VniTargetInfo targetInfo = VniTargetInfoHelper.read(in);
                java.lang.String jobName = in.read_wstring();
                oracle.sysman.vni.VniControllerInstruction[] ciList = VniControllerInstructionListHelper.read(in);
                oracle.sysman.vni.VniTaskInfo[] tiList = VniTaskInfoListHelper.read(in);
                // The boolean and long are read after both lists; the stream has no field markers,
                // so this position must match the stub's write order.
                boolean updateOHJob = in.read_boolean();
                int setTID = in.read_long();

                submitJob(reserved, userInfo, encToken, stpids, timeZone, targetInfo, jobName, ciList, tiList, updateOHJob, setTID);
                out = $rh.createReply();
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 5:  // oracle/sysman/vni/VniAgent/cancelJob
        {
            try
            {
                byte[] reserved = VniOctetListHelper.read(in);
                java.lang.String userInfo = in.read_wstring();
                boolean updateOHJob = in.read_boolean();
                java.lang.String jobName = in.read_wstring();
                oracle.sysman.vni.VniTargetInfo targetInfo = VniTargetInfoHelper.read(in);

                cancelJob(reserved, userInfo, updateOHJob, jobName, targetInfo);
                out = $rh.createReply();
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 6:  // oracle/sysman/vni/VniAgent/registerEvent
        {
            try
            {
                byte[] reserved = VniOctetListHelper.read(in);
                java.lang.String userInfo = in.read_wstring();
                java.lang.String eventType = in.read_wstring();
                java.lang.String eventInfo = in.read_wstring();
                oracle.sysman.vni.VniTargetInfo targetInfo = VniTargetInfoHelper.read(in);
                java.lang.String job = in.read_wstring();
                oracle.sysman.vni.VniControllerInstruction[] ciList = VniControllerInstructionListHelper.read(in);
                oracle.sysman.vni.VniTaskInfo[] tiList = VniTaskInfoListHelper.read(in);
                // event_predicate and flags are IDL longs read last, in the order the stub writes
                // them.
                int event_predicate = in.read_long();
                int flags = in.read_long();

                registerEvent(reserved, userInfo, eventType, eventInfo, targetInfo, job, ciList, tiList, event_predicate, flags);
                out = $rh.createReply();
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        case 7:  // oracle/sysman/vni/VniAgent/unRegisterEvent
        {
            try
            {
                // Only the octet list, two wide strings and the target info are read, with no
                // lists or numbers after them.
                byte[] reserved = VniOctetListHelper.read(in);
                java.lang.String eventType = in.read_wstring();
                java.lang.String eventInfo = in.read_wstring();
                oracle.sysman.vni.VniTargetInfo targetInfo = VniTargetInfoHelper.read(in);

                unRegisterEvent(reserved, eventType, eventInfo, targetInfo);
                out = $rh.createReply();
            }
            catch (oracle.sysman.vni.VniAgentException $ex)
            {
                out = $rh.createExceptionReply();
                oracle.sysman.vni.VniAgentExceptionHelper.write(out, $ex);
            }
            break;
        }

        default:
            // Reached only if the table holds a number that has no case here.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case assigns out on both its normal and its exception path before reaching this
        // return.
        return out;
    }

    /**
     * The repository ID this servant supports; _ids returns a copy so callers cannot alter the
     * shared array.
     */
    private static String[] __ids = {
            "IDL:oracle/sysman/vni/VniAgent:1.0"};

    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

}
