/*
 * Marshals a two-level array of strings as the IDL alias string2DSeq, an unbounded sequence of
 * unbounded sequences of wide strings. Each level is written as a 32-bit count followed by its
 * elements, and read rebuilds the arrays from those counts. type() wraps the nested sequence type
 * code in an alias that carries the repository id.
 */
package oracle.sysman.vbo.vboi.VboiDatabasePackage;

abstract public class string2DSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiDatabase/string2DSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, String[][] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String[][] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc (0)));
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (string2DSeqHelper.id (), "string2DSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[][] read (org.omg.CORBA.portable.InputStream istream)
  {
    String[][] value = null;
    // A negative count makes the array creation throw NegativeArraySizeException; a count of zero
    // gives an empty array.
    int _len15 = istream.read_long ();
    value = new String[_len15][];
    for (int _o15 = 0;_o15 < value.length; ++_o15)
    {
      int _len16 = istream.read_long ();
      value[_o15] = new String[_len16];
      for (int _o16 = 0;_o16 < value[_o15].length; ++_o16)
      {
        value[_o15][_o16] = istream.read_wstring ();
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[][] value)
  {
    // For {{"a","b"},{}} this writes 2, then 2, "a", "b", then 0. value and each of its rows must
    // be non-null.
    ostream.write_long (value.length);
    for (int _i17 = 0;_i17 < value.length; ++_i17)
    {
      ostream.write_long (value[_i17].length);
      for (int _i18 = 0;_i18 < value[_i17].length; ++_i18)
      {
        ostream.write_wstring (value[_i17][_i18]);
      }
    }
  }

}
