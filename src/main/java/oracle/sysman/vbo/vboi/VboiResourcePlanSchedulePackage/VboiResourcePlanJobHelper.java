/*
 * Marshals one VboiResourcePlanJob struct of five fields: job number, plan name, time, user and
 * broken flag. write and read handle them in the order type declares as members. insert encodes
 * into an Any, and extract decodes from one without checking its TypeCode. type lazily builds and
 * caches the struct TypeCode.
 */
package oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage;

abstract public class VboiResourcePlanJobHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourcePlanSchedule/VboiResourcePlanJob:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiResourcePlanJob that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the written bytes into the Any under the struct TypeCode so that the Any holds both
    // code and value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiResourcePlanJob extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type builds the TypeCode, so a re-entrant call on the same thread gets a
   * recursive TypeCode for _id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Locks TypeCode.class beyond this class's own lock, and rechecks the cache inside so only
      // one build happens.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Five members in the order jobNumber, planName, when, logUser, broken; read and write
          // follow the same order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          _members0[0] = new org.omg.CORBA.StructMember (
            "jobNumber",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "planName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "when",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "logUser",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "broken",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboiResourcePlanJobHelper.id (), "VboiResourcePlanJob", _members0);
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

  public static VboiResourcePlanJob read (org.omg.CORBA.portable.InputStream istream)
  {
    VboiResourcePlanJob value = new VboiResourcePlanJob ();
    // The fields alternate between long and wide string, so reading them out of order would take
    // string bytes as numbers.
    value.jobNumber = istream.read_long ();
    value.planName = istream.read_wstring ();
    value.when = istream.read_long ();
    value.logUser = istream.read_wstring ();
    value.broken = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiResourcePlanJob value)
  {
    // A null job throws NullPointerException here before any field is written.
    ostream.write_long (value.jobNumber);
    ostream.write_wstring (value.planName);
    ostream.write_long (value.when);
    ostream.write_wstring (value.logUser);
    ostream.write_boolean (value.broken);
  }

}
