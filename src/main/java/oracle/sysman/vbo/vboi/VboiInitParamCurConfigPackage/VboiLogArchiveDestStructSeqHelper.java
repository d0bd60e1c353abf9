/*
 * Marshals an array of VboiLogArchiveDestStruct as the IDL alias VboiLogArchiveDestStructSeq: a
 * 32-bit count followed by each struct, with every element handed to
 * VboiLogArchiveDestStructHelper. type() builds an unbounded sequence over that helper's struct
 * type code. It then wraps it in an alias that carries this sequence's repository id.
 */
package oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage;

abstract public class VboiLogArchiveDestStructSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiInitParamCurConfig/VboiLogArchiveDestStructSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Calls into VboiLogArchiveDestStructHelper.type(), which takes its own lock and caches the
      // element type code.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStructHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VboiLogArchiveDestStructSeqHelper.id (), "VboiLogArchiveDestStructSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[] value = null;
    int _len5 = istream.read_long ();
    // The count sizes the array; a negative count throws NegativeArraySizeException.
    value = new oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[_len5];
    for (int _o5 = 0;_o5 < value.length; ++_o5)
    {
      // Each element consumes its two wide strings before the next begins, so an element cannot be
      // skipped without decoding it.
      value[_o5] = oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStructHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct[] value)
  {
    // Two destinations write 2, then each destination and status in turn; value and its elements
    // must be non-null.
    ostream.write_long (value.length);
    for (int _i6 = 0;_i6 < value.length; ++_i6)
    {
      oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStructHelper.write (ostream, value[_i6]);
    }
  }

}
