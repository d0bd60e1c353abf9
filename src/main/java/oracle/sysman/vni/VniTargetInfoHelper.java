/*
 * Converts VniTargetInfo to and from its CORBA struct of five wide strings. write and read move
 * the fields in the fixed order name, type, username, password, role. That order must match the
 * member order of the TypeCode that type builds once and caches. insert and extract reuse the
 * stream encoding to fill or read an Any.
 */
package oracle.sysman.vni;

/**
* A helper class for VniTargetInfo
*/
 public abstract class VniTargetInfoHelper {

  private static String  _id = "IDL:oracle/sysman/vni/VniTargetInfo:1.0";

  public static void insert(org.omg.CORBA.Any a, oracle.sysman.vni.VniTargetInfo that) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }

  public static oracle.sysman.vni.VniTargetInfo extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Built once behind the method lock and a lock on TypeCode.class. __active marks a build in
   * progress, so a re-entrant call during construction gets a recursive TypeCode for the id
   * instead of starting a second build.
   */
  synchronized public static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
       synchronized(org.omg.CORBA.TypeCode.class) {
         if (__typeCode == null) {
           if (__active) {
             return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
           }
           __active = true;
           // Each member is an unbounded wstring (bound 0); these names and positions define the
           // layout read and write follow.
           org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember[5];
           org.omg.CORBA.TypeCode _tcOf_members0 = null;
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
           _members0[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
           _members0[1] = new org.omg.CORBA.StructMember("type", _tcOf_members0, null);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
           _members0[2] = new org.omg.CORBA.StructMember("username", _tcOf_members0, null);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
           _members0[3] = new org.omg.CORBA.StructMember("password", _tcOf_members0, null);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
           _members0[4] = new org.omg.CORBA.StructMember("role", _tcOf_members0, null);
           __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(oracle.sysman.vni.VniTargetInfoHelper.id(),"VniTargetInfo",_members0);
           __active = false;
         }
       }
    }
    return __typeCode;
  }

  public static String  id() {
    return _id;
  }

  /**
   * Fields are read in the order write emits them; changing one method's order without the other
   * would assign each later field the wrong value.
   */
  public static oracle.sysman.vni.VniTargetInfo read(org.omg.CORBA.portable.InputStream istream) {
    oracle.sysman.vni.VniTargetInfo value = new oracle.sysman.vni.VniTargetInfo();
    value.name = istream.read_wstring();
    value.type = istream.read_wstring();
    value.username = istream.read_wstring();
    value.password = istream.read_wstring();
    value.role = istream.read_wstring();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vni.VniTargetInfo value) {
    ostream.write_wstring(value.name);
    ostream.write_wstring(value.type);
    ostream.write_wstring(value.username);
    ostream.write_wstring(value.password);
    ostream.write_wstring(value.role);
  }

}
