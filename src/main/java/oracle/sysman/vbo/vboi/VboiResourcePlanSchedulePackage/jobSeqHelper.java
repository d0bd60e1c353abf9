/*
 * Marshals arrays of VboiResourcePlanJob as the IDL sequence alias jobSeq and hands each element
 * to VboiResourcePlanJobHelper. type() builds the alias type code once and caches it. insert and
 * extract wrap write and read around an org.omg.CORBA.Any. The wire layout is a long count
 * followed by each element in index order.
 */
package oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage;

abstract public class jobSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourcePlanSchedule/jobSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value loads the bytes just written into the Any under the alias type code, so the Any
    // holds the marshalled value once insert returns.
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 makes the sequence unbounded, and the alias on the next line gives it the
      // jobSeq repository id.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJobHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (jobSeqHelper.id (), "jobSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[] value = null;
    // A count of zero yields an empty array and reads nothing more, while a negative count makes
    // the allocation throw NegativeArraySizeException.
    int _len23 = istream.read_long ();
    value = new oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[_len23];
    for (int _o23 = 0;_o23 < value.length; ++_o23)
    {
      value[_o23] = oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJobHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob[] value)
  {
    ostream.write_long (value.length);
    for (int _i24 = 0;_i24 < value.length; ++_i24)
    {
      oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJobHelper.write (ostream, value[_i24]);
    }
  }

}
