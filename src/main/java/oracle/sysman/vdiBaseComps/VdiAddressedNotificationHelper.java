/*
 * Marshals VdiAddressedNotification as a CORBA struct in three parts. The notification goes
 * through VdiNotificationHelper, the addresses form a length-prefixed sequence written through
 * VdiAddressHelper, and the domain is a wide string. type() builds the struct TypeCode from the
 * two helpers' TypeCodes in the same member order, so the read, write and TypeCode orders must
 * stay in step.
 */
package oracle.sysman.vdiBaseComps;

abstract public class VdiAddressedNotificationHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiAddressedNotification:1.0";

  public static void insert (org.omg.CORBA.Any a, VdiAddressedNotification that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdiAddressedNotification extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Marks a build in progress, so a re-entrant type() call during construction returns a recursive
   * TypeCode for this id.
   */
  private static boolean __active = false;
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
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];

          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Pulls in the nested helpers' TypeCodes. Each of those helpers builds and caches its
          // own TypeCode lazily on first use.
          _tcOf_members0 = oracle.sysman.vdiBaseComps.VdiNotificationHelper.type ();
          _members[0] = new org.omg.CORBA.StructMember (
                                                       "notification",
                                                       _tcOf_members0,
                                                       null);
          org.omg.CORBA.TypeCode _tcOf_members1 = null;
          _tcOf_members1 = oracle.sysman.vdiBaseComps.VdiAddressHelper.type ();
          // Wraps the address TypeCode in a sequence; a bound of 0 makes it unbounded.
          _tcOf_members1 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members1);
          _members[1] = new org.omg.CORBA.StructMember (
                                                       "addresses",
                                                       _tcOf_members1,
                                                       null);
          org.omg.CORBA.TypeCode _tcOf_members2 = null;
          _tcOf_members2 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members[2] = new org.omg.CORBA.StructMember (
                                                       "domain",
                                                       _tcOf_members2,
                                                       null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdiAddressedNotificationHelper.id (), "VdiAddressedNotification", _members);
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

  public static VdiAddressedNotification read (org.omg.CORBA.portable.InputStream istream)
  {
    VdiAddressedNotification value = new VdiAddressedNotification ();
    value.notification = oracle.sysman.vdiBaseComps.VdiNotificationHelper.read (istream);
    // The sequence length comes first as a long. For example, a count of 2 is followed by two
    // VdiAddress records, and the domain string comes after them.
    int _len0 = istream.read_long ();
    value.addresses = new oracle.sysman.vdiBaseComps.VdiAddress[_len0];
    for (int _o1 = 0;_o1 < value.addresses.length; ++_o1)
      value.addresses[_o1] = oracle.sysman.vdiBaseComps.VdiAddressHelper.read (istream);
    value.domain = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiAddressedNotification value)
  {
    oracle.sysman.vdiBaseComps.VdiNotificationHelper.write (ostream, value.notification);
    // Writes the element count before the elements, mirroring read. An empty array writes 0 and no
    // elements.
    ostream.write_long (value.addresses.length);
    for (int _i0 = 0;_i0 < value.addresses.length; ++_i0)
      oracle.sysman.vdiBaseComps.VdiAddressHelper.write (ostream, value.addresses[_i0]);
    ostream.write_wstring (value.domain);
  }
}
