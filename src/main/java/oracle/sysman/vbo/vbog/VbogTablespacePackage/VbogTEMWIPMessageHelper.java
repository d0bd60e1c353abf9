/*
 * Moves a VbogTEMWIPMessage across CORBA as two IDL shorts, type and step, followed by the message
 * as a wide string. type() caches a matching struct type code. insert and extract pair the value
 * with an Any by writing to and reading from the Any's own streams.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogTEMWIPMessageHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogTEMWIPMessage:1.0";

  public static void insert (org.omg.CORBA.Any a, VbogTEMWIPMessage that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogTEMWIPMessage extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Builds the type code on the first call only; later calls return the cached object without
   * taking the inner lock.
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
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "type",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "step",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "message",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogTEMWIPMessageHelper.id (), "VbogTEMWIPMessage", _members0);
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

  public static VbogTEMWIPMessage read (org.omg.CORBA.portable.InputStream istream)
  {
    // Each call fills a new object, so the result shares nothing with earlier reads.
    VbogTEMWIPMessage value = new VbogTEMWIPMessage ();
    value.type = istream.read_short ();
    value.step = istream.read_short ();
    value.message = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogTEMWIPMessage value)
  {
    // value must not be null; the shorts go first, then the wide string, matching read.
    ostream.write_short (value.type);
    ostream.write_short (value.step);
    ostream.write_wstring (value.message);
  }

}
