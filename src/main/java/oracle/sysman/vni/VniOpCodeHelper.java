/*
 * Marshals VniOpCode as a CORBA enum: the value travels as an IDL long, and a cached enum TypeCode
 * lists the member names.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniOpCodeHelper
{
  private static String _id = "IDL:oracle/sysman/vni/VniOpCode:1.0";

  public static void insert(Any a, VniOpCode that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static VniOpCode extract(Any a)
  {
    return read(a.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  public static synchronized TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The names are positional and must follow the integer values: CHECK at 0, EXECUTE at 1,
      // HALT at 2.
      __typeCode = ORB.init().create_enum_tc(
                      VniOpCodeHelper.id(),
                      "VniOpCode",
                      new String[] {"CHECK", "EXECUTE", "HALT" }
                    );
    }
    return __typeCode;
  }
  public static String id()
  {
    return _id;
  }

  public static VniOpCode read(InputStream istream)
  {
    // An incoming number outside 0 to 2 makes from_int throw BAD_PARAM instead of returning a
    // code.
    return VniOpCode.from_int(istream.read_long());
  }
  public static void write(OutputStream ostream, VniOpCode value)
  {
    ostream.write_long(value.value());
  }
}
