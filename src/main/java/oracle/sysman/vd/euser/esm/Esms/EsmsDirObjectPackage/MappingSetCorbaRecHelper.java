/*
 * Converts MappingSetCorbaRec values to and from the CORBA wire form and an Any, using a struct
 * type code with no members. Because the struct has no fields, write emits nothing and read
 * consumes nothing from the stream. insert therefore gives the Any only its type code and an empty
 * encoding.
 */
package oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage;


/**
 * Marshals MappingSetCorbaRec as an IDL struct, its fields in declaration order.
 */
abstract public class MappingSetCorbaRecHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/euser/esm/Esms/EsmsDirObjectPackage/MappingSetCorbaRec:1.0";

  public static void insert (org.omg.CORBA.Any a, MappingSetCorbaRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static MappingSetCorbaRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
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
          // Zero members, matching a class that declares no fields.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (MappingSetCorbaRecHelper.id (), "MappingSetCorbaRec", _members0);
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

  public static MappingSetCorbaRec read (org.omg.CORBA.portable.InputStream istream)
  {
    // Returns a fresh instance without touching the stream, so the next read starts where this one
    // was called.
    MappingSetCorbaRec value = new MappingSetCorbaRec ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MappingSetCorbaRec value)
  {
  }

}
