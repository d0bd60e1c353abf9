/*
 * Converts VniTaskInfo to and from its CORBA struct form. write emits taskName,
 * systemParameterList and parameter through their own helpers, then taskId as a 32-bit long, and
 * read takes them back in the same order. type builds and caches the matching struct TypeCode,
 * whose member order must agree with read and write. insert and extract reuse the stream encoding
 * to fill or read an Any.
 */
package oracle.sysman.vni;

/**
* A helper class for VniTaskInfo
*/
 public abstract class VniTaskInfoHelper {

  private static String  _id = "IDL:oracle/sysman/vni/VniTaskInfo:1.0";

  public static void insert(org.omg.CORBA.Any a, VniTaskInfo that) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }

  public static VniTaskInfo extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Same guarded lazy build as the other struct helpers: __active hands a recursive TypeCode to a
   * re-entrant call made while the member codes below are still being built.
   */
  synchronized public static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {
       synchronized(org.omg.CORBA.TypeCode.class) {
         if (__typeCode == null) {
           if (__active) {
             return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
           }
           __active = true;
           org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember[4];
           org.omg.CORBA.TypeCode _tcOf_members0 = null;
           _tcOf_members0 = oracle.sysman.vni.VniTaskNameHelper.type();
           _members0[0] = new org.omg.CORBA.StructMember("taskName", _tcOf_members0, null);
           // Built inline rather than via VniSystemParameterListHelper.type(), but with the same
           // id and name, so both describe one alias: an unbounded sequence of VniNameValuePair.
           _tcOf_members0 = oracle.sysman.vni.VniNameValuePairHelper.type();
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vni.VniSystemParameterListHelper.id(),"VniSystemParameterList",_tcOf_members0);
           _members0[1] = new org.omg.CORBA.StructMember("systemParameterList", _tcOf_members0, null);
           // An unbounded octet sequence aliased as VniOctetList, matching the byte[] field.
           _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
           _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vni.VniOctetListHelper.id(),"VniOctetList",_tcOf_members0);
           _members0[2] = new org.omg.CORBA.StructMember("parameter", _tcOf_members0, null);
           // A CORBA long is 32 bits, matching the Java int taskId.
           _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
           _members0[3] = new org.omg.CORBA.StructMember("taskId", _tcOf_members0, null);
           __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(oracle.sysman.vni.VniTaskInfoHelper.id(),"VniTaskInfo",_members0);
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
   * Each helper consumes exactly its field from the shared stream, so this order must be the one
   * write uses.
   */
  public static VniTaskInfo read(org.omg.CORBA.portable.InputStream istream) {
    VniTaskInfo value = new VniTaskInfo();
    value.taskName = oracle.sysman.vni.VniTaskNameHelper.read(istream);
    value.systemParameterList = oracle.sysman.vni.VniSystemParameterListHelper.read(istream);
    value.parameter = oracle.sysman.vni.VniOctetListHelper.read(istream);
    value.taskId = istream.read_long();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VniTaskInfo value) {
    oracle.sysman.vni.VniTaskNameHelper.write(ostream,value.taskName);
    oracle.sysman.vni.VniSystemParameterListHelper.write(ostream,value.systemParameterList);
    oracle.sysman.vni.VniOctetListHelper.write(ostream,value.parameter);
    ostream.write_long(value.taskId);
  }

}
