/*
 * Converts VdsVersionMismatchException to and from CORBA streams and Any values. insert and
 * extract pass Any values through write and read. type builds the exception typecode once, under
 * the class lock, with a single reason member of wide-string type, so the Any's declared type
 * matches the bytes it holds.
 */
package oracle.sysman.vds;


/**
 * Marshals VdsVersionMismatchException: its repository id, then its reason.
 */
abstract public class VdsVersionMismatchExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vds/VdsVersionMismatchException:1.0";

  public static void insert (org.omg.CORBA.Any a, VdsVersionMismatchException that)
  {
    // The typecode is set on the Any before the value is written. read_value then reads the bytes
    // back under the same typecode, so the Any's type and its contents agree.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdsVersionMismatchException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      // Bound 0 makes the reason an unbounded wide string, which matches the read_wstring and
      // write_wstring calls below.
      _members0[0] = new org.omg.CORBA.StructMember ("reason", org.omg.CORBA.ORB.init ().create_wstring_tc (0), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "VdsVersionMismatchException", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdsVersionMismatchException read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and discard the repository ID
    istream.read_string ();
    return new VdsVersionMismatchException (istream.read_wstring ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdsVersionMismatchException value)
  {
    ostream.write_string (id ());
    ostream.write_wstring (value.reason);
  }
}
