/*
 * Marshals BlackoutPeriodStruct as a ten-member IDL struct: each string as a wide string, the two
 * times as 64-bit integers and the duration length as a 32-bit integer. The TypeCode members, read
 * and write list the fields in one order, targetName through durationMode, and a change to one
 * must be made in the other two or a peer misreads every later field. Unlike the exception
 * helpers, no repository id goes on the stream, only the fields.
 */
package oracle.sysman.vdn;

abstract public class BlackoutPeriodStructHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/BlackoutPeriodStruct:1.0";

  public static void insert (org.omg.CORBA.Any a, BlackoutPeriodStruct that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static BlackoutPeriodStruct extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Built once and cached; __active is set while the members are assembled, so a reentrant call
   * returns a recursive TypeCode for this id instead of starting the build again.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [10];
          // Bound 0 in create_wstring_tc means an unbounded wide string, and each string member
          // here uses it.
          _members0[0] = new org.omg.CORBA.StructMember (
            "targetName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "targetType",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // tk_longlong matches the Java long start and end times; the tk_long at index 7 is the
          // 32-bit IDL long that maps to the int durationLength.
          _members0[2] = new org.omg.CORBA.StructMember (
            "startTime",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "endTime",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "comment",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "schedule",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "scheduleState",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "durationLength",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[8] = new org.omg.CORBA.StructMember (
            "units",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[9] = new org.omg.CORBA.StructMember (
            "durationMode",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BlackoutPeriodStructHelper.id (), "BlackoutPeriodStruct", _members0);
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

  public static BlackoutPeriodStruct read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields come off the stream in declaration order: name, type, start and end time, comment,
    // schedule, state, duration length, units and mode, each with the read call that matches its
    // write.
    BlackoutPeriodStruct value = new BlackoutPeriodStruct ();
    value.targetName = istream.read_wstring ();
    value.targetType = istream.read_wstring ();
    value.startTime = istream.read_longlong ();
    value.endTime = istream.read_longlong ();
    value.comment = istream.read_wstring ();
    value.schedule = istream.read_wstring ();
    value.scheduleState = istream.read_wstring ();
    value.durationLength = istream.read_long ();
    value.units = istream.read_wstring ();
    value.durationMode = istream.read_wstring ();
    return value;
  }

  /**
   * Writes the ten fields and nothing else, so read must start from an empty struct and fill it in
   * exactly this order; string fields go to write_wstring as they are.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, BlackoutPeriodStruct value)
  {
    ostream.write_wstring (value.targetName);
    ostream.write_wstring (value.targetType);
    ostream.write_longlong (value.startTime);
    ostream.write_longlong (value.endTime);
    ostream.write_wstring (value.comment);
    ostream.write_wstring (value.schedule);
    ostream.write_wstring (value.scheduleState);
    ostream.write_long (value.durationLength);
    ostream.write_wstring (value.units);
    ostream.write_wstring (value.durationMode);
  }

}
