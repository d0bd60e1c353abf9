/*
 * Converts VdiAddress to and from CORBA streams and Any values, and supplies a struct TypeCode
 * that describes it. write and read handle the two strings as wide strings followed by the
 * boolean, and the TypeCode lists the members in that same order. All three must change together.
 */
package oracle.sysman.vdiBaseComps;

abstract public class VdiAddressHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiAddress:1.0";

  public static void insert (org.omg.CORBA.Any a, VdiAddress that)
  {
    // Writes into a fresh stream, sets the TypeCode, then loads the Any from that stream's input
    // side.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdiAddress extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the TypeCode is being built. A nested call to type() made during that build sees it
   * and gets a recursive TypeCode for this id instead of starting a second build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The second null check inside the lock ensures that only the first thread to enter builds
      // the TypeCode; later threads reuse the cached one.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];

          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 makes the wide string unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members[0] = new org.omg.CORBA.StructMember (
                                                       "username",
                                                       _tcOf_members0,
                                                       null);
          org.omg.CORBA.TypeCode _tcOf_members1 = null;
          _tcOf_members1 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members[1] = new org.omg.CORBA.StructMember (
                                                       "appName",
                                                       _tcOf_members1,
                                                       null);
          org.omg.CORBA.TypeCode _tcOf_members2 = null;
          _tcOf_members2 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members[2] = new org.omg.CORBA.StructMember (
                                                       "enhancedNotification",
                                                       _tcOf_members2,
                                                       null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdiAddressHelper.id (), "VdiAddress", _members);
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

  public static VdiAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in the exact order write emits them: both wide strings, then the boolean.
    VdiAddress value = new VdiAddress ();
    value.username = istream.read_wstring ();
    value.appName = istream.read_wstring ();
    value.enhancedNotification = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiAddress value)
  {
    ostream.write_wstring (value.username);
    ostream.write_wstring (value.appName);
    ostream.write_boolean (value.enhancedNotification);
  }
}
