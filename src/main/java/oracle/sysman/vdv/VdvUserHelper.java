/*
 * Marshals VdvUser object references. write emits the reference; read reads one using the
 * _VdvUserStub class and narrows it. narrow turns a generic CORBA object into a VdvUser, and type
 * is an interface TypeCode built once.
 */
package oracle.sysman.vdv;


/**
 * Reads, writes and narrows references to VdvUser.
 */
abstract public class VdvUserHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvUser:1.0";

  public static void insert (org.omg.CORBA.Any a, VdvUser that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdvUser extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdvUserHelper.id (), "VdvUser");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdvUser read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VdvUserStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdvUser value)
  {
    // The value is cast to a CORBA object, so it must be one.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * A null reference passes through as null, and an object that already is a VdvUser is cast. One
   * whose _is_a check fails throws BAD_PARAM. Any other object gets a new _VdvUserStub sharing its
   * delegate.
   */
  public static VdvUser narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof VdvUser)
      return (VdvUser)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VdvUserStub stub = new _VdvUserStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
