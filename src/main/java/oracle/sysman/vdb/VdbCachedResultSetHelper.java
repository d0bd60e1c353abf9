/*
 * Marshals VdbCachedResultSet object references for CORBA. write puts the reference on a stream,
 * and read takes one back as a _VdbCachedResultSetStub and narrows it. insert and extract do the
 * same through an Any typed with the interface TypeCode, which type creates once and caches.
 */
package oracle.sysman.vdb;

abstract public class VdbCachedResultSetHelper
{
  private static String  _id = "IDL:oracle/sysman/vdb/VdbCachedResultSet:1.0";

  public static void insert (org.omg.CORBA.Any a, VdbCachedResultSet that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdbCachedResultSet extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdbCachedResultSetHelper.id (), "VdbCachedResultSet");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdbCachedResultSet read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VdbCachedResultSetStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdbCachedResultSet value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null gives null, and a local VdbCachedResultSet is cast as it is. An object that does not
   * report this id raises BAD_PARAM, and anything else is wrapped in a new stub that shares its
   * delegate.
   */
  public static VdbCachedResultSet narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof VdbCachedResultSet)
      return (VdbCachedResultSet)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VdbCachedResultSetStub stub = new _VdbCachedResultSetStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
