/*
 * Converts AttrCorbaRec values to and from the CORBA wire form and an Any, and builds their struct
 * type code. The name and each value are narrow strings (create_string_tc), unlike the wide
 * strings of the workspace helpers. The values are carried as a count followed by that many
 * strings. insert and extract pass through the same write and read, so all four methods share one
 * layout.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * Marshals AttrCorbaRec as an IDL struct, its fields in declaration order.
 */
abstract public class AttrCorbaRecHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/euser/esm/Esms/EsmsDirObjectPackage/AttrCorbaRec:1.0";

  /**
   * Encodes into a stream from the Any, then read_value loads those bytes into the Any tagged with
   * this type code.
   */
  public static void insert (org.omg.CORBA.Any a, AttrCorbaRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static AttrCorbaRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the members are being built; a nested call on the same thread then receives a
   * recursive type code by repository id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember ("attrName", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          // An anonymous unbounded sequence of unbounded narrow strings.
          _members0[1] = new org.omg.CORBA.StructMember ("attrVals", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc(0)), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (AttrCorbaRecHelper.id (), "AttrCorbaRec", _members0);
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

  public static AttrCorbaRec read (org.omg.CORBA.portable.InputStream istream)
  {
    AttrCorbaRec value = new AttrCorbaRec ();
    value.attrName = istream.read_string ();
    {
      // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
      int _len = istream.read_long ();
      value.attrVals = new String[_len];
      for (int _i = 0; _i < _len; ++_i)
        value.attrVals[_i] = istream.read_string ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, AttrCorbaRec value)
  {
    ostream.write_string (value.attrName);
    // attrVals must be non-null; writing 2 and then two strings lets read size its array to 2.
    ostream.write_long (value.attrVals.length);
    for (int _i = 0; _i < value.attrVals.length; ++_i)
      ostream.write_string (value.attrVals[_i]);
  }

}
