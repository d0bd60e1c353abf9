/*
 * Converts VxxNameValuePair structs to and from CORBA streams and Any values, and builds the
 * struct's TypeCode once. insert writes the pair to a new output stream and then loads those bytes
 * into the Any under type(). extract reads them back with read. read and write handle the two
 * fields as wide strings, name first and then value, so the two methods must change together.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VxxNameValuePairHelper
{
  private static String _id = "IDL:oracle/sysman/vxx/VxxNameValuePair:1.0";

  public static void insert(Any a, VxxNameValuePair that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // Loading the written bytes through read_value, with the TypeCode set just above, is what
    // places the value inside the Any.
    a.read_value(out.create_input_stream(), type());
  }

  public static VxxNameValuePair extract(Any a)
  {
    return read(a.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  static Class typeCodeClass;
  /**
   * Builds the TypeCode lazily and caches it in __typeCode, so later calls return the same object.
   * The second null check, made under the lock on the TypeCode class, keeps two callers from
   * building it twice.
   */
  public static synchronized TypeCode type()
  {
    Class localClass;
    if (__typeCode == null)
    {
      if (typeCodeClass == null) localClass = typeCodeClass = classForName("org.omg.CORBA.TypeCode"); else localClass = typeCodeClass;
      synchronized (localClass) {
        if (__typeCode == null)
        {
          // A call that re-enters while the struct TypeCode is still being built gets a recursive
          // TypeCode naming _id instead of looping.
          if (__active) return ORB.init().create_recursive_tc(_id);
          __active = true;
          StructMember[] _members0 = new StructMember[2];
          TypeCode _tcOf_members0 = null;
          // A bound of 0 makes each member an unbounded wide string.
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[0] = new StructMember("name", _tcOf_members0, null);
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[1] = new StructMember("value", _tcOf_members0, null);
          __typeCode = ORB.init().create_struct_tc(id(), "VxxNameValuePair", _members0);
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

  public static VxxNameValuePair read(InputStream istream)
  {
    VxxNameValuePair value = new VxxNameValuePair();
    value.name = istream.read_wstring();
    value.value = istream.read_wstring();
    return value;
  }

  public static void write(OutputStream ostream, VxxNameValuePair value)
  {
    ostream.write_wstring(value.name);
    ostream.write_wstring(value.value);
  }
  static Class classForName(String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
