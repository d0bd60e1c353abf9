/*
 * Converts a byte array to and from the IDL type VniOctetList, an aliased unbounded sequence of
 * octets, on CORBA streams and in Any values; insert and extract reuse write and read, and type()
 * builds its type code once.
 */
package oracle.sysman.vni;

abstract public class VniOctetListHelper
{
  private static String  _id = "IDL:oracle/sysman/vni/VniOctetList:1.0";

  public static void insert (org.omg.CORBA.Any a, byte[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is loaded from the bytes just written, so it holds the encoded sequence together
    // with its type code.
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
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet));
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VniOctetListHelper.id (), "VniOctetList", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static byte[] read (org.omg.CORBA.portable.InputStream istream)
  {
    byte[] value = null;
    // The length prefix comes first; a negative count throws at the array allocation.
    int _len1 = istream.read_long ();
    value = new byte[_len1];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      value[_o1] = istream.read_octet ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
  {
    // For {7, 9} the stream gets the long 2, then the octets 7 and 9, which read turns back into a
    // two-byte array.
    ostream.write_long (value.length);
    for (int _i2 = 0;_i2 < value.length; ++_i2)
    {
      ostream.write_octet (value[_i2]);
    }
  }

}
