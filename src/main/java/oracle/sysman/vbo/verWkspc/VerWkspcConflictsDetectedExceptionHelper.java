/*
 * Converts VerWkspcConflictsDetectedException to and from CORBA streams and Any values, and builds
 * its exception TypeCode. write puts the repository ID and then the reason as a wide string, and
 * read consumes them in that same order, so the two must stay in step. insert goes through write
 * and extract goes through read, both using the TypeCode from type(), which is built once and
 * cached in static fields.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VerWkspcConflictsDetectedExceptionHelper
{
    /**
     * Written ahead of the reason on every write and used as the TypeCode's ID; read skips it
     * without comparing it.
     */
    private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VerWkspcConflictsDetectedException:1.0";

    public static void insert (Any a, VerWkspcConflictsDetectedException that)
    {
        // The value is written to a fresh stream, then read_value loads those bytes into the Any
        // under this exception's TypeCode, setting both type and contents.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VerWkspcConflictsDetectedException extract (Any a)
    {
        // Assumes the Any holds the repository ID followed by the reason, as insert leaves it; the
        // Any's type is not checked first.
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * True only while the TypeCode is being built, so a re-entrant call gets a recursive TypeCode
     * instead of starting a second build.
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
                // The class is looked up once; later calls reuse typeCodeClass as the lock object.
                c = classForName("org.omg.CORBA.TypeCode");
                typeCodeClass = c;
            }
            else
                c = typeCodeClass;

            synchronized( c )
            {
                // Checked again inside the lock so the TypeCode is built at most once.
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    StructMember[] _members0 = new StructMember [1];
                    TypeCode _tcOf_members0 = null;
                    // Bound 0 makes an unbounded wide string, matching the write_wstring and
                    // read_wstring calls used for reason.
                    _tcOf_members0 = ORB.init ().create_wstring_tc (0);
                    _members0[0] = new StructMember (
                                                                      "reason",
                                                                      _tcOf_members0,
                                                                      null);
                    // The single member named reason must match, in order and type, what write and
                    // read put on the stream.
                    __typeCode = ORB.init ().create_exception_tc (VerWkspcConflictsDetectedExceptionHelper.id (), "VerWkspcConflictsDetectedException", _members0);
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

    public static VerWkspcConflictsDetectedException read (InputStream istream)
    {
        VerWkspcConflictsDetectedException value = new VerWkspcConflictsDetectedException ();
        // read and discard the repository ID
        istream.read_string ();
        value.reason = istream.read_wstring ();
        return value;
    }

    public static void write (OutputStream ostream, VerWkspcConflictsDetectedException value)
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
