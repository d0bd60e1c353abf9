/*
 * Converts VdiMasServer object references to and from CORBA Any values and ORB streams, and
 * narrows plain CORBA references to that interface. insert marshals the reference into an output
 * stream and loads it back into the Any under the TypeCode from type(). extract and read decode it
 * through read_Object with the stub class, then narrow. The TypeCode is built once and cached in a
 * static field, guarded by the synchronized type().
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//
// This class is the "Helper" class for Idl type VdiMasServer.
// It handles the mapping between the IDL entity and the Java equivalent.
//

public abstract class VdiMasServerHelper {
        /**
         * Repository ID that narrow checks through _is_a and that type() embeds in the interface
         * TypeCode.
         */
        private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiMasServer:1.0";

        public static void insert (Any a, VdiMasServer that) {
                OutputStream out = a.create_output_stream ();
                a.type (type ());
                write (out, that);
                // read_value copies the marshalled reference into the Any, so its stored value and
                // its type code agree.
                a.read_value (out.create_input_stream (), type ());
        }

        public static VdiMasServer extract (Any a) {
                return read (a.create_input_stream ());
        }

        private static TypeCode __typeCode = null;
        /**
         * Synchronized so that concurrent first calls build the TypeCode only once; later calls
         * return the cached instance.
         */
        synchronized public static TypeCode type () {
                if (__typeCode == null) {
                        __typeCode = ORB.init ().create_interface_tc (VdiMasServerHelper.id (), "VdiMasServer");
                        }
                return __typeCode;
        }

        public static String id () {
                return _id;
        }

        public static VdiMasServer read (InputStream istream) {
                return narrow (istream.read_Object (_VdiMasServerStub.class));
        }

        public static void write (OutputStream ostream, VdiMasServer value) {
                ostream.write_Object ((org.omg.CORBA.Object)value);
        }

        /**
         * Null comes back as null, and an object that already implements the interface is cast
         * directly. A reference whose _is_a check fails raises BAD_PARAM. Otherwise a new stub is
         * wrapped around the object's delegate, so calls still reach the same target.
         */
        public static VdiMasServer narrow (org.omg.CORBA.Object obj) {
                if (obj == null)
                        return null;
                else if (obj instanceof VdiMasServer)
                        return (VdiMasServer)obj;
                else if (!obj._is_a (id ()))
                        throw new org.omg.CORBA.BAD_PARAM ();
                else {
                        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
                        _VdiMasServerStub stub = new _VdiMasServerStub ();
                        stub._set_delegate(delegate);
                        return stub;
                }
        }
}
