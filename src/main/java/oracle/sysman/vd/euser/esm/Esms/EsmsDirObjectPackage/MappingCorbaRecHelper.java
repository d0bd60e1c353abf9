/*
 * Converts MappingCorbaRec values to and from the CORBA wire form and an Any, and builds their
 * struct type code. The layout is three narrow strings (mapping DN, target, base DN), followed by
 * the values as a count and that many strings. A mapping with two values therefore travels as
 * three strings, the count 2, and then two strings. insert and extract reuse write and read, and
 * type() lists the members in the same order.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * Marshals MappingCorbaRec as an IDL struct, its fields in declaration order.
 */
abstract public class MappingCorbaRecHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/euser/esm/Esms/EsmsDirObjectPackage/MappingCorbaRec:1.0";

  /**
   * Writes the value into a stream from the Any, then read_value fills the Any from those bytes
   * under this type code.
   */
  public static void insert (org.omg.CORBA.Any a, MappingCorbaRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static MappingCorbaRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only during construction, so a re-entrant call on the same thread receives a recursive
   * placeholder by repository id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          // Four members in wire order; the last is an anonymous unbounded sequence of narrow
          // strings.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember ("mappingDN", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("target", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          _members0[2] = new org.omg.CORBA.StructMember ("baseLevelDN", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          _members0[3] = new org.omg.CORBA.StructMember ("values", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc(0)), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (MappingCorbaRecHelper.id (), "MappingCorbaRec", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static MappingCorbaRec read (org.omg.CORBA.portable.InputStream istream)
  {
    MappingCorbaRec value = new MappingCorbaRec ();
    value.mappingDN = istream.read_string ();
    value.target = istream.read_string ();
    value.baseLevelDN = istream.read_string ();
    {
      // A count of 0 yields an empty array; a negative count throws NegativeArraySizeException.
      int _len = istream.read_long ();
      value.values = new String[_len];
      for (int _i = 0; _i < _len; ++_i)
        value.values[_i] = istream.read_string ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MappingCorbaRec value)
  {
    ostream.write_string (value.mappingDN);
    ostream.write_string (value.target);
    ostream.write_string (value.baseLevelDN);
    // values must be non-null, and its length precedes the strings so read can size its array.
    ostream.write_long (value.values.length);
    for (int _i = 0; _i < value.values.length; ++_i)
      ostream.write_string (value.values[_i]);
  }

}
