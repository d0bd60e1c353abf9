/*
 * Marshals VdiTaskNode to and from CORBA streams and Any values, and builds its struct TypeCode.
 * write and read move the four fields in the fixed order id, flag, parentId, instanceId as long,
 * boolean, long, long. They must stay matched with each other and with the member list built in
 * type(). insert writes the node into a fresh output stream, then loads the Any from that stream
 * tagged with type(). extract reads directly from the Any's input stream. type() builds the
 * TypeCode once and caches it in a static field.
 */
package oracle.sysman.vdiBaseComps;

/**
 * This class provides the type safe insert, extract and type for VdiTaskNode.
 */
public abstract class VdiTaskNodeHelper
{
  /**
   * Repository id used both for the struct TypeCode and for the recursive placeholder returned
   * during construction.
   */
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiTaskNode:1.0";

  public static void insert (org.omg.CORBA.Any a, VdiTaskNode that)
    {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
    }

  public static VdiTaskNode extract (org.omg.CORBA.Any a)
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
          // __active is true only while the TypeCode is being built. A nested call during that
          // build gets a recursive TypeCode by id instead of recursing without end. The flag is
          // cleared once the struct is built.
          if (__active)
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members = null;
          org.omg.CORBA.TypeCode _tcOf_members = null;
          _members = new org.omg.CORBA.StructMember[4];
          _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members[0] = new org.omg.CORBA.StructMember (
            "id",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members[1] = new org.omg.CORBA.StructMember (
            "flag",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members[2] = new org.omg.CORBA.StructMember (
            "parentId",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members[3] = new org.omg.CORBA.StructMember (
            "instanceId",
            _tcOf_members,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdiTaskNodeHelper.id (), "VdiTaskNode", _members);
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

  public static VdiTaskNode read (org.omg.CORBA.portable.InputStream istream)
    {
    VdiTaskNode value = new VdiTaskNode ();
    // Fields are read in exactly the order write emits them. CORBA long is 32 bits, which matches
    // Java int.
    value.id = istream.read_long ();
    value.flag = istream.read_boolean ();
    value.parentId = istream.read_long ();
    value.instanceId = istream.read_long ();
    return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiTaskNode value)
    {
    ostream.write_long (value.id);
    ostream.write_boolean (value.flag);
    ostream.write_long (value.parentId);
    ostream.write_long (value.instanceId);
    }
}
