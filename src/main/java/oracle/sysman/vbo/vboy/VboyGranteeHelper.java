/*
 * CORBA helper for VboyGrantee. insert and extract move an object reference in and out of an Any.
 * read and write do the same on portable streams. narrow turns a generic object reference into a
 * VboyGrantee, wrapping it in a stub when needed.
 */
package oracle.sysman.vbo.vboy;

/**
 * Helper class for : VboyGrantee
 *
 */
public abstract class VboyGranteeHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyGrantee that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the written value back into the Any makes it hold both the reference and the type
    // code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyGrantee extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized, so concurrent first calls build the type code only once and then share it.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (oracle.sysman.vbo.vboy.VboyGranteeHelper.id (), "VboyGrantee");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyGrantee read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboyGranteeStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyGrantee value)
  {
    ostream.write_Object(value);
  }

  /**
   * Null returns null, and a local VboyGrantee is cast directly. Otherwise _is_a asks the object
   * whether it supports this interface id: a refusal throws BAD_PARAM, and a yes wraps the
   * object's delegate in a new stub.
   */
  public static oracle.sysman.vbo.vboy.VboyGrantee narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof oracle.sysman.vbo.vboy.VboyGrantee)
      return(oracle.sysman.vbo.vboy.VboyGrantee)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      oracle.sysman.vbo.vboy._VboyGranteeStub stub = new oracle.sysman.vbo.vboy._VboyGranteeStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }
}
