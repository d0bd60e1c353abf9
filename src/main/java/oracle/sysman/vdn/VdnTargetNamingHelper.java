/*
 * Converts VdnTargetNaming object references to and from CORBA streams and Any values, and turns
 * generic object references into typed ones. read decodes a reference as a _VdnTargetNamingStub
 * and hands it to narrow. narrow returns the reference unchanged when it already implements the
 * interface; otherwise, after an _is_a check, it wraps the reference's delegate in a new stub. The
 * interface type code and the stub class are each looked up on first use and kept in static
 * fields.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetNamingHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetNamingHelper {
  private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetNaming:1.0";

  private static TypeCode __typeCode = null;

  synchronized public static TypeCode type() {
    if (__typeCode == null) {
      // Built on the first call only; later calls return the same cached instance.
      __typeCode = ORB.init().create_interface_tc(id(), "VdnTargetNaming");
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static void insert(Any a, VdnTargetNaming that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VdnTargetNaming extract(Any a) {
    return read(a.create_input_stream());
  }

  static Class namingStubClass = null;
  public static VdnTargetNaming read(InputStream istream)
  {
    // The stub class is resolved by name once and kept in namingStubClass for later reads.
    return narrow(istream.read_Object(namingStubClass == null?
                                     (namingStubClass = classForName(
        "oracle.sysman.vdn._VdnTargetNamingStub")): namingStubClass));
  }

  public static void write(OutputStream ostream, VdnTargetNaming v)
  {
    ostream.write_Object(v);
  }

  public static VdnTargetNaming narrow(org.omg.CORBA.Object obj)
  {
    // Null yields null, and an object whose repository id does not match throws BAD_PARAM instead
    // of being wrapped in a stub.
    if (obj == null)
      return null;
    else if (obj instanceof VdnTargetNaming)
      return (VdnTargetNaming)obj;
    else if (!obj._is_a(id()))
      throw new BAD_PARAM();

    Delegate d = ( (ObjectImpl) obj)
        ._get_delegate();
    _VdnTargetNamingStub stub = new _VdnTargetNamingStub();
    stub._set_delegate(d);
    return stub;
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
