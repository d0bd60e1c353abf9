/*
 * Marshals VduPrincipalDetails as an IDL struct: the name as a wide string, followed by the three
 * booleans isSuperUser, accessToJob and accessToEvent. type() builds and caches the struct type
 * code with those four members. insert writes a value to a scratch stream and copies it into an
 * Any under that code, while read and extract rebuild a fresh VduPrincipalDetails from the same
 * sequence.
 */
package oracle.sysman.vdu;

abstract public class VduPrincipalDetailsHelper
{
  private static String  _id = "IDL:oracle/sysman/vdu/VduPrincipalDetails:1.0";

  public static void insert (org.omg.CORBA.Any a, VduPrincipalDetails that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VduPrincipalDetails extract (org.omg.CORBA.Any a)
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
          // A nested call on the same thread while the members are being built gets a recursive
          // placeholder for this repository id. None of the members refers back to this struct, so
          // its own build does not take this branch.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // Booleans use the primitive boolean type code. The member order here must match the
          // order that read and write use.
          _members0[1] = new org.omg.CORBA.StructMember (
            "isSuperUser",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "accessToJob",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "accessToEvent",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VduPrincipalDetailsHelper.id (), "VduPrincipalDetails", _members0);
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

  public static VduPrincipalDetails read (org.omg.CORBA.portable.InputStream istream)
  {
    VduPrincipalDetails value = new VduPrincipalDetails ();
    value.name = istream.read_wstring ();
    // The three flags share one wire type, so only their position tells them apart. A value
    // written as (true, false, true) comes back in the same fields only because read follows
    // write's order.
    value.isSuperUser = istream.read_boolean ();
    value.accessToJob = istream.read_boolean ();
    value.accessToEvent = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VduPrincipalDetails value)
  {
    ostream.write_wstring (value.name);
    ostream.write_boolean (value.isSuperUser);
    ostream.write_boolean (value.accessToJob);
    ostream.write_boolean (value.accessToEvent);
  }

}
