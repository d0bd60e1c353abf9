/*
 * Converts CommonNameCorbaRec values to and from the CORBA wire form and an Any, and builds their
 * struct type code. On the wire the entry DN comes first and the entry name second, both as narrow
 * strings. read, write and the member list in type() must change together to keep that order.
 * insert and extract go through the same write and read.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * Marshals CommonNameCorbaRec as an IDL struct, its fields in declaration order.
 */
abstract public class CommonNameCorbaRecHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/euser/esm/Esms/EsmsDirObjectPackage/CommonNameCorbaRec:1.0";

  /**
   * Encodes into a stream obtained from the Any, then read_value places those bytes in the Any
   * tagged with this type code.
   */
  public static void insert (org.omg.CORBA.Any a, CommonNameCorbaRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static CommonNameCorbaRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Marks an in-progress build; a nested call on the same thread while it is set returns a
   * recursive type code keyed by the repository id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Rechecks under the lock on TypeCode.class, so only the first thread past the outer check
        // builds the type code.
        if (__typeCode == null)
        {
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember ("entryDn", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("entryName", org.omg.CORBA.ORB.init ().create_string_tc(0), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (CommonNameCorbaRecHelper.id (), "CommonNameCorbaRec", _members0);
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

  public static CommonNameCorbaRec read (org.omg.CORBA.portable.InputStream istream)
  {
    CommonNameCorbaRec value = new CommonNameCorbaRec ();
    // Read order matches write: DN first, then name.
    value.entryDn = istream.read_string ();
    value.entryName = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CommonNameCorbaRec value)
  {
    ostream.write_string (value.entryDn);
    ostream.write_string (value.entryName);
  }

}
