/*
 * Converts VdvNameNotFoundException to and from CORBA streams and Any values, and builds its
 * TypeCode. write puts the repository id string first and then the reason as a wide string. read
 * consumes the same two values in that order and drops the id, and insert and extract both go
 * through these two methods. type() builds the exception TypeCode once and caches it in _type, and
 * insert uses it both to tag the Any and to load the written bytes back in.
 */
package oracle.sysman.vdv;

import org.omg.CORBA.TypeCode;

/** 
 * Helper class for : VdvNameNotFoundException 
 */ 
public abstract class VdvNameNotFoundExceptionHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNameNotFoundException:1.0";

    /**
     * Cached TypeCode, null until the first type() call builds it.
     */
    private static TypeCode _type = null;
    /**
     * True only while type() is building the TypeCode, so a nested call made during that build
     * gets a recursive TypeCode for _id instead of starting the build again.
     */
    private static boolean active = false;

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdv.VdvNameNotFoundException that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        // The value is first written to a scratch stream, then loaded back into the Any together
        // with the TypeCode so that the Any holds both.
        a.read_value(out.create_input_stream(),type());
    }

    public static oracle.sysman.vdv.VdvNameNotFoundException extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public synchronized static TypeCode type()
    {    if (_type == null)
        {
        synchronized (TypeCode.class)
        {
            if (_type == null)
            {
                if (active)
                {
                    return org.omg.CORBA.ORB.init().create_recursive_tc( _id );
                }
                active = true;
                        org.omg.CORBA.StructMember[] _members= new org.omg.CORBA.StructMember[1];

                _members[0] = new org.omg.CORBA.StructMember();
        _members[0].name="reason";
        // Length 0 makes reason an unbounded wide string, matching write_wstring in write.
        _members[0].type= org.omg.CORBA.ORB.init().create_wstring_tc(0);
        _members[0].type_def=null;
        _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),"VdvNameNotFoundException",_members);
        active=false;

            }
        }
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    public static oracle.sysman.vdv.VdvNameNotFoundException read(org.omg.CORBA.portable.InputStream istream)
    {
        oracle.sysman.vdv.VdvNameNotFoundException new_one = new oracle.sysman.vdv.VdvNameNotFoundException();

        istream.read_string(); //ignore exception id      
	    new_one.reason =istream.read_wstring();
            return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,oracle.sysman.vdv.VdvNameNotFoundException value)
    {
        ostream.write_string(id());
        ostream.write_wstring(value.reason);
    }

}
