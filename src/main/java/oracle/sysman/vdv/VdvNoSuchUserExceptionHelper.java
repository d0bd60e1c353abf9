/*
 * Reads and writes VdvNoSuchUserException on CORBA streams and through Any values, and supplies
 * its TypeCode. On the wire the exception is the repository id string followed by reason as a wide
 * string. write emits both, and read skips the id before putting reason into a new exception.
 * type() creates the single-member exception TypeCode on first use and keeps it in _type, and
 * insert uses that TypeCode when it writes the value and reloads the Any.
 */
package oracle.sysman.vdv;

import org.omg.CORBA.TypeCode;

/** 
 * Helper class for : VdvNoSuchUserException 
 */ 
public abstract class VdvNoSuchUserExceptionHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0";

    private static TypeCode _type = null;
    /**
     * Set while the TypeCode is being built, so a re-entrant call returns a recursive reference
     * instead of looping.
     */
    private static boolean active = false;

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdv.VdvNoSuchUserException that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static oracle.sysman.vdv.VdvNoSuchUserException extract(org.omg.CORBA.Any a)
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
        // Unbounded wide string, matching read_wstring and write_wstring below.
        _members[0].type= org.omg.CORBA.ORB.init().create_wstring_tc(0);
        _members[0].type_def=null;
        _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),"VdvNoSuchUserException",_members);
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

    public static oracle.sysman.vdv.VdvNoSuchUserException read(org.omg.CORBA.portable.InputStream istream)
    {
        oracle.sysman.vdv.VdvNoSuchUserException new_one = new oracle.sysman.vdv.VdvNoSuchUserException();

            istream.read_string(); //ignore exception id      
	    new_one.reason=
        istream.read_wstring();
            return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,oracle.sysman.vdv.VdvNoSuchUserException value)
    {
        ostream.write_string(id());
        // reason must follow the id, because read discards the first string it reads and takes the
        // second as reason.
        ostream.write_wstring(value.reason);
    }

}
