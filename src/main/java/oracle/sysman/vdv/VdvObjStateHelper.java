package oracle.sysman.vdv;

/*
 * IDL Supplied file, longer wrapping of lines disabled.
 */

/**
 *This enumeration is used by the client software to know how a certain object has been changed.
 *It can have any of the following values:
 *NOCHANGE means that the object has remained unchanged.
 *UPDATED means that at least one of the variables that belong to the object has been changed.
 *DELETED means that the object has been marked for deletion.
 *NEW means that this object has been instantiated by the server
 */
abstract public class VdvObjStateHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvObjState:1.0";

  public static void insert (org.omg.CORBA.Any a, VdvObjState that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The value is written once and then read back, so the Any holds its own encoded copy.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdvObjState extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The labels must stay in the same order as the integer values 0 to 3, because enums are
      // sent as their ordinal.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (VdvObjStateHelper.id (), "VdvObjState", new String[] { "NOCHANGE", "UPDATED", "DELETED", "NEW" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdvObjState read (org.omg.CORBA.portable.InputStream istream)
  {
    // An unknown ordinal on the wire fails with BAD_PARAM through from_int.
    return VdvObjState.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdvObjState value)
  {
    // Enums are sent as a 32-bit long holding value().
    ostream.write_long (value.value ());
  }

}
