/*
 * Converts PublishingConfig to and from CORBA streams and Any values as a struct of three members:
 * targetType as a wide string, then tablespaceSize and reportAgeDays as IDL longs (32-bit, Java
 * int). read and write handle the members in that fixed order and, unlike the exception helpers,
 * write no repository id, so the two must be changed together. insert writes into a fresh stream
 * and loads it into the Any, and extract reads back through read.
 */
package oracle.sysman.vd.reporting;


/**
 * Marshals PublishingConfig as an IDL struct, its fields in declaration order.
 */
abstract public class PublishingConfigHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/reporting/PublishingConfig:1.0";

  public static void insert (org.omg.CORBA.Any a, PublishingConfig that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static PublishingConfig extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Cached struct TypeCode whose member list must match the order used by read and write. __active
   * yields a recursive TypeCode if type is reentered while the TypeCode is still being built.
   */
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          _members0[0] = new org.omg.CORBA.StructMember ("targetType", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("tablespaceSize", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members0[2] = new org.omg.CORBA.StructMember ("reportAgeDays", org.omg.CORBA.ORB.init ().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (PublishingConfigHelper.id (), "PublishingConfig", _members0);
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

  public static PublishingConfig read (org.omg.CORBA.portable.InputStream istream)
  {
    PublishingConfig value = new PublishingConfig ();
    value.targetType = istream.read_wstring ();
    value.tablespaceSize = istream.read_long ();
    value.reportAgeDays = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, PublishingConfig value)
  {
    ostream.write_wstring (value.targetType);
    ostream.write_long (value.tablespaceSize);
    ostream.write_long (value.reportAgeDays);
  }

}
