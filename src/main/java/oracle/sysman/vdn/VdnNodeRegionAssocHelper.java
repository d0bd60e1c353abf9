/*
 * Marshals VdnNodeRegionAssoc as a struct of two wide strings, nodeName then regionName, with no
 * repository id on the wire. read and write follow that order and must match the member order in
 * type(). insert and extract apply them to an Any, and VdnNodeRegionAssocSeqHelper calls them for
 * each array element.
 */
package oracle.sysman.vdn;

abstract public class VdnNodeRegionAssocHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/VdnNodeRegionAssoc:1.0";

  public static void insert (org.omg.CORBA.Any a, VdnNodeRegionAssoc that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdnNodeRegionAssoc extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Lazily builds and caches the struct TypeCode under the class and TypeCode.class locks;
   * __active answers a same-thread re-entrant call with a recursive placeholder.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember (
            "nodeName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "regionName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdnNodeRegionAssocHelper.id (), "VdnNodeRegionAssoc", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdnNodeRegionAssoc read (org.omg.CORBA.portable.InputStream istream)
  {
    VdnNodeRegionAssoc value = new VdnNodeRegionAssoc ();
    // Both members share the wstring type, so reordering these reads without changing write would
    // exchange node and region names with no error.
    value.nodeName = istream.read_wstring ();
    value.regionName = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnNodeRegionAssoc value)
  {
    ostream.write_wstring (value.nodeName);
    ostream.write_wstring (value.regionName);
  }

}
