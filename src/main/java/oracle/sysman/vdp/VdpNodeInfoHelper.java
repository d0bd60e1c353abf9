/*
 * Converts VdpNodeInfo values to and from CORBA streams and Any values, using a struct layout of
 * two wide strings (agentName, nodeName) followed by a 32-bit timezone. insert writes the value
 * into a fresh output stream and loads those bytes into the Any under the struct's type code.
 * extract reads the Any's stream back through read. type() builds that type code on first use and
 * caches it for every later call.
 */
package oracle.sysman.vdp;


/**
 * Marshals VdpNodeInfo as an IDL struct, its fields in declaration order.
 */
abstract public class VdpNodeInfoHelper
{
  private static String  _id = "IDL:oracle/sysman/vdp/VdpNodeInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, VdpNodeInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdpNodeInfo extract (org.omg.CORBA.Any a)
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
          // If type() is re-entered while the struct type code is still being built, a recursive
          // type code for the same repository id is returned instead of recursing without end;
          // __active marks that build in progress.
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          // The member order here must match the order used by read and write, or values described
          // by this type code will not line up with the marshalled bytes.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember ("agentName", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("nodeName", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[2] = new org.omg.CORBA.StructMember ("timezone", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdpNodeInfoHelper.id (), "VdpNodeInfo", _members0);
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

  public static VdpNodeInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    VdpNodeInfo value = new VdpNodeInfo ();
    // Fields are read in exactly the order write emits them, so changing either side alone
    // misaligns every field that follows.
    value.agentName = istream.read_wstring ();
    value.nodeName = istream.read_wstring ();
    value.timezone = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdpNodeInfo value)
  {
    ostream.write_wstring (value.agentName);
    ostream.write_wstring (value.nodeName);
    ostream.write_long (value.timezone);
  }

}
