/*
 * Converts VboyPrivilegeObjPriv object references for CORBA. insert and extract move a reference
 * into and out of an Any through its streams, using the cached interface TypeCode and repository
 * id. read and write pass the reference over a stream, and narrow turns a generic object reference
 * into the interface, returning it directly when it already implements it, or wrapping its
 * delegate in a new stub when the remote object reports the matching id.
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

public abstract class VboyPrivilegeObjPrivHelper
{
   private static String _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilegeObjPriv:1.0";

  public static void insert (Any a, VboyPrivilegeObjPriv that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The value is written to a scratch stream and then read back into the Any under the interface
    // type code.
    a.read_value (out.create_input_stream (), a.type ());
  }

  public static VboyPrivilegeObjPriv extract (Any a)
  {
    return read (a.create_input_stream ());
  }

   private static TypeCode __typeCode = null;
  /**
   * Built on first use and then reused; synchronized so two threads cannot both create it.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = ORB.init ().create_interface_tc (VboyPrivilegeObjPrivHelper.id (), "VboyPrivilegeObjPriv");
      }
    return __typeCode;
  }

   public static String id ()
  {
    return _id;
  }

  public static VboyPrivilegeObjPriv read (InputStream istream)
  {
    return narrow (istream.read_Object (_VboyPrivilegeObjPrivStub.class));
  }

  public static void write (OutputStream ostream, VboyPrivilegeObjPriv value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static VboyPrivilegeObjPriv narrow (org.omg.CORBA.Object obj)
  {
    // A null reference gives null; an object that does not report this repository id causes
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof VboyPrivilegeObjPriv)
      return (VboyPrivilegeObjPriv)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
      {
        Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
        _VboyPrivilegeObjPrivStub stub = new _VboyPrivilegeObjPrivStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
