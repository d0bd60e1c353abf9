/*
 * Marshals VxaStartupException for CORBA: write emits the repository id, then errorCode as a
 * 32-bit long, then reason as a wide string, and read consumes them in that same order. insert and
 * extract move the exception through an Any. type() builds and caches an exception TypeCode with
 * those two members.
 */
package oracle.sysman.vxa;

/**This represents the extraction and insertion operations for a 
** VxaStartupException on an Any.  
*/
public abstract class VxaStartupExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vxa/VxaStartupException:1.0";
  public static void insert(org.omg.CORBA.Any any, VxaStartupException s)
  {
    // The value goes into a scratch stream, and the Any is loaded back from it under this
    // exception's TypeCode.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  /** extract function
  */
  public static VxaStartupException extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  static Class typeCodeClass;
  /** TypeCode of a VxaStartupException
  */
  public static synchronized org.omg.CORBA.TypeCode type()
  {
    Class _tcClass_local;
    if(__typeCode == null)
    {
      if(typeCodeClass == null)
      {
        _tcClass_local = classForName("org.omg.CORBA.TypeCode");
        typeCodeClass = _tcClass_local;
      }
      else
        _tcClass_local = typeCodeClass;

      synchronized(_tcClass_local)
      {
        if(__typeCode == null)
        {
          // Set only while the build below is in progress, so re-entry during it yields a
          // recursive reference instead of a second build.
          if(__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }

          __active = true;
          org.omg.CORBA.StructMember _members[] = 
            new org.omg.CORBA.StructMember[2];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // tk_long is CORBA's 32-bit integer, matching the Java int errorCode and
          // read_long/write_long.
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
          _members[0] = new org.omg.CORBA.StructMember(
            "errorCode",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[1] = new org.omg.CORBA.StructMember(
            "reason",
            _tcOf_members,
            null);
          // create_exception_tc marks this as a user exception type; its member order matches the
          // order write puts fields on the stream.
          __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(
            VxaStartupExceptionHelper.id(),
            "VxaStartupException",
            _members);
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
 
  public static VxaStartupException read(org.omg.CORBA.portable.InputStream istream)
  {
    VxaStartupException value = new VxaStartupException();
    // read and discard the repository ID
    istream.read_string();
    // The id string was consumed just above, so the stream now sits at errorCode; reading the
    // fields in any order other than the one write uses would misalign them.
    value.errorCode = istream.read_long();
    value.reason = istream.read_wstring();
    return value;
  }
  /** Writes a VxaStartupException to an OutputStream
  */
 
  public static void write(org.omg.CORBA.portable.OutputStream ostream, VxaStartupException value)
  {
    // write the repository ID
    ostream.write_string(id());
    ostream.write_long(value.errorCode);
    ostream.write_wstring(value.reason);
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
