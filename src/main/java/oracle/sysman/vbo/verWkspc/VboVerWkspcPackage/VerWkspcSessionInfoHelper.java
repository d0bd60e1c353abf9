/*
 * Converts VerWkspcSessionInfo values to and from the CORBA wire form and an Any, and builds their
 * struct type code. The wire layout is the sid as a 32-bit long, then username and status as wide
 * strings. read, write and the member list in type() must keep that order together.
 * VerWkspcSessionSequenceHelper relies on these methods for each session in an array.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcSessionInfoHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcSessionInfo:1.0";

  /**
   * Writes the value into a stream from the Any, then read_value reloads the Any from those bytes
   * with this type code attached.
   */
  public static void insert (org.omg.CORBA.Any a, VerWkspcSessionInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VerWkspcSessionInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Guards the build of the member list; a nested call on the same thread while it is true
   * receives a recursive type code keyed by the repository id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Second null check under the lock on TypeCode.class, so two threads that both passed the
        // first check build the type code only once.
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Three members, listed in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "sid",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "username",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "status",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VerWkspcSessionInfoHelper.id (), "VerWkspcSessionInfo", _members0);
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

  public static VerWkspcSessionInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    VerWkspcSessionInfo value = new VerWkspcSessionInfo ();
    // Fields are read in exactly the order write emits them; reordering either side misaligns
    // every later field.
    value.sid = istream.read_long ();
    value.username = istream.read_wstring ();
    value.status = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VerWkspcSessionInfo value)
  {
    ostream.write_long (value.sid);
    ostream.write_wstring (value.username);
    ostream.write_wstring (value.status);
  }

}
