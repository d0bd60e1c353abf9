/*
 * Converts NotFoundException to and from CORBA streams and Any values. The exception carries no
 * fields, so write puts only the repository ID on the stream and read consumes it and returns a
 * new empty instance; insert and extract go through these, tagged with the cached TypeCode from
 * type().
 */
package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

public abstract class NotFoundExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/emSDK/common/registry/NotFoundException:1.0";

  public static void insert (Any a, NotFoundException that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any takes its value from what write produced, read back as an input stream under the
    // same TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static NotFoundException extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  public static synchronized TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A re-entrant call while the TypeCode is still being built gets a recursive TypeCode
          // for the same ID instead of looping.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // With no members, the exception TypeCode describes no fields.
          StructMember[] _members0 = new StructMember [0];
          TypeCode _tcOf_members0 = null;
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (NotFoundExceptionHelper.id (), "NotFoundException", _members0);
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

  public static NotFoundException read (org.omg.CORBA.portable.InputStream istream)
  {
    NotFoundException value = new NotFoundException ();
    // read and discard the repository ID
    String _dummy = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NotFoundException value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
