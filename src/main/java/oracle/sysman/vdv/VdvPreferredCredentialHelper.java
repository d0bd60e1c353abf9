/*
 * Converts VdvPreferredCredential to and from its IDL struct form. The encoding is two wide
 * strings for service name and type, then the credential as a length followed by octets, then the
 * isDefault flag. insert and extract carry it in an Any. type lazily builds a four-member struct
 * TypeCode whose member order matches read and write.
 */
package oracle.sysman.vdv;


/**
 * Marshals VdvPreferredCredential as an IDL struct, its fields in declaration order.
 */
abstract public class VdvPreferredCredentialHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvPreferredCredential:1.0";

  public static void insert (org.omg.CORBA.Any a, VdvPreferredCredential that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdvPreferredCredential extract (org.omg.CORBA.Any a)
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
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember ("serviceName", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("serviceType", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          // The credential member is an unbounded octet sequence, which is why read and write
          // handle it as a length followed by raw bytes.
          _members0[2] = new org.omg.CORBA.StructMember ("credential", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)), null);
          _members0[3] = new org.omg.CORBA.StructMember ("isDefault", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdvPreferredCredentialHelper.id (), "VdvPreferredCredential", _members0);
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

  public static VdvPreferredCredential read (org.omg.CORBA.portable.InputStream istream)
  {
    VdvPreferredCredential value = new VdvPreferredCredential ();
    value.serviceName = istream.read_wstring ();
    value.serviceType = istream.read_wstring ();
    {
      // Reads the length, then exactly that many bytes into a fresh array; a zero length gives an
      // empty array, not null.
      int _len = istream.read_long ();
      value.credential = new byte[_len];
      istream.read_octet_array (value.credential, 0, _len);
    }
    // Read last because write emits the flag after the credential bytes.
    value.isDefault = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdvPreferredCredential value)
  {
    ostream.write_wstring (value.serviceName);
    ostream.write_wstring (value.serviceType);
    // credential must not be null. Its length is read here, after both strings are already
    // written, so a null array throws NullPointerException and leaves the stream part-written.
    ostream.write_long (value.credential.length);
    ostream.write_octet_array (value.credential, 0, value.credential.length);
    ostream.write_boolean (value.isDefault);
  }

}
