/*
 * Converts VboiResourceConsumerGroup references to and from CORBA streams and Any values, and
 * narrows generic references to the typed interface. Stream reads go through narrow, so read and
 * extract yield null for a null reference and a stub for a remote one. insert writes through write
 * and then loads the result back into the Any under the TypeCode that type caches.
 */
package oracle.sysman.vbo.vboi;

public abstract class VboiResourceConsumerGroupHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiResourceConsumerGroup:1.0";

  public static void insert (org.omg.CORBA.Any a, VboiResourceConsumerGroup that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboiResourceConsumerGroup extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VboiResourceConsumerGroupHelper.id (),"VboiResourceConsumerGroup");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboiResourceConsumerGroup read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboiResourceConsumerGroupStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiResourceConsumerGroup value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static VboiResourceConsumerGroup narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof VboiResourceConsumerGroup)
    {
      return(VboiResourceConsumerGroup)obj;
    }
    else if (!obj._is_a (id ()))
    {
      // A reference whose remote object does not report this repository id is rejected rather than
      // wrapped.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboiResourceConsumerGroupStub stub = new _VboiResourceConsumerGroupStub ();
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
      // A missing class surfaces as an Error, so callers need not handle a checked exception.
      throw new NoClassDefFoundError (ex.getMessage ());
    }
}
}
