/*
 * Marshals VdiNotificationPref to and from CORBA streams and Any values as a wide string followed
 * by a boolean, and lazily builds the matching two-member struct type code. The cached type code,
 * the build-in-progress flag and the TypeCode class lock object are static fields shared by every
 * call.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNotificationPrefHelper
{

    public VdiNotificationPrefHelper()
    {
    }

    /**
     * Writes into an Any-created stream, then reads the bytes back into the Any under the struct
     * type code.
     */
    public static void insert(Any any, VdiNotificationPref vdinp)
    {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdinp);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiNotificationPref extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * Builds the type code once; the inner lock on the TypeCode class and the repeated null check
     * keep a second caller from rebuilding it.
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
        		lockClass = (typeCodeClass = loadedClass);
        	} else
        	{
        		lockClass = typeCodeClass;
        	}
            synchronized(lockClass)
            {
                if(__typeCode == null)
                {
                    // Set only while members are being assembled, so a reentrant call gets a
                    // recursive type code for this repository id instead of recursing.
                    if(__active)
                    {
                        return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[2];
                    TypeCode typecode = null;
                    TypeCode memberType = null;
                    memberType = ORB.init().create_wstring_tc(0);
                    members[0] = new StructMember("userName", memberType, null);
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_boolean);
                    members[1] = new StructMember("notifyState", memberType, null);
                    __typeCode = ORB.init().create_struct_tc(id(), "VdiNotificationPref", members);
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
     * Field order here mirrors write and the member order in type(); changing one without the
     * others breaks decoding.
     */
    public static VdiNotificationPref read(InputStream inputstream)
    {
        VdiNotificationPref vdinp = new VdiNotificationPref();
        vdinp.userName = inputstream.read_wstring();
        vdinp.notifyState = inputstream.read_boolean();
        return vdinp;
    }

    public static void write(OutputStream outputstream, VdiNotificationPref vdinp)
    {
        outputstream.write_wstring(vdinp.userName);
        outputstream.write_boolean(vdinp.notifyState);
    }

    static Class typeCodeClass;
    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiNotificationPref:1.0";

    /**
     * Wraps the checked lookup failure in an Error so callers of type() need not handle it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
