/*
 * Marshals VdjTaskDef structs to and from CORBA streams and Any values and builds the matching
 * struct TypeCode. Each of the seven members is an unbounded wstring, written and read in the
 * fixed order id, displayName, owner, description, targetType, className, iconPath. read, write
 * and the StructMember array in type() must keep that order, because the encoding carries no field
 * names. VdjTaskNodeHelper embeds this TypeCode and calls read and write for a node's taskDef.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjTaskDef
* 
* @(#)VdjTaskDefHelper
*/


public  abstract class VdjTaskDefHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjTaskDef:1.0";

	public static void insert(Any a, VdjTaskDef that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// read_value loads the freshly written bytes into the Any under this struct TypeCode, so
		// the Any holds the value as it was encoded at this point.
		a.read_value(out.create_input_stream(), type());
	}

	public static VdjTaskDef extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	private static boolean __active = false;
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			synchronized (TypeCode.class) {
				if (__typeCode == null) {
					// A reentrant call made while the members are still being assembled sees
					// __active set and receives a recursive TypeCode for _id rather than
					// rebuilding.
					if (__active) {
						return ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					StructMember[] _members0 = new StructMember [7];
					TypeCode _tcOf_members0 = null;
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[0] = new StructMember(
						"id",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[1] = new StructMember(
						"displayName",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[2] = new StructMember(
						"owner",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[3] = new StructMember(
						"description",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[4] = new StructMember(
						"targetType",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[5] = new StructMember(
						"className",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[6] = new StructMember(
						"iconPath",
						_tcOf_members0,
						null);
					__typeCode = ORB.init().create_struct_tc(VdjTaskDefHelper.id(),"VdjTaskDef",_members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	/**
	 * Starts from the no-arg constructor and then fills every field from the stream in wire order.
	 */
	public static VdjTaskDef read(org.omg.CORBA.portable.InputStream istream) {
		VdjTaskDef value = new VdjTaskDef();
		value.id = istream.read_wstring();
		value.displayName = istream.read_wstring();
		value.owner = istream.read_wstring();
		value.description = istream.read_wstring();
		value.targetType = istream.read_wstring();
		value.className = istream.read_wstring();
		value.iconPath = istream.read_wstring();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdjTaskDef value) {
		// value must be non-null, because reading value.id throws NullPointerException otherwise,
		// before anything is written.
		ostream.write_wstring(value.id);
		ostream.write_wstring(value.displayName);
		ostream.write_wstring(value.owner);
		ostream.write_wstring(value.description);
		ostream.write_wstring(value.targetType);
		ostream.write_wstring(value.className);
		ostream.write_wstring(value.iconPath);
	}

}
