/*
 * Converts VdjIncompleteRemovalException to and from CORBA streams and Any values. write puts the
 * repository id first, then reason as a wide string, then three sequences, each as a long count
 * followed by its elements; read skips the id and fills the fields in the same order. For
 * failedKeys {3, 7} the stream holds 2, 3, 7 before the next count.
 */
package oracle.sysman.vdj;


/**
 * Marshals VdjIncompleteRemovalException as an IDL exception: its repository id, then its fields.
 */
abstract public class VdjIncompleteRemovalExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjIncompleteRemovalException:1.0";

  public static void insert (org.omg.CORBA.Any a, VdjIncompleteRemovalException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdjIncompleteRemovalException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Built once and cached as an exception TypeCode: failedKeys and failedFixitJobs are unbounded
   * sequences of IDL long (Java int), failedSeverityKeys an unbounded sequence of wide strings.
   * __active turns a re-entrant call into a recursive TypeCode for _id.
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
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember ("reason", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("failedKeys", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long)), null);
          _members0[2] = new org.omg.CORBA.StructMember ("failedFixitJobs", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long)), null);
          _members0[3] = new org.omg.CORBA.StructMember ("failedSeverityKeys", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc(0)), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VdjIncompleteRemovalExceptionHelper.id (), "VdjIncompleteRemovalException", _members0);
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

  public static VdjIncompleteRemovalException read (org.omg.CORBA.portable.InputStream istream)
  {
    VdjIncompleteRemovalException value = new VdjIncompleteRemovalException ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_wstring ();
    {
      int _len = istream.read_long ();
      value.failedKeys = new int[_len];
      // The int array is sized from the count so read_long_array can fill it in one call.
      istream.read_long_array (value.failedKeys, 0, _len);
    }
    {
      int _len = istream.read_long ();
      value.failedFixitJobs = new int[_len];
      istream.read_long_array (value.failedFixitJobs, 0, _len);
    }
    {
      int _len = istream.read_long ();
      value.failedSeverityKeys = new String[_len];
      // Each of the _len wide strings is read in turn.
      for (int _i = 0; _i < _len; ++_i)
        value.failedSeverityKeys[_i] = istream.read_wstring ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdjIncompleteRemovalException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_wstring (value.reason);
    // Each array field is dereferenced for its length, so all three must be non-null before
    // writing; the no-argument constructor leaves them null.
    ostream.write_long (value.failedKeys.length);
    ostream.write_long_array (value.failedKeys, 0, value.failedKeys.length);
    ostream.write_long (value.failedFixitJobs.length);
    ostream.write_long_array (value.failedFixitJobs, 0, value.failedFixitJobs.length);
    ostream.write_long (value.failedSeverityKeys.length);
    for (int _i = 0; _i < value.failedSeverityKeys.length; ++_i)
      ostream.write_wstring (value.failedSeverityKeys[_i]);
  }

}
