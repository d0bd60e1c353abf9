/*
 * Marshals arrays of VerWkspcWithSavepoints as a counted IDL sequence, handing each element to
 * VerWkspcWithSavepointsHelper. write emits the array length and then each element, and each
 * element in turn carries its own nested count of savepoint names. read consumes the stream in the
 * same order. type() caches an alias wrapping an unbounded sequence of the element struct type
 * code.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

abstract public class VerWkspcWithSavepointsSequenceHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/VerWkspcWithSavepointsSequence:1.0";

  public static void insert (org.omg.CORBA.Any a, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The bare sequence type code sits in __typeCode only until the alias replaces it; because
      // the method is synchronized, other callers never observe it.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepointsHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VerWkspcWithSavepointsSequenceHelper.id (), "VerWkspcWithSavepointsSequence", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints[] read (org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints[] value = null;
    // A count of 0 produces an empty array; a negative count throws NegativeArraySizeException
    // when allocating.
    int _len9 = istream.read_long ();
    value = new oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints[_len9];
    for (int _o9 = 0;_o9 < value.length; ++_o9)
    {
      value[_o9] = oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepointsHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints[] value)
  {
    // The array and every element must be non-null, along with each element's savepoints array.
    ostream.write_long (value.length);
    for (int _i10 = 0;_i10 < value.length; ++_i10)
    {
      oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepointsHelper.write (ostream, value[_i10]);
    }
  }

}
