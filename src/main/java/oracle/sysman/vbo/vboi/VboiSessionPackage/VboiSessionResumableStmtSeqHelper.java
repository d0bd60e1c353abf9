/*
 * Marshals arrays of VboiSessionResumableStmt as the IDL sequence alias
 * VboiSessionResumableStmtSeq, using VboiSessionResumableStmtHelper for each element. The wire
 * layout is a long element count followed by each struct in index order. type() caches an alias
 * over an unbounded sequence of the struct type code.
 */
package oracle.sysman.vbo.vboi.VboiSessionPackage;

abstract public class VboiSessionResumableStmtSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiSession/VboiSessionResumableStmtSeq:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 makes the sequence unbounded, and the alias added next gives it this helper's
      // repository id and name.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmtHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VboiSessionResumableStmtSeqHelper.id (), "VboiSessionResumableStmtSeq", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] value = null;
    // The count comes straight from the stream: zero gives an empty array, and a negative value
    // makes the allocation throw NegativeArraySizeException.
    int _len27 = istream.read_long ();
    value = new oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[_len27];
    for (int _o27 = 0;_o27 < value.length; ++_o27)
    {
      value[_o27] = oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmtHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] value)
  {
    // For an array of two statements, the stream receives the count 2 and then twelve wide
    // strings, six per element.
    ostream.write_long (value.length);
    for (int _i28 = 0;_i28 < value.length; ++_i28)
    {
      oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmtHelper.write (ostream, value[_i28]);
    }
  }

}
