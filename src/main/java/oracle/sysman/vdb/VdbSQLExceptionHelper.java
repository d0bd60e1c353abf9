/*
 * Converts VdbSQLException to and from CORBA streams and Any values, and supplies its exception
 * TypeCode. write and read use one fixed field order: the repository ID string, the reason as a
 * wide string, two 32-bit longs, then the statement as a wide string. Both methods must change
 * together, along with the members built in type(). insert and extract go through those stream
 * methods, and type() builds its TypeCode once and caches it.
 */
package oracle.sysman.vdb;

public abstract class VdbSQLExceptionHelper {
    private static String _id = "IDL:oracle/sysman/vdb/VdbSQLException:1.0";

	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdb.VdbSQLException that) {
		// Writes the value into a scratch stream, then reads it back, so the Any holds the
		// marshalled form tagged with this TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static oracle.sysman.vdb.VdbSQLException extract (org.omg.CORBA.Any a) {
		return read (a.create_input_stream ());
	}

	public static synchronized org.omg.CORBA.TypeCode type () {

		if (__typeCode == null) {
			Class theClass;
			if (typeCodeClass == null) {
				theClass = loadClass("org.omg.CORBA.TypeCode");
				typeCodeClass = theClass;
			}else
				theClass = typeCodeClass;
			synchronized(theClass) {
				if (__typeCode == null) {
					// __active marks construction in progress; a re-entrant call during it gets a
					// recursive TypeCode by ID instead of looping.
					if (__active)
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					__active = true;
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// A bound of 0 makes an unbounded wide string, matching write_wstring.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members0[0] = new org.omg.CORBA.StructMember (
						"reason",
						_tcOf_members0,
						null);
					// tk_long is 32-bit, matching the int fields.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[1] = new org.omg.CORBA.StructMember (
						"oracleError",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[2] = new org.omg.CORBA.StructMember (
						"errorCode",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members0[3] = new org.omg.CORBA.StructMember (
						"sqlStmt",
						_tcOf_members0,
						null);
					__typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (oracle.sysman.vdb.VdbSQLExceptionHelper.id (), "VdbSQLException", _members0);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id () {
		return _id;
	}

	public static oracle.sysman.vdb.VdbSQLException read (org.omg.CORBA.portable.InputStream istream) {
		oracle.sysman.vdb.VdbSQLException value = new oracle.sysman.vdb.VdbSQLException ();
		// read and discard the repository ID
		istream.read_string ();
		value.reason = istream.read_wstring ();
		value.oracleError = istream.read_long ();
		value.errorCode = istream.read_long ();
		value.sqlStmt = istream.read_wstring ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdb.VdbSQLException value) {
		// write the repository ID
		ostream.write_string (id ());
		ostream.write_wstring (value.reason);
		ostream.write_long (value.oracleError);
		ostream.write_long (value.errorCode);
		ostream.write_wstring (value.sqlStmt);
	}

	/**
	 * Cached Class object for org.omg.CORBA.TypeCode, used as a lock in type().
	 */
	static Class typeCodeClass;

	static Class loadClass (String className) {
		try {
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into an Error, so callers need no checked handler.
			throw new NoClassDefFoundError (e.getMessage());
		}
	}

}
