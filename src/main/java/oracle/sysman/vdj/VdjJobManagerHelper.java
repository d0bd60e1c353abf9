/*
 * Passes VdjJobManager object references through CORBA streams and Any values. write sends the
 * reference itself. read receives it with _VdjJobManagerStub as the stub class and hands it to
 * narrow, which turns a CORBA object into a VdjJobManager. type() caches an interface type code.
 */
package oracle.sysman.vdj;

public abstract class VdjJobManagerHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjJobManager:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdj.VdjJobManager that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdj.VdjJobManager extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (oracle.sysman.vdj.VdjJobManagerHelper.id (), "VdjJobManager");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vdj.VdjJobManager read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VdjJobManagerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjJobManager value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null stays null, and an object that already implements the interface is cast directly.
   * Otherwise _is_a checks the repository ID, which may contact the remote object, and a mismatch
   * throws BAD_PARAM. On a match, a new stub takes over the object's delegate, so calls on the
   * stub use the same ORB delegate.
   */
  public static oracle.sysman.vdj.VdjJobManager narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof oracle.sysman.vdj.VdjJobManager)
      return (oracle.sysman.vdj.VdjJobManager)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VdjJobManagerStub stub = new _VdjJobManagerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
