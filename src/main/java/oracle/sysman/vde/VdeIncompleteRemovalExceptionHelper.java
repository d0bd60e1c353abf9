/*
 * Converts VdeIncompleteRemovalException to and from CORBA streams and Any values. write emits the
 * repository id, count and reason, then five sequences, each as a length followed by its elements;
 * read consumes them in exactly that order, so the two must change together. The occurrences
 * sequence is delegated to VdePendingEventOccurrenceHelper, and its TypeCode is nested in the one
 * that type builds and caches.
 */
package oracle.sysman.vde;


/**
 * Marshals VdeIncompleteRemovalException as an IDL exception: its repository id, then its fields.
 */
abstract public class VdeIncompleteRemovalExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vde/VdeIncompleteRemovalException:1.0";

  public static void insert (org.omg.CORBA.Any a, VdeIncompleteRemovalException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reloads the marshalled bytes into the Any under this TypeCode, so extract can later read
    // them back.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdeIncompleteRemovalException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Builds the seven-member exception TypeCode once: tk_long maps to Java int, a wide string bound
   * of 0 means unbounded, and each sequence bound of 0 means unbounded.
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
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [7];
          _members0[0] = new org.omg.CORBA.StructMember ("count", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members0[1] = new org.omg.CORBA.StructMember ("reason", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[2] = new org.omg.CORBA.StructMember ("noPermissions", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long)), null);
          _members0[3] = new org.omg.CORBA.StructMember ("invalidEventIds", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long)), null);
          _members0[4] = new org.omg.CORBA.StructMember ("busyEventIds", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long)), null);
          _members0[5] = new org.omg.CORBA.StructMember ("busyEventNames", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_wstring_tc(0)), null);
          // Nests the element TypeCode supplied by VdePendingEventOccurrenceHelper.type, so the
          // shape of this member follows that helper.
          _members0[6] = new org.omg.CORBA.StructMember ("occurrences", org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vde.VdePendingEventOccurrenceHelper.type ()), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VdeIncompleteRemovalExceptionHelper.id (), "VdeIncompleteRemovalException", _members0);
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

  public static VdeIncompleteRemovalException read (org.omg.CORBA.portable.InputStream istream)
  {
    VdeIncompleteRemovalException value = new VdeIncompleteRemovalException ();
    // read and discard the repository ID
    istream.read_string ();
    // Field order here mirrors write: count, reason, then the five sequences.
    value.count = istream.read_long ();
    value.reason = istream.read_wstring ();
    {
      // Each array is sized from the length prefix just read; a prefix of 0 yields an empty array,
      // not null.
      int _len = istream.read_long ();
      value.noPermissions = new int[_len];
      istream.read_long_array (value.noPermissions, 0, _len);
    }
    {
      int _len = istream.read_long ();
      value.invalidEventIds = new int[_len];
      istream.read_long_array (value.invalidEventIds, 0, _len);
    }
    {
      int _len = istream.read_long ();
      value.busyEventIds = new int[_len];
      istream.read_long_array (value.busyEventIds, 0, _len);
    }
    {
      int _len = istream.read_long ();
      // Strings have no bulk read, so each wide string is read one by one.
      value.busyEventNames = new String[_len];
      for (int _i = 0; _i < _len; ++_i)
        value.busyEventNames[_i] = istream.read_wstring ();
    }
    {
      int _len = istream.read_long ();
      value.occurrences = new oracle.sysman.vde.VdePendingEventOccurrence[_len];
      // Each element is decoded by VdePendingEventOccurrenceHelper.read, continuing from the
      // current stream position.
      for (int _i = 0; _i < _len; ++_i)
        value.occurrences[_i] = oracle.sysman.vde.VdePendingEventOccurrenceHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdeIncompleteRemovalException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_long (value.count);
    ostream.write_wstring (value.reason);
    // Every array field must be non-null here because its length is read; for example busyEventIds
    // {7, 9} is written as 2, 7, 9.
    ostream.write_long (value.noPermissions.length);
    ostream.write_long_array (value.noPermissions, 0, value.noPermissions.length);
    ostream.write_long (value.invalidEventIds.length);
    ostream.write_long_array (value.invalidEventIds, 0, value.invalidEventIds.length);
    ostream.write_long (value.busyEventIds.length);
    ostream.write_long_array (value.busyEventIds, 0, value.busyEventIds.length);
    ostream.write_long (value.busyEventNames.length);
    // Names are written one by one after their count, matching the per-element loop in read.
    for (int _i = 0; _i < value.busyEventNames.length; ++_i)
      ostream.write_wstring (value.busyEventNames[_i]);
    ostream.write_long (value.occurrences.length);
    // Elements are written through the occurrence helper, so their layout must match what
    // VdePendingEventOccurrenceHelper.read expects.
    for (int _i = 0; _i < value.occurrences.length; ++_i)
      oracle.sysman.vde.VdePendingEventOccurrenceHelper.write (ostream, value.occurrences[_i]);
  }

}
