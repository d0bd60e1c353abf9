/*
 * Converts VboyColumnPriv values to and from CORBA streams and Any values, and supplies their
 * struct type code. type() lazily builds a struct of four unbounded wide strings and one boolean,
 * guarded by a double null check and a recursion flag. read and write use that exact member order,
 * which is the whole contract between the two ends.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

abstract public class VboyColumnPrivHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/VboyColumnPriv:1.0";

  public static void insert (org.omg.CORBA.Any a, VboyColumnPriv that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboyColumnPriv extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Stays true only during construction, so a re-entrant type() call returns a recursive type code
   * by id.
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
            // The recursive code refers to the struct by id and is never stored in the cache.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          _members0[0] = new org.omg.CORBA.StructMember (
            "privilege",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "schemaName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "objectName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "columnName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // This is the only non-string member, and its primitive boolean type code matches
          // read_boolean and write_boolean.
          _members0[4] = new org.omg.CORBA.StructMember (
            "isGrantable",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboyColumnPrivHelper.id (), "VboyColumnPriv", _members0);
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

  public static VboyColumnPriv read (org.omg.CORBA.portable.InputStream istream)
  {
    VboyColumnPriv value = new VboyColumnPriv ();
    value.privilege = istream.read_wstring ();
    value.schemaName = istream.read_wstring ();
    value.objectName = istream.read_wstring ();
    value.columnName = istream.read_wstring ();
    // A value takes five reads: four wide strings and then one boolean, and swapping the boolean
    // ahead of any string would misread the whole stream.
    value.isGrantable = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyColumnPriv value)
  {
    ostream.write_wstring (value.privilege);
    ostream.write_wstring (value.schemaName);
    ostream.write_wstring (value.objectName);
    ostream.write_wstring (value.columnName);
    ostream.write_boolean (value.isGrantable);
  }

}
