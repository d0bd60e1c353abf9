/*
 * Marshals arrays of VdePendingEventOccurrence as a CORBA IDL sequence. write sends a length
 * prefix and then each element through the element helper, and read rebuilds the array in that
 * same order. insert and extract move such arrays into and out of an Any, using the type code that
 * type() builds once and caches.
 */
package oracle.sysman.vde;

//
// IDL:oracle/sysman/vde/VdePendingEventOccurrenceSeq:1.0
//
/** Helper for VdePendingEventOccurrenceSeq, a sequence of pending
 * event occurrences. */
public abstract class VdePendingEventOccurrenceSeqHelper
{
  private static String _id = "IDL:oracle/sysman/vde/VdePendingEventOccurrenceSeq:1.0";

  /**
   * Writes the array into an output stream created from the Any, then reads it back into the Any
   * as its value under the sequence type code.
   */
  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vde.VdePendingEventOccurrence[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vde.VdePendingEventOccurrence[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built on the first call and cached. synchronized stops concurrent first
    // callers from each building one. A bound of 0 gives an unbounded sequence, which is then
    // wrapped as an alias carrying this id.
    if (__typeCode == null)
    {
      __typeCode = oracle.sysman.vde.VdePendingEventOccurrenceHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vde.VdePendingEventOccurrenceSeqHelper.id (), "VdePendingEventOccurrenceSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vde.VdePendingEventOccurrence[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vde.VdePendingEventOccurrence value[] = null;
    // The element count comes first, as a CORBA long, in the same order that write emits it.
    int _len0 = istream.read_long ();
    value = new oracle.sysman.vde.VdePendingEventOccurrence[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = oracle.sysman.vde.VdePendingEventOccurrenceHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vde.VdePendingEventOccurrence[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      oracle.sysman.vde.VdePendingEventOccurrenceHelper.write (ostream, value[_i0]);
  }

}
