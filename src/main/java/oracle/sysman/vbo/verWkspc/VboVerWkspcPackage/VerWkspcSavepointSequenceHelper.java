/*
 * Marshals arrays of VerWkspcSavepointInfo as a counted IDL sequence, handing each element to
 * VerWkspcSavepointInfoHelper. write puts the array length first and then each element's struct,
 * and read reverses this. A two-element array therefore travels as the count 2 followed by two
 * savepoint structs. type() wraps the element type code in an unbounded sequence and names it with
 * an alias.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcSavepointSequenceHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcSavepointSequence:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // __typeCode briefly holds the bare sequence before the next step replaces it with the
      // alias; because the method is synchronized, no other caller sees that intermediate value.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfoHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VerWkspcSavepointSequenceHelper.id (), "VerWkspcSavepointSequence", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo[] value = null;
    // A count of 0 yields an empty array rather than null; a negative count makes the array
    // allocation throw NegativeArraySizeException.
    int _len3 = istream.read_long ();
    value = new oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo[_len3];
    for (int _o3 = 0;_o3 < value.length; ++_o3)
    {
      value[_o3] = oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfoHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo[] value)
  {
    // The array must be non-null, and so must each element, because the element helper reads its
    // fields directly.
    ostream.write_long (value.length);
    for (int _i4 = 0;_i4 < value.length; ++_i4)
    {
      oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfoHelper.write (ostream, value[_i4]);
    }
  }

}
