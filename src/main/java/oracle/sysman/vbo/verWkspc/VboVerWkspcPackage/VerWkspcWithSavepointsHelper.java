/*
 * Converts VerWkspcWithSavepoints values to and from the CORBA wire form and an Any, and builds
 * their struct type code. The workspace name goes first as a wide string, followed by the
 * savepoint names as an inline counted sequence of wide strings. A workspace with three savepoint
 * names therefore travels as the name, the count 3, and then three strings.
 * VerWkspcWithSavepointsSequenceHelper uses these methods for each array element.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcWithSavepointsHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcWithSavepoints:1.0";

  /**
   * The value is encoded into a stream from the Any, then read_value fills the Any from those
   * bytes under this type code.
   */
  public static void insert (org.omg.CORBA.Any a, VerWkspcWithSavepoints that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VerWkspcWithSavepoints extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set during construction only; a re-entrant call on the same thread then returns a recursive
   * type code by repository id.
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
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember (
            "workspace",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // The savepoints member is an anonymous unbounded sequence of unbounded wide strings,
          // not a named alias type.
          _members0[1] = new org.omg.CORBA.StructMember (
            "savepoints",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc (0)),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VerWkspcWithSavepointsHelper.id (), "VerWkspcWithSavepoints", _members0);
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

  public static VerWkspcWithSavepoints read (org.omg.CORBA.portable.InputStream istream)
  {
    VerWkspcWithSavepoints value = new VerWkspcWithSavepoints ();
    value.workspace = istream.read_wstring ();
    // Count of names; 0 gives an empty array, and a negative value throws
    // NegativeArraySizeException.
    int _len7 = istream.read_long ();
    value.savepoints = new String[_len7];
    for (int _o7 = 0;_o7 < value.savepoints.length; ++_o7)
    {
      value.savepoints[_o7] = istream.read_wstring ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VerWkspcWithSavepoints value)
  {
    ostream.write_wstring (value.workspace);
    // savepoints must be non-null here; its length is written before the names so read can size
    // the array.
    ostream.write_long (value.savepoints.length);
    for (int _i8 = 0;_i8 < value.savepoints.length; ++_i8)
    {
      ostream.write_wstring (value.savepoints[_i8]);
    }
  }

}
