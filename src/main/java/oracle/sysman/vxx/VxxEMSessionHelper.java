/*
 * Marshals the VxxEMSession struct. write puts keyDetails as a length-prefixed octet sequence and
 * then timeStamp as a CORBA long, and read fills a new VxxEMSession in the same order, so keys {1,
 * 2} with stamp 5 travel as 2, 1, 2, 5. insert and extract wrap these for Any values, and type
 * builds the two-member struct TypeCode once and caches it.
 */
package oracle.sysman.vxx;

abstract public class VxxEMSessionHelper
{
  private static String  _id = "IDL:oracle/sysman/vxx/VxxEMSession:1.0";

  public static void insert (org.omg.CORBA.Any a, VxxEMSession that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VxxEMSession extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() is building the TypeCode. A nested call for the same id during that
   * time gets a recursive TypeCode instead of starting the build again.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The method already holds this helper's class lock. The other helpers' type methods also
      // lock TypeCode.class, so their builds do not overlap.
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
          _members0[0] = new org.omg.CORBA.StructMember (
            "keyDetails",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "timeStamp",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VxxEMSessionHelper.id (), "VxxEMSession", _members0);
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

  public static VxxEMSession read (org.omg.CORBA.portable.InputStream istream)
  {
    VxxEMSession value = new VxxEMSession ();
    int _len1 = istream.read_long ();
    value.keyDetails = new byte[_len1];
    for (int _o1 = 0;_o1 < value.keyDetails.length; ++_o1)
    {
      value.keyDetails[_o1] = istream.read_octet ();
    }
    value.timeStamp = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VxxEMSession value)
  {
    ostream.write_long (value.keyDetails.length);
    for (int _i2 = 0;_i2 < value.keyDetails.length; ++_i2)
    {
      ostream.write_octet (value.keyDetails[_i2]);
    }
    ostream.write_long (value.timeStamp);
  }

}
