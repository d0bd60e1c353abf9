/*
 * Marshals arrays of VerWkspcSessionInfo as a counted IDL sequence, each element going through
 * VerWkspcSessionInfoHelper. write emits the array length and then the elements in index order,
 * and read rebuilds the array from that count. Three sessions thus travel as 3 followed by three
 * session structs. type() caches an alias over an unbounded sequence of the session struct type
 * code.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcSessionSequenceHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcSessionSequence:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The sequence code is held in __typeCode only until the alias replaces it; the synchronized
      // method keeps that step private to one caller.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfoHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VerWkspcSessionSequenceHelper.id (), "VerWkspcSessionSequence", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo[] value = null;
    // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException at the
    // allocation.
    int _len5 = istream.read_long ();
    value = new oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo[_len5];
    for (int _o5 = 0;_o5 < value.length; ++_o5)
    {
      value[_o5] = oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfoHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo[] value)
  {
    // Requires a non-null array whose elements are all non-null, since each element's fields are
    // read during writing.
    ostream.write_long (value.length);
    for (int _i6 = 0;_i6 < value.length; ++_i6)
    {
      oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfoHelper.write (ostream, value[_i6]);
    }
  }

}
