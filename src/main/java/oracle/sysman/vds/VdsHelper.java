/*
 * Converts Vds object references to and from CORBA streams and Any values, and narrows generic
 * references to Vds. insert and extract go through write and read, and read passes the stream's
 * object to narrow, which either returns it unchanged or wraps its delegate in a _VdsStub. The
 * interface TypeCode is built once and cached.
 */
package oracle.sysman.vds;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdsHelper {

    private static String  _id = "IDL:oracle/sysman/vds/Vds:1.0";

    public VdsHelper() { }

    /**
     * Writes the reference into an output stream made by the Any itself, then loads that stream
     * back into the Any under the Vds TypeCode.
     */
    public static void insert(Any any, Vds that)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static Vds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type()
    {
        if (__typeCode == null)
        {
            ORB orb = ORB.init();
            __typeCode = orb.create_interface_tc(VdsHelper.id(), "Vds");
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static Vds read(InputStream istream)
    {
        return narrow(istream.read_Object(_VdsStub.class));
    }

    public static void write(OutputStream ostream, Vds value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * A null reference yields null, and an object that already implements Vds is returned
     * unchanged; an object that fails the repository id check raises BAD_PARAM.
     */
    public static Vds narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof Vds)
            return (Vds)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else
        {
            Delegate dup = ((ObjectImpl)obj)._get_delegate();
            _VdsStub stub = new _VdsStub();
            stub._set_delegate(dup);
            return stub;
        }
    }
}
