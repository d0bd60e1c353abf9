package oracle.sysman.vdb;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals VdbCachedResultSetFetchStatus as a short followed by a 32-bit long.
 */
public abstract class VdbCachedResultSetFetchStatusHelper
{

    /** This is the one method you must use to insert an instance of this class into an any */
    public static void insert(Any any, VdbCachedResultSetFetchStatus that)
    {
        OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    } // insert

    /** This is the one method you must use to extract an instance of this class from an any */
    public static VdbCachedResultSetFetchStatus extract(Any that)
    {
        return read (that.create_input_stream ());
    } // extract

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    private static String _id = "IDL:oracle/sysman/vdb/VdbCachedResultSetFetchStatus:1.0";
    static Class typeCodeClass;

    /** This method returns the type code for the given class */
    public static synchronized TypeCode type()
    {
        Class typeClass;
        if (__typeCode == null)
        {
        if (typeCodeClass == null)
        {
            typeClass = loadClass ("org.omg.CORBA.TypeCode");
            typeCodeClass = typeClass;
        } 
        else
            typeClass = typeCodeClass;
	
        synchronized(typeClass)
        {
            if (__typeCode == null)
            {
                // Guards against recursion while the struct type code is being built, as in the
                // fetch result helper.
                if (__active)
                {
                    return ORB.init().create_recursive_tc (_id);
                } 
                __active = true;
                StructMember[] _members = null;

                // member 0
                _members = new StructMember [2];
                _members[0] = null;
                _members[0] = new StructMember ();
                _members[0].name = "status";
                // Member order status then rowCount must match read() and write().
                _members[0].type = ORB.init ().get_primitive_tc (TCKind.tk_short);

                // member 1
                _members[1] = null;
                _members[1] = new StructMember ();
                _members[1].name = "rowCount";
                _members[1].type = ORB.init ().get_primitive_tc (TCKind.tk_long);

                __typeCode = ORB.init ().create_struct_tc (VdbCachedResultSetFetchStatusHelper.id (), "VdbCachedResultSetFetchStatus",  _members);
                __active = false;
            }
        }    
        }
                return __typeCode;
        }

    /** This is the one method you must use to get the id of this class */
    public static String id()
    {
        return _id;
    } // id

    /** This is the one method you must use to read this class */
    public static VdbCachedResultSetFetchStatus read(InputStream istream)
    {
        VdbCachedResultSetFetchStatus value = new VdbCachedResultSetFetchStatus ();
        // Read members from the stream
        value.status = istream.read_short ();
        value.rowCount = istream.read_long ();
        return value;
    } // read

    /** This is the one method you must use to write this class */
    public static void write(OutputStream ostream, VdbCachedResultSetFetchStatus value)
    {
        // The write order must stay the same as the read order in read(), since fields on the wire
        // are untagged.
        ostream.write_short (value.status);
        ostream.write_long (value.rowCount);
    } // write

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName (className);
        } 
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError (e.getMessage ());
        } 
    } 

} // internal helper class
