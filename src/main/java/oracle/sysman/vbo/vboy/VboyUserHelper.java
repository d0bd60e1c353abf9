/*
 * Converts VboyUser references to and from CORBA streams and Any values under one repository id.
 * read and narrow turn an incoming object into a VboyUser, wrapping a remote reference's delegate
 * in a _VboyUserStub when needed; the TypeCode and the stub class are built on first use and
 * cached in static fields.
 */
package oracle.sysman.vbo.vboy;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class VboyUserHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vboy/VboyUser:1.0";
  private static TypeCode __typeCode = null;
  static private Class _vboyUserStubClass;

  public static void insert(Any a, VboyUser that)
  {
    // The value is written to a scratch stream and read back into the Any with its type set, so
    // the Any ends up holding the encoded reference.
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static VboyUser extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized TypeCode type()
  {
    // Synchronization ensures concurrent first calls create only one TypeCode.
    if (__typeCode == null)
    {
      __typeCode = ORB.init()
                   .create_interface_tc(VboyUserHelper.id(), "VboyUser");
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static VboyUser read(InputStream istream)
  {
    return narrow(
             (org.omg.CORBA.Object)istream.read_Object((_vboyUserStubClass == null ? (_vboyUserStubClass = classForName("oracle.sysman.vbo.vboy._VboyUserStub")) : _vboyUserStubClass)));
  }

  public static void write(OutputStream ostream, VboyUser value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static VboyUser narrow(org.omg.CORBA.Object obj)
  {
    // Four outcomes: null stays null, a local VboyUser is cast directly, an object failing the
    // _is_a check against id() throws BAD_PARAM, and otherwise a new stub shares the object's
    // delegate.
    if (obj == null)
      return null;
    else if (obj instanceof VboyUser)
      return (VboyUser)obj;
    else if (!obj._is_a(id()))
      throw new BAD_PARAM();
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate();
      _VboyUserStub stub = new _VboyUserStub();
      ((ObjectImpl)stub)._set_delegate(delegate);
      return (VboyUser)stub;
    }
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class becomes an unchecked NoClassDefFoundError, so read needs no checked
      // exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
