/*
 * Passes Vdn object references through CORBA streams and Any values, with an interface TypeCode
 * for the repository id. read decodes a reference and hands it to narrow. narrow returns null for
 * null and returns the object itself if it is already a Vdn. It throws BAD_PARAM if _is_a rejects
 * the id, and otherwise wraps the object's delegate in a new _VdnStub.
 */
package oracle.sysman.vdn;

abstract public class VdnHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/Vdn:1.0";

  public static void insert (org.omg.CORBA.Any a, Vdn that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Vdn extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdnHelper.id (), "Vdn");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Vdn read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VdnStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Vdn value)
  {
    // The cast throws ClassCastException for a Vdn that is not also a CORBA Object.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static Vdn narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof Vdn)
      return (Vdn)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VdnStub stub = new _VdnStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
