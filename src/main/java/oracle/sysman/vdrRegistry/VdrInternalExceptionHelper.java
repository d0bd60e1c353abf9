/*
 * Converts VdrInternalException to and from CORBA streams and Any values. write puts the
 * repository ID and then the description as a wide string, and read consumes the same two items in
 * the same order, so the two methods must stay in step. type() builds the exception TypeCode once
 * and caches it for insert and for outside callers.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdrInternalExceptionHelper
{
  /**
   * The repository ID is written at the head of every encoded exception and also names the
   * TypeCode.
   */
  private static String  _id = "IDL:oracle/sysman/vdrRegistry/VdrInternalException:1.0";

  public static void insert(Any a, VdrInternalException that)
  {
    // The value is written to a scratch stream and then read back into the Any under this
    // exception's type.
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VdrInternalException extract(Any a)
  {
    return read(a.create_input_stream());
  }

  /**
   * This flag is set while the TypeCode is being built, so a re-entrant call gets a recursive
   * TypeCode by id instead of starting a second build.
   */
  static private boolean __active = false;
  synchronized public static TypeCode type()
  {
    if (__typeCode == null)
    {
      synchronized (TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          StructMember[] _members0 = new StructMember [1];
          TypeCode _tcOf_members0 = null;
          // The single struct member is an unbounded wide string; bound 0 means no length limit.
          _tcOf_members0 = ORB.init ().create_wstring_tc (0);
          _members0[0] = new StructMember ("strDescription", _tcOf_members0, null);
          __typeCode = ORB.init().create_exception_tc(VdrInternalExceptionHelper.id(),"VdrInternalException",_members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  private static TypeCode __typeCode = null;
  public static VdrInternalException read(InputStream istream)
  {
    VdrInternalException value = new VdrInternalException();
    // read and discard the repository ID
    istream.read_string();
    value.strDescription = istream.read_wstring();
    return value;
  }

  public static void write(OutputStream ostream, VdrInternalException value)
  {
    // write the repository ID
    ostream.write_string(id());

    // write the state
    ostream.write_wstring(value.strDescription);
  }

}
