/*
 * Marshals VdjJobStartItem structs to and from CORBA streams and Any values and describes them
 * with a struct TypeCode. write emits timeStamp as a wstring and then execNum as a 32-bit long,
 * and read rebuilds a new instance in that same order, so write, read and the member order in
 * type() must change together.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjJobStartItem
* 
* @(#)VdjJobStartItemHelper
*/


public  abstract class VdjJobStartItemHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjJobStartItem:1.0";

	public static void insert(Any a, VdjJobStartItem that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Encoding into a scratch stream and loading it back with read_value leaves the Any
		// holding the marshalled bytes under this struct's TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static VdjJobStartItem extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	private static boolean __active = false;
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			synchronized (TypeCode.class) {
				if (__typeCode == null) {
					// __active is true only while the TypeCode is being built, so a nested call
					// during construction gets a recursive placeholder for _id instead of starting
					// the build again.
					if (__active) {
						return ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					StructMember[] _members0 = new StructMember [2];
					TypeCode _tcOf_members0 = null;
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[0] = new StructMember(
						"timeStamp",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
					_members0[1] = new StructMember(
						"execNum",
						_tcOf_members0,
						null);
					__typeCode = ORB.init().create_struct_tc(VdjJobStartItemHelper.id(),"VdjJobStartItem",_members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static VdjJobStartItem read(org.omg.CORBA.portable.InputStream istream) {
		VdjJobStartItem value = new VdjJobStartItem();
		value.timeStamp = istream.read_wstring();
		value.execNum = istream.read_long();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdjJobStartItem value) {
		ostream.write_wstring(value.timeStamp);
		ostream.write_long(value.execNum);
	}

}
