/*
 * Moves VboyProfile references in and out of CORBA Any values and streams, and narrows generic
 * CORBA objects to VboyProfile. Every path goes through read, write and narrow, which build a stub
 * on the remote object's delegate when needed.
 */
package oracle.sysman.vbo.vboy;

abstract public class VboyProfileHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyProfile:1.0";

  public static void insert (org.omg.CORBA.Any a, VboyProfile that)
  {
    // The reference is written to a scratch stream and read back, so the Any holds its own encoded
    // copy tagged with this type code.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboyProfile extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built on the first call and cached; the method is synchronized so
    // concurrent first calls build it only once.
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ( VboyProfileHelper.id (), "VboyProfile" );
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboyProfile read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboyProfileStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyProfile value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static VboyProfile narrow (org.omg.CORBA.Object obj)
  {
    // A null reference stays null and a local VboyProfile is returned as is; anything else must
    // report this id or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof VboyProfile)
      return (VboyProfile)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub reuses the existing delegate, so calls on it go to the same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboyProfileStub stub = new _VboyProfileStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}  // abstract public class VboyProfileHelper
