/*
 * Converts a VxaServiceStatus to and from CORBA streams and Any values. write and read carry only
 * the status field, as a single wide string, and insert and extract wrap them around an Any.
 * type() builds the struct TypeCode once and caches it, so insert and the sequence helper share
 * one instance.
 */
package oracle.sysman.vxa;

/**This represents the extraction and insertion operations for a Service Status
** Definition on an Any.  
*/
public abstract class VxaServiceStatusHelper
{
  /**The Repository ID of a ServiceStatus
  */
  private static String _id = "IDL:oracle/sysman/vxa/VxaServiceStatus:1.0";
  /** insert function
  */
  public static void insert(org.omg.CORBA.Any any, VxaServiceStatus s)
  {
    // The value is written to a scratch stream first, and the Any is then loaded from that
    // stream's bytes with the TypeCode set so it knows how to interpret them.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  /** extract function
  */
  public static VxaServiceStatus extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }
  
  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  static Class typeCodeClass;
  /** TypeCode of a VxaServiceStatus
  */
  public static synchronized org.omg.CORBA.TypeCode type()
  {
    Class _tcClass_local;
    if(__typeCode == null)
    {
      if(typeCodeClass == null)
      {
        // Loading TypeCode's class gives a shared object to lock on, and it is cached in
        // typeCodeClass for later calls.
        _tcClass_local = classForName("org.omg.CORBA.TypeCode");
        typeCodeClass = _tcClass_local;
      }
      else
        _tcClass_local = typeCodeClass;

      synchronized(_tcClass_local)
      {
        if(__typeCode == null)
        {
          // __active is true only while this method is building the TypeCode, so a nested call
          // during that build gets a recursive reference to the id instead of starting a second
          // build.
          if(__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }

          __active = true;
          org.omg.CORBA.StructMember _members[] = 
            new org.omg.CORBA.StructMember[1];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // Bound 0 makes the member an unbounded wide string, matching read_wstring and
          // write_wstring below.
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[0] = new org.omg.CORBA.StructMember(
            "status",
            _tcOf_members,
            null);
          __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
            VxaServiceStatusHelper.id(),
            "VxaServiceStatus",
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
  
  /**Reads a VxaServiceStatus from an InputStream
  */
  public static VxaServiceStatus read(org.omg.CORBA.portable.InputStream istream)
  {
    VxaServiceStatus value = new VxaServiceStatus();
    value.status = istream.read_wstring();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VxaServiceStatus value)
  {
    ostream.write_wstring(value.status);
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
