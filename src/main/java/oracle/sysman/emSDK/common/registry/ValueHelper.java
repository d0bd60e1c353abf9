/*
 * Marshals the registry value type, an alias of an unbounded wide string, so a value travels
 * through read_wstring and write_wstring with no extra framing. type() caches the alias TypeCode
 * after the first call. EntryHelper and the server skeleton read and write values through this
 * class.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Helper for the IDL typedef "Value" (a wide string): a registry value.
 */
public abstract class ValueHelper
{
  private static String _id = "IDL:oracle/sysman/emSDK/common/registry/Value:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert(org.omg.CORBA.Any a, String that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static String extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "Value",
                                                           org.omg.CORBA.ORB.init().create_wstring_tc(0));
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static String read(org.omg.CORBA.portable.InputStream istream)
  {
    return istream.read_wstring();
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_wstring(value);
  }
}
