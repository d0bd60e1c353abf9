package oracle.sysman.vnn;

/*
 * IDL Supplied file, longer wrapping of lines disabled.
 */

/**
 *This is a typedef that defines exactly what type of pager devices does the object support
 *at any given moment. The decimal value of each of these numbers is used by both the
 *client and the server to identify this pager type.
 *In VdvNumericPagingCarrier objects this value is always VnnPagerEnum::NUMERIC.
 *In VdvAlphaNumericPagingCarrier objects this value is always VnnPagerEnum::ALPHANUMERIC.
 */
abstract public class VnnPagerEnumHelper
{
  private static String  _id = "IDL:oracle.sysman.vnn/VnnPagerEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, VnnPagerEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The value is written and read back, so the Any holds it encoded under the enum type code.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VnnPagerEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built once on first use; the method is synchronized so concurrent callers share one type code.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The label order must match the ordinals: NUMERIC is 0 and ALPHANUMERIC is 1.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (VnnPagerEnumHelper.id (), "VnnPagerEnum", new String[] { "NUMERIC", "ALPHANUMERIC" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * The wire form is the ordinal as an IDL long, e.g. ALPHANUMERIC travels as 1; any other value
   * than 0 or 1 raises BAD_PARAM.
   */
  public static VnnPagerEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads the ordinal as a long and maps it back to the shared constant.
    return VnnPagerEnum.from_int (istream.read_long ());
  }

  /**
   * Only the ordinal is written, with no repository id before it, so read expects the same.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, VnnPagerEnum value)
  {
    // value must not be null, because value() is called on it.
    ostream.write_long (value.value ());
  }

}
