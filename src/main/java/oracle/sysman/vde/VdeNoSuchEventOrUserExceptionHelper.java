package oracle.sysman.vde;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This class supports transporting VdeNoSuchEventOrUserException
 * with Java RMI-IIOP (remote method invocation over Internet 
 * Inter-ORB).
 *
 */
public abstract class VdeNoSuchEventOrUserExceptionHelper
{ 
    /**
     * Written in place of any data and discarded on read, so it must match the IDL declaration.
     */
    private static String  _id = "IDL:oracle/sysman/vde/VdeNoSuchEventOrUserException:1.0";

    /**
     * Insert a VdeNoSuchEventOrUserException into an Any object
     *
     * @param      a     an Any Object, into which the exception is inserted. 
     * @param that  exception to insert.
     */
    public static void insert (Any a, VdeNoSuchEventOrUserException that)
    {
        // The exception is marshalled into a scratch stream and read back, so the Any holds its
        // own encoded value.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Extract a VdeNoSuchEventOrUserException from an Any object
     *
     * @param       a  an Any Object, from which to get the exception object 
     * @return  extracted VdeNoSuchEventOrUserException object.
     */
    public static VdeNoSuchEventOrUserException extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;

    /**
     * return type code for the helper class
     * @return type code of this class
     */
    public static synchronized TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // Guards against recursion while the TypeCode is being built; a reentrant call
                    // gets a recursive TypeCode that refers to the same id.
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // The exception has no members, so its TypeCode is an exception type with an
                    // empty member list.
                    StructMember _members[] = new StructMember [0];
                    TypeCode _tcOf_members = null;
    
                    __typeCode = ORB.init ().create_exception_tc (VdeNoSuchEventOrUserExceptionHelper.id (), "VdeNoSuchEventOrUserException", _members);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    /**
     * @return IDL type ID
     */
    public static String id ()
    {
        return _id;
    }

    /**
     * read data from input stream
     * 
     * @return read data from data input stream
     * @param       istream  input stream
     */
    public static VdeNoSuchEventOrUserException read (InputStream istream)
    {
        VdeNoSuchEventOrUserException value = new VdeNoSuchEventOrUserException ();
        // read and discard the repository ID
        istream.read_string ();
        return value;
    }

    /**
     * write data to output stream
     * @param       ostream  output stream
     * @param       value  data to write
     */
    public static void write (OutputStream ostream, VdeNoSuchEventOrUserException value)
    {
        // write the repository ID
        ostream.write_string (id ());
    }
}
