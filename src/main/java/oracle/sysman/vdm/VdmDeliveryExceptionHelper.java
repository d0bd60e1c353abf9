/*
 * Converts VdmDeliveryException to and from CORBA streams and Any values, and builds its exception
 * TypeCode once. write emits the repository id and then the reason as a wide string, and read
 * consumes the same two items in the same order, so the two methods must change together.
 */
package oracle.sysman.vdm;


/**
 * Marshals VdmDeliveryException as an IDL exception: its repository id, then its fields.
 */
abstract public class VdmDeliveryExceptionHelper
{
  private static String  _id = "IDL:oracle/sysman/vdm/VdmDeliveryException:1.0";

  public static void insert (org.omg.CORBA.Any a, VdmDeliveryException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reads the marshalled value back into the Any together with its TypeCode, so the Any ends up
    // holding the exception.
    a.read_value (out.create_input_stream (), type ());
  }

  public static VdmDeliveryException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Built lazily under two locks; __active marks a build in progress, so a reentrant call during
   * construction gets a recursive TypeCode for this id instead of looping.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
          _members0[0] = new org.omg.CORBA.StructMember ("reason", org.omg.CORBA.ORB.init ().create_wstring_tc(0), null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (VdmDeliveryExceptionHelper.id (), "VdmDeliveryException", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VdmDeliveryException read (org.omg.CORBA.portable.InputStream istream)
  {
    VdmDeliveryException value = new VdmDeliveryException ();
    // read and discard the repository ID
    istream.read_string ();
    // The reason is read only after the id has been consumed, matching what write puts first.
    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VdmDeliveryException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_wstring (value.reason);
  }

}
