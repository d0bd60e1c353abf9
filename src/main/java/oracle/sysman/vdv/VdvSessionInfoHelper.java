/*
 * Converts VdvSessionInfo to and from its IDL struct form by delegating each field in turn: the
 * credential to VdvPreferredCredentialHelper, then the locale to VdvLocaleHelper. insert and
 * extract carry it in an Any. type builds a struct TypeCode from the two member helpers' TypeCodes
 * and caches it.
 */
package oracle.sysman.vdv;


/**
 * Marshals VdvSessionInfo as an IDL struct, its fields in declaration order.
 */
abstract public class VdvSessionInfoHelper
{
  private static String  _id = "IDL:oracle/sysman/vdv/VdvSessionInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, VdvSessionInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdvSessionInfo extract (org.omg.CORBA.Any a)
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
          // Only a reentrant call made during construction sees __active set, and it gets a
          // recursive TypeCode by id.
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          // Member TypeCodes come from the member helpers, so those are created here if they are
          // not yet cached.
          _members0[0] = new org.omg.CORBA.StructMember ("prefCred", oracle.sysman.vdv.VdvPreferredCredentialHelper.type (), null);
          _members0[1] = new org.omg.CORBA.StructMember ("locale", oracle.sysman.vdv.VdvLocaleHelper.type (), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VdvSessionInfoHelper.id (), "VdvSessionInfo", _members0);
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

  public static VdvSessionInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    VdvSessionInfo value = new VdvSessionInfo ();
    // Same order as write: credential, then locale.
    value.prefCred = oracle.sysman.vdv.VdvPreferredCredentialHelper.read (istream);
    value.locale = oracle.sysman.vdv.VdvLocaleHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdvSessionInfo value)
  {
    // A null prefCred throws NullPointerException inside VdvPreferredCredentialHelper.write, which
    // reads its fields directly.
    oracle.sysman.vdv.VdvPreferredCredentialHelper.write (ostream, value.prefCred);
    oracle.sysman.vdv.VdvLocaleHelper.write (ostream, value.locale);
  }

}
