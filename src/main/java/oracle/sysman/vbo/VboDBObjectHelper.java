package oracle.sysman.vbo;

import org.omg.CORBA.TypeCode;

/**
 * Helper for VboDBObject references: Any insertion, TypeCode, stream read/write and narrowing.
 */
abstract public class VboDBObjectHelper
{
    private static String  _id = "IDL:oracle/sysman/vbo/VboDBObject:1.0";

    /**
     * Cached TypeCode for VboDBObject.
     */
    private static TypeCode __typeCode = null;
    
    /**
     * Insert VboDBObject into an any
     * @param a an Any
     * @param that the value to insert into the <tt>any</tt>
     */
    public static void insert (org.omg.CORBA.Any a, VboDBObject that)
    {
        // Writes the reference into a fresh stream and reads it back so the Any holds it with this
        // TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());

    }

    /**
     * Extract VboDBObject from an any
     * @param a an Any
     * @return the extracted VboDBObject from Any a
     */
    public static VboDBObject extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    /**
     * @return the TypeCode for VboDBObject
     */
    public static synchronized org.omg.CORBA.TypeCode type ()
    {
        // Built once and cached; the method is synchronized, so concurrent first calls build it
        // only once.
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VboDBObjectHelper.id(), "VboDBObject");
        }
        return __typeCode;
    }

    /**
     * @return the repository id for VboDBObject
     */
    public static String id ()
    {
        return _id;
    }

    /**
     * Read an input stream into a VboDBObject
     * @return the VboDBObject read 
     */
    public static VboDBObject read (org.omg.CORBA.portable.InputStream istream)
    {
        // The stub class tells the ORB which type to create for the incoming reference; narrow
        // then checks it.
        return narrow(istream.read_Object(_VboDBObjectStub.class));
        }

    /**
     * Write a VboDBObject to an output stream
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, VboDBObject value)
    {
        ostream.write_Object(value);
    }

    /**
     * Narrow a corba Object to a VboDBObject reference
     * @param obj a corba Object
     * @return the VboDBObject reference
     */
    public static VboDBObject narrow (org.omg.CORBA.Object obj)
    {
        // Null gives null, a local implementation is returned as is, a reference failing the _is_a
        // check raises BAD_PARAM, and otherwise a new stub shares the original's delegate.
        if (obj == null)
            return null;
        else if (obj instanceof VboDBObject)
            return (VboDBObject)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _VboDBObjectStub stub = new _VboDBObjectStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
