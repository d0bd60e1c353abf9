package oracle.sysman.vdb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals VdbCORBASession object references to and from CORBA streams and Any values.
 */
public abstract class VdbCORBASessionHelper
{

    /** This is the one method you must use to insert an instance of this class into an any */
    public static void insert(Any any, VdbCORBASession that)
    {
        // The Any gets its type before the value is read back in, so the value is stored under
        // this interface's type code.
        OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    } // insert

    /** This is the one method you must use to extract an instance of this class from an any */
    public static VdbCORBASession extract(Any that)
    {
        return read (that.create_input_stream ());
    } // extract

    private static TypeCode __typeCode = null;
    private static String _id = "IDL:oracle/sysman/vdb/VdbCORBASession:1.0";

    /** This method returns the type code for the given class */
    public static synchronized TypeCode type()
    {
        // The type code is built once and cached; the synchronized method keeps two threads from
        // both creating it.
        if (__typeCode == null)
        {
            ORB orb = ORB.init ();
            __typeCode = orb.create_interface_tc (VdbCORBASessionHelper.id (), "VdbCORBASession");
        }
        return __typeCode;
    } // type

    /** This is the one method you must use to get the id of this interface */
    public static String id()
    {
        return _id;
    } // id

    /** This is the one method you must use to read of this interface */
    public static VdbCORBASession read(InputStream istream)
    {
        // Reads the reference with the local stub class, then narrows it, so remote objects arrive
        // as _VdbCORBASessionStub.
        return VdbCORBASessionHelper.narrow (istream.read_Object (_VdbCORBASessionStub.class));
    } // read

    /** This is the one method you must use to write this interface */
    public static void write(OutputStream ostream, VdbCORBASession value)
    {
        ostream.write_Object (value);
    } // write

    /** This is the one method you must use to narrow this interface */
    public static VdbCORBASession narrow(org.omg.CORBA.Object obj)
    {
        // Null passes through unchanged; an object that does not report this repository id gets
        // BAD_PARAM instead of a ClassCastException.
        if (obj == null)
            return null;
        else if (obj instanceof VdbCORBASession)
            return (VdbCORBASession)obj;
        else if (!obj._is_a (id ()))
            throw new BAD_PARAM ();
        else
        {
            // Wraps the existing delegate in a new stub, so the connection is reused rather than
            // rebound.
            Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
            _VdbCORBASessionStub stub = new _VdbCORBASessionStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    } // narrow

} // internal helper class
