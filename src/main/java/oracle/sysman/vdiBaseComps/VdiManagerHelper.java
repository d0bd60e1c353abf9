/*
 * Moves VdiManager object references across CORBA streams and Any values, and supplies the
 * interface TypeCode. read asks the stream for an object reference built as a _VdiManagerStub and
 * passes it through narrow. narrow accepts objects that already have the type, or wraps a
 * compatible reference's delegate in a new stub.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdiManagerHelper {
    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0";
    private static TypeCode __typeCode = null;
    static Class stubClass;

    public static void insert(Any any, VdiManager vdimanager) {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdimanager);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiManager extract(Any any) {
        return read(any.create_input_stream());
    }

    public static synchronized TypeCode type() {
        if (__typeCode == null)
            __typeCode = ORB.init().create_interface_tc(id(), "VdiManager");
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * The stub class is looked up once and cached in stubClass, so later reads skip Class.forName.
     */
    public static VdiManager read(InputStream inputstream) {
        Class cls = stubClass;
        Class resolved;
        if (cls == null) {
            cls = loadClass("oracle.sysman.vdiBaseComps._VdiManagerStub");
            stubClass = cls;
            resolved = cls;
        } else {
            resolved = cls;
        }
        return narrow(inputstream.read_Object(resolved));
    }

    public static void write(OutputStream outputstream, VdiManager vdimanager) {
        outputstream.write_Object(vdimanager);
    }

    /**
     * Returns null for null and casts when the object already implements VdiManager. Throws
     * BAD_PARAM when the object denies the VdiManager repository id. Otherwise it builds a stub
     * that shares the same delegate, so calls reach the same remote object.
     */
    public static VdiManager narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        if (obj instanceof VdiManager)
            return (VdiManager)obj;
        if (!obj._is_a(id()))
            throw new BAD_PARAM();
        Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _VdiManagerStub _vdimanagerstub = new _VdiManagerStub();
        _vdimanagerstub._set_delegate(delegate);
        return _vdimanagerstub;
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
