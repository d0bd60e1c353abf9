/*
 * Converts task return types to and from CORBA streams and Any values, sending each one as its int
 * code and rebuilding it through from_int.
 */
package oracle.sysman.vdj;

abstract public class VdjTaskReturnTypeHelper {
  private static String _id = "IDL:oracle/sysman/vdj/VdjTaskReturnType:1.0";

  /**
   * Marshals into a scratch stream first, then loads those bytes into the Any with the enum
   * TypeCode.
   */
  public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdj.VdjTaskReturnType that) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static oracle.sysman.vdj.VdjTaskReturnType extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Builds the enum TypeCode once and caches it. Member names must stay in code order, since index
   * 3 names SUCCESS.
   */
  synchronized public static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
      __typeCode = org.omg.CORBA.ORB.init().create_enum_tc(oracle.sysman.vdj.VdjTaskReturnTypeHelper.id(), "VdjTaskReturnType", new String[] { "NONE", "FAILURE", "NOTEXECUTED", "SUCCESS", "WARNING", "ALERT", "CLEAR", "DONTCARE" });
    }
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  /**
   * A code outside 0 to 7 makes from_int throw BAD_PARAM.
   */
  public static oracle.sysman.vdj.VdjTaskReturnType read(org.omg.CORBA.portable.InputStream istream) {
    return oracle.sysman.vdj.VdjTaskReturnType.from_int(istream.read_long());
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdj.VdjTaskReturnType value) {
    ostream.write_long(value.value());
  }

}
