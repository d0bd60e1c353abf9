/*
 * A client proxy that sends shutdownExtService to a remote object as a CORBA request that expects
 * a reply.
 */
package oracle.sysman.emSDK.oms.service;

/**
 * Client stub for the IDL interface "ExtServiceControl"
 * Package : oracle/sysman/emSDK/oms/service
 *
 */

public class _ExtServiceControlStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements ExtServiceControl
{
  private static String[] ids = {"IDL:oracle/sysman/emSDK/oms/service/ExtServiceControl:1.0"};

  public String[] _ids()
  {
    return (String[])ids.clone();
  }

  public void shutdownExtService()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("shutdownExtService", true);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      // The operation declares no user exceptions, so any application exception in the reply is
      // rethrown as MARSHAL carrying its id.
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      // A RemarshalException asks for the request to be sent again, so the call simply repeats
      // itself.
      shutdownExtService();
    } finally {
      _releaseReply(_input);
    }
  }
}
