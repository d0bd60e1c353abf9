/*
 * CORBA helper for VbogTablespace references: it puts them into and takes them out of an Any,
 * reads and writes them on portable streams, and narrows generic object references. read and
 * narrow both produce _VbogTablespaceStub instances when the object is not already a
 * VbogTablespace.
 */
package oracle.sysman.vbo.vbog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class VbogTablespaceHelper {

  private static String _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace:1.0";

  private static TypeCode __typeCode = null;

  static Class stubClass;

  /* Constructors */
  public VbogTablespaceHelper() {
  }

  /**
   * Writes the reference into a new output stream from the Any, then loads it back into the Any
   * under this helper's TypeCode.
   */
  public static void insert(Any any, VbogTablespace that) {
    OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static VbogTablespace extract(Any any) {
    return read(any.create_input_stream());
  }

  /**
   * Created once through the singleton ORB and then cached. The synchronized modifier keeps
   * concurrent first calls from building separate TypeCodes.
   */
  public synchronized static TypeCode type() {
    if (__typeCode == null) {
      __typeCode = ORB.init().create_interface_tc(id(), "VbogTablespace");
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static VbogTablespace read(InputStream in) {
    // Loads the stub class on first use and caches it in stubClass for later reads.
    return narrow(in.read_Object(stubClass == null ? (stubClass = loadClass("oracle.sysman.vbo.vbog._VbogTablespaceStub")) : stubClass));
  }

  public static void write(OutputStream out, VbogTablespace that) {
    out.write_Object(that);
  }

  /**
   * Returns null for null and returns the argument unchanged if it already implements
   * VbogTablespace. Throws BAD_PARAM when _is_a rejects this repository id. Otherwise it wraps the
   * argument's delegate in a new stub.
   */
  public static VbogTablespace narrow(org.omg.CORBA.Object that) {
    if (that == null)
      return null;
    if (that instanceof VbogTablespace)
      return (VbogTablespace)that;
    if (!that._is_a(id())) {
      throw new BAD_PARAM();
    }
    Delegate dup = ((ObjectImpl)that)._get_delegate();
    _VbogTablespaceStub stub = new _VbogTablespaceStub();
    stub._set_delegate(dup);
    return stub;
  }

  static Class loadClass(String className) {
	try {
		return Class.forName( className );
	}

	catch ( ClassNotFoundException error) {
		// Rethrows a missing class as an Error that carries the original message.
		NoClassDefFoundError newError = new NoClassDefFoundError( error.getMessage() );
		throw newError;
	}
  }
}
