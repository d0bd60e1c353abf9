/*
 * Marshals one VboiResourcePlanDirective struct of nineteen fields. write emits them and read
 * rebuilds a new object from them, both in the exact order type lists as struct members. insert
 * encodes into an Any through a temporary output stream. extract decodes from the Any without
 * checking its TypeCode. type builds the struct TypeCode on first use and caches it in a static
 * field, which directiveSeqHelper reuses as its element type.
 */
package oracle.sysman.vbo.vboi.VboiResourcePlanPackage;

abstract public class VboiResourcePlanDirectiveHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourcePlan/VboiResourcePlanDirective:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiResourcePlanDirective that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The stream is written first and then loaded back into the Any with the struct TypeCode, so
    // the Any carries both code and value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiResourcePlanDirective extract (org.omg.CORBA.Any a)
  {
    // No TypeCode check is made here, so an Any holding a different type is decoded as this struct
    // field by field.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Guards against re-entry while the TypeCode is being assembled. It is true only between the two
   * assignments below.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Holds TypeCode.class in addition to this helper's class lock; the repeated null check
      // avoids building twice.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Only the building thread can get here, because the locks are reentrant. No member of
          // this struct refers back to it, so the shown code reaches this only through re-entry.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Nineteen members, one per field of VboiResourcePlanDirective and in its declaration
          // order. Adding a field means adding a member here and a read and write step in the same
          // position.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [19];
          _members0[0] = new org.omg.CORBA.StructMember (
            "groupOrSubplan",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "type",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // cpu_p1 to cpu_p8 take member slots 2 to 9, each a 32-bit long.
          _members0[2] = new org.omg.CORBA.StructMember (
            "cpu_p1",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "cpu_p2",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "cpu_p3",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "cpu_p4",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "cpu_p5",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "cpu_p6",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[8] = new org.omg.CORBA.StructMember (
            "cpu_p7",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[9] = new org.omg.CORBA.StructMember (
            "cpu_p8",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          // parallelDegreeLimit_p1 at slot 10 is followed by the wide string description at slot
          // 11, so the numeric run is broken here.
          _members0[10] = new org.omg.CORBA.StructMember (
            "parallelDegreeLimit_p1",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[11] = new org.omg.CORBA.StructMember (
            "description",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[12] = new org.omg.CORBA.StructMember (
            "maxActiveSessions_p1",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[13] = new org.omg.CORBA.StructMember (
            "sessionQueueTimeout_p1",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[14] = new org.omg.CORBA.StructMember (
            "groupToSwitchTo",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[15] = new org.omg.CORBA.StructMember (
            "switchTime",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          // useEstimateForSwitch at slot 16 is the struct's only boolean.
          _members0[16] = new org.omg.CORBA.StructMember (
            "useEstimateForSwitch",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[17] = new org.omg.CORBA.StructMember (
            "maxExecTime",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[18] = new org.omg.CORBA.StructMember (
            "maxUndoSize",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          // The struct code takes the repository id from id and the name
          // VboiResourcePlanDirective.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboiResourcePlanDirectiveHelper.id (), "VboiResourcePlanDirective", _members0);
          // Cleared once the cache is set, so later calls return __typeCode directly.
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

  /**
   * Builds a new directive each call and fills every field from the stream in member order.
   */
  public static VboiResourcePlanDirective read (org.omg.CORBA.portable.InputStream istream)
  {
    VboiResourcePlanDirective value = new VboiResourcePlanDirective ();
    value.groupOrSubplan = istream.read_wstring ();
    value.type = istream.read_wstring ();
    // The eight CPU levels are read consecutively. For example, a stream holding 60, 40, 0, 0, 0,
    // 0, 0, 0 here sets cpu_p1 to 60, cpu_p2 to 40 and the rest to 0.
    value.cpu_p1 = istream.read_long ();
    value.cpu_p2 = istream.read_long ();
    value.cpu_p3 = istream.read_long ();
    value.cpu_p4 = istream.read_long ();
    value.cpu_p5 = istream.read_long ();
    value.cpu_p6 = istream.read_long ();
    value.cpu_p7 = istream.read_long ();
    value.cpu_p8 = istream.read_long ();
    value.parallelDegreeLimit_p1 = istream.read_long ();
    // Reading description here, between the numbers, keeps the position after
    // parallelDegreeLimit_p1. Moving it would misread every later field.
    value.description = istream.read_wstring ();
    value.maxActiveSessions_p1 = istream.read_long ();
    value.sessionQueueTimeout_p1 = istream.read_long ();
    value.groupToSwitchTo = istream.read_wstring ();
    value.switchTime = istream.read_long ();
    // A single boolean, so maxExecTime and maxUndoSize that follow are read from after it.
    value.useEstimateForSwitch = istream.read_boolean ();
    value.maxExecTime = istream.read_long ();
    value.maxUndoSize = istream.read_long ();
    return value;
  }

  /**
   * Mirrors read exactly. Any change in order here must be made in read and in type as well.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiResourcePlanDirective value)
  {
    // A null directive throws NullPointerException here before anything is written.
    ostream.write_wstring (value.groupOrSubplan);
    ostream.write_wstring (value.type);
    ostream.write_long (value.cpu_p1);
    ostream.write_long (value.cpu_p2);
    ostream.write_long (value.cpu_p3);
    ostream.write_long (value.cpu_p4);
    ostream.write_long (value.cpu_p5);
    ostream.write_long (value.cpu_p6);
    ostream.write_long (value.cpu_p7);
    ostream.write_long (value.cpu_p8);
    // parallelDegreeLimit_p1 is written before description to match member slot 10.
    ostream.write_long (value.parallelDegreeLimit_p1);
    ostream.write_wstring (value.description);
    ostream.write_long (value.maxActiveSessions_p1);
    ostream.write_long (value.sessionQueueTimeout_p1);
    ostream.write_wstring (value.groupToSwitchTo);
    ostream.write_long (value.switchTime);
    // The boolean sits at slot 16, between switchTime and maxExecTime.
    ostream.write_boolean (value.useEstimateForSwitch);
    ostream.write_long (value.maxExecTime);
    ostream.write_long (value.maxUndoSize);
  }

}
