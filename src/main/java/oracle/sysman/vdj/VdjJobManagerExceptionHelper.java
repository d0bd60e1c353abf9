/*
 * Marshals VdjJobManagerException for CORBA. Unlike the struct helpers, the stream form begins
 * with the repository ID as a narrow string, followed by the reason as a wide string. write emits
 * both, while read skips the ID and keeps the reason. type() builds an exception type code rather
 * than a struct one. insert and extract use the same stream methods, so an Any holding this
 * exception carries the ID too.
 */
package oracle.sysman.vdj;

public abstract class VdjJobManagerExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vdj/VdjJobManagerException:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdj.VdjJobManagerException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdj.VdjJobManagerException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set during type code construction so that a re-entrant call returns a recursive type code
   * instead of recursing.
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
          // There is one member, so the list has length 1; its place must match the single field
          // read and written after the ID.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "reason",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (oracle.sysman.vdj.VdjJobManagerExceptionHelper.id (), "VdjJobManagerException", _members0);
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

  public static oracle.sysman.vdj.VdjJobManagerException read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdj.VdjJobManagerException value = new oracle.sysman.vdj.VdjJobManagerException ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjJobManagerException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_wstring (value.reason);
  }

}
