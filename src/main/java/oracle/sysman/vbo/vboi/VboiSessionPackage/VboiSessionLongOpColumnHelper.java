/*
 * Converts VboiSessionLongOpColumn values to and from CORBA streams and Any values, and supplies
 * the struct type code that describes them. type() lazily builds a struct of eight unbounded
 * wide-string members. read and write move the same eight fields in that order, and insert and
 * extract use them to fill or read an Any. The member order in type() must match the field order
 * in read and write, because the encoding carries no field names.
 */
package oracle.sysman.vbo.vboi.VboiSessionPackage;

abstract public class VboiSessionLongOpColumnHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiSession/VboiSessionLongOpColumn:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiSessionLongOpColumn that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The Any is given its type before the write, and read_value then loads the written bytes
    // under that same type.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiSessionLongOpColumn extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Stays true only while type() is building the struct, so a re-entrant call on the same thread
   * returns a recursive placeholder instead of recursing without end.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The struct helpers shown here all take this TypeCode.class lock, so their type-code
      // construction is serialised, and the null test is repeated inside the lock.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // The placeholder names the struct only by repository id and is not cached, so later
            // calls still build the full type code.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          _members0[0] = new org.omg.CORBA.StructMember (
            "opName",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "targetDesc",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "soFar",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "totalWork",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "units",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "startTime",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[6] = new org.omg.CORBA.StructMember (
            "elapsedSeconds",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[7] = new org.omg.CORBA.StructMember (
            "estimatedOrCompletionTime",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // The cache is filled before __active is cleared, so every later call skips the lock and
          // returns the finished code.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboiSessionLongOpColumnHelper.id (), "VboiSessionLongOpColumn", _members0);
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

  public static VboiSessionLongOpColumn read (org.omg.CORBA.portable.InputStream istream)
  {
    VboiSessionLongOpColumn value = new VboiSessionLongOpColumn ();
    // Each read_wstring consumes the next string on the stream, so a stream written in another
    // order would put values silently in the wrong fields.
    value.opName = istream.read_wstring ();
    value.targetDesc = istream.read_wstring ();
    value.soFar = istream.read_wstring ();
    value.totalWork = istream.read_wstring ();
    value.units = istream.read_wstring ();
    value.startTime = istream.read_wstring ();
    value.elapsedSeconds = istream.read_wstring ();
    value.estimatedOrCompletionTime = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiSessionLongOpColumn value)
  {
    ostream.write_wstring (value.opName);
    ostream.write_wstring (value.targetDesc);
    ostream.write_wstring (value.soFar);
    ostream.write_wstring (value.totalWork);
    ostream.write_wstring (value.units);
    ostream.write_wstring (value.startTime);
    ostream.write_wstring (value.elapsedSeconds);
    ostream.write_wstring (value.estimatedOrCompletionTime);
  }

}
