/*
 * Marshals arrays of VxaServiceStatus as a CORBA sequence: a 32-bit count followed by each element
 * in order through VxaServiceStatusHelper. type() wraps the element TypeCode in an unbounded
 * sequence, then in an alias carrying the VxaServiceStatusSeq id.
 */
package oracle.sysman.vxa;

/**This represents the extraction and insertion operations for a VxaServiceStatusSeq
** on an Any.  
**/
public abstract class VxaServiceStatusSeqHelper
{
  private static String _id = "IDL:oracle/sysman/vxa/VxaServiceStatusSeq:1.0";
  public static void insert(org.omg.CORBA.Any any, VxaServiceStatus[] s)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static VxaServiceStatus[] extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if(__typeCode == null)
    {
      __typeCode = VxaServiceStatusHelper.type();
      // Three steps build on one variable: the element struct, then an unbounded sequence of it
      // (bound 0), then a named alias around that sequence.
      __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(
        VxaServiceStatusSeqHelper.id(),
        "VxaServiceStatusSeq",
        __typeCode);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VxaServiceStatus[] read(org.omg.CORBA.portable.InputStream istream)
  {
    VxaServiceStatus value[] = null;
    // The count comes first; for example, a two-element array is read as long 2 followed by two
    // wide strings.
    int _len0 = istream.read_long();
    value = new VxaServiceStatus[_len0];
    for(int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = VxaServiceStatusHelper.read(istream);

    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VxaServiceStatus[] value)
  {
    ostream.write_long(value.length);
    for(int _i0 = 0; _i0 < value.length; ++_i0)
      VxaServiceStatusHelper.write(ostream, value[_i0]);

  }

}
