/*
 * Marshals VboVerWkspcInternalException for CORBA. write sends the repository id and then the
 * reason, and read consumes them in that same order. type builds the exception type code once,
 * guarding against re-entry while it is being built.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VboVerWkspcInternalExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0";

  public static void insert (Any a, VboVerWkspcInternalException that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboVerWkspcInternalException extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Set only while the type code is under construction, so that a re-entrant call can be detected.
   */
  private static boolean __active = false;
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The second null check inside the TypeCode lock stops two threads from each building a type
      // code.
      synchronized (TypeCode.class)
{
      if (__typeCode == null)
        {
        if (__active)
        {
          // If type() is re-entered during construction, this returns a recursive reference by id
          // instead of recursing without end.
          return ORB.init().create_recursive_tc ( _id );
        }
        __active = true;
        StructMember [] _members0 = new StructMember [1];
        TypeCode _tcOf_members0 = null;
        // A bound of 0 makes the wstring unbounded in CORBA, so reason has no length limit.
        _tcOf_members0 = ORB.init ().create_wstring_tc (0);
        _members0[0] = new StructMember (
          "reason",
          _tcOf_members0,
          null);
          __typeCode = ORB.init ().create_exception_tc (VboVerWkspcInternalExceptionHelper.id (), "VboVerWkspcInternalException", _members0);
          // Cleared only after __typeCode is assigned; if create_exception_tc throws, the flag
          // stays set.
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

  public static VboVerWkspcInternalException read (InputStream istream)
  {
    VboVerWkspcInternalException value = new VboVerWkspcInternalException ();
    // read and discard the repository ID
    istream.read_string ();

    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (OutputStream ostream, VboVerWkspcInternalException value)
  {
    // write the repository ID
    ostream.write_string (id ());

    // This must stay after the id so that read finds the fields in the same order.
    ostream.write_wstring (value.reason);
  }
}
