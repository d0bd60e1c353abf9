/*
 * Marshals arrays of VdiTaskNode as an IDL sequence aliased as VdiTaskNodeList. On the wire the
 * list is a 32-bit length followed by each element, written and read through VdiTaskNodeHelper.
 * type() wraps the node TypeCode in a sequence and then in an alias, and caches the result.
 */
package oracle.sysman.vdiBaseComps;

/**
 * This class provides the type safe insert, extract and type for VdiTaskNodeList.
 */
public abstract class VdiTaskNodeListHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiTaskNodeList:1.0";

  public static void insert (org.omg.CORBA.Any a, VdiTaskNode[] that)
    {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
    }

  public static VdiTaskNode[] extract (org.omg.CORBA.Any a)
    {
    return read (a.create_input_stream ());
    }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static synchronized org.omg.CORBA.TypeCode type ()
    {
    if (__typeCode == null)
      {
      __typeCode = VdiTaskNodeHelper.type ();
      // A bound of 0 makes the sequence unbounded. The alias carries this helper's repository id
      // and the name VdiTaskNodeList.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VdiTaskNodeListHelper.id (), "VdiTaskNodeList", __typeCode);
      }
    return __typeCode;
    }

  public static String id ()
    {
    return _id;
    }

  public static VdiTaskNode[] read (org.omg.CORBA.portable.InputStream istream)
    {
    VdiTaskNode value[] = null;
    // The length read from the stream sizes the array, so a length of 0 yields an empty array
    // rather than null.
    int _len0 = istream.read_long ();
    value = new VdiTaskNode[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = oracle.sysman.vdiBaseComps.VdiTaskNodeHelper.read (istream);
    return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiTaskNode[] value)
    {
    // The array and each of its elements must be non-null, because value.length and the element
    // fields are dereferenced.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      oracle.sysman.vdiBaseComps.VdiTaskNodeHelper.write (ostream, value[_i0]);
    }

}
