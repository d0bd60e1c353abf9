/*
 * Marshals VdnAdminACL as a two-member IDL struct, the user name as a wide string and the
 * permissions as a 16-bit short. read and write handle the members in that order and, unlike the
 * exception helpers, put no repository id on the stream.
 */
package oracle.sysman.vdn;

abstract public class VdnAdminACLHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/VdnAdminACL:1.0";

  public static void insert (org.omg.CORBA.Any a, VdnAdminACL that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the written bytes into the Any with this TypeCode so the Any holds the ACL.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdnAdminACL extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Lazily built and cached; __active is true while the members are assembled, and a reentrant
   * call in that window gets a recursive TypeCode for this id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember (
            "userName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // tk_short matches the Java short permissions field.
          _members0[1] = new org.omg.CORBA.StructMember (
            "permissions",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdnAdminACLHelper.id (), "VdnAdminACL", _members0);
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

  public static VdnAdminACL read (org.omg.CORBA.portable.InputStream istream)
  {
    VdnAdminACL value = new VdnAdminACL ();
    value.userName = istream.read_wstring ();
    // Read after the name, the same order write uses.
    value.permissions = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnAdminACL value)
  {
    ostream.write_wstring (value.userName);
    ostream.write_short (value.permissions);
  }

}
