/*
 * Converts VdjJobItem structs to and from CORBA streams and Any values, and builds their type
 * code. write puts name and then owner as wide strings, and read takes them back in that same
 * order, which must also match the member order in type(). insert and extract go through these
 * stream methods, and the sequence helper reuses read, write and type for each element.
 */
package oracle.sysman.vdj;

public abstract class VdjJobItemHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjJobItem:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdj.VdjJobItem that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdj.VdjJobItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on the first call to type() and reused by every later call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the type code is being built, so a nested call to type() during construction gets a
   * recursive type code for this repository ID instead of looping.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A wide-string bound of 0 means unbounded in CORBA.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "owner",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (oracle.sysman.vdj.VdjJobItemHelper.id (), "VdjJobItem", _members0);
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

  public static oracle.sysman.vdj.VdjJobItem read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdj.VdjJobItem value = new oracle.sysman.vdj.VdjJobItem ();
    value.name = istream.read_wstring ();
    value.owner = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjJobItem value)
  {
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.owner);
  }

}
