/*
 * Converts VerWkspcSavepointInfo values to and from the CORBA wire form, and to and from an Any,
 * and builds the struct type code that describes them. write and read walk the eight fields in one
 * fixed order: four wide strings, a 32-bit long, one more wide string, then two booleans. The two
 * methods must therefore change together, and in step with the member list built in type(). insert
 * and extract route an Any through that same write and read. VerWkspcSavepointSequenceHelper calls
 * read, write and type for each element of a savepoint array.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcSavepointInfoHelper
{
  /**
   * Repository id stamped into the struct type code; it is also the key for the recursive
   * placeholder handed out while the type code is still being built.
   */
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcSavepointInfo:1.0";

  /**
   * Encodes the value into a stream obtained from the Any, then read_value loads those bytes back
   * into the Any tagged with type(), so the Any ends up holding the struct in encoded form.
   */
  public static void insert (org.omg.CORBA.Any a, VerWkspcSavepointInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VerWkspcSavepointInfo extract (org.omg.CORBA.Any a)
  {
    // Decodes with read, so the Any must hold bytes laid out in the same field order that write
    // produces.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the member list is being built; a re-entrant call on the same thread then gets
   * a recursive placeholder instead of starting the build again.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The outer null test skips locking once the type code is cached; the inner test, under the
    // lock on TypeCode.class shared with the other struct helpers shown, keeps a second caller
    // from building it again.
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
          // Eight members in the same order read and write use; create_wstring_tc(0) describes an
          // unbounded wide string.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "desc",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "type",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "owner",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // IDL long is 32 bits, matching the Java int field.
          _members0[4] = new org.omg.CORBA.StructMember (
            "position",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "timeCreated",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "markForRollback",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "markForRemove",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VerWkspcSavepointInfoHelper.id (), "VerWkspcSavepointInfo", _members0);
          // Cleared once the type code is cached, so later calls return the cached value.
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

  public static VerWkspcSavepointInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    VerWkspcSavepointInfo value = new VerWkspcSavepointInfo ();
    value.name = istream.read_wstring ();
    value.desc = istream.read_wstring ();
    value.type = istream.read_wstring ();
    value.owner = istream.read_wstring ();
    value.position = istream.read_long ();
    value.timeCreated = istream.read_wstring ();
    value.markForRollback = istream.read_boolean ();
    value.markForRemove = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VerWkspcSavepointInfo value)
  {
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.desc);
    ostream.write_wstring (value.type);
    ostream.write_wstring (value.owner);
    ostream.write_long (value.position);
    ostream.write_wstring (value.timeCreated);
    ostream.write_boolean (value.markForRollback);
    ostream.write_boolean (value.markForRemove);
  }

}
