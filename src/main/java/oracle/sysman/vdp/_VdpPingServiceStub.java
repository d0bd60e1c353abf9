/*
 * Client-side CORBA proxy for VdpPingService. reportAvailNodes marshals the node-info array into a
 * request, sends it and always releases the reply stream. Java serialization stores the proxy as a
 * stringified object reference and rebuilds it through the ORB from InitORBHelper.
 */
package oracle.sysman.vdp;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

public class _VdpPingServiceStub extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vdp.VdpPingService
{

    public void reportAvailNodes (VdpNodeInfo[] _node_info)
    {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("reportAvailNodes", false);
                oracle.sysman.vdp.VdpNodeInfoSeqHelper.write ($out, _node_info);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                // The operation declares no user exceptions, so any application exception is
                // reported as a MARSHAL error carrying its repository id.
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // A remarshal request retries the whole call by recursion, building a fresh
                // request each time.
                reportAvailNodes (_node_info        );
            } finally {
                _releaseReply ($in);
            }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vdp/VdpPingService:1.0"};

    public String[] _ids ()
    {
        return (String[])__ids.clone ();
    }

    private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
    {
         // On deserialization the stringified reference is turned back into an object through a
         // the process's ORB, and its delegate is adopted.
         String str = s.readUTF ();
         org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object (str);
         org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
         _set_delegate (delegate);
    }

    private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
    {
         // The stringified reference written here is what readObject turns back into a delegate.
         String str = InitORBHelper.initORB().object_to_string (this);
         s.writeUTF (str);
    }
} // class _VdpPingServiceStub
