/*
 * Converts VniOperators between CORBA streams or Any values and the enum's integer form, and
 * builds the enum TypeCode on first use and caches it for later calls.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VniOperatorsHelper
{
  private static String _id = "IDL:oracle/sysman/vni/VniOperators:1.0";

  public static void insert(Any a, VniOperators that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    // The Any receives the value by reading back the stream that write filled.
    a.read_value(out.create_input_stream(), type());
  }
  public static VniOperators extract(Any a)
  {
    return read(a.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  public static synchronized TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The name list is positional: LESS_THAN_EQUAL sits at index 2 here and must stay in step
      // with _LESS_THAN_EQUAL in VniOperators.
      __typeCode = ORB.init().create_enum_tc(
                      VniOperatorsHelper.id(),
                      "VniOperators",
                      new String[] {"EQUAL", "LESS_THAN", "LESS_THAN_EQUAL", "GREATER_THAN", "GREATER_THAN_EQUAL", "NOT_EQUAL" }
                    );
    }
    return __typeCode;
  }
  public static String id()
  {
    return _id;
  }

  public static VniOperators read(InputStream istream)
  {
    // read passes the incoming long straight to from_int, so a value such as 7 throws BAD_PARAM
    // instead of yielding an operator.
    return VniOperators.from_int(istream.read_long());
  }
  public static void write(OutputStream ostream, VniOperators value)
  {
    ostream.write_long(value.value());
  }
}
