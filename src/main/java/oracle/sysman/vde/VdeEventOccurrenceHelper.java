/*
 * Moves VdeEventOccurrence references between CORBA Any values and ORB streams, and narrows plain
 * object references to that interface. insert writes the reference through write and loads the
 * result back into the Any. extract and read both end in narrow, which wraps a remote reference in
 * a stub. The interface TypeCode is built once and then shared by every call.
 */
package oracle.sysman.vde;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdeEventOccurrenceHelper
{

  private static String  _id = "IDL:oracle/sysman/vde/VdeEventOccurrence:1.0";

  public static void insert (Any a, VdeEventOccurrence that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the written stream back is what stores the reference inside the Any.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdeEventOccurrence extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized, so that concurrent first calls create only one shared TypeCode.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (VdeEventOccurrenceHelper.id (), "VdeEventOccurrence");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdeEventOccurrence read (InputStream istream)
  {
    return narrow (istream.read_Object (_VdeEventOccurrenceStub.class));
  }

  public static void write (OutputStream ostream, VdeEventOccurrence value)
  {
    ostream.write_Object ( (org.omg.CORBA.Object)value);
  }

  public static VdeEventOccurrence narrow (org.omg.CORBA.Object obj)
  {
    // Null stays null, and a local implementation is only cast. A reference failing the repository
    // id check raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof VdeEventOccurrence)
      return (VdeEventOccurrence)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      // The new stub reuses the delegate, so it talks to the same remote object as obj.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VdeEventOccurrenceStub stub = new _VdeEventOccurrenceStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }
}
