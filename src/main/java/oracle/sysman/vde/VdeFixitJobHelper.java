/*
 * Marshals a struct of an integer id and two wide strings, name and owner, to and from CORBA
 * streams and Any values. insert writes the value into a fresh output stream, then loads the Any
 * from that stream's input with the struct TypeCode; extract simply reads from the Any's input
 * stream. read and write must keep the same field order, id, name, owner, or values decode
 * wrongly. The TypeCode is built once by type() and cached in a static field.
 */
package oracle.sysman.vde;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * The helper class for {@link VdeFixitJob}.
 */

public abstract class VdeFixitJobHelper
{
    //
    // Private member variables
    //

    private static String  _id = "IDL:oracle/sysman/vde/VdeFixitJob:1.0";
    private static TypeCode __typeCode = null;
    /**
     * Set while the TypeCode is being built, so a re-entrant type() call gets a recursive TypeCode
     * by repository ID instead of recursing without end.
     */
    private static boolean __active = false;

    //
    // Utilities
    //

    /**
     * Insert {@link VdeFixitJob} into an Any
     */
    public static void insert (org.omg.CORBA.Any a, VdeFixitJob that)
    {
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
	a.type (type ());
	write (out, that);
	a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Extract {@link VdeFixitJob} from an Any
     */
    public static VdeFixitJob extract (org.omg.CORBA.Any a)
    {
	return read (a.create_input_stream ());
    }

    static Class typeCodeClass = null;

    /**
     * Return the {@link VdeFixitJob} TypeCode
     */
    public static synchronized org.omg.CORBA.TypeCode type ()
    {
	if (__typeCode == null)
	{
	    // Locks on the TypeCode class object, loaded once and cached in typeCodeClass; the inner
	    // null check stops a second build once the lock is held.
	    synchronized (
	    (typeCodeClass == null
	    ? (typeCodeClass = loadClass ("org.omg.CORBA.TypeCode"))
	    : typeCodeClass)) {
		if (__typeCode == null)
		{
		    if (__active) return ORB.init().create_recursive_tc (_id);
		    __active = true;
		    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];

		    org.omg.CORBA.TypeCode _tcOf_members = null;
	
			_tcOf_members = ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			_members[0] = new org.omg.CORBA.StructMember ( "id", _tcOf_members, null);

			// A bound of 0 makes the wide string unbounded.
			_tcOf_members = ORB.init ().create_wstring_tc (0);
        		_members[1] = new org.omg.CORBA.StructMember ("name", _tcOf_members, null);

			_tcOf_members = ORB.init ().create_wstring_tc (0);
			_members[2] = new org.omg.CORBA.StructMember ("owner", _tcOf_members, null);
				

		    __typeCode = ORB.init ().create_struct_tc (id (),"VdeFixitJob",_members);
		    __active = false;
		}
	    }
	}
	return __typeCode;
    }

    /**
     * Return the {@link VdeFixitJob} repository ID
     */
    public static String id ()
    {
	return _id;
    }

    /**
     * Read {@link VdeFixitJob} from a marshalled stream
     */
    public static VdeFixitJob read (org.omg.CORBA.portable.InputStream istream)
    {
	VdeFixitJob value = new VdeFixitJob ();
	// Same order as write: long id, then name, then owner.
	value.id = istream.read_long ();;
	value.name = istream.read_wstring ();;
	value.owner = istream.read_wstring ();;
	
	return value;
    }

    /**
     * Write {@link VdeFixitJob} into a marshalled stream
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdeFixitJob value)
    {
        ostream.write_long (value.id);
        ostream.write_wstring (value.name);
        ostream.write_wstring (value.owner);
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Turns the checked exception into an Error so type() needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
