/*
 * Marshals arrays of VboyChangedGranteeItem as an unbounded CORBA sequence aliased as
 * ArrayOfVboyChangedGranteeItem. write sends the element count and hands each element to
 * VboyChangedGranteeItemHelper.write. read reads the count, allocates the array and fills each
 * slot with VboyChangedGranteeItemHelper.read. insert and extract apply this pair of methods to an
 * Any.
 */
package oracle.sysman.vbo.vboy.VboyPrivilegePackage;

abstract public class ArrayOfVboyChangedGranteeItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilege/ArrayOfVboyChangedGranteeItem:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The element type code comes from VboyChangedGranteeItemHelper.type(), so the first call here
    // takes this helper's lock and then, inside that call, the TypeCode.class lock.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItemHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfVboyChangedGranteeItemHelper.id (), "ArrayOfVboyChangedGranteeItem", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[] value = null;
    int _len9 = istream.read_long ();
    value = new oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[_len9];
    for (int _o9 = 0;_o9 < value.length; ++_o9)
    {
      value[_o9] = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItemHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem[] value)
  {
    // value and each of its elements must be non-null; for two items the stream holds 2, followed
    // by each item's type and name strings.
    ostream.write_long (value.length);
    for (int _i10 = 0;_i10 < value.length; ++_i10)
    {
      oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItemHelper.write (ostream, value[_i10]);
    }
  }

}
