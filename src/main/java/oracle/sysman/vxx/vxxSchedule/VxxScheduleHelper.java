/*
 * Turns VxxSchedule values into CORBA stream and Any form and back. write puts the byte array on
 * the stream as a long count followed by one octet per byte, and read rebuilds a new VxxSchedule
 * from that same layout. insert marshals into the Any's own output stream, then loads that stream
 * back into the Any under the struct TypeCode from type, which is built once and cached.
 */
package oracle.sysman.vxx.vxxSchedule;

abstract public class VxxScheduleHelper
{
  private static String  _id = "IDL:oracle/sysman/vxx/vxxSchedule/VxxSchedule:1.0";

  public static void insert (org.omg.CORBA.Any a, VxxSchedule that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VxxSchedule extract (org.omg.CORBA.Any a)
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
          // A nested call made while the TypeCode is still being built gets a recursive TypeCode
          // that refers back to the struct by its id.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          _members0[0] = new org.omg.CORBA.StructMember (
            "notificationSchedule",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VxxScheduleHelper.id (), "VxxSchedule", _members0);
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

  public static VxxSchedule read (org.omg.CORBA.portable.InputStream istream)
  {
    VxxSchedule value = new VxxSchedule ();
    // The count comes before the octets, so a count of 3 sizes the array to 3 and then reads three
    // octets.
    int _len1 = istream.read_long ();
    value.notificationSchedule = new byte[_len1];
    for (int _o1 = 0;_o1 < value.notificationSchedule.length; ++_o1)
    {
      value.notificationSchedule[_o1] = istream.read_octet ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VxxSchedule value)
  {
    ostream.write_long (value.notificationSchedule.length);
    for (int _i2 = 0;_i2 < value.notificationSchedule.length; ++_i2)
    {
      ostream.write_octet (value.notificationSchedule[_i2]);
    }
  }

}
