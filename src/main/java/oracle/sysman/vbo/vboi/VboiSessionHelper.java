/*
 * Converts VboiSession object references to and from CORBA streams and Any values, and narrows
 * generic references to VboiSession. Both type() and read() resolve what they need once and keep
 * it in static fields: the interface TypeCode and the stub class. insert() and extract() build on
 * write() and read(), and read() passes what the stream yields to narrow().
 */
package oracle.sysman.vbo.vboi;

import org.omg.CORBA.TypeCode;

/**
 *  Manages VboiSession instances.
 *
 *  Provides helper methods for VboiSession. 
 *  They allow instances of VboiSession to be read, narrowed, 
 *  and written to streams.
 */
public abstract class VboiSessionHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiSession:1.0";
  /**
   * Built on the first call to type(), which is synchronized so that concurrent first calls create
   * only one TypeCode.
   */
  private static TypeCode __typeCode = null;
  static Class _VboiSessionStubClass;
  
  public static void insert (org.omg.CORBA.Any any, VboiSession that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static VboiSession extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
                       VboiSessionHelper.id(), "VboiSession" );
    }
    return __typeCode;
  }
  public static String id() { return _id; }
  /**
   * The stub class is looked up by name on first use and cached; a missing class surfaces as
   * NoClassDefFoundError from classForName.
   */
  public static VboiSession read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboiSessionStubClass == null ? (_VboiSessionStubClass =
                                    classForName("oracle.sysman.vbo.vboi._VboiSessionStub")) : _VboiSessionStubClass));
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiSession value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }
  /**
   * Null yields null and an existing VboiSession is returned as is; any other reference must
   * report this interface id through _is_a, or BAD_PARAM is thrown.
   */
  public static VboiSession narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof VboiSession)
      return (VboiSession)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboiSessionStub stub = new _VboiSessionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  static Class classForName(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  } 
}
