/*
 * Marshals arrays of VboiSessionLongOpColumn as the IDL sequence alias VboiSessionLongOpColumnSeq,
 * using VboiSessionLongOpColumnHelper for each element. On the wire this is a long count followed
 * by each struct in index order, and read and write must keep that layout in step. type() caches
 * an alias type code whose sequence element type comes from the struct helper.
 */
package oracle.sysman.vbo.vboi.VboiSessionPackage;

abstract public class VboiSessionLongOpColumnSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiSession/VboiSessionLongOpColumnSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 means the sequence is unbounded, and the element type code is built by the
      // struct helper on its first use.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumnHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VboiSessionLongOpColumnSeqHelper.id (), "VboiSessionLongOpColumnSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] value = null;
    // A count of zero gives an empty array, and a negative count makes the allocation throw
    // NegativeArraySizeException.
    int _len25 = istream.read_long ();
    value = new oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[_len25];
    for (int _o25 = 0;_o25 < value.length; ++_o25)
    {
      // Elements are read back in index order, and each one consumes eight wide strings.
      value[_o25] = oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumnHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] value)
  {
    ostream.write_long (value.length);
    for (int _i26 = 0;_i26 < value.length; ++_i26)
    {
      // A null element is passed on to the struct helper, and its first field access throws
      // NullPointerException.
      oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumnHelper.write (ostream, value[_i26]);
    }
  }

}
