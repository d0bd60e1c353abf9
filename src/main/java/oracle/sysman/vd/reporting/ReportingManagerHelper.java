/*
 * Marshals ReportingManager object references. write puts the reference on the stream, and read
 * takes one back as a _ReportingManagerStub and passes it through narrow. insert and extract do
 * the same through an Any, under an interface TypeCode that type creates once.
 */
package oracle.sysman.vd.reporting;


/**
 * Reads, writes and narrows references to ReportingManager.
 */
abstract public class ReportingManagerHelper
{
  private static String  _id = "IDL:oracle/sysman/vd/reporting/ReportingManager:1.0";

  public static void insert (org.omg.CORBA.Any a, ReportingManager that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ReportingManager extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ReportingManagerHelper.id (), "ReportingManager");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ReportingManager read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ReportingManagerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ReportingManager value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null stays null, and a local ReportingManager is returned as it is. Otherwise the remote
   * object must report the ReportingManager id or BAD_PARAM is thrown, and a new stub is built
   * that shares the object's delegate, so calls go through that same delegate.
   */
  public static ReportingManager narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ReportingManager)
      return (ReportingManager)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ReportingManagerStub stub = new _ReportingManagerStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
