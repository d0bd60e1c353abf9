/*
 * Marshals the VerWkspcGeneralInfo struct for CORBA: write and read move its ten fields to and
 * from a stream in one fixed order, and insert and extract wrap that data in an Any. The type
 * method lazily builds the matching struct TypeCode once and caches it. Its member list must keep
 * the same names, kinds and order as read and write, or a value in an Any would be decoded against
 * the wrong layout.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcGeneralInfoHelper
{
  /**
   * Repository id used both as the id of the built TypeCode and as the key for a recursive
   * TypeCode.
   */
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcGeneralInfo:1.0";

  /**
   * Sets the Any's type before read_value, then hands it the bytes just written, so the Any holds
   * its own encoded copy of the struct rather than a reference to that.
   */
  public static void insert (org.omg.CORBA.Any a, VerWkspcGeneralInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads the fields straight from the Any's stream in write order.
   */
  public static VerWkspcGeneralInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached TypeCode, filled on the first call to type.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the TypeCode is being built, so a nested call to type during that build gets a
   * recursive TypeCode instead of starting a second build.
   */
  private static boolean __active = false;
  /**
   * The method lock plus the lock on the TypeCode class let only one thread build the cached
   * TypeCode at a time.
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
          // Ten members, listed in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [10];
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "desc",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "parentWkspc",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "parentSp",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "owner",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "timeCreated",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "limitAccess",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "limitMode",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[8] = new org.omg.CORBA.StructMember (
            "oneWriter",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[9] = new org.omg.CORBA.StructMember (
            "usernames",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc (0)),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VerWkspcGeneralInfoHelper.id (), "VerWkspcGeneralInfo", _members0);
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

  public static VerWkspcGeneralInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    VerWkspcGeneralInfo value = new VerWkspcGeneralInfo ();
    value.name = istream.read_wstring ();
    value.desc = istream.read_wstring ();
    value.parentWkspc = istream.read_wstring ();
    value.parentSp = istream.read_wstring ();
    value.owner = istream.read_wstring ();
    value.timeCreated = istream.read_wstring ();
    value.limitAccess = istream.read_boolean ();
    value.limitMode = istream.read_wstring ();
    value.oneWriter = istream.read_wstring ();
    // The element count comes first as a CORBA long; for example, a count of 2 is followed by
    // exactly two wide strings.
    int _len1 = istream.read_long ();
    value.usernames = new String[_len1];
    for (int _o1 = 0;_o1 < value.usernames.length; ++_o1)
    {
      value.usernames[_o1] = istream.read_wstring ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VerWkspcGeneralInfo value)
  {
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.desc);
    ostream.write_wstring (value.parentWkspc);
    ostream.write_wstring (value.parentSp);
    ostream.write_wstring (value.owner);
    ostream.write_wstring (value.timeCreated);
    ostream.write_boolean (value.limitAccess);
    ostream.write_wstring (value.limitMode);
    ostream.write_wstring (value.oneWriter);
    // The usernames array must be non-null, since its length is written as the count that read
    // uses to size its array.
    ostream.write_long (value.usernames.length);
    for (int _i2 = 0;_i2 < value.usernames.length; ++_i2)
    {
      ostream.write_wstring (value.usernames[_i2]);
    }
  }

}
