/*
 * Marshals VdvNoPagerPreferencesException, an exception with no fields, so its wire form is only
 * the repository id string. write emits that id without touching the passed value, and read
 * consumes it and returns a new empty exception. type() builds an exception TypeCode with zero
 * members and caches it, and guards re-entry with active. insert and extract go through write,
 * read and type().
 */
package oracle.sysman.vdv;

import org.omg.CORBA.TypeCode;

/** 
 * Helper class for : VdvNoPagerPreferencesException 
 */ 
public abstract class VdvNoPagerPreferencesExceptionHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNoPagerPreferencesException:1.0";

    private static TypeCode _type = null;
    private static boolean active = false;

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdv.VdvNoPagerPreferencesException that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static oracle.sysman.vdv.VdvNoPagerPreferencesException extract(org.omg.CORBA.Any a)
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
                    // Reached only on a nested call made during the build, this returns a
                    // placeholder that refers back to _id by name.
                    return org.omg.CORBA.ORB.init().create_recursive_tc( _id );
                }
                active = true;
                        // An empty member array makes the TypeCode describe an exception with no
                        // fields.
                        org.omg.CORBA.StructMember[] _members= new org.omg.CORBA.StructMember[0];

        _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),"VdvNoPagerPreferencesException",_members);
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

    public static oracle.sysman.vdv.VdvNoPagerPreferencesException read(org.omg.CORBA.portable.InputStream istream)
    {
        oracle.sysman.vdv.VdvNoPagerPreferencesException new_one = new oracle.sysman.vdv.VdvNoPagerPreferencesException();

        istream.read_string(); //ignore exception id      
            return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,oracle.sysman.vdv.VdvNoPagerPreferencesException value)
    {
        // value is never read, so a null value still writes a valid id.
        ostream.write_string(id());
    }

}
