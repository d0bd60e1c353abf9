/*
 * Moves VdvPagingCarrierInfo in and out of CORBA streams and Any values. write and read send and
 * read the 13 fields in one fixed order, and type() declares the same 13 members in the same
 * order. The two enum fields go through their own helpers as longs. Unlike the exception helper,
 * no repository id precedes the fields. Adding, removing or reordering a field therefore means
 * changing type(), read and write together.
 */
package oracle.sysman.vdv;

/*
 * IDL Supplied file, longer wrapping of lines disabled.
 */

/**
 *A structure that holds all information about a paging carrier.
 *pagingServerName must have a maximum length of PAGINGSERVERMAXLENGTH.
 *If pagingServerName is null (an empty string) the filed notifyServer of the carrier object will not be set
 *and the default notification server will be used instead, if it exists.
 */
abstract public class VdvPagingCarrierInfoHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvPagingCarrierInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, VdvPagingCarrierInfo that)
  {
    // The value is written to a fresh stream, and that stream is then read back into the Any
    // together with the struct TypeCode, so the Any holds a copy and not the object.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdvPagingCarrierInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Guards against re-entry while the struct TypeCode is being built: a nested call gets a
          // recursive TypeCode for this id instead of restarting construction.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Thirteen members, one per field of the struct, in declaration order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [13];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("pagingServerName", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("carrierId", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("carrierName", _tcOf_members0, null);
          // The nested enum TypeCodes come from their own helpers, which build and cache them on
          // first use.
          _tcOf_members0 = VdvPagerEnumHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember ("timeout", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember ("connectDelay", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember ("protocol", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember ("countryCode", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[8] = new org.omg.CORBA.StructMember ("areaCode", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[9] = new org.omg.CORBA.StructMember ("phoneNumber", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[10] = new org.omg.CORBA.StructMember ("suffix", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[11] = new org.omg.CORBA.StructMember ("inUse", _tcOf_members0, null);
          _tcOf_members0 = VdvObjStateHelper.type ();
          _members0[12] = new org.omg.CORBA.StructMember ("carrState", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdvPagingCarrierInfoHelper.id (), "VdvPagingCarrierInfo", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  static boolean __active = false;
  public static String id ()
  {
    return _id;
  }

  public static VdvPagingCarrierInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from the no-argument instance, whose fields are all null, zero or false, and fills
    // each field in the order write emits them. An enum value outside its range makes from_int
    // throw BAD_PARAM.
    VdvPagingCarrierInfo value = new VdvPagingCarrierInfo ();
    value.pagingServerName = istream.read_wstring ();
    value.carrierId = istream.read_long ();
    value.carrierName = istream.read_wstring ();
    value.type = VdvPagerEnumHelper.read (istream);
    value.timeout = istream.read_long ();
    value.connectDelay = istream.read_long ();
    value.protocol = istream.read_wstring ();
    value.countryCode = istream.read_long ();
    value.areaCode = istream.read_long ();
    value.phoneNumber = istream.read_wstring ();
    value.suffix = istream.read_wstring ();
    value.inUse = istream.read_boolean ();
    value.carrState = VdvObjStateHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdvPagingCarrierInfo value)
  {
    // Strings go out as wide strings, ints as longs and inUse as a boolean. Each enum is written
    // as its int value, which read maps back through from_int.
    ostream.write_wstring (value.pagingServerName);
    ostream.write_long (value.carrierId);
    ostream.write_wstring (value.carrierName);
    VdvPagerEnumHelper.write (ostream, value.type);
    ostream.write_long (value.timeout);
    ostream.write_long (value.connectDelay);
    ostream.write_wstring (value.protocol);
    ostream.write_long (value.countryCode);
    ostream.write_long (value.areaCode);
    ostream.write_wstring (value.phoneNumber);
    ostream.write_wstring (value.suffix);
    ostream.write_boolean (value.inUse);
    VdvObjStateHelper.write (ostream, value.carrState);
  }

}
