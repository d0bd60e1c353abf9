/*
 * Marshals String[][] as the string2DSeq alias of the VboiInitParamCurConfig module, a sequence of
 * sequences of wide strings with each level prefixed by a 32-bit count. Its repository id differs
 * from the same-named helper under VboiDatabasePackage. An Any tagged by one therefore carries a
 * different id than one tagged by the other.
 */
package oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage;

abstract public class string2DSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiInitParamCurConfig/string2DSeq:1.0";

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
      // The alias wraps the nested unbounded sequence so that the type code also carries the name
      // and the id.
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
    int _len9 = istream.read_long ();
    // Rows stay null until each row's own count is read, and rows may differ in length.
    value = new String[_len9][];
    for (int _o9 = 0;_o9 < value.length; ++_o9)
    {
      int _len10 = istream.read_long ();
      value[_o9] = new String[_len10];
      for (int _o10 = 0;_o10 < value[_o9].length; ++_o10)
      {
        value[_o9][_o10] = istream.read_wstring ();
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[][] value)
  {
    ostream.write_long (value.length);
    for (int _i11 = 0;_i11 < value.length; ++_i11)
    {
      // Each row writes its own count before its strings, so ragged rows such as {{"p"},{"q","r"}}
      // become 2, 1, "p", 2, "q", "r".
      ostream.write_long (value[_i11].length);
      for (int _i12 = 0;_i12 < value[_i11].length; ++_i12)
      {
        ostream.write_wstring (value[_i11][_i12]);
      }
    }
  }

}
