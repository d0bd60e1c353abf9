/*
 * Moves manager object references into and out of CORBA Any values and streams, and turns generic
 * object references into the manager type. insert writes the reference to a fresh stream, sets the
 * Any's type code and reads the stream back into the Any. extract and read both pass through
 * narrow.
 */
package oracle.sysman.vdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdmManagerHelper {

    public VdmManagerHelper() {
    }

    public static void insert(Any any, VdmManager vdmmanager) {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdmmanager);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdmManager extract(Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Builds the interface type code on the first call and caches it; the method lock stops two
     * threads from building it at once.
     */
    public static synchronized TypeCode type() {
        if(__typeCode == null)
            __typeCode = ORB.init().create_interface_tc(id(), "VdmManager");
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static VdmManager read(InputStream inputstream) {
        // The stub class is loaded by name on the first read and kept in stubClass for later
        // calls.
        return narrow(inputstream.read_Object(stubClass == null ? (stubClass = loadClass("oracle.sysman.vdm._VdmManagerStub")) : stubClass));
    }

    public static void write(OutputStream outputstream, VdmManager vdmmanager) {
        outputstream.write_Object(vdmmanager);
    }

    public static VdmManager narrow(org.omg.CORBA.Object obj) {
        if(obj == null)
            return null;
        if(obj instanceof VdmManager)
            return (VdmManager)obj;
        // A reference that is neither null nor a local instance must report this repository id, or
        // BAD_PARAM is thrown.
        if(!obj._is_a(id()))
            throw new BAD_PARAM();
        // The new stub shares the incoming reference's delegate, so calls on it reach the same
        // remote object.
        Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _VdmManagerStub _vdmmanagerstub = new _VdmManagerStub();
        _vdmmanagerstub._set_delegate(delegate);
        return _vdmmanagerstub;
    }

    private static String _id = "IDL:oracle/sysman/vdm/VdmManager:1.0";
    private static TypeCode __typeCode = null;
    static Class stubClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * throws clause.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
