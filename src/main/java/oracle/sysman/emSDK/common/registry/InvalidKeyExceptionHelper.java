/*
 * Marshals InvalidKeyException for CORBA exception replies and Anys. The exception type has no
 * members, so write puts only the repository ID string. read consumes that string and returns a
 * new exception built with the no-argument constructor. A reason passed to the constructor is not
 * written to the stream.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Helper for the IDL exception "InvalidKeyException"; the exception has no fields, so only the repository ID
 * goes on the wire.
 */
public abstract class InvalidKeyExceptionHelper
{
  private static String _id = "IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert(org.omg.CORBA.Any a, InvalidKeyException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static InvalidKeyException extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  public static synchronized org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(), "InvalidKeyException",
                                                               new org.omg.CORBA.StructMember[0]);
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static InvalidKeyException read(org.omg.CORBA.portable.InputStream istream)
  {
    // Consumes the repository ID that write put first; its value is not compared with id().
    istream.read_string();
    return new InvalidKeyException();
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, InvalidKeyException value)
  {
    ostream.write_string(id());
  }
}
