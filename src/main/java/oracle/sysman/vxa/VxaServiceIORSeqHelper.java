/*
 * Marshals arrays of VxaServiceIOR as an aliased, unbounded CORBA sequence, delegating each
 * element to VxaServiceIORHelper.
 */
package oracle.sysman.vxa;

public abstract class VxaServiceIORSeqHelper
{
    private static String _id = "IDL:oracle/sysman/vxa/VxaServiceIORSeq:1.0";

    public static void insert (org.omg.CORBA.Any any, VxaServiceIOR[] that)
    {
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	any.type (type ());
	write (out, that);
	any.read_value (out.create_input_stream (), type ());
    }

    public static VxaServiceIOR[] extract (org.omg.CORBA.Any any)
    {
	return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
	if (__typeCode == null)
	{
	    __typeCode = VxaServiceIORHelper.type ();
	    // Wraps the element struct type in an unbounded sequence (bound 0), then gives it this
	    // helper's id as an alias.
	    __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
	    __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VxaServiceIORSeqHelper.id (), "VxaServiceIORSeq", __typeCode);
	}
	return __typeCode;
    }

    public static String id ()
    {
	return _id;
    }

    public static VxaServiceIOR[] read (org.omg.CORBA.portable.InputStream istream)
    {
	VxaServiceIOR value[] = null;
	// The wire format is a 32-bit count followed by that many structs; read allocates the array
	// from the count it reads.
	int length = istream.read_long ();
	value = new VxaServiceIOR[length];
	for (int i = 0; i < value.length; ++i)
	    value[i] = VxaServiceIORHelper.read (istream);
	return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VxaServiceIOR[] value)
    {
	// Writes value.length first so read can size its array.
	ostream.write_long (value.length);
	for (int i = 0; i < value.length; ++i)
	    VxaServiceIORHelper.write (ostream, value[i]);
    }

}
