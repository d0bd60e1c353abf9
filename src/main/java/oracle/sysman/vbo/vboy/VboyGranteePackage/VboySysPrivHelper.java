/*
 * Marshals VboySysPriv for CORBA as a two-member struct: name as a wide string, followed by
 * isAdmin as a boolean. write and read follow that order, type() builds and caches the matching
 * struct type code, and insert and extract move a value into and out of an Any through those
 * methods.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

abstract public class VboySysPrivHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/VboySysPriv:1.0";

  public static void insert (org.omg.CORBA.Any a, VboySysPriv that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboySysPriv extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Built lazily under both the helper's class lock and the TypeCode.class lock; later calls
   * return the same cached object.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "isAdmin",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboySysPrivHelper.id (), "VboySysPriv", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboySysPriv read (org.omg.CORBA.portable.InputStream istream)
  {
    VboySysPriv value = new VboySysPriv ();
    value.name = istream.read_wstring ();
    value.isAdmin = istream.read_boolean ();
    return value;
  }

  /**
   * value must not be null, since its fields are read directly; each call puts exactly one wide
   * string and one boolean on the stream.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboySysPriv value)
  {
    ostream.write_wstring (value.name);
    ostream.write_boolean (value.isAdmin);
  }

}
