/*
 * Converts VboyGranteeItem arrays to and from an unbounded CORBA sequence aliased as
 * ArrayOfVboyGranteeItem. The count is sent first as a long, then each element through
 * VboyGranteeItemHelper, and read mirrors these steps to rebuild the array. type() caches the
 * alias type code, and insert and extract use write and read with an Any.
 */
package oracle.sysman.vbo.vboy.VboyPrivilegePackage;

abstract public class ArrayOfVboyGranteeItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilege/ArrayOfVboyGranteeItem:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Only the helper's class lock guards this lazy build.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Each element's type code is VboyGranteeItemHelper.type(), which builds and caches its own
      // struct type code if it has not been built yet.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfVboyGranteeItemHelper.id (), "ArrayOfVboyGranteeItem", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] value = null;
    // The count read here sets the array size exactly, so a stream holding 3 yields three
    // VboyGranteeItem objects read one after another.
    int _len7 = istream.read_long ();
    value = new oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[_len7];
    for (int _o7 = 0;_o7 < value.length; ++_o7)
    {
      value[_o7] = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem[] value)
  {
    ostream.write_long (value.length);
    for (int _i8 = 0;_i8 < value.length; ++_i8)
    {
      oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.write (ostream, value[_i8]);
    }
  }

}
