/*
 * Marshals the VduMgrOwnedObject struct as its six fields in a fixed order: five wide strings,
 * with a boolean fourth. No repository id is written, since it is a struct rather than an
 * exception. read, write and the typecode built by type must list the fields in that same order,
 * and insert and extract pass Any values through them.
 */
package oracle.sysman.vdu;

abstract public class VduMgrOwnedObjectHelper
{
  private static String  _id = "IDL:oracle/sysman/vdu/VduMgrOwnedObject:1.0";

  public static void insert (org.omg.CORBA.Any a, VduMgrOwnedObject that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VduMgrOwnedObject extract (org.omg.CORBA.Any a)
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
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The six members and their positions define the struct layout. Adding a field means
          // adding it here, in read and in write, all at the same position.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          _members0[0] = new org.omg.CORBA.StructMember (
            "principal",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "type",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "isLibrary",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "data",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "service",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // Unlike the exception helpers, this uses create_struct_tc, and its values are
          // marshalled with no leading id.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VduMgrOwnedObjectHelper.id (), "VduMgrOwnedObject", _members0);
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

  public static VduMgrOwnedObject read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are filled in the order write emits them. Reading them out of order would shift every
    // later value; for example, reading isLibrary before type would take part of the type string's
    // encoding as the boolean.
    VduMgrOwnedObject value = new VduMgrOwnedObject ();
    value.principal = istream.read_wstring ();
    value.name = istream.read_wstring ();
    value.type = istream.read_wstring ();
    value.isLibrary = istream.read_boolean ();
    value.data = istream.read_wstring ();
    value.service = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VduMgrOwnedObject value)
  {
    ostream.write_wstring (value.principal);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.type);
    ostream.write_boolean (value.isLibrary);
    ostream.write_wstring (value.data);
    ostream.write_wstring (value.service);
  }

}
