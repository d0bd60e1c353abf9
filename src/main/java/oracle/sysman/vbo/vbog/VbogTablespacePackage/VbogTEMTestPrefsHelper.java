/*
 * Marshals VbogTEMTestPrefs for CORBA as one IDL long for extentsWarningPct followed by two IDL
 * floats for the chaining percentages. type() caches a struct type code that names these three
 * members, and insert and extract wrap the value in an Any. read and write move the fields in the
 * order the type code lists them.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogTEMTestPrefsHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogTEMTestPrefs:1.0";

  public static void insert (org.omg.CORBA.Any a, VbogTEMTestPrefs that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value copies the marshalled bytes into the Any and sets its type from the type code in
    // one step.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogTEMTestPrefs extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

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
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "extentsWarningPct",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "chainingAlertPct",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "chainingWarningPct",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogTEMTestPrefsHelper.id (), "VbogTEMTestPrefs", _members0);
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

  public static VbogTEMTestPrefs read (org.omg.CORBA.portable.InputStream istream)
  {
    VbogTEMTestPrefs value = new VbogTEMTestPrefs ();
    // Read in write order: the long first, then alert before warning. Both floats look alike on
    // the wire, so a swap would go unnoticed.
    value.extentsWarningPct = istream.read_long ();
    value.chainingAlertPct = istream.read_float ();
    value.chainingWarningPct = istream.read_float ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogTEMTestPrefs value)
  {
    ostream.write_long (value.extentsWarningPct);
    ostream.write_float (value.chainingAlertPct);
    ostream.write_float (value.chainingWarningPct);
  }

}
