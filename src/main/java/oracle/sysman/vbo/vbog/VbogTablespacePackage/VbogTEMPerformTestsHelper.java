/*
 * Marshals VbogTEMPerformTests, four check flags, to and from CORBA streams and Any values. Each
 * flag travels as one IDL boolean in the order maxExtents, maxFreeSpace, pctIncrease, rowChaining.
 * type() describes the same four members, and read, write and the type code must keep that order.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogTEMPerformTestsHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogTEMPerformTests:1.0";

  public static void insert (org.omg.CORBA.Any a, VbogTEMPerformTests that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogTEMPerformTests extract (org.omg.CORBA.Any a)
  {
    // The Any must hold this struct, because its stream is read as four booleans in write order.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Lazily builds and caches the type code; the method lock, plus the inner lock on the TypeCode
   * class with the null test repeated inside, lets only one caller build it.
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
            // Reached only if type() is re-entered while __active is set; the members here are all
            // booleans, so nothing re-enters during construction.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Four members, one per flag, in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember (
            "maxExtents",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "maxFreeSpace",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "pctIncrease",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "rowChaining",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogTEMPerformTestsHelper.id (), "VbogTEMPerformTests", _members0);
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

  public static VbogTEMPerformTests read (org.omg.CORBA.portable.InputStream istream)
  {
    VbogTEMPerformTests value = new VbogTEMPerformTests ();
    value.maxExtents = istream.read_boolean ();
    value.maxFreeSpace = istream.read_boolean ();
    value.pctIncrease = istream.read_boolean ();
    value.rowChaining = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogTEMPerformTests value)
  {
    ostream.write_boolean (value.maxExtents);
    ostream.write_boolean (value.maxFreeSpace);
    ostream.write_boolean (value.pctIncrease);
    ostream.write_boolean (value.rowChaining);
  }

}
