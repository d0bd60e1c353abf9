/*
 * Marshals VdiNotification to and from CORBA streams and Any values, and builds a ten-member
 * struct type code describing it. write emits the fields in a fixed order and read consumes them
 * in the same order, ending with a length-prefixed sequence of name-value pairs handed to
 * VdiNameValuePairHelper; the member order in type() must match both. The type code is built once
 * and cached under two locks, with a flag that turns reentrant calls into a recursive reference.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNotificationHelper
{

    public static void insert(Any any, VdiNotification vdin)
    {
        // Encodes into a stream created by the Any, then loads those bytes back into the Any with
        // the struct type code.
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdin);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiNotification extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;

    /**
     * Lazily builds and caches the type code; the second null check inside the TypeCode class lock
     * stops a build once another caller has stored the result.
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
                    if(__active)
                        return ORB.init().create_recursive_tc(_id);
                    __active = true;
                    org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[10];
                    TypeCode typecode = null;
                    TypeCode memberType = null;
                    // notificationId is declared unsigned long and the other integer ids signed
                    // long; both map to Java int.
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_ulong);
                    members[0] = new StructMember("notificationId", memberType, null);
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_long);
                    members[1] = new StructMember("notificationType", memberType, null);
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_long);
                    members[2] = new StructMember("subtype", memberType, null);
                    memberType = ORB.init().create_wstring_tc(0);
                    members[3] = new StructMember("nodeName", memberType, null);
                    memberType = ORB.init().create_wstring_tc(0);
                    members[4] = new StructMember("serviceName", memberType, null);
                    memberType = ORB.init().create_wstring_tc(0);
                    members[5] = new StructMember("serviceType", memberType, null);
                    // timeStamp is a 64-bit long long, matching the Java long field.
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_longlong);
                    members[6] = new StructMember("timeStamp", memberType, null);
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_long);
                    members[7] = new StructMember("timeZone", memberType, null);
                    memberType = ORB.init().get_primitive_tc(TCKind.tk_boolean);
                    members[8] = new StructMember("verbose", memberType, null);
                    // attrs is an unbounded sequence (bound 0) of the pair struct, whose type code
                    // comes from VdiNameValuePairHelper.
                    memberType = oracle.sysman.vdiBaseComps.VdiNameValuePairHelper.type();
                    memberType = ORB.init().create_sequence_tc(0, memberType);
                    members[9] = new StructMember("attrs", memberType, null);
                    __typeCode = ORB.init().create_struct_tc(id(), "VdiNotification", members);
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
     * Reads fields strictly in write order; reading out of order would misplace every later field,
     * since the stream carries no member names.
     */
    public static VdiNotification read(InputStream inputstream)
    {
        VdiNotification vdin = new VdiNotification();
        vdin.notificationId = inputstream.read_ulong();
        vdin.notificationType = inputstream.read_long();
        vdin.subtype = inputstream.read_long();
        vdin.nodeName = inputstream.read_wstring();
        vdin.serviceName = inputstream.read_wstring();
        vdin.serviceType = inputstream.read_wstring();
        vdin.timeStamp = inputstream.read_longlong();
        vdin.timeZone = inputstream.read_long();
        vdin.verbose = inputstream.read_boolean();
        // Sequence length prefix: a value of 2 makes a two-element array and then reads two pairs
        // in turn.
        int i = inputstream.read_long();
        vdin.attrs = new VdiNameValuePair[i];
        for(int j = 0; j < vdin.attrs.length; j++)
        {
            vdin.attrs[j] = oracle.sysman.vdiBaseComps.VdiNameValuePairHelper.read(inputstream);
        }

        return vdin;
    }

    public static void write(OutputStream outputstream, VdiNotification vdin)
    {
        // The int is sent as unsigned, so -1 here arrives at a non-Java peer as 4294967295.
        outputstream.write_ulong(vdin.notificationId);
        outputstream.write_long(vdin.notificationType);
        outputstream.write_long(vdin.subtype);
        outputstream.write_wstring(vdin.nodeName);
        outputstream.write_wstring(vdin.serviceName);
        outputstream.write_wstring(vdin.serviceType);
        outputstream.write_longlong(vdin.timeStamp);
        outputstream.write_long(vdin.timeZone);
        outputstream.write_boolean(vdin.verbose);
        // attrs must be non-null; its length goes first so read can size the array before the
        // elements.
        outputstream.write_long(vdin.attrs.length);
        for(int i = 0; i < vdin.attrs.length; i++)
        {
            oracle.sysman.vdiBaseComps.VdiNameValuePairHelper.write(outputstream, vdin.attrs[i]);
        }

    }

    static Class typeCodeClass;
    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiNotification:1.0";

    /**
     * Converts the checked lookup failure into NoClassDefFoundError so type() declares nothing.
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
