/*
 * Marshals VdnGroupItem as a struct with no repository id on the wire: the target via
 * VdnTargetHelper, then xPosition and yPosition as 32-bit longs. read and write must keep this
 * order, matching the members listed in type(). insert and extract route an Any through the same
 * write and read. VdnGroupItemSeqHelper reuses read, write and type() for each array element.
 */
package oracle.sysman.vdn;

abstract public class VdnGroupItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/VdnGroupItem:1.0";

  public static void insert (org.omg.CORBA.Any a, VdnGroupItem that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdnGroupItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Caches the struct TypeCode after one build. The nested VdnTargetHelper.type() call runs while
   * both locks are held, and __active returns a recursive placeholder if that build re-enters here
   * on the same thread.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "target",
            oracle.sysman.vdn.VdnTargetHelper.type (),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "xPosition",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "yPosition",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdnGroupItemHelper.id (), "VdnGroupItem", _members0);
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

  public static VdnGroupItem read (org.omg.CORBA.portable.InputStream istream)
  {
    VdnGroupItem value = new VdnGroupItem ();
    value.target = oracle.sysman.vdn.VdnTargetHelper.read (istream);
    value.xPosition = istream.read_long ();
    value.yPosition = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnGroupItem value)
  {
    // Writing target first keeps the positions after its bytes, exactly where read looks for them.
    oracle.sysman.vdn.VdnTargetHelper.write (ostream, value.target);
    ostream.write_long (value.xPosition);
    ostream.write_long (value.yPosition);
  }

}
