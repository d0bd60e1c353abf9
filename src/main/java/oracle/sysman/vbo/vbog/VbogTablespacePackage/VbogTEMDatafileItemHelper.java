/*
 * Turns a VbogTEMDatafileItem into CORBA stream data and back, and wraps it in or unwraps it from
 * an Any. type() builds the struct type code once and caches it, and insert tags the Any with it.
 * read and write move the fields in the order fileId, name, blocks. That order must match the
 * member order of the type code, since the stream carries no field names.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogTEMDatafileItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogTEMDatafileItem:1.0";

  public static void insert (org.omg.CORBA.Any a, VbogTEMDatafileItem that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The struct is first marshalled into a scratch stream made by the Any, then read_value loads
    // those bytes into the Any under the type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogTEMDatafileItem extract (org.omg.CORBA.Any a)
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
          // __active is set while the members are built, so a nested call in that time gets a
          // recursive reference by id rather than looping.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember (
            "fileId",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "blocks",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogTEMDatafileItemHelper.id (), "VbogTEMDatafileItem", _members0);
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

  public static VbogTEMDatafileItem read (org.omg.CORBA.portable.InputStream istream)
  {
    VbogTEMDatafileItem value = new VbogTEMDatafileItem ();
    value.fileId = istream.read_long ();
    value.name = istream.read_wstring ();
    value.blocks = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogTEMDatafileItem value)
  {
    // value must not be null, or the first field access throws NullPointerException.
    ostream.write_long (value.fileId);
    ostream.write_wstring (value.name);
    ostream.write_long (value.blocks);
  }

}
