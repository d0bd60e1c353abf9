/*
 * Marshals VxxOEMKey session keys for CORBA. write and read walk the six fields in one fixed
 * order: username, sessionId, timezoneOffset, locale, perSessionToken, repositoryUser. type()
 * describes the same six members, in the same order, as a struct TypeCode. The per-session token
 * is delegated to VxxEMSessionHelper, both for its bytes and for its nested TypeCode. insert
 * writes a key to a stream and loads it into an Any under type(); extract reads it back.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VxxOEMKeyHelper
{
  private static String _id = "IDL:oracle/sysman/vxx/VxxOEMKey:1.0";

  public static void insert(Any a, VxxOEMKey that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VxxOEMKey extract(Any a)
  {
    return read(a.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  static Class typeCodeClass;
  /**
   * Builds the TypeCode once and caches it. The second null check, under the lock on the TypeCode
   * class, stops concurrent callers from building it twice.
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
          // If building member 4 through VxxEMSessionHelper.type() led back here, the caller would
          // get a recursive TypeCode for _id instead of recursing without end.
          if (__active) return ORB.init().create_recursive_tc(_id);
          __active = true;
          StructMember[] _members0 = new StructMember[6];
          TypeCode _tcOf_members0 = null;
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[0] = new StructMember("username", _tcOf_members0, null);
          // sessionId and timezoneOffset use the CORBA long kind, matching the read_long and
          // write_long calls below; it is a 32-bit signed value that fits a Java int.
          _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          _members0[1] = new StructMember("sessionId", _tcOf_members0, null);
          _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          _members0[2] = new StructMember("timezoneOffset", _tcOf_members0, null);
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[3] = new StructMember("locale", _tcOf_members0, null);
          _tcOf_members0 = VxxEMSessionHelper.type();
          _members0[4] = new StructMember("perSessionToken", _tcOf_members0, null);
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[5] = new StructMember("repositoryUser", _tcOf_members0, null);
          __typeCode = ORB.init().create_struct_tc(id(), "VxxOEMKey", _members0);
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

  /**
   * Fields must be read in exactly the order write emits them, because the stream carries no
   * member names; swapping two reads would misassign every later field.
   */
  public static VxxOEMKey read(InputStream istream)
  {
    VxxOEMKey value = new VxxOEMKey();
    value.username = istream.read_wstring();
    value.sessionId = istream.read_long();
    value.timezoneOffset = istream.read_long();
    value.locale = istream.read_wstring();
    value.perSessionToken = VxxEMSessionHelper.read(istream);
    value.repositoryUser = istream.read_wstring();
    return value;
  }

  public static void write(OutputStream ostream, VxxOEMKey value)
  {
    ostream.write_wstring(value.username);
    ostream.write_long(value.sessionId);
    ostream.write_long(value.timezoneOffset);
    ostream.write_wstring(value.locale);
    VxxEMSessionHelper.write(ostream, value.perSessionToken);
    ostream.write_wstring(value.repositoryUser);
  }
  /**
   * A missing TypeCode class surfaces as NoClassDefFoundError, so type() fails with an Error
   * rather than a checked exception.
   */
  static Class classForName(String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
