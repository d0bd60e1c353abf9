/*
 * Converts VdeOccurrenceExistsException to and from CORBA streams and Any values. write puts the
 * repository id string followed by the occurrence sequence, and read consumes them in the same
 * order, so the two must change together. type() builds, once, an exception TypeCode whose single
 * member occurrences is an alias of an unbounded sequence of VdePendingEventOccurrence.
 */
package oracle.sysman.vde;

public abstract class VdeOccurrenceExistsExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vde/VdeOccurrenceExistsException:1.0";

  public static void insert(org.omg.CORBA.Any a, VdeOccurrenceExistsException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // insert marshals into a scratch stream, then loads that data into the Any under this
    // TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static VdeOccurrenceExistsException extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // __active is true only while the TypeCode is being built; a nested call during that
          // time gets a recursive TypeCode by id instead of looping.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = oracle.sysman.vde.VdePendingEventOccurrenceHelper.type ();
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vde.VdePendingEventOccurrenceSeqHelper.id (), "VdePendingEventOccurrenceSeq", _tcOf_members0);
          _members0[0] = new org.omg.CORBA.StructMember(
          "occurrences",
          _tcOf_members0,
          null);
          __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(VdeOccurrenceExistsExceptionHelper.id(),"VdeOccurrenceExistsException",_members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VdeOccurrenceExistsException read(org.omg.CORBA.portable.InputStream istream)
  {
    VdeOccurrenceExistsException value = new VdeOccurrenceExistsException();
    // read and discard the repository ID
    istream.read_string();
    // read does not check the id it skips, so the stream must be positioned at the start of the
    // exception, as write leaves it.
    value.occurrences = oracle.sysman.vde.VdePendingEventOccurrenceSeqHelper.read (istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VdeOccurrenceExistsException value)
  {
    // write the repository ID
    ostream.write_string(id());
    oracle.sysman.vde.VdePendingEventOccurrenceSeqHelper.write (ostream, value.occurrences);
  }
}
