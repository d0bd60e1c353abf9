/*
 * Marshals arrays of VdnTargetState as an unbounded IDL sequence and passes each element to
 * VdnTargetStateHelper. On the wire the array is a length count followed by the elements in order,
 * so a three-element array becomes the count 3 and then three structs. read rebuilds an array of
 * exactly that length.
 */
package oracle.sysman.vdn;

abstract public class VdnTargetStateSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/VdnTargetStateSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdn.VdnTargetState[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdn.VdnTargetState[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Bound 0 makes the sequence unbounded; the alias on the next line gives it this type's own
      // repository id and name.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vdn.VdnTargetStateHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VdnTargetStateSeqHelper.id (), "VdnTargetStateSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vdn.VdnTargetState[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdn.VdnTargetState[] value = null;
    int _len1 = istream.read_long ();
    value = new oracle.sysman.vdn.VdnTargetState[_len1];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      value[_o1] = oracle.sysman.vdn.VdnTargetStateHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdn.VdnTargetState[] value)
  {
    // value must be non-null; a null array throws NullPointerException here.
    ostream.write_long (value.length);
    for (int _i2 = 0;_i2 < value.length; ++_i2)
    {
      oracle.sysman.vdn.VdnTargetStateHelper.write (ostream, value[_i2]);
    }
  }

}
