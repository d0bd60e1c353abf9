/*
 * Marshals VbogTEMWIPSteps, three step states held as IDL shorts in the order tablespace,
 * rowChaining, index, to and from CORBA streams and Any values. The cached type code from type()
 * names the same three members in that order. insert tags the Any with it before loading the bytes
 * that write produced.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogTEMWIPStepsHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogTEMWIPSteps:1.0";

  public static void insert (org.omg.CORBA.Any a, VbogTEMWIPSteps that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads three shorts from the Any's stream, so the Any must already hold this struct.
   */
  public static VbogTEMWIPSteps extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached after the first build and shared by all callers.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Guards against re-entry while the members are being built; with only short members it
          // is not reached here.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "tablespace",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "rowChaining",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "index",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogTEMWIPStepsHelper.id (), "VbogTEMWIPSteps", _members0);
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

  public static VbogTEMWIPSteps read (org.omg.CORBA.portable.InputStream istream)
  {
    VbogTEMWIPSteps value = new VbogTEMWIPSteps ();
    value.tablespace = istream.read_short ();
    value.rowChaining = istream.read_short ();
    // All three fields share one wire type, so a reordering here or in write alone would go
    // undetected and swap step states.
    value.index = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogTEMWIPSteps value)
  {
    ostream.write_short (value.tablespace);
    ostream.write_short (value.rowChaining);
    ostream.write_short (value.index);
  }

}
