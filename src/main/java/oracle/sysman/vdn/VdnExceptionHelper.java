/*
 * Converts VdnException to and from CORBA streams and Any values and supplies its TypeCode. write
 * emits the repository id, then exceptionId, reason, the data count and each data string. read
 * consumes them in that same order, which must also match the member order that type() declares.
 * insert and extract simply route through write and read.
 */
package oracle.sysman.vdn;

abstract public class VdnExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/VdnException:1.0";

  public static void insert (org.omg.CORBA.Any a, VdnException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdnException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Builds the exception TypeCode once and caches it. The class lock plus the TypeCode.class lock
   * serialize the build, and __active turns a re-entrant call from the same thread into a
   * recursive placeholder keyed by the repository id.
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
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "exceptionId",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "reason",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "data",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc (0)),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VdnExceptionHelper.id (), "VdnException", _members0);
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

  public static VdnException read (org.omg.CORBA.portable.InputStream istream)
  {
    VdnException value = new VdnException ();
    // read and discard the repository ID
    istream.read_string ();
    value.exceptionId = istream.read_long ();
    value.reason = istream.read_wstring ();
    // The count prefix sizes the array: a count of 2 is followed by exactly two wide strings, and
    // a count of 0 gives an empty array.
    int _len1 = istream.read_long ();
    value.data = new String[_len1];
    for (int _o1 = 0;_o1 < value.data.length; ++_o1)
    {
      value.data[_o1] = istream.read_wstring ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_long (value.exceptionId);
    ostream.write_wstring (value.reason);
    // data must be non-null, since its length is written as the count prefix.
    ostream.write_long (value.data.length);
    for (int _i2 = 0;_i2 < value.data.length; ++_i2)
    {
      ostream.write_wstring (value.data[_i2]);
    }
  }

}
