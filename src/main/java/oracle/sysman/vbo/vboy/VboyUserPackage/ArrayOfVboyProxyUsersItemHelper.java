/*
 * Marshals VboyProxyUsersItem arrays as an unbounded CORBA sequence aliased as
 * ArrayOfVboyProxyUsersItem. write sends the element count and then each element through
 * VboyProxyUsersItemHelper.write. read reads the count, allocates that many slots and fills them
 * with VboyProxyUsersItemHelper.read. type() caches the alias type code, and insert and extract
 * use write and read with an Any.
 */
package oracle.sysman.vbo.vboy.VboyUserPackage;

abstract public class ArrayOfVboyProxyUsersItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyUser/ArrayOfVboyProxyUsersItem:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The element type code comes from VboyProxyUsersItemHelper.type(), and bound 0 makes the
      // sequence unbounded.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfVboyProxyUsersItemHelper.id (), "ArrayOfVboyProxyUsersItem", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] value = null;
    // An empty sequence (count 0) gives a zero-length array, never null; a negative count makes
    // the allocation throw NegativeArraySizeException.
    int _len13 = istream.read_long ();
    value = new oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[_len13];
    for (int _o13 = 0;_o13 < value.length; ++_o13)
    {
      value[_o13] = oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] value)
  {
    // value must not be null; its length goes out first so that read can size the array.
    ostream.write_long (value.length);
    for (int _i14 = 0;_i14 < value.length; ++_i14)
    {
      oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.write (ostream, value[_i14]);
    }
  }

}
