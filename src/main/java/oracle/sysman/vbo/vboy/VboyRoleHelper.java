/*
 * Handles CORBA marshalling for VboyRole: inserting into and extracting from Any, stream reads and
 * writes, and narrowing. Reads and narrows produce a _VboyRoleStub bound to the remote delegate
 * when the object is not already a local VboyRole.
 */
package oracle.sysman.vbo.vboy;

abstract public class VboyRoleHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyRole:1.0";

  public static void insert (org.omg.CORBA.Any a, VboyRole that)
  {
    // Writing and then reading back makes the Any store an encoded copy of the role reference
    // under this helper's type code.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboyRole extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created lazily once and then shared by all callers.
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc ( VboyRoleHelper.id (), "VboyRole" );
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboyRole read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VboyRoleStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyRole value)
  {
    // The role must also be a CORBA object, or this cast throws ClassCastException.
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static VboyRole narrow (org.omg.CORBA.Object obj)
  {
    // Narrowing returns null for null and casts local roles directly; an object whose _is_a check
    // fails for this id raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof VboyRole)
      return (VboyRole)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _VboyRoleStub stub = new _VboyRoleStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}  // abstract public class VboyRoleHelper
