/*
 * Server-side CORBA skeleton for VdpPingService. _invoke maps an incoming operation name to an
 * index through a static table, unmarshals the argument and calls the abstract operation, which a
 * subclass such as _tie_VdpPingService supplies. It then returns an empty reply.
 */
package oracle.sysman.vdp;

public abstract class _VdpPingServiceImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vdp.VdpPingService, org.omg.CORBA.portable.InvokeHandler
{
    private static java.util.Hashtable _methods = new java.util.Hashtable ();
    static
    {
        _methods.put ("reportAvailNodes", new java.lang.Integer (0));
    }

    // Constructor
    public _VdpPingServiceImplBase ()
    {
        super();
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // An operation name missing from the table is rejected with BAD_OPERATION before anything
        // is read from the stream.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {
            case 0:  // oracle/sysman/vdp/VdpPingService/reportAvailNodes
            {
                // The node-info sequence is read from the request stream; the reply carries no
                // values, since reportAvailNodes returns nothing.
                VdpNodeInfo[] _node_info = oracle.sysman.vdp.VdpNodeInfoSeqHelper.read (in);
                this.reportAvailNodes (_node_info);
                out = $rh.createReply();
                break;
            }

            default:
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vdp/VdpPingService:1.0"};

    public String[] _ids ()
    {
        // A clone is returned so callers cannot alter the shared static array of repository ids.
        return (String[])__ids.clone ();
    }

}
