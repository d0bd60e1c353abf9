/*
 * Marshals stringSeq, an aliased unbounded sequence of unbounded wide strings, as a Java String
 * array. It is written as a CORBA long count and then each element as a wide string, so {"a", "b"}
 * goes out as 2, "a", "b".
 */
package oracle.sysman.vbo.VboObjectPackage;

abstract public class stringSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/VboObject/stringSeq:1.0";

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
      // Both bounds are 0, so neither the sequence nor its strings have a length limit; the alias
      // adds the repository ID and name.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc (0));
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (stringSeqHelper.id (), "stringSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[] read (org.omg.CORBA.portable.InputStream istream)
  {
    String[] value = null;
    int _len1 = istream.read_long ();
    value = new String[_len1];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      value[_o1] = istream.read_wstring ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    // The count goes first so that read can size its array before decoding any element.
    ostream.write_long (value.length);
    for (int _i2 = 0;_i2 < value.length; ++_i2)
    {
      ostream.write_wstring (value[_i2]);
    }
  }

}
