/*
 * Marshals VniTaskReturnType values as a CORBA long holding the int code, and supplies the
 * matching enum TypeCode for Any values. read passes the decoded number to from_int, so an
 * out-of-range code surfaces as BAD_PARAM.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniTaskReturnTypeHelper
{
    private static String _id = "IDL:oracle/sysman/vni/VniTaskReturnType:1.0";

    public static void insert(Any any, oracle.sysman.vni.VniTaskReturnType that)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vni.VniTaskReturnType extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type()
    {
        if (__typeCode == null)
        {
            // The label order must match the int codes in VniTaskReturnType, because the enum
            // TypeCode ties each label to its position 0 through 7.
            __typeCode = ORB.init().create_enum_tc(VniTaskReturnTypeHelper.id(), "VniTaskReturnType", new String[] { "NONE", "FAILURE", "NOTEXECUTED", "SUCCESS", "WARNING", "ALERT", "CLEAR", "DONTCARE" } );
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static oracle.sysman.vni.VniTaskReturnType read(InputStream istream)
    {
        return VniTaskReturnType.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, oracle.sysman.vni.VniTaskReturnType value)
    {
        ostream.write_long(value.value());
    }
}
