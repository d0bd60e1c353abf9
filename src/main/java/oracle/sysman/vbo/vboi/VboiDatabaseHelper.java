/*
 * CORBA helper for the database interface. insert and extract move a reference into and out of an
 * Any, and read and write marshal it on streams. narrow turns a generic reference into the typed
 * interface, and type builds the interface TypeCode for the repository id once and caches it.
 */
package oracle.sysman.vbo.vboi;

public abstract class VboiDatabaseHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiDatabase:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiDatabase that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The reference just written is read back into the Any together with its type code, so the Any
    // holds the value and not only the type.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiDatabase extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls create the cached TypeCode only once. The
   * no-argument ORB.init returns the singleton ORB.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VboiDatabaseHelper.id (), "VboiDatabase");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboiDatabase read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object is given the stub class so the reference can be returned as a stub, and narrow
    // then types it.
    return narrow (istream.read_Object (_VboiDatabaseStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiDatabase value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static VboiDatabase narrow (org.omg.CORBA.Object obj)
  {
    // Null stays null and an object that already implements the interface is returned as is. An
    // object that fails the _is_a id check raises BAD_PARAM. Anything else gets its delegate
    // wrapped in a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof VboiDatabase)
      return (VboiDatabase)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboiDatabaseStub stub = new _VboiDatabaseStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }
}
