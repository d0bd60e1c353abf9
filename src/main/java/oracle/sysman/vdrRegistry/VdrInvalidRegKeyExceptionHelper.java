/*
 * Converts VdrInvalidRegKeyException to and from CORBA streams and Any values. write emits the
 * repository ID and then the key as a wide string, and read consumes the same two items in the
 * same order, so the two must change together. type() builds the exception TypeCode once and
 * caches it for insert and for outside callers.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdrInvalidRegKeyExceptionHelper
{
  /**
   * The repository ID is written before the key in every encoding and also names the TypeCode.
   */
  private static String  _id = "IDL:oracle/sysman/vdrRegistry/VdrInvalidRegKeyException:1.0";

  public static void insert(Any a, VdrInvalidRegKeyException that)
  {
    // The exception is encoded into a scratch stream, then read back into the Any under this
    // exception's type.
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VdrInvalidRegKeyException extract(Any a)
  {
    return read(a.create_input_stream());
  }

  /**
   * This flag is true only while the TypeCode is being built; a re-entrant call then receives a
   * recursive TypeCode by id rather than starting a second build.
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
          // The key member is an unbounded wide string; bound 0 means no length limit.
          _tcOf_members0 = ORB.init ().create_wstring_tc (0);
          _members0[0] = new StructMember ("strKey", _tcOf_members0, null);
          __typeCode = ORB.init().create_exception_tc(VdrInvalidRegKeyExceptionHelper.id(),"VdrInvalidRegKeyException",_members0);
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
  public static VdrInvalidRegKeyException read(InputStream istream)
  {
    VdrInvalidRegKeyException value = new VdrInvalidRegKeyException();
    // read and discard the repository ID
    istream.read_string();
    value.strKey = istream.read_wstring();
    return value;
  }

  public static void write(OutputStream ostream, VdrInvalidRegKeyException value)
  {
    // write the repository ID
    ostream.write_string(id());

    // write the state
    ostream.write_wstring(value.strKey);
  }

}
