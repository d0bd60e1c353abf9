/*
 * Marshals VdiMasAgentObjectState as a CORBA enum. write sends its int value as a long, and read
 * maps the long back through from_int. insert and extract wrap the same encoding in an Any, and
 * the enum TypeCode is built once and then cached.
 */
package oracle.sysman.vdiBaseComps;

/**
  Helper class for : VdiMasAgentObjectState
 
 */
abstract public class VdiMasAgentObjectStateHelper
{
    private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObjectState:1.0";

    public static void insert (org.omg.CORBA.Any a, VdiMasAgentObjectState that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VdiMasAgentObjectState extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    static private org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // Member names must stay in value order, because position 0 is NONE and position 3 is
            // EDIT.
            __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (VdiMasAgentObjectStateHelper.id (), "VdiMasAgentObjectState", new String[] { "NONE", "NEW", "VIEW", "EDIT"} );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static VdiMasAgentObjectState read (org.omg.CORBA.portable.InputStream istream)
    {
        // An out-of-range value such as 7 makes from_int throw BAD_PARAM.
        return VdiMasAgentObjectState.from_int(istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiMasAgentObjectState value)
    {
        ostream.write_long (value.value());
    }

}
