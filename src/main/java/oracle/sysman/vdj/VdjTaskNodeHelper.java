/*
 * Marshals VdjTaskNode structs to and from CORBA streams and Any values and builds their struct
 * TypeCode. read and write walk the fourteen members in declaration order and hand nested values
 * to the helpers for VdjTaskReturnType, VdjTaskDef, VdjTaskName, VdjStringList, VdjInputFileList,
 * VdiNameValuePair and VxxByteSeq, so a node's encoding is the concatenation of theirs. The member
 * list in type() repeats the same order and types, and any member added or moved must change in
 * read, write and type() together.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjTaskNode
* 
* @(#)VdjTaskNodeHelper
*/


public  abstract class VdjTaskNodeHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjTaskNode:1.0";

	public static void insert(Any a, VdjTaskNode that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VdjTaskNode extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	private static boolean __active = false;
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			synchronized (TypeCode.class) {
				if (__typeCode == null) {
					// __active marks a build in progress. A nested type() call reached through the
					// member helpers during that time gets a recursive TypeCode for _id instead of
					// starting a second build.
					if (__active) {
						return ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					StructMember[] _members0 = new StructMember [14];
					TypeCode _tcOf_members0 = null;
					// CORBA long maps to Java int and short to Java short, matching the id and
					// level fields.
					_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
					_members0[0] = new StructMember(
						"id",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_short);
					_members0[1] = new StructMember(
						"level",
						_tcOf_members0,
						null);
					_tcOf_members0 = VdjTaskReturnTypeHelper.type();
					_members0[2] = new StructMember(
						"condition",
						_tcOf_members0,
						null);
					_tcOf_members0 = VdjTaskDefHelper.type();
					_members0[3] = new StructMember(
						"taskDef",
						_tcOf_members0,
						null);
					_tcOf_members0 = VdjTaskNameHelper.type();
					_members0[4] = new StructMember(
						"taskName",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[5] = new StructMember(
						"taskType",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_members0[6] = new StructMember(
						"taskScript",
						_tcOf_members0,
						null);
					// taskArgv's TypeCode is assembled here as an alias of an unbounded wstring
					// sequence under VdjStringListHelper's id, the same shape that
					// VdjStringListHelper.type() builds.
					_tcOf_members0 = ORB.init().create_wstring_tc(0);
					_tcOf_members0 = ORB.init().create_sequence_tc(0, _tcOf_members0);
						_tcOf_members0 = ORB.init().create_alias_tc(oracle.sysman.vdj.VdjStringListHelper.id(), "VdjStringList", _tcOf_members0);
					_members0[7] = new StructMember(
						"taskArgv",
						_tcOf_members0,
						null);
					_tcOf_members0 = VdjInputFileHelper.type();
					_tcOf_members0 = ORB.init().create_sequence_tc(0, _tcOf_members0);
						_tcOf_members0 = ORB.init().create_alias_tc(oracle.sysman.vdj.VdjInputFileListHelper.id(), "VdjInputFileList", _tcOf_members0);
					_members0[8] = new StructMember(
						"inputFiles",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_short);
					_members0[9] = new StructMember(
						"depTaskId",
						_tcOf_members0,
						null);
					_tcOf_members0 = VdjTaskReturnTypeHelper.type();
					_members0[10] = new StructMember(
						"depTaskValue",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
					_members0[11] = new StructMember(
						"flags",
						_tcOf_members0,
						null);
					// credentials is a plain unbounded sequence with no alias, so it has no
					// repository id of its own, and read and write encode it inline below.
					_tcOf_members0 = oracle.sysman.vdiBaseComps.VdiNameValuePairHelper.type();
					_tcOf_members0 = ORB.init().create_sequence_tc(0, _tcOf_members0);
					_members0[12] = new StructMember(
						"credentials",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_octet);
					_tcOf_members0 = ORB.init().create_sequence_tc(0, _tcOf_members0);
						// state is an unbounded octet sequence aliased under VxxByteSeqHelper's
						// id.
						_tcOf_members0 = ORB.init().create_alias_tc(oracle.sysman.vxx.VxxByteSeqHelper.id(), "VxxByteSeq", _tcOf_members0);
					_members0[13] = new StructMember(
						"state",
						_tcOf_members0,
						null);
					__typeCode = ORB.init().create_struct_tc(VdjTaskNodeHelper.id(),"VdjTaskNode",_members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static VdjTaskNode read(org.omg.CORBA.portable.InputStream istream) {
		VdjTaskNode value = new VdjTaskNode();
		// A node with id 5 and level 1 begins on the wire as the long 5, then the short 1,
		// followed by condition.
		value.id = istream.read_long();
		value.level = istream.read_short();
		value.condition = VdjTaskReturnTypeHelper.read(istream);
		value.taskDef = VdjTaskDefHelper.read(istream);
		value.taskName = VdjTaskNameHelper.read(istream);
		value.taskType = istream.read_wstring();
		value.taskScript = istream.read_wstring();
		value.taskArgv = oracle.sysman.vdj.VdjStringListHelper.read(istream);
		value.inputFiles = oracle.sysman.vdj.VdjInputFileListHelper.read(istream);
		// depTaskId is read as a 16-bit short, narrower than the 32-bit id above, and this width
		// must match the write_short in write.
		value.depTaskId = istream.read_short();
		value.depTaskValue = VdjTaskReturnTypeHelper.read(istream);
		value.flags = istream.read_long();
		// credentials are decoded inline as a 32-bit count followed by that many VdiNameValuePair
		// structs. A count of 0 yields an empty array, and a negative one makes the allocation
		// throw NegativeArraySizeException.
		int _len0 = istream.read_long();
		value.credentials = new oracle.sysman.vdiBaseComps.VdiNameValuePair[_len0];
		for (int _o1 = 0;_o1 < value.credentials.length; ++_o1)
			value.credentials[_o1] = oracle.sysman.vdiBaseComps.VdiNameValuePairHelper.read(istream);
		value.state = oracle.sysman.vxx.VxxByteSeqHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdjTaskNode value) {
		ostream.write_long(value.id);
		ostream.write_short(value.level);
		VdjTaskReturnTypeHelper.write(ostream, value.condition);
		VdjTaskDefHelper.write(ostream, value.taskDef);
		VdjTaskNameHelper.write(ostream, value.taskName);
		ostream.write_wstring(value.taskType);
		ostream.write_wstring(value.taskScript);
		oracle.sysman.vdj.VdjStringListHelper.write(ostream, value.taskArgv);
		oracle.sysman.vdj.VdjInputFileListHelper.write(ostream, value.inputFiles);
		ostream.write_short(value.depTaskId);
		VdjTaskReturnTypeHelper.write(ostream, value.depTaskValue);
		ostream.write_long(value.flags);
		// credentials must be non-null, since its length is read here. An empty array writes just
		// the count 0.
		ostream.write_long(value.credentials.length);
		for (int _i0 = 0;_i0 < value.credentials.length; ++_i0)
		oracle.sysman.vdiBaseComps.VdiNameValuePairHelper.write(ostream, value.credentials[_i0]);
		oracle.sysman.vxx.VxxByteSeqHelper.write(ostream, value.state);
	}

}
