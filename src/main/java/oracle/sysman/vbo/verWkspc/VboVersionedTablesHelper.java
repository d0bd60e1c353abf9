/*
 * Moves VboVersionedTables object references in and out of CORBA streams and Any values, tagged
 * with one fixed repository id. Writing sends the object reference. Reading gets a reference and
 * passes it through narrow, which returns a local instance or a new stub. Any conversion builds
 * the value in a temporary stream and reloads it with the cached TypeCode.
 */
package oracle.sysman.vbo.verWkspc;

abstract public class VboVersionedTablesHelper {
    private static String _id = "IDL:oracle/sysman/vbo/verWkspc/VboVersionedTables:1.0";

    public static void insert(org.omg.CORBA.Any a, VboVersionedTables that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The Any takes the value from a stream holding the written reference, typed with this
        // interface's TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static VboVersionedTables extract( org.omg.CORBA.Any a ) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // Built on first use and cached; the synchronized method makes concurrent first
            // callers share one TypeCode.
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc( VboVersionedTablesHelper.id(), "VboVersionedTables" );
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static VboVersionedTables read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_VboVersionedTablesStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, VboVersionedTables value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static VboVersionedTables narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        // A reference that already implements the interface needs no stub.
        if (obj instanceof VboVersionedTables)
            return (VboVersionedTables)obj;

        // Asks the object whether it supports this repository id; BAD_PARAM signals a mismatch.
        if (!obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        org.omg.CORBA.portable.Delegate delegate =
        ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        // The new stub shares the original reference's delegate, so calls go to the same remote
        // object.
        _VboVersionedTablesStub stub = new _VboVersionedTablesStub();
        stub._set_delegate(delegate);
        return (VboVersionedTables) stub;
    }

}
