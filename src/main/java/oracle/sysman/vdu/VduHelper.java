/*
 * Marshals references to the Vdu interface. write sends the object reference, read receives one
 * and narrows it, and narrow turns a generic CORBA object into a Vdu.
 */
package oracle.sysman.vdu;

abstract public class VduHelper
{
  private static String  _id = "IDL:oracle/sysman/vdu/Vdu:1.0";

  public static void insert (org.omg.CORBA.Any a, Vdu that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Vdu extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VduHelper.id (), "Vdu");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Vdu read (org.omg.CORBA.portable.InputStream istream)
  {
    // _VduStub.class tells the stream which stub class to build for the incoming reference.
    return narrow (istream.read_Object (_VduStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Vdu value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static Vdu narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null, and an object that already implements Vdu is returned as is. Otherwise
    // _is_a must confirm the id or BAD_PARAM is thrown, and only then is a new _VduStub given
    // obj's delegate.
    if (obj == null)
      return null;
    else if (obj instanceof Vdu)
      return (Vdu)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VduStub stub = new _VduStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
