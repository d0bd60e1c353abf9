/*
 * Marshals VboiInitParameters object references for CORBA. insert and extract move a reference
 * into and out of an Any, and write and read put it on or take it from a stream. read passes what
 * it gets through narrow, which turns a generic reference into the typed interface: a local object
 * is cast, and a remote one gets a _VboiInitParametersStub around its delegate. type builds the
 * interface TypeCode from the repository id that id returns.
 */
package oracle.sysman.vbo.vboi;

public abstract class VboiInitParametersHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiInitParameters that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the freshly written stream back into the Any stores the reference together with its
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiInitParameters extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized, so concurrent first calls build the TypeCode only once; later calls return the
   * cached value.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VboiInitParametersHelper.id (),"VboiInitParameters");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboiInitParameters read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboiInitParametersStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiInitParameters value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static VboiInitParameters narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof VboiInitParameters)
    {
      return(VboiInitParameters)obj;
    }
    else if (!obj._is_a (id ()))
    {
      throw new org.omg.CORBA.BAD_PARAM ();
    }
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboiInitParametersStub stub = new _VboiInitParametersStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }
  static Class class$ (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError (ex.getMessage ());
    }
}
}
