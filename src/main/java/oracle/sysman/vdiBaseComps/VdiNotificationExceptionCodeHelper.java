/*
 * Marshals VdiNotificationExceptionCode as a CORBA long and builds its enum type code, with the
 * one label RETRY, on first use.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNotificationExceptionCodeHelper
{

    public static void insert(Any any, VdiNotificationExceptionCode vdinec)
    {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdinec);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiNotificationExceptionCode extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    /**
     * Lazily creates and caches the enum type code; the method lock keeps concurrent first calls
     * from each building one.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if(__typeCode == null)
            __typeCode = ORB.init().create_enum_tc(id(), "VdiNotificationExceptionCode", new String[] {
                  "RETRY"
                });
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static VdiNotificationExceptionCode read(InputStream inputstream)
    {
        // The long is mapped back through from_int, so 0 yields RETRY and any other value, say 1,
        // throws BAD_PARAM.
        return VdiNotificationExceptionCode.from_int(inputstream.read_long());
    }

    public static void write(OutputStream outputstream, VdiNotificationExceptionCode vdinec)
    {
        // Writes the ordinal, which is also the index from_int uses on the receiving side.
        outputstream.write_long(vdinec.value());
    }

    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiNotificationExceptionCode:1.0";

}
