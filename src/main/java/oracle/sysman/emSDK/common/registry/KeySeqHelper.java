/*
 * Marshals a String array of registry keys as a CORBA sequence: an unsigned length, then each key
 * as a wide string through KeyHelper. type() caches an alias TypeCode over an unbounded sequence
 * of the key type. The server skeleton uses write to return the results of getSubtreeKeys.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Helper for the IDL typedef "KeySeq", a sequence of Key.
 */
public abstract class KeySeqHelper
{
  private static String _id = "IDL:oracle/sysman/emSDK/common/registry/KeySeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert(org.omg.CORBA.Any a, String[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static String[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "KeySeq",
          org.omg.CORBA.ORB.init().create_sequence_tc(0, KeyHelper.type()));
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static String[] read(org.omg.CORBA.portable.InputStream istream)
  {
    // The length read first determines how many keys follow, so read and write must keep the same
    // order.
    String[] value = new String[istream.read_ulong()];
    for (int i = 0; i < value.length; i++)
      value[i] = KeyHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    ostream.write_ulong(value.length);
    for (int i = 0; i < value.length; i++)
      KeyHelper.write(ostream, value[i]);
  }
}
