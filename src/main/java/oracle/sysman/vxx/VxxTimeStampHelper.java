/*
 * Marshals VxxTimeStamp to and from CORBA streams and Any values. write and read move TimeStamp as
 * an IDL long long and then TimeZone as an IDL long. type() builds and caches a struct TypeCode
 * with those members in the same order. insert tags an Any with that TypeCode and fills it through
 * write, while extract reads straight from the Any's stream.
 */
package oracle.sysman.vxx;

abstract public class VxxTimeStampHelper
{
  private static String  _id = "IDL:oracle/sysman/vxx/VxxTimeStamp:1.0";

  public static void insert(org.omg.CORBA.Any a, oracle.sysman.vxx.VxxTimeStamp that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static oracle.sysman.vxx.VxxTimeStamp extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only during the TypeCode build; a nested type() call in that window returns a recursive
   * TypeCode for the repository ID.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
      Class cls = null;
      if (__typeCode == null)
      {
        if (class$org$omg$CORBA$TypeCode==null)
          cls=class$org$omg$CORBA$TypeCode=loadClass("org.omg.CORBA.TypeCode");
        else
          cls=class$org$omg$CORBA$TypeCode;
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

          _members= new org.omg.CORBA.StructMember[2];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // tk_longlong and tk_long are the 64-bit and 32-bit IDL integers matching the Java long
          // and int fields.
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
          _members[0]= new org.omg.CORBA.StructMember(
            "TimeStamp",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[1]= new org.omg.CORBA.StructMember(
            "TimeZone",
            _tcOf_members,
            null);
          __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(oracle.sysman.vxx.VxxTimeStampHelper.id(),"VxxTimeStamp",_members);
          __active = false;
          }
        }
      }
      return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static oracle.sysman.vxx.VxxTimeStamp read(org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vxx.VxxTimeStamp value = new oracle.sysman.vxx.VxxTimeStamp();
    // Fields must be read in the order write emits them, since the stream carries no member names.
    value.TimeStamp = istream.read_longlong();
    value.TimeZone  = istream.read_long();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vxx.VxxTimeStamp value)
  {
    ostream.write_longlong(value.TimeStamp);
    ostream.write_long(value.TimeZone);
  } // write
  static Class class$org$omg$CORBA$TypeCode;
  /**
   * Turns a missing class into NoClassDefFoundError so that type() has no checked exception.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class VxxTimeStampHelper
