/*
 * Marshals one VboiResourceConsumerGroupMember struct: a wide string followed by two booleans.
 * write and read handle the fields in the order type declares as members. insert encodes into an
 * Any, and extract decodes from one without checking its TypeCode. type lazily builds the struct
 * TypeCode and caches it in a static field.
 */
package oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage;

abstract public class VboiResourceConsumerGroupMemberHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourceConsumerGroup/VboiResourceConsumerGroupMember:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiResourceConsumerGroupMember that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiResourceConsumerGroupMember extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while the TypeCode is under construction. A re-entrant call on the same thread then
   * returns a recursive TypeCode for _id instead of recursing without end.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Holds TypeCode.class on top of this class's lock, and the inner null check stops a second
      // build after another thread has filled the cache.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Three members in this order (userId, isInitialGroupOfUser, adminOption), and read and
          // write must keep the same order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "userId",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "isInitialGroupOfUser",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "adminOption",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboiResourceConsumerGroupMemberHelper.id (), "VboiResourceConsumerGroupMember", _members0);
          // Reset so the recursion guard is clear once the cache is filled.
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

  public static VboiResourceConsumerGroupMember read (org.omg.CORBA.portable.InputStream istream)
  {
    VboiResourceConsumerGroupMember value = new VboiResourceConsumerGroupMember ();
    // The fields are read in member order. A wrong order would make the first boolean bytes be
    // taken as part of a string length.
    value.userId = istream.read_wstring ();
    value.isInitialGroupOfUser = istream.read_boolean ();
    value.adminOption = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiResourceConsumerGroupMember value)
  {
    // A null value throws NullPointerException on this first field access.
    ostream.write_wstring (value.userId);
    ostream.write_boolean (value.isInitialGroupOfUser);
    ostream.write_boolean (value.adminOption);
  }

}
