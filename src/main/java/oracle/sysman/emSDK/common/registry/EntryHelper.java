/*
 * Marshals the Entry struct over CORBA streams as its key followed by its value, each as a wide
 * string through KeyHelper and ValueHelper. read and write must keep that same order. type()
 * builds the struct TypeCode once and caches it. insert and extract wrap the same stream form in
 * an Any.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Helper for the IDL struct "Entry".
 */
public abstract class EntryHelper
{
  private static String _id = "IDL:oracle/sysman/emSDK/common/registry/Entry:1.0";
  /**
   * Null until the first call to the synchronized type(), which fills it and reuses it afterwards.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert(org.omg.CORBA.Any a, Entry that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    // insert marshals into a fresh stream and then loads that stream into the Any with the type
    // set, so the Any holds the marshalled form.
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static Entry extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      members[0] = new org.omg.CORBA.StructMember("key", KeyHelper.type(), null);
      members[1] = new org.omg.CORBA.StructMember("val", ValueHelper.type(), null);
      __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "Entry", members);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static Entry read(org.omg.CORBA.portable.InputStream istream)
  {
    Entry value = new Entry();
    value.key = KeyHelper.read(istream);
    value.val = ValueHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, Entry value)
  {
    KeyHelper.write(ostream, value.key);
    ValueHelper.write(ostream, value.val);
  }
}
