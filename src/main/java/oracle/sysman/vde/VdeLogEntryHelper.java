/*
 * Converts VdeLogEntry to and from its CORBA wire form as three wide strings followed by the
 * timestamp, whose marshalling is delegated to the timestamp's own helper. read and write must
 * keep the same field order, because the stream carries no field names. type lazily builds the
 * struct type code and nests the timestamp's type code as the fourth member.
 */
package oracle.sysman.vde;


/**
 * Marshals VdeLogEntry as an IDL struct, its fields in declaration order.
 */
abstract public class VdeLogEntryHelper
{
  private static String  _id = "IDL:oracle/sysman/vde/VdeLogEntry:1.0";

  /**
   * Marshals into a scratch stream and loads those bytes into the Any under the struct type code.
   */
  public static void insert (org.omg.CORBA.Any a, VdeLogEntry that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdeLogEntry extract (org.omg.CORBA.Any a)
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
          // Guards re-entry while building: if a member's type code leads back here on this
          // thread, a recursive reference by id is returned instead.
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          // Bound 0 makes each string member an unbounded wide string.
          _members0[0] = new org.omg.CORBA.StructMember ("entry", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("author", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[2] = new org.omg.CORBA.StructMember ("timestampString", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[3] = new org.omg.CORBA.StructMember ("timestamp", oracle.sysman.vxx.VxxTimeStampHelper.type (), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdeLogEntryHelper.id (), "VdeLogEntry", _members0);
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

  /**
   * Unlike the exception helper, no repository id precedes a struct's fields, so reading starts
   * directly at entry.
   */
  public static VdeLogEntry read (org.omg.CORBA.portable.InputStream istream)
  {
    VdeLogEntry value = new VdeLogEntry ();
    value.entry = istream.read_wstring ();
    value.author = istream.read_wstring ();
    value.timestampString = istream.read_wstring ();
    value.timestamp = oracle.sysman.vxx.VxxTimeStampHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdeLogEntry value)
  {
    ostream.write_wstring (value.entry);
    ostream.write_wstring (value.author);
    ostream.write_wstring (value.timestampString);
    oracle.sysman.vxx.VxxTimeStampHelper.write (ostream, value.timestamp);
  }

}
