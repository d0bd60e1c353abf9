package oracle.sysman.vde;

/** 
 * The helper class for {@link VdeFixitJobSeq}
 */
public abstract class VdeFixitJobSeqHelper
{
	//
	//Private member variables
	//
	
	private static String _id = "IDL:oracle/sysman/vde/VdeFixitJobSeq:1.0";

	
	//
	// Utilities
	//
	/**
	 * Insert {@link VdeFixitJobSeq} into an Any
	 */
	 public static void insert(org.omg.CORBA.Any a, VdeFixitJob[] that)
	 {
	 	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	} 
	
	/**
	 * Extract {@link VdeFixitJobSeq} from an Any
	 */	 
	public static VdeFixitJob[] extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}
	  
    /**
     * Built once on first use and reused on every later call.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
	
	/**
	 * Return the {@link VdeFixitJobSeq} TypeCode
	 */
	public static synchronized org.omg.CORBA.TypeCode type()
	{
		if(__typeCode == null)
		{
		__typeCode = VdeFixitJobHelper.type();
		// Unbounded sequence (bound 0) of the struct type, given an alias under this repository
		// ID.
		__typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
		__typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "VdeFixitJobSeq", __typeCode);
		}
		return __typeCode;
	}
	
	/**
	 * Return the {@link VdeFixitJobSeq} repository ID
	 */
	 public static String id()
	{
	 	return _id;
	} 
	
	/**
	 * Read {@link VdeFixitJobSeq} from marshaled stream
	 */	
	public static VdeFixitJob[] read(org.omg.CORBA.portable.InputStream istream)
	{
	VdeFixitJob value[] = null;
	// The length prefix comes from the stream as is; a negative value makes the array allocation
	// throw.
	int _len0 = istream.read_long();
	value = new VdeFixitJob[_len0];
	for(int _o1=0;_o1 < value.length; ++_o1)
	value[_o1] = VdeFixitJobHelper.read(istream);
	return value;
	}
	
	/**
	 * Write {@link VdeFixitJobSeq} into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdeFixitJob[] value)
	{
		// A length prefix followed by each element; read expects exactly this layout.
		ostream.write_long(value.length);
		for(int _i0=0; _i0 < value.length; ++_i0)
	VdeFixitJobHelper.write(ostream, value[_i0]);
	}
}
