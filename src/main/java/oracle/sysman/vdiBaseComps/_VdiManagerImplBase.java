/*
 * Server-side skeleton for VdiManager. The ORB calls _invoke with an operation name, which a
 * static table maps to a case number. The case reads the arguments from the request stream and
 * runs the subclass's getMasObjectServer. It then writes the result into a reply obtained from the
 * response handler.
 */
package oracle.sysman.vdiBaseComps;

public abstract class _VdiManagerImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements VdiManager, org.omg.CORBA.portable.InvokeHandler
{

  // Constructor
  public _VdiManagerImplBase()
  {
  }

  /**
   * Maps operation names to the case numbers in _invoke's switch; a new operation needs both an
   * entry here and a matching case there.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static
  {
    _methods.put("getMasObjectServer", new java.lang.Integer(0));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input,
                                                     org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
    // Unknown names raise BAD_OPERATION before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {
      case 0:  // getMasObjectServer
      {
        String clientId = _input.read_wstring();
        VdiMasServer _result = null;

        // execute method from concrete object...
        _result = this.getMasObjectServer(clientId);

        // Now, write the _result to the out buffer.
        _out = handler.createReply();
        oracle.sysman.vdiBaseComps.VdiMasServerHelper.write(_out, _result);
        break;
      }
      default:
        // unknown operation
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return _out;
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"};

  public String[] _ids()
  {
    // Returns a copy so callers cannot alter the shared id array.
    return (String[])__ids.clone();
  }


}
