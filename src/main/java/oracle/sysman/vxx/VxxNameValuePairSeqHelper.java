/*
 * Marshals arrays of VxxNameValuePair as the IDL alias VxxNameValuePairSeq, an unbounded sequence
 * of the pair struct. write sends the element count as a CORBA long and then passes each pair to
 * VxxNameValuePairHelper.write. read takes the count, sizes the array from it and reads that many
 * pairs. For example, a two-element array goes out as 2 followed by four wide strings.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VxxNameValuePairSeqHelper
{
  private static String _id = "IDL:oracle/sysman/vxx/VxxNameValuePairSeq:1.0";

  public static void insert(Any a, VxxNameValuePair[] that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VxxNameValuePair[] extract(Any a)
  {
    return read(a.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      // The alias wraps the pair helper's cached struct TypeCode in a sequence whose bound of 0
      // means no length limit.
      TypeCode _tc = VxxNameValuePairHelper.type();
      _tc = ORB.init().create_sequence_tc(0, _tc);
      __typeCode = ORB.init().create_alias_tc(id(), "VxxNameValuePairSeq", _tc);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VxxNameValuePair[] read(InputStream istream)
  {
    VxxNameValuePair[] value = (VxxNameValuePair[])null;
    int _len0 = istream.read_long();
    value = new VxxNameValuePair[_len0];
    for (int _o1 = 0; _o1 < value.length; _o1++)
      value[_o1] = VxxNameValuePairHelper.read(istream);
    return value;
  }

  public static void write(OutputStream ostream, VxxNameValuePair[] value)
  {
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; _i0++)
      VxxNameValuePairHelper.write(ostream, value[_i0]);
  }
}
