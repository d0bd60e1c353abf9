/*
 * Marshals one VboiParameter struct. write puts its nine fields on a stream, and read builds a new
 * object from them, in the same fixed order that type lists as struct members. insert encodes into
 * an Any through a temporary output stream. extract decodes without comparing the Any's TypeCode
 * to type. type builds the struct TypeCode lazily and caches it in a static field shared by all
 * callers.
 */
package oracle.sysman.vbo.vboi.VboiInitParametersPackage;

abstract public class VboiParameterHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiInitParameters/VboiParameter:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiParameter that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiParameter extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type is building the TypeCode. A nested call for the same id during that build
   * then gets a recursive placeholder instead of looping.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The method already locks this helper class; this also holds TypeCode.class and rechecks
      // __typeCode inside, so only one thread builds the code.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Locks are reentrant, so only the building thread can see __active set. No member here
          // refers back to this struct, so the shown code reaches this only through re-entry on
          // that thread.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Member order here is the wire order, and read and write must follow it field for
          // field.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "sid",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "type",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "value",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "isDefault",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "isDynamic",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "description",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "category",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[8] = new org.omg.CORBA.StructMember (
            "isQuoted",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboiParameterHelper.id (), "VboiParameter", _members0);
          // Cleared after the cache is set, so later calls take the cached path above.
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

  public static VboiParameter read (org.omg.CORBA.portable.InputStream istream)
  {
    VboiParameter value = new VboiParameter ();
    // Reading out of order would shift every later field. For example, swapping sid and type would
    // give each string to the wrong field.
    value.name = istream.read_wstring ();
    value.sid = istream.read_wstring ();
    value.type = istream.read_wstring ();
    value.value = istream.read_wstring ();
    // isDefault and isQuoted are single booleans, and isDynamic is a 32-bit long, all matching
    // their member kinds in type.
    value.isDefault = istream.read_boolean ();
    value.isDynamic = istream.read_long ();
    value.description = istream.read_wstring ();
    value.category = istream.read_wstring ();
    value.isQuoted = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiParameter value)
  {
    // A null value makes this first field access throw NullPointerException before anything is
    // written.
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.sid);
    ostream.write_wstring (value.type);
    ostream.write_wstring (value.value);
    ostream.write_boolean (value.isDefault);
    ostream.write_long (value.isDynamic);
    ostream.write_wstring (value.description);
    ostream.write_wstring (value.category);
    ostream.write_boolean (value.isQuoted);
  }

}
