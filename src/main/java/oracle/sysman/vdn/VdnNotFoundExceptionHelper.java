/*
 * Marshals VdnNotFoundException for CORBA streams and Any values and provides its TypeCode, whose
 * one member is an unbounded sequence of VdnTarget. write sends the repository id, the target
 * count and each target through VdnTargetHelper. read skips the id and rebuilds the array from the
 * count. insert and extract route an Any through these.
 */
package oracle.sysman.vdn;

abstract public class VdnNotFoundExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vdn/VdnNotFoundException:1.0";

  public static void insert (org.omg.CORBA.Any a, VdnNotFoundException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdnNotFoundException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Cached after one build; __active turns a same-thread re-entrant call during the build into a
   * recursive TypeCode for the repository id.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          _members0[0] = new org.omg.CORBA.StructMember (
            "targets",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vdn.VdnTargetHelper.type ()),
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VdnNotFoundExceptionHelper.id (), "VdnNotFoundException", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdnNotFoundException read (org.omg.CORBA.portable.InputStream istream)
  {
    VdnNotFoundException value = new VdnNotFoundException ();
    // read and discard the repository ID
    istream.read_string ();
    // A count of 3 allocates three slots, each filled by VdnTargetHelper.read in wire order.
    int _len1 = istream.read_long ();
    value.targets = new oracle.sysman.vdn.VdnTarget[_len1];
    for (int _o1 = 0;_o1 < value.targets.length; ++_o1)
    {
      value.targets[_o1] = oracle.sysman.vdn.VdnTargetHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnNotFoundException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // targets must be non-null, because its length is the count prefix that read uses to size the
    // array.
    ostream.write_long (value.targets.length);
    for (int _i2 = 0;_i2 < value.targets.length; ++_i2)
    {
      oracle.sysman.vdn.VdnTargetHelper.write (ostream, value.targets[_i2]);
    }
  }

}
