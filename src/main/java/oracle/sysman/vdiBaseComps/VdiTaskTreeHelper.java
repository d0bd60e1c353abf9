/*
 * Marshals VdiTaskTree: the node list through VdiTaskNodeListHelper, then the halt flag as a
 * boolean. insert and extract round-trip through an Any in the same way as the node helper. type()
 * builds a two-member struct under the same recursion guard and caches it. Its first member
 * rebuilds, directly from VdiTaskNodeHelper.type(), the same sequence-and-alias TypeCode that
 * VdiTaskNodeListHelper produces.
 */
package oracle.sysman.vdiBaseComps;

/**
 * This class provides the type safe insert, extract and type for VdiTaskTree.
 */
public abstract class VdiTaskTreeHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiTaskTree:1.0";

  public static void insert (org.omg.CORBA.Any a, VdiTaskTree that)
    {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
    }

  public static VdiTaskTree extract (org.omg.CORBA.Any a)
    {
    return read (a.create_input_stream ());
    }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  public static synchronized org.omg.CORBA.TypeCode type ()
    {
    if (__typeCode == null)
      {
      synchronized (org.omg.CORBA.TypeCode.class)
        {
        if (__typeCode == null)
          {
          if (__active)
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members = null;
          org.omg.CORBA.TypeCode _tcOf_members = null;
          _members = new org.omg.CORBA.StructMember[2];
          _tcOf_members = VdiTaskNodeHelper.type ();
          _tcOf_members = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members);
          // The alias id and name must match those in VdiTaskNodeListHelper.type(), so that both
          // describe the same VdiTaskNodeList type.
          _tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdiBaseComps.VdiTaskNodeListHelper.id (), "VdiTaskNodeList", _tcOf_members);
          _members[0] = new org.omg.CORBA.StructMember (
            "taskDependency",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members[1] = new org.omg.CORBA.StructMember (
            "haltFlag",
            _tcOf_members,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdiTaskTreeHelper.id (), "VdiTaskTree", _members);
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

  public static VdiTaskTree read (org.omg.CORBA.portable.InputStream istream)
    {
    VdiTaskTree value = new VdiTaskTree ();
    // The list is read before the flag, mirroring write. The list must be non-null when written.
    value.taskDependency = VdiTaskNodeListHelper.read (istream);
    value.haltFlag = istream.read_boolean ();
    return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiTaskTree value)
    {
    VdiTaskNodeListHelper.write (ostream, value.taskDependency);
    ostream.write_boolean (value.haltFlag);
    }
}
