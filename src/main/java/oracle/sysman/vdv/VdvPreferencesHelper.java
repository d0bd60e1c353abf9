/*
 * Converts arrays of VdvPreference to and from the IDL sequence VdvPreferences, an alias for an
 * unbounded sequence of the VdvPreference struct. After a leading count, the elements go through
 * VdvPreferenceHelper one after another.
 */
package oracle.sysman.vdv;


/**
 * Marshals the IDL sequence VdvPreferences of VdvPreference.
 */
abstract public class VdvPreferencesHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvPreferences:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdv.VdvPreference[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vdv.VdvPreference[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The element TypeCode comes first. It is then wrapped as an unbounded sequence (bound 0)
      // and named by the alias id.
      __typeCode = oracle.sysman.vdv.VdvPreferenceHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VdvPreferencesHelper.id (), "VdvPreferences", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vdv.VdvPreference[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The count written by write sizes the array; an empty sequence yields a zero-length array.
    int _len0 = istream.read_long ();
    oracle.sysman.vdv.VdvPreference[] value = new oracle.sysman.vdv.VdvPreference[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = oracle.sysman.vdv.VdvPreferenceHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdv.VdvPreference[] value)
  {
    // A null array throws NullPointerException here, before anything is written.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      oracle.sysman.vdv.VdvPreferenceHelper.write (ostream, value[_i0]);
  }

}
