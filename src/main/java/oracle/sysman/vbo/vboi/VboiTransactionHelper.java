/*
 * Moves VboiTransaction references through CORBA: insert and extract put them into and out of an
 * Any via write and read, and narrow turns a generic object reference into a VboiTransaction. The
 * TypeCode and the stub class are each resolved on first need and kept in static fields. A
 * reference that is not already a VboiTransaction but reports this interface id is wrapped in a
 * fresh stub that reuses its delegate.
 */
package oracle.sysman.vbo.vboi;

import org.omg.CORBA.TypeCode;

/**
 *  Manages VboiTransaction instances.
 *
 *  Provides helper methods for VboiTransaction. 
 *  They allow instances of VboiTransaction to be read, narrowed, 
 *  and written to streams.
 */
public abstract class VboiTransactionHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboi/VboiTransaction:1.0";
  private static TypeCode __typeCode = null;
  static Class _VboiTransactionStubClass;
  
  public static void insert (org.omg.CORBA.Any any, VboiTransaction that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    // The Any takes its value by reading back the freshly written stream under the same TypeCode.
    any.read_value (out.create_input_stream (), type ());
  }
  public static VboiTransaction extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
                       VboiTransactionHelper.id(), "VboiTransaction" );
    }
    return __typeCode;
  }
  public static String id() { return _id; }
  public static VboiTransaction read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboiTransactionStubClass == null ? (_VboiTransactionStubClass =
                                    classForName("oracle.sysman.vbo.vboi._VboiTransactionStub")) : _VboiTransactionStubClass));
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboiTransaction value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }
  public static VboiTransaction narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null; a reference failing _is_a for this id raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof VboiTransaction)
      return (VboiTransaction)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboiTransactionStub stub = new _VboiTransactionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so read needs no throws
   * clause.
   */
  static Class classForName(String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  } 
}
