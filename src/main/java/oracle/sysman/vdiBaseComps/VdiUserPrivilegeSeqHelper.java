/*
 * Marshals arrays of VdiUserPrivilege as a CORBA sequence aliased under its own id, delegating
 * each element to VdiUserPrivilegeHelper. On the wire the sequence is a length followed by the
 * elements in order.
 */
package oracle.sysman.vdiBaseComps;

public abstract class  VdiUserPrivilegeSeqHelper
{
 private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiUserPrivilegeSeq:1.0";

  public static void insert(org.omg.CORBA.Any a, VdiUserPrivilege [] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VdiUserPrivilege [] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      __typeCode = VdiUserPrivilegeHelper.type();
      // Wraps the element type in an unbounded sequence (bound 0), then names that sequence with
      // an alias type code.
      __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "VdiUserPrivilegeSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VdiUserPrivilege [] read(org.omg.CORBA.portable.InputStream istream)
  {
    VdiUserPrivilege value[] = null;
    // A negative length makes the allocation throw NegativeArraySizeException; a length of zero
    // gives an empty array.
    int _len0 = istream.read_long();
    value = new VdiUserPrivilege[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = VdiUserPrivilegeHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VdiUserPrivilege [] value)
  {
    // The length goes first so read can size the array; a null array throws NullPointerException
    // here.
    ostream.write_long(value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      VdiUserPrivilegeHelper.write(ostream, value[_i0]);
  }

}
