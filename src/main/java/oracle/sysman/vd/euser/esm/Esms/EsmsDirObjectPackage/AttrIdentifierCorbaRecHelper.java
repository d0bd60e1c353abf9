/*
 * Converts AttrIdentifierCorbaRec values to and from the CORBA wire form and an Any, and builds
 * their struct type code. The wire layout is simply two narrow strings, alias first and then
 * identifier. read, write and the member list in type() must keep that order together. insert and
 * extract reuse write and read, so the encoding has a single definition.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * Marshals AttrIdentifierCorbaRec as an IDL struct, its fields in declaration order.
 */
abstract public class AttrIdentifierCorbaRecHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/euser/esm/Esms/EsmsDirObjectPackage/AttrIdentifierCorbaRec:1.0";

  public static void insert (org.omg.CORBA.Any a, AttrIdentifierCorbaRec that)
  {
    // Writes the value into a stream from the Any, then read_value reloads the Any from those
    // bytes with this type code.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static AttrIdentifierCorbaRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only during construction, so a re-entrant call on the same thread gets a recursive
   * placeholder instead of repeating the build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // The second null check runs under the lock on TypeCode.class, so two threads that both
        // saw null build the type code only once.
        if (__typeCode == null)
        {
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember ("alias", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("identifier", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (AttrIdentifierCorbaRecHelper.id (), "AttrIdentifierCorbaRec", _members0);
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

  public static AttrIdentifierCorbaRec read (org.omg.CORBA.portable.InputStream istream)
  {
    AttrIdentifierCorbaRec value = new AttrIdentifierCorbaRec ();
    // alias is read first, matching write; swapping either side would exchange the two fields.
    value.alias = istream.read_string ();
    value.identifier = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, AttrIdentifierCorbaRec value)
  {
    ostream.write_string (value.alias);
    ostream.write_string (value.identifier);
  }

}
