/*
 * Moves VboiInitParamStoConfig object references in and out of CORBA Any values and ORB streams,
 * and turns generic references into that interface type. insert marshals the reference to a new
 * output stream and reads it back into the Any with the interface TypeCode. extract and read both
 * pass through narrow, which returns matching objects directly and wraps other compatible
 * references in a fresh stub. The TypeCode is created lazily, once, from id() and the interface
 * name.
 */
package oracle.sysman.vbo.vboi;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public abstract class VboiInitParamStoConfigHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/vboi/VboiInitParamStoConfig:1.0";

    public static void insert (Any a, VboiInitParamStoConfig that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Loads the marshalled reference into the Any, so extract can later read it back from the
        // Any's input stream.
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboiInitParamStoConfig extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * The class lock keeps the first-use check and creation together, so only one TypeCode is ever
     * stored.
     */
    public static synchronized TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VboiInitParamStoConfigHelper.id (), "VboiInitParamStoConfig");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static VboiInitParamStoConfig read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object (_VboiInitParamStoConfigStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiInitParamStoConfig value)
    {
        ostream.write_Object (value);
    }

    public static VboiInitParamStoConfig narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof VboiInitParamStoConfig)
            return (VboiInitParamStoConfig)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            // The stub takes over obj's delegate, so it talks to the same remote object without a
            // new lookup.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _VboiInitParamStoConfigStub stub = new _VboiInitParamStoConfigStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
