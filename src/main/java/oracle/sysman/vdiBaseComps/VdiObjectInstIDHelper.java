/*
 * Converts VdiObjectInstID to and from CORBA streams and Any values: name and owner as wide
 * strings, then the target through VdnTargetHelper. read, write and the member list in type()
 * share that order, and VdiObjectInstIDSeqHelper builds on the cached type code.
 */
package oracle.sysman.vdiBaseComps;


/**
 * Marshals VdiObjectInstID as an IDL struct, its fields in declaration order.
 */
abstract public class VdiObjectInstIDHelper
{
  private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiObjectInstID:1.0";

  /**
   * Encodes into a scratch stream taken from the Any, then reads it back into the Any under this
   * type code.
   */
  public static void insert (org.omg.CORBA.Any a, VdiObjectInstID that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdiObjectInstID extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Lazy and cached; the synchronized method and the lock on TypeCode.class serialize the build,
   * and __active turns a nested call made while members are built into a recursive type code by
   * repository id.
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
          _members0[0] = new org.omg.CORBA.StructMember ("name", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("owner", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          // The member takes its type code from VdnTargetHelper, which is asked here while
          // __active is set.
          _members0[2] = new org.omg.CORBA.StructMember ("target", oracle.sysman.vdn.VdnTargetHelper.type (), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdiObjectInstIDHelper.id (), "VdiObjectInstID", _members0);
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

  public static VdiObjectInstID read (org.omg.CORBA.portable.InputStream istream)
  {
    VdiObjectInstID value = new VdiObjectInstID ();
    value.name = istream.read_wstring ();
    value.owner = istream.read_wstring ();
    value.target = oracle.sysman.vdn.VdnTargetHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiObjectInstID value)
  {
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.owner);
    oracle.sysman.vdn.VdnTargetHelper.write (ostream, value.target);
  }

}
