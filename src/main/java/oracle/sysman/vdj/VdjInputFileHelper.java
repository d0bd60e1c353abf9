/*
 * Converts VdjInputFile to and from CORBA streams and Any values: fileName as a wide string, then
 * the contents as an octet sequence, a long byte count followed by the raw bytes. A 3-byte file is
 * written as its name, 3, and the three bytes.
 */
package oracle.sysman.vdj;


/**
 * Marshals VdjInputFile as an IDL struct, its fields in declaration order.
 */
abstract public class VdjInputFileHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjInputFile:1.0";

  public static void insert (org.omg.CORBA.Any a, VdjInputFile that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdjInputFile extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Cached after the first build; the contents member is an unbounded sequence of octet, which
   * maps to Java byte[]. A re-entrant call while __active is set gets a recursive TypeCode for
   * _id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember ("fileName", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("inputFile", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdjInputFileHelper.id (), "VdjInputFile", _members0);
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

  public static VdjInputFile read (org.omg.CORBA.portable.InputStream istream)
  {
    VdjInputFile value = new VdjInputFile ();
    value.fileName = istream.read_wstring ();
    {
      int _len = istream.read_long ();
      // Allocates exactly the byte count read, then read_octet_array fills it from offset 0.
      value.inputFile = new byte[_len];
      istream.read_octet_array (value.inputFile, 0, _len);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdjInputFile value)
  {
    ostream.write_wstring (value.fileName);
    // The whole array is written from offset 0, so inputFile must be non-null.
    ostream.write_long (value.inputFile.length);
    ostream.write_octet_array (value.inputFile, 0, value.inputFile.length);
  }

}
