/*
 * Marshals VxxTargetCredentials to and from CORBA streams and Any values. write and read move the
 * five fields as wide strings in the fixed order username, password, service, role, strLocale.
 * type() builds a struct TypeCode with members in that same order and caches it. insert and
 * extract route an Any through write and read.
 */
package oracle.sysman.vxx;

abstract public class VxxTargetCredentialsHelper
{
  /**
   * Repository ID used as the struct TypeCode's id and as the key of the recursive TypeCode.
   */
  private static String _id = "IDL:oracle/sysman/vxx/VxxTargetCredentials:1.0";

  public static void insert(org.omg.CORBA.Any a, oracle.sysman.vxx.VxxTargetCredentials that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // read_value copies the marshalled bytes back into the Any under the struct TypeCode, so the
    // Any holds the value itself and not just the stream.
    a.read_value(out.create_input_stream(), type());
  }

  public static oracle.sysman.vxx.VxxTargetCredentials extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the TypeCode is being built, so a re-entrant type() call during construction
   * gets a recursive TypeCode instead of starting a second build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
      Class cls = null;
      if(__typeCode == null)
      {
        if (class$org$omg$CORBA$TypeCode==null)
          cls=class$org$omg$CORBA$TypeCode=loadClass("org.omg.CORBA.TypeCode");
        else
          cls=class$org$omg$CORBA$TypeCode;
        // Also locks on the TypeCode class object while building, the same monitor the other
        // helpers here lock in type().
        synchronized(cls)
        {
          if (__typeCode == null)
          {
            if (__active)
            {
              return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
            }
            __active = true;
            org.omg.CORBA.StructMember[] _members;

            _members= new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode _tcOf_members = null;
            // Bound 0 makes each member an unbounded wide string; the member order here must match
            // the order read and write use.
            _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
            _members[0]= new org.omg.CORBA.StructMember("username", _tcOf_members, null);
            _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
            _members[1]= new org.omg.CORBA.StructMember("password", _tcOf_members, null);
            _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
            _members[2]= new org.omg.CORBA.StructMember("service", _tcOf_members, null);
            _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
            _members[3]= new org.omg.CORBA.StructMember("role", _tcOf_members, null);
            _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
            _members[4]= new org.omg.CORBA.StructMember("strLocale", _tcOf_members, null);
            __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(oracle.sysman.vxx.VxxTargetCredentialsHelper.id(),"VxxTargetCredentials",_members);
            __active = false;
          }
        }
      }
      return __typeCode;
   } // type

  public static String id()
  {
    return _id;
  } // id

  public static oracle.sysman.vxx.VxxTargetCredentials read(org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vxx.VxxTargetCredentials value = new oracle.sysman.vxx.VxxTargetCredentials();
    value.username = istream.read_wstring();
    value.password = istream.read_wstring();
    value.service = istream.read_wstring();
    value.role = istream.read_wstring();
    value.strLocale = istream.read_wstring();
    return value;
  } // read

  public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vxx.VxxTargetCredentials value)
  {
    ostream.write_wstring(value.username);
    ostream.write_wstring(value.password);
    ostream.write_wstring(value.service);
    ostream.write_wstring(value.role);
    ostream.write_wstring(value.strLocale);
  } // write
  static Class class$org$omg$CORBA$TypeCode;
  static Class loadClass(String className)
  {
    try
    {
      // Rethrows as NoClassDefFoundError so that type() has no checked exception to declare.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class VxxTargetCredentialsHelper
