/*
 * Converts VniNameValuePair arrays to and from the CORBA VniSystemParameterList alias, an
 * unbounded sequence. read and write use a 32-bit element count followed by each element through
 * VniNameValuePairHelper. insert and extract route the same encoding through an Any, labelled with
 * the TypeCode that type builds once.
 */
package oracle.sysman.vni;

/**
* A helper class for VniSystemParameterList
*  VniSystemParameterList is an name value list
*/
 public abstract class VniSystemParameterListHelper {

  private static String  _id = "IDL:oracle/sysman/vni/VniSystemParameterList:1.0";

  public static void insert(org.omg.CORBA.Any a, VniNameValuePair[] that) {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out,that);
    a.read_value(out.create_input_stream(),type());
  }

  public static VniNameValuePair[] extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built once under the class lock: the element code goes into a sequence with bound 0, meaning
   * unbounded, then into an alias with this id. VniTaskInfoHelper builds the same alias inline for
   * its field.
   */
  synchronized public static org.omg.CORBA.TypeCode type() {
    if (__typeCode == null) {

      __typeCode = VniNameValuePairHelper.type();
      __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vni.VniSystemParameterListHelper.id(),"VniSystemParameterList",__typeCode);
    }
    return __typeCode;
  }

  public static String  id() {
    return _id;
  }

  public static VniNameValuePair[] read(org.omg.CORBA.portable.InputStream istream) {
    oracle.sysman.vni.VniNameValuePair value[] = null;
    // The count is a 32-bit CORBA long; a negative count is rejected with MARSHAL before any
    // element is read, and 0 yields an empty array.
    int _len0 = istream.read_long();
    if (_len0 < 0)
      throw new org.omg.CORBA.MARSHAL();
    java.util.ArrayList _list = new java.util.ArrayList();
    for (int _o1 = 0;_o1 < _len0; ++_o1)
      _list.add(oracle.sysman.vni.VniNameValuePairHelper.read(istream));
    value = (oracle.sysman.vni.VniNameValuePair[]) _list.toArray(new oracle.sysman.vni.VniNameValuePair[_list.size()]);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VniNameValuePair[] value) {
    ostream.write_long(value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      oracle.sysman.vni.VniNameValuePairHelper.write(ostream,value[_i0]);
  }

}
