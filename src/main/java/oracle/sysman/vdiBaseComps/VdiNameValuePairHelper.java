/*
 * Converts VdiNameValuePair to and from CORBA streams and Any values, and builds its struct type
 * code on first use. insert and extract go through write and read, which must keep the same
 * name-then-value order that type() declares.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNameValuePairHelper
{

  public static void insert(Any any, VdiNameValuePair vdinv)
  {
    // The pair is encoded into a stream made by the Any itself, then read back into the Any
    // together with the type code, so the Any ends up holding the encoded struct.
    OutputStream outputstream = any.create_output_stream();
    any.type(type());
    write(outputstream, vdinv);
    any.read_value(outputstream.create_input_stream(), type());
  }

  public static VdiNameValuePair extract(Any any)
  {
    return read(any.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  private static boolean __active = false;

  /**
   * Builds the type code once and caches it; the method lock on this helper plus an inner lock on
   * the TypeCode class guard the lazy build, and the second null check skips rebuilding once
   * another caller has finished.
   */
  public static synchronized org.omg.CORBA.TypeCode type()
  {
    Class loadedClass;
    if(__typeCode == null)
    {
      Class lockClass;
      if(typeCodeClass == null)
      {
        loadedClass = classForName("org.omg.CORBA.TypeCode");
        lockClass = typeCodeClass = loadedClass;
      } else
      {
	lockClass = typeCodeClass;
      }
      synchronized(lockClass)
      {
        if(__typeCode == null)
        {
          // A reentrant call made while this type code is still being built gets a recursive
          // reference by repository id instead of looping.
          if(__active)
            return ORB.init().create_recursive_tc(_id);
          __active = true;
          org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[2];
          TypeCode typecode = null;
          TypeCode memberType = null;
          memberType = ORB.init().create_wstring_tc(0);
          members[0] = new StructMember("name", memberType, null);
          memberType = ORB.init().create_wstring_tc(0);
          members[1] = new StructMember("value", memberType, null);
          __typeCode = ORB.init().create_struct_tc(id(), "VdiNameValuePair", members);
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

  public static VdiNameValuePair read(InputStream inputstream)
  {
    VdiNameValuePair vdinv = new VdiNameValuePair();
    vdinv.name = inputstream.read_wstring();
    vdinv.value = inputstream.read_wstring();
    return vdinv;
  }

  public static void write(OutputStream outputstream, VdiNameValuePair vdinv)
  {
    outputstream.write_wstring(vdinv.name);
    outputstream.write_wstring(vdinv.value);
  }

  static Class typeCodeClass;
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiNameValuePair:1.0";

  /**
   * Turns the checked ClassNotFoundException into an Error so type() need not declare it.
   */
  static Class classForName(String className) 
  {
      try
      {
          return Class.forName(className);
      } catch(ClassNotFoundException classnotfoundexception)
      {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      }

  }

}
