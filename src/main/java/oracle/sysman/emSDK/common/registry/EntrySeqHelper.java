/*
 * Marshals an Entry array as a CORBA sequence: an unsigned length, then each entry in order
 * through EntryHelper. type() builds an alias TypeCode over a sequence of the Entry type and
 * caches it after the first call. The server skeleton uses read for putSubtree arguments and write
 * for getSubtree results.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Helper for the IDL typedef "EntrySeq", a sequence of Entry.
 */
public abstract class EntrySeqHelper
{
  private static String _id = "IDL:oracle/sysman/emSDK/common/registry/EntrySeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert(org.omg.CORBA.Any a, Entry[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static Entry[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized org.omg.CORBA.TypeCode type()
  {
    // A bound of 0 in create_sequence_tc makes the sequence unbounded.
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "EntrySeq",
          org.omg.CORBA.ORB.init().create_sequence_tc(0, EntryHelper.type()));
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static Entry[] read(org.omg.CORBA.portable.InputStream istream)
  {
    // The length read here is the count that write put first, and it sizes the array before any
    // entry is read.
    Entry[] value = new Entry[istream.read_ulong()];
    for (int i = 0; i < value.length; i++)
      value[i] = EntryHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, Entry[] value)
  {
    // The length goes first so the reader knows how many entries follow.
    ostream.write_ulong(value.length);
    for (int i = 0; i < value.length; i++)
      EntryHelper.write(ostream, value[i]);
  }
}
