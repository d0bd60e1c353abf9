/*
 * Converts VboiSessionResumableStmt values to and from CORBA streams and Any values, and supplies
 * their struct type code. type() lazily builds a struct of six unbounded wide-string members
 * behind a double null check. read and write move the six fields in that same member order, which
 * is the only link between a value on the wire and its field. insert writes through a fresh output
 * stream and reloads the bytes into the Any, and extract reads from the Any's input stream.
 */
package oracle.sysman.vbo.vboi.VboiSessionPackage;

abstract public class VboiSessionResumableStmtHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiSession/VboiSessionResumableStmt:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiSessionResumableStmt that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiSessionResumableStmt extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Marks that construction is in progress, so a re-entrant type() call gets a recursive type code
   * by id instead of starting again.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The outer method lock guards this class only, while this inner TypeCode.class lock is the
      // one the other struct helpers here also take.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          _members0[0] = new org.omg.CORBA.StructMember (
            "resumeStatus",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[1] = new org.omg.CORBA.StructMember (
            "resumeStartTime",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[2] = new org.omg.CORBA.StructMember (
            "resumeSuspTime",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[3] = new org.omg.CORBA.StructMember (
            "resumeTime",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[4] = new org.omg.CORBA.StructMember (
            "resumeSqlText",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          _members0[5] = new org.omg.CORBA.StructMember (
            "resumeErrMsg",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VboiSessionResumableStmtHelper.id (), "VboiSessionResumableStmt", _members0);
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

  public static VboiSessionResumableStmt read (org.omg.CORBA.portable.InputStream istream)
  {
    VboiSessionResumableStmt value = new VboiSessionResumableStmt ();
    // Fields are assigned one by one on a new object, so the result shares no state with any
    // earlier read.
    value.resumeStatus = istream.read_wstring ();
    value.resumeStartTime = istream.read_wstring ();
    value.resumeSuspTime = istream.read_wstring ();
    value.resumeTime = istream.read_wstring ();
    value.resumeSqlText = istream.read_wstring ();
    value.resumeErrMsg = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiSessionResumableStmt value)
  {
    // Written in the same order as read and as the type-code members, so moving any one of these
    // lines breaks the encoding for both ends.
    ostream.write_wstring (value.resumeStatus);
    ostream.write_wstring (value.resumeStartTime);
    ostream.write_wstring (value.resumeSuspTime);
    ostream.write_wstring (value.resumeTime);
    ostream.write_wstring (value.resumeSqlText);
    ostream.write_wstring (value.resumeErrMsg);
  }

}
