/*
 * Encodes VdnRegionInfo as a wide string for regionName followed by the action's 32-bit ordinal,
 * and describes that layout as a two-member struct type code; insert and extract move the struct
 * in and out of an Any through write and read.
 */
package oracle.sysman.vdn;

abstract public class VdnRegionInfoHelper
{
    private static String  _id = "IDL:oracle/sysman/vdn/VdnRegionInfo:1.0";
    public static void insert (org.omg.CORBA.Any a, VdnRegionInfo that)
    {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
    }
    public static VdnRegionInfo extract (org.omg.CORBA.Any a)
    {
		return read (a.create_input_stream ());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
		if (__typeCode == null)
		{
			// The lock is the TypeCode class object, which VdnRegionListHelper also locks, so
			// these struct type codes are built one at a time.
			if ( typeCodeClass == null)
            {
				typeCodeClass = classForName("org.omg.CORBA.TypeCode");
			}
			synchronized ( typeCodeClass )
            {
				if ( __typeCode == null )
                {
					// If building this type code re-enters type() on the same thread, the
					// half-built struct is referred to by id through a recursive type code instead
					// of recursing without end.
					if ( __active == true )
                    {
						return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// Bound 0 means the wide string has no length limit.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember ("regionName", _tcOf_members0, null);
					org.omg.CORBA.TypeCode _tcOf_members1 = null;
					_tcOf_members1 = oracle.sysman.vdn.VdnRegionActionItemHelper.type ();
					_members[1] = new org.omg.CORBA.StructMember ("action", _tcOf_members1, null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (oracle.sysman.vdn.VdnRegionInfoHelper.id (), "VdnRegionInfo", _members);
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
    public static VdnRegionInfo read (org.omg.CORBA.portable.InputStream istream)
    {
		VdnRegionInfo value = new VdnRegionInfo ();
		// Fields are read in the order write emits them; changing one side alone breaks decoding.
		value.regionName = istream.read_wstring ();
		value.action = oracle.sysman.vdn.VdnRegionActionItemHelper.read (istream);
		return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnRegionInfo value)
    {
		ostream.write_wstring (value.regionName);
		oracle.sysman.vdn.VdnRegionActionItemHelper.write (ostream, value.action);
    }
    private static boolean __active = false;
    static Class typeCodeClass;
    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so type() needs no throws
     * clause.
     */
    static Class classForName(String className)
    {
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException  ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
    }
}
