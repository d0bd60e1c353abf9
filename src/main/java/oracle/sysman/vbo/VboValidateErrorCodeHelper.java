/*
 * Marshals VboValidateErrorCode as a CORBA enum: write sends its integer with write_long, read
 * maps that integer back through from_int, and insert and extract do the same through an Any. type
 * builds the enum TypeCode lazily, once, under the class lock.
 */
package oracle.sysman.vbo;

public abstract class VboValidateErrorCodeHelper
{
  private static String  _id = "IDL:oracle/sysman/vbo/VboValidateErrorCode:1.0";

  public static void insert (org.omg.CORBA.Any a, VboValidateErrorCode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static VboValidateErrorCode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Names must stay in the order of the integer values 0, 1, 2, because an enum TypeCode gives
      // each member its position as its value.
      String[] ls = {
	"NonErrorCodeBasedError",
	"MissingPreferredCredentialsError",
	"MultipleModificationError"
      };
      __typeCode = org.omg.CORBA.ORB.init().create_enum_tc(id(), "VboValidateErrorCode", ls); 
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static VboValidateErrorCode read (org.omg.CORBA.portable.InputStream istream)
  {
    return VboValidateErrorCode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, VboValidateErrorCode value)
  {
    ostream.write_long (value.value ());
  }
}
