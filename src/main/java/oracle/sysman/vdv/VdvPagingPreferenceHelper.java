/*
 * type() caches a struct code with three wide string members. insert writes a preference into a
 * scratch stream and loads it into an Any under that code, and read and extract rebuild it. No
 * header precedes the fields, so a reader relies entirely on their position and on the Any's type
 * code.
 */
package oracle.sysman.vdv;


/**
 * Marshals VdvPagingPreference as an IDL struct, its fields in declaration order.
 */
abstract public class VdvPagingPreferenceHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvPagingPreference:1.0";

  public static void insert (org.omg.CORBA.Any a, VdvPagingPreference that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdvPagingPreference extract (org.omg.CORBA.Any a)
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
          // This recursion guard covers a nested call on the same thread while __active is set,
          // and returns a placeholder code for this repository id.
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          // The member names and their order make up the struct type code, and they must stay in
          // step with read and write.
          _members0[0] = new org.omg.CORBA.StructMember ("pagingServerName", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("carrierName", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[2] = new org.omg.CORBA.StructMember ("pin", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdvPagingPreferenceHelper.id (), "VdvPagingPreference", _members0);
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

  public static VdvPagingPreference read (org.omg.CORBA.portable.InputStream istream)
  {
    VdvPagingPreference value = new VdvPagingPreference ();
    // A preference written as server, carrier and pin comes back in the same three fields only
    // because read mirrors write's order.
    value.pagingServerName = istream.read_wstring ();
    value.carrierName = istream.read_wstring ();
    value.pin = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdvPagingPreference value)
  {
    ostream.write_wstring (value.pagingServerName);
    ostream.write_wstring (value.carrierName);
    ostream.write_wstring (value.pin);
  }

}
