/*
 * Converts VboyConsumerGroupPriv values to and from CORBA streams and Any values. write sends
 * groupName as a wide string, then isGrantable and isInitialGroup as booleans, and read takes them
 * back in that same order, so both must change together with the member list in type(). insert and
 * extract pass an Any through write and read.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

abstract public class VboyConsumerGroupPrivHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/VboyConsumerGroupPriv:1.0";

  /**
   * Marshals the value into a fresh stream, then read_value loads those bytes into the Any under
   * type().
   */
  public static void insert (org.omg.CORBA.Any a, VboyConsumerGroupPriv that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboyConsumerGroupPriv extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * The type code is built on the first call and then cached, with both the method lock and the
   * TypeCode.class lock held during the build. __active is set in the meantime so that a
   * re-entrant call returns a recursive type code for _id instead of looping.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "groupName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "isGrantable",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "isInitialGroup",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboyConsumerGroupPrivHelper.id (), "VboyConsumerGroupPriv", _members0);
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

  public static VboyConsumerGroupPriv read (org.omg.CORBA.portable.InputStream istream)
  {
    VboyConsumerGroupPriv value = new VboyConsumerGroupPriv ();
    value.groupName = istream.read_wstring ();
    value.isGrantable = istream.read_boolean ();
    value.isInitialGroup = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyConsumerGroupPriv value)
  {
    ostream.write_wstring (value.groupName);
    ostream.write_boolean (value.isGrantable);
    ostream.write_boolean (value.isInitialGroup);
  }

}
