/*
 * Converts arrays of VboyUserQuota to and from the CORBA wire format and to and from Any values.
 * The arrays are described as an alias of an unbounded sequence of VboyUserQuota. write sends the
 * element count and then each element through VboyUserQuotaHelper, and read takes them back in
 * that same order. insert and extract wrap these two around an Any, and type builds the type code
 * once and caches it for every caller.
 */
package oracle.sysman.vbo.vboy.VboyUserPackage;

abstract public class ArrayOfVboyUserQuotaHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyUser/ArrayOfVboyUserQuota:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The sequence code must exist before the alias can wrap it, so the two assignments below cannot
   * be swapped.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuotaHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfVboyUserQuotaHelper.id (), "ArrayOfVboyUserQuota", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] value = null;
    // A negative count makes the array allocation throw NegativeArraySizeException, and a count of
    // 0 gives an empty array.
    int _len11 = istream.read_long ();
    value = new oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[_len11];
    for (int _o11 = 0;_o11 < value.length; ++_o11)
    {
      value[_o11] = oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuotaHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] value)
  {
    // For example, two quotas go out as the long 2 followed by two structs. A null array fails
    // here with NullPointerException.
    ostream.write_long (value.length);
    for (int _i12 = 0;_i12 < value.length; ++_i12)
    {
      oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuotaHelper.write (ostream, value[_i12]);
    }
  }

}
