/*
 * Converts byte arrays to and from CORBA streams and Any values as the IDL alias ByteArray of an
 * unbounded octet sequence. write sends the length as a long, then the octets; read takes them
 * back in that order. insert and extract wrap these in an Any using the lazily built type code.
 */
package oracle.sysman.vd.reporting;


/**
 * Marshals the IDL sequence ByteArray of octets.
 */
abstract public class ByteArrayHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/reporting/ByteArray:1.0";

  public static void insert (org.omg.CORBA.Any a, byte[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Re-reads the written bytes into the Any so that it holds the value together with its type.
    a.read_value (out.create_input_stream (), type ());
  }

  public static byte[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
      // Bound 0 makes the sequence unbounded; the alias on the next line names it ByteArray.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ByteArrayHelper.id (), "ByteArray", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static byte[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int _len0 = istream.read_long ();
    // The array is sized from the length read first, so reads must follow write's order.
    byte[] value = new byte[_len0];
    istream.read_octet_array (value, 0, _len0);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
  {
    ostream.write_long (value.length);
    ostream.write_octet_array (value, 0, value.length);
  }
}
