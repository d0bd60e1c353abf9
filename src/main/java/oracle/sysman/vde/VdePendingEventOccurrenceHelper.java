/*
 * Marshals VdePendingEventOccurrence as a CORBA struct. type() builds the six-member TypeCode
 * once: eventId and occurrenceId as IDL long, and the four names as unbounded wide strings. read
 * and write handle the fields in that same order, and insert and extract move a value through an
 * Any using them.
 */
package oracle.sysman.vde;

/* struct VdePendingEventOccurrence */

public abstract class VdePendingEventOccurrenceHelper
{
  private static String  _id = "IDL:oracle/sysman/vde/VdePendingEventOccurrence:1.0";

  public static void insert(org.omg.CORBA.Any a, VdePendingEventOccurrence that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // The value is first written to a scratch stream, then read into the Any under this TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static VdePendingEventOccurrence extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Set only while the TypeCode is under construction; a reentrant call then receives a
          // recursive TypeCode by id.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // IDL long is a 32-bit signed integer, matching the Java int fields.
          _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember(
          "eventId",
          _tcOf_members0,
          null);
          _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember(
          "occurrenceId",
          _tcOf_members0,
          null);
          // A bound of 0 makes the wide string unbounded; each of the four string members uses it.
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember(
          "eventName",
          _tcOf_members0,
          null);
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember(
          "owner",
          _tcOf_members0,
          null);
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember(
          "targetName",
          _tcOf_members0,
          null);
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember(
          "targetType",
          _tcOf_members0,
          null);
          __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(VdePendingEventOccurrenceHelper.id(),"VdePendingEventOccurrence",_members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  /**
   * Fields are read in declaration order, which must stay in step with write and with the member
   * order in type().
   */
  public static VdePendingEventOccurrence read(org.omg.CORBA.portable.InputStream istream)
  {
    VdePendingEventOccurrence value = new VdePendingEventOccurrence();
    value.eventId = istream.read_long();
    value.occurrenceId = istream.read_long();
    value.eventName = istream.read_wstring();
    value.owner = istream.read_wstring();
    value.targetName = istream.read_wstring();
    value.targetType = istream.read_wstring();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VdePendingEventOccurrence value)
  {
    ostream.write_long(value.eventId);
    ostream.write_long(value.occurrenceId);
    // Strings go out as wide strings, matching the wstring members of the TypeCode.
    ostream.write_wstring(value.eventName);
    ostream.write_wstring(value.owner);
    ostream.write_wstring(value.targetName);
    ostream.write_wstring(value.targetType);
  }
}
