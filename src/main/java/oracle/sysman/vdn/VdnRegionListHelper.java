/*
 * Encodes VdnRegionList as three sequences in fixed order, region_list, node_list, then oms_list,
 * each prefixed by its own element count through its sequence helper. type() builds a matching
 * struct type code once and caches it, using the same lock and recursion guard as
 * VdnRegionInfoHelper; insert and extract route the struct through an Any.
 */
package oracle.sysman.vdn;

abstract public class VdnRegionListHelper
{
    private static String  _id = "IDL:oracle/sysman/vdn/VdnRegionList:1.0";
    public static void insert (org.omg.CORBA.Any a, VdnRegionList that)
    {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
    }
    public static VdnRegionList extract (org.omg.CORBA.Any a)
    {
		return read (a.create_input_stream ());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
		if (__typeCode == null)
		{
			if ( typeCodeClass == null)
            {
				typeCodeClass = classForName("org.omg.CORBA.TypeCode");
			}
			synchronized ( typeCodeClass )
            {
				if ( __typeCode == null )
                {
					// Reached only when type() is re-entered on this thread while the struct is
					// still being built; that caller gets a reference by id instead of the full
					// description.
					if ( __active == true )
                    {
						return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
					}
					__active = true;
					// Each member is an unbounded sequence of its element type wrapped in an alias
					// with the sequence helper's id and name, so the type code matches what the
					// three sequence helpers read and write.
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = oracle.sysman.vdn.VdnRegionInfoHelper.type ();
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdn.VdnRegionInfoSeqHelper.id (), "VdnRegionInfoSeq", _tcOf_members0);
					_members[0] = new org.omg.CORBA.StructMember ("region_list", _tcOf_members0, null);
					org.omg.CORBA.TypeCode _tcOf_members1 = null;
					_tcOf_members1 = oracle.sysman.vdn.VdnNodeRegionAssocHelper.type ();
					_tcOf_members1 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members1);
					_tcOf_members1 = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdn.VdnNodeRegionAssocSeqHelper.id (), "VdnNodeRegionAssocSeq", _tcOf_members1);
					_members[1] = new org.omg.CORBA.StructMember ("node_list", _tcOf_members1, null);
					org.omg.CORBA.TypeCode _tcOf_members2 = null;
					_tcOf_members2 = oracle.sysman.vdn.VdnOMSRegionAssocHelper.type ();
					_tcOf_members2 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members2);
					_tcOf_members2 = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdn.VdnOMSRegionAssocSeqHelper.id (), "VdnOMSRegionAssocSeq", _tcOf_members2);
					_members[2] = new org.omg.CORBA.StructMember ("oms_list", _tcOf_members2, null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (oracle.sysman.vdn.VdnRegionListHelper.id (), "VdnRegionList", _members);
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
    public static VdnRegionList read (org.omg.CORBA.portable.InputStream istream)
    {
		VdnRegionList value = new VdnRegionList ();
		// Order must match write and the member order in type(): a list with one region, no nodes
		// and no OMSes is read as 1, that region's name and action, then 0, then 0.
		value.region_list = oracle.sysman.vdn.VdnRegionInfoSeqHelper.read (istream);
		value.node_list = oracle.sysman.vdn.VdnNodeRegionAssocSeqHelper.read (istream);
		value.oms_list = oracle.sysman.vdn.VdnOMSRegionAssocSeqHelper.read (istream);
		return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnRegionList value)
    {
		// region_list must be non-null, since VdnRegionInfoSeqHelper.write takes its length.
		oracle.sysman.vdn.VdnRegionInfoSeqHelper.write (ostream, value.region_list);
		oracle.sysman.vdn.VdnNodeRegionAssocSeqHelper.write (ostream, value.node_list);
		oracle.sysman.vdn.VdnOMSRegionAssocSeqHelper.write (ostream, value.oms_list);
    }
    private static boolean __active = false;
    static Class typeCodeClass;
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
