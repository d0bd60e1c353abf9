/*
 * Encodes arrays of VdiPermission as the IDL sequence VdiPermissionSeq: a long element count
 * followed by each element in VdiPermissionHelper's format. For two permissions the stream holds
 * 2, then userName and permission of the first, then those of the second.
 */
package oracle.sysman.vdiBaseComps;


/**
 * Marshals the IDL sequence VdiPermissionSeq of VdiPermission.
 */
abstract public class VdiPermissionSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiPermissionSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdiBaseComps.VdiPermission[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdiBaseComps.VdiPermission[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * On the first call the TypeCode becomes an alias named VdiPermissionSeq over a sequence with
   * bound 0, meaning unbounded, of the element struct's TypeCode; later calls return the cached
   * result.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = oracle.sysman.vdiBaseComps.VdiPermissionHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VdiPermissionSeqHelper.id (), "VdiPermissionSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vdiBaseComps.VdiPermission[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The count read here sizes the array, so read must start exactly where write placed the
    // length.
    int _len0 = istream.read_long ();
    oracle.sysman.vdiBaseComps.VdiPermission[] value = new oracle.sysman.vdiBaseComps.VdiPermission[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = oracle.sysman.vdiBaseComps.VdiPermissionHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdiBaseComps.VdiPermission[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      oracle.sysman.vdiBaseComps.VdiPermissionHelper.write (ostream, value[_i0]);
  }

}
