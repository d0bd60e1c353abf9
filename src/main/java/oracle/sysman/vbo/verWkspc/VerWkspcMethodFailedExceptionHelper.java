/*
 * Moves VerWkspcMethodFailedException between CORBA streams or Any values and the Java object, and
 * supplies its exception TypeCode. The wire form is the repository ID followed by the reason as a
 * wide string; write emits and read consumes exactly this sequence. insert and extract route
 * through write and read, and type() lazily creates the TypeCode and keeps it in static fields for
 * later calls.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VerWkspcMethodFailedExceptionHelper
{
    /**
     * Sent before the reason on every write and used as the TypeCode's ID; read discards it
     * unchecked.
     */
    private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0";

    public static void insert (Any a, VerWkspcMethodFailedException that)
    {
        // Writing to a new stream and then calling read_value fills the Any with these bytes under
        // this exception's TypeCode.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VerWkspcMethodFailedException extract (Any a)
    {
        // Expects the Any's stream to begin with the repository ID, as insert writes it; the Any's
        // type is not checked.
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Guards against re-entry during construction: a nested call returns a recursive TypeCode for
     * this ID.
     */
    private static boolean __active = false;
    static Class typeCodeClass;
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            Class c;
            if( typeCodeClass == null )
            {
                // Looked up only on the first call, then cached in typeCodeClass and used as the
                // inner lock.
                c = classForName("org.omg.CORBA.TypeCode");
                typeCodeClass = c;
            }
            else
                c = typeCodeClass;

            synchronized( c )
            {
                // Second null check under the inner lock keeps the build to a single time.
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    StructMember[] _members0 = new StructMember [1];
                    TypeCode _tcOf_members0 = null;
                    // A bound of 0 means an unbounded wide string, the same kind the stream
                    // methods use for reason.
                    _tcOf_members0 = ORB.init ().create_wstring_tc (0);
                    _members0[0] = new StructMember (
                                                                      "reason",
                                                                      _tcOf_members0,
                                                                      null);
                    // Its one member, reason, has to agree with the field that write and read
                    // handle.
                    __typeCode = ORB.init ().create_exception_tc (VerWkspcMethodFailedExceptionHelper.id (), "VerWkspcMethodFailedException", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static VerWkspcMethodFailedException read (InputStream istream)
    {
        VerWkspcMethodFailedException value = new VerWkspcMethodFailedException ();
        // read and discard the repository ID
        istream.read_string ();
        value.reason = istream.read_wstring ();
        return value;
    }

    public static void write (OutputStream ostream, VerWkspcMethodFailedException value)
    {
        // write the repository ID
        ostream.write_string (id ());
        ostream.write_wstring (value.reason);
    }

    //
    // Class.forName() wrapper that turns a missing class into an error
    //

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
