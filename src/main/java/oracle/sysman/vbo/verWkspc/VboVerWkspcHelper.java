/*
 * Converts between VboVerWkspc object references and the CORBA Any and stream forms. read loads
 * the stub class once, reads a reference, and passes it to narrow, which wraps foreign references
 * in a stub. The type code is built lazily and then cached.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class VboVerWkspcHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc:1.0";

  public static void insert (Any a, VboVerWkspc that)
  {
		// The value is first marshalled to a scratch stream, and then read_value loads it into the
		// Any under this type code.
		OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboVerWkspc extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized so that only one TypeCode is built and cached, even when several threads call it
   * first.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
			__typeCode = ORB.init ().create_interface_tc (VboVerWkspcHelper.id (), "VboVerWkspc");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboVerWkspc read (InputStream istream)
  {
    // The stub class is resolved on the first read and kept in vboVerWkspcStubClass; later reads
    // reuse it without calling Class.forName.
    return narrow (istream.read_Object (vboVerWkspcStubClass == null ? (vboVerWkspcStubClass = loadClass("oracle.sysman.vbo.verWkspc._VboVerWkspcStub")) : vboVerWkspcStubClass));
  }
  static Class vboVerWkspcStubClass;

  public static void write (OutputStream ostream, VboVerWkspc value)
  {
    // The cast throws ClassCastException if value is not also a CORBA object.
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static VboVerWkspc narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof VboVerWkspc)
      return (VboVerWkspc)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      // The remote reference's delegate is moved onto a new local stub, so calls made through the
      // stub reach the same object.
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
			_VboVerWkspcStub stub = new _VboVerWkspcStub();
      stub._set_delegate(delegate);
      return stub;
    }
  }

	  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrown as an Error so that read needs no checked exception clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
