/*
 * Marshals VxxValidationException for CORBA. Its stream form is the repository ID as a string
 * followed by the reason as a wide string. type() caches an exception TypeCode with the single
 * reason member. insert and extract route an Any through write and read.
 */
package oracle.sysman.vxx;

abstract public class VxxValidationExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/vxx/VxxValidationException:1.0";

  public static void insert(org.omg.CORBA.Any a, VxxValidationException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // read_value stores the marshalled bytes in the Any under the exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  } // insert

  public static VxxValidationException extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  } // extract

  private static org.omg.CORBA.TypeCode __typeCode = null;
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
            // Reached only when type() re-enters during its own build; a recursive TypeCode keyed
            // by the repository ID is returned instead.
            if (__active)
            {
              return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
            }
            __active = true;
            org.omg.CORBA.StructMember[] _members;

            _members= new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tcOf_members = null;
            _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
            _members[0]= new org.omg.CORBA.StructMember(
            "reason",
            _tcOf_members,
            null);
            // create_exception_tc rather than create_struct_tc marks the TypeCode as an exception
            // type.
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(VxxValidationExceptionHelper.id(),"VxxValidationException",_members);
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

  public static VxxValidationException read(org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from the no-argument constructor, so reason stays null until it is read from the
    // stream.
    VxxValidationException value = new VxxValidationException();
    // read and discard the repository ID
    istream.read_string();
    // The reason follows the repository ID that write emits first, so read and write must keep
    // this order.
    value.reason = istream.read_wstring();
    return value;
  } // read

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VxxValidationException value)
  {
    // write the repository ID
    ostream.write_string(id());
    ostream.write_wstring(value.reason);
  } // write
  static Class class$org$omg$CORBA$TypeCode;
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } // loadClass

} // class VxxValidationExceptionHelper
