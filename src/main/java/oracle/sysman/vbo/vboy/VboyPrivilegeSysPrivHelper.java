/*
 * Provides CORBA type support for VboyPrivilegeSysPriv references. It can put a reference into an
 * Any or take one out, read or write one on a portable stream, and narrow a plain object reference
 * to the interface. narrow returns a local instance unchanged and wraps a remote one in a
 * _VboyPrivilegeSysPrivStub. The repository id and a TypeCode, created once when first needed,
 * label the type throughout.
 */
package oracle.sysman.vbo.vboy;

public abstract class VboyPrivilegeSysPrivHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeSysPriv:1.0";

  public static void insert(org.omg.CORBA.Any a, VboyPrivilegeSysPriv that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    // The type is set before the reference is written and read back, so the value the Any ends up
    // with is tagged as this interface.
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VboyPrivilegeSysPriv extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    // Created on the first call only; synchronization stops two first calls from building separate
    // TypeCodes.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(VboyPrivilegeSysPrivHelper.id(), "VboyPrivilegeSysPriv");
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VboyPrivilegeSysPriv read(org.omg.CORBA.portable.InputStream istream)
  {
    // On the first call the stub class is found by name and then cached for every later read.
    return narrow(istream.read_Object(vboyPrivilegeSysPrivStubClass == null ? vboyPrivilegeSysPrivStubClass = classForName("oracle.sysman.vbo.vboy._VboyPrivilegeSysPrivStub") : vboyPrivilegeSysPrivStubClass));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, VboyPrivilegeSysPriv value)
  {
    ostream.write_Object(value);
  }

  public static VboyPrivilegeSysPriv narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VboyPrivilegeSysPriv)
      return (VboyPrivilegeSysPriv)obj;

    // The remote _is_a check is reached only when the object is not already a local
    // VboyPrivilegeSysPriv.
    if (obj._is_a(id())) 
    {
      org.omg.CORBA.portable.Delegate delegate1 = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _VboyPrivilegeSysPrivStub stub = new _VboyPrivilegeSysPrivStub();
      stub._set_delegate(delegate1);
      return stub;
    }
    else
    {
      // A reference of any other type is rejected with BAD_PARAM rather than returned as null.
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  static Class vboyPrivilegeSysPrivStubClass;

  static Class classForName(String nm)
  {
    try
    {
      return Class.forName(nm);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class surfaces as NoClassDefFoundError carrying the lookup's message.
      throw new NoClassDefFoundError(e.getMessage());
    }

  }
}
