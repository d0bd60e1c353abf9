/*
 * Marshals VdnTarget arrays as an unbounded CORBA sequence aliased as VdnTargetSeq: a long element
 * count, then each target through VdnTargetHelper. VdnTargetNotExistExceptionHelper relies on it
 * for the targets member.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetSeqHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetSeqHelper
{
  private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetSeq:1.0";

  public static void insert (Any a, VdnTarget[] that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdnTarget[] extract (Any a)
  {
    return read(a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;

  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = VdnTargetHelper.type ();
      __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = ORB.init ().create_alias_tc (VdnTargetSeqHelper.id (),
        "VdnTargetSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdnTarget[] read (InputStream istream)
  {
    VdnTarget[] value = null;
    // The count is read before allocation, so a count of 0 gives an empty array rather than null,
    // and each remaining element is decoded in order.
    int _len0 = istream.read_long ();
    value = new VdnTarget[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = VdnTargetHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, VdnTarget[] value)
  {
    // value must be non-null, because its length is written first so that read knows how many
    // elements follow.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      VdnTargetHelper.write (ostream, value[_i0]);
  }
}
