/*
 * Marshals the VbogDatafileItem struct to and from CORBA streams and Any values, and builds its
 * TypeCode. The struct has 13 members, and type(), read and write each list them in one fixed
 * order, from isNew to OMFMode. The wire form is just those values back to back with no tags, so
 * changing one of the three lists without the same change to the other two shifts every later
 * field. insert and extract reach an Any only through write and read.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

abstract public class VbogDatafileItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/VbogDatafileItem:1.0";

  public static void insert (org.omg.CORBA.Any a, VbogDatafileItem that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogDatafileItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() builds the member list, so that a re-entrant call for the same ID can
   * be caught.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // This class-wide TypeCode lock is the same one the two exception helpers take, so these
      // builds run one at a time.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // A call that arrives during the build gets a recursive TypeCode for this ID instead
            // of building again.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The member types map to Java as boolean, String for wide strings, int for CORBA long,
          // float and short.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [13];
          _members0[0] = new org.omg.CORBA.StructMember (
            "isNew",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "filepath",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "status",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "size",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "used",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "sizeUnit",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "bAutoExtend",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[8] = new org.omg.CORBA.StructMember (
            "diskgroup",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[9] = new org.omg.CORBA.StructMember (
            "template",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[10] = new org.omg.CORBA.StructMember (
            "alias",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[11] = new org.omg.CORBA.StructMember (
            "OSMMode",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[12] = new org.omg.CORBA.StructMember (
            "OMFMode",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogDatafileItemHelper.id (), "VbogDatafileItem", _members0);
          // Cleared only after the struct TypeCode is stored, so every later call returns the
          // cached value.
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

  public static VbogDatafileItem read (org.omg.CORBA.portable.InputStream istream)
  {
    VbogDatafileItem value = new VbogDatafileItem ();
    // Each read matches the write at the same position below; for example, the fourth and fifth
    // values are CORBA longs for status and size, and the sixth is a float for used.
    value.isNew = istream.read_boolean ();
    value.name = istream.read_wstring ();
    value.filepath = istream.read_wstring ();
    value.status = istream.read_long ();
    value.size = istream.read_long ();
    value.used = istream.read_float ();
    value.sizeUnit = istream.read_short ();
    value.bAutoExtend = istream.read_boolean ();
    value.diskgroup = istream.read_wstring ();
    value.template = istream.read_wstring ();
    value.alias = istream.read_wstring ();
    value.OSMMode = istream.read_boolean ();
    value.OMFMode = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogDatafileItem value)
  {
    // value must not be null, because its fields are read directly, starting with isNew.
    ostream.write_boolean (value.isNew);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.filepath);
    ostream.write_long (value.status);
    ostream.write_long (value.size);
    ostream.write_float (value.used);
    ostream.write_short (value.sizeUnit);
    ostream.write_boolean (value.bAutoExtend);
    ostream.write_wstring (value.diskgroup);
    ostream.write_wstring (value.template);
    ostream.write_wstring (value.alias);
    ostream.write_boolean (value.OSMMode);
    ostream.write_boolean (value.OMFMode);
  }

}
