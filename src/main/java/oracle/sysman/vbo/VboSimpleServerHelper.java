/*
 * Handles CORBA marshalling for VboSimpleServer references. insert and write put a reference on a
 * stream, while extract and read take one off and pass it through narrow. narrow returns null for
 * null, casts a local instance, and throws BAD_PARAM when the remote _is_a check for the
 * repository id fails. Otherwise it attaches the reference's delegate to a new
 * _VboSimpleServerStub.
 */
package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class VboSimpleServerHelper {
    private static String _id = "IDL:oracle/sysman/vbo/VboSimpleServer:1.0";

    public static void insert (Any a, VboSimpleServer that) {
        // Round-trips the reference through a new output stream so the Any holds it with the
        // matching type code.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboSimpleServer extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Built lazily under the class lock, then cached for every later call.
     */
    synchronized public static TypeCode type () {
        if (__typeCode == null) {
            __typeCode = ORB.init ().create_interface_tc (VboSimpleServerHelper.id (), "VboSimpleServer");
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static VboSimpleServer read (InputStream istream) {
        return narrow (istream.read_Object (_VboSimpleServerStub.class));
    }

    public static void write (OutputStream ostream, VboSimpleServer value) {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static VboSimpleServer narrow (org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof VboSimpleServer)
            return (VboSimpleServer)obj;
        else if (!obj._is_a (id ()))
            throw new BAD_PARAM ();
        else {
            Delegate delegate = ((ObjectImpl) obj)._get_delegate ();
            _VboSimpleServerStub stub = new _VboSimpleServerStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
