/*
 * Marshals a Java String array as an unbounded CORBA sequence of wide strings, aliased under _id
 * as ArrayOfString. write sends the length and then each string, and read allocates an array of
 * the length it reads and fills it. insert and extract apply these methods to an Any.
 */
package oracle.sysman.vbo.vboy.VboyPrivilegePackage;

abstract public class ArrayOfStringHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilege/ArrayOfString:1.0";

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
      // Bound 0 leaves the sequence unbounded, and the alias wraps it so that the type code
      // carries this id and name.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc (0));
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfStringHelper.id (), "ArrayOfString", __typeCode);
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
    // A length of 0 yields an empty array; a negative length makes the array allocation throw
    // NegativeArraySizeException.
    int _len5 = istream.read_long ();
    value = new String[_len5];
    for (int _o5 = 0;_o5 < value.length; ++_o5)
    {
      value[_o5] = istream.read_wstring ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    ostream.write_long (value.length);
    for (int _i6 = 0;_i6 < value.length; ++_i6)
    {
      ostream.write_wstring (value[_i6]);
    }
  }

}
