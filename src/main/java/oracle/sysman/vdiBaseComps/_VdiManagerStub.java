/*
 * Client-side proxy for VdiManager. getMasObjectServer writes the client id into a request, sends
 * it expecting a reply, and reads back the server reference. Java serialization stores the object
 * reference as a string from the process ORB and rebuilds the delegate from that string.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

public class _VdiManagerStub extends org.omg.CORBA.portable.ObjectImpl implements VdiManager
{
 
  public VdiMasServer getMasObjectServer(String clientId)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("getMasObjectServer", true);
        _output.write_wstring(clientId);
      _input = _invoke(_output);
      return VdiMasServerHelper.read(_input);
    } catch(org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream();
      String _exception_id = _exception.getId();
      throw new org.omg.CORBA.MARSHAL(_exception_id);
    } catch(org.omg.CORBA.portable.RemarshalException _remarshal) {
      // RemarshalException asks for the request to be sent again, so the call repeats with the
      // same argument.
      return getMasObjectServer(  clientId );
    } finally {
      // Releases the reply stream on every path, including when _input is still null.
      this._releaseReply(_input);
    }
  }


  private static String[] __ids = {
    "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"};

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }

  private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException
  {
    // Restores the object from its stringified reference, using the process's ORB.
    String str = stream.readUTF();
    org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
    org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    _set_delegate(del);
  }

  private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
  {
    String str = InitORBHelper.initORB().object_to_string(this);
    stream.writeUTF(str);
  }
}
