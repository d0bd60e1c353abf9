/*
 * Marshals arrays of VboySysPriv as the IDL sequence alias ArrayOfVboySysPriv, with
 * VboySysPrivHelper handling each element. write emits a long count and then the elements in index
 * order, and read rebuilds the array from that layout. type() caches an alias over an unbounded
 * sequence of the element type code.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

abstract public class ArrayOfVboySysPrivHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/ArrayOfVboySysPriv:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 means unbounded, and the alias wraps that sequence with the repository id
      // from id().
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (ArrayOfVboySysPrivHelper.id (), "ArrayOfVboySysPriv", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] value = null;
    // A stream that begins with the count 3 yields an array of three, filled by three consecutive
    // VboySysPrivHelper.read calls.
    int _len1 = istream.read_long ();
    value = new oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[_len1];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      value[_o1] = oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] value)
  {
    // The length goes first so that read can size the array before any element arrives.
    ostream.write_long (value.length);
    for (int _i2 = 0;_i2 < value.length; ++_i2)
    {
      oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.write (ostream, value[_i2]);
    }
  }

}
