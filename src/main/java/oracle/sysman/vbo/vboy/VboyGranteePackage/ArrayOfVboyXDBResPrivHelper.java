/*
 * Marshals arrays of VboyXDBResPriv as the IDL sequence alias ArrayOfVboyXDBResPriv, passing each
 * element to VboyXDBResPrivHelper. The wire form is a long count followed by the elements in index
 * order, and read and write must stay symmetric. type() builds an alias over an unbounded sequence
 * once and caches it.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

abstract public class ArrayOfVboyXDBResPrivHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/ArrayOfVboyXDBResPriv:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 marks the sequence as unbounded, and the alias on the next line attaches this
      // helper's repository id and name.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfVboyXDBResPrivHelper.id (), "ArrayOfVboyXDBResPriv", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] value = null;
    // Zero gives an empty array with no element reads, and a negative count makes the allocation
    // throw NegativeArraySizeException.
    int _len3 = istream.read_long ();
    value = new oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[_len3];
    for (int _o3 = 0;_o3 < value.length; ++_o3)
    {
      value[_o3] = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] value)
  {
    // For an empty array only the count 0 is written.
    ostream.write_long (value.length);
    for (int _i4 = 0;_i4 < value.length; ++_i4)
    {
      oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.write (ostream, value[_i4]);
    }
  }

}
