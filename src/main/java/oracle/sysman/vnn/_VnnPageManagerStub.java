/*
 * Sends the paging server's two operations over a CORBA delegate: each method opens a request,
 * marshals arguments through the helpers, invokes and reads the reply; user exceptions in the
 * reply become the matching Java exceptions, and a remarshal request repeats the call.
 */
package oracle.sysman.vnn;

/**
 * Client stub of the paging server.
 */
public class _VnnPageManagerStub extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vnn.VnnPageManager
{

    public oracle.sysman.vnn.VnnPageResult page (oracle.sysman.vnn.VnnCarrierInfo carrierInfo)
        throws oracle.sysman.vnn.VnnPhoneLineBusyException, oracle.sysman.vnn.VnnInvalidPinException
    {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // The true flag asks for a reply, which carries either the result or an exception.
                org.omg.CORBA.portable.OutputStream $out = _request ("page", true);
                oracle.sysman.vnn.VnnCarrierInfoHelper.write ($out, carrierInfo);
                $in = _invoke ($out);
                return oracle.sysman.vnn.VnnPageResultHelper.read ($in);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                // The reply's id picks the helper that decodes it; an id not declared for page
                // becomes MARSHAL.
                if (_id.equals ("IDL:oracle/sysman/vnn/VnnPhoneLineBusyException:1.0"))
                    throw oracle.sysman.vnn.VnnPhoneLineBusyExceptionHelper.read ($in);
                else if (_id.equals ("IDL:oracle/sysman/vnn/VnnInvalidPinException:1.0"))
                    throw oracle.sysman.vnn.VnnInvalidPinExceptionHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // The ORB asked for the request to be sent again, so the whole call is repeated
                // with the same argument.
                return page (carrierInfo);
            } finally {
                // Runs on every path, so $in may still be null here when no reply arrived.
                _releaseReply ($in);
            }
    }

    public boolean pingPagingServer ()
    {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("pingPagingServer", true);
                $in = _invoke ($out);
                return $in.read_boolean ();
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                // pingPagingServer declares no user exceptions, so any id in an error reply
                // becomes MARSHAL.
                throw new org.omg.CORBA.MARSHAL ($ex.getId ());
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return pingPagingServer ();
            } finally {
                _releaseReply ($in);
            }
    }

    private static String[] __ids = {
        "IDL:oracle/sysman/vnn/VnnPageManager:1.0"};

    public String[] _ids ()
    {
        // Returns a copy, so callers cannot change the shared id list.
        return (String[])__ids.clone ();
    }
} // class _VnnPageManagerStub
