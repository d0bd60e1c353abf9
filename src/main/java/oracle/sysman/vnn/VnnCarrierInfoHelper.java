/*
 * The struct type code is built lazily under two locks and cached; read and write use the pager
 * enum helper for the first field, then plain longs and wide strings, so both methods must list
 * the fields in the type code's order.
 */
package oracle.sysman.vnn;


/**
 * Marshals VnnCarrierInfo as an IDL struct, its fields in declaration order.
 */
abstract public class VnnCarrierInfoHelper
{
  private static String  _id = "IDL:oracle/sysman/vnn/VnnCarrierInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, VnnCarrierInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VnnCarrierInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the type code is being built, so a re-entrant call during that build can be
   * told apart.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Checks again under a lock on TypeCode.class, which every struct and exception helper here
      // shares, so one thread builds the type code.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A nested call during the build gets a recursive placeholder for this id instead of
          // starting the build again.
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          // Ten members, one per field; a new field in VnnCarrierInfo needs a member here and a
          // step in read and write at the same position.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [10];
          _members0[0] = new org.omg.CORBA.StructMember ("type", oracle.sysman.vnn.VnnPagerEnumHelper.type (), null);
          _members0[1] = new org.omg.CORBA.StructMember ("timeout", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members0[2] = new org.omg.CORBA.StructMember ("countryCode", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members0[3] = new org.omg.CORBA.StructMember ("areaCode", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          // A bound of 0 makes the wide string unbounded.
          _members0[4] = new org.omg.CORBA.StructMember ("phoneNumber", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[5] = new org.omg.CORBA.StructMember ("suffix", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[6] = new org.omg.CORBA.StructMember ("connectDelay", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members0[7] = new org.omg.CORBA.StructMember ("protocol", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[8] = new org.omg.CORBA.StructMember ("pin", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[9] = new org.omg.CORBA.StructMember ("message", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VnnCarrierInfoHelper.id (), "VnnCarrierInfo", _members0);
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

  public static VnnCarrierInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    VnnCarrierInfo value = new VnnCarrierInfo ();
    // The enum arrives as a long; VnnPagerEnum.from_int throws BAD_PARAM for anything but 0 or 1.
    value.type = oracle.sysman.vnn.VnnPagerEnumHelper.read (istream);
    value.timeout = istream.read_long ();
    value.countryCode = istream.read_long ();
    value.areaCode = istream.read_long ();
    value.phoneNumber = istream.read_wstring ();
    value.suffix = istream.read_wstring ();
    value.connectDelay = istream.read_long ();
    value.protocol = istream.read_wstring ();
    value.pin = istream.read_wstring ();
    value.message = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VnnCarrierInfo value)
  {
    // value.type must be set, since its int comes from value().
    oracle.sysman.vnn.VnnPagerEnumHelper.write (ostream, value.type);
    ostream.write_long (value.timeout);
    ostream.write_long (value.countryCode);
    ostream.write_long (value.areaCode);
    ostream.write_wstring (value.phoneNumber);
    ostream.write_wstring (value.suffix);
    ostream.write_long (value.connectDelay);
    ostream.write_wstring (value.protocol);
    ostream.write_wstring (value.pin);
    ostream.write_wstring (value.message);
  }

}
