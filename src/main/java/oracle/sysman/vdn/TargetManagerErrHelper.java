/*
 * Marshals TargetManagerErr as an IDL enum, sending only its ordinal as a 32-bit integer and
 * mapping it back to the shared instance on read.
 */
package oracle.sysman.vdn;

abstract public class TargetManagerErrHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/TargetManagerErr:1.0";

  public static void insert (org.omg.CORBA.Any a, TargetManagerErr that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static TargetManagerErr extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names follow ordinal order, so position 0 is NodeNotResolvedErr and position 8
      // LostConnectionErr, matching the constants in TargetManagerErr.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (TargetManagerErrHelper.id (), "TargetManagerErr", new String[] { "NodeNotResolvedErr", "NodeNotDiscoveredErr", "NodeNotRefreshedErr", "TargetNotExistsErr", "LostUpdateErr", "SessionUnAvlErr", "TransactionErr", "SqlErr", "LostConnectionErr"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static TargetManagerErr read (org.omg.CORBA.portable.InputStream istream)
  {
    // An ordinal outside 0 to 8 sent by a peer surfaces here as BAD_PARAM thrown by from_int.
    return TargetManagerErr.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, TargetManagerErr value)
  {
    // Writes the ordinal, for example 7 for SqlErr.
    ostream.write_long (value.value ());
  }

}
