/*
 * Marshals VdjTaskName structs to and from CORBA streams and Any values and builds their struct
 * TypeCode. The four members are unbounded wstrings in the order company, organization, product,
 * fileName. read, write and the StructMember array in type() share that order, since the encoding
 * has no names or tags to realign fields. VdjTaskNodeHelper uses this helper for a node's
 * taskName.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjTaskName
* 
* @(#)VdjTaskNameHelper
*/


public  abstract class VdjTaskNameHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjTaskName:1.0";

	public static void insert(Any a, VdjTaskName that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VdjTaskName extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	private static boolean __active = false;
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			synchronized (TypeCode.class) {
				if (__typeCode == null) {
					// Only a call that re-enters while this TypeCode is being assembled sees
					// __active true, and it gets a recursive TypeCode naming _id.
					if (__active) {
						return ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					StructMember[] _members0 = new StructMember [4];
					TypeCode _tcOf_members0 = null;
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[0] = new StructMember(
						"company",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[1] = new StructMember(
						"organization",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[2] = new StructMember(
						"product",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[3] = new StructMember(
						"fileName",
						_tcOf_members0,
						null);
					__typeCode = ORB.init().create_struct_tc(VdjTaskNameHelper.id(),"VdjTaskName",_members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static VdjTaskName read(org.omg.CORBA.portable.InputStream istream) {
		// A value written as ("c", "o", "p", "f") comes back with company "c" and fileName "f",
		// because the four reads mirror the writes below.
		VdjTaskName value = new VdjTaskName();
		value.company = istream.read_wstring();
		value.organization = istream.read_wstring();
		value.product = istream.read_wstring();
		value.fileName = istream.read_wstring();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdjTaskName value) {
		ostream.write_wstring(value.company);
		ostream.write_wstring(value.organization);
		ostream.write_wstring(value.product);
		ostream.write_wstring(value.fileName);
	}

}
