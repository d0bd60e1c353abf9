/*
 * Converts VdiUserPrivilege values to and from CORBA streams and Any containers, and builds the
 * CORBA struct type code that describes them. write and read handle the six fields in one fixed
 * order: two wide strings, then four booleans. insert writes into a fresh output stream and then
 * loads the Any from it, while extract reads straight from the Any's stream. type() builds the
 * type code lazily and caches it in a static field shared by all callers.
 */
package oracle.sysman.vdiBaseComps;

public abstract class VdiUserPrivilegeHelper
{
 private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiUserPrivilege:1.0";

  public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdiBaseComps.VdiUserPrivilege that)
  {
    // The value is marshalled into a separate output stream, then read back into the Any under the
    // same type code that was just set on it.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static oracle.sysman.vdiBaseComps.VdiUserPrivilege extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the type code is being built, so a nested call to type() during construction gets a
   * recursive type code for this id instead of recursing without end.
   */
  private static boolean __active = false;

  synchronized public static org.omg.CORBA.TypeCode type()
  {
    
    Class c;
    // The outer test skips locking once the type code exists; the inner test repeats it under the
    // lock on the TypeCode class.
    if (__typeCode == null)
    {
      if(typeCodeClass == null){
        c = classForName("org.omg.CORBA.TypeCode");
        typeCodeClass = c;
      } else {
        c = typeCodeClass;
      }

      synchronized(c) {

        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          // Member order here must match read and write, which handle the same six fields in the
          // same order.
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[6];
          org.omg.CORBA.TypeCode _tcOf_members = null;
          // A bound of 0 makes an unbounded wide string.
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[0] = new org.omg.CORBA.StructMember(
            "userName",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
          _members[1] = new org.omg.CORBA.StructMember(
            "permission",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[2] = new org.omg.CORBA.StructMember(
            "isSuperUser",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[3] = new org.omg.CORBA.StructMember(
            "hasAccessToJob",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[4] = new org.omg.CORBA.StructMember(
            "hasAccessToEvent",
            _tcOf_members,
            null);
          _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
          _members[5] = new org.omg.CORBA.StructMember(
            "notifyState",
            _tcOf_members,
            null);
          __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(), "VdiUserPrivilege", _members);
          __active = false;
        }
      } // synchronized(c)
    } // if (__typeCode == null)

    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  /**
   * Fields are read in exactly the order write puts them; changing one method without the other
   * shifts every later field.
   */
  public static oracle.sysman.vdiBaseComps.VdiUserPrivilege read(org.omg.CORBA.portable.InputStream istream)
  {
    oracle.sysman.vdiBaseComps.VdiUserPrivilege value = new oracle.sysman.vdiBaseComps.VdiUserPrivilege();
    value.userName = istream.read_wstring();
    value.permission = istream.read_wstring();
    value.isSuperUser = istream.read_boolean();
    value.hasAccessToJob = istream.read_boolean();
    value.hasAccessToEvent = istream.read_boolean();
    value.notifyState = istream.read_boolean();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdiBaseComps.VdiUserPrivilege value)
  {
    ostream.write_wstring(value.userName);
    ostream.write_wstring(value.permission);
    ostream.write_boolean(value.isSuperUser);
    ostream.write_boolean(value.hasAccessToJob);
    ostream.write_boolean(value.hasAccessToEvent);
    ostream.write_boolean(value.notifyState);
  }
  static Class typeCodeClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so type() needs no throws
   * clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
