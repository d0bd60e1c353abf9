/*
 * Moves VboServer references into and out of CORBA Any values and streams. read takes a reference
 * off the stream and hands it to narrow. narrow returns null for null and casts a local VboServer.
 * A reference that fails the _is_a check against the repository id gets BAD_PARAM; any other
 * reference has its delegate wrapped in a new _VboServerStub.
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

abstract public class VboServerHelper {
    private static String _id = "IDL:oracle/sysman/vbo/VboServer:1.0";

    public static void insert (Any a, VboServer that) {
        // Writes the reference to a fresh stream, then reads it back into the Any under the
        // VboServer type code.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboServer extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build the interface TypeCode only once.
     */
    synchronized public static TypeCode type () {
        if (__typeCode == null) {
            __typeCode = ORB.init ().create_interface_tc (VboServerHelper.id (), "VboServer");
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static VboServer read (InputStream istream) {
        return narrow (istream.read_Object (_VboServerStub.class));
    }

    public static void write (OutputStream ostream, VboServer value) {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static VboServer narrow (org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof VboServer)
            return (VboServer)obj;
        else if (!obj._is_a (id ()))
            throw new BAD_PARAM ();
        else {
            Delegate delegate = ((ObjectImpl) obj)._get_delegate ();
            _VboServerStub stub = new _VboServerStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
