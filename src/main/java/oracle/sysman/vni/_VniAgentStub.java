/*
 * Acts as the client-side proxy for VniAgent. Each method opens a request for its operation name
 * and marshals the arguments in the order _VniAgentImplBase reads them. It sends them with _invoke
 * and decodes any result or out value from the reply. A remote VniAgentException arrives as an
 * ApplicationException and is rethrown as the local exception, while any other exception ID
 * becomes MARSHAL. RemarshalException makes the method call itself again with the same arguments.
 * The finally block always passes the reply stream to _releaseReply. Java serialisation stores
 * only the stringified object reference.
 */
package oracle.sysman.vni;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

public class _VniAgentStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vni.VniAgent
{

    public void initiateDiscovery(byte[] spath, byte[] typeList, java.lang.String stpids, oracle.sysman.vdn.VdnTargetItemSeqHolder targetList) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            // Passing true requests a reply, so _invoke waits for the server's answer and returns
            // its stream.
            org.omg.CORBA.portable.OutputStream $out = _request("initiateDiscovery", true);
            oracle.sysman.vni.VniOctetListHelper.write($out, spath);
            oracle.sysman.vni.VniOctetListHelper.write($out, typeList);
            $out.write_wstring(stpids);
            in = _invoke($out);
            // The result goes into the caller's holder rather than being returned, so targetList
            // must not be null.
            targetList.value = oracle.sysman.vdn.VdnTargetItemSeqHelper.read(in);
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            // The ID names which user exception the server raised; the rest of the stream holds
            // that exception's fields.
            String _id = _ax.getId();
            // This exact string is the only ID mapped to VniAgentException; any other ID, even a
            // similar one, takes the MARSHAL branch.
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                // Any other user exception is not declared for this operation, so it is reported
                // as MARSHAL carrying the received ID.
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            // RemarshalException asks for the request to be sent again; the method retries by
            // calling itself with unchanged arguments, so each further remarshal adds one stack
            // frame.
            initiateDiscovery(spath, typeList, stpids, targetList);
            return;
        }
        finally
        {
            // Runs on every exit, including the exception-reply path, and also when in is still
            // null because _request or marshalling threw first.
            _releaseReply(in);
        }

    }

    public void removeNodeFromDomain(byte[] nodelist, java.lang.String stpids) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            org.omg.CORBA.portable.OutputStream $out = _request("removeNodeFromDomain", true);
            oracle.sysman.vni.VniOctetListHelper.write($out, nodelist);
            $out.write_wstring(stpids);
            in = _invoke($out);
            // No data comes back, but the reply is still awaited so server-side VniAgentException
            // reaches the caller.
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            removeNodeFromDomain(nodelist, stpids);
            return;
        }
        finally
        {
            _releaseReply(in);
        }

    }

    public boolean pingAgent(byte[] encToken, java.lang.String timeZone) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            org.omg.CORBA.portable.OutputStream $out = _request("pingAgent", true);
            oracle.sysman.vni.VniOctetListHelper.write($out, encToken);
            $out.write_wstring(timeZone);
            in = _invoke($out);
            // The reply holds one boolean, matching the skeleton's write_boolean.
            boolean $result = in.read_boolean();
            return $result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            // Returns the retried call's result directly.
            return pingAgent(encToken, timeZone);
        }
        finally
        {
            _releaseReply(in);
        }

    }

    public int getAgentTimeZone(java.lang.String timeZone) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            org.omg.CORBA.portable.OutputStream $out = _request("getAgentTimeZone", true);
            $out.write_wstring(timeZone);
            in = _invoke($out);
            // The IDL long in the reply decodes to a 32-bit int.
            int $result = in.read_long();
            return $result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            return getAgentTimeZone(timeZone);
        }
        finally
        {
            _releaseReply(in);
        }

    }

    public void submitJob(byte[] reserved, java.lang.String userInfo, byte[] encToken, java.lang.String stpids, java.lang.String timeZone, oracle.sysman.vni.VniTargetInfo targetInfo, java.lang.String jobName, oracle.sysman.vni.VniControllerInstruction[] ciList, oracle.sysman.vni.VniTaskInfo[] tiList, boolean updateOHJob, int setTID) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            org.omg.CORBA.portable.OutputStream $out = _request("submitJob", true);
            // Eleven arguments are written in parameter order, and the skeleton reads them back in
            // the same sequence; changing only one side misaligns every later field.
            oracle.sysman.vni.VniOctetListHelper.write($out, reserved);
            $out.write_wstring(userInfo);
            oracle.sysman.vni.VniOctetListHelper.write($out, encToken);
            $out.write_wstring(stpids);
            $out.write_wstring(timeZone);
            oracle.sysman.vni.VniTargetInfoHelper.write($out, targetInfo);
            $out.write_wstring(jobName);
            oracle.sysman.vni.VniControllerInstructionListHelper.write($out, ciList);
            oracle.sysman.vni.VniTaskInfoListHelper.write($out, tiList);
            // The boolean and the long go last, after both lists.
            $out.write_boolean(updateOHJob);
            $out.write_long(setTID);
            in = _invoke($out);
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            // The retry re-marshals every argument, including both lists, from the start.
            submitJob(reserved, userInfo, encToken, stpids, timeZone, targetInfo, jobName, ciList, tiList, updateOHJob, setTID);
            return;
        }
        finally
        {
            _releaseReply(in);
        }

    }

    public void cancelJob(byte[] reserved, java.lang.String userInfo, boolean updateOHJob, java.lang.String job, oracle.sysman.vni.VniTargetInfo targetInfo) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            org.omg.CORBA.portable.OutputStream $out = _request("cancelJob", true);
            oracle.sysman.vni.VniOctetListHelper.write($out, reserved);
            $out.write_wstring(userInfo);
            // Here the boolean comes before the job name, unlike submitJob where it follows the
            // lists; the skeleton's cancelJob case reads it in this same position.
            $out.write_boolean(updateOHJob);
            $out.write_wstring(job);
            oracle.sysman.vni.VniTargetInfoHelper.write($out, targetInfo);
            in = _invoke($out);
            // An empty normal reply means the server finished the operation without raising
            // VniAgentException.
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            cancelJob(reserved, userInfo, updateOHJob, job, targetInfo);
            return;
        }
        finally
        {
            _releaseReply(in);
        }

    }

    public void registerEvent(byte[] reserved, java.lang.String userInfo, java.lang.String eventType, java.lang.String eventInfo, oracle.sysman.vni.VniTargetInfo targetInfo, java.lang.String job, oracle.sysman.vni.VniControllerInstruction[] ciList, oracle.sysman.vni.VniTaskInfo[] tiList, int event_predicate, int flags) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            // The order of these arguments is octet list, three wide strings, target info, job
            // string, both lists, then two longs.
            org.omg.CORBA.portable.OutputStream $out = _request("registerEvent", true);
            oracle.sysman.vni.VniOctetListHelper.write($out, reserved);
            $out.write_wstring(userInfo);
            $out.write_wstring(eventType);
            $out.write_wstring(eventInfo);
            oracle.sysman.vni.VniTargetInfoHelper.write($out, targetInfo);
            $out.write_wstring(job);
            oracle.sysman.vni.VniControllerInstructionListHelper.write($out, ciList);
            oracle.sysman.vni.VniTaskInfoListHelper.write($out, tiList);
            // event_predicate and flags are sent as IDL longs in that order.
            $out.write_long(event_predicate);
            $out.write_long(flags);
            in = _invoke($out);
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            registerEvent(reserved, userInfo, eventType, eventInfo, targetInfo, job, ciList, tiList, event_predicate, flags);
            return;
        }
        finally
        {
            _releaseReply(in);
        }

    }

    public void unRegisterEvent(byte[] reserved, java.lang.String userInfo, java.lang.String eventType, oracle.sysman.vni.VniTargetInfo targetInfo) throws oracle.sysman.vni.VniAgentException
    {

        org.omg.CORBA.portable.InputStream in = null;
        try
        {
            // Four values are sent: the octet list, two wide strings and the target info, the same
            // shape the skeleton reads for this operation.
            org.omg.CORBA.portable.OutputStream $out = _request("unRegisterEvent", true);
            oracle.sysman.vni.VniOctetListHelper.write($out, reserved);
            $out.write_wstring(userInfo);
            $out.write_wstring(eventType);
            oracle.sysman.vni.VniTargetInfoHelper.write($out, targetInfo);
            in = _invoke($out);
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax)
        {
            in = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vni/VniAgentException:1.0"))
            {
                throw oracle.sysman.vni.VniAgentExceptionHelper.read(in);
            }else
            {
                throw new org.omg.CORBA.MARSHAL(_id);
            }
        }
        catch (org.omg.CORBA.portable.RemarshalException _rx)
        {
            unRegisterEvent(reserved, userInfo, eventType, targetInfo);
            return;
        }
        finally
        {
            _releaseReply(in);
        }

    }

    /**
     * The single repository ID this proxy reports; _ids hands out a copy.
     */
    private static String[] __ids = {
            "IDL:oracle/sysman/vni/VniAgent:1.0"};

    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Java deserialisation rebuilds the reference from its stringified form through the process's ORB
     * and adopts that object's delegate.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
        // The string is read back with readUTF, mirroring writeObject's writeUTF, so the two
        // methods must stay symmetric. The cast below assumes string_to_object returns an
        // ObjectImpl.
        String str = s.readUTF();
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        // After this call the stub sends its requests through the restored reference.
        _set_delegate(delegate);
    }

    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
        // Only the stringified reference is written, not any other state. writeUTF caps the string
        // at 65535 encoded bytes.
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        String str = orb.object_to_string(this);
        s.writeUTF(str);
    }
}
