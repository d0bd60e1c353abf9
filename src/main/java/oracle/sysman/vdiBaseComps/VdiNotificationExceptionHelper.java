/*
 * Marshals VdiNotificationException to and from CORBA streams and Any values. On the wire the
 * exception is its repository id string followed by the code as a long; write puts the id first
 * and read consumes it before decoding the code, so the two methods must stay in step. type()
 * builds an exception type code whose single member reuses the code helper's enum type code.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNotificationExceptionHelper
{

    public static void insert(Any any, VdiNotificationException vdinexc)
    {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdinexc);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiNotificationException extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;

    /**
     * Caches the type code after the first build; the outer method lock and the inner lock on the
     * TypeCode class both guard the lazy initialization.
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
                    // __active marks a build in progress; a reentrant call during it returns a
                    // recursive reference by repository id rather than recursing again.
                    if(__active)
                        return ORB.init().create_recursive_tc(_id);
                    __active = true;
                    org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[1];
                    TypeCode typecode = null;
                    TypeCode memberType = null;
                    // The code member's type comes from VdiNotificationExceptionCodeHelper, which
                    // takes that helper's lock while this one is held.
                    memberType = oracle.sysman.vdiBaseComps.VdiNotificationExceptionCodeHelper.type();
                    members[0] = new StructMember("code", memberType, null);
                    __typeCode = ORB.init().create_exception_tc(id(), "VdiNotificationException", members);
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

    public static VdiNotificationException read(InputStream inputstream)
    {
        // read returns a fresh exception; only its code is filled from the stream.
        VdiNotificationException vdinexc = new VdiNotificationException();
        // skip the repository id written ahead of the members
        inputstream.read_string();
        vdinexc.code = oracle.sysman.vdiBaseComps.VdiNotificationExceptionCodeHelper.read(inputstream);
        return vdinexc;
    }

    public static void write(OutputStream outputstream, VdiNotificationException vdinexc)
    {
        outputstream.write_string(id());
        oracle.sysman.vdiBaseComps.VdiNotificationExceptionCodeHelper.write(outputstream, vdinexc.code);
    }

    static Class typeCodeClass;
    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiNotificationException:1.0";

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
