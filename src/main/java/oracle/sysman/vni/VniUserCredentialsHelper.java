/*
 * Encodes VniUserCredentials as two wide strings, userName then passWord, and wraps or unwraps
 * them in CORBA Any values. type() lazily builds and caches a struct TypeCode, using a lock plus
 * an in-progress flag. read, write and the TypeCode's member list must therefore keep one member
 * order.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniUserCredentialsHelper
{
    private static String _id = "IDL:oracle/sysman/vni/VniUserCredentials:1.0";

    public static void insert(Any any, oracle.sysman.vni.VniUserCredentials that)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vni.VniUserCredentials extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    /**
     * Set only while the TypeCode is being built; a re-entrant call in that window gets a
     * recursive TypeCode by repository ID.
     */
    private static boolean __active = false;
    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
	Class tmp;
            if (typeCodeClass == null)
            {
                tmp = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = tmp;
            }else
            {
                tmp = typeCodeClass;
            }
            // This lock is the Class object for org.omg.CORBA.TypeCode, which
            // VniTaskNameHelper.type() also locks on, so the two helpers' TypeCode builds do not
            // overlap.
            synchronized(tmp)
            {
                // Rechecked under the lock because another thread may have built the TypeCode
                // after the outer check.
                if (__typeCode == null)
                {
                    if (__active)
                        return ORB.init().create_recursive_tc(_id);
                    __active = true;
                    StructMember [] _members0 = new StructMember [2];

                    TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members0[0] = new StructMember("userName", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members0[1] = new StructMember("passWord", _tcOf_members0, null);
                    __typeCode = ORB.init().create_struct_tc(VniUserCredentialsHelper.id(), "VniUserCredentials", _members0);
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
     * Returns a new object on each call, with fields read in write's order.
     */
    public static oracle.sysman.vni.VniUserCredentials read(InputStream istream)
    {
        oracle.sysman.vni.VniUserCredentials value = new oracle.sysman.vni.VniUserCredentials();
        value.userName = istream.read_wstring();
        value.passWord = istream.read_wstring();
        return value;
    }

    public static void write(OutputStream ostream, oracle.sysman.vni.VniUserCredentials value)
    {
        ostream.write_wstring(value.userName);
        ostream.write_wstring(value.passWord);
    }
   
    static Class typeCodeClass;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, keeping only its message.
     */
    static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  


}
