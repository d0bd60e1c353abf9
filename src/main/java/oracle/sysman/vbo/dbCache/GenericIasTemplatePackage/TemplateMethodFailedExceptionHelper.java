/*
 * Converts TemplateMethodFailedException to and from CORBA streams and Any values, and builds its
 * TypeCode. On the wire it is the repository ID string followed by reason as a wide string. read
 * must consume exactly what write produces, in that order, and insert and extract reach the Any
 * only through those two methods.
 */
package oracle.sysman.vbo.dbCache.GenericIasTemplatePackage;

abstract public class TemplateMethodFailedExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/dbCache/GenericIasTemplate/TemplateMethodFailedException:1.0";

  public static void insert (org.omg.CORBA.Any a, TemplateMethodFailedException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the written bytes back into the Any makes it hold the encoded exception.
    a.read_value (out.create_input_stream (), type ());
  }

  public static TemplateMethodFailedException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // This is the same class lock that VboNotModifyableExceptionHelper and
      // VbogDatafileItemHelper take, so these TypeCode builds never overlap.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          _members0[0] = new org.omg.CORBA.StructMember (
            "reason",
            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
            null);
          // An exception TypeCode with one wide string member, reason, matching the single field
          // that read and write handle.
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (TemplateMethodFailedExceptionHelper.id (), "TemplateMethodFailedException", _members0);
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

  public static TemplateMethodFailedException read (org.omg.CORBA.portable.InputStream istream)
  {
    TemplateMethodFailedException value = new TemplateMethodFailedException ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, TemplateMethodFailedException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_wstring (value.reason);
  }

}
