/*
 * Protocol names travel as a count followed by that many wide strings. type() builds an unbounded
 * sequence of unbounded wide strings once and aliases it under the list's repository id.
 */
package oracle.sysman.vdv;


/**
 * Marshals the IDL sequence VdvPagingProtocolList of String.
 */
abstract public class VdvPagingProtocolListHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvPagingProtocolList:1.0";

  public static void insert (org.omg.CORBA.Any a, String[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_wstring_tc(0);
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VdvPagingProtocolListHelper.id (), "VdvPagingProtocolList", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // For a count of 2 the loop reads two wide strings, a count of 0 gives an empty array, and a
    // negative count fails when the array is allocated.
    int _len0 = istream.read_long ();
    String[] value = new String[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    // A null array throws before the count is written. The count lets read size its array before
    // it reads the names.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      ostream.write_wstring (value[_i0]);
  }

}
