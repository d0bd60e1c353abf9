/*
 * Marshals VdjJobLogItem structs for CORBA. The nested activeJobItem is handed to
 * VdjActiveJobItemHelper for both its type code and its stream form, and execNum follows as a
 * 32-bit CORBA long. read and write must keep this order to match each other and the member list
 * built in type(). insert and extract route through the same stream methods.
 */
package oracle.sysman.vdj;

public abstract class VdjJobLogItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjJobLogItem:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdj.VdjJobLogItem that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdj.VdjJobLogItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Guards against re-entry while building: if building the VdjActiveJobItem type code calls back
   * into this type(), the nested call returns a recursive type code for this ID.
   */
  private static boolean __active = false;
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
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = oracle.sysman.vdj.VdjActiveJobItemHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "activeJobItem",
            _tcOf_members0,
            null);
          // tk_long is the 32-bit CORBA integer, matching the Java int execNum and the read_long
          // and write_long calls.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "execNum",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (oracle.sysman.vdj.VdjJobLogItemHelper.id (), "VdjJobLogItem", _members0);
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

  public static oracle.sysman.vdj.VdjJobLogItem read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdj.VdjJobLogItem value = new oracle.sysman.vdj.VdjJobLogItem ();
    value.activeJobItem = oracle.sysman.vdj.VdjActiveJobItemHelper.read (istream);
    value.execNum = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjJobLogItem value)
  {
    oracle.sysman.vdj.VdjActiveJobItemHelper.write (ostream, value.activeJobItem);
    ostream.write_long (value.execNum);
  }

}
