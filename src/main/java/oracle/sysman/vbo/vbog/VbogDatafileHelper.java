/*
 * Moves `VbogDatafile` references to and from CORBA `Any` values and streams. `type()` builds the
 * interface TypeCode once under synchronization and reuses it. `read` pulls an object reference
 * and passes it to `narrow`. `narrow` returns the object unchanged when it already implements
 * `VbogDatafile`, throws `BAD_PARAM` when `_is_a` rejects the id, and otherwise wraps the object's
 * delegate in a new stub.
 */
package oracle.sysman.vbo.vbog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class VbogDatafileHelper {
  public static void insert (Any a, VbogDatafile that) {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VbogDatafile extract (Any a) {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  private static String _id = "IDL:oracle/sysman/vbo/vbog/VbogDatafile:1.0";
  public static synchronized TypeCode type () {

    if (__typeCode == null) {
      // Created on first call only; later calls return the cached TypeCode.
      __typeCode = ORB.init ().create_interface_tc (id (), "VbogDatafile");
    }
    return __typeCode;
  }

  public static String id () {
    return _id;
  }

  public static VbogDatafile read (InputStream istream) {

    // A `_VbogDatafileStub` class is requested so the stream can build a stub for remote
    // references.
    return narrow (istream.read_Object (_VbogDatafileStub.class));
  }

  public static void write (OutputStream ostream, VbogDatafile value) {
    ostream.write_Object (value);
  }

  public static VbogDatafile narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof VbogDatafile)
      return (VbogDatafile)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else {
      // The new stub shares the original reference's delegate, so calls on the stub reach the same
      // remote object.
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _VbogDatafileStub stub = new _VbogDatafileStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
