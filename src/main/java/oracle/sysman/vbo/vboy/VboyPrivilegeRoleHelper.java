/*
 * Converts VboyPrivilegeRole references for CORBA. insert and extract move a reference into and
 * out of an Any. read and write move it through portable streams. narrow turns a generic object
 * reference into the typed interface. The repository id and an interface TypeCode, built once on
 * first use, identify the type in all of these paths.
 */
package oracle.sysman.vbo.vboy;

public abstract class VboyPrivilegeRoleHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeRole:1.0";

  public static void insert(org.omg.CORBA.Any a, VboyPrivilegeRole that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    // The TypeCode is set, the reference is written to a scratch stream, and the stream is read
    // back, so the Any holds the value under that type.
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VboyPrivilegeRole extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    // Built on the first call only; because the method is synchronized, callers that race on the
    // first call still get one shared TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(VboyPrivilegeRoleHelper.id(), "VboyPrivilegeRole");
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VboyPrivilegeRole read(org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class is looked up by name on first use and kept in a static field for later calls.
    return narrow(istream.read_Object(vboyPrivilegeRoleStubClass == null ? vboyPrivilegeRoleStubClass = classForName("oracle.sysman.vbo.vboy._VboyPrivilegeRoleStub") : vboyPrivilegeRoleStubClass));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VboyPrivilegeRole value)
  {
    ostream.write_Object(value);
  }

  public static VboyPrivilegeRole narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    // A local instance is returned as it is; other references are checked remotely with _is_a
    // against the repository id.
    if (obj instanceof VboyPrivilegeRole)
      return (VboyPrivilegeRole)obj;

    if (obj._is_a(id())) 
    {
      org.omg.CORBA.portable.Delegate delegate1 = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      // The new stub reuses the reference's delegate, so calls go to the same remote object.
      _VboyPrivilegeRoleStub stub = new _VboyPrivilegeRoleStub();
      stub._set_delegate(delegate1);
      return stub;
    }
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  static Class vboyPrivilegeRoleStubClass;

  static Class classForName(String nm)
  {
    try
    {
      return Class.forName(nm);
    }
    catch (ClassNotFoundException e)
    {
      // A missing stub class is rethrown as an error, so read never returns for it.
      throw new NoClassDefFoundError(e.getMessage());
    }

  }
}
