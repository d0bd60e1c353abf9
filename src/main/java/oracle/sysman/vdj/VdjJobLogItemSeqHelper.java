/*
 * Marshals arrays of VdjJobLogItem as the IDL alias VdjJobLogItemSeq, an unbounded sequence of the
 * log item struct. The stream form is a long element count followed by each element in
 * VdjJobLogItemHelper's order. type() builds the element type code first, then wraps it as a
 * sequence, names it with this alias and caches the final result.
 */
package oracle.sysman.vdj;

public abstract class VdjJobLogItemSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjJobLogItemSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdj.VdjJobLogItem[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdj.VdjJobLogItem[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = oracle.sysman.vdj.VdjJobLogItemHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdj.VdjJobLogItemSeqHelper.id (), "VdjJobLogItemSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vdj.VdjJobLogItem[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdj.VdjJobLogItem value[] = null;
    // The count read here sizes the array exactly: a count of 0 gives an empty array, and a
    // negative count makes the allocation throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    value = new oracle.sysman.vdj.VdjJobLogItem[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = oracle.sysman.vdj.VdjJobLogItemHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjJobLogItem[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      oracle.sysman.vdj.VdjJobLogItemHelper.write (ostream, value[_i0]);
  }

}
