/*
 * Marshals ErrorCode values as CORBA longs and describes them with a lazily built enum TypeCode,
 * so they can be placed in and taken out of an Any.
 */
package oracle.sysman.vdiBaseComps;

public abstract class ErrorCodeHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/ErrorCode:1.0";

  public static void insert (org.omg.CORBA.Any a, ErrorCode that)
  {
    // The value is written to a scratch stream and then read back into the Any under the enum
    // TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ErrorCode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names must stay in the same order as ErrorCode's int constants, because the ordinal
      // sent by write is what selects the name.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (ErrorCodeHelper.id (), "ErrorCode", new String[] { "InvalidKeyError", "InvalidAccessError", "InvalidUserError", "ObjectNotFound", "LostConnectionError", "UnavailableSessionError", "SessionError"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ErrorCode read (org.omg.CORBA.portable.InputStream istream)
  {
    // An out-of-range integer from the stream surfaces as BAD_PARAM from from_int.
    return ErrorCode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ErrorCode value)
  {
    ostream.write_long (value.value ());
  }
}
