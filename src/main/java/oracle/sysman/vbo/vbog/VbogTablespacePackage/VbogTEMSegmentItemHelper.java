/*
 * Carries a VbogTEMSegmentItem through CORBA streams and Any values. write emits one boolean
 * (inReorg), six IDL longs and a trailing wide string (name), and read consumes them in the same
 * order into a fresh object. type() lazily builds the matching eight-member struct type code. A
 * field that is added or moved must change in all three places together, since a mismatch shifts
 * every later field on the wire.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogTEMSegmentItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogTEMSegmentItem:1.0";

  /**
   * Marshals into a stream made by the Any, then has the Any read the bytes back under this
   * struct's type code, so the Any holds both the value and its type.
   */
  public static void insert (org.omg.CORBA.Any a, VbogTEMSegmentItem that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogTEMSegmentItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * The outer null test skips the TypeCode class lock once the code is cached, and the inner test
   * keeps a second thread from building it again.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A call that arrives while __active is set gets a recursive type code by id; only a
          // member type that referred back to this struct could cause that.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          _members0[0] = new org.omg.CORBA.StructMember (
            "inReorg",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "type",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "blocks",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "extents",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "maxExtents",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "nextExtent",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "pctIncrease",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          // Bound 0 makes name an unbounded wide string.
          _members0[7] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogTEMSegmentItemHelper.id (), "VbogTEMSegmentItem", _members0);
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

  public static VbogTEMSegmentItem read (org.omg.CORBA.portable.InputStream istream)
  {
    VbogTEMSegmentItem value = new VbogTEMSegmentItem ();
    // The boolean comes first, then the longs from type to pctIncrease, then name, mirroring
    // write.
    value.inReorg = istream.read_boolean ();
    value.type = istream.read_long ();
    value.blocks = istream.read_long ();
    value.extents = istream.read_long ();
    value.maxExtents = istream.read_long ();
    value.nextExtent = istream.read_long ();
    value.pctIncrease = istream.read_long ();
    value.name = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogTEMSegmentItem value)
  {
    // value must be non-null; the fields are written one after another with no length prefix for
    // the struct itself.
    ostream.write_boolean (value.inReorg);
    ostream.write_long (value.type);
    ostream.write_long (value.blocks);
    ostream.write_long (value.extents);
    ostream.write_long (value.maxExtents);
    ostream.write_long (value.nextExtent);
    ostream.write_long (value.pctIncrease);
    ostream.write_wstring (value.name);
  }

}
