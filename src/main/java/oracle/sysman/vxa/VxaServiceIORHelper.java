/*
 * Marshals VxaServiceIOR to and from CORBA streams and Any values, and builds its struct TypeCode
 * once. read and write handle the name as a wide string and the reference through ObjectHelper, in
 * that order, so the two methods must stay matched.
 */
package oracle.sysman.vxa;

import org.omg.CORBA.TypeCode;

public abstract class VxaServiceIORHelper
{
    private static String  _id = "IDL:oracle/sysman/vxa/VxaServiceIOR:1.0";
    public static void insert (org.omg.CORBA.Any any, VxaServiceIOR that)
    {
        // Writes the struct to a fresh stream, then loads that stream into the Any together with
        // its TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static VxaServiceIOR extract (org.omg.CORBA.Any any)
    {
	return read (any.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    synchronized public static TypeCode type ()
    {
       // The method is synchronized and also locks TypeCode.class around a second null check, so
       // the struct TypeCode is built once and then returned from the cache.
       if (__typeCode == null)
        {
          synchronized (TypeCode.class)
		  {
              if (__typeCode == null)
               {
                   // guards against recursion while the struct type is being built
                   if (__active)
                   {
                       // While __active is set, the struct is being built, and a nested request
                       // gets a recursive TypeCode referring to the same repository id.
                       return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
               }
            __active = true;
	    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
	    org.omg.CORBA.TypeCode _tcOf_members = null;
	    // Bound 0 makes the name an unbounded wide string.
	    _tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
	    _members[0] = new org.omg.CORBA.StructMember (
            "serviceName",
            _tcOf_members,
            null);
	    _tcOf_members = org.omg.CORBA.ObjectHelper.type ();
	    _members[1] = new org.omg.CORBA.StructMember (
            "serviceIOR",
            _tcOf_members,
            null);
	    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VxaServiceIORHelper.id (),"VxaServiceIOR",_members);
	    // Clearing __active after the build lets later calls take the cached path.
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

    public static VxaServiceIOR read (org.omg.CORBA.portable.InputStream istream)
    {
   	VxaServiceIOR value = new VxaServiceIOR ();
	value.serviceName = istream.read_wstring ();
	value.serviceIOR = org.omg.CORBA.ObjectHelper.read (istream);
	return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, VxaServiceIOR value)
    {
	_out.write_wstring (value.serviceName);
	org.omg.CORBA.ObjectHelper.write (_out,value.serviceIOR);
    }
}
