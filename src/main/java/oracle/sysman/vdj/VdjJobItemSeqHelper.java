/*
 * Marshals arrays of VdjJobItem as the IDL sequence alias VdjJobItemSeq. On the wire an array is a
 * long count followed by each element as VdjJobItemHelper writes it, so two items become a count
 * of 2, then the first item's name and owner, then the second's. type() wraps the element struct
 * type code in an unbounded sequence and then in the alias.
 */
package oracle.sysman.vdj;

public abstract class VdjJobItemSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjJobItemSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdj.VdjJobItem[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdj.VdjJobItem[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = oracle.sysman.vdj.VdjJobItemHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdj.VdjJobItemSeqHelper.id (), "VdjJobItemSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vdj.VdjJobItem[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdj.VdjJobItem value[] = null;
    // A negative count makes the array allocation throw NegativeArraySizeException, and a count of
    // 0 yields an empty array.
    int _len0 = istream.read_long ();
    value = new oracle.sysman.vdj.VdjJobItem[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = oracle.sysman.vdj.VdjJobItemHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjJobItem[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      oracle.sysman.vdj.VdjJobItemHelper.write (ostream, value[_i0]);
  }

}
