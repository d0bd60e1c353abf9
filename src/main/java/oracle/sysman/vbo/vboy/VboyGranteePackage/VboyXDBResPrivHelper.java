/*
 * Moves VboyXDBResPriv values between Java objects and CORBA streams or Any values. The boolean
 * comes first here: write sends isGranted, then privilege, owner and resourceName as wide strings,
 * and read consumes them in that order. type() builds the four-member struct type code once under
 * lock, and insert and extract pass an Any through write and read.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

abstract public class VboyXDBResPrivHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/VboyXDBResPriv:1.0";

  /**
   * Sets the Any's type to type() before loading it with the bytes from write, so the Any reports
   * this struct's type code.
   */
  public static void insert (org.omg.CORBA.Any a, VboyXDBResPriv that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboyXDBResPriv extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Reached when type() is called again while the member list is being built; it returns a
          // recursive type code for _id instead of starting a second build.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember (
            "isGranted",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "privilege",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "owner",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "resourceName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboyXDBResPrivHelper.id (), "VboyXDBResPriv", _members0);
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

  public static VboyXDBResPriv read (org.omg.CORBA.portable.InputStream istream)
  {
    VboyXDBResPriv value = new VboyXDBResPriv ();
    // Reading a field out of order, for example a wide string before isGranted, would misparse the
    // stream, so this order must track both write and the members in type().
    value.isGranted = istream.read_boolean ();
    value.privilege = istream.read_wstring ();
    value.owner = istream.read_wstring ();
    value.resourceName = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyXDBResPriv value)
  {
    ostream.write_boolean (value.isGranted);
    ostream.write_wstring (value.privilege);
    ostream.write_wstring (value.owner);
    ostream.write_wstring (value.resourceName);
  }

}
